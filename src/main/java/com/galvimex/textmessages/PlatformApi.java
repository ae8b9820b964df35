/*
 * Thin static wrappers that each make one Android platform call: building ContentInfo objects from
 * clip data, reading the top rounded corners from window insets, marking jobs as expedited,
 * requesting package checksums and setting MIME types on media track-change events. None keeps
 * state; each passes its arguments straight to the platform object.
 */
package com.galvimex.textmessages;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.Checksum;
import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

import com.google.android.gms.internal.ads.zzati;
import com.google.android.gms.internal.ads.zzaxg;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/** Static wrappers around Android platform API calls. */
public abstract class PlatformApi {

    /**
     * source is one of the ContentInfo.SOURCE_* constants saying where the content came from, such
     * as the clipboard or a drag.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData data, int source) {
        return new ContentInfo.Builder(data, source);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * The platform returns null when the display has no rounded corner at that position.
     */
    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static void setJobExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    /**
     * Asks for whole-file SHA-256 checksums of the named package's base APK only, since splits are
     * excluded. Results arrive asynchronously at statusReceiver, and an unknown package name
     * raises NameNotFoundException.
     */
    public static void requestPackageChecksums(
            PackageManager packageManager,
            String packageName,
            ArrayList trustedInstallers,
            zzati statusReceiver)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(
                packageName, /* includeSplits= */ false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, statusReceiver);
    }

    /**
     * Same request as the overload above, differing only in the receiver type.
     */
    public static void requestPackageChecksums(
            PackageManager packageManager,
            String packageName,
            ArrayList trustedInstallers,
            zzaxg statusReceiver)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        packageManager.requestChecksums(
                packageName, /* includeSplits= */ false, Checksum.TYPE_WHOLE_SHA256, trustedInstallers, statusReceiver);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }

    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }
}
