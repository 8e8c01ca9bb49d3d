package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.braverex.antispam.CallLogSmsActivity;

import java.util.ArrayList;

/**
 * Picks the tapped number: it goes back to the spam settings as the one-item lists
 * "contact_add_phone_number" / "contact_add_phone_name" that onActivityResult reads.
 */
public final class CallLogItemClickListener3 implements AdapterView.OnItemClickListener {
    final CallLogSmsActivity activity;

    public CallLogItemClickListener3(CallLogSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SmsThreadItem item = CallLogSmsActivity.getAdapter(activity).getItem(position);
        ArrayList<String> numbers = new ArrayList<String>();
        ArrayList<String> names = new ArrayList<String>();
        numbers.add(BmsUtils.removeSeparators(item.number));
        names.add(item.name == null ? "" : item.name);
        Intent data = new Intent();
        data.putExtra("contact_add_phone_number", numbers);
        data.putExtra("contact_add_phone_name", names);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
