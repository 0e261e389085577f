// Stand-in for the B4A runtime's AnimationWrapper: alpha and translate view animations raising
// <event>_animationend when they finish.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
    public static final int REPEAT_REVERSE = Animation.REVERSE;

    private void init(final BA ba, String eventName, Animation a) {
        setObject(a);
        final String event = eventName.toLowerCase(BA.cul) + "_animationend";
        if (eventName.length() > 0)
            a.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    ba.raiseEventFromUI(AnimationWrapper.this, event);
                }
            });
    }

    public void InitializeAlpha(BA ba, String eventName, float from, float to) {
        init(ba, eventName, new AlphaAnimation(from, to));
    }

    public void InitializeTranslate(BA ba, String eventName, float fromX, float fromY, float toX, float toY) {
        init(ba, eventName, new TranslateAnimation(fromX, toX, fromY, toY));
    }

    public void setDuration(long duration) {
        getObject().setDuration(duration);
    }

    public void setRepeatCount(int count) {
        getObject().setRepeatCount(count);
    }

    public void setRepeatMode(int mode) {
        getObject().setRepeatMode(mode);
    }

    public void Start(View view) {
        view.startAnimation(getObject());
    }
}
