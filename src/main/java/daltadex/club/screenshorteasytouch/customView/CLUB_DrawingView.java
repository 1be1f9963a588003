/*
 * Draws freehand strokes, rectangles, circles and arrows from touch gestures onto an off-screen
 * bitmap the size of the view, and can erase strokes back to transparency. onTouchEvent sends each
 * down, move and up event either to the pencil methods, which build a smoothed Path, or to the
 * position methods, which track a start and an end corner. On ACTION_UP the finished stroke or
 * shape is drawn into mCanvas so it stays, while onDraw copies that bitmap to the screen and
 * overlays the shape still being dragged. A single Paint serves both preview and commit, so the
 * colour, width and PorterDuff mode set through the setters apply to both. onSizeChanged must run
 * before any touch or setBackDrawable call, since those use mBitmap and mCanvas.
 */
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

public class CLUB_DrawingView extends View {

    private Context context;
    private Paint mPaint;
    private Paint mBitmapPaint;
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private Path mPath;

    /**
     * The view starts in pencil drawing; ERASE only occurs with PENCIL, because setDrawMode forces
     * PENCIL and setDrawType switches back to DRAW.
     */
    private Type drawType = Type.PENCIL;
    private Mode drawMode = Mode.DRAW;
    private PorterDuff.Mode porterDuffMode = PorterDuff.Mode.SRC_OVER;

    /**
     * Last point taken into the pencil path; it is the control point of the next quadratic
     * segment.
     */
    private float mX, mY;
    /**
     * A move is ignored unless it covers at least 4 pixels on one axis; from (10,10) to (12,13)
     * nothing is added.
     */
    private final static float TOUCH_TOLERANCE = 4;

    /**
     * Corners of the shape being dragged, truncated to whole pixels and set back to zero once the
     * shape is committed.
     */
    private int mStartX;
    private int mStartY;
    private int mEndX;
    private int mEndY;

    public CLUB_DrawingView(Context context) {
        super(context);
        init(context);
    }

    public CLUB_DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CLUB_DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CLUB_DrawingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by every constructor: the default stroke is red, 20 pixels wide, with round joins and
     * caps, painted with SRC_OVER.
     */
    private void init(Context context) {
        this.context = context;

        mPath = new Path();
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(20);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
    }

    //called when the view size is initialized and changed

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new bitmap is made on each size change, so anything drawn before is lost; ARGB_8888
        // keeps alpha, which CLEAR needs to erase to transparency.
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap of committed strokes goes first, so the live pencil path and shape preview
        // appear above it. An erasing path is already in the bitmap (see pencilMove).
        canvas.drawBitmap(mBitmap, 0f, 0f, mBitmapPaint);
        if (drawMode == Mode.DRAW) canvas.drawPath(mPath, mPaint);

        // Preview only; the rectangle reaches the bitmap in positionUp.
        if (drawType == Type.RECTANGLE) {
            canvas.drawRect(mStartX, mStartY, mEndX, mEndY, mPaint);
        }

        if (drawType == Type.CIRCLE) {
            // The distance between the corners is the diameter and the centre is their midpoint,
            // so the circle passes through both; start (0,0) and end (60,80) give distance 100,
            // centre (30,40), radius 50.
            float radius = (float) Math.sqrt((mEndX - mStartX) * (mEndX - mStartX) + (mEndY - mStartY) * (mEndY - mStartY));
            canvas.drawCircle((mStartX + mEndX) >> 1, (mStartY + mEndY) >> 1, radius / 2f, mPaint);
        }

        if (drawType == Type.ARROW) {
            canvas.drawLine(mStartX, mStartY, mEndX, mEndY, mPaint);
            // part1 lies 90% along the shaft, and part2 and part3 sit on either side of it, offset
            // by 10% of the shaft turned by 90 degrees; start (0,0) and end (100,0) give a head at
            // (90,-10), (100,0) and (90,10).
            float part1X = mStartX + (mEndX - mStartX) * 0.9f;
            float part1Y = mStartY + (mEndY - mStartY) * 0.9f;
            float part2X = part1X + (mEndY - mStartY) * 0.1f;
            float part2Y = part1Y - (mEndX - mStartX) * 0.1f;
            float part3X = part1X - (mEndY - mStartY) * 0.1f;
            float part3Y = part1Y + (mEndX - mStartX) * 0.1f;

            mPath.moveTo(part2X, part2Y); //define the 3 points of the triangle
            mPath.lineTo(mEndX, mEndY);
            mPath.lineTo(part3X, part3Y);
            mPath.lineTo(part2X, part2Y);
            mPath.lineTo(part2X, part2Y);
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE); //solid triangle

            // mPath is borrowed for the head, so it is reset and the paint goes back to STROKE;
            // otherwise later strokes would be filled or would include the triangle.
            canvas.drawPath(mPath, mPaint);
            mPath.reset();
            mPaint.setStyle(Paint.Style.STROKE);
        }
    }

