// Stand-in for the image cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper),
// which is not served for the androidx this build links: the image editor's crop view. The crop
// window is the largest centred rectangle of the set aspect ratio, or the whole image when free.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private boolean fixAspectRatio = false;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** The ratio of the crop window's width to its height while it is fixed. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    /** Fixed: the window keeps the set aspect ratio. Free: the window is the whole image. */
    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
    }

    /** The part of the image inside the crop window, or null when there is no image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (fixAspectRatio) {
            if ((long) width * aspectRatioY > (long) height * aspectRatioX) {
                width = Math.max(1, Math.round((float) height * aspectRatioX / aspectRatioY));
            } else {
                height = Math.max(1, Math.round((float) width * aspectRatioY / aspectRatioX));
            }
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, width, height);
    }
}
