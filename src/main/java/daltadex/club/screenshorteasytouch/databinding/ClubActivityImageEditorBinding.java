/*
 * Binds the child views of the club_activity_image_editor layout to typed, final fields so callers
 * reach them without their own findViewById calls. Every instance is built the same way: inflate
 * turns the layout resource into a view tree, and bind looks up each of the 64 child views by
 * resource id in a fixed order. Only when all lookups succeed does bind pass the views and the
 * root to the private constructor. A single missing view stops the lookups and throws a
 * NullPointerException that names the field, so no partly filled binding is ever returned. Once
 * built, the object holds no other state and its fields never change.
 */
package daltadex.club.screenshorteasytouch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.customView.CLUB_BlurDrawView;
import daltadex.club.screenshorteasytouch.customView.CLUB_ColorPickerView;
import daltadex.club.screenshorteasytouch.customView.CLUB_DrawingView;

/**
 * ViewBinding requires only getRoot. The 64 public view fields plus the private root are all of
 * this class's state, and each is final. A binding therefore describes one inflated tree for its
 * whole life, and a newly inflated tree needs a new bind call.
 */
public final class ClubActivityImageEditorBinding implements ViewBinding {
    /**
     * Private and typed ConstraintLayout because bind casts the view it is given to that class.
     * getRoot is the only way to read it from outside.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's own CLUB_BlurDrawView. The layout element with id blur_drawing_view must
     * be that class or a subclass, or the typed assignment in bind throws ClassCastException
     * before the null check is reached.
     */
    @NonNull
    public final CLUB_BlurDrawView blurDrawingView;

    /**
     * The public fields run in alphabetical order of their names. The same order is used by the
     * lookups in bind, the constructor's parameters, the constructor's assignments and the
     * argument list of the constructor call, so an added view has to be slotted into all five
     * places.
     */
    @NonNull
    public final ImageView btnArrow;

    @NonNull
    public final ImageView btnBlur;

    @NonNull
    public final ImageView btnBrush;

    @NonNull
    public final ImageView btnCircle;

    @NonNull
    public final ImageView btnColor;

    @NonNull
    public final ImageView btnCrop;

    /**
     * The twelve fields from here to btnCropTwoByThreeRatio, with btnCropFree among them, are all
     * ImageView and sit next to each other in the constructor's parameter list. Swapping two of
     * them in the call still compiles, but it silently binds each field to the other's view.
     */
    @NonNull
    public final ImageView btnCropFiveByFourRatio;

    @NonNull
    public final ImageView btnCropFourByFiveRatio;

    @NonNull
    public final ImageView btnCropFourByThreeRatio;

    @NonNull
    public final ImageView btnCropFree;

    @NonNull
    public final ImageView btnCropNineBySixteenRatio;

    @NonNull
    public final ImageView btnCropOneByOneRatio;

    @NonNull
    public final ImageView btnCropOneByTwoRatio;

    @NonNull
    public final ImageView btnCropSixteenByNineRatio;

    @NonNull
    public final ImageView btnCropThreeByFourRatio;

    @NonNull
    public final ImageView btnCropThreeByTwoRatio;

    @NonNull
    public final ImageView btnCropTwoByOneRatio;

    @NonNull
    public final ImageView btnCropTwoByThreeRatio;

    @NonNull
    public final ImageView btnEraser;

    @NonNull
    public final ImageView btnPencil;

    @NonNull
    public final ImageView btnRect;

    @NonNull
    public final ImageView btnRotate;

    @NonNull
    public final ImageView btnSave;

    @NonNull
    public final ImageView btnText;

    /**
     * Another app-defined view type. Like blurDrawingView, its layout element must be this class
     * or a subclass for the assignment in bind to pass.
     */
    @NonNull
    public final CLUB_ColorPickerView colorPicker;

    /**
     * Typed as the imported cropper library's CropImageView. The element with id crop_image_view
     * must be that class, or bind fails with ClassCastException.
     */
    @NonNull
    public final CropImageView cropImageView;

