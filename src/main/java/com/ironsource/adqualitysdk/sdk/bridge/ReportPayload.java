package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportPayload extends ArgUtils implements Invocable {
    private static int branchSeed = 1;
    private static int branchState;
    private static int[] cipherKey = {};
    private static char gridSize = '\u0005';
    private static char[] gridChars = {};
    private String bundleId;
    private String adId;
    private String userId;
    private Campaign campaign;
    private final JSONObject payload = new JSONObject();
    private final List<String> tags = new ArrayList<>();

    private String getAdId() {
        int i = branchSeed + 51;
        branchState = i % 128;
        String adId = this.adId;
        if (i % 2 != 0) {
            int unused = 78 / 0;
        }
        return adId;
    }

    private void setAdId(String adId) {
        int i = branchState + 5;
        int next = branchSeed = i % 128;
        this.adId = adId;
        int j = next + 29;
        branchState = j % 128;
        if (j % 2 == 0) {
            return;
        }
        int unused = 19 / 0;
    }

    private Campaign getCampaign() {
        int i = branchState + 107;
        branchSeed = i % 128;
        Campaign campaign = this.campaign;
        if (i % 2 == 0) {
            int unused = 66 / 0;
        }
        return campaign;
    }

    private void setCampaign(Campaign campaign) {
        int i = branchState + 11;
        int next = branchSeed = i % 128;
        this.campaign = campaign;
        int j = next + 99;
        branchState = j % 128;
    }

    private String getBundleId() {
        int i = branchSeed + 23;
        int next = branchState = i % 128;
        String bundleId = this.bundleId;
        int j = next + 109;
        branchSeed = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return bundleId;
    }

    private void setBundleId(String bundleId) {
        int i = branchSeed + 27;
        branchState = i % 128;
        boolean odd = i % 2 != 0;
        this.bundleId = bundleId;
        if (odd) {
            int unused = 53 / 0;
        }
    }

    private String getUserId() {
        int state = branchState;
        int i = state + 117;
        branchSeed = i % 128;
        String userId = this.userId;
        if (i % 2 == 0) {
            int unused = 13 / 0;
        }
        int j = state + 75;
        branchSeed = j % 128;
        if (j % 2 != 0) {
            return userId;
        }
        int length = ((Object[]) null).length;
        return userId;
    }

    private void setUserId(String userId) {
        int seed = branchSeed;
        int i = seed + 53;
        branchState = i % 128;
        this.userId = userId;
        int j = seed + 13;
        branchState = j % 128;
    }

    private List<String> getTags() {
        int i = branchSeed + 53;
        int next = branchState = i % 128;
        List<String> tags = this.tags;
        int j = next + 125;
        branchSeed = j % 128;
        if (j % 2 == 0) {
            ((ReportPayload) null).superHashCode();
        }
        return tags;
    }

    private void addTag(String tag) {
        int i = branchSeed + 51;
        branchState = i % 128;
        if (!TextUtils.isEmpty(tag)) {
            int j = branchState + 121;
            branchSeed = j % 128;
            if (!this.tags.contains(tag)) {
                this.tags.add(tag);
            }
        }
    }

    private void addAllTags(List<String> tags) {
        int i = branchState + 9;
        branchSeed = i % 128;
        Iterator<String> iterator = tags.iterator();
        if (i % 2 == 0) {
            int unused = 74 / 0;
        }
        while (iterator.hasNext()) {
            int j = branchState + 15;
            branchSeed = j % 128;
            addTag(iterator.next());
            int k = branchSeed + 49;
            branchState = k % 128;
        }
    }

    private String getReportUrl() {
        int i = branchSeed + 105;
        branchState = i % 128;
        String reportUrl = this.payload.optString(ReportKeys.REPORT_URL);
        if (i % 2 != 0) {
            ((ReportPayload) null).superHashCode();
        }
        return reportUrl;
    }

    private void setReportUrl(String reportUrl) {
        int i = branchSeed + 39;
        branchState = i % 128;
        try {
            this.payload.put(ReportKeys.REPORT_URL, reportUrl);
        } catch (JSONException e) {
            return;
        }
        int j = branchSeed + 47;
        branchState = j % 128;
    }

    private String getAppKey() {
        int i = branchSeed + 35;
        branchState = i % 128;
        String appKey = this.payload.optString(ReportKeys.APP_KEY);
        int j = branchSeed + 13;
        branchState = j % 128;
        if (j % 2 == 0) {
            return appKey;
        }
        int length = ((Object[]) null).length;
        return appKey;
    }

    private void setAppKey(String appKey) {
        int i = branchState + 55;
        branchSeed = i % 128;
        try {
            this.payload.put(ReportKeys.APP_KEY, appKey);
        } catch (JSONException e) {
            return;
        }
        if (i % 2 == 0) {
            int unused = 13 / 0;
        }
        int j = branchState + 39;
        branchSeed = j % 128;
        if (j % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private Object getSessionId() {
        int i = branchSeed + 123;
        branchState = i % 128;
        String sessionId = this.payload.optString(ReportKeys.SESSION_ID);
        if (i % 2 != 0) {
            ((ReportPayload) null).superHashCode();
        }
        return sessionId;
    }

    private void setSessionId(String sessionId) {
        int i = branchSeed + 19;
        branchState = i % 128;
        try {
            this.payload.put(ReportKeys.SESSION_ID, sessionId);
        } catch (JSONException e) {
            return;
        }
        int j = branchSeed + 3;
        branchState = j % 128;
    }

    private String getVersion() {
        int i = branchSeed + 121;
        branchState = i % 128;
        String version = this.payload.optString(ReportKeys.VERSION);
        int j = branchState + 123;
        branchSeed = j % 128;
        if (j % 2 == 0) {
            ((ReportPayload) null).superHashCode();
        }
        return version;
    }

    private void setVersion(String version) {
        int i = branchSeed + 89;
        branchState = i % 128;
        try {
            this.payload.put(ReportKeys.VERSION, version);
        } catch (JSONException e) {
            return;
        }
        if (i % 2 != 0) {
            int unused = 51 / 0;
        }
    }

    private JSONObject getPayload() {
        int seed = branchSeed;
        int i = seed + 103;
        branchState = i % 128;
        JSONObject payload = this.payload;
        int j = seed + 45;
        branchState = j % 128;
        return payload;
    }

    // True when any identifier or tag has been set.
    private Object isValid() {
        int i = branchSeed + 95;
        branchState = i % 128;
        boolean valid = false;
        boolean hasAdId = !TextUtils.isEmpty(this.adId);
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (hasAdId) {
            valid = true;
        } else if (!TextUtils.isEmpty(this.bundleId)) {
            valid = true;
        } else {
            int j = branchState + 119;
            branchSeed = j % 128;
            if (!TextUtils.isEmpty(this.userId)) {
                valid = true;
            } else {
                int k = branchState + 43;
                branchSeed = k % 128;
                if (this.tags.size() > 0) {
                    valid = true;
                }
            }
        }
        Boolean result = valid;
        int m = branchSeed + 71;
        branchState = m % 128;
        if (m % 2 != 0) {
            ((ReportPayload) null).superHashCode();
        }
        return result;
    }

    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        if (this.adId != null) {
            int i = branchSeed + 17;
            branchState = i % 128;
            boolean hasCampaign;
            if (i % 2 == 0) {
                hasCampaign = this.campaign != null;
            } else {
                Campaign campaign = this.campaign;
                ((ReportPayload) null).superHashCode();
                hasCampaign = campaign != null;
            }
            if (hasCampaign) {
                try {
                    json.putOpt(ReportKeys.REPORT_URL, this.adId);
                    json.putOpt(ReportKeys.CAMPAIGN, this.campaign.getValue());
                } catch (JSONException e) {
                    return json;
                }
            }
        }

        try {
            json.putOpt(ReportKeys.APP_KEY, this.bundleId);
            json.putOpt(ReportKeys.SESSION_ID, this.userId);
            if (this.tags.size() > 0) {
                json.putOpt(ReportKeys.VERSION, new JSONArray(this.tags));
                int i = branchSeed + 65;
                branchState = i % 128;
            }
        } catch (JSONException e) {
            return json;
        }

        if (this.payload.length() <= 0) {
            return json;
        }
        int i = branchSeed + 83;
        branchState = i % 128;
        try {
            json.putOpt(ReportKeys.PAYLOAD, this.payload.toString());
        } catch (JSONException e) {
            // keep what was collected so far
        }
        return json;
    }

    @Override
    public final Object invoke(String method, List<Object> args, ScriptEventSink eventSink) {
        int action;
        switch (method.hashCode()) {
            case -2118395364:
                if (method.equals(decodeBlocks(new int[]{}, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15).intern())) {
                    int i = branchSeed + 63;
                    branchState = i % 128;
                    action = 0;
                    break;
                }
                action = -1;
                break;
            case -1836320845:
                if (method.equals(decodeBlocks(new int[]{}, 12 - (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    action = 9;
                    break;
                }
                action = -1;
                break;
            case -1700761801:
                if (method.equals(decodeDigraphs(10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (byte) ((android.os.Process.myTid() >> 22) + 20), "").intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1409157227: {
                int length = 13 - (ViewConfiguration.getEdgeSlop() >> 16);
                float pointLength = PointF.length(0.0F, 0.0F);
                if (!method.equals(decodeDigraphs(length,
                        (byte) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 94), "").intern())) {
                    action = -1;
                    break;
                }
                int i = branchState + 67;
                branchSeed = i % 128;
                action = i % 2 == 0 ? 71 : 8;
                break;
            }
            case -1296571754:
                if (method.equals(decodeBlocks(new int[]{}, View.resolveSizeAndState(0, 0, 0) + 17).intern())) {
                    int i = branchSeed + 65;
                    branchState = i % 128;
                    action = i % 2 != 0 ? 63 : 16;
                    break;
                }
                action = -1;
                break;
            case -1247838300: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (method.equals(decodeBlocks(new int[]{},
                        24 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    int i = branchState + 1;
                    branchSeed = i % 128;
                    action = 19;
                    break;
                }
                action = -1;
                break;
            }
            case -1207642840: {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (method.equals(decodeBlocks(new int[]{},
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16).intern())) {
                    action = 1;
                    break;
                }
                action = -1;
                break;
            }
            case -1091371232: {
                int length = 13 - View.resolveSizeAndState(0, 0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (method.equals(decodeDigraphs(length,
                        (byte) (12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), "").intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            }
            case -869156349: {
                float complexValue = TypedValue.complexToFloat(0);
                if (method.equals(decodeBlocks(new int[]{},
                        (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 6).intern())) {
                    action = 21;
                    break;
                }
                action = -1;
                break;
            }
            case -772930430:
                if (method.equals(decodeBlocks(new int[]{}, (KeyEvent.getMaxKeyCode() >> 16) + 19).intern())) {
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -407028174:
                if (method.equals(decodeBlocks(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 16).intern())) {
                    action = 13;
                    break;
                }
                action = -1;
                break;
            case -356418934:
                if (method.equals(decodeDigraphs(TextUtils.indexOf("", "", 0) + 17,
                        (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 97), "").intern())) {
                    int i = branchSeed + 115;
                    branchState = i % 128;
                    action = i % 2 != 0 ? 29 : 15;
                    break;
                }
                action = -1;
                break;
            case -140869031:
                if (method.equals(decodeDigraphs(18 - Color.argb(0, 0, 0, 0),
                        (byte) (50 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "").intern())) {
                    action = 17;
                    break;
                }
                action = -1;
                break;
            case 205499235: {
                int length = 21 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (method.equals(decodeDigraphs(length,
                        (byte) (29 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), "").intern())) {
                    action = 12;
                    break;
                }
                action = -1;
                break;
            }
            case 236043435:
                if (method.equals(decodeBlocks(new int[]{}, TextUtils.indexOf("", '0', 0) + 11).intern())) {
                    action = 5;
                    break;
                }
                action = -1;
                break;
            case 770797430:
                if (method.equals(decodeDigraphs((ViewConfiguration.getFadingEdgeLength() >> 16) + 19,
                        (byte) (65 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), "").intern())) {
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case 779164621:
                if (method.equals(decodeDigraphs(18 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        (byte) (TextUtils.indexOf("", "", 0) + 58), "").intern())) {
                    action = 18;
                    break;
                }
                action = -1;
                break;
            case 1308044955: {
                int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11;
                float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (method.equals(decodeDigraphs(length,
                        (byte) ((complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 100), "").intern())) {
                    action = 7;
                    break;
                }
                action = -1;
                break;
            }
            case 1396624783:
                if (method.equals(decodeBlocks(new int[]{}, 11 - View.getDefaultSize(0, 0)).intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case 1924460979:
                if (!method.equals(decodeBlocks(new int[]{}, TextUtils.getOffsetBefore("", 0) + 17).intern())) {
                    action = -1;
                    break;
                }
                int seedStep = branchSeed + 103;
                branchState = seedStep % 128;
                action = 20;
                break;
            case 1964255575: {
                int length = 20 - (byte) KeyEvent.getModifierMetaStateMask();
                long threadTime = SystemClock.currentThreadTimeMillis();
                if (method.equals(decodeDigraphs(length,
                        (byte) (14 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), "").intern())) {
                    int i = branchSeed + 41;
                    branchState = i % 128;
                    action = i % 2 != 0 ? 24 : 11;
                    break;
                }
                action = -1;
                break;
            }
            case 2056496294: {
                int length = 16 - Drawable.resolveOpacity(0, 0);
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (method.equals(decodeDigraphs(length,
                        (byte) (105 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)), "").intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            }
            default:
                action = -1;
                break;
        }

        switch (action) {
            case 0:
                return getAdId();
            case 1:
                setAdId(getArg(args, 0, String.class));
                break;
            case 2:
                if (getCampaign() != null) {
                    return getCampaign().getValue();
                }
                return null;
            case 3:
                setCampaign(Campaign.fromCode(getArg(args, 0, Integer.class).intValue()));
                break;
            case 4:
                return getBundleId();
            case 5:
                setBundleId(getArg(args, 0, String.class));
                break;
            case 6:
                return getUserId();
            case 7: {
                setUserId(getArg(args, 0, String.class));
                int i = branchState + 89;
                branchSeed = i % 128;
                break;
            }
            case 8:
                return getTags();
            case 9:
                addTag(getArg(args, 0, String.class));
                break;
            case 10:
                addAllTags(getArg(args, 0, List.class));
                break;
            case 11:
                return getReportUrl();
            case 12:
                setReportUrl(getArg(args, 0, String.class));
                break;
            case 13:
                return getAppKey();
            case 14:
                setAppKey(getArg(args, 0, String.class));
                break;
            case 15:
                return getSessionId();
            case 16:
                setSessionId(getArg(args, 0, String.class));
                break;
            case 17:
                return getVersion();
            case 18:
                setVersion(getArg(args, 0, String.class));
                break;
            case 19:
                return getPayload();
            case 20:
                return isValid();
            case 21: {
                JSONObject json = toJson();
                int i = branchState + 55;
                branchSeed = i % 128;
                if (i % 2 == 0) {
                    int unused = 44 / 0;
                }
                return json;
            }
            default:
                break;
        }
        return null;
    }

    // Decodes 64-bit blocks with a 16-round Feistel network keyed by cipherKey.
    private static String decodeBlocks(int[] data, int length) {
        String result;
        synchronized (FeistelState.lock) {
            char[] block = new char[4];
            char[] out = new char[data.length << 1];
            int[] keys = (int[]) cipherKey.clone();
            FeistelState.index = 0;
            while (FeistelState.index < data.length) {
                block[0] = (char) (data[FeistelState.index] >> 16);
                block[1] = (char) data[FeistelState.index];
                block[2] = (char) (data[FeistelState.index + 1] >> 16);
                block[3] = (char) data[FeistelState.index + 1];
                FeistelState.left = (block[0] << 16) + block[1];
                FeistelState.right = (block[2] << 16) + block[3];
                FeistelState.reorderKeys(keys);
                for (int step = 0; step < 16; step++) {
                    FeistelState.right = FeistelState.mix(FeistelState.left ^= keys[step]) ^ FeistelState.right;
                    int swap = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swap;
                }
                int swap = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = swap;
                FeistelState.right = swap ^ keys[16];
                FeistelState.left ^= keys[17];
                block[0] = (char) (FeistelState.left >>> 16);
                block[1] = (char) FeistelState.left;
                block[2] = (char) (FeistelState.right >>> 16);
                block[3] = (char) FeistelState.right;
                FeistelState.reorderKeys(keys);
                out[FeistelState.index << 1] = block[0];
                out[(FeistelState.index << 1) + 1] = block[1];
                out[(FeistelState.index << 1) + 2] = block[2];
                out[(FeistelState.index << 1) + 3] = block[3];
                FeistelState.index += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }

    // Decodes character pairs through a square substitution grid of gridSize x gridSize.
    private static String decodeDigraphs(int length, byte shift, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DigraphState.lock) {
            char[] grid = gridChars;
            char size = gridSize;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                DigraphState.index = 0;
                while (DigraphState.index < length) {
                    DigraphState.first = source[DigraphState.index];
                    DigraphState.second = source[DigraphState.index + 1];
                    if (DigraphState.first == DigraphState.second) {
                        out[DigraphState.index] = (char) (DigraphState.first - shift);
                        out[DigraphState.index + 1] = (char) (DigraphState.second - shift);
                    } else {
                        DigraphState.firstRow = DigraphState.first / size;
                        DigraphState.firstColumn = DigraphState.first % size;
                        DigraphState.secondRow = DigraphState.second / size;
                        DigraphState.secondColumn = DigraphState.second % size;
                        if (DigraphState.firstColumn == DigraphState.secondColumn) {
                            DigraphState.firstRow = (DigraphState.firstRow + size - 1) % size;
                            DigraphState.secondRow = (DigraphState.secondRow + size - 1) % size;
                            int firstCell = DigraphState.firstRow * size + DigraphState.firstColumn;
                            int secondCell = DigraphState.secondRow * size + DigraphState.secondColumn;
                            out[DigraphState.index] = grid[firstCell];
                            out[DigraphState.index + 1] = grid[secondCell];
                        } else if (DigraphState.firstRow == DigraphState.secondRow) {
                            DigraphState.firstColumn = (DigraphState.firstColumn + size - 1) % size;
                            DigraphState.secondColumn = (DigraphState.secondColumn + size - 1) % size;
                            int firstCell = DigraphState.firstRow * size + DigraphState.firstColumn;
                            int secondCell = DigraphState.secondRow * size + DigraphState.secondColumn;
                            out[DigraphState.index] = grid[firstCell];
                            out[DigraphState.index + 1] = grid[secondCell];
                        } else {
                            int firstCell = DigraphState.firstRow * size + DigraphState.secondColumn;
                            int secondCell = DigraphState.secondRow * size + DigraphState.firstColumn;
                            out[DigraphState.index] = grid[firstCell];
                            out[DigraphState.index + 1] = grid[secondCell];
                        }
                    }
                    DigraphState.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
