package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;

final class ScriptStartTask extends SafeTask {
    private static int counter;
    private static int state = 1;
    private static char[] table = {};

    private ScriptLoadedCallback parent ;

    ScriptStartTask(ScriptLoadedCallback parent) {
        super();
        this.parent = parent ;
    }

    @Override
    public final void execute() {
        parent.session.finish();
        AdRegistry registry = AdMonitor.getRegistry(parent.owner);
        String key = parent.key;
        AdStatus.Result result = AdStatus.Result.LOADED;
        Threads.postToMainThread(new AdStateUpdateTask(registry, key, result));
        LeveledLog.info(decode("", false, new int[0]).intern(),
                new StringBuilder().append(parent.session.getName())
                .append(decode("", true, new int[0]).intern()).toString());
        int step = state + 51;
        counter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void logError(Throwable error) {
        int step = state + 7;
        counter = step % 128;
        int branch = step % 2 != 0 ? 64 : 31;
        int flag = 1;
        try {
            if (branch != 64) {
                AdMonitor.getAdStates(parent.owner).get(parent.session.getId())
                        .put(decode("\u0001\u0001\u0001\u0001", true, new int[0]).intern(), false);
            } else {
                AdMonitor.getAdStates(parent.owner).get(parent.session.getId())
                        .put(decode("\u0001\u0001\u0001\u0001", false, new int[0]).intern(), true);
            }
        } catch (JSONException jsonError) {
            LeveledLog.error(decode("", false, new int[0]).intern(),
                    decode("", true, new int[0]).intern(), jsonError);
        }
        AdRegistry registry = AdMonitor.getRegistry(parent.owner);
        String key = parent.key;
        AdStatus.Failure failure = AdStatus.Failure.FAILED;
        Threads.postToMainThread(new AdStateUpdateTask(registry, key, failure));
        ErrorReporter.report(decode("", false, new int[0]).intern(),
                new StringBuilder()
                .append(decode("", false, new int[0]).intern()).append(parent.session.getName())
                .append(decode("", false, new int[0]).intern())
                .toString(), error, true, true, true);
        LeveledLog.warn(decode("", false, new int[0]).intern(),
                new StringBuilder()
                .append(decode("", false, new int[0]).intern()).append(parent.session.getName())
                .append(decode("", true, new int[0]).intern())
                .toString());
        int nextStep = counter + 21;
        state = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : flag) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Restores an obfuscated string from the character table using the given offset, length, scalar and shift.
    private static String decode(String any, boolean flip, int[] params) {
        try {
            byte[] source = any != null ? any.getBytes("") : null;
            String decoded;
            synchronized (TableSliceState.lock) {
                int offset = params[0];
                int length = params[1];
                int scalar = params[2];
                int shift = params[3];
                char[] chars = table;
                char[] output = new char[length];
                System.arraycopy(chars, offset, output, 0, length);
                if (source != null) {
                    char[] decodedArray = new char[length];
                    TableSliceState.index = 0;
                    char prevChar = '\0';
                    while (TableSliceState.index < length) {
                        if (source[TableSliceState.index] == 1) {
                            decodedArray[TableSliceState.index] = (char) ((output[TableSliceState.index] << 1) + 1 - prevChar);
                        } else {
                            decodedArray[TableSliceState.index] = (char) ((output[TableSliceState.index] << 1) - prevChar);
                        }
                        prevChar = decodedArray[TableSliceState.index];
                        TableSliceState.index++;
                    }
                    output = decodedArray;
                }
                if (shift > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(output, 0, copy, 0, length);
                    int split = length - shift;
                    System.arraycopy(copy, 0, output, split, shift);
                    System.arraycopy(copy, shift, output, 0, split);
                }
                if (flip) {
                    char[] reversedArray = new char[length];
                    TableSliceState.index = 0;
                    while (TableSliceState.index < length) {
                        reversedArray[TableSliceState.index] = output[length - TableSliceState.index - 1];
                        TableSliceState.index++;
                    }
                    output = reversedArray;
                }
                if (scalar > 0) {
                    TableSliceState.index = 0;
                    while (TableSliceState.index < length) {
                        output[TableSliceState.index] = (char) (output[TableSliceState.index] - params[2]);
                        TableSliceState.index++;
                    }
                }
                decoded = new String(output);
            }
            return decoded;
        } catch (Throwable caught) {
            throw rethrow(caught);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
