// Stand-in for the Chartboost SDK's Chartboost, written from this project's calls; not the real SDK.
package com.chartboost.sdk;

public class Chartboost {
}
