/*
 * Holds the host app's settings for the SDK's start. The only way to make one is Builder: its
 * setters write straight into a single instance and return the builder for chaining, and build
 * hands that same instance back. Unset fields keep Java defaults, except the log level, which
 * starts at INFO.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.Map;

/**
 * The host app's settings for the SDK's start, made with {@link Builder}.
 */
public final class ISAdQualityConfig {
    private String userId;
    /**
     * True once setUserId has run, even with a null id, so a null id that was set can be told from
     * no id at all.
     */
    private boolean userIdSet;
    private int logLevel = android.util.Log.INFO;
    private boolean testMode;
    private String initializationSource;
    private boolean coppa;
    private ISAdQualityDeviceIdType deviceIdType;
    private Map<String, String> metaData;

    private ISAdQualityConfig() {
    }

    public String getUserId() {
        return userId;
    }

    public boolean isUserIdSet() {
        return userIdSet;
    }

    // One of android.util.Log's levels.
    public int getLogLevel() {
        return logLevel;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getInitializationSource() {
        return initializationSource;
    }

    public boolean getCoppa() {
        return coppa;
    }

    public ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }

    public static final class Builder {
        /**
         * One instance per builder: build returns this same object, so a setter called after build
         * still changes a config already handed out.
         */
        private final ISAdQualityConfig config = new ISAdQualityConfig();

        public Builder setUserId(String userId) {
            config.userId = userId;
            config.userIdSet = true;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            config.logLevel = logLevel;
            return this;
        }

        public Builder setTestMode(boolean testMode) {
            config.testMode = testMode;
            return this;
        }

        public Builder setInitializationSource(String initializationSource) {
            config.initializationSource = initializationSource;
            return this;
        }

        public Builder setCoppa(boolean coppa) {
            config.coppa = coppa;
            return this;
        }

        public Builder setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
            config.deviceIdType = deviceIdType;
            return this;
        }

        public Builder setMetaData(Map<String, String> metaData) {
            // The caller's map is kept by reference, so later changes to it show through
            // getMetaData.
            config.metaData = metaData;
            return this;
        }

        public ISAdQualityConfig build() {
            return config;
        }
    }
}
