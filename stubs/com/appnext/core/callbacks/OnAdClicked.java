// Stand-in for the Appnext SDK.
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
