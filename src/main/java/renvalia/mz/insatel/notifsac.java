/*
 * Lists notices fetched from the web service. Once the first layout pass is done, activity_create
 * loads the "notifsac" layout, adds a recycler list under _imageview1 and calls _load, which posts
 * a request named getnotifs. A reply arrives in _getnotifs_onnext, which parses a JSON array into
 * the process-wide _item_su1, saves the notice ids through pncodehelper_ti and attaches an
 * adapter; a failure or an empty reply ends in _getnotifs_onerror, which shows the refresh button.
 * The list then asks for the count, a view type per position, a card per type and a height per
 * bind, all read from _item_su1. The lifecycle wrapper around this works like the other
 * activities.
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

public class notifsac extends Activity implements B4AActivity{
	/**
	 * The static subs and the list callbacks reach the live instance's views through it; onPause
	 * clears it unless dontPause is set.
	 */
	public static notifsac mostCurrent;
	/**
	 * Reset by onCreate and set by WaitForLayout right before creation, so creation runs once per
	 * instance.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process on the application context; the request and adapter are also
	 * initialised with it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance builds processBA, loads the subs from this class and sets the display
		// density for BALayout.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "renvalia.mz.insatel", "renvalia.mz.insatel.notifsac");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// An older instance that paused without finishing is finished, so only one notice list
			// stays open.
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (notifsac).");
				previous.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted after 5 ms only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A replaced instance does not create views or send a request.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "renvalia.mz.insatel", "renvalia.mz.insatel.notifsac");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "renvalia.mz.insatel.notifsac", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals, which include the empty _item_su1, are set up before _globals and
        // activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (notifsac) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have left this instance, so resume runs only while it is still
		// current.
		if (this != mostCurrent)
			return;
        // First resume raised here, because onResume skipped its message while activityBA was
        // null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (notifsac) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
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
        // A hook returning true replaces the built menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		if (menuItems == null)
			return false;
		// Items are added in order, each raising its lowercased event name plus _click.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
    return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
		return notifsac.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and later is consumed and handled later from the posted runnable;
			// other keys are handled now.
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// Null or true consumes the key; false finishes the activity on Back and returns false
			// for any other key.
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance whose creation never finished reports nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (notifsac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (notifsac) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent stops queued resume messages for this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A page that is not finishing is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Made current before the resume is queued.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Drops the resume if this instance paused again or was replaced before the message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (notifsac) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		// One activity_permissionresult per permission, with whether the result at the same index
		// is PERMISSION_GRANTED.
		for (int i = 0;i < permissions.length;i++) {
			Object[] args = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, args);
		}
			
	}

/**
 * Holds the parsed notices, one map per entry; the count and every card are read from it by
 * position.
 */
