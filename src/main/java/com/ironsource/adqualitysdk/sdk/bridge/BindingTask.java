package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Reports each call made on a proxied interface to the script, as the binding's event with the method's
 * name and arguments: inline, or on the background thread when the binding is asynchronous.
 */
final class BindingTask implements ProxyUtils.ProxyListener {
    private final String name;
    private final boolean async;
    private final ScriptContext context;

    BindingTask(ListenerBindings bindings, String name, boolean async, ScriptContext context) {
        this.name = name;
        this.async = async;
        this.context = context;
    }

    @Override
    public final void onInvoke(Object proxy, Method method, Object[] args) {
        // The method name goes to withArgs with the arguments. A call without arguments passes
        // null rather than an empty list.
        List<Object> values = ListenerBindings.withArgs(args != null ? Arrays.asList(args) : null, method.getName());
        if (this.async) {
            ScriptContext.scheduleTask(this.context, new ScriptEventListenerTask(this.context.getEventSink(), this.name, true, values), true);
        } else {
            ScriptContext.reportEvent(this.context, this.name, true, false, values);
        }
    }
}
