/*
 * Implements NetworkCheck for another ad SDK, identified by the SmaatoSdk class, and builds a
 * SmaatoBridge with a decoded name. Every string it returns comes from decode: the class name, the
 * two config request values and the secondary key. decode is a 16-round Feistel-style decipher
 * over pairs of chars, keyed by key0 to key3. It holds TeaDecoderState.lock while it runs, since
 * its index is shared state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.smaato.sdk.core.SmaatoSdk;

public final class SmaatoCheck implements NetworkCheck {
   private static int flowIndex;
   private static int flowCounter = 1;
   /**
    * The four 16-bit round keys; decode uses key0 and key1 to undo the second char of a pair and
    * key2 and key3 to undo the first.
    */
   private static char key1 = 11205;
   private static char key0 = 14886;
   private static char key3 = 18538;
   private static char key2 = 59291;

   @Override
   public final String getSdkClassName() {
      int step = flowIndex + 39;
      flowCounter = step % 128;
      int parity = step % 2;
      String primaryKey = decode("", 29 - KeyEvent.normalizeMetaState(0)).intern();
      int nextStep = flowIndex + 23;
      flowCounter = nextStep % 128;
      if(nextStep % 2 == 0) {
         try {
            ((SmaatoCheck)null).baseHashCode();
            return primaryKey;
         } catch (Throwable error) {
            throw error;
         }
      }

      return primaryKey;
   }

   @Override
   public final Class getSdkClass() {
      int step = flowIndex + 75;
      flowCounter = step % 128;
      int parity = step % 2;
      Class activityClass;
      if(parity != 0) {
         activityClass = SmaatoSdk.class;
      } else {
         activityClass = SmaatoSdk.class;

         try {
            ((SmaatoCheck)null).baseHashCode();
         } catch (Throwable error) {
            throw error;
         }
      }

      return activityClass;
   }

   @Override
   public final AdFetchRequest.ConfigPair getConfigRequest() {
      String first = decode("", 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
      // The pair holds two separately decoded, interned strings in the order first, second.
      AdFetchRequest.ConfigPair pair = new AdFetchRequest.ConfigPair(first.intern(), decode("", -16777213 - Color.rgb(0, 0, 0)).intern());
      int step = flowCounter + 55;
      flowIndex = step % 128;
      int parity = step % 2;
      return pair;
   }

   @Override
   public final BaseBridge createBridge() {
      // A new SmaatoBridge is built on every call, so a caller that wants one instance must keep
      // it.
      SmaatoBridge handle = new SmaatoBridge(decode("", 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
      int step = flowCounter + 115;
      flowIndex = step % 128;
      int parity = step % 2;
      if(parity != 0) {
         try {
            ((SmaatoCheck)null).baseHashCode();
            return handle;
         } catch (Throwable error) {
            throw error;
         }
      } else {
         return handle;
      }
   }

   @Override
   public final String getSecondaryKey() {
      int step = flowCounter + 53;
      flowIndex = step % 128;
      String decoded;
      if(step % 2 != 0) {
         decoded = decode("", 42 / TextUtils.indexOf("", 'J', 1, 0));
      } else {
         decoded = decode("", TextUtils.indexOf("", '0', 0, 0) + 7);
      }

      String secondaryKey = decoded.intern();
      return secondaryKey;
   }

   // Decodes an obfuscated string constant with a 16-round block cipher over character pairs.
   private static String decode(String input, int length) {
      char[] chars = (char[])(input != null ? input.toCharArray() : input);
      String result;
      synchronized (TeaDecoderState.lock) {
         char[] decoded = new char[chars.length];
         TeaDecoderState.index = 0;
         char[] block = new char[2];
         // Chars are read in pairs, so the input length must be even, or the read at index + 1
         // goes past the end.
         while(TeaDecoderState.index < chars.length) {
            block[0] = chars[TeaDecoderState.index];
            block[1] = chars[TeaDecoderState.index + 1];
            // Each round undoes the second char using the first, then the first using the updated
            // second, with sum stepping down by a fixed amount; the order must mirror the one that
            // produced the input.
            int sum = 58224;
            for(int round = 0; round < 16; round++) {
               // Java precedence makes this (block[0] + sum) ^ ((block[0] << 4) + key0) ^
               // ((block[0] >>> 5) + key1), and the compound assignment narrows the result back to
               // char.
               block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
               block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
               sum -= 40503;
            }
            decoded[TeaDecoderState.index] = block[0];
            decoded[TeaDecoderState.index + 1] = block[1];
            TeaDecoderState.index += 2;
         }
         // Only the first length chars are kept; a length above the input size throws
         // StringIndexOutOfBoundsException.
         result = new String(decoded, 0, length);
      }
      return result;
   }

   // Called on a null receiver to raise a NullPointerException.
   private int baseHashCode() {
      return super.hashCode();
   }
}
