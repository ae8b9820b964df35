/*
 * Stand-in for the Google Mobile Ads SDK, whose API (v20 and later) is not served here: only the
 * members this app calls, under the names its callers use.
 */
package com.google.android.gms.internal.ads;

/** A custom-template native ad, passed through the mediation callbacks unread. */
public abstract class zzbge {
}
