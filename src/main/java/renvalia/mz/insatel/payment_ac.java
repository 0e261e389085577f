/*
 * Runs a wallet screen with two swipeable pages: a paged list of past transactions, and a form
 * that starts a wallet top-up payment and then reports its result when the app is reopened through
 * a payment link. Android lifecycle callbacks forward into B4A events through processBA, which
 * calls the static underscore-prefixed handlers, and those handlers reach the live views through
 * mostCurrent. Server calls go through Retrofit with an event prefix ("checkwallet", "getalltr",
 * "retpay"), and the replies arrive in the matching _onnext and _onerror methods. The list, its
 * offset and its loading flags are static, so they are shared by every handler and outlive any one
 * activity instance.
 */
package renvalia.mz.insatel;

import aghajari.retrofit.Amir_ResponseBody;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.util.BClipboard;

import com.aghajari.rv.Amir_RVAdapter;
import com.aghajari.rv.Amir_RecyclerView;
import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import ir.aghajari.retrofitglide.Amir_Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class payment_ac extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static handlers use; set in onCreate and onResume and cleared in
	 * onPause, so handlers running while the activity is paused can see null.
	 */
	public static payment_ac mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout; it stops repeated polling and repeated
	 * afterFirstLayout calls.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised, which is passed on as its FirstTime
	 * argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak handle to a paused, unfinished instance, so that a later onCreate can finish it and
     * keep only one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but leaves the process marked active and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached answers to whether activity_keypress and activity_keyup handlers exist; null means
     * not looked up yet.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	/**
	 * Which page is active, "inc" for the top-up form or "trns" for the transaction list; the
	 * click subs compare against it so a repeated selection does nothing.
	 */
	public static String _state = "";
	/**
	 * True while a next-page request started from scrolling is pending; _rv_0_onscrolled will not
	 * start another until a reply or error clears it.
	 */
	public static boolean _islast_0 = false;
	/**
	 * Transaction rows as maps parsed from the server JSON; the recycler adapter reads its count
	 * and rows from here.
	 */
	public static List _items_all;
	/**
	 * Offset of the next window to request; _load0 moves it forward by 20 before the reply
	 * arrives, and a failed paged request moves it back.
	 */
	public static int _limit_0 = 0;
	/**
	 * False for a fresh load that replaces the list and shows progress and retry views, true for
	 * an appended page that reports only through toasts.
	 */
	public static boolean _isreqlimit_0 = false;

/**
 * Runs each time the activity resumes: it refreshes the balance, then reads a payment id from the
 * intent data and shows a cancelled or success message. The state field picks the step to run
 * next, and catchState picks where an exception goes.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(renvalia.mz.insatel.payment_ac parent) {
this.parent = parent;
}
renvalia.mz.insatel.payment_ac parent;
String _data = "";
String _payid = "";
int _result = 0;
String _lastpayid = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each "if (true) break" leaves the switch and loops back to run the new state; a bare return
    // suspends the sub until WaitFor calls resume again with the dialog result.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Starts the balance request first, so the balance is refreshed on every resume even when the
// intent holds no payment data.
_refreshwallet();
if (true) break;

case 1:
this.state = 20;
// From here until state 20, any exception moves to state 19, which logs it, so intent data without
// a payment id only produces a log line.
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
_data = mostCurrent._activity.GetStartingIntent().GetData();
// the payment id follows the 26-character "renvalia.mz.insatel.charge" marker and one separator character
_payid = _data.substring(_data.indexOf("renvalia.mz.insatel.charge")+26+1);
Common.LogImpl("213893638",_payid,0);
if (true) break;

case 4:
this.state = 17;
// The literal id "break" marks a cancelled payment and gets the cancel dialog instead of the
// success path.
if ((_payid).equals("break")) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 17;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ti._setfont(mostCurrent.activityBA, BA.NumberToString(13),"\u067e\u0631\u062f\u0627\u062e\u062a \u0644\u063a\u0648 \u0634\u062f").getObject()),BA.ObjectToCharSequence(mostCurrent._pncodehelper_ti._setfont2(mostCurrent.activityBA, BA.NumberToString(14),"\u067e\u0627\u06cc\u0627\u0646").getObject()),"\u0628\u0633\u062a\u0646","","",Common.LoadBitmap(File.getDirAssets(),"cancel.png"),processBA,false);
// Suspends until _msgbox_result fires; processing continues in case 21 with the chosen button in
// result[0].
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 21;
return;
case 21:
this.state = 17;
_result = (Integer) result[0];
 if (true) break;

case 8:
this.state = 9;
 if (true) break;

case 9:
this.state = 16;
// File "pay2" in internal storage keeps only the last reported payment id, so a repeated resume
// with the same link is detected.
if (File.Exists(File.getDirInternal(),"pay2")) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_lastpayid = File.ReadString(File.getDirInternal(),"pay2");
 if (true) break;

case 12:
this.state = 15;
// Only an exact match with the stored id counts as a repeat; any other id, or a missing file,
// continues to the success message.
if ((_lastpayid).equals(_payid)) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
// this payment was already reported
mostCurrent._activity.Finish();
return;

case 15:
this.state = 16;
 if (true) break;

case 16:
this.state = 17;
// The id is stored before the dialog opens, so a resume that happens while the dialog is still
// showing already sees it as reported.
File.WriteString(File.getDirInternal(),"pay2",_payid);
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ti._setfont(mostCurrent.activityBA, BA.NumberToString(13),"\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f \u0648 \u0645\u0628\u0644\u063a \u0645\u0648\u0631\u062f\u0646\u0638\u0631 \u0628\u0647 \u06a9\u06cc\u0641 \u067e\u0648\u0644\u062a\u0627\u0646 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f.\n\u0634\u0646\u0627\u0633\u0647 \u067e\u0631\u062f\u0627\u062e\u062a: "+_payid).getObject()),BA.ObjectToCharSequence(mostCurrent._pncodehelper_ti._setfont(mostCurrent.activityBA, BA.NumberToString(14),"\u0645\u0648\u0641\u0642\u06cc\u062a \u0622\u0645\u06cc\u0632").getObject()),"\u0628\u0633\u062a\u0646","","",Common.LoadBitmap(File.getDirAssets(),"suc.png"),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 22;
return;
case 22:
this.state = 17;
_result = (Integer) result[0];
// Reads the balance again after the user closes the success dialog, because the wallet amount
// changed.
_refreshwallet();
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
// Logs the last exception; the user sees no message for a bad or missing payment link.
Common.LogImpl("213893660",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
 break;
            }
        }
    catch (Exception e) {
        // catchState 0 means no handler is active, so the exception goes up to the caller;
        // otherwise the loop goes on at the handler state.
        if (catchState == 0)
            throw e;
        else {
            state = catchState;
			processBA.setLastException(e);
        }
    }
    }
}
}
/**
 * Switches to the top-up page: it moves the underline label under the top-up tab, pages to index
 * 1, and after a 100 ms pause recolours the tab labels.
 */
