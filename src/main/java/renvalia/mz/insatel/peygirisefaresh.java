/*
 * Shows the signed-in user's list of orders, fetched from a web service, as animated cards in a
 * recycler list, and lets the user copy a card's text and open a support chat. onCreate builds the
 * process-wide BA once and installs a blank layout; WaitForLayout polls until that layout has a
 * width, then afterFirstLayout creates the per-instance BA, runs the globals sub, raises
 * activity_create and then activity_resume. The static mostCurrent is the instance that every
 * static underscore sub and posted runnable acts on; it is set on create and resume and cleared on
 * pause. Both _activity_create and _btnrefresh_click post the same request under the tag
 * getsefareshlist; the reply handlers fill _item_su1 and attach an adapter whose callbacks
 * (_lv_su1_getitemcount, _lv_su1_oncreateviewholder, _lv_su1_onbindviewholder) build and fill one
 * card per item.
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

public class peygirisefaresh extends Activity implements B4AActivity{
	/**
	 * Instance that the static event subs, WaitForLayout and ResumeMessage work on. onCreate and
	 * onResume set it, and onPause clears it unless dontPause is set. afterFirstLayout and
	 * ResumeMessage compare against it, so work queued for an older instance does nothing.
	 */
	public static peygirisefaresh mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout just before it calls
	 * afterFirstLayout, so any further queued WaitForLayout run returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout in the process finishes; it is passed to
	 * activity_create as its first-time flag and decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and kept across activity instances, while activityBA is
	 * rebuilt for each instance in afterFirstLayout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; while it is null, onCreateOptionsMenu adds nothing and
     * returns false.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA from the application context, so it
		// outlives this instance. Later creations skip that and instead finish any leftover
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "renvalia.mz.insatel", "renvalia.mz.insatel.peygirisefaresh");
			// Loads the table of subs declared on this class, which the raised event names such as
			// "globals" and "activity_create" are looked up in.
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (peygirisefaresh).");
				previous.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout clears the flag, because no
        // view wrappers exist before that.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the reference to the previous instance's BA; afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the WaitForLayout created next does its work for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the wait is scheduled here after 5 ms. On false,
        // this method posts nothing and hands wl to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the root layout has a size, and does nothing if another instance became current in
	 * the meantime. It must follow the first layout because the percent-of-screen sizes used by
	 * activity_create depend on real dimensions.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "renvalia.mz.insatel", "renvalia.mz.insatel.peygirisefaresh");
        
        // Published weakly, so the shared process BA can reach this instance's BA without keeping
        // the activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, the objects are handed to the shell through the SHELL and CREATE events,
        // and the activity wrapper is then re-initialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "renvalia.mz.insatel.peygirisefaresh", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are initialised before globals, and both before activity_create, because
        // activity_create loads the layout into the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (peygirisefaresh) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because running activity_create can change which instance is current; in
		// that case no resume event is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (peygirisefaresh) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and later, so
        // onCreateOptionsMenu runs again and picks up menu items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items before the options menu is built; duplicates are not filtered, so adding the
	 * same item twice shows it twice.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The home button is enabled only when an activity_actionbarhomeclick sub exists. A hook
	 * returning true replaces the default menu building. Otherwise each collected item is added
	 * with its icon, optional action-bar placement and a click listener, and true is returned so
	 * the menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
					// setShowAsAction is called through reflection so the code still loads below API 11.
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the BA culture so that eventName_click matches
			// the lower-case sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
    return true;
	}   
 /**
  * Only the action bar's home item is handled here; every other item goes to the framework,
  * because menu items get their own click listeners.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * The hook's result is ignored, and true is returned so the menu is always shown.
 */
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
    /**
     * The event is raised only when the matching sub exists, which avoids a lookup failure on
     * every focus change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus "_click" from the UI thread, passing the item's title as the sender,
	 * and consumes the click.
	 */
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
		return peygirisefaresh.class;
	}
	/**
	 * Cached answers to whether the key subs exist; null means not looked up yet, so each instance
	 * checks at most once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook returning true consumes the key first. With an activity_keypress sub, Back on API 18
	 * and later is consumed at once and handled on a later message loop pass, so the system does
	 * not act on it before the sub decides. Other keys run the sub immediately and go to super
	 * only when it returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
	}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * kc carries the key code to run() when the key is handled on a later pass; runDirectly is
	 * used for keys handled immediately.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * The key counts as consumed when the sub returns true or null. A false result for Back
		 * finishes the activity; a false result for any other key returns false. For example,
		 * false for a volume key lets super.onKeyDown handle it.
		 */
		public boolean runDirectly(int keyCode) {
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
	/**
	 * Same pattern as onKeyDown, with no delayed path: the key is consumed when activity_keyup
	 * returns true or null, and otherwise passed to super.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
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
		// Replaces the stored intent so that later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early before afterFirstLayout has run (_activity still null) or when a newer
     * instance is current. UserClosed is reported as isFinishing(), so the Back key's finish()
     * gives true and a switch to another screen gives false.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (peygirisefaresh) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (peygirisefaresh) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes pending ResumeMessage runs and static subs see no current
        // instance until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered weakly so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on destroy so a later onCreate does not try to finish an instance that is
		// already gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * mostCurrent is set before the resume work is posted, so the posted ResumeMessage can check
     * that this instance is still the current one.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and, when run, proceeds only if that instance is still
     * mostCurrent. A pause or another resume between posting and running therefore cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (peygirisefaresh) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result, including its data intent, goes to the process BA first; the hook receives only
	 * the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which creates fresh view wrappers for this instance before the
	 * layout fills them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		// One event is raised per permission. grantResults must be at least as long as
		// permissions.
		for (int i = 0;i < permissions.length;i++) {
			// Each result becomes a pair of permission name and granted flag, raised as its own
			// activity_permissionresult event.
			Object[] args = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, args);
		}
			
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * This wrapper, _btnrefresh and _progressbar1 are created empty in _globals and are presumably
 * bound by LoadLayout in _activity_create; imageview1's bottom edge is where the list starts.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
/**
 * The recycler list is created in code rather than in the layout, and is added below imageview1 by
 * _activity_create.
 */
public com.aghajari.rv.Amir_RecyclerView _lv_su1 = null;
/**
 * Parsed order maps, one per card, indexed by adapter position; filled by _getsefareshlist_onnext
 * and read by the adapter callbacks.
 */
public anywheresoftware.b4a.objects.collections.List _item_su1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public renvalia.mz.insatel.main _main = null;
public renvalia.mz.insatel.services_ac _services_ac = null;
public renvalia.mz.insatel.product_app _product_app = null;
public renvalia.mz.insatel.notifsac _notifsac = null;
public renvalia.mz.insatel.starter _starter = null;
public renvalia.mz.insatel.pncodehelper_ti _pncodehelper_ti = null;
public renvalia.mz.insatel.services_ac2 _services_ac2 = null;
public renvalia.mz.insatel.payment_ac _payment_ac = null;
public renvalia.mz.insatel.yoursefaresh _yoursefaresh = null;
public renvalia.mz.insatel.advertise_services_ac _advertise_services_ac = null;
public renvalia.mz.insatel.book _book = null;
public renvalia.mz.insatel.book2 _book2 = null;
public renvalia.mz.insatel.editprofile _editprofile = null;
public renvalia.mz.insatel.readme_ac _readme_ac = null;
public renvalia.mz.insatel.supportac _supportac = null;
public renvalia.mz.insatel.taxfifact _taxfifact = null;
public renvalia.mz.insatel.book_new _book_new = null;
public renvalia.mz.insatel.showtext_new _showtext_new = null;
/**
 * Loads the layout, adds the list under the image view, and starts the order request; the reply
 * arrives later in the getsefareshlist handlers. It then walks every view and passes each text
 * view's current size through _settextsize.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _i = null;
anywheresoftware.b4a.objects.collections.Map _uinfo = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _cw = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
mostCurrent._activity.LoadLayout("peygirisefaresh",mostCurrent.activityBA);
mostCurrent._lv_su1.Initializer(mostCurrent.activityBA,"LV_Su1").ListView().Build();
// The list starts at imageview1's bottom edge and takes the full width and the rest of the height.
// For example, on a screen 1000 px tall with the image ending at 150 px, the list is 850 px tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv_su1.getObject()),0,mostCurrent._imageview1.getTop()+mostCurrent._imageview1.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._imageview1.getTop()+mostCurrent._imageview1.getHeight()));
_r = new aghajari.retrofit.Retrofit();
// Each request builds its own client from the base URL held by the main module.
_r.Initialize2(processBA,mostCurrent._main._baseurl /*String*/ );
_i = new anywheresoftware.b4a.objects.collections.Map();
_i.Initialize();
_i.Put((Object)("ac"),(Object)("16"));
_i.Put((Object)("appname"),(Object)("fk"));
// Without stored user info, the request goes out with only ac and appname and no username or
// password.
if (mostCurrent._pncodehelper_ti._getuserinfo(mostCurrent.activityBA)!= null) { 
_uinfo = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._pncodehelper_ti._getuserinfo(mostCurrent.activityBA)));
_i.Put((Object)("username"),_uinfo.Get((Object)("username")));
_i.Put((Object)("password"),_uinfo.Get((Object)("password")));
 };
