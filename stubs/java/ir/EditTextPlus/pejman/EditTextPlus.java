// Stand-in for the B4A library ir.EditTextPlus.pejman.EditTextPlus: the underline colour and error of an EditText.
package ir.EditTextPlus.pejman;

import android.content.res.ColorStateList;
import android.widget.EditText;

public class EditTextPlus {
    /** Colours the edit text's underline (the tint of its background). */
    public void setUnderLineColor(EditText editText, int color) {
        editText.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /** Shows error beside the edit text. */
    public void setError(EditText editText, String error) {
        editText.setError(error);
    }
}
