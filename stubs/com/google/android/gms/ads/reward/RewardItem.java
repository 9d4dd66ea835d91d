/*
 * Stand-in for the Google Mobile Ads SDK (no ad service here): a reward's type and amount.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
