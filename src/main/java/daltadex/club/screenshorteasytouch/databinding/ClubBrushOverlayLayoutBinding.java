/*
 * Binds the brush overlay layout, a ConstraintLayout root, to seventeen typed views: the app's own
 * CLUB_ColorPickerView and CLUB_DrawingView, twelve image controls, two LinearLayouts and a
 * SeekBar. The inflate overloads turn the layout resource into a view tree and pass its root to
 * bind, and bind can also wrap a tree built elsewhere. bind searches the tree for each id in a
 * fixed order and builds the object only when every view is found; otherwise it throws
 * NullPointerException named after the first missing field. The fields are public and final, so a
 * caller keeps the binding and reads views from it instead of looking them up again.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.customView.CLUB_ColorPickerView;
import daltadex.club.screenshorteasytouch.customView.CLUB_DrawingView;

public final class ClubBrushOverlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own view class, so the layout must put this class, or a subclass, under
   * color_picker for the assignment in bind to succeed.
   */
  @NonNull
  public final CLUB_ColorPickerView colorPicker;

  @NonNull
  public final CLUB_DrawingView drawingView;

  @NonNull
  public final ImageView fabBrush;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivEraser;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivPencil;

  @NonNull
  public final ImageView ivRect;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivStrokeDone;

  @NonNull
  public final LinearLayout llBorderSize;

  @NonNull
  public final LinearLayout llBrushOptions;

  @NonNull
  public final SeekBar sbStrokeSize;

  /**
   * Takes the views in the same order bind finds them; no checks are repeated here.
   */
  private ClubBrushOverlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CLUB_ColorPickerView colorPicker, @NonNull CLUB_DrawingView drawingView,
      @NonNull ImageView fabBrush, @NonNull ImageView ivArrow, @NonNull ImageView ivBorder,
      @NonNull ImageView ivCircle, @NonNull ImageView ivClose, @NonNull ImageView ivColor,
      @NonNull ImageView ivEraser, @NonNull ImageView ivMove, @NonNull ImageView ivPencil,
      @NonNull ImageView ivRect, @NonNull ImageView ivScreenshot, @NonNull ImageView ivStrokeDone,
      @NonNull LinearLayout llBorderSize, @NonNull LinearLayout llBrushOptions,
      @NonNull SeekBar sbStrokeSize) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.drawingView = drawingView;
    this.fabBrush = fabBrush;
    this.ivArrow = ivArrow;
    this.ivBorder = ivBorder;
    this.ivCircle = ivCircle;
    this.ivClose = ivClose;
    this.ivColor = ivColor;
    this.ivEraser = ivEraser;
    this.ivMove = ivMove;
    this.ivPencil = ivPencil;
    this.ivRect = ivRect;
    this.ivScreenshot = ivScreenshot;
    this.ivStrokeDone = ivStrokeDone;
    this.llBorderSize = llBorderSize;
    this.llBrushOptions = llBrushOptions;
    this.sbStrokeSize = sbStrokeSize;
  }

  /**
   * Returns the cast root held since bind; it is the view a caller adds to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params come only from the layout file, and the tree stays
   * detached.
   */
  @NonNull
  public static ClubBrushOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubBrushOverlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, it is used to build the root's layout params even though the root
    // is not attached here.
    View root = inflater.inflate(R.layout.club_brush_overlay_layout, parent, false);
    // A manual attach needs a non-null parent; with parent null and attachToParent true, this call
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the seventeen lookups either stores a local or breaks out, so the labelled block is
   * one early exit shared by all the checks.
   */
  @NonNull
  public static ClubBrushOverlayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = R.id.color_picker;
      missingId = "colorPicker";
      // The custom view classes are found like any widget; the assignment casts findViewById's
      // result to CLUB_ColorPickerView.
      CLUB_ColorPickerView colorPicker = rootView.findViewById(id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.drawing_view;
      missingId = "drawingView";
      CLUB_DrawingView drawingView = rootView.findViewById(id);
      if (drawingView == null) {
        break missingId;
      }

      id = R.id.fab_brush;
      missingId = "fabBrush";
      ImageView fabBrush = rootView.findViewById(id);
      if (fabBrush == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_border;
      missingId = "ivBorder";
      ImageView ivBorder = rootView.findViewById(id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      missingId = "ivCircle";
      ImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_color;
      missingId = "ivColor";
      ImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_eraser;
      missingId = "ivEraser";
      ImageView ivEraser = rootView.findViewById(id);
      if (ivEraser == null) {
        break missingId;
      }

      id = R.id.iv_move;
      missingId = "ivMove";
      ImageView ivMove = rootView.findViewById(id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.iv_pencil;
      missingId = "ivPencil";
      ImageView ivPencil = rootView.findViewById(id);
      if (ivPencil == null) {
        break missingId;
      }

      id = R.id.iv_rect;
      missingId = "ivRect";
      ImageView ivRect = rootView.findViewById(id);
      if (ivRect == null) {
        break missingId;
      }

      // If iv_screenshot is the first missing id, the twelve lookups before it succeed, missingId
      // becomes "ivScreenshot", the break skips the last four lookups, and the message reads
      // "Missing required view with ID: ivScreenshot".
      id = R.id.iv_screenshot;
      missingId = "ivScreenshot";
      ImageView ivScreenshot = rootView.findViewById(id);
      if (ivScreenshot == null) {
        break missingId;
      }

      id = R.id.iv_stroke_done;
      missingId = "ivStrokeDone";
      ImageView ivStrokeDone = rootView.findViewById(id);
      if (ivStrokeDone == null) {
        break missingId;
      }

      id = R.id.ll_border_size;
      missingId = "llBorderSize";
      LinearLayout llBorderSize = rootView.findViewById(id);
      if (llBorderSize == null) {
        break missingId;
      }

      id = R.id.ll_brush_options;
      missingId = "llBrushOptions";
      LinearLayout llBrushOptions = rootView.findViewById(id);
      if (llBrushOptions == null) {
        break missingId;
      }

      id = R.id.sb_stroke_size;
      missingId = "sbStrokeSize";
      SeekBar sbStrokeSize = rootView.findViewById(id);
      if (sbStrokeSize == null) {
        break missingId;
      }

      // All seventeen locals are definitely assigned here, because each null check before this
      // line breaks out; rootView must be a ConstraintLayout for the cast.
      return new ClubBrushOverlayLayoutBinding((ConstraintLayout) rootView, colorPicker,
          drawingView, fabBrush, ivArrow, ivBorder, ivCircle, ivClose, ivColor, ivEraser, ivMove,
          ivPencil, ivRect, ivScreenshot, ivStrokeDone, llBorderSize, llBrushOptions, sbStrokeSize);
    }
    // Reachable only through a break, so missingId always holds the name set just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