public static class ResumableSub_increase_money_Click extends BA.ResumableSub {
public ResumableSub_increase_money_Click(renvalia.mz.insatel.payment_ac parent) {
this.parent = parent;
}
renvalia.mz.insatel.payment_ac parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// The guard stops a loop: GotoPage raises pager_pagechanged, which calls this sub again, and by
// then _state is already "inc".
if ((_state).equals("inc") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_state = "inc";
// Moves only the horizontal position of _lblanim, over 100 ms, to the tab's left edge; the top and
// size stay the same.
mostCurrent._lblanim.SetLayoutAnimated(100,mostCurrent._increase_money.getLeft(),mostCurrent._lblanim.getTop(),mostCurrent._lblanim.getWidth(),mostCurrent._lblanim.getHeight());
mostCurrent._pager.GotoPage(1,anywheresoftware.b4a.keywords.Common.True);
// Waits for the 100 ms slide before swapping the tab colours, so the colour change comes in when
// the underline arrives.
Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 5;
return;
case 5:
this.state = 4;
mostCurrent._transaction.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The active tab gets the green highlight and the other tab goes back to white.
mostCurrent._increase_money.setTextColor(0xff349400);
 if (true) break;

case 4:
this.state = -1;
 break;
            }
        }
}
}
/**
 * Switches to the transaction list page the same way as the top-up switch, and starts the first
 * load only when the list is still empty.
 */
public static class ResumableSub_transaction_Click extends BA.ResumableSub {
public ResumableSub_transaction_Click(renvalia.mz.insatel.payment_ac parent) {
this.parent = parent;
}
renvalia.mz.insatel.payment_ac parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// Same re-entry guard as the top-up switch, here keyed on "trns".
if ((_state).equals("trns") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_state = "trns";
mostCurrent._lblanim.SetLayoutAnimated(100,mostCurrent._transaction.getLeft(),mostCurrent._lblanim.getTop(),mostCurrent._lblanim.getWidth(),mostCurrent._lblanim.getHeight());
mostCurrent._pager.GotoPage(0,anywheresoftware.b4a.keywords.Common.True);
Common.Sleep(mostCurrent.activityBA,this,100);
this.state = 9;
return;
case 9:
this.state = 4;
mostCurrent._increase_money.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._transaction.setTextColor(0xff349400);
 if (true) break;

case 4:
this.state = 7;
// Loads only on the first visit or after the list was cleared, so swiping back and forth keeps the
// rows already loaded.
if (_items_all.getSize()<=0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_load0();
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = -1;
 break;
            }
        }
}
}
/**
 * Per-instance view wrappers and references to the app's other modules; _globals replaces the
 * wrappers with fresh ones on each create.
 */
