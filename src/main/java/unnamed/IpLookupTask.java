/*
 * Looks up where one address is located without blocking the UI thread: a cancelable progress
 * dialog appears first, IpLocator is queried in the background, and the dialog is then dismissed
 * and the result shown in a short toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

public final class IpLookupTask extends AsyncTask{
	String ipAddress;
	Context context;
	private ProgressDialog mPd;

	public IpLookupTask(String ipAddress, Context context){
		this.ipAddress = ipAddress;
		this.context = context;
	}
	
	@Override
	protected final void onPreExecute(){
		super.onPreExecute();
    	mPd = new ProgressDialog(context);
		mPd.setMessage(context.getString(StringResources.progress));
	    mPd.setIndeterminate(false);
	    mPd.setCancelable(true);
	    mPd.show();
	} 
	
	@Override
	protected final Object doInBackground(Object[] arg) {
		IpLocator ipLocator = new IpLocator();
		 String ipString = IpLocator.queryLocation(ipAddress);

	    return ipString;
	}
	
	 @Override
	 protected final void onPostExecute(Object result){
		 String string = (String) result;
		 mPd.dismiss();
		 // Newlines from the server text are stripped, so the toast shows a heading line with the
		 // address and the location on one line below it.
		 string = string.replaceAll("\n", "");
		 String title = context.getString(StringResources.ip_location) + ipAddress + ":\n" + string;
		 BmsUtils.showToast(context, title, Toast.LENGTH_SHORT);
	 }
}
