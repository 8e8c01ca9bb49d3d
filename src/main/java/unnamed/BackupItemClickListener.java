package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class BackupItemClickListener
        implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        SafeBoxBackup.pendingCount = position;
    }
}
