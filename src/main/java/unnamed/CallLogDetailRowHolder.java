/*
 * Holds one detail row's name and number text views and its icon; it is created only through the
 * byte-argument constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class CallLogDetailRowHolder
{
    TextView nameText;
    TextView numberText;
    ImageView icon;
    private CallLogDetailRowHolder()
    {
    }

    CallLogDetailRowHolder(byte byte0)
    {
        this();
    }
}
