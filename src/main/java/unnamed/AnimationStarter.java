/*
 * Runnable that starts the given AnimationDrawable when run, so a frame animation can be posted to
 * begin later.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;

public final class AnimationStarter implements Runnable {

	AnimationDrawable anim;
	
	public AnimationStarter(AnimationDrawable anim) {
		super();
		this.anim = anim;
	}

	@Override
	public final void run() {
		anim.start();
	}
}
