/*
 * Shows a screen that asks the user to make this app the default SMS handler and, along the way,
 * to allow drawing over other apps. onCreate checks and binds the layout, wires two click
 * handlers, starts two collectors and registers the back callback. onResume reads the overlay
 * permission and setup state again each time, relabels the button, and forwards to MainScreen once
 * setup is complete. requestDefaultSmsRole chooses the role request path by platform level and
 * sends it through roleLauncher, whose result goes to a PermissionResultHandler. The banner image
 * follows the night mode and the overlay permission, and is refreshed from theme application,
 * creation and resume.
 */
package com.galvimex.textmessages.screens;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.provider.Telephony;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvimex.textmessages.WorkTagDao;
import com.galvimex.textmessages.BackPressCallback;
import com.galvimex.textmessages.BaseThemedActivity;
import com.galvimex.textmessages.CallbackBinder;
import com.galvimex.textmessages.ComponentFactory;
import com.galvimex.textmessages.ComponentManager;
import com.galvimex.textmessages.ComponentViewModel;
import com.galvimex.textmessages.ContextListener;
import com.galvimex.textmessages.CoroutineLauncher;
import com.galvimex.textmessages.DispatchTask;
import com.galvimex.textmessages.EmojiInitCallback;
import com.galvimex.textmessages.KeyboardUtils;
import com.galvimex.textmessages.PermissionClickHandler;
import com.galvimex.textmessages.PermissionContract;
import com.galvimex.textmessages.PermissionViewModel;
import com.galvimex.textmessages.PrefsListHolder;
import com.galvimex.textmessages.R;
import com.galvimex.textmessages.PermissionResultHandler;
import com.galvimex.textmessages.RoleHelper;
import com.galvimex.textmessages.RuntimeDefaults;
import com.galvimex.textmessages.PermissionCollector;
import com.galvimex.textmessages.StateCollector;
import com.galvimex.textmessages.ServiceCallbacks;
import com.galvimex.textmessages.ComponentProvider;
import com.galvimex.textmessages.ViewModelFactoryWrapper;
import androidx.activity.ComponentActivity;
import com.galvimex.textmessages.ViewFinder;
import com.galvimex.textmessages.AppUtils;
import com.galvimex.textmessages.SmsAccessUtils;
import androidx.activity.result.ActivityResultLauncher;
import com.galvimex.textmessages.TaskOptions;
import com.galvimex.textmessages.AnalyticsLogger;
import com.galvimex.textmessages.ValueGetter;
import androidx.lifecycle.ViewModelProvider;
import com.galvimex.textmessages.model.SMSmsgModel;
import com.galvimex.textmessages.sms_fb.MyApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * Implements ValueGetter by handing out the lazily built ComponentManager, so dependency lookups
 * share one component per activity instance.
 */
public final class PermissionSetDefaultScreen extends BaseThemedActivity implements ValueGetter {
    /**
     * onResume compares overlayStep with this value; while they match and overlays are not
     * allowed, the button reads "allow".
     */
    public static final int INITIAL_STATE = 0;
    public ComponentFactory screenViewModel;
    /**
     * Volatile so the double-checked locking in generatedComponent never hands another thread a
     * partly built manager.
     */
    public volatile ComponentManager component;
    /**
     * Starts at Java's default 0, which equals INITIAL_STATE; onResume reads it to choose between
     * the "allow" and "allow overlay" labels.
     */
    public int overlayStep;
    /**
     * Stays null until onCreate has found all required views, and theme application can run before
     * that, so updateBannerImage and onResume null-check it.
     */
    public PrefsListHolder binding;
    /**
     * Set to the current time each time requestDefaultSmsRole starts a request.
     */
    public long startTimeMillis;
    /**
     * Guards creation of component; it is final so every thread locks the same object.
     */
    public final Object lock = new Object();
    public boolean initialized = false;
    /**
     * Holder read by getViewModel, which casts its value to PermissionViewModel.
     */
    public final PrefsListHolder viewModelLazy = new PrefsListHolder(RuntimeDefaults.kotlinClass(PermissionViewModel.class), new TaskOptions(this, 5), new TaskOptions(this, 4), new TaskOptions(this, 6));
    /**
     * Bound to the main looper; onDestroy removes delayedRunnable from it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long delayMillis = 1000;
    /**
     * The three launchers are registered while the activity is being constructed, because AndroidX
     * only allows registerForActivityResult before the activity reaches STARTED.
     */
    public final ActivityResultLauncher roleLauncher;
    public final ActivityResultLauncher settingsLauncher;
    public final ActivityResultLauncher permissionLauncher;
    public final DispatchTask delayedRunnable;
    public final BackPressCallback backPressCallback;