// The tag "getsefareshlist" sends the reply to _getsefareshlist_onnext or
// _getsefareshlist_onerror.
_r.Post("getsefareshlist","/client_webservices.php",_i.getObject());
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_cw = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
anywheresoftware.b4a.BA.IterableList _views = mostCurrent._activity.GetAllViewsRecursive();
int _count = _views.getSize();
// Each view is checked in turn; a failure on one view is recorded with setLastException, and the
// loop moves on to the next.
for (int _index = 0;_index < _count ;_index++){
_v.setObject((android.view.View)(_views.Get(_index)));
_cw = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _v.getObject());
try {
// A matching view gets its own current text size passed back through _settextsize.
if (_cw.getObjectOrNull() instanceof android.widget.TextView) { 
_label = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_cw.getObject()));
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_label.getObject())),_label.getTextSize());
 }else if(_cw.getObjectOrNull() instanceof android.widget.Button) { 
_btn = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_cw.getObject()));
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject())),_btn.getTextSize());
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
 }
;
return "";
}
/**
 * Finishes the activity; _lblback_click does the same.
 */
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Swaps the refresh button for the progress bar and sends the same request as _activity_create.
 * The reply handlers hide the progress bar again.
 */
public static String  _btnrefresh_click() throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _i = null;
anywheresoftware.b4a.objects.collections.Map _uinfo = null;
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_r = new aghajari.retrofit.Retrofit();
_r.Initialize2(processBA,mostCurrent._main._baseurl /*String*/ );
_i = new anywheresoftware.b4a.objects.collections.Map();
_i.Initialize();
_i.Put((Object)("ac"),(Object)("16"));
_i.Put((Object)("appname"),(Object)("fk"));
if (mostCurrent._pncodehelper_ti._getuserinfo(mostCurrent.activityBA)!= null) { 
_uinfo = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._pncodehelper_ti._getuserinfo(mostCurrent.activityBA)));
_i.Put((Object)("username"),_uinfo.Get((Object)("username")));
_i.Put((Object)("password"),_uinfo.Get((Object)("password")));
 };
