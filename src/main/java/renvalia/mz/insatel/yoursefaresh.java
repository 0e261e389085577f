/*
 * Runs an order form for one product, whose fields are read from the static _root map, and takes
 * the user through optional login or registration with an SMS code and then payment. The Android
 * lifecycle methods build a BA runtime and raise named events such as globals, activity_create,
 * activity_resume and keypress, which the runtime dispatches to the static underscore methods
 * below; every handler reaches the views through mostCurrent. Network calls post a map to the web
 * service with Retrofit, and the first argument of Post names the event prefix, so "retlogin"
 * comes back as _retlogin_onnext or _retlogin_onerror. Login and registration both end in
 * _taeidpayamak_click, whose reply lands in _retreg2_onnext and is accepted only if its token
 * equals the "tokenlogin" preference saved when the request went out. Online payment opens a
 * server-supplied link in the browser and reads the outcome from the returning intent in
 * _activity_resume, while wallet payment is settled by the reply to "paydarayi".
 */
package renvalia.mz.insatel;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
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
import anywheresoftware.b4j.object.JavaObject;

import b4a.util.BClipboard;

import ir.EditTextPlus.pejman.EditTextPlus;
import ir.aghajari.retrofitglide.Amir_Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The single live instance is reached through the static mostCurrent, because the event handlers
 * are static and take every view wrapper from it.
 */
