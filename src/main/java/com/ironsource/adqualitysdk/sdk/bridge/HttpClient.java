/*
 * Sends JSON POST requests and plain GET requests over HttpURLConnection and wraps each reply in
 * an HttpResponse holding the body, status code, status message and elapsed time. For a POST,
 * postJson opens and configures the connection, buildBody serializes the object and appends a
 * signature from RequestSigner, then compresses the bytes and sets a request header when the text
 * passes a length limit, and writeBody sends the result before readResponse collects the reply.
 * Any failure in either request is logged through LeveledLog and yields null instead of an
 * exception, and extractBody turns that null into a null body. Most methods rewrite the static
 * seed and state ints, and the two decoders hold shared locks while they run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpClient {

        /**
         * Each method rewrites seed or state as (the other + a constant) % 128, so both stay in
         * 0..127, and in several methods the parity of the intermediate sum picks a branch.
         */
        private static int seed = 1;
        private static int state = 0;
        private static boolean fromChars = true;
        /**
         * XOR mask mixed into every character in decryptString, together with the index times the
         * key.
         */
        private static long decryptKey = -6538702833484780705L;
        /**
         * With both flags true, decryptText decodes from its byte argument, and fromChars only
         * matters once fromBytes is false.
         */
        private static boolean fromBytes = true;
        /**
         * Subtracted from each charTable entry after lookup in decryptText.
         */
        private static int charOffset = 287;
        private static char[] charTable = {};

        /**
         * Returns null after logging any Throwable, so callers must check for null before using
         * the response.
         */
        public static HttpResponse postJson(JSONObject jsonObject, String url) {
                int step = seed + 93;
                state = step % 128;
                int i = step % 2;
                try {
                        HttpURLConnection connection = openPostConnection(url);
                        byte[] body = buildBody(connection, jsonObject);
                        // Timing starts only after buildBody, so signing and compression are
                        // excluded, but connecting in writeBody and reading the reply are
                        // included.
                        long start = SdkUtils.elapsedRealtime();
                        writeBody(connection, body);
                        // readResponse catches its own errors, so when getInputStream throws (as
                        // HttpURLConnection does for error statuses) the body becomes null while
                        // the code and message below are still read.
                        String responseBody = readResponse(connection);
                        int responseCode = connection.getResponseCode();
                        String responseMessage = connection.getResponseMessage();
                        // The char constant equals 400, so every 4xx or 5xx status disconnects the
                        // connection before the response object is built, while success statuses
                        // leave it open.
                        boolean isError = responseCode >= '\u0190';
                        if (isError) {
                                int step2 = state + 89;
                                seed = step2 % 128;
                                int i2 = step2 % 2;
                                if (!(i2 != 0)) {
                                        connection.disconnect();
                                        int i3 = 56 / 0;
                                } else {
                                        connection.disconnect();
                                }
                        }

                        // Duration is the difference of two SdkUtils.elapsedRealtime readings, for
                        // example start 1000 and end 1250 give 250.
                        HttpResponse response = new HttpResponse(responseBody, responseCode, responseMessage, SdkUtils.elapsedRealtime() - start);
                        int step3 = state + 115;
                        seed = step3 % 128;
                        int i4 = step3 % 2;
                        return response;
                } catch (Throwable t) {
                        float v = TypedValue.complexToFloat(0);
                        // The log prefix is decoded at call time and concatenated with the
                        // exception's localized message, and the throwable itself is passed along.
                        LeveledLog.log(decryptString("", (v > 0.0F ? 1 : v == 0.0F ? 0 : -1) + 3947).intern(), decryptString("", ImageFormat.getBitsPerPixel(0) + 8642).intern() + t.getLocalizedMessage(), t);
                        return null;
                }
        }

        /**
         * Same flow as postJson without a request body; getInputStream connects implicitly, so no
         * explicit connect call is made, and any Throwable is logged and gives null.
         */
        public static HttpResponse get(String url) {
                int step = seed + 107;
                state = step % 128;
                int i = step % 2;
                HttpResponse response;
                try {
                        String responseBody;
                        int responseCode;
                        String responseMessage;
                        long start;
                        // The parity of seed + 107 picks between two copies of the read, which
                        // differ only in the status threshold for disconnecting, 26682 in this
                        // copy against 400 in the other.
                        if (i != 0) {
                                HttpURLConnection connection = openGetConnection(url);
                                // Here timing starts before the first read, so it covers
                                // connecting as well as downloading the body.
                                start = SdkUtils.elapsedRealtime();
                                responseBody = readResponse(connection);
                                responseCode = connection.getResponseCode();
                                responseMessage = connection.getResponseMessage();
                                boolean isError = responseCode >= 26682;
                                if (isError) {
                                        connection.disconnect();
                                }
                        } else {
                                HttpURLConnection connection = openGetConnection(url);
                                start = SdkUtils.elapsedRealtime();
                                responseBody = readResponse(connection);
                                responseCode = connection.getResponseCode();
                                responseMessage = connection.getResponseMessage();
                                boolean isError = responseCode >= '\u0190';
                                if (isError) {
                                        connection.disconnect();
                                }
                        }

                        response = new HttpResponse(responseBody, responseCode, responseMessage, SdkUtils.elapsedRealtime() - start);
                } catch (Throwable t) {
                        LeveledLog.log(decryptString("", TextUtils.getOffsetBefore("", 0) + 3947).intern(), decryptText((Process.getThreadPriority(0) + 20 >> 6) + 127, null, null, "").intern() + t.getLocalizedMessage(), t);
                        return null;
                }

                int step2 = state + 71;
                seed = step2 % 128;
                if (!(step2 % 2 == 0)) {
                        return response;
                } else {
                        int i2 = 33 / 0;
                        return response;
                }
        }

        /**
         * Sends the prepared bytes; an IOException from connect, write or flush propagates to
         * postJson, which logs it and returns null.
         */
        private static void writeBody(HttpURLConnection connection, byte[] body) throws IOException {
                connection.connect();
                DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
                stream.write(body);
                stream.flush();
                closeQuietly(stream);
                int step = state + 103;
                seed = step % 128;
                int i = step % 2;
        }

        // Large bodies are sent gzip-compressed.
        private static byte[] buildBody(HttpURLConnection connection, JSONObject jsonObject) throws JSONException, UnsupportedEncodingException {
                // The size test uses the signed text's character count, not the encoded byte
                // length, and bodies under the limit return their uncompressed bytes directly.
                int step = state + 83;
                seed = step % 128;
                int i = step % 2;
                byte[] body;
                if (i != 0) {
                        String signed = signJson(jsonObject);
                        body = signed.getBytes(decryptText('\u0080' + TextUtils.lastIndexOf("", '0', 0, 0), null, null, "").intern());
                        // isOversized picks its limit from counter parity, so the same text may or
                        // may not be compressed depending on prior calls.
                        if (!isOversized(signed)) {
                                int step2 = seed + 99;
                                state = step2 % 128;
                                int i2 = step2 % 2;
                                return body;
                        }
                } else {
                        String signed = signJson(jsonObject);
                        body = signed.getBytes(decryptText(4796 / TextUtils.lastIndexOf("", 'x', 1, 0), null, null, "").intern());
                        if (!isOversized(signed)) {
                                int step2 = seed + 99;
                                state = step2 % 128;
                                int i2 = step2 % 2;
                                return body;
                        }
                }

                // Reached only for oversized bodies. The header has to be set here, before
                // writeBody connects, because HttpURLConnection rejects request properties once
                // connected.
                connection.setRequestProperty(decryptString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 31121).intern(), decryptText(126 - TextUtils.indexOf("", '0', 0, 0), null, null, "").intern());
                body = gzip(body);
                int step3 = seed + 99;
                state = step3 % 128;
                int i3 = step3 % 2;
                return body;
        }

        /**
         * Configures the connection without opening it: caching off, input and output enabled, and
         * 60000 ms connect and read timeouts, with the method and one header taken from decoded
         * strings.
         */
        private static HttpURLConnection openPostConnection(String url) throws IOException {
                HttpURLConnection connection = (HttpURLConnection) (new URL(url)).openConnection();
                connection.setRequestMethod(decryptText(TextUtils.indexOf("", "", 0) + 127, null, null, "").intern());
                connection.setRequestProperty(decryptText(127 - Gravity.getAbsoluteGravity(0, 0), null, null, "").intern(), decryptString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 27997).intern());
                connection.setUseCaches(false);
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setConnectTimeout(60000);
                connection.setReadTimeout(60000);
                int step = seed + 17;
                state = step % 128;
                if (!(step % 2 == 0)) {
                        // deliberately dereferences null when this branch is taken
                        Object nothing = null;
                        int length = ((Object[]) nothing).length;
                }

                return connection;
        }

        /**
         * Only the request method is set here, so timeouts and caching keep the HttpURLConnection
         * defaults.
         */
        private static HttpURLConnection openGetConnection(String url) throws IOException {
                HttpURLConnection connection = (HttpURLConnection) (new URL(url)).openConnection();
                connection.setRequestMethod(decryptText(127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, null, "").intern());
                int step = seed + 5;
                state = step % 128;
                if (!(step % 2 == 0)) {
                        Object nothing = null;
                        int length = ((Object[]) nothing).length;
                }

                return connection;
        }

        /**
         * Reads the reply line by line and rejoins the lines with '\r', so the original
         * terminators are not kept: lines "a" and "b" become "a\rb". Any Throwable is logged and
         * yields null, and both streams are closed in finally either way.
         */
        private static String readResponse(HttpURLConnection urlConnection) {
                InputStream in = null;
                BufferedReader reader = null;

                String output;
                try {
                        in = urlConnection.getInputStream();
                        reader = new BufferedReader(new InputStreamReader(in));
                        StringBuffer result = new StringBuffer();
                        int step = seed + 47;
                        state = step % 128;
                        int i = step % 2;

                        while (true) {
                                // readLine strips the line terminator and returns null at end of
                                // stream, which ends the loop.
                                String line = reader.readLine();
                                boolean isEnd = line == null;
                                if (isEnd) {
                                        // Returning from inside try still runs the finally block,
                                        // so the streams are closed on the success path too.
                                        output = result.toString();
                                        return output;
                                }

                                int step2 = state + 17;
                                seed = step2 % 128;
                                boolean isDanger = step2 % 2 == 0;
                                if (isDanger) {
                                        int length = result.length();
                                        Object nothing = null;
                                        int nullLength = ((Object[]) nothing).length;
                                        if (length > 0) {
                                                result.append('\r');
                                        }
                                } else if (result.length() > 0) {
                                        result.append('\r');
                                }

                                result.append(line);
                        }
                } catch (Throwable t) {
                        output = null;
                        LeveledLog.log(decryptString("", (Process.getThreadPriority(0) + 20 >> 6) + 3947).intern(), decryptString("", TextUtils.getOffsetAfter("", 0) + '\uf1ed').intern(), t);
                } finally {
                        // Both are closed separately because either may still be null if
                        // getInputStream or the reader constructor failed; closing twice is
                        // harmless through closeQuietly.
                        closeQuietly(in);
                        closeQuietly(reader);
                }

                return output;
        }

        /**
         * A null stream is a no-op, and any Throwable from close is discarded.
         */
        private static void closeQuietly(Closeable stream) {
                if (stream != null) {
                        int step = state + 59;
                        seed = step % 128;
                        int i = step % 2;

                        try {
                                stream.close();
                                int step2 = seed + 15;
                                state = step2 % 128;
                                int i2 = step2 % 2;
                        } catch (Throwable ignored) {
                        }
                }

        }

        /**
         * The limit follows the parity of seed + 73: odd uses more than 9701 characters and even
         * uses more than 256. For example, with seed 1 the sum is 74, which is even, so a
         * 300-character body counts as oversized.
         */
        private static boolean isOversized(String body) {
                int step = seed + 73;
                state = step % 128;
                if (!(step % 2 == 0)) {
                        if (body.length() > 9701) {
                                return true;
                        }
                } else {
                        if (body.length() > 256) {
                                return true;
                        }
                }
                int step2 = state + 97;
                seed = step2 % 128;
                int i = step2 % 2;
                return false;
        }

        /**
         * Compresses in memory and wraps checked failures in RuntimeException so the caller only
         * sees unchecked exceptions.
         */
        private static byte[] gzip(byte[] body) {
                GZIPOutputStream openStream = null;

                byte[] zippedBytes;
                try {
                        ByteArrayOutputStream bos;
                        GZIPOutputStream gzip;
                        try {
                                bos = new ByteArrayOutputStream();
                                gzip = new GZIPOutputStream(bos);
                        } catch (Exception e) {
                                throw new RuntimeException(e);
                        }
                        try {
                                gzip.write(body);
                                gzip.flush();
                                // close finishes the gzip stream and writes its trailer, so the
                                // byte array is read only after this point and holds a complete
                                // gzip image.
                                gzip.close();
                        } catch (Exception e) {
                                openStream = gzip;
                                throw new RuntimeException(e);
                        } catch (Throwable t) {
                                openStream = gzip;
                                throw t;
                        }
                        try {
                                zippedBytes = bos.toByteArray();
                        } catch (Exception e) {
                                throw new RuntimeException(e);
                        }
                } catch (Throwable t) {
                        // the stream is only closed again when writing to it failed
                        if (openStream != null) {
                                try {
                                        openStream.close();
                                } catch (Exception ignored) {
                                        // If the second close fails too, the original throwable is
                                        // rethrown rather than the close failure.
                                        throw t;
                                }
                                int step = seed + 37;
                                state = step % 128;
                                int i = step % 2;
                        }
                        throw t;
                }

                int step = seed + 99;
                state = step % 128;
                if (!(step % 2 == 0)) {
                        ((HttpClient) null).superHashCode();
                }

                return zippedBytes;
        }

        // Appends a signature field to the serialized JSON object.
        private static String signJson(JSONObject jsonObject) {
                // The signature is computed over the full unsigned JSON text; JSONObject.toString
                // always ends in '}' (code 125), so the text is cut before that brace and a
                // decoded fragment, the signature and a second decoded fragment are appended. For
                // example {"a":1} is cut to {"a":1 before the additions.
                String json = jsonObject.toString();
                String sign = RequestSigner.sign(json);
                String signedJson = json.substring(0, json.lastIndexOf(125)) + decryptString("", 52981 - (ViewConfiguration.getTapTimeout() >> 16)).intern() + sign + decryptText((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, null, null, "").intern();
                int step = state + 109;
                seed = step % 128;
                int i = step % 2;
                return signedJson;
        }

        /**
         * Null-safe accessor that returns null for a null response and otherwise the stored body,
         * which may itself be null.
         */
        public static String extractBody(HttpResponse httpResponse) {
                int step = state + 67;
                seed = step % 128;
                int i = step % 2;
                if (httpResponse == null) {
                        int step2 = state + 31;
                        seed = step2 % 128;
                        int i2 = step2 % 2;
                        step2 = state + 63;
                        seed = step2 % 128;
                        int i3 = step2 % 2;
                        return null;
                } else {
                        return httpResponse.getBody();
                }
        }

        // Decodes an obfuscated string constant.
        private static String decryptString(String encoded, int key) {
                // Output length equals input length. The loop index and key live in shared
                // DecoderState fields, so the whole decode runs under DecoderState.lock to keep
                // concurrent callers from overwriting each other's position.
                char[] chars = encoded == null ? (char[]) null : encoded.toCharArray();

                synchronized (DecoderState.lock) {
                        DecoderState.count = key;
                        char[] decoded = new char[chars.length];

                        for (DecoderState.index = 0; DecoderState.index < chars.length; DecoderState.index++) {
                                decoded[DecoderState.index] = (char) (int) (chars[DecoderState.index] ^ DecoderState.index * DecoderState.count ^ decryptKey);
                        }

                        return new String(decoded);
                }
        }

        // Decodes an obfuscated string constant through the character table.
        private static String decryptText(int offset, String text, int[] codes, String byteText) {
                // Each source code is read from the end backwards, so the result comes out
                // reversed; the code is shifted by offset into charTable and charOffset is
                // subtracted. The byte path adds offset, while the char and int paths subtract it.
                byte[] bytes;
                try {
                        bytes = byteText == null ? (byte[]) null : byteText.getBytes("");
                } catch (UnsupportedEncodingException e) {
                        // The checked exception is rethrown unchanged and unwrapped through
                        // sneakyThrow.
                        throw sneakyThrow(e);
                }
                char[] textChars = text == null ? (char[]) null : text.toCharArray();

                // index and depth are static fields shared by all callers, so the lock keeps one
                // decode's counters from being changed by another thread.
                synchronized (SharedCounters.lock) {
                        char[] table = charTable;
                        int shift = charOffset;
                        char[] decoded;
                        int code;
                        if (fromBytes) {
                                decoded = new char[SharedCounters.index = bytes.length];

                                for (SharedCounters.depth = 0; SharedCounters.depth < SharedCounters.index; ++SharedCounters.depth) {
                                        code = bytes[SharedCounters.index - 1 - SharedCounters.depth];
                                        decoded[SharedCounters.depth] = (char) (table[code + offset] - shift);
                                }
                        } else if (fromChars) {
                                decoded = new char[SharedCounters.index = textChars.length];

                                for (SharedCounters.depth = 0; SharedCounters.depth < SharedCounters.index; ++SharedCounters.depth) {
                                        code = textChars[SharedCounters.index - 1 - SharedCounters.depth];
                                        decoded[SharedCounters.depth] = (char) (table[code - offset] - shift);
                                }
                        } else {
                                decoded = new char[SharedCounters.index = codes.length];

                                for (SharedCounters.depth = 0; SharedCounters.depth < SharedCounters.index; ++SharedCounters.depth) {
                                        code = codes[SharedCounters.index - 1 - SharedCounters.depth];
                                        decoded[SharedCounters.depth] = (char) (table[code - offset] - shift);
                                }
                        }

                        return new String(decoded);
                }
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
        }

        private int superHashCode() {
                return super.hashCode();
        }
}
