// Stand-in for the Ogury Presage SDK's AdConfig, written from this project's calls; not the real SDK.
package io.presage.common;

public class AdConfig {
}