public class yoursefaresh extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is true; a static
	 * handler that runs while it is null fails on its first view access.
	 */
	public static yoursefaresh mostCurrent;
	/**
	 * Stops WaitForLayout from running setup twice; onCreate resets it to false so each new
	 * instance lays out again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process is raised; it is passed to that
	 * handler as the firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created by the first onCreate and reused by later instances; events,
	 * hooks and network callbacks are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime that stays null until afterFirstLayout builds it; onResume uses that
	 * null to tell that creation is still in progress.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem, lazily, and read once in onCreateOptionsMenu to build the options
     * menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one instance remains, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached subExists results for the key events; null means not looked up yet, so each lookup
     * happens at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA on the application context so it
		// outlives this activity, and loadHtSubs indexes this class's methods so that events can
		// be dispatched by name.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "renvalia.mz.insatel", "renvalia.mz.insatel.yoursefaresh");
			processBA.loadHtSubs(this.getClass());
	        // The display density is recorded once for dip conversions such as Common.DipToCurrent
	        // in activity_create.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (yoursefaresh).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout clears the flag after raising activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		
        // Drops the old instance's activity runtime; afterFirstLayout installs a weak reference to
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is handed to the starter helper, and it is posted here after 5 ms only when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins the measured size into
	 * its layout params and runs afterFirstLayout once; for example, a first poll seeing width 0
	 * reposts itself, and a second seeing 1080 sets the width param to 1080.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
            // Returns if setup already ran or if no instance is current, for example because it
            // paused before the layout was measured.
            if (afterFirstLayout)
		        return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured pixel size is copied into the layout params as fixed values before any
			// layout is loaded into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds activityBA and then raises globals, activity_create and activity_resume in that
	 * order; _globals must come first because activity_create dereferences the wrapper fields that
	 * _globals creates.
	 */
	private void afterFirstLayout() {
        // An instance that was replaced before its layout finished does no initialization.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "renvalia.mz.insatel", "renvalia.mz.insatel.yoursefaresh");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the shared id counter used by view wrappers before this activity's views are
        // created.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first and the activity wrapper is
        // rebuilt for that runtime.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "renvalia.mz.insatel.yoursefaresh", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through main before this activity's own globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (yoursefaresh) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen true once.
		isFirst = false;
		// activity_create can finish the activity or let another instance become current; in that
		// case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (yoursefaresh) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and above, so menu items
        // added during activity_create are shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
	        // The home button is enabled only when an activity_actionbarhomeclick handler exists;
	        // reflection is used because the ActionBar class may not be present.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
	            Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                getClass().getMethod("getActionBar").invoke(this), true);
	        }
	        
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu building completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item raises "<eventname>_click", with the name lowercased using BA.cul, passing
			// the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
    @Override
 public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home item raises activity_actionbarhomeclick and consumes the selection;
        // every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
    @Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
       // The focus change is forwarded only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return yoursefaresh.class;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        // The result goes to processBA first, and only afterwards to any registered hooks.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true wins. Otherwise, if activity_keypress exists, Back on API 18
		// and above is consumed at once and decided later on the handler thread, while other keys
		// are decided synchronously.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly raises activity_keypress: a null or true result consumes the key, a false result
	 * for Back finishes the activity, and a false result for any other key returns false so the
	 * default handling runs.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Example: with no panel open, _activity_keypress returns false for Back, so this
			// reaches finish().
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern for activity_keyup, without delaying Back; a null or true result consumes
        // the key.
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
		// Stores the new intent so that GetStartingIntent in _activity_resume, which runs after
		// this, reads the returning payment data and not the intent that first started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has nothing to raise.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before pausing.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (yoursefaresh) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (yoursefaresh) Pause event (activity is not paused). **");
        if (yoursefaresh.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so a later onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so activity_resume runs after
        	// onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and drops the resume if that instance is no longer mostCurrent by
     * the time the message runs, for example because it paused again.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            yoursefaresh current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (yoursefaresh) Resume **");
		    // mostCurrent is checked a second time just before the event is raised.
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// One activity_permissionresult event is raised per permission, pairing its name with a
		// granted flag; this relies on grantResults being as long as permissions, as Android
		// supplies them.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

	 private static void initializeGlobals() {
		 // Raises the globals event, which runs _globals.
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Looks up the class "<package>.main" and invokes its initializeProcessGlobals by reflection; any
 * failure is rethrown unchecked, which aborts the activity's creation.
 */
public static void initializeProcessGlobals() {
	             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public Common __c = null;
public ScrollViewWrapper _scrollview1 = null;
public LabelWrapper _sefareshname2 = null;
public LabelWrapper _feilddesc = null;
public EditTextWrapper _edittextet = null;
public LabelWrapper _alertlbl = null;
public ButtonWrapper _buttonpaymant = null;
public LabelWrapper _gheymat2 = null;
public PanelWrapper _panel1dialog = null;
public EditTextWrapper _usernamereg = null;
public EditTextWrapper _phonereg = null;
public EditTextWrapper _passwordreg = null;
public PanelWrapper _panel3dialog = null;
public EditTextWrapper _fullname = null;
/**
 * First holds the registration request map, then is replaced in _retreg2_onnext by the user record
 * the server returned, which is then passed to _loginuser.
 */
public Map _maplogin = null;
public LabelWrapper _shenasehsefarsh = null;
public ImageViewWrapper _imageviewalert = null;
public PanelWrapper _panelpayamak = null;
public LabelWrapper _lbltimer = null;
public ButtonWrapper _taeidpayamak = null;
public EditTextWrapper _phonelogin = null;
public EditTextWrapper _codeedittext = null;
/**
 * One-second timer, set up in the login and registration replies, that counts _timecounter down to
 * zero in _codetimer_tick.
 */
public Timer _codetimer = null;
/**
 * Static countdown in seconds; _globals and each code request set it to 90.
 */
public static int _timecounter = 0;
public PanelWrapper _panelcard = null;
public LabelWrapper _copycard = null;
public LabelWrapper _lbltextcard = null;
/**
 * Product record shared across the process; activity_create and both payment requests read its
 * keys title, id, iconlink, decpfiled, textboxfiled, alerttext, price and tablename.
 */
public static Map _root = null;
public PanelWrapper _panelsupport = null;
public LabelWrapper _ppinfolbl = null;
public LabelWrapper _ppinfolbl2 = null;
public PanelWrapper _panelpaytype = null;
public static String _snameasli = "";
public ImageViewWrapper _image_iconlink = null;
public PanelWrapper _panel_bg = null;
public LabelWrapper _lbl_mojodi_kharid = null;
/**
 * SMS listener started in _activity_resume and stopped in _activity_pause.
 */
public anywheresoftware.b4a.phone.SmsInterceptor _smsevent = null;
public renvalia.mz.insatel.main _main = null;
public renvalia.mz.insatel.services_ac _services_ac = null;
public renvalia.mz.insatel.product_app _product_app = null;
public renvalia.mz.insatel.notifsac _notifsac = null;
public renvalia.mz.insatel.starter _starter = null;
public renvalia.mz.insatel.pncodehelper_ti _pncodehelper_ti = null;
public renvalia.mz.insatel.services_ac2 _services_ac2 = null;
public renvalia.mz.insatel.peygirisefaresh _peygirisefaresh = null;
public renvalia.mz.insatel.payment_ac _payment_ac = null;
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
 * Fills the form from _root, styles the fields, and asks for login when no stored user info
 * exists; it assumes _root was filled before the activity started.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
JavaObject _n = null;
String _price = "";
EditTextPlus _et = null;
int _r = 0;
ConcreteViewWrapper _view = null;
LabelWrapper _label = null;
ButtonWrapper _button = null;
mostCurrent._activity.LoadLayout("yoursefaresh",mostCurrent.activityBA);
// The inner layout goes into the scroll view's panel; the panel height is then set to the bottom
// edge of _panel_bg plus 5 dip, for example top 20 + height 900 + 10 px at density 2 = 930 px.
mostCurrent._scrollview1.getPanel().LoadLayout("yoursefareshLY",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panel_bg.getHeight()+mostCurrent._panel_bg.getTop()+Common.DipToCurrent(5));
_n = new JavaObject();
// The JavaObject is bound to this activity's context so that RunMethod can call its public methods
// limittext and sc.
_n.InitializeContext(processBA);
// Clamps the title label to two lines, ending in an ellipsis.
_n.RunMethod("limittext",new Object[]{(Object)(mostCurrent._sefareshname2.getObject()),(Object)(2)});
// Shows the wallet balance held in main._homemojodi.
mostCurrent._lbl_mojodi_kharid.setText(BA.ObjectToCharSequence("\u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u06cc\u0641\u200c\u067e\u0648\u0644: "+main._homemojodi));
mostCurrent._sefareshname2.setText(BA.ObjectToCharSequence(pncodehelper_ti._convertenglishtofarsi(mostCurrent.activityBA,BA.ObjectToString(_root.Get((Object)("title"))))));
// Order id = product id followed by Rnd(11111, 99999), whose upper bound is exclusive; for example
// id "7" and 53210 give "753210". _onlinepaybutton_click draws a new one.
mostCurrent._shenasehsefarsh.setText(BA.ObjectToCharSequence(BA.ObjectToString(_root.Get((Object)("id")))+BA.NumberToString(Common.Rnd(11111,99999))));
try {
// The tag and background are cleared before Glide loads the icon; any load error is only logged,
// and the form stays usable.
mostCurrent._image_iconlink.setTag(Common.Null);
mostCurrent._image_iconlink.setBackground((Drawable) (Common.Null));
new Amir_Glide().Load(_root.Get((Object)("iconlink"))).Into(mostCurrent._image_iconlink.getObject());
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("215204376",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._feilddesc.setText(BA.ObjectToCharSequence(_root.Get((Object)("decpfiled"))));
mostCurrent._edittextet.setHint(BA.ObjectToString(_root.Get((Object)("textboxfiled"))));
mostCurrent._alertlbl.setText(BA.ObjectToCharSequence(_root.Get((Object)("alerttext"))));
// The alert icon is hidden when the product has no alert text.
if ((mostCurrent._alertlbl.getText()).equals("")) { 
mostCurrent._imageviewalert.setVisible(Common.False);};
// The price is formatted for display, and the raw value is kept as the pay button's tag.
_price = pncodehelper_ti._tocurrencyformat(mostCurrent.activityBA,BA.ObjectToNumber(_root.Get((Object)("price"))));
mostCurrent._gheymat2.setText(BA.ObjectToCharSequence(pncodehelper_ti._convertenglishtofarsi(mostCurrent.activityBA,_price)+" \u062a\u0648\u0645\u0627\u0646"));
mostCurrent._buttonpaymant.setTag(_root.Get((Object)("price")));
_et = new EditTextPlus();
_et.setUnderLineColor(mostCurrent._edittextet.getObject(),0xff9c9c9c);
_et.setUnderLineColor(mostCurrent._phonelogin.getObject(),0xff949494);
_et.setUnderLineColor(mostCurrent._usernamereg.getObject(),0xff949494);
_et.setUnderLineColor(mostCurrent._fullname.getObject(),0xff949494);
_et.setUnderLineColor(mostCurrent._phonereg.getObject(),0xff949494);
_et.setUnderLineColor(mostCurrent._passwordreg.getObject(),0xff949494);
// With no stored user, a modal box blocks; the positive answer opens the login panel, and any
// other answer finishes the activity.
if (pncodehelper_ti._getuserinfo(mostCurrent.activityBA)== null) { 
_r = Common.Msgbox2(BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,BA.NumberToString(13),"\u0628\u0631\u0627\u06cc \u0633\u0641\u0627\u0631\u0634 \u062f\u0627\u062f\u0646 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062b\u0628\u062a \u0646\u0627\u0645 \u0648 \u06cc\u0627 \u0627\u06af\u0631 \u0642\u0628\u0644\u0627\u064b \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u060c \u0645\u06cc \u0628\u0627\u06cc\u0633\u062a \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f").getObject()),BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,BA.NumberToString(14),"\u062b\u0628\u062a \u0646\u0627\u0645 \u06cc\u0627 \u0648\u0631\u0648\u062f").getObject()),"\u0628\u0627\u0634\u0647","\u0644\u063a\u0648 \u0633\u0641\u0627\u0631\u0634","",Common.LoadBitmap(Common.File.getDirAssets(),"account icon.png").getObject(),mostCurrent.activityBA);
if (_r==Common.DialogResponse.POSITIVE) { 
mostCurrent._panel1dialog.SetVisibleAnimated(400,Common.True);
 }else {
mostCurrent._activity.Finish();
 };
 };
// Scales the text size of every label and button in the layout
{
final BA.IterableList group30 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen30 = group30.getSize()
;int index30 = 0;
;
for (; index30 < groupLen30;index30++){
_view = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group30.Get(index30)));
try {
// Each text view's current size is passed to _settextsize; an exception on one view is recorded
// and the loop moves on to the next.
if (_view.getObjectOrNull() instanceof TextView) { 
_label = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_view.getObject()));
pncodehelper_ti._settextsize(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_label.getObject())),_label.getTextSize());
 }else if(_view.getObjectOrNull() instanceof Button) { 
_button = AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_view.getObject()));
pncodehelper_ti._settextsize(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_button.getObject())),_button.getTextSize());
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
 }
};
_n = new JavaObject();
_n.InitializeContext(processBA);
// Makes the alert label scroll by touch through sc.
_n.RunMethod("sc",new Object[]{(Object)(mostCurrent._alertlbl.getObject())});
mostCurrent._ppinfolbl.setText(BA.ObjectToCharSequence("\u0645\u0648\u062c\u0648\u062f\u06cc: "+main._homemojodi+"\n\u0628\u0631\u0627\u06cc \u0627\u0641\u0632\u0627\u06cc\u0634 \u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f"));
return "";
}
/**
 * Back is checked in priority order: the support panel, the pay-type panel, a running code timer,
 * the login or register dialog, then the card panel. True keeps the activity, and false lets
 * HandleKeyDelayed finish it; for example, Back with the pay-type panel open only closes that
 * panel.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _r = 0;
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._panelsupport.getVisible()) { 
mostCurrent._panelsupport.SetVisibleAnimated(250,Common.False);
if (true) return Common.True;
 };
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._panelpaytype.getVisible()) { 
mostCurrent._panelpaytype.SetVisibleAnimated(250,Common.False);
if (true) return Common.True;
 };
// While the code countdown runs, a modal box asks before leaving; a non-positive answer keeps
// everything, and a positive one stops the timer and finishes.
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._codetimer.getEnabled()) { 
_r = Common.Msgbox2(BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,BA.NumberToString(13),"\u0639\u0645\u0644\u06cc\u0627\u062a \u062b\u0628\u062a \u0646\u0627\u0645 \u06cc\u0627 \u0648\u0631\u0648\u062f \u0644\u063a\u0648 \u0634\u0648\u062f\u061f").getObject()),BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,BA.NumberToString(14),"\u067e\u0631\u062f\u0627\u0632\u0634").getObject()),"\u0628\u0644\u0647","\u0628\u0633\u062a\u0646","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_r!=Common.DialogResponse.POSITIVE) { 
if (true) return Common.True;};
mostCurrent._codetimer.setEnabled(Common.False);
mostCurrent._activity.Finish();
 };
// Back is swallowed while the login or register dialog is up, so only the dialogs' own buttons
// close them.
if (_keycode==KeyCodes.KEYCODE_BACK && (mostCurrent._panel1dialog.getVisible() || mostCurrent._panel3dialog.getVisible())) { 
if (true) return Common.True;
 };
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._panelcard.getVisible()) { 
mostCurrent._panelcard.SetVisibleAnimated(200,Common.False);
if (true) return Common.True;
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Listening stops while the activity is paused, and _activity_resume starts it again.
mostCurrent._smsevent.StopListening();
return "";
}
public static String  _activity_resume() throws Exception{
String _link = "";
// The SMS with the confirmation code fills in the code panel while the form is in front
mostCurrent._smsevent.Initialize2("smsevent",processBA,999);
try {
// The payment result is appended to the starting intent's data after the package id
_link = mostCurrent._activity.GetStartingIntent().GetData();
// Keeps what follows the package marker and one separator character; for example, data ending in
// "follokade/break" gives "break". Any exception here, such as missing data, is caught and logged,
// and the form stays open.
_link = _link.substring(_link.indexOf("ir.insatel.follokade")+("ir.insatel.follokade").length()+1);
Common.LogImpl("215269892",_link,0);
if ((_link).equals("break")) { 
Common.Msgbox2(BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,BA.NumberToString(13),"\u067e\u0631\u062f\u0627\u062e\u062a \u0644\u063a\u0648 \u0634\u062f").getObject()),BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,BA.NumberToString(14),"\u067e\u0627\u06cc\u0627\u0646").getObject()),"\u0628\u0633\u062a\u0646","","",Common.LoadBitmap(Common.File.getDirAssets(),"cancel.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 }else {
// The "pay" file holds the last payment id shown; when the same id comes back, the activity just
// finishes, so a repeated resume with the same intent does not announce the payment twice.
if (Common.File.Exists(Common.File.getDirInternal(),"pay") && (Common.File.ReadString(Common.File.getDirInternal(),"pay")).equals(_link)) { 
mostCurrent._activity.Finish();
}else {
// The id is written before the message is shown, so the duplicate check holds even if the message
// is interrupted.
Common.File.WriteString(Common.File.getDirInternal(),"pay",_link);
Common.Msgbox2(BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,BA.NumberToString(13),"\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u060c \u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u062b\u0628\u062a \u0648 \u0627\u0632 \u0642\u0633\u0645\u062a '\u067e\u06cc\u06af\u06cc\u0631\u06cc \u0633\u0641\u0627\u0631\u0634\u0627\u062a' \u0642\u0627\u0628\u0644 \u067e\u06cc\u06af\u06cc\u0631\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f.\n\u0634\u0645\u0627\u0631\u0647 \u067e\u0631\u062f\u0627\u062e\u062a: "+_link).getObject()),BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,BA.NumberToString(14),"\u0645\u0648\u0641\u0642\u06cc\u062a \u0622\u0645\u06cc\u0632").getObject()),"\u0628\u0633\u062a\u0646","","",Common.LoadBitmap(Common.File.getDirAssets(),"suc.png").getObject(),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("215269912",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buttonpaymant_click() throws Exception{
// A field that is empty after trimming shows an inline error and stops; otherwise the choice
// between online and wallet payment is shown.
if ((mostCurrent._edittextet.getText().trim()).equals("")) { 
new EditTextPlus().setError(mostCurrent._edittextet.getObject(),"\u0641\u06cc\u0644\u062f \u062e\u0627\u0644\u06cc \u0627\u0633\u062a");
if (true) return "";
 };
mostCurrent._panelpaytype.SetVisibleAnimated(350,Common.True);
return "";
}
public static String  _cicon1_click() throws Exception{
// Copies the fixed card number string to the clipboard, shows a toast and hides the card panel.
BClipboard _clp = new BClipboard();
_clp.setText(mostCurrent.activityBA,"0000000000000000");
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u06a9\u067e\u06cc \u0634\u062f"),Common.True);
mostCurrent._panelcard.SetVisibleAnimated(200,Common.False);
return "";
}
public static void  _cicon2_click() throws Exception{
// Resumable handlers start with a null parent and run their first step at once; each later step
// runs when Sleep or WaitFor resumes them with the next state.
ResumableSub_Cicon2_Click rsub = new ResumableSub_Cicon2_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 0 hides the card panel and sleeps 200 ms so the hide animation can finish; state 1 then
 * shows the support panel and -1 ends.
 */
