/*
 * Long-press listener for the message list that opens an options dialog for the pressed message.
 * The message is found by position in the activity's shared list, and its dataType chooses between
 * the detail menu and the call menu, both loaded as string arrays from resources. The dialog is
 * built from a titled list layout and kept in the activity's dialog field. Taps on its list go to
 * a MessageMenuClickListener that holds this listener and the message.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverex.safebox.message.BkavMessageActivity;

public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final BkavMessageActivity activity;

    public ItemLongClickListener(BkavMessageActivity a) {
        activity = a;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // Any exception, such as a position outside the shared list, is printed and swallowed, and
        // no dialog appears if it happens before show.
        try {
            // tim tin nhan
        	  final MessageRecord message = (MessageRecord) BkavMessageActivity.getMessages().get(position);
            // Data type 0 messages get the detail menu; any other data type gets the call menu with
            // the stock list layout.
            if (message.dataType == 0) {
                // The chosen menu array is stored on the activity before the adapter reads it
                // back, so the activity holds the items of the current dialog.
                BkavMessageActivity.setContextMenuItems(activity, BkavMessageActivity.getResources2(activity).getStringArray(
                    ArrayIds.message_detail_context_menu));
                final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                    BkavMessageActivity.getContext(activity),
                    LayoutIds.dialog_listview_item, BkavMessageActivity.getContextMenuItems(activity));

                final View contentView = View.inflate(BkavMessageActivity.getContext(activity),
                    LayoutIds.dialog_listview_title, null);
                final TextView title = (TextView) contentView.findViewById(ViewIds.title);
                final ListView lvcontent = (ListView) contentView.findViewById(R.id.dialog_listview_content);

                lvcontent.setAdapter(adapter);

                title.setText("Tùy chọn");
                // Each long press creates a new Dialog and overwrites the activity's reference to
                // the earlier one; the decor background is made transparent so only the inflated
                // layout shows.
                activity.dialog = new Dialog(BkavMessageActivity.getContext(activity));
                activity.dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                activity.dialog.setContentView(contentView);
                activity.dialog.show();

                // The menu handler is given the pressed record itself rather than its position.
                lvcontent.setOnItemClickListener(new MessageMenuClickListener(this, message));

            } else {
                BkavMessageActivity.setContextMenuItems(activity, BkavMessageActivity.getResources2(activity).getStringArray(
                    ArrayIds.message_detail_context_menu_call));

                final ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                    BkavMessageActivity.getContext(activity),
                    android.R.layout.simple_list_item_1, BkavMessageActivity.getContextMenuItems(activity));

                final View contentView = View.inflate(BkavMessageActivity.getContext(activity),
                    LayoutIds.dialog_listview_title, null);
                final TextView title = (TextView) contentView.findViewById(ViewIds.title);
                final ListView lvcontent = (ListView) contentView.findViewById(R.id.dialog_listview_content);

                lvcontent.setAdapter(adapter);

                title.setText("Tùy chọn");
                activity.dialog = new Dialog(BkavMessageActivity.getContext(activity));
                activity.dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
                activity.dialog.setContentView(contentView);
                activity.dialog.show();

                lvcontent.setOnItemClickListener(new MessageMenuClickListener(this, message));

            }
        } catch (final RuntimeException ex) {
            ex.printStackTrace();
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }

        // Returning false reports the long press as not consumed, even when the dialog was shown.
        return false;
    }
}
