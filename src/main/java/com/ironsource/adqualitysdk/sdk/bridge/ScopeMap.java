/*
 * Holds variable bindings for a chain of nested scopes and builds a global scope preloaded with
 * class objects and constants. Each ScopeMap keeps its own map plus links to a parent and to a
 * root. get and put walk from the current scope up through the parents, so an inner scope reads
 * and updates the bindings of outer ones, while declareKeys creates local bindings that hide them.
 * Every key passes through StringCodec.encode before it reaches a map. The names bound by
 * createGlobalScope, and the error text from get, come from decode, which reads slices of a static
 * char table filled once at class load and runs under IndexedXorState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Nothing in this class synchronizes access to values, and HashMap does not support concurrent
 * modification. A scope chain used from several threads therefore needs outside locking. Only
 * decode, through IndexedXorState.lock, is serialized.
 */
public final class ScopeMap {

    /**
     * HashMap implementation to map keys to their corresponding values.
     */
    private Map<String, Object> values = new HashMap<>();
    /**
     * Enclosing scope that get and put consult after this one. A null parent ends their walk. It
     * is assigned only in the constructors, so a scope's position in the chain is fixed once it is
     * built.
     */
    private ScopeMap parent = null;
    /**
     * Top of this scope's root group. It is this scope when the scope was built as a root or has
     * no parent; otherwise it is copied from the parent at construction. Only getRoot reads it.
     * get and put ignore it and follow parent links all the way up, past any intermediate root.
     */
    private ScopeMap root = null;

    /**
     * Builds an empty scope with no parent. This constructor does not delegate to the
     * four-argument one, so only the field initializers apply.
     */
    public ScopeMap() {
        // Initialized map (not null)
        // no parent defined
    }

    /**
     * Creates an empty child scope. Passing null gives a new root, because the delegated
     * constructor derives the root flag from parent == null.
     */
    public ScopeMap(ScopeMap parent) {
        this(new HashMap<>(), parent);
    }

    /**
     * Copies values into a fresh HashMap, so later changes to the caller's map do not reach this
     * scope, and changes here do not reach the caller's map. Keys in the given map are stored
     * exactly as given and are not passed through StringCodec.encode. get and put, which always
     * look up the encoded form, find them only if they are already in that form.
     */
    public ScopeMap(Map<String, Object> values, ScopeMap parent) {
        this(values, parent, parent == null);
    }

    /**
     * Full constructor. Setting root to true makes this scope its own root even when it has a
     * parent, which starts a new root group without cutting the lookup chain. For example, with G
     * (root G), A built under G (root G) and B built under A with root=true, B.getRoot() is B, yet
     * B.get still reaches bindings held in G. A null values map gives an empty scope instead of
     * failing.
     */
    public ScopeMap(Map<String, Object> values, ScopeMap parent, boolean root) {
        if(values != null) {
            this.values = new HashMap<>(values);
        } else {
            this.values = new HashMap<>();
        }

        this.parent = parent;
        // Initialized map (not null). Root initialization depends on if root
        // was set manually, or if this is a new root.
        if(root || parent == null) {
            this.root = this;
        } else {
            // The parent's root is read once, here. A child keeps the root its parent had at the
            // moment the child was created.
            this.root = parent.root;
        }
    }

    /**
     * Returns the root recorded at construction; see the root field for how it is chosen.
     */
    public ScopeMap getRoot() {
        return this.root;
    }

    /**
     * Returns null for a scope that was built with no enclosing scope.
     */
    public ScopeMap getParent() {
        return this.parent;
    }