public static class ResumableSub_Cicon2_Click extends BA.ResumableSub {
public ResumableSub_Cicon2_Click(renvalia.mz.insatel.yoursefaresh parent) {
this.parent = parent;
}
renvalia.mz.insatel.yoursefaresh parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._panelcard.SetVisibleAnimated(200,Common.False);
Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 1;
return;
case 1:
this.state = -1;
mostCurrent._panelsupport.SetVisibleAnimated(250,Common.True);
if (true) break;
            }
        }
    }
}
public static String  _closecard_click() throws Exception{
mostCurrent._panelcard.SetVisibleAnimated(200,Common.False);
return "";
}
public static void  _closelbl_click() throws Exception{
ResumableSub_closelbl_Click rsub = new ResumableSub_closelbl_Click(null);
rsub.resume(processBA, null);
}
/**
 * Hides the login dialog and the keyboard, waits 200 ms for the animation, then finishes the
 * activity.
 */
public static class ResumableSub_closelbl_Click extends BA.ResumableSub {
public ResumableSub_closelbl_Click(renvalia.mz.insatel.yoursefaresh parent) {
this.parent = parent;
}
renvalia.mz.insatel.yoursefaresh parent;
IME _ime = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._panel1dialog.SetVisibleAnimated(200,Common.False);
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 1;
return;
case 1:
this.state = -1;
mostCurrent._activity.Finish();
if (true) break;

            }
        }
    }
}
public static String  _closelbl2_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _codeedittext_enterpressed() throws Exception{
// Pressing enter in the code field submits the code just like the confirm button.
_taeidpayamak_click();
return "";
}
/**
 * Runs every second; once the count reaches 0 the timer stops and the label shows the closing
 * text, which _lbltimer_click compares against exactly, so both strings must stay identical.
 * Starting from 90, this happens on the 90th tick.
 */
