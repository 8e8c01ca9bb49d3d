/*
 * Import button handler that copies every selected item of the activity's list into new
 * PrivateItem objects and, when at least one is selected, starts an ImageImportTask2 on that list.
 */
package unnamed;

import android.view.View;

import com.braverex.safebox.image.SendActionImageImportActivity;

import java.util.ArrayList;

public final class ImportClickListener3 implements View.OnClickListener {
	
	final SendActionImageImportActivity activity;

	public ImportClickListener3(SendActionImageImportActivity actimageimport){
		activity = actimageimport;
    }
	
		
	@Override
	public void onClick(View view) {
		ArrayList<PrivateItem> listTemp = new ArrayList<PrivateItem>();
		for(PrivateItem pi : activity.items){
			if(pi.selected){
				try{
					// A copy is built from the same four fields; if building one item fails, the
					// error is logged and that item is left out.
					PrivateItem temp = new PrivateItem(pi.count, pi.title,pi.path, pi.type);
					listTemp.add(temp);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}		
		if(listTemp.size() > 0){   
			new ImageImportTask2(activity, activity, listTemp).execute(listTemp,null,null);
		}
	}

}