public Common __c = null;
public LabelWrapper _transaction = null;
public LabelWrapper _increase_money = null;
public LabelWrapper _lblanim = null;
public AHViewPager _pager = null;
public AHPageContainer _pc = null;
public LabelWrapper _lblmojudi = null;
public Amir_RecyclerView _rv_0 = null;
public ProgressBarWrapper _progressbar0 = null;
public ButtonWrapper _retrybutton0 = null;
public EditTextWrapper _edinc = null;
public main _main = null;
public services_ac _services_ac = null;
public product_app _product_app = null;
public notifsac _notifsac = null;
public starter _starter = null;
public pncodehelper_ti _pncodehelper_ti = null;
public services_ac2 _services_ac2 = null;
public peygirisefaresh _peygirisefaresh = null;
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "renvalia.mz.insatel", "renvalia.mz.insatel.payment_ac");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Finishes an earlier instance still held in previousOne, so two copies of this screen
			// never stay open.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (payment_ac).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // No activity BA exists until the layout is measured; afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Layout polling starts only when the starter helper returns true; otherwise it is left to
        // that helper to run wl.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its size and runs
	 * afterFirstLayout once.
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
			// Fixing the measured height and width into the layout params gives designer layouts
			// and percent sizes a stable parent size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs process and activity globals, and raises
	 * activity_create and then activity_resume; a newer instance that replaced this one before the
	 * layout finished makes it return early.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "renvalia.mz.insatel", "renvalia.mz.insatel.payment_ac");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets view id numbering so views loaded for this instance get fresh ids.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "renvalia.mz.insatel.payment_ac", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must run before _globals and activity_create, because the handlers use
        // _items_all and the other modules' state.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (payment_ac) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one; the resume event is then
		// skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (payment_ac) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called by reflection so the menu is rebuilt from items added during
				// activity_create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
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
				 	    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                 } catch (Exception e) {
                     e.printStackTrace();
                 }
            }
             // Event names are lower-cased with BA.cul because B4A events are looked up by
             // lower-case sub name.
             mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	     }
		 
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is sent as activity_actionbarhomeclick; every other item goes through its
    // own click listener.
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
	/**
	 * Raises "<eventname>_click" with the item's title as sender.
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
		return payment_ac.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the handler at once; only a true result stops normal key
                // handling.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Raises activity_keypress: null or true consumes the key, while false on the back key
     * finishes the activity and false on any other key lets the system handle it.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
    }
    @Override
    public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent matters here: Activity_Resume reads GetStartingIntent, so a
		// payment link that reopens this running screen is read from the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		// Raises activity_pause with whether the user is closing the screen, then, unless
		// dontPause is set, marks the process paused and clears mostCurrent.
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event, so no dialog is left attached to a
		// paused window.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (payment_ac) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (payment_ac) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the handle so a destroyed instance is never finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		// Makes this the current instance and, once the first layout has happened, posts a resume
		// event; during the first create the resume is raised by afterFirstLayout.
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
      * Raises activity_resume only if the instance that posted it is still current when the
      * message runs; a newer instance or a pause in between cancels it.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
            payment_ac current = mostCurrent;
			if (current == null || current != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (payment_ac) Resume **");
            if (current != mostCurrent)
                return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
    }
 
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Lets B4A hand the result to whichever handler started the activity, then runs any hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult event per permission, pairing each name with
		// whether its grant result is PERMISSION_GRANTED.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

    public static void initializeProcessGlobals() {
        try {
	        // Process globals live on the main module; they are reached by reflection, and a
	        // failure there stops the app with a RuntimeException.
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
/**
 * Loads the "Payment" layout and fills the pager with two pages: index 0 holds the transaction
 * list and index 1 the top-up form. It then opens on the form and resets the list and paging
 * state.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
PanelWrapper _p = null;
int _i = 0;
LabelWrapper _lbltitle = null;
ColorDrawable _cd = null;
LabelWrapper _lbltoman = null;
LabelWrapper _lblhint = null;
ButtonWrapper _btnpayment = null;
mostCurrent._activity.LoadLayout("Payment",mostCurrent.activityBA);
mostCurrent._pc.Initialize(mostCurrent.activityBA);
mostCurrent._pncodehelper_ti._setstatusbarcolor(mostCurrent.activityBA,0xff5a1f8c);
// The "RV_0" prefix makes the recycler call _rv_0_onscrolled and the other RV_0 handlers.
mostCurrent._rv_0.Initializer(mostCurrent.activityBA,"RV_0").ListView().Build();
_p = new PanelWrapper();
{
final int step104 = 1;
final int limit104 = 1;
_i = 0 ;
// Runs twice, for i = 0 and 1; each pass reinitialises _p, so every page gets its own new panel.
for (;_i <= limit104 ;_i = _i + step104 ) {
_p.Initialize(mostCurrent.activityBA,"");
if (_i==0) { 
// first page: the transaction list with its progress and retry views
_p.AddView((android.view.View)(mostCurrent._rv_0.getObject()),0,0,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pager.getHeight());
mostCurrent._progressbar0.Initialize(mostCurrent.activityBA,"ProgressBar0");
mostCurrent._progressbar0.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
// Centres a 14%x square: left = (100%x - 14%x) / 2, so on a 1080 px wide screen 14%x is 151 px and
// the left edge is (1080 - 151) / 2 = 464 px; the top is centred the same way using the pager
// height.
_p.AddView((android.view.View)(mostCurrent._progressbar0.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA))/(double)2),(int) ((mostCurrent._pager.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
// The progress bar and retry button stay hidden until _load0 or a failed load shows one of them.
mostCurrent._progressbar0.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._retrybutton0.Initialize(mostCurrent.activityBA,"retrybutton0");
mostCurrent._retrybutton0.setText(BA.ObjectToCharSequence("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f"));
mostCurrent._retrybutton0.setTypeface(TypefaceWrapper.LoadFromAssets("iran sans light.ttf"));
mostCurrent._retrybutton0.setTextSize((float) (12));
mostCurrent._retrybutton0.setGravity(Common.Gravity.CENTER);
// Centres a 50%x by 15%x retry button in the page; for 1080 px that is left (1080 - 540) / 2 = 270
// px.
_p.AddView((android.view.View)(mostCurrent._retrybutton0.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA))/(double)2),(int) ((mostCurrent._pager.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
mostCurrent._retrybutton0.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else 
{ if (_i==1) { 
// second page: the wallet top-up form
_lbltitle = new LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_setlblprop(_lbltitle,mostCurrent._pncodehelper_ti._fontiransanslight,BA.NumberToString(10),0xfff6ca10,"\u0645\u0628\u0644\u063a \u0627\u0641\u0632\u0627\u06cc\u0634 \u0645\u0648\u062c\u0648\u062f\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f",anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_p.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._edinc.Initialize(mostCurrent.activityBA,"edinc");
mostCurrent._edinc.setGravity(Common.Gravity.CENTER);
mostCurrent._edinc.setTextColor(Common.Colors.White);
// Numeric input type limits the keyboard to digits; the comma separators are added by
// _edinc_textchanged.
mostCurrent._edinc.setInputType(mostCurrent._edinc.INPUT_TYPE_NUMBERS);
mostCurrent._edinc.setTypeface(TypefaceWrapper.LoadFromAssets("iran sans light.ttf"));
mostCurrent._edinc.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),Common.DipToCurrent(10),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),Common.DipToCurrent(10)});
mostCurrent._edinc.setSingleLine(Common.True);
mostCurrent._edinc.setTextSize((float) (12));
mostCurrent._edinc.setHint("\u0645\u0628\u0644\u063a");
mostCurrent._edinc.setHintColor(Common.Colors.LightGray);
_cd = new ColorDrawable();
// A transparent fill with 30 dip rounded corners and a 1 dip white border draws the field's
// outline.
_cd.Initialize2(Common.Colors.Transparent,Common.DipToCurrent(30),Common.DipToCurrent(1),Common.Colors.White);
mostCurrent._edinc.setBackground(_cd.getObject());
_p.AddView((android.view.View)(mostCurrent._edinc.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_lbltoman = new LabelWrapper();
_lbltoman.Initialize(mostCurrent.activityBA,"");
_setlblprop(_lbltoman,AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iran sans light.ttf")),BA.NumberToString(14),Common.Colors.White,"\u062a\u0648\u0645\u0627\u0646",Common.Gravity.CENTER);
_p.AddView((android.view.View)(_lbltoman.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_lblhint = new LabelWrapper();
_lblhint.Initialize(mostCurrent.activityBA,"");
_setlblprop(_lblhint,mostCurrent._pncodehelper_ti._fontiransanslight,BA.NumberToString(10),0xffffbdf3,"\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0646 \u06f5\u0660\u0660\u0660 \u062a\u0627 \u06f1\u066b\u0660\u0660\u0660\u066b\u0660\u0660\u0660 \u062a\u0648\u0645\u0627\u0646 \u0628\u0627\u0634\u062f",anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_p.AddView((android.view.View)(_lblhint.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_btnpayment = new ButtonWrapper();
_btnpayment.Initialize(mostCurrent.activityBA,"btnpayment");
_btnpayment.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"paymentbtn.png").getObject());
// A 75%x wide payment button centred horizontally, so its left edge is 12.5%x, at 40%x from the
// page top.
_p.AddView((android.view.View)(_btnpayment.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA));
 }}
mostCurrent._pc.AddPage((android.view.View)(_p.getObject()),"");
 }
};
// Pages must all be added before the container is attached to the pager.
mostCurrent._pager.setPageContainer(mostCurrent._pc);
// Opens on the top-up page without animation, and _state is set to match so the first tab click
// does nothing.
mostCurrent._pager.GotoPage(1,anywheresoftware.b4a.keywords.Common.False);
_state = "inc";
// Empties the shared list, so a re-created activity starts without rows left from the earlier
// instance.
_items_all.Initialize();
_limit_0 = 0;
_isreqlimit_0 = Common.False;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

/**
 * Starts a new resumable sub on every resume; it keeps running on its own after this method
 * returns.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Checks the typed amount and posts a top-up request; the reply goes to _retpay_onnext or
 * _retpay_onerror, and the progress dialog stays up until one of them hides it.
 */