public static String  _codetimer_tick() throws Exception{
_timecounter = (_timecounter-1);
mostCurrent._lbltimer.setText(BA.ObjectToCharSequence(BA.NumberToString(_timecounter)+" \u062b\u0627\u0646\u06cc\u0647 \u062f\u06cc\u06af\u0631 \u062a\u0627 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0639\u062f\u06cc..."));
if (_timecounter<=0) { 
mostCurrent._codetimer.setEnabled(Common.False);
mostCurrent._lbltimer.setText(BA.ObjectToCharSequence("\u0628\u0633\u062a\u0646 \u067e\u0646\u062c\u0631\u0647(\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u062c\u062f\u06cc\u062f)"));
 };
return "";
}
public static String  _copycard_click() throws Exception{
BClipboard _clp = new BClipboard();
_clp.setText(mostCurrent.activityBA,"0000000000000000");
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u06a9\u067e\u06cc \u0634\u062f"),Common.True);
mostCurrent._panelcard.SetVisibleAnimated(200,Common.False);
return "";
}
public static void  _darayipaybutton_click() throws Exception{
ResumableSub_darayipaybutton_Click rsub = new ResumableSub_darayipaybutton_Click(null);
rsub.resume(processBA, null);
}
/**
 * Wallet payment: after an async confirmation, it posts an ac "25" request under the event name
 * "paydarayi" with the stored user's credentials, the product fields and the current order id,
 * which is not redrawn here.
 */
public static class ResumableSub_darayipaybutton_Click extends BA.ResumableSub {
public ResumableSub_darayipaybutton_Click(renvalia.mz.insatel.yoursefaresh parent) {
this.parent = parent;
}
renvalia.mz.insatel.yoursefaresh parent;
int _result = 0;
Map _map = null;
Map _map2 = null;
Retrofit _retpay = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u062f\u0631\u0635\u0648\u0631\u062a \u06a9\u0627\u0641\u06cc \u0628\u0648\u062f\u0646 \u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647 \u0648 \u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u062b\u0628\u062a \u0645\u06cc \u0634\u0648\u062f\u060c \u0622\u06cc\u0627 \u0627\u0632 \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f"),BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f \u067e\u0631\u062f\u0627\u062e\u062a"),"\u067e\u0631\u062f\u0627\u062e\u062a","\u0644\u063a\u0648","",AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null)),processBA,false);
// WaitFor resumes this sub at state 5 with the dialog result in result[0].
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
// Any non-positive answer goes straight to state 4 and sends nothing.
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_map = new Map();
_map.Initialize();
_map.Put((Object)("ac"),(Object)("25"));
_map2 = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(pncodehelper_ti._getuserinfo(mostCurrent.activityBA)));
_map.Put((Object)("appname"),(Object)("fk"));
_map.Put((Object)("username"),_map2.Get((Object)("username")));
_map.Put((Object)("password"),_map2.Get((Object)("password")));
_map.Put((Object)("userid"),_map2.Get((Object)("id")));
_map.Put((Object)("userphone"),_map2.Get((Object)("phonenumber")));
_map.Put((Object)("sid"),_root.Get((Object)("id")));
_map.Put((Object)("tn"),_root.Get((Object)("tablename")));
_map.Put((Object)("sname"),_root.Get((Object)("title")));
_map.Put((Object)("shenasesefaresh"),(Object)(mostCurrent._shenasehsefarsh.getText()));
_map.Put((Object)("textboxfield"),(Object)(mostCurrent._edittextet.getText()));
_map.Put((Object)("iconlink"),_root.Get((Object)("iconlink")));
_retpay = new Retrofit();
// Every request in this activity goes to main._baseurl plus "/client_webservices.php".
_retpay.Initialize2(processBA,main._baseurl);
_retpay.Post("paydarayi","/client_webservices.php",_map.getObject());
// The progress dialog is hidden by the paydarayi reply or error handler.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Creates fresh, empty wrappers for every view and the SMS listener before activity_create loads
 * the layouts that bind them; it also resets the shared countdown to 90.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._sefareshname2 = new LabelWrapper();
