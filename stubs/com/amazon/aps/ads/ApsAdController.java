// Stand-in for the Amazon SDK's ApsAdController, written from this project's calls; not the real SDK.
package com.amazon.aps.ads;

public class ApsAdController {
}
