package daltadex.club.screenshorteasytouch.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Blur tool canvas: mBitmap holds the sharp picture, and each stroke wipes it to transparent so
 * the blurred copy behind the view shows through. Strokes are kept with their paints so undo can
 * redraw the picture without the last one.
 */
public class CLUB_BlurDrawView extends View {

    private Paint mPaint;
    private Paint mBitmapPaint;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Path mPath;
    private Drawable backDrawable;
    private final ArrayList<Path> paths = new ArrayList<>();
    private final ArrayList<Paint> paints = new ArrayList<>();

    private float mX, mY;
    private final static float TOUCH_TOLERANCE = 4;

    public CLUB_BlurDrawView(Context context) {
        super(context);
        init();
    }

    public CLUB_BlurDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CLUB_BlurDrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // Same as the editor's default blur slider value.
        mPaint.setStrokeWidth(20);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        redraw();
    }

    /**
     * Paints the sharp picture stretched over the bitmap, then wipes every kept stroke again.
     * Before the view is sized there is no bitmap yet; onSizeChanged draws it then.
     */
    private void redraw() {
        if (mBitmap == null) {
            return;
        }
        mBitmap.eraseColor(Color.TRANSPARENT);
        if (backDrawable != null) {
            backDrawable.setBounds(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            backDrawable.draw(mCanvas);
        }
        for (int i = 0; i < paths.size(); i++) {
            mCanvas.drawPath(paths.get(i), paints.get(i));
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0f, 0f, mBitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPath = new Path();
                mPath.moveTo(x, y);
                mX = x;
                mY = y;
                paths.add(mPath);
                paints.add(new Paint(mPaint));
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - mX) >= TOUCH_TOLERANCE || Math.abs(y - mY) >= TOUCH_TOLERANCE) {
                    mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                    mX = x;
                    mY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(mX, mY);
                break;
            default:
                return true;
        }
        // Clearing is idempotent, so the growing path is simply wiped again on each event.
        if (mCanvas != null) {
            mCanvas.drawPath(mPath, paints.get(paints.size() - 1));
        }
        invalidate();
        return true;
    }

    public void setStrokeWidth(int value) {
        mPaint.setStrokeWidth(value);
    }

    /**
     * Takes the new sharp picture and drops all strokes made on the old one.
     */
    public void setBackDrawable(Drawable drawable) {
        backDrawable = drawable;
        paths.clear();
        paints.clear();
        redraw();
    }

    public void undo() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            redraw();
        }
    }

    public Bitmap getEditedBitmap() {
        return mBitmap;
    }
}
