/*
 * Draws a fixed 16-colour palette as two rows of eight circles and reports which one is tapped.
 * init stores the listener and the colour to mark, then redraws. onMeasure sizes the view to
 * square cells based on its width. onDraw places each swatch in its cell and rings the one equal
 * to the current colour. onTouchEvent maps a release point back to a swatch index using the same
 * cell size, moves the ring and calls the listener.
 */
package daltadex.club.screenshorteasytouch.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Rows of colour swatches drawn as circles; the current colour gets a ring, and a tap on a swatch
 * hands its colour to the listener given in init.
 */
public class CLUB_ColorPickerView extends View {

    private static final int[] COLORS = {
            Color.RED, 0xFFFF9800, Color.YELLOW, 0xFF8BC34A, Color.GREEN, Color.CYAN, 0xFF2196F3, Color.BLUE,
            0xFF9C27B0, Color.MAGENTA, 0xFFE91E63, 0xFF795548, Color.WHITE, Color.LTGRAY, Color.DKGRAY, Color.BLACK
    };
    /**
     * Swatches per row; with 16 colours this gives two rows, and measuring, drawing and
     * hit-testing all use it.
     */
    private static final int COLUMNS = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorSelectedListener listener;
    private int currentColor;

    public CLUB_ColorPickerView(Context context) {
        super(context);
    }

    public CLUB_ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CLUB_ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(OnColorSelectedListener listener, int currentColor) {
        this.listener = listener;
        this.currentColor = currentColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square cells: the height follows the width unless the layout fixes it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Ceiling division: (16 + 7) / 8 = 2 rows. With a width of 800 each cell is 100, so the
        // wanted height is 200, which resolveSize may cap or replace.
        int rows = (COLORS.length + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, resolveSize(width / COLUMNS * rows, heightMeasureSpec));
    }

    private float cellSize() {
        // Takes the smaller of column width and row height, so circles stay round when the layout
        // sets another height; 800x150 gives min(100, 75) = 75.
        return Math.min(getWidth() / (float) COLUMNS, getHeight() / (float) ((COLORS.length + COLUMNS - 1) / COLUMNS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellSize();
        for (int i = 0; i < COLORS.length; i++) {
            float cx = (i % COLUMNS + 0.5f) * cell;
            // Index 9 lies in column 1, row 1, so its centre is at (1.5, 1.5) cells.
            float cy = (i / COLUMNS + 0.5f) * cell;
            // The gray circle of radius 0.48 cells is drawn first, so the 0.38-cell swatch on top
            // leaves a ring; only an exact ARGB match gets it, and a colour outside the palette
            // gets none.
            if (COLORS[i] == currentColor) {
                paint.setColor(Color.GRAY);
                canvas.drawCircle(cx, cy, cell * 0.48f, paint);
            }
            paint.setColor(COLORS[i]);
            canvas.drawCircle(cx, cy, cell * 0.38f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = cellSize();
            int column = (int) (event.getX() / cell);
            // Truncation finds the cell: with cell 100, a release at (250, 130) is column 2, row
            // 1, index 10.
            int index = (int) (event.getY() / cell) * COLUMNS + column;
            // Releases right of the last column or below the last row are ignored, and nothing is
            // picked until init has supplied a listener.
            if (column < COLUMNS && index < COLORS.length && listener != null) {
                currentColor = COLORS[index];
                invalidate();
                listener.onColorSelected(currentColor);
            }
        }
        // Returning true for every action keeps the gesture with this view, so its ACTION_UP
        // arrives here.
        return true;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }
}
