/*
 * Handles one received broadcast off the main thread. If the intent's action equals a decoded
 * action string, it logs and then posts exactly one follow-up task to the main thread. A true
 * decoded boolean extra selects NoConnectivityTask; otherwise ConnectivityGate.isOnline decides
 * between ConnectivityUpTask and ConnectivityDownTask. Each follow-up task receives this runnable,
 * so it can reach the gate through the connectivityGate field. Any exception is reported through
 * ErrorReporter and swallowed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class ConnectivityChangeTask extends SafeRunnable
{
    private static int phase = 1;
    private static int cursor;
    private static char[] encodedChars = {};
    private static long xorKey = 6353179027304573999L;
    /**
     * Package-visible so the follow-up tasks, which are handed this runnable, can read the gate.
     */
    final ConnectivityGate connectivityGate;
    private Context context;
    private Intent intent;


    /**
     * The intent is read only when execute runs; a null action there throws a NullPointerException
     * that the catch block reports.
     */
    ConnectivityChangeTask(ConnectivityGate connectivityGate, Intent intent, Context context)
    {
        super();
        this.connectivityGate = connectivityGate;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void execute()
    {
        int i = phase + 39;
        cursor = i % 128;
        int i1 = i % 2;
        try
        {
            String action = intent.getAction();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // Each sign comparison yields -1, 0 or 1, so the decoder key and length vary by at
            // most one around their base values.
            if(action.equals(decodeString((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    37 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), TextUtils.getTrimmedLength(""))
                    .intern()))
            {
                int i3 = phase + 99;
                cursor = i3 % 128;
                int i4 = i3 % 2;
                String tag = ConnectivityGate.getTag();
                char c = (char) (Color.rgb(0, 0, 0) + 16777216);
                float minVolume = AudioTrack.getMinVolume();
                LeveledLog.log(tag, decodeString(c, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 27,
                        36 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
                // A missing extra counts as false, so the check falls through to the live online
                // test.
                if(intent.getBooleanExtra(decodeString((char) (44419 - (ViewConfiguration.getTapTimeout() >> 16)),
                        (ViewConfiguration.getTapTimeout() >> 16) + 14, 63 - TextUtils.indexOf("", "", 0)).intern(),
                        false))
                {
                    LeveledLog.log(ConnectivityGate.getTag(),
                            decodeString((char) (8215 - MotionEvent.axisFromString("")), View.resolveSize(0, 0) + 31,
                            KeyEvent.normalizeMetaState(0) + 77).intern());
                    // Returning here keeps the up and down tasks from also being posted.
                    Threads.postToMainThread(new NoConnectivityTask(this));
                    return;
                }
                if(ConnectivityGate.isOnline(connectivityGate, context))
                {
                    Threads.postToMainThread(new ConnectivityUpTask(this));
                    return;
                }
                Threads.postToMainThread(new ConnectivityDownTask(this));
                int i5 = cursor + 47;
                phase = i5 % 128;
                int i6 = i5 % 2;
            }
        }
        catch(Exception error)
        {
            // Failures are reported with the tag and the exception and are not rethrown from here,
            // so the runnable finishes without propagating them.
            String tag = ConnectivityGate.getTag();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(tag,
                    decodeString((char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2835),
                    18 - View.resolveSizeAndState(0, 0, 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 108).intern(),
                    error, false);
        }
    }

    // XOR-decodes a slice of the encoded character table.
    private static String decodeString(char c, int length, int offset)
    {
        String s;
        // CharDecoder.index is a shared static loop counter, so the lock stops concurrent decodes
        // from overwriting each other's position.
        synchronized(CharDecoder.lock)
        {
            char[] cs = new char[length];
            CharDecoder.index = 0;
            while(CharDecoder.index < length)
            {
                // Each output char is table[offset + i] XORed with i times xorKey and with c, then
                // cut to 16 bits. At i = 0 the key term is 0, so the first char is just
                // table[offset] ^ c.
                cs[CharDecoder.index] = (char) (int) (encodedChars[CharDecoder.index + offset] ^ CharDecoder.index * xorKey ^ c);
                CharDecoder.index++;
            }
            s = new String(cs);
        }
        return s;
    }
}