    /**
     * super(0) passes no layout id, since onCreate inflates and sets the content view itself.
     */
    public PermissionSetDefaultScreen() {
        super(0);
        // The listener runs once a context is attached, which is before onCreate.
        addOnContextAvailableListener(new ContextListener(this, 2));

        // Register ActivityResultLauncher for Role Manager
        this.roleLauncher = this.registerForActivityResult(new PermissionContract(1), new PermissionResultHandler(this, 0));

        // The settings launcher uses contract variant 0, while the role and permission launchers
        // both use variant 1; each result handler gets its own index (0, 1, 2) to tell the three
        // apart.
        this.settingsLauncher = this.registerForActivityResult(new PermissionContract(0), new PermissionResultHandler(this, 1));

        this.permissionLauncher = this.registerForActivityResult(new PermissionContract(1), new PermissionResultHandler(this, 2));

        // Posted work for the main handler; it is cancelled in onDestroy so it cannot run after
        // the activity is gone.
        this.delayedRunnable = new DispatchTask(this, 27);
        // Created enabled, and added to the back dispatcher in onCreate, tied to this activity's
        // lifecycle.
        this.backPressCallback = new BackPressCallback(true);
    }

    @Override
    public final Object get() {
        // Delegates to the component built on demand by generatedComponent.
        return this.generatedComponent().get();
    }

    public final PermissionViewModel getViewModel() {
        return (PermissionViewModel) this.viewModelLazy.getValue();
    }

    public final ComponentManager generatedComponent() {
        // The first check skips locking once the manager exists. The second check, inside the
        // lock, stops two threads that both saw null from each building one.
        if (this.component == null) {
            Object lockObject = this.lock;
            synchronized (lockObject) {
                if (this.component == null) {
                    this.component = new ComponentManager((Activity) this);
                }
            }
        }

        return this.component;
    }

