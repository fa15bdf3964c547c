package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's remote config, fetched through the AdLoader (its cached copy first): its settings, and the time it came at. */
final class AdQualityConfig {
    private static final AdQualityConfig instance = new AdQualityConfig();
    /**
     * Fifteen seconds in milliseconds.
     */
    private static final long TIMEOUT = 15 * 1000L;
    private final List<AdConfigCallback> callbacks = new ArrayList<>();
    private final List<Action> tasks = new ArrayList<>();
    private SdkConfig appConfig;
    private DispatchCallback dispatchCallback;
    private JSONObject settings = new JSONObject();
    private TimingSnapshot timingSnapshot;

    static AdQualityConfig getInstance() {
        return instance;
    }

    // The config comes once register(AdLoader) asks for it; without it in TIMEOUT, the start reports a timeout and runs on the defaults.
    final void init(Context context, EventReporter reporter, EncodedStrings strings, DispatchCallback callback, LocalStorage cache) {
        this.appConfig = new SdkConfig(context);
        this.dispatchCallback = callback;
        if (!reporter.getConnectivityGate().isAvailable()) {
            // Only reported; the timeout below is scheduled either way.
            callback.onNoNetwork();
        }
        Threads.postToMainThreadDelayed(new SafeRunnable() {
            @Override
            public void execute() {
                // Any earlier update with serverTime >= 0 has set the snapshot, so the fallback
                // does nothing.
                if (getTimingSnapshot() == null) {
                    dispatchCallback.onTimeout();
                    // A null config keeps the current settings; time 0 counts as fresh, so queued
                    // tasks run.
                    update(null, 0L);
                }
            }
        }, TIMEOUT);
    }

    final synchronized void register(AdConfigCallback callback) {
        this.callbacks.add(callback);
    }

    final void register(AdLoader loader) {
        String appKey = SdkCore.getDeviceIdentity(SdkCore.getInstance()).getSessionId();
        String cached = loader.load(appKey, this.appConfig.getSdkVersion(), new LoadCallback() {
            @Override
            public void onLoaded(String json) {
                JSONObject config = parse(json);
                // A body without "time" gives 0, still fresh; an unparsable body replaces the
                // settings with an empty object.
                update(config, config.optLong("time"));
            }
        });
        if (!TextUtils.isEmpty(cached)) {
            // -1 marks a cached copy: its settings apply, but the start time stays unknown.
            update(parse(cached), -1L);
        }
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            // Bad JSON yields an empty object, so every getter falls back to its default.
            return new JSONObject();
        }
    }

    // A fresh config (serverTime >= 0) also fixes the start time; a cached one only gives the settings.
    private void update(JSONObject config, long serverTime) {
        List<AdConfigCallback> consumers;
        List<Action> waiting = new ArrayList<>();
        JSONObject current;
        // Consumers and waiting tasks are copied under the lock and run outside it, so they can
        // call back into this object.
        synchronized (this) {
            if (config != null) {
                this.settings = config;
            }
            if (serverTime >= 0) {
                // The server time is paired with the local wall clock and elapsed realtime taken
                // at this moment.
                this.timingSnapshot = new TimingSnapshot(serverTime, SdkUtils.currentTimeMillis(), SdkUtils.elapsedRealtime());
                waiting.addAll(this.tasks);
                this.tasks.clear();
            }
            consumers = new ArrayList<>(this.callbacks);
            current = this.settings;
        }
        for (AdConfigCallback consumer : consumers) {
            consumer.onConfig(current);
        }
        for (Action task : waiting) {
            task.run();
        }
    }

    // Runs the action once the start time is known.
    final void runTask(Action action) {
        synchronized (this) {
            if (this.timingSnapshot == null) {
                // Queued until the first fresh update, which runs queued actions in order after
                // the config consumers.
                this.tasks.add(action);
                return;
            }
        }
        // Runs on the caller's thread, outside the lock.
        action.run();
    }

    final synchronized TimingSnapshot getTimingSnapshot() {
        return this.timingSnapshot;
    }

    final SdkConfig getConfig() {
        return this.appConfig;
    }

    final synchronized JSONObject getSettingsJson() {
        return this.settings;
    }

    // Report an ad again even when its key was sent before.
    final synchronized boolean isReportingEnabled() {
        return this.settings.optBoolean("reportAll");
    }

    // Apply the sampling rate; without it every sampled event is sent.
    final synchronized boolean isSamplingEnabled() {
        return this.settings.optBoolean("sampling");
    }

    final synchronized double getSamplingRate() {
        return this.settings.optDouble("samplingRate", 100.0);
    }

    final synchronized double getSettingRatio() {
        return this.settings.optDouble("ratio", 1.0);
    }

    final synchronized boolean isSdkEnabled() {
        return this.settings.optBoolean("enabled", true);
    }

    final synchronized long getDelay() {
        return this.settings.optLong("delay", 60 * 1000L);
    }

    final synchronized boolean isEnabled(String key) {
        // A missing "disabled" list disables nothing.
        return !JsonUtils.getStringList(this.settings, "disabled", new ArrayList<String>()).contains(key);
    }

    /** How the config load failed. */
    interface DispatchCallback {
        void onNoNetwork();

        void onTimeout();
    }
}
