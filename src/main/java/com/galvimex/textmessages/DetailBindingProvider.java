/*
 * Supplies one value from a DetailAct on demand, chosen by the viewId fixed at construction. For 0
 * it inflates the detail layout without a parent and checks each required child in a fixed order.
 * It then builds a MainLayoutBinding from the kept views, or throws a NullPointerException naming
 * the first view that is missing. For 1 to 3 it looks up a shimmer placeholder among the views the
 * activity currently shows, and for 4, 5 and any other id it returns the string intent extra time,
 * duration or callType. Each invoke call repeats the work, so case 0 inflates a fresh view tree
 * every time.
 */
package com.galvimex.textmessages;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.galvimex.textmessages.EndCall.screen.act.DetailAct;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class DetailBindingProvider implements ValueSupplier {
    /**
     * Selects what invoke returns; ids outside 0 to 5, negative ones included, fall into the
     * callType branch.
     */
    public final int viewId;
    public final DetailAct detailAct;

    /**
     * Holds the activity whose inflater, view hierarchy and intent invoke reads; nothing is read
     * until invoke runs.
     */
    public DetailBindingProvider(DetailAct detailAct, int viewId) {
        this.viewId = viewId;
        this.detailAct = detailAct;
    }

    // 0 builds the layout binding, 1-3 return the shimmer views, others read intent extras
    @Override
    public final Object invoke() {
        // Assigned only in the default branch; every other case returns or throws inside the
        // switch.
        String string;
        DetailAct detailAct = this.detailAct;
        switch (this.viewId) {
            case 0: {
                int initialValue = DetailAct.INITIAL_VALUE;
                // Null parent with attachToRoot false gives a detached tree, so nothing is added
                // to the activity's views here.
                View inflate = detailAct.getLayoutInflater().inflate(R.layout.acti_detail, null, false);
                // Id of the next required view; reported if that view is missing
                int missingId = R.id.cardId;
                // Each check records its id in missingId before the lookup, so when a lookup
                // returns null, missingId still names that view. Views checked only through an
                // inline cast, such as cardId here, must exist but are not kept in the binding.
                if (((RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.cardId)) != null) {
                    missingId = R.id.clAdView;
                    // A view found under this id but of another type throws ClassCastException at
                    // the cast rather than the missing-view error below.
                    ConstraintLayout adViewLayout = (ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.clAdView);
                    if (adViewLayout != null) {
                        missingId = R.id.clMiddleView;
                        // clMiddleView and clTopView must be present, but among the three
                        // constraint sections only clAdView is kept for the binding.
                        if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.clMiddleView)) != null) {
                            missingId = R.id.clTopView;
                            if (((ConstraintLayout) ViewFinder.findChildViewById(inflate, R.id.clTopView)) != null) {
                                missingId = R.id.flBanner;
                                FrameLayout bannerFrame = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.flBanner);
                                if (bannerFrame != null) {
                                    missingId = R.id.flBigNative;
                                    FrameLayout bigNativeFrame = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.flBigNative);
                                    if (bigNativeFrame != null) {
                                        missingId = R.id.flSmallNativeBanner;
                                        FrameLayout smallNativeFrame = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.flSmallNativeBanner);
                                        if (smallNativeFrame != null) {
                                            missingId = R.id.ivCall;
                                            ImageView callIcon = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivCall);
                                            if (callIcon != null) {
                                                missingId = R.id.ivImage;
                                                if (((ImageView) ViewFinder.findChildViewById(inflate, R.id.ivImage)) != null) {
                                                    missingId = R.id.ivLogo;
                                                    ImageView logoIcon = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ivLogo);
                                                    if (logoIcon != null) {
                                                        missingId = R.id.llBottom;
                                                        if (((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llBottom)) != null) {
                                                            missingId = R.id.llTop;
                                                            if (((LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llTop)) != null) {
                                                                // The root is cast rather than looked up, so the
                                                                // layout's top element must be a ConstraintLayout.
                                                                // This cast runs only after llTop passes, and a
                                                                // wrong root type throws ClassCastException instead
                                                                // of the missing-view message.
                                                                ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                                                                missingId = R.id.phoneNumber;
                                                                // phoneNumber, like ivImage, llBottom, the three
                                                                // shimmer views and tvPrivateNumber, is required but
                                                                // not stored; cases 1 to 3 of this method reach the
                                                                // shimmer views by id instead.
                                                                if (((TextView) ViewFinder.findChildViewById(inflate, R.id.phoneNumber)) != null) {
                                                                    missingId = R.id.rlBanner;
                                                                    RelativeLayout bannerLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rlBanner);
                                                                    if (bannerLayout != null) {
                                                                        missingId = R.id.rlBigNative;
                                                                        RelativeLayout bigNativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rlBigNative);
                                                                        if (bigNativeLayout != null) {
                                                                            missingId = R.id.rlSmallNativeBanner;
                                                                            RelativeLayout smallNativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.rlSmallNativeBanner);
                                                                            if (smallNativeLayout != null) {
                                                                                missingId = R.id.shimmerRlBanner;
                                                                                if (((ShimmerFrameLayout) ViewFinder.findChildViewById(inflate, R.id.shimmerRlBanner)) != null) {
                                                                                    missingId = R.id.shimmerRlBigNative;
                                                                                    if (((ShimmerFrameLayout) ViewFinder.findChildViewById(inflate, R.id.shimmerRlBigNative)) != null) {
                                                                                        missingId = R.id.shimmerRlSmallNativeBanner;
                                                                                        if (((ShimmerFrameLayout) ViewFinder.findChildViewById(inflate, R.id.shimmerRlSmallNativeBanner)) != null) {
                                                                                            missingId = R.id.space;
                                                                                            Space space = (Space) ViewFinder.findChildViewById(inflate, R.id.space);
                                                                                            if (space != null) {
                                                                                                missingId = R.id.tabLayout;
                                                                                                TabLayout tabLayout = (TabLayout) ViewFinder.findChildViewById(inflate, R.id.tabLayout);
                                                                                                if (tabLayout != null) {
                                                                                                    missingId = R.id.textSpaceFrame;
                                                                                                    FrameLayout textSpaceFrame = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.textSpaceFrame);
                                                                                                    if (textSpaceFrame != null) {
                                                                                                        missingId = R.id.tvCallComingTime;
                                                                                                        TextView callTimeText = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvCallComingTime);
                                                                                                        if (callTimeText != null) {
                                                                                                            missingId = R.id.tvCallDuration;
                                                                                                            TextView callDurationText = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvCallDuration);
                                                                                                            if (callDurationText != null) {
                                                                                                                missingId = R.id.tvCallType;
                                                                                                                TextView callTypeText = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvCallType);
                                                                                                                if (callTypeText != null) {
                                                                                                                    missingId = R.id.tvPrivateNumber;
                                                                                                                    if (((TextView) ViewFinder.findChildViewById(inflate, R.id.tvPrivateNumber)) != null) {
                                                                                                                        missingId = R.id.view;
                                                                                                                        // Looked up as a plain View, so any view type with
                                                                                                                        // this id passes the check.
                                                                                                                        View dividerView = ViewFinder.findChildViewById(inflate, R.id.view);
                                                                                                                        if (dividerView != null) {
                                                                                                                            missingId = R.id.vpTab;
                                                                                                                            // Last check: when viewPager is found the method
                                                                                                                            // returns, and any earlier null drops out of every
                                                                                                                            // nested block to the throw below.
                                                                                                                            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(inflate, R.id.vpTab);
                                                                                                                            if (viewPager != null) {
                                                                                                                                // The root comes first, then the kept views in
                                                                                                                                // lookup order: 18 values, all non-null by this
                                                                                                                                // point.
                                                                                                                                return new MainLayoutBinding(rootLayout, adViewLayout, bannerFrame, bigNativeFrame, smallNativeFrame, callIcon, logoIcon, bannerLayout, bigNativeLayout, smallNativeLayout, space, tabLayout, textSpaceFrame, callTimeText, callDurationText, callTypeText, dividerView, viewPager);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a check failed; getResourceName turns the recorded id into its
                // package:type/entry name. Example: if flBanner and tabLayout are both absent, the
                // chain stops at flBanner first, missingId holds R.id.flBanner, and the message
                // ends with id/flBanner.
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                int initialValue = DetailAct.INITIAL_VALUE;
                // Searches the activity's current content view, not the tree from case 0, so it
                // finds nothing until a layout holding this id is set on the activity; the cast
                // passes null through.
                return (ShimmerFrameLayout) detailAct.findViewById(R.id.shimmerRlBigNative);
            }
            case 2: {
                int initialValue = DetailAct.INITIAL_VALUE;
                return (ShimmerFrameLayout) detailAct.findViewById(R.id.shimmerRlBanner);
            }
            case 3: {
                int initialValue = DetailAct.INITIAL_VALUE;
                return (ShimmerFrameLayout) detailAct.findViewById(R.id.shimmerRlSmallNativeBanner);
            }
            case 4: {
                int initialValue = DetailAct.INITIAL_VALUE;
                // getStringExtra gives null when the intent has no time extra, and that null is
                // returned as is.
                return detailAct.getIntent().getStringExtra("time");
            }
            case 5: {
                int initialValue = DetailAct.INITIAL_VALUE;
                return detailAct.getIntent().getStringExtra("duration");
            }
            default: {
                int initialValue = DetailAct.INITIAL_VALUE;
                // Also serves any unexpected viewId, returning the callType extra or null when the
                // intent lacks it.
                string = detailAct.getIntent().getStringExtra("callType");
                break;
            }
        }
        return string;
    }
}
