// Stand-in for the B4A library com.aghajari.rv.Amir_RVAdapter: an androidx RecyclerView.Adapter whose count, view
// types, view holders and binding come from the subs <event>_getitemcount, <event>_getitemviewtype(position),
// <event>_oncreateviewholder(holder panel, viewtype) and <event>_onbindviewholder(holder panel, position).
package com.aghajari.rv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

@SuppressWarnings("rawtypes")
public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter> {
    /** The list is not repeated: the items are shown once, as the count sub gives them. */
    public static final int LOOP_NEVER = 0;

    public void Initialize(BA ba, String eventName, int loopMode) {
        setObject(new Adapter(ba, eventName.toLowerCase(BA.cul)));
    }

    public void NotifyDataSetChanged() {
        getObject().notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final PanelWrapper panel;

        Holder(PanelWrapper panel) {
            super(panel.getObject());
            this.panel = panel;
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        private final BA ba;
        private final String event;

        Adapter(BA ba, String event) {
            this.ba = ba;
            this.event = event;
        }

        /** Calls a sub of the module (also while the activity is paused: the list asks for its data at any time). */
        private Object call(String sub, Object... args) {
            try {
                return ba.raiseEvent2(Amir_RVAdapter.this, true, event + sub, false, args);
            } catch (BA.HandledError e) {
                return null;
            }
        }

        private int number(Object o) {
            return o == null ? 0 : (int) BA.ObjectToNumber(o);
        }

        private int count;

        /** A paused activity's subs cannot read its views and globals (its mostCurrent is gone), so a layout
         *  pass then (the window is still shown while the next activity starts) keeps the count it had. */
        @Override
        public int getItemCount() {
            return ba.isActivityPaused() ? count : (count = number(call("_getitemcount")));
        }

        @Override
        public int getItemViewType(int position) {
            return ba.subExists(event + "_getitemviewtype") ? number(call("_getitemviewtype", position)) : 0;
        }

        /** The item is a panel as wide as the list, as tall as the lowest view the create sub puts in it. */
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            int width = parent.getWidth() > 0 ? parent.getWidth()
                    : parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth()
                    : parent.getLayoutParams() != null && parent.getLayoutParams().width > 0
                            ? parent.getLayoutParams().width : ViewGroup.LayoutParams.MATCH_PARENT;
            BALayout item = new BALayout(parent.getContext());
            item.setLayoutParams(new RecyclerView.LayoutParams(width, 0));
            PanelWrapper panel = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), item);
            call("_oncreateviewholder", panel, viewType);
            if (item.getLayoutParams().height <= 0) {
                int bottom = 0;
                for (int i = 0; i < item.getChildCount(); i++) {
                    View child = item.getChildAt(i);
                    ViewGroup.LayoutParams lp = child.getLayoutParams();
                    int top = lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : 0;
                    bottom = Math.max(bottom, top + Math.max(0, lp == null ? 0 : lp.height));
                }
                item.getLayoutParams().height = bottom;
            }
            return new Holder(panel);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            call("_onbindviewholder", holder.panel, position);
        }
    }
}
