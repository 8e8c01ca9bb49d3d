/*
 * List adapter that draws the activity's notes into rows, reading notes, editMode and the current
 * row holder directly from the activity. Each row is inflated once, its holder is kept in the view
 * tag and reused, and every call also stores that holder in the activity's notesLoader field,
 * which the rest of getView reads. Mode 1 shows each row's check box matching the note's selected
 * flag; any other mode hides and unchecks it.
 */
package unnamed;

import com.braverex.mobile.bms.batman.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.braverex.safebox.note.NotePrivateActivity;

public final class NoteListAdapter extends BaseAdapter {
    final NotePrivateActivity activity;

    public NoteListAdapter(NotePrivateActivity activityParam) {
        this.activity = activityParam;
    }

    @Override
    public final int getCount() {
        return this.activity.notes.size();
    }

    /**
     * getItem returns the boxed position rather than the note, so callers index the notes list
     * themselves, as NoteItemClickListener does.
     */
    @Override
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(this.activity, R.layout.row_note_private, null);
            // The holder goes through the activity field instead of a local variable, so each call
            // overwrites notesLoader with the row being bound.
            this.activity.notesLoader = new NoteRowHolder((byte) 0);
            this.activity.notesLoader.titleView = (TextView) convertView.findViewById(R.id.tv_row_note_private_title);
            this.activity.notesLoader.contentView = (TextView) convertView.findViewById(R.id.tv_row_note_private_content);
            this.activity.notesLoader.checkBox = (CheckBox) convertView.findViewById(R.id.cb_row_note_private_check_box);
            convertView.setTag(this.activity.notesLoader);
        } else {
            this.activity.notesLoader = (NoteRowHolder) convertView.getTag();
        }
        // If the note lookup throws, the exception is swallowed and a recycled row keeps the text
        // it showed before.
        try {
            this.activity.notesLoader.contentView.setText(this.activity.notes.get(position).body);
            this.activity.notesLoader.titleView.setText(this.activity.notes.get(position).title);
        } catch (Exception e) {
        }
        if (this.activity.editMode == 1) {
            this.activity.notesLoader.checkBox.setVisibility(View.VISIBLE);
            this.activity.notesLoader.checkBox.setChecked(this.activity.notes.get(position).selected);
        } else {
            this.activity.notesLoader.checkBox.setVisibility(View.GONE);
            this.activity.notesLoader.checkBox.setChecked(false);
        }
        return convertView;
    }
}
