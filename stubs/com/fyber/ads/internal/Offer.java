// Stand-in for the Fyber SDK's Offer, written from this project's calls; not the real SDK.
package com.fyber.ads.internal;

public class Offer {
}