public static String  _btnpayment_click() throws Exception{
double _price = 0;
long _amount = 0L;
Map _map = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
Retrofit _r = null;
// An empty field does nothing at all and shows no message.
if ((mostCurrent._edinc.getText()).equals("")) { 
if (true) return "";};
try {
// The comma separators added while typing are removed before parsing; "25,000" parses as 25000.
_price = Double.parseDouble(mostCurrent._edinc.getText().replace(",",""));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0646 \u06f5\u0660\u0660\u0660 \u062a\u0627 \u06f1\u066b\u0660\u0660\u0660\u066b\u0660\u0660\u0660 \u062a\u0648\u0645\u0627\u0646 \u0628\u0627\u0634\u062f"),Common.True);
if (true) return "";
 };
// The cast drops any fraction, and the range check that follows is inclusive at both ends: 5000
// and 1000000 pass, 4999 fails.
_amount = (long)(_price);
if (_amount<5000 || _amount>1000000) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0646 \u06f5\u0660\u0660\u0660 \u062a\u0627 \u06f1\u066b\u0660\u0660\u0660\u066b\u0660\u0660\u0660 \u062a\u0648\u0645\u0627\u0646 \u0628\u0627\u0634\u062f"),Common.True);
if (true) return "";
 };
_map = new Map();
_map.Initialize();
_map.Put((Object)("ac"),(Object)("24"));
// User credentials come from pncodehelper_ti as a map; missing keys give null values in the
// request.
_m2 = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._pncodehelper_ti._getuserinfo(mostCurrent.activityBA)));
_map.Put((Object)("appname"),(Object)("fk"));
_map.Put((Object)("username"),_m2.Get((Object)("username")));
_map.Put((Object)("password"),_m2.Get((Object)("password")));
_map.Put((Object)("userid"),_m2.Get((Object)("id")));
_map.Put((Object)("userphone"),_m2.Get((Object)("phonenumber")));
_map.Put((Object)("price"),(Object)(_amount));
_map.Put((Object)("pkgname"),(Object)(B4AApplication.getPackageName()));
_r = new Retrofit();
_r.Initialize2(processBA,mostCurrent._main._baseurl);
// The event prefix "retpay" links this request to _retpay_onnext and _retpay_onerror.
_r.Post("retpay","/client_webservices.php",_map.getObject());
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
return "";
}
/**
 * Shows the balance only when the trimmed reply is a number, formatted with currency separators;
 * any other reply leaves the label unchanged.
 */
public static String  _checkwallet_onnext(Amir_ResponseBody _responsebody) throws Exception{
if (Common.IsNumber(_responsebody.getString().trim())) { 
mostCurrent._lblmojudi.setText(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ti._tocurrencyformat(mostCurrent.activityBA,Double.parseDouble(_responsebody.getString().trim()))+" \u062a\u0648\u0645\u0627\u0646"));
 };
return "";
}
/**
 * Rewrites the field with thousands separators after each edit and moves the cursor to the end.
 */
public static String  _edinc_textchanged(String _oldtext,String _newtext) throws Exception{
String _price = "";
// A blank field is left alone, since parsing an empty string would throw.
if ((_newtext.trim()).equals("")) { 
if (true) return "";};
_price = _newtext.replace(",","");
_price = mostCurrent._pncodehelper_ti._tocurrencyformat(mostCurrent.activityBA,Double.parseDouble(_price));
// Setting the text fires this handler again; the second time the formatted text already matches,
// so the recursion stops after one extra call.
if ((_price).equals(mostCurrent._edinc.getText()) == false) { 
mostCurrent._edinc.setText(BA.ObjectToCharSequence(_price));
mostCurrent._edinc.setSelectionStart(mostCurrent._edinc.getText().length());
 };
return "";
}
/**
 * A failed fresh load shows the retry button. A failed next-page load shows a toast and moves the
 * offset back 20, so the next scroll asks for the same window again; for example, after requesting
 * rows 40 to 60 the offset drops from 60 back to 40.
 */
