/*
 * Holds one hidden-file entry: its name, paths, size, type code and a selected flag that starts
 * false.
 */
package unnamed;

import com.braverex.safebox.file.FilePrivateActivity;

public final class FilePrivateItem {
	 final FilePrivateActivity activity;
	public FilePrivateItem(FilePrivateActivity activity) {
		this.activity=activity;
		selected = false;
	}


	public String name;

	public String path;

	int type;

	public long size;

	public String parentPath;

	public String encryptedPath;

	boolean selected;
}