_r.Post("getsefareshlist","/client_webservices.php",_i.getObject());
return "";
}
public static String  _copysend_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _sndr = null;
b4a.util.BClipboard _clip = null;
_sndr = new anywheresoftware.b4a.objects.LabelWrapper();
_sndr = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_clip = new b4a.util.BClipboard();
_clip.setText(mostCurrent.activityBA,BA.ObjectToString(_sndr.getTag()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کپی شد"),anywheresoftware.b4a.keywords.Common.False);
try {
anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","tg://resolve?domain="+"helpdesk_user");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			// If starting the app link throws, a message box is shown and the same chat is opened
			// through its https web link instead.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("تلگرام روی دستگاه شما نصب نیست!"),BA.ObjectToCharSequence("تماس با پشتیبانی"),processBA);
anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.VIEW","https://t.me/"+"helpdesk_user");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
return "";
}
/**
 * switchObjectToInt gives the position of _colorid among 1, 2, 3 and 0, which picks the case. For
 * example, _getcolor(3) matches the third value, takes case 2 and returns ARGB(255,135,135,140). A
 * value outside those four returns 0, which is fully transparent.
 */
public static int  _getcolor(int _colorid) throws Exception{
switch (BA.switchObjectToInt(_colorid,(int) (Double.parseDouble("1")),(int) (Double.parseDouble("2")),(int) (Double.parseDouble("3")),(int) (Double.parseDouble("0")))) {
case 0: {
if (true) return anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,225,150,70);
 break; }
case 1: {
if (true) return anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,92,156,90);
 break; }
case 2: {
if (true) return anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,135,135,140);
 break; }
case 3: {
if (true) return anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,216,52,79);
 break; }
