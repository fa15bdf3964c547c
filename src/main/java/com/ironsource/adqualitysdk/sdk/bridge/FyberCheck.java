/*
 * Describes one ad SDK to the bridge layer through the NetworkCheck methods. It supplies the class
 * whose presence marks the SDK, a FyberSdkAdapter bridge, and decoded strings for the class name,
 * a config request pair and a secondary key. Every string comes from decode, which slices
 * encodedChars and then undoes packing, rotation, reversal and a shift, in that order. decode
 * keeps its scratch index in ShiftDecoderState and holds that object's lock, so concurrent calls
 * cannot interleave. Returned strings are interned, so equal values share one instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.ads.ofw.OfferWallActivity;

public final class FyberCheck implements NetworkCheck {
   /**
    * Source table that decode copies slices from; the offset and length read from params pick the
    * slice.
    */
   private static char[] encodedChars = {};
   private static int flowCounter = 1;
   private static int flowIndex = 0;

   @Override
   public final Class getSdkClass() {
      int step = flowCounter + 23;
      flowIndex = step % 128;
      // Evaluating the OfferWallActivity class literal needs that class to be loadable; if it is
      // not on the classpath, a NoClassDefFoundError is raised.
      Class<OfferWallActivity> activityClass;
      if(step % 2 != 0) {
         activityClass = OfferWallActivity.class;
         try {
            ((FyberCheck)null).baseHashCode();
         } catch (Throwable error) {
            throw error;
         }
      } else {
         activityClass = OfferWallActivity.class;
      }

      int nextStep = flowCounter + 117;
      flowIndex = nextStep % 128;
      if(nextStep % 2 != 0) {
         try {
            int quotient = 49 / 0;
            return activityClass;
         } catch (Throwable error) {
            throw error;
         }
      }

      return activityClass;
   }

   @Override
   public final BaseBridge createBridge() {
      // A new adapter with a decoded name is built on every call, so a caller that wants one
      // instance must keep it.
      FyberSdkAdapter handle = new FyberSdkAdapter(decode("", false, new int[0]).intern());
      int step = flowIndex + 41;
      flowCounter = step % 128;
      if(step % 2 == 0) {
         try {
            int quotient = 1 / 0;
            return handle;
         } catch (Throwable error) {
            throw error;
         }
      }

      return handle;
   }

   @Override
   public final String getSdkClassName() {
      int step = flowIndex + 97;
      flowCounter = step % 128;
      String decoded;
      if(step % 2 != 0) {
         decoded = decode("", false, new int[0]);
      } else {
         decoded = decode("", false, new int[0]);
      }

      String primaryKey = decoded.intern();
      int nextStep = flowIndex + 65;
      flowCounter = nextStep % 128;
      if(nextStep % 2 == 0) {
         try {
            int length = ((Object[])null).length;
            return primaryKey;
         } catch (Throwable error) {
            throw error;
         }
      }

      return primaryKey;
   }

   @Override
   public final AdFetchRequest.ConfigPair getConfigRequest() {
      // The first string is decoded with the reverse flag set and the second without, so the two
      // differ in the reversal step.
      String first = decode("", true, new int[0]);
      String second = decode("", false, new int[0]);
      AdFetchRequest.ConfigPair pair = new AdFetchRequest.ConfigPair(first.intern(), second.intern());
      int step = flowCounter + 111;
      flowIndex = step % 128;
      int parity = step % 2;
      return pair;
   }

   @Override
   public final String getSecondaryKey() {
      int step = flowIndex + 83;
      flowCounter = step % 128;
      String decoded;
      if(step % 2 != 0) {
         decoded = decode("", false, new int[0]);
      } else {
         decoded = decode("", false, new int[0]);
      }

      String secondaryKey = decoded.intern();
      int nextStep = flowCounter + 21;
      flowIndex = nextStep % 128;
      int parity = nextStep % 2;
      return secondaryKey;
   }

   // Decodes an obfuscated string constant from the encoded character table.
   private static String decode(String input, boolean reverse, int[] params) {
      try {
         // getBytes with a charset name can throw UnsupportedEncodingException; the outer catch
         // passes it on unchecked through sneakyThrow.
         byte[] bits = (byte[])(input != null ? input.getBytes("") : input);
         String result;
         synchronized (ShiftDecoderState.lock) {
            // params is read as, in order, the slice offset and length into encodedChars, the
            // amount to subtract from each char, and the left rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            // When bits is given, each output char is twice the table char plus that position's
            // bit minus the previous output char; table char 5, bit 1 and previous 3 give 10 + 1 -
            // 3 = 8. Any byte other than 1 counts as bit 0.
            if(bits != null) {
               char[] unpacked = new char[length];
               ShiftDecoderState.index = 0;
               char previous = '\0';
               while(ShiftDecoderState.index < length) {
                  if(bits[ShiftDecoderState.index] == 1) {
                     unpacked[ShiftDecoderState.index] = (char)((chars[ShiftDecoderState.index] << 1) + 1 - previous);
                  } else {
                     unpacked[ShiftDecoderState.index] = (char)((chars[ShiftDecoderState.index] << 1) - previous);
                  }
                  previous = unpacked[ShiftDecoderState.index];
                  ShiftDecoderState.index++;
               }
               chars = unpacked;
            }

            // Rotates left by rotation: with length 5 and rotation 2, head is 3, so abcde becomes
            // cdeab. A rotation larger than length makes arraycopy throw.
            if(rotation > 0) {
               char[] copy = new char[length];
               System.arraycopy(chars, 0, copy, 0, length);
               int head = length - rotation;
               System.arraycopy(copy, 0, chars, head, rotation);
               System.arraycopy(copy, rotation, chars, 0, head);
            }

            // Reversal runs after rotation, and swapping the two steps would give a different
            // string.
            if(reverse) {
               char[] reversed = new char[length];
               ShiftDecoderState.index = 0;
               while(ShiftDecoderState.index < length) {
                  reversed[ShiftDecoderState.index] = chars[length - ShiftDecoderState.index - 1];
                  ShiftDecoderState.index++;
               }
               chars = reversed;
            }

            // Subtracting the shift from each char is the last step, and the char cast wraps the
            // result within 16 bits.
            if(shift > 0) {
               ShiftDecoderState.index = 0;
               while(ShiftDecoderState.index < length) {
                  chars[ShiftDecoderState.index] = (char)(chars[ShiftDecoderState.index] - params[2]);
                  ShiftDecoderState.index++;
               }
            }

            result = new String(chars);
         }

         return result;
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original Throwable is thrown unchanged; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...).
      throw (T) thrown;
   }

   // Called on a null receiver to raise a NullPointerException.
   private int baseHashCode() {
      return super.hashCode();
   }
}