public static String  _getalltr_onerror(String _error,int _statuscode) throws Exception{
_islast_0 = Common.False;
if (_isreqlimit_0==Common.False) { 
mostCurrent._progressbar0.setVisible(Common.False);
mostCurrent._retrybutton0.setVisible(Common.True);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0646\u0627\u0645\u0648\u0641\u0642"),Common.False);
_islast_0 = Common.False;
_limit_0 = _limit_0-20;
 };
return "";
}
/**
 * Parses a JSON array of row maps, appends them to _items_all, and either attaches a new adapter
 * (fresh load) or refreshes the existing one (appended page).
 */
public static String  _getalltr_onnext(Amir_ResponseBody _responsebody) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _js = null;
BA.IterableList _l = null;
int _i = 0;
Map _m = null;
Amir_RVAdapter _adapter = null;
mostCurrent._progressbar0.setVisible(Common.False);
// Replies of 10 characters or fewer count as no rows: a fresh load then shows retry, and a paged
// load shows a toast.
if (_responsebody.getString().length()>10) { 
try {
_js = new anywheresoftware.b4a.objects.collections.JSONParser();
_js.Initialize(_responsebody.getString());
_l = _js.NextArray();
_m = new anywheresoftware.b4a.objects.collections.Map();
{
final int step8 = 1;
final int limit8 = (_l.getSize()-1);
_i = 0 ;
for (;_i <= limit8 ;_i = _i + step8 ) {
// The same wrapper points at each row in turn, but Add stores the underlying map, so every row
// stays a separate entry.
_m.setObject((java.util.Map)(_l.Get(_i)));
_items_all.Add((Object)(_m.getObject()));
 }
};
if (_isreqlimit_0==Common.False) { 
mostCurrent._rv_0.setColor(Common.Colors.Transparent);
_adapter = new Amir_RVAdapter();
// The adapter raises its events under the "RV_0" prefix, which ties it to _rv_0_getitemcount,
// _rv_0_oncreateviewholder and _rv_0_onbindviewholder.
_adapter.Initialize(processBA,"RV_0",_adapter.LOOP_NEVER);
mostCurrent._rv_0.setAdapter(_adapter.getObject());
 }else {
mostCurrent._rv_0.getAdapter2().NotifyDataSetChanged();
 };
// Clears the in-flight flag so scrolling to the end can request the next page.
_islast_0 = Common.False;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
if (_isreqlimit_0==Common.False) { 
mostCurrent._progressbar0.setVisible(Common.False);
mostCurrent._retrybutton0.setVisible(Common.True);
 }else {
_islast_0 = Common.False;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u062c\u062f\u06cc\u062f\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),Common.False);
 };
 };
 }else {
if (_isreqlimit_0==Common.False) { 
mostCurrent._progressbar0.setVisible(Common.False);
mostCurrent._retrybutton0.setVisible(Common.True);
 }else {
_islast_0 = Common.False;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u062c\u062f\u06cc\u062f\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),Common.False);
 };
 };
return "";
}
/**
 * Creates fresh view wrappers and resets _state and the paging flags; it runs before
 * activity_create on every create. _items_all is left out because it is process-wide.
 */
public static String  _globals() throws Exception{
mostCurrent._transaction = new LabelWrapper();
mostCurrent._increase_money = new LabelWrapper();
mostCurrent._state = "";
mostCurrent._lblanim = new LabelWrapper();
mostCurrent._pager = new AHViewPager();
mostCurrent._pc = new AHPageContainer();
mostCurrent._lblmojudi = new LabelWrapper();
mostCurrent._rv_0 = new Amir_RecyclerView();
mostCurrent._progressbar0 = new ProgressBarWrapper();
mostCurrent._retrybutton0 = new ButtonWrapper();
_islast_0 = false;
_limit_0 = 0;
_isreqlimit_0 = false;
mostCurrent._edinc = new EditTextWrapper();
return "";
}
/**
 * Starts the resumable top-up switch; the rest runs after its 100 ms sleep.
 */
public static void  _increase_money_click() throws Exception{
ResumableSub_increase_money_Click rsub = new ResumableSub_increase_money_Click(null);
rsub.resume(processBA, null);
}
/**
 * Copies a row's purchase token to the clipboard. The tag holds the raw token because the label's
 * text may be cut short or show a placeholder; an empty token copies an empty string.
 */
public static String  _lbltoken_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
BClipboard _bc = null;
_l = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_bc = new b4a.util.BClipboard();
_bc.setText(mostCurrent.activityBA,BA.ObjectToString(_l.getTag()));
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0646\u0627\u0633\u0647 \u062a\u0631\u0627\u06a9\u0646\u0634 \u06a9\u067e\u06cc \u0634\u062f"),Common.False);
return "";
}
/**
 * Requests the next 20 transactions. In fresh mode (_isreqlimit_0 false) it first resets the
 * offset, clears the list and shows the progress bar; in paged mode it only sends the request.
 */
public static String  _load0() throws Exception{
Retrofit _r = null;
Map _map = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
if (_isreqlimit_0==Common.False) { 
try {
_limit_0 = 0;
mostCurrent._progressbar0.setVisible(Common.True);
mostCurrent._retrybutton0.setVisible(Common.False);
_items_all.Clear();
// Before the first load no adapter is attached yet; the exception from getAdapter2 is caught and
// logged, and the request still goes out.
mostCurrent._rv_0.getAdapter2().NotifyDataSetChanged();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("214352393",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
 };
_r = new Retrofit();
_r.Initialize2(processBA,mostCurrent._main._baseurl);
_map = new anywheresoftware.b4a.objects.collections.Map();
_map.Initialize();
_map.Put((Object)("ac"),(Object)("23"));
_m2 = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._pncodehelper_ti._getuserinfo(mostCurrent.activityBA)));
_map.Put((Object)("appname"),(Object)("fk"));
_map.Put((Object)("username"),_m2.Get((Object)("username")));
_map.Put((Object)("password"),_m2.Get((Object)("password")));
// The window runs from the current offset to offset + 20: the first call sends 0 and 20 and leaves
// the offset at 20, and the next sends 20 and 40.
_map.Put((Object)("limitfrom"),(Object)(_limit_0));
_map.Put((Object)("limitto"),(Object)(_limit_0+20));
_limit_0 = _limit_0+20;
// Replies go to _getalltr_onnext and _getalltr_onerror.
_r.Post("getalltr","/client_webservices.php",_map.getObject());
return "";
}
/**
 * Empty on purpose: WaitFor("msgbox_result") in the resumable subs catches this event and passes
 * the result on.
 */