mostCurrent._feilddesc = new LabelWrapper();
mostCurrent._edittextet = new EditTextWrapper();
mostCurrent._alertlbl = new LabelWrapper();
mostCurrent._buttonpaymant = new ButtonWrapper();
mostCurrent._gheymat2 = new LabelWrapper();
mostCurrent._panel1dialog = new PanelWrapper();
mostCurrent._usernamereg = new EditTextWrapper();
mostCurrent._phonereg = new EditTextWrapper();
mostCurrent._passwordreg = new EditTextWrapper();
mostCurrent._panel3dialog = new PanelWrapper();
mostCurrent._fullname = new EditTextWrapper();
mostCurrent._maplogin = new Map();
mostCurrent._shenasehsefarsh = new LabelWrapper();
mostCurrent._imageviewalert = new ImageViewWrapper();
mostCurrent._panelpayamak = new PanelWrapper();
mostCurrent._lbltimer = new LabelWrapper();
mostCurrent._taeidpayamak = new ButtonWrapper();
mostCurrent._phonelogin = new EditTextWrapper();
mostCurrent._codeedittext = new EditTextWrapper();
mostCurrent._codetimer = new Timer();
_timecounter = 90;
mostCurrent._panelcard = new PanelWrapper();
mostCurrent._copycard = new LabelWrapper();
mostCurrent._lbltextcard = new LabelWrapper();
mostCurrent._panelsupport = new PanelWrapper();
mostCurrent._ppinfolbl = new LabelWrapper();
mostCurrent._ppinfolbl2 = new LabelWrapper();
mostCurrent._panelpaytype = new PanelWrapper();
mostCurrent._image_iconlink = new ImageViewWrapper();
mostCurrent._panel_bg = new PanelWrapper();
mostCurrent._lbl_mojodi_kharid = new LabelWrapper();
mostCurrent._smsevent = new anywheresoftware.b4a.phone.SmsInterceptor();
return "";
}
public static String  _label1_click() throws Exception{
// Shows a short toast and nothing else.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0632\u0648\u062f\u06cc..."),Common.True);
return "";
}
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _lbltimer_click() throws Exception{
IME _ime = null;
// Acts only after the countdown has finished: it then closes the SMS panel, clears the code and
// hides the keyboard.
if ((mostCurrent._lbltimer.getText()).equals("\u0628\u0633\u062a\u0646 \u067e\u0646\u062c\u0631\u0647(\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u062f \u062a\u0627\u06cc\u06cc\u062f \u062c\u062f\u06cc\u062f)")) { 
mostCurrent._panelpayamak.SetVisibleAnimated(200,Common.False);
mostCurrent._codeedittext.setText(BA.ObjectToCharSequence(""));
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
 };
return "";
}
/**
 * Login with a phone number. Blank input does nothing, a number not starting with "0" gets a
 * toast, and one starting with "00" is rejected; for example "0912…" is sent, while "0091…" and
 * "912…" are refused.
 */
public static String  _loginbtn_click() throws Exception{
Map _map = null;
String _token = "";
Retrofit _retlogin = null;
if (!(mostCurrent._phonelogin.getText().trim()).equals("")) { 
if (mostCurrent._phonelogin.getText().startsWith("0")) { 
if (!(!mostCurrent._phonelogin.getText().startsWith("00") && mostCurrent._phonelogin.getText().startsWith("0"))) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0627\u06cc\u0631\u0627\u0646 \u062e\u0648\u062f \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f"),Common.True);
if (true) return "";
 };
_map = new Map();
_map.Initialize();
_map.Put((Object)("ac"),(Object)("10"));
_map.Put((Object)("appname"),(Object)("fk"));
_map.Put((Object)("phonenumber"),(Object)(mostCurrent._phonelogin.getText()));
// A new token is stored in the "tokenlogin" preference before the request is sent;
// _taeidpayamak_click sends it again, and _retreg2_onnext checks that the server echoes it back.
_token = pncodehelper_ti._maketoken(mostCurrent.activityBA);
new preferenceactivity.PreferenceManager().SetString("tokenlogin",_token);
_map.Put((Object)("token"),(Object)(_token));
_map.Put((Object)("keyname"),(Object)("verify2"));
_map.Put((Object)("serial"),(Object)("null"));
_retlogin = new Retrofit();
_retlogin.Initialize2(processBA,main._baseurl);
// The ac "10" reply arrives in _retlogin_onnext or _retlogin_onerror.
_retlogin.Post("retlogin","/client_webservices.php",_map.getObject());
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0648\u0631\u0648\u062f..."));
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),Common.True);
 };
 };
return "";
}
public static String  _logininregbtn_click() throws Exception{
IME _ime = null;
// Switches from the register panel to the login panel and hides the keyboard.
mostCurrent._panel3dialog.SetVisibleAnimated(200,Common.False);
mostCurrent._panel1dialog.SetVisibleAnimated(200,Common.True);
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _onlinepaybutton_click() throws Exception{
Map _map = null;
Map _map2 = null;
Map _retuser = null;
Retrofit _retpay = null;
// Online payment: it draws a new order id, posts an ac "11" request with the user's credentials
// and the product fields, and the reply goes to _retpay_onnext.
mostCurrent._panelpaytype.SetVisibleAnimated(200,Common.False);
mostCurrent._shenasehsefarsh.setText(BA.ObjectToCharSequence(BA.ObjectToString(_root.Get((Object)("id")))+BA.NumberToString(Common.Rnd(11111,99999))));
_map = new Map();
_map.Initialize();
_map.Put((Object)("ac"),(Object)("11"));
_map.Put((Object)("appname"),(Object)("fk"));
_retuser = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(pncodehelper_ti._getuserinfo(mostCurrent.activityBA)));
_map2 = _retuser;
_map.Put((Object)("username"),_map2.Get((Object)("username")));
_map.Put((Object)("password"),_map2.Get((Object)("password")));
_map.Put((Object)("userid"),_map2.Get((Object)("id")));
_map.Put((Object)("userphone"),_map2.Get((Object)("phonenumber")));
_map.Put((Object)("sid"),_root.Get((Object)("id")));
_map.Put((Object)("tn"),_root.Get((Object)("tablename")));
_map.Put((Object)("sname"),_root.Get((Object)("title")));
_map.Put((Object)("shenasesefaresh"),(Object)(mostCurrent._shenasehsefarsh.getText()));
_map.Put((Object)("textboxfield"),(Object)(mostCurrent._edittextet.getText()));
_map.Put((Object)("iconlink"),_root.Get((Object)("iconlink")));
_retpay = new Retrofit();
_retpay.Initialize2(processBA,main._baseurl);
_retpay.Post("retpay","/client_webservices.php",_map.getObject());
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
return "";
}
/**
 * Empty click handlers for panels; a click on these panels does nothing else.
 */
public static String  _panel1_click() throws Exception{
return "";
}
public static String  _panel1dialog_click() throws Exception{
return "";
}
public static String  _panel2_click() throws Exception{
return "";
}
public static String  _panel2dialog_click() throws Exception{
return "";
}
public static String  _panel3dialog_click() throws Exception{
return "";
}
public static String  _panel4dialog_click() throws Exception{
return "";
}
public static String  _panelcard_click() throws Exception{
// Tapping the card panel's background closes it.
mostCurrent._panelcard.SetVisibleAnimated(200,Common.False);
return "";
}
public static String  _panelpayamak_click() throws Exception{
return "";
}
public static String  _panelpaytype_click() throws Exception{
return "";
}
public static String  _panelsupport_click() throws Exception{
mostCurrent._panelsupport.SetVisibleAnimated(250,Common.False);
return "";
}
/**
 * Any request failure hides the progress dialog, logs the error text and asks the user to retry.
 */
