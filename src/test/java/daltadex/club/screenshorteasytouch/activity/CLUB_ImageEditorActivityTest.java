/*
 * Robolectric tests for the image editor. open writes an 80 x 40 PNG (red left half, green right
 * half) into Pictures/Screenshots, starts the editor on it and waits for the picture to load. Each
 * test then drives one tool through its buttons and touches, and checks the editor's private
 * working bitmap, the saved file or which panels are visible. The controller is kept in a field so
 * that tests can drive pause and stop afterwards.
 */
package daltadex.club.screenshorteasytouch.activity;

import static daltadex.club.screenshorteasytouch.ViewerFixtures.drag;
import static daltadex.club.screenshorteasytouch.ViewerFixtures.idle;
import static daltadex.club.screenshorteasytouch.ViewerFixtures.png;
import static daltadex.club.screenshorteasytouch.ViewerFixtures.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.ViewerFixtures;
import daltadex.club.screenshorteasytouch.activity.imageViewer.CLUB_ImageViewerActivity;
import daltadex.club.screenshorteasytouch.customView.CLUB_ColorPickerView;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

/**
 * Native graphics mode makes drawing onto Bitmaps real, which every getPixel check below needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CLUB_ImageEditorActivityTest {
    private static final int PICKED = 0xFF2196F3; // the colour picker's seventh swatch

    private ActivityController<CLUB_ImageEditorActivity> controller;

    /**
     * The file is passed as a Serializable extra under "file", and fromSS is passed through so
     * tests can cover both exits. settle then polls for up to 10 s until the editor's source
     * ImageView has a drawable, since the picture arrives asynchronously.
     */
    private CLUB_ImageEditorActivity open(boolean fromSS) throws Exception {
        File f = png("shot.png", 80, 40, Color.RED, Color.GREEN, 10);
        controller = Robolectric.buildActivity(CLUB_ImageEditorActivity.class,
                new Intent().putExtra("file", f).putExtra("fromSS", fromSS)).setup();
        CLUB_ImageEditorActivity a = controller.get();
        settle(() -> a.screen.photoEditor.getSource().getDrawable() != null);
        return a;
    }

    /**
     * Reads the private lastEditedBitmap by reflection. The tests treat it as the picture after
     * each applied tool, and assertSame on it shows whether a step replaced it.
     */
    private static Bitmap work(CLUB_ImageEditorActivity a) throws Exception {
        Field f = CLUB_ImageEditorActivity.class.getDeclaredField("lastEditedBitmap");
        f.setAccessible(true);
        return (Bitmap) f.get(a);
    }

    /**
     * Idles first so the picker is laid out and has a width. The picker is taken as eight equal
     * cells across, and touching at 6.5 cells across and half a cell down hits the middle of the
     * seventh cell. For example, a picker 800 px wide gives cells of 100 and a touch at (650, 50).
     */
    private static void pick(CLUB_ColorPickerView picker) {
        idle();
        float cell = picker.getWidth() / 8f;
        drag(picker, cell * 6.5f, cell / 2);
    }

    /** Saves through the save button and reads back the one picture written. */
    private static Bitmap save(CLUB_ImageEditorActivity a) throws Exception {
        a.screen.btnSave.performClick();
        // Gives the save up to 50 rounds of 100 ms of real time, about 5 s, idling the looper each
        // round so that its posted result can run.
        for (int i = 0; i < 50 && !a.isFinishing(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(a.isFinishing());
        assertEquals("Image saved.", ShadowToast.getTextOfLatestToast());
        // Screenshots also holds the source shot.png, so only names starting with Image- count,
        // and exactly one such file must exist.
        File[] saved = ViewerFixtures.folder("Screenshots").listFiles((dir, n) -> n.startsWith("Image-"));
        assertEquals(1, saved.length);
        return BitmapFactory.decodeFile(saved[0].getPath());
    }

    @Test
    public void brushCanvasLiesOverThePictureInTheAreaAndStrokesLandUnderTheFinger() throws Exception {
        CLUB_ImageEditorActivity a = open(false); // 2:1, unlike the area
        a.screen.btnBrush.performClick();
        a.screen.btnColor.performClick();
        pick(a.screen.colorPicker);
        // The drawing view must sit inside its parent's bounds, so an overlay fitted to the 2:1
        // picture does not spill past the area.
        View d = a.screen.drawingView, area = (View) d.getParent();
        assertTrue(d.getLeft() >= 0 && d.getTop() >= 0 && d.getRight() <= area.getWidth() && d.getBottom() <= area.getHeight());
        int[] at = new int[2];
        area.getLocationInWindow(at);
        float y = at[1] + area.getHeight() / 2f;
        // The drag goes through the decor view in window coordinates, so normal touch dispatch
        // picks the view under the finger. It spans 3% to 97% of the area's width at half its
        // height.
        drag(a.getWindow().getDecorView(), at[0] + area.getWidth() * 0.03f, y, at[0] + area.getWidth() * 0.97f, y);
        a.screen.ivBrushDone.performClick();
        settle();
        Bitmap saved = save(a);
        // PICKED has red 33, green 150 and blue 243, which fall inside these bounds, while plain
        // RED and GREEN fail the blue bound. Each of the three points therefore passes only where
        // the stroke covered the saved picture.
        for (float x : new float[]{0.05f, 0.5f, 0.95f}) {
            int p = saved.getPixel((int) (saved.getWidth() * x), saved.getHeight() / 2);
            assertTrue(Color.blue(p) > 200 && Color.red(p) < 80 && Color.green(p) < 200);
        }
    }

    @Test
    public void brushToolsDrawInThePickedColourAndSize() throws Exception {
        CLUB_ImageEditorActivity a = open(false);
        a.screen.btnBrush.performClick();
        a.screen.btnColor.performClick();
        pick(a.screen.colorPicker);
        assertEquals(View.GONE, a.screen.colorPicker.getVisibility());
        a.screen.sbStrokeSize.setProgress(8);
        idle();
        View d = a.screen.drawingView;
        // w and h are one percent of the drawing view's size, and the working bitmap is read at
        // these same coordinates below.
        float w = d.getWidth() / 100f, h = d.getHeight() / 100f;
        a.screen.btnRect.performClick();
        // A rectangle from (5%, 10%) to (30%, 40%): its left side passes through (5%, 25%), while
        // (15%, 25%) lies inside it and must stay red, showing it is not filled.
        drag(d, 5 * w, 10 * h, 30 * w, 40 * h);
        a.screen.btnCircle.performClick();
        // A circle dragged from (60%, 20%) to (80%, 20%); its right end is checked one pixel
        // inside 80%.
        drag(d, 60 * w, 20 * h, 80 * w, 20 * h);
        a.screen.btnArrow.performClick();
        drag(d, 5 * w, 80 * h, 45 * w, 80 * h);
        a.screen.btnPencil.performClick();
        // The pencil runs from 5% to 45% at 60% height. The eraser then drags from 0 to 15% along
        // the same line, so 10% is red again while 35% keeps the colour.
        drag(d, 5 * w, 60 * h, 25 * w, 60 * h, 45 * w, 60 * h);
        a.screen.btnEraser.performClick();
        drag(d, 0, 60 * h, 15 * w, 60 * h);
        a.screen.ivBrushDone.performClick();
        settle();

        Bitmap r = work(a);
        assertEquals(PICKED, r.getPixel((int) (5 * w), (int) (25 * h)));  // rectangle side
        assertEquals(PICKED, r.getPixel((int) (80 * w) - 1, (int) (20 * h))); // circle's right end
        assertEquals(PICKED, r.getPixel((int) (25 * w), (int) (80 * h))); // arrow shaft
        assertEquals(PICKED, r.getPixel((int) (35 * w), (int) (60 * h))); // pencil line
        assertEquals(Color.RED, r.getPixel((int) (35 * w), (int) (60 * h) + 6)); // 8 wide, not 20
        assertEquals(Color.RED, r.getPixel((int) (10 * w), (int) (60 * h))); // erased
        assertEquals(Color.RED, r.getPixel((int) (15 * w), (int) (25 * h))); // inside the rectangle
        assertEquals(View.VISIBLE, a.screen.llEditor.getVisibility());

        // A second stroke that is then cancelled: the working bitmap must still be the very same
        // object afterwards, so the stroke never reached it.
        a.screen.btnBrush.performClick();
        drag(d, 50 * w, 50 * h, 90 * w, 50 * h);
        a.screen.ivBrushClose.performClick(); // cancel keeps the picture
        assertSame(r, work(a));
    }

    @Test
    public void everyCropRatioFixesTheCropAndFreeTakesTheWhole() throws Exception {
        CLUB_ImageEditorActivity a = open(false);
        a.screen.btnCrop.performClick();
        View[] buttons = {a.screen.btnCropOneByOneRatio, a.screen.btnCropNineBySixteenRatio,
                a.screen.btnCropSixteenByNineRatio, a.screen.btnCropFourByFiveRatio, a.screen.btnCropFiveByFourRatio,
                a.screen.btnCropFourByThreeRatio, a.screen.btnCropThreeByFourRatio, a.screen.btnCropTwoByThreeRatio,
                a.screen.btnCropThreeByTwoRatio, a.screen.btnCropOneByTwoRatio, a.screen.btnCropTwoByOneRatio};
        // Ratios are width over height, in the same order as the buttons.
        float[] ratios = {1, 9 / 16f, 16 / 9f, 4 / 5f, 5 / 4f, 4 / 3f, 3 / 4f, 2 / 3f, 3 / 2f, 1 / 2f, 2};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Bitmap c = a.screen.cropImageView.getCroppedImage();
            assertEquals(ratios[i], c.getWidth() / (float) c.getHeight(), 0.05f);
        }
        a.screen.btnCropFree.performClick();
        assertEquals(80, a.screen.cropImageView.getCroppedImage().getWidth());

        a.screen.btnCropOneByOneRatio.performClick();
        // A 1:1 crop on the 80 x 40 picture is limited by the height, giving 40 x 40, and the crop
        // view is hidden once done.
        a.screen.ivCropDone.performClick();
        assertEquals(40, work(a).getWidth());
        assertEquals(40, work(a).getHeight());
        assertEquals(View.INVISIBLE, a.screen.cropImageView.getVisibility());
    }

    @Test
    public void textTakesFontAndColourAndAPlacedTextCanBeEdited() throws Exception {
        CLUB_ImageEditorActivity a = open(false);
        a.screen.btnText.performClick();
        a.screen.edtText.setText("Hi");
        a.screen.ivTextFont.performClick();
        idle();
        Dialog fonts = ShadowDialog.getLatestDialog();
        RecyclerView rv = fonts.findViewById(R.id.rv);
        idle();
        // Row 1 of the font list is expected to be Roboto Bold. Its typeface is later compared by
        // identity with both the edit text and the placed text.
        TextView name = (TextView) rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Roboto Bold", name.getText().toString());
        // The selected row's holder, bound again to another row, loses the highlight.
        RecyclerView.ViewHolder selected = rv.findViewHolderForAdapterPosition(0);
        rv.getAdapter().bindViewHolder(selected, 2);
        assertEquals(a.getColor(R.color.text_dark), ((TextView) selected.itemView).getCurrentTextColor());
        name.performClick();
        assertFalse(fonts.isShowing());
        assertSame(name.getTypeface(), a.screen.edtText.getTypeface());

        a.screen.ivTextColor.performClick();
        pick(a.screen.colorPicker);
        assertEquals(PICKED, a.screen.edtText.getCurrentTextColor());
        a.screen.ivTextOk.performClick();
        idle();
        TextView placed = a.screen.photoEditor.findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
        assertEquals("Hi", placed.getText().toString());
        assertEquals(PICKED, placed.getCurrentTextColor());
        assertSame(name.getTypeface(), placed.getTypeface());

        View sticker = placed;
        while (sticker.getParent() != a.screen.photoEditor) sticker = (View) sticker.getParent();
        longPress(sticker);
        assertEquals(View.VISIBLE, a.screen.llTextOptions.getVisibility());
        assertEquals("Hi", a.screen.edtText.getText().toString());
        // Back closes the open text panel, without asking to leave.
        a.onBackPressed();
        assertEquals(View.INVISIBLE, a.screen.llTextOptions.getVisibility());
        assertSame(fonts, ShadowDialog.getLatestDialog()); // no exit dialog
        longPress(sticker);
        // The edit is expected to land on the same placed text view.
        a.screen.edtText.setText("Bye");
        a.screen.ivTextOk.performClick();
        assertEquals("Bye", placed.getText().toString());
        assertEquals(View.VISIBLE, a.screen.llEditor.getVisibility());
    }

    /** photoeditor 3 opens a placed text for editing on a long press (a tap selects it). */
    private static void longPress(View v) {
        // Presses at the view's centre and advances the looper clock by 1 s so that the posted
        // long-press check runs while the finger is down. It then lifts with a matching event
        // time.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void rotateTurnsThePictureAQuarterLeft() throws Exception {
        CLUB_ImageEditorActivity a = open(false);
        a.screen.btnRotate.performClick();
        // Turning left maps a result point (x, y) back to source point (79 - y, x) in the 80 x 40
        // source. So (20, 10) comes from (69, 20), on the green side, and (20, 70) comes from (9,
        // 20), on the red side.
        Bitmap r = work(a);
        assertEquals(40, r.getWidth());
        assertEquals(80, r.getHeight());
        assertEquals(Color.GREEN, r.getPixel(20, 10)); // the right half goes up
        assertEquals(Color.RED, r.getPixel(20, 70));   // the left half goes down
    }

    @Test
    public void blurWipesStrokesUndoesAndKeepsUnwipedPartsSharp() throws Exception {
        CLUB_ImageEditorActivity a = open(false);
        a.screen.btnBlur.performClick();
        settle(() -> a.screen.ivBlurDrawingBack.getDrawable() != null);
        a.screen.sbBlurStrokeSize.setProgress(10);
        View v = a.screen.blurDrawingView;
        int w = v.getWidth(), h = v.getHeight();
        // A wipe across the full width at a quarter of the height; on the sharp layer the wiped
        // line turns transparent.
        drag(v, 0, h / 4f, w, h / 4f);
        Bitmap sharp = a.screen.blurDrawingView.getEditedBitmap();
        assertEquals(0, Color.alpha(sharp.getPixel(w / 3, h / 4)));
        assertEquals(255, Color.alpha(sharp.getPixel(w / 3, h / 4 + 6))); // past half the stroke
        a.screen.ivBlurUndo.performClick();
        // Undo is expected to restore the pixels in place, since sharp is the reference taken
        // before it.
        assertEquals(255, Color.alpha(sharp.getPixel(w / 3, h / 4)));

        drag(v, 0, h / 4f, w, h / 4f);
        // The reference blur, made by CLUB_Utils.blurBitmap with radius 20 from the panel's
        // background picture; after done, the wiped point must match it.
        Bitmap blurred = CLUB_Utils.blurBitmap(a,
                ((BitmapDrawable) a.screen.ivBlurDrawingBack.getDrawable()).getBitmap(), 20);
        a.screen.ivBlurDone.performClick();
        Bitmap r = work(a);
        assertEquals(blurred.getPixel(w / 2 - 1, h / 4), r.getPixel(w / 2 - 1, h / 4));
        assertEquals(sharp.getPixel(w / 2, h * 3 / 4), r.getPixel(w / 2, h * 3 / 4)); // at the colour edge
        assertEquals(Color.RED, r.getPixel(w / 4, h * 3 / 4));
        assertEquals(View.VISIBLE, a.screen.llEditor.getVisibility());
    }

    @Test
    public void saveWritesAnImageThatDecodesAndFromScreenshotOpensTheViewer() throws Exception {
        // fromSS is true, so after saving the editor is expected to open the viewer.
        CLUB_ImageEditorActivity a = open(true);
        assertNotNull(save(a));
        // The viewer intent is looked for only after pause and stop have been driven through the
        // controller.
        controller.pause().stop();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CLUB_ImageViewerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeavingAndClosesAnOpenPanelFirst() throws Exception {
        CLUB_ImageEditorActivity a = open(true);
        // Opens the blur panel so that the first back has a panel to close.
        a.screen.btnBlur.performClick();
        a.onBackPressed();
        assertEquals(View.INVISIBLE, a.screen.llBlurOptions.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        a.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(a.isFinishing());
        ask.findViewById(R.id.btn_yes).performClick();
        assertTrue(a.isFinishing());
        controller.pause().stop();
        assertNull(shadowOf(a).getNextStartedActivity()); // a confirmed exit opens no viewer
    }
}
