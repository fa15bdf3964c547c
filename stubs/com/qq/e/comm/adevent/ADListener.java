// Stand-in for the Tencent GDT SDK's ADListener, written from this project's calls; not the real SDK.
package com.qq.e.comm.adevent;

public interface ADListener {
}
