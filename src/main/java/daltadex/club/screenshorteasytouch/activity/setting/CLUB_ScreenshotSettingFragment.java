/*
 * Builds the screenshot settings page. Each row reads its current value from CLUB_AppSharedPref
 * when the view is created, and writes the new value back when the user changes it through a
 * checkbox or a CLUB_MyRadioListDialog. Image quality and icon size are stored as values that are
 * translated to and from list positions, while the capture action and the file format store the
 * position itself. Overlay changes (mode, lock and icon size) are refused while
 * CLUB_ScreenRecorderClicked reports recording; otherwise they restart
 * CLUB_ScreenCaptureRecordService if it is running. onResume registers a callback so that removing
 * the overlay icon in the service switches the overlay setting off here.
 */
package daltadex.club.screenshorteasytouch.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.databinding.ClubFragmentScreenshotSettingBinding;
import daltadex.club.screenshorteasytouch.dialog.CLUB_MyRadioListDialog;
import daltadex.club.screenshorteasytouch.models.CLUB_RadioListDialogModel;
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenCaptureRecordService;
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenRecorderClicked;
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_ScreenshotSettingFragment extends Fragment {

    private static final String TAG = "SS_SettingFragment";
    /**
     * View binding created in onCreateView; every setup method below reads it, so they can only
     * run after the inflate.
     */
    private ClubFragmentScreenshotSettingBinding screen;
    private Intent serviceIntent;

    private CLUB_AppSharedPref sharedPref;

    public CLUB_ScreenshotSettingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        screen = ClubFragmentScreenshotSettingBinding.inflate(inflater,container,false);
        // Preferences are fetched before any setup method runs, because each of them reads its
        // initial value from sharedPref.
        sharedPref = CLUB_AppSharedPref.getInstance(getContext());
        CLUB_HelperResizer.getHeightAndWidth(getContext());
        // restartServiceIfRunning stops and starts the service with this same Intent.
        serviceIntent = new Intent(getContext(), CLUB_ScreenCaptureRecordService.class);
        // Each setter both shows the stored value and installs the listener that writes changes
        // back, so both sharedPref and serviceIntent must already be set here.
        setOverlayModeButton();
        setOverlaySizeSpinner();
        setOverlayLockMode();
        setImageQualitySpinner();
        // The checkbox is set before its listener is attached, so showing the stored value does
        // not write it back; later toggles are saved at once without restarting the service.
        screen.cbHideStatusBar.setChecked(sharedPref.getImageStatusBarMode());
        screen.cbHideStatusBar.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            sharedPref.setImageStatusBarMode(isChecked);
        }));
        screen.cbHideNavigationBar.setChecked(sharedPref.getImageNavigationBarMode());
        screen.cbHideNavigationBar.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            sharedPref.setImageNavigationBarMode(isChecked);
        }));
        setAfterImageCaptureSpinner();
        // Shake-to-screenshot is only persisted here; nothing on this page restarts the service
        // for it.
        screen.cbShakeToSs.setChecked(sharedPref.getShakeToScreenshot());
        screen.cbShakeToSs.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            sharedPref.setShakeToScreenshot(isChecked);
        }));
        // Shows the screenshot folder as the app storage path plus a Screenshots subfolder; this
        // is display text only and has no click handler here.
        screen.tvStorageLocation.setText(CLUB_Utils.getAppStorageStringPath(getContext()) + File.separator + "Screenshots");
        setImageFileFormatSpinner();

        // Icons are passed 80 and checkboxes 64, one setHeightByWidth call per view.
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.iconOverlay, 80);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.ivIconSizeLogo, 80);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.iconLockOverlay, 80);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.cbOverlayMode, 64);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.cbLockOverlay, 64);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.ivImageQualityLogo, 80);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.ivImageFileFormatLogo, 80);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.iconExcludeStatus, 80);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.iconExcludeNavigation, 80);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.ivActionAfterCaptureLogo, 80);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.iconShake, 80);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.iconStorage, 80);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.cbHideStatusBar, 64);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.cbHideNavigationBar, 64);
        CLUB_HelperResizer.setHeightByWidth(getContext(), screen.cbShakeToSs, 64);

        return screen.getRoot();
    }

    /**
     * The stored capture action is an index into the after_screen_image_capture array, used
     * directly both for the label and to mark the checked radio; an index outside the array makes
     * get throw IndexOutOfBoundsException.
     */
    private void setAfterImageCaptureSpinner() {
        List<String> actionAfterCaptureStringList = Arrays.asList(getResources().getStringArray(R.array.after_screen_image_capture));
        screen.tvActionAfterCaptureSelected.setText("(" + actionAfterCaptureStringList.get(sharedPref.getImageAfterCaptureMode()) + ")");
        screen.llActionAfterCapture.setOnClickListener((view) -> {
            // getContext() returns null once the fragment is detached; in that case no dialog is
            // built and the click is only logged.
            if (getContext() != null) {
                ArrayList<CLUB_RadioListDialogModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < actionAfterCaptureStringList.size(); i++) {
                    // The checked state is read from the preference on every click, so a choice
                    // made in an earlier dialog is reflected.
                    modelArrayList.add(new CLUB_RadioListDialogModel(actionAfterCaptureStringList.get(i), i == sharedPref.getImageAfterCaptureMode()));
                }
                CLUB_MyRadioListDialog myRadioListDialog = new CLUB_MyRadioListDialog(getContext(), "Action After Capture", modelArrayList, (model, position) -> {
                    // The dialog position is saved unchanged, which matches how the label index is
                    // read above.
                    sharedPref.setImageAfterImageCaptureMode(position);
                    screen.tvActionAfterCaptureSelected.setText("(" + model.getText() + ")");

                }, 896, 930);


                myRadioListDialog.show();
            } else {
                Log.d(TAG, "setAfterImageCaptureSpinner: Application Context not found.");
            }
        });
    }


    /**
     * Image quality is stored as a value, not an index: positions 0 to 8 of image_quality
     * correspond to 100, 90, 70, 50, 30, 20, 15, 10 and 5, and the switches translate in both
     * directions.
     */
    private void setImageQualitySpinner() {
        List<String> imageQualityStringList = Arrays.asList(getResources().getStringArray(R.array.image_quality));
        // A mutable holder is needed because a local captured by the click lambda must be
        // effectively final, yet the lambda updates this position.
        AtomicInteger previouslySelectedRadioButtonPos = new AtomicInteger();
        // Example: a stored quality of 30 maps to position 4; a value not in the list, such as 40,
        // falls through to default and shows position 0.
        switch (sharedPref.getImageQuality()) {
            case 5:
                previouslySelectedRadioButtonPos.set(8);
                break;
            case 10:
                previouslySelectedRadioButtonPos.set(7);
                break;
            case 15:
                previouslySelectedRadioButtonPos.set(6);
                break;
            case 20:
                previouslySelectedRadioButtonPos.set(5);
                break;
            case 30:
                previouslySelectedRadioButtonPos.set(4);
                break;
            case 50:
                previouslySelectedRadioButtonPos.set(3);
                break;
            case 70:
                previouslySelectedRadioButtonPos.set(2);
                break;
            case 90:
                previouslySelectedRadioButtonPos.set(1);
                break;
            case 100:
            default:
                previouslySelectedRadioButtonPos.set(0);
                break;

        }
        screen.tvImageQualitySelected.setText("(" + imageQualityStringList.get(previouslySelectedRadioButtonPos.get()) + ")");
        screen.llImageQuality.setOnClickListener((view) -> {
            if (getContext() != null) {
                ArrayList<CLUB_RadioListDialogModel> modelArrayList = new ArrayList<>();
                // Recomputed on each click, because the quality may have changed in an earlier
                // dialog since the label was first set.
                switch (sharedPref.getImageQuality()) {
                    case 5:
                        previouslySelectedRadioButtonPos.set(8);
                        break;
                    case 10:
                        previouslySelectedRadioButtonPos.set(7);
                        break;
                    case 15:
                        previouslySelectedRadioButtonPos.set(6);
                        break;
                    case 20:
                        previouslySelectedRadioButtonPos.set(5);
                        break;
                    case 30:
                        previouslySelectedRadioButtonPos.set(4);
                        break;
                    case 50:
                        previouslySelectedRadioButtonPos.set(3);
                        break;
                    case 70:
                        previouslySelectedRadioButtonPos.set(2);
                        break;
                    case 90:
                        previouslySelectedRadioButtonPos.set(1);
                        break;
                    case 100:
                    default:
                        previouslySelectedRadioButtonPos.set(0);
                        break;

                }
                for (int i = 0; i < imageQualityStringList.size(); i++) {
                    modelArrayList.add(new CLUB_RadioListDialogModel(imageQualityStringList.get(i), i == previouslySelectedRadioButtonPos.get()));
                }
                CLUB_MyRadioListDialog myRadioListDialog = new CLUB_MyRadioListDialog(getContext(), "Image Quality", modelArrayList, (model, position) -> {
                    int quality;
                    // Inverse of the mapping above: picking position 6 stores 15, and any position
                    // outside 0 to 8 stores 100.
                    switch (position) {
                        case 8:
                            quality = 5;
                            break;
                        case 7:
                            quality = 10;
                            break;
                        case 6:
                            quality = 15;
                            break;
                        case 5:
                            quality = 20;
                            break;
                        case 4:
                            quality = 30;
                            break;
                        case 3:
                            quality = 50;
                            break;
                        case 2:
                            quality = 70;
                            break;
                        case 1:
                            quality = 90;
                            break;
                        case 0:
                        default:
                            quality = 100;
                            break;
                    }
                    // Quality is saved without restarting the service, unlike the overlay
                    // settings.
                    sharedPref.setImageQuality(quality);
                    screen.tvImageQualitySelected.setText("(" + model.getText() + ")");
                }, 896, 1376);
                myRadioListDialog.show();
            } else {
                Log.d(TAG, "setImageQualitySpinner: Application Context not found.");
            }
        });
    }


    private void setImageFileFormatSpinner() {
        List<String> imageFileTypeStringList = Arrays.asList(getResources().getStringArray(R.array.image_file_type));
        // The file format is stored as an index into image_file_type, so the same out-of-range
        // rule as the capture action applies.
        screen.tvImageFileFormatSelected.setText("(" + imageFileTypeStringList.get(sharedPref.getImageFileFormat()) + ")");
        screen.llImageFileFormat.setOnClickListener((view) -> {
            if (getContext() != null) {
                ArrayList<CLUB_RadioListDialogModel> modelArrayList = new ArrayList<>();
                int previouslySelectedRadioButtonPos = sharedPref.getImageFileFormat();
                for (int i = 0; i < imageFileTypeStringList.size(); i++) {
                    modelArrayList.add(new CLUB_RadioListDialogModel(imageFileTypeStringList.get(i), i == previouslySelectedRadioButtonPos));
                }
                CLUB_MyRadioListDialog myRadioListDialog = new CLUB_MyRadioListDialog(getContext(), "Image File Format", modelArrayList, (model, position) -> {
                    sharedPref.setImageFileFormat(position);
                    screen.tvImageFileFormatSelected.setText("(" + model.getText() + ")");
                }, 896, 794);
                myRadioListDialog.show();
            } else {
                Log.d(TAG, "setImageFileFormatSpinner: Application Context not found.");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered again on every resume through a static setter on the service class.
        CLUB_ScreenCaptureRecordService.setServiceConfigChanged(new CLUB_ScreenCaptureRecordService.OnServiceConfigChanged() {
            @Override
            public void overlayIconRemoved() {
                // Keeps the preference in step after the overlay icon is removed in the service,
                // then redraws the checkbox; setOverlayModeButton detaches the listener first, so
                // this does not trigger a service restart.
                sharedPref.setOverlayMode(false);
                setOverlayModeButton();
            }

            @Override
            public void serviceDestroyed() {

            }
        });
    }

    /**
     * The listener is cleared before setChecked so that showing the stored state does not fire it
     * and cause a save and a restart.
     */
    private void setOverlayLockMode() {
        screen.cbLockOverlay.setOnCheckedChangeListener(null);
        screen.cbLockOverlay.setChecked(sharedPref.isOverlayLocked());
        screen.cbLockOverlay.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            // While recording, the toggle is undone by re-running this method, which puts the
            // checkbox back to the stored value; the listener is detached during that reset, so
            // the call does not loop.
            if (CLUB_ScreenRecorderClicked.isRecordingScreen()) {
                setOverlayLockMode();
            } else {
                sharedPref.setOverlayLockMode(isChecked);
                restartServiceIfRunning();
            }
        }));
    }

    private void setOverlaySizeSpinner() {
        List<String> overlaySizeStringList = Arrays.asList(getResources().getStringArray(R.array.overlay_icon_size));
        AtomicInteger previouslySelectedRadioButtonPos = new AtomicInteger();
        // Overlay size is a float preference cast to int before matching, so 6.5 is treated as 6;
        // the values 3, 6, 9 and 12 map to positions 4 to 1, and 13 or any other value maps to
        // position 0.
        switch ((int) sharedPref.getOverlaySize()) {
            case 3:
                previouslySelectedRadioButtonPos.set(4);
                break;
            case 6:
                previouslySelectedRadioButtonPos.set(3);
                break;
            case 9:
                previouslySelectedRadioButtonPos.set(2);
                break;
            case 12:
                previouslySelectedRadioButtonPos.set(1);
                break;
            case 13:
            default:
                previouslySelectedRadioButtonPos.set(0);
                break;
        }
        screen.tvIconSizeSelected.setText("(" + overlaySizeStringList.get(previouslySelectedRadioButtonPos.get()) + ")");
        screen.llIconSize.setOnClickListener((view) -> {
            if (getContext() != null) {
                ArrayList<CLUB_RadioListDialogModel> modelArrayList = new ArrayList<>();
                // Recomputed per click, for the same reason as the image quality position.
                switch ((int) sharedPref.getOverlaySize()) {
                    case 3:
                        previouslySelectedRadioButtonPos.set(4);
                        break;
                    case 6:
                        previouslySelectedRadioButtonPos.set(3);
                        break;
                    case 9:
                        previouslySelectedRadioButtonPos.set(2);
                        break;
                    case 12:
                        previouslySelectedRadioButtonPos.set(1);
                        break;
                    case 13:
                    default:
                        previouslySelectedRadioButtonPos.set(0);
                        break;
                }
                for (int i = 0; i < overlaySizeStringList.size(); i++) {
                    modelArrayList.add(new CLUB_RadioListDialogModel(overlaySizeStringList.get(i), i == previouslySelectedRadioButtonPos.get()));
                }
                CLUB_MyRadioListDialog myRadioListDialog = new CLUB_MyRadioListDialog(getContext(), "Icon Size", modelArrayList, (model, position) -> {
                    // While recording, the pick is ignored: nothing is saved, the service is not
                    // restarted and the label keeps its old text.
                    if (!CLUB_ScreenRecorderClicked.isRecordingScreen()) {
                        float size;
                        // Example: position 2 stores 9, while position 0 or an unknown position
                        // stores 13.
                        switch (position) {
                            case 4:
                                size = 3;
                                break;
                            case 3:
                                size = 6;
                                break;
                            case 2:
                                size = 9;
                                break;
                            case 1:
                                size = 12;
                                break;
                            case 0:
                            default:
                                size = 13;
                                break;
                        }

                        // The preference is written first, then the service is restarted if it is
                        // running, then the label is updated.
                        sharedPref.setOverlaySize(size);
                        restartServiceIfRunning();
                        screen.tvIconSizeSelected.setText("(" + model.getText() + ")");
                    }
                }, 896, 930);


                myRadioListDialog.show();
            } else {
                Log.d(TAG, "setOverlaySizeSpinner: Application Context not found.");
            }
        });
    }

    /**
     * Does nothing unless the service is already running. setRestarting(true) is called before
     * stopService, so the flag is already set when the service is stopped and started again.
     */
    private void restartServiceIfRunning() {
        if (CLUB_Utils.isMyServiceRunning(getActivity(), CLUB_ScreenCaptureRecordService.class)) {
            CLUB_ScreenCaptureRecordService.setRestarting(true);
            getActivity().stopService(serviceIntent);
            getActivity().startService(serviceIntent);
        }
    }

    /**
     * Same pattern as setOverlayLockMode (detach the listener, show the stored value, reattach);
     * it is also called from the service callback in onResume.
     */
    private void setOverlayModeButton() {
        screen.cbOverlayMode.setOnCheckedChangeListener(null);
        screen.cbOverlayMode.setChecked(sharedPref.isOverlayEnabled());
        screen.cbOverlayMode.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            if (CLUB_ScreenRecorderClicked.isRecordingScreen()) {
                setOverlayModeButton();
            } else {
                sharedPref.setOverlayMode(isChecked);
                restartServiceIfRunning();
            }
        }));

    }


}
