// Stand-in for the Tencent GDT SDK's ACTD, written from this project's calls; not the real SDK.
package com.qq.e.comm.pi;

public class ACTD {
}