    /**
     * A different type from blurDrawingView, looked up under its own id, drawing_view. The two
     * fields therefore refer to distinct objects in the tree.
     */
    @NonNull
    public final CLUB_DrawingView drawingView;

    @NonNull
    public final EditText edtText;

    /**
     * hv, hvBrush and llEditor are all HorizontalScrollView. Because they share a type, the
     * compiler cannot catch them being passed to the constructor in the wrong order.
     */
    @NonNull
    public final HorizontalScrollView hv;

    @NonNull
    public final HorizontalScrollView hvBrush;

    /**
     * ivBack through ivTextOptionClose are ImageView as well. Together with the btn fields they
     * make 39 of the 64 bound views ImageView, so a field's type alone tells little about which
     * view it holds.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBlurClose;

    @NonNull
    public final ImageView ivBlurDone;

    @NonNull
    public final ImageView ivBlurDrawingBack;

    @NonNull
    public final ImageView ivBlurUndo;

    @NonNull
    public final ImageView ivBrushClose;

    @NonNull
    public final ImageView ivBrushDone;

    @NonNull
    public final ImageView ivCropClose;

    @NonNull
    public final ImageView ivCropDone;

    @NonNull
    public final ImageView ivDrawingBack;

    @NonNull
    public final ImageView ivKeyboard;

    @NonNull
    public final ImageView ivTextColor;

    @NonNull
    public final ImageView ivTextFont;

    @NonNull
    public final ImageView ivTextOk;

    @NonNull
    public final ImageView ivTextOptionClose;

    /**
     * llBlurOptions, llBrushOptions, llCropOptions and llTextOptions are ConstraintLayout, nine
     * other ll fields are LinearLayout, and llEditor is a HorizontalScrollView. Each declared type
     * must match the class of its layout element, and any mismatch shows up only at bind time.
     */
    @NonNull
    public final ConstraintLayout llBlurOptions;

    @NonNull
    public final LinearLayout llBlurTools;

    @NonNull
    public final LinearLayout llBlurTop;

    @NonNull
    public final ConstraintLayout llBrushOptions;

    @NonNull
    public final LinearLayout llBrushSize;

    @NonNull
    public final LinearLayout llBrushTitle;

    @NonNull
    public final LinearLayout llBrushTools;

    @NonNull
    public final ConstraintLayout llCropOptions;

    @NonNull
    public final LinearLayout llCropTop;

    /**
     * This field is a HorizontalScrollView despite its prefix, so LinearLayout methods such as
     * setOrientation cannot be called on it through this reference.
     */
    @NonNull
    public final HorizontalScrollView llEditor;

    @NonNull
    public final ConstraintLayout llTextOptions;

    @NonNull
    public final LinearLayout llTextTools;

    @NonNull
    public final LinearLayout llTextTop;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Typed as the imported photo editor library's PhotoEditorView. As with every field, bind only
     * stores the reference and configures nothing on the view.
     */
    @NonNull
    public final PhotoEditorView photoEditor;

    /**
     * Bound as a plain RecyclerView. Nothing in this class sets its adapter or items; the binding
     * holds only the reference.
     */
    @NonNull
    public final RecyclerView rvFontStyleList;

    /**
     * sbBlurStrokeSize and sbStrokeSize are separate SeekBar fields found under
     * sb_blur_stroke_size and sb_stroke_size. The binding reads none of their progress values or
     * ranges.
     */
    @NonNull
    public final SeekBar sbBlurStrokeSize;

    @NonNull
    public final SeekBar sbStrokeSize;

