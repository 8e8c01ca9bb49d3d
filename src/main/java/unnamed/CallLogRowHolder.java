/*
 * Caches the six child views of one import-list row, so CallLogAdapter2 can fill a recycled row
 * without finding its views again; instances come from the byte-argument constructor.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class CallLogRowHolder
{
    CheckBox checkBox;
    ImageView icon;
    TextView numberText;
    TextView timeText;
    ImageView callIcon;
   
    ImageView typeIcon;
    
    private CallLogRowHolder()
    {
    }

    CallLogRowHolder(byte byte0)
    {
        this();
    }
}
