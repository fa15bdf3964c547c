/*
 * Wraps a view's click listener so that a ClickHandler sees each click before the wrapped listener
 * does. onClick passes the wrapper and view to the handler and reports anything it throws through
 * ErrorReporter. It then forwards the click to the listener held by ListenerWrapper when one is
 * set. decode builds the error tag and message strings and holds KeyedXorDecoderState.lock while
 * it works.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

public final class ClickListenerWrapper extends ListenerWrapper<View.OnClickListener> implements View.OnClickListener {
   private static long key = -3251027590875963976L;
   private static int flowIndex = 0;
   private static int flowCounter = 1;
   /**
    * Receives every click first; it is called even when no wrapped listener is set.
    */
   private ClickListenerWrapper.ClickHandler handler;

   public ClickListenerWrapper(View.OnClickListener listener, ClickListenerWrapper.ClickHandler handler) {
      super(listener);
      this.handler = handler;
   }

   @Override
   public final void onClick(View view) {
      int step = flowCounter + 121;
      flowIndex = step % 128;
      int parity = step % 2;

      // Any Throwable from the handler is caught and reported, including a NullPointerException
      // when handler is null, so the wrapped listener still gets the click.
      try {
         this.handler.handle(this, view);
      } catch (Throwable error) {
         float scrollFriction = ViewConfiguration.getScrollFriction();
         String tag = decode("", (scrollFriction > 0.0F?1:(scrollFriction == 0.0F?0:-1)) - 1).intern();
         ErrorReporter.report(tag, decode("", Color.red(0)).intern(), error, false);
      }

      boolean hasListener;
      if(this.getListener() != null) {
         hasListener = true;
      } else {
         hasListener = false;
      }

      // Exceptions thrown by the wrapped listener are not caught here and reach the caller.
      if(hasListener) {
         this.getListener().onClick(view);
         int nextStep = flowIndex + 57;
         flowCounter = nextStep % 128;
         int nextParity = nextStep % 2;
      }

   }

   // Decodes an obfuscated string constant; the first four characters act as the rolling key.
   private static String decode(String input, int seed) {
      char[] chars = (char[])(input != null ? input.toCharArray() : input);
      String result;
      // The index and offset fields of the shared state object are reused by every call, so the
      // whole loop runs under its lock.
      synchronized (KeyedXorDecoderState.lock) {
         char[] decoded = KeyedXorDecoderState.prepare(key, chars, seed);
         KeyedXorDecoderState.index = 4;
         while(KeyedXorDecoderState.index < decoded.length) {
            KeyedXorDecoderState.offset = KeyedXorDecoderState.index - 4;
            // Each char from position 4 on is XORed with one of the first four chars, picked by
            // index mod 4, and with offset times key, cut to 16 bits by the char cast; at index 6
            // that is decoded[2] and 2 * key.
            decoded[KeyedXorDecoderState.index] = (char)(int)(decoded[KeyedXorDecoderState.index] ^ decoded[KeyedXorDecoderState.index % 4] ^ KeyedXorDecoderState.offset * key);
            KeyedXorDecoderState.index++;
         }
         // The first four chars are dropped, so the result is four chars shorter than the prepared
         // array.
         result = new String(decoded, 4, decoded.length - 4);
      }
      return result;
   }

   public interface ClickHandler {
      void handle(ClickListenerWrapper wrapper, View view);
   }
}
