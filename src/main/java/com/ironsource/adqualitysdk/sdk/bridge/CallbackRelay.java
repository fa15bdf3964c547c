package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * 主な役割: コールバックの中継処理を担うクラス
 *
 * 処理内容:
 * 1. SendTask、ReportListener、ResultSupplierの設定
 * 2. コールバック実行時にコールバック削除と送信処理
 */
final class CallbackRelay implements Callback {
    private SendTask outer;
    private ReportListener listener;
    private EventReporter.ResultSupplier supplier;

    /**
     * コンストラクタ
     *
     * @param outer    SendTask
     * @param listener 送信リスナー
     * @param supplier レスポンス提供者
     */
    CallbackRelay(SendTask outer, ReportListener listener, EventReporter.ResultSupplier supplier) {
        this.outer = outer;
        this.listener = listener;
        this.supplier = supplier;
    }

    /**
     * コールバック実行
     */
    @Override
    public final void run() {
        outer.reporter.connectivityGate.unregister(this);
        outer.reporter.submit(listener, supplier);
    }
}
