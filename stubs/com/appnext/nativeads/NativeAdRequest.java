// Stand-in for the Appnext SDK.
package com.appnext.nativeads;

public class NativeAdRequest {
}
