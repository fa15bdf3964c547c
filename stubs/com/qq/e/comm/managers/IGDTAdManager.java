// Stand-in for the Tencent GDT SDK's IGDTAdManager, written from this project's calls; not the real SDK.
package com.qq.e.comm.managers;

public class IGDTAdManager {
}
