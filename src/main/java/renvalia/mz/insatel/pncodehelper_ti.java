/*
 * Static helper routines for digit conversion between ASCII and Extended Arabic-Indic digits, time
 * and currency formatting, styled text, text sizing, sharing and status-bar color. State lives in
 * files in the internal directory. A user map under "userinfo" is written by _loginuser, read by
 * _getuserinfo and deleted by _signout. Three id lists each have a save and get pair that use the
 * same file name. Screen sizing chains _settextsize to _gettabletinch to _tabletsize.
 * _process_globals must run before the two typeface fields are read, since they start null.
 */
package renvalia.mz.insatel;

import aghajari.retrofit.Retrofit;

import android.util.TypedValue;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import wrap.Wrap;

public class pncodehelper_ti {
    private static pncodehelper_ti mostCurrent = new pncodehelper_ti();
    public Common __c = null;
    public main _main = null;
    public services_ac _services_ac = null;
    public product_app _product_app = null;
    public notifsac _notifsac = null;
    public starter _starter = null;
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

    public pncodehelper_ti() {
    }

    /**
     * The class is used only through static methods, so asking for an instance object always fails
     * with a RuntimeException.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");

    }

    /**
     * Each of the ten replace calls swaps one ASCII digit for its Persian form and leaves every
     * other character alone, so "12a3" becomes "۱۲a۳".
     */
    public static String _convertenglishtofarsi(final BA _ba, String _strenglishdigits) throws Exception {
        _strenglishdigits = _strenglishdigits.replace("0", "۰");
        _strenglishdigits = _strenglishdigits.replace("1", "۱");
        _strenglishdigits = _strenglishdigits.replace("2", "۲");
        _strenglishdigits = _strenglishdigits.replace("3", "۳");
        _strenglishdigits = _strenglishdigits.replace("4", "۴");
        _strenglishdigits = _strenglishdigits.replace("5", "۵");
        _strenglishdigits = _strenglishdigits.replace("6", "۶");
        _strenglishdigits = _strenglishdigits.replace("7", "۷");
        _strenglishdigits = _strenglishdigits.replace("8", "۸");
        _strenglishdigits = _strenglishdigits.replace("9", "۹");
        return _strenglishdigits;
    }

    /**
     * Hours are not wrapped at 24, and minutes and seconds come from remainders. For example,
     * 3725000 ms gives h=1, m=125000/60000=2 and s=5000/1000=5, which prints as "1:02:05" because
     * minutes and seconds are padded to two digits.
     */
    public static String _convertmillisecondstostring(final BA _ba, long _ms) throws Exception {
        int _h = 0;
        int _m = 0;
        int _s = 0;
        _h = (int) (_ms/(DateTime.TicksPerHour));
        _m = (int) ((_ms%DateTime.TicksPerHour)/(DateTime.TicksPerMinute));
        _s = (int) ((_ms%DateTime.TicksPerMinute)/(DateTime.TicksPerSecond));
        return (Common.SmartStringFormatter("1.0",(_h))+":"+Common.SmartStringFormatter("2.0",(_m))+":"+Common.SmartStringFormatter("2.0",(_s)));
    }

    /**
     * This reverses _convertenglishtofarsi. Each Persian digit is one UTF-16 char, so substring(i,
     * i+1) picks the digit whose value is i and replaces it with i's ASCII text.
     */
    public static String _fa2en(final BA _ba, String _input) throws Exception {
        String _fa = "۰۱۲۳۴۵۶۷۸۹";
        for (int _i = 0; _i <= 9; _i++) {
            _input = _input.replace(_fa.substring(_i, (_i + 1)), BA.NumberToString(_i));
        }
        return _input;
    }

    /**
     * Returns Null when the file has never been saved, so callers must check before using it as a
     * List. The file name must match the one in _savenotifsids.
     */
    public static Object _getnotifsids(final BA _ba) throws Exception {
        if (!Common.File.Exists(Common.File.getDirInternal(), "notifsIds")) {
            return Common.Null;
        }
        List _notifids = Common.File.ReadList(Common.File.getDirInternal(), "notifsIds");
        return _notifids.getObject();
    }

    /**
     * This list has its own file, so it is independent of the one kept by _getnotifsids. It
     * returns Null until _savenotifsids_home has written the file.
     */
    public static Object _getnotifsids_home(final BA _ba) throws Exception {
        if (!Common.File.Exists(Common.File.getDirInternal(), "notifsIds_home")) {
            return Common.Null;
        }
        List _notifids = Common.File.ReadList(Common.File.getDirInternal(), "notifsIds_home");
        return _notifids.getObject();
    }

    public static int _getsdkversion(final BA _ba) throws Exception {
        anywheresoftware.b4a.phone.Phone _p = new anywheresoftware.b4a.phone.Phone();
        return _p.getSdkVersion();
    }

