/*
 * Carries one event through a background send. doInBackground unpacks the listener and supplier
 * and calls process, which checks the reporter's ConnectivityGate. When the gate is unavailable,
 * process registers a CallbackRelay that later calls EventReporter.submit again, which starts a
 * fresh task. When it is available, process calls the supplier, logs the body and posts
 * SuccessNotifier or FailureLogger to the main thread. An exception from the supplier is reported
 * straight to the listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class SendTask extends AsyncTask<Object, Object, Object> {
    private static long mask = 7186674854410713426L;
    private static char salt;
    private static int counter = 1;
    private static int index = 0;
private static int step;

    /**
     * Read by CallbackRelay to reach the gate and submit.
     */
    final EventReporter reporter;

    /**
     * コンストラクタ
     *
     * @param reporter EventReporter
     */
    SendTask(EventReporter reporter) {
        super();
        this.reporter = reporter;
    }

    /**
     * バックグラウンドでの処理実行
     *
     * @param args 可変長引数 (ReportListenerとResultSupplier)
     * @return null
     */
    @Override
    protected final Object doInBackground(Object... args) {
        int i = (counter + 9) % 128;
index = i;
        int i2 = i % 2;
        // The casts rely on the argument order set by EventReporter.submit; fewer than two
        // arguments, or arguments of other types, would throw here.
        process((ReportListener) args[0], (EventReporter.ResultSupplier) args[1]);
        int i3 = (index + 87) % 128;
        counter = i3;
        if (i3 % 2 != 0) {
            return null;
        }
        ((SendTask) null).hashCode();
        return null;
    }

    /**
     * イベント送信処理（ストアの準備前はコールバック登録のみ）
     *
     * @param listener 送信リスナー
     * @param supplier レスポンス提供者
     */
    private void process(ReportListener listener, EventReporter.ResultSupplier supplier) {
        int i = (index + 61) % 128;
counter = i;
int i2 = i % 2;
// An unavailable gate yields 'J', which differs from 21, so the send is parked and the method
// returns; an available gate yields 21 and the send runs now.
if ((!this.reporter.connectivityGate.isAvailable() ? 'J' : (char) 21) != 21) {
    int i3 = (counter + 123) % 128;
    index = i3;
    int i4 = i3 % 2;
    scheduleCallback(listener, supplier);
    int i5 = (index + 61) % 128;
    counter = i5;
    int i6 = i5 % 2;
    return;
        }
        try {
            // provide runs on this background thread and performs the HTTP request itself.
            HttpResponse response = supplier.provide();
            if (response != null) {
                String responseBody = HttpClient.extractBody(response);
                LeveledLog.info(EventReporter.logTag, decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", "", Color.red(0), "").intern() + responseBody);
                Threads.postToMainThread(new SuccessNotifier(listener, response));
            } else {
                // A null response is handed to FailureLogger, which reports status -1.
                Threads.postToMainThread(new FailureLogger(response, listener));
            }
        } catch (Exception e) {
                    // Unlike the other outcomes, this calls the listener directly on the
                    // background thread with a null response; a null exception message is appended
                    // as the text "null".
                    listener.onFailure(null, decodeString((char) (53127 - KeyEvent.keyCodeFromString("")), "", "", TextUtils.lastIndexOf("", '0', 0) + 1, "").intern() + e.getLocalizedMessage());
        }
    }

    /**
     * ストアの準備完了後に送信を再実行するコールバックを登録
     *
     * @param listener 送信リスナー
     * @param supplier レスポンス提供者
     */
    private void scheduleCallback(ReportListener listener, EventReporter.ResultSupplier supplier) {
        // The relay removes itself from the gate before calling submit again, so a reporter closed
        // in the meantime logs the error instead of sending.
        this.reporter.connectivityGate.whenAvailable(new CallbackRelay(this, listener, supplier));
int i = (index + 43) % 128;
counter = i;
if (i % 2 == 0) {
    ((SendTask) null).hashCode();
}
    }

    /*
     * 難読化された文字列を復号する
     */
    private static String decodeString(char c, String str, String str2, int i, String str3) {
        char[] cArr3;
        char[] cArr4;
        char[] cArr5;
        if (str3 != null) {
            cArr5 = str3.toCharArray();
        } else {
            cArr5 = null;
        }
        if (str2 != null) {
            cArr4 = str2.toCharArray();
        } else {
            cArr4 = null;
        }
        if (str != null) {
            cArr3 = str.toCharArray();
        } else {
            cArr3 = null;
        }
        synchronized (LaggedKeystreamState.lock) {
            char[] cArr6 = (char[]) cArr5.clone();
            char[] cArr7 = (char[]) cArr4.clone();
            cArr6[0] = (char) (cArr6[0] ^ c);
            cArr7[2] = (char) (cArr7[2] + i);
            int length = cArr3.length;
            char[] cArr8 = new char[length];
            LaggedKeystreamState.sharedIndex = 0;
            while (LaggedKeystreamState.sharedIndex < length) {
                int i2 = (LaggedKeystreamState.sharedIndex + 2) % 4;
                int i3 = (LaggedKeystreamState.sharedIndex + 3) % 4;
                LaggedKeystreamState.sharedChar = (char) (((cArr6[LaggedKeystreamState.sharedIndex % 4] * 32718) + cArr7[i2]) % 65535);
                cArr7[i3] = (char) (((cArr6[i3] * 32718) + cArr7[i2]) / 65535);
                cArr6[i3] = LaggedKeystreamState.sharedChar;
                cArr8[LaggedKeystreamState.sharedIndex] = (char) (cArr6[i3] ^ (cArr3[LaggedKeystreamState.sharedIndex] ^ mask) ^ step ^ salt);
                LaggedKeystreamState.sharedIndex++;
            }
            return new String(cArr8);
        }
    }
}
