/*
 * Adapter that turns the message activity's shared record list into chat rows. getView inflates an
 * incoming or outgoing layout for each record row and fills a MessageViewHolder. It sets the
 * status views from sendStatus, shows a date header when the formatted day differs from the
 * previous record, writes the time as HH:mm and applies the menu mode. getCount reads the shared
 * list, while getItem and getItemId return the position itself rather than the record. An
 * exception in getView is logged, and the method returns whichever view it holds at that point.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braverex.safebox.message.BkavMessageActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class MessageListAdapter extends BaseAdapter {
    final BkavMessageActivity activity;

    public MessageListAdapter(BkavMessageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // Counts every list entry. Null records and records with a non-zero dataType are counted
        // too, and getView draws them as empty views.
        return BkavMessageActivity.getMessages().size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the boxed position, not the record.
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Record rows do not reuse convertView. Each call inflates a new layout, so state from a
     * recycled row, such as a running animation, is not carried over.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        try {
            // An out-of-range position throws here. The catch then returns the convertView passed
            // in, which may be null.
            MessageRecord message = (MessageRecord) BkavMessageActivity.getMessages().get(position);
            // A null record or a non-zero dataType returns an empty view, so no row content is
            // drawn for it.
            if (message == null) {
                return new View(activity);
            }
            int type = message.messageType;
            int dataType = message.dataType;
            if (dataType != 0) {
                return new View(activity);
            }
            // Message type 1 uses the incoming layout, and every other value uses the outgoing one.
            if (type == 1) {
                convertView = View.inflate(activity, LayoutIds.message_chat_in, (ViewGroup) null);
            } else {
                convertView = View.inflate(activity, LayoutIds.message_chat_out, (ViewGroup) null);
            }
            // Each inflated row gets a new holder, stored as the view's tag.
            MessageViewHolder holder = new MessageViewHolder();
            holder.dateTimeLayout = (RelativeLayout) convertView.findViewById(R.id.message_chat_header_date_time_layout);
            holder.dateText = (TextView) convertView.findViewById(R.id.message_chat_header_date_time);
            holder.contentText = (TextView) convertView.findViewById(R.id.message_chat_content);
            holder.sendingStatusLayout = (RelativeLayout) convertView.findViewById(R.id.message_chat_sending_status);
            holder.sendingIcon = (ImageView) convertView.findViewById(R.id.message_chat_sending_icon_status);
            holder.timeText = (TextView) convertView.findViewById(R.id.message_chat_time);
            holder.checkBox = (CheckedTextView) convertView.findViewById(R.id.message_chat_checkbox);
            holder.sendStatusIcon = (ImageView) convertView.findViewById(R.id.message_chat_send_icon_status);
            convertView.setTag(holder);
            String messageBody = message.body;
            holder = (MessageViewHolder) convertView.getTag();
            // sendStatus picks the status display: 1 animates sending, 2 shows the failure icon, 3
            // shows the time only, and 4 shows the delivery icon unless incoming. Other values
            // keep the layout defaults.
            switch (message.sendStatus) {
                case 1: {
                    holder.sendingStatusLayout.setVisibility(View.VISIBLE);
                    // Loaded from the application context and started on the sending icon each
                    // time the row is drawn.
                    Animation anim = AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.message_sending_icon);
                    holder.sendingIcon.startAnimation(anim);
                    break;
                }
                case 2: {
                    holder.sendingStatusLayout.setVisibility(View.GONE);
                    holder.sendStatusIcon.setVisibility(View.VISIBLE);
                    holder.sendStatusIcon.setImageResource(R.drawable.ic_message_send_fail);
                    holder.timeText.setVisibility(View.VISIBLE);
                    break;
                }
                case 3: {
                    holder.sendingStatusLayout.setVisibility(View.GONE);
                    holder.timeText.setVisibility(View.VISIBLE);
                    break;
                }
                case 4: {
                    if (type != 1) {
                        holder.sendingStatusLayout.setVisibility(View.GONE);
                        holder.sendStatusIcon.setVisibility(View.VISIBLE);
                        holder.sendStatusIcon.setImageResource(R.drawable.ic_message_delivery);
                    }
                    holder.timeText.setVisibility(View.VISIBLE);
                    break;
                }
                default:
                    break;
            }
            holder.contentText.setText(messageBody);
            long messageTime = message.timestamp;
            // Headers are compared as formatted strings, so two records share a day exactly when
            // their formatDate results are equal.
            String dateString = BmsUtils.formatDate(new Date(messageTime));
            MessageRecord previousMessage;
            // The date header is shown only when the day differs from the previous message
            if (position > 0) {
                previousMessage = (MessageRecord) BkavMessageActivity.getMessages().get(position - 1);
                // When the previous record is null, the header views keep the defaults of the
                // inflated layout.
                if (previousMessage != null) {
                    long previousTime = previousMessage.timestamp;
                    String previousDateString = BmsUtils.formatDate(new Date(previousTime));
                    if (dateString.equals(previousDateString)) {
                        // Both the text and its layout are set to GONE so the hidden header takes
                        // no space.
                        holder.dateText.setText("");
                        holder.dateText.setVisibility(View.GONE);
                        holder.dateTimeLayout.setVisibility(View.GONE);
                    } else {
                        holder.dateText.setText(dateString);
                        holder.dateText.setVisibility(View.VISIBLE);
                        holder.dateTimeLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.dateText.setText(dateString);
                holder.dateText.setVisibility(View.VISIBLE);
                holder.dateTimeLayout.setVisibility(View.VISIBLE);
            }
            previousMessage = message;
            long timestamp = previousMessage.timestamp;
            Date dateObj = new Date(timestamp);
            // A new formatter is created for each row, with a 24-hour pattern: a message at 9:30
            // in the morning shows "09:30" and one at 2:05 pm shows "14:05".
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String timeString = formatter.format(dateObj);
            holder.timeText.setText(timeString);
            // Mode 1 shows the checkbox and hides the status views. In any other
            // mode, drawing a row clears that record's selected flag.
            if (BkavMessageActivity.getMenuMode(this.activity) == 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(message.selected);
                // INVISIBLE keeps the icon's space in the row, while GONE on the sending layout
                // removes it.
                holder.sendStatusIcon.setVisibility(View.INVISIBLE);
                holder.sendingStatusLayout.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.GONE);
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                message.selected = false;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a successful pass, this is the newly inflated row.
        return convertView;
    }
}