public static void  _msgbox_result(int _result) throws Exception{
}

/**
 * Swiping the pager goes through the same tab logic as tapping a tab label; their _state guards
 * stop the loop caused by GotoPage.
 */
public static String  _pager_pagechanged(int _position) throws Exception{
if (_position==0) { 
_transaction_click();
 }else if(_position==1) { 
_increase_money_click();
 };
return "";
}
/**
 * Creates the transaction list once per process, so rows survive activity re-creation until
 * activity_create clears them.
 */
public static String  _process_globals() throws Exception{
_items_all = new List();
return "";
}
/**
 * Asks for the current balance; the reply goes to _checkwallet_onnext, and an error has no handler
 * here.
 */
public static String  _refreshwallet() throws Exception{
Retrofit _r = null;
Map _map = null;
anywheresoftware.b4a.objects.collections.Map _m2 = null;
_r = new Retrofit();
_r.Initialize2(processBA,mostCurrent._main._baseurl);
_map = new Map();
_map.Initialize();
_m2 = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mostCurrent._pncodehelper_ti._getuserinfo(mostCurrent.activityBA)));
_map.Put((Object)("ac"),(Object)("22"));
_map.Put((Object)("appname"),(Object)("fk"));
_map.Put((Object)("username"),_m2.Get((Object)("username")));
_map.Put((Object)("password"),_m2.Get((Object)("password")));
_r.Post("checkwallet","/client_webservices.php",_map.getObject());
return "";
}
/**
 * Hides the progress dialog opened by _btnpayment_click, logs the error and asks the user to try
 * again.
 */
public static String  _retpay_onerror(String _error,int _statuscode) throws Exception{
Common.ProgressDialogHide();
Common.LogImpl("214942210",_error,0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),Common.True);
return "";
}

public static void  _retpay_onnext(Amir_ResponseBody _responsebody) throws Exception{
ResumableSub_retpay_onNext rsub = new ResumableSub_retpay_onNext(null,_responsebody);
rsub.resume(processBA, null);
}
/**
 * Handles the top-up reply: if it holds a payment address, it asks for confirmation and opens that
 * address in a browser, and otherwise it shows an error toast.
 */
public static class ResumableSub_retpay_onNext extends BA.ResumableSub {
public ResumableSub_retpay_onNext(renvalia.mz.insatel.payment_ac parent,Amir_ResponseBody _responsebody) {
this.parent = parent;
this._responsebody = _responsebody;
}
renvalia.mz.insatel.payment_ac parent;
int _result = 0;
Amir_ResponseBody _responsebody;
anywheresoftware.b4a.objects.IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.ProgressDialogHide();
Common.LogImpl("215007746","pay: "+_responsebody.getString(),0);
if (true) break;

case 1:
this.state = 10;
// the server answers with the payment page address on success
if (_responsebody.getString().contains("https://")) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ti._setfont(mostCurrent.activityBA,BA.NumberToString(13),"\u062c\u0647\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0647 \u0645\u0631\u0648\u0631\u06af\u0631 \u06af\u0648\u0634\u06cc \u062e\u0648\u062f\u062a\u0627\u0646 \u0647\u062f\u0627\u06cc\u062a \u0645\u06cc \u0634\u0648\u06cc\u062f").getObject()),BA.ObjectToCharSequence(mostCurrent._pncodehelper_ti._setfont2(mostCurrent.activityBA,BA.NumberToString(14),"\u067e\u0631\u062f\u0627\u062e\u062a").getObject()),"\u067e\u0631\u062f\u0627\u062e\u062a","\u0644\u063a\u0648","",Common.LoadBitmapSample(File.getDirAssets(),"pay_icon0.png",Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),processBA,Common.False);
// Suspends until the dialog is closed; only the positive button opens the browser, while cancel or
// dismiss just ends the sub.
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 7;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// The payment page opens in an external browser; when it finishes, the payment link reopens this
// screen and Activity_Resume reports the outcome.
_i.Initialize(_i.ACTION_VIEW,_responsebody.getString());
Common.StartActivity(processBA,_i.getObject());
 if (true) break;

case 7:
this.state = 10;
 if (true) break;

case 9:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f"),Common.True);
 if (true) break;

case 10:
this.state = -1;
 break;
            }
        }
}
}
/**
 * Retry always runs as a fresh load that clears the list and shows progress again.
 */
public static String  _retrybutton0_click() throws Exception{
_isreqlimit_0 = Common.False;
_load0();
return "";
}
/**
 * The adapter asks for the row count here; it always equals the size of the shared list.
 */
public static int  _rv_0_getitemcount() throws Exception{
if (true) return _items_all.getSize();
return 0;
}
/**
 * Fills a recycled row from _items_all at the given position. Child views are found by index in
 * the order _rv_0_oncreateviewholder added them: date, time, line, icon, price (the view named
 * lbltitle there), status and token.
 */
