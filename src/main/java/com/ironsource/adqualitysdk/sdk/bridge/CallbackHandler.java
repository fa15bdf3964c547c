/*
 * Turns a script call's argument list into a SafeTask and hands it to one of six Threads
 * schedulers: run on the main thread, post to it, post to it with a delay, run in background, post
 * to background, or post to background with a delay. Every public entry goes through createTask,
 * so a bad first argument is logged there and a null task is what gets scheduled. The delayed
 * variants read their delay through getTimeout, and every entry returns null. The static counters
 * are shared by all methods and are stepped on each call to pick between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

import java.util.List;

public final class CallbackHandler extends ArgUtils {

    /**
     * Counters advanced by each call and kept modulo 128; only their parity chooses a branch.
     */
    private static int indexA;

    private static int indexB = 1;

    private static char[] keyChars = {};

    /**
     * Multiplier mixed with each character position in decodeChars.
     */
    private static long key = -8392541106076263367L;

    /**
     * Returns the task given as the first argument, or wraps the invoker given there
     * and its argument list in a new task. Returns null on failure.
     */
    public final SafeTask createTask(ScriptContext context, List<Object> args, ScopeMap scope) {
        SafeTask safeTask;
        try {
            // A null first argument also passes this check, and getArg then returns null, so the
            // returned task is null.
            if (isAssignableArg(args, 0, SafeTask.class)) {
                int i = indexA + 73;
                indexB = i % 128;
                int parity = i % 2;
                safeTask = getArg(args, 0, SafeTask.class);
            } else {
                ActionInvoker actionInvoker = getArg(args, 0, ActionInvoker.class);
                // With three or more arguments, index 1 holds the delay, so the invoker's
                // arguments come from index 2. For example, [invoker, 500, [a, b]] gives [a, b],
                // while [invoker, 500] reads index 1, which is not a list, and gives an empty
                // list.
                List<Object> list = (args.size() > 2 ?
                        getList(args, 2) :
                        getList(args, 1));

                safeTask = new DeferredTask(list, actionInvoker, scope, context);
                int i = indexA + 79;
                indexB = i % 128;
                int parity = i % 2;
            }
            return safeTask;
        } catch (Exception e) {
            String tag = context.getLogTag();
            long uptimeMillis = SystemClock.uptimeMillis();
            LeveledLog.error(tag, decodeChars((char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5581), 29 - TextUtils.lastIndexOf("", '0', 0), KeyEvent.normalizeMetaState(0)).intern(), e);
            return null;
        }
    }

    public final Object execute(ScriptContext context, List<Object> args, ScopeMap scope) {
        int i = indexA + 29;
        indexB = i % 128;
        if ((i % 2 == 0 ? 1 : 0) != 1) {
            Threads.runOnMainThread(createTask(context, args, scope));
        } else {
            Threads.runOnMainThread(createTask(context, args, scope));
            try {
                int unused = 20 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int i2 = indexA + 91;
        indexB = i2 % 128;
        int parity = i2 % 2;
        return null;
    }

    public final Object post(ScriptContext context, List<Object> args, ScopeMap scope) {
        int i = indexB + 71;
        indexA = i % 128;
        if ((i % 2 != 0 ? '5' : 'S') != 'S') {
            Threads.postToMainThread(createTask(context, args, scope));
            try {
                int unused = 80 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            Threads.postToMainThread( createTask(context, args, scope));
        }
        return null;
    }

    public final Object postDelayed(ScriptContext context, List<Object> args, ScopeMap scope) {
        int i = indexA + 55;
        indexB = i % 128;
        int i2 = i % 2;
        // The delay comes from getTimeout, which falls back to a fixed value when no integer delay
        // is given.
        Threads.postToMainThreadDelayed(createTask(context, args, scope), getTimeout(args));
        int i3 = indexB + 105;
        indexA = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    public final Object delay(ScriptContext context, List<Object> args, ScopeMap scope) {
        int i = indexB + 21;
        indexA = i % 128;
        if ((i % 2 != 0 ? 'L' : 24) != 24) {
            Threads.runInBackground(createTask(context, args, scope));
            try {
                ((CallbackHandler) null).baseHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            Threads.runInBackground(createTask(context, args, scope));
        }
        return null;
    }

    /**
     * Schedules the task with postToBackground rather than cancelling anything; removeDelayed
     * likewise posts to the background after a delay.
     */
    public final Object remove(ScriptContext context, List<Object> args, ScopeMap scope) {
        int i = indexA + 105;
        indexB = i % 128;
        int i2 = i % 2;
        if ((i2 == 0 ? 'N' : 30) != 30) {
            Threads.postToBackground(createTask(context, args, scope));
            try {
                int unused = 16 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            Threads.postToBackground(createTask(context, args, scope));
        }
        int i3 = indexB + 17;
        indexA = i3 % 128;
        if ((i3 % 2 == 0 ? (char) 6 : 'P') == 'P') {
            try {
                int unused = 2 / 0;
                return null;
            } catch (Throwable t) {
                throw t;
            }
        }
        return null;
    }

    public final Object removeDelayed(ScriptContext context, List<Object> args, ScopeMap scope) {
        int i = indexB + 91;
        indexA = i % 128;
        int i2 = i % 2;
        Threads.postToBackgroundDelayed(createTask(context, args, scope), getTimeout(args));
        int i3 = indexA + 105;
        indexB = i3 % 128;
        if ((i3 % 2 == 0 ? 99 : 50) != 99) {
            return null;
        }
        try {
            int unused = 63 / 0;
            return null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Reads the delay from the second argument, or else from the third one.
     */
    private static long getTimeout(List<Object> args){
        int i = indexA + 111;
        indexB = i % 128;
        long fallback;
        // The fallback delay is 0 or 1 depending on the parity of the shared counter.
        if ((i % 2 == 0 ? 59 : 99) != 59) {
            fallback = 0L;
            // With at most one argument there is no delay slot, so the fallback is returned.
            if (args.size() <= 1) {
                return args.size() > 2 ? getArg(args, 2, Integer.class).intValue() : fallback;
            }
        } else {
            fallback = 1L;
            if ((args.size() > 0 ? 16 : 76) != 16) {
                return args.size() > 2 ? getArg(args, 2, Integer.class).intValue() : fallback;
            }
        }
        // An Integer at index 1 wins and is widened to long; otherwise index 2 is tried. For
        // example, [invoker, "x", 250] gives 250 and [invoker, "x"] gives the fallback.
        if (isAssignableArg(args, 1, Integer.class)) {
            long timeout = getArg(args, 1, Integer.class).intValue();
            int i2 = indexA + 39;
            indexB = i2 % 128;
            int parity = i2 % 2;
            return timeout;
        }
        return args.size() > 2 ? getArg(args, 2, Integer.class).intValue() : fallback;
    }

    // Decodes a string from the key table by xor-ing with a position-based key.
    private static String decodeChars(char c, int length, int offset) {
        String str;
        Object obj = IndexedXorState.lock;
        // Locks on IndexedXorState because its counter is static and shared. Each output character
        // is the key-table character at offset plus position, xor the position times key, xor c.
        synchronized (obj) {
            char[] chars = new char[length];
            IndexedXorState.counter = 0;
            while (IndexedXorState.counter < length) {
                chars[IndexedXorState.counter] = (char) (int) (keyChars[IndexedXorState.counter + offset] ^ IndexedXorState.counter * key ^ c);
                IndexedXorState.counter++;
            }
            str = new String(chars);
        }
        return str;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
