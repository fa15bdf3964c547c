/*
 * Holds the result of one HTTP exchange: the body text, the elapsed time and a nested status made
 * of code and message. HttpClient builds it after a request, and the class has no setters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpResponse {

        /**
         * Null when reading the reply failed, for example on an error status.
         */
        private String body;
        private long durationMs;
        private HttpStatus status;

        public HttpResponse(String body, int statusCode, String statusMessage, long elapsedMs) {
                this.body = body;
                this.durationMs = elapsedMs;
                this.status = new HttpStatus(statusCode, statusMessage);
        }

        public final String getBody() {
                return this.body;
        }

        /**
         * An empty or null body gives an empty JSONObject instead of throwing, while text that is
         * not a JSON object throws JSONException.
         */
        public final JSONObject getJson() throws JSONException {
                return !TextUtils.isEmpty(this.body) ? new JSONObject(this.body) : new JSONObject();
        }

        public final HttpStatus getStatus() {
                return this.status;
        }

        public final long getDuration() {
                return this.durationMs;
        }

        /**
         * Pairs the numeric status code with its message, which may be null if the connection gave
         * none.
         */
        public static final class HttpStatus {
                private int code;
                private String message;

                public HttpStatus(int code, String message) {
                        this.code = code;
                        this.message = message;
                }

                public final int getCode() {
                        return this.code;
                }

                public final String getMessage() {
                        return this.message;
                }
        }
}
