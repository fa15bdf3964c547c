/*
 * Fetches ad responses for a placement and returns whatever response is already cached for that
 * request's key, while a fresh fetch runs in the background and reports to the callback. requestAd
 * validates the request and then dispatches it at once if SdkCore is ready. Otherwise it queues a
 * task that the SdkCore listener registered in the constructor runs later. dispatch builds the URL
 * and hands it to LoadTask through SdkUtils.executeTask, and LoadTask writes successful bodies
 * back into responseCache. All string constants come from decrypt, which reads the static decoder
 * state that initDecoder sets.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class AdLoader {

    /**
     * These four fields are decoder state read by decrypt under ArrayManipulator.lock; initDecoder
     * must assign them before any decrypt call.
     */
    private static boolean isEnabled;
    private static boolean reverseProcessing;
    private static int matrixOffset;
    private static char[] dataMatrix;
    /**
     * LoadTask.parseResponse passes this as the key argument of SdkUtils.decryptString, so it must
     * be set before any fetch completes.
     */
    static String sessionKey;
    /**
     * requestAd reads from this cache and LoadTask writes to it, keyed by AdFetchRequest.getKey().
     */
    LocalStorage responseCache;
    /**
     * Only its connectivity gate is used; LoadTask and RetryCallback reach it through this field.
     */
    EventReporter listener;
    private String unitId;
    /**
     * This list is guarded by this object's monitor, both in requestAd and in the SdkCore
     * listener's drain.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();

    static {
        // This must run first, because the sessionKey line below calls decrypt, which depends on
        // the state initDecoder sets.
        initDecoder();
        float length = PointF.length(0.0F, 0.0F);
        // A zero vector has length zero, so the signum-style ternary yields 0 and the key argument
        // is a fixed value.
        sessionKey = decrypt(127 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), null, null, "").intern();
    }

    public AdLoader(Context context, EventReporter listener, String unitId) {
        // Both key expressions add a zero term (empty-text offset 0, measure-spec mode of 0), so
        // each decrypt key is constant.
        this.responseCache = new LocalStorage(context, decrypt(127 - TextUtils.getOffsetAfter("", 0), null, null, "").intern(), decrypt(127 + View.MeasureSpec.getMode(0), null, null, "").intern());
        this.listener = listener;
        this.unitId = unitId;

        final AdLoader loader = this;
        SdkCore.getInstance().addListener(new Listener() {
            @Override
            public final void onEvent() {
                // The listener copies and clears the queue under the lock, then runs the tasks
                // outside it. A task that calls requestAd again while the core is still not ready
                // appends to the real list and cannot disturb this iteration. Such a task waits
                // for the next event.
                List<Runnable> shallowCopy;
                synchronized (loader) {
                    shallowCopy = new ArrayList<>(loader.pendingTasks);
                    loader.pendingTasks.clear();
                }

                for (Runnable task :
                        shallowCopy) {
                    task.run();
                }
            }
        });
    }

    private synchronized String getUnitId() {
        return this.unitId;
    }

    public String load(String placement, String customUserId, LoadCallback callback) {
        return requestAd(new AdFetchRequest.Basic(placement, customUserId), callback);
    }

    /**
     * This returns null when the placement or ad type is null or empty. Otherwise it returns the
     * value cached by an earlier fetch, possibly null, and the fresh body arrives later through
     * the callback. dispatch runs outside the lock so that the network hand-off never holds this
     * monitor.
     */
    public String requestAd(AdFetchRequest request, final LoadCallback callback) {
        if (TextUtils.isEmpty(request.getPlacement()) || TextUtils.isEmpty(request.getAdType())) {
            return null;
        }
        final String key = request.getKey();
        boolean isAvailable = false;
        synchronized (this) {
            if (SdkCore.getInstance().isReady()) {
                isAvailable = true;
            } else {
                final AdLoader loader = this;
                pendingTasks.add(new SafeRunnable() {
                    @Override
                    public final void execute() {
                        loader.dispatch(request, callback);
                    }
                });
            }
        }
        if (isAvailable) {
            dispatch(request, callback);
        }
        return responseCache.getString(key);
    }

    /**
     * A task starts only when SdkCore is both connected and initialized. If it is disconnected,
     * isReady becomes true, the inner block is skipped and nothing is sent. If it is connected,
     * isReady takes the value of isInitialized.
     */
    final void dispatch(AdFetchRequest request, LoadCallback callback) {
        String bodyJson = request.getBody();
        // The URL is the unit id, a decoded separator and the request body JSON joined in that
        // order.
        String url = getUnitId() + decrypt(127 - View.MeasureSpec.getSize(0), null, null, "").intern() + bodyJson;
        String key = request.getKey();

        boolean isReady = !SdkCore.getInstance().isConnected();
        if (!isReady) {
            isReady = SdkCore.getInstance().isInitialized();


            if (isReady) {
                // These arguments go in the order LoadTask.doInBackground expects: url, request,
                // key, callback.
                SdkUtils.executeTask(new LoadTask(this), url, request, key, callback);
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(int key, String alias, final int[] hashes, String pastExpr) {
        // initDecoder sets reverseProcessing, so the first branch runs: each char is matrix[byte +
        // key] - base, with the input read from its last byte backward.
        try {
            byte[] out = pastExpr != null ? pastExpr.getBytes("") : null;
            char[] string = alias != null ? alias.toCharArray() : null;
            // The loop counters live in static ArrayManipulator fields, so the lock keeps
            // concurrent decodes from corrupting each other's index.
            synchronized (ArrayManipulator.lock) {
                final char[] matrix = dataMatrix;
                final int base = matrixOffset;

                if (reverseProcessing) {
                    char[] result = new char[ArrayManipulator.count = out.length];
                    ArrayManipulator.index = 0;
                    while (ArrayManipulator.index < ArrayManipulator.count) {
                        result[ArrayManipulator.index] = (char) (matrix[out[ArrayManipulator.count - 1 - ArrayManipulator.index] + key] - base);
                        ArrayManipulator.index++;
                    }
                    return new String(result);
                }

                if (isEnabled) {
                    char[] result = new char[ArrayManipulator.count = string.length];
                    ArrayManipulator.index = 0;
                    while (ArrayManipulator.index < ArrayManipulator.count) {
                        result[ArrayManipulator.index] = (char) (matrix[string[ArrayManipulator.count - 1 - ArrayManipulator.index] - key] - base);
                        ArrayManipulator.index++;
                    }
                    return new String(result);
                }

                char[] result = new char[ArrayManipulator.count = hashes.length];
                ArrayManipulator.index = 0;
                while (ArrayManipulator.index < ArrayManipulator.count) {
                    result[ArrayManipulator.index] = (char) (matrix[hashes[ArrayManipulator.count - 1 - ArrayManipulator.index] - key] - base);
                    ArrayManipulator.index++;
                }
                return new String(result);
            }
        } catch (Throwable t) {
            // This rethrows any failure, checked or not, as is, without wrapping it.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) t;
    }

    static void initDecoder() {
        isEnabled = true;
        reverseProcessing = true;
        matrixOffset = 195;
        dataMatrix = new char[]{};
    }
}
