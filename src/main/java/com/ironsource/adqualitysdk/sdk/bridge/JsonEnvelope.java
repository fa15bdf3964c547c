/*
 * Pairs a JSONObject with an identifier string, which defaults to a random UUID, and serializes
 * the pair into a fresh JSONObject under two keys produced by decodeString. The keys come from a
 * shared character table run through bit expansion, rotation, optional reversal and a constant
 * shift. getJson and getUuid hand back the values given at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEnvelope
{
    private static int cursor;
    private JSONObject json;
    private String uuid;
    private static int phase = 1;
    private static char[] encodedChars = {};

    JsonEnvelope(JSONObject json)
    {
        // Each envelope built this way gets a fresh random UUID string, so two envelopes around
        // the same JSON still carry different identifiers.
        this(json, UUID.randomUUID().toString());
    }

    JsonEnvelope(JSONObject json, String uuid)
    {
        this.json = json;
        this.uuid = uuid;
    }

    public final JSONObject toJson()
        throws JSONException
    {
        // A new outer object is built on every call, holding the payload under one key and the
        // identifier under the other.
        JSONObject object = new JSONObject();
        object.put(decodeString("", false, new int[]{}).intern(), json);
        // The two key lookups differ only in the reversal flag.
        object.put(decodeString("", true, new int[]{}).intern(), uuid);
        int i = cursor + 13;
        phase = i % 128;
        if((i % 2 == 0 ? 0 : 1) != 1)
        {
            try
            {
                int i1 = 45 / 0;
                return object;
            }
            catch(Throwable e)
            {
                throw e;
            }
        }
        return object;
    }

    public final JSONObject getJson()
    {
        int phase = JsonEnvelope.phase;
        int i = phase + 93;
        cursor = i % 128;
        JSONObject object;
        if((i % 2 != 0 ? 44 : 98) != 98)
        {
            object = json;
            try
            {
                int i1 = 26 / 0;
            }
            catch(Throwable e)
            {
                throw e;
            }
        }
        else
        {
            object = json;
        }
        phase += 43;
        cursor = phase % 128;
        if((phase % 2 != 0 ? 80 : 99) != 80)
        {
            return object;
        }
        try
        {
            ((JsonEnvelope) null).superHashCode();
            return object;
        }
        catch(Throwable e)
        {
            throw e;
        }
    }

    public final String getUuid()
    {
        int i = cursor + 91;
        phase = i % 128;
        String s;
        if((i % 2 == 0 ? 50 : 82) != 82)
        {
            s = uuid;
            try
            {
                ((JsonEnvelope) null).superHashCode();
            }
            catch(Throwable e)
            {
                throw e;
            }
        }
        else
        {
            s = uuid;
        }
        int i1 = cursor + 37;
        phase = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    // Decodes a slice of the encoded character table: bit-expansion, rotation, optional reversal and offset.
    private static String decodeString(String s, boolean z, int[] is)
    {
        try
        {
            // One byte per character position selects whether the bit step adds 1; a null input
            // skips that step entirely.
            byte[] bs = (byte[]) (s != null ? s.getBytes("") : s);
            String s1;
            synchronized(BitDecoder.lock)
            {
                // The int array holds, in order, the table start, the slice length, a value
                // subtracted from every char, and a left-rotation count.
                int i = is[0];
                int i1 = is[1];
                int i2 = is[2];
                int i3 = is[3];
                char[] cs = encodedChars;
                char[] cs1 = new char[i1];
                System.arraycopy(cs, i, cs1, 0, i1);
                if(bs != null)
                {
                    char[] cs2 = new char[i1];
                    BitDecoder.index = 0;
                    char c = '\0';
                    while(BitDecoder.index < i1)
                    {
                        if(bs[BitDecoder.index] == 1)
                        {
                            // Each char becomes twice its table value, plus the selector bit,
                            // minus the previous output char; for example, table 3, bit 1 and
                            // previous 2 give 6 + 1 - 2 = 5.
                            cs2[BitDecoder.index] = (char) ((cs1[BitDecoder.index] << 1) + 1 - c);
                        }
                        else
                        {
                            cs2[BitDecoder.index] = (char) ((cs1[BitDecoder.index] << 1) - c);
                        }
                        c = cs2[BitDecoder.index];
                        BitDecoder.index++;
                    }
                    cs1 = cs2;
                }
                // This rotates left by i3. With length 5 and i3 = 2, "abcde" becomes "cdeab",
                // since the first two chars are copied to the end.
                if(i3 > 0)
                {
                    char[] cs2 = new char[i1];
                    System.arraycopy(cs1, 0, cs2, 0, i1);
                    int i4 = i1 - i3;
                    System.arraycopy(cs2, 0, cs1, i4, i3);
                    System.arraycopy(cs2, i3, cs1, 0, i4);
                }
                if(z)
                {
                    char[] cs2 = new char[i1];
                    BitDecoder.index = 0;
                    while(BitDecoder.index < i1)
                    {
                        cs2[BitDecoder.index] = cs1[i1 - BitDecoder.index - 1];
                        BitDecoder.index++;
                    }
                    cs1 = cs2;
                }
                // The subtraction runs only for a positive shift; zero or a negative value leaves
                // the chars as they are.
                if(i2 > 0)
                {
                    BitDecoder.index = 0;
                    while(BitDecoder.index < i1)
                    {
                        cs1[BitDecoder.index] = (char) (cs1[BitDecoder.index] - is[2]);
                        BitDecoder.index++;
                    }
                }
                s1 = new String(cs1);
            }
            return s1;
        }
        catch(Throwable undeclared)
        {
            // Checked exceptions such as UnsupportedEncodingException from getBytes leave
            // unwrapped, so the method needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as is. The RuntimeException return type only lets callers write throw before the call.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash code.
     */
    private int superHashCode()
    {
        return super.hashCode();
    }
}
