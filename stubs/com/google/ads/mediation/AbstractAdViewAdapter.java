/*
 * Stand-in for the Google Mobile Ads SDK, whose API (v20 and later) is not served here: only the
 * members this app calls, under the names its callers use.
 */
package com.google.ads.mediation;

/** The AdMob mediation adapter, the source of the events a MediationNativeListener gets. */
public abstract class AbstractAdViewAdapter {
}
