/*
 * Holds the string keys of the SDK's JSON events and payloads as compile-time constants in a class
 * that cannot be instantiated. Java copies constant strings into each class that uses them, so a
 * changed value needs those classes rebuilt. Changing a value also changes the JSON that the SDK
 * builds, stores and sends.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * JSON keys of the SDK's events and payloads. Each value is read from its constant's name: these are this
 * project's protocol keys, not the hidden originals.
 */
public final class JsonKeys {
    /**
     * AD_ID, IMPRESSION_ID, SESSION_ID and AD_TYPE are the four keys that EventAgent.createEvent
     * puts, and DATA holds its optional ad info.
     */
    public static final String AD_ID = "adId";
    public static final String AD_TYPE = "adType";
    public static final String AMOUNT = "amount";
    public static final String APP_VERSION = "appVersion";
    public static final String BUNDLE_ID = "bundleId";
    public static final String COUNTRY = "country";
    public static final String CURRENT_URL = "currentUrl";
    /**
     * Used in two places: for the ad info in createEvent, and in EventPayloadTask for the event
     * object inside the full payload.
     */
    public static final String DATA = "data";
    /**
     * DeviceIdentifiers records the device id under this key, both in its shared object and in a
     * caller's JSON.
     */
    public static final String DEVICE_ID = "deviceId";
    /**
     * EVENT carries the event name in a payload and the event string in a listener record;
     * EVENT_ID carries the builder's event index.
     */
    public static final String EVENT = "event";
    public static final String EVENT_ID = "eventId";
    public static final String EVENT_PAGE_FINISHED = "eventPageFinished";
    public static final String IMPRESSION_ID = "impressionId";
    public static final String IS_ATTACHED = "isAttached";
    public static final String IS_DEBUG_ACTIVATE = "isDebugActivate";
    public static final String LANGUAGE = "language";
    /**
     * InitEventRunnable logs its test-mode record under this key.
     */
    public static final String LISTENER_EVENT = "listenerEvent";
    public static final String NAME = "name";
    public static final String OS_VERSION = "osVersion";
    public static final String PAYLOAD = "payload";
    public static final String PLATFORM = "platform";
    public static final String RESULT = "result";
    public static final String SDK_VERSION = "sdkVersion";
    public static final String SENT = "sent";
    public static final String SESSION_ID = "sessionId";
    /**
     * Holds the same string as EventKeys.TIMESTAMP, so JSON built with either constant uses the
     * same key.
     */
    public static final String TIMESTAMP_KEY = "timestamp";
    public static final String TIMEZONE = "timezone";
    public static final String TITLE = "title";
    public static final String URL = "url";
    // The key that a stripped copy of an object leaves out.
    public static final String stripKey = "strip";
    // The values of the global script scope's numbered constants.
    public static final String KEY_01 = "key01";
    public static final String KEY_02 = "key02";
    public static final String KEY_03 = "key03";
    public static final String KEY_04 = "key04";
    public static final String KEY_05 = "key05";
    public static final String KEY_06 = "key06";
    public static final String KEY_07 = "key07";
    public static final String KEY_08 = "key08";
    public static final String KEY_09 = "key09";
    public static final String KEY_10 = "key10";
    public static final String KEY_11 = "key11";
    public static final String KEY_12 = "key12";
    public static final String KEY_13 = "key13";
    public static final String KEY_14 = "key14";
    public static final String KEY_15 = "key15";
    public static final String KEY_16 = "key16";
    public static final String KEY_17 = "key17";
    public static final String KEY_18 = "key18";
    public static final String KEY_19 = "key19";
    public static final String KEY_20 = "key20";
    public static final String KEY_21 = "key21";
    public static final String KEY_22 = "key22";
    public static final String KEY_23 = "key23";
    public static final String KEY_24 = "key24";
    public static final String KEY_25 = "key25";
    public static final String KEY_26 = "key26";
    public static final String KEY_27 = "key27";
    public static final String KEY_28 = "key28";
    public static final String KEY_29 = "key29";
    public static final String KEY_30 = "key30";
    public static final String KEY_31 = "key31";
    public static final String KEY_32 = "key32";
    public static final String KEY_33 = "key33";
    public static final String KEY_34 = "key34";
    public static final String KEY_35 = "key35";
    public static final String KEY_36 = "key36";
    public static final String KEY_37 = "key37";
    public static final String KEY_38 = "key38";
    public static final String KEY_39 = "key39";
    public static final String KEY_40 = "key40";
    public static final String KEY_41 = "key41";
    public static final String KEY_42 = "key42";
    public static final String KEY_43 = "key43";

    /**
     * Private, so the class is never instantiated.
     */
    private JsonKeys() {
    }
}
