/*
 * Binds each call log record in a list to a row view for a selectable import list. getView reuses
 * recycled rows through a CallLogRowHolder stored in the view tag, so child views are looked up
 * only when a row is first inflated. It then fills the avatar, call type icon, name or number,
 * formatted time and check state from the record at that position. The row count is read from the
 * same list passed to the constructor, so records added to that list appear once
 * notifyDataSetChanged is called.
 */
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

public final class CallLogAdapter2 extends ArrayAdapter<CallLogRecord>
{

    /**
     * Same list handed to the ArrayAdapter superclass; getCount and getView both read it by
     * position.
     */
    private ArrayList<CallLogRecord> items;
    private Context context;

    public final int getCount()
    {
        return items.size();
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CallLogRowHolder holder;
        View row;
        CallLogRecord item;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are cached in a holder set as the row's tag; the else branch relies on that
        // tag being present.
        if (convertView == null)
        {
        	row = View.inflate(context, LayoutIds.row_calllog_private, null);
            holder = new CallLogRowHolder((byte) 0);
            holder.icon = ((ImageView)row.findViewById(R.id.iv_row_calllog_private_icon));
            holder.numberText = ((TextView)row.findViewById(R.id.tv_row_calllog_private_number));
            holder.typeIcon = ((ImageView)row.findViewById(R.id.iv_row_calllog_private_type_call));
            holder.timeText = ((TextView)row.findViewById(R.id.tv_row_calllog_private_time));
            holder.checkBox = ((CheckBox)row.findViewById(R.id.cb_row_calllog_private_check_box));
            holder.callIcon = ((ImageView)row.findViewById(R.id.iv_row_calllog_private_call));
            row.setTag(holder);
        } else
        {
            row = convertView;
            holder = (CallLogRowHolder)convertView.getTag();
        }
        item = items.get(position);
        // The avatar cycles through seven drawables by position. Remainders 1 to 6 pick person1 to
        // person6 and remainder 0 picks person7, so position 9 gives 9 % 7 = 2 and person2, while
        // position 14 gives person7. Every branch sets the background, so a recycled row never
        // keeps the avatar of its earlier position.
        switch (position % 7)
        {
	        case 0:
	        default:
	            holder.icon.setBackgroundResource(DrawableIds.person7);
	            break;
	        case 1:
	            holder.icon.setBackgroundResource(DrawableIds.person1);
	            break;
	        case 2:
	            holder.icon.setBackgroundResource(DrawableIds.person2);
	            break;
	        case 3:
	            holder.icon.setBackgroundResource(DrawableIds.person3);
	            break;
	        case 4:
	            holder.icon.setBackgroundResource(DrawableIds.person4);
	            break;
	        case 5:
	            holder.icon.setBackgroundResource(DrawableIds.person5);
	            break;
	        case 6:
	            holder.icon.setBackgroundResource(DrawableIds.person6);
	            break;

        }
        
        // Type 1 shows the incoming icon and type 3 the missed icon; any other value, such as 2,
        // keeps the outgoing icon loaded here.
        Drawable icon = this.context.getResources().getDrawable(R.drawable.safebox_ic_call_log_list_outgoing_call);
        
        if (item.type == 1L)
            icon = this.context.getResources().getDrawable(R.drawable.safebox_ic_call_log_list_incoming_call);
        else if (item.type == 3L)
            icon = this.context.getResources().getDrawable(R.drawable.safebox_ic_call_log_list_missed_call);

        Bitmap bm = BitmapUtils.drawableToBitmap(icon);
      
        holder.typeIcon.setImageBitmap(bm);
        
        String name = item.name;
	    // A null or empty name falls back to the raw number.
	    if (name == null || name.equals(""))
	    {
	        holder.numberText.setText(item.number);
	    }
	    else
	    {
	    	holder.numberText.setText(name);
	    }
   
        // The record date is treated as epoch milliseconds by java.util.Date before formatting.
        holder.timeText.setText(BmsUtils.formatDateTime(new Date(item.date)));
       
        // The check state is set on every call, so a recycled row never shows another record's
        // selection.
        holder.checkBox.setChecked(item.selected);
        // The call icon is hidden on every row.
        holder.callIcon.setVisibility(View.GONE);
        
        return row;
    }

    public CallLogAdapter2(Context context, int textViewResourceId, ArrayList<CallLogRecord> items)
    {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
    }
}
