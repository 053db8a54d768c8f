// Stand-in for Banner 1.4 (com.youth.banner, not served by any Maven registry): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
