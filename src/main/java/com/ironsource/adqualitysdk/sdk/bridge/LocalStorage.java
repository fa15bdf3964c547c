/*
 * Wraps SecurePreferences with asynchronous variants and timestamped writes. Asynchronous reads
 * and writes run on one lazily started background HandlerThread shared by every instance. Results
 * and completion callbacks then go to the main thread through Threads.runOnMainThread.
 * putWithTimestamp stores the value, then the current time under a companion key made by appending
 * a decoded suffix to the original key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.ViewConfiguration;

import java.util.HashMap;

public class LocalStorage {

    /**
     * Every read and write delegates to this store, built from the context, prefix and suffix.
     */
    private SecurePreferences storage;

    /**
     * These select which input decode reads: bytes when decodeFromBytes is set, otherwise chars
     * when decodeFromChars is set, otherwise the code array; each looked-up table entry is reduced
     * by decodeBase.
     */
    private static boolean decodeFromBytes = true;
    private static boolean decodeFromChars = true;
    private static char[] decodeTable = {};
    private static int decodeBase = 100;


    private static Handler handler;

    /**
     * Synchronized lazy creation, so every caller shares one background thread.
     */
    synchronized static public Handler getHandler() {
        if (handler == null) {
            // getEdgeSlop() >> 16 is 0 for any slop below 65536, so the offset is 127.
            HandlerThread handlerThread = new HandlerThread(decode((ViewConfiguration.getEdgeSlop() >> 16) + 127, null, null,
                    "").intern());
            // The thread is started before its looper is taken, because HandlerThread.getLooper
            // returns null for a thread that is not alive.
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }

    public LocalStorage(Context context, String prefix, String uniqueSuffix) {
        storage = new SecurePreferences(context, prefix, uniqueSuffix);
    }

    public final int getInt(String key) {
        return this.storage.getInt(key);
    }

    public final HashMap<String, String> getMap(String key, int ds) {
        return this.storage.getDecryptedMap(key, ds);
    }

    public final String getString(String key) {
        return this.storage.getString(key);
    }

    /**
     * The read runs on the background thread; the callback gets the value on the main thread
     * through ReadAsyncTask and ReadCallbackTask.
     */
    public final void getStringAsync(String key, ResultCallback callback) {
        getHandler().post(new ReadAsyncTask(this, key, callback));
    }

    public final void remove(String key) {
        this.storage.remove(key);
    }

    public final void put(String key, String value) {
        this.storage.putString(key, value);
    }

    /**
     * Writes on the background thread, then notifies the callback, if any, on the main thread; the
     * single handler thread runs these writes in the order they were posted.
     */
    public final void putAsync(final String key, final String value, final SessionListener callback) {
        getHandler().post(new SafeRunnable() {
            @Override
            public void execute() {
                LocalStorage.this.put(key, value);
                LocalStorage.this.notifyCallback(callback);
            }
        });
    }

    /**
     * The value is written first, then the time from SdkUtils.currentTimeMillis as a decimal
     * string, as two separate puts.
     */
    public final void putWithTimestamp(String key, String value) {
        this.put(key, value);
        this.put(keyWithSuffix(key), Long.toString(SdkUtils.currentTimeMillis()));
    }

    public final void putWithTimestampAsync(final String key, final String value, final SessionListener callback) {
        getHandler().post(new SafeRunnable() {
            @Override
            public void execute() {
                LocalStorage.this.putWithTimestamp(key, value);
                LocalStorage.this.notifyCallback(callback);
            }
        });
    }

    /**
     * Derives the companion key for the timestamp by decoding and interning the suffix on every
     * call.
     */
    private static String keyWithSuffix(final String key) {
        return new StringBuilder().append(key)
                .append(decode((android.os.Process.myPid() >> 22) + 127, null, null,
                        "").intern()).toString();
    }

    /**
     * A null callback is skipped; otherwise onFinished runs on the main thread through NotifyTask.
     */
    private void notifyCallback(SessionListener sessionListener) {
        if (sessionListener != null) {
            Threads.runOnMainThread(new NotifyTask(sessionListener));
        }
    }

    // Decodes an obfuscated literal by reversed table lookup from bytes, chars or codes
    private static String decode(int offset, String text, int[] codes, String bytesText) {
        try {
            byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            // The index and length counters are shared statics, so each branch runs entirely under
            // their lock.
            synchronized (SharedCounters.lock) {
                char[] table = decodeTable;
                int base = decodeBase;
                // With decodeFromBytes set, this branch always returns; the chars and codes
                // branches run only if the flags are changed.
                if (decodeFromBytes) {
                    char[] output = new char[SharedCounters.length = bytes.length];
                    SharedCounters.index = 0;
                    while (SharedCounters.index < SharedCounters.length) {
                        // Walks the input from its end, so the output is reversed: output[i] =
                        // table[input[len-1-i] + offset] - base; with three inputs, output[0]
                        // comes from the last one.
                        output[SharedCounters.index] = (char) (table[bytes[SharedCounters.length - 1 - SharedCounters.index] + offset] - base);
                        SharedCounters.index++;
                    }
                    return new String(output);
                }
                if (decodeFromChars) {
                    char[] output = new char[SharedCounters.length = chars.length];
                    SharedCounters.index = 0;
                    while (SharedCounters.index < SharedCounters.length) {
                        // Unlike the byte branch, the chars and codes branches subtract the offset
                        // before the table lookup.
                        output[SharedCounters.index] = (char) (table[chars[SharedCounters.length - 1 - SharedCounters.index] - offset] - base);
                        SharedCounters.index++;
                    }
                    return new String(output);
                }
                char[] output = new char[SharedCounters.length = codes.length];
                SharedCounters.index = 0;
                while (SharedCounters.index < SharedCounters.length) {
                    output[SharedCounters.index] = (char) (table[codes[SharedCounters.length - 1 - SharedCounters.index] - offset] - base);
                    SharedCounters.index++;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw statement is never reached; checked
            // failures leave unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked throwable escapes without being
        // declared.
        throw (T) thrown;
    }

    /**
     * Receives the value of an asynchronous read on the main thread.
     */
    public interface ResultCallback {
        void onResult(String value);

    }

    /**
     * Told on the main thread when an asynchronous write has finished.
     */
    public interface SessionListener {
        void onFinished();
    }
}