default: {
if (true) return 0;
 break; }
}
;
return 0;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

public static String  _activity_resume() throws Exception{
return "";
}
/**
 * A failed request logs the error text and brings the refresh button back in place of the progress
 * bar.
 */
public static String  _getsefareshlist_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("26815745",_error,0);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Only bodies longer than 10 characters are parsed, so an empty JSON array "[]" (2 characters)
 * goes straight to the "not found" toast. A body that does not parse as an array of objects lands
 * in the catch block, which shows the same toast. On success, the list is refilled and a new
 * adapter is attached.
 */
public static String  _getsefareshlist_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
com.aghajari.rv.Amir_RVAdapter _rv = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.BA.IterableList _lst = null;
int _index;
int _count;
anywheresoftware.b4a.objects.collections.Map _i = null;
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("26881282",_response.getString(),0);
if (_response.getString().length()>10) { 
try {
// Re-initialised before filling, so a refresh starts again from an empty list.
mostCurrent._item_su1.Initialize();
_rv = new com.aghajari.rv.Amir_RVAdapter();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
_lst = _parser.NextArray();
_i = new anywheresoftware.b4a.objects.collections.Map();
_index = 0;
_count = _lst.getSize();
// Each array element must be a JSON object; a non-map element makes the cast throw, and the catch
// then drops the rest of the array.
while (_index < _count) {
_i = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_index)));
BA.ObjectToString(_i.Get((Object)("shenasesefaresh")));
BA.ObjectToString(_i.Get((Object)("userid")));
BA.ObjectToString(_i.Get((Object)("sefareshid")));
BA.ObjectToString(_i.Get((Object)("datetime")));
BA.ObjectToString(_i.Get((Object)("sname")));
BA.ObjectToString(_i.Get((Object)("price")));
BA.ObjectToString(_i.Get((Object)("id")));
BA.ObjectToString(_i.Get((Object)("refid")));
BA.ObjectToString(_i.Get((Object)("username")));
BA.ObjectToString(_i.Get((Object)("textboxfield")));
BA.ObjectToString(_i.Get((Object)("status")));
mostCurrent._item_su1.Add((Object)(_i.getObject()));
_index++;
 }
;
mostCurrent._lv_su1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The event prefix LV_Su1 ties the adapter's callbacks to the _lv_su1_ subs in this class.
_rv.Initialize(processBA,"LV_Su1",_rv.LOOP_NEVER);
mostCurrent._lv_su1.setAdapter(_rv.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارشی یافت نشد"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("26881316",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارشی یافت نشد"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Creates fresh, uninitialised wrappers each time an activity instance is set up.
 */
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lv_su1 = new com.aghajari.rv.Amir_RecyclerView();
mostCurrent._item_su1 = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._btnrefresh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
return "";
}
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * One card per parsed order; this is 0 until the first successful reply.
 */
public static int  _lv_su1_getitemcount() throws Exception{
if (true) return mostCurrent._item_su1.getSize();
return 0;
}
/**
 * Returning the position makes every position its own view type. As a result,
 * _lv_su1_oncreateviewholder receives the position as its viewtype and can size each card for its
 * own item.
 */
public static int  _lv_su1_getitemviewtype(int _position) throws Exception{
if (true) return _position;
return 0;
}
/**
 * Fills the card built for this position by child index, in the order _lv_su1_oncreateviewholder
 * added the children: 0 title, 1 payment id, 2 price, 3 link, 4 date, 5 status, 6 support note, 7
 * copy button. Every line shown, except the support note, is also appended to _itemtitle with CRLF
 * separators, and that text becomes the copy button's tag.
 */
