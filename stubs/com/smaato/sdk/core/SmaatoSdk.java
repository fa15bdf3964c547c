// Stand-in for the Smaato SDK's SmaatoSdk, written from this project's calls; not the real SDK.
package com.smaato.sdk.core;

public class SmaatoSdk {
}
