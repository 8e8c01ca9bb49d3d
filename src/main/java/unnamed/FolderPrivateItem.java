/*
 * Data for one private folder entry, used by FolderPrivateAdapter for display and by
 * FolderRestoreTask for restoring; checked starts false.
 */
package unnamed;

import com.braverex.safebox.file.FolderPrivateActivity;

public final class FolderPrivateItem {
	final FolderPrivateActivity activity;
	String name;
	String label;
	String path;
	long size;
	String destination;
	boolean checked;

	public FolderPrivateItem(final FolderPrivateActivity aAct) {
		this.activity = aAct;
		this.checked = false;
	}
}