public static String  _lv_su1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
anywheresoftware.b4a.objects.collections.Map _i = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle4 = null;
anywheresoftware.b4a.objects.LabelWrapper _yaddasht_modir = null;
anywheresoftware.b4a.objects.LabelWrapper _admindesc = null;
anywheresoftware.b4a.objects.LabelWrapper _copysend = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rss = null;
String[] _datetimeparts = null;
String[] _dateparts = null;
String _persiandate = "";
String _itemtitle = "";
int _descheight = 0;
com.b4a.manamsoftware.PersianDate.ManamPersianDate _pdc = null;
anywheresoftware.b4a.objects.AnimationWrapper _ani = null;
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
_pp = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_viewholder.GetView(0).getObject()));
// The card panel's tag holds the raw order map for this position.
_pp.setTag(mostCurrent._item_su1.Get(_position));
_i = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._item_su1.Get(_position)));
_lbltitle = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pp.GetView(0).getObject()));
_lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ti._convertenglishtofarsi(mostCurrent.activityBA,BA.ObjectToString(_i.Get((Object)("sname"))))));
_itemtitle = BA.ObjectToString(_lbltitle.getText());
_lbltitle2 = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pp.GetView(1).getObject()));
_lbltitle2.setText(BA.ObjectToCharSequence("شناسه پرداخت: "+mostCurrent._pncodehelper_ti._convertenglishtofarsi(mostCurrent.activityBA,BA.ObjectToString(_i.Get((Object)("refid"))))));
_itemtitle = _itemtitle+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_lbltitle2.getText());
_lbltitle3 = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pp.GetView(2).getObject()));
_lbltitle3.setText(BA.ObjectToCharSequence("قیمت: "+mostCurrent._pncodehelper_ti._convertenglishtofarsi(mostCurrent.activityBA,BA.ObjectToString(_i.Get((Object)("price"))))+" تومان"));
_itemtitle = _itemtitle+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_lbltitle3.getText());
_lbltitle4 = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pp.GetView(3).getObject()));
_lbltitle4.setText(BA.ObjectToCharSequence("لینک یا ایدی: "+mostCurrent._pncodehelper_ti._convertenglishtofarsi(mostCurrent.activityBA,BA.ObjectToString(_i.Get((Object)("textboxfield"))))));
_itemtitle = _itemtitle+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_lbltitle4.getText());
_yaddasht_modir = new anywheresoftware.b4a.objects.LabelWrapper();
_yaddasht_modir = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pp.GetView(4).getObject()));
_pdc = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
// "yyyy-mm-dd hh:mm:ss": the date part is converted to the Persian calendar, the time part is kept
_datetimeparts = anywheresoftware.b4a.keywords.Regex.Split(" ",BA.ObjectToString(_i.Get((Object)("datetime"))));
// The datetime value must contain a space and a date with two dashes; otherwise the array indexing
// below throws.
_dateparts = anywheresoftware.b4a.keywords.Regex.Split("-",_datetimeparts[0]);
anywheresoftware.b4a.keywords.Common.LogImpl("27208990",_dateparts[0],0);
anywheresoftware.b4a.keywords.Common.LogImpl("27208991",_dateparts[1],0);
anywheresoftware.b4a.keywords.Common.LogImpl("27208992",_dateparts[2],0);
// Each date part goes through Double.parseDouble and then a cast to int, so a zero-padded part
// such as "05" becomes 5.
_persiandate = _pdc.GregorianToPersian((int)(Double.parseDouble(_dateparts[0])),(int)(Double.parseDouble(_dateparts[1])),(int)(Double.parseDouble(_dateparts[2])));
_yaddasht_modir.setText(BA.ObjectToCharSequence("تاریخ سفارش: "+mostCurrent._pncodehelper_ti._convertenglishtofarsi(mostCurrent.activityBA,_persiandate+" "+_datetimeparts[1])));
_itemtitle = _itemtitle+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_yaddasht_modir.getText());
_admindesc = new anywheresoftware.b4a.objects.LabelWrapper();
_admindesc = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pp.GetView(5).getObject()));
_admindesc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,35,148,0));
_rss = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
// Only the string values "1" to "4" match. Each case puts its message between two {r} markers, and
// Color2 colours the span between them in that status's colour.
if (_i.Get((Object)("status")).equals((Object)("1"))) { 
_admindesc.setText(BA.ObjectToCharSequence("وضعیت: {r}سفارش شما در حال برسی میباشد . اگر طی 24 ساعت آینده به ( در حال انجام ) تغییر پیدا  نکرد با پشتیبانی تماس بگیرید.{r}"));
_rss.Initialize(BA.ObjectToCharSequence(_admindesc.getText()));
_rss.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,179,93,0),"{r}");
_admindesc.setText(BA.ObjectToCharSequence(_rss.getObject()));
 }else if(_i.Get((Object)("status")).equals((Object)("2"))) { 
_admindesc.setText(BA.ObjectToCharSequence("وضعیت: {r}سفارش شما (( در حال انجام )) است و طی  24 تا 48 ساعت آینده تکمیل خواهد شد.{r}"));
_rss.Initialize(BA.ObjectToCharSequence(_admindesc.getText()));
_rss.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,35,148,0),"{r}");
_admindesc.setText(BA.ObjectToCharSequence(_rss.getObject()));
 }else if(_i.Get((Object)("status")).equals((Object)("3"))) { 
_admindesc.setText(BA.ObjectToCharSequence("وضعیت: {r}سفارش شما تکمیل شد {r}"));
_rss.Initialize(BA.ObjectToCharSequence(_admindesc.getText()));
_rss.Color2(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,72,179),"{r}");
_admindesc.setText(BA.ObjectToCharSequence(_rss.getObject()));
 }else if(_i.Get((Object)("status")).equals((Object)("4"))) { 
_admindesc.setText(BA.ObjectToCharSequence("وضعیت: {r}توسط مدیر لغو شد{r}"));
_rss.Initialize(BA.ObjectToCharSequence(_admindesc.getText()));
_rss.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{r}");
_admindesc.setText(BA.ObjectToCharSequence(_rss.getObject()));
 };