public static String  _paydarayi_onerror(String _ev, int _code) throws Exception{
Common.ProgressDialogHide();
Common.LogImpl("215532034",_ev,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),Common.True);
return "";
}
/**
 * The reply is trimmed and compared exactly: "ERRWALLET" shows an insufficient-balance toast,
 * "sucpay" shows an async success box and finishes after it is closed, and anything else shows an
 * error toast.
 */
public static void  _paydarayi_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_paydarayi_onNext rsub = new ResumableSub_paydarayi_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
public static class ResumableSub_paydarayi_onNext extends BA.ResumableSub {
public ResumableSub_paydarayi_onNext(renvalia.mz.insatel.yoursefaresh parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
renvalia.mz.insatel.yoursefaresh parent;
Amir_ResponseBody _responsebody;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogHide();
Common.LogImpl("215597570","pay: "+_responsebody.getString(),0);
if (true) break;

case 1:
this.state = 8;
if ((_responsebody.getString().trim()).equals("ERRWALLET")) { 
this.state = 3;
}else if((_responsebody.getString().trim()).equals("sucpay")) { 
this.state = 5;
}else {
this.state = 7;
}if (true) break;

case 3:
this.state = 8;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 \u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f \u0627\u06cc\u0646 \u0645\u062d\u0635\u0648\u0644 \u06a9\u0627\u0641\u06cc \u0646\u06cc\u0633\u062a!"),Common.True);
 if (true) break;

case 5:
this.state = 8;
Common.Msgbox2Async(BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,BA.NumberToString(13),"\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u060c \u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u062b\u0628\u062a \u0648 \u0627\u0632 \u0642\u0633\u0645\u062a '\u067e\u06cc\u06af\u06cc\u0631\u06cc \u0633\u0641\u0627\u0631\u0634\u0627\u062a' \u0642\u0627\u0628\u0644 \u067e\u06cc\u06af\u06cc\u0631\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f.").getObject()),BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,BA.NumberToString(14),"\u0645\u0648\u0641\u0642\u06cc\u062a \u0622\u0645\u06cc\u0632").getObject()),"\u0628\u0633\u062a\u0646","","",Common.LoadBitmap(Common.File.getDirAssets(),"suc.png"),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 8;
this._result = (Integer) result[0];
mostCurrent._activity.Finish();
 if (true) break;

case 7:
this.state = 8;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),Common.True);
 if (true) break;

case 8:
this.state = -1;
;
if (true) break;
            }
        }
    }
}
/**
 * Resets _root to an empty map and _snameasli to empty; _root must be filled after this runs and
 * before the activity starts.
 */
public static String  _process_globals() throws Exception{
_root = new Map();
_snameasli = "";
return "";
}
public static String  _retlogin_onerror(String _err, int _code) throws Exception{
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),Common.True);
return "";
}
/**
 * The trimmed reply "0" means the number is not registered and offers the register panel; "1"
 * opens the SMS code panel and starts a 90-second countdown; anything else shows an unknown-error
 * toast.
 */
public static void  _retlogin_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_retlogin_onNext rsub = new ResumableSub_retlogin_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
public static class ResumableSub_retlogin_onNext extends BA.ResumableSub {
public ResumableSub_retlogin_onNext(renvalia.mz.insatel.yoursefaresh parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
renvalia.mz.insatel.yoursefaresh parent;
Amir_ResponseBody _responsebody;
int _r = 0;
IME _ime = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogHide();
if (true) break;

case 1:
this.state = 12;
if ((_responsebody.getString().trim()).equals("0")) { 
this.state = 3;
}else if((_responsebody.getString().trim()).equals("1")) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
// A modal box; only the positive answer switches to the register panel.
_r = Common.Msgbox2(BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,BA.NumberToString(13),"\u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f\u060c \u0644\u0637\u0641\u0627\u064b \u0627\u0628\u062a\u062f\u0627 \u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f.").getObject()),BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,BA.NumberToString(14),"\u062b\u0628\u062a \u0646\u0627\u0645 \u0646\u0634\u062f\u0647").getObject()),"\u062b\u0628\u062a \u0646\u0627\u0645 \u0645\u06cc\u06a9\u0646\u0645","\u0644\u063a\u0648","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (true) break;

case 4:
this.state = 7;
if (_r==Common.DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_registerinloginbtn_click();
 if (true) break;

case 7:
this.state = 12;
;
 if (true) break;

case 9:
this.state = 12;
mostCurrent._panelpayamak.SetVisibleAnimated(200,Common.True);
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._taeidpayamak.setText(BA.ObjectToCharSequence("\u0628\u0631\u0631\u0633\u06cc \u0648 \u0648\u0631\u0648\u062f"));
// The timer is set up again for each code request with a 1000 ms interval.
mostCurrent._codetimer.Initialize(processBA,"codetimer",(long) (1000));
_timecounter = 90;
mostCurrent._codetimer.setEnabled(Common.True);
// Sleeping 1 ms lets the panel and the keyboard hide go through before state 13 shows the keyboard
// on the code field.
Common.Sleep(mostCurrent.activityBA,this,1);
this.state = 13;
return;
case 13:
this.state = 12;
_ime.ShowKeyboard((View)(mostCurrent._codeedittext.getObject()));
 if (true) break;

case 11:
this.state = 12;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647"),Common.True);
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _retpay_onerror(String _ev, int _code) throws Exception{
Common.ProgressDialogHide();
Common.LogImpl("215728642",_ev,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),Common.True);
return "";
}
public static String  _retpay_onnext(Amir_ResponseBody _responsebody) throws Exception{
IntentWrapper _i = null;
int _result = 0;
Common.ProgressDialogHide();
Common.LogImpl("215794178","pay: "+_responsebody.getString(),0);
if (_responsebody.getString().contains("https://")) { 
_result = Common.Msgbox2(BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,BA.NumberToString(13),"\u062c\u0647\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0647 \u0645\u0631\u0648\u0631\u06af\u0631 \u06af\u0648\u0634\u06cc \u062e\u0648\u062f\u062a\u0627\u0646 \u0647\u062f\u0627\u06cc\u062a \u0645\u06cc \u0634\u0648\u06cc\u062f").getObject()),BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,BA.NumberToString(14),"\u067e\u0631\u062f\u0627\u062e\u062a \u0633\u0641\u0627\u0631\u0634").getObject()),"\u0628\u0627\u0634\u0647","\u0644\u063a\u0648","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_result==Common.DialogResponse.POSITIVE) { 
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_responsebody.getString());
Common.StartActivity(processBA,(Object)(_i.getObject()));
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),Common.True);
 };
