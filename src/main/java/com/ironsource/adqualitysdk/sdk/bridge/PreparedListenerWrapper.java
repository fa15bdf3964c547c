/*
 * Wraps a MediaPlayer prepared listener so that a PreparedHandler runs first on each prepared
 * event. Any Throwable from the handler is reported through ErrorReporter with a decoded tag and
 * message, and the wrapped listener from ListenerWrapper is then called when set. decode builds
 * strings from byteTable or shortTable as running sums: a seed char, then deltas read backwards
 * from a table position. tableOffset, charBase and lengthBias are fixed amounts added to the
 * position, first char and length arguments, and all decoder scratch values live in
 * DeltaDecoderState under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class PreparedListenerWrapper extends ListenerWrapper<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
   private static int flowCounter = 1;
   private static int flowIndex = 0;
   private static int tableOffset = -1978749975;
   private static int charBase = 1470274600;
   private static int lengthBias = 42;
   /**
    * Preferred source for decode; shortTable is read only when this is null.
    */
   private static byte[] byteTable = new byte[]{};
   private static short[] shortTable;
   private PreparedListenerWrapper.PreparedHandler handler;

   public PreparedListenerWrapper(MediaPlayer.OnPreparedListener listener, PreparedListenerWrapper.PreparedHandler handler) {
      super(listener);
      this.handler = handler;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      try {
         this.handler.handle(this, player);
      } catch (Throwable error) {
         // Both strings come from decode with computed arguments and are interned before
         // reporting.
         ErrorReporter.report(decode((short)(KeyEvent.normalizeMetaState(0) - 117), (ViewConfiguration.getJumpTapTimeout() >> 16) + 1978749975, TextUtils.indexOf("", '0', 0) - 1470274520, (byte)(ExpandableListView.getPackedPositionGroup(0L) - 48), -43 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), decode((short)(-92 - View.getDefaultSize(0, 0)), 1978750002 - Color.argb(0, 0, 0, 0), KeyEvent.keyCodeFromString("") - 1470274531, (byte)(58 - View.getDefaultSize(0, 0)), -43 - View.MeasureSpec.getSize(0)).intern(), error, false);
      }

      // A failure in the handler never blocks this call, but exceptions from the wrapped listener
      // propagate.
      if(this.getListener() != null) {
         int step = flowCounter + 115;
         flowIndex = step % 128;
         int parity = step % 2;
         if(parity == 0) {
            this.getListener().onPrepared(player);
         } else {
            this.getListener().onPrepared(player);

            try {
               ((PreparedListenerWrapper)null).baseHashCode();
            } catch (Throwable failure) {
               throw failure;
            }
         }

         int nextStep = flowCounter + 111;
         flowIndex = nextStep % 128;
         int nextParity = nextStep % 2;
      }

   }

   // Decodes an obfuscated string constant as running deltas read backwards from the table.
   private static String decode(short delta, int position, int charSeed, byte mask, int lengthSeed) {
      String result;
      synchronized (DeltaDecoderState.lock) {
         StringBuilder builder = new StringBuilder();
         // length is lengthSeed plus lengthBias; the value -1 means the length is stored in the
         // table instead.
         int bias = lengthBias;
         int length = lengthSeed + bias;
         int lengthFromTable;
         if(length == -1) {
            lengthFromTable = 1;
         } else {
            lengthFromTable = 0;
         }

         if(lengthFromTable != 0) {
            byte[] bytes = byteTable;
            if(bytes != null) {
               // The table entry at tableOffset + position, plus bias and narrowed to byte or
               // short, becomes the length, and the char reads then start one slot later.
               length = (byte)(bytes[tableOffset + position] + bias);
            } else {
               length = (short)(shortTable[tableOffset + position] + bias);
            }
         }

         // A length of zero or less yields an empty string.
         if(length > 0) {
            // The start index is the last table slot to read, since reads go backwards; for length
            // 3 without a table length, it reads position + tableOffset + 1 and then position +
            // tableOffset.
            DeltaDecoderState.position = position + length - 2 + tableOffset + (lengthFromTable != 0 ? 1 : 0);
            DeltaDecoderState.mask = mask;
            // The first char needs no table read; it is charSeed plus charBase, cut to 16 bits.
            DeltaDecoderState.current = (char)(charSeed + charBase);
            builder.append(DeltaDecoderState.current);
            DeltaDecoderState.previous = DeltaDecoderState.current;
            DeltaDecoderState.count = 1;
            while(DeltaDecoderState.count < length) {
               byte[] bytes = byteTable;
               if(bytes != null) {
                  byte value = bytes[DeltaDecoderState.position--];
                  // Each later char is the previous one plus the table value offset by delta,
                  // narrowed, then XORed with mask, so the table holds differences, not chars.
                  DeltaDecoderState.current = (char)(DeltaDecoderState.previous + ((byte)(value + delta) ^ DeltaDecoderState.mask));
               } else {
                  short value = shortTable[DeltaDecoderState.position--];
                  DeltaDecoderState.current = (char)(DeltaDecoderState.previous + ((short)(value + delta) ^ DeltaDecoderState.mask));
               }
               builder.append(DeltaDecoderState.current);
               DeltaDecoderState.previous = DeltaDecoderState.current;
               DeltaDecoderState.count++;
            }
         }

         result = builder.toString();
      }
      return result;
   }

   public interface PreparedHandler {
      void handle(PreparedListenerWrapper wrapper, MediaPlayer player);
   }

   // Called on a null receiver to raise a NullPointerException.
   private int baseHashCode() {
      return super.hashCode();
   }
}
