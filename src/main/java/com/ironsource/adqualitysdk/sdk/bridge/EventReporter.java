/*
 * Accepts named JSON events and sends each one on a background SendTask, and refuses new work
 * after close. send rejects an empty name, wraps the payload in a PayloadSupplier and passes it to
 * submit. submit either logs an error when the reporter is closed or starts a SendTask with the
 * listener and supplier. The ConnectivityGate built in the constructor is shared with SendTask and
 * CallbackRelay, which wait on it and call submit again once it is available.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

/**
 * 主な役割: ConnectivityGateを保持し、イベントをバックグラウンドタスクで送信するクラス
 */
public final class EventReporter {

    /**
     * Package-visible so SendTask and CallbackRelay can query it, register callbacks on it and
     * unregister them; it is created once per reporter and released by close.
     */
    ConnectivityGate connectivityGate;

    /**
     * Set only by close and never cleared; once true, submit logs an error instead of starting a
     * SendTask.
     */
    private boolean closed = false;

    /**
     * Tag for the log calls here and in SendTask, decoded once in the static initializer.
     */
    static String logTag;

    private static char[] keyChars;
    private static char keySeed;

    static int counter = 0;
static int index = 1;

    static {
        // Must run before the decode on the next line, because decodeString reads keyChars and
        // keySeed.
        initKeys();
        logTag = decodeString(14 + Drawable.resolveOpacity(0, 0),
                (byte) -TextUtils.indexOf("", '0', 0, 0),
                "").intern();
        int i = (counter + 99) % 128;
        index = i;
                if (i % 2 == 0) {
                    int i2 = 10 / 0;
                }
    }

    /**
     * Contextからアプリケーションコンテキストを取得し、ConnectivityGateを初期化
     *
     * @param context Android Context
     */
    public EventReporter(Context context) {
        // The gate is built on the application-wide context rather than on the one passed in.
        final Context applicationContext = context.getApplicationContext();
        connectivityGate = new ConnectivityGate(applicationContext);
    }

    /**
     * ConnectivityGateを取得
     *
     * @return ConnectivityGate
     */
    public final ConnectivityGate getConnectivityGate() {
int i = (index + 71) % 128;
counter = i;
int i2 = i % 2;
ConnectivityGate connectivityGate = this.connectivityGate;
int i3 = (index + 71) % 128;
counter = i3;
int i4 = i3 % 2;
return connectivityGate;
    }

    /**
     * ConnectivityGateを解放し、クローズフラグを設定
     */
    public final void close() {
int i = (index + 21) % 128;
counter = i;
int i2 = i % 2;
this.connectivityGate.release();
this.closed = true;
int i3 = (index + 43) % 128;
counter = i3;
if (i3 % 2 != 0) {
    ((EventReporter) null).hashCode();
}
    }