public static anywheresoftware.b4a.objects.collections.List _item_su1 = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public com.aghajari.rv.Amir_RecyclerView _lv_su1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnrefresh = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public renvalia.mz.insatel.main _main = null;
public renvalia.mz.insatel.services_ac _services_ac = null;
public renvalia.mz.insatel.product_app _product_app = null;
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
public renvalia.mz.insatel.taxfifact _taxfifact = null;
public renvalia.mz.insatel.book_new _book_new = null;
public renvalia.mz.insatel.showtext_new _showtext_new = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must be loaded first because the list is placed directly under _imageview1.
mostCurrent._activity.LoadLayout("notifsac",mostCurrent.activityBA);
// The event prefix LV_Su1 routes the list's callbacks to the _lv_su1_ subs below.
mostCurrent._lv_su1.Initializer(mostCurrent.activityBA,"LV_Su1").ListView().Build();
// The list fills the full width and the rest of the height: on a 1000 px tall screen with
// _imageview1 ending at 150 px, it starts at 150 and is 850 px tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv_su1.getObject()),0,mostCurrent._imageview1.getTop()+mostCurrent._imageview1.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._imageview1.getTop()+mostCurrent._imageview1.getHeight()));
// The first request goes out as soon as the views exist.
_load();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Adds a right-aligned label across the card at the given top and height.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _addlabel(anywheresoftware.b4a.objects.PanelWrapper _pp,String _eventname,String _text,int _top,int _height,int _color) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,_eventname);
// Left at 4%x and 87%x wide, so on a 400 px wide screen the label runs from 16 to 364 px inside a
// 380 px card, leaving 16 px each side.
_pp.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),_height);
_lbl.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setTextColor(_color);
// Text size is set through pncodehelper_ti._settextsize on a plain view wrapper of the label.
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())),(float) (12));
_lbl.setText(BA.ObjectToCharSequence(_text));
return _lbl;
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btnrefresh_click() throws Exception{
_load();
return "";
}
public static String  _getnotifs_onerror(String _error,int _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("25046273",_error,0);
// The progress bar hides and the refresh button shows, so the user can retry through
// _btnrefresh_click.
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _getnotifs_onnext(aghajari.retrofit.Amir_ResponseBody _response) throws Exception{
com.aghajari.rv.Amir_RVAdapter _rv = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _ids = null;
anywheresoftware.b4a.objects.collections.Map _i = null;
// Hidden first, whatever the outcome of parsing.
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
try {
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response.getString());
// The body must be a JSON array; an object or malformed text throws and ends in the catch block.
_item_su1 = _parser.NextArray();
// Only a non-empty array fills the list; an empty one such as [] skips to the toast after the try
// block.
if (_item_su1.getSize()>0) { 
// Every shown notice counts as read, so main's badge clears on its next resume.
_ids = new anywheresoftware.b4a.objects.collections.List();
_ids.Initialize();
for (int _index = 0;_index < _item_su1.getSize();_index++){
// Each entry is read as a map, and its "id" value is collected in list order.
_i = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_item_su1.Get(_index)));
_ids.Add(_i.Get((Object)("id")));
 }
;
// The collected ids are saved through pncodehelper_ti before the list is drawn.
mostCurrent._pncodehelper_ti._savenotifsids(mostCurrent.activityBA,_ids);
mostCurrent._lv_su1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_rv = new com.aghajari.rv.Amir_RVAdapter();
// The adapter's callbacks share the LV_Su1 prefix; attaching it makes the list call the count,
// view-type, create and bind subs.
_rv.Initialize(processBA,"LV_Su1",_rv.LOOP_NEVER);
mostCurrent._lv_su1.setAdapter(_rv.getObject());
// Success returns here, so the toast and error path below run only for an empty array or an
// exception.
return "";
 };
 } 
       catch (Exception e) {
			// The exception is stored and logged instead of being passed on.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("25046285",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// A toast is shown, then the error handler is reused with an empty message to hide the progress
// bar and show the refresh button.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u06cc\u0647\u200c\u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_getnotifs_onerror("",0);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lv_su1 = new com.aghajari.rv.Amir_RecyclerView();
mostCurrent._btnrefresh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
return "";
}
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _lnk_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lnk = null;
// The sender is the tapped link label; its tag holds the openlink value stored in
// oncreateviewholder.
_lnk = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
try {
anywheresoftware.b4a.objects.IntentWrapper _i = new anywheresoftware.b4a.objects.IntentWrapper();
// A VIEW intent with that value as its data; if it cannot be built or started, the failure is only
// logged.
_i.Initialize("android.intent.action.VIEW",BA.ObjectToString(_lnk.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("25177353",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _load() throws Exception{
aghajari.retrofit.Retrofit _r = null;
anywheresoftware.b4a.objects.collections.Map _i = null;
// Refresh hides and progress shows until _getnotifs_onnext or _getnotifs_onerror runs.
mostCurrent._btnrefresh.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_r = new aghajari.retrofit.Retrofit();
// The base URL comes from main's _baseurl.
_r.Initialize2(processBA,mostCurrent._main._baseurl /*String*/ );
_i = new anywheresoftware.b4a.objects.collections.Map();
_i.Initialize();
// The request sends the fields ac, appname and the app's package name as a form map.
_i.Put((Object)("ac"),(Object)("18"));
_i.Put((Object)("appname"),(Object)("fk"));
_i.Put((Object)("pkgname"),(Object)(anywheresoftware.b4a.keywords.B4AApplication.getPackageName()));
// The name getnotifs routes the reply to _getnotifs_onnext and _getnotifs_onerror.
_r.Post("getnotifs","/client_webservices.php",_i.getObject());
return "";
}
public static int  _lv_su1_getitemcount() throws Exception{
// Read live from _item_su1, so the list shows 0 rows until a reply has filled it.
if (true) return _item_su1.getSize();
return 0;
}
/**
 * Each position gets its own view type, so oncreateviewholder can size the card for its own text.
 */
public static int  _lv_su1_getitemviewtype(int _position) throws Exception{
// For position 3 the type is 3, and oncreateviewholder reads _item_su1.Get(3) for its card.
if (true) return _position;
return 0;
}
public static String  _lv_su1_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _position) throws Exception{
// The row is as tall as its card, its first child, plus a 1.5%x gap: a 188 px card on a 400 px
// screen gives a 194 px row.
_viewholder.setHeight(_viewholder.GetView(0).getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA));
return "";
}
/**
 * Builds and fills the card of notice _viewtype (its position): title, text measured to its full
 * height, date, and a link button when openlink is set.
 */
public static String  _lv_su1_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _viewholder,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.collections.Map _i = null;
anywheresoftware.b4a.objects.PanelWrapper _pp = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
anywheresoftware.b4a.objects.LabelWrapper _lnk = null;
int _h = 0;
// The view type equals the position, so this picks the notice the card belongs to.
_i = anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_item_su1.Get(_viewtype)));
_pp = new anywheresoftware.b4a.objects.PanelWrapper();
_pp.Initialize(mostCurrent.activityBA,"");
// The card sits 2.5%x from the left and 0.5%x from the top at 95%x wide; its 20%x height is
// replaced at the end.
_viewholder.AddView((android.view.View)(_pp.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (95),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// White background with a corner radius of 0, raised by 1 dip of elevation.
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,0);
_pp.setBackground(_cd.getObject());
_pp.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(1)));
// Title row at 2%x, 9%x tall, black, after pncodehelper_ti._convertenglishtofarsi has converted
// it.
_addlabel(_pp,"lbltitle",mostCurrent._pncodehelper_ti._convertenglishtofarsi(mostCurrent.activityBA,BA.ObjectToString(_i.Get((Object)("title")))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Black);
// The text row starts at 11%x with a height of 0, which the measurement below replaces.
_lbltext = _addlabel(_pp,"lbltext",BA.ObjectToString(_i.Get((Object)("text"))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA),0,anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,70,70,70));
_lbltext.setTypeface(mostCurrent._pncodehelper_ti._fontiransanslight.getObject());
// The text label is as tall as its text at the card's width.
(_lbltext.getObject()).measure(android.view.View.MeasureSpec.makeMeasureSpec(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (87),mostCurrent.activityBA),android.view.View.MeasureSpec.EXACTLY),android.view.View.MeasureSpec.makeMeasureSpec(0,android.view.View.MeasureSpec.UNSPECIFIED));
// _h is the text's height; every row below it is placed relative to it.
_h = (_lbltext.getObject()).getMeasuredHeight();
_lbltext.setHeight(_h);
// Date row at 12%x plus _h, 7%x tall, light gray; with %x of 4 px and _h of 60 px it sits at 108
// px and ends at 136 px.
_addlabel(_pp,"lbldate",mostCurrent._pncodehelper_ti._convertenglishtofarsi(mostCurrent.activityBA,BA.ObjectToString(_i.Get((Object)("date")))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA)+_h,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
// The link row appears only when openlink is a non-empty string.
if ((BA.ObjectToString(_i.Get((Object)("openlink")))).equals("") == false) { 
// Placed at 20%x plus _h with a height of 10%x: 140 to 180 px in the example above.
_lnk = _addlabel(_pp,"lnk",BA.ObjectToString(_i.Get((Object)("openlink_text"))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)+_h,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.White);
// An empty openlink_text gets a default caption.
if ((_lnk.getText()).equals("")) { 
_lnk.setText(BA.ObjectToCharSequence("\u0645\u0634\u0627\u0647\u062f\u0647"));};
_lnk.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The tag is what _lnk_click opens.
_lnk.setTag(_i.Get((Object)("openlink")));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.ARGB(255,0,150,136),anywheresoftware.b4a.keywords.Common.DipToCurrent(4));
_lnk.setBackground(_cd.getObject());
// The link row adds 10%x plus a 1%x gap to _h: 60 + 44 = 104 px in the example.
_h = (_h+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA));
 };
// 21%x covers the fixed rows above and below the text; with %x of 4 px the card is 84 + 60 = 144
// px without a link and 84 + 104 = 188 px with one.
_pp.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (21),mostCurrent.activityBA)+_h);
return "";
}
public static String  _process_globals() throws Exception{
// A process global: the list may ask for its count while the activity is paused.
_item_su1 = new anywheresoftware.b4a.objects.collections.List();
return "";
}

public static void initializeProcessGlobals() {
		try {
		        // Reaches renvalia.mz.insatel.main's initializer by reflection; any failure is
		        // rethrown as a RuntimeException.
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Reposts itself every 5 ms until the layout has a width, then runs creation once on the current
 * instance.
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
		// Fixes the layout at its measured size so that the percentage sizes used in
		// activity_create are measured against it.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
}

