// Stand-in for the B4A library com.aghajari.rv.Amir_RecyclerView: a view wrapper over an androidx RecyclerView,
// set up by Initializer(ba, event).ListView().Build(); raises <event>_onscrolled(dx, dy).
package com.aghajari.rv;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

@SuppressWarnings("rawtypes")
public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
    private int orientation = RecyclerView.VERTICAL;

    /** Starts building the list view of eventName. */
    public Builder Initializer(BA ba, String eventName) {
        return new Builder(ba, eventName);
    }

    public class Builder {
        private final BA ba;
        private final String eventName;

        Builder(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName;
        }

        /** A vertical list, one item under the other. */
        public Builder ListView() {
            orientation = RecyclerView.VERTICAL;
            return this;
        }

        public void Build() {
            Initialize(ba, eventName);
        }
    }

    @Override
    protected RecyclerView createView(BA ba) {
        RecyclerView rv = new RecyclerView(ba.context);
        rv.setLayoutManager(new LinearLayoutManager(ba.context, orientation, false));
        return rv;
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_onscrolled"))
            getObject().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    raise(getObject(), "_onscrolled", dx, dy);
                }
            });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        getObject().setAdapter(adapter);
    }

    /** The list's adapter (not initialized when the list has none). */
    public Amir_RVAdapter getAdapter2() {
        return AbsObjectWrapper.ConvertToWrapper(new Amir_RVAdapter(), getObject().getAdapter());
    }

    /** The first (or last) visible item's position, counting only wholly visible items when complete; -1 if none. */
    public int GetVisibleItemPosition(boolean first, boolean complete) {
        LinearLayoutManager lm = (LinearLayoutManager) getObject().getLayoutManager();
        if (first)
            return complete ? lm.findFirstCompletelyVisibleItemPosition() : lm.findFirstVisibleItemPosition();
        return complete ? lm.findLastCompletelyVisibleItemPosition() : lm.findLastVisibleItemPosition();
    }
}
