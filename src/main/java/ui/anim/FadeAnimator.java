/*
 * Drives an image view through a repeating fade cycle. The constructor loads two animation
 * resources, gives each its own listener, and starts the fade-in. When either animation ends, its
 * listener posts a runnable to the view that starts the other one, so the two keep trading off.
 * Posting defers each start to the view's message queue instead of running it inside the end
 * callback.
 */
package ui.anim;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bririlix.R;

// Alternates the fade-in and fade-out animations on the view endlessly.
public class FadeAnimator {
	public Context context;
	
	public ImageView imageView = null;
	
	public Animation fadeInAnimation = null;
	public Animation fadeOutAnimation = null;
	
	public FadeInListener fadeInListener = new FadeInListener();
	public FadeOutListener fadeOutListener = new FadeOutListener();
	
	public Runnable startFadeOut = new Runnable() {
		@Override
		public void run() {
			imageView.startAnimation(fadeOutAnimation);
		}
	};
	
	public Runnable startFadeIn = new Runnable() {
		@Override
		public void run() {
			imageView.startAnimation(fadeInAnimation);
		}
	};

	public class FadeInListener implements Animation.AnimationListener {
		@Override
		public void onAnimationEnd(Animation a) {
			// Fade-in has ended; the fade-out starts on a later pass of the view's queue.
			imageView.post(startFadeOut);
		}

		@Override
		public void onAnimationRepeat(Animation a) {}

		@Override
		public void onAnimationStart(Animation a) {}
	}
	
	public class FadeOutListener implements Animation.AnimationListener {
		@Override
		public void onAnimationEnd(Animation a) {
			// Fade-out has ended; queue the fade-in to close the loop.
			imageView.post(startFadeIn);
		}

		@Override
		public void onAnimationRepeat(Animation a) {}

		@Override
		public void onAnimationStart(Animation a) {}
	}
	
	public FadeAnimator(Context context, ImageView view) {
		this.context = context;
		this.imageView = view;
		fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
		fadeInAnimation.setAnimationListener(fadeInListener);
		fadeOutAnimation = AnimationUtils.loadAnimation(this.context, R.anim.fade_out);
		fadeOutAnimation.setAnimationListener(fadeOutListener);
		// Both listeners are attached before this first start, so the first fade-in's end already
		// hands off to the fade-out.
		view.startAnimation(fadeInAnimation);
	}
}
