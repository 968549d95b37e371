// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (called when a rewarded ad pays out;
// never here).
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
