// Stand-in for the B4A runtime's DialogResponse: a message box's answers (Android's DialogInterface.BUTTON_*).
package anywheresoftware.b4a.keywords.constants;

/**
 * Only two answers here; B4A also has NEGATIVE (-2).
 */
public class DialogResponse {
    public static final int POSITIVE = -1;
    public static final int CANCEL = -3;
}