return "";
}
/**
 * Registration. All four fields must be non-blank, the phone must start with exactly one "0", the
 * username must pass _verify_username, and the password must have at least 6 characters, counted
 * untrimmed, so "abc12" is refused. Only then is an ac "9" request posted under the event name
 * "retreg".
 */
public static String  _registerbtn_click() throws Exception{
Retrofit _retreg = null;
Map _map = null;
String _token = "";
if ((mostCurrent._usernamereg.getText().trim()).equals("") || (mostCurrent._passwordreg.getText().trim()).equals("") || (mostCurrent._fullname.getText().trim()).equals("") || (mostCurrent._phonereg.getText().trim()).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u062a\u0645\u0627\u0645\u06cc \u0645\u0648\u0627\u0631\u062f \u0631\u0627 \u062a\u06a9\u0645\u06cc\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f"),Common.True);
if (true) return "";
 };
if (!(!mostCurrent._phonereg.getText().startsWith("00") && mostCurrent._phonereg.getText().startsWith("0"))) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0627\u06cc\u0631\u0627\u0646 \u062e\u0648\u062f \u0631\u0627 \u0635\u062d\u06cc\u062d \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f"),Common.True);
if (true) return "";
 };
if (pncodehelper_ti._verify_username(mostCurrent.activityBA,mostCurrent._usernamereg.getText())==Common.False) { 
Common.Msgbox2(BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,BA.NumberToString(13),"\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u0641\u0642\u0637 \u0634\u0627\u0645\u0644 \u062d\u0631\u0648\u0641 \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc(\u0628\u062f\u0648\u0646 \u0641\u0627\u0635\u0644\u0647) \u0627\u0639\u062f\u0627\u062f \u0648 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631\u0647\u0627\u06cc - , . \u0628\u0627\u0634\u062f.").getObject()),BA.ObjectToCharSequence(""),"\u0628\u0627\u0634\u0647","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
 return "";
 }else {
if (mostCurrent._passwordreg.getText().length()<6) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0645\u06cc \u0628\u0627\u06cc\u0633\u062a \u062d\u062f\u0627\u0642\u0644 6 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0628\u0627\u0634\u062f"),Common.True);
 }else {
_retreg = new Retrofit();
_retreg.Initialize2(processBA,main._baseurl);
_map = new Map();
_map.Initialize();
_map.Put((Object)("ac"),(Object)("9"));
_map.Put((Object)("appname"),(Object)("fk"));
_map.Put((Object)("username"),(Object)(mostCurrent._usernamereg.getText()));
_map.Put((Object)("password"),(Object)(mostCurrent._passwordreg.getText()));
_map.Put((Object)("fullname"),(Object)(mostCurrent._fullname.getText()));
_map.Put((Object)("phonenumber"),(Object)(mostCurrent._phonereg.getText()));
_map.Put((Object)("keyname"),(Object)("verify2"));
_token = pncodehelper_ti._maketoken(mostCurrent.activityBA);
new preferenceactivity.PreferenceManager().SetString("tokenlogin",_token);
_map.Put((Object)("token"),(Object)(_token));
_map.Put((Object)("serial"),(Object)("null"));
// The request map is kept in _maplogin until _retreg2_onnext replaces it with the server record.
mostCurrent._maplogin = _map;
_retreg.Post("retreg","/client_webservices.php",_map.getObject());
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u062b\u0628\u062a \u0646\u0627\u0645..."));
 };
 };
return "";
}
public static String  _registerinloginbtn_click() throws Exception{
IME _ime = null;
// Switches from the login panel to the register panel and hides the keyboard.
mostCurrent._panel3dialog.SetVisibleAnimated(200,Common.True);
mostCurrent._panel1dialog.SetVisibleAnimated(200,Common.False);
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _retreg_onerror(String _err, int _code) throws Exception{
Common.ProgressDialogHide();
Common.LogImpl("216515074","retreg_onError: "+_err,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),Common.True);
return "";
}
/**
 * A trimmed reply of "1" opens the SMS code panel with the registration button text and a
 * 90-second countdown; any other reply shows a duplicate-account toast.
 */
public static void  _retreg_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_retreg_onNext rsub = new ResumableSub_retreg_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
public static class ResumableSub_retreg_onNext extends BA.ResumableSub {
public ResumableSub_retreg_onNext(renvalia.mz.insatel.yoursefaresh parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
renvalia.mz.insatel.yoursefaresh parent;
Amir_ResponseBody _responsebody;
IME _ime = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogHide();
Common.LogImpl("216580610","retreg_onNext: "+BA.ObjectToString(_responsebody),0);
if (true) break;

case 1:
this.state = 6;
if ((_responsebody.getString().trim()).equals("1")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
mostCurrent._panelpayamak.SetVisibleAnimated(200,Common.True);
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._taeidpayamak.setText(BA.ObjectToCharSequence("\u0628\u0631\u0631\u0633\u06cc \u0648 \u062a\u06a9\u0645\u06cc\u0644 \u062b\u0628\u062a \u0646\u0627\u0645"));
mostCurrent._codetimer.Initialize(processBA,"codetimer",(long) (1000));
_timecounter = 90;
mostCurrent._codetimer.setEnabled(Common.True);
// Same 1 ms sleep as in the login reply, so the keyboard opens on the code field after the panel
// is shown.
Common.Sleep(mostCurrent.activityBA,this,1);
this.state = 7;
return;
case 7:
this.state = 6;
_ime.ShowKeyboard((View)(mostCurrent._codeedittext.getObject()));
 if (true) break;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc\u060c \u0627\u06cc\u0645\u06cc\u0644 \u0648 \u06cc\u0627 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u062a\u06a9\u0631\u0627\u0631\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),Common.True);
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static String  _retreg2_onerror(String _err, int _code) throws Exception{
Common.ProgressDialogHide();
Common.LogImpl("217235970","retreg2_onError: "+_err,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),Common.True);
return "";
}
/**
 * Code check reply. "0_1" and "0_2" each show a toast, and a reply containing "{" is parsed as a
 * JSON array whose first element is the user record; any parse or lookup error, including an empty
 * array, ends in the unknown-error toast.
 */
public static String  _retreg2_onnext(Amir_ResponseBody _responsebody) throws Exception{
JSONParser _jsp = null;
List _users = null;
IME _ime = null;
Common.ProgressDialogHide();
Common.LogImpl("217301506","retreg2_onNext: "+BA.ObjectToString(_responsebody),0);
if ((_responsebody.getString().trim()).equals("0_1")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0634\u0645\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f"),Common.True);
 }else if((_responsebody.getString().trim()).equals("0_2")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a"),Common.True);
 }else if((_responsebody.getString()).contains("{")) { 
try {
_jsp = new JSONParser();
_jsp.Initialize(_responsebody.getString());
_users = _jsp.NextArray();
mostCurrent._maplogin = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_users.Get(0)));
// The token returned by the server must match the one stored when the request was sent
if (mostCurrent._maplogin.Get((Object)("token")).equals(new preferenceactivity.PreferenceManager().GetString("tokenlogin")) == false) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647"),Common.True);
if (true) return "";
 };