    /**
     * Gets the value corresponding to a reference (the key) against the
     * current Scope and recursively to the parent.
     * throws RuntimeException if the key was not found.
     *
     * @param key The key (variable name) to the value
     * @return The value corresponding to the key.
     */
    public Object get(final String key) {
        // Walks from this scope outward, so the nearest binding wins. If both a child and its
        // parent hold the key, the child's value is returned and the parent's is never read.
        for (ScopeMap scopeMap = this; scopeMap != null; scopeMap = scopeMap.parent) {
            // containsKey is used instead of a null check so that a key bound to null, as
            // declareKeys does, counts as defined. Such a key returns null here instead of falling
            // through to a parent or throwing. encode runs once for the check and again for the
            // read, so both calls must map the key to the same string.
            if (scopeMap.values.containsKey(StringCodec.encode(key))) {
                Object object = scopeMap.values.get(StringCodec.encode(key));
                return object;
            }
        }
        // Reached only when no scope in the chain holds the encoded key. The message is the
        // requested key placed between two strings from decode, and String.valueOf turns a null
        // key into the text null. Building the message calls decode twice, each time taking
        // IndexedXorState's lock.
        throw new RuntimeException(
            String.valueOf(String.copyValueOf(decode(
                (char) (44780 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 9 - (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.getOffsetBefore("", 0)).toCharArray()).intern()).concat(
                String.valueOf(key)).concat(
                String.valueOf(String.copyValueOf(decode((char) (40498 + Color.blue(0)), 10 - Gravity.getAbsoluteGravity(0, 0), 9 - View.resolveSize(0, 0)).toCharArray()).intern())));
    }

    /**
     * Defines a value to reference (key) within the current Scope. If the key is defined in a
     * parent, then the value is rewritten there. If the key is not defined at that level, then
     * the key is defined locally.
     *
     * @param key The variable name to be defined.
     * @param value The value of the variable to define.
     */
    public void put(final String key, Object value) {
        // Searches outward for the nearest scope that already holds the key, so an assignment
        // updates an existing binding instead of hiding it. Example: global G holds x=1 and child
        // C holds nothing. C.put(x, 2) changes G's x to 2 and leaves C empty, while C.put(y, 3)
        // finds y nowhere and binds it in C.
        for (ScopeMap scopeMap = this; scopeMap != null; scopeMap = scopeMap.parent) {
            if (scopeMap.values.containsKey(StringCodec.encode(key))) {
                // A null value is stored as a real binding. Later get calls return null for that
                // key instead of throwing, because the key stays present in the map.
                scopeMap.values.put(StringCodec.encode(key), value);
                return;
            }
        }
        // New names always land in the scope put was called on, never in a parent or in the root.
        // To bind a name locally when an outer scope already holds it, call declareKeys on the
        // inner scope first.
        this.values.put(StringCodec.encode(key), value);
    }

    /**
     * Defines a list of keys.
     *
     * @param keys The list of keys to define.
     */
    public void declareKeys(List<String> keys) {
        // A null list is ignored, and an empty list changes nothing.
        if (keys != null) {
            for (final String key : keys) {
                // Binds each key to null in this scope only, overwriting any local value already
                // there, and never touches the parents. get and put stop at the first scope
                // containing the key, so this declaration hides outer bindings. After
                // declareKeys([x]) on C under G with x=1, C.get(x) returns null and C.put(x, 5)
                // writes into C, leaving G's x at 1. A key that appears twice in the list is
                // simply bound to null again.
                this.values.put(StringCodec.encode(key), null);
            }
        }
    }

    /**
     * Builds a root scope pre-populated with commonly used classes and constants.
     */
    public static ScopeMap createGlobalScope() {
        // A new root with no parent, so each put below either defines a new name in this map or,
        // when an earlier line already bound the same encoded key, replaces that earlier value.
        // Every call to this method decodes every name again and returns an independent scope.
        ScopeMap scopeMap = new ScopeMap();
        // Each entry decodes a name from the string table, copies it through a fresh char array,
        // interns it, and binds it to a value. The three decode arguments are the mask, the length
        // and the start offset in array. Each is built from a literal combined with results of
        // Android and system calls evaluated when this line runs. Offset plus length must not
        // exceed the 2766 chars in array, or decode throws ArrayIndexOutOfBoundsException while
        // holding its lock.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (14612 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))), 6 - TextUtils.getOffsetAfter("", 0), 18 + (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))).toCharArray()).intern()), System.class);
        // The values bound in this first run are Class objects, not instances. Whatever reads them
        // through get receives the class itself, such as Object.class or Class.class, and must
        // treat it as a type.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 6 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), 25 - (KeyEvent.getMaxKeyCode() >> 16)).toCharArray()).intern()), Object.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (7853 - TextUtils.indexOf("", "", 0, 0)), 4 - (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1)), 31 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).toCharArray()).intern()), Class.class);
        // Reflection types bound here and further down (Field, then Modifier, ParameterizedType,
        // Type, Proxy and ClassLoader) put java.lang.reflect within reach of anything that holds
        // this scope, through ordinary name lookups.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) TextUtils.getTrimmedLength(""), 5 - (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)), 37 + (byte) KeyEvent.getModifierMetaStateMask()).toCharArray()).intern()), Field.class);
        // String and CharSequence are bound separately, so the concrete class and its interface
        // are two distinct values under two decoded names.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (5676 + (ViewConfiguration.getFadingEdgeLength() >> 16)), 7 - (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1)), 40 + (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1))).toCharArray()).intern()), String.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 + (SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1))), 12 - Color.alpha(0), 47 + (ViewConfiguration.getKeyRepeatDelay() >> 16)).toCharArray()).intern()), CharSequence.class);
        // The stream and writer classes in this run, ByteArrayInputStream, GZIPInputStream,
        // InputStreamReader and StringWriter, together cover reading gzip-compressed bytes held in
        // memory as text and collecting text output.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) TextUtils.getCapsMode("", 0, 0), 20 + (ViewConfiguration.getJumpTapTimeout() >> 16), 59 + (Process.getThreadPriority(0) + 20 >> 6)).toCharArray()).intern()), ByteArrayInputStream.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 15 - TextUtils.getCapsMode("", 0, 0), 79 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1))).toCharArray()).intern()), GZIPInputStream.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) View.getDefaultSize(0, 0), 12 + (ViewConfiguration.getScrollDefaultDelay() >> 16), 94 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).toCharArray()).intern()), StringWriter.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), 17 - ExpandableListView.getPackedPositionType(0L), 106 + (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))).toCharArray()).intern()), InputStreamReader.class);
        // JSONObject and JSONArray come from the org.json package bundled with Android. Binding
        // both lets either kind of JSON value be constructed or recognized by class.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (48894 + (ViewConfiguration.getKeyRepeatDelay() >> 16)), 10 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 123 - Drawable.resolveOpacity(0, 0)).toCharArray()).intern()), JSONObject.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (39881 + Color.red(0)), 8 + (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)), 133 - (ViewConfiguration.getTouchSlop() >> 8)).toCharArray()).intern()), JSONArray.class);
        // TextUtils is a class made of static helpers, so its Class object is useful mainly for
        // reaching those static methods. Matcher and Pattern, bound next, supply regular
        // expressions.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (14138 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1))), 9 - TextUtils.getCapsMode("", 0, 0), 142 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).toCharArray()).intern()), TextUtils.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (27033 - (ViewConfiguration.getEdgeSlop() >> 16)), 8 + MotionEvent.axisFromString(""), 151 - (ViewConfiguration.getTouchSlop() >> 8)).toCharArray()).intern()), Matcher.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-16728158 - Color.rgb(0, 0, 0)), 7 - TextUtils.getCapsMode("", 0, 0), 159 - (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1))).toCharArray()).intern()), Pattern.class);
        // Boxed wrapper classes, bound as Class objects. The matching primitive classes are bound
        // separately further down, so the two families stay distinct; for example, Integer.class
        // is not equal to Integer.TYPE.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 + (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1))), 7 - (ViewConfiguration.getScrollBarSize() >> 8), 165 + TextUtils.getCapsMode("", 0, 0)).toCharArray()).intern()), Boolean.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (162 + Color.argb(0, 0, 0, 0)), 8 - (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1)), 172 - ExpandableListView.getPackedPositionGroup(0L)).toCharArray()).intern()), Character.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (39182 - Color.argb(0, 0, 0, 0)), 4 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 181 + KeyEvent.getDeadChar(0, 0)).toCharArray()).intern()), Byte.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) Color.argb(0, 0, 0, 0), 5 + TextUtils.getOffsetBefore("", 0), 185 + View.MeasureSpec.getMode(0)).toCharArray()).intern()), Short.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (25047 + Gravity.getAbsoluteGravity(0, 0)), 6 + (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1)), 190 + TextUtils.getCapsMode("", 0, 0)).toCharArray()).intern()), Integer.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (6944 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), 3 - TextUtils.indexOf("", '0'), 197 + Color.red(0)).toCharArray()).intern()), Long.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 16777221 + Color.rgb(0, 0, 0), 201 + Color.argb(0, 0, 0, 0)).toCharArray()).intern()), Float.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (52659 + TextUtils.getCapsMode("", 0, 0)), 5 - ExpandableListView.getPackedPositionChild(0L), 206 - TextUtils.getOffsetAfter("", 0)).toCharArray()).intern()), Double.class);
        // java.net.URI and android.net.Uri are different types and are bound under separately
        // decoded names. URL and UrlQuerySanitizer follow for URL handling and query parsing.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (KeyEvent.getMaxKeyCode() >> 16), 4 + TextUtils.lastIndexOf("", '0'), 212 + TextUtils.getOffsetAfter("", 0)).toCharArray()).intern()), URI.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 3 + (ViewConfiguration.getKeyRepeatDelay() >> 16), 215 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1))).toCharArray()).intern()), Uri.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (604 - KeyEvent.normalizeMetaState(0)), 3 - Drawable.resolveOpacity(0, 0), 217 + (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1))).toCharArray()).intern()), URL.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 16 - TextUtils.lastIndexOf("", '0', 0, 0), 221 - View.MeasureSpec.getMode(0)).toCharArray()).intern()), UrlQuerySanitizer.class);
        // Media and view classes (VideoView, MediaPlayer, WebView, FrameLayout, ImageButton) are
        // bound next. As with every entry, only the class is stored, not any live view.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (55131 - AndroidCharacter.getMirror('0')), 8 + (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)), 238 + Color.red(0)).toCharArray()).intern()), VideoView.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (57517 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 12 + (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1)), 248 - (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1))).toCharArray()).intern()), MediaPlayer.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (46881 + KeyEvent.keyCodeFromString("")), 7 + (ViewConfiguration.getScrollBarSize() >> 8), 258 - (ViewConfiguration.getJumpTapTimeout() >> 16)).toCharArray()).intern()), WebView.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (42999 + ExpandableListView.getPackedPositionChild(0L)), 11 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), 265 + (KeyEvent.getMaxKeyCode() >> 16)).toCharArray()).intern()), FrameLayout.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (47577 - Gravity.getAbsoluteGravity(0, 0)), 11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 276 - Color.alpha(0)).toCharArray()).intern()), ImageButton.class);
        // URLDecoder.class is bound here and again further down by a second decode call with
        // different arguments. Whichever names those calls produce, each of them resolves to the
        // same class.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getTapTimeout() >> 16), 9 - (byte) KeyEvent.getModifierMetaStateMask(), 286 + (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))).toCharArray()).intern()), URLDecoder.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) TextUtils.indexOf("", ""), 8 - TextUtils.lastIndexOf("", '0'), 297 + View.MeasureSpec.getSize(0)).toCharArray()).intern()), ViewGroup.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (15058 + View.combineMeasuredStates(0, 0)), 10 - (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)), 305 + (SystemClock.currentThreadTimeMillis() > -1 ? 1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : -1))).toCharArray()).intern()), ImageView.class);
        // Arrays and Math expose static utility methods, and the collection types that follow pair
        // concrete classes with their interfaces: ArrayList with List, HashSet with Set, and
        // HashMap with Map.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (35084 + Color.green(0)), 6 - (Process.myPid() >> 22), 314 + (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))).toCharArray()).intern()), Arrays.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), 4 - KeyEvent.getDeadChar(0, 0), 321 - (ViewConfiguration.getJumpTapTimeout() >> 16)).toCharArray()).intern()), Math.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (48539 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 9 + TextUtils.getTrimmedLength(""), 325 + View.MeasureSpec.makeMeasureSpec(0, 0)).toCharArray()).intern()), ArrayList.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (40941 + (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1))), 4 - TextUtils.indexOf("", ""), -16776882 - Color.rgb(0, 0, 0)).toCharArray()).intern()), List.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 7 - (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), 338 + TextUtils.getCapsMode("", 0, 0)).toCharArray()).intern()), HashSet.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 3 - (ViewConfiguration.getTapTimeout() >> 16), 345 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).toCharArray()).intern()), Set.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 + (SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1))), 7 - KeyEvent.getDeadChar(0, 0), 348 - Color.blue(0)).toCharArray()).intern()), HashMap.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (27117 + (Process.myPid() >> 22)), 3 + Drawable.resolveOpacity(0, 0), 355 - Color.red(0)).toCharArray()).intern()), Map.class);
        // Weak and concurrent containers (WeakHashMap, WeakReference and ConcurrentHashMap) are
        // bound beside the plain collections.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) TextUtils.indexOf("", "", 0), 11 + Color.green(0), 359 + TextUtils.indexOf("", '0', 0, 0)).toCharArray()).intern()), WeakHashMap.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) KeyEvent.keyCodeFromString(""), 13 + (Process.getThreadPriority(0) + 20 >> 6), 369 + KeyEvent.keyCodeFromString("")).toCharArray()).intern()), WeakReference.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (30906 + (ViewConfiguration.getPressedStateDuration() >> 16)), 17 + (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)), 383 - (SystemClock.currentThreadTimeMillis() > -1 ? 1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : -1))).toCharArray()).intern()), ConcurrentHashMap.class);
        // Intent and Bundle are Android's message and key-value carrier types. They are followed
        // by the second URLDecoder binding, Collections, ExecutorService, BroadcastReceiver and
        // IntentFilter.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (61474 - ExpandableListView.getPackedPositionChild(0L)), 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 399 - Color.argb(0, 0, 0, 0)).toCharArray()).intern()), Intent.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 + TextUtils.lastIndexOf("", '0')), 7 + TextUtils.lastIndexOf("", '0', 0), 405 + TextUtils.indexOf("", "", 0)).toCharArray()).intern()), Bundle.class);
        // Second binding of URLDecoder.class. If its decoded name matches the earlier one, put
        // overwrites that entry with the same class; otherwise both names resolve to it.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) TextUtils.getOffsetAfter("", 0), 10 + (ViewConfiguration.getScrollDefaultDelay() >> 16), 287 - View.MeasureSpec.makeMeasureSpec(0, 0)).toCharArray()).intern()), URLDecoder.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (42317 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 11 + TextUtils.indexOf("", "", 0, 0), 411 + (ViewConfiguration.getWindowTouchSlop() >> 8)).toCharArray()).intern()), Collections.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getEdgeSlop() >> 16), 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 422 - Gravity.getAbsoluteGravity(0, 0)).toCharArray()).intern()), ExecutorService.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (30503 - (SystemClock.currentThreadTimeMillis() > -1 ? 1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : -1))), 17 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), 437 + Drawable.resolveOpacity(0, 0)).toCharArray()).intern()), BroadcastReceiver.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (36580 - (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1))), 12 + View.resolveSizeAndState(0, 0, 0), 454 + ExpandableListView.getPackedPositionGroup(0L)).toCharArray()).intern()), IntentFilter.class);
        // ParameterizedType, like Type bound a few lines later, describes generic types obtained
        // through reflection. Base64 here is android.util.Base64, per the imports.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 + (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1))), 17 + KeyEvent.normalizeMetaState(0), 466 + TextUtils.getOffsetBefore("", 0)).toCharArray()).intern()), ParameterizedType.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) View.MeasureSpec.makeMeasureSpec(0, 0), 6 - View.MeasureSpec.getMode(0), 483 - Color.green(0)).toCharArray()).intern()), Base64.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (28729 - TextUtils.getTrimmedLength("")), 4 - (Process.getThreadPriority(0) + 20 >> 6), 489 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).toCharArray()).intern()), View.class);
        // ClassLoader, Enum and Number are bound as abstract or base classes, letting holders of
        // this scope check membership by type or reach their static members.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (53560 - View.MeasureSpec.makeMeasureSpec(0, 0)), 11 + View.combineMeasuredStates(0, 0), -16776723 - Color.rgb(0, 0, 0)).toCharArray()).intern()), ClassLoader.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (40323 - View.combineMeasuredStates(0, 0)), 4 - Gravity.getAbsoluteGravity(0, 0), 504 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).toCharArray()).intern()), Enum.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (43265 + Color.red(0)), 6 - (Process.getThreadPriority(0) + 20 >> 6), 507 - TextUtils.lastIndexOf("", '0', 0, 0)).toCharArray()).intern()), Number.class);
        // Activity is bound as a framework class. It is followed by both StringBuffer and
        // StringBuilder, then Thread, Void and Type.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (21095 + TextUtils.getTrimmedLength("")), 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 514 - Gravity.getAbsoluteGravity(0, 0)).toCharArray()).intern()), Activity.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 - (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1))), 12 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), 522 + KeyEvent.keyCodeFromString("")).toCharArray()).intern()), StringBuffer.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (41065 + View.combineMeasuredStates(0, 0)), 12 - TextUtils.indexOf("", '0'), 534 - (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1))).toCharArray()).intern()), StringBuilder.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (49532 - (Process.getThreadPriority(0) + 20 >> 6)), 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 547 + (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1))).toCharArray()).intern()), Thread.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (29631 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 4 + View.combineMeasuredStates(0, 0), 552 - (byte) KeyEvent.getModifierMetaStateMask()).toCharArray()).intern()), Void.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) KeyEvent.normalizeMetaState(0), 4 + (KeyEvent.getMaxKeyCode() >> 16), 557 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)).toCharArray()).intern()), Type.class);
        // Classes from this same package, such as ActionInvoker here and later BridgeMarker,
        // BridgeCommandHandler, DelegatingWebViewClient, WebChromeClientWrapper, ReportPayload,
        // SessionData and JsBridge, are bound in the same way as platform classes. They need no
        // import because they share the package.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), 6 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), 560 - MotionEvent.axisFromString("")).toCharArray()).intern()), ActionInvoker.class);
        // java.lang.ref.Reference is the common superclass of WeakReference, which is bound
        // earlier. AbstractList and AbstractMap follow as base classes.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (52497 - ExpandableListView.getPackedPositionType(0L)), 9 - Drawable.resolveOpacity(0, 0), 566 - TextUtils.lastIndexOf("", '0')).toCharArray()).intern()), Reference.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 12 + (ViewConfiguration.getEdgeSlop() >> 16), -16776640 - Color.rgb(0, 0, 0)).toCharArray()).intern()), AbstractList.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (13116 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 12 + TextUtils.lastIndexOf("", '0', 0), 588 - Gravity.getAbsoluteGravity(0, 0)).toCharArray()).intern()), AbstractMap.class);
        // Handler and HandlerThread are the Android types for posting work to a looper thread.
        // Log, bound next, is android.util.Log.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (41720 - (byte) KeyEvent.getModifierMetaStateMask()), 6 - MotionEvent.axisFromString(""), 599 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1))).toCharArray()).intern()), Handler.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (32263 - AndroidCharacter.getMirror('0')), 13 - View.resolveSize(0, 0), 606 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).toCharArray()).intern()), HandlerThread.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) TextUtils.getOffsetAfter("", 0), 3 - (ViewConfiguration.getWindowTouchSlop() >> 8), 619 + (ViewConfiguration.getEdgeSlop() >> 16)).toCharArray()).intern()), Log.class);
        // Surface and texture views are bound together with GestureDetector. The nested
        // GestureDetector.SimpleOnGestureListener is bound directly by its own Class object, so
        // reaching it takes no lookup through its outer class.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (15832 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))), 11 - View.MeasureSpec.makeMeasureSpec(0, 0), 622 + KeyEvent.keyCodeFromString("")).toCharArray()).intern()), SurfaceView.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), 11 + View.MeasureSpec.getSize(0), 633 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).toCharArray()).intern()), TextureView.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) View.resolveSize(0, 0), 15 - TextUtils.indexOf("", "", 0, 0), 645 - (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1))).toCharArray()).intern()), GestureDetector.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 + TextUtils.indexOf("", '0', 0)), 23 - KeyEvent.getDeadChar(0, 0), 659 + (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1))).toCharArray()).intern()), GestureDetector.SimpleOnGestureListener.class);
        // Context and the application-level types that follow (WebChromeClient, Dialog, Fragment,
        // DialogFragment, Application, Resources and IntentSender) are taken from the imports.
        // Fragment and DialogFragment are therefore the android.app framework versions.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (16777216 + Color.rgb(0, 0, 0)), 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 682 - ExpandableListView.getPackedPositionType(0L)).toCharArray()).intern()), Context.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) KeyEvent.getDeadChar(0, 0), 14 - MotionEvent.axisFromString(""), 688 + (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1))).toCharArray()).intern()), WebChromeClient.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (46694 + TextUtils.getOffsetAfter("", 0)), 6 + (ViewConfiguration.getLongPressTimeout() >> 16), 704 + KeyEvent.normalizeMetaState(0)).toCharArray()).intern()), Dialog.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1599 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), 7 + (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1)), 710 + (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))).toCharArray()).intern()), Fragment.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (16777216 + Color.rgb(0, 0, 0)), 15 + ExpandableListView.getPackedPositionChild(0L), 718 - (Process.getThreadPriority(0) + 20 >> 6)).toCharArray()).intern()), DialogFragment.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getPressedStateDuration() >> 16), 11 - ExpandableListView.getPackedPositionType(0L), 732 - View.MeasureSpec.makeMeasureSpec(0, 0)).toCharArray()).intern()), Application.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (28773 + (SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1))), 9 + (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), 743 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).toCharArray()).intern()), Resources.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (26972 + (ViewConfiguration.getWindowTouchSlop() >> 8)), 11 + (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1)), 752 - View.MeasureSpec.getSize(0)).toCharArray()).intern()), IntentSender.class);
        // Pair is android.util.Pair, per the imports. LinkedList, MotionEvent, Modifier and
        // AtomicBoolean complete this group.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (52126 + TextUtils.getOffsetAfter("", 0)), 4 + TextUtils.indexOf("", ""), 764 + TextUtils.getCapsMode("", 0, 0)).toCharArray()).intern()), Pair.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 + (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))), 10 - Color.alpha(0), 767 + (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1))).toCharArray()).intern()), LinkedList.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (3453 - (ViewConfiguration.getTapTimeout() >> 16)), 11 + TextUtils.getOffsetBefore("", 0), 778 + KeyEvent.keyCodeFromString("")).toCharArray()).intern()), MotionEvent.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)), 8 - (ViewConfiguration.getFadingEdgeLength() >> 16), 788 + (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))).toCharArray()).intern()), Modifier.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 - (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1))), 13 - (ViewConfiguration.getWindowTouchSlop() >> 8), 796 - TextUtils.lastIndexOf("", '0', 0, 0)).toCharArray()).intern()), AtomicBoolean.class);
        // Window and the adapter types (AdapterView and Adapter) are followed by the common widget
        // classes ScrollView, TextView, Button, LinearLayout and RelativeLayout.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (48 - AndroidCharacter.getMirror('0')), 6 - ExpandableListView.getPackedPositionType(0L), 810 - (ViewConfiguration.getLongPressTimeout() >> 16)).toCharArray()).intern()), Window.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getTapTimeout() >> 16), 12 + TextUtils.lastIndexOf("", '0', 0, 0), 816 + KeyEvent.getDeadChar(0, 0)).toCharArray()).intern()), AdapterView.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) Color.blue(0), 7 - (Process.myTid() >> 22), 827 - KeyEvent.getDeadChar(0, 0)).toCharArray()).intern()), Adapter.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (51232 - (ViewConfiguration.getTouchSlop() >> 8)), 10 - (ViewConfiguration.getWindowTouchSlop() >> 8), 833 + (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1))).toCharArray()).intern()), ScrollView.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (19962 - ExpandableListView.getPackedPositionChild(0L)), 9 + TextUtils.indexOf("", '0'), 844 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).toCharArray()).intern()), TextView.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (53538 + (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))), 7 - (SystemClock.currentThreadTimeMillis() > -1 ? 1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : -1)), 852 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).toCharArray()).intern()), Button.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (51438 + View.getDefaultSize(0, 0)), 13 - (SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1)), 858 + View.resolveSizeAndState(0, 0, 0)).toCharArray()).intern()), LinearLayout.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (59939 + TextUtils.getOffsetBefore("", 0)), 14 - (KeyEvent.getMaxKeyCode() >> 16), 869 + (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1))).toCharArray()).intern()), RelativeLayout.class);
        // Listener interfaces are bound as Class objects. Together with Proxy.class, bound a few
        // lines below, a holder of this scope can look up an interface and also the
        // java.lang.reflect type that builds dynamic implementations of interfaces.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (4804 - (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1))), 14 - (byte) KeyEvent.getModifierMetaStateMask(), 884 - (ViewConfiguration.getScrollBarSize() >> 8)).toCharArray()).intern()), View.OnClickListener.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (49341 - (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1))), 23 + ImageFormat.getBitsPerPixel(0), 898 - TextUtils.indexOf("", '0', 0)).toCharArray()).intern()), View.OnLayoutChangeListener.class);
        // KeyguardManager, AtomicReference, PreferenceManager and Executor are bound next.
        // PreferenceManager is the android.preference one, per the imports.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 15 - KeyEvent.keyCodeFromString(""), 921 + KeyEvent.keyCodeFromString("")).toCharArray()).intern()), KeyguardManager.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getJumpTapTimeout() >> 16), 15 + (ViewConfiguration.getLongPressTimeout() >> 16), 936 - (Process.getThreadPriority(0) + 20 >> 6)).toCharArray()).intern()), AtomicReference.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (Process.myTid() >> 22), 18 + TextUtils.lastIndexOf("", '0', 0), 950 + (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1))).toCharArray()).intern()), PreferenceManager.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (57633 + TextUtils.indexOf("", "")), 8 + Gravity.getAbsoluteGravity(0, 0), 968 - (ViewConfiguration.getLongPressTimeout() >> 16)).toCharArray()).intern()), Executor.class);
        // BridgeMarker is a class from this package and is bound like the platform classes around
        // it.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 + ImageFormat.getBitsPerPixel(0)), 18 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 16778192 + Color.rgb(0, 0, 0)).toCharArray()).intern()), BridgeMarker.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 + TextUtils.indexOf("", '0')), 5 - (ViewConfiguration.getPressedStateDuration() >> 16), 994 + (ViewConfiguration.getPressedStateDuration() >> 16)).toCharArray()).intern()), Proxy.class);
        // SharedPreferences is an interface; only its Class object is stored here, not any
        // preferences instance.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) Gravity.getAbsoluteGravity(0, 0), 17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 999 + (ViewConfiguration.getWindowTouchSlop() >> 8)).toCharArray()).intern()), SharedPreferences.class);
        // Package classes that wrap or handle WebView callbacks and bridge traffic are bound from
        // here through JsBridge, each under its own decoded name.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 16777229 + Color.rgb(0, 0, 0), 1016 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).toCharArray()).intern()), BridgeCommandHandler.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 14 + ImageFormat.getBitsPerPixel(0), 1029 + Color.red(0)).toCharArray()).intern()), WebViewClient.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 + (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1))), 21 + (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1)), 1041 + (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))).toCharArray()).intern()), DelegatingWebViewClient.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (62521 + View.getDefaultSize(0, 0)), 24 + (ViewConfiguration.getScrollBarFadeDuration() >> 16), 1064 + ExpandableListView.getPackedPositionType(0L)).toCharArray()).intern()), WebChromeClientWrapper.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 + (SystemClock.currentThreadTimeMillis() > -1 ? 1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : -1))), 15 + TextUtils.indexOf("", '0', 0, 0), 1088 + (Process.getThreadPriority(0) + 20 >> 6)).toCharArray()).intern()), ReportPayload.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 + (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))), 12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 1102 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)).toCharArray()).intern()), SessionData.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getTouchSlop() >> 8), 11 + View.combineMeasuredStates(0, 0), 1115 + TextUtils.lastIndexOf("", '0', 0)).toCharArray()).intern()), JsBridge.class);
        // Bitmap is the last Class object in this run; the values bound after it are numbers and
        // primitive types.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (KeyEvent.getMaxKeyCode() >> 16), 7 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)), 1125 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).toCharArray()).intern()), Bitmap.class);
        // From here the values switch from classes to Integer constants. This run binds the powers
        // of two from 1 up to 2048, one per line, each autoboxed to Integer because put takes an
        // Object.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 + (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1))), 15 - ExpandableListView.getPackedPositionGroup(0L), 1131 - (Process.myTid() >> 22)).toCharArray()).intern()), 1);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (55463 + (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1))), 15 - (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1)), Color.argb(0, 0, 0, 0) + 1146).toCharArray()).intern()), 2);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (28298 - AndroidCharacter.getMirror('0')), 18 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 1163 - (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1))).toCharArray()).intern()), 4);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), 15 + (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), 1181 + TextUtils.lastIndexOf("", '0')).toCharArray()).intern()), 8);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-16718610 - Color.rgb(0, 0, 0)), 15 + ImageFormat.getBitsPerPixel(0), 1243 - AndroidCharacter.getMirror('0')).toCharArray()).intern()), 16);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 + Process.getGidForName("")), 20 + (SystemClock.currentThreadTimeMillis() > -1 ? 1 : (SystemClock.currentThreadTimeMillis() == -1 ? 0 : -1)), 1208 + (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1))).toCharArray()).intern()), 32);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) KeyEvent.normalizeMetaState(0), 18 + TextUtils.lastIndexOf("", '0', 0), 1230 - (ViewConfiguration.getLongPressTimeout() >> 16)).toCharArray()).intern()), 64);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) View.getDefaultSize(0, 0), 18 + Color.alpha(0), 1246 - TextUtils.lastIndexOf("", '0', 0, 0)).toCharArray()).intern()), 128);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), 15 + Gravity.getAbsoluteGravity(0, 0), 1265 + TextUtils.getOffsetAfter("", 0)).toCharArray()).intern()), 256);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (50691 - TextUtils.lastIndexOf("", '0', 0)), 18 - Color.green(0), 1280 + View.MeasureSpec.getSize(0)).toCharArray()).intern()), 512);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), 16 + (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)), 1297 - TextUtils.indexOf("", '0', 0)).toCharArray()).intern()), 1024);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getJumpTapTimeout() >> 16), 16 + Process.getGidForName(""), 1315 - (ViewConfiguration.getLongPressTimeout() >> 16)).toCharArray()).intern()), 2048);
        // Primitive Class objects follow. boolean.class and Integer.TYPE are the same kind of
        // value, since Integer.TYPE equals int.class, and Void.TYPE further down equals
        // void.class. get returns these distinct from the boxed classes bound earlier.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 - ExpandableListView.getPackedPositionChild(0L)), 7 + KeyEvent.keyCodeFromString(""), 1329 - TextUtils.lastIndexOf("", '0')).toCharArray()).intern()), boolean.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), 3 - (byte) KeyEvent.getModifierMetaStateMask(), 1337 - Color.argb(0, 0, 0, 0)).toCharArray()).intern()), char.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (26080 + (ViewConfiguration.getTapTimeout() >> 16)), 4 + TextUtils.indexOf("", "", 0, 0), 1341 - Gravity.getAbsoluteGravity(0, 0)).toCharArray()).intern()), byte.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (56633 + Color.green(0)), 5 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 1345 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).toCharArray()).intern()), short.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (Process.myTid() >> 22), 3 + (ViewConfiguration.getKeyRepeatDelay() >> 16), 1350 + (ViewConfiguration.getScrollBarSize() >> 8)).toCharArray()).intern()), Integer.TYPE);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (62511 - (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1))), 5 + ExpandableListView.getPackedPositionChild(0L), 1353 - (KeyEvent.getMaxKeyCode() >> 16)).toCharArray()).intern()), long.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) TextUtils.getOffsetBefore("", 0), 5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), 1357 + KeyEvent.normalizeMetaState(0)).toCharArray()).intern()), float.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (36161 + (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1))), 7 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)), 1363 + (byte) KeyEvent.getModifierMetaStateMask()).toCharArray()).intern()), double.class);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 - TextUtils.indexOf("", '0', 0, 0)), 4 + (ViewConfiguration.getPressedStateDuration() >> 16), 1368 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).toCharArray()).intern()), Void.TYPE);
        // SDK_INT is read once, when createGlobalScope runs, and is stored as a boxed Integer. The
        // platform API level does not change while the process runs, so this snapshot stays
        // current.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (46096 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), 22 + MotionEvent.axisFromString(""), 1372 + (ViewConfiguration.getTapTimeout() >> 16)).toCharArray()).intern()), Build.VERSION.SDK_INT);
        // Small Integer constants follow: 0, 4, 8 and 0 again. Equal values under different names
        // are separate bindings. Autoboxing of values from -128 to 127 returns cached Integer
        // instances, so these share objects with any other boxing of the same number.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (13417 - (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))), 12 + Color.argb(0, 0, 0, 0), 1393 + (ViewConfiguration.getFadingEdgeLength() >> 16)).toCharArray()).intern()), 0);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 14 + KeyEvent.getDeadChar(0, 0), -16775811 - Color.rgb(0, 0, 0)).toCharArray()).intern()), 4);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) View.MeasureSpec.makeMeasureSpec(0, 0), 9 - Drawable.resolveOpacity(0, 0), 1419 + TextUtils.getOffsetBefore("", 0)).toCharArray()).intern()), 8);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 - ImageFormat.getBitsPerPixel(0)), 24 - View.MeasureSpec.getSize(0), 1428 + Gravity.getAbsoluteGravity(0, 0)).toCharArray()).intern()), 0);
        // This run counts upward from 1 to 12, one value per line, each under its own decoded
        // name.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (923 + TextUtils.getOffsetAfter("", 0)), 22 + (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1)), 1452 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).toCharArray()).intern()), 1);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (21220 - Process.getGidForName("")), 24 + Color.argb(0, 0, 0, 0), 1522 - AndroidCharacter.getMirror('0')).toCharArray()).intern()), 2);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (28384 + (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1))), 26 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 1498 - (Process.getThreadPriority(0) + 20 >> 6)).toCharArray()).intern()), 3);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 + TextUtils.lastIndexOf("", '0', 0)), 27 - (Process.myPid() >> 22), 1524 + Color.argb(0, 0, 0, 0)).toCharArray()).intern()), 4);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) Color.alpha(0), 31 + (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : (ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)), 1551 - (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).toCharArray()).intern()), 5);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 30 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 1583 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).toCharArray()).intern()), 6);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) View.MeasureSpec.makeMeasureSpec(0, 0), 30 - ExpandableListView.getPackedPositionType(0L), 1614 + Process.getGidForName("")).toCharArray()).intern()), 7);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) Color.argb(0, 0, 0, 0), 26 - (ViewConfiguration.getFadingEdgeLength() >> 16), 1643 + Color.alpha(0)).toCharArray()).intern()), 8);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (Process.myPid() >> 22), 31 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 1669 + (ViewConfiguration.getScrollBarSize() >> 8)).toCharArray()).intern()), 9);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) Color.blue(0), 30 - TextUtils.indexOf("", ""), 1699 + (SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1))).toCharArray()).intern()), 10);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) TextUtils.indexOf("", ""), 33 - (SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1)), 1730 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).toCharArray()).intern()), 11);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 + TextUtils.indexOf("", '0')), 34 + (ViewConfiguration.getJumpTapTimeout() >> 16), 1762 + (Process.myTid() >> 22)).toCharArray()).intern()), 12);
        // The remaining entries bind the constants JsonKeys.KEY_01 through KEY_43 in order, each
        // under its own decoded name. Their types and values come from JsonKeys, so put stores
        // whatever those fields hold when this method runs.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1)), 21 + View.combineMeasuredStates(0, 0), 1797 - (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1))).toCharArray()).intern()), JsonKeys.KEY_01);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (26146 + (Process.myTid() >> 22)), 14 + TextUtils.getOffsetBefore("", 0), 1817 + KeyEvent.getDeadChar(0, 0)).toCharArray()).intern()), JsonKeys.KEY_02);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (16777776 + Color.rgb(0, 0, 0)), 14 - Color.argb(0, 0, 0, 0), 1831 + (ViewConfiguration.getWindowTouchSlop() >> 8)).toCharArray()).intern()), JsonKeys.KEY_03);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (30251 + TextUtils.lastIndexOf("", '0')), 13 + ImageFormat.getBitsPerPixel(0), 1845 + View.getDefaultSize(0, 0)).toCharArray()).intern()), JsonKeys.KEY_04);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) TextUtils.getOffsetAfter("", 0), 13 + View.resolveSize(0, 0), 1857 - TextUtils.indexOf("", "", 0, 0)).toCharArray()).intern()), JsonKeys.KEY_05);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-16746835 - Color.rgb(0, 0, 0)), 17 + (ViewConfiguration.getPressedStateDuration() >> 16), 1870 - View.MeasureSpec.getSize(0)).toCharArray()).intern()), JsonKeys.KEY_06);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) TextUtils.indexOf("", "", 0, 0), 17 - TextUtils.indexOf("", "", 0), 1886 - Process.getGidForName("")).toCharArray()).intern()), JsonKeys.KEY_07);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (46318 + (Process.getElapsedCpuTime() > 0 ? 1 : (Process.getElapsedCpuTime() == 0 ? 0 : -1))), 27 - (ViewConfiguration.getScrollBarSize() >> 8), 1904 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1))).toCharArray()).intern()), JsonKeys.KEY_08);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (41976 - (ViewConfiguration.getJumpTapTimeout() >> 16)), 19 + Color.green(0), 1931 + View.resolveSizeAndState(0, 0, 0)).toCharArray()).intern()), JsonKeys.KEY_09);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) View.resolveSizeAndState(0, 0, 0), 23 + ExpandableListView.getPackedPositionChild(0L), 1950 - (ViewConfiguration.getScrollBarSize() >> 8)).toCharArray()).intern()), JsonKeys.KEY_10);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (52970 + Process.getGidForName("")), 19 + (byte) KeyEvent.getModifierMetaStateMask(), 1972 + KeyEvent.normalizeMetaState(0)).toCharArray()).intern()), JsonKeys.KEY_11);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (49144 - (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1))), 21 - (SystemClock.elapsedRealtime() > 0 ? 1 : (SystemClock.elapsedRealtime() == 0 ? 0 : -1)), 1990 + (PointF.length(0.0f, 0.0f) > 0.0f ? 1 : (PointF.length(0.0f, 0.0f) == 0.0f ? 0 : -1))).toCharArray()).intern()), JsonKeys.KEY_12);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (26048 - (ViewConfiguration.getLongPressTimeout() >> 16)), 21 + Color.green(0), 2010 - (ViewConfiguration.getTouchSlop() >> 8)).toCharArray()).intern()), JsonKeys.KEY_13);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (29946 + View.MeasureSpec.getMode(0)), 24 - TextUtils.indexOf("", '0'), 2031 + View.MeasureSpec.makeMeasureSpec(0, 0)).toCharArray()).intern()), JsonKeys.KEY_14);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (3495 + (ViewConfiguration.getZoomControlsTimeout() > 0 ? 1 : (ViewConfiguration.getZoomControlsTimeout() == 0 ? 0 : -1))), 23 - (ViewConfiguration.getTouchSlop() >> 8), 2055 - (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1))).toCharArray()).intern()), JsonKeys.KEY_15);
        // The offset argument here is derived through AndroidCharacter.getMirror instead of a
        // literal sum. As with every entry, the resulting offset plus the length must still fall
        // inside array.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) Color.argb(0, 0, 0, 0), 38 + (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1)), 2031 + AndroidCharacter.getMirror('0')).toCharArray()).intern()), JsonKeys.KEY_16);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getJumpTapTimeout() >> 16), 20 + ImageFormat.getBitsPerPixel(0), 2117 + Color.alpha(0)).toCharArray()).intern()), JsonKeys.KEY_17);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 30 + View.MeasureSpec.getSize(0), 2136 - Color.blue(0)).toCharArray()).intern()), JsonKeys.KEY_18);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 + ExpandableListView.getPackedPositionChild(0L)), 32 - Color.alpha(0), 2166 + (ExpandableListView.getPackedPositionForGroup(0) > 0 ? 1 : (ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : -1))).toCharArray()).intern()), JsonKeys.KEY_19);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) View.combineMeasuredStates(0, 0), 19 - View.MeasureSpec.makeMeasureSpec(0, 0), 2198 + TextUtils.getTrimmedLength("")).toCharArray()).intern()), JsonKeys.KEY_20);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) View.resolveSizeAndState(0, 0, 0), 23 + (byte) KeyEvent.getModifierMetaStateMask(), 2216 - (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1))).toCharArray()).intern()), JsonKeys.KEY_21);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) View.resolveSizeAndState(0, 0, 0), 23 + Color.green(0), 2239 - Color.alpha(0)).toCharArray()).intern()), JsonKeys.KEY_22);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 + ExpandableListView.getPackedPositionChild(0L)), 27 - (byte) KeyEvent.getModifierMetaStateMask(), 2262 + (TypedValue.complexToFloat(0) > 0.0f ? 1 : (TypedValue.complexToFloat(0) == 0.0f ? 0 : -1))).toCharArray()).intern()), JsonKeys.KEY_23);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getEdgeSlop() >> 16), 30 + TextUtils.indexOf("", ""), 2290 + (ViewConfiguration.getLongPressTimeout() >> 16)).toCharArray()).intern()), JsonKeys.KEY_24);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 25 - (AudioTrack.getMinVolume() > 0.0f ? 1 : (AudioTrack.getMinVolume() == 0.0f ? 0 : -1)), 2320 + (ViewConfiguration.getFadingEdgeLength() >> 16)).toCharArray()).intern()), JsonKeys.KEY_25);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (24031 - TextUtils.getOffsetBefore("", 0)), 19 + (ViewConfiguration.getWindowTouchSlop() >> 8), 2346 - (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1))).toCharArray()).intern()), JsonKeys.KEY_26);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (745 + (Process.myTid() >> 22)), 25 - Gravity.getAbsoluteGravity(0, 0), 2364 - TextUtils.getCapsMode("", 0, 0)).toCharArray()).intern()), JsonKeys.KEY_27);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getTapTimeout() >> 16), 24 - View.MeasureSpec.getSize(0), 2390 + (byte) KeyEvent.getModifierMetaStateMask()).toCharArray()).intern()), JsonKeys.KEY_28);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (28507 - (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1))), 23 - (KeyEvent.getMaxKeyCode() >> 16), 2413 + View.combineMeasuredStates(0, 0)).toCharArray()).intern()), JsonKeys.KEY_29);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) ExpandableListView.getPackedPositionType(0L), 24 - Gravity.getAbsoluteGravity(0, 0), 2437 - (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1))).toCharArray()).intern()), JsonKeys.KEY_30);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (-1 - TextUtils.lastIndexOf("", '0')), 27 + View.getDefaultSize(0, 0), 2460 - TextUtils.getCapsMode("", 0, 0)).toCharArray()).intern()), JsonKeys.KEY_31);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) View.MeasureSpec.getSize(0), 22 - ImageFormat.getBitsPerPixel(0), 2487 + TextUtils.getOffsetBefore("", 0)).toCharArray()).intern()), JsonKeys.KEY_32);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) Color.green(0), 33 + (byte) KeyEvent.getModifierMetaStateMask(), 2510 + KeyEvent.normalizeMetaState(0)).toCharArray()).intern()), JsonKeys.KEY_33);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (28695 + TextUtils.indexOf("", "", 0)), 30 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 2542 - ExpandableListView.getPackedPositionGroup(0L)).toCharArray()).intern()), JsonKeys.KEY_34);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (14731 - (AudioTrack.getMaxVolume() > 0.0f ? 1 : (AudioTrack.getMaxVolume() == 0.0f ? 0 : -1))), 21 + (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), 2572 - Color.argb(0, 0, 0, 0)).toCharArray()).intern()), JsonKeys.KEY_35);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (1 + TextUtils.indexOf("", '0', 0)), 21 + (ViewConfiguration.getTapTimeout() >> 16), 2593 - Color.blue(0)).toCharArray()).intern()), JsonKeys.KEY_36);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (39012 + TextUtils.getOffsetAfter("", 0)), 18 - (KeyEvent.getMaxKeyCode() >> 16), 2614 + (Process.myTid() >> 22)).toCharArray()).intern()), JsonKeys.KEY_37);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (Process.myTid() >> 22), 20 - (Process.myPid() >> 22), 2631 - TextUtils.indexOf("", '0', 0)).toCharArray()).intern()), JsonKeys.KEY_38);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) View.resolveSize(0, 0), 25 + (ExpandableListView.getPackedPositionForChild(0, 0) > 0 ? 1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : -1)), 2652 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).toCharArray()).intern()), JsonKeys.KEY_39);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)), 17 + TextUtils.lastIndexOf("", '0', 0, 0), 2676 + TextUtils.getTrimmedLength("")).toCharArray()).intern()), JsonKeys.KEY_40);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (ViewConfiguration.getScrollBarSize() >> 8), 25 - (SystemClock.uptimeMillis() > 0 ? 1 : (SystemClock.uptimeMillis() == 0 ? 0 : -1)), 2692 + TextUtils.getCapsMode("", 0, 0)).toCharArray()).intern()), JsonKeys.KEY_41);
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (51514 - View.combineMeasuredStates(0, 0)), 24 + (ViewConfiguration.getGlobalActionKeyTimeout() > 0 ? 1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : -1)), 2716 + (ViewConfiguration.getPressedStateDuration() >> 16)).toCharArray()).intern()), JsonKeys.KEY_42);
        // Last binding. It is KEY_43, closing the JsonKeys run that began at KEY_01.
        scopeMap.put(String.valueOf(String.copyValueOf(decode((char) (Process.myTid() >> 22), 25 - ExpandableListView.getPackedPositionGroup(0L), 2742 + TextUtils.lastIndexOf("", '0')).toCharArray()).intern()), JsonKeys.KEY_43);
        // The returned scope has no parent and is its own outermost scope. Child scopes built with
        // ScopeMap(parent) that pass it, directly or through ancestors, reach every binding above
        // through get, and write back to it through put whenever a name already exists here.
        return scopeMap;
    }

    /**
     * Multiplier for the position term in decode. Each output char is XORed with the low 16 bits
     * of its position times this value, so the term is zero at position 0 and depends on position
     * after that.
     */
    private static final long key = 7741243258848750374L;
    /**
     * Table that every decode call reads from. The static initializer writes it once and nothing
     * here writes it afterwards. It holds 2766 chars, which bounds every offset plus length passed
     * to decode.
     */
    private static char[] array;

    static {
        // getBytes with a named charset declares the checked UnsupportedEncodingException, which
        // is why the fill sits inside a try block.
        try {
            // Sized to exactly the count that get copies below, so every table index from 0 to
            // 2765 is defined once the copy succeeds.
            char[] chars = new char[2766];
            // ISO-8859-1 encodes each char as one byte, and asCharBuffer reads the bytes in pairs
            // in ByteBuffer's default big-endian order, so each table char comes from two
            // consecutive bytes. get copies exactly 2766 chars and throws BufferUnderflowException
            // if fewer remain.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 2766);
            // array is assigned only after the copy finishes, so a failure leaves it unassigned
            // instead of partly filled.
            array = chars;
        } catch (Throwable e) {
            // rethrow passes the caught Throwable on unchanged, without wrapping it; the
            // surrounding throw only tells the compiler that the block cannot complete normally.
            // An exception leaving a static initializer reaches callers as
            // ExceptionInInitializerError unless it is already an Error, and the class then fails
            // for every later use.
            throw rethrow(e);
        }
    }

    // Decodes an entry of the obfuscated string table.
    private static String decode(final char mask, final int length, final int offset) {
        String result;
        // IndexedXorState.counter is a shared static used as the loop index, so concurrent decodes
        // would overwrite each other's position. Holding IndexedXorState.lock for the whole loop
        // keeps the counter to one decode at a time, and any other code that uses counter must
        // take the same lock.
        synchronized (IndexedXorState.lock) {
            // length sets the size of the result. A length of 0 gives an empty string without
            // reading the table, and a negative length throws NegativeArraySizeException inside
            // the lock.
            final char[] chars = new char[length];
            // The reset is required because counter keeps whatever value the previous user left.
            // Without it, the loop would resume from that stale count and skip chars or run past
            // the result array.
            IndexedXorState.counter = 0;
            while (IndexedXorState.counter < length) {
                // Each output char is the table char at offset plus position, XORed with position
                // times key and with mask. The long product may overflow and wrap, but the cast to
                // char keeps only the low 16 bits. At position 0 the product is 0, so the first
                // char is simply array[offset] ^ mask.
                chars[IndexedXorState.counter] = (char)((int)(array[IndexedXorState.counter + offset] ^ (long)IndexedXorState.counter * ScopeMap.key ^ mask));
                IndexedXorState.counter++;
            }
            // The String is built inside the lock from a char array local to this call, so the
            // returned text does not depend on later decode calls.
            result = new String(chars);
        }
        return result;
    }

    /**
     * The unchecked cast to T is erased at runtime, so thr is thrown as is, and T, inferred from
     * context, lets a checked exception pass through code that declares none. The method never
     * returns normally; its RuntimeException return type only lets call sites write throw
     * rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thr) throws T {
        throw (T)thr;
    }
}
