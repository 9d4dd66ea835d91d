/*
 * Stand-in for the Google consent SDK (no consent service here): the statuses the code switches on.
 */
package com.google.ads.consent;

public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