    private ClubActivityImageEditorBinding(@NonNull ConstraintLayout rootView,
            @NonNull CLUB_BlurDrawView blurDrawingView, @NonNull ImageView btnArrow,
            @NonNull ImageView btnBlur, @NonNull ImageView btnBrush, @NonNull ImageView btnCircle,
            @NonNull ImageView btnColor, @NonNull ImageView btnCrop,
            @NonNull ImageView btnCropFiveByFourRatio, @NonNull ImageView btnCropFourByFiveRatio,
            @NonNull ImageView btnCropFourByThreeRatio, @NonNull ImageView btnCropFree,
            @NonNull ImageView btnCropNineBySixteenRatio,
            @NonNull ImageView btnCropOneByOneRatio, @NonNull ImageView btnCropOneByTwoRatio,
            @NonNull ImageView btnCropSixteenByNineRatio,
            @NonNull ImageView btnCropThreeByFourRatio,
            @NonNull ImageView btnCropThreeByTwoRatio, @NonNull ImageView btnCropTwoByOneRatio,
            @NonNull ImageView btnCropTwoByThreeRatio, @NonNull ImageView btnEraser,
            @NonNull ImageView btnPencil, @NonNull ImageView btnRect, @NonNull ImageView btnRotate,
            @NonNull ImageView btnSave, @NonNull ImageView btnText,
            @NonNull CLUB_ColorPickerView colorPicker, @NonNull CropImageView cropImageView,
            @NonNull CLUB_DrawingView drawingView, @NonNull EditText edtText,
            @NonNull HorizontalScrollView hv, @NonNull HorizontalScrollView hvBrush,
            @NonNull ImageView ivBack, @NonNull ImageView ivBlurClose,
            @NonNull ImageView ivBlurDone, @NonNull ImageView ivBlurDrawingBack,
            @NonNull ImageView ivBlurUndo, @NonNull ImageView ivBrushClose,
            @NonNull ImageView ivBrushDone, @NonNull ImageView ivCropClose,
            @NonNull ImageView ivCropDone, @NonNull ImageView ivDrawingBack,
            @NonNull ImageView ivKeyboard, @NonNull ImageView ivTextColor,
            @NonNull ImageView ivTextFont, @NonNull ImageView ivTextOk,
            @NonNull ImageView ivTextOptionClose, @NonNull ConstraintLayout llBlurOptions,
            @NonNull LinearLayout llBlurTools, @NonNull LinearLayout llBlurTop,
            @NonNull ConstraintLayout llBrushOptions, @NonNull LinearLayout llBrushSize,
            @NonNull LinearLayout llBrushTitle, @NonNull LinearLayout llBrushTools,
            @NonNull ConstraintLayout llCropOptions, @NonNull LinearLayout llCropTop,
            @NonNull HorizontalScrollView llEditor, @NonNull ConstraintLayout llTextOptions,
            @NonNull LinearLayout llTextTools, @NonNull LinearLayout llTextTop,
            @NonNull LinearLayout llTitle, @NonNull PhotoEditorView photoEditor,
            @NonNull RecyclerView rvFontStyleList, @NonNull SeekBar sbBlurStrokeSize,
            @NonNull SeekBar sbStrokeSize) {
        // Each assignment stores a reference to a view in the live tree, not a copy. Changes made
        // through a field show on screen wherever rootView is attached.
        this.rootView = rootView;
        this.blurDrawingView = blurDrawingView;
        this.btnArrow = btnArrow;
        this.btnBlur = btnBlur;
        this.btnBrush = btnBrush;
        this.btnCircle = btnCircle;
        this.btnColor = btnColor;
        this.btnCrop = btnCrop;
        this.btnCropFiveByFourRatio = btnCropFiveByFourRatio;
        this.btnCropFourByFiveRatio = btnCropFourByFiveRatio;
        this.btnCropFourByThreeRatio = btnCropFourByThreeRatio;
        this.btnCropFree = btnCropFree;
        this.btnCropNineBySixteenRatio = btnCropNineBySixteenRatio;
        this.btnCropOneByOneRatio = btnCropOneByOneRatio;
        this.btnCropOneByTwoRatio = btnCropOneByTwoRatio;
        this.btnCropSixteenByNineRatio = btnCropSixteenByNineRatio;
        this.btnCropThreeByFourRatio = btnCropThreeByFourRatio;
        this.btnCropThreeByTwoRatio = btnCropThreeByTwoRatio;
        this.btnCropTwoByOneRatio = btnCropTwoByOneRatio;
        this.btnCropTwoByThreeRatio = btnCropTwoByThreeRatio;
        this.btnEraser = btnEraser;
        this.btnPencil = btnPencil;
        this.btnRect = btnRect;
        this.btnRotate = btnRotate;
        this.btnSave = btnSave;
        this.btnText = btnText;
        this.colorPicker = colorPicker;
        this.cropImageView = cropImageView;
        this.drawingView = drawingView;
        this.edtText = edtText;
        this.hv = hv;
        this.hvBrush = hvBrush;
        this.ivBack = ivBack;
        this.ivBlurClose = ivBlurClose;
        this.ivBlurDone = ivBlurDone;
        this.ivBlurDrawingBack = ivBlurDrawingBack;
        this.ivBlurUndo = ivBlurUndo;
        this.ivBrushClose = ivBrushClose;
        this.ivBrushDone = ivBrushDone;
        this.ivCropClose = ivCropClose;
        this.ivCropDone = ivCropDone;
        this.ivDrawingBack = ivDrawingBack;
        this.ivKeyboard = ivKeyboard;
        this.ivTextColor = ivTextColor;
        this.ivTextFont = ivTextFont;
        this.ivTextOk = ivTextOk;
        this.ivTextOptionClose = ivTextOptionClose;
        this.llBlurOptions = llBlurOptions;
        this.llBlurTools = llBlurTools;
        this.llBlurTop = llBlurTop;
        this.llBrushOptions = llBrushOptions;
        this.llBrushSize = llBrushSize;
        this.llBrushTitle = llBrushTitle;
        this.llBrushTools = llBrushTools;
        this.llCropOptions = llCropOptions;
        this.llCropTop = llCropTop;
        this.llEditor = llEditor;
        this.llTextOptions = llTextOptions;
        this.llTextTools = llTextTools;
        this.llTextTop = llTextTop;
        this.llTitle = llTitle;
        this.photoEditor = photoEditor;
        this.rvFontStyleList = rvFontStyleList;
        this.sbBlurStrokeSize = sbBlurStrokeSize;
        this.sbStrokeSize = sbStrokeSize;
    }