// when ACTION_DOWN start touch according to the x,y values
    private void pencilStart(float x, float y) {
        // The previous stroke is already in the bitmap, so the path is cleared and starts again at
        // the touch point.
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    //when ACTION_MOVE move touch according to the x,y values
    private void pencilMove(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The previous point is the control point and the midpoint is the end, which smooths
            // the line; moving from (0,0) to (10,0) ends the curve at (5,0).
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
            // CLEAR drawn on the view's canvas would punch through the window, so erasing is
            // applied to the bitmap as the finger moves.
            if (drawMode == Mode.ERASE) mCanvas.drawPath(mPath, mPaint);
        }
    }

    private void pencilUp() {
        // The path is closed at the last point that was accepted, committed to the bitmap and
        // cleared; in ERASE mode this clears pixels already cleared during the moves.
        mPath.lineTo(mX, mY);
        mCanvas.drawPath(mPath, mPaint);
        mPath.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Returning true keeps the move and up events of the gesture coming to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (drawType == Type.PENCIL) {
                    pencilStart(x, y);
                } else {
                    positionStart(event);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawType == Type.PENCIL) {
                    pencilMove(x, y);
                } else {
                    positionMove(event);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                if (drawType == Type.PENCIL) {
                    pencilUp();
                }
                // This also runs for the pencil, where it draws no shape and only sets the corners
                // back to zero.
                positionUp(event);
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Both corners begin at the touch point, so the preview starts with no size and grows as the
     * finger moves.
     */
    public void positionStart(MotionEvent event) {
        mStartX = (int) event.getX();
        mStartY = (int) event.getY();

        mEndX = (int) event.getX();
        mEndY = (int) event.getY();
    }

    public void positionMove(MotionEvent event) {
        mEndX = (int) event.getX();
        mEndY = (int) event.getY();
    }

    public void positionUp(MotionEvent event) {
        mEndX = (int) event.getX();
        mEndY = (int) event.getY();

        // The same geometry as the onDraw preview, now drawn into the bitmap so it stays.
        if (drawType == Type.RECTANGLE) {
            mCanvas.drawRect(mStartX, mStartY, mEndX, mEndY, mPaint);
        }

        if (drawType == Type.CIRCLE) {
            float radius = (float) Math.sqrt((mEndX - mStartX) * (mEndX - mStartX) + (mEndY - mStartY) * (mEndY - mStartY));
            mCanvas.drawCircle((mStartX + mEndX) >> 1, (mStartY + mEndY) >> 1, radius / 2f, mPaint);
        }
        //arrow
        if (drawType == Type.ARROW) {
            mCanvas.drawLine(mStartX, mStartY, mEndX, mEndY, mPaint);
            float part1X = mStartX + (mEndX - mStartX) * 0.9f;
            float part1Y = mStartY + (mEndY - mStartY) * 0.9f;
            float part2X = part1X + (mEndY - mStartY) * 0.1f;
            float part2Y = part1Y - (mEndX - mStartX) * 0.1f;
            float part3X = part1X - (mEndY - mStartY) * 0.1f;
            float part3Y = part1Y + (mEndX - mStartX) * 0.1f;

            mPath.moveTo(part2X, part2Y); //define the 3 points of the triangle
            mPath.lineTo(mEndX, mEndY);
            mPath.lineTo(part3X, part3Y);
            mPath.lineTo(part2X, part2Y);
            mPath.lineTo(part2X, part2Y);
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE); //solid triangle
            mCanvas.drawPath(mPath, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPath.reset();
        }

        // With the corners at zero, onDraw no longer previews the committed shape at its old
        // position.
        mStartX = 0;
        mStartY = 0;
        mEndX = 0;
        mEndY = 0;
    }

    public int getStrokeColor() {
        return mPaint.getColor();
    }

    public void setStrokeColor(int color) {
        mPaint.setColor(color);
    }

    public int getStrokeWidth() {
        // A fractional stroke width is truncated; 12.7 is reported as 12.
        return (int) mPaint.getStrokeWidth();
    }

    public void setStrokeWidth(int value) {
        mPaint.setStrokeWidth(value);
    }

    public Mode getDrawMode() {
        return drawMode;
    }

    /**
     * ERASE forces the pencil and the CLEAR transfer mode, and DRAW brings back SRC_OVER; the mode
     * is set on the shared paint, so it also applies to previews.
     */
    public void setDrawMode(Mode drawMode) {
        this.drawMode = drawMode;
        if (drawMode == Mode.ERASE) {
            drawType = Type.PENCIL;
            porterDuffMode = PorterDuff.Mode.CLEAR;
        } else {
            porterDuffMode = PorterDuff.Mode.SRC_OVER;
        }

        mPaint.setXfermode(new PorterDuffXfermode(porterDuffMode));
    }

    public void setDrawType(Type type) {
        drawType = type;
        // Choosing a type always leaves erase mode.
        setDrawMode(Mode.DRAW);
    }

    public void setBackDrawable(Drawable drawable) {
        // The current bitmap is replaced by a new one of the same size with the drawable stretched
        // across it, which drops earlier strokes; mBitmap must already exist.
        mBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        drawable.setBounds(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        drawable.draw(mCanvas);
        postInvalidate();
    }

    public Bitmap getEditedBitmap() {
        // The live bitmap is returned, not a copy, so later drawing changes it.
        return mBitmap;
    }

    /**
     * Chooses which touch handlers and which preview apply.
     */
    public enum Type {
        RECTANGLE,
        CIRCLE,
        ARROW,
        PENCIL
    }

    public enum Mode {
        DRAW,
        ERASE
    }

}
