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
    private static int[] BLOCK_KEYS = {};

    private Map<WebView, WebViewMonitor> trackers = new WeakHashMap<>();
    private List<WebViewEventListener> listeners = new ArrayList<>();
    private String tag;
     List<String> urlPrefixes;
    private JsInjector jsBridge;
    private boolean enabled;
    private boolean reportEnabled;
     boolean active;
    private WebViewMonitor currentTracker;

     abstract T createTracker(WebView paramWebView);

     final void init(String paramString, List<String> paramList, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4) {
        this.enabled = paramBoolean1;
        this.reportEnabled = paramBoolean2;
        this.jsBridge = new JsInjector(paramString, paramBoolean4);
        this.active = paramBoolean3;
        this.urlPrefixes = paramList;
    }

     public final void clearTrackers() {
        for (WebView localWebView5 : this.trackers.keySet()) {
            localWebView5.removeOnLayoutChangeListener(this);
            WebViewMonitor localWebViewMonitor = this.trackers.get(localWebView5);
            Iterator<WebViewEventListener> localIterator = this.listeners.iterator();
            while (localIterator.hasNext()) {
                localWebViewMonitor.removeListener(localIterator.next());
            }
        }
        this.listeners.clear();
        this.currentTracker = null;
        this.trackers.clear();
    }

     public final WebView getWebView() {
        if (this.currentTracker != null) {
            return this.currentTracker.getWebView();
        }
        return null;
    }

     final ClientExtension getState() {
        if (this.currentTracker != null) {
            return this.currentTracker.getClientHolder();
        }
        return null;
    }

     public final void track(WebView paramWebView) {
        if (paramWebView == null) {
            return;
        }
        if (!this.trackers.containsKey(paramWebView)) {
            WebViewMonitor localWebViewMonitor = WebViewMonitor.getInstance(paramWebView, decodeString("", KeyEvent.getDeadChar(0, 0) + 9).intern(), this.reportEnabled);
            if (this.currentTracker == null) {
                this.currentTracker = localWebViewMonitor;
            }
            this.trackers.put(paramWebView, localWebViewMonitor);
            WebViewEventListener localWebViewCallback = createListener();
            this.listeners.add(localWebViewCallback);
            localWebViewMonitor.addListener(localWebViewCallback);
            refreshTracker(paramWebView);
            paramWebView.addOnLayoutChangeListener(this);
        }
    }

    @Override
    public void onLayoutChange(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8) {
        try {
            if (!(paramView instanceof WebView)) {
                return;
            }
            WebView localWebView = (WebView)paramView;
            if (!this.trackers.containsKey(localWebView)) {
                return;
            }
            refreshTracker(localWebView);
            return;
        } catch (Throwable localThrowable) {
            String paramView2 = decodeString("", 16 - View.resolveSize(0, 0)).intern();
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(paramView2, decodeString("", 24 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), localThrowable, false);
        }
    }

     public final void trackAll(List<WebView> paramList) {
        if (paramList == null) {
            return;
        }
        Iterator<WebView> localIterator = paramList.iterator();
        while (localIterator.hasNext()) {
            WebView localWebView = localIterator.next();
            track(localWebView);
        }
    }

    private WebViewEventListener createListener() {
        return new WebViewEventListener() {

            @Override
            public final void onBridgeMessage(WebView paramAnonymousWebView, String paramAnonymousString1, String paramAnonymousString2) {
                int i = paramAnonymousString2.indexOf('?');
                String str1 = i < 0 ? paramAnonymousString2 : paramAnonymousString2.substring(0, i);
                String str2 = i < 0 ? "" : paramAnonymousString2.substring(i + 1);
                if (str1.equals(decodeXorString("", android.os.Process.myTid() >> 22).intern())) {
                    refreshTracker(paramAnonymousWebView);
                } else if (str1.equals(decodeXorString("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern())) {
                    addWindowParams(parseJson(str2), paramAnonymousWebView, createTracker(paramAnonymousWebView));
                } else if (str1.equals(decodeBlockString(new int[]{}, 6 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    onCreateWithArg(parseJson(str2), paramAnonymousWebView, getState(), createTracker(paramAnonymousWebView));
                } else if (str1.equals(decodeBlockString(new int[]{}, 6 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    JSONObject localJSONObject = parseJson(str2);
                    localJSONObject.remove(JsonKeys.EVENT_ID);
                    onEventWithArg(localJSONObject, paramAnonymousWebView, createTracker(paramAnonymousWebView));
                } else if (str1.equals(decodeXorString("", ExpandableListView.getPackedPositionType(0L)).intern())) {
                    JSONObject localJSONObject = parseJson(str2);
                    int[] keyName = {-1860106304, -1766424526};
                    float minVolume = AudioTrack.getMinVolume();
                    ErrorReporter.reportEvent(localJSONObject.optString(decodeBlockString(keyName, 3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()),
                            localJSONObject.optString(decodeBlockString(new int[]{}, 5 - ExpandableListView.getPackedPositionGroup(0L)).intern()),
                            localJSONObject.optString(decodeBlockString(new int[]{}, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6).intern()),
                            localJSONObject.optString(decodeBlockString(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 5).intern()));
                }
            }

            @Override
            public final void onUrlLoading(WebView paramAnonymousWebView, String paramAnonymousString, boolean paramAnonymousBoolean) {
                if (!active) {
                    return;
                }
                if (urlPrefixes != null) {
                    if (!urlPrefixes.isEmpty()) {
                        Iterator<String> iterator = urlPrefixes.iterator();
                        while (iterator.hasNext()) {
                            if (paramAnonymousString.startsWith(iterator.next())) {
                                sendEvent(paramAnonymousWebView, paramAnonymousString, paramAnonymousBoolean);
                                return;
                            }
                        }
                    } else {
                        sendEvent(paramAnonymousWebView, paramAnonymousString, paramAnonymousBoolean);
                    }
                } else {
                    sendEvent(paramAnonymousWebView, paramAnonymousString, paramAnonymousBoolean);
                }
            }

            private void sendEvent(WebView paramAnonymousWebView, String paramAnonymousString, boolean paramAnonymousBoolean) {
                JSONObject localJSONObject = new JSONObject();
                try {
                    localJSONObject.put(JsonKeys.RESULT, paramAnonymousString);
                    localJSONObject.put(JsonKeys.NAME, decodeXorString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
                    localJSONObject.put(JsonKeys.CURRENT_URL, paramAnonymousWebView.getOriginalUrl());
                    if (paramAnonymousBoolean) {
                        localJSONObject.put(JsonKeys.IS_DEBUG_ACTIVATE, true);
                    }
                } catch (JSONException localJSONException) {
                    LeveledLog.logError(decodeBlockString(new int[]{}, 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), decodeBlockString(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 27).intern() + localJSONException.getLocalizedMessage());
                }
                onResultWithArg(localJSONObject, paramAnonymousWebView, getState(), createTracker(paramAnonymousWebView));
            }

            @Override
            public final void onWebViewReady(WebView paramAnonymousWebView) {
                refreshTracker(paramAnonymousWebView);
            }

            @Override
            public final void onPromptMessage(WebView paramAnonymousWebView, String paramAnonymousString) {
                try {
                    JSONObject localJSONObject1 = new JSONObject();
                    localJSONObject1.put(JsonKeys.URL, paramAnonymousString);
                    localJSONObject1.put(JsonKeys.EVENT, JsonKeys.EVENT_PAGE_FINISHED);
                    JSONObject localJSONObject2 = new JSONObject();
                    localJSONObject2.put(JsonKeys.DATA, localJSONObject1);
                    onStartWithArg(localJSONObject2, paramAnonymousWebView, this, createTracker(paramAnonymousWebView));
                } catch (Exception localException) {
                    String str1 = decodeBlockString(new int[]{}, 15 - ExpandableListView.getPackedPositionChild(0L)).intern();
                    float maxVolume = AudioTrack.getMaxVolume();
                    ErrorReporter.report(str1, decodeXorString("", 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), localException, false);
                }
            }
        };
    }

    private void refreshTracker(WebView paramWebView) {
        WebViewMonitor localWebViewMonitor = this.trackers.get(paramWebView);
        if (!this.enabled) {
            return;
        }
        if (localWebViewMonitor.isReady()) {
            if (!UrlHandler.isWebViewClientSet(paramWebView)) {
                localWebViewMonitor.installPageClient();
            }
            injectScript(paramWebView);
        }
    }

    private void injectScript(WebView paramWebView) {
        this.jsBridge.inject(paramWebView);
    }

    private static JSONObject parseJson(String paramString) {
        try {
            String str = URLDecoder.decode(paramString, decodeString("", 5 - Drawable.resolveOpacity(0, 0)).intern());
            if (!TextUtils.isEmpty(str)) {
                return new JSONObject(str);
            }
        } catch (Exception localException) {
            LeveledLog.logException(decodeString("", 16 - TextUtils.indexOf("", "", 0, 0)).intern(), decodeString("", 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), localException);
        }
        return new JSONObject();
    }

    public final void setTag(String paramString) {
        this.tag = paramString;
    }

    @Override
    public final String getTagFor(Object paramObject) {
        return this.tag;
    }

    @Override
    public final void prepareParams(JSONObject paramJSONObject, Object paramObject1, Object paramObject2) {
        prepareWebViewParams(paramJSONObject, (WebView) paramObject1, (T) paramObject2);
    }

    private void prepareWebViewParams(JSONObject paramJSONObject, WebView paramWebView, T paramT) {
        paramJSONObject.remove(JsonKeys.EVENT_ID);
        super.prepareParams(paramJSONObject, paramWebView, paramT);
    }

    public final void addWindowParams(JSONObject paramJSONObject, WebView paramWebView, T paramT) {
        putAttachedFlag(paramJSONObject, paramWebView);
        super.fillParams(paramJSONObject, paramWebView, paramT);
    }

    @Override
    public final void fillParams(JSONObject paramJSONObject, Object paramObject1, Object paramObject2) {
        addWindowParams(paramJSONObject, (WebView) paramObject1, (T) paramObject2);
    }

    private static void putAttachedFlag(JSONObject paramJSONObject, WebView paramWebView) {
        if (paramWebView != null) {
            try {
                String str1 = JsonKeys.IS_ATTACHED;
                boolean attached = paramWebView.getWindowToken() != null;
                paramJSONObject.put(str1, attached);
            } catch (JSONException localJSONException) {
                // the flag is optional, a failed put is ignored
            }
        }
    }

    // Decodes an obfuscated string two characters at a time
    private static String decodeString(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] decoded = new char[chars.length];
            PairCipherState.index = 0;
            char[] pair = new char[2];
            while (PairCipherState.index < chars.length) {
                pair[0] = chars[PairCipherState.index];
                pair[1] = chars[PairCipherState.index + 1];
                int sum = 58224;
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
            char[] decoded = XorCipherState.prepare(XOR_KEY, chars, length);
            XorCipherState.index = 4;
            while (XorCipherState.index < decoded.length) {
                XorCipherState.offset = XorCipherState.index - 4;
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
            char[] decoded = new char[encoded.length << 1];
            int[] keys = BLOCK_KEYS.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < encoded.length) {
                block[0] = (char) (encoded[BlockCipherState.index] >> 16);
                block[1] = (char) encoded[BlockCipherState.index];
                block[2] = (char) (encoded[BlockCipherState.index + 1] >> 16);
                block[3] = (char) encoded[BlockCipherState.index + 1];
                BlockCipherState.left = (block[0] << 16) + block[1];
                BlockCipherState.right = (block[2] << 16) + block[3];
                BlockCipherState.mixKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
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
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
