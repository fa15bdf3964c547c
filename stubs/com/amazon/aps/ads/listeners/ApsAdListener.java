// Stand-in for the Amazon SDK's ApsAdListener, written from this project's calls; not the real SDK.
package com.amazon.aps.ads.listeners;

public interface ApsAdListener {
}
