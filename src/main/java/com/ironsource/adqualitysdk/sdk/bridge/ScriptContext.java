package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * The runtime of one script: its global scope, its functions and their event flags (a ClassScope over
 * the remote config), its params, session and event hooks, and the built-in functions.
 */
public final class ScriptContext {
    private final Context context;
    private final ClassScope functions;
    private final Session session;
    private final ScopeMap scope;
    private final ScriptEventListener eventSink = new ScriptEventListener(this);
    private JSONObject params;
    private Object[] libraries;

    // Built-in functions: the public methods of the function libraries, looked up by name. Each gets
    // what its parameters ask for: this context, the call's arguments, the calling scope.
    private final ScriptFunction fallback = new ScriptFunction() {
        @Override
        public Object call(ScriptContext ctx, String name, List<Object> list, ScopeMap scopeMap) {
            // The libraries are created on the first call to a built-in function.
            prepare();
            for (Object library : libraries) {
                for (Method method : library.getClass().getDeclaredMethods()) {
                    // The first public method with this name is used, so the order of the
                    // libraries decides between two libraries that share a name.
                    if (method.getName().equals(name) && Modifier.isPublic(method.getModifiers())) {
                        Class<?>[] types = method.getParameterTypes();
                        Object[] values = new Object[types.length];
                        for (int i = 0; i < types.length; i++) {
                            // A parameter of any other type receives the whole argument list.
                            values[i] = types[i] == ScriptContext.class ? ctx : types[i] == ScopeMap.class ? scopeMap : list;
                        }
                        try {
                            return method.invoke(library, values);
                        } catch (InvocationTargetException e) {
                            // The method's own exception is unwrapped and rethrown as the cause.
                            throw new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
            // No library has a public method with this name.
            throw new RuntimeException(new NoSuchMethodException(name));
        }
    };

    public ScriptContext(Context context, ClassScope functions, Session session, JSONObject params) {
        this.context = context;
        this.functions = functions;
        this.session = session;
        this.params = params;
        // Each context has its own global scope, shared by all of its functions.
        this.scope = ScopeMap.createGlobalScope();
    }

    // An event runs the script's function of that name in the phase its flags name: inline, posted to
    // the main thread (no flags), or on the background thread.
    static void reportEvent(ScriptContext scriptContext, String name, boolean inline, boolean background, List args) {
        AdConfigFlags flags = scriptContext.functions.lookupFlags(name);
        ActionInvoker handler = scriptContext.findInvoker(name);
        // A function runs only when both its flags equal the requested phase. Missing flags count
        // as both false, so such a function runs only in the posted main-thread phase.
        if (handler != null && (flags != null && flags.isFirstFlag()) == inline
                && (flags != null && flags.isSecondFlag()) == background) {
            // Calls made through here hold the context's lock, so they never run at the same time
            // over the shared scope.
            synchronized (scriptContext) {
                handler.invoke(scriptContext.scope, scriptContext, args);
            }
        }
    }

    static void scheduleTask(ScriptContext scriptContext, SafeRunnable task, boolean background) {
        if (background) {
            Threads.postToBackground(task);
        } else {
            Threads.postToMainThread(task);
        }
    }

    static ScopeMap getExecutionScope(ScriptContext scriptContext) {
        return scriptContext.scope;
    }

    static boolean isActivityMatched(Activity activity, List<String> names) {
        // The activity's class is matched against the given names.
        return ArrayUtils.matchesAny(activity.getClass(), names);
    }

    final ScopeMap getScope() {
        return this.scope;
    }

    final ScriptEventListener getEventSink() {
        return this.eventSink;
    }

    final String getLogTag() {
        return this.functions.getName();
    }

    final ActionInvoker findInvoker(String name) {
        return this.functions.lookupInvoker(name);
    }

    final ScriptFunction getFallback() {
        return this.fallback;
    }

    /**
     * Synchronized so that concurrent first calls create the libraries only once.
     */
    final synchronized void prepare() {
        if (this.libraries == null) {
            this.libraries = new Object[]{new ArrayFunctions(), new JsonFunctions(), new MethodFunctions(),
                    new ReflectFieldFunctions(), new CallbackHandler(), new BridgeArgs(), new ErrorLogger(), new JsonBridge(),
                    new ListenerBindings(), new AdQualityJsHandlers(), new ContextJsHandlers(), new ViewUtils()};
        }
    }

    final JSONObject getParams() {
        return this.params;
    }

    final void setParams(JSONObject params) {
        this.params = params;
    }

    final Session getSession() {
        return this.session;
    }

    final Context getContext() {
        return this.context;
    }

    // The script's hook on the SDK's events: the fields it returns are added to each event sent.
    final void setInterceptor(EventInterceptor interceptor) {
        // Without an ad monitor the interceptor is dropped, not kept for later.
        AdMonitor adMonitor = SdkCore.getEventManager().getAdMonitor();
        if (adMonitor != null) {
            adMonitor.addInterceptor(interceptor);
        }
    }

    // A script's event for the SDK, as the script's own reports go.
    final void respond(String name, JSONObject event) {
        AdMonitor adMonitor = SdkCore.getEventManager().getAdMonitor();
        // Without an ad monitor the event is dropped.
        if (adMonitor != null) {
            adMonitor.dispatch(name, Collections.<Object>singletonList(event));
        }
    }
}
