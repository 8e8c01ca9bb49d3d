package unnamed;

import com.braverex.mobile.bms.batman.R;

import java.util.Locale;

/**
 * Runs when the user confirms adding a blocked word. It stores the word in lowercase, clears the
 * input field, and raises "number_contentlist" only when the insert returns 99. That same
 * condition also starts a ContentBackupTask thread.
 */
final class ContentWordAddTask implements ConfirmCallback {
    final SpamBlockFragment owner;
    final String word;

    ContentWordAddTask(final SpamBlockFragment owner, final String word) {
        this.owner = owner;
        this.word = word;
    }

    @Override
    public final void onConfirm() {
        final DatabaseAdapter database = new DatabaseAdapter(owner.context);
        database.open();
        // The word is lowercased with the default locale, so "FREE" is stored as "free".
        final long addResult = database.addWord(word.toLowerCase(Locale.getDefault()));
        database.close();
        
        owner.newWordEdit.setText("");
        
        // When the result is not 99 the label shows the old count, but the added dialog is still
        // shown.
        int newValue = owner.settings.getInt("number_contentlist", 0);
        if (addResult == 99L) {
            newValue++;
            owner.settings.putInt("number_contentlist", newValue);
            
            final Thread backupThread = new Thread(new ContentBackupTask(this));
            backupThread.start();
        }
        
        owner.viewWordListButton.setText(owner.getString(R.string.view_list_word) + " (" + Integer.toString(newValue) + ")");
        BmsUtils.showSimpleDialog(owner.getActivity(), owner.getString(R.string.addedcontentlist));
    }

    /**
     * Cancelling does nothing; the word stays in the input field.
     */
    @Override
    public final void onCancel() {}
}
