package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The optional second listener of a walk's WalkOptions; its class takes part in the options' equality.
 */
public interface RequestAdapter {
}
