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

public class DelegatingWebViewClient
        extends WebViewClient implements Invocable, ClientExtension {

    // Source data and key for the obfuscated string literals.
    private static char[] encodedChars = {};
    private static long xorKey = -1277498639170589889L;

    private WebViewClient delegate;

    private WebViewClient fallbackClient;

    public DelegatingWebViewClient(WebViewClient fallbackClient, WebViewClient delegate) {
        super();
        this.fallbackClient = fallbackClient; this.delegate = delegate;
    }

    @Override
    public final WebViewClient getFallbackClient() {
        return this.fallbackClient;
    }

    private Object getDelegate() {
        return this.delegate;
    }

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
    public boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
    {
        return doShouldOverrideUrlLoading(paramWebView, paramString, false);
    }

    private boolean doShouldOverrideUrlLoading(WebView paramWebView, String paramString, boolean paramBoolean)
    {
        try
        {
            if ((this.delegate.shouldOverrideUrlLoading(paramWebView, paramString)) || (paramBoolean))
            {
                if ((this.fallbackClient instanceof DelegatingWebViewClient))
                {
                    ((DelegatingWebViewClient)this.fallbackClient).doShouldOverrideUrlLoading(paramWebView, paramString, true);
                }
                return true;
            }
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 11969 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), localException, false);
        }
        if (isFallbackCustomized())
        {
            try
            {
                return this.fallbackClient.shouldOverrideUrlLoading(paramWebView, paramString);
            }
            catch (Throwable localException2)
            {
                ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                        decodeXored("", View.resolveSize(0, 0) + 2003).intern(), localException2, false);
            }
        }
        return super.shouldOverrideUrlLoading(paramWebView, paramString);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView paramWebView, WebResourceRequest paramWebResourceRequest)
    {
        return doShouldOverrideRequest(paramWebView, paramWebResourceRequest, false);
    }

    private boolean doShouldOverrideRequest(WebView paramWebView, WebResourceRequest paramWebResourceRequest, boolean paramBoolean)
    {
        try
        {
            if ((this.delegate.shouldOverrideUrlLoading(paramWebView, paramWebResourceRequest)) || (paramBoolean))
            {
                if ((this.fallbackClient instanceof DelegatingWebViewClient))
                {
                    ((DelegatingWebViewClient)this.fallbackClient).doShouldOverrideRequest(paramWebView, paramWebResourceRequest, true);
                }
                return true;
            }
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", false, new int[]{}).intern(), localException, false);
        }
        if (this.fallbackClient != null)
        {
            try
            {
                return this.fallbackClient.shouldOverrideUrlLoading(paramWebView, paramWebResourceRequest);
            }
            catch (Throwable localException2)
            {
                ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                        decodeXored("", View.MeasureSpec.getSize(0) + 2699).intern(), localException2, false);
            }
        }
        return super.shouldOverrideUrlLoading(paramWebView, paramWebResourceRequest);
    }

    @Override
    public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
    {
        try
        {
            this.delegate.onPageStarted(paramWebView, paramString, paramBitmap);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted(null, true, new int[]{}).intern(), localException, false);
        }
        if (this.fallbackClient == null)
        {
            super.onPageStarted(paramWebView, paramString, paramBitmap);
            return;
        }
        this.fallbackClient.onPageStarted(paramWebView, paramString, paramBitmap);
    }

    @Override
    public void onPageFinished(WebView paramWebView, String paramString)
    {
        try
        {
            this.delegate.onPageFinished(paramWebView, paramString);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 35327 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), localException, false);
        }
        if (this.fallbackClient == null)
        {
            super.onPageFinished(paramWebView, paramString);
            return;
        }
        this.fallbackClient.onPageFinished(paramWebView, paramString);
    }

    @Override
    public void onLoadResource(WebView paramWebView, String paramString)
    {
        try
        {
            this.delegate.onLoadResource(paramWebView, paramString);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted(null, true, new int[]{}).intern(), localException, false);
        }
        if (this.fallbackClient == null)
        {
            super.onLoadResource(paramWebView, paramString);
            return;
        }
        this.fallbackClient.onLoadResource(paramWebView, paramString);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView paramWebView, String paramString)
    {
        try
        {
            this.delegate.shouldInterceptRequest(paramWebView, paramString);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", true, new int[]{}).intern(), localException, false);
        }
        if (this.fallbackClient == null)
        {
            return super.shouldInterceptRequest(paramWebView, paramString);
        }
        return this.fallbackClient.shouldInterceptRequest(paramWebView, paramString);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView paramWebView, WebResourceRequest paramWebResourceRequest)
    {
        try
        {
            this.delegate.shouldInterceptRequest(paramWebView, paramWebResourceRequest);
        } catch (Throwable localException) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", true, new int[]{}).intern(), localException, false);
        }
        if (this.fallbackClient != null)
        {
            return this.fallbackClient.shouldInterceptRequest(paramWebView, paramWebResourceRequest);
        }
        return super.shouldInterceptRequest(paramWebView, paramWebResourceRequest);
    }

    @Override
    public void onTooManyRedirects(WebView paramWebView, Message paramMessage1, Message paramMessage2)
    {
        try
        {
            this.delegate.onTooManyRedirects(paramWebView, paramMessage1, paramMessage2);
        }
        catch (Throwable localException)
        {
            String tag = decodeShifted("", true, new int[]{}).intern();
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(tag,
                    decodeXored("", 63196 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern(),
                    localException, false);
        }
        if (this.fallbackClient == null)
        {
            super.onTooManyRedirects(paramWebView, paramMessage1, paramMessage2);
            return;
        }
        this.fallbackClient.onTooManyRedirects(paramWebView, paramMessage1, paramMessage2);
    }

    @Override
    public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
    {
        try
        {
            this.delegate.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 42667 - View.combineMeasuredStates(0, 0)).intern(), localException, false);
        }
        if (this.fallbackClient == null)
        {
            super.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
            return;
        }
        this.fallbackClient.onReceivedError(paramWebView, paramInt, paramString1, paramString2);
    }

    @Override
    public void onFormResubmission(WebView paramWebView, Message paramMessage1, Message paramMessage2)
    {
        try
        {
            this.delegate.onFormResubmission(paramWebView, paramMessage1, paramMessage2);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 39847 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), localException, false);
        }
        if (this.fallbackClient == null)
        {
            super.onFormResubmission(paramWebView, paramMessage1, paramMessage2);
            return;
        }
        this.fallbackClient.onFormResubmission(paramWebView, paramMessage1, paramMessage2);
    }

    @Override
    public void doUpdateVisitedHistory(WebView paramWebView, String paramString, boolean paramBoolean)
    {
        try
        {
            this.delegate.doUpdateVisitedHistory(paramWebView, paramString, paramBoolean);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", false, new int[]{}).intern(), localException, false);
        }
        if (this.fallbackClient == null)
        {
            super.doUpdateVisitedHistory(paramWebView, paramString, paramBoolean);
            return;
        }
        this.fallbackClient.doUpdateVisitedHistory(paramWebView, paramString, paramBoolean);
    }

    @Override
    public void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
    {
        try
        {
            this.delegate.onReceivedSslError(paramWebView, paramSslErrorHandler, paramSslError);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", true, new int[]{}).intern(), localException, false);
        }
        if (this.fallbackClient == null)
        {
            super.onReceivedSslError(paramWebView, paramSslErrorHandler, paramSslError);
            return;
        }
        this.fallbackClient.onReceivedSslError(paramWebView, paramSslErrorHandler, paramSslError);
    }

    @Override
    public void onReceivedClientCertRequest(WebView paramWebView, ClientCertRequest paramClientCertRequest)
    {
        try
        {
            this.delegate.onReceivedClientCertRequest(paramWebView, paramClientCertRequest);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", true, new int[]{}).intern(), localException, false);
        }
        if (this.fallbackClient != null)
        {
            this.fallbackClient.onReceivedClientCertRequest(paramWebView, paramClientCertRequest);
            return;
        }
        super.onReceivedClientCertRequest(paramWebView, paramClientCertRequest);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView paramWebView, HttpAuthHandler paramHttpAuthHandler, String paramString1, String paramString2)
    {
        try
        {
            this.delegate.onReceivedHttpAuthRequest(paramWebView, paramHttpAuthHandler, paramString1, paramString2);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 18517 - KeyEvent.getDeadChar(0, 0)).intern(), localException, false);
        }
        if (this.fallbackClient == null)
        {
            super.onReceivedHttpAuthRequest(paramWebView, paramHttpAuthHandler, paramString1, paramString2);
            return;
        }
        this.fallbackClient.onReceivedHttpAuthRequest(paramWebView, paramHttpAuthHandler, paramString1, paramString2);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView paramWebView, KeyEvent paramKeyEvent)
    {
        try
        {
            this.delegate.shouldOverrideKeyEvent(paramWebView, paramKeyEvent);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 3433 - Color.alpha(0)).intern(), localException, false);
        }
        if (this.fallbackClient != null)
        {
            return this.fallbackClient.shouldOverrideKeyEvent(paramWebView, paramKeyEvent);
        }
        return super.shouldOverrideKeyEvent(paramWebView, paramKeyEvent);
    }

    @Override
    public void onUnhandledKeyEvent(WebView paramWebView, KeyEvent paramKeyEvent)
    {
        try
        {
            this.delegate.onUnhandledKeyEvent(paramWebView, paramKeyEvent);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 50261 - KeyEvent.keyCodeFromString("")).intern(), localException, false);
        }
        if (this.fallbackClient == null)
        {
            super.onUnhandledKeyEvent(paramWebView, paramKeyEvent);
            return;
        }
        this.fallbackClient.onUnhandledKeyEvent(paramWebView, paramKeyEvent);
    }

    @Override
    public void onScaleChanged(WebView paramWebView, float paramFloat1, float paramFloat2)
    {
        try
        {
            this.delegate.onScaleChanged(paramWebView, paramFloat1, paramFloat2);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", 44650 - MotionEvent.axisFromString("")).intern(), localException, false);
        }
        if (this.fallbackClient != null)
        {
            this.fallbackClient.onScaleChanged(paramWebView, paramFloat1, paramFloat2);
            return;
        }
        super.onScaleChanged(paramWebView, paramFloat1, paramFloat2);
    }

    @Override
    public void onReceivedLoginRequest(WebView paramWebView, String paramString1, String paramString2, String paramString3)
    {
        try
        {
            this.delegate.onReceivedLoginRequest(paramWebView, paramString1, paramString2, paramString3);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", View.MeasureSpec.getMode(0) + 28909).intern(), localException, false);
        }
        if (this.fallbackClient != null)
        {
            this.fallbackClient.onReceivedLoginRequest(paramWebView, paramString1, paramString2, paramString3);
            return;
        }
        super.onReceivedLoginRequest(paramWebView, paramString1, paramString2, paramString3);
    }

    @Override
    public void onPageCommitVisible(WebView paramWebView, String paramString)
    {
        try
        {
            this.delegate.onPageCommitVisible(paramWebView, paramString);
        } catch (Throwable localException) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted(null, true, new int[]{}).intern(), localException, false);
        }
        if (this.fallbackClient != null)
        {
            this.fallbackClient.onPageCommitVisible(paramWebView, paramString);
            return;
        }
        super.onPageCommitVisible(paramWebView, paramString);
    }

    @Override
    public void onReceivedError(WebView paramWebView, WebResourceRequest paramWebResourceRequest, WebResourceError paramWebResourceError)
    {
        try
        {
            this.delegate.onReceivedError(paramWebView, paramWebResourceRequest, paramWebResourceError);
        }
        catch (Throwable localException)
        {
            String tag = decodeShifted("", true, new int[]{}).intern();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.report(tag,
                    decodeXored("", 42668 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(),
                    localException, false);
        }
        if (this.fallbackClient != null)
        {
            this.fallbackClient.onReceivedError(paramWebView, paramWebResourceRequest, paramWebResourceError);
            return;
        }
        super.onReceivedError(paramWebView, paramWebResourceRequest, paramWebResourceError);
    }

    @Override
    public void onReceivedHttpError(WebView paramWebView, WebResourceRequest paramWebResourceRequest, WebResourceResponse paramWebResourceResponse)
    {
        try
        {
            this.delegate.onReceivedHttpError(paramWebView, paramWebResourceRequest, paramWebResourceResponse);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 57923).intern(), localException, false);
        }
        if (this.fallbackClient != null)
        {
            this.fallbackClient.onReceivedHttpError(paramWebView, paramWebResourceRequest, paramWebResourceResponse);
            return;
        }
        super.onReceivedHttpError(paramWebView, paramWebResourceRequest, paramWebResourceResponse);
    }

    @Override
    public boolean onRenderProcessGone(WebView paramWebView, RenderProcessGoneDetail paramRenderProcessGoneDetail)
    {
        try
        {
            this.delegate.onRenderProcessGone(paramWebView, paramRenderProcessGoneDetail);
        }
        catch (Throwable localException)
        {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXored("", (android.os.Process.myPid() >> 22) + 34313).intern(), localException, false);
        }
        if (this.fallbackClient != null)
        {
            return this.fallbackClient.onRenderProcessGone(paramWebView, paramRenderProcessGoneDetail);
        }
        return true;
    }

    @Override
    public final Object invoke(String method, List<Object> paramList, CallArgs paramCallArgs)
    {
        int index = -1;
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
            byte[] bits = bitMask != null ? bitMask.getBytes("") : null;
            String result;
            synchronized (ShiftDecoderState.lock)
            {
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
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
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
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string literal by XOR-ing each char with its position, the seed and xorKey.
    private static String decodeXored(String encoded, int seed)
    {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorDecoderState.lock)
        {
            XorDecoderState.key = seed;
            char[] decoded = new char[chars.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < chars.length)
            {
                decoded[XorDecoderState.index] = (char) (int) (chars[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.key ^ xorKey);
                XorDecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