    /**
     * Thresholds are in dp of the smallest screen width: 800 gives 10, 650 gives 7 and 360 gives
     * -1. _tabletsize may be queried twice per call.
     */
    public static int _gettabletinch(final BA _ba) throws Exception {
        if (_tabletsize(_ba) >= 720) {
            return 10;
        } else if (_tabletsize(_ba) >= 600) {
            return 7;
        }
        return -1;
    }

    /**
     * This returns the map stored by _loginuser, or Null after _signout or before any login.
     */
    public static Object _getuserinfo(final BA _ba) throws Exception {
        if (Common.File.Exists(Common.File.getDirInternal(), "userinfo")) {
            return Common.File.ReadMap(Common.File.getDirInternal(), "userinfo").getObject();
        } else {
            return Common.Null;
        }
    }

    /**
     * This pairs with _savevipids under the file name "vipIds" and returns Null while that file is
     * absent.
     */
    public static Object _getvipids(final BA _ba) throws Exception {
        if (!Common.File.Exists(Common.File.getDirInternal(), "vipIds")) {
            return Common.Null;
        }
        List _vipids = Common.File.ReadList(Common.File.getDirInternal(), "vipIds");
        return _vipids.getObject();
    }

    public static String _loginuser(final BA _ba, Map _ui) throws Exception {
        // Any earlier user map is overwritten. The empty-string return carries no result.
        Common.File.WriteMap(Common.File.getDirInternal(), "userinfo", _ui);
        return "";
    }

    /**
     * The token is ten characters drawn from the 61-character list. Rnd excludes its upper bound,
     * so indexes run from 0 to 60 and always stay inside the list.
     */
    public static String _maketoken(final BA _ba) throws Exception {
        String _charlist = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdefghijklmnopqrstuwxyz";
        StringBuilderWrapper _t = new StringBuilderWrapper();
        _t.Initialize();
        for (int _i = 0; _i <= 9; _i++) {
            _t.Append(BA.ObjectToString(_charlist.charAt(Common.Rnd(0, 61))));
        }
        return _t.ToString();
    }

    /**
     * This fills the two static typeface fields from assets. Code that reads them before this runs
     * gets null.
     */
    public static String  _process_globals() throws Exception {
        _fontiransansbold = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans.ttf"));
        _fontiransanslight = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iran sans light.ttf"));
        return "";
    }

    public static String _savenotifsids(final BA _ba, List _id) throws Exception {
        Common.File.WriteList(Common.File.getDirInternal(), "notifsIds", _id);
        return "";
    }

    public static String _savenotifsids_home(final BA _ba, List _id) throws Exception {
        Common.File.WriteList(Common.File.getDirInternal(), "notifsIds_home", _id);
        return "";
    }

    public static String _savevipids(final BA _ba, List _id) throws Exception {
        Common.File.WriteList(Common.File.getDirInternal(), "vipIds", _id);
        return "";
    }

    /**
     * A null errData sends nothing. Otherwise the error text and stack trace are joined by package
     * name, version code, SDK level, manufacturer and model, then posted to SendLog.php under
     * main._baseurl.
     */
    public static String _sendlogtoserver(BA ba, Map errData) throws Exception {
        if (errData == null)
            return "";
        Retrofit r = new Retrofit();
        anywheresoftware.b4a.phone.Phone p = new anywheresoftware.b4a.phone.Phone();
        Map m = new Map();
        m.Initialize();
        m.Put("Error", errData.Get("Error"));
        m.Put("StackTrace", errData.Get("StackTrace"));
        m.Put("Segment", Common.Application.getPackageName());
        m.Put("VersionCode", Common.Application.getVersionCode());
        m.Put("SdkVersion", p.getSdkVersion());
        m.Put("Brand", p.getManufacturer());
        m.Put("Model", p.getModel());
        Common.LogImpl("23997712", "ejraSendLog", 0);
        // The process-level BA is used when one exists, so the request is bound to the process
        // rather than to an activity context.
        BA ba2 = ba;
        if (ba.processBA != null)
            ba2 = ba.processBA;
        r.Initialize2(ba2, main._baseurl);
        r.Post("error", "/SendLog.php", m.getObject());
        return "";
    }

    /**
     * The font is loaded from assets on each call instead of using _fontiransanslight. The size
     * string is parsed as a double and truncated, so "14.7" gives 14, and non-numeric text throws
     * NumberFormatException.
     */
    public static anywheresoftware.b4a.objects.CSBuilder _setfont(final BA _ba, String _fontsize, String _txt) throws Exception {
        anywheresoftware.b4a.objects.CSBuilder _csb = new anywheresoftware.b4a.objects.CSBuilder();
        _csb = _csb.Initialize();
        return
                _csb.Typeface(TypefaceWrapper.LoadFromAssets("iran sans light.ttf")).Size((int) (Double.parseDouble(_fontsize))).Append(BA.ObjectToCharSequence(_txt)).PopAll();
    }

