/*
 * Exposes script-callable functions that turn script actions into Android listeners and attach
 * them to views, media players, broadcasts and web views. Most create methods read an
 * ActionInvoker and a bound-argument list and wrap them in a handler whose callback calls the
 * invoker with [handler, wrapper, event values..., bound args], built by withArgs. The matching
 * set methods read a target and a handler and install it through VideoViewHelper. A handler is
 * installed as given when its flag argument is true and is otherwise wrapped in a Posted class
 * that hands each event to Threads.runInBackground. The handler-building create methods catch any
 * Exception while reading arguments, log it and return null. Flags are read with argIsTrue, so a
 * missing flag counts as false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ListenerBindings extends ArgUtils {
    static int cursor = 1;
    static int cursorNext = 0;
    private static int xorKey = 285;
    private static boolean useForwardIndex = true;
    private static boolean useByteIndex = true;
    private static char[] tableChars = {};
    private static char[] tableData = {};

    /**
     * Adds the Listener at argument 0 to ActivityMonitor's shared instance. Passing the same
     * object to unregisterTask removes it. Returns null, which is the script-visible result.
     */
    public static Object registerTask(List<Object> list) {
        int i = cursorNext + 75;
        cursor = i % 128;
        int i1 = i % 2;
        Listener listener = getArg(list, 0, Listener.class);
        ActivityMonitor.getInstance().addListener(listener);
        int i2 = cursorNext + 13;
        cursor = i2 % 128;
        if ((i2 % 2 == 0 ? 38 : 94) != 94) {
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Counterpart of registerTask: removes the Listener at argument 0 from ActivityMonitor's
     * shared instance and returns null.
     */
    public static Object unregisterTask(List<Object> list) {
        int i = cursor + 91;
        cursorNext = i % 128;
        int i1 = i % 2;
        Listener listener = getArg(list, 0, Listener.class);
        ActivityMonitor.getInstance().removeListener(listener);
        int i2 = cursor + 79;
        cursorNext = i2 % 128;
        if ((i2 % 2 != 0 ? 35 : 56) != 56) {
            try {
                int i3 = 68 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Builds a DeferredTask from the invoker at argument 0 and from any bound list. When the
     * script passes only the invoker, the task starts with an empty argument list. The result can
     * be handed to registerTask, since DeferredTask is a Listener.
     */
    public final Listener createDeferredTask(ScriptContext scriptContext, List<Object> list, ScopeMap scopeMap) {
        ActionInvoker actionInvoker = getArg(list, 0, ActionInvoker.class);
        // A fresh list is used because DeferredTask.onEvent inserts itself at index 0 and removes
        // it afterwards, so the task must own a mutable list that is separate from the script's.
        List arrayList = new ArrayList<>();
        if ((list.size() > 1 ? 1 : 0) != 0) {
            int i = cursorNext + 103;
            cursor = i % 128;
            arrayList.addAll((Collection) ((i % 2 == 0 ? 59 : 5) != 5 ? getArg(list, 0, List.class) : getArg(list, 1, List.class)));
            int i1 = cursorNext + 71;
            cursor = i1 % 128;
            int i2 = i1 % 2;
        }
        // Without an invoker the method returns null instead of a task.
        if (actionInvoker != null) {
            return new DeferredTask(arrayList, actionInvoker, scopeMap, scriptContext);
        }
        return null;
    }

    /**
     * The handler calls the invoker with [handler, wrapper, view, ...bound args]. Nothing is
     * installed here; setClickListener does that. If reading the arguments throws, the error is
     * logged and null is returned.
     */
    public final Object createClickListener(ScriptContext scriptContext, List<Object> list, ScopeMap scopeMap) {
        int i;
        ClickListenerWrapper.ClickHandler clickHandler;
        try {
            i = 0;
            ActionInvoker actionInvoker = getArg(list, 0, ActionInvoker.class);
            // This bound list is captured by the handler and reused on every click. withArgs
            // copies it for each call.
            List bindingArgs = getList(list, 1);
            clickHandler = new ClickListenerWrapper.ClickHandler() {
                @Override
                public final void handle(ClickListenerWrapper clickListenerWrapper, View view) {
                    actionInvoker.invoke(scopeMap, scriptContext, withArgs(bindingArgs, this, clickListenerWrapper, view));
                }
            };
        } catch (Exception e) {
            LeveledLog.error(scriptContext.getLogTag(), decodeIndexed(ExpandableListView.getPackedPositionChild(0L) + 128, null, null, "").intern(), e);
            return null;
        }
        int i1 = cursorNext + 101;
        cursor = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : i) != 1) {
            try {
                int length = ((Object[]) null).length;
                return clickHandler;
            } catch (Throwable e) {
                throw e;
            }
        }
        return clickHandler;
    }

    /**
     * Argument 0 is the view, argument 1 is a handler such as one from createClickListener, and
     * argument 2 is the flag. A true flag runs the handler inside the click callback. Otherwise
     * PostedClickListener wraps it, so each click only schedules the handler. Returns null.
     */
    public final Object setClickListener(List<Object> list) {
        int i = cursor + 85;
        cursorNext = i % 128;
        int i1 = i % 2;
        View view = getArg(list, 0, View.class);
        ClickListenerWrapper.ClickHandler clickHandler = getArg(list, 1, ClickListenerWrapper.ClickHandler.class);
        if ((argIsTrue(list, 2) ? 1 : 0) != 0) {
            VideoViewHelper.setListener(view, clickHandler);
            int i2 = cursor + 45;
            cursorNext = i2 % 128;
            int i3 = i2 % 2;
        } else {
            VideoViewHelper.setListener(view, new PostedClickListener(clickHandler));
        }
        return null;
    }

    /**
     * Returns the click listener that VideoViewHelper reports for the view at argument 0.
     */
    public static View.OnClickListener getClickListener(List<Object> list) {
        int i = cursorNext + 99;
        cursor = i % 128;
        int i1 = i % 2;
        View.OnClickListener clickListener = VideoViewHelper.getClickListener(getArg(list, 0, View.class));
        int i2 = cursorNext + 25;
        cursor = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            return clickListener;
        }
        try {
            ((Object) null).hashCode();
            return clickListener;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The handler returns the invoker's result converted with asBoolean from handleTouch, so the
     * script's value becomes the touch callback's return value. The method logs the error and
     * returns null if reading the arguments throws.
     */
    public final Object createTouchListener(ScriptContext scriptContext, List<Object> list, ScopeMap scopeMap) {
        TouchListenerWrapper.TouchCallback touchCallback;
        try {
            ActionInvoker actionInvoker = getArg(list, 0, ActionInvoker.class);
            List bindingArgs = getList(list, 1);
            touchCallback = new TouchListenerWrapper.TouchCallback() {
                @Override
                public final boolean handleTouch(TouchListenerWrapper touchListenerWrapper, View view, MotionEvent motionEvent) {
                    return actionInvoker.invoke(scopeMap, scriptContext, withArgs(bindingArgs, this, touchListenerWrapper, view, motionEvent)).asBoolean();
                }
            };
        } catch (Exception e) {
            LeveledLog.error(scriptContext.getLogTag(), decodeIndexed(TextUtils.lastIndexOf("", '0', 0) + 128, null, null, "").intern(), e);
            return null;
        }
        int i = cursorNext + 65;
        cursor = i % 128;
        int i1 = i % 2;
        return touchCallback;
    }

    /**
     * When the flag at argument 2 is not true, PostedTouchListener is installed. It copies each
     * MotionEvent and returns false at once, so in that mode the script's boolean is not returned
     * to the view.
     */
    public final Object setTouchListener(List<Object> list) {
        int i = cursorNext + 101;
        cursor = i % 128;
        int i1 = i % 2;
        View view = getArg(list, 0, View.class);
        TouchListenerWrapper.TouchCallback touchCallback = getArg(list, 1, TouchListenerWrapper.TouchCallback.class);
        if ((argIsTrue(list, 2) ? 66 : 79) != 66) {
            VideoViewHelper.setListener(view, new PostedTouchListener(touchCallback));
        } else {
            VideoViewHelper.setListener(view, touchCallback);
            int i2 = cursor + 27;
            cursorNext = i2 % 128;
            int i3 = i2 % 2;
        }
        return null;
    }

    /**
     * Looks up the touch listener installed on the view through VideoViewHelper.
     */
    public static View.OnTouchListener getTouchListener(List<Object> list) {
        int i = cursor + 81;
        cursorNext = i % 128;
        return VideoViewHelper.getTouchListener((View) ((i % 2 != 0 ? 1 : 0) != 1 ? getArg(list, 0, View.class) : getArg(list, 1, View.class)));
    }

    /**
     * Builds a prepared-event handler for a MediaPlayer. The invoker receives [handler, wrapper,
     * player, ...bound args]. setPlayerListener installs it.
     */
    public final Object createPreparedListener(ScriptContext scriptContext, List<Object> list, ScopeMap scopeMap) {
        PreparedListenerWrapper.PreparedHandler preparedHandler;
        try {
            ActionInvoker actionInvoker = getArg(list, 0, ActionInvoker.class);
            List bindingArgs = getList(list, 1);
            preparedHandler = new PreparedListenerWrapper.PreparedHandler() {
                @Override
                public final void handle(PreparedListenerWrapper preparedListenerWrapper, MediaPlayer mediaPlayer) {
                    actionInvoker.invoke(scopeMap, scriptContext, withArgs(bindingArgs, this, preparedListenerWrapper, mediaPlayer));
                }
            };
        } catch (Exception e) {
            LeveledLog.error(scriptContext.getLogTag(), decodeMetadata("", true, new int[]{}).intern(), e);
            return null;
        }
        int i = cursorNext + 99;
        cursor = i % 128;
        int i1 = i % 2;
        return preparedHandler;
    }

    /**
     * Builds an InfoListenerWrapper.InfoHandler whose call passes [handler, wrapper, player, what,
     * extra, ...bound args] and returns the invoker's result as a boolean. For example, what = 3
     * and extra = 0 with bound [a] give [h, w, mp, 3, 0, a]. setErrorListener installs it.
     */
    public final Object createErrorListener(ScriptContext scriptContext, List<Object> list, ScopeMap scopeMap) {
        InfoListenerWrapper.InfoHandler infoHandler;
        try {
            ActionInvoker actionInvoker = getArg(list, 0, ActionInvoker.class);
            List bindingArgs = getList(list, 1);
            infoHandler = new InfoListenerWrapper.InfoHandler() {
                @Override
                public final boolean handle(InfoListenerWrapper infoListenerWrapper, MediaPlayer mediaPlayer, int what, int extra) {
                    return actionInvoker.invoke(scopeMap, scriptContext, withArgs(bindingArgs, this, infoListenerWrapper, mediaPlayer, what, extra)).asBoolean();
                }
            };
        } catch (Exception e) {
            LeveledLog.error(scriptContext.getLogTag(), decodeIndexed(127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, null, "").intern(), e);
            return null;
        }
        int i = cursorNext + 33;
        cursor = i % 128;
        if ((i % 2 == 0 ? 98 : 42) != 42) {
            try {
                int i1 = 89 / 0;
                return infoHandler;
            } catch (Throwable e) {
                throw e;
            }
        }
        return infoHandler;
    }

    /**
     * Builds a CompletionListenerWrapper.CompletionCallback that passes [callback, wrapper,
     * player, ...bound args] to the invoker. setSeekListener installs it.
     */
    public final Object createSeekListener(ScriptContext scriptContext, List<Object> list, ScopeMap scopeMap) {
        CompletionListenerWrapper.CompletionCallback completionCallback;
        try {
            ActionInvoker actionInvoker = getArg(list, 0, ActionInvoker.class);
            List bindingArgs = getList(list, 1);
            completionCallback = new CompletionListenerWrapper.CompletionCallback() {
                @Override
                public final void handleCompletion(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mediaPlayer) {
                    actionInvoker.invoke(scopeMap, scriptContext, withArgs(bindingArgs, this, completionListenerWrapper, mediaPlayer));
                }
            };
        } catch (Exception e) {
            LeveledLog.error(scriptContext.getLogTag(), decodeMetadata("", false, new int[]{}).intern(), e);
            return null;
        }
        int i = cursorNext + 63;
        cursor = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i1 = 40 / 0;
                return completionCallback;
            } catch (Throwable e) {
                throw e;
            }
        }
        return completionCallback;
    }

    /**
     * Builds a SeekListenerWrapper.SeekCallback that passes [callback, wrapper, player, ...bound
     * args] to the invoker. setInfoListener installs it through setSeekCompleteListener.
     */
    public final Object createInfoListener(ScriptContext scriptContext, List<Object> list, ScopeMap scopeMap) {
        SeekListenerWrapper.SeekCallback seekCallback;
        try {
            ActionInvoker actionInvoker = getArg(list, 0, ActionInvoker.class);
            List bindingArgs = getList(list, 1);
            seekCallback = new SeekListenerWrapper.SeekCallback() {
                @Override
                public final void handleSeekComplete(SeekListenerWrapper seekListenerWrapper, MediaPlayer mediaPlayer) {
                    actionInvoker.invoke(scopeMap, scriptContext, withArgs(bindingArgs, this, seekListenerWrapper, mediaPlayer));
                }
            };
        } catch (Exception e) {
            LeveledLog.error(scriptContext.getLogTag(), decodeMetadata("", false, new int[]{}).intern(), e);
            return null;
        }
        int i = cursorNext + 55;
        cursor = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            return seekCallback;
        }
        try {
            int i1 = 96 / 0;
            return seekCallback;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Argument 2 is the flag. True makes the listener run the invoker inside onLayoutChange, and
     * false posts each call. The returned listener is not yet attached to any view.
     */
    public final Object createLayoutListener(ScriptContext scriptContext, List<Object> list, ScopeMap scopeMap) {
        LayoutChangeListener layoutChangeListener;
        try {
            ActionInvoker actionInvoker = getArg(list, 0, ActionInvoker.class);
            List<Object> bindingArgs = getList(list, 1);
            boolean async = argIsTrue(list, 2);
            layoutChangeListener = new LayoutChangeListener(this, bindingArgs, async, actionInvoker, scopeMap, scriptContext);
        } catch (Exception e) {
            LeveledLog.error(scriptContext.getLogTag(), decodeIndexed(126 - TextUtils.lastIndexOf("", '0', 0), null, null, "").intern(), e);
            return null;
        }
        int i = cursor + 11;
        cursorNext = i % 128;
        if ((i % 2 != 0 ? 92 : 36) != 92) {
            return layoutChangeListener;
        }
        try {
            int i1 = 39 / 0;
            return layoutChangeListener;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Argument 0 runs on attach, argument 1 on detach, argument 2 holds the bound args and
     * argument 3 is the flag. The listener is returned without being added to a view.
     */
    public final Object createAttachListener(ScriptContext scriptContext, List<Object> list, ScopeMap scopeMap) {
        AttachStateListener attachStateListener;
        try {
            ActionInvoker enterInvoker = getArg(list, 0, ActionInvoker.class);
            ActionInvoker exitInvoker = getArg(list, 1, ActionInvoker.class);
            List<Object> bindingArgs = getList(list, 2);
            boolean async = argIsTrue(list, 3);
            attachStateListener = new AttachStateListener(this, enterInvoker, exitInvoker, bindingArgs, async, scopeMap, scriptContext);
        } catch (Exception e) {
            LeveledLog.error(scriptContext.getLogTag(), decodeMetadata("", true, new int[]{}).intern(), e);
            return null;
        }
        int i = cursorNext + 13;
        cursor = i % 128;
        if ((i % 2 == 0 ? 55 : 96) != 96) {
            try {
                int i1 = 21 / 0;
                return attachStateListener;
            } catch (Throwable e) {
                throw e;
            }
        }
        return attachStateListener;
    }

    /**
     * Installs a seek-complete callback on a MediaPlayer through
     * VideoViewHelper.setSeekCompleteListener. With a true flag the callback runs inside the
     * player event; otherwise it is wrapped in PostedSeekCallback. Returns null.
     */
    public final Object setInfoListener(List<Object> list) {
        int i = cursorNext + 59;
        cursor = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        MediaPlayer mediaPlayer;
        SeekListenerWrapper.SeekCallback seekCallback;
        int i3;
        if ((i1 == 0 ? 0 : 1) != 1) {
            mediaPlayer = getArg(list, 1, MediaPlayer.class);
            seekCallback = getArg(list, 1, SeekListenerWrapper.SeekCallback.class);
            if (argIsTrue(list, 5)) {
                VideoViewHelper.setSeekCompleteListener(mediaPlayer, seekCallback);
                i3 = cursor + 23;
                cursorNext = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        } else {
            mediaPlayer = getArg(list, 0, MediaPlayer.class);
            seekCallback = getArg(list, 1, SeekListenerWrapper.SeekCallback.class);
            if ((argIsTrue(list, 2) ? 1 : i2) == 1) {
                VideoViewHelper.setSeekCompleteListener(mediaPlayer, seekCallback);
                i3 = cursor + 23;
                cursorNext = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        }
        // This path is reached when the flag is not true, and each seek completion is then handed
        // to Threads.runInBackground.
        VideoViewHelper.setSeekCompleteListener(mediaPlayer, new PostedSeekCallback(seekCallback));
        i3 = cursorNext + 117;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Argument 0 is the player, argument 1 the prepared handler and argument 2 the flag. A flag
     * that is not true wraps the handler in PostedPreparedHandler before it is installed.
     */
    public final Object setPlayerListener(List<Object> list) {
        MediaPlayer mediaPlayer = getArg(list, 0, MediaPlayer.class);
        PreparedListenerWrapper.PreparedHandler preparedHandler = getArg(list, 1, PreparedListenerWrapper.PreparedHandler.class);
        if ((argIsTrue(list, 2) ? 51 : 93) != 93) {
            int i = cursor + 49;
            cursorNext = i % 128;
            int i1 = i % 2;
            VideoViewHelper.setPreparedListener(mediaPlayer, preparedHandler);
            int i2 = cursorNext + 3;
            cursor = i2 % 128;
            int i3 = i2 % 2;
        } else {
            VideoViewHelper.setPreparedListener(mediaPlayer, new PostedPreparedHandler(preparedHandler));
        }
        return null;
    }

    /**
     * Installs an InfoHandler through VideoViewHelper.setInfoListener. In the posted form,
     * PostedInfoHandler returns false to the player at once, so the script's boolean only takes
     * effect when the handler is installed directly.
     */
    public final Object setErrorListener(List<Object> list) {
        int i = cursorNext + 17;
        cursor = i % 128;
        MediaPlayer mediaPlayer;
        InfoListenerWrapper.InfoHandler infoHandler;
        posted: {
            if ((i % 2 == 0 ? 78 : 43) != 78) {
                mediaPlayer = getArg(list, 0, MediaPlayer.class);
                infoHandler = getArg(list, 1, InfoListenerWrapper.InfoHandler.class);
                if (!argIsTrue(list, 2)) {
                    break posted;
                }
            } else {
                mediaPlayer = getArg(list, 1, MediaPlayer.class);
                infoHandler = getArg(list, 1, InfoListenerWrapper.InfoHandler.class);
                if ((argIsTrue(list, 3) ? 7 : 25) == 25) {
                    break posted;
                }
            }
            int i1 = cursor + 71;
            cursorNext = i1 % 128;
            if (i1 % 2 != 0) {
                VideoViewHelper.setInfoListener(mediaPlayer, infoHandler);
                try {
                    int i2 = 70 / 0;
                    return null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            VideoViewHelper.setInfoListener(mediaPlayer, infoHandler);
            return null;
        }
        // A flag that is not true leads here, and the handler is wrapped so that each event is
        // posted.
        VideoViewHelper.setInfoListener(mediaPlayer, new PostedInfoHandler(infoHandler));
        return null;
    }

    /**
     * Installs a CompletionCallback on the player through VideoViewHelper.setListener. It is
     * installed directly when the flag is true and wrapped in PostedCompletionCallback otherwise.
     */
    public final Object setSeekListener(List<Object> list) {
        int i = cursor + 75;
        cursorNext = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        MediaPlayer mediaPlayer;
        CompletionListenerWrapper.CompletionCallback completionCallback;
        direct: {
            if (i1 != 0) {
                mediaPlayer = getArg(list, 0, MediaPlayer.class);
                completionCallback = getArg(list, 0, CompletionListenerWrapper.CompletionCallback.class);
                if ((argIsTrue(list, 2) ? 54 : 71) != 71) {
                    break direct;
                }
            } else {
                mediaPlayer = getArg(list, 0, MediaPlayer.class);
                completionCallback = getArg(list, 1, CompletionListenerWrapper.CompletionCallback.class);
                if ((argIsTrue(list, 2) ? 1 : i2) == 1) {
                    break direct;
                }
            }
            VideoViewHelper.setListener(mediaPlayer, new PostedCompletionCallback(completionCallback));
            return null;
        }
        VideoViewHelper.setListener(mediaPlayer, completionCallback);
        int i3 = cursorNext + 123;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Returns the value of the BridgeMarker at argument 0, or null when that argument yields no
     * marker.
     */
    public static Object getCurrentValue(List<Object> list) {
        int i = cursorNext + 83;
        cursor = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        BridgeMarker bridgeMarker;
        int i3;
        if (i1 == 0) {
            bridgeMarker = getArg(list, 0, BridgeMarker.class);
            if ((bridgeMarker != null ? 1 : i2) == 0) {
                i3 = cursorNext + 97;
                cursor = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        } else {
            bridgeMarker = getArg(list, 0, BridgeMarker.class);
            if ((bridgeMarker != null ? 81 : i2) != 81) {
                i3 = cursorNext + 97;
                cursor = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }
        }
        int i4 = cursorNext + 121;
        cursor = i4 % 128;
        int i5 = i4 % 2;
        return bridgeMarker.getValue();
    }

    /**
     * Builds a DeferredReceiver from the invoker, the bound list and the flag at arguments 0 to 2.
     * Nothing here registers it with a Context. The method logs the error and returns null if
     * reading the arguments throws.
     */
    public final Object createReceiver(ScriptContext scriptContext, List<Object> list, ScopeMap scopeMap) {
        DeferredReceiver deferredReceiver;
        try {
            ActionInvoker actionInvoker = getArg(list, 0, ActionInvoker.class);
            List<Object> bindingArgs = getList(list, 1);
            boolean async = argIsTrue(list, 2);
            deferredReceiver = new DeferredReceiver(this, async, actionInvoker, scopeMap, scriptContext, bindingArgs);
        } catch (Exception e) {
            LeveledLog.error(scriptContext.getLogTag(), decodeMetadata("", false, new int[]{}).intern(), e);
            return null;
        }
        int i = cursor + 19;
        cursorNext = i % 128;
        int i1 = i % 2;
        return deferredReceiver;
    }

    // The script's foreground/background listener on the activities it names; the holder releases it.
    public final Object createForegroundListener(ScriptContext scriptContext, List<Object> list) {
        // Argument 0 is read as a List and given to ScriptActivityListener. The wrapping order is
        // listener, then monitor, then holder.
        return new ForegroundListenerHolder(new ForegroundMonitor(new ScriptActivityListener(scriptContext, getArg(list, 0, List.class))));
    }

    // The script's tracker of the WebViews its function finds under a root: it injects the script into them and
    // sends their events to the script.
    public final Object createWebViewTracker(ScriptContext scriptContext, List<Object> list) {
        // createTracker returns the WebView itself, so each tracked entry is the view and not a
        // separate object.
        AbstractWebViewTracker<View> tracker = new AbstractWebViewTracker<View>() {
            @Override
            final View createTracker(WebView webView) {
                return webView;
            }
        };
        // Arguments 3 to 8 configure the tracker: a String, a List and four flags. argIsTrue
        // treats missing flags as false.
        tracker.init(getArg(list, 3, String.class), getArg(list, 4, List.class), argIsTrue(list, 5), argIsTrue(list, 6), argIsTrue(list, 7), argIsTrue(list, 8));
        // Argument 9 is a flag passed to the script's web event handler, which observes the
        // tracker.
        tracker.addObserver(new ScriptWebEventHandler(scriptContext, argIsTrue(list, 9)));
        // Argument 0 is the invoker, argument 2 a String and argument 1 the root object given to
        // findWebViews. The result of findWebViews is passed to trackAll before the tracker is
        // returned.
        tracker.trackAll(new ScriptViewFinder(scriptContext, getArg(list, 0, ActionInvoker.class), getArg(list, 2, String.class)).findWebViews(getArg(list, 1, Object.class)));
        return tracker;
    }

    /**
     * Wraps obj in a proxy of the given class through ProxyUtils, with a BindingTask that receives
     * this instance, a name, the flag and the script context. The flag is argument 2, or false
     * when the list has two or fewer items. The name is argument 3, or the class's simple name
     * when the list has three or fewer items. For example, [Runnable.class, r] gives the name
     * "Runnable" and the flag false.
     */
    public final Object createBinding(ScriptContext scriptContext, List<Object> list) {
        int i = cursor + 113;
        cursorNext = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        Class cls;
        Object obj;
        boolean async;
        if ((i1 != 0 ? 1 : 0) != 0) {
            cls = getArg(list, 1, Class.class);
            obj = getArg(list, 1, Object.class);
            if (list.size() <= 2) {
                async = false;
            } else {
                async = getArg(list, 2, Boolean.class).booleanValue();
            }
        } else {
            cls = getArg(list, 0, Class.class);
            obj = getArg(list, 1, Object.class);
            if ((list.size() > 2 ? 9 : 94) == 94) {
                async = false;
            } else {
                async = getArg(list, 2, Boolean.class).booleanValue();
            }
        }
        String str;
        if ((list.size() <= 3 ? 1 : i2) != 0) {
            str = cls.getSimpleName();
        } else {
            str = getArg(list, 3, String.class);
            int i3 = cursorNext + 85;
            cursor = i3 % 128;
            int i4 = i3 % 2;
        }
        return ProxyUtils.newProxy(cls, obj, new BindingTask(this, str, async, scriptContext));
    }

    /**
     * Returns whatever ProxyUtils.isProxy reports for argument 0, such as true for an object from
     * createBinding when ProxyUtils recognises it.
     */
    public static boolean isEnabled(List<Object> list) {
        int i = cursor + 109;
        cursorNext = i % 128;
        int i1 = i % 2;
        boolean isProxy = ProxyUtils.isProxy(getArg(list, 0, Object.class));
        int i2 = cursorNext + 93;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        return isProxy;
    }

    /**
     * Gets the WebViewMonitor for the WebView argument, passing a string from decodeMetadata and
     * false to WebViewMonitor.getInstance.
     */
    public static WebViewMonitor createWebViewHandle(List<Object> list) {
        int i = cursorNext + 63;
        cursor = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        WebView webView;
        String decoded;
        if ((i1 == 0 ? 0 : 1) != 1) {
            webView = getArg(list, 1, WebView.class);
            decoded = decodeMetadata("", true, new int[]{});
        } else {
            webView = getArg(list, 0, WebView.class);
            decoded = decodeMetadata("", true, new int[]{});
        }
        WebViewMonitor instance = WebViewMonitor.getInstance(webView, decoded.intern(), false);
        int i3 = cursorNext + 85;
        cursor = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : i2) != 0) {
            try {
                ((Object) null).hashCode();
                return instance;
            } catch (Throwable e) {
                throw e;
            }
        }
        return instance;
    }

    /**
     * Calls installPageClient on the WebViewMonitor argument and returns null.
     */
    public static Object runWebViewAction(List<Object> list) {
        int i = cursorNext + 81;
        cursor = i % 128;
        ((WebViewMonitor) ((i % 2 == 0 ? 1 : 0) != 0 ? getArg(list, 1, WebViewMonitor.class) : getArg(list, 0, WebViewMonitor.class))).installPageClient();
        return null;
    }

    /**
     * Calls installChromeClient on the WebViewMonitor argument and returns null.
     */
    public static Object stopWebView(List<Object> list) {
        int i = cursorNext + 9;
        cursor = i % 128;
        getArg(list, (i % 2 == 0 ? 26 : 50) != 26 ? 0 : 1, WebViewMonitor.class).installChromeClient();
        int i1 = cursor + 43;
        cursorNext = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    /**
     * Returns the WebViewClient that UrlHandler reports for the WebView at argument 0.
     */
    public static WebViewClient getWebViewClient(List<Object> list) {
        int i = cursor + 53;
        cursorNext = i % 128;
        int i1 = i % 2;
        WebViewClient webViewClient = UrlHandler.getWebViewClient(getArg(list, 0, WebView.class));
        int i2 = cursor + 115;
        cursorNext = i2 % 128;
        int i3 = i2 % 2;
        return webViewClient;
    }

    /**
     * Returns the WebChromeClient that UrlHandler reports for the WebView argument.
     */
    public static WebChromeClient getWebChromeClient(List<Object> list) {
        int i = cursor + 95;
        cursorNext = i % 128;
        WebChromeClient webChromeClient = UrlHandler.getWebChromeClient((WebView) ((i % 2 != 0 ? 0 : 1) != 0 ? getArg(list, 0, WebView.class)
                : getArg(list, 1, WebView.class)));
        int i1 = cursor + 3;
        cursorNext = i1 % 128;
        if ((i1 % 2 != 0 ? 19 : 66) != 19) {
            return webChromeClient;
        }
        try {
            int length = ((Object[]) null).length;
            return webChromeClient;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Returns a new list holding the given values followed by the bound arguments.
    static List<Object> withArgs(List<Object> boundArgs, Object... values) {
        // For example, values (h, v) with bound [a, b] give [h, v, a, b], and a null bound list
        // gives [h, v]. The result is a new ArrayList, so callers may add to it without touching
        // either input.
        List<Object> arrayList = new ArrayList<>(Arrays.asList(values));
        if ((boundArgs != null ? 0 : 1) == 0) {
            int i = cursor + 75;
            cursorNext = i % 128;
            int c = i % 2 != 0 ? 13 : 85;
            arrayList.addAll(boundArgs);
            if (c == 13) {
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i2 = cursor + 1;
            cursorNext = i2 % 128;
            int i3 = i2 % 2;
        }
        return arrayList;
    }

    // True only when the list has a true Boolean at the given index.
    private static boolean argIsTrue(List<Object> list, int index) {
        int i1 = cursorNext + 121;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            int size = list.size();
            int i2;
            try {
                ((Object) null).hashCode();
                i2 = size > index ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (i2 == 1) {
                return false;
            }
        } else if ((list.size() > index ? 59 : 82) == 82) {
            return false;
        }
        // This line is reached only when the index is in range. An index past the end has already
        // returned false without calling getArg.
        if ((getArg(list, index, Boolean.class).booleanValue() ? 97 : 21) == 97) {
            int i2 = cursor + 43;
            cursorNext = i2 % 128;
            int i3 = i2 % 2;
            return true;
        }
        return false;
    }

    // Decodes an obfuscated string by looking its characters up in the table.
    private static String decodeIndexed(int i, String str, int[] iArr, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] cArr = str != null ? str.toCharArray() : null;
            String str3;
            // The SharedCounters fields serve as loop counters, so the lock keeps concurrent
            // decodes from interfering.
            synchronized (SharedCounters.lock) {
                char[] cArr2 = tableChars;
                int i2 = xorKey;
                // There are three modes, chosen by the static flags: the bytes of str2, the chars
                // of str, or iArr. In each mode, output position k reads the input from the end,
                // maps it through tableChars at an offset of +i (bytes) or -i (the others) and
                // subtracts xorKey. For example, bytes [3, 7] with i = 1 give [table[8] - key,
                // table[4] - key].
                if (useByteIndex) {
                    char[] cArr3 = new char[bytes.length];
                    SharedCounters.index = bytes.length;
                    SharedCounters.depth = 0;
                    while (SharedCounters.depth < SharedCounters.index) {
                        cArr3[SharedCounters.depth] = (char) (cArr2[bytes[(SharedCounters.index - 1) - SharedCounters.depth] + i] - i2);
                        SharedCounters.depth++;
                    }
                    str3 = new String(cArr3);
                } else if (useForwardIndex) {
                    char[] cArr4 = new char[cArr.length];
                    SharedCounters.index = cArr.length;
                    SharedCounters.depth = 0;
                    while (SharedCounters.depth < SharedCounters.index) {
                        cArr4[SharedCounters.depth] = (char) (cArr2[cArr[(SharedCounters.index - 1) - SharedCounters.depth] - i] - i2);
                        SharedCounters.depth++;
                    }
                    str3 = new String(cArr4);
                } else {
                    char[] cArr5 = new char[iArr.length];
                    SharedCounters.index = iArr.length;
                    SharedCounters.depth = 0;
                    while (SharedCounters.depth < SharedCounters.index) {
                        cArr5[SharedCounters.depth] = (char) (cArr2[iArr[(SharedCounters.index - 1) - SharedCounters.depth] - i] - i2);
                        SharedCounters.depth++;
                    }
                    str3 = new String(cArr5);
                }
            }
            return str3;
        } catch (Throwable e) {
            // Any throwable, including a checked one from getBytes, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    // Decodes an obfuscated string from a slice of the data table, described by offset, length, shift and rotation.
    private static String decodeMetadata(String str, boolean z, int[] iArr) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String str2;
            synchronized (TableSliceState.lock) {
                // iArr holds the offset, length, subtrahend and rotation, in that order. The slice
                // of tableData from offset, of the given length, is copied first.
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr2 = tableData;
                char[] cArr = new char[i2];
                System.arraycopy(cArr2, i, cArr, 0, i2);
                // When bytes are given, each char becomes 2*c + bit - previous output, where bit
                // is 1 if the matching byte equals 1. For example, chars [3, 4] with bytes [1, 0]
                // give 7 and then 8 - 7 = 1.
                if (bytes != null) {
                    char[] cArr3 = new char[i2];
                    TableSliceState.index = 0;
                    char c = '\0';
                    while (TableSliceState.index < i2) {
                        if (bytes[TableSliceState.index] == 1) {
                            cArr3[TableSliceState.index] = (char) ((cArr[TableSliceState.index] << 1) + 1 - c);
                        } else {
                            cArr3[TableSliceState.index] = (char) ((cArr[TableSliceState.index] << 1) - c);
                        }
                        c = cArr3[TableSliceState.index];
                        TableSliceState.index++;
                    }
                    cArr = cArr3;
                }
                // Rotates left by i4 positions, so with a length of 5 and i4 = 2, "abcde" becomes
                // "cdeab".
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr, 0, cArr4, 0, i2);
                    int i5 = i2 - i4;
                    System.arraycopy(cArr4, 0, cArr, i5, i4);
                    System.arraycopy(cArr4, i4, cArr, 0, i5);
                }
                // When z is true, the whole slice is reversed after the rotation.
                if (z) {
                    char[] cArr5 = new char[i2];
                    TableSliceState.index = 0;
                    while (TableSliceState.index < i2) {
                        cArr5[TableSliceState.index] = cArr[(i2 - TableSliceState.index) - 1];
                        TableSliceState.index++;
                    }
                    cArr = cArr5;
                }
                // When iArr[2] is positive, it is subtracted from every char as the last step.
                if (i3 > 0) {
                    TableSliceState.index = 0;
                    while (TableSliceState.index < i2) {
                        cArr[TableSliceState.index] = (char) (cArr[TableSliceState.index] - iArr[2]);
                        TableSliceState.index++;
                    }
                }
                str2 = new String(cArr);
            }
            return str2;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is. The declared
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
