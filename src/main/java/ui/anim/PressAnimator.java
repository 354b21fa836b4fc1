/*
 * Drives a text view through a repeating press cycle. The constructor loads the press-up and
 * press-down animation resources, gives each its own listener, and starts the press-up. When
 * either animation ends, its listener posts a runnable to the view that starts the other one, so
 * the two keep trading off. Posting defers each start to the view's message queue instead of
 * running it inside the end callback.
 */
package ui.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bririlix.R;

// Alternates the press-up and press-down animations on the view endlessly.
public class PressAnimator {
	public Context context;
	
	public TextView textView = null;
	
	public Animation upAnimation = null;
	public Animation downAnimation = null;
	
	public UpAnimationListener upListener = new UpAnimationListener();
	public DownAnimationListener downListener = new DownAnimationListener();
	
	public Runnable startDownAnimation = new Runnable() {
		@Override
		public void run() {
			textView.startAnimation(downAnimation);
		}
	};
	
	public Runnable startUpAnimation = new Runnable() {
		@Override
		public void run() {
			textView.startAnimation(upAnimation);
		}
	};

	public class UpAnimationListener implements Animation.AnimationListener {
		@Override
		public void onAnimationEnd(Animation a) {
			// Press-up has ended; the press-down starts on a later pass of the view's queue.
			textView.post(startDownAnimation);
		}

		@Override
		public void onAnimationRepeat(Animation a) {}

		@Override
		public void onAnimationStart(Animation a) {}
	}
	
	public class DownAnimationListener implements Animation.AnimationListener {
		@Override
		public void onAnimationEnd(Animation a) {
			// Press-down has ended; queue the press-up to close the loop.
			textView.post(startUpAnimation);
		}

		@Override
		public void onAnimationRepeat(Animation a) {}

		@Override
		public void onAnimationStart(Animation a) {}
	}
	
	public PressAnimator(Context context, TextView view) {
		this.context = context;
		this.textView = view;
		upAnimation = AnimationUtils.loadAnimation(context, R.anim.press_up);
		upAnimation.setAnimationListener(upListener);
		downAnimation = AnimationUtils.loadAnimation(this.context, R.anim.press_down);
		downAnimation.setAnimationListener(downListener);
		// Both listeners are attached before this first start, so the first press-up's end already
		// hands off to the press-down.
		view.startAnimation(upAnimation);
	}

}
