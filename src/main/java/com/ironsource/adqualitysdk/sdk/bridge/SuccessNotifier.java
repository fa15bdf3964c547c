package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * 主な役割: 成功コールバックを通知するクラス
 */
final class SuccessNotifier extends SafeRunnable {
    private ReportListener listener;
    private HttpResponse report;

    /**
     * コンストラクタ
     *
     * @param listener 送信リスナー
     * @param report   レスポンス
     */
    SuccessNotifier(ReportListener listener, HttpResponse report) {
        super();

        this.listener = listener;
        this.report = report;
    }

    /**
     * ランナー実行
     *
     * @throws Exception 例外発生時
     */
    @Override
    public final void execute() throws Exception {
        listener.onSuccess(report);
    }
}
