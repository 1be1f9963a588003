/*
 * Lists the saved screenshots and recordings in a two-page pager and drives the capture service
 * from three switches. onCreate sizes the views, stores the navigation bar height and ties the tab
 * images to the selected page. onResume rebuilds both pages from the storage folders, keeps the
 * page the user was on, sets each switch from the real service state or the saved prefs, and
 * registers a callback so changes made from the service side reach the switches. Each switch is
 * set with its listener detached, so only user taps act. The two mode switches restart a service
 * that is running.
 */
package daltadex.club.screenshorteasytouch.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.activity.imageViewer.CLUB_ImageViewerActivity;
import daltadex.club.screenshorteasytouch.activity.permissions.CLUB_PermissionActivity;
import daltadex.club.screenshorteasytouch.activity.setting.CLUB_SettingsActivity;
import daltadex.club.screenshorteasytouch.activity.videoViewer.CLUB_VideoViewerActivity;
import daltadex.club.screenshorteasytouch.adapter.CLUB_ImageVideoFileListAdapter;
import daltadex.club.screenshorteasytouch.adapter.CLUB_MyFragmentsPagerAdapter;
import daltadex.club.screenshorteasytouch.databinding.ClubActivityHomeBinding;
import daltadex.club.screenshorteasytouch.service.Actions;
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenCaptureRecordService;
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenRecorderClicked;
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

/**
 * Lists the saved screenshots (page 0) and recordings (page 1), and holds the switches of the
 * capture service, its floating screenshot button and its recording button.
 */
public class CLUB_HomeActivity extends AppCompatActivity {

    /** Request code CLUB_Utils.allowDrawOverApp starts the overlay settings with. */
    private static final int REQUEST_OVERLAY = 12345;
    private ClubActivityHomeBinding screen;
    private CLUB_AppSharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screen = ClubActivityHomeBinding.inflate(getLayoutInflater());
        // requestWindowFeature has to come before setContentView or Android throws; inflating the
        // binding first is fine because nothing is attached to the window yet.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(screen.getRoot());
        // Runs before the size calls at the end of onCreate, in the same order Start_App uses.
        CLUB_HelperResizer.getHeightAndWidth(this);
        sharedPref = CLUB_AppSharedPref.getInstance(this);
        // The screenshot crop reads this height; nothing else stores it.
        sharedPref.setNavigationHeight(CLUB_Utils.getNavigationBarHeight(this));

