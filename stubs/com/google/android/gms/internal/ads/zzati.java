/*
 * Stand-in for the Google Mobile Ads SDK, whose API (v20 and later) is not served here: only the
 * members this app calls, under the names its callers use.
 */
package com.google.android.gms.internal.ads;

import android.content.pm.ApkChecksum;
import android.content.pm.PackageManager;

import java.util.List;

/** Receives the package checksums the ads SDK asks the platform for, and keeps them. */
public class zzati implements PackageManager.OnChecksumsReadyListener {
    private List<ApkChecksum> checksums;

    @Override
    public void onChecksumsReady(List<ApkChecksum> checksums) {
        this.checksums = checksums;
    }
}