public static String  _rv_0_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
PanelWrapper _p = null;
Map _m2 = null;
LabelWrapper _lbldate = null;
LabelWrapper _lbltime = null;
ImageViewWrapper _linetr = null;
ImageViewWrapper _imgicon = null;
LabelWrapper _lblprice = null;
LabelWrapper _lblstatus = null;
LabelWrapper _lbltoken = null;
String _s = "";
String[] _splitted = null;
String _time = "";
ManamPersianDate _pd = null;
Amir_Glide _gl = null;
String _market = "";
String _consumptionstate = "";
String _purchasetoken = "";
AnimationWrapper _ani = null;
_p = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_holder.GetView(0).getObject()));
_m2 = AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_items_all.Get(_position)));
_lbldate = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(0).getObject()));
_lbldate.setTextColor(Common.Colors.LightGray);
_lbldate.setSingleLine(Common.True);
_lbldate.setEllipsize("END");
// dtime is "yyyy-mm-dd hh:mm:ss"
_s = BA.ObjectToString(_m2.Get((Object)("dtime")));
// Splitting on the space gives the date and the time, and the date is then split on "-" into year,
// month and day for conversion to the Persian calendar.
_splitted = Common.Regex.Split(" ",_s);
_time = mostCurrent._pncodehelper_ti._convertenglishtofarsi(mostCurrent.activityBA,_splitted[1]);
_splitted = Common.Regex.Split("-",_splitted[0]);
_pd = new ManamPersianDate();
_lbldate.setText(BA.ObjectToCharSequence(_pd.GregorianToPersian((int) (Double.parseDouble(_splitted[0])),(int) (Double.parseDouble(_splitted[1])),(int) (Double.parseDouble(_splitted[2])))));
_lbltime = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(1).getObject()));
_lbltime.setTextColor(0xff33cc66);
_lbltime.setSingleLine(Common.True);
_lbltime.setEllipsize("END");
_lbltime.setText(BA.ObjectToCharSequence(_time));
_linetr = AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView(2).getObject()));
_linetr.setGravity(Common.Gravity.FILL);
_linetr.setTag(Common.Null);
try {
_gl = new ir.aghajari.retrofitglide.Amir_Glide();
_gl.Initializer(processBA).Default();
// Loads the divider image from assets with Glide and then clears Glide's memory cache; image
// failures are only logged, so the rest of the row still fills.
_gl.LoadWith().Bitmap(Common.LoadBitmap(File.getDirAssets(),"line_tr.png").getObject()).Into(_linetr.getObject());
_gl.getGlide().ClearMemory();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("214680096",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
_imgicon = AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_p.GetView(3).getObject()));
_imgicon.setGravity(Common.Gravity.FILL);
_imgicon.setTag(Common.Null);
try {
_gl = new ir.aghajari.retrofitglide.Amir_Glide();
_gl.Initializer(processBA).Default();
_gl.LoadWith().Bitmap(Common.LoadBitmap(File.getDirAssets(),"card_pay_icon.png").getObject()).Into(_imgicon.getObject());
_gl.getGlide().ClearMemory();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("214680108",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
_lblprice = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(4).getObject()));
_lblprice.setTextColor(Common.Colors.White);
_lblprice.setSingleLine(Common.True);
_lblprice.setEllipsize("END");
_s = BA.ObjectToString(_m2.Get((Object)("sku")));
// All "p" characters are removed from sku and the rest is read as the amount, so "p50000" shows as
// 50,000 followed by the currency word.
_s = _s.replace("p","");
_lblprice.setText(BA.ObjectToCharSequence(mostCurrent._pncodehelper_ti._convertenglishtofarsi(mostCurrent.activityBA,mostCurrent._pncodehelper_ti._tocurrencyformat(mostCurrent.activityBA,Double.parseDouble(_s)))+" \u062a\u0648\u0645\u0627\u0646"));
_lblstatus = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(5).getObject()));
_lblstatus.setSingleLine(Common.True);
_lblstatus.setEllipsize("END");
_market = BA.ObjectToString(_m2.Get((Object)("market")));
_consumptionstate = BA.ObjectToString(_m2.Get((Object)("consumptionState")));
// each market reports a completed purchase with its own consumption state
if (_market.equals("bazaar")) { 
if (_consumptionstate.equals("1")) { 
_lblstatus.setText(BA.ObjectToCharSequence("\u062a\u0631\u0627\u06a9\u0646\u0634 \u0645\u0648\u0641\u0642"));
_lblstatus.setTextColor(0xff33cc66);
 }else {
_lblstatus.setText(BA.ObjectToCharSequence("\u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0646\u0627\u0645\u0648\u0641\u0642"));
_lblstatus.setTextColor(0xfff44336);
 };
 }else if(_market.equals("myket")) { 
if (_consumptionstate.equals("0")) { 
_lblstatus.setText(BA.ObjectToCharSequence("\u062a\u0631\u0627\u06a9\u0646\u0634 \u0645\u0648\u0641\u0642"));
_lblstatus.setTextColor(0xff33cc66);
 }else {
_lblstatus.setText(BA.ObjectToCharSequence("\u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0646\u0627\u0645\u0648\u0641\u0642"));
_lblstatus.setTextColor(0xfff44336);
 };
 }else if(_market.equals("zarin")) { 
if (_consumptionstate.equals("1")) { 
_lblstatus.setText(BA.ObjectToCharSequence("\u062a\u0631\u0627\u06a9\u0646\u0634 \u0645\u0648\u0641\u0642"));
_lblstatus.setTextColor(0xff33cc66);
 }else {
_lblstatus.setText(BA.ObjectToCharSequence("\u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0646\u0627\u0645\u0648\u0641\u0642"));
_lblstatus.setTextColor(0xfff44336);
 };
 };
// The time takes the status colour, green for success and red otherwise, so the row's state shows
// in two places.
_lbltime.setTextColor(_lblstatus.getTextColor());
_lbltoken = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p.GetView(6).getObject()));
_lbltoken.setTextColor(Common.Colors.LightGray);
_lbltoken.setSingleLine(Common.True);
_lbltoken.setEllipsize("END");
_purchasetoken = BA.ObjectToString(_m2.Get((Object)("purchasetoken")));
// An empty token shows a placeholder text, while the tag keeps the raw token for _lbltoken_click.
_lbltoken.setText(BA.ObjectToCharSequence(_purchasetoken.equals("") ? "\u062a\u06a9\u0645\u06cc\u0644 \u0646\u0634\u062f\u0647" : _purchasetoken));
_lbltoken.setTag((Object)(_purchasetoken));
// Matches the 23%x panel height set in _rv_0_oncreateviewholder.
_holder.setHeight(Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
_ani = new AnimationWrapper();
// Each bind slides the row in from one screen width to the left over 400 ms, so recycled rows
// animate every time they scroll into view.
_ani.InitializeTranslate(mostCurrent.activityBA,"ani",-Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(float) (0),(float) (0),(float) (0));
_ani.setDuration((long) (400));
_ani.Start((android.view.View)(_holder.getObject()));
return "";
}
/**
 * Builds one row layout: an 81%x wide panel with date, time, divider, icon, title, status and
 * token views. The order of the AddView calls sets the child indexes that _rv_0_onbindviewholder
 * depends on.
 */
