/*
 * An Android activity whose lifecycle, menu and key callbacks are passed on as events to the
 * static subs further down, through the shared processBA. onCreate builds processBA once per
 * process. WaitForLayout then polls until the root layout has a size, and afterFirstLayout creates
 * activityBA, runs the globals and raises activity_create and activity_resume. activity_create
 * places a recycler list below imageview1 and posts two Retrofit requests: one for the discount
 * end time and, through _load, one for the service list. _gettakhfiftime_onnext starts a
 * one-second countdown. The getservices handlers fill the shared _item_su1, and the list's
 * callbacks read rows from it and leave row views to services_ac.
 */
package renvalia.mz.insatel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class taxfifact extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static sub below reaches views only through it.
	 */
	public static taxfifact mostCurrent;
	/**
	 * Makes sure the post-layout setup runs once per onCreate, which resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it is passed to that
	 * sub as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance of the
	 * activity.
	 */
	public static BA processBA;
	/**
	 * A per-instance BA bound to this activity's layout. It stays null until afterFirstLayout
	 * runs, and onResume relies on that to tell creation apart from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag
     * alone.
     */
    public static boolean dontPause;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA and sets the device scale; every
		// later creation reuses both.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "renvalia.mz.insatel", "renvalia.mz.insatel.taxfifact");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			// An earlier instance is finished only if it still exists and is not this same object.
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (taxfifact).");
				previous.finish();
			}
		}
        // Events count as paused until afterFirstLayout clears the flag after activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the old instance's activity BA; afterFirstLayout installs a new weak reference to
        // this instance's BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout check is posted after 5 ms only when startFromActivity returns true; wl
        // is also passed into that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have been created while this one waited for layout; only the
        // current instance goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "renvalia.mz.insatel", "renvalia.mz.insatel.taxfifact");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "renvalia.mz.insatel.taxfifact", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The globals run before activity_create, so the view wrappers made in _globals already
        // exist when the layout is loaded.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (taxfifact) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the activity paused during activity_create, mostCurrent is no longer this instance,
		// and the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (taxfifact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the menu is rebuilt with any items
        // added during activity_create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Gathers items before the menu exists; onCreateOptionsMenu turns them into real entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists. Any
            // reflection failure is printed, and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		// With no items, returning false means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar ask to appear in the action bar when there is room
                    // for them.
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the item's event name in lower case plus _click, with the item title
			// as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
    return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises its own sub and skips the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return taxfifact.class;
	}
	/**
	 * These are looked up on the first key event and cached for the life of the instance; null
	 * means not looked up yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// When a keypress sub exists and the device runs Android 4.3 or later, Back is
			// consumed at once and handled in a posted Runnable. Every other key is handled
			// inline.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// If the sub does not consume the key, the default handling runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
	}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result or True consumes the key. False on Back finishes the activity, and
			// False on any other key falls through to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// Cached in the same way as the keypress lookup; a null or True result from the sub
		// consumes the key.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
	            return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the intent that
		// launched the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout there is no wrapper, so a pause during creation raises nothing.
        if (_activity == null)
            return;
		// A stale instance that pauses after a newer one has taken over raises no events.
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (taxfifact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (taxfifact) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so that a destroyed instance is never finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume is posted instead of run inline, so it happens after this lifecycle call
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Holds the activity weakly, so a queued message does not keep a finished activity in
    	 * memory.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if the activity paused again or was replaced before the message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (taxfifact) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results go to processBA first; the hook then receives only the two codes, without the
		// data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub (_globals below), which creates fresh view wrappers for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult event per permission, carrying its name and whether
		// it was granted; grantResults is read at the same index as permissions.
		for (int i = 0;i < permissions.length;i++) {
			Object[] args = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, args);
		}
			
	}

/**
 * Milliseconds left on the discount countdown. It is set from the server's end time and lowered by
 * 1000 on each timer tick.
 */
public static long _timeleft = 0L;
/**
 * The parsed JSON array of services, one Map per row; the list callbacks read rows from it by
 * position.
 */
