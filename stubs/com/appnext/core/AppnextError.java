// Stand-in for the Appnext SDK.
package com.appnext.core;

public class AppnextError {
}
