// Stand-in for the Fyber SDK's Fyber, written from this project's calls; not the real SDK.
package com.fyber;

public class Fyber {
    /**
     * This is a fixed string, whereas the real SDK holds its own release version.
     */
    public static final String RELEASE_VERSION_STRING = "1.0.0-stub";
}