    /**
     * イベントを送信
     *
     * @param eventName イベント名
     * @param payload   ペイロード
     * @param listener  送信リスナー
     */
    public final void send(String eventName, JSONObject payload, ReportListener listener) {
        // TextUtils.isEmpty is true for both null and an empty name; such a call only logs at
        // debug level and returns, so the listener is never called.
        if (!(!TextUtils.isEmpty(eventName))) {
int i = (counter + 31) % 128;
index = i;
int i1 = i % 2;
int resolveOpacity = Drawable.resolveOpacity(0, 0);
        LeveledLog.debug(logTag, decodeString(77 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), (byte) (39 - resolveOpacity), "").intern());
int i2 = (counter + 49) % 128;
index = i2;
                if (i2 % 2 == 0) {
                    ((EventReporter) null).hashCode();
                    return;
                }
return;
        }
        // The supplier holds back the HTTP POST until SendTask calls provide on its background
        // thread.
        submit(listener, new PayloadSupplier(payload, eventName));
    }

    /**
     * イベントを送信処理（クローズ済みの場合はログ出力のみ）
     *
     * @param listener 送信リスナー
     * @param supplier レスポンス提供者
     */
    final void submit(ReportListener listener, ResultSupplier supplier) {
        // The branch is picked by character: a closed reporter yields 28, which differs from '5',
        // so the error branch runs; an open one yields '5' and the task is started.
        if ((this.closed ? (char) 28 : '5') != '5') {
            int i = (counter + 89) % 128;
            index = i;
            int i1 = i % 2;
            // After this log the event is dropped and neither listener callback is made.
            LeveledLog.error(logTag, decodeString(63 - (20 + Process.getThreadPriority(0) >> 6), (byte) (KeyEvent.getDeadChar(0, 0) + 90), "").intern());
            int i2 = (index + 109) % 128;
            counter = i2;
            int i3 = i2 % 2;
        } else {
            // The listener and supplier go in this order because SendTask.doInBackground reads
            // args[0] as the listener and args[1] as the supplier.
            SdkUtils.executeTask(new SendTask(this), listener, supplier);
            int i3 = (index + 73) % 128;
            counter = i3;
            int i4 = i3 % 2;
        }
    }

    /**
     * Deferred source of an HTTP response, called by SendTask on its background thread; a null
     * result is reported through FailureLogger.
     */
    interface ResultSupplier {
        HttpResponse provide();
    }

    /*
     * 難読化された文字列を復号する
     */
    private static String decodeString(int i, byte b, String str) {
        char[] cArr3;
        int i2;
        int i3;
        if (str != null) {
            cArr3 = str.toCharArray();
        } else {
            cArr3 = null;
        }
        synchronized (DecodeGlobals.decodeLock) {
            char[] cArr4 = keyChars;
            char c = keySeed;
            char[] cArr5 = new char[i];
            if (i % 2 != 0) {
                int i4 = i - 1;
                cArr5[i4] = (char) (cArr3[i4] - b);
                i = i4;
            }
            if (i > 1) {
                for (DecodeGlobals.decodeOffset = 0; DecodeGlobals.decodeOffset < i; DecodeGlobals.decodeOffset += 2) {
                    char[] cArr6 = cArr3;
                    DecodeGlobals.decodeKeyChar = cArr6[DecodeGlobals.decodeOffset];
                    DecodeGlobals.decodeSeedChar = cArr6[DecodeGlobals.decodeOffset + 1];
                    if (DecodeGlobals.decodeKeyChar == DecodeGlobals.decodeSeedChar) {
                        cArr5[DecodeGlobals.decodeOffset] = (char) (DecodeGlobals.decodeKeyChar - b);
                        cArr5[DecodeGlobals.decodeOffset + 1] = (char) (DecodeGlobals.decodeSeedChar - b);
                    } else {
                        DecodeGlobals.decodeStep = DecodeGlobals.decodeKeyChar / c;
                        DecodeGlobals.decodeIndex = DecodeGlobals.decodeKeyChar % c;
                        DecodeGlobals.decodeCount = DecodeGlobals.decodeSeedChar / c;
                        DecodeGlobals.decodeLength = DecodeGlobals.decodeSeedChar % c;
                        // Worked example with width 6: 14 gives row 2, column 2 and 20 gives row
                        // 3, column 2; the columns match, so the rows wrap back to 1 and 2,
                        // reading keyChars[8] and keyChars[14].
                        if (DecodeGlobals.decodeIndex == DecodeGlobals.decodeLength) {
                            DecodeGlobals.decodeStep = ((DecodeGlobals.decodeStep + c) - 1) % c;
                            DecodeGlobals.decodeCount = ((DecodeGlobals.decodeCount + c) - 1) % c;
                            i3 = (DecodeGlobals.decodeStep * c) + DecodeGlobals.decodeIndex;
                            i2 = (DecodeGlobals.decodeCount * c) + DecodeGlobals.decodeLength;
                            cArr5[DecodeGlobals.decodeOffset] = cArr4[i3];
                            cArr5[DecodeGlobals.decodeOffset + 1] = cArr4[i2];
                        } else if (DecodeGlobals.decodeStep == DecodeGlobals.decodeCount) {
                            DecodeGlobals.decodeIndex = ((DecodeGlobals.decodeIndex + c) - 1) % c;
                            DecodeGlobals.decodeLength = ((DecodeGlobals.decodeLength + c) - 1) % c;
                            i3 = (DecodeGlobals.decodeStep * c) + DecodeGlobals.decodeIndex;
                            i2 = (DecodeGlobals.decodeCount * c) + DecodeGlobals.decodeLength;
                            cArr5[DecodeGlobals.decodeOffset] = cArr4[i3];
                            cArr5[DecodeGlobals.decodeOffset + 1] = cArr4[i2];
                        } else {
                            int i5 = (DecodeGlobals.decodeStep * c) + DecodeGlobals.decodeLength;
                            int i6 = (DecodeGlobals.decodeCount * c) + DecodeGlobals.decodeIndex;
                            i3 = i5;
                            i2 = i6;
                            cArr5[DecodeGlobals.decodeOffset] = cArr4[i3];
                            cArr5[DecodeGlobals.decodeOffset + 1] = cArr4[i2];
                        }
                    }
                }
            }
            return new String(cArr5);
        }
    }

    /**
     * Sets the grid width of 6 used by decodeString's divisions and the table it indexes.
     */
    static void initKeys() {
        keySeed = 6;
        keyChars = "".toCharArray();
    }
}
