/*
 * Holds query text, a folder name, a column count of 8, a select-all flag, and four lists that the
 * constructor creates empty rather than null.
 */
package unnamed;

import java.util.ArrayList;

public final class VideoFolderState {

	String query = "";
	String folder = "";
	int thumbColumns = 8;
	ArrayList<String> folderNames;
	ArrayList<Integer> folderIds;
	ArrayList<String> paths;
	ArrayList<PrivateItem> videos;
	boolean selectAll = false;
	
	public VideoFolderState(){
		this.folderNames = new ArrayList();
		this.folderIds = new ArrayList();
		this.paths = new ArrayList();
		this.videos = new ArrayList();
	}
}
