/*
 * Holds process-wide ad and app settings as static strings, and wraps one `target` object whose
 * type depends on how the instance was built. Most instance methods cast `target` to the one type
 * they need and forward the call, covering menus, list updates, byte reading, window insets, emoji
 * matching, media events, WorkManager queries, fragment results and preferences. The int
 * constructor picks the target from a kind code, and the ByteBuffer constructor prepares a buffer
 * for the read methods. A method called on a wrapper holding another type fails with
 * ClassCastException. The preference methods fill a null target lazily.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuProvider;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.work.Data;
import androidx.work.impl.WorkDatabase;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.reflect.KClass;

/**
 * Each instance serves only the method group whose cast matches what `target` holds, so one class
 * stands in for many small adapters.
 */
public class AppSettings implements MenuChangeCallback, ListUpdateListener, ByteReader, MenuPresenterListener, WindowInsetsCallback, EmojiMatchCallback, MenuHoverListener, InstanceProvider, EventReceiver, ValueHolder, MediaViewListener, ActivityResultCallback {
   /**
    * Process-wide strings set in the static block; the switches hold the text "yes" or "no" rather
    * than booleans.
    */
   public static String interstitialAdUnitId;
   public static AppSettings instance = null;
   public static String rewardedAdUnitId;
   public static String bannerEnabled;
   public static String nativeAdUnitId;
   public static String appOpenAdUnitId;
   public static String splashEnabled;
   public static String openAdEnabled;
   public static String videoAdUnitId;
   public static String premiumAdUnitId;
   public static String nativeEnabled;
   public static String rewardEnabled;
   public static String interstitialEnabled;
   public static String bannerAdEnabled;
   public static String bannerAdUnitId;
   public static String mediumNativeAdUnitId;
   public static String mediumNativeEnabled;
   public static String dialogAdShown;
   public static String rateDialogShown;
   public static String exitAdUnitId;
   public static String exitAdEnabled;
   public static String exitNativeAdUnitId;
   public static String rewardInterstitialAdUnitId;
   public static String rewardInterstitialEnabled;
   public static String privacyAccepted;
   public static String packagePrefix;
   public static String shareEnabled;
   public static String ratingShown;
   public static String playStoreUrlPrefix;
   public static boolean adsLoaded;
   public static int requestCode;
   public static String extraBannerEnabled;
   public static String extraNativeEnabled;
   public static String extraInterstitialEnabled;
   public static String extraRewardEnabled;
   public static String dashPlaceholder;
   public static String extraDialogShown;
   public static String extraRateShown;
   public static String shortDashPlaceholder;
   /**
    * The object that delegating methods cast and call; it stays null after the no-arg constructor
    * until a preference method fills it.
    */
   public Object target;
   /**
    * Shared native ad state; it starts unloaded and empty.
    */
   public static boolean nativeAdLoading = false;
   public static NativeAd nativeAd = null;
   public static boolean adsInitialized = false;
   /**
    * Fallback used by the int constructor's default branch when the descriptor factory cannot be
    * found or invoked.
    */
   public static final BasicTypeRegistry emptyTypeRegistry = new BasicTypeRegistry(1);
   public static final FontRequestConfig fontRequestConfig = new FontRequestConfig();

