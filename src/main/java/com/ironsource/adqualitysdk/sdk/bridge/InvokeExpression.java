/*
 * Evaluates a script call of a named method on a target expression, picking a dispatch path from
 * what the target turns out to be. The arguments are evaluated first. A plain variable with one
 * reserved name goes straight to the context's named invoker. Otherwise the target is resolved and
 * tried as an Invocable, a ScriptFunction or a ScriptContext, and then through Java reflection,
 * either by explicit argument types or by loose matching on the argument values. When reflection
 * finds no method, the context's fallback function gets the call with the target prepended to the
 * arguments. equals and hashCode extend the inherited ones with the target and the type
 * expressions.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Obtain an object by expression and call a method on it,
 * for example <code>a.b.method</code>.
 */
public final class InvokeExpression extends FunctionCall {
	/**
	 * Expressions that must resolve to Class objects naming the parameter types; null means no
	 * types were given, which selects loose lookup by argument values and an empty type suffix
	 * when printed.
	 */
	private final Rule[] argTypes;
	private Rule target;

	/**
	 * The type expression list is copied into an array, and a null list stays null.
	 */
	public InvokeExpression(final Rule target, final String name,
			final List<Rule> typeExpressions,
			List<Rule> arguments, final SourcePosition config) {
		super(name, arguments, config);
		this.target = target;
		this.argTypes = typeExpressions != null ?
			    typeExpressions.toArray(new Rule[typeExpressions.size()]) : null;
	}

