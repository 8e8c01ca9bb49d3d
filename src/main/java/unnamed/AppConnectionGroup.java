/*
 * Groups one app's identity and icon with its connection records; the checked flag marks the group
 * for uninstalling.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class AppConnectionGroup {
	public Drawable icon;
	public String appName;
	public String processName;
	public String packageName;
	public int uid;
	public ArrayList<ConnectionRecord> connections;
	Boolean checked=false;
}
