/*
 * Tracks WebViews for a BaseTracker. Each view passed to track gets a WebViewMonitor, an event
 * listener of its own and a layout-change hook. When tracking is enabled and a monitor is ready,
 * refreshTracker installs a page client if none is set and injects the JsInjector script; layout
 * changes, ready callbacks and a bridge command repeat this. Bridge messages, URL loads and prompt
 * messages become JSON events that are forwarded to BaseTracker callbacks along with a value built
 * by createTracker. init must run before track, because refreshTracker and URL filtering read the
 * fields it sets; command, tag and key strings come from three private decoders that guard shared
 * static state with locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractWebViewTracker<T> extends BaseTracker implements View.OnLayoutChangeListener {

    // Key parts used by the pairwise string decoder
    private static char ROUND_KEY_0 = '\ua96c';
    private static char ROUND_KEY_1 = '\u6125';
    private static char ROUND_KEY_2 = '\u5e12';
    private static char ROUND_KEY_3 = '\u3b59';
    // Keys used by the listener's string decoders
    private static long XOR_KEY = 1442708777328475616L;
    /**
     * Cloned on every decodeBlockString call, so key mixing works on a copy and never alters this
     * shared array.
     */
    private static int[] BLOCK_KEYS = {};

    /**
     * Weak keys let a WebView that is dropped elsewhere be collected; an entry here is also what
     * makes track skip a view and onLayoutChange act on it.
     */
    private Map<WebView, WebViewMonitor> monitors = new WeakHashMap<>();
    /**
     * Holds one listener per tracked view, in track order; clearTrackers detaches every listener
     * in this list from every monitor before clearing it.
     */
    private List<WebViewEventListener> listeners = new ArrayList<>();
    private String tag;
     /**
      * Read by each listener's onUrlLoading: when this is null or empty every URL is reported,
      * otherwise only URLs starting with one of these prefixes.
      */
     List<String> urlPrefixes;
    private JsInjector jsInjector;
    /**
     * When false, refreshTracker returns at once, so no page client is installed and no script is
     * injected.
     */
    private boolean enabled;
    /**
     * Passed to every WebViewMonitor that track creates.
     */
    private boolean reportEnabled;
     /**
      * When false, onUrlLoading drops every URL.
      */
     boolean active;
    /**
     * The first monitor created since the last clear; getWebView and getClientHolder read through
     * it, so they return the first tracked view rather than the latest.
     */
    private WebViewMonitor currentMonitor;

     /**
      * Called anew for each forwarded event, so the subclass builds one value per event.
      */
     abstract T createTracker(WebView webView);

     /**
      * Builds a new JsInjector on every call; views that are already tracked get the new script
      * only on their next refresh.
      */
     final void init(String extraScript, List<String> urlPrefixes, boolean enabled, boolean reportEnabled, boolean active, boolean includeCpuTime) {
        this.enabled = enabled;
        this.reportEnabled = reportEnabled;
        this.jsInjector = new JsInjector(extraScript, includeCpuTime);
        this.active = active;
        this.urlPrefixes = urlPrefixes;
    }

     /**
      * Removes this tracker as a layout listener from every view and detaches all listeners, then
      * nulls currentMonitor, so getWebView returns null until the next track.
      */
     public final void clearTrackers() {
        for (WebView webView : this.monitors.keySet()) {
            webView.removeOnLayoutChangeListener(this);
            WebViewMonitor monitor = this.monitors.get(webView);
            Iterator<WebViewEventListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                monitor.removeListener(iterator.next());
            }
        }
        this.listeners.clear();
        this.currentMonitor = null;
        this.monitors.clear();
    }

     /**
      * Returns null while nothing is tracked.
      */
     public final WebView getWebView() {
        if (this.currentMonitor != null) {
            return this.currentMonitor.getWebView();
        }
        return null;
    }

     final ClientExtension getClientHolder() {
        if (this.currentMonitor != null) {
            return this.currentMonitor.getClientHolder();
        }
        return null;
    }

     /**
      * A null view or one that is already tracked is ignored, so no view gets a second listener.
      * refreshTracker runs before the layout hook is added, so a view that is ready now gets the
      * script straight away.
      */
     public final void track(WebView webView) {
        if (webView == null) {
            return;
        }
        if (!this.monitors.containsKey(webView)) {
            WebViewMonitor monitor = WebViewMonitor.getInstance(webView, decodeString("", KeyEvent.getDeadChar(0, 0) + 9).intern(), this.reportEnabled);
            if (this.currentMonitor == null) {
                this.currentMonitor = monitor;
            }
            this.monitors.put(webView, monitor);
            WebViewEventListener listener = createListener();
            this.listeners.add(listener);
            monitor.addListener(listener);
            refreshTracker(webView);
            webView.addOnLayoutChangeListener(this);
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only tracked WebViews are refreshed; any Throwable is caught and sent to ErrorReporter,
        // so a failure never reaches the view's layout pass.
        try {
            if (!(view instanceof WebView)) {
                return;
            }
            WebView webView = (WebView)view;
            if (!this.monitors.containsKey(webView)) {
                return;
            }
            refreshTracker(webView);
            return;
        } catch (Throwable e) {
            String tag = decodeString("", 16 - View.resolveSize(0, 0)).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(tag, decodeString("", 24 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), e, false);
        }
    }

     /**
      * A null list is ignored; each element goes through track, so null or repeated entries are
      * skipped there.
      */
     public final void trackAll(List<WebView> webViews) {
        if (webViews == null) {
            return;
        }
        Iterator<WebView> iterator = webViews.iterator();
        while (iterator.hasNext()) {
            WebView webView = iterator.next();
            track(webView);
        }
    }

    /**
     * Each call returns a new anonymous listener that reads this tracker's fields, so later
     * changes to active or urlPrefixes apply to listeners already attached.
     */
    private WebViewEventListener createListener() {
        return new WebViewEventListener() {

            @Override
            public final void onBridgeMessage(WebView webView, String prefix, String message) {
                // Splits at the first '?'; for example, "cmd?%7B%7D" gives the command "cmd" and
                // the query "%7B%7D", which parseJson turns into {}. Without a '?' the whole
                // message is the command and the query is empty.
                int queryStart = message.indexOf('?');
                String command = queryStart < 0 ? message : message.substring(0, queryStart);
                String query = queryStart < 0 ? "" : message.substring(queryStart + 1);
                // The first matching command picks one action: refresh, addWindowParams,
                // onCreateWithArg, onResume or an ErrorReporter event. Commands that match none
                // are ignored.
                if (command.equals(decodeXorString("", android.os.Process.myTid() >> 22).intern())) {
                    refreshTracker(webView);
                } else if (command.equals(decodeXorString("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern())) {
                    addWindowParams(parseJson(query), webView, createTracker(webView));
                } else if (command.equals(decodeBlockString(new int[]{}, 6 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    onCreateWithArg(parseJson(query), webView, getClientHolder(), createTracker(webView));
                } else if (command.equals(decodeBlockString(new int[]{}, 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    JSONObject json = parseJson(query);
                    // EVENT_ID is stripped before onResume, in the same way prepareWebViewParams
                    // strips it before onPause.
                    json.remove(JsonKeys.EVENT_ID);
                    onResume(json, webView, createTracker(webView));
                } else if (command.equals(decodeXorString("", ExpandableListView.getPackedPositionType(0L)).intern())) {
                    JSONObject json = parseJson(query);
                    int[] keyName = {-1860106304, -1766424526};
                    float minVolume = AudioTrack.getMinVolume();
                    // optString yields an empty string for a missing key, so reportEvent always
                    // receives four non-null strings.
                    ErrorReporter.reportEvent(json.optString(decodeBlockString(keyName, 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()),
                            json.optString(decodeBlockString(new int[]{}, 5 - ExpandableListView.getPackedPositionGroup(0L)).intern()),
                            json.optString(decodeBlockString(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6).intern()),
                            json.optString(decodeBlockString(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 5).intern()));
                }
            }

            @Override
            public final void onUrlLoading(WebView webView, String url, boolean isNavigation) {
                if (!active) {
                    return;
                }
                if (urlPrefixes != null) {
                    if (!urlPrefixes.isEmpty()) {
                        Iterator<String> iterator = urlPrefixes.iterator();
                        while (iterator.hasNext()) {
                            if (url.startsWith(iterator.next())) {
                                sendEvent(webView, url, isNavigation);
                                return;
                            }
                        }
                    } else {
                        sendEvent(webView, url, isNavigation);
                    }
                } else {
                    sendEvent(webView, url, isNavigation);
                }
            }

            // Puts the loaded URL, a fixed name and the view's original URL into the event;
            // IS_DEBUG_ACTIVATE is added only for navigations. A failed put is logged, and the
            // partly filled object is still passed to onDestroyWithArg.
            private void sendEvent(WebView webView, String url, boolean isNavigation) {
                JSONObject json = new JSONObject();
                try {
                    json.put(JsonKeys.RESULT, url);
                    json.put(JsonKeys.NAME, decodeXorString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
                    json.put(JsonKeys.CURRENT_URL, webView.getOriginalUrl());
                    if (isNavigation) {
                        json.put(JsonKeys.IS_DEBUG_ACTIVATE, true);
                    }
                } catch (JSONException e) {
                    LeveledLog.logError(decodeBlockString(new int[]{}, 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), decodeBlockString(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27).intern() + e.getLocalizedMessage());
                }
                onDestroyWithArg(json, webView, getClientHolder(), createTracker(webView));
            }

            @Override
            public final void onWebViewReady(WebView webView) {
                // Covers monitors that become ready after track, whose first refresh found them
                // not ready.
                refreshTracker(webView);
            }

            @Override
            public final void onPromptMessage(WebView webView, String message) {
                try {
                    JSONObject data = new JSONObject();
                    data.put(JsonKeys.URL, message);
                    data.put(JsonKeys.EVENT, JsonKeys.EVENT_PAGE_FINISHED);
                    JSONObject event = new JSONObject();
                    event.put(JsonKeys.DATA, data);
                    onStartWithArg(event, webView, this, createTracker(webView));
                } catch (Exception e) {
                    String tag = decodeBlockString(new int[]{}, 15 - ExpandableListView.getPackedPositionChild(0L)).intern();
                    float maxVolume = AudioTrack.getMaxVolume();
                    ErrorReporter.report(tag, decodeXorString("", 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), e, false);
                }
            }
        };
    }

    /**
     * The view must be tracked, because the monitor from the map is used without a null check once
     * enabled passes. The script is injected on every ready refresh, including each layout change.
     */
    private void refreshTracker(WebView webView) {
        WebViewMonitor monitor = this.monitors.get(webView);
        if (!this.enabled) {
            return;
        }
        if (monitor.isReady()) {
            // A page client is installed only when UrlHandler reports that none is set, so this
            // step never replaces an existing client.
            if (!UrlHandler.isWebViewClientSet(webView)) {
                monitor.installPageClient();
            }
            injectScript(webView);
        }
    }

    private void injectScript(WebView webView) {
        this.jsInjector.inject(webView);
    }

    /**
     * For example, "%7B%22a%22%3A1%7D" decodes to {"a":1}. Empty decoded text, bad JSON and decode
     * errors all give an empty object, so callers never receive null.
     */
    private static JSONObject parseJson(String encoded) {
        try {
            String decoded = URLDecoder.decode(encoded, decodeString("", 5 - Drawable.resolveOpacity(0, 0)).intern());
            if (!TextUtils.isEmpty(decoded)) {
                return new JSONObject(decoded);
            }
        } catch (Exception e) {
            LeveledLog.logException(decodeString("", 16 - TextUtils.indexOf("", "", 0, 0)).intern(), decodeString("", 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), e);
        }
        return new JSONObject();
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public final String getTagFor(Object k) {
        return this.tag;
    }

    @Override
    public final void onPause(JSONObject data, Object webView, Object view) {
        prepareWebViewParams(data, (WebView) webView, (T) view);
    }

    /**
     * Removes EVENT_ID from the caller's object in place before BaseTracker sees it.
     */
    private void prepareWebViewParams(JSONObject data, WebView webView, T view) {
        data.remove(JsonKeys.EVENT_ID);
        super.onPause(data, webView, view);
    }

    /**
     * Adds the IS_ATTACHED flag, then calls the BaseTracker onStart; the listener calls this
     * directly with a typed value.
     */
    public final void addWindowParams(JSONObject data, WebView webView, T view) {
        putAttachedFlag(data, webView);
        super.onStart(data, webView, view);
    }

    @Override
    public final void onStart(JSONObject data, Object webView, Object view) {
        addWindowParams(data, (WebView) webView, (T) view);
    }

    /**
     * A view counts as attached when it has a window token; a null view leaves the data unchanged.
     */
    private static void putAttachedFlag(JSONObject data, WebView webView) {
        if (webView != null) {
            try {
                boolean attached = webView.getWindowToken() != null;
                data.put(JsonKeys.IS_ATTACHED, attached);
            } catch (JSONException e) {
                // the flag is optional, a failed put is ignored
            }
        }
    }

    // Decodes an obfuscated string two characters at a time
    private static String decodeString(String encoded, int length) {
        // Reads the input in pairs and reads index + 1, so the input length must be even; only the
        // first length characters are kept.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop index is a shared static, so all work runs under PairCipherState.lock to keep
        // concurrent calls from overwriting it.
        synchronized (PairCipherState.lock) {
            char[] decoded = new char[chars.length];
            PairCipherState.index = 0;
            char[] pair = new char[2];
            while (PairCipherState.index < chars.length) {
                pair[0] = chars[PairCipherState.index];
                pair[1] = chars[PairCipherState.index + 1];
                int sum = 58224;
                // Sixteen rounds each subtract shift, add and xor mixes that use the four round
                // keys, while sum counts down by 40503 per round. The compound assignment on char
                // wraps each result to 16 bits.
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + ROUND_KEY_0 ^ (pair[0] >>> 5) + ROUND_KEY_1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + ROUND_KEY_2 ^ (pair[1] >>> 5) + ROUND_KEY_3;
                    sum -= 40503;
                }
                decoded[PairCipherState.index] = pair[0];
                decoded[PairCipherState.index + 1] = pair[1];
                PairCipherState.index += 2;
            }
            result = new String(decoded, 0, length);
        }
        return result;
    }

    // Decodes an obfuscated string by xoring it with a running key
    private static String decodeXorString(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorCipherState.lock) {
            // The first four characters of the prepared array act as a repeating key and are
            // dropped from the result.
            char[] decoded = XorCipherState.prepare(XOR_KEY, chars, length);
            XorCipherState.index = 4;
            while (XorCipherState.index < decoded.length) {
                XorCipherState.offset = XorCipherState.index - 4;
                // Character i is xored with key character i % 4 and with (i - 4) * XOR_KEY; for i
                // = 6 that is key character 2 and 2 * XOR_KEY. The char cast keeps the low 16
                // bits.
                decoded[XorCipherState.index] = (char) (decoded[XorCipherState.index] ^ decoded[XorCipherState.index % 4] ^ XorCipherState.offset * XOR_KEY);
                XorCipherState.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    // Decodes an obfuscated string stored as blocks of two ints
    private static String decodeBlockString(int[] encoded, int length) {
        String result;
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int holds two characters, so the output is twice as long as the int array.
            char[] decoded = new char[encoded.length << 1];
            int[] keys = BLOCK_KEYS.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < encoded.length) {
                block[0] = (char) (encoded[BlockCipherState.index] >> 16);
                block[1] = (char) encoded[BlockCipherState.index];
                block[2] = (char) (encoded[BlockCipherState.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipherState.index + 1];
                // Two ints form a 64-bit block, held as a left half and a right half.
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.mixKeys(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round xors the left half with the next round key, runs it through
                    // roundFunction, xors that into the right half, then swaps the halves.
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // Undoes the last swap, then xors keys 16 and 17 into the halves before splitting
                // them back into four characters.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                block[0] = (char) (BlockCipherState.left >>> 16);
                block[1] = (char) BlockCipherState.left;
                block[2] = (char) (BlockCipherState.right >>> 16);
                block[3] = (char) BlockCipherState.right;
                BlockCipherState.mixKeys(keys);
                decoded[BlockCipherState.index << 1] = block[0];
                decoded[(BlockCipherState.index << 1) + 1] = block[1];
                decoded[(BlockCipherState.index << 1) + 2] = block[2];
                decoded[(BlockCipherState.index << 1) + 3] = block[3];
                BlockCipherState.index += 2;
            }
            // Keeps only the first length characters of the output.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
