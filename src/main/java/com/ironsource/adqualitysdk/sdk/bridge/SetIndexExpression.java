/*
 * Evaluates an element assignment in a script: the key and the value are resolved first, then the
 * container, and the value is stored according to the container's runtime type. JSONObject keys
 * are cast to String, JSONArray, List and Object array keys are converted to an int, and a Map
 * takes the key object unchanged. Failures are logged rather than thrown, and the resolved value
 * is returned either way, so the assignment can serve as an expression.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Assignment of list or map element, for example `list[0] = 10`,
 * or `list[index] = anotherlist[index * 3]`, `map['string'] =
 * randomInteger() % 3`.
 */
public final class SetIndexExpression extends IndexExpression {
	private Rule valueExpr;

	public SetIndexExpression(Rule arrMapExpr, Rule keyExpr, Rule valueExpr,
                              SourcePosition config) {
		super(arrMapExpr, keyExpr, config);
		this.valueExpr = valueExpr;
	}

	/**
	 * First resolve the index and the value, then obtain the container
	 * in question by resolving `getTarget()`. Assign.
	 */
	@Override
	public Variant evaluate(ScopeMap scope, ScriptContext context) {
		// Key and value are resolved before the container, so their side effects run even when the
		// container cannot be indexed.
		final Variant indexVar = getKey().resolve(scope, context);
		final Variant variant = getValueExpr().resolve(scope, context);
		try {
			Object arrMap = getTarget().resolve(scope, context).getValue();
			// JSONArray.put(int, value) pads with nulls when the index is past the end, while
			// List.set and array stores throw for an index out of range; the cast to Object[] also
			// throws for primitive arrays such as int[], and a null container throws at getClass,
			// all caught below.
			if (arrMap instanceof JSONObject) {
				((JSONObject) arrMap).put((String) indexVar
						.getValue(), variant.getValue());
			} else if (arrMap instanceof JSONArray) {
				((JSONArray) arrMap).put(
						indexVar.asNumber().intValue(),
						variant.getValue());
			} else if (arrMap instanceof Map) {
				((Map) arrMap).put(indexVar.getValue(), variant.getValue());
			} else if (arrMap instanceof List) {
				((List) arrMap).set(indexVar.asNumber().intValue(),
						variant.getValue());
			} else if (arrMap.getClass().isArray()) {
				((Object[]) arrMap)[indexVar.asNumber().intValue()] = variant
						.getValue();
			} else {
				// A container of any other type is left unchanged, and the message names this
				// expression, its operator and the container.
				LeveledLog.log(context.getLogTag(), (decodeString(new int[]{},(ViewConfiguration.getLongPressTimeout() >> 16) + 42)).intern() + this
						+ getOperator()
						+ (decodeString(new int[]{},41 - TextUtils.indexOf("", "", 0))).intern() + arrMap, null);
			}
		} catch (Exception e) {
			// Every failure in the store, such as a wrong key type, an index out of range or a
			// null container, is logged here instead of propagating.
			LeveledLog.log(context.getLogTag(), (decodeString(new int[]{},AndroidCharacter.getMirror('0') - 6)).intern() + this
                   + getOperator(), e);
		}
		// The value is returned even if the store failed, so map['k'] = 3 evaluates to 3 either
		// way.
		return variant;
	}

	private Rule getValueExpr() {
		return valueExpr;
	}

	@Override
	public String toString() {
		// Appends the value expression to the inherited indexed-target text, with a separator
		// between them.
		return super.toString() + (decodeString(new int[]{},3+(((android.os.Process.getThreadPriority(0))+20)>>6))).intern() + getValueExpr().toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		SetIndexExpression that = (SetIndexExpression) o;

		// A null value expression matches only another null one; everything else is compared with
		// equals on top of the inherited fields.
		return valueExpr != null ? valueExpr.equals(that.valueExpr)
				: that.valueExpr == null;

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds the value expression into the inherited hash with the same multiply-by-31 scheme,
		// matching the fields used by equals.
		result = 31 * result + (valueExpr != null ? valueExpr.hashCode() : 0);
		return result;
	}
	private static int[] decodeKey={
	};

	/**
	 * Runs a sixteen-round loop over pairs of ints under CipherState.lock, since the loop index
	 * and both halves live in shared static fields, then cuts the output to len chars.
	 */
	private static String decodeString(int[] cryptedInts, int len) {
		synchronized (CipherState.lock) {
			char[] data = new char[4];
			char[] result = new char[cryptedInts.length<<1];
			// rk is a copy, so changes that setKeys makes through it do not reach decodeKey.
			int[] rk = decodeKey.clone();
			// Each step reads two ints and writes four chars, which is why result is twice the
			// input length.
			for (CipherState.index = 0; CipherState.index < cryptedInts.length; CipherState.index += 2) {
				data[0] = (char) (cryptedInts[CipherState.index] >> 16);
				data[1] = (char) (cryptedInts[CipherState.index]);
				data[2] = (char) (cryptedInts[CipherState.index + 1] >> 16);
				data[3] = (char) (cryptedInts[CipherState.index + 1]);
				CipherState.left   = (data[0] << 16) + data[1];
				CipherState.right  = (data[2] << 16) + data[3];
				CipherState.setKeys(rk);
				for (int i = 0 ; i < 16 ; i++) {
					CipherState.left ^= rk[i];
					CipherState.right ^= CipherState.mix(CipherState.left);
				    int temp = CipherState.left; CipherState.left = CipherState.right; CipherState.right = temp;
				}
				{int temp = CipherState.left; CipherState.left = CipherState.right; CipherState.right = temp;}
				CipherState.right ^= rk[16];
				CipherState.left ^= rk[17];
				data[0] = (char) (CipherState.left >>> 16);
				data[1] = (char) CipherState.left;
				data[2] = (char) (CipherState.right >>> 16);
				data[3] = (char) (CipherState.right);
				CipherState.setKeys(rk);
				result[CipherState.index<<1] = data[0];
				result[(CipherState.index<<1)+1] = data[1];
				result[(CipherState.index<<1)+2] = data[2];
				result[(CipherState.index<<1)+3] = data[3];
			}
			return new String(result,0,len);
		}
	}

}
