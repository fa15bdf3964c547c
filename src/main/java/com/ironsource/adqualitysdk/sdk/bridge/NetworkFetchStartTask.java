package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;

import java.util.List;

final class NetworkFetchStartTask extends SafeTask {
    final AdMonitor owner ;
    private Context context ;

    NetworkFetchStartTask(AdMonitor owner, Context context) {
        super();
        this.owner = owner ;
        this.context = context ;
    }

    @Override
    public final void execute() {
        AdMonitor.setSessionKey(this.owner, SdkCore.getInstance().getSessionKey());
        final SafeTask onFetched = new FetchCompleteTask(this);
        List names = NetworkCheckRegistry.getRegisteredNames();
        AdMonitor.fetchAds(owner, context, names, onFetched);
        SdkCore.getInstance().addListener(new Action() {
            private static int counter;
            private static char radix = '\u0005';
            private static int state = 1;
            private static char[] table = {};
            private NetworkFetchStartTask parent;

            {
                parent = NetworkFetchStartTask.this;
            }

            @Override
            public final void run() {
                int step = counter + 21;
                state = step % 128;
                int parity = step % 2;
                AdMonitor.setSessionKey(parent.owner, SdkCore.getInstance().getSessionKey());
                String tag = decodeString(16 - Color.red(0), (byte) (TextUtils.indexOf("", '0') + 77),
                        "").intern();
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                LeveledLog.info(tag, decodeString((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 32,
                        (byte) ((fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1) + 2),
                        "")
                        .intern());
                AdMonitor.resetState(parent.owner);
                int nextStep = counter + 11;
                state = nextStep % 128;
                if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
                    return;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }

            // Restores an obfuscated string by pairwise lookups in the character table.
            private static String decodeString(int length, byte start, String tableCharsStr) {
                char[] keyChars = tableCharsStr != null ? tableCharsStr.toCharArray() : null;
                String decoded;
                synchronized (DecodeGlobals.decodeLock) {
                    char[] tableChars = table;
                    char newRadix = radix;
                    char[] result = new char[length];
                    if (length % 2 != 0) {
                        length--;
                        result[length] = (char) (keyChars[length] - start);
                    }
                    if (length > 1) {
                        DecodeGlobals.decodeOffset = 0;
                        while (DecodeGlobals.decodeOffset < length) {
                            DecodeGlobals.decodeKeyChar = keyChars[DecodeGlobals.decodeOffset];
                            DecodeGlobals.decodeSeedChar = keyChars[DecodeGlobals.decodeOffset + 1];
                            if (DecodeGlobals.decodeKeyChar == DecodeGlobals.decodeSeedChar) {
                                result[DecodeGlobals.decodeOffset] = (char) (DecodeGlobals.decodeKeyChar - start);
                                result[DecodeGlobals.decodeOffset + 1] = (char) (DecodeGlobals.decodeSeedChar - start);
                            } else {
                                DecodeGlobals.decodeStep = DecodeGlobals.decodeKeyChar / newRadix;
                                DecodeGlobals.decodeIndex = DecodeGlobals.decodeKeyChar % newRadix;
                                DecodeGlobals.decodeCount = DecodeGlobals.decodeSeedChar / newRadix;
                                DecodeGlobals.decodeLength = DecodeGlobals.decodeSeedChar % newRadix;
                                if (DecodeGlobals.decodeIndex == DecodeGlobals.decodeLength) {
                                    DecodeGlobals.decodeStep = (DecodeGlobals.decodeStep + newRadix - 1) % newRadix;
                                    DecodeGlobals.decodeCount = (DecodeGlobals.decodeCount + newRadix - 1) % newRadix;
                                    int first = DecodeGlobals.decodeStep * newRadix + DecodeGlobals.decodeIndex;
                                    int second = DecodeGlobals.decodeCount * newRadix + DecodeGlobals.decodeLength;
                                    result[DecodeGlobals.decodeOffset] = tableChars[first];
                                    result[DecodeGlobals.decodeOffset + 1] = tableChars[second];
                                } else if (DecodeGlobals.decodeStep == DecodeGlobals.decodeCount) {
                                    DecodeGlobals.decodeIndex = (DecodeGlobals.decodeIndex + newRadix - 1) % newRadix;
                                    DecodeGlobals.decodeLength = (DecodeGlobals.decodeLength + newRadix - 1) % newRadix;
                                    int first = DecodeGlobals.decodeStep * newRadix + DecodeGlobals.decodeIndex;
                                    int second = DecodeGlobals.decodeCount * newRadix + DecodeGlobals.decodeLength;
                                    result[DecodeGlobals.decodeOffset] = tableChars[first];
                                    result[DecodeGlobals.decodeOffset + 1] = tableChars[second];
                                } else {
                                    int first = DecodeGlobals.decodeStep * newRadix + DecodeGlobals.decodeLength;
                                    int second = DecodeGlobals.decodeCount * newRadix + DecodeGlobals.decodeIndex;
                                    result[DecodeGlobals.decodeOffset] = tableChars[first];
                                    result[DecodeGlobals.decodeOffset + 1] = tableChars[second];
                                }
                            }
                            DecodeGlobals.decodeOffset += 2;
                        }
                    }
                    decoded = new String(result);
                }
                return decoded;
            }
        });
    }
}
