// Stand-in for the Five SDK's FiveAdInterface, written from this project's calls; not the real SDK.
package com.five_corp.ad;

/**
 * Only the three listener setters assign fields here, so the slot, tag, parameter and creative
 * type getters return null.
 */
public class FiveAdInterface {
    private String slotId;
    private String fiveAdTag;
    private String adParameter;
    private CreativeType creativeType;
    private FiveAdListener listener;
    private FiveAdLoadListener loadListener;
    private FiveAdViewEventListener viewEventListener;

    public String getSlotId() {
        return slotId;
    }

    public String getFiveAdTag() {
        return fiveAdTag;
    }

    public String getAdParameter() {
        return adParameter;
    }

    public CreativeType getCreativeType() {
        return creativeType;
    }

    public FiveAdListener getListener() {
        return listener;
    }

    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    public void setLoadListener(FiveAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setViewEventListener(FiveAdViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }
}
