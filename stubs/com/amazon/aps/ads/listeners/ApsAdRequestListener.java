// Stand-in for the Amazon SDK's ApsAdRequestListener, written from this project's calls; not the real SDK.
package com.amazon.aps.ads.listeners;

public interface ApsAdRequestListener {
}
