/*
 * Dials the number stored in a row's record when that row's call icon is tapped, using the
 * adapter's context.
 */
package unnamed;

import android.view.View;

final class CallLogCallClickListener implements View.OnClickListener {

    private final CallLogAdapter owner;
    private final CallLogRecord record;

    CallLogCallClickListener(CallLogAdapter owner, CallLogRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public final void onClick(View v) {
        BmsUtils.dialNumber(owner.context, record.name);
    }

}
