// Stand-in for the B4A library de.amberhome.viewpager.AHViewPager: a view wrapper over an androidx ViewPager
// showing the pages of an AHPageContainer; raises <event>_pagechanged(position).
package de.amberhome.viewpager;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AHViewPager extends ViewWrapper<ViewPager> {
    @Override
    protected ViewPager createView(BA ba) {
        return new ViewPager(ba.context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_pagechanged"))
            getObject().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    raise(getObject(), "_pagechanged", position);
                }
            });
    }

    public void setPageContainer(AHPageContainer container) {
        getObject().setAdapter(container.getObject());
    }

    /** Shows page position, sliding to it when smooth. */
    public void GotoPage(int position, boolean smooth) {
        getObject().setCurrentItem(position, smooth);
    }
}
