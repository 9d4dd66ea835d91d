/*
 * Stand-in for the Google consent SDK (no consent service here): every update request reports failure; the location counts as in the EEA or unknown.
 */
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    /**
     * This gives a new object on every call, while the SDK returns one shared instance.
     */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onFailedToUpdateConsentInfo("no consent service");
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
