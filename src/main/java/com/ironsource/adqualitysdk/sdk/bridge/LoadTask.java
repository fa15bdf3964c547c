/*
 * Performs one ad fetch on a background thread for AdLoader. fetchAd requests the URL, unwraps the
 * body with parseResponse, caches it under the key and hands a ResultTask to
 * Threads.runOnMainThread. When the connectivity gate reports no network before the request, after
 * a failed status or after an exception, it registers a RetryCallback that dispatches again later.
 * A 403 or 404 response on a URL containing a decoded marker marks the request retried and sends
 * it back through requestAd. Failures go to ErrorReporter and are not thrown; decoded constants
 * share static state on ShuffleUtils and CipherState, guarded by their locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

final class LoadTask extends AsyncTask<Object, Object, Object> {
    private static long cipherKey = -2648442345803510149L;
    /**
     * decryptBlocks clones this table on each call, so the prepareKeys changes made during one
     * decode never reach the shared copy.
     */
    private static int[] keyTable = {};
    final AdLoader adLoader;

    LoadTask(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        try {
            // These casts depend on the argument order of AdLoader.dispatch; a mismatch throws
            // ClassCastException, which the catch below reports.
            fetchAd((String) objects[0], (AdFetchRequest) objects[1], (String) objects[2], (LoadCallback) objects[3]);
        } catch (final Exception e) {
            String className = decryptString("", (android.os.Process.myPid() >> 22) + 1).intern();
            String methodName = decryptBlocks(new int[]{}, 34 + android.os.Process.getGidForName("")).intern();
            // The error is reported and the task returns null, because its result is never read.
            ErrorReporter.report(className, methodName, e, false);
        }
        return null;
    }

    private void fetchAd(String url, AdFetchRequest request, String key, LoadCallback callback) {

        // When offline, no request is made; the retry is parked on the gate instead.
        if (!adLoader.listener.getConnectivityGate().isAvailable()) {
            waitForConnection(request, callback);
            return;
        }

        HttpResponse response;
        try {
            response = HttpClient.get(url);

            // For a null or non-200 response, an offline gate leads to a retry. If online, only a
            // 403 or 404 can trigger re-entry, and every other status ends silently with no
            // callback.
            if (response == null || response.getStatus().getCode() != 200) {
                if (!adLoader.listener.getConnectivityGate().isAvailable()) {
                    waitForConnection(request, callback);
                    return;
                }

                if (response != null && (response.getStatus().getCode() == 403
                        || response.getStatus().getCode() == 404)) {
                    if (url.contains(decryptBlocks(new int[]{}, 4 + View.combineMeasuredStates(0, 0)).intern())) {
                        // The request is marked before requestAd is called again, because
                        // requestAd rebuilds the URL from the request; its returned cached value
                        // is ignored here.
                        request.markRetried();
                        adLoader.requestAd(request, callback);
                    }
                }

                return;
            }

            // A body that is not valid JSON makes parseResponse throw JSONException, which lands
            // in the catch block below.
            String bodyResultJson = parseResponse(HttpClient.extractBody(response));
            float length = PointF.length(0.0F, 0.0F);
            // If the decoded charset cannot encode the body, the URL is reported and the body is
            // neither cached nor delivered. An empty body is also dropped, without a report.
            if (!Charset.forName(decryptBlocks(new int[]{}, 8 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern()).newEncoder().canEncode(bodyResultJson)) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                String bodyResultJsonDecrypt = decryptString("", -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
                String bodyResultJsonDecrypt1 = decryptString("", 1 - View.MeasureSpec.getSize(0)).intern();
                String bodyResultJsonDecrypt2 = decryptBlocks(new int[]{}, 23 - Color.argb(0, 0, 0, 0)).intern();
                ErrorReporter.report(bodyResultJsonDecrypt,
                        bodyResultJsonDecrypt1 + url + bodyResultJsonDecrypt2,
                        null, false);
                return;
            } else if (TextUtils.isEmpty(bodyResultJson)) {
                return;
            }
            // The cache is written before the callback is posted, so a requestAd made from inside
            // onLoaded already returns this body.
            adLoader.responseCache.putWithTimestamp(key, bodyResultJson);
            Threads.runOnMainThread(new ResultTask(callback, key, bodyResultJson));
        } catch (Exception e) {
            // In the exception path, an offline gate means a retry rather than an error report.
            if (!adLoader.listener.getConnectivityGate().isAvailable()) {
                waitForConnection(request, callback);
                return;
            }

            String bodyResultJsonDecrypt = decryptString("", 1 + KeyEvent.normalizeMetaState(0)).intern();
            String bodyResultJsonDecrypt1 = decryptString("", -Color.argb(0, 0, 0, 0) + 1).intern();

            ErrorReporter.report(bodyResultJsonDecrypt,
                    bodyResultJsonDecrypt1 + url,
                    e, false);
        }
    }

    /**
     * optString returns an empty string for absent keys, so a response without the first field is
     * returned raw. When that field is present, two more fields are read and the result of
     * SdkUtils.decryptString with AdLoader.sessionKey is returned instead.
     */
    private static String parseResponse(String bodyResult) throws JSONException {
        JSONObject responseJson = new JSONObject(bodyResult);

        String adId = responseJson.optString(decryptString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1).intern());
        if (!TextUtils.isEmpty(adId)) {
            String ciphertext = responseJson.optString(decryptString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 1).intern());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String salt = responseJson.optString(decryptString("", (zoomControlsTimeout < 0) ? -1 : ((zoomControlsTimeout == 0) ? 0 : 1)).intern());
            return SdkUtils.decryptString(adId, AdLoader.sessionKey, ciphertext, salt);
        }
        return bodyResult;
    }


    /**
     * Each call registers a new RetryCallback, which unregisters itself when it runs.
     */
    private void waitForConnection(AdFetchRequest request, LoadCallback callback) {
        adLoader.listener.getConnectivityGate().whenAvailable(new RetryCallback(this, request, callback));
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String str, final int key) {
        char[] string;
        string = str != null ? str.toCharArray() : null;
        synchronized (ShuffleUtils.lock) {
            string = ShuffleUtils.shuffleChars(LoadTask.cipherKey, string, key);
            // The first four chars act as a header: from index 4 on, each char is XORed with
            // header char index % 4 and with (index - 4) * cipherKey, truncated to a char. At
            // index 5, for example, it uses string[1] and 1 * cipherKey. The header is then cut
            // from the result.
            for (ShuffleUtils.primaryCount = 4; ShuffleUtils.primaryCount < string.length; ShuffleUtils.primaryCount++) {
                ShuffleUtils.secondaryCount = ShuffleUtils.primaryCount - 4;
                string[ShuffleUtils.primaryCount] = (char) (string[ShuffleUtils.primaryCount] ^ string[ShuffleUtils.primaryCount % 4] ^
                        ShuffleUtils.secondaryCount * LoadTask.cipherKey);
            }
            return new String(string, 4, string.length - 4);
        }
    }

    // Decodes an obfuscated string constant with a 16-round block cipher.
    private static String decryptBlocks(final int[] iArr, final int n) {
        synchronized (CipherState.lock) {
            char[] array = new char[4];
            // Each pair of ints is one block of two 32-bit halves, so iArr must have even length;
            // block k, at index 2k, fills chars 4k to 4k+3 of the output.
            final char[] array2 = new char[iArr.length << 1];
            final int[] array3 = LoadTask.keyTable.clone();
            for (CipherState.index = 0; CipherState.index < iArr.length; CipherState.index += 2) {
                array[0] = (char) (iArr[CipherState.index] >> 16);
                array[1] = (char) iArr[CipherState.index];
                array[2] = (char) (iArr[CipherState.index + 1] >> 16);
                array[3] = (char) iArr[CipherState.index + 1];
                CipherState.left = (array[0] << 16) + array[1];
                CipherState.right = (array[2] << 16) + array[3];
                CipherState.prepareKeys(array3);
                // Each of the 16 rounds XORs left with a round key and right with feistel(left),
                // then swaps the halves through three XORs.
                for (int i = 0; i < 16; ++i) {
                    CipherState.left ^= array3[i];
                    CipherState.right ^= CipherState.feistel(CipherState.left);
                    CipherState.right ^= CipherState.left;
                    CipherState.left ^= CipherState.right;
                    CipherState.right ^= CipherState.left;
                }
                // This undoes the last round's swap, and then key table entries 16 and 17 are
                // mixed into the halves.
                CipherState.left ^= CipherState.right;
                CipherState.right ^= CipherState.left;
                CipherState.left ^= CipherState.right;
                CipherState.right ^= array3[16];
                CipherState.left ^= array3[17];
                array[0] = (char) (CipherState.left >>> 16);
                array[1] = (char) CipherState.left;
                array[2] = (char) (CipherState.right >>> 16);
                array[3] = (char) CipherState.right;
                CipherState.prepareKeys(array3);
                array2[CipherState.index << 1] = array[0];
                array2[(CipherState.index << 1) + 1] = array[1];
                array2[(CipherState.index << 1) + 2] = array[2];
                array2[(CipherState.index << 1) + 3] = array[3];
            }
            // Only the first n chars are returned, so n must not exceed twice the length of iArr.
            return new String(array2, 0, n);
        }
    }
}
