/*
 * Holds one album's state: its location, display name, visibility value, per-image lists, the
 * images' file entries and a selection flag.
 */
package unnamed;

import java.util.ArrayList;

public final class AlbumData {

    int index;

    String path = "";

    String name = "";

    int visibility = 8;

    ArrayList<String> imagePaths = new ArrayList<String>();

    ArrayList<Integer> imageIds = new ArrayList<Integer>();

    ArrayList<String> imageUris = new ArrayList<String>();

    ArrayList<Integer> itemIds = new ArrayList<Integer>();

    /**
     * Read at the same index as files by the delete, restore and gallery click code, so these two
     * lists must stay aligned.
     */
    ArrayList<PrivateItem> imageItems = new ArrayList<PrivateItem>();

    ArrayList<PrivateFileEntry> files = new ArrayList<PrivateFileEntry>();
        
    boolean selected = false;
   
}
