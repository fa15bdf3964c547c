/*
 * Wraps a WebViewClient so that every WebView callback goes first to a delegate client and then to
 * a fallback client, or to the stock WebViewClient behaviour when there is no fallback. Each
 * delegate call is wrapped in a try block, and any Throwable it throws is passed to
 * ErrorReporter.report so the page flow carries on. For most callbacks the fallback or super
 * result is what the WebView gets, and the delegate's return value is ignored. The URL-override
 * callbacks are the exception: there a true from the delegate wins and is passed down a chain of
 * nested DelegatingWebViewClient fallbacks. invoke exposes the delegate and the fallback by name
 * to script callers, and two static decoders rebuild the string literals used as report tags and
 * method names.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Both roles are needed: WebViewClient makes the class usable as a WebView client, and the two
 * interfaces give access to the fallback and allow script invocation.
 */
public class DelegatingWebViewClient
        extends WebViewClient implements Invocable, ClientExtension {

    // Source data and key for the obfuscated string literals.
    private static char[] encodedChars = {};
    /**
     * Mixed into every character that decodeXored produces, together with the per-call seed.
     */
    private static long xorKey = -1277498639170589889L;

    /**
     * The client that sees each callback first; anything it throws is caught and reported, never
     * propagated.
     */
    private WebViewClient delegate;

    /**
     * Decides the outcome passed back to the WebView; null means the WebViewClient defaults from
     * super are used instead.
     */
    private WebViewClient fallbackClient;

    /**
     * Neither argument is checked; a null delegate makes each delegate call throw inside its try
     * block, so the failure is reported and the fallback path still runs.
     */
    public DelegatingWebViewClient(WebViewClient fallbackClient, WebViewClient delegate) {
        super();
        this.fallbackClient = fallbackClient; this.delegate = delegate;
    }

    @Override
    public final WebViewClient getFallbackClient() {
        return this.fallbackClient;
    }

    /**
     * Returned untyped because its only caller, invoke, hands it back as a plain Object.
     */
    private Object getDelegate() {
        return this.delegate;
    }

    /**
     * True only when a fallback exists and its runtime class is a subclass rather than
     * WebViewClient itself, so a stock client is skipped in favour of super.
     */
    private boolean isFallbackCustomized()
    {
        if (this.fallbackClient != null)
        {
            if (!(this.fallbackClient.getClass().equals(WebViewClient.class))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return doShouldOverrideUrlLoading(view, url, false);
    }

    /**
     * alreadyHandled is true only when an outer wrapper's delegate has already claimed the URL,
     * which makes this level return true whatever its own delegate says.
     */
    private boolean doShouldOverrideUrlLoading(WebView view, String url, boolean alreadyHandled)
    {
        try
        {
            // The delegate is always asked first, even when alreadyHandled is set, so each
            // delegate in a chain sees every URL.
            if ((this.delegate.shouldOverrideUrlLoading(view, url)) || (alreadyHandled))
            {
                // When the fallback is another wrapper, it is told the URL is taken so its
                // delegate observes it too; its return value is ignored because this level already
                // answers true.
                if ((this.fallbackClient instanceof DelegatingWebViewClient))
                {
                    ((DelegatingWebViewClient)this.fallbackClient).doShouldOverrideUrlLoading(view, url, true);
                }
                return true;
            }
        }
        catch (Throwable e)
        {
            // Reached when the delegate throws, including during a chained call; control then
            // falls through to the fallback check as though the delegate had returned false.
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 11969 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), e, false);
        }
        // A plain WebViewClient fallback is skipped here, since super gives the same default
        // result.
        if (isFallbackCustomized())
        {
            try
            {
                return this.fallbackClient.shouldOverrideUrlLoading(view, url);
            }
            catch (Throwable e2)
            {
                ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                        decodeXored("", View.resolveSize(0, 0) + 2003).intern(), e2, false);
            }
        }
        // Reached when there is no customized fallback or when the fallback threw.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
    {
        return doShouldOverrideRequest(view, request, false);
    }

    /**
     * Same chaining as the String variant, but any non-null fallback is consulted, even a plain
     * WebViewClient.
     */
    private boolean doShouldOverrideRequest(WebView view, WebResourceRequest request, boolean alreadyHandled)
    {
        try
        {
            if ((this.delegate.shouldOverrideUrlLoading(view, request)) || (alreadyHandled))
            {
                if ((this.fallbackClient instanceof DelegatingWebViewClient))
                {
                    ((DelegatingWebViewClient)this.fallbackClient).doShouldOverrideRequest(view, request, true);
                }
                return true;
            }
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", false, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient != null)
        {
            try
            {
                return this.fallbackClient.shouldOverrideUrlLoading(view, request);
            }
            catch (Throwable e2)
            {
                ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                        decodeXored("", View.MeasureSpec.getSize(0) + 2699).intern(), e2, false);
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        try
        {
            this.delegate.onPageStarted(view, url, favicon);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted(null, true, new int[]{}).intern(), e, false);
        }
        // The same order holds for each void callback below: delegate inside a try, then exactly
        // one of fallback or super. Exceptions from the fallback are not caught and reach the
        // WebView.
        if (this.fallbackClient == null)
        {
            super.onPageStarted(view, url, favicon);
            return;
        }
        this.fallbackClient.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        try
        {
            this.delegate.onPageFinished(view, url);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 35327 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e, false);
        }
        if (this.fallbackClient == null)
        {
            super.onPageFinished(view, url);
            return;
        }
        this.fallbackClient.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url)
    {
        try
        {
            this.delegate.onLoadResource(view, url);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted(null, true, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient == null)
        {
            super.onLoadResource(view, url);
            return;
        }
        this.fallbackClient.onLoadResource(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        try
        {
            // The delegate's response is thrown away; only the fallback or super can supply a
            // WebResourceResponse, so the delegate here just observes the load.
            this.delegate.shouldInterceptRequest(view, url);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", true, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient == null)
        {
            return super.shouldInterceptRequest(view, url);
        }
        return this.fallbackClient.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
    {
        try
        {
            // As in the String variant, the delegate's response is discarded and the fallback or
            // super decides what is returned.
            this.delegate.shouldInterceptRequest(view, request);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", true, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient != null)
        {
            return this.fallbackClient.shouldInterceptRequest(view, request);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg)
    {
        try
        {
            this.delegate.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
        catch (Throwable e)
        {
            String tag = decodeShifted("", true, new int[]{}).intern();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(tag,
                    decodeXored("", 63196 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(),
                    e, false);
        }
        if (this.fallbackClient == null)
        {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
            return;
        }
        this.fallbackClient.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        try
        {
            this.delegate.onReceivedError(view, errorCode, description, failingUrl);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 42667 - View.combineMeasuredStates(0, 0)).intern(), e, false);
        }
        if (this.fallbackClient == null)
        {
            super.onReceivedError(view, errorCode, description, failingUrl);
            return;
        }
        this.fallbackClient.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend)
    {
        try
        {
            this.delegate.onFormResubmission(view, dontResend, resend);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 39847 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), e, false);
        }
        if (this.fallbackClient == null)
        {
            super.onFormResubmission(view, dontResend, resend);
            return;
        }
        this.fallbackClient.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
    {
        try
        {
            this.delegate.doUpdateVisitedHistory(view, url, isReload);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", false, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient == null)
        {
            super.doUpdateVisitedHistory(view, url, isReload);
            return;
        }
        this.fallbackClient.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        try
        {
            this.delegate.onReceivedSslError(view, handler, error);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", true, new int[]{}).intern(), e, false);
        }
        // With no fallback, the WebViewClient default runs, which cancels the load on an SSL
        // error; a fallback can proceed or cancel through the handler instead.
        if (this.fallbackClient == null)
        {
            super.onReceivedSslError(view, handler, error);
            return;
        }
        this.fallbackClient.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request)
    {
        try
        {
            this.delegate.onReceivedClientCertRequest(view, request);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", true, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient != null)
        {
            this.fallbackClient.onReceivedClientCertRequest(view, request);
            return;
        }
        super.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm)
    {
        try
        {
            this.delegate.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 18517 - KeyEvent.getDeadChar(0, 0)).intern(), e, false);
        }
        if (this.fallbackClient == null)
        {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
            return;
        }
        this.fallbackClient.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event)
    {
        try
        {
            // The delegate's boolean is ignored; whether the key event is consumed comes only from
            // the fallback or super.
            this.delegate.shouldOverrideKeyEvent(view, event);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 3433 - Color.alpha(0)).intern(), e, false);
        }
        if (this.fallbackClient != null)
        {
            return this.fallbackClient.shouldOverrideKeyEvent(view, event);
        }
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event)
    {
        try
        {
            this.delegate.onUnhandledKeyEvent(view, event);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 50261 - KeyEvent.keyCodeFromString("")).intern(), e, false);
        }
        if (this.fallbackClient == null)
        {
            super.onUnhandledKeyEvent(view, event);
            return;
        }
        this.fallbackClient.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale)
    {
        try
        {
            this.delegate.onScaleChanged(view, oldScale, newScale);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 44650 - MotionEvent.axisFromString("")).intern(), e, false);
        }
        // Unlike most callbacks, this one tests for a non-null fallback first, but the outcome is
        // the same: fallback if present, otherwise super.
        if (this.fallbackClient != null)
        {
            this.fallbackClient.onScaleChanged(view, oldScale, newScale);
            return;
        }
        super.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args)
    {
        try
        {
            this.delegate.onReceivedLoginRequest(view, realm, account, args);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", View.MeasureSpec.getMode(0) + 28909).intern(), e, false);
        }
        if (this.fallbackClient != null)
        {
            this.fallbackClient.onReceivedLoginRequest(view, realm, account, args);
            return;
        }
        super.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url)
    {
        try
        {
            this.delegate.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted(null, true, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient != null)
        {
            this.fallbackClient.onPageCommitVisible(view, url);
            return;
        }
        super.onPageCommitVisible(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
    {
        try
        {
            this.delegate.onReceivedError(view, request, error);
        }
        catch (Throwable e)
        {
            String tag = decodeShifted("", true, new int[]{}).intern();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.report(tag,
                    decodeXored("", 42668 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                    e, false);
        }
        if (this.fallbackClient != null)
        {
            this.fallbackClient.onReceivedError(view, request, error);
            return;
        }
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse)
    {
        try
        {
            this.delegate.onReceivedHttpError(view, request, errorResponse);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 57923).intern(), e, false);
        }
        if (this.fallbackClient != null)
        {
            this.fallbackClient.onReceivedHttpError(view, request, errorResponse);
            return;
        }
        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail)
    {
        try
        {
            // The delegate's answer is discarded here as well.
            this.delegate.onRenderProcessGone(view, detail);
        }
        catch (Throwable e)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", (android.os.Process.myPid() >> 22) + 34313).intern(), e, false);
        }
        if (this.fallbackClient != null)
        {
            return this.fallbackClient.onRenderProcessGone(view, detail);
        }
        // With no fallback, the method returns true instead of calling super.
        return true;
    }

    @Override
    public final Object invoke(String method, List<Object> args, ScriptEventSink eventSink)
    {
        // The switch on the name's hash code is followed by equals so that a different name with
        // the same hash cannot match. Index 0 selects the fallback client, index 1 the delegate,
        // and any other name, or a hash hit whose equals fails, returns null.
        int index = -1;
        // method must be non-null, or this hashCode call throws.
        int hashCode = method.hashCode();
        if (hashCode != 368095040) {
            if (hashCode == 381550901
                    && method.equals(decodeXored("", 37950 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                index = 0;
            }
        } else if (method.equals(decodeXored("", Color.green(0) + 64919).intern())) {
            index = 1;
        }
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return getDelegate();
        }
        return getFallbackClient();
    }

    // Decodes a string literal from encodedChars; layout holds offset, length, shift and rotation.
    private static String decodeShifted(String bitMask, boolean reverse, int[] layout)
    {
        try
        {
            // The bitMask string, when present, supplies one byte per character that controls the
            // unpacking step below.
            byte[] bits = bitMask != null ? bitMask.getBytes("") : null;
            String result;
            // index is shared static state, so the whole decode holds the lock to keep concurrent
            // calls from disturbing each other's loop counter.
            synchronized (ShiftDecoderState.lock)
            {
                // layout must have at least four entries: offset and length of the slice in
                // encodedChars, a value subtracted from every char, and a left-rotation count.
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bits != null)
                {
                    char[] unpacked = new char[length];
                    ShiftDecoderState.index = 0;
                    char previous = '\0';
                    while (ShiftDecoderState.index < length)
                    {
                        if (bits[ShiftDecoderState.index] == 1)
                        {
                            // Each output char is twice the input plus the mask bit, minus the
                            // previous output char. For example, inputs 3 and 5 with bits 1 and 0
                            // give 3*2+1-0=7, then 5*2-7=3.
                            unpacked[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) + 1 - previous);
                        }
                        else
                        {
                            unpacked[ShiftDecoderState.index] = (char) ((chars[ShiftDecoderState.index] << 1) - previous);
                        }
                        previous = unpacked[ShiftDecoderState.index];
                        ShiftDecoderState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0)
                {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places. For example, "abcde" with rotation 2 copies
                    // "ab" to the end and "cde" to the front, giving "cdeab"; rotation must not
                    // exceed length.
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after rotation, so the order of these steps matters when both are
                // used.
                if (reverse)
                {
                    char[] reversed = new char[length];
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length)
                    {
                        reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                        ShiftDecoderState.index++;
                    }
                    chars = reversed;
                }
                // Each char is lowered by the shift amount; for example, 'd' (100) with shift 3
                // becomes 'a' (97).
                if (shift > 0)
                {
                    ShiftDecoderState.index = 0;
                    while (ShiftDecoderState.index < length)
                    {
                        chars[ShiftDecoderState.index] = (char) (chars[ShiftDecoderState.index] - layout[2]);
                        ShiftDecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        }
        catch (Throwable thrown)
        {
            // Any failure, such as a bad slice, is rethrown unchanged instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string literal by XOR-ing each char with its position, the seed and xorKey.
    private static String decodeXored(String encoded, int seed)
    {
        // A null input makes the chars.length access below throw.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorDecoderState.lock)
        {
            // The seed is stored in shared state under the lock, so concurrent decodes cannot mix
            // keys.
            XorDecoderState.key = seed;
            char[] decoded = new char[chars.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < chars.length)
            {
                // Each char is XORed with its position times the seed and with xorKey, and then
                // cut to 16 bits. At index 0 the position term is 0, so the first char is XORed
                // with xorKey alone; the seed only affects chars after the first.
                decoded[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.key ^ xorKey);
                XorDecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * The generic cast is erased at runtime, so any Throwable, checked ones included, is rethrown
     * as is without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(e) to satisfy flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
