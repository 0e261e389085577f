// Stand-in for the B4A library de.amberhome.viewpager.AHPageContainer: an androidx PagerAdapter over a list of
// page views, each with a title.
package de.amberhome.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AHPageContainer extends AbsObjectWrapper<PagerAdapter> {
    public void Initialize(BA ba) {
        setObject(new Pages());
    }

    /** Adds page as the last page. */
    public void AddPage(View page, String title) {
        Pages pages = (Pages) getObject();
        pages.views.add(page);
        pages.titles.add(title);
        pages.notifyDataSetChanged();
    }

    private static class Pages extends PagerAdapter {
        final ArrayList<View> views = new ArrayList<>();
        final ArrayList<String> titles = new ArrayList<>();

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = views.get(position);
            if (page.getParent() instanceof ViewGroup)
                ((ViewGroup) page.getParent()).removeView(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object page) {
            container.removeView((View) page);
        }

        @Override
        public boolean isViewFromObject(View view, Object page) {
            return view == page;
        }

        @Override
        public int getItemPosition(Object page) {
            int i = views.indexOf(page);
            return i < 0 ? POSITION_NONE : i;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