        // The selected tab gets its pressed image and the other tab its plain one; this fires for
        // swipes, tab taps and the setCurrentItem call in onResume alike.
        screen.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    Glide.with(CLUB_HomeActivity.this).load(R.drawable.screenshot_press_button).into(screen.tabScreenshot);
                    Glide.with(CLUB_HomeActivity.this).load(R.drawable.recorder_button).into(screen.tabRecord);
                } else if (position == 1) {
                    Glide.with(CLUB_HomeActivity.this).load(R.drawable.recorder_press_button).into(screen.tabRecord);
                    Glide.with(CLUB_HomeActivity.this).load(R.drawable.screenshot_button).into(screen.tabScreenshot);
                }
            }
        });
        // Tab taps only change the page; the callback above then swaps the images.
        screen.tabScreenshot.setOnClickListener(view -> screen.vp.setCurrentItem(0));
        screen.tabRecord.setOnClickListener(view -> screen.vp.setCurrentItem(1));
        screen.ivSetting.setOnClickListener(view -> startActivity(new Intent(this, CLUB_SettingsActivity.class)));
        // The on-screen back arrow behaves exactly like the system back key.
        screen.ivBack.setOnClickListener(view -> onBackPressed());

        CLUB_HelperResizer.setSize(screen.tl, 864, 164, true);
        CLUB_HelperResizer.setSize(screen.tabRecord, 382, 114, true);
        CLUB_HelperResizer.setSize(screen.tabScreenshot, 382, 114, true);
        CLUB_HelperResizer.setHeightByWidth(this, screen.ivBack, 70);
        CLUB_HelperResizer.setHeightByWidth(this, screen.ivSetting, 70);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lists are read again on every resume, so files saved or deleted elsewhere show up.
        ArrayList<Fragment> fragments = new ArrayList<>();
        // New fragments are built on each resume; the image page opens the image viewer with the
        // tapped model as the "uri" extra.
        fragments.add(new CLUB_ImageVideoFileListFragment(this,
                CLUB_Utils.getFilesFromDirectory(CLUB_Utils.getAppStorageStringPath(this) + File.separator + "Screenshots", new CLUB_Utils.ImageFileFilter()),
                model -> startActivity(new Intent(this, CLUB_ImageViewerActivity.class).putExtra("uri", model)),
                CLUB_ImageVideoFileListAdapter.AdapterFileType.PHOTO));
        fragments.add(new CLUB_ImageVideoFileListFragment(this,
                CLUB_Utils.getFilesFromDirectory(CLUB_Utils.getAppStorageStringPath(this) + File.separator + "Screen Recordings", new CLUB_Utils.VideoFileFilter()),
                model -> startActivity(new Intent(this, CLUB_VideoViewerActivity.class).putExtra("uri", model)),
                CLUB_ImageVideoFileListAdapter.AdapterFileType.VIDEO));
        // Read before the adapter is replaced, since a new adapter would otherwise show page 0;
        // false jumps back without a scroll animation.
        int current = screen.vp.getCurrentItem();
        screen.vp.setAdapter(new CLUB_MyFragmentsPagerAdapter(this, fragments));
        screen.vp.setCurrentItem(current, false);

        // This switch shows whether the service really runs, not a saved setting, so a service
        // stopped while away reads as off here.
        setServiceButton(CLUB_Utils.isMyServiceRunning(this, CLUB_ScreenCaptureRecordService.class));
        setOverlayModeButton();
        setRecordingButtonMode();
        // The switches follow the service: the floating button dropped on the close target, or
        // the service stopped from its notification.
        CLUB_ScreenCaptureRecordService.setServiceConfigChanged(new CLUB_ScreenCaptureRecordService.OnServiceConfigChanged() {
            @Override
            public void overlayIconRemoved() {
                // Saving false keeps the switch off on later resumes too, not just now.
                sharedPref.setOverlayMode(false);
                setOverlayModeButton();
            }

            @Override
            public void serviceDestroyed() {
                // The service is already gone, so only the switch is updated here.
                setServiceButton(false);
            }
        });
    }

    /**
     * Shows the given state with the listener detached, so showing it never starts or stops the
     * service.
     */
    private void setServiceButton(boolean running) {
        screen.tbService.setOnCheckedChangeListener(null);
        screen.tbService.setChecked(running);
        screen.tbService.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // Without the overlay grant the settings screen opens and onActivityResult starts
                // the service once it is given.
                if (!CLUB_Utils.allowDrawOverApp(this)) {
                    // The tap has started nothing yet, so the switch is put back off; calling
                    // setServiceButton from inside its own listener does not loop because the
                    // listener is detached before setChecked.
                    setServiceButton(false);
                } else if (!CLUB_Utils.isPermissionGiven(this)) {
                    setServiceButton(false);
                    // The service is not started on return from this screen; onActivityResult only
                    // handles REQUEST_OVERLAY, so the user turns the switch on again after
                    // granting.
                    startActivity(new Intent(this, CLUB_PermissionActivity.class));
                } else {
                    startCaptureService();
                }
            } else if (CLUB_ScreenRecorderClicked.isRecordingScreen()) {
                // As from the notification, the service is not stopped while recording.
                Toast.makeText(this, "Please stop screen recording first.", Toast.LENGTH_SHORT).show();
                // Puts the switch back on, since the service keeps running.
                setServiceButton(true);
            } else {
                // Once the service is destroyed, serviceDestroyed sets the switch off again, which
                // matches what the user chose.
                stopService(new Intent(this, CLUB_ScreenCaptureRecordService.class));
            }
        });
    }

    private void startCaptureService() {
        // Only this path sends the START action; restartServiceIfRunning starts the service with a
        // plain intent.
        startService(new Intent(this, CLUB_ScreenCaptureRecordService.class).setAction(Actions.START.name()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The overlay settings screen returns no result code; the grant itself is checked.
        if (requestCode == REQUEST_OVERLAY && Settings.canDrawOverlays(this) && CLUB_Utils.isPermissionGiven(this)) {
            startCaptureService();
            setServiceButton(true);
        }
    }

    private void setOverlayModeButton() {
        screen.tbScreenshot.setOnCheckedChangeListener(null);
        screen.tbScreenshot.setChecked(sharedPref.isOverlayEnabled());
        screen.tbScreenshot.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // While recording, the switch is redrawn from the saved pref, which is unchanged, so
            // the tap is undone: a user turning it off mid-recording sees it flip back on.
            if (CLUB_ScreenRecorderClicked.isRecordingScreen()) {
                setOverlayModeButton();
            } else {
                // The pref is saved first so the restarted service reads the new mode.
                sharedPref.setOverlayMode(isChecked);
                restartServiceIfRunning();
            }
        });
    }

    private void setRecordingButtonMode() {
        screen.tbScreenRecording.setOnCheckedChangeListener(null);
        screen.tbScreenRecording.setChecked(sharedPref.getRecordingButtonMode());
        screen.tbScreenRecording.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Same rule as the overlay switch: no change to the recording button while a recording
            // runs.
            if (CLUB_ScreenRecorderClicked.isRecordingScreen()) {
                setRecordingButtonMode();
            } else {
                sharedPref.setRecordingButtonMode(isChecked);
                restartServiceIfRunning();
            }
        });
    }

    /**
     * As in the settings fragments: only a running service is restarted, so it reads the new mode.
     */
    private void restartServiceIfRunning() {
        if (CLUB_Utils.isMyServiceRunning(this, CLUB_ScreenCaptureRecordService.class)) {
            // The restart flag is set before stopService, so it is already in place while the
            // service shuts down.
            CLUB_ScreenCaptureRecordService.setRestarting(true);
            stopService(new Intent(this, CLUB_ScreenCaptureRecordService.class));
            startService(new Intent(this, CLUB_ScreenCaptureRecordService.class));
        }
    }
}
