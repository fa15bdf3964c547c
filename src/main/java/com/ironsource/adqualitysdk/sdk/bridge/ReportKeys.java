package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Keys of the report payloads; each value is read from its constant's name.
 */
public final class ReportKeys {
    /**
     * These values are the keys written into report payloads; change them only together with
     * whatever reads them.
     */
    public static final String REPORT_URL = "reportUrl";
    public static final String APP_KEY = "appKey";
    public static final String SESSION_ID = "sessionId";
    public static final String VERSION = "version";
    public static final String CAMPAIGN = "campaign";
    public static final String PAYLOAD = "payload";

    private ReportKeys() {
    }
}
