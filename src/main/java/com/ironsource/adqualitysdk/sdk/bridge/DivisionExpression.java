/*
 * Division node. apply picks double, long or int division from the operand types. getSymbol
 * returns operator text decoded by decodeSymbol, a TEA-style routine that locks on
 * SharedTeaState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public final class DivisionExpression extends ArithmeticExpression {
    // Call counters stepped by the methods below
    private static int flowIndex;
    private static int flowState2 = 1;
    public DivisionExpression(Rule left, Rule right, SourcePosition config) {
        super(left, right, config);
    }

    @Override
    public final Number apply(Number lnum, Number rnum) {
        flowState2 = (flowIndex + 13) % 128;
        // A Double on either side forces floating-point division, so 7.0 / 2 gives 3.5, and
        // dividing by 0.0 gives infinity or NaN instead of throwing.
        if (lnum instanceof Double) {
            return lnum.doubleValue() / rnum.doubleValue();
        }
        flowIndex = (flowState2 + 75) % 128;
        if (flowIndex % 2 != 0) {
            try {
                Object value = null;
                int length = ((Object[]) value).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        if (rnum instanceof Double) {
            return lnum.doubleValue() / rnum.doubleValue();
        }
        // Otherwise the division is on integers, using long when either side is a Long. It
        // truncates toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3, and a zero divisor throws
        // ArithmeticException.
        if (lnum instanceof Long || rnum instanceof Long) {
            return lnum.longValue() / rnum.longValue();
        }
        return lnum.intValue() / rnum.intValue();
    }

    @Override
    public final String getSymbol() {
        flowState2 = (flowIndex + 77) % 128;
        // The decoded text is interned, so each call returns the canonical String instance.
        String symbol = decodeSymbol("", View.getDefaultSize(0, 0) + 1).intern();
        flowState2 = (flowIndex + 15) % 128;
        return symbol;
    }

    //getting some strings
    
    private static char keyOne = '\u75be';
    private static char keyTwo = '\u7850';
    private static char keyThree = '\u57f3';
    private static char keyFour = '\ue023';
    
    // TEA-style decryption, two characters at a time
    private static String decodeSymbol(String _str, int _length) {
    	String decryptedString;
    	char[] source = _str == null ? null : _str.toCharArray();
    	
    	synchronized(SharedTeaState.lock) {
			// Characters are processed in pairs, and each pair goes through 16 rounds. The running
			// sum starts at a fixed value and drops by delta each round, and the output is then
			// cut to _length characters.
			char[] output = new char[source.length];
	
			for (SharedTeaState.index=0; SharedTeaState.index<source.length; SharedTeaState.index += 2){
				char[] decodeSubstrings = new char[2];
				decodeSubstrings[0] = source[SharedTeaState.index];
				decodeSubstrings[1] = source[SharedTeaState.index+1];
	
				int sum = 58224;
				
				int delta = 40503;
				for (int i = 0; i < 16; i++) {
					decodeSubstrings[1] -= ((decodeSubstrings[0] << 4) + keyOne) ^ 
							(decodeSubstrings[0] + sum) ^ ((decodeSubstrings[0] >>> 5) + keyTwo);
					decodeSubstrings[0] -= ((decodeSubstrings[1] << 4) + keyThree) ^ 
							(decodeSubstrings[1] + sum) ^ ((decodeSubstrings[1] >>> 5) + keyFour);
					sum -= delta;
				}
				output[SharedTeaState.index] = decodeSubstrings[0];
				output[SharedTeaState.index+1] = decodeSubstrings[1];
			}
			decryptedString = new String(output, 0, _length);
    	}
		return 	decryptedString;
	}
}