    /**
     * Runs the superclass onCreate, which is why onCreate calls this first. When the application
     * implements ValueGetter, it takes the ComponentFactory from a ComponentViewModel obtained
     * through the manager's activity and source.
     */
    public final void setupViewModel(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getApplication() instanceof ValueGetter) {
            ComponentManager manager = (ComponentManager) this.generatedComponent().source;
            ComponentViewModel viewModel = ComponentManager.createViewModelProvider((ComponentActivity) manager.activity, (ComponentActivity) manager.source).get(ComponentViewModel.class);
            this.screenViewModel = viewModel.componentFactory;
            // Extras are only filled in when absent, so a factory that already has extras keeps
            // them.
            if (this.screenViewModel.extras == null) {
                this.screenViewModel.extras = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Logs the request, records startTimeMillis, and then either moves on to MainScreen when the
     * app is already the default, or asks the system to make it the default.
     */
    public final void requestDefaultSmsRole() {
        Log.e("AppMsgTxtTag___", "permission_intent_main");
        FirebaseAnalytics firebase = MyApplication.analytics;
        if (firebase != null) {
            AnalyticsLogger.logEvent(firebase, "permission_intent_main");
        }

        this.startTimeMillis = System.currentTimeMillis();
        // On Android Q (API 29) and later the RoleManager is used; earlier versions compare
        // Telephony's default SMS package with this package instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = this.getSystemService(RoleManager.class);
            if (RoleHelper.isRoleAvailable(roleManager)) {
                // When the role is already held, the screen only moves on if setup is complete;
                // otherwise nothing is launched and the user stays here.
                if (RoleHelper.isRoleHeld(roleManager)) {
                    if (SmsAccessUtils.isSetupComplete(this)) {
                        Intent intent = new Intent(this, MainScreen.class);
                        this.startActivity(intent);
                        this.finish();
                    }
                } else {
                    Intent intent2 = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                    intent2.putExtra("package", this.getPackageName());
                    // The launcher receives the RoleManager request intent built by RoleHelper, so
                    // its result arrives at PermissionResultHandler index 0.
                    Intent intent = RoleHelper.createRoleRequestIntent(roleManager);
                    this.roleLauncher.launch(intent);
                }
            } else {
                // A device without the SMS role available only gets a short toast; no request is
                // sent.
                AppUtils.showShortToast(this, getString(R.string.something_went_wrong));
            }
        } else if (TextUtils.equals(Telephony.Sms.getDefaultSmsPackage(this), this.getPackageName())) {
            if (SmsAccessUtils.isSetupComplete(this)) {
                Intent intent = new Intent(this, MainScreen.class);
                this.startActivity(intent);
                this.finish();
            }
        } else {
            // Before Q, the system change-default dialog is opened, with the "package" extra
            // naming this app as the one to make default.
            Intent intent3 = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
            intent3.putExtra("package", this.getPackageName());
            this.roleLauncher.launch(intent3);
        }
    }

    /**
     * Runs the superclass onDestroy, then drops the factory's creation extras so they are not kept
     * past this activity.
     */
    public final void clearViewModelExtras() {
        super.onDestroy();
        ComponentFactory viewModel = this.screenViewModel;
        if (viewModel != null) {
            viewModel.extras = null;
        }
    }

    public final void updateBannerImage() {
        Resources resources = this.getResources();
        Configuration currentConfig = resources.getConfiguration();
        // Masks uiMode down to its night bits. UNDEFINED is treated as light, and any other value
        // leaves both flags false, so the banner stays as it is.
        int nightMode = currentConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkTheme = false;
        boolean isLightTheme = false;

        switch (nightMode) {
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            case Configuration.UI_MODE_NIGHT_NO:
                isLightTheme = true; // Light theme
                break;

            case Configuration.UI_MODE_NIGHT_YES:
                isDarkTheme = true; // Dark theme
                break;
        }
        // With overlays allowed the plain banners are used; without them the "11" variants are
        // used. For example, night mode YES with overlays not allowed picks
        // ic_set_def_banner_dark11.
        boolean canDrawOverlays = android.provider.Settings.canDrawOverlays(this);
        if (canDrawOverlays) {
            if (isLightTheme) {
                if (binding != null) {
                    ImageView imageView = (ImageView) binding.bannerImage;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_set_def_banner_light);
                    }
                }
            } else if (isDarkTheme) {
                if (binding != null) {
                    ImageView imageView = (ImageView) binding.bannerImage;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_set_def_banner_dark);
                    }
                }
            }
        } else {
            if (isLightTheme) {
                if (binding != null) {
                    ImageView imageView = (ImageView) binding.bannerImage;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_set_def_banner_light11);
                    }
                }

            } else if (isDarkTheme) {
                if (binding != null) {
                    ImageView imageView = (ImageView) binding.bannerImage;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.ic_set_def_banner_dark11);
                    }
                }
            }
        }
    }


    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the incoming context with the saved locale before attaching it, so every resource
        // this activity loads uses the chosen language.
        Context updatedContext = AppUtils.applySavedLocale(newBase);
        super.attachBaseContext(updatedContext);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with the view model map and saved-state owner taken from a
        // session built from this activity's ServiceCallbacks component.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        ServiceCallbacks callbacksField = (ServiceCallbacks) AppUtils.castComponent(ServiceCallbacks.class, this);
        WorkTagDao set = ((CallbackBinder) callbacksField).buildSession();
        ComponentProvider savedStateOwner = set.noun;
        Map viewModels = set.interactors;
        ViewModelFactoryWrapper wrapper = new ViewModelFactoryWrapper(viewModels, defaultFactory, savedStateOwner);
        return wrapper;
    }

    @Override
    public final void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);

        // Any exception here is swallowed, so a locale or layout-direction failure during theme
        // application cannot stop the activity from starting.
        try {
            // Ensure locale is properly applied to theme
            String languageCode = AppUtils.getLanguageSetting(this);
            // An empty language setting leaves the current locale in place.
            if (!languageCode.isEmpty()) {
                setLocale(languageCode);
            }

            // Apply RTL settings for theme
            Locale locale = this.getResources().getConfiguration().locale;
            // Both branches set the configuration's direction from the locale; they differ only in
            // the direction forced on the decor view, which is set only when a window exists.
            int layoutDirection = TextUtils.getLayoutDirectionFromLocale(locale);

            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                this.getResources().getConfiguration().setLayoutDirection(locale);
                if (this.getWindow() != null) {
                    this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }
            } else {
                this.getResources().getConfiguration().setLayoutDirection(locale);
                if (this.getWindow() != null) {
                    this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            }
            // Refreshes the banner after the theme is applied; it does nothing while binding is
            // still null.
            updateBannerImage();
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling, MainScreen is started and the back press is logged as
        // an analytics event.
        super.onBackPressed();
        Intent intent = new Intent(this, MainScreen.class);
        this.startActivity(intent);
        Log.e("AppMsgTxtTag___", "PermissionSetDefultOnBackPress");
        FirebaseAnalytics firebase = MyApplication.analytics;
        AnalyticsLogger.logEvent(firebase, "PermissionSetDefultOnBackPress");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first because it performs the superclass onCreate.
        setupViewModel(savedInstanceState);

        View view = this.getLayoutInflater().inflate(R.layout.screen_permission_set_default, null, false);
        // id always holds the view being looked up, so if a lookup fails the error names that
        // view; for example, a missing privacy_policy_continue leaves id at
        // R.id.privacy_policy_continue.
        int id = R.id.iAgree;
        TextView iAgree = (TextView) ViewFinder.findView(view, R.id.iAgree);
        if (iAgree != null) {
            id = R.id.image11;
            ImageView image11 = (ImageView) ViewFinder.findView(view, R.id.image11);
            if (image11 != null) {
                // The inflated root is cast to LinearLayout and used as the content view.
                LinearLayout mainLayout = (LinearLayout) view;
                id = R.id.privacy_policy;
                TextView privacyPolicy = (TextView) ViewFinder.findView(view, R.id.privacy_policy);
                if (privacyPolicy != null) {
                    id = R.id.privacy_policy_continue;
                    LinearLayout privacyPolicyCont = (LinearLayout) ViewFinder.findView(view, R.id.privacy_policy_continue);
                    if (privacyPolicyCont != null) {
                        id = R.id.text_pramisstion;
                        TextView textPramisstion = (TextView) ViewFinder.findView(view, R.id.text_pramisstion);
                        if (textPramisstion != null) {
                            id = R.id.text_pramisstion2;
                            TextView textPramisstion2 = (TextView) ViewFinder.findView(view, R.id.text_pramisstion2);
                            if (textPramisstion2 != null) {
                                id = R.id.tv_set_defaault_btn;
                                TextView setDefaultButton = (TextView) ViewFinder.findView(view, R.id.tv_set_defaault_btn);
                                if (setDefaultButton != null) {
                                    // The binding is created and the content view attached only
                                    // after all required lookups have succeeded.
                                    this.binding = new PrefsListHolder(mainLayout, image11, privacyPolicy, textPramisstion, textPramisstion2, setDefaultButton);
                                    this.setContentView(mainLayout);

                                    // Reads the banner drawables from theme attributes, falling
                                    // back to the light variants when the theme does not define
                                    // them.
                                    int[] attrs152 = { R.attr.set_default_banner11 };
                                    TypedArray ta152 = getTheme().obtainStyledAttributes(attrs152);
                                    int res332 = ta152.getResourceId(0, R.drawable.ic_set_def_banner_light11);
                                    ta152.recycle();

                                    int[] attrs1522 = { R.attr.set_default_banner };
                                    TypedArray ta1522 = getTheme().obtainStyledAttributes(attrs1522);
                                    int res332_light = ta1522.getResourceId(0, R.drawable.ic_set_def_banner_light);
                                    ta1522.recycle();

                                    ArrayList<Integer> imageList = new ArrayList<>();
                                    imageList.add(res332);
                                    imageList.add(res332_light);

                                    // Sets the first banner from the current night mode and
                                    // overlay permission.
                                    updateBannerImage();
                                    "lang".equals(getIntent().getStringExtra("lang"));
                                    Intent intent = getIntent();
                                    String action = intent.getAction();
                                    // Opened through an SMS link: go straight to the chat with that number
                                    if (action != null && action.equals("android.intent.action.SENDTO")) {
                                        // For a SENDTO intent, the scheme-specific part of the
                                        // data is the recipient; for example, "smsto:12345" gives
                                        // "12345".
                                        if (intent.getData() != null) {
                                            Uri data = intent.getData();
                                            String number = data.getSchemeSpecificPart();
                                            Intent chatIntent = new Intent(this, ChatScreen.class);
                                            // Builds a conversation entry with the contact name,
                                            // contact id and photo URI resolved for that number,
                                            // and empty defaults in the other fields.
                                            SMSmsgModel userObj = new SMSmsgModel(0, "", number, SmsAccessUtils.resolveName(this, number), "", "",
                                                    String.valueOf(EmojiInitCallback.getContactId(this, number)), "", "0", 0,
                                                    SmsAccessUtils.resolveContactPhotoUri(this, number));
                                            // The conversation is handed over through ChatScreen's
                                            // static field, not intent extras, so it is set before
                                            // the chat screen is started.
                                            ChatScreen.currentConversation = userObj;
                                            this.startActivity(chatIntent);
                                            // finish does not return, so the setup below still
                                            // runs for this instance.
                                            this.finish();
                                        }
                                    }

                                    PrefsListHolder binding = this.binding;

                                    // Handler index 0 handles the privacy policy link; index 1,
                                    // below, handles the set-default button.
                                    PermissionClickHandler clickListener = new PermissionClickHandler(this, 0);
                                    ((TextView) binding.privacyPolicy).setOnClickListener(clickListener);


                                    // Starts collecting EmojiInitCallback's state flow for this
                                    // activity into a StateCollector.
                                    CoroutineLauncher.launch(EmojiInitCallback.getStateFlow(this), null, null,
                                            new StateCollector(this, null), 3);


                                    if (this.binding != null && this.binding.setDefaultButton != null) {
                                        ((TextView) this.binding.setDefaultButton).setOnClickListener(new PermissionClickHandler(this, 1));
                                    }

                                    // Collects the PermissionViewModel's state within its view
                                    // model scope, through a PermissionCollector that holds both
                                    // this activity and the view model.
                                    PermissionViewModel viewModel = this.getViewModel();
                                    CoroutineLauncher.launch(KeyboardUtils.getViewModelScope(viewModel), null, null,
                                            new PermissionCollector(this, viewModel, null), 3);

                                    // Registering with this activity as owner means the callback
                                    // is removed automatically when the activity is destroyed.
                                    getOnBackPressedDispatcher().addCallback(this, backPressCallback);

                                    Log.e("AppMsgTxtTag___", "PermissionSetDefaultOnCreate");
                                    FirebaseAnalytics firebase = MyApplication.analytics;
                                    AnalyticsLogger.logEvent(firebase, "PermissionSetDefaultOnCreate");
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the resource name of the first missing view is
        // reported as a NullPointerException.
        String resName = view.getResources().getResourceName(id);
        String errorMessage = "Missing required view with ID: ".concat(resName);
        throw new NullPointerException(errorMessage);
    }

    @Override
    public final void onDestroy() {
        // clearViewModelExtras also performs the superclass onDestroy; the pending delayedRunnable
        // is then removed so it cannot fire later.
        clearViewModelExtras();
        handler.removeCallbacks(delayedRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Read once per resume; the permission can change while the user is away in settings, so
        // it is checked again here rather than cached.
        boolean canDrawOverlays = android.provider.Settings.canDrawOverlays(this);
        updateBannerImage();

        if (canDrawOverlays) {
            if (binding != null && binding.setDefaultButton != null) {
                ((TextView) binding.setDefaultButton).setText(R.string.set_as_default);
            }
            if (binding != null && binding.subtitle1 != null) {
                ((TextView) binding.subtitle1).setText(R.string.Set_The_Default_To_Use_The_Message_App);
            }
            if (binding != null && binding.subtitle2 != null) {
                ((TextView) binding.subtitle2).setText(R.string.set_the_default_text);
            }
            // The view model checks permissions only once overlays are allowed.
            getViewModel().checkPermissions(this);
        } else {
            // Overlay permission not granted yet, update the button text.
            if (this.overlayStep == INITIAL_STATE) {
                if (binding != null && binding.setDefaultButton != null) {
                    ((TextView) binding.setDefaultButton).setText(R.string.allow);
                }
            } else {
                // After the first step, the permission is queried again, so a grant made in the
                // meantime switches the label to "set as default" rather than "allow overlay".
                if (Settings.canDrawOverlays(this)) {
                    if (binding != null && binding.setDefaultButton != null) {
                        ((TextView) binding.setDefaultButton).setText(R.string.set_as_default);
                    }
                } else {
                    if (binding != null && binding.setDefaultButton != null) {
                        ((TextView) binding.setDefaultButton).setText(R.string.allow_overlay);
                    }
                }
            }
        }
        // Whatever the overlay state, once setup is complete the screen forwards to MainScreen and
        // finishes, so returning here after granting everything leaves this screen.
        if (SmsAccessUtils.isSetupComplete(this)) {
            Intent intent = new Intent(this, MainScreen.class);
            this.startActivity(intent);
            this.finish();
        }
    }
}
