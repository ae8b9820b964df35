/*
 * Base of the screens that show a native ad banner under their list. showNativeBanner finds the
 * container and either loads an ad into it through reloadNativeBanner or hides the ad area.
 * showMoreAppsAd instead fills that container from the remote-config "more apps" list, taking
 * entries in turn through a rotation index that all screens share. showNativeBanner must run
 * first, since it stores the container the fallback draws into.
 */
package com.galvimex.textmessages;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.galvimex.textmessages.sms_fb.FbData.RConfigManag;
import com.galvimex.textmessages.sms_fb.m_data.MappData;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Base of the list screens. It loads the native banner a screen shows under its list and, when no
 * ad comes, fills the same container with an entry of the "more apps" list.
 */
public abstract class BaseActivity extends BaseScreen {
    /**
     * The NativeAdEventRouter kind of this screen: 0 archived, 1 blocked, 2 detail, 5 new
     * conversation. -1 when the screen shows no native banner.
     */
    public int nativeAdKind = -1;
    public FrameLayout nativeBannerContainer;

    /**
     * Opens link with an ACTION_VIEW intent; when no app can handle it, the exception is printed
     * and nothing else happens.
     */
    public static void openAppLink(Context context, String link) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the native banner in the screen's native_banner container when enabled is "yes";
     * otherwise hides the screen's ad_container.
     */
    public void showNativeBanner(String enabled, String adUnitId) {
        nativeBannerContainer = (FrameLayout) findViewById(R.id.native_banner);
        // Any value other than exactly "yes", null included, counts as disabled.
        if ("yes".equals(enabled)) {
            reloadNativeBanner(nativeBannerContainer, adUnitId, (ShimmerFrameLayout) findViewById(R.id.native_shimmer));
        } else {
            findViewById(R.id.ad_container).setVisibility(View.GONE);
        }
    }

    /**
     * Requests a native ad for container. The shimmer shows until the ad or the fallback replaces
     * it; NativeAdEventRouter reports the outcome back to this screen.
     */
    public void reloadNativeBanner(FrameLayout container, String adUnitId, ShimmerFrameLayout shimmer) {
        // Nothing is requested without a container and an ad unit, and the shimmer is then left as
        // it was.
        if (container == null || adUnitId == null) {
            return;
        }
        shimmer.setVisibility(View.VISIBLE);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AdManager.packagePrefix);
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        new AdLoader.Builder(this, adUnitId)
                .forNativeAd(nativeAd -> {
                    shimmer.setVisibility(View.GONE);
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.small_google_native, null);
                    adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
                    adView.setBodyView(adView.findViewById(R.id.appinstall_body));
                    adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
                    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                    ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                    adView.setNativeAd(nativeAd);
                    // Whatever the container held before, an earlier ad or a fallback card, is
                    // replaced.
                    container.removeAllViews();
                    container.addView(adView);
                })
                .withAdListener(new NativeAdEventRouter(this, shimmer, nativeAdKind))
                .build()
                .loadAd(request);
    }

    /**
     * Shows the next entry of the "more apps" list in nativeBannerContainer in place of an ad
     * that did not load. Both the card and its button open the entry's store link.
     */
    public void showMoreAppsAd(ShimmerFrameLayout shimmer) {
        shimmer.setVisibility(View.GONE);
        // With no container or an empty list there is nothing to show; the shimmer is still hidden
        // first, so the slot ends up blank.
        if (nativeBannerContainer == null || RConfigManag.moreappList.isEmpty()) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.google_native_clone, null);
        // Advances the shared rotation, so each fallback shows the entry after the previous one.
        int position = nextMoreApp();
        MappData app = RConfigManag.moreappList.get(position);
        // Image load failures are swallowed so the card's text is still shown.
        try {
            Glide.with(this).load(app.getAppIcon()).into((ImageView) view.findViewById(R.id.appinstall_app_icon));
            Glide.with(this).load(app.getAppBanner()).into((ImageView) view.findViewById(R.id.ad_media));
        } catch (Exception ignored) {
        }
        ((TextView) view.findViewById(R.id.appinstall_headline1)).setText(app.getAppName());
        ((TextView) view.findViewById(R.id.appinstall_body)).setText(app.getAppDescription());
        TextView install = (TextView) view.findViewById(R.id.appinstall_call_to_action);
        install.setText("Install");
        view.findViewById(R.id.view_ad).setOnClickListener(moreAppsClick(position, 0));
        install.setOnClickListener(moreAppsClick(position, 1));
        nativeBannerContainer.removeAllViews();
        nativeBannerContainer.addView(view);
    }

    /** Moves the rotation the screens share to the next "more apps" entry and returns its index. */
    public static int nextMoreApp() {
        // Increment then wrap. For example, with 3 entries and requestCode 2, the counter becomes
        // 3, is reset to 0, and entry 0 is returned. Because the counter is static, fallbacks on
        // any screen step through the list in turn.
        AdManager.requestCode++;
        if (AdManager.requestCode >= RConfigManag.moreappList.size()) {
            AdManager.requestCode = 0;
        }
        return AdManager.requestCode;
    }

    /** The click handler of a "more apps" entry; action 0 is the card, 1 its button. */
    public View.OnClickListener moreAppsClick(int position, int action) {
        // The link is read now, when the listener is made, so position must be a valid index at
        // that moment; action does not change the result.
        String link = RConfigManag.moreappList.get(position).getAppLink();
        return v -> openAppLink(this, link);
    }
}
