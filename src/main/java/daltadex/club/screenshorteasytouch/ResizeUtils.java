package daltadex.club.screenshorteasytouch;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a view from a 1080 x 1920 design to the screen. SetUILinear scales the width by the screen
 * width and the height by the screen height; SetUILinearVivo scales both by the width, keeping the
 * design's ratio on tall screens.
 */
public class ResizeUtils {

    public static void SetUILinear(Context context, View view, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        setSize(view, metrics.widthPixels * width / 1080, metrics.heightPixels * height / 1920);
    }

    public static void SetUILinearVivo(Context context, View view, int width, int height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        setSize(view, metrics.widthPixels * width / 1080, metrics.widthPixels * height / 1080);
    }

    private static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
