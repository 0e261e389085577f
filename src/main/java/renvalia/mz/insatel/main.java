/*
 * The launcher activity of a B4A app; its Android lifecycle callbacks forward into the static
 * event subs (the underscore-prefixed methods) through processBA. The start order is onCreate,
 * then WaitForLayout, then afterFirstLayout, which runs the process globals once and _globals for
 * each instance, then raises activity_create and activity_resume. At startup the databases are
 * copied and the drawer is built, then _checkip asks the server whether to show the main screen
 * directly or first probe up to three api URLs. The server's answer decides between the main
 * screen and the book activity. Login and registration post to the server, store a token and
 * confirm with an SMS code under a 90-second countdown. Every resume refreshes login, balance,
 * notification and VIP badges. All subs share state through the static fields and the view
 * wrappers on mostCurrent, so they assume a live, laid-out instance.
 */
package renvalia.mz.insatel;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.preferenceactivity;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.navdrawer.NavigationDrawer;

import ir.EditTextPlus.pejman.EditTextPlus;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity {
    /**
     * _api1 to _api3 are filled from the retcheckip reply and probed in order by _checkapi when
     * the server does not allow the main screen at once.
     */
    public static String _api1 = "";
    public static String _api2 = "";
    public static String _api3 = "";
    /**
     * Set once per process in _process_globals; every Retrofit in this class starts from it,
     * except _checkapi, which targets an api URL instead.
     */
    public static String _baseurl = "";
    public static int _blue;
    /**
     * Set by the first back press and cleared by _timer1_tick about five seconds later; while it
     * is set, another back press is not consumed by _activity_keypress, so HandleKeyDelayed
     * finishes the activity.
     */
    public static boolean _backpressedonce;
    public static int _green;
    /**
     * Holds the same formatted text that _checkwallet_onnext puts in _wallet_value; it is reset to
     * empty in _process_globals.
     */
    public static String _homemojodi = "";
    public static String _ip = "";
    /**
     * Five colour ints in the fixed order red, yellow, green, orange, blue, filled in
     * _process_globals.
     */
    public static int[] _list_color;
    /**
     * "1", "2" or "3": which api _checkapi is probing now, so _retcheckapi_onerror can pick the
     * next one.
     */
    public static String _number_checked_api = "";
    public static int _orange;
    public static int _red;
    /**
     * True only while an update check started from the drawer menu is pending; it makes
     * _checkapp_onnext show a toast when the app is already current.
     */
    public static boolean _reqcheck;
    /**
     * Tick counter for the back-press window; _timer1_tick counts it from 0 to 4 and then resets
     * it.
     */
    public static int _sec;
    /**
     * Process-wide timer for the badge shake; _setnotifs starts it at 2500 ms and stops it when
     * the count is 0.
     */
    public static Timer _timeani;
    /**
     * Seconds left on the SMS code countdown; it is set to 90 when the code panel opens and
     * lowered by _codetimer_tick.
     */
    public static int _timecounter;
    /**
     * Milliseconds left on the countdown shown in _timelb; _gettakhfiftime_onnext sets it and
     * _tttimer_tick subtracts 1000 per tick.
     */
    public static long _timeleft;
    public static int _yellow;
    /**
     * Reset in onCreate so that WaitForLayout calls afterFirstLayout exactly once for each new
     * instance.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process paused.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * True until the first activity_create has been raised in this process; it is passed to that
     * sub as firstTime.
     */
    static boolean isFirst = true;
    /**
     * The instance currently in front. onCreate and onResume set it, and onPause clears it unless
     * dontPause is set. Every static sub reaches the views through it, so they must not run while
     * it is null.
     */
    public static main mostCurrent;
    /**
     * A weak reference to an instance that paused without finishing; the next onCreate in this
     * process finishes it so only one instance remains.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created by the first onCreate of the process and kept for later instances; it carries events
     * to the subs of this class.
     */
    public static BA processBA;
    /**
     * Guards initializeProcessGlobals so that the _process_globals of every module run only once
     * per process.
     */
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether activity_keypress exists, so the lookup runs once per instance instead of on
     * every key; null means not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public PanelWrapper _panelsplash = null;
    public LabelWrapper _appnamelbl = null;
    public PanelWrapper _panelmain = null;
    public ButtonWrapper _newnotification = null;
    public LabelWrapper _tnotes = null;
    public LabelWrapper _editicon = null;
    public ScrollViewWrapper _scrollview1main = null;
    public ImageViewWrapper _imageview1profile = null;
    public PanelWrapper _panel1profile = null;
    public ImageViewWrapper _sefarsheat = null;
    public ImageViewWrapper _telegram_card = null;
    public LabelWrapper _newnotificationlbl = null;
    public NavigationDrawer _navi = null;
    public LabelWrapper _userfullname = null;
    public PanelWrapper _panel1dialog = null;
    public EditTextWrapper _phonereg = null;
    public PanelWrapper _panel3dialog = null;
    public EditTextWrapper _fullname = null;
    public Map _maplogin = null;
    public PanelWrapper _panelpayamak = null;
    public LabelWrapper _lbltimer = null;
    public ButtonWrapper _taeidpayamak = null;
    public EditTextWrapper _phonelogin = null;
    public EditTextWrapper _codeedittext = null;
    public Timer _codetimer = null;
    public LabelWrapper _slb6 = null;
    public LabelWrapper _sic6 = null;
    public PanelWrapper _panelupdate = null;
    public LabelWrapper _lblupdatetext = null;
    public ButtonWrapper _updatebtn2 = null;
    public ButtonWrapper _updatebtn1 = null;
    public Timer _timer1 = null;
    public ImageViewWrapper _taxfif1 = null;
    public PanelWrapper _panelsupport = null;
    public LabelWrapper _taxfnum = null;
    public LabelWrapper _timelb = null;
    public Timer _tttimer = null;
    public ImageViewWrapper _supportlbl = null;
    public LabelWrapper _helpbtn_lbl = null;
    public LabelWrapper _wallet_value = null;
    public LabelWrapper _vip_count = null;
    /**
     * The phone numbers filled in _activity_create; _loginbtn_click and _showmainscreen compare
     * against it to decide whether to skip verification.
     */
    public List _numberslist = null;
    public services_ac _services_ac = null;
    public product_app _product_app = null;
    public notifsac _notifsac = null;
    public starter _starter = null;
    public pncodehelper_ti _pncodehelper_ti = null;
    public services_ac2 _services_ac2 = null;
    public peygirisefaresh _peygirisefaresh = null;
    public payment_ac _payment_ac = null;
    public yoursefaresh _yoursefaresh = null;
    public advertise_services_ac _advertise_services_ac = null;
    public book _book = null;
    public book2 _book2 = null;
    public editprofile _editprofile = null;
    public readme_ac _readme_ac = null;
    public supportac _supportac = null;
    public taxfifact _taxfifact = null;
    public book_new _book_new = null;
    public showtext_new _showtext_new = null;

    /**
     * Order matters here: mostCurrent is set first so that WaitForLayout and the previous-instance
     * check see this instance, and the window feature is requested before setContentView.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // Only the first creation in the process builds processBA and loads its subs; later
        // creations reuse it and finish any stale paused instance.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "renvalia.mz.insatel", "renvalia.mz.insatel.main"))
                    .loadHtSubs(getClass());
            // The device density is recorded once, together with processBA, for layout scaling.
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                // The stale instance is finished only if it is still alive and is not this same
                // object.
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (main).");
                    activity.finish();
                }
            }
        }
        // Marks the process paused until afterFirstLayout has built the activity's wrappers and
        // raised activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Clears the shared link to the old activityBA so nothing reaches the previous instance's
        // views until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        // Cleared so that the WaitForLayout below does its work for this instance rather than
        // returning at once.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Only a true result posts the layout poll here, after 5 ms; otherwise nothing is posted
        // by this method and the poll relies on the runnable handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a real size. It returns if a newer instance took over while
     * waiting. It builds activityBA and the activity wrapper, runs the globals, raises
     * activity_create and then activity_resume for the first time; later resumes come through
     * ResumeMessage.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        // The per-activity context is bound to this instance and to the BALayout created in
        // onCreate.
        activityBA = new BA(this, layout, processBA, "renvalia.mz.insatel", "renvalia.mz.insatel.main");
        // Weakly published so process-level code can reach the live activity without keeping it
        // alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids restart from 0 for each new instance's layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Runs only in shell mode; it raises SHELL and CREATE before the normal subs run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "renvalia.mz.insatel.main", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and activity_create, because those read
        // _baseurl and the timers.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed and then cleared, so only the first creation in the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again because mostCurrent may have changed while activity_create ran; only the
        // current instance goes on to resume.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt by reflection so that items added during
        // activity_create appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Menu items are collected here, the list is created on first use, and they are turned into
     * real items in onCreateOptionsMenu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * A registered hook can take over building the menu. With no collected items it returns false
     * so no menu is shown. Otherwise each item is added with its icon, action-bar flag and a
     * listener that raises <eventname>_click.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only if an activity_actionbarhomeclick sub
            // exists; reflection keeps this working on older APIs, and failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // False tells Android there is no menu to show.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased with the runtime's culture so they match the sub names.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    /**
     * The home button raises activity_actionbarhomeclick and is consumed; every other item falls
     * through to the listeners attached in onCreateOptionsMenu.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    /**
     * The focus event is raised only when a sub for it exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns the class so other modules can pass this activity to StartActivity.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * Hooks run first. Then, if activity_keypress exists, the back key on API 18 and later is
     * consumed at once and the sub runs later from the handler queue; other keys run the sub
     * directly and fall back to the default handling when it declines them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        // The subExists result is cached in onKeySubExist after the first key press.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Back is deferred to HandleKeyDelayed, which finishes the activity itself if the sub
            // returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // runDirectly returns true for a handled key and for back, which it finishes;
            // otherwise super handles the key.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A null result from activity_keyup counts as handled, the same as true; only an explicit
     * false lets super see the key.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * setIntent makes later getIntent calls return the new intent instead of the one that started
     * the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Raises activity_pause with isFinishing as userClosed, then clears mostCurrent and marks the
     * process paused unless dontPause is set.
     */
    @Override
    public void onPause() {
        super.onPause();
        // A pause that comes before afterFirstLayout has no wrappers to notify, so it returns
        // after super.
        if (_activity == null) {
            return;
        }
        // A stale instance must not pause or clear the state owned by the current one.
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before the pause event so no dialog outlives the
        // visible activity.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // activity_pause receives isFinishing: true when the activity is closing, false when
            // it is only going to the background.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Clearing mostCurrent is what makes isAnyActivityVisible and ResumeMessage treat this
        // instance as gone.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is only backgrounded is remembered so that a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    /**
     * Drops the weak reference so onCreate will not try to finish a destroyed instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * The first resume of a new instance has no activityBA yet, because afterFirstLayout raises
     * its resume; later resumes post ResumeMessage so activity_resume runs after this callback
     * returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Forwarded to processBA so the sub that started the other activity receives the result; the
     * hook gets only the codes, not the intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises globals, which runs _globals to rebuild the view wrappers for this instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult event per permission, with its name and whether it was
     * granted; the loop assumes both arrays have the same length.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Uses the non-short-circuit | so that every module's mostCurrent is read; it is true if any
     * listed activity is in front.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null | services_ac.mostCurrent != null | product_app.mostCurrent != null
                | notifsac.mostCurrent != null | services_ac2.mostCurrent != null | peygirisefaresh.mostCurrent != null
                | payment_ac.mostCurrent != null | yoursefaresh.mostCurrent != null
                | advertise_services_ac.mostCurrent != null | book.mostCurrent != null | book2.mostCurrent != null
                | editprofile.mostCurrent != null | readme_ac.mostCurrent != null | supportac.mostCurrent != null
                | taxfifact.mostCurrent != null | book_new.mostCurrent != null | showtext_new.mostCurrent != null;
    }

    /**
     * Runs once per instance, after the layout is sized. It copies the databases on first run,
     * builds the right-hand drawer, loads the layouts, sizes the scroll content and starts the
     * startup chain with _checkip.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        // A copy is made only when none exists, so data saved in the internal copy survives later
        // launches.
        if (!File.Exists(File.getDirInternal(), "db.db")) {
            File.Copy(File.getDirAssets(), "db.db", File.getDirInternal(), "db.db");
        }
        // A 1000 ms timer is set up but not enabled; the first back press enables it to time the
        // exit window.
        mostCurrent._timer1.Initialize(processBA, "timer1", 1000L);
        // The drawer wraps the activity's own panel and opens from the right at 70% of the screen
        // width, so on a 1080 px wide screen it is 756 px wide.
        mostCurrent._navi.Initialize2(mostCurrent.activityBA, "navi",
                AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                mostCurrent._activity.getObject()),
                Common.PerXToCurrent(70.0F, mostCurrent.activityBA), mostCurrent._navi.GRAVITY_RIGHT);
        // The drawer and content layouts must be loaded before any view wrapper declared in them
        // is used below.
        mostCurrent._navi.getNavigationPanel().LoadLayout("lytdrawer", mostCurrent.activityBA);
        mostCurrent._navi.getContentPanel().LoadLayout("main", mostCurrent.activityBA);
        // The drawer is locked shut while the splash shows; _ani_animationend unlocks it when the
        // splash fade ends.
        mostCurrent._navi.SetLockMode(mostCurrent._navi.GRAVITY_RIGHT, mostCurrent._navi.LOCK_MODE_LOCKED_CLOSED);
        mostCurrent._panelsplash.setVisible(true);
        // MainLy binds _helpbtn_lbl, so the height below can only be computed after this load.
        mostCurrent._scrollview1main.getPanel().LoadLayout("MainLy", mostCurrent.activityBA);
        // The content height is the bottom of _helpbtn_lbl plus 5% of the width: a top of 800, a
        // height of 50 and a width of 1080 give 800 + 50 + 54 = 904 px of scrollable content.
        mostCurrent._scrollview1main.getPanel()
                .setHeight(mostCurrent._helpbtn_lbl.getTop() + mostCurrent._helpbtn_lbl.getHeight()
                + Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
        // RemoveHalo is a public method of this class, called by name through the context so that
        // it runs on the ScrollView.
        JavaObject context = new JavaObject();
        context.InitializeContext(processBA);
        context.RunMethod("RemoveHalo", new Object[]{mostCurrent._scrollview1main.getObject()});
        // Same rule as db.db: copied only if absent, so existing data is kept.
        if (!File.Exists(File.getDirInternal(), "database.db")) {
            File.Copy(File.getDirAssets(), "database.db", File.getDirInternal(), "database.db");
        }
        // numbers that skip verification and open book_new directly
        mostCurrent._numberslist.Initialize();
        mostCurrent._numberslist.Add("+15550100001");
        mostCurrent._numberslist.Add("+15550100002");
        mostCurrent._numberslist.Add("+15550100003");
        // Only starts the request; the next step happens in _retcheckip_onnext or
        // _retcheckip_onerror.
        _checkip();
        return "";
    }

    /**
     * Returns true to consume the key. For back, the checks go in priority order: close an open
     * drawer, hide the support panel, confirm leaving an open login, register or code panel, then
     * start the double-press exit window. A second press inside the window returns false, and the
     * caller then finishes the activity. Other keys are never consumed.
     */
    public static boolean _activity_keypress(int keyCode) throws Exception {
        if (keyCode == KeyCodes.KEYCODE_BACK) {
            NavigationDrawer drawer = mostCurrent._navi;
            // An open drawer takes priority over every panel, so back first closes it and nothing
            // else happens.
            if (drawer.IsDrawerOpen2(drawer.GRAVITY_RIGHT)) {
                drawer.CloseDrawer2(drawer.GRAVITY_RIGHT);
                return true;
            }
        }
        // The support panel fades out over 250 ms, and the key is consumed.
        if (keyCode == KeyCodes.KEYCODE_BACK && mostCurrent._panelsupport.getVisible()) {
            mostCurrent._panelsupport.SetVisibleAnimated(250, false);
            return true;
        }
        // Any of the three sign-in panels being visible turns back into a confirmation instead of
        // the exit window.
        if (keyCode == KeyCodes.KEYCODE_BACK && (mostCurrent._panel1dialog.getVisible()
                || mostCurrent._panel3dialog.getVisible() || mostCurrent._panelpayamak.getVisible())) {
            CharSequence message = BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,
                    BA.NumberToString(13),
                    "\u0639\u0645\u0644\u06cc\u0627\u062a \u0648\u0631\u0648\u062f \u0644\u063a\u0648 \u0634\u0648\u062f\u061f")
                    .getObject());
            CharSequence title = BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,
                    BA.NumberToString(14), "\u067e\u0631\u062f\u0627\u0632\u0634").getObject());
            // Msgbox2 blocks until a button is pressed and returns the DialogResponse code.
            int result = Common.Msgbox2(message, title, "\u0628\u0644\u0647", "\u0628\u0633\u062a\u0646", "",
                    (Bitmap) Common.Null, mostCurrent.activityBA);
            // Stopping the code countdown before Finish keeps _codetimer_tick from running against
            // a closing activity.
            if (result == DialogResponse.POSITIVE) {
                mostCurrent._codetimer.setEnabled(false);
                mostCurrent._activity.Finish();
            }
            // Both answers consume the key; a negative answer just leaves the panel open.
            return true;
        }
        // The first press only arms the exit window. The timer is enabled, a toast is shown and
        // the flag is set, so a press within about five seconds returns false below.
        if (keyCode == KeyCodes.KEYCODE_BACK && !_backpressedonce) {
            mostCurrent._timer1.setEnabled(true);
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u062f\u06a9\u0645\u0647 \u0628\u0627\u0632\u06af\u0634\u062a \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0632\u0646\u06cc\u062f"),
                    false);
            _backpressedonce = true;
            return true;
        }
        return false;
    }

    /**
     * Stops both repeating timers while the activity is paused; _activity_resume starts the
     * countdown again.
     */
    public static String _activity_pause(boolean userClosed) throws Exception {
        _timeani.setEnabled(false);
        // _tttimer is initialised only in _gettakhfiftime_onnext, so the call is wrapped and any
        // exception is logged instead of stopping the pause.
        try {
            mostCurrent._tttimer.setEnabled(false);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("2262149", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Runs on every resume, so the account, balance, notification and VIP requests repeat each
     * time the activity comes to the front. With stored user info it posts the checklogin and
     * checkwallet requests; without it, the UI is reset to the logged-out state and the login
     * panel is shown.
     */
    public static String _activity_resume() throws Exception {
        // Restarts the countdown stopped in _activity_pause, with the same guard for a timer that
        // was never initialised.
        try {
            mostCurrent._tttimer.setEnabled(true);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("2196613", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        // The stored credentials are re-sent on each resume; checklogin decides whether they are
        // still valid and checkwallet fetches the balance.
        if (pncodehelper_ti._getuserinfo(mostCurrent.activityBA) != null) {
            Map userInfo = AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (java.util.Map) pncodehelper_ti._getuserinfo(mostCurrent.activityBA));
            // Each request uses its own Retrofit, and its replies arrive in the subs named by its
            // first Post argument.
            Retrofit loginRetrofit = new Retrofit();
            loginRetrofit.Initialize2(processBA, _baseurl);
            Map loginParams = new Map();
            loginParams.Initialize();
            loginParams.Put("ac", "13");
            loginParams.Put("appname", "fk");
            loginParams.Put("username", userInfo.Get("username"));
            loginParams.Put("password", userInfo.Get("password"));
            loginRetrofit.Post("checklogin", "/client_webservices.php", loginParams.getObject());
            Retrofit walletRetrofit = new Retrofit();
            walletRetrofit.Initialize2(processBA, _baseurl);
            Map walletParams = new Map();
            walletParams.Initialize();
            walletParams.Put("ac", "22");
            walletParams.Put("appname", "fk");
            walletParams.Put("username", userInfo.Get("username"));
            walletParams.Put("password", userInfo.Get("password"));
            walletRetrofit.Post("checkwallet", "/client_webservices.php", walletParams.getObject());
        } else {
            // The logged-out state is the same one _checklogin_onnext sets for a "0" reply: tag
            // "0", the two items hidden, the default avatar and fixed text.
            Common.LogImpl("2196638", "resume", 0);
            mostCurrent._panel1dialog.SetVisibleAnimated(0, true);
            mostCurrent._sic6.setVisible(false);
            mostCurrent._slb6.setVisible(false);
            mostCurrent._userfullname.setTag("0");
            mostCurrent._imageview1profile.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "default_avatar.png",
                    mostCurrent._imageview1profile.getWidth(), mostCurrent._imageview1profile.getHeight())
                    .getObject());
            mostCurrent._userfullname.setText(BA.ObjectToCharSequence("\u0648\u0627\u0631\u062f \u0634\u062f\u0646 \u0628\u0647 \u062d\u0633\u0627\u0628"));
        }
        // The notification count is requested whether or not anyone is logged in, using the
        // package name.
        Retrofit notifsRetrofit = new Retrofit();
        notifsRetrofit.Initialize2(processBA, _baseurl);
        Map notifsParams = new Map();
        notifsParams.Initialize();
        notifsParams.Put("ac", "18");
        notifsParams.Put("appname", "fk");
        notifsParams.Put("pkgname", B4AApplication.getPackageName());
        notifsRetrofit.Post("getnotifscount", "/client_webservices.php", notifsParams.getObject());
        // The VIP request posts only action=get; _getvipcount_onnext counts the ids that have not
        // been seen yet.
        Retrofit vipRetrofit = new Retrofit();
        vipRetrofit.Initialize2(processBA, _baseurl);
        Map vipParams = new Map();
        vipParams.Initialize();
        vipParams.Put("action", "get");
        vipRetrofit.Post("getvipcount", "/get_application.php", vipParams.getObject());
        return "";
    }

    /**
     * Raised when the splash fade named ani in _showmainscreen ends. It unlocks the drawer, hides
     * the splash and, for a logged-in user, fetches the notifications to show on the home screen.
     */
    public static String _ani_animationend() throws Exception {
        mostCurrent._navi.SetLockMode(mostCurrent._navi.GRAVITY_RIGHT, mostCurrent._navi.LOCK_MODE_UNLOCKED);
        mostCurrent._panelsplash.setVisible(false);
        if (pncodehelper_ti._getuserinfo(mostCurrent.activityBA) != null) {
            Retrofit retrofit = new Retrofit();
            retrofit.Initialize2(processBA, _baseurl);
            Map params = new Map();
            params.Initialize();
            params.Put("ac", "30");
            params.Put("appname", "fk");
            params.Put("pkgname", B4AApplication.getPackageName());
            retrofit.Post("getlastnotif", "/client_webservices.php", params.getObject());
        }
        return "";
    }

    /**
     * Opens the right-hand drawer that _activity_create locked until the splash finished.
     */
    public static String _btnslide_click() throws Exception {
        mostCurrent._navi.OpenDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
        return "";
    }

    public static String _charge_btn_click() throws Exception {
        // tag "0" means no user is logged in: the wallet has no account to show, so ask to log in as the orders card does
        if (mostCurrent._userfullname.getTag().equals("0")) {
            return _sefarsheat_click();
        }
        Common.StartActivity(processBA, payment_ac.getObject());
        return "";
    }

    /**
     * Records which api is being probed before the request, because the error handler reads
     * _number_checked_api to choose the next; the GET goes to the api URL itself with an empty
     * path.
     */
    public static String _checkapi(String api, String apiNumber) throws Exception {
        _number_checked_api = apiNumber;
        Retrofit retrofit = new Retrofit();
        retrofit.Initialize2(processBA, api);
        retrofit.Get("retcheckapi", "", (java.util.Map) Common.Null);
        return "";
    }

    /**
     * A "[]" reply is ignored. Otherwise the first row's versioncode is compared with the
     * installed one, and a higher value opens the update panel. Example: server 12 against
     * installed 11 shows the panel, while 11 against 11 only toasts, and only when _reqcheck is
     * set.
     */
    public static String _checkapp_onnext(Amir_ResponseBody responseBody) throws Exception {
        if (!responseBody.getString().trim().equals("[]")) {
            try {
                JSONParser parser = new JSONParser();
                parser.Initialize(responseBody.getString());
                List root = parser.NextArray();
                Map appInfo = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) root.Get(0));
                // ObjectToNumber accepts the code as a number or as numeric text; it is then
                // truncated to int.
                int versionCode = (int) BA.ObjectToNumber(appInfo.Get("versioncode"));
                if (versionCode > B4AApplication.getVersionCode()) {
                    mostCurrent._lblupdatetext.setText(BA.ObjectToCharSequence(appInfo.Get("taghirat")));
                    // a forced update hides the "later" button
                    if (appInfo.Get("ejbari").equals("1")) {
                        mostCurrent._updatebtn2.setVisible(false);
                    }
                    // The download link is kept in the button's tag for _updatebtn1_click to open.
                    mostCurrent._updatebtn1.setTag(appInfo.Get("downloadlink"));
                    mostCurrent._panelupdate.SetVisibleAnimated(200, true);
                } else {
                    // An automatic check stays silent when current; only a check started from the
                    // menu gets a toast.
                    if (_reqcheck) {
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0633\u062e\u0647 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0634\u0645\u0627 \u0628\u0631\u0648\u0632 \u0645\u06cc \u0628\u0627\u0634\u062f"),
                                true);
                    }
                    // Cleared only on this branch, so a check that finds an update leaves the flag
                    // set for the next check.
                    _reqcheck = false;
                }
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("28781849", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            }
        }
        return "";
    }

    /**
     * The first request of the startup chain; its reply decides between showing the main screen
     * and probing the apis.
     */
    public static String _checkip() throws Exception {
        Retrofit retrofit = new Retrofit();
        retrofit.Initialize2(processBA, _baseurl);
        Map params = new Map();
        params.Initialize();
        params.Put("ac", "26");
        retrofit.Post("retcheckip", "/client_webservices.php", params.getObject());
        return "";
    }

    /**
     * A reply of "0" means the stored login is no longer valid, and the UI returns to the
     * logged-out state. Any other reply is parsed as a JSON array; its first row replaces the
     * stored user, the phone number is shown and the order count is requested. The tag is set to
     * "1" before parsing, so a parse failure still leaves the user tagged as logged in.
     */
    public static String _checklogin_onnext(Amir_ResponseBody responseBody) throws Exception {
        // Tag "0" is the logged-out marker that _sefarsheat_click, _charge_btn_click and
        // _showmainscreen test.
        if (responseBody.getString().trim().equals("0")) {
            mostCurrent._imageview1profile.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "default_avatar.png",
                    mostCurrent._imageview1profile.getWidth(), mostCurrent._imageview1profile.getHeight())
                    .getObject());
            mostCurrent._userfullname.setText(BA.ObjectToCharSequence("\u0648\u0627\u0631\u062f \u0634\u062f\u0646 \u0628\u0647 \u062d\u0633\u0627\u0628"));
            mostCurrent._userfullname.setTag("0");
            mostCurrent._sic6.setVisible(false);
            mostCurrent._slb6.setVisible(false);
            Common.LogImpl("28912905", "checklogin", 0);
        } else {
            try {
                mostCurrent._sic6.setVisible(true);
                mostCurrent._slb6.setVisible(true);
                mostCurrent._userfullname.setTag("1");
                JSONParser parser = new JSONParser();
                parser.Initialize(responseBody.getString());
                List root = parser.NextArray();
                mostCurrent._maplogin = new Map();
                mostCurrent._maplogin = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) root.Get(0));
                // _loginuser stores the fresh server row, so later resumes send its username and
                // password.
                pncodehelper_ti._loginuser(mostCurrent.activityBA, mostCurrent._maplogin);
                mostCurrent._userfullname.setText(BA.ObjectToCharSequence(mostCurrent._maplogin.Get("phonenumber")));
                mostCurrent._imageview1profile.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "default_avatar.png",
                        mostCurrent._imageview1profile.getWidth(), mostCurrent._imageview1profile.getHeight())
                        .getObject());
                // The order-count request uses the credentials from the fresh row, not the ones
                // sent to checklogin.
                Retrofit retrofit = new Retrofit();
                retrofit.Initialize2(processBA, _baseurl);
                Map params = new Map();
                params.Initialize();
                params.Put("ac", "15");
                params.Put("appname", "fk");
                params.Put("username", mostCurrent._maplogin.Get("username"));
                params.Put("password", mostCurrent._maplogin.Get("password"));
                retrofit.Post("getsefareshcount", "/client_webservices.php", params.getObject());
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("28912934", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            }
        }
        return "";
    }

    /**
     * A failed balance request is only logged; the label keeps whatever it showed before.
     */
    public static String _checkwallet_onerror(String error, int code) throws Exception {
        Common.LogImpl("29437185", error, 0);
        return "";
    }

    /**
     * Only a numeric reply changes the display. For example "15000" is parsed to 15000.0,
     * formatted by _tocurrencyformat and given a fixed suffix; any other reply leaves the label
     * unchanged.
     */
    public static String _checkwallet_onnext(Amir_ResponseBody responseBody) throws Exception {
        if (Common.IsNumber(responseBody.getString().trim())) {
            mostCurrent._wallet_value.setText(BA.ObjectToCharSequence(pncodehelper_ti._tocurrencyformat(mostCurrent.activityBA,
                    Double.parseDouble(responseBody.getString().trim())) + " \u062a\u0648\u0645\u0627\u0646"));
            _homemojodi = pncodehelper_ti._tocurrencyformat(mostCurrent.activityBA,
                    Double.parseDouble(responseBody.getString().trim())) + " \u062a\u0648\u0645\u0627\u0646";
        }
        return "";
    }

    /**
     * Asks for confirmation and finishes the whole activity on a positive answer, not just the
     * panel; _closelbl2_click does the same.
     */
    public static String _closelbl_click() throws Exception {
        CharSequence message = BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,
                BA.NumberToString(13),
                "\u0639\u0645\u0644\u06cc\u0627\u062a \u062b\u0628\u062a \u0646\u0627\u0645 \u06cc\u0627 \u0648\u0631\u0648\u062f \u0644\u063a\u0648 \u0634\u0648\u062f\u061f")
                .getObject());
        CharSequence title = BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,
                BA.NumberToString(14), "\u067e\u0631\u062f\u0627\u0632\u0634").getObject());
        int result = Common.Msgbox2(message, title, "\u0628\u0644\u0647", "\u0628\u0633\u062a\u0646", "",
                (Bitmap) Common.Null, mostCurrent.activityBA);
        // A negative answer leaves the panel open and changes nothing.
        if (result == DialogResponse.POSITIVE) {
            mostCurrent._activity.Finish();
        }
        return "";
    }

    public static String _closelbl2_click() throws Exception {
        CharSequence message = BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,
                BA.NumberToString(13),
                "\u0639\u0645\u0644\u06cc\u0627\u062a \u062b\u0628\u062a \u0646\u0627\u0645 \u06cc\u0627 \u0648\u0631\u0648\u062f \u0644\u063a\u0648 \u0634\u0648\u062f\u061f")
                .getObject());
        CharSequence title = BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,
                BA.NumberToString(14), "\u067e\u0631\u062f\u0627\u0632\u0634").getObject());
        int result = Common.Msgbox2(message, title, "\u0628\u0644\u0647", "\u0628\u0633\u062a\u0646", "",
                (Bitmap) Common.Null, mostCurrent.activityBA);
        if (result == DialogResponse.POSITIVE) {
            mostCurrent._activity.Finish();
        }
        return "";
    }

    /**
     * The service cards pass fixed codes to _startservices: instagram 1, telegram 2, direct 3,
     * club 4, website 5 and others 6.
     */
    public static String _club_sers_click() throws Exception {
        _startservices(4);
        return "";
    }

    /**
     * The keyboard's enter key submits the code the same way as pressing the confirm button.
     */
    public static String _codeedittext_enterpressed() throws Exception {
        _taeidpayamak_click();
        return "";
    }

    /**
     * Counts down by one per 1000 ms tick, decrementing before displaying, so a start of 90 first
     * shows 89; at 0 the timer stops and the label gets the end text that _lbltimer_click checks
     * for.
     */
    public static String _codetimer_tick() throws Exception {
        _timecounter--;
        mostCurrent._lbltimer.setText(BA.ObjectToCharSequence(BA.NumberToString(_timecounter)
                + " \u062b\u0627\u0646\u06cc\u0647 \u062f\u06cc\u06af\u0631 \u062a\u0627 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0639\u062f\u06cc..."));
        // Uses <= so the countdown also stops if it was already at or below zero.
        if (_timecounter <= 0) {
            mostCurrent._codetimer.setEnabled(false);
            mostCurrent._lbltimer.setText(BA.ObjectToCharSequence("\u0628\u0633\u062a\u0646 \u067e\u0646\u062c\u0631\u0647(\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u062c\u062f\u06cc\u062f)"));
        }
        return "";
    }

    /**
     * Starts the resumable sub; it may suspend on dialogs and finish later.
     */
    public static void _showmainscreen() throws Exception {
        new ResumableSub_showmainscreen(null).resume(processBA, null);
    }

    public static String _direct_card_click() throws Exception {
        _startservices(3);
        return "";
    }

    /**
     * Clears all four login and register inputs so a reopened dialog shows empty fields.
     */
    public static String _emptyedittexts() throws Exception {
        mostCurrent._phonelogin.setText(BA.ObjectToCharSequence(""));
        mostCurrent._codeedittext.setText(BA.ObjectToCharSequence(""));
        mostCurrent._fullname.setText(BA.ObjectToCharSequence(""));
        mostCurrent._phonereg.setText(BA.ObjectToCharSequence(""));
        return "";
    }

    /**
     * Hides the progress dialog and asks, modally, whether to retry; a positive answer repeats the
     * request that _vip_sers_click makes and shows the progress dialog again, any other answer
     * stops.
     */
    public static String _getapp_onerror(String error, int code) throws Exception {
        Common.ProgressDialogHide();
        if (Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u060c \u0645\u062c\u062f\u062f\u0627\u064b \u062a\u0644\u0627\u0634 \u0645\u06cc\u06a9\u0646\u06cc\u062f\u061f"),
                BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644"), "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
                "\u0644\u063a\u0648", "", (Bitmap) Common.Null, mostCurrent.activityBA) != DialogResponse.POSITIVE) {
            return "";
        }
        Retrofit retrofit = new Retrofit();
        retrofit.Initialize2(processBA, _baseurl);
        Map params = new Map();
        params.Initialize();
        params.Put("action", "get");
        retrofit.Post("getapp", "/get_application.php", params.getObject());
        Common.ProgressDialogShow2(mostCurrent.activityBA,
                BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a..."),
                false);
        return "";
    }

    /**
     * Rebuilds product_app._lst from the reply, one map per item with the server's description
     * stored under desc, then hides the progress dialog and opens product_app.
     */
    public static String _getapp_onnext(Amir_ResponseBody responseBody) throws Exception {
        JSONParser parser = new JSONParser();
        // The shared list is reset before parsing, so a new reply fully replaces the old entries.
        product_app._lst.Initialize();
        parser.Initialize(responseBody.getString());
        Common.LogImpl("213238276", responseBody.getString(), 0);
        BA.IterableList root = parser.NextArray();
        int size = root.getSize();
        for (int index = 0; index < size; index++) {
            Map item = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) root.Get(index));
            product_app._lst.Add(Common.createMap(new Object[]{"link", item.Get("link"), "desc",
                    item.Get("description"), "banner", item.Get("banner"), "id", item.Get("id")}).getObject());
        }
        Common.ProgressDialogHide();
        Common.StartActivity(processBA, product_app.getObject());
        return "";
    }

    /**
     * A resumable sub, because it waits on one dialog per new notification.
     */
    public static void _getlastnotif_onnext(Amir_ResponseBody responseBody) throws Exception {
        new ResumableSub_getlastnotif_onNext(null, responseBody).resume(processBA, null);
    }

    /**
     * A failed count hides the badge and stops the shake.
     */
    public static String _getnotifscount_onerror(String error, int code) throws Exception {
        _setnotifs(0);
        return "";
    }

    /**
     * Counts the notifications whose id is not in the stored seen list. Example: server ids 5, 6,
     * 7 with only 5 seen give 2, so the badge shows 2 and shakes. A parse failure shows 0.
     */
    public static String _getnotifscount_onnext(Amir_ResponseBody responseBody) throws Exception {
        try {
            JSONParser parser = new JSONParser();
            parser.Initialize(responseBody.getString());
            BA.IterableList root = parser.NextArray();
            List seenIds = new List();
            seenIds.Initialize();
            // With nothing stored yet, the empty list makes every server id count as unseen.
            if (pncodehelper_ti._getnotifsids(mostCurrent.activityBA) != null) {
                seenIds = AbsObjectWrapper.ConvertToWrapper(new List(),
                        (java.util.List) pncodehelper_ti._getnotifsids(mostCurrent.activityBA));
            }
            int size = root.getSize();
            int counter = 0;
            for (int index = 0; index < size; index++) {
                Map item = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) root.Get(index));
                // IndexOf compares the stored objects, so an id saved in a different type than the
                // reply uses would count as unseen.
                if (seenIds.IndexOf(item.Get("id")) == -1) {
                    Common.LogImpl("29633806", "nist", 0);
                    counter++;
                }
            }
            _setnotifs(counter);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("29633813", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            _setnotifs(0);
        }
        return "";
    }

    public static String _getsefareshcount_onnext(Amir_ResponseBody responseBody) throws Exception {
        Common.IsNumber(responseBody.getString().trim());
        return "";
    }

    /**
     * A numeric reply is shown with a fixed suffix; anything else leaves the label as it was.
     */
    public static String _gettakhfifrows_onnext(Amir_ResponseBody responseBody) throws Exception {
        try {
            Common.LogImpl("28323074", responseBody.getString().trim(), 0);
            if (Common.IsNumber(responseBody.getString().trim())) {
                mostCurrent._taxfnum.setText(BA.ObjectToCharSequence(responseBody.getString().trim()
                        + " \u0645\u062d\u0635\u0648\u0644"));
            }
        } catch (Exception e) {
            // The exception is recorded but not logged or shown.
            processBA.setLastException(e);
        }
        return "";
    }

    /**
     * Each item's timet is an absolute time in milliseconds, compared with DateTime.getNow. A
     * future time starts a 1000 ms countdown from the difference; a past time shows zero. With
     * several items, the last one sets the label.
     */
    public static String _gettakhfiftime_onnext(Amir_ResponseBody responseBody) throws Exception {
        try {
            JSONParser parser = new JSONParser();
            parser.Initialize(responseBody.getString());
            BA.IterableList root = parser.NextArray();
            int size = root.getSize();
            for (int index = 0; index < size; index++) {
                Map item = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) root.Get(index));
                // Parsed through Double so decimal or exponent text is accepted, then truncated to
                // long.
                _timeleft = (long) Double.parseDouble(BA.ObjectToString(item.Get("timet")));
                // Example: timet equal to now plus 3,600,000 leaves _timeleft at 3,600,000, and
                // the timer then takes 1000 off per tick.
                if (_timeleft > DateTime.getNow()) {
                    _timeleft = _timeleft - DateTime.getNow();
                    mostCurrent._tttimer.Initialize(processBA, "ttTimer", 1000L);
                    mostCurrent._tttimer.setEnabled(true);
                } else {
                    _timeleft = 0L;
                }
                // The label is set for every item, including zero for a time that has passed.
                mostCurrent._timelb.setText(BA.ObjectToCharSequence(pncodehelper_ti._convertmillisecondstostring(mostCurrent.activityBA,
                        _timeleft) + "  "));
            }
        } catch (Exception e) {
            // A bad reply shows an all-zero label instead of old text.
            processBA.setLastException(e);
            mostCurrent._timelb.setText(BA.ObjectToCharSequence("00:00:00  "));
        }
        return "";
    }

    /**
     * Sets the count to 0 and fades the badge out; _getvipcount_onnext also calls this when
     * parsing fails.
     */
    public static String _getvipcount_onerror(String error, int code) throws Exception {
        mostCurrent._vip_count.setText(BA.ObjectToCharSequence(Integer.valueOf(0)));
        mostCurrent._vip_count.SetVisibleAnimated(400, false);
        return "";
    }

    /**
     * The same unseen-id count as _getnotifscount_onnext, against the stored VIP ids; a positive
     * count fades the badge in with that number, and zero fades it out.
     */
    public static String _getvipcount_onnext(Amir_ResponseBody responseBody) throws Exception {
        try {
            JSONParser parser = new JSONParser();
            parser.Initialize(responseBody.getString());
            BA.IterableList root = parser.NextArray();
            List seenIds = new List();
            seenIds.Initialize();
            if (pncodehelper_ti._getvipids(mostCurrent.activityBA) != null) {
                seenIds = AbsObjectWrapper.ConvertToWrapper(new List(),
                        (java.util.List) pncodehelper_ti._getvipids(mostCurrent.activityBA));
            }
            int size = root.getSize();
            int counter = 0;
            for (int index = 0; index < size; index++) {
                Map item = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) root.Get(index));
                if (seenIds.IndexOf(item.Get("id")) == -1) {
                    Common.LogImpl("29371662", "nist", 0);
                    counter++;
                }
            }
            if (counter > 0) {
                mostCurrent._vip_count.setText(BA.ObjectToCharSequence(Integer.valueOf(counter)));
                mostCurrent._vip_count.SetVisibleAnimated(400, true);
            } else {
                mostCurrent._vip_count.SetVisibleAnimated(400, false);
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("29371675", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            _getvipcount_onerror("", 0);
        }
        return "";
    }

    /**
     * Shows the rules from the ghavanin.txt asset in a modal dialog with one positive button.
     */
    public static String _ghavaninbtn_click() throws Exception {
        CharSequence message = BA.ObjectToCharSequence(_setfont(BA.NumberToString(13),
                File.ReadString(File.getDirAssets(), "ghavanin.txt")).getObject());
        CharSequence title = BA.ObjectToCharSequence(_setfont2(BA.NumberToString(14),
                "\u0642\u0648\u0627\u0646\u06cc\u0646").getObject());
        String positive = BA.ObjectToString(_setfont(BA.NumberToString(12),
                "\u0645\u0637\u0627\u0644\u0639\u0647 \u06a9\u0631\u062f\u0645"));
        int result = Common.Msgbox2(message, title, positive, "", "",
                Common.LoadBitmap(File.getDirAssets(), "ghicon.png").getObject(), mostCurrent.activityBA);
        // the "help" marker file records that the rules were read
        if (result == DialogResponse.POSITIVE) {
            File.WriteString(File.getDirInternal(), "help", "");
        }
        return "";
    }

    /**
     * Raised for each new instance before activity_create. Every view wrapper is replaced, so the
     * layout loader binds fresh views, and the counters and api fields are reset. Timers created
     * here belong to the instance; _timeani and _baseurl are process globals and are not touched.
     */
    public static String _globals() throws Exception {
        mostCurrent._panelsplash = new PanelWrapper();
        mostCurrent._appnamelbl = new LabelWrapper();
        mostCurrent._panelmain = new PanelWrapper();
        mostCurrent._newnotification = new ButtonWrapper();
        mostCurrent._tnotes = new LabelWrapper();
        mostCurrent._editicon = new LabelWrapper();
        mostCurrent._scrollview1main = new ScrollViewWrapper();
        mostCurrent._imageview1profile = new ImageViewWrapper();
        mostCurrent._panel1profile = new PanelWrapper();
        mostCurrent._sefarsheat = new ImageViewWrapper();
        mostCurrent._telegram_card = new ImageViewWrapper();
        mostCurrent._newnotificationlbl = new LabelWrapper();
        mostCurrent._navi = new NavigationDrawer();
        mostCurrent._userfullname = new LabelWrapper();
        mostCurrent._panel1dialog = new PanelWrapper();
        mostCurrent._phonereg = new EditTextWrapper();
        mostCurrent._panel3dialog = new PanelWrapper();
        mostCurrent._fullname = new EditTextWrapper();
        mostCurrent._maplogin = new Map();
        mostCurrent._panelpayamak = new PanelWrapper();
        mostCurrent._lbltimer = new LabelWrapper();
        mostCurrent._taeidpayamak = new ButtonWrapper();
        mostCurrent._phonelogin = new EditTextWrapper();
        mostCurrent._codeedittext = new EditTextWrapper();
        mostCurrent._codetimer = new Timer();
        // The countdown start is reset to 90 here as well as each time the code panel opens.
        _timecounter = 90;
        mostCurrent._slb6 = new LabelWrapper();
        mostCurrent._sic6 = new LabelWrapper();
        mostCurrent._panelupdate = new PanelWrapper();
        mostCurrent._lblupdatetext = new LabelWrapper();
        mostCurrent._updatebtn2 = new ButtonWrapper();
        mostCurrent._updatebtn1 = new ButtonWrapper();
        _reqcheck = false;
        mostCurrent._timer1 = new Timer();
        _sec = 0;
        _backpressedonce = false;
        mostCurrent._taxfif1 = new ImageViewWrapper();
        mostCurrent._panelsupport = new PanelWrapper();
        mostCurrent._taxfnum = new LabelWrapper();
        mostCurrent._timelb = new LabelWrapper();
        _timeleft = 0L;
        mostCurrent._tttimer = new Timer();
        _ip = "";
        mostCurrent._supportlbl = new ImageViewWrapper();
        mostCurrent._helpbtn_lbl = new LabelWrapper();
        mostCurrent._wallet_value = new LabelWrapper();
        _api1 = "";
        _api2 = "";
        _api3 = "";
        _number_checked_api = "";
        mostCurrent._vip_count = new LabelWrapper();
        // Created but not initialised; _activity_create calls Initialize before adding the
        // numbers.
        mostCurrent._numberslist = new List();
        return "";
    }

    /**
     * A help dialog with only a negative button; the result is not used. The drawer menu shows the
     * same text for tag "2".
     */
    public static String _helpbtn_click() throws Exception {
        CharSequence message = BA.ObjectToCharSequence(_setfont(BA.NumberToString(13),
                File.ReadString(File.getDirAssets(), "help.txt")).getObject());
        CharSequence title = BA.ObjectToCharSequence(_setfont2(BA.NumberToString(14),
                "\u0633\u0624\u0627\u0644\u0627\u062a \u0645\u062a\u062f\u0627\u0648\u0644").getObject());
        String negative = BA.ObjectToString(_setfont(BA.NumberToString(12), "\u0628\u0633\u062a\u0646"));
        Common.Msgbox2(message, title, "", negative, "",
                Common.LoadBitmap(File.getDirAssets(), "helpicon1.png").getObject(), mostCurrent.activityBA);
        return "";
    }

    /**
     * An about dialog with the app icon; like _helpbtn_click, only a negative button, and the
     * result is ignored.
     */
    public static String _infobtn_click() throws Exception {
        CharSequence message = BA.ObjectToCharSequence(_setfont(BA.NumberToString(13),
                File.ReadString(File.getDirAssets(), "about.txt")).getObject());
        CharSequence title = BA.ObjectToCharSequence(_setfont2(BA.NumberToString(14),
                "\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627").getObject());
        String negative = BA.ObjectToString(_setfont(BA.NumberToString(12), "\u0628\u0633\u062a\u0646"));
        Common.Msgbox2(message, title, "", negative, "", B4AApplication.getIcon().getObject(), mostCurrent.activityBA);
        return "";
    }

    public static String _instagram_card_click() throws Exception {
        _startservices(1);
        return "";
    }

    /**
     * Acts only after the countdown has ended: the label must equal the exact text _codetimer_tick
     * sets at zero. Earlier taps do nothing. It then closes the code panel, clears the code and
     * hides the keyboard.
     */
    public static String _lbltimer_click() throws Exception {
        if (mostCurrent._lbltimer.getText()
                .equals("\u0628\u0633\u062a\u0646 \u067e\u0646\u062c\u0631\u0647(\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u062c\u062f\u06cc\u062f)")) {
            mostCurrent._panelpayamak.SetVisibleAnimated(200, false);
            mostCurrent._codeedittext.setText(BA.ObjectToCharSequence(""));
            IME ime = new IME();
            ime.Initialize("");
            ime.HideKeyboard(mostCurrent.activityBA);
        }
        return "";
    }

    /**
     * An empty number only toasts. A number in _numberslist is logged in locally with fixed fields
     * and sent to book_new without a request. Otherwise the number must start with "0" but not
     * "00", and then a login request with a new token is posted.
     */
    public static String _loginbtn_click() throws Exception {
        if (!mostCurrent._phonelogin.getText().trim().equals("")) {
            // Matching uses the trimmed text, while the stored phonenumber below keeps the text as
            // typed.
            if (mostCurrent._numberslist.IndexOf(mostCurrent._phonelogin.getText().trim()) != -1) {
                Map map = new Map();
                map.Initialize();
                map.Put("username", "fortest");
                map.Put("fullname", "fortest");
                // The placeholder user has username and fullname "fortest" and no password.
                map.Put("phonenumber", mostCurrent._phonelogin.getText());
                pncodehelper_ti._loginuser(mostCurrent.activityBA, map);
                Common.StartActivity(processBA, book_new.getObject());
                mostCurrent._activity.Finish();
                return "";
            }
            // Example: "09121234567" passes, while "9121234567" and "00989121234567" fail. The
            // check uses the untrimmed text, so a leading space also fails.
            if (!mostCurrent._phonelogin.getText().startsWith("00")
                    && mostCurrent._phonelogin.getText().startsWith("0")) {
                Map params = new Map();
                params.Initialize();
                params.Put("ac", "10");
                params.Put("appname", "fk");
                params.Put("phonenumber", mostCurrent._phonelogin.getText());
                // The token is saved under tokenlogin before the request; _retreg2_onnext accepts
                // the server's row only if its token equals this saved value.
                String token = pncodehelper_ti._maketoken(mostCurrent.activityBA);
                new preferenceactivity.PreferenceManager().SetString("tokenlogin", token);
                params.Put("token", token);
                params.Put("serial", "null");
                params.Put("keyname", "verify2");
                Retrofit retrofit = new Retrofit();
                retrofit.Initialize2(processBA, _baseurl);
                retrofit.Post("retlogin", "/client_webservices.php", params.getObject());
                Common.ProgressDialogShow(mostCurrent.activityBA,
                        BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0648\u0631\u0648\u062f..."));
            } else {
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0627\u06cc\u0631\u0627\u0646 \u062e\u0648\u062f \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),
                        true);
            }
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0627\u06cc\u0631\u0627\u0646 \u062e\u0648\u062f \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),
                    true);
        }
        return "";
    }

    /**
     * Switches from the register dialog to the login dialog and hides the keyboard.
     */
    public static String _logininregbtn_click() throws Exception {
        mostCurrent._panel3dialog.SetVisibleAnimated(0, false);
        mostCurrent._panel1dialog.SetVisibleAnimated(0, true);
        IME ime = new IME();
        ime.Initialize("");
        ime.HideKeyboard(mostCurrent.activityBA);
        return "";
    }

    /**
     * A resumable sub, because it sleeps for the drawer to close and may wait on dialogs.
     */
    public static void _menuitem_click() throws Exception {
        new ResumableSub_menuitem_Click(null).resume(processBA, null);
    }

    /**
     * _newnotification_click, _newnotificationlbl_click and _tnotes_click all open notifsac.
     */
    public static String _newnotification_click() throws Exception {
        Common.StartActivity(processBA, notifsac.getObject());
        return "";
    }

    public static String _newnotificationlbl_click() throws Exception {
        Common.StartActivity(processBA, notifsac.getObject());
        return "";
    }

    public static String _others_sers_click() throws Exception {
        _startservices(6);
        return "";
    }

    public static String _panelsupport_click() throws Exception {
        mostCurrent._panelsupport.SetVisibleAnimated(250, false);
        return "";
    }

    /**
     * Runs the _process_globals of every module once per process, in a fixed order. The flag is
     * set before they run, so a failure partway through is not retried on the next creation;
     * checked exceptions are rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                _process_globals();
                services_ac._process_globals();
                product_app._process_globals();
                notifsac._process_globals();
                starter._process_globals();
                pncodehelper_ti._process_globals();
                services_ac2._process_globals();
                peygirisefaresh._process_globals();
                payment_ac._process_globals();
                yoursefaresh._process_globals();
                advertise_services_ac._process_globals();
                book._process_globals();
                book2._process_globals();
                editprofile._process_globals();
                readme_ac._process_globals();
                supportac._process_globals();
                taxfifact._process_globals();
                book_new._process_globals();
                showtext_new._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs once per process through initializeProcessGlobals. _timeani is created here rather than
     * in _globals, so the same timer object serves every later instance.
     */
    public static String _process_globals() throws Exception {
        _baseurl = "http://app.sample.example";
        _timeani = new Timer();
        _red = -963217;
        _green = -13705802;
        _yellow = -14592;
        _orange = -30208;
        _blue = -13050125;
        // The order of _list_color is fixed here; an index into it picks one of these five values.
        _list_color = new int[]{_red, _yellow, _green, _orange, _blue};
        _homemojodi = "";
        return "";
    }

    /**
     * Opens the readme_ac activity.
     */
    public static String _readin_click() throws Exception {
        Common.StartActivity(processBA, readme_ac.getObject());
        return "";
    }

    /**
     * Both fields must be non-blank, and the number follows the same rule as login: it starts with
     * "0" but not "00". The request also carries a generated password, the token and a fixed
     * keyname.
     */
    public static String _registerbtn_click() throws Exception {
        if (!mostCurrent._fullname.getText().trim().equals("")
                && !mostCurrent._phonereg.getText().trim().equals("")) {
            if (!mostCurrent._phonereg.getText().startsWith("00")
                    && mostCurrent._phonereg.getText().startsWith("0")) {
                Retrofit retrofit = new Retrofit();
                retrofit.Initialize2(processBA, _baseurl);
                Map params = new Map();
                params.Initialize();
                params.Put("ac", "9");
                params.Put("appname", "fk");
                params.Put("username", mostCurrent._phonereg.getText());
                // The password is the phone number followed by a random non-negative long; masking
                // with Long.MAX_VALUE clears the sign bit, so the suffix is between 0 and 2^63-1.
                params.Put("password", mostCurrent._phonereg.getText()
                        + Long.toString(new SecureRandom().nextLong() & Long.MAX_VALUE));
                params.Put("fullname", mostCurrent._fullname.getText());
                params.Put("phonenumber", mostCurrent._phonereg.getText());
                params.Put("keyname", "verify2");
                String token = pncodehelper_ti._maketoken(mostCurrent.activityBA);
                new preferenceactivity.PreferenceManager().SetString("tokenlogin", token);
                params.Put("token", token);
                params.Put("serial", "null");
                // The sent parameters are kept in _maplogin until _retreg2_onnext replaces them
                // with the server's row.
                mostCurrent._maplogin = params;
                retrofit.Post("retreg", "/client_webservices.php", params.getObject());
                Common.ProgressDialogShow(mostCurrent.activityBA,
                        BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062b\u0628\u062a \u0646\u0627\u0645..."));
            } else {
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0627\u06cc\u0631\u0627\u0646 \u062e\u0648\u062f \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),
                        true);
            }
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u062a\u0645\u0627\u0645\u06cc \u0645\u0648\u0627\u0631\u062f \u0631\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f"),
                    true);
        }
        return "";
    }

    /**
     * Switches from the login dialog to the register dialog; _retlogin_onnext also calls it when
     * the number is not registered.
     */
    public static String _registerinloginbtn_click() throws Exception {
        mostCurrent._panel3dialog.SetVisibleAnimated(0, true);
        mostCurrent._panel1dialog.SetVisibleAnimated(0, false);
        IME ime = new IME();
        ime.Initialize("");
        ime.HideKeyboard(mostCurrent.activityBA);
        return "";
    }

    /**
     * Also called directly when a probe's reply cannot be parsed or its location step fails, so
     * any failure for an api moves on to the next; an unexpected value of _number_checked_api does
     * nothing.
     */
    public static String _retcheckapi_onerror(String error, int code) throws Exception {
        // fall back to the next api; after the third one ask to retry
        switch (BA.switchObjectToInt(_number_checked_api, "1", "2", "3")) {
            case 0:
                _checkapi(_api2, "2");
                break;
            case 1:
                _checkapi(_api3, "3");
                break;
            case 2:
                _retcheckip_onerror("", 0);
                break;
        }
        return "";
    }

    /**
     * The reply must parse as a JSON object, and NextObject is called only to check that. Any
     * failure goes to _retcheckapi_onerror and the next api. A valid reply is posted back with its
     * api number for the server to judge.
     */
    public static String _retcheckapi_onnext(Amir_ResponseBody responseBody) throws Exception {
        try {
            JSONParser parser = new JSONParser();
            parser.Initialize(responseBody.getString());
            parser.NextObject();
            Retrofit retrofit = new Retrofit();
            retrofit.Initialize2(processBA, _baseurl);
            Map params = new Map();
            params.Initialize();
            params.Put("ac", "27");
            params.Put("data", responseBody.getString());
            params.Put("anumber", _number_checked_api);
            Common.LogImpl("28060942", _number_checked_api, 0);
            retrofit.Post("retgetloc", "/client_webservices.php", params.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            _retcheckapi_onerror("", 0);
        }
        return "";
    }

    /**
     * A resumable sub, because it waits on the retry dialog.
     */
    public static void _retcheckip_onerror(String error, int code) throws Exception {
        new ResumableSub_retcheckip_onError(null, error, code).resume(processBA, null);
    }

    /**
     * Stores the three api URLs from the first row. Status "0" goes straight to the main screen;
     * any other status starts probing with api1. A reply that does not parse shows the retry
     * dialog, as a network error does.
     */
    public static String _retcheckip_onnext(Amir_ResponseBody responseBody) throws Exception {
        try {
            Common.LogImpl("27864322", responseBody.getString(), 0);
            JSONParser parser = new JSONParser();
            parser.Initialize(responseBody.getString());
            List rootList = parser.NextArray();
            Map rootMap = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rootList.Get(0));
            _api1 = BA.ObjectToString(rootMap.Get("api1"));
            _api2 = BA.ObjectToString(rootMap.Get("api2"));
            _api3 = BA.ObjectToString(rootMap.Get("api3"));
            if (BA.ObjectToString(rootMap.Get("status")).equals("0")) {
                _showmainscreen();
            } else {
                _checkapi(_api1, "1");
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            _retcheckip_onerror("", 0);
        }
        return "";
    }

    /**
     * A failed location step counts as a failed api, and the next one is tried.
     */
    public static String _retgetloc_onerror(String error, int code) throws Exception {
        _retcheckapi_onerror("", 0);
        return "";
    }

    /**
     * A trimmed reply of "ir" shows the main screen; any other reply starts book and finishes this
     * activity.
     */
    public static String _retgetloc_onnext(Amir_ResponseBody responseBody) throws Exception {
        try {
            if (responseBody.getString().trim().equals("ir")) {
                _showmainscreen();
            } else {
                Common.StartActivity(processBA, book.getObject());
                mostCurrent._activity.Finish();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            _retcheckapi_onerror("", 0);
        }
        return "";
    }

    /**
     * Hides the login progress dialog, logs the error and shows a retry toast.
     */
    public static String _retlogin_onerror(String error, int code) throws Exception {
        Common.ProgressDialogHide();
        Common.LogImpl("210420226", error, 0);
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),
                true);
        return "";
    }

    /**
     * A resumable sub, because the reply may open a dialog or the code panel.
     */
    public static void _retlogin_onnext(Amir_ResponseBody responseBody) throws Exception {
        new ResumableSub_retlogin_onNext(null, responseBody).resume(processBA, null);
    }

    /**
     * Same handling as a login failure, with a different log prefix.
     */
    public static String _retreg_onerror(String error, int code) throws Exception {
        Common.ProgressDialogHide();
        Common.LogImpl("210682370", "retreg_onError: " + error, 0);
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),
                true);
        return "";
    }

    public static void _retreg_onnext(Amir_ResponseBody responseBody) throws Exception {
        new ResumableSub_retreg_onNext(null, responseBody).resume(processBA, null);
    }

    /**
     * A failed code check hides the progress dialog and toasts.
     */
    public static String _retreg2_onerror(String error, int code) throws Exception {
        Common.ProgressDialogHide();
        Common.LogImpl("211468802", "retreg2_onError: " + error, 0);
        Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),
                true);
        return "";
    }

    /**
     * Handles the SMS code check for both login and registration. "0_1" and "0_2" only toast. A
     * reply containing "{" is parsed, and its first row is accepted only if its token equals the
     * saved tokenlogin. Any other reply just hides the progress dialog.
     */
    public static String _retreg2_onnext(Amir_ResponseBody responseBody) throws Exception {
        Common.ProgressDialogHide();
        Common.LogImpl("211534338", "retreg2_onNext: " + BA.ObjectToString(responseBody), 0);
        if (responseBody.getString().trim().equals("0_1")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0634\u0645\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f"),
                    true);
        } else if (responseBody.getString().trim().equals("0_2")) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a"),
                    true);
        } else if (responseBody.getString().contains("{")) {
            // A parse failure, or a missing token field, ends in the same toast as a token
            // mismatch.
            try {
                JSONParser parser = new JSONParser();
                parser.Initialize(responseBody.getString());
                List rootList = parser.NextArray();
                mostCurrent._maplogin = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rootList.Get(0));
                preferenceactivity.PreferenceManager preferences = new preferenceactivity.PreferenceManager();
                // The token comparison is what links this reply to the request that saved
                // tokenlogin; a reply for an older request does not match.
                if (mostCurrent._maplogin.Get("token").equals(preferences.GetString("tokenlogin"))) {
                    // A visible login dialog means this reply completes a login; otherwise it
                    // completes a registration, and each branch closes its own dialog.
                    if (mostCurrent._panel1dialog.getVisible()) {
                        mostCurrent._codetimer.setEnabled(false);
                        mostCurrent._userfullname.setTag("1");
                        mostCurrent._sic6.setVisible(true);
                        mostCurrent._slb6.setVisible(true);
                        mostCurrent._userfullname.setText(BA.ObjectToCharSequence(mostCurrent._maplogin.Get("phonenumber")));
                        mostCurrent._imageview1profile.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "default_avatar.png",
                                mostCurrent._imageview1profile.getWidth(),
                                mostCurrent._imageview1profile.getHeight()).getObject());
                        CharSequence message = BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,
                                BA.NumberToString(13),
                                "\u0628\u0647 " + B4AApplication.getLabelName()
                                + " \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f\u060c \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u06cc\u062f")
                                .getObject());
                        CharSequence title = BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,
                                BA.NumberToString(14), "\u0645\u0648\u0641\u0642").getObject());
                        Common.Msgbox2(message, title,
                                "\u0627\u062f\u0627\u0645\u0647 \u06cc \u0639\u0645\u0644\u06cc\u0627\u062a", "", "",
                                (Bitmap) Common.Null, mostCurrent.activityBA);
                        // The user is saved only after the modal welcome dialog is closed.
                        pncodehelper_ti._loginuser(mostCurrent.activityBA, mostCurrent._maplogin);
                        mostCurrent._panel1dialog.SetVisibleAnimated(0, false);
                        mostCurrent._panelpayamak.SetVisibleAnimated(200, false);
                        mostCurrent._panel3dialog.setVisible(false);
                        IME ime = new IME();
                        ime.Initialize("");
                        ime.HideKeyboard(mostCurrent.activityBA);
                    } else {
                        // The registration branch stops the countdown as well and closes the
                        // register dialog rather than the login dialog.
                        mostCurrent._userfullname.setTag("1");
                        mostCurrent._sic6.setVisible(true);
                        mostCurrent._slb6.setVisible(true);
                        mostCurrent._userfullname.setText(BA.ObjectToCharSequence(mostCurrent._maplogin.Get("phonenumber")));
                        mostCurrent._imageview1profile.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "default_avatar.png",
                                mostCurrent._imageview1profile.getWidth(),
                                mostCurrent._imageview1profile.getHeight()).getObject());
                        mostCurrent._codetimer.setEnabled(false);
                        CharSequence message = BA.ObjectToCharSequence("\u0628\u0647 " + B4AApplication.getLabelName()
                                + " \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f\n\u062b\u0628\u062a \u0646\u0627\u0645 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u060c \u0627\u0632\u0627\u06cc\u0646 \u067e\u0633 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u062a\u0627\u0646 \u0628\u0647 \u062d\u0633\u0627\u0628 \u062a\u0627\u0646 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f.");
                        CharSequence title = BA.ObjectToCharSequence("\u0645\u0648\u0641\u0642");
                        Common.Msgbox2(message, title,
                                "\u0627\u062f\u0627\u0645\u0647 \u06cc \u0639\u0645\u0644\u06cc\u0627\u062a", "", "",
                                (Bitmap) Common.Null, mostCurrent.activityBA);
                        pncodehelper_ti._loginuser(mostCurrent.activityBA, mostCurrent._maplogin);
                        mostCurrent._panel3dialog.SetVisibleAnimated(0, false);
                        mostCurrent._panelpayamak.SetVisibleAnimated(200, false);
                        IME ime = new IME();
                        ime.Initialize("");
                        ime.HideKeyboard(mostCurrent.activityBA);
                    }
                } else {
                    // The token did not match, so nothing is saved and the UI stays as it was.
                    Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647"),
                            true);
                }
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647"),
                        true);
            }
        }
        return "";
    }

    /**
     * Opens order tracking only for a logged-in user. Otherwise it asks modally, and a positive
     * answer clears the inputs and shows the login dialog; _charge_btn_click reuses this prompt.
     */
    public static String _sefarsheat_click() throws Exception {
        // tag "0" means no user is logged in
        if (!mostCurrent._userfullname.getTag().equals("0")) {
            Common.StartActivity(processBA, peygirisefaresh.getObject());
        } else {
            CharSequence message = BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,
                    BA.NumberToString(13),
                    "\u0634\u0645\u0627 \u0627\u0628\u062a\u062f\u0627 \u0645\u06cc \u0628\u0627\u0633\u062a \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u062b\u0628\u062a \u0646\u0627\u0645 \u0648 \u06cc\u0627 \u0627\u06af\u0631 \u0642\u0628\u0644\u0627\u064b \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f")
                    .getObject());
            CharSequence title = BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,
                    BA.NumberToString(14),
                    "\u062b\u0628\u062a \u0646\u0627\u0645 \u06cc\u0627 \u0648\u0631\u0648\u062f").getObject());
            int result = Common.Msgbox2(message, title, "\u0628\u0627\u0634\u0647", "\u0644\u063a\u0648", "",
                    Common.LoadBitmap(File.getDirAssets(), "account icon.png").getObject(), mostCurrent.activityBA);
            if (result == DialogResponse.POSITIVE) {
                _emptyedittexts();
                mostCurrent._panel1dialog.SetVisibleAnimated(0, true);
            }
        }
        return "";
    }

    /**
     * Builds styled text with the light asset font at the given size. The size string goes through
     * Double and is then truncated, so "13" gives 13 and "12.5" gives 12. PopAll closes every span
     * that was opened.
     */
    public static CSBuilder _setfont(String size, String text) throws Exception {
        CSBuilder builder = new CSBuilder().Initialize();
        return builder.Typeface(TypefaceWrapper.LoadFromAssets("iran sans light.ttf")).Size((int) Double.parseDouble(size))
                .Append(BA.ObjectToCharSequence(text)).PopAll();
    }

    /**
     * Same as _setfont but with iransans.ttf, which is used for the dialog titles.
     */
    public static CSBuilder _setfont2(String size, String text) throws Exception {
        CSBuilder builder = new CSBuilder().Initialize();
        return builder.Typeface(TypefaceWrapper.LoadFromAssets("iransans.ttf")).Size((int) Double.parseDouble(size))
                .Append(BA.ObjectToCharSequence(text)).PopAll();
    }

    /**
     * 0 hides the badge and stops the shake timer; any other value, negatives included, shows it
     * as text and restarts the timer at 2500 ms.
     */
    public static String _setnotifs(int count) throws Exception {
        // The second test adds nothing once count is 0, so only an exact zero hides the badge.
        if (count == 0 && count > -1) {
            mostCurrent._tnotes.setVisible(false);
            mostCurrent._newnotificationlbl.setVisible(false);
            _timeani.setEnabled(false);
        } else {
            mostCurrent._tnotes.setVisible(true);
            mostCurrent._newnotificationlbl.setVisible(true);
            mostCurrent._tnotes.setText(BA.ObjectToCharSequence(Integer.valueOf(count)));
            _timeani.Initialize(processBA, "timeani", 2500L);
            _timeani.setEnabled(true);
        }
        return "";
    }

    /**
     * services_ac._w is set before StartActivity, so the code is in place when services_ac is
     * created.
     */
    public static String _startservices(int which) throws Exception {
        services_ac._w = which;
        Common.StartActivity(processBA, services_ac.getObject());
        return "";
    }

    /**
     * Tries the app-scheme link first; if starting it throws, a non-blocking message is shown and
     * the web link is opened.
     */
    public static String _support_telegram_click() throws Exception {
        try {
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", "tg://resolve?domain=" + "app_support");
            Common.StartActivity(processBA, intent.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            // MsgboxAsync does not wait for the user, so the web link below opens while the
            // message is still up.
            Common.MsgboxAsync(BA.ObjectToCharSequence("\u062a\u0644\u06af\u0631\u0627\u0645 \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a!"),
                    BA.ObjectToCharSequence("\u062a\u0645\u0627\u0633 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc"),
                    processBA);
            IntentWrapper intent = new IntentWrapper();
            intent.Initialize("android.intent.action.VIEW", "https://t.me/" + "app_support");
            Common.StartActivity(processBA, intent.getObject());
        }
        return "";
    }

    public static String _supportlbl_click() throws Exception {
        mostCurrent._panelsupport.SetVisibleAnimated(250, true);
        return "";
    }

    /**
     * Posts the entered code with the phone number of whichever flow is open and the saved token;
     * the reply arrives in _retreg2_onnext.
     */
    public static String _taeidpayamak_click() throws Exception {
        Retrofit retrofit = new Retrofit();
        retrofit.Initialize2(processBA, _baseurl);
        Map params = new Map();
        params.Initialize();
        params.Put("ac", "12");
        params.Put("appname", "fk");
        // The visible login dialog selects the login number; otherwise the register number is
        // sent.
        if (mostCurrent._panel1dialog.getVisible()) {
            params.Put("phonenumber", mostCurrent._phonelogin.getText());
        } else {
            params.Put("phonenumber", mostCurrent._phonereg.getText());
        }
        params.Put("code", mostCurrent._codeedittext.getText());
        // Sends the token saved by _loginbtn_click or _registerbtn_click, which the server echoes
        // back for the check in _retreg2_onnext.
        params.Put("token", new preferenceactivity.PreferenceManager().GetString("tokenlogin"));
        retrofit.Post("retreg2", "/client_webservices.php", params.getObject());
        Common.ProgressDialogShow(mostCurrent.activityBA,
                BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc..."));
        return "";
    }

    public static String _taxfif1_click() throws Exception {
        Common.StartActivity(processBA, taxfifact.getObject());
        return "";
    }

    public static String _telegram_card_click() throws Exception {
        _startservices(2);
        return "";
    }

    /**
     * Fired every 2500 ms while the badge shows. It moves the notification button 1 dip left and
     * right, 50 ms per run.
     */
    public static String _timeani_tick() throws Exception {
        AnimationWrapper animation = new AnimationWrapper();
        animation.InitializeTranslate(mostCurrent.activityBA, "", -Common.DipToCurrent(1), 0.0F, Common.DipToCurrent(1),
                0.0F);
        // A repeat count of 10 means 11 runs, reversing each time, so one shake lasts about 550
        // ms.
        animation.setRepeatCount(10);
        animation.setRepeatMode(animation.REPEAT_REVERSE);
        animation.setDuration(50L);
        animation.Start(mostCurrent._newnotification.getObject());
        return "";
    }

    /**
     * The back-press window: _sec goes 0, 1, 2, 3, 4 on the first four ticks, and the fifth tick
     * clears _backpressedonce, resets _sec and stops the timer, about five seconds at 1000 ms.
     */
    public static String _timer1_tick() throws Exception {
        if (_sec <= 3) {
            _sec++;
        } else {
            _backpressedonce = false;
            _sec = 0;
            mostCurrent._timer1.setEnabled(false);
        }
        return "";
    }

    public static String _tnotes_click() throws Exception {
        Common.StartActivity(processBA, notifsac.getObject());
        return "";
    }

    /**
     * Subtracts 1000 ms before testing. Example: 2500 becomes 1500, which is shown; the next tick
     * gives 500, so the timer stops and the label shows zeros. The label reaches zero once 1000 ms
     * or less is left.
     */
    public static String _tttimer_tick() throws Exception {
        if ((_timeleft -= 1000L) > 1000L) {
            mostCurrent._timelb.setText(BA.ObjectToCharSequence(pncodehelper_ti._convertmillisecondstostring(mostCurrent.activityBA,
                    _timeleft) + "  "));
        } else {
            mostCurrent._tttimer.setEnabled(false);
            mostCurrent._timelb.setText(BA.ObjectToCharSequence("00:00:00  "));
        }
        return "";
    }

    /**
     * Opens the download link kept in the tag. The panel is closed first only when the later
     * button is visible, so for a forced update the panel stays on screen.
     */
    public static String _updatebtn1_click() throws Exception {
        if (mostCurrent._updatebtn2.getVisible()) {
            mostCurrent._panelupdate.SetVisibleAnimated(200, false);
        }
        try {
            IntentWrapper intent = new IntentWrapper();
            // An empty or unusable link makes StartActivity throw, and the error is only logged.
            intent.Initialize("android.intent.action.VIEW", BA.ObjectToString(mostCurrent._updatebtn1.getTag()));
            Common.StartActivity(processBA, intent.getObject());
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("212058633", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * The later button only closes the update panel; _checkapp_onnext hides it for a forced
     * update.
     */
    public static String _updatebtn2_click() throws Exception {
        mostCurrent._panelupdate.SetVisibleAnimated(200, false);
        return "";
    }

    /**
     * Posts the same request as _getvipcount but under the getapp event, so the reply fills
     * product_app's list and opens it; the progress dialog cannot be cancelled.
     */
    public static String _vip_sers_click() throws Exception {
        Retrofit retrofit = new Retrofit();
        retrofit.Initialize2(processBA, _baseurl);
        Map params = new Map();
        params.Initialize();
        params.Put("action", "get");
        retrofit.Post("getapp", "/get_application.php", params.getObject());
        Common.ProgressDialogShow2(mostCurrent.activityBA,
                BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a"),
                false);
        return "";
    }

    public static String _website_sers_click() throws Exception {
        _startservices(5);
        return "";
    }

    /**
     * Called by name through JavaObject in _showmainscreen, which is why it is public; it lets
     * _lblupdatetext scroll long change text.
     */
    public void sc(TextView view) {
        view.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Called by name from _activity_create; OVER_SCROLL_NEVER removes the overscroll glow from the
     * main scroll view.
     */
    public void RemoveHalo(ScrollView view) {
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * A failed update check does nothing, so a menu-started check gives no feedback, and _reqcheck
     * stays true until a later check finds the app current.
     */
    public static String _checkapp_onerror(String error, int code) throws Exception {
        return "";
    }

    public static String _checklogin_onerror(String error, int code) throws Exception {
        return "";
    }

    public static String _getsefareshcount_onerror(String error, int code) throws Exception {
        return "";
    }

    /**
     * Empty body; msgbox_result is awaited through WaitFor in the resumable subs below, which read
     * the button code from result[0].
     */
    public static void _msgbox_result(int result) throws Exception {}

    /**
     * This and the click handlers that follow return at once and change no state.
     */
    public static String _panel1_click() throws Exception {
        return "";
    }

    public static String _panel1dialog_click() throws Exception {
        return "";
    }

    public static String _panel2dialog_click() throws Exception {
        return "";
    }

    public static String _panel2update_click() throws Exception {
        return "";
    }

    public static String _panel3dialog_click() throws Exception {
        return "";
    }

    public static String _panel4dialog_click() throws Exception {
        return "";
    }

    public static String _panelmain_click() throws Exception {
        return "";
    }

    public static String _panelpayamak_click() throws Exception {
        return "";
    }

    public static String _panelsplash_click() throws Exception {
        return "";
    }

    public static String _panelupdate_click() throws Exception {
        return "";
    }

    public static String _userbackg_click() throws Exception {
        return "";
    }

    /**
     * The resumable form of the registration reply: the state field records where to continue, and
     * return suspends at Sleep. "1" opens the code panel with a fresh 90-second countdown and then
     * shows the keyboard; any other reply toasts.
     */
    public static class ResumableSub_retreg_onNext extends BA.ResumableSub {
        IME _ime = null;
        main parent;
        Amir_ResponseBody _responsebody;

        public ResumableSub_retreg_onNext(main parent, Amir_ResponseBody responseBody) {
            this.parent = parent;
            _responsebody = responseBody;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state before acting; continue moves on at once, and return
            // suspends until the runtime calls resume again.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.ProgressDialogHide();
                        Common.LogImpl("210747906", "retreg_onNext: " + BA.ObjectToString(_responsebody), 0);
                        continue;
                    case 1:
                        // Only an exact trimmed "1" opens the code panel.
                        if (_responsebody.getString().trim().equals("1")) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        mostCurrent._panelpayamak.SetVisibleAnimated(200, true);
                        (_ime = new IME()).Initialize("");
                        _ime.HideKeyboard(mostCurrent.activityBA);
                        mostCurrent._codeedittext.setText(BA.ObjectToCharSequence(""));
                        mostCurrent._taeidpayamak.setText(BA.ObjectToCharSequence("\u0628\u0631\u0631\u0633\u06cc \u0648 \u062a\u06a9\u0645\u06cc\u0644 \u062b\u0628\u062a \u0646\u0627\u0645"));
                        // The countdown timer is set up again each time the panel opens, and
                        // _timecounter goes back to 90 before it is enabled.
                        mostCurrent._codetimer.Initialize(processBA, "codetimer", 1000L);
                        _timecounter = 90;
                        mostCurrent._codetimer.setEnabled(true);
                        // The 1 ms sleep lets this call return before the keyboard is requested;
                        // the sub resumes at state 7.
                        Common.Sleep(mostCurrent.activityBA, this, 1);
                        state = 7;
                        return;
                    case 5:
                        state = 6;
                        // The toast is the only response to a rejected registration; the register
                        // dialog stays open.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc\u060c \u0627\u06cc\u0645\u06cc\u0644 \u0648 \u06cc\u0627 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u062a\u06a9\u0631\u0627\u0631\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),
                                true);
                        continue;
                    case 6:
                        state = -1;
                        continue;
                    // Reached after the sleep: the keyboard is shown for the code field, then the
                    // sub ends through state 6.
                    case 7:
                        state = 6;
                        _ime.ShowKeyboard(mostCurrent._codeedittext.getObject());
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * The resumable form of the login reply. "0" asks modally whether to register and switches
     * dialogs on yes. "1" opens the code panel exactly as for registration, but with login text on
     * the button. Anything else toasts an error.
     */
    public static class ResumableSub_retlogin_onNext extends BA.ResumableSub {
        int _r = 0;
        IME _ime = null;
        main parent;
        Amir_ResponseBody _responsebody;

        public ResumableSub_retlogin_onNext(main parent, Amir_ResponseBody responseBody) {
            this.parent = parent;
            _responsebody = responseBody;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.ProgressDialogHide();
                        Common.LogImpl("210485762", _responsebody.getString(), 0);
                        continue;
                    case 1:
                        // The states run in this order: 0, 1, then 3, 4, 6 or 7, 12 for "0"; 9,
                        // 13, 12 for "1"; 11, 12 for anything else.
                        if (_responsebody.getString().trim().equals("0")) {
                            state = 3;
                        } else if (_responsebody.getString().trim().equals("1")) {
                            state = 9;
                        } else {
                            state = 11;
                        }
                        continue;
                    case 3:
                        {
                            // The next state is set before the modal dialog, so after Msgbox2
                            // returns, state 4 reads _r.
                            state = 4;
                            CharSequence message = BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,
                                    BA.NumberToString(13),
                                    "\u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u060c \u0644\u0637\u0641\u0627\u064b \u0627\u0628\u062a\u062f\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f.")
                                    .getObject());
                            CharSequence title = BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,
                                    BA.NumberToString(14),
                                    "\u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u0634\u062f\u0647").getObject());
                            _r = Common.Msgbox2(message, title,
                                    "\u062b\u0628\u062a \u0646\u0627\u0645 \u0645\u06cc\u06a9\u0646\u0645",
                                    "\u0644\u063a\u0648", "", (Bitmap) Common.Null, mostCurrent.activityBA);
                            continue;
                        }
                    case 4:
                        state = 7;
                        // Only a positive answer moves to the register dialog; otherwise the login
                        // dialog stays.
                        if (_r == DialogResponse.POSITIVE) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _registerinloginbtn_click();
                        continue;
                    case 7:
                        state = 12;
                        continue;
                    case 9:
                        mostCurrent._panelpayamak.SetVisibleAnimated(200, true);
                        (_ime = new IME()).Initialize("");
                        _ime.HideKeyboard(mostCurrent.activityBA);
                        mostCurrent._codeedittext.setText(BA.ObjectToCharSequence(""));
                        mostCurrent._taeidpayamak.setText(BA.ObjectToCharSequence("\u0628\u0631\u0631\u0633\u06cc \u0648 \u0648\u0631\u0648\u062f"));
                        mostCurrent._codetimer.Initialize(processBA, "codetimer", 1000L);
                        _timecounter = 90;
                        mostCurrent._codetimer.setEnabled(true);
                        // The same 1 ms yield as in registration, then state 13 shows the
                        // keyboard.
                        Common.Sleep(mostCurrent.activityBA, this, 1);
                        state = 13;
                        return;
                    case 11:
                        state = 12;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647"),
                                true);
                        continue;
                    case 12:
                        state = -1;
                        continue;
                    case 13:
                        state = 12;
                        _ime.ShowKeyboard(mostCurrent._codeedittext.getObject());
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Asks whether to retry the startup check. It is reached from a failed request, from an
     * unreadable retcheckip reply, and after all three apis fail. Retry runs _checkip again; any
     * other answer finishes the activity.
     */
    public static class ResumableSub_retcheckip_onError extends BA.ResumableSub {
        int _result = 0;
        main parent;
        String _error;
        int _code;

        public ResumableSub_retcheckip_onError(main parent, String error, int code) {
            this.parent = parent;
            _error = error;
            _code = code;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        {
                            Common.LogImpl("27798785", _error, 0);
                            CharSequence message = BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u060c \u0645\u062c\u062f\u062f\u0627\u064b \u062a\u0644\u0627\u0634 \u0645\u06cc\u06a9\u0646\u06cc\u062f\u061f");
                            CharSequence title = BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644");
                            // The non-blocking dialog is used here because the sub suspends on
                            // WaitFor instead of blocking.
                            Common.Msgbox2Async(message, title, "\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f",
                                    "\u0644\u063a\u0648", "",
                                    AbsObjectWrapper.ConvertToWrapper(
                                    new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null), processBA,
                                    false);
                            // Suspends until msgbox_result arrives; it resumes at state 7 with the
                            // button code in result[0].
                            Common.WaitFor("msgbox_result", processBA, this, null);
                            state = 7;
                            return;
                        }
                    case 1:
                        // Positive goes to state 3, which restarts the chain; anything else goes
                        // to state 5, which closes the activity.
                        if (_result == DialogResponse.POSITIVE) {
                            state = 3;
                        } else {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        _checkip();
                        continue;
                    case 5:
                        state = 6;
                        mostCurrent._activity.Finish();
                        continue;
                    case 6:
                        state = -1;
                        continue;
                    case 7:
                        state = 1;
                        // The cast assumes result[0] is an Integer button code.
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Handles a drawer item tap: the tag of the sending label picks one of six actions. The drawer
     * is closed and the sub sleeps 200 ms before acting. An unknown tag ends with no action.
     */
    public static class ResumableSub_menuitem_Click extends BA.ResumableSub {
        LabelWrapper _lbl = null;
        IntentWrapper _inte = null;
        Retrofit _ret = null;
        Map _map = null;
        int _res = 0;
        main parent;

        public ResumableSub_menuitem_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                // The outer try sends exceptions to catchState; 0 rethrows them, and any other
                // value continues at that state.
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                // Sender must be a TextView whose tag holds "1" to "6".
                                _lbl = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (TextView) Common.Sender(mostCurrent.activityBA));
                                Common.LogImpl("210092546", BA.ObjectToString(_lbl.getTag()), 0);
                                mostCurrent._navi.CloseDrawer2(mostCurrent._navi.GRAVITY_RIGHT);
                                // Resumes after 200 ms at state 25 and then state 1, so the drawer
                                // has begun to close before the action runs.
                                Common.Sleep(mostCurrent.activityBA, this, 200);
                                state = 25;
                                return;
                            case 1:
                                state = 24;
                                // Tags map as follows: 1 opens the policy link, 2 help, 3 about, 4
                                // update check, 5 support panel, 6 logout; state 24 is the end.
                                switch (BA.switchObjectToInt(_lbl.getTag(), "1", "2", "3", "4", "5", "6")) {
                                    case 0:
                                        state = 3;
                                        break;
                                    case 1:
                                        state = 5;
                                        break;
                                    case 2:
                                        state = 7;
                                        break;
                                    case 3:
                                        state = 9;
                                        break;
                                    case 4:
                                        state = 11;
                                        break;
                                    case 5:
                                        state = 13;
                                        break;
                                    default:
                                        break;
                                }
                                continue;
                            case 3:
                                state = 24;
                                (_inte = new IntentWrapper())
                                        .Initialize("android.intent.action.VIEW",
                                        "http://www.policy.example/pvs/privacy_policy.html");
                                // A failure to start the view intent is not caught here, because
                                // catchState is 0.
                                Common.StartActivity(processBA, _inte.getObject());
                                continue;
                            case 5:
                                {
                                    state = 24;
                                    CharSequence message = BA.ObjectToCharSequence(_setfont(BA.NumberToString(13),
                                            File.ReadString(File.getDirAssets(), "help.txt")).getObject());
                                    CharSequence title = BA.ObjectToCharSequence(_setfont2(BA.NumberToString(14),
                                            "\u0633\u0624\u0627\u0644\u0627\u062a \u0645\u062a\u062f\u0627\u0648\u0644")
                                            .getObject());
                                    String negative = BA.ObjectToString(_setfont(BA.NumberToString(12),
                                            "\u0628\u0633\u062a\u0646"));
                                    Common.Msgbox2(message, title, "", negative, "",
                                            Common.LoadBitmap(File.getDirAssets(), "helpicon1.png").getObject(),
                                            mostCurrent.activityBA);
                                    continue;
                                }
                            case 7:
                                {
                                    state = 24;
                                    CharSequence message = BA.ObjectToCharSequence(_setfont(BA.NumberToString(13),
                                            File.ReadString(File.getDirAssets(), "about.txt")).getObject());
                                    CharSequence title = BA.ObjectToCharSequence(_setfont2(BA.NumberToString(14),
                                            "\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627").getObject());
                                    String negative = BA.ObjectToString(_setfont(BA.NumberToString(12),
                                            "\u0628\u0633\u062a\u0646"));
                                    Common.Msgbox2(message, title, "", negative, "",
                                            B4AApplication.getIcon().getObject(), mostCurrent.activityBA);
                                    continue;
                                }
                            case 9:
                                state = 24;
                                // Setting _reqcheck before posting makes _checkapp_onnext toast if
                                // no update exists.
                                _reqcheck = true;
                                (_ret = new Retrofit()).Initialize2(processBA, _baseurl);
                                (_map = new Map()).Initialize();
                                _map.Put("ac", "17");
                                _map.Put("appname", "fk");
                                _map.Put("pkgname", B4AApplication.getPackageName());
                                _ret.Post("checkapp", "/client_webservices.php", _map.getObject());
                                Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc..."),
                                        false);
                                continue;
                            case 11:
                                state = 24;
                                _supportlbl_click();
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 23;
                                // Only the logout path is guarded: errors in states 16 to 19 go to
                                // state 22 and are logged.
                                catchState = 22;
                                state = 16;
                                continue;
                            case 16:
                                {
                                    state = 17;
                                    catchState = 22;
                                    // The confirmation title includes the stored username.
                                    _map = AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (java.util.Map) pncodehelper_ti._getuserinfo(mostCurrent.activityBA));
                                    CharSequence message = BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,
                                            BA.NumberToString(13),
                                            "\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0641\u0639\u0644\u06cc \u062e\u0648\u062f\u062a\u0627\u0646 \u062e\u0627\u0631\u062c \u0645\u06cc \u0634\u0648\u06cc\u062f\u061f")
                                            .getObject());
                                    CharSequence title = BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,
                                            BA.NumberToString(14),
                                            "\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 "
                                            + BA.ObjectToString(_map.Get("username"))).getObject());
                                    _res = Common.Msgbox2(message, title, "\u0628\u0644\u0647",
                                            "\u062e\u06cc\u0631", "",
                                            Common.LoadBitmap(File.getDirAssets(), "sic6.png").getObject(),
                                            mostCurrent.activityBA);
                                    continue;
                                }
                            case 17:
                                state = 20;
                                if (_res == DialogResponse.POSITIVE) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                // After signing out, the UI is reset to the logged-out state and
                                // the activity is finished.
                                pncodehelper_ti._signout(mostCurrent.activityBA);
                                Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0632 \u062d\u0633\u0627\u0628 \u062e\u0627\u0631\u062c \u0634\u062f\u06cc\u062f"),
                                        true);
                                mostCurrent._imageview1profile.setBitmap(Common.LoadBitmapSample(File.getDirAssets(), "default_avatar.png",
                                        mostCurrent._imageview1profile.getWidth(),
                                        mostCurrent._imageview1profile.getHeight()).getObject());
                                mostCurrent._userfullname.setText(BA.ObjectToCharSequence("\u0648\u0627\u0631\u062f \u0634\u062f\u0646 \u0628\u0647 \u062d\u0633\u0627\u0628"));
                                mostCurrent._userfullname.setTag("0");
                                mostCurrent._sic6.setVisible(false);
                                mostCurrent._slb6.setVisible(false);
                                mostCurrent._activity.Finish();
                                continue;
                            case 20:
                                state = 23;
                                continue;
                            case 22:
                                state = 23;
                                catchState = 0;
                                // A logout failure is only logged, and catchState returns to 0 for
                                // the remaining states.
                                Common.LogImpl("210092589",
                                        BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 23:
                                state = 24;
                                catchState = 0;
                                continue;
                            case 24:
                                state = -1;
                                continue;
                            case 25:
                                state = 1;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 the exception propagates; otherwise the loop continues at
                    // the catch state, with the exception recorded.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Shows, one dialog at a time, every notification marked showin_home 1 whose id is not yet in
     * the home seen list. Example: A (1, unseen), B (0) and C (1, seen) show only A. A positive
     * answer marks the id seen and opens its link if it has one; a negative answer leaves it
     * unseen, so it shows again next time.
     */
    public static class ResumableSub_getlastnotif_onNext extends BA.ResumableSub {
        /**
         * The loop's group, count and index are fields so the iteration survives each suspension
         * on a dialog.
         */
        BA.IterableList rootGroup;
        int rootCount;
        int rootIndex;
        JSONParser _parser = null;
        List _root = null;
        List _seenids = null;
        Map _colroot = null;
        Object _id = null;
        int _showin_home = 0;
        String _openlink = "";
        String _openlink_text = "";
        int _result = 0;
        IntentWrapper _inte = null;
        main parent;
        Amir_ResponseBody _responsebody;

        public ResumableSub_getlastnotif_onNext(main parent, Amir_ResponseBody responseBody) {
            this.parent = parent;
            _responsebody = responseBody;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                // The whole parse and loop is guarded: any failure jumps to state
                                // 35 and is logged.
                                state = 36;
                                catchState = 35;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 35;
                                (_parser = new JSONParser()).Initialize(_responsebody.getString());
                                _root = _parser.NextArray();
                                (_seenids = new List()).Initialize();
                                continue;
                            case 4:
                                state = 7;
                                // This home list is stored apart from the ids used by
                                // _getnotifscount_onnext, so marking one seen here does not change
                                // the badge count.
                                if (pncodehelper_ti._getnotifsids_home(mostCurrent.activityBA) != null) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                _seenids = AbsObjectWrapper.ConvertToWrapper(new List(),
                                        (java.util.List) pncodehelper_ti._getnotifsids_home(mostCurrent.activityBA));
                                continue;
                            case 7:
                                state = 8;
                                continue;
                            case 8:
                                state = 33;
                                _colroot = new Map();
                                // States 37 and 38 form the loop: 37 tests the index and loads the
                                // row, and 38 increments it.
                                rootGroup = _root;
                                rootIndex = 0;
                                rootCount = rootGroup.getSize();
                                state = 37;
                                continue;
                            case 10:
                                state = 11;
                                _id = _colroot.Get("id");
                                _showin_home = (int) BA.ObjectToNumber(_colroot.Get("showin_home"));
                                _openlink = BA.ObjectToString(_colroot.Get("openlink"));
                                _openlink_text = BA.ObjectToString(_colroot.Get("openlink_text"));
                                continue;
                            case 11:
                                state = 32;
                                // Items not marked 1 are skipped without a dialog.
                                if (_showin_home == 1) {
                                    state = 13;
                                }
                                continue;
                            case 13:
                                state = 14;
                                continue;
                            case 14:
                                state = 31;
                                if (_seenids.IndexOf(_id) == -1) {
                                    state = 16;
                                }
                                continue;
                            case 16:
                                {
                                    state = 17;
                                    Common.LogImpl("29699349", "nist", 0);
                                    CharSequence message = BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,
                                            BA.NumberToString(13), BA.ObjectToString(_colroot.Get("text"))).getObject());
                                    CharSequence title = BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,
                                            BA.NumberToString(14),
                                            pncodehelper_ti._convertenglishtofarsi(mostCurrent.activityBA,
                                            BA.ObjectToString(_colroot.Get("title")))).getObject());
                                    // With a link, the positive button shows the item's
                                    // openlink_text; without one it shows the fixed text.
                                    String positive = BA.ObjectToString(!_openlink.equals("") ? _openlink_text
                                            : "\u062e\u0648\u0627\u0646\u062f\u0645");
                                    Common.Msgbox2Async(message, title, positive,
                                            "\u0628\u0639\u062f\u0627\u064b \u0645\u06cc\u200c\u062e\u0648\u0627\u0646\u0645",
                                            "", Common.LoadBitmap(File.getDirAssets(), "icon_notifs2.png"),
                                            processBA, false);
                                    // Suspends until the dialog closes; state 39 stores the button
                                    // code and returns to state 17.
                                    Common.WaitFor("msgbox_result", processBA, this, null);
                                    state = 39;
                                    return;
                                }
                            case 17:
                                state = 30;
                                if (_result == DialogResponse.POSITIVE) {
                                    state = 19;
                                }
                                continue;
                            case 19:
                                state = 20;
                                // The list is saved right after the id is added, so the item stays
                                // seen even if opening its link fails.
                                _seenids.Add(_id);
                                pncodehelper_ti._savenotifsids_home(mostCurrent.activityBA, _seenids);
                                continue;
                            case 20:
                                state = 29;
                                catchState = 28;
                                state = 22;
                                continue;
                            case 22:
                                state = 23;
                                catchState = 28;
                                continue;
                            case 23:
                                state = 26;
                                // An empty openlink means only the seen mark is recorded.
                                if (!_openlink.equals("")) {
                                    state = 25;
                                }
                                continue;
                            case 25:
                                state = 26;
                                (_inte = new IntentWrapper()).Initialize("android.intent.action.VIEW", _openlink);
                                Common.StartActivity(processBA, _inte.getObject());
                                continue;
                            case 26:
                                state = 29;
                                continue;
                            case 28:
                                state = 29;
                                catchState = 35;
                                // A failed link start is logged, and the loop goes on to the next
                                // item.
                                Common.LogImpl("29699361",
                                        BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 29:
                                state = 30;
                                catchState = 35;
                                continue;
                            case 30:
                                state = 31;
                                continue;
                            case 31:
                                state = 32;
                                continue;
                            case 32:
                                state = 38;
                                continue;
                            case 33:
                                state = 36;
                                continue;
                            case 35:
                                state = 36;
                                catchState = 0;
                                Common.LogImpl("29699370",
                                        BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;
                            case 36:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 37:
                                state = 33;
                                // When the index reaches the count, state 33 leads through 36 to
                                // the end.
                                if (rootIndex < rootCount) {
                                    state = 10;
                                    _colroot = AbsObjectWrapper.ConvertToWrapper(new Map(),
                                            (java.util.Map) rootGroup.Get(rootIndex));
                                }
                                continue;
                            case 38:
                                state = 37;
                                rootIndex++;
                                continue;
                            case 39:
                                state = 17;
                                _result = (Integer) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Same propagation rule as the other resumable subs: catchState 0 rethrows.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * For a logged-in user whose number is in _numberslist it opens book_new and stops. Otherwise
     * it fades the splash, applies _settextsize to every label-like view and colours the input
     * underlines. A logged-in user who has not accepted the rules must accept or the activity
     * closes. Finally it posts the update, countdown and count requests.
     */
    public static class ResumableSub_showmainscreen extends BA.ResumableSub {
        BA.IterableList viewGroup;
        int viewCount;
        int viewIndex;
        Map _map = null;
        AnimationWrapper _ani = null;
        ConcreteViewWrapper _v = null;
        LabelWrapper _lb = null;
        ButtonWrapper _btn = null;
        EditTextPlus _etp = null;
        int _r = 0;
        int _result = 0;
        JavaObject _j = null;
        Retrofit _ret = null;
        IME _ime = null;
        main parent;

        public ResumableSub_showmainscreen(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 8;
                                // With no stored user, the test-number check is skipped and it
                                // goes straight to the splash fade.
                                if (pncodehelper_ti._getuserinfo(mostCurrent.activityBA) != null) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                _map = AbsObjectWrapper.ConvertToWrapper(new Map(),
                                        (java.util.Map) pncodehelper_ti._getuserinfo(mostCurrent.activityBA));
                                Common.LogImpl("28192006",
                                        "n: " + BA.NumberToString(mostCurrent._numberslist.IndexOf(_map.Get("phonenumber"))),
                                        0);
                                continue;
                            case 4:
                                state = 7;
                                // Same list check as _loginbtn_click, applied to the stored
                                // phonenumber.
                                if (mostCurrent._numberslist.IndexOf(_map.Get("phonenumber")) != -1) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                Common.StartActivity(processBA, book_new.getObject());
                                mostCurrent._activity.Finish();
                                // Returning without setting state -1 is enough here, because the
                                // activity is finishing and nothing resumes this sub.
                                return;
                            case 7:
                                state = 8;
                                continue;
                            case 8:
                                state = 9;
                                (_ani = new AnimationWrapper())
                                        .InitializeAlpha(mostCurrent.activityBA, "ani", 1.0F, 0.0F);
                                _ani.setDuration(500L);
                                // Alpha from 1 to 0 over 500 ms; the ani event prefix makes its
                                // end raise _ani_animationend.
                                _ani.Start(mostCurrent._panelsplash.getObject());
                                continue;
                            case 9:
                                state = 24;
                                _v = new ConcreteViewWrapper();
                                // All views are walked recursively; states 39 and 40 keep the
                                // index so each view is handled in turn.
                                viewGroup = mostCurrent._activity.GetAllViewsRecursive();
                                viewIndex = 0;
                                viewCount = viewGroup.getSize();
                                state = 39;
                                continue;
                            case 11:
                                state = 12;
                                continue;
                            case 12:
                                state = 23;
                                catchState = 22;
                                state = 14;
                                continue;
                            case 14:
                                state = 15;
                                catchState = 22;
                                continue;
                            case 15:
                                state = 20;
                                // Each view is handled inside its own catch state, 22, so one
                                // failing view is skipped and the walk continues.
                                if (_v.getObjectOrNull() instanceof TextView) {
                                    state = 17;
                                } else if (_v.getObjectOrNull() instanceof Button) {
                                    state = 19;
                                }
                                continue;
                            case 17:
                                state = 20;
                                _lb = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                                        (TextView) _v.getObject());
                                // The view's current text size is passed back in to _settextsize.
                                pncodehelper_ti._settextsize(mostCurrent.activityBA,
                                        AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                        (View) _lb.getObject()), _lb.getTextSize());
                                continue;
                            case 19:
                                state = 20;
                                _btn = AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
                                        (Button) _v.getObject());
                                pncodehelper_ti._settextsize(mostCurrent.activityBA,
                                        AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                        (View) _btn.getObject()), _btn.getTextSize());
                                continue;
                            case 20:
                                state = 23;
                                continue;
                            case 22:
                                state = 23;
                                catchState = 0;
                                continue;
                            case 23:
                                state = 40;
                                catchState = 0;
                                continue;
                            case 24:
                                // The same underline colour is applied to all four sign-in inputs.
                                state = 25;
                                (_etp = new EditTextPlus())
                                        .setUnderLineColor(mostCurrent._phonelogin.getObject(), 0xFF949494);
                                _etp.setUnderLineColor(mostCurrent._codeedittext.getObject(), 0xFF949494);
                                _etp.setUnderLineColor(mostCurrent._fullname.getObject(), 0xFF949494);
                                _etp.setUnderLineColor(mostCurrent._phonereg.getObject(), 0xFF949494);
                                continue;
                            case 25:
                                state = 38;
                                // The rules check runs only when the tag is not "0", the
                                // logged-out marker.
                                if (!mostCurrent._userfullname.getTag().equals("0")) {
                                    state = 27;
                                }
                                continue;
                            case 27:
                                state = 28;
                                continue;
                            case 28:
                                state = 37;
                                // The empty help file written by _ghavaninbtn_click or state 33
                                // marks the rules as read, so the dialog appears only until then.
                                if (!File.Exists(File.getDirInternal(), "help")) {
                                    state = 30;
                                }
                                continue;
                            case 30:
                                {
                                    state = 31;
                                    CharSequence message = BA.ObjectToCharSequence(_setfont(BA.NumberToString(13),
                                            File.ReadString(File.getDirAssets(), "ghavanin.txt")).getObject());
                                    CharSequence title = BA.ObjectToCharSequence(_setfont2(BA.NumberToString(14),
                                            "\u0642\u0648\u0627\u0646\u06cc\u0646").getObject());
                                    String positive = BA.ObjectToString(_setfont(BA.NumberToString(12),
                                            "\u0645\u0637\u0627\u0644\u0639\u0647 \u06a9\u0631\u062f\u0645"));
                                    // Modal: the answer is known when Msgbox2 returns, and state
                                    // 31 reads it.
                                    _r = Common.Msgbox2(message, title, positive, "", "",
                                            Common.LoadBitmap(File.getDirAssets(), "ghicon.png").getObject(),
                                            mostCurrent.activityBA);
                                    continue;
                                }
                            case 31:
                                // Positive writes the marker; any other answer goes to state 35,
                                // which closes the activity.
                                if (_r == DialogResponse.POSITIVE) {
                                    state = 33;
                                } else {
                                    state = 35;
                                }
                                continue;
                            case 33:
                                state = 36;
                                File.WriteString(File.getDirInternal(), "help", "");
                                continue;
                            case 35:
                                {
                                    state = 36;
                                    CharSequence message = BA.ObjectToCharSequence("\u062a\u0627 \u0632\u0645\u0627\u0646\u06cc\u06a9\u0647 \u06a9\u0647 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0631\u0627 \u0645\u0637\u0627\u0644\u0639\u0647 \u0646\u06a9\u0646\u06cc\u062f \u0642\u0627\u062f\u0631 \u0628\u0647 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u0645\u06cc \u0628\u0627\u0634\u06cc\u062f");
                                    CharSequence title = BA.ObjectToCharSequence("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0645\u0637\u0627\u0644\u0639\u0647 \u0646\u0634\u062f");
                                    // The closing notice uses the non-blocking dialog so the sub
                                    // can wait on WaitFor.
                                    Common.Msgbox2Async(message, title, "\u0628\u0633\u062a\u0646", "", "",
                                            AbsObjectWrapper.ConvertToWrapper(
                                            new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),
                                            processBA, false);
                                    // Resumes at state 41, which stores the code and finishes the
                                    // activity, then continues through states 36, 37 and 38.
                                    Common.WaitFor("msgbox_result", processBA, this, null);
                                    state = 41;
                                    return;
                                }
                            case 36:
                                state = 37;
                                continue;
                            case 37:
                                state = 38;
                                continue;
                            case 38:
                                // State -1 is set first, so the loop ends after this block. A user
                                // who declined the rules also reaches here after Finish, and these
                                // requests are still posted.
                                state = -1;
                                (_j = new JavaObject()).InitializeContext(processBA);
                                // sc runs by name through the context so that the update text can
                                // scroll.
                                _j.RunMethod("sc", new Object[]{mostCurrent._lblupdatetext.getObject()});
                                (_ret = new Retrofit()).Initialize2(processBA, _baseurl);
                                (_map = new Map()).Initialize();
                                _map.Put("ac", "17");
                                _map.Put("appname", "fk");
                                _map.Put("pkgname", B4AApplication.getPackageName());
                                // The update check starts here without _reqcheck, so an up-to-date
                                // app shows no toast.
                                _ret.Post("checkapp", "/client_webservices.php", _map.getObject());
                                (_ret = new Retrofit()).Initialize2(processBA, _baseurl);
                                (_map = new Map()).Initialize();
                                _map.Put("ac", "19");
                                _map.Put("appname", "fk");
                                _ret.Post("gettakhfiftime", "/client_webservices.php",
                                        _map.getObject());
                                (_ret = new Retrofit()).Initialize2(processBA, _baseurl);
                                (_map = new Map()).Initialize();
                                _map.Put("ac", "21");
                                _map.Put("appname", "fk");
                                _ret.Post("gettakhfifrows", "/client_webservices.php",
                                        _map.getObject());
                                (_ime = new IME()).Initialize("");
                                // The full-name field is limited to 25 characters.
                                _ime.SetLengthFilter(mostCurrent._fullname.getObject(), 25);
                                continue;
                            case 39:
                                state = 24;
                                // When the index reaches the count, the walk ends and state 24
                                // colours the inputs.
                                if (viewIndex < viewCount) {
                                    state = 11;
                                    _v = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                            (View) viewGroup.Get(viewIndex));
                                }
                                continue;
                            case 40:
                                state = 39;
                                viewIndex++;
                                continue;
                            case 41:
                                state = 36;
                                _result = (Integer) result[0];
                                // Rules not accepted: the activity is finished after the notice is
                                // closed.
                                mostCurrent._activity.Finish();
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Posted by onResume so that activity_resume runs after the callback returns; the weak
     * reference keeps it from holding a finished activity.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            // mostCurrent is read once so the checks below use the same instance.
            main current = mostCurrent;
            // It does nothing if another instance took over, or this one paused, before the
            // message ran.
            if (current != null && current == activity.get()) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                if (current != mostCurrent) {
                    return;
                }
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    /**
     * Raises activity_keypress for a key. A null result counts as handled. An explicit false
     * finishes the activity for back and returns false for other keys, so the default handling
     * applies.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // The event goes to the current instance's activity wrapper, and its Boolean result is
            // the sub's return value.
            Boolean handled = (Boolean) processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            // Only an explicit false lets the key through; this is how the second back press in
            // _activity_keypress closes the activity.
            if (handled != null && !handled) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    main.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Connects a menu item to its event sub: a click raises <eventname>_click with the item title
     * as sender and always reports the click as handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a real width. It then fixes the layout params to the
     * measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // A poll left over from an earlier pass returns once the flag is set.
            if (afterFirstLayout) {
                return;
            }
            // No instance is current, for example because it paused before being laid out, so
            // polling stops.
            if (mostCurrent == null) {
                return;
            }
            // A width of 0 means the view is not measured yet: the poll is posted again, and a
            // later run that sees 1080 goes ahead.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The measured size is written back as fixed params before the subs build views
            // against it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            // The flag is set first so that a poll already queued returns without calling this
            // again.
            mostCurrent.afterFirstLayout();
        }
    }
}