   static {
      // Initial values only; these are plain mutable statics, so other code can overwrite them
      // while the app runs.
      interstitialAdUnitId = "YOUR_AD_UNIT_ID_1";
      rewardedAdUnitId = "YOUR_AD_UNIT_ID_2";
      bannerEnabled = "yes";
      nativeAdUnitId = "YOUR_AD_UNIT_ID_3";
      appOpenAdUnitId = "YOUR_AD_UNIT_ID_4";
      splashEnabled = "yes";
      openAdEnabled = "yes";
      videoAdUnitId = "YOUR_AD_UNIT_ID_5";
      premiumAdUnitId = "YOUR_AD_UNIT_ID_4";
      nativeEnabled = "yes";
      rewardEnabled = "yes";
      interstitialEnabled = "yes";
      bannerAdEnabled = "yes";
      bannerAdUnitId = "YOUR_AD_UNIT_ID_4";
      mediumNativeAdUnitId = "YOUR_AD_UNIT_ID_6";
      mediumNativeEnabled = "yes";
      dialogAdShown = "no";
      rateDialogShown = "no";
      exitAdUnitId = "YOUR_AD_UNIT_ID_7";
      exitAdEnabled = "no";
      exitNativeAdUnitId = "YOUR_AD_UNIT_ID_7";
      rewardInterstitialAdUnitId = "YOUR_AD_UNIT_ID_8";
      rewardInterstitialEnabled = "yes";
      privacyAccepted = "no";
      packagePrefix = "PG";
      shareEnabled = "yes";
      ratingShown = "no";
      playStoreUrlPrefix = " https://play.google.com/store/apps/details?id= ";
      adsLoaded = false;
      requestCode = -1;
      extraBannerEnabled = "yes";
      extraNativeEnabled = "yes";
      extraInterstitialEnabled = "yes";
      extraRewardEnabled = "yes";
      dashPlaceholder = "----";
      extraDialogShown = "no";
      extraRateShown = "no";
      shortDashPlaceholder = "---";
   }

   /**
    * Stores the object as given, with no check that it fits the methods called later.
    */
   public AppSettings(Object target) {
      this.target = target;
   }

   /**
    * Kind 8 gives a counter at 0, 13 a connection pool timed in minutes, 18 an asynchronous
    * main-thread handler, 29 an empty HashSet, and any other value a composite type registry.
    */
   public AppSettings(int kind) {
      switch (kind) {
         case 8:
            this.target = new AtomicInteger(0);
            return;
         case 13:
            TimeUnit unit = TimeUnit.MINUTES;
            CheckUtils.checkNotNullParameter(unit, "timeUnit");
            TaskRunner taskQueue = TaskRunner.INSTANCE;
            // The pool is built on the shared task runner, with minutes as its time unit.
            PooledConnections pool = new PooledConnections(taskQueue, unit);
            this.target = pool;
            return;
         case 18:
            // handler on the main looper that skips vsync ordering; before API 28 the hidden constructor is used
            Looper mainLooper = Looper.getMainLooper();
            // From API 28 a public factory builds the async handler, so no reflection is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
               Handler asyncHandler = HandlerApi28.createAsync(mainLooper);
               this.target = asyncHandler;
               return;
            }

            Handler handler;
            try {
               // Looks up the three-argument constructor (looper, callback, async flag); passing
               // true makes its messages asynchronous.
               Class[] parameterTypes = new Class[]{Looper.class, Handler.Callback.class, Boolean.TYPE};
               Constructor constructor = Handler.class.getDeclaredConstructor(parameterTypes);
               Object created = constructor.newInstance(mainLooper, (Object)null, true);
               handler = (Handler)created;
            } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
               // When reflection fails, a plain synchronous handler on the same looper is used, so
               // callers still get a working handler.
               Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
               handler = new Handler(mainLooper);
            } catch (InvocationTargetException e) {
               // A failure inside the constructor is unwrapped: a runtime exception or error is
               // rethrown as is, and any other cause is wrapped in RuntimeException.
               Throwable cause = e.getCause();
               if (cause instanceof RuntimeException) {
                  throw (RuntimeException)cause;
               }

               if (!(cause instanceof Error)) {
                  throw new RuntimeException(cause);
               }

               throw (Error)cause;
            }

            this.target = handler;
            return;
         case 29:
            HashSet set = new HashSet();
            this.target = set;
            return;
         default:
            TypeRegistry registry = emptyTypeRegistry;

            try {
               // Calls the static getInstance on the descriptor factory by name; any failure
               // leaves `registry` as the empty fallback.
               registry = (TypeRegistry)Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke((Object)null, (Object[])null);
            } catch (Exception e) {
               // the descriptor factory is optional; keep the empty registry
            }

