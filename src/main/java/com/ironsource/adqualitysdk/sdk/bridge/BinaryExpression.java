/*
 * Base class for two-operand rule nodes. It holds the left and right child rules for the
 * subclasses that evaluate them, and builds toString, equals and hashCode from both children.
 * toString places the subclass's getSymbol between two decoded separator strings. decodeString
 * rebuilds text from a static table while holding DeltaTableState.lock, because its cursor and
 * character state are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class BinaryExpression extends Rule {
    /**
     * Either child may be null; equals treats null as its own value and hashCode counts it as 0.
     */
    private Rule left;
    private Rule right;
    // Call counters stepped by the methods below
    private static int flowState;
    private static int flowIndex = 1;
    public BinaryExpression(Rule left, Rule right, SourcePosition config) {
        super(config);
        this.left = left;
        this.right = right;
    }

    public final Rule getLeft() {
        flowState = (flowIndex + 63) % 128;
        Rule rul = left;
        flowIndex = (flowState + 65) % 128;
        return rul;
    }

    public final Rule getRight() {
        int index = flowIndex;
        flowState = (index + 65) % 128;
        Rule rul;
        if (flowState % 2 == 0) {
            rul = right;
        } else {
            rul = right;
            try {
                int crash = 91 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        flowState = (index + 45) % 128;
        return rul;
    }

    public abstract String getSymbol();

    @Override
    public String toString() {
        // Each side is rendered with its own toString, so a null child prints as null.
        String text = left
                + decodeString((short) TextUtils.getCapsMode("", 0, 0),
                        32658875 - ExpandableListView.getPackedPositionGroup(0L), -337866775 - ImageFormat.getBitsPerPixel(0),
                        (byte) (-61 - TextUtils.indexOf("", '0')), Color.rgb(0, 0, 0) + 16777199).intern()
                + getSymbol()
                + decodeString((short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 32658875, MotionEvent.axisFromString("") - 337866773,
                        (byte) (-60 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        (ViewConfiguration.getPressedStateDuration() >> 16) - 17).intern()
                + right;
        flowIndex = (flowState + 53) % 128;
        if (flowIndex % 2 == 0) {
            try {
                int crash = 0 / 0;
                return text;
            } catch (Throwable th) {
                throw th;
            }
        }
        return text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            // The runtime class must match exactly, so two different subclasses with equal
            // children are never equal.
            if (!(getClass() != other.getClass())) {
                BinaryExpression binaryExpr = (BinaryExpression) other;
                // Left children are compared null-safely: two nulls match, but a null never
                // matches a non-null.
                if (this.left != null) {
                    if (!this.left.equals(binaryExpr.left)) {
                        return false;
                    }
                }
                else if (!(binaryExpr.left == null)) {
                    return false;
                }
                // When this right child is non-null, its own equals decides the result; a null
                // right child matches only a null right child.
                if (this.right != null) {
                    return this.right.equals(binaryExpr.right);
                }
                if ((binaryExpr.right == null)) {
                    flowState = (flowIndex + 87) % 128;
                    return true;
                }
                flowState = (flowIndex + 41) % 128;
                if (flowState % 2 != 0) {
                    try {
                        Object[] arrayOfObject = null;
                        int i = arrayOfObject.length;
                        return false;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hc;
        if (!(this.left != null)) {
            hc = 0;
        } else {
            flowState = (flowIndex + 99) % 128;
            hc = this.left.hashCode();
            flowIndex = (flowState + 63) % 128;
        }
        // This is the usual 31-multiplier combination. A left hash of 2 and a right hash of 5 give
        // 2 * 31 + 5 = 67, and a null side adds 0.
        int result = hc * 31;
        if (!(this.right != null)) {
            return result;
        }
        flowState = (flowIndex + 113) % 128;
        return result + this.right.hashCode();
    }
    
    
    //getting some strings
	private static int decodeOffset = -32658875;
	/**
	 * decodeOffset, decodeKey and decodeStep are fixed constants that decodeString adds into the
	 * table index, the first character and the length.
	 */
	private static int decodeKey = 337866806;
	private static byte encodedBytes[] = { (byte)0x00, };
	private static short encodedShorts[];
	private static int decodeStep = 18;

    
    /**
     * The first character is key plus decodeKey. Each later character is the previous one plus
     * (base XOR (table entry plus flag)), and the table is walked backwards from a start index
     * derived from byteOffset.
     */
    private static String decodeString (short flag, int byteOffset, int key, byte base, int countA) {
		String decodedString;
		synchronized(DeltaTableState.lock) {
			StringBuilder builder = new StringBuilder();
			// The length is countA plus decodeStep. If that total is -1, the length is read
			// instead from the table entry at byteOffset plus decodeOffset.
			int countB = decodeStep + countA;
	
			boolean okStep = (countB == -1);
			if (okStep) {
				if(encodedBytes != null) {
					countB = (byte)(encodedBytes[byteOffset + decodeOffset] + decodeStep );
				}
				else {
					countB = (short)(encodedShorts[byteOffset + decodeOffset] + decodeStep );
				}
			}
	
			// A length of zero or less gives an empty string and never reads the table.
			if (countB > 0) {
				// The walk reads countB - 1 entries and ends at byteOffset plus decodeOffset, or
				// one slot past that when the slot held the length. For example, countB 4 with no
				// length slot reads base+2, base+1, then base+0.
				DeltaTableState.countA = byteOffset + countB - 2 + decodeOffset + (okStep ? 1 : 0);
				DeltaTableState.flagByte = base;
				DeltaTableState.flagChar = (char)(key + decodeKey );
				builder.append( DeltaTableState.flagChar );
				DeltaTableState.separatorChar = DeltaTableState.flagChar;
				
				// Each character depends on the previous one kept in separatorChar, so the
				// characters must be produced strictly in order.
				for( DeltaTableState.countB = 1; DeltaTableState.countB < countB ; DeltaTableState.countB++ ) {
					byte newByte;
					if (encodedBytes != null) {
						newByte = (byte)(encodedBytes[DeltaTableState.countA--] + flag);
						DeltaTableState.flagChar = (char) (DeltaTableState.separatorChar + ( DeltaTableState.flagByte ^ newByte) );
					}
					else {
						short newShort = (short)(encodedShorts[DeltaTableState.countA--] + flag);
						DeltaTableState.flagChar = (char) (DeltaTableState.separatorChar + ( DeltaTableState.flagByte ^ newShort) );
					}
					builder.append( DeltaTableState.flagChar );
					DeltaTableState.separatorChar = DeltaTableState.flagChar;
				}
			}
			decodedString = builder.toString();
		}
		return decodedString;
	}
}
