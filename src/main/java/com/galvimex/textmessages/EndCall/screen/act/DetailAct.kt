/*
 * Builds the screen shown after a call ends: a tabbed view pager, the caller's number from the
 * intent extra "number", and, when a network is present and remote settings allow, one ad of three
 * kinds with shimmer placeholders around it. The binding, the three shimmer layouts and three
 * label strings all come from DetailBindingProvider slots wrapped in LazyValue, and each is
 * created on its first read. onCreate picks which single load method runs. Each load builds its
 * request through createAdRequest and hands this activity to NativeAdLoadedListener or
 * DetailAdListener. populateNativeAdView is the public method that turns a loaded NativeAd into a
 * view inside a given container. Lifecycle steps are written to Logcat and, when
 * MyApplication.analytics is non-null, to AnalyticsLogger.
 */
package com.galvimex.textmessages.EndCall.screen.act

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galvimex.textmessages.AdManager
import com.galvimex.textmessages.AnalyticsLogger
import com.galvimex.textmessages.AppearanceHelper
import com.galvimex.textmessages.AppSettings
import com.galvimex.textmessages.AppUtils
import com.galvimex.textmessages.DetailAdListener
import com.galvimex.textmessages.DetailBindingProvider
import com.galvimex.textmessages.DetailPagerAdapter
import com.galvimex.textmessages.DummyHierarchyListener
import com.galvimex.textmessages.LazyValue
import com.galvimex.textmessages.MainLayoutBinding
import com.galvimex.textmessages.NativeAdLoadedListener
import com.galvimex.textmessages.R
import com.galvimex.textmessages.ScreenBackHandler
import com.galvimex.textmessages.sms_fb.MyApplication
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Locale

class DetailAct : AppCompatActivity() {

    /**
     * Slot INITIAL_VALUE (0) must yield a MainLayoutBinding. getBinding casts the value on every
     * call, so a different type throws ClassCastException at the first use in onCreate.
     */
    val bindingHolder = LazyValue(DetailBindingProvider(this, INITIAL_VALUE))
    fun getBinding() = bindingHolder.value as MainLayoutBinding

    /**
     * Slots 1 to 3 hold the shimmer placeholders. Start and stop use nullable casts, but the ad
     * branches cast with a non-null `as`, so a null there throws before any load starts.
     */
    val shimmerRlBigNative = LazyValue(DetailBindingProvider(this, 1))

    val shimmerRlBanner = LazyValue(DetailBindingProvider(this, 2))

    /**
     * Set in onCreate from R.id.shimmerAdMediaHolder. It stays null before onCreate, or if the
     * layout has no such id.
     */
    var shimmerHolderView: View? = null

    val shimmerRlSmallNativeBanner = LazyValue(DetailBindingProvider(this, 3))

    /**
     * Slots 4 to 6 are cast to String in onCreate and land on counterText, subtitleText and
     * titleText, in that order, so the field names do not match their target views.
     */
    val titleText = LazyValue(DetailBindingProvider(this, 4))
    val subtitleText = LazyValue(DetailBindingProvider(this, 5))
    val buttonText = LazyValue(DetailBindingProvider(this, 6))

    /**
     * Registered with onBackPressedDispatcher at the end of onCreate. That registration is tied to
     * this activity's lifecycle.
     */
    val backHandler = ScreenBackHandler(this)

    /**
     * Stays 0 unless the device is online and shareEnabled is "yes". populateNativeAdView reads
     * it, and with 0 the media height falls back to 300px.
     */
    var screenHeight = 0

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context applies the saved locale before any resource lookup in this
        // activity.
        super.attachBaseContext(AppUtils.applySavedLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first getBinding call here is what creates the binding through its LazyValue.
        setContentView(getBinding().rootLayout)
        setTheme(R.style.Theme_MessagesLight)

        // The shimmers start before connectivity is known. The offline branch stops them, and the
        // load branches leave their removal to populateNativeAdView.
        shimmerHolderView = findViewById(R.id.shimmerAdMediaHolder)
        (shimmerRlBigNative.value as ShimmerFrameLayout?)?.startShimmer()
        (shimmerRlBanner.value as ShimmerFrameLayout?)?.startShimmer()
        (shimmerRlSmallNativeBanner.value as ShimmerFrameLayout?)?.startShimmer()

        // On API 30 and later the insets controller hides the navigation bar. Older releases use
        // the deprecated flags, where IMMERSIVE_STICKY lets a swipe show the bar only briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars())
                AppearanceHelper.setStickyImmersive(controller)
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        window.statusBarColor = resources.getColor(R.color.bgColorLight)
        window.navigationBarColor = resources.getColor(R.color.bgColorLight)
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            if (controller != null) {
                AppearanceHelper.setLightSystemBars(controller)
            }
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }

