/*
 * Builds the screen-recording settings page and keeps each control in step with values stored in
 * CLUB_AppSharedPref. onCreateView inflates the binding, then runs one setup method per setting.
 * Each method reads the stored value to draw the control's current state and attaches a listener
 * that writes changes back. The list settings store an index into a string-array resource and pick
 * a new one through CLUB_MyRadioListDialog. The two check boxes for audio and button mode reset
 * themselves to the stored value while CLUB_ScreenRecorderClicked reports a recording in progress,
 * and turning audio on can start a permission request answered in onRequestPermissionsResult.
 */
package daltadex.club.screenshorteasytouch.activity.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.databinding.ClubFragmentScreenRecordSettingBinding;
import daltadex.club.screenshorteasytouch.dialog.CLUB_MyRadioListDialog;
import daltadex.club.screenshorteasytouch.models.CLUB_RadioListDialogModel;
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenCaptureRecordService;
import daltadex.club.screenshorteasytouch.service.CLUB_ScreenRecorderClicked;
import daltadex.club.screenshorteasytouch.utils.CLUB_AppSharedPref;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_ScreenRecordSettingFragment extends Fragment {

    private static final String TAG = "SR_SettingFragment";
    /**
     * View binding for the inflated layout; it is assigned in onCreateView, and every setup method
     * below dereferences it.
     */
    private ClubFragmentScreenRecordSettingBinding screen;
    /**
     * Store for every recorder setting this page shows; all reads and writes below go through it,
     * fetched once per view creation.
     */
    private CLUB_AppSharedPref sharedPref;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        screen = ClubFragmentScreenRecordSettingBinding.inflate(inflater,container,false);
        sharedPref = CLUB_AppSharedPref.getInstance(getContext());
        CLUB_HelperResizer.getHeightAndWidth(getContext());

        // Each setup call reads both screen and sharedPref, so these calls have to stay below the
        // two assignments above.
        setRecordingButtonMode();
        setResolution();
        setQuality();
        setFPS();
        setOrientation();
        setAudio();

        // The save location is display-only: it is the app storage path with a Screen Recordings
        // folder appended, and no listener is attached to change it.
        screen.tvSaveLocation.setText(CLUB_Utils.getAppStorageStringPath(getContext()) + File.separator + "Screen Recordings");
        // Unlike the audio and button-mode check boxes, this one is not reverted during a
        // recording; its listener stores every toggle straight away.
        screen.cbShakeToStopRecording.setChecked(sharedPref.getRecorderShakeToStop());
        screen.cbShakeToStopRecording.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            sharedPref.setRecorderShakeToStop(isChecked);
        });

        setCountDown();

        CLUB_HelperResizer.setHeightByWidth(getContext(),screen.cbRecordingButton,64);
        CLUB_HelperResizer.setHeightByWidth(getContext(),screen.cbRecordAudio,64);
        CLUB_HelperResizer.setHeightByWidth(getContext(),screen.cbShakeToStopRecording,64);
        CLUB_HelperResizer.setHeightByWidth(getContext(),screen.iconNotification,80);
        CLUB_HelperResizer.setHeightByWidth(getContext(),screen.ivResolutionLogo,80);
        CLUB_HelperResizer.setHeightByWidth(getContext(),screen.ivQualityLogo,80);
        CLUB_HelperResizer.setHeightByWidth(getContext(),screen.ivFpsLogo,80);
        CLUB_HelperResizer.setHeightByWidth(getContext(),screen.ivOrientationLogo,80);
        CLUB_HelperResizer.setHeightByWidth(getContext(),screen.iconRecordAudio,80);
        CLUB_HelperResizer.setHeightByWidth(getContext(),screen.iconShake,80);
        CLUB_HelperResizer.setHeightByWidth(getContext(),screen.iconStorage,80);
        CLUB_HelperResizer.setHeightByWidth(getContext(),screen.ivCountDownLogo,80);

        return screen.getRoot();
    }

    /**
     * The stored count-down value is an index into the count_down array, not the text shown. For
     * example, a stored 1 shows the array's second entry in brackets. A stored index past the
     * array's end would make get throw while the view is created.
     */
    private void setCountDown() {
        List<String> countDownArray = Arrays.asList(getResources().getStringArray(R.array.count_down));

        screen.tvCountDownSelected.setText("(" + countDownArray.get(sharedPref.getRecorderCountDown()) + ")");
        screen.llCountDown.setOnClickListener(view -> {
            if (getContext() != null) {
                // The list is rebuilt on every click, so the radio mark follows the value saved
                // now rather than the value read when the page was created.
                ArrayList<CLUB_RadioListDialogModel> list = new ArrayList<>();
                for (int i = 0; i < countDownArray.size(); i++) {
                    list.add(new CLUB_RadioListDialogModel(
                            countDownArray.get(i),
                            i == sharedPref.getRecorderCountDown()));
                }
                CLUB_MyRadioListDialog dialog = new CLUB_MyRadioListDialog(getContext(), "Recording Count Down",
                        list, (radioListDialogModel, position) -> {
                    // While a recording runs, the pick is dropped: nothing is stored and the label
                    // keeps its old text, so this setting cannot change mid-recording.
                    if (!CLUB_ScreenRecorderClicked.isRecordingScreen()){
                        sharedPref.setRecorderCountDown(position);
                        screen.tvCountDownSelected.setText("(" + radioListDialogModel.getText() + ")");
                    }
                },896,794);

                dialog.show();
            } else {
                Log.d(TAG, "setCountDown: Application Context not found.");
            }
        });
    }

    /**
     * Keeps the audio check box equal to the stored audio flag. It is also called from its own
     * listener and from the permission result to redraw the box after the flag changes or to undo
     * a toggle.
     */
    private void setAudio() {

        // Without the record-audio permission, the stored flag is forced off first, so the box is
        // drawn unchecked whenever the permission is missing.
        if (getActivity() != null && !CLUB_Utils.isAudioPermission(getActivity())){
            sharedPref.setRecorderAudioMode(false);
        }
        // The listener is detached before setChecked so that drawing the stored value does not
        // fire it and re-enter this method or write the flag; it is attached again just after.
        screen.cbRecordAudio.setOnCheckedChangeListener(null);
        screen.cbRecordAudio.setChecked(sharedPref.getRecorderAudioMode());
        screen.cbRecordAudio.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // During a recording, a user toggle is undone by calling setAudio, which redraws the
            // box from the unchanged stored flag.
            if (CLUB_ScreenRecorderClicked.isRecordingScreen()){
                setAudio();
            }else{
                if (isChecked){
                    if (getActivity() != null && CLUB_Utils.isAudioPermission(getActivity())){
                        sharedPref.setRecorderAudioMode(true);
                    }else{
                        // With no permission yet, setAudio stores false and unchecks the box
                        // before the request goes out. Audio stays off unless the result handler
                        // later finds the permission granted.
                        setAudio();
                        if (getActivity() != null)
                            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, CLUB_Utils.REQUEST_ID_AUDIO);
                    }
                }else{
                    sharedPref.setRecorderAudioMode(false);
                }
            }
        });
    }

    /**
     * Same index-in-preferences scheme as the count-down, using the orientation array and its own
     * label prefix; the dialog marks the currently stored index.
     */
    private void setOrientation() {
        List<String> orientationArray = Arrays.asList(getResources().getStringArray(R.array.orientation));
        screen.tvOrientationSelected.setText("Landscape Or Portrait (" + orientationArray.get(sharedPref.getRecorderOrientation()) + ")");
        screen.llOrientation.setOnClickListener(view -> {
            if (getContext() != null) {
                ArrayList<CLUB_RadioListDialogModel> list = new ArrayList<>();
                for (int i = 0; i < orientationArray.size(); i++) {
                    list.add(new CLUB_RadioListDialogModel(
                            orientationArray.get(i),
                            i == sharedPref.getRecorderOrientation()));
                }
                CLUB_MyRadioListDialog dialog = new CLUB_MyRadioListDialog(getContext(), "Orientation",
                        list, (radioListDialogModel, position) -> {
                    if (!CLUB_ScreenRecorderClicked.isRecordingScreen()){
                        sharedPref.setRecorderOrientation(position);
                        screen.tvOrientationSelected.setText("Landscape Or Portrait (" + radioListDialogModel.getText() + ")");
                    }
                },896,648);

                dialog.show();
            } else {
                Log.d(TAG, "setOrientation: Application Context not found.");
            }
        });
    }

    /**
     * FPS follows the same pattern. The stored value is the position in the fps array, not a
     * frame-rate number, and picks are ignored while recording.
     */
    private void setFPS() {
        List<String> fpsArray = Arrays.asList(getResources().getStringArray(R.array.fps));
        screen.tvFpsSelected.setText("Higher FPS Means Smoother Video But More CPU Usage (" + fpsArray.get(sharedPref.getRecorderFPS()) + ")");
        screen.llFps.setOnClickListener(view -> {
            if (getContext() != null) {
                ArrayList<CLUB_RadioListDialogModel> list = new ArrayList<>();
                for (int i = 0; i < fpsArray.size(); i++) {
                    list.add(new CLUB_RadioListDialogModel(
                            fpsArray.get(i),
                            i == sharedPref.getRecorderFPS()));
                }
                CLUB_MyRadioListDialog dialog = new CLUB_MyRadioListDialog(getContext(), "FPS",
                        list, (radioListDialogModel, position) -> {
                    if (!CLUB_ScreenRecorderClicked.isRecordingScreen()){
                        sharedPref.setRecorderFPS(position);
                        screen.tvFpsSelected.setText("Higher FPS Means Smoother Video But More CPU Usage (" + radioListDialogModel.getText() + ")");
                    }
                },896,1228);

                dialog.show();
            } else {
                Log.d(TAG, "setQuality: Application Context not found.");
            }
        });
    }

    /**
     * Quality uses the same index scheme against the quality array. The label prefix is repeated
     * in the dialog callback, so both strings must be changed together.
     */
    private void setQuality() {
        List<String> qualityArray = Arrays.asList(getResources().getStringArray(R.array.quality));
        screen.tvQualitySelected.setText("Higher Quality Means Larger Size (" + qualityArray.get(sharedPref.getRecorderQuality()) + ")");
        screen.llQuality.setOnClickListener(view -> {
            if (getContext() != null) {
                ArrayList<CLUB_RadioListDialogModel> list = new ArrayList<>();
                for (int i = 0; i < qualityArray.size(); i++) {
                    list.add(new CLUB_RadioListDialogModel(
                            qualityArray.get(i),
                            i == sharedPref.getRecorderQuality()));
                }
                CLUB_MyRadioListDialog dialog = new CLUB_MyRadioListDialog(getContext(), "Quality",
                        list, (radioListDialogModel, position) -> {
                    if (!CLUB_ScreenRecorderClicked.isRecordingScreen()){
                        sharedPref.setRecorderQuality(position);
                        screen.tvQualitySelected.setText("Higher Quality Means Larger Size (" + radioListDialogModel.getText() + ")");
                    }
                },896,1504);

                dialog.show();
            } else {
                Log.d(TAG, "setQuality: Application Context not found.");
            }
        });
    }

    /**
     * Resolution uses the same index scheme against the resolution array, and its label shows only
     * the bracketed entry text.
     */
    private void setResolution() {
        List<String> resolutionArray = Arrays.asList(getResources().getStringArray(R.array.resolution));
        screen.tvResolutionSelected.setText("(" + resolutionArray.get(sharedPref.getRecorderResolution()) + ")");
        screen.llResolution.setOnClickListener(view -> {
            if (getContext() != null) {
                ArrayList<CLUB_RadioListDialogModel> list = new ArrayList<>();
                for (int i = 0; i < resolutionArray.size(); i++) {
                    list.add(new CLUB_RadioListDialogModel(
                            resolutionArray.get(i),
                            i == sharedPref.getRecorderResolution()));
                }
                CLUB_MyRadioListDialog dialog = new CLUB_MyRadioListDialog(getContext(), "Resolution",
                        list, (radioListDialogModel, position) -> {
                    if (!CLUB_ScreenRecorderClicked.isRecordingScreen()){
                        sharedPref.setRecorderResolution(position);
                        screen.tvResolutionSelected.setText("(" + radioListDialogModel.getText() + ")");
                    }
                },896,1154);

                dialog.show();
            } else {
                Log.d(TAG, "setResolution: Application Context not found.");
            }
        });
    }

    /**
     * Uses the same detach, set and reattach pattern as setAudio, so the stored button mode can be
     * drawn without triggering a save or a service restart.
     */
    private void setRecordingButtonMode() {
        screen.cbRecordingButton.setOnCheckedChangeListener(null);
        screen.cbRecordingButton.setChecked(sharedPref.getRecordingButtonMode());
        screen.cbRecordingButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // A toggle during a recording is reverted by redrawing from the stored value.
            // Otherwise, the new mode is saved first and then the running service is restarted.
            if (CLUB_ScreenRecorderClicked.isRecordingScreen()){
                setRecordingButtonMode();
            }else{
                sharedPref.setRecordingButtonMode(isChecked);

                restartServiceIfRunning();
            }
        });
    }

    /**
     * Does nothing if the capture service is not running, so toggling the mode while the service
     * is stopped only saves the preference.
     */
    private void restartServiceIfRunning() {
        if (CLUB_Utils.isMyServiceRunning(getActivity(), CLUB_ScreenCaptureRecordService.class)){
            // The restarting flag is set before stopService, so it is already true while the
            // service is being stopped and started again.
            CLUB_ScreenCaptureRecordService.setRestarting(true);
            getActivity().stopService(new Intent(getContext(), CLUB_ScreenCaptureRecordService.class));
            getActivity().startService(new Intent(getContext(), CLUB_ScreenCaptureRecordService.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                // Only the audio request code is handled. The permission is checked again through
                // CLUB_Utils rather than read from grantResults. On grant, the flag is stored as
                // true and setAudio redraws the box checked. On denial, a toast shows and the flag
                // stays false, as it was set before the request.
                if (requestCode == CLUB_Utils.REQUEST_ID_AUDIO){
            if (getActivity() != null){
                if (CLUB_Utils.isAudioPermission(getActivity())){
                    sharedPref.setRecorderAudioMode(true);
                    setAudio();
                }else{
                    Toast.makeText(getContext(), "Record Audio Permission Denied.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
