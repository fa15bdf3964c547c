package com.ironsource.adqualitysdk.sdk.bridge;

import static com.ironsource.adqualitysdk.sdk.bridge.DecodeGlobals.decodeCount;
import static com.ironsource.adqualitysdk.sdk.bridge.DecodeGlobals.decodeIndex;
import static com.ironsource.adqualitysdk.sdk.bridge.DecodeGlobals.decodeKeyChar;
import static com.ironsource.adqualitysdk.sdk.bridge.DecodeGlobals.decodeLength;
import static com.ironsource.adqualitysdk.sdk.bridge.DecodeGlobals.decodeOffset;
import static com.ironsource.adqualitysdk.sdk.bridge.DecodeGlobals.decodeSeedChar;
import static com.ironsource.adqualitysdk.sdk.bridge.DecodeGlobals.decodeStep;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class Threads {
    private static char charSeed;
    private static final Handler mainHandler;
    private static char[] charTable;
    private static Handler backgroundHandler;
    // rolling counters; the parity checks below throw if they ever get out of step
    private static int stateIndex = 1;
    private static int callCounter;

    static {
        initTables();
        mainHandler = new Handler(Looper.getMainLooper());
        stateIndex = (callCounter + 83) % 128;
    }

    public static Handler getMainHandler() {
        stateIndex = (callCounter + 81) % 128;
        callCounter = (stateIndex + 57) % 128;
        return mainHandler;
    }

    public static void runOnMainThread(SafeRunnable safeRunnable) {

        if (!isMainThread()) {
  
            postToMainThread(safeRunnable);

            callCounter = (stateIndex + 39) % 128;
            if (callCounter % 2 != 0) {
                throw new NullPointerException();
            }

            return;
        }
        stateIndex = (callCounter + 53) % 128;
        boolean counterMismatch = stateIndex % 2 == 0;
   
        safeRunnable.run();

        if (counterMismatch) {
            throw new NullPointerException();
        }
    }

    public static void postToMainThread(SafeRunnable safeRunnable) {
        callCounter = (stateIndex + 109) % 128;

        try {
            getMainHandler().post(safeRunnable);

        } catch (Error error) {
            LeveledLog.log(decodeLiteral("", (byte) (0 + 102), 12).intern(), (decodeLiteral("", (byte) (116 - 0), 29).intern()), false);
            return;
        }
        stateIndex = (callCounter + 17) % 128;
        if (stateIndex % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    public static void postToMainThreadDelayed(SafeRunnable safeRunnable, long j) {
        stateIndex = (callCounter + 85) % 128;
        boolean counterMismatch = stateIndex % 2 == 0;
        try {
            getMainHandler().postDelayed(safeRunnable, j);
        } catch (Error error) {
           
            LeveledLog.log(decodeLiteral("", (byte) (102 + 0), (0) + 12).intern(), (decodeLiteral("", (byte) (50 + 0), 37).intern()), false);
            return;
        }
        if (counterMismatch) {
            throw new ArithmeticException("/ by zero");
        }

        stateIndex = (callCounter + 79) % 128;
    }

    public static void runInBackground(SafeRunnable safeRunnable) {
        stateIndex = (callCounter + 27) % 128;

        if (isMainThread()) {
          
            try {
                getBackgroundHandler().post(safeRunnable);
            } catch (Error error) {
                LeveledLog.log(decodeLiteral("", (byte) (102 + 0), 12 + 0).intern(), (decodeLiteral("", (byte) (80 + 0), 36).intern()), false);
            }

            return;
        }

        safeRunnable.run();

        callCounter = (stateIndex + 35) % 128;
    }

    public static void postToBackground(SafeRunnable safeRunnable) {
        stateIndex = (callCounter + 117) % 128;
        boolean counterMismatch = stateIndex % 2 == 0;
        try {
            getBackgroundHandler().post(safeRunnable);
            if (counterMismatch) {
                throw new NullPointerException();
            }
            callCounter = (stateIndex + 35) % 128;
        } catch (Error error) {
            LeveledLog.log(decodeLiteral("", (byte) (102 + 0), 12 + 0).intern(), (decodeLiteral("", (byte) (80 + 0), 36).intern()), false);
        }
    }

    public static void postToBackgroundDelayed(SafeRunnable safeRunnable, long j) {
        stateIndex = (callCounter + 33) % 128;

        try {
            getBackgroundHandler().postDelayed(safeRunnable, j);

        } catch (Error error) {
            LeveledLog.log(decodeLiteral("", (byte) (102 + 0), 12 + 0).intern(), (decodeLiteral("", (byte) (80 + 0), 36 + (0)).intern()), false);
            return;
        }
        callCounter = (stateIndex + 39) % 128;
        if (callCounter % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    public static Handler getBackgroundHandler() {
        Handler handler;
        synchronized (Threads.class) {
            if (backgroundHandler == null) {
                try {
                    HandlerThread handlerThread = new HandlerThread(decodeLiteral("",(byte)(75-0),10-0).intern());
                    int i = 0;
                    while (true) {
                        if (i >= 3) {
                            backgroundHandler = new Handler(handlerThread.getLooper());
                            break;
                        }else {
                            try {
                                handlerThread.start();
                                backgroundHandler = new Handler(handlerThread.getLooper());
                                return backgroundHandler;
                            } catch (Error error) {
                                LeveledLog.log(decodeLiteral("",(byte)(102-0),12+0).intern(),(decodeLiteral("",(byte)(10+0),48).intern()),true);
                                i++;
                            }
                        }
                    }
                }catch (Error error) {
                    LeveledLog.log(decodeLiteral("",(byte)(102-0),12-0).intern(),(decodeLiteral("",(byte)(34-0),35).intern()),true);
                }
            }
            handler = backgroundHandler;
        }
        return handler;
    }

    private static boolean isMainThread() {
        stateIndex = (callCounter + 75) % 128;
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (stateIndex % 2 == 0) {
            throw new NullPointerException();
        }

        if (myLooper == mainLooper) {
            return true;
        }

        callCounter = (stateIndex + 89) % 128;

        return false;
    }

    // decodes a literal pairwise through charTable, laid out as rows of charSeed columns
    private static String decodeLiteral(String str, byte b, int length) {
        char[] charArray = str != null ? str.toCharArray() : null;
        String internalString;

        synchronized (DecodeGlobals.decodeLock) {

            char[] table = charTable;
            char c = charSeed;
            char[] decoded = new char[length];
            
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (charArray[length] - b);
            }

            if (length > 1) {
                decodeOffset = 0;

                while (decodeOffset < length) {
                    decodeKeyChar = charArray[decodeOffset];
                    decodeSeedChar = charArray[decodeOffset + 1];

                    if (decodeKeyChar == decodeSeedChar) {
                        decoded[decodeOffset] = (char) (decodeKeyChar - b);
                        decoded[decodeOffset + 1] = (char) (decodeSeedChar - b);
                    } else {
                        
                        decodeStep = decodeKeyChar / c;
                        decodeIndex = decodeKeyChar % c;
                        decodeCount = decodeSeedChar / c;
                        decodeLength = decodeSeedChar % c;
                        
                        if (decodeIndex == decodeLength) {
                            decodeStep = (decodeStep + c - 1) % c;
                            decodeCount = (decodeCount + c - 1) % c;
                            int firstPosition = (decodeStep * c) + decodeIndex;
                            int secondPosition = (decodeCount * c) + decodeLength;

                            decoded[decodeOffset] = table[firstPosition];
                            decoded[decodeOffset + 1] = table[secondPosition];
                        } else if (decodeStep == decodeCount) {
                            decodeIndex = (decodeIndex + c - 1) % c;
                            decodeLength = (decodeLength + c - 1) % c;
                            int firstPosition = (decodeStep * c) + decodeIndex;
                            int secondPosition = (decodeCount * c) + decodeLength;

                            decoded[decodeOffset] = table[firstPosition];
                            decoded[decodeOffset + 1] = table[secondPosition];
                        } else {
                            
                            int firstPosition = (decodeStep * c) + decodeLength;
                            int secondPosition = (decodeCount * c) + decodeIndex;
                            
                            decoded[decodeOffset] = table[firstPosition];
                            decoded[decodeOffset + 1] = table[secondPosition];
                        }
                    }

                    decodeOffset += 2;
                }
            }

            internalString = new String(decoded);
        }

        return internalString;
    }

    static void initTables() {
        charSeed = '\u0006';
        charTable = "".toCharArray();
    }
}