	/*
	 * Resolve the target, then dispatch the call according to its type.
	 */
	@Override
	public Variant evaluate(ScopeMap scope, ScriptContext context) {
		// Arguments are evaluated before the target, so their side effects happen even if the
		// target later fails; this same list is changed further down when the fallback path
		// inserts the target.
		final List<Object> values = evaluateArguments(scope, context);
		if (target instanceof VariableExpression) {
			final String name = ((VariableExpression)target).getName();
			// A plain variable with this reserved name is never resolved: the call goes to the
			// context's invoker for the method name, using the caller's scope.
			if (name.equals((decodeString("",true,new int[]{})).intern())) {
				return context.findInvoker(getName())
					.invoke(scope, context, values)
					.setReturn(false);
			}
		}
		Variant targetValue = target.resolve(scope, context);
		Object targetObject = targetValue.getValue();
		// Invocable targets do their own dispatch, receiving the method name, the argument values
		// and the context's event sink, and the result is wrapped in a new Variant.
		if (targetObject instanceof Invocable) {
			return new Variant(((Invocable) targetObject).invoke(getName(), values,
					context.getEventSink()));
	}
		if (targetObject instanceof ScriptFunction) {
			// Call function; the scope getter's result is not used
			context.getScope();
			return new Variant(((ScriptFunction) targetObject)
					.call(context, getName(), values, scope));
		}
		// A ScriptContext target is locked while its invoker runs against the target's own scope
		// rather than the caller's; if it has no invoker for this name, a NoSuchMethodException is
		// logged and control falls through to reflection on the context object itself.
		if (targetObject instanceof ScriptContext) {
			synchronized (targetObject) {
				ScriptContext targetContext = ((ScriptContext) targetObject);
				ActionInvoker actionInvoker = targetContext.findInvoker(getName());
				if (actionInvoker != null) {
					return actionInvoker.invoke(targetContext
							.getScope(), targetContext, values)
							.setReturn(false);
				}
				LeveledLog.log(context.getLogTag(), (decodeString("",true,new int[]{})).intern()
						+ getName(), new NoSuchMethodException());
			}
		}
		try {
			Method method;
			// With explicit types the method is looked up by those resolved classes; without them
			// findMethodLoose picks one from the runtime argument values.
			if (argTypes != null) {
				List<Class> types = resolveArgTypes(argTypes, scope, context);
				method = ArrayUtils
						.findMethod(targetObject, getName(), types);
			} else {
				method = ArrayUtils.findMethodLoose(targetObject,
						getName(), values);
			}

			// The fallback sees which object was addressed because the target becomes the first
			// argument, so x.foo(1) reaches it as foo(x, 1).
			if (method == null) {
				values.add(0, targetObject);
				// the scope getter's result is not used
				context.getScope();
				return new Variant(context.getFallback().call(context, getName(), values, scope));
			}
			// Arguments are passed positionally; an exception thrown by the invoked method ends in
			// the generic catch and leaves as a RuntimeException.
			Object result = method.invoke(targetObject, values.toArray());
			return new Variant(result);
		} catch (IllegalAccessException e) {
			LeveledLog.log(context.getLogTag(), (decodeString("",true,new int[]{})).intern() + this, e);
		} catch (IllegalArgumentException e) {
			LeveledLog.log(context.getLogTag(), (decodeString("",true,new int[]{})).intern() + this, e);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// Reached only after a logged IllegalAccessException or IllegalArgumentException, so the
		// caller receives null rather than a Variant.
		return null;
	}

	/**
	 * Resolve argument types
	 *
	 */
	private static List<Class> resolveArgTypes(Rule[] args,
			ScopeMap scope,
			ScriptContext context) {
		// Each type expression is resolved in order and cast to Class; a value that is not a Class
		// throws here, inside evaluate's try, and is rethrown wrapped.
		final List<Class> types = new ArrayList<Class>();
		for (Rule arg : args) {
			types.add((Class)arg.resolve(scope, context).getValue());
		}
		return types;
	}

	@Override
	public String toString() {
		return describe(getArguments());
	}

	@Override
	String describe(Object[] values) {
		return target + (decodeString("",true,new int[]{})).intern() + getName() + formatArgs() + (decodeString("",true,new int[]{})).intern() + joinParts
				(values) + (decodeString("",false,new int[]{})).intern();
	}

	private String formatArgs() {
		// Calls built without type expressions print no type list at all.
		return argTypes == null ? "" : (decodeString("",false,new int[]{})).intern() + joinParts
				(argTypes) + (decodeString("",true,new int[]{})).intern();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		InvokeExpression that = (InvokeExpression) o;

		// Targets compare with equals, and type arrays compare element by element; a null type
		// array matches only another null one.
		if (target != null ? !target.equals(that.target)
				: that.target != null)
			return false;
		return argTypes != null ? Arrays.equals(argTypes, that.argTypes) : that.argTypes == null;

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Uses the same fields as equals, folded in with the multiply-by-31 scheme, so equal
		// objects get equal hashes.
		result = 31 * result + (target != null ? target.hashCode() : 0);
		result = 31 * result + (argTypes != null ? Arrays.hashCode(argTypes) : 0);
		return result;
	}

	private static char[] decodeTable = {
	};

	/**
	 * Builds a string from a slice of decodeTable selected by keys, reshaped by the flags and
	 * keys, holding BitUnpackState.lock because the loop index is a shared static field.
	 */
	private static String decodeString(String cryptedString,boolean up,int[] keys) {
		try {
			String retrivedString = "";
			byte[] cryptedBytes = (cryptedString == null ? null : cryptedString.getBytes(""));
			synchronized (BitUnpackState.lock) {
				int charPos=keys[0], inc=keys[1], modPos = keys[2], extinc = keys[3];
				char[] tempTable = new char[inc];
				System.arraycopy(decodeTable, charPos, tempTable, 0, inc);
				if (cryptedBytes != null) {
					char[] tempBuffer = new char[inc];
					char last = 0;
					for (BitUnpackState.index = 0; BitUnpackState.index < inc; BitUnpackState.index++) {
						if (cryptedBytes[BitUnpackState.index] == 1) {
							tempBuffer[BitUnpackState.index] = (char) ((tempTable[BitUnpackState.index]<<1) + 1 - last);
						} else {
							tempBuffer[BitUnpackState.index] = (char) ((tempTable[BitUnpackState.index]<<1) - last);
						}
						last = tempBuffer[BitUnpackState.index];
					}
					tempTable = tempBuffer;
				}
				if (extinc > 0) {
					char[] tempBuffer = new char[inc];
					System.arraycopy(tempTable, 0, tempBuffer, 0, inc);
					System.arraycopy(tempBuffer, 0, tempTable, inc-extinc, extinc);
					System.arraycopy(tempBuffer, extinc, tempTable, 0, inc-extinc);
				}
				if (up) {
					char[] tempBuffer = new char[inc];
					for (BitUnpackState.index = 0; BitUnpackState.index < inc; BitUnpackState.index++) {
						tempBuffer[BitUnpackState.index] = tempTable[inc - BitUnpackState.index - 1];
					}
					tempTable = tempBuffer;
				}
				if (modPos > 0) {
					for (BitUnpackState.index = 0; BitUnpackState.index < inc; BitUnpackState.index++) {
						tempTable[BitUnpackState.index] = (char) (tempTable[BitUnpackState.index] - keys[2]);
					}
				}
				retrivedString = new String(tempTable);
			}
			return retrivedString;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * The unchecked generic cast is erased, so any Throwable, checked or not, is thrown as is; the
	 * RuntimeException return type only lets callers write throw rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T  {
		throw (T)t;
	}

}
