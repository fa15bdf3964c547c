package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

/**
 * Hears the result of one report sent over HTTP.
 */
public interface ReportListener {
    /**
     * Implementations may throw UnsupportedEncodingException, so callers must handle it.
     */
    void onSuccess(HttpResponse response) throws UnsupportedEncodingException;

    void onFailure(HttpResponse response, String message);
}