public static anywheresoftware.b4a.objects.collections.List _item_su1 = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public com.aghajari.rv.Amir_RecyclerView _lv_su1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _timelb = null;
public anywheresoftware.b4a.objects.Timer _tttimer = null;
public renvalia.mz.insatel.main _main = null;
public renvalia.mz.insatel.services_ac _services_ac = null;
public renvalia.mz.insatel.product_app _product_app = null;
public renvalia.mz.insatel.notifsac _notifsac = null;
public renvalia.mz.insatel.starter _starter = null;
public renvalia.mz.insatel.pncodehelper_ti _pncodehelper_ti = null;
public renvalia.mz.insatel.services_ac2 _services_ac2 = null;
public renvalia.mz.insatel.peygirisefaresh _peygirisefaresh = null;
public renvalia.mz.insatel.payment_ac _payment_ac = null;
public renvalia.mz.insatel.yoursefaresh _yoursefaresh = null;
public renvalia.mz.insatel.advertise_services_ac _advertise_services_ac = null;
public renvalia.mz.insatel.book _book = null;
public renvalia.mz.insatel.book2 _book2 = null;
public renvalia.mz.insatel.editprofile _editprofile = null;
public renvalia.mz.insatel.readme_ac _readme_ac = null;
public renvalia.mz.insatel.supportac _supportac = null;
public renvalia.mz.insatel.book_new _book_new = null;
public renvalia.mz.insatel.showtext_new _showtext_new = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _i = null;
// Loads tafifilay, which must contain the views that the wrappers from _globals refer to.
mostCurrent._activity.LoadLayout("tafifilay",mostCurrent.activityBA);
// The recycler list is built in code in list mode, with LV_Su1 as the event prefix that the
// _lv_su1_ subs answer.
mostCurrent._lv_su1.Initializer(mostCurrent.activityBA,"LV_Su1").ListView().Build();
// The list is placed from the bottom of imageview1 down to the bottom of the screen, at full
// width. For example, on a 1000 px tall activity where imageview1 has top 0 and height 200, the
// list is 800 px high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv_su1.getObject()),0,mostCurrent._imageview1.getTop()+mostCurrent._imageview1.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._imageview1.getTop()+mostCurrent._imageview1.getHeight()));
_r = new aghajari.retrofit.Retrofit();
// The base URL comes from main. The first argument of Post names the reply handler, so this reply
// arrives in _gettakhfiftime_onnext.
_r.Initialize2(processBA,mostCurrent._main._baseurl /*String*/ );
_i = new anywheresoftware.b4a.objects.collections.Map();
_i.Initialize();
_i.Put((Object)("ac"),(Object)("19"));
_i.Put((Object)("appname"),(Object)("fk"));
_r.Post("gettakhfiftime","/client_webservices.php",_i.getObject());
// The service list request is separate from the time request; _load sends it and switches the
// screen to loading.
_load();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btnrefresh_click() throws Exception{
_load();
return "";
}
public static String  _getservices_onerror(String _error,int _errorcode) throws Exception{
// Also serves as the fallback after an empty or unreadable list: it hides the spinner and shows
// the refresh button so the user can retry.
anywheresoftware.b4a.keywords.Common.LogImpl("27340033",_error,0);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _getservices_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
com.aghajari.rv.Amir_RVAdapter _rv = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
// The spinner is hidden before parsing, whatever the outcome.
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
// The reply must be a JSON array; any other shape throws and lands in the catch.
_item_su1 = _parser.NextArray();
// Only a non-empty array sets up the adapter and returns. An empty array or a parse failure falls
// through to the toast and the error handler.
if (_item_su1.getSize()>0) { 
mostCurrent._lv_su1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_rv = new com.aghajari.rv.Amir_RVAdapter();
// The adapter uses the same LV_Su1 prefix as the list, so the _lv_su1_ subs below supply its count
// and rows.
_rv.Initialize(processBA,"LV_Su1",_rv.LOOP_NEVER);
mostCurrent._lv_su1.setAdapter(_rv.getObject());
return "";
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("27340045",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// A long toast is shown, and the error handler then brings back the refresh button.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u062f\u0645\u062a\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_getservices_onerror("",0);
return "";
}
public static String  _gettakhfiftime_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _i = null;
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
// [{"timet": "<epoch millis when the discount ends>"}]: counted down from the time left, as main does
_i = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_parser.NextArray().Get(0)));
// The value is parsed as a double and cut to a long, so text such as "5000.0" becomes 5000.
_timeleft = (long) (Double.parseDouble(BA.ObjectToString(_i.Get((Object)("timet")))));
// A future end time is turned into the milliseconds left, and a one-second timer starts. For
// example, an end time 10000 ms after now gives 10000. An end time in the past gives 0 and no
// timer.
if (_timeleft>anywheresoftware.b4a.keywords.DateTime.getNow()) { 
_timeleft = (_timeleft-anywheresoftware.b4a.keywords.DateTime.getNow());
mostCurrent._tttimer.Initialize(processBA,"ttTimer",(long) (1000));
mostCurrent._tttimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_timeleft = 0L;
 };