// The visible dialog decides the outcome: the login dialog gets a welcome and hides it, while the
// registration path shows a welcome with the username and password from the record; both stop the
// timer and pass the record to _loginuser.
if (mostCurrent._panel1dialog.getVisible()) { 
mostCurrent._codetimer.setEnabled(Common.False);
Common.Msgbox2(BA.ObjectToCharSequence(pncodehelper_ti._setfont(mostCurrent.activityBA,BA.NumberToString(13),"\u0628\u0647 "+B4AApplication.getLabelName()+" \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f\u060c \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0648\u0627\u0631\u062f \u0634\u062f\u06cc\u062f").getObject()),BA.ObjectToCharSequence(pncodehelper_ti._setfont2(mostCurrent.activityBA,BA.NumberToString(14),"\u0645\u0648\u0641\u0642").getObject()),"\u0627\u062f\u0627\u0645\u0647 \u06cc \u0639\u0645\u0644\u06cc\u0627\u062a","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
pncodehelper_ti._loginuser(mostCurrent.activityBA,mostCurrent._maplogin);
mostCurrent._panel1dialog.SetVisibleAnimated(200,Common.False);
mostCurrent._panelpayamak.SetVisibleAnimated(200,Common.False);
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
 }else {
mostCurrent._codetimer.setEnabled(Common.False);
Common.Msgbox2(BA.ObjectToCharSequence("\u0628\u0647 "+B4AApplication.getLabelName()+" \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f\n\u062b\u0628\u062a \u0646\u0627\u0645 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u060c \u0627\u0632\u0627\u06cc\u0646 \u067e\u0633 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u0627 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0628\u0647 \u062d\u0633\u0627\u0628 \u062a\u0627\u0646 \u0648\u0627\u0631\u062f \u0634\u0648\u06cc\u062f\u060c \u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648 \u0631\u0645\u0632\u0639\u0628\u0648\u0631 \u0634\u0645\u0627:\n"+BA.ObjectToString(mostCurrent._maplogin.Get((Object)("username")))+"\n"+BA.ObjectToString(mostCurrent._maplogin.Get((Object)("password")))),BA.ObjectToCharSequence("\u0645\u0648\u0641\u0642"),"\u0627\u062f\u0627\u0645\u0647 \u06cc \u0639\u0645\u0644\u06cc\u0627\u062a","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
pncodehelper_ti._loginuser(mostCurrent.activityBA,mostCurrent._maplogin);
mostCurrent._panel3dialog.SetVisibleAnimated(200,Common.False);
mostCurrent._panelpayamak.SetVisibleAnimated(200,Common.False);
_ime = new IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647"),Common.True);
 };
 };
return "";
}
/**
 * Acts only on a body containing "#teleinsta": the code is the text after the label string, with
 * the label and the marker removed and the result trimmed; for example, "…label: 4821 #teleinsta"
 * gives "4821", which is entered and submitted at once.
 */
public static boolean  _smsevent_messagereceived(String _sender,String _body) throws Exception{
String _smscode = "";
if (_body.contains("#teleinsta")) { 
_smscode = _body.substring(_body.indexOf("\u062a\u0644\u0647 \u0627\u06cc\u0646\u0633\u062a\u0627:")).replace("\u062a\u0644\u0647 \u0627\u06cc\u0646\u0633\u062a\u0627:","").replace("#teleinsta","").trim();
mostCurrent._codeedittext.setText(BA.ObjectToCharSequence(_smscode));
_taeidpayamak_click();
 };
return false;
}
public static String  _support_telegram_click() throws Exception{
IntentWrapper _i = null;
IntentWrapper _intent = null;
// Tries the tg: scheme first; if starting it throws, an async message is shown and the https link
// is opened instead.
try {
_i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW","tg://resolve?domain="+"example_support");
Common.StartActivity(processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.MsgboxAsync(BA.ObjectToCharSequence("\u062a\u0644\u06af\u0631\u0627\u0645 \u0631\u0648\u06cc \u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0646\u0635\u0628 \u0646\u06cc\u0633\u062a!"),BA.ObjectToCharSequence("\u062a\u0645\u0627\u0633 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc"),processBA);
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","https://t.me/"+"example_support");
Common.StartActivity(processBA,(Object)(_intent.getObject()));
 };
return "";
}
public static void  _supportcard_click() throws Exception{
ResumableSub_supportCard_Click rsub = new ResumableSub_supportCard_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same sequence as the Cicon2 handler: hide the card panel, wait 200 ms, then show the support
 * panel.
 */
public static class ResumableSub_supportCard_Click extends BA.ResumableSub {
public ResumableSub_supportCard_Click(renvalia.mz.insatel.yoursefaresh parent) {
this.parent = parent;
}
renvalia.mz.insatel.yoursefaresh parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._panelcard.SetVisibleAnimated(200,Common.False);
Common.Sleep(mostCurrent.activityBA,this,200);
this.state = 1;
return;
case 1:
this.state = -1;
mostCurrent._panelsupport.SetVisibleAnimated(250,Common.True);
if (true) break;
            }
        }
    }
}
/**
 * Submits the SMS code as an ac "12" request under the event name "retreg2"; the phone comes from
 * the login field while the login dialog is visible and from the register field otherwise, and the
 * token is the one saved in "tokenlogin".
 */
public static String  _taeidpayamak_click() throws Exception{
Map _map = null;
Retrofit _reg2 = null;
_reg2 = new Retrofit();
_reg2.Initialize2(processBA,main._baseurl);
_map = new Map();
_map.Initialize();
_map.Put((Object)("ac"),(Object)("12"));
_map.Put((Object)("appname"),(Object)("fk"));
if (mostCurrent._panel1dialog.getVisible()) { 
_map.Put((Object)("phonenumber"),(Object)(mostCurrent._phonelogin.getText()));
 }else {
_map.Put((Object)("phonenumber"),(Object)(mostCurrent._phonereg.getText()));
 };
_map.Put((Object)("code"),(Object)(mostCurrent._codeedittext.getText()));
_map.Put((Object)("token"),(Object)(new preferenceactivity.PreferenceManager().GetString("tokenlogin")));
_reg2.Post("retreg2","/client_webservices.php",_map.getObject());
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631\u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc..."));
return "";
}
// Called by name through JavaObject.RunMethod
public void sc(TextView view) {
// Lets the label's text scroll by touch when it is longer than the view.
view.setMovementMethod(new ScrollingMovementMethod());
}
// Called by name through JavaObject.RunMethod
public void limittext(TextView view, int lines) {
// Fixes the height to exactly the given number of lines, and text that does not fit ends in an
// ellipsis; _activity_create passes 2.
view.setLines(lines);
view.setEllipsize(TextUtils.TruncateAt.END);
}
/**
 * Empty sub named after the msgbox_result event that Msgbox2Async raises and that the resumable
 * handlers wait for through WaitFor.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
}
