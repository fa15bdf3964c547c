// Stand-in for the Tencent GDT SDK's LoadAdParams, written from this project's calls; not the real SDK.
package com.qq.e.comm.constants;

public class LoadAdParams {
}
