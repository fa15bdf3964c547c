/*
 * Wraps a MediaPlayer info listener so that an InfoHandler sees each info event before the wrapped
 * listener. onInfo hands the wrapper, the player and both codes to the handler, and reports any
 * Throwable it throws through ErrorReporter with a decoded tag and message. It then returns the
 * wrapped listener's answer, or false when none is set. decode XORs each char with its index times
 * a multiplier and with key, holding XorDecoderState.lock throughout.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.util.TypedValue;
import android.widget.ExpandableListView;

public final class InfoListenerWrapper extends ListenerWrapper<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
   private static long key = 7879850393746280719L;
   private static int flowCounter = 1;
   private static int flowIndex = 0;
   private InfoListenerWrapper.InfoHandler handler;

   public InfoListenerWrapper(MediaPlayer.OnInfoListener listener, InfoListenerWrapper.InfoHandler handler) {
      super(listener);
      this.handler = handler;
   }

   @Override
   public final boolean onInfo(MediaPlayer player, int what, int extra) {
      // The handler's boolean result is discarded; only the wrapped listener decides the return
      // value.
      try {
         this.handler.handle(this, player, what, extra);
      } catch (Throwable error) {
         float complexValue = TypedValue.complexToFloat(0);
         String tag = decode("", 14401 - (complexValue > 0.0F?1:(complexValue == 0.0F?0:-1))).intern();
         long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
         String message = decode("", 50626 - (packedPosition < 0L?-1:(packedPosition == 0L?0:1))).intern();
         ErrorReporter.report(tag, message, error, false);
      }

      boolean noListener;
      if(this.getListener() != null) {
         noListener = false;
      } else {
         noListener = true;
      }

      // With no wrapped listener, the event is reported to MediaPlayer as not handled.
      if(noListener) {
         return false;
      } else {
         int step = flowCounter + 43;
         flowIndex = step % 128;
         int parity = step % 2;
         boolean handled = this.getListener().onInfo(player, what, extra);
         int nextStep = flowCounter + 17;
         flowIndex = nextStep % 128;
         int nextParity = nextStep % 2;
         return handled;
      }
   }

   // Decodes an obfuscated string constant by XOR with a position-dependent key.
   private static String decode(String input, int multiplier) {
      char[] chars = (char[])(input != null ? input.toCharArray() : input);
      String result;
      synchronized (XorDecoderState.lock) {
         // The multiplier is also kept in shared state, so it is set under the lock before the
         // loop reads it.
         XorDecoderState.multiplier = multiplier;
         char[] decoded = new char[chars.length];
         XorDecoderState.index = 0;
         while(XorDecoderState.index < chars.length) {
            // At index 3 with multiplier m, the char is XORed with 3 * m and key and then cut to
            // 16 bits; the output has the same length as the input.
            decoded[XorDecoderState.index] = (char)(int)(chars[XorDecoderState.index] ^ XorDecoderState.index * XorDecoderState.multiplier ^ key);
            XorDecoderState.index++;
         }
         result = new String(decoded);
      }
      return result;
   }

   public interface InfoHandler {
      boolean handle(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra);
   }
}
