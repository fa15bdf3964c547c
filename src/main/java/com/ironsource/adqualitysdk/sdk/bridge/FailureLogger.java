/*
 * Reports a failed send to a ReportListener; SendTask builds it with a null response and posts it
 * to the main thread. execute turns the response into a status code, or -1 when there is none. It
 * then calls onFailure with a decoded message prefix followed by that number.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

/**
 * 主な役割: 失敗をリスナーへ通知するクラス
 *
 * 処理内容:
 * 1. レスポンスとリスナーの設定
 * 2. ステータスコードの取得またはデフォルト値(-1)の設定
 * 3. リスナーへのコールバック
 */
final class FailureLogger extends SafeRunnable {
    private static int step = 1;
    /**
     * seed, salt and mask are mixed into every character that decodeString produces.
     */
    private static int seed = 1349740778;
    private static char salt;
    private static long mask;
    private static int counter;
    private HttpResponse report;
    private ReportListener listener;

    /**
     * コンストラクタ
     *
     * @param report   レスポンス
     * @param listener 送信リスナー
     */
    FailureLogger(HttpResponse report, ReportListener listener) {
        super();

        this.report = report;
        this.listener = listener;
    }

    /**
     * ランナー実行
     *
     * @throws Exception 例外発生時
     */
    @Override
    public final void execute() throws Exception {
        int status;

        // A null response, as SendTask passes when the supplier returned null, gives status -1.
        if (!(report != null)) {
            status = -1;
        } else {
            int i = (counter + 117) % 128;
step = i;
            if (i % 2 == 0) {
                status = report.getStatus().getCode();
                int i2 = 75 / 0;
            } else {
                status = report.getStatus().getCode();
            }
        }

        // The message is the decoded prefix with the status appended, so a 404 response ends in
        // "404" and a missing one ends in "-1".
        listener.onFailure(report, decodeString((char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 63102), "", "\0\0\0\0", TextUtils.getOffsetAfter("", 0) - 226178233, "").intern() + status);
        int i3 = (counter + 85) % 128;
step = i3;
        int i4 = i3 % 2;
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
                cArr8[LaggedKeystreamState.sharedIndex] = (char) (cArr6[i3] ^ (cArr3[LaggedKeystreamState.sharedIndex] ^ mask) ^ seed ^ salt);
                LaggedKeystreamState.sharedIndex++;
            }
            return new String(cArr8);
        }
    }
}
