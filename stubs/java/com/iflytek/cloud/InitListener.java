// Stand-in for the iFlytek MSC speech SDK (not served by any Maven registry): only the members this app calls.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
