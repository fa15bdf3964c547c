package com.ironsource.adqualitysdk.sdk;

/**
 * The kind of device id the host app hands over; no kind is named by the SDK's code.
 */
public enum ISAdQualityDeviceIdType {
}
