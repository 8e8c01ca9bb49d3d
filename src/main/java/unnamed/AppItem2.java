package unnamed;

import android.graphics.drawable.Drawable;

/**
 * One app row of the privacy list.
 */
public final class AppItem2 {
	public String label;
	public String version;
	public String packageName;
	public Drawable icon;

	public AppItem2(byte unused) {
	}
}
