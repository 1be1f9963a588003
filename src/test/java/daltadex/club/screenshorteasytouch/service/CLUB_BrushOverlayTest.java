/*
 * Tests the drawing overlay that the recording service adds as a window when the record layout's
 * brush is clicked. Each test gets a fresh service and overlay from openBrush. The drag and touch
 * helpers send synthetic MotionEvents straight to views, and pixel reads the drawing view's edited
 * bitmap, where 0 means nothing was painted. The tests cover each drawing tool, the eraser, stroke
 * size and colour, the floating button's tap and snap, and closing, which removes the window.
 */
package daltadex.club.screenshorteasytouch.service;

import static daltadex.club.screenshorteasytouch.ViewerFixtures.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import daltadex.club.screenshorteasytouch.databinding.ClubBrushOverlayLayoutBinding;

/** Drawing over the screen: opened from the recording button's brush. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CLUB_BrushOverlayTest {

    private CLUB_ScreenCaptureRecordService service;
    private ClubBrushOverlayLayoutBinding brush;

    @Before
    public void openBrush() {
        // startCommand(0, 1) sends flags 0 and start id 1, which brings up the record layout that
        // the brush is opened from.
        service = Robolectric.buildService(CLUB_ScreenCaptureRecordService.class).create().startCommand(0, 1).get();
        service.getRecordLayout().ivBrush.performClick();
        brush = service.getBrushOverlayLayout();
        idle();
    }


    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // One pointer at (x, y) in the view's own coordinates, with no meta keys; the event is
        // recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * DOWN, a MOVE through the midpoint, a MOVE to the end and UP, so each tool sees a full
     * gesture before the looper is idled.
     */
    private static void drag(View view, float x1, float y1, float x2, float y2) {
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        touch(view, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(view, MotionEvent.ACTION_MOVE, x2, y2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
        idle();
    }

    private int pixel(int x, int y) {
        return brush.drawingView.getEditedBitmap().getPixel(x, y);
    }

    private List<View> windows() {
        // The shadow window manager lists added views in the order they were added, which the
        // stacking check relies on.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getMWindowManager())).getViews();
    }

    @Test
    public void eachToolDrawsIntoTheBitmapAndCloseRemovesTheOverlay() {
        // Over the screen, under the recording button that opened it.
        assertTrue(windows().indexOf(brush.getRoot()) >= 0);
        // A lower index means the brush overlay was added before the record layout's root.
        assertTrue(windows().indexOf(brush.getRoot()) < windows().indexOf(service.getRecordLayout().getRoot()));
        brush.ivPencil.performClick();
        drag(brush.drawingView, 20, 40, 120, 40);
        brush.ivRect.performClick();
        drag(brush.drawingView, 20, 100, 120, 160);
        brush.ivCircle.performClick();
        drag(brush.drawingView, 200, 100, 260, 180);  // diameter 100 about (230, 140)
        brush.ivArrow.performClick();
        drag(brush.drawingView, 20, 400, 200, 400);
        // (70, 40) is midway along the pencil line from x 20 to 120 at y 40.
        assertNotEquals(0, pixel(70, 40));
        // (20, 130) is on the rectangle's left edge (x 20, y 100 to 160), while its centre (70,
        // 130) stays empty.
        assertNotEquals(0, pixel(20, 130));
        assertEquals(0, pixel(70, 130));              // a rectangle is an outline
        // The drag from (200, 100) to (260, 180) is sqrt(60² + 80²) = 100 long, so the circle's
        // right edge is at 230 + 50 = 280.
        assertNotEquals(0, pixel(280, 140));
        assertNotEquals(0, pixel(100, 400));
        // (185, 412) is 15 px back from the tip at (200, 400) and 12 px below the shaft, so only
        // the head's stroke can cover it.
        assertNotEquals(0, pixel(185, 412));          // the arrow's head, off the line

        // Close removes the overlay window and clears the service's reference to its binding.
        brush.ivClose.performClick();
        assertFalse(windows().contains(brush.getRoot()));
        assertNull(service.getBrushOverlayLayout());
    }

    @Test
    public void eraserClearsAStroke() {
        // No tool is clicked first, so this stroke uses the overlay's starting tool; the eraser
        // then retraces the same path.
        drag(brush.drawingView, 20, 40, 120, 40);
        brush.ivEraser.performClick();
        drag(brush.drawingView, 20, 40, 120, 40);
        assertEquals(0, pixel(70, 40));
    }

    @Test
    public void strokeSizeAndColourApply() {
        // The border icon shows the size panel, and done hides it as INVISIBLE rather than GONE.
        brush.ivBorder.performClick();
        assertEquals(View.VISIBLE, brush.llBorderSize.getVisibility());
        brush.sbStrokeSize.setProgress(60);
        brush.ivStrokeDone.performClick();
        assertEquals(View.INVISIBLE, brush.llBorderSize.getVisibility());

        brush.ivColor.performClick();
        idle();
        assertEquals(View.VISIBLE, brush.colorPicker.getVisibility());
        // The picker is read as eight equal cells across, and 7.5 cells with half a cell down is
        // the centre of the eighth swatch in the first row.
        float cell = brush.colorPicker.getWidth() / 8f;
        // An UP alone selects the swatch and hides the picker.
        touch(brush.colorPicker, MotionEvent.ACTION_UP, 7.5f * cell, cell / 2);  // eighth swatch: blue
        assertEquals(View.GONE, brush.colorPicker.getVisibility());

        drag(brush.drawingView, 20, 100, 120, 100);
        // The stroke is centred on y 100, so y 125 lies inside a 60 px stroke, whose half-width is
        // 30.
        assertEquals(Color.BLUE, pixel(70, 125));     // 25 px off a 60 px wide stroke
    }

    @Test
    public void strokeSizesUnderThreeAreIgnored() {
        // Progress 2 leaves the width at its starting value of 20, and 3 is the smallest value
        // applied.
        brush.sbStrokeSize.setProgress(2);
        assertEquals(20, brush.drawingView.getStrokeWidth());
        brush.sbStrokeSize.setProgress(3);
        assertEquals(3, brush.drawingView.getStrokeWidth());
    }

    @Test
    public void aTapOnTheFabOpensTheOptionsAndMoveFoldsThem() {
        View fab = brush.fabBrush;
        // DOWN and UP at the same point with no move in between count as a tap, which swaps the
        // button for the options row.
        touch(fab, MotionEvent.ACTION_DOWN, 20, 200);
        touch(fab, MotionEvent.ACTION_UP, 20, 200);
        assertEquals(View.VISIBLE, brush.llBrushOptions.getVisibility());
        assertEquals(View.INVISIBLE, fab.getVisibility());
        brush.ivMove.performClick();
        assertEquals(View.INVISIBLE, brush.llBrushOptions.getVisibility());
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void aDraggedFabSnapsToTheNearerSide() {
        View fab = brush.fabBrush;
        int screen = brush.getRoot().getWidth();
        // The drag moves the button by (+180, -50), putting its centre past the screen's middle,
        // so x snaps to the right edge while the 50 px rise is kept.
        drag(fab, 20, 200, 200, 150);                 // centre past the middle
        assertEquals(screen - fab.getWidth(), fab.getX(), 0);
        assertEquals(fab.getTop() - 50, fab.getY(), 0);
        // Moving 180 px left puts the centre short of the middle, so x snaps back to 0.
        drag(fab, 300, 150, 120, 150);                // centre short of the middle
        assertEquals(0, fab.getX(), 0);
    }
}