// The styled status text is added to the copied text as plain characters.
_itemtitle = _itemtitle+anywheresoftware.b4a.keywords.Common.CRLF+BA.ObjectToString(_admindesc.getText());
// An empty note leaves the extra height at 0. Otherwise the card grows by 20%x, and child 6 shows
// the note with its text between {r} markers coloured red.
if (BA.ObjectToString(_i.Get((Object)("admindesc"))).equals("")) { 
_descheight = 0;
 }else {
_descheight = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA);
_admindesc = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pp.GetView(6).getObject()));
_admindesc.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_admindesc.setText(BA.ObjectToCharSequence("* یادداشت پشتیبانی برای شما: {r}"+BA.ObjectToString(_i.Get((Object)("admindesc")))+"{r}"));
_rs.Initialize(BA.ObjectToCharSequence(_admindesc.getText()));
_rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{r}");
_admindesc.setText(BA.ObjectToCharSequence(_rs.getObject()));
 };
_copysend = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_pp.GetView(7).getObject()));
_copysend.setText(BA.ObjectToCharSequence("کپی و ارسال به پشتیبانی"));
_copysend.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_copysend.setTag((Object)(_itemtitle));
// The height is the card's 83%x, plus the note height, plus a 1.5%x gap. On a 400 px wide screen,
// that is 332 + 0 + 6 = 338 px without a note, and 418 px with one.
_viewholder.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA)+_descheight+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA));
_ani = new anywheresoftware.b4a.objects.AnimationWrapper();
// Each bind slides the card in from one full screen width to the left, over 400 ms.
_ani.InitializeTranslate(mostCurrent.activityBA,"ani",(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(float) (0),(float) (0),(float) (0));
_ani.setDuration((long) (400));
_ani.Start((android.view.View)(_viewholder.getObject()));
return "";
}
/**
 * Builds the empty card views. Because viewtype equals the position, the item at that position
 * decides whether 20%x is added to the card's 83%x height for a support note. The card sits at
 * 2.5%x from the left, 0.5%x from the top, and is 95%x wide.
 */