            // The composite holds two registries: the basic default first, then the descriptor one
            // or the empty fallback.
            TypeRegistry[] registries = new TypeRegistry[]{BasicTypeRegistry.defaultInstance, registry};
            CompositeTypeRegistry group = new CompositeTypeRegistry();
            group.factories = registries;
            Charset charset = ProtoInternal.UTF_8;
            this.target = group;
      }
   }

   /**
    * Leaves `target` null; only putPrefInt and getPrefInt cope with that, by filling it.
    */
   public AppSettings() {
   }

   /**
    * The order is set on the buffer object itself, so other holders of the same buffer see it too;
    * readUnsignedShort builds its value from single bytes and reads the high byte first either
    * way.
    */
   public AppSettings(ByteBuffer buffer) {
      this.target = buffer;
      buffer.order(ByteOrder.BIG_ENDIAN);
   }

   /**
    * Returns true only when an active network reports connected or connecting; with no active
    * network, or an exception while asking (for example a missing service), it returns false and
    * logs the stack trace.
    */
   public static boolean isNetworkAvailable(Context context) {
      NetworkInfo networkInfo;
      try {
         networkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
      } catch (Exception e) {
         e.printStackTrace();
         networkInfo = null;
      }

      return networkInfo != null && networkInfo.isConnectedOrConnecting();
   }

   /**
    * The target must be the compat delegate; the closing flag is ignored and only the menu is
    * passed on.
    */
   @Override
   public void attachLeaf(MenuBuilder menu, boolean allMenusAreClosing) {
      ((CompatDelegate)this.target).checkCloseActionMenu(menu);
   }

   @Override
   public boolean dispatchItemSelected(MenuBuilder menu, MenuItem item) {
      // Reads the menu view's private click listener by field name, then reaches the owning
      // toolbar through it.
      ActionMenuView.OnMenuItemClickListener listener = (ActionMenuView.OnMenuItemClickListener)HiddenMembers.get(this.target, "mOnMenuItemClickListener");
      boolean handled;
      if (listener != null) {
         Toolbar toolbar = (Toolbar)((ToolbarMenuItemClickListener)listener).toolbar;
         // Offers the item to each registered menu provider in list order; the first that returns
         // true ends the walk, so later providers never see it. With no listener, or none handling
         // it, the result is false.
         Iterator iterator = ((CopyOnWriteArrayList)HiddenMembers.get(HiddenMembers.get(toolbar, "mMenuHostHelper"), "mMenuProviders")).iterator();

         while(true) {
            if (!iterator.hasNext()) {
               handled = false;
               break;
            }

            MenuProvider provider = (MenuProvider)iterator.next();
            if (provider.onMenuItemSelected(item)) {
               handled = true;
               break;
            }
         }
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Only a view with a parent is hidden, but the handler gets 0 in every case, detached views
    * included.
    */
   public void hideView(View view) {
      if (view.getParent() != null) {
         view.setVisibility(View.GONE);
      }

      ((ActionHandler)this.target).handle(0);
   }

   /**
    * The target must be the analytics bridge implementation; params go out under origin "clx" and
    * event name "_ae".
    */
   @Override
   public void logAppEvent(Bundle params) {
      ((AnalyticsBridgeImpl)(AnalyticsBridge)this.target).logEvent("clx", "_ae", params);
   }

   /**
    * Relays the change to the menu view's own private callback; nothing happens when none is set.
    */
   @Override
   public void notifyMenuChanged(MenuBuilder menu) {
      ActionMenuView menuView = (ActionMenuView)this.target;
      MenuChangeCallback callback = (MenuChangeCallback)HiddenMembers.get(menuView, "mMenuBuilderCallback");
      if (callback != null) {
         callback.notifyMenuChanged(menu);
      }
   }

   /**
    * Passes video completion to the mediation callback if one is set; the media events that follow
    * are ignored.
    */
   @Override
   public void onComplete(MediaView mediaView) {
      MediationNativeAdCallback callback = ((FacebookNativeAdMapper)this.target).nativeAdCallback;
      if (callback != null) {
         callback.onVideoComplete();
      }

   }

   @Override
   public void onEnterFullscreen(MediaView mediaView) {
   }

   @Override
   public void onExitFullscreen(MediaView mediaView) {
   }

   @Override
   public void onFullscreenBackground(MediaView mediaView) {
   }

   @Override
   public void onFullscreenForeground(MediaView mediaView) {
   }

   @Override
   public void onPause(MediaView mediaView) {
   }

   @Override
   public void onPlay(MediaView mediaView) {
   }

   @Override
   public void onVolumeChange(MediaView mediaView, float volume) {
   }

   /**
    * The null token removes every pending hover task, whatever menu it was posted for, before
    * looking up the hovered menu among those showing by reference equality.
    */
   @Override
   public void postCallback(MenuBuilder menu, MenuItemImpl item) {
      CascadingMenu popup = (CascadingMenu)this.target;
      popup.subMenuHoverHandler.removeCallbacksAndMessages((Object)null);
      ArrayList menus = popup.showingMenus;
      int size = menus.size();
      int i = 0;

      int index;
      while(true) {
         if (i >= size) {
            index = -1;
            break;
         }

         if (menu == ((CascadingMenuEntry)menus.get(i)).menu) {
            index = i;
            break;
         }

         ++i;
      }

      // A menu that is not showing schedules nothing; `next` is the entry after it, or null when
      // it is the last one shown.
      if (index != -1) {
         int nextIndex = index + 1;
         CascadingMenuEntry next;
         if (nextIndex < menus.size()) {
            next = (CascadingMenuEntry)menus.get(nextIndex);
         } else {
            next = null;
         }

         // open the hovered submenu after a short delay
         SubMenuOpenTask task = new SubMenuOpenTask(this, next, item, menu);
         long uptime = SystemClock.uptimeMillis();
         // The menu is the token, so cancelCallbacks can remove just this menu's task; for
         // example, uptime 5000 runs the task at 5200.
         popup.subMenuHoverHandler.postAtTime(task, menu, uptime + 200L);
      }
   }

   /**
    * Removes only the tasks posted with this menu as token, leaving those of other menus.
    */
   @Override
   public void cancelCallbacks(MenuBuilder menu, MenuItemImpl item) {
      ((CascadingMenu)this.target).subMenuHoverHandler.removeCallbacksAndMessages(menu);
   }

   /**
    * Tells the window callback, under feature id 108, that the menu opened, and returns true even
    * when there is no callback.
    */
   @Override
   public boolean openOptionsMenu(MenuBuilder menu) {
      Window.Callback callback = ((CompatDelegate)this.target).window.getCallback();
      if (callback != null) {
         callback.onMenuOpened(108, menu);
      }

      return true;
   }

   /**
    * Adds to each key's list the progress Data of rows whose work_spec_id equals that key; keys
    * with no rows keep their lists unchanged, and an empty map returns at once.
    */
   public void populateProgress(HashMap map) {
      Set keys = map.keySet();
      if (keys.isEmpty()) {
         return;
      }

      // more keys than SQLite can bind at once are fetched in batches
      if (map.size() > 999) {
         // Room splits the map into chunks of at most 999 keys and passes each to the fetcher;
         // 2500 keys, for example, become three chunks.
         RelationUtil.recursiveFetchHashMap(map, true, new BatchFetcher(this, 1));
         return;
      }

      StringBuilder builder = new StringBuilder("SELECT `progress`,`work_spec_id` FROM `WorkProgress` WHERE `work_spec_id` IN (");
      int size = keys.size();
      // Three keys, for example, give "IN (?,?,?)", with three strings bound from index 1 in the
      // key set's iteration order.
      StringUtil.appendPlaceholders(builder, size);
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
      int argIndex = 1;
      for (String key : (Set<String>)keys) {
         query.bindString(argIndex, key);
         argIndex++;
      }

      Cursor cursor = DBUtil.query((WorkDatabase)this.target, query, false, null);
      try {
         int idColumn = CheckUtils.getColumnIndex(cursor, "work_spec_id");
         // Without the id column no rows are copied, and the finally block still closes the
         // cursor.
         if (idColumn == -1) {
            return;
         }

         while (cursor.moveToNext()) {
            // Rows whose id maps to no list are skipped; column 0 holds the serialized bytes that
            // Data.fromByteArray decodes.
            ArrayList list = (ArrayList)map.get(cursor.getString(idColumn));
            if (list != null) {
               list.add(Data.fromByteArray(cursor.getBlob(0)));
            }
         }
      } finally {
         cursor.close();
      }
   }

   /**
    * Same matching as populateProgress, but it appends tag strings from column 0 instead of
    * decoded Data.
    */
   public void populateTags(HashMap map) {
      Set keys = map.keySet();
      if (keys.isEmpty()) {
         return;
      }

      // more keys than SQLite can bind at once are fetched in batches
      if (map.size() > 999) {
         // Same chunking as for progress, with the fetcher built with kind 0.
         RelationUtil.recursiveFetchHashMap(map, true, new BatchFetcher(this, 0));
         return;
      }

      StringBuilder builder = new StringBuilder("SELECT `tag`,`work_spec_id` FROM `WorkTag` WHERE `work_spec_id` IN (");
      int size = keys.size();
      StringUtil.appendPlaceholders(builder, size);
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
      int argIndex = 1;
      for (String key : (Set<String>)keys) {
         query.bindString(argIndex, key);
         argIndex++;
      }

      Cursor cursor = DBUtil.query((WorkDatabase)this.target, query, false, null);
      try {
         int idColumn = CheckUtils.getColumnIndex(cursor, "work_spec_id");
         if (idColumn == -1) {
            return;
         }

         while (cursor.moveToNext()) {
            ArrayList list = (ArrayList)map.get(cursor.getString(idColumn));
            if (list != null) {
               list.add(cursor.getString(0));
            }
         }
      } finally {
         cursor.close();
      }
   }

   /**
    * Copies at most `length` bytes to the start of `destination` and advances the buffer. Ten
    * requested with four remaining copies four and returns 4; it returns -1 when nothing is
    * copied, including when `length` is 0.
    */
   @Override
   public int readBytes(int length, byte[] destination) {
      ByteBuffer buffer = (ByteBuffer)this.target;
      length = Math.min(length, buffer.remaining());
      if (length != 0) {
         buffer.get(destination, 0, length);
         return length;
      } else {
         return -1;
      }
   }

   /**
    * The mask turns byte 0xFF into 255 rather than -1; an exhausted buffer throws instead of
    * returning a marker.
    */
   @Override
   public short readUnsignedByte() throws EndOfDataException {
      ByteBuffer buffer = (ByteBuffer)this.target;
      if (buffer.remaining() >= 1) {
         return (short)(buffer.get() & 255);
      } else {
         throw new EndOfDataException();
      }
   }

   /**
    * The first byte is the high one: 0x12 then 0x34 gives 0x1234, which is 4660. If only one byte
    * is left, it is consumed before the second read throws.
    */
   @Override
   public int readUnsignedShort() throws EndOfDataException {
      short high = this.readUnsignedByte();
      return high << 8 | this.readUnsignedByte();
   }

   /**
    * The list change callbacks relay their arguments unchanged to the adapter's matching notify
    * methods.
    */
   @Override
   public void onRangeChanged(int position, int count) {
      ((BaseRecyclerAdapter)this.target).notifyItemRangeChanged(position, count);
   }

   @Override
   public void onRangeMoved(int fromPosition, int toPosition) {
      ((BaseRecyclerAdapter)this.target).notifyItemMoved(fromPosition, toPosition);
   }

   @Override
   public void onRangeInserted(int position, int count) {
      ((BaseRecyclerAdapter)this.target).notifyItemRangeInserted(position, count);
   }

   @Override
   public void onRangeRemoved(int position, int count) {
      ((BaseRecyclerAdapter)this.target).notifyItemRangeRemoved(position, count);
   }

   @Override
   public void onClose() {
   }

   /**
    * Equal insets change nothing. New insets are stored, and any top inset above 0 turns the
    * status bar background on. The layout skips drawing only when it has neither that background
    * nor a view background. The same insets object is always returned, and layout is requested
    * only after a change.
    */
   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      CoordinatorLayout layout = (CoordinatorLayout)this.target;
      if (!Objects.equals(layout.getLastWindowInsets(), insets)) {
         HiddenMembers.set(layout, "mLastInsets", insets);
         boolean drawStatusBar;
         if (insets.getSystemWindowInsetTop() > 0) {
            drawStatusBar = true;
         } else {
            drawStatusBar = false;
         }

         HiddenMembers.set(layout, "mDrawStatusBarBackground", drawStatusBar);
         boolean willNotDraw;
         if (!drawStatusBar && layout.getBackground() == null) {
            willNotDraw = true;
         } else {
            willNotDraw = false;
         }

         layout.setWillNotDraw(willNotDraw);
         WindowInsetsCompat impl = insets;
         if (!impl.isConsumed()) {
            // walk children that fit system windows until the insets are consumed
            int childCount = layout.getChildCount();
            int index = 0;

            while(true) {
               if (index >= childCount) {
                  break;
               }

               View child = layout.getChildAt(index);
               WeakHashMap viewMap = ViewCompatCache.viewMap;
               if (child.getFitsSystemWindows()) {
                  CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)child.getLayoutParams();
                  if (params.getBehavior() != null && impl.isConsumed()) {
                     break;
                  }
               }

               ++index;
            }
         }

         layout.requestLayout();
      }

      return insets;
   }

   /**
    * The target is the text to match. For a match, flags 7 become 3|4 = 7 and flags 9 become 1|4 =
    * 5, and the method returns false; any other span returns true and leaves the flags untouched.
    */
   @Override
   public boolean acceptMatch(CharSequence text, int start, int end, EmojiMetadata metadata) {
      if (TextUtils.equals(text.subSequence(start, end), (String)this.target)) {
         int flags = metadata.cacheFlags;
         // mark the emoji as excluded while keeping the glyph bits
         metadata.cacheFlags = flags & 3 | 4;
         return false;
      } else {
         return true;
      }
   }

   /**
    * The key is a fixed prefix plus the class's qualified name, so the same class always maps to
    * the same key. Local and anonymous classes have no qualified name and are rejected.
    */
   public ViewModel getViewModel(KClass modelClass) {
      String name = modelClass.getQualifiedName();
      if (name != null) {
         String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
         ViewModel viewModel = ((ChatRepository)this.target).createViewModel(modelClass, key);
         return viewModel;
      } else {
         throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
      }
   }

   /**
    * Returns the wrapper itself, not `target`.
    */
   @Override
   public Object getSelf() {
      return this;
   }

   @Override
   public Object getTarget() {
      return this.target;
   }

   /**
    * Builds a new controller on every call from the module's source and helper.
    */
   @Override
   public Object create() {
      DependencyModule module = (DependencyModule)this.target;
      return new SheetController((SheetContentSource)module.source, (BottomSheetHelper)module.helper);
   }

   /**
    * Moves forward by at most the remaining bytes and returns how many were skipped; asking for
    * 100 with 30 left moves 30 and returns 30. The cast to Buffer binds the call to
    * Buffer.position(int), whose signature also exists on older runtimes.
    */
   @Override
   public long skipBytes(long count) {
      ByteBuffer buffer = (ByteBuffer)this.target;
      int skipped = (int)Math.min((long)buffer.remaining(), count);
      ((Buffer)buffer).position(buffer.position() + skipped);
      return (long)skipped;
   }

   /**
    * Both null counts as the same item, and two non-null items are compared with
    * ChatSettings.equals; exactly one null throws AssertionError.
    */
   public boolean areItemsTheSame(int oldPosition, int newPosition) {
      DiffSnapshot snapshot = (DiffSnapshot)this.target;
      Object oldItem = snapshot.oldList.get(oldPosition);
      Object newItem = snapshot.newList.get(newPosition);
      boolean same;
      if (oldItem != null && newItem != null) {
         ((CompletionListener)((AsyncDiffer)snapshot.differ).config.getDiffCallback()).getClass();
         same = ((ChatSettings)oldItem).equals((ChatSettings)newItem);
      } else {
         if (oldItem != null || newItem != null) {
            throw new AssertionError();
         }

         same = true;
      }

      return same;
   }

   /**
    * Two null items count as equal contents.
    */
   public boolean areContentsTheSame(int oldPosition, int newPosition) {
      DiffSnapshot snapshot = (DiffSnapshot)this.target;
      Object oldItem = snapshot.oldList.get(oldPosition);
      Object newItem = snapshot.newList.get(newPosition);
      boolean same;
      if (oldItem != null && newItem != null) {
         ((CompletionListener)((AsyncDiffer)snapshot.differ).config.getDiffCallback()).getClass();
         ChatSettings oldSettings = (ChatSettings)oldItem;
         ChatSettings newSettings = (ChatSettings)newItem;
         // Only the id is compared. Unlike areItemsTheSame, one null item gives false here
         // rather than an error.
         if (CheckUtils.areEqual(oldSettings.id, newSettings.id)) {
            same = true;
         } else {
            same = false;
         }
      } else if (oldItem == null && newItem == null) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   /**
    * Returns nothing; it only throws AssertionError when either item is null.
    */
   public void checkItemChange(int oldPosition, int newPosition) {
      DiffSnapshot snapshot = (DiffSnapshot)this.target;
      Object oldItem = snapshot.oldList.get(oldPosition);
      Object newItem = snapshot.newList.get(newPosition);
      if (oldItem != null && newItem != null) {
         ((CompletionListener)((AsyncDiffer)snapshot.differ).config.getDiffCallback()).getClass();
      } else {
         throw new AssertionError();
      }
   }

   /**
    * The target must own the pending queue; the flush is left entirely to that queue.
    */
   public void flushPending() {
      ((PendingQueueOwner)this.target).queue.flush();
   }

   /**
    * A null target is replaced by the default SharedPreferences of `context`, so the context
    * matters only on the first call. commit writes synchronously on the calling thread.
    */
   public void putPrefInt(Context context, int value, String key) {
      if ((SharedPreferences)this.target == null) {
         this.target = PreferenceManager.getDefaultSharedPreferences(context);
      }

      SharedPreferences.Editor editor = ((SharedPreferences)this.target).edit();
      editor.putInt(key, value);
      editor.commit();
   }

   /**
    * Returns `defaultValue` boxed when the key is absent, filling a null target the same way
    * putPrefInt does.
    */
   public Integer getPrefInt(Context context, int defaultValue, String key) {
      if ((SharedPreferences)this.target == null) {
         this.target = PreferenceManager.getDefaultSharedPreferences(context);
      }

      return ((SharedPreferences)this.target).getInt(key, defaultValue);
   }

   /**
    * Each result is paired with the oldest launch record, so results match launches in the order
    * they were started. A missing record or an unknown fragment logs a warning and drops the
    * result.
    */
   @Override
   public void onActivityResult(Object result) {
      ActivityResult outcome = (ActivityResult)result;
      androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager)this.target;
      LaunchedFragmentRecord launched = (LaunchedFragmentRecord)((ArrayDeque)HiddenMembers.get(manager, "mLaunchedFragments")).pollFirst();
      if (launched == null) {
         StringBuilder message = new StringBuilder("No IntentSenders were started for ");
         message.append(this);
         Log.w("FragmentManager", message.toString());
      } else {
         Object store = HiddenMembers.get(manager, "mFragmentStore");
         String who = launched.who;
         androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)HiddenMembers.call(store, "findFragmentByWho", who);
         if (fragment == null) {
            StringBuilder message = new StringBuilder("Intent Sender result delivered for unknown Fragment ");
            message.append(who);
            Log.w("FragmentManager", message.toString());
         } else {
            int resultCode = outcome.getResultCode();
            Intent data = outcome.getData();
            // The request code comes from the launch record, because the result itself carries
            // none.
            fragment.onActivityResult(launched.requestCode, resultCode, data);
         }
      }
   }
}