    /**
     * Returns exactly the object bind received as rootView, cast to ConstraintLayout. Identity
     * comparisons against the view passed to bind therefore hold.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With no parent, LayoutInflater has nothing to
     * build LayoutParams from the root element's layout attributes, so the returned root carries
     * none until it is added to a container.
     */
    @NonNull
    public static ClubActivityImageEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Both inflate overloads end in bind, so the missing-view and ClassCastException failures
     * described there apply here too. When attachToParent is true, parent must be non-null because
     * addView is called on it.
     */
    @NonNull
    public static ClubActivityImageEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, so LayoutInflater returns the inflated layout root
        // rather than parent. A non-null parent is still used to generate LayoutParams for that
        // root.
        View root = inflater.inflate(R.layout.club_activity_image_editor, parent, false);
        // Attaching by hand after inflating keeps root as the view handed to bind. If attachToRoot
        // were true, inflate would return parent instead, and bind would search and cast the wrong
        // view.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attachment, so a failed lookup throws only after root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Requires rootView to be the root of this layout or any view whose subtree holds all 64 ids,
     * and the view itself must be a ConstraintLayout. It returns a new binding on each call, so
     * two calls on one tree give two objects that point at the same views.
     */
    @NonNull
    public static ClubActivityImageEditorBinding bind(@NonNull View rootView) {
        // Each lookup that fails records the binding field name for the error message.
        int id;
        // Read only by the throw after the block. Java's definite-assignment rule is met because
        // every break out of the block sets it first.
        String missingId;
        // The labeled block lets each failed check jump straight past the return to the throw. The
        // block's only normal exit is that return, so reaching the throw always means one lookup
        // returned null.
        missingId: {
            // findViewById checks rootView and then its descendants. If the layout repeats an id,
            // the first match found in that search is the one bound.
            id = R.id.blur_drawing_view;
            // The generic result is checked against the declared type on assignment. A view of
            // another class therefore throws ClassCastException on this line rather than the
            // NullPointerException below.
            CLUB_BlurDrawView blurDrawingView = rootView.findViewById(id);
            if (blurDrawingView == null) {
                missingId = "blurDrawingView";
                break missingId;
            }

            id = R.id.btn_arrow;
            ImageView btnArrow = rootView.findViewById(id);
            if (btnArrow == null) {
                missingId = "btnArrow";
                break missingId;
            }

            id = R.id.btn_blur;
            ImageView btnBlur = rootView.findViewById(id);
            if (btnBlur == null) {
                missingId = "btnBlur";
                break missingId;
            }

            id = R.id.btn_brush;
            ImageView btnBrush = rootView.findViewById(id);
            if (btnBrush == null) {
                missingId = "btnBrush";
                break missingId;
            }

            id = R.id.btn_circle;
            ImageView btnCircle = rootView.findViewById(id);
            if (btnCircle == null) {
                missingId = "btnCircle";
                break missingId;
            }

            id = R.id.btn_color;
            ImageView btnColor = rootView.findViewById(id);
            if (btnColor == null) {
                missingId = "btnColor";
                break missingId;
            }

            id = R.id.btn_crop;
            ImageView btnCrop = rootView.findViewById(id);
            if (btnCrop == null) {
                missingId = "btnCrop";
                break missingId;
            }

            // Lookups stop at the first null. If, for example, both btn_crop_five_by_four_ratio
            // and btn_eraser were absent, only "btnCropFiveByFourRatio" would be reported, and the
            // second gap would surface only after the first was fixed.
            id = R.id.btn_crop_five_by_four_ratio;
            ImageView btnCropFiveByFourRatio = rootView.findViewById(id);
            if (btnCropFiveByFourRatio == null) {
                missingId = "btnCropFiveByFourRatio";
                break missingId;
            }

            id = R.id.btn_crop_four_by_five_ratio;
            ImageView btnCropFourByFiveRatio = rootView.findViewById(id);
            if (btnCropFourByFiveRatio == null) {
                missingId = "btnCropFourByFiveRatio";
                break missingId;
            }

            id = R.id.btn_crop_four_by_three_ratio;
            ImageView btnCropFourByThreeRatio = rootView.findViewById(id);
            if (btnCropFourByThreeRatio == null) {
                missingId = "btnCropFourByThreeRatio";
                break missingId;
            }

            id = R.id.btn_crop_free;
            ImageView btnCropFree = rootView.findViewById(id);
            if (btnCropFree == null) {
                missingId = "btnCropFree";
                break missingId;
            }

            id = R.id.btn_crop_nine_by_sixteen_ratio;
            ImageView btnCropNineBySixteenRatio = rootView.findViewById(id);
            if (btnCropNineBySixteenRatio == null) {
                missingId = "btnCropNineBySixteenRatio";
                break missingId;
            }

            id = R.id.btn_crop_one_by_one_ratio;
            ImageView btnCropOneByOneRatio = rootView.findViewById(id);
            if (btnCropOneByOneRatio == null) {
                missingId = "btnCropOneByOneRatio";
                break missingId;
            }

            id = R.id.btn_crop_one_by_two_ratio;
            ImageView btnCropOneByTwoRatio = rootView.findViewById(id);
            if (btnCropOneByTwoRatio == null) {
                missingId = "btnCropOneByTwoRatio";
                break missingId;
            }

            id = R.id.btn_crop_sixteen_by_nine_ratio;
            ImageView btnCropSixteenByNineRatio = rootView.findViewById(id);
            if (btnCropSixteenByNineRatio == null) {
                missingId = "btnCropSixteenByNineRatio";
                break missingId;
            }

            id = R.id.btn_crop_three_by_four_ratio;
            ImageView btnCropThreeByFourRatio = rootView.findViewById(id);
            if (btnCropThreeByFourRatio == null) {
                missingId = "btnCropThreeByFourRatio";
                break missingId;
            }

            id = R.id.btn_crop_three_by_two_ratio;
            ImageView btnCropThreeByTwoRatio = rootView.findViewById(id);
            if (btnCropThreeByTwoRatio == null) {
                missingId = "btnCropThreeByTwoRatio";
                break missingId;
            }

            id = R.id.btn_crop_two_by_one_ratio;
            ImageView btnCropTwoByOneRatio = rootView.findViewById(id);
            if (btnCropTwoByOneRatio == null) {
                missingId = "btnCropTwoByOneRatio";
                break missingId;
            }

            id = R.id.btn_crop_two_by_three_ratio;
            ImageView btnCropTwoByThreeRatio = rootView.findViewById(id);
            if (btnCropTwoByThreeRatio == null) {
                missingId = "btnCropTwoByThreeRatio";
                break missingId;
            }

            id = R.id.btn_eraser;
            ImageView btnEraser = rootView.findViewById(id);
            if (btnEraser == null) {
                missingId = "btnEraser";
                break missingId;
            }

            id = R.id.btn_pencil;
            ImageView btnPencil = rootView.findViewById(id);
            if (btnPencil == null) {
                missingId = "btnPencil";
                break missingId;
            }

            id = R.id.btn_rect;
            ImageView btnRect = rootView.findViewById(id);
            if (btnRect == null) {
                missingId = "btnRect";
                break missingId;
            }

            id = R.id.btn_rotate;
            ImageView btnRotate = rootView.findViewById(id);
            if (btnRotate == null) {
                missingId = "btnRotate";
                break missingId;
            }

            id = R.id.btn_save;
            ImageView btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                missingId = "btnSave";
                break missingId;
            }

            id = R.id.btn_text;
            ImageView btnText = rootView.findViewById(id);
            if (btnText == null) {
                missingId = "btnText";
                break missingId;
            }

            id = R.id.color_picker;
            CLUB_ColorPickerView colorPicker = rootView.findViewById(id);
            if (colorPicker == null) {
                missingId = "colorPicker";
                break missingId;
            }

            // Cropper view lookup. The ClassCastException rule from the first lookup applies to
            // library types as well as to the app's own views.
            id = R.id.crop_image_view;
            CropImageView cropImageView = rootView.findViewById(id);
            if (cropImageView == null) {
                missingId = "cropImageView";
                break missingId;
            }

            id = R.id.drawing_view;
            CLUB_DrawingView drawingView = rootView.findViewById(id);
            if (drawingView == null) {
                missingId = "drawingView";
                break missingId;
            }

            id = R.id.edt_text;
            EditText edtText = rootView.findViewById(id);
            if (edtText == null) {
                missingId = "edtText";
                break missingId;
            }

            // Example: if the layout lacks hv, the 29 earlier lookups succeed, this one returns
            // null, missingId becomes "hv", and bind throws "Missing required view with ID: hv"
            // without looking up hvBrush or anything after it.
            id = R.id.hv;
            HorizontalScrollView hv = rootView.findViewById(id);
            if (hv == null) {
                missingId = "hv";
                break missingId;
            }

            id = R.id.hv_brush;
            HorizontalScrollView hvBrush = rootView.findViewById(id);
            if (hvBrush == null) {
                missingId = "hvBrush";
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                missingId = "ivBack";
                break missingId;
            }

            id = R.id.iv_blur_close;
            ImageView ivBlurClose = rootView.findViewById(id);
            if (ivBlurClose == null) {
                missingId = "ivBlurClose";
                break missingId;
            }

            id = R.id.iv_blur_done;
            ImageView ivBlurDone = rootView.findViewById(id);
            if (ivBlurDone == null) {
                missingId = "ivBlurDone";
                break missingId;
            }

            id = R.id.iv_blur_drawing_back;
            ImageView ivBlurDrawingBack = rootView.findViewById(id);
            if (ivBlurDrawingBack == null) {
                missingId = "ivBlurDrawingBack";
                break missingId;
            }

            id = R.id.iv_blur_undo;
            ImageView ivBlurUndo = rootView.findViewById(id);
            if (ivBlurUndo == null) {
                missingId = "ivBlurUndo";
                break missingId;
            }

            id = R.id.iv_brush_close;
            ImageView ivBrushClose = rootView.findViewById(id);
            if (ivBrushClose == null) {
                missingId = "ivBrushClose";
                break missingId;
            }

            id = R.id.iv_brush_done;
            ImageView ivBrushDone = rootView.findViewById(id);
            if (ivBrushDone == null) {
                missingId = "ivBrushDone";
                break missingId;
            }

            id = R.id.iv_crop_close;
            ImageView ivCropClose = rootView.findViewById(id);
            if (ivCropClose == null) {
                missingId = "ivCropClose";
                break missingId;
            }

            id = R.id.iv_crop_done;
            ImageView ivCropDone = rootView.findViewById(id);
            if (ivCropDone == null) {
                missingId = "ivCropDone";
                break missingId;
            }

            id = R.id.iv_drawing_back;
            ImageView ivDrawingBack = rootView.findViewById(id);
            if (ivDrawingBack == null) {
                missingId = "ivDrawingBack";
                break missingId;
            }

            id = R.id.iv_keyboard;
            ImageView ivKeyboard = rootView.findViewById(id);
            if (ivKeyboard == null) {
                missingId = "ivKeyboard";
                break missingId;
            }

            id = R.id.iv_text_color;
            ImageView ivTextColor = rootView.findViewById(id);
            if (ivTextColor == null) {
                missingId = "ivTextColor";
                break missingId;
            }

            id = R.id.iv_text_font;
            ImageView ivTextFont = rootView.findViewById(id);
            if (ivTextFont == null) {
                missingId = "ivTextFont";
                break missingId;
            }

            id = R.id.iv_text_ok;
            ImageView ivTextOk = rootView.findViewById(id);
            if (ivTextOk == null) {
                missingId = "ivTextOk";
                break missingId;
            }

            id = R.id.iv_text_option_close;
            ImageView ivTextOptionClose = rootView.findViewById(id);
            if (ivTextOptionClose == null) {
                missingId = "ivTextOptionClose";
                break missingId;
            }

            id = R.id.ll_blur_options;
            ConstraintLayout llBlurOptions = rootView.findViewById(id);
            if (llBlurOptions == null) {
                missingId = "llBlurOptions";
                break missingId;
            }

            id = R.id.ll_blur_tools;
            LinearLayout llBlurTools = rootView.findViewById(id);
            if (llBlurTools == null) {
                missingId = "llBlurTools";
                break missingId;
            }

            id = R.id.ll_blur_top;
            LinearLayout llBlurTop = rootView.findViewById(id);
            if (llBlurTop == null) {
                missingId = "llBlurTop";
                break missingId;
            }

            id = R.id.ll_brush_options;
            ConstraintLayout llBrushOptions = rootView.findViewById(id);
            if (llBrushOptions == null) {
                missingId = "llBrushOptions";
                break missingId;
            }

            id = R.id.ll_brush_size;
            LinearLayout llBrushSize = rootView.findViewById(id);
            if (llBrushSize == null) {
                missingId = "llBrushSize";
                break missingId;
            }

            id = R.id.ll_brush_title;
            LinearLayout llBrushTitle = rootView.findViewById(id);
            if (llBrushTitle == null) {
                missingId = "llBrushTitle";
                break missingId;
            }

            id = R.id.ll_brush_tools;
            LinearLayout llBrushTools = rootView.findViewById(id);
            if (llBrushTools == null) {
                missingId = "llBrushTools";
                break missingId;
            }

            id = R.id.ll_crop_options;
            ConstraintLayout llCropOptions = rootView.findViewById(id);
            if (llCropOptions == null) {
                missingId = "llCropOptions";
                break missingId;
            }

            id = R.id.ll_crop_top;
            LinearLayout llCropTop = rootView.findViewById(id);
            if (llCropTop == null) {
                missingId = "llCropTop";
                break missingId;
            }

            // Assigned to a HorizontalScrollView local, so the ll_editor element must be a
            // HorizontalScrollView or a subclass of it, whatever its id suggests.
            id = R.id.ll_editor;
            HorizontalScrollView llEditor = rootView.findViewById(id);
            if (llEditor == null) {
                missingId = "llEditor";
                break missingId;
            }

            id = R.id.ll_text_options;
            ConstraintLayout llTextOptions = rootView.findViewById(id);
            if (llTextOptions == null) {
                missingId = "llTextOptions";
                break missingId;
            }

            id = R.id.ll_text_tools;
            LinearLayout llTextTools = rootView.findViewById(id);
            if (llTextTools == null) {
                missingId = "llTextTools";
                break missingId;
            }

            id = R.id.ll_text_top;
            LinearLayout llTextTop = rootView.findViewById(id);
            if (llTextTop == null) {
                missingId = "llTextTop";
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                missingId = "llTitle";
                break missingId;
            }

            // Photo editor lookup. Like the others, it only finds and stores the view and does not
            // initialise it.
            id = R.id.photo_editor;
            PhotoEditorView photoEditor = rootView.findViewById(id);
            if (photoEditor == null) {
                missingId = "photoEditor";
                break missingId;
            }

            id = R.id.rv_font_style_list;
            RecyclerView rvFontStyleList = rootView.findViewById(id);
            if (rvFontStyleList == null) {
                missingId = "rvFontStyleList";
                break missingId;
            }

            id = R.id.sb_blur_stroke_size;
            SeekBar sbBlurStrokeSize = rootView.findViewById(id);
            if (sbBlurStrokeSize == null) {
                missingId = "sbBlurStrokeSize";
                break missingId;
            }

            // Last of the 64 lookups. Control reaches the constructor call only if this one is
            // also non-null.
            id = R.id.sb_stroke_size;
            SeekBar sbStrokeSize = rootView.findViewById(id);
            if (sbStrokeSize == null) {
                missingId = "sbStrokeSize";
                break missingId;
            }

            // The cast is the only check on the root itself. A root that is not a ConstraintLayout
            // throws ClassCastException here, after all 64 child lookups have already passed.
            // Arguments follow the constructor's parameter order exactly.
            return new ClubActivityImageEditorBinding((ConstraintLayout) rootView, blurDrawingView,
                    btnArrow, btnBlur, btnBrush, btnCircle, btnColor, btnCrop,
                    btnCropFiveByFourRatio, btnCropFourByFiveRatio, btnCropFourByThreeRatio,
                    btnCropFree, btnCropNineBySixteenRatio, btnCropOneByOneRatio, btnCropOneByTwoRatio,
                    btnCropSixteenByNineRatio, btnCropThreeByFourRatio, btnCropThreeByTwoRatio,
                    btnCropTwoByOneRatio, btnCropTwoByThreeRatio, btnEraser, btnPencil, btnRect,
                    btnRotate, btnSave, btnText, colorPicker, cropImageView, drawingView, edtText,
                    hv, hvBrush, ivBack, ivBlurClose, ivBlurDone, ivBlurDrawingBack, ivBlurUndo,
                    ivBrushClose, ivBrushDone, ivCropClose, ivCropDone, ivDrawingBack, ivKeyboard,
                    ivTextColor, ivTextFont, ivTextOk, ivTextOptionClose, llBlurOptions, llBlurTools,
                    llBlurTop, llBrushOptions, llBrushSize, llBrushTitle, llBrushTools,
                    llCropOptions, llCropTop, llEditor, llTextOptions, llTextTools, llTextTop,
                    llTitle, photoEditor, rvFontStyleList, sbBlurStrokeSize, sbStrokeSize);
        }
        // Reached only through a break. The message carries the binding field name, such as
        // "llEditor", not the layout id ll_editor, so searching the layout needs the name mapped
        // back to its id form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
