/*
 * Handles the login button. It runs the fragment's password check, hides the keyboard, then
 * records the tap in a per-day report row through ReportDao.
 */
package unnamed;

final class LoginClickListener implements android.view.View.OnClickListener {
    final PrivateContentFragment fragment;

    LoginClickListener(PrivateContentFragment fragmentRef) {
        fragment = fragmentRef;
    }

    @Override
    public final void onClick(android.view.View view) {
        PrivateContentFragment.attemptLogin(fragment);

        // Runs after attemptLogin, so the keyboard closes whether or not the password matched.
        BmsUtils.hideKeyboard(fragment.getActivity(), fragment.passwordEdit);

        // Counts the attempt: bumps the record of the same day, or starts a new one at "1".
        CallReportRecord record = new CallReportRecord(System.currentTimeMillis());
        ReportDao dao = new ReportDao(fragment.getActivity());
        CallReportRecord existing = dao.queryLatest(record.type, record.detail);
        // The else branch is reached only with a non-null record from the same day. For example, a
        // third tap today raises count from 2 to 3 and writes the row back.
        if (existing == null || !CommonUtils.isSameDay(record.timestamp, existing.timestamp)) {
            dao.insert(record.type, record.detail, record.timestamp, "1");
        } else {
            if (existing != null) {
                existing.count++;
                dao.updateReport(existing);
            }
        }
    }
}
