package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter for import rows, backed by the same list the activity fills.
 */
public final class CallLogAdapter2 extends ArrayAdapter<CallLogRecord>
{

    private ArrayList<CallLogRecord> items;
    private Context context;

    public final int getCount()
    {
        return items.size();
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        CallLogRowHolder callloginfo;
        View row;
        CallLogRecord item;
        // Reuses a recycled row and its holder, so every field set below must be set again for
        // each position.
        if (paramView == null)
        {
        	row = View.inflate(context, LayoutIds.row_calllog_private, null);
            callloginfo = new CallLogRowHolder((byte) 0);
            callloginfo.icon = ((ImageView)row.findViewById(R.id.iv_row_calllog_private_icon));
            callloginfo.numberText = ((TextView)row.findViewById(R.id.tv_row_calllog_private_number));
            callloginfo.typeIcon = ((ImageView)row.findViewById(R.id.iv_row_calllog_private_type_call));
            callloginfo.timeText = ((TextView)row.findViewById(R.id.tv_row_calllog_private_time));
            callloginfo.checkBox = ((CheckBox)row.findViewById(R.id.cb_row_calllog_private_check_box));
            callloginfo.callIcon = ((ImageView)row.findViewById(R.id.iv_row_calllog_private_call));
            row.setTag(callloginfo);
        } else
        {
            row = paramView;
            callloginfo = (CallLogRowHolder)paramView.getTag();
        }
        item = items.get(paramInt);
        // Picks one of seven avatar backgrounds by position, e.g. position 9 gives 9 % 7 = 2 and
        // person2.
        switch (paramInt % 7)
        {
	        case 0:
	        default:
	            callloginfo.icon.setBackgroundResource(DrawableIds.person7);
	            break;
	        case 1:
	            callloginfo.icon.setBackgroundResource(DrawableIds.person1);
	            break;
	        case 2:
	            callloginfo.icon.setBackgroundResource(DrawableIds.person2);
	            break;
	        case 3:
	            callloginfo.icon.setBackgroundResource(DrawableIds.person3);
	            break;
	        case 4:
	            callloginfo.icon.setBackgroundResource(DrawableIds.person4);
	            break;
	        case 5:
	            callloginfo.icon.setBackgroundResource(DrawableIds.person5);
	            break;
	        case 6:
	            callloginfo.icon.setBackgroundResource(DrawableIds.person6);
	            break;

        }
        
        Drawable icon = this.context.getResources().getDrawable(R.drawable.safebox_ic_call_log_list_outgoing_call);
        
        // Type 1 shows incoming and 3 missed; every other type keeps the outgoing icon.
        if (item.type == 1L)
            icon = this.context.getResources().getDrawable(R.drawable.safebox_ic_call_log_list_incoming_call);
        else if (item.type == 3L)
            icon = this.context.getResources().getDrawable(R.drawable.safebox_ic_call_log_list_missed_call);

        Bitmap bm = BitmapUtils.drawableToBitmap(icon);
      
        callloginfo.typeIcon.setImageBitmap(bm);
        
        String s10 = item.name;
	    // Falls back to the number when there is no name.
	    if (s10 == null || s10.equals(""))
	    {
	        callloginfo.numberText.setText(item.number);
	    }
	    else
	    {
	    	callloginfo.numberText.setText(s10);
	    }
   
        callloginfo.timeText.setText(BmsUtils.formatDateTime(new Date(item.date)));
       
        // The checkbox follows the record's flag, so a recycled row does not keep a stale check.
        callloginfo.checkBox.setChecked(item.selected);
        callloginfo.callIcon.setVisibility(View.GONE);
        
        return row;
    }

    public CallLogAdapter2(Context context, int textViewResourceId, ArrayList<CallLogRecord> items)
    {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
    }
}
