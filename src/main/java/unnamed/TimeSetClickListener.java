/*
 * Converts the time chosen in the picker dialog into a 12-hour label and a minutes-since-midnight
 * value. It writes the label onto one of SpamBlockFragment's static time buttons and the value
 * into a BmsUtils start or end minute, then dismisses the dialog. showTimePickerDialog creates one
 * for each dialog.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TimePicker;

final class TimeSetClickListener implements View.OnClickListener {

    TimeSetClickListener(SpamBlockFragment spamBlockFragment, TimePicker timePicker, int targetButton, AlertDialog alertDialog) {
        fragment = spamBlockFragment;
        picker = timePicker;
        target = targetButton;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        int minute = picker.getCurrentMinute();
        int hour = picker.getCurrentHour();
        // Minutes below 10 are zero-padded: 5 gives ":05" and 42 gives ":42".
        String minutePart = minute < 10 ? ":0" + Integer.toString(minute) : ":" + Integer.toString(minute);
        String label = "";
        // Midnight shows as "12:MM AM". Hours 1 to 9 get a leading space, so 7:05 gives " 7:05
        // AM", and hours 10 and 11 print unchanged.
        if (hour == 0) {
            label = "12" + minutePart + " " + fragment.getString(R.string.AM);
        } else if (hour < 10) {
            label = " " + Integer.toString(hour) + minutePart + " " + fragment.getString(R.string.AM);
        } else {
            if (hour < 12) {
                label = Integer.toString(hour) + minutePart + " " + fragment.getString(R.string.AM);
            } else {
                // Hours 13 to 21 get a leading space so labels line up; for example 13:05 gives "
                // 1:05 PM", and 12:30 gives "12:30 PM".
                if (hour == 12) {
                    label = "12" + minutePart + " PM";
                } else if (hour < 22) {
                    label = " " + Integer.toString(hour - 12) + minutePart + " PM";
                } else {
                    label = Integer.toString(hour - 12) + minutePart + " PM";
                }
            }
        }

        // the selected time is stored as minutes since midnight
        switch (target) {
            // 7:30 stores 450 and 23:45 stores 1425. Any other target changes nothing but still
            // dismisses the dialog.
            case 3:
                SpamBlockFragment.changeStartButton.setText(label);
                BmsUtils.blockStartMinute = hour * 60 + minute;
                break;
            case 4:
                SpamBlockFragment.todayStartButton.setText(label);
                BmsUtils.blockEndMinute = hour * 60 + minute;
                break;
            case 5:
                SpamBlockFragment.nextDayStartButton.setText(label);
                BmsUtils.blockEndMinute = hour * 60 + minute;
                break;
            default:
                break;
        }


        dialog.dismiss();
    }

    final SpamBlockFragment fragment;
    final TimePicker picker;
    final int target;
    final AlertDialog dialog;
}
