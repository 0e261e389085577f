// Stand-in for the B4A runtime's Timer: raises <event>_tick every interval ms on the main thread while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private int generation;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        final int mine = ++generation;
        if (!enabled)
            return;
        if (ba == null)
            throw new RuntimeException("Timer should first be initialized.");
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                if (!Timer.this.enabled || generation != mine)
                    return;
                BA.handler.postDelayed(this, interval);
                try {
                    ba.raiseEvent2(Timer.this, false, eventName, false);
                } catch (BA.HandledError e) {
                    // reported by Application_Error
                }
            }
        }, interval);
    }
}
