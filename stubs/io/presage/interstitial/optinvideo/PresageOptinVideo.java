// Stand-in for the Ogury Presage SDK's PresageOptinVideo, written from this project's calls; not the real SDK.
package io.presage.interstitial.optinvideo;

public class PresageOptinVideo {
    private PresageOptinVideoCallback optinVideoCallback;

    /**
     * Never called in this stub, unlike the SDK.
     */
    public void setOptinVideoCallback(PresageOptinVideoCallback optinVideoCallback) {
        this.optinVideoCallback = optinVideoCallback;
    }
}
