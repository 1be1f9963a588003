/*
 * Shows elapsed recording time as mm:ss in a TextView by reposting itself on a Handler every 500
 * ms while recording continues. Pause and resume are static flags, so they act on every timer at
 * once. A paused tick adds the elapsed time to savedMillis, and a resumed tick restarts startTime.
 */
package daltadex.club.screenshorteasytouch.service;

import android.os.Handler;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public class CLUB_MyTimer implements Runnable {
    private final Handler timeHandler = new Handler();

    private final TextView tvTimer;
    private long savedMillis = 0;
    private long startTime;
    private static boolean pause;
    private static boolean resume;
    private boolean millisSaved = false;


    public CLUB_MyTimer(long startTime, TextView tvTimer) {
        this.startTime = startTime;
        this.tvTimer = tvTimer;
    }

    public static void pause() {
        pause = true;
    }

    public static void resume() {
        pause = false;
        resume = true;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (pause) {
                // Adds the time only once per pause. Later paused ticks just keep polling every
                // 500 ms.
                if (!millisSaved) {
                    savedMillis += System.currentTimeMillis() - startTime;
                    millisSaved = true;
                    timeHandler.postDelayed(this, 500);
                } else {
                    timeHandler.postDelayed(this, 500);
                }
                return;
            } else if (resume) {
                resume = false;
                millisSaved = false;
                startTime = System.currentTimeMillis();
            }
        }
        try {
            // For example, 90,500 ms gives 1 minute and 90 - 60 = 30 seconds, shown as 01:30.
            long millis = savedMillis + System.currentTimeMillis() - startTime;
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
            long seconds = (TimeUnit.MILLISECONDS.toSeconds(millis) - (60 * minutes));
            tvTimer.setText(String.format("%02d:%02d", minutes, seconds));
            if (CLUB_ScreenRecorderClicked.isRecordingScreen()) {
                timeHandler.postDelayed(this, 500);
            } else {
                // Clears the shared flags once recording ends, so the next timer starts unpaused.
                pause = false;
                resume = false;
            }
        } catch (Exception e){
        }
    }

}