// Every text written to this label keeps two trailing spaces.
mostCurrent._timelb.setText(BA.ObjectToCharSequence(pncodehelper_ti._convertmillisecondstostring(mostCurrent.activityBA,_timeleft)+"  "));
 } 
       catch (Exception e) {
			// An empty array, a missing timet (parsed as the text "null") or bad JSON shows zeros
			// and leaves the timer off.
			processBA.setLastException(e);
mostCurrent._timelb.setText(BA.ObjectToCharSequence("00:00:00  "));
 };
return "";
}
public static String  _globals() throws Exception{
// Runs before activity_create for each new instance, so every instance gets its own wrappers.
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lv_su1 = new com.aghajari.rv.Amir_RecyclerView();
mostCurrent._btnrefresh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._timelb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._tttimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _load() throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _i = null;
// Hides refresh and shows the spinner before the request; the getservices handlers reverse this.
// The refresh button calls this sub again to retry.
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_r = new aghajari.retrofit.Retrofit();
_r.Initialize2(processBA,mostCurrent._main._baseurl /*String*/ );
_i = new anywheresoftware.b4a.objects.collections.Map();
_i.Initialize();
_i.Put((Object)("ac"),(Object)("20"));
_i.Put((Object)("appname"),(Object)("fk"));
_r.Post("getservices","/client_webservices.php",_i.getObject());
return "";
}
public static int  _lv_su1_getitemcount() throws Exception{
// The count is the size of the last parsed array; before any reply, the empty list from
// _process_globals gives 0.
if (true) return _item_su1.getSize();
return 0;
}
public static String  _lv_su1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _position) throws Exception{
// Each row gets the Map at its position; services_ac builds and fills the row views.
services_ac._servicerow_bind(mostCurrent.activityBA,_viewholder,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_item_su1.Get(_position))));
return "";
}
public static String  _lv_su1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _viewtype) throws Exception{
services_ac._servicerow_create(mostCurrent.activityBA,_viewholder);
return "";
}
public static String  _pp_click() throws Exception{
// The clicked view, taken from Sender, is passed on to services_ac._openservice as it is.
services_ac._openservice(processBA,anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
return "";
}
public static String  _process_globals() throws Exception{
// A process global: the list may ask for its count while the activity is paused.
_item_su1 = new anywheresoftware.b4a.objects.collections.List();
_timeleft = 0L;
return "";
}
public static String  _tttimer_tick() throws Exception{
// A second is taken off before the check. Starting from 3500 ms, the label shows 2500 and then
// 1500; the next tick leaves 500, which is not above 1000, so the timer stops and zeros are shown.
if ((_timeleft -= 1000L)>1000L) { 
mostCurrent._timelb.setText(BA.ObjectToCharSequence(pncodehelper_ti._convertmillisecondstostring(mostCurrent.activityBA,_timeleft)+"  "));
 }else {
mostCurrent._tttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timelb.setText(BA.ObjectToCharSequence("00:00:00  "));
 };
return "";
}

public static void initializeProcessGlobals() {
		try {
		        // Finds main by the runtime package name through reflection; any failure is
		        // rethrown as an unchecked exception.
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Polls every 5 ms until the root layout has a nonzero width, then fixes its size at the measured
 * values and runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		// Returns if the setup already ran, or if no instance is current; in that second case the
		// polling stops for good.
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Pinning the layout params keeps the root layout at its first measured size.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
}

