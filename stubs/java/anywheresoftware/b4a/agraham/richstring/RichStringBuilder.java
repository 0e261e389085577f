// Stand-in for the RichString library: RichString colours the text between pairs of markers.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
    public static class RichString extends AbsObjectWrapper<CharSequence> {
        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text));
        }

        /**
         * Colours the text between each pair of marker and removes the markers; an unpaired
         * last marker is left in place.
         */
        public void Color2(int color, String marker) {
            SpannableStringBuilder sb = (SpannableStringBuilder) getObject();
            int from = 0;
            while (true) {
                int start = sb.toString().indexOf(marker, from);
                if (start < 0)
                    return;
                int end = sb.toString().indexOf(marker, start + marker.length());
                if (end < 0)
                    return;
                sb.delete(end, end + marker.length());
                sb.delete(start, start + marker.length());
                end -= marker.length();
                if (end > start)
                    sb.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = end;
            }
        }
    }
}
