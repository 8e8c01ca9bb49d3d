package unnamed;

import android.view.View;

import com.braverex.safebox.call.CallLogPrivateImportActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Starts an import of the rows the user has selected.
 */
public final class ImportSelectedClickListener
    implements android.view.View.OnClickListener
{
	final CallLogPrivateImportActivity activity;

    public final void onClick(View view)
    {
        ArrayList<CallLogRecord> callloginfo = new ArrayList<CallLogRecord>();
        Iterator<CallLogRecord> iterator = CallLogPrivateImportActivity.getItems(activity).iterator();
        // Keeps the selected numbers in the same order as the selected records.
        ArrayList<String> ams = new ArrayList<String>();
        do
        {
            if(!iterator.hasNext())
                break;
            CallLogRecord callloginfo1 = iterator.next();
            if(callloginfo1.selected)
            {
                callloginfo.add(callloginfo1);
                ams.add(callloginfo1.number);
            }
        } while(true);
        // Does nothing when no row is selected or the import target is neither 1 nor 2.
        if(ams.size() > 0)
            if(activity.importTo == 1)
            {
            	android.app.Activity activity1 = activity;
                // Only slot 0 carries data; the tasks read aarraylist[0] alone.
                Object aobj[] = new ArrayList[3];
                aobj[0] = callloginfo;
                aobj[1] = null;
                aobj[2] = null;
                (new CallLogImportTask(activity, activity1, ams)).execute(aobj);
            } else
            if(activity.importTo == 2)
            {
            	ArrayList[] aarraylist = new ArrayList[3];
                aarraylist[0] = callloginfo;
                aarraylist[1] = null;
                aarraylist[2] = null;
                (new ContactImportTask(activity, activity, ams)).execute(aarraylist);
            }
    }

    public ImportSelectedClickListener(CallLogPrivateImportActivity callloginfoprivateimportactivity)
    {
        super();
        activity = callloginfoprivateimportactivity;
    }
}
