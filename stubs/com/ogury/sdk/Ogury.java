// Stand-in for the Ogury SDK's Ogury, written from this project's calls; not the real SDK.
package com.ogury.sdk;

public class Ogury {
}