public static String  _lv_su1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle4 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle5 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle6 = null;
anywheresoftware.b4a.objects.LabelWrapper _yaddasht_modir = null;
anywheresoftware.b4a.objects.LabelWrapper _copysend = null;
anywheresoftware.b4a.objects.collections.Map _i = null;
int _h = 0;
_i = new anywheresoftware.b4a.objects.collections.Map();
// The item is read by viewtype, which is valid only because _lv_su1_getitemviewtype returns the
// position.
_i = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._item_su1.Get(_viewtype)));
_h = 0;
if (BA.ObjectToString(_i.Get((Object)("admindesc"))).equals("")) { 
_h = 0;
 }else {
_h = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA);
 };
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
_pp.Initialize(mostCurrent.activityBA,"pp");
_viewholder.AddView((android.view.View)(_pp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (83),mostCurrent.activityBA)+_h);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,0);
_pp.setBackground(_cd.getObject());
_pp.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(1)));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"lbltitle");
// The labels are stacked by reading each earlier label's top and height. Five 9%x rows start at
// 3%x, so the status label starts at 48%x and the 20%x-tall note label at 68%x.
_pp.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),_pp.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
_lbltitle.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltitle.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbltitle.setEllipsize("END");
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltitle.getObject())),(float) (12));
_lbltitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle2.Initialize(mostCurrent.activityBA,"lbltitle2");
_pp.AddView((android.view.View)(_lbltitle2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_lbltitle.getTop()+_lbltitle.getHeight(),_pp.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
_lbltitle2.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_lbltitle2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltitle2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltitle2.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbltitle2.setEllipsize("END");
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltitle2.getObject())),(float) (12));
_lbltitle3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle3.Initialize(mostCurrent.activityBA,"lbltitle3");
_pp.AddView((android.view.View)(_lbltitle3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_lbltitle2.getTop()+_lbltitle2.getHeight(),_pp.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
_lbltitle3.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_lbltitle3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltitle3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltitle3.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbltitle3.setEllipsize("END");
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltitle3.getObject())),(float) (12));
_lbltitle4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle4.Initialize(mostCurrent.activityBA,"lbltitle4");
_pp.AddView((android.view.View)(_lbltitle4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_lbltitle3.getTop()+_lbltitle3.getHeight(),_pp.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
_lbltitle4.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_lbltitle4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltitle4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltitle4.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbltitle4.setEllipsize("END");
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltitle4.getObject())),(float) (12));
_lbltitle5 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle5.Initialize(mostCurrent.activityBA,"lbltitle5");
_pp.AddView((android.view.View)(_lbltitle5.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_lbltitle4.getTop()+_lbltitle4.getHeight(),_pp.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
_lbltitle5.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_lbltitle5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltitle5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbltitle5.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_lbltitle5.setEllipsize("END");
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltitle5.getObject())),(float) (12));
_lbltitle6 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle6.Initialize(mostCurrent.activityBA,"lbltitle6");
_pp.AddView((android.view.View)(_lbltitle6.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_lbltitle5.getTop()+_lbltitle5.getHeight(),_pp.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_lbltitle6.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_lbltitle6.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lbltitle6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbltitle6.getObject())),(float) (12));
_yaddasht_modir = new anywheresoftware.b4a.objects.LabelWrapper();
_yaddasht_modir.Initialize(mostCurrent.activityBA,"yaddasht_modir");
_pp.AddView((android.view.View)(_yaddasht_modir.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_lbltitle6.getTop()+_lbltitle6.getHeight(),_pp.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_yaddasht_modir.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_yaddasht_modir.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_yaddasht_modir.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_yaddasht_modir.getObject())),(float) (12));
_copysend = new anywheresoftware.b4a.objects.LabelWrapper();
_copysend.Initialize(mostCurrent.activityBA,"copysend");
// The copy button sits 15%x above the card's bottom edge: with no note, 0.5 + 83 − 15 = 68.5%x. It
// starts 1%x left of the card and, being 1%x wider than the card, ends at the card's right edge.
_pp.AddView((android.view.View)(_copysend.getObject()),-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_pp.getTop()+_pp.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),_pp.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_copysend.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_copysend.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_copysend.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sendsup_btn.png").getObject());
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_copysend.getObject())),(float) (13));
return "";
}
public static String  _pp_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

/**
 * Calls the main module's initializeProcessGlobals through reflection, using the application's
 * package name. Any failure is rethrown unchecked and stops the activity's setup.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Reposts itself every 5 ms while the root layout still has zero width. It gives up if no instance
 * is current and does nothing once afterFirstLayout has already been started.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Copies the measured height and width into the layout params, so the root layout keeps
		// those pixel sizes from then on.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
}
