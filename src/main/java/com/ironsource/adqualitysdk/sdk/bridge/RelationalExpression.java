/*
 * Comparison base whose string and object fallbacks always throw. Its subclasses therefore produce
 * a result only through interpretCompare, that is, when both operands parse as BigDecimal.
 * Exception messages use text decoded by decrypt, a TEA-style routine with its own keys that locks
 * on the same SharedTeaState.lock as DivisionExpression's decoder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class RelationalExpression extends ComparisonExpression {

    public RelationalExpression(Rule left, Rule right, SourcePosition config) {
        super(left, right, config);
    }

    @Override
    final boolean compareStrings(String leftStr, String rightStr) {
		// The message joins decoded text with both operands, so a failed comparison reports the
		// values that caused it.
		throw new RuntimeException(decrypt("", TextUtils.getTrimmedLength("") + 15).intern() + leftStr
				+ decrypt("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 5).intern() + rightStr);
    }

    @Override
    final boolean compareObjects(Object left, Object right) {
        // This is reached for any pair that is not two Strings, including null operands, which
        // print as null in the message.
        throw new RuntimeException(decrypt("", View.MeasureSpec.getSize(0) + 15).intern() + left
                + decrypt("", 5 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern() + right);
    }
    
    private static char keyOne = '\uc481';
    private static char keyTwo = '\u5b58';
    private static char keyThree = '\ud7d8';
    private static char keyFour = '\u1dc3';

	// TEA-style decryption, two characters at a time
	private static String decrypt(String _str, int _length) {
		String decryptedString;
		char[] source = _str == null ? null : _str.toCharArray();

		synchronized(SharedTeaState.lock) {
			// The loop index lives in SharedTeaState, so decoding must stay inside the lock or
			// concurrent decoders would move each other's position.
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
