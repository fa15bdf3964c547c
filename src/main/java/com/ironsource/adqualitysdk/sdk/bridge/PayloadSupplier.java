/*
 * Holds an event's JSON payload and name, and posts them with HttpClient.postJson only when
 * SendTask calls provide on its background thread, returning that response.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * 主な役割: ペイロードとイベント名からレスポンスを提供するクラス
 */
final class PayloadSupplier implements EventReporter.ResultSupplier {

    private JSONObject payload;
    private String eventName;

    /**
     * コンストラクタ
     *
     * @param payload   ペイロード
     * @param eventName イベント名
     */
    PayloadSupplier(JSONObject payload, String eventName) {
        this.payload = payload;
        this.eventName = eventName;
    }

    /**
     * レスポンス提供
     *
     * @return HttpResponse
     */
    @Override
    public final HttpResponse provide() {
        return HttpClient.postJson(payload, eventName);
    }
}
