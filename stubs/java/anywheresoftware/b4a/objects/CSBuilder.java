// Stand-in for the B4A runtime's CSBuilder: styled text in a SpannableStringBuilder, spans closed by PopAll.
package anywheresoftware.b4a.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<CharSequence> {
    private final ArrayList<Object> openSpans = new ArrayList<>();
    private final ArrayList<Integer> openStarts = new ArrayList<>();

    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        openSpans.clear();
        openStarts.clear();
        return this;
    }

    private SpannableStringBuilder sb() {
        return (SpannableStringBuilder) getObject();
    }

    private CSBuilder open(Object span) {
        openSpans.add(span);
        openStarts.add(sb().length());
        return this;
    }

    public CSBuilder Typeface(android.graphics.Typeface typeface) {
        return open(new TypefaceSpan(typeface));
    }

    /** The text size in dip. */
    public CSBuilder Size(int size) {
        return open(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Append(CharSequence text) {
        sb().append(text);
        return this;
    }

    /** Closes every open span. */
    public CSBuilder PopAll() {
        int end = sb().length();
        for (int i = openSpans.size() - 1; i >= 0; i--) {
            int start = openStarts.get(i);
            if (end > start)
                sb().setSpan(openSpans.get(i), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        openSpans.clear();
        openStarts.clear();
        return this;
    }
}
