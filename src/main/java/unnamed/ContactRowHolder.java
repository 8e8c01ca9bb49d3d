/*
 * Caches the views of one private-contact row so ContactListAdapter can rebind a recycled row
 * without looking each one up again.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ContactRowHolder {
    ImageView 		avatar;
    TextView 		nameText;
    TextView 		numberText;
    CheckBox 		checkBox;
    ImageView 		smsIcon;
    ImageView 		callIcon;
    LinearLayout 	callSmsLayout;
}
