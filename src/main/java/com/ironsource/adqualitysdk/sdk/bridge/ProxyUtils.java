/*
 * Wraps a target object in a dynamic proxy that implements a caller-given interface plus
 * BridgeMarker, so calls on the proxy are reported to a ProxyListener and then forwarded to the
 * target. ProxyHandler splits calls by method name. Methods that shouldNotify accepts go to the
 * listener first, with any listener exception sent to ErrorReporter, and are then invoked on the
 * target. The single name shouldNotify rejects is answered by resolveResult, which hands back the
 * wrapped target. isProxy recognises these proxies by the marker interface, and report texts come
 * from decrypt, which serialises on IndexedXorState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class ProxyUtils {

    /**
     * Uses the current thread's context class loader, so interfaceClz must be visible to that
     * loader. Listing BridgeMarker next to it is what lets isProxy tell these proxies apart from
     * dynamic proxies built elsewhere.
     */
    public static Object newProxy(Class<?> interfaceClz, Object target, ProxyListener proxyListener) {
        return Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(),
                new Class[]{interfaceClz, BridgeMarker.class},
                new ProxyHandler(target, proxyListener));
    }

    public static boolean isProxy(Object o) {
        // All three checks matter: the null test short-circuits first, isProxyClass rules out
        // ordinary classes that implement BridgeMarker, and the instanceof test rules out foreign
        // proxies.
        return o !=null && Proxy.isProxyClass(o.getClass()) && o instanceof BridgeMarker;
    }

    /**
     * Interceptor for method callback
     */
    public interface ProxyListener {
        void onInvoke(Object proxy, Method method, Object[] objects);
    }

    /**
     * Intercept method call
     */
    static final class ProxyHandler implements InvocationHandler {

        /**
         * Source table that decrypt indexes from the given offset.
         */
        private static char[] keyValues = {};
        /**
         * Multiplied by the character position in decrypt. The long product is XORed and then
         * narrowed to a char.
         */
        private static long key = -1921243107635675879L;

        /**
         * Object that forwarded calls run on. When it is null, only methods declared by Object get
         * an answer and other calls return null.
         */
        private Object target;

        /**
         * A null listener makes onInvoke throw NullPointerException, which the catch in invoke
         * reports instead of propagating.
         */
        private ProxyListener listener;

        ProxyHandler(Object obj, ProxyListener listener) {
            target = obj;
            this.listener = listener;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable{
            // The listener runs before the call is forwarded, and a listener failure is only
            // reported, so it never prevents the forwarding below.
            if(shouldNotify(method)) {
                try {
                    listener.onInvoke(proxy, method, args);
                } catch (Throwable e){
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    char tagSeed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                    int tagSize = ExpandableListView.getPackedPositionGroup(0L) + 10;
                    long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                    String tag = decrypt(tagSeed, tagSize,
                            1 - (threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1)).intern();
                    // The report message is fixed text, then the target's toString (or fallback
                    // text when the target is null), then more fixed text and the method name.
                    StringBuilder message = new StringBuilder()
                            .append(decrypt((char) ((android.os.Process.myPid() >> 22) + 15004),
                            TextUtils.indexOf("", '0', 0) + 24, 40 - ExpandableListView.getPackedPositionGroup(0L))
                            .intern());
                    Object currentTarget = getTarget();
                    String targetText;
                    if (currentTarget != null) {
                        targetText = currentTarget.toString();
                    } else {
                        float minVolume = AudioTrack.getMinVolume();
                        targetText = decrypt((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                4 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                63 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
                    }
                    ErrorReporter.report(tag, message.append(targetText)
                            .append(decrypt((char) (Color.argb(0, 0, 0, 0) + 38031), TextUtils.getOffsetBefore("", 0) + 8,
                            67 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())
                            .append(method.getName()).toString(), e, true);
                }
                // An exception thrown by the target surfaces as InvocationTargetException, which
                // the proxy wraps again in UndeclaredThrowableException unless the interface
                // method declares it. For Object methods with a null target, unwrapArgs replaces
                // proxy arguments with their handlers, so equals compares this handler with
                // another handler rather than with a proxy.
                if(getTarget() != null) {
                    return method.invoke(getTarget(), args);
                } else if (Object.class.equals(method.getDeclaringClass())) {
                    // Methods declared by Object are answered by the handler itself
                    return method.invoke(this, unwrapArgs(args));
                }
            } else {
                try {
                    // Reached only for the name shouldNotify rejects, and the listener is not told
                    // about it. If resolveResult throws, the error is reported and null is
                    // returned.
                    return resolveResult(method);
                } catch (Throwable e) {
                    ErrorReporter.report(decrypt((char) Color.green(0), 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                            TextUtils.getTrimmedLength("")).intern(),
                            decrypt((char) (48 - AndroidCharacter.getMirror('0')),
                            30 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10).intern() + method.getName(), e, true);
                }
            }

            // Result for a null target on a non-Object method and after a failed resolveResult. If
            // the proxied method returns a primitive, the proxy then throws NullPointerException
            // on this null.
            return null;
        }

        private Object getTarget() {
            return target;
        }

        /**
         * Returns false for the one method the handler resolves itself.
         */
        private static boolean shouldNotify(Method method) {
            boolean isHandlerMethod = false;
            String methodName = method.getName();

            // The hashCode comparison runs first, so decrypt, which takes a shared lock, is only
            // called for names whose hash already matches. equals then confirms the match.
            if (methodName.hashCode() == 1622498214
                    && methodName.equals(decrypt((char) (-1 - TextUtils.indexOf("", '0', 0)),
                    20 - TextUtils.getCapsMode("", 0, 0),
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 104).intern())) {
                isHandlerMethod = true;
            }
            if(!isHandlerMethod) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Resolves the result of the method the handler answers itself
         */
        private Object resolveResult(Method method) {
            Object result = null;
            boolean isHandlerMethod = false;
            String methodName;
            // A null method gives a null name and therefore a null result instead of an exception.
            if(method != null) {
                methodName = method.getName();
            } else {
                methodName = null;
            }
            
            if(methodName != null) {
               if (methodName.hashCode() == 1622498214
                       && methodName.equals(decrypt((char) TextUtils.getTrimmedLength(""),
                       20 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                       104 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    isHandlerMethod = true;
                }
            }
            // Only the matching name returns the target; every other name yields null.
            if(isHandlerMethod) {
                result = getTarget();
            }
            return result;
        }

        /**
         * Unwrapping proxy call target arguments
         */
        private static Object[] unwrapArgs(Object[] args) {
            // Reflection passes null args for no-argument methods, and these are returned as is. A
            // null element makes arg.getClass() throw; that is caught and reported, and the
            // original array is returned unchanged.
            if (null != args) {
                try {
                    List elements = new ArrayList<>();
                    for (Object arg : args) {
                        if (Proxy.isProxyClass(arg.getClass())) {
                            elements.add(Proxy.getInvocationHandler(arg));
                        } else {
                            elements.add(arg);
                        }
                    }
                    // The new array keeps the length and order of args, with each proxy swapped
                    // for its InvocationHandler.
                    return elements.toArray();
                } catch (Throwable e) {
                    float complexValue = TypedValue.complexToFloat(0);
                    char tagSeed = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                    int tagSize = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    ErrorReporter.report(decrypt(tagSeed, tagSize,
                            1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                            decrypt((char) (KeyEvent.normalizeMetaState(0) + 49332), TextUtils.indexOf("", "", 0) + 29,
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 75).intern(), e, true);
                }
            }
            return args;
        }

        /**
         * Decodes a string from keyValues.
         */
        private static String decrypt(char seed0,int size, int offset) {
    // The lock is held because the loop counter is a shared static field that concurrent callers
    // would otherwise overwrite. Each output char is keyValues[offset + i] XOR (i * key) XOR
    // seed0, so at i = 0 the key term is zero. Exactly size chars are produced, and offset + size
    // must not exceed keyValues.length.
    synchronized (IndexedXorState.lock) {
        char[] data = new char[size];
        IndexedXorState.counter = 0;
        while (IndexedXorState.counter < size) {
            data[IndexedXorState.counter] = (char) (int) (keyValues[IndexedXorState.counter + offset] ^
                    (IndexedXorState.counter * key) ^ seed0);
            IndexedXorState.counter++;
        }
        return new String(data);
    }
}
    }

}