public static String  _rv_0_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
PanelWrapper _p = null;
LabelWrapper _lbldate = null;
LabelWrapper _lbltime = null;
LabelWrapper _lblstatus = null;
LabelWrapper _lbltitle = null;
ImageViewWrapper _imgicon = null;
ImageViewWrapper _linetr = null;
LabelWrapper _lbltoken = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"pp");
// The row is centred with left (100%x - 81%x) / 2 = 9.5%x and a 0.5%x top gap.
_parent.AddView((android.view.View)(_p.getObject()),(int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (81),mostCurrent.activityBA))/(double)2),Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (81),mostCurrent.activityBA),Common.PerXToCurrent((float) (23),mostCurrent.activityBA));
_lbldate = new LabelWrapper();
_lbldate.Initialize(mostCurrent.activityBA,"lbldate");
_p.AddView((android.view.View)(_lbldate.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lbldate.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_lbldate.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.BOTTOM));
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_lbldate.getObject())),(float) (12));
_lbltime = new LabelWrapper();
_lbltime.Initialize(mostCurrent.activityBA,"lbltime");
// Positions are chained: each view's top is the previous view's top plus its height, so the time
// sits right under the date at 10%x.
_p.AddView((android.view.View)(_lbltime.getObject()),Common.PerXToCurrent((float) (1),mostCurrent.activityBA),_lbldate.getTop()+_lbldate.getHeight(),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lbltime.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_lbltime.setGravity(Common.Bit.Or(Common.Gravity.LEFT,Common.Gravity.TOP));
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_lbltime.getObject())),(float) (12));
_linetr = new ImageViewWrapper();
_linetr.Initialize(mostCurrent.activityBA,"linetr");
_p.AddView((android.view.View)(_linetr.getObject()),0,_lbltime.getTop()+_lbltime.getHeight(),_p.getWidth(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_imgicon = new ImageViewWrapper();
_imgicon.Initialize(mostCurrent.activityBA,"imgicon");
// The icon sits 15%x in from the right edge, and its top is (23%x - 14%x) / 2 - 1%x = 3.5%x, so it
// is centred and raised by 1%x.
_p.AddView((android.view.View)(_imgicon.getObject()),_p.getWidth()-Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) ((_p.getHeight()-Common.PerXToCurrent((float) (14),mostCurrent.activityBA))/(double)2-Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),Common.PerXToCurrent((float) (14),mostCurrent.activityBA),Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
_lbltitle = new LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"lbltitle");
_p.AddView((android.view.View)(_lbltitle.getObject()),_imgicon.getLeft()-Common.PerXToCurrent((float) (34),mostCurrent.activityBA),0,Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lbltitle.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_lbltitle.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.BOTTOM));
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_lbltitle.getObject())),(float) (12));
_lblstatus = new LabelWrapper();
_lblstatus.Initialize(mostCurrent.activityBA,"lblstatus");
_p.AddView((android.view.View)(_lblstatus.getObject()),_imgicon.getLeft()-Common.PerXToCurrent((float) (26),mostCurrent.activityBA),_lbltitle.getTop()+_lbltitle.getHeight(),Common.PerXToCurrent((float) (22),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lblstatus.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_lblstatus.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_lblstatus.getObject())),(float) (12));
_lbltoken = new LabelWrapper();
_lbltoken.Initialize(mostCurrent.activityBA,"lbltoken");
_p.AddView((android.view.View)(_lbltoken.getObject()),_lblstatus.getLeft()-Common.PerXToCurrent((float) (27),mostCurrent.activityBA),_lbldate.getTop()+_lbldate.getHeight()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (27),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lbltoken.setTypeface(mostCurrent._pncodehelper_ti._fontiransansbold.getObject());
_lbltoken.setGravity(Common.Bit.Or(Common.Gravity.RIGHT,Common.Gravity.TOP));
// The token uses a smaller 9-point size so long tokens fit in their 27%x width.
mostCurrent._pncodehelper_ti._settextsize(mostCurrent.activityBA,AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(_lbltoken.getObject())),(float) (9));
return "";
}
/**
 * Loads more rows when the user scrolls to the end of the list.
 */
public static String  _rv_0_onscrolled(int _dx,int _dy) throws Exception{
// load the next 20 rows once the last item becomes visible
if (mostCurrent._rv_0.GetVisibleItemPosition(Common.False,Common.True)==_items_all.getSize()-1 && _islast_0==Common.False && _items_all.getSize()-1>10) { 
// Both flags are set before _load0 so it appends without clearing, and so further scroll events do
// not start duplicate requests.
_islast_0 = Common.True;
_isreqlimit_0 = Common.True;
_load0();
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc..."),Common.True);
 };
return "";
}
/**
 * Applies font, size, colour, gravity and text to a label in one call; the size arrives as a
 * string and is parsed to a float.
 */
public static String  _setlblprop(anywheresoftware.b4a.objects.LabelWrapper _l,TypefaceWrapper _font,String _tsize,int _tcolor,String _txt,int _gravity) throws Exception{
_l.setTypeface(_font.getObject());
_l.setTextSize((float)(Double.parseDouble(_tsize)));
_l.setTextColor(_tcolor);
_l.setGravity(_gravity);
_l.setText(BA.ObjectToCharSequence(_txt));
return "";
}

/**
 * Starts the resumable list switch; it loads rows only when the list is empty.
 */
public static void  _transaction_click() throws Exception{
ResumableSub_transaction_Click rsub = new ResumableSub_transaction_Click(null);
rsub.resume(processBA, null);
}
}