    /**
     * This is the same as _setfont but uses the bold asset "iransans.ttf".
     */
    public static anywheresoftware.b4a.objects.CSBuilder _setfont2(final BA _ba, String _fontsize, String _txt) throws Exception {
        anywheresoftware.b4a.objects.CSBuilder _csb = new anywheresoftware.b4a.objects.CSBuilder();
        _csb = _csb.Initialize();
        return
                _csb.Typeface(TypefaceWrapper.LoadFromAssets("iransans.ttf")).Size((int) (Double.parseDouble(_fontsize))).Append(BA.ObjectToCharSequence(_txt)).PopAll();
    }

    public static String _setstatusbarcolor(final BA _ba, int _cl) throws Exception {
        Wrap _util = new Wrap();
        // SDK levels below 19 return without touching the window.
        if (_getsdkversion(_ba) < 19)
            return "";
        try {
            _util.Initialize(_ba);
            _util.setStatusBarColor(_cl);
        } catch (Exception e) {
            (_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
        }
        return "";
    }

    public static String _settextsize(final BA _ba, anywheresoftware.b4a.objects.ConcreteViewWrapper _v, float _newsize) throws Exception {
        float _ratio = 0f;
        // Screens that _gettabletinch reports as 7 or 10 inches scale the size by 1.5, so 14
        // becomes 21 dip. Other screens keep 14.
        if (_gettabletinch(_ba) == 7 || _gettabletinch(_ba) == 10) {
            _ratio = 1.5f;
        } else {
            _ratio = 1f;
        }
        //Wrap the underlying view in a JavaObject.
        JavaObject jo = AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _v.getObject());
        // The size is passed with the DIP unit, so the value is read as density-independent pixels
        // on any view that has setTextSize.
        jo.RunMethod("setTextSize", new Object[]{TypedValue.COMPLEX_UNIT_DIP, _newsize * _ratio});
        return "";
    }

    public static String _sharetext(final BA _ba, String _txt) throws Exception {
        anywheresoftware.b4a.objects.IntentWrapper _shareintent = new anywheresoftware.b4a.objects.IntentWrapper();
        _shareintent.Initialize("android.intent.action.SEND", "");
        _shareintent.SetType("text/plain");
        _shareintent.PutExtra("android.intent.extra.TEXT", _txt);
        // The chooser wraps the send intent so the user picks the target app under the given
        // title.
        _shareintent.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0628\u06af\u0630\u0627\u0631\u064a\u062f");
        Common.StartActivity((_ba.processBA != null ? _ba.processBA : _ba), _shareintent.getObject());
        return "";
    }

    /**
     * This returns the result of the delete. An exception is stored as the last exception and
     * yields false.
     */
    public static boolean _signout(final BA _ba) throws Exception {
        try {
            return Common.File.Delete(Common.File.getDirInternal(), "userinfo");
        } catch (Exception e) {
            (_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
        }
        return false;
    }

    public static int _tabletsize(final BA _ba) throws Exception {
        anywheresoftware.b4j.object.JavaObject _c = new anywheresoftware.b4j.object.JavaObject();
        // smallestScreenWidthDp is read through reflection on the context's resources
        // configuration, so it does not depend on orientation.
        _c.InitializeContext((_ba.processBA != null ? _ba.processBA : _ba));
        return
                (int) BA.ObjectToNumber(_c.RunMethodJO("getResources", (Object[]) (Common.Null)).RunMethodJO("getConfiguration", (Object[]) (Common.Null)).GetField("smallestScreenWidthDp"));
    }

    public static String _tocurrencyformat(final BA _ba, double _amount) throws Exception {
        // Formatting uses at least one integer digit, up to three decimals and grouping. Every "."
        // in the result is then turned into ",".
        String _str = Common.NumberFormat2(_amount, 1, 3, 0, true);
        _str = _str.replace(".", ",");
        return _str;
    }

    public static boolean _verify_email(final BA _ba, String _email) throws Exception {
        anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = Common.Regex.Matcher("\\w+@\\w+\\.\\w+", _email);
        return _m.Find();
    }

    public static boolean _verify_username(final BA _ba, String _username) throws Exception {
        // Anchors force the whole string to match, so "ab" fails for length and "a b c" fails
        // because of the spaces.
        anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = Common.Regex.Matcher("^[a-zA-Z0-9._-]{3,}$", _username);
        return _m.Find();
    }

    public static TypefaceWrapper _fontiransansbold;

    public static TypefaceWrapper _fontiransanslight;
}
