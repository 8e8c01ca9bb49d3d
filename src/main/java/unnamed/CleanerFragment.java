/*
 * Drives a cleaner screen. onCreateView binds the views, measures storage, builds the spinning
 * icon animation and wires the process scanner and cache cleaner to listener objects that call
 * back into this fragment. A scan runs both scanners on separate threads; their listeners write
 * the shared fields from those threads, post view changes through postToUi, and each sets one idle
 * flag back, with stopAnimationIfIdle cancelling the spinner once both are set. The cancel reaches
 * ScanAnimationListener3, which works out from the button text whether a scan or a clean just
 * ended. saveCleanedAmount keeps the daily and running totals in Prefs.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CleanerFragment extends Fragment {
    /**
     * Set by every onCreateView and read by StorageScanRunnable; either volume may be null, and
     * the size sums below then count it as zero.
     */
    static StorageVolume2 externalStorage;
    static StorageVolume2 internalStorage;
    public AppCacheCleaner storageCleaner;
    /**
     * startScan sets both scan idle flags to false; ScanProgressListener sets appScanIdle back and
     * MemoryCleanedRunnable sets storageScanIdle back.
     */
    public boolean appScanIdle;
    /**
     * False only while a clean runs; startScan checks it so that a scan cannot begin during a
     * clean.
     */
    public boolean cleanIdle;
    Activity activity;
    RelativeLayout scanLayout;
    TextView storageText;
    TextView appsText;
    TextView todayCleanedText;
    TextView scanText;
    TextView scanTotalText;
    TextView scanContentText;
    ImageView scanIcon;
    RelativeLayout scanTotalLayout;
    RelativeLayout scanButton;
    TextView titleText;
    CheckBox autoCleanCheckBox;
    LinearLayout memoryLayout;
    TextView memoryText;
    double usedSpace;
    /**
     * Divisor for toPercent, computed once per onCreateView.
     */
    double trashSize;
    RotateAnimation rotateAnimation;
    public ProcessScanner appScanner;
    /**
     * Latest size from CleanProgressListener.onProgress; ScanAnimationListener3 saves and shows it
     * when the spinner stops, then sets it to zero.
     */
    double pendingCleanSize;
    /**
     * scanFileCount and scanItemCount hold toPercent progress values from 0 to 94, not file
     * counts.
     */
    int scanFileCount;
    int scanItemCount;
    /**
     * Last positive size from the process scan; it is added to the totals when the memory banner
     * is tapped.
     */
    double memoryCleaned;
    public boolean storageScanIdle;
    
    public CleanerFragment() {
        usedSpace = 0.0;
        trashSize = 0.0;
        pendingCleanSize = 0.0;
        scanFileCount = 0;
        scanItemCount = 0;
        memoryCleaned = 0.0;
        appScanIdle = true;
        storageScanIdle = true;
        cleanIdle = true;
    }
    
    @Nullable
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutIds6.fragment_cleaner, container, false);
        activity = getActivity();
        scanLayout = (RelativeLayout)view.findViewById(ResourceIds5.rl_scan_layout);
        storageText = (TextView)view.findViewById(ResourceIds5.tv_activity_main_bcleaner_storage_content);
        appsText = (TextView)view.findViewById(ResourceIds5.tv_activity_main_bcleaner_apps_content);
        todayCleanedText = (TextView)view.findViewById(ResourceIds5.tv_activity_main_bcleaner_today_cleaned);
        scanText = (TextView)view.findViewById(ResourceIds5.tv_activity_main_bcleaner_scan);
        scanTotalText = (TextView)view.findViewById(ResourceIds5.tv_activity_main_bcleaner_scan_total);
        scanContentText = (TextView)view.findViewById(ResourceIds5.tv_activity_main_bcleaner_scan_content);
        scanIcon = (ImageView)view.findViewById(ResourceIds5.iv_activity_main_bcleaner_scan);
        scanTotalLayout = (RelativeLayout)view.findViewById(ResourceIds5.rl_activity_main_bcleaner_scan_total);
        scanButton = (RelativeLayout)view.findViewById(ResourceIds5.bt_scan);
        titleText = (TextView)view.findViewById(ResourceIds5.tv_clean_memory_title);
        autoCleanCheckBox = (CheckBox)view.findViewById(ResourceIds5.daily_clean_checkbox);
        scanButton.setOnClickListener(new ScanButtonClickListener(this));
        final Typeface typefaceSemiBold = Typeface.createFromAsset(getActivity().getAssets(), "libelsuit.ttf");
        scanContentText.setTypeface(typefaceSemiBold);
        scanTotalText.setTypeface(typefaceSemiBold);
        memoryLayout = (LinearLayout)view.findViewById(ResourceIds5.ll_clean_memory);
        memoryText = (TextView)view.findViewById(ResourceIds5.tv_clean_memory);
        memoryLayout.setOnClickListener(new MemoryCleanClickListener(this));
        // The saved state is applied before the listener is attached, so restoring it does not
        // write the preference back.
        autoCleanCheckBox.setChecked(AppPrefs.getInstance(getActivity()).getBoolean("AUTO_CLEAN", false));
        autoCleanCheckBox.setOnCheckedChangeListener(new AutoCleanCheckListener(this));
        usedSpace = DeviceUtils.getTotalMemoryMb() - DeviceUtils.getAvailableMemoryMb(getActivity().getApplicationContext());
        usedSpace = DeviceUtils.getTotalMemoryMb() - DeviceUtils.getAvailableMemoryMb(getActivity().getApplicationContext());
        externalStorage = StorageHelper.getStorageByName(getActivity().getApplicationContext(), "external_SDCard");
        internalStorage = StorageHelper.getStorageByName(getActivity().getApplicationContext(), "internal_SDCard");
        // Sizes for the two named volumes; they stay 0.0 when a volume is missing.
        double totalIn = 0.0;
        double totalEx = 0.0;
        double freeIn = 0.0;
        double freeEx = 0.0;
        if (internalStorage != null) {
            totalIn = DeviceUtils.getTotalSpaceMb(internalStorage.getPath());
            freeIn = DeviceUtils.getFreeSpaceMb(internalStorage.getPath());
        }
        if (externalStorage != null) {
            totalEx = DeviceUtils.getTotalSpaceMb(externalStorage.getPath());
            freeEx = DeviceUtils.getFreeSpaceMb(externalStorage.getPath());
        }
        final StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Block size times block count divided by 1024, rounded to two decimals by the ×100,
        // round, ÷100 steps; for example, 4096-byte blocks × 1000 blocks gives 4000.0.
        final double totalInternalStorage = Math.round(stat.getBlockSize() / 1.0 * stat.getBlockCount() / 1024.0 * 100.0) / 100.0;
        final StatFs freeInternalStorage = new StatFs(Environment.getDataDirectory().getPath());
        // Same formula using the available blocks instead of all blocks.
        final double freeInternalSpace = Math.round(freeInternalStorage.getBlockSize() / 1.0 * freeInternalStorage.getAvailableBlocks() / 1024.0 * 100.0) / 100.0;
        double totalSpace = 0.0;
        double freeSpace = 0.0;
        totalSpace = totalInternalStorage + totalIn + totalEx;
        freeSpace = freeInternalSpace + freeIn + freeEx;
        // Used storage over data partition and both SD cards; scale for the progress values
        trashSize = totalSpace - freeSpace;
        // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the icon turns from 0 to 360 degrees
        // about its own centre.
        rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // -1 repeats without end, so the icon keeps spinning until the animation is cancelled;
        // each turn takes 1650 ms.
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setDuration(1650L);
        // Its onAnimationEnd decides what the button shows after a scan or a clean.
        rotateAnimation.setAnimationListener(new ScanAnimationListener3(this));
        appScanner = new ProcessScanner(getActivity().getApplicationContext());
        storageCleaner = new AppCacheCleaner(getActivity().getApplicationContext());
        // Listeners are wired last, after every view field is set, because their callbacks touch
        // those views.
        appScanner.totalListener = new MemoryCleanListener(this);
        storageCleaner.callback = new ScanProgressListener(this);
        appScanner.doneListener = new EmptyScanListener(this);
        storageCleaner.cleanListener = new CleanProgressListener(this);
        return view;
    }
    
    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Cancelling notification 1414 is best effort; any exception is caught and ignored so the
        // labels below still refresh.
        try {
            ((NotificationManager)getActivity().getSystemService("notification")).cancel(1414);
        }
        catch (Exception ex) {}
        titleText.setText(getString(StringResourceIds5.system_trash));
        autoCleanCheckBox.setText(getString(StringResourceIds5.auto_clean));
        // Today's figure counts only when the stored date equals today's date string and otherwise
        // shows as 0; the running total always shows.
        double cleaned = 0.0;
        final String today = Prefs.getInstance(getActivity().getApplicationContext()).getString("today_date", "");
        if (today.equals(DeviceUtils.getDateString())) {
            cleaned = Prefs.getInstance(getActivity().getApplicationContext()).getLong("today_cleaned");
        }
        double total = Prefs.getInstance(getActivity().getApplicationContext()).getLong("total_cleaned");
        todayCleanedText.setText(getSafeString(StringResourceIds5.today_clean) + " " + DeviceUtils.formatSize(cleaned) + " " + getSafeString(StringResourceIds5.total_clean) + " " + DeviceUtils.formatSize(total));
    }
    
    /**
     * Called from the file scan's worker too: the cancel, whose end listener updates the views,
     * runs on the UI thread.
     */
    final void stopAnimationIfIdle() {
        // Both flags must be set, so the first of the two scans to finish does nothing here.
        if (storageScanIdle && appScanIdle) {
            postToUi(new Runnable() {
                @Override
                public void run() {
                    rotateAnimation.cancel();
                }
            });
        }
    }
    
    public final void startScan() {
        // Does nothing while a scan or a clean is under way.
        if (storageScanIdle && appScanIdle && cleanIdle) {
            SystemClock.sleep(100L);
            // The total layout shown with scanText hidden and holding the scan text is the state
            // ScanAnimationListener3 later recognises as a finished scan.
            scanTotalLayout.setVisibility(View.VISIBLE);
            scanText.setVisibility(View.GONE);
            scanText.setText(getSafeString(StringResourceIds5.scan));
            scanIcon.setAnimation(rotateAnimation);
            scanIcon.startAnimation(rotateAnimation);
            // Flags are cleared before either thread starts, so a thread that finishes at once
            // cannot have its idle flag overwritten back to false.
            appScanIdle = false;
            storageScanIdle = false;
            scanItemCount = 0;
            scanFileCount = 0;
            // The two scans run concurrently, and their order of completion is not fixed.
            new Thread(new StorageScanRunnable(this)).start();
            new Thread(new AppScanRunnable(this)).start();
        }
    }
    
    /**
     * Callable from any thread; it does nothing once the fragment is detached, because postToUi
     * drops it.
     */
    final void updateScanTotal() {
        postToUi(new ShowScanTotalRunnable(this));
    }
    
    /**
     * Adds delta to today's and the running total. If the stored date is not today, today's count
     * restarts from delta. Both values are stored as long, dropping fractions: a stored 500 for
     * today plus 200.7 stores 700.
     */
    public static void saveCleanedAmount(final Context context, final double delta) {
        final String today = Prefs.getInstance(context).getString("today_date", "");
        final String d = DeviceUtils.getDateString();
        double cleaned = 0.0;
        if (today.equals(d)) {
            cleaned = Prefs.getInstance(context).getLong("today_cleaned");
        }
        cleaned += delta;
        Prefs.getInstance(context).putLong("today_cleaned", (long)cleaned);
        // The date is written on every call, so the first save of a new day starts that day's
        // count.
        Prefs.getInstance(context).putString("today_date", d);
        double total = Prefs.getInstance(context).getLong("total_cleaned") + delta;
        Prefs.getInstance(context).putLong("total_cleaned", (long)total);
    }
    
    /**
     * Posts only while the fragment is attached to an activity; otherwise the runnable is dropped
     * without running. Exceptions are printed, not thrown.
     */
    final void postToUi(final Runnable runnable) {
        try {
            if (getActivity() != null && isAdded() && !isDetached()) {
                getActivity().runOnUiThread(runnable);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Returns the resource string while attached and an empty string otherwise, so callbacks
     * arriving after detach do not throw.
     */
    final String getSafeString(final int id) {
        try {
            if (getActivity() != null && isAdded() && !isDetached()) {
                return getString(id);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
    
    // Maps a size to a progress value of at most 94, relative to the used storage
    int toPercent(final double value) {
        int percent = 0;
        // Zero or negative values give 0. If trashSize is 0.0, the double division yields
        // infinity, which casts to Integer.MAX_VALUE and is then capped at 94.
        if (value > 0.0) {
            // For example, a value of half of trashSize gives 47. Any positive value yields at
            // least 1; results above 94 are capped at 94.
            percent = (int)(value * 94.0 / trashSize);
            if (percent <= 0) {
                percent = 1;
            }
            else if (percent > 94) {
                percent = 94;
            }
        }
        return percent;
    }
}
