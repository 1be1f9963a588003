package daltadex.club.screenshorteasytouch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Screen helpers of the exit screen. width and height are the screen size, set by the caller;
 * setMargin scales design margins (1080 x 1920) with them.
 */
public class Help {
    public static int width;
    public static int height;

    /** Full screen: no status bar, navigation hidden until the user swipes. */
    public static void fullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Sets the margins of a view in a layout whose params have margins. sameRatio scales the top
     * and bottom by the width too; otherwise they follow the height.
     */
    public static void setMargin(View view, int left, int top, int right, int bottom, boolean sameRatio) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int vertical = sameRatio ? width : height;
        int designVertical = sameRatio ? 1080 : 1920;
        params.setMargins(width * left / 1080, vertical * top / designVertical,
                width * right / 1080, vertical * bottom / designVertical);
        view.setLayoutParams(params);
    }
}