        val l = AppUtils.getLanguageSetting(this)
        // A non-empty language code replaces the JVM default locale and this activity's resource
        // configuration, so "fr", for example, becomes Locale("fr").
        if (l.isNotEmpty()) {
            val currentLocal = Locale(l)
            Locale.setDefault(currentLocal)
            val config = resources.configuration
            config.setLocale(currentLocal)
            resources.updateConfiguration(config, resources.displayMetrics)
        }

        getBinding().counterText.text = titleText.value as String
        getBinding().subtitleText.text = subtitleText.value as String
        getBinding().titleText.text = buttonText.value as String
        // The safe call skips this if the layout lacks phoneNumber. A missing "number" extra sets
        // null text.
        findViewById<TextView>(R.id.phoneNumber)?.text = intent.getStringExtra("number")

        // The adapter must be set before attach(), because TabLayoutMediator rejects a ViewPager2
        // that has no adapter. Positions 0 and 1 get their own labels, and any other position is
        // labelled tomorrow.
        getBinding().viewPager.adapter = DetailPagerAdapter(this)
        TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.ongoing)
                1 -> getString(R.string.completed)
                else -> getString(R.string.tomorrow)
            }
        }.attach()

        getBinding().avatarView.setOnClickListener { finish() }
        getBinding().iconView.setOnClickListener { finish() }

        // The device counts as connected only when there is an active network with a Wi-Fi,
        // cellular, Ethernet or Bluetooth transport. A network with only other transports counts
        // as offline, and no INTERNET or VALIDATED capability is checked.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: android.net.Network? = cm.activeNetwork
        val networkCapabilities = activeNetwork?.let { cm.getNetworkCapabilities(it) }

        val isConnected = activeNetwork != null && networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))

        if (isConnected) {
            // Remote flags are compared to the literal "yes", so any other value, including "Yes",
            // counts as off.
            if (AppSettings.shareEnabled == "yes") {
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                // The spacer is set to a fifth of the display height, so 2400px gives 480px.
                screenHeight = displayMetrics.heightPixels

                val layoutParams = getBinding().spacer.layoutParams
                layoutParams.height = screenHeight / 5
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                getBinding().spacer.layoutParams = layoutParams

                // Banner takes precedence, then big native, otherwise the small native banner
                if (AppSettings.rewardInterstitialEnabled == "yes") {
                    // Each branch shows its own view and fills its own container: emptyState with
                    // adContainer for the banner, searchBar with bannerContainer for the big
                    // native, and toolbar with fragmentContainer for the small native.
                    getBinding().emptyState.visibility = View.VISIBLE
                    val unitCode = AppSettings.rewardInterstitialAdUnitId

                    loadBannerAd(this, unitCode, getBinding().adContainer, shimmerRlBanner.value as ShimmerFrameLayout)

                } else {
                    // exitAdEnabled also picks the layout in populateNativeAdView, so the
                    // big-native path gets the layout with media, and the small path gets the 130
                    // layout.
                    if (AppSettings.exitAdEnabled == "yes") {
                        getBinding().searchBar.visibility = View.VISIBLE
                        val nativeCodeMain = AppSettings.exitAdUnitId
                        loadBigNativeAd(this, nativeCodeMain, getBinding().bannerContainer, shimmerRlBigNative.value as ShimmerFrameLayout)

                    } else {
                        getBinding().toolbar.visibility = View.VISIBLE
                        val smallNativeCode = AppSettings.exitNativeAdUnitId
                        loadSmallNativeAd(this, smallNativeCode, getBinding().fragmentContainer, shimmerRlSmallNativeBanner.value as ShimmerFrameLayout)
                    }
                }
            } else {
                Log.e("AdDebug", "Ads disabled for CallScreen")
                // With ads off, contentLayout is hidden and no request is made. The online
                // analytics event below is still logged.
                getBinding().contentLayout.visibility = View.GONE
            }

            Log.e("AppMsgTxtTag___", "cEndDetail_internet_connected")
            MyApplication.analytics?.let { AnalyticsLogger.logEvent(it, "cEndDetail_internet_connected") }
        } else {
            (shimmerRlBigNative.value as ShimmerFrameLayout?)?.stopShimmer()
            (shimmerRlBanner.value as ShimmerFrameLayout?)?.stopShimmer()
            (shimmerRlSmallNativeBanner.value as ShimmerFrameLayout?)?.stopShimmer()
            Log.e("AppMsgTxtTag___", "cEndDetail_no_internet")
            MyApplication.analytics?.let { AnalyticsLogger.logEvent(it, "cEndDetail_no_internet") }
        }

        onBackPressedDispatcher.addCallback(this, backHandler)

        Log.e("AppMsgTxtTag___", "EndDetailOncreate")
        MyApplication.analytics?.let { AnalyticsLogger.logEvent(it, "EndDetailOncreate") }
    }

    /**
     * These three lifecycle overrides only log a named event after the superclass call.
     */
    override fun onDestroy() {
        super.onDestroy()

        Log.e("AppMsgTxtTag___", "cEndDetailOnDestroy")
        MyApplication.analytics?.let { AnalyticsLogger.logEvent(it, "cEndDetailOnDestroy") }
    }

    override fun onPause() {
        super.onPause()

        Log.e("AppMsgTxtTag___", "cEndDetailOnPause")
        MyApplication.analytics?.let { AnalyticsLogger.logEvent(it, "cEndDetailOnPause") }
    }

    override fun onResume() {
        super.onResume()

        Log.e("AppMsgTxtTag___", "cEndDetailOnResume")
        MyApplication.analytics?.let { AnalyticsLogger.logEvent(it, "cEndDetailOnResume") }
    }

    /**
     * The three loaders differ only in unit code, target layout and the integers passed to their
     * listeners: 0 and INITIAL_VALUE here, 1 and 1 for the small native, and 2 for the banner.
     */
    fun loadBigNativeAd(currentActivity: Activity, nativeCode: String, layout: FrameLayout, ShimmerAdView: ShimmerFrameLayout) {
        Log.e("AppMsgTxtTag___", "cEndDetailNativeCall")
        MyApplication.analytics?.let { AnalyticsLogger.logEvent(it, "cEndDetailNativeCall") }
        val adLoader = AdLoader.Builder(currentActivity, nativeCode)
            .forNativeAd(NativeAdLoadedListener(ShimmerAdView, this, currentActivity, layout, 0))
            .withAdListener(
                DetailAdListener(
                    ShimmerAdView,
                    this,
                    currentActivity,
                    nativeCode,
                    layout,
                    INITIAL_VALUE
                )
            )
            .build()

        // Loading is asynchronous, and results arrive through the two listeners built above.
        adLoader.loadAd(createAdRequest())
    }

    fun loadBannerAd(currentActivity: Activity, bannerCode: String, layout: FrameLayout, ShimmerAdView: ShimmerFrameLayout) {
        Log.e("AppMsgTxtTag___", "cEndDetailBannerCall")
        MyApplication.analytics?.let { AnalyticsLogger.logEvent(it, "cEndDetailBannerCall") }
        // The AdView is added to the container before loading, at the fixed MEDIUM_RECTANGLE size
        // of 300x250 dp.
        val adView = AdView(currentActivity)
        adView.adUnitId = bannerCode
        Log.e("AdDebug", "googleBanner: ======================$bannerCode")
        layout.addView(adView)
        val outMetrics: DisplayMetrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        currentActivity.windowManager.defaultDisplay.getMetrics(outMetrics)
        adView.adSize = AdSize.MEDIUM_RECTANGLE
        adView.loadAd(createAdRequest())
        adView.adListener = DetailAdListener(ShimmerAdView, this, currentActivity, bannerCode, layout, 2)
        // This event is logged as soon as the request is issued, not when an ad is shown.
        Log.e("AppMsgTxtTag___", "cEndDetailBannerShow")
        MyApplication.analytics?.let { AnalyticsLogger.logEvent(it, "cEndDetailBannerShow") }
    }

    fun loadSmallNativeAd(currentActivity: Activity, bannerCode: String, layout: FrameLayout, ShimmerAdView: ShimmerFrameLayout) {
        Log.e("AppMsgTxtTag___", "cEndDetailSmNativeCall")
        MyApplication.analytics?.let { AnalyticsLogger.logEvent(it, "cEndDetailSmNativeCall") }
        val adLoader = AdLoader.Builder(currentActivity, bannerCode)
            .forNativeAd(NativeAdLoadedListener(ShimmerAdView, this, currentActivity, layout, 1))
            .withAdListener(
                DetailAdListener(
                    ShimmerAdView,
                    this,
                    currentActivity,
                    bannerCode,
                    layout,
                    1
                )
            )
            .build()

        adLoader.loadAd(createAdRequest())
    }

    /**
     * Hides the shimmer, inflates the NativeAdView, binds the assets and replaces the container's
     * contents. The inflated layout depends on exitAdEnabled, not on which loader ran.
     */
    fun populateNativeAdView(currentActivity: Activity, cm: FrameLayout, nativeAd: NativeAd, ShimmerAdView: ShimmerFrameLayout) {
        ShimmerAdView.visibility = View.GONE

        val adView: NativeAdView = if(AppSettings.exitAdEnabled == "yes") {
            // Passing a parent with attachToRoot false only supplies layout params. The lookup of
            // R.id.nativeAd may return null.
            currentActivity.layoutInflater.inflate(
                R.layout.google_native_ad_view,
                currentActivity.findViewById<ViewGroup>(R.id.nativeAd),
                false
            ) as NativeAdView
        } else {
            currentActivity.layoutInflater.inflate(
                R.layout.google_native_banner_ad_view_130,
                currentActivity.findViewById<ViewGroup>(R.id.nativeAd),
                false
            ) as NativeAdView
        }

        // Registering asset views lets the SDK attribute clicks and impressions to them.
        adView.iconView = adView.findViewById(R.id.adIcon)
        adView.headlineView = adView.findViewById(R.id.adName)
        adView.bodyView = adView.findViewById(R.id.adBody)

        if(AppSettings.exitAdEnabled == "yes") {
            // Media height follows a fifth of the screen, at least 300px
            val mediaView = adView.findViewById<MediaView>(R.id.adMedia)!!
            val params = mediaView.layoutParams
            // For example, 2400px gives 480px, while 1200px gives 240px, so 300px is used instead.
            val value = screenHeight / 5
            if (value > 300) {
                params.height = value
            } else {
                params.height = 300
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            mediaView.layoutParams = params
            mediaView.setOnHierarchyChangeListener(DummyHierarchyListener(0))
            adView.mediaView = mediaView
        }

        adView.callToActionView = adView.findViewById(R.id.adCallToAction)

        (adView.headlineView as TextView).text = nativeAd.headline

        // A missing body or call-to-action is made INVISIBLE and keeps its space, while a missing
        // icon is made GONE and collapses.
        if (nativeAd.body == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            adView.bodyView?.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            adView.iconView?.visibility = View.VISIBLE
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as TextView).text = nativeAd.callToAction
        }

        // The ad is attached only after every asset view is registered and filled. Clearing the
        // container first means a repeated call replaces the earlier ad instead of stacking.
        adView.nativeAd = nativeAd
        cm.removeAllViews()
        cm.addView(adView)
    }

    companion object {
        /**
         * Used as the binding slot and as the big native's DetailAdListener argument.
         */
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun createAdRequest(): AdRequest {
            val extras = Bundle()
            extras.putString("maxAdContentRating", AppSettings.packagePrefix)
            return AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
        }
    }
}
