/*
 * Starts the wrapped frame animation when run; ScanTask later stops the same drawable through the
 * activity's animationRunnable field.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;

public final class AnimationRunnable
  implements Runnable
{
  AnimationDrawable drawable;
  
  public AnimationRunnable(AnimationDrawable animationDrawable)
  {
    drawable = animationDrawable;
  }
  
  @Override
  public final void run()
  {
    drawable.start();
  }
}
