// Stand-in for the B4A runtime's Animation object, written from this project's callers; not the original.
package anywheresoftware.b4a.objects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import anywheresoftware.b4a.BA;

/**
 * Moves a view by an offset and back to its place at the end, where eventName_AnimationEnd is
 * raised on the BA.
 */
public class AnimationWrapper {
	private BA ba;
	private String eventName;
	private float fromDX, fromDY, toDX, toDY;
	private long duration;

	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		this.ba = ba;
		this.eventName = eventName;
		this.fromDX = fromDX;
		this.fromDY = fromDY;
		this.toDX = toDX;
		this.toDY = toDY;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void Start(final View view) {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(view, View.TRANSLATION_X, fromDX, toDX),
				ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, fromDY, toDY));
		set.setDuration(duration);
		set.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				view.setTranslationX(0);
				view.setTranslationY(0);
				if (eventName.length() > 0)
					ba.raiseEvent(AnimationWrapper.this, eventName + "_animationend");
			}
		});
		set.start();
	}
}
