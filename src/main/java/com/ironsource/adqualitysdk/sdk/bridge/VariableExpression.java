/*
 * Variable reference node. The constructor decodes the name with StringCodec. evaluate looks the
 * name up in the scope, then tries an invoker registered on the context, and otherwise logs and
 * yields a null Variant. equals and hashCode depend only on the decoded name, so source position
 * plays no part. decodeText holds DecodeGlobals.decodeLock because its working fields are static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class VariableExpression extends Rule {
	private String name;
    // Call counters stepped by the methods below
    private static int flowState;
    private static int flowIndex = 1;
    
	public VariableExpression(String name, SourcePosition config) {
		super(config);
		// The name is stored decoded, so getName, lookups, equals and hashCode all work with the
		// decoded form.
		this.name = StringCodec.decode(name);
	}

	public final String getName() {
		flowState = (flowIndex + 69) % 128;
		String result;
		if ((flowIndex + 69) % 128 % 2 == 0) {
			result = this.name;
			
		} else {
			result = this.name;
			try {
				Object value = null;
				int length = ((Object[]) value).length;
			} catch (Throwable th) {
				throw th;
			}
		}

		flowState = (flowIndex + 89) % 128;
		if (!(flowState % 2 != 0)) {
			return result;
		}
		try {
			Object[] value = null;
			int length = value.length;
			return result;
		} catch (Throwable th) {
			throw th;
		}

	}

	@Override
	public final Variant evaluate(ScopeMap scope, ScriptContext context) {
		try {
			// An exception thrown while reading the scope triggers the invoker fallback; a null
			// result does not.
			return new Variant(scope.get(getName()));
		} catch (Exception e) {
			// The same name is then tried as an invoker, which is returned wrapped in a Variant if
			// the context has one.
			ActionInvoker invoker = context.findInvoker(getName());
			if (invoker != null) {
				Variant variant = new Variant(invoker);

				flowIndex = (flowState + 37) % 128;
				if (flowIndex % 2 != 0) {
					return variant;
				}
				try {
					Object[] value = null;
					int length = value.length;
					return variant;
				} catch (Throwable th) {
					throw th;
				}
			}

			// When neither the scope nor an invoker matched, the error is logged with this
			// reference and its describe() text. Returning a Variant holding null lets evaluation
			// continue.
			LeveledLog.error(context.getLogTag(),
					decodeText((ViewConfiguration.getEdgeSlop() >> 16) + 28,
							(byte) (37 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "").intern()
							+ this + describe(), e);
			return new Variant(null);
		}
	}
	
	@Override
	public final String toString() {
		flowIndex = (flowState + 71) % 128;
		String result = getName();
		flowState = (flowIndex + 111) % 128;
		if (!(flowState % 2 != 0)) {
			return result;
		}
		try {
			Object[] value = null;
			int length = value.length;
		} catch (Throwable th) {
			throw th;
		}

		return result;
	}
	
	@Override
	public final boolean equals(Object value) {
		flowIndex = (flowState + 103) % 128;
		if (this == value) {
			return true;
		}
		// The ternary yields 2 exactly when the classes differ, so this is a plain class-mismatch
		// test.
		if (value == null || 2 == (getClass() != value.getClass() ? 2 : 46)) {
			flowIndex = (flowState + 53) % 128;
			return false;
		} else {
			VariableExpression that = (VariableExpression) value;
			return this.name.equals(that.name);
		}

	}
	
	@Override
	public final int hashCode() {
		flowIndex = (flowState + 97) % 128;
		if (this.name != null) {
			int hashCode = this.name.hashCode();
			flowIndex = (flowState + 1) % 128;
			if (flowIndex % 2 != 0) {
				return hashCode;
			}
			try {
				Object[] arrayOfObject = null;
				int b = arrayOfObject.length;
				return hashCode;
			} catch (Throwable th) {
				throw th;
			}
		}
		flowIndex = (flowState + 83) % 128;
		return 0;
	}
	
	//getting some strings
	private static char charKey = 0x0004;
	private static char[] charKeysArray = {};


	// Pairwise substitution decoding over a square character table
	private static String decodeText(int len, byte add,String str) {
		char[] chars = str == null ? null : str.toCharArray();
		synchronized(DecodeGlobals.decodeLock) {
			char[] ary = charKeysArray;
			char key = charKey;
			char[] ret = new char[len];

			// With an odd length, the last character has no partner and is decoded alone by
			// subtracting add.
			if (len % 2 != 0) {
				len--;
				ret[len] = (char) (chars[len] - add);
			}

			if (len > 1) {
				for (DecodeGlobals.decodeOffset = 0; DecodeGlobals.decodeOffset < len; DecodeGlobals.decodeOffset += 2) {
					DecodeGlobals.decodeKeyChar = chars[DecodeGlobals.decodeOffset];
					DecodeGlobals.decodeSeedChar = chars[DecodeGlobals.decodeOffset + 1];

					// When both characters of a pair are identical, each is shifted down by add
					// instead of using the table.
					if (DecodeGlobals.decodeKeyChar == DecodeGlobals.decodeSeedChar) {
						ret[DecodeGlobals.decodeOffset] = (char) (DecodeGlobals.decodeKeyChar - add);
						ret[DecodeGlobals.decodeOffset + 1] = (char) (DecodeGlobals.decodeSeedChar - add);
					} else {
						DecodeGlobals.decodeStep = DecodeGlobals.decodeKeyChar / key;
						DecodeGlobals.decodeIndex = DecodeGlobals.decodeKeyChar % key;
						DecodeGlobals.decodeCount = DecodeGlobals.decodeSeedChar / key;
						DecodeGlobals.decodeLength = DecodeGlobals.decodeSeedChar % key;

						// In the same column, both rows step back one with wrap-around. With key
						// 4, characters 5 and 9 sit at rows 1 and 2 of column 1, so they map to
						// table entries 1 and 5.
						if (DecodeGlobals.decodeIndex == DecodeGlobals.decodeLength) {
							DecodeGlobals.decodeStep = (DecodeGlobals.decodeStep + key - 1) % key;
							DecodeGlobals.decodeCount = (DecodeGlobals.decodeCount + key - 1) % key;
							int x = DecodeGlobals.decodeStep * key + DecodeGlobals.decodeIndex;
							int y = DecodeGlobals.decodeCount * key + DecodeGlobals.decodeLength;
							ret[DecodeGlobals.decodeOffset    ] = ary[x];
							ret[DecodeGlobals.decodeOffset + 1] = ary[y];
						} else if (DecodeGlobals.decodeStep == DecodeGlobals.decodeCount) {
							DecodeGlobals.decodeIndex = (DecodeGlobals.decodeIndex + key - 1) % key;
							DecodeGlobals.decodeLength = (DecodeGlobals.decodeLength + key - 1) % key;
							int x = DecodeGlobals.decodeStep * key + DecodeGlobals.decodeIndex;
							int y = DecodeGlobals.decodeCount * key + DecodeGlobals.decodeLength;
							ret[DecodeGlobals.decodeOffset    ] = ary[x];
							ret[DecodeGlobals.decodeOffset + 1] = ary[y];
						} else {
							int x = DecodeGlobals.decodeStep * key + DecodeGlobals.decodeLength;
							int y = DecodeGlobals.decodeCount * key + DecodeGlobals.decodeIndex;
							ret[DecodeGlobals.decodeOffset    ] = ary[x];
							ret[DecodeGlobals.decodeOffset + 1] = ary[y];
						}
					}
				}
			}
			return new String(ret);
		}
	}
}
