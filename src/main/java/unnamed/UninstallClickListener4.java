/*
 * Uninstall button handler. It opens the system uninstall screen for each checked app group, using
 * a package: URI. If any group was checked, it then rescans connections and reloads the list.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.braverex.networkmoniter.Networkmoniter;

public final class UninstallClickListener4 implements View.OnClickListener {

    final Networkmoniter activity;

    public UninstallClickListener4 (Networkmoniter activity) { this.activity = activity; }

	@SuppressLint("InlinedApi")
	@Override
	public final void onClick(View v) {
		boolean isChecked=false;
		for(int i=0;i<Networkmoniter.getGroupList(activity).size();i++){
			if(Networkmoniter.getGroupList(activity).get(i).checked)
			{
				isChecked=true;
				// Versions above API 14 use ACTION_UNINSTALL_PACKAGE and older ones use
				// ACTION_DELETE, both with the same package URI.
				if (Build.VERSION.SDK_INT > 14) {
					Uri packageUri = Uri.parse("package:"+Networkmoniter.getGroupList(activity).get(i).packageName);  
					Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);  
					activity.startActivity(uninstallIntent);
				}
				else
				{
					Uri packageUri = Uri.parse("package:"+Networkmoniter.getGroupList(activity).get(i).packageName);  
					Intent uninstallIntent = new Intent(Intent.ACTION_DELETE, packageUri);  
					activity.startActivity(uninstallIntent);
				}
			}
		}
		// The rescan runs as soon as the uninstall screens are launched, because startActivity
		// does not wait for them to finish.
		if(isChecked)
		{
			new IptablesManager(activity.getApplicationContext()).scanConnections();
			activity.loadList();
		}
		
	}
}
