/*
 * Loads the image file passed in the launching intent, lets the user crop, rotate, draw on, blur
 * or add text to it, and saves the result. The current working image lives in lastEditedBitmap.
 * Crop, brush, blur and rotate each replace it, then reload it into three views: the photo
 * editor's source view, the drawing background and the blurred background, so every tool starts
 * from the latest result. Each tool shows its own panel over the editor and sets currentMode,
 * which onBackPressed uses to route the back key to that tool's close button. Text is added as
 * stickers through the PhotoEditor library, and saving goes through photoEditor.saveAsBitmap.
 * onStop finishes the activity either at once or after an interstitial closes, and may first open
 * the image viewer.
 */
package daltadex.club.screenshorteasytouch.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import ja.burhanrashid52.photoeditor.OnPhotoEditorListener;
import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.ViewType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import daltadex.club.screenshorteasytouch.R;
import daltadex.club.screenshorteasytouch.activity.imageViewer.CLUB_ImageViewerActivity;
import daltadex.club.screenshorteasytouch.customView.CLUB_DrawingView;
import daltadex.club.screenshorteasytouch.databinding.ClubActivityImageEditorBinding;
import daltadex.club.screenshorteasytouch.dialog.CLUB_MyFontStyleListDialog;
import daltadex.club.screenshorteasytouch.models.CLUB_FontStyleModel;
import daltadex.club.screenshorteasytouch.utils.CLUB_HelperResizer;
import daltadex.club.screenshorteasytouch.utils.CLUB_Utils;

public class CLUB_ImageEditorActivity extends AppCompatActivity {

	/**
	 * Replaced with a new instance by every call to loadInterstitialExit. onStop checks whether
	 * this instance has finished loading.
	 */
	InterstitialAd interstitialAd;
	/**
	 * Read from the "file" extra in onCreate. When it is absent the activity finishes and
	 * loadImage is never called.
	 */
	private File file;
	private PhotoEditor photoEditor;
	/**
	 * A negative angle passed to postRotate turns the image counter-clockwise. Four presses of the
	 * rotate button bring the image back to its starting orientation.
	 */
	private final int rotateLeftDegrees = -90;
	/**
	 * Working image shared by all tools. It stays null until loadImage decodes the file. Rotate,
	 * crop done, brush done and blur done each assign a new bitmap here, and every close handler
	 * reloads it into the editor source view.
	 */
	private Bitmap lastEditedBitmap = null;
	/**
	 * Colour used for the next addText and editText call. It changes when a colour is picked, and
	 * editStickerText sets it to the tapped sticker's colour, so later new stickers also use that
	 * colour.
	 */
	private int textColor = Color.RED;
	/**
	 * Stays null until setTextOptions sets it to the first font in its list. It then follows the
	 * font dialog's selection.
	 */
	private Typeface textTypeFace = null;
	/**
	 * Marks which tool panel is open. Every open handler and close handler sets it, and
	 * onBackPressed switches on it.
	 */
	private CurrentMode currentMode = CurrentMode.HOME;
	/**
	 * Taken from the "fromSS" extra, defaulting to false. Only when it is true does onStop start
	 * the image viewer.
	 */
	private boolean fromSS = false;
	/**
	 * Set to true only when the user confirms the exit dialog. This stops onStop from opening the
	 * viewer after that kind of exit.
	 */
	private boolean finishing = false;

	/**
	 * Returns a new bitmap drawn through a rotation matrix, with filtering enabled. For a quarter
	 * turn the width and height swap: a 1080x1920 input rotated by -90 comes back as 1920x1080.
	 */
	public static Bitmap rotateImage(Bitmap bitmap, float degree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);

		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Draws bmp1 at the origin with an identity matrix, then bmp2 on top of it. The result takes
	 * bmp2's size and bmp1's pixel config. Example: with a 1000x800 bmp1 and an 800x600 bmp2, the
	 * output is 800x600 and shows only the top-left 800x600 of bmp1 under bmp2.
	 */
	public static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
		Bitmap bmOverlay = Bitmap.createBitmap(bmp2.getWidth(), bmp2.getHeight(), bmp1.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(bmp1, new Matrix(), null);
		canvas.drawBitmap(bmp2, 0, 0, null);
		return bmOverlay;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding is only inflated here and not yet attached. That lets requestWindowFeature
		// run legally, because it has to come before setContentView.
		screen = ClubActivityImageEditorBinding.inflate(getLayoutInflater());
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(screen.getRoot());

		CLUB_HelperResizer.getHeightAndWidth(this);
		// Starts loading an ad early, so onStop can show it if loading has finished by the time
		// the user leaves.
		loadInterstitialExit();


		// Brush mode hides the editor and shows drawingView over ivDrawingBack. The view that
		// receives touches is therefore the drawing view, not the photo editor.
		screen.btnBrush.setOnClickListener(view -> {
			screen.llBrushOptions.setVisibility(View.VISIBLE);
			screen.drawingView.setVisibility(View.VISIBLE);
			screen.ivDrawingBack.setVisibility(View.VISIBLE);
			screen.photoEditor.setVisibility(View.INVISIBLE);
			screen.llEditor.setVisibility(View.INVISIBLE);
			screen.llTitle.setVisibility(View.INVISIBLE);
			// The drawing view's back drawable is whatever drawable Glide has placed in the source
			// view at this moment.
			screen.drawingView.setBackDrawable(screen.photoEditor.getSource().getDrawable());
			currentMode = CurrentMode.BRUSH;
		});

		// Rotates the working image by a quarter turn, then refreshes all three views from it so
		// that brush and blur mode start from the rotated image.
		screen.btnRotate.setOnClickListener(view -> {
			lastEditedBitmap = rotateImage(lastEditedBitmap, rotateLeftDegrees);
			Glide.with(this)
					.load(lastEditedBitmap)
					.into(screen.photoEditor.getSource());

			Glide.with(this)
					.load(lastEditedBitmap)
					.listener(new RequestListener<Drawable>() {
						// Returning false lets Glide go on and set the drawable into the target.
						// This applies to every listener in this class.
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							// Sizes the drawing view to the drawable's intrinsic pixel size, so
							// its canvas covers the same area as the image shown behind it.
							screen.drawingView.getLayoutParams().height = resource.getIntrinsicHeight();
							screen.drawingView.getLayoutParams().width = resource.getIntrinsicWidth();
							return false;
						}


					})
					.into(screen.ivDrawingBack);

			// The blurred background is rebuilt with blurBitmap and a value of 20. The same value
			// is used wherever the blurred background is built, and again in blur done.
			Glide.with(this)
					.load(CLUB_Utils.blurBitmap(this, lastEditedBitmap, 20))
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							screen.blurDrawingView.getLayoutParams().height = resource.getIntrinsicHeight();
							screen.blurDrawingView.getLayoutParams().width = resource.getIntrinsicWidth();
							return false;
						}
					})
					.into(screen.ivBlurDrawingBack);


			// blurDrawingView gets the unblurred working image as its back drawable, while
			// ivBlurDrawingBack shows the blurred copy behind it.
			screen.blurDrawingView.setBackDrawable(new BitmapDrawable(getResources(), lastEditedBitmap));
		});

		// Crop mode shows lastEditedBitmap in the crop view, not the editor's source view. The
		// crop therefore works on the latest committed image.
		screen.btnCrop.setOnClickListener(v -> {
			screen.llCropOptions.setVisibility(View.VISIBLE);
			screen.cropImageView.setVisibility(View.VISIBLE);
			screen.cropImageView.setImageBitmap(lastEditedBitmap);
			screen.photoEditor.setVisibility(View.INVISIBLE);
			screen.llEditor.setVisibility(View.INVISIBLE);
			screen.llTitle.setVisibility(View.INVISIBLE);
			currentMode = CurrentMode.CROP;
		});

		// Text mode keeps the photo editor visible because new text stickers are placed on it.
		// Only the tool bar is swapped for the text panel.
		screen.btnText.setOnClickListener(view -> {
			screen.llEditor.setVisibility(View.INVISIBLE);
			screen.llTextOptions.setVisibility(View.VISIBLE);
			screen.edtText.setVisibility(View.VISIBLE);
			screen.edtText.requestFocus();
			// The keyboard is requested in code only on API 23 and above. On older versions it
			// appears when the user taps the field.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(screen.edtText, InputMethodManager.SHOW_IMPLICIT);
			}
			currentMode = CurrentMode.TEXT;
		});


		// The blurred background is rebuilt from lastEditedBitmap each time blur mode opens, so it
		// reflects any crop, rotate or brush edit made since the last rebuild.
		screen.btnBlur.setOnClickListener(view -> {
			screen.ivBlurDrawingBack.setVisibility(View.VISIBLE);
			screen.blurDrawingView.setVisibility(View.VISIBLE);
			screen.llBlurOptions.setVisibility(View.VISIBLE);

			Glide.with(this)
					.load(CLUB_Utils.blurBitmap(this, lastEditedBitmap, 20))
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							screen.blurDrawingView.getLayoutParams().height = resource.getIntrinsicHeight();
							screen.blurDrawingView.getLayoutParams().width = resource.getIntrinsicWidth();
							return false;
						}
					})
					.into(screen.ivBlurDrawingBack);
			screen.blurDrawingView.setBackDrawable(new BitmapDrawable(getResources(), lastEditedBitmap));
			screen.photoEditor.setVisibility(View.INVISIBLE);
			screen.llEditor.setVisibility(View.INVISIBLE);
			screen.llTitle.setVisibility(View.INVISIBLE);
			currentMode = CurrentMode.BLUR;

		});


		// Only a non-null result from saveBitmapToImage closes the editor. A null result leaves it
		// open with no message. finishing stays false on this path, so
		// onStop may still open the viewer.
		screen.btnSave.setOnClickListener(v -> photoEditor.saveAsBitmap(new OnSaveBitmap() {
			@Override
			public void onBitmapReady(Bitmap saveBitmap) {
				if (CLUB_Utils.saveBitmapToImage(saveBitmap, CLUB_ImageEditorActivity.this) != null) {
					Toast.makeText(CLUB_ImageEditorActivity.this, "Image saved.", Toast.LENGTH_SHORT).show();
					finish();
				}
			}

			// A save failure only reaches this empty callback, so the editor stays open with no
			// message.
			public void onFailure(Exception e) {

			}
		}));


		// The on-screen back arrow takes the same path as the hardware back key: it closes the
		// open tool or, on the home screen, asks before exiting.
		screen.ivBack.setOnClickListener(view -> onBackPressed());

		// The listeners are wired before the intent is read. photoEditor is built inside
		// setTextOptions, and the save button reads that field only when it is clicked.
		setBrushOptions();
		setCropOptions();
		setTextOptions();
		setBlurOptions();


		// A missing intent, missing extras or a missing file each lead to finish. The sizing calls
		// below still run in those cases.
		if (getIntent() != null) {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				// A serializable under "file" that is not a File makes this cast throw
				// ClassCastException.
				file = (File) bundle.getSerializable("file");
				if (file == null) {
					finish();
				} else {
					fromSS = bundle.getBoolean("fromSS", false);
					loadImage();
				}
			} else {
				finish();
			}
		} else {
			finish();
		}


		// Button sizes are given to CLUB_HelperResizer as fixed numbers. Every tool button shares
		// the same 216 by 190 pair.
		CLUB_HelperResizer.setHeightByWidth(this, screen.ivBack, 70);
		CLUB_HelperResizer.setHeightByWidth(this, screen.btnSave, 70);


		CLUB_HelperResizer.setSize(screen.btnCrop, 216, 190, true);
		CLUB_HelperResizer.setSize(screen.btnBrush, 216, 190, true);
		CLUB_HelperResizer.setSize(screen.btnText, 216, 190, true);
		CLUB_HelperResizer.setSize(screen.btnRotate, 216, 190, true);
		CLUB_HelperResizer.setSize(screen.btnBlur, 216, 190, true);

		CLUB_HelperResizer.setHeightByWidth(this, screen.ivBrushClose, 70);
		CLUB_HelperResizer.setHeightByWidth(this, screen.ivBrushDone, 70);

		CLUB_HelperResizer.setSize(screen.btnEraser, 216, 190, true);
		CLUB_HelperResizer.setSize(screen.btnPencil, 216, 190, true);
		CLUB_HelperResizer.setSize(screen.btnRect, 216, 190, true);
		CLUB_HelperResizer.setSize(screen.btnCircle, 216, 190, true);
		CLUB_HelperResizer.setSize(screen.btnArrow, 216, 190, true);
		CLUB_HelperResizer.setSize(screen.btnColor, 216, 190, true);

		CLUB_HelperResizer.setHeightByWidth(this, screen.ivBlurClose, 70);
		CLUB_HelperResizer.setHeightByWidth(this, screen.ivBlurDone, 70);
		CLUB_HelperResizer.setHeightByWidth(this, screen.ivBlurUndo, 90);

		CLUB_HelperResizer.setHeightByWidth(this, screen.ivCropClose, 70);
		CLUB_HelperResizer.setHeightByWidth(this, screen.ivCropDone, 70);

		CLUB_HelperResizer.setHeight(this, screen.hv, 190);
		CLUB_HelperResizer.setHeight(this, screen.llBlurTools, 190);

		CLUB_HelperResizer.setHeightByWidth(this, screen.ivTextOptionClose, 70);
		CLUB_HelperResizer.setHeightByWidth(this, screen.ivKeyboard, 70);
		CLUB_HelperResizer.setHeightByWidth(this, screen.ivTextOk, 70);

		CLUB_HelperResizer.setHeight(this, screen.llTextTools, 190);

		CLUB_HelperResizer.setSize(screen.ivTextFont, 540, 190, true);
		CLUB_HelperResizer.setSize(screen.ivTextColor, 540, 190, true);
	}

	/**
	 * Wires the blur panel: the stroke-size slider, done (merge strokes into the working image),
	 * close (return to the editor without merging) and undo.
	 */
	private void setBlurOptions() {
		// Serves both as the slider's starting value and as the blur value applied in blur done.
		// Because the done lambda captures this local, moving the slider changes only the stroke
		// width, not that blur value.
		int defBlurStrokeSize = 20;
		screen.sbBlurStrokeSize.setProgress(defBlurStrokeSize);
		screen.sbBlurStrokeSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// A progress of 0 is ignored and the stroke keeps its last width. For example,
				// dragging from 12 down to 0 leaves the width at whatever value of 1 or more was
				// last applied.
				if (progress < 1) {
					return;
				}
				screen.blurDrawingView.setStrokeWidth(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		// Takes whatever blurDrawingView returns as the edited layer, and passes the bitmap shown
		// in ivBlurDrawingBack, which is already a blurred copy, through blurBitmap again. The
		// layer is then drawn on top, so the result has the edited layer's size. Clicking close
		// afterwards pushes the new image into the editor.
		screen.ivBlurDone.setOnClickListener(view -> {
			Bitmap editedBitmap = screen.blurDrawingView.getEditedBitmap();

			// The cast requires that ivBlurDrawingBack holds a BitmapDrawable. Any other drawable
			// type throws ClassCastException.
			lastEditedBitmap = overlay(CLUB_Utils.blurBitmap(this, ((BitmapDrawable) screen.ivBlurDrawingBack.getDrawable()).getBitmap(), defBlurStrokeSize), editedBitmap);
			screen.ivBlurClose.callOnClick();
		});

		// Shared by cancel and done. On cancel, lastEditedBitmap is unchanged, so reloading it
		// restores the editor as it was. After done, it shows the merged result. Unlike the brush
		// and text close buttons, this one does not look at the colour picker.
		screen.ivBlurClose.setOnClickListener(view -> {
			Glide.with(this)
					.load(lastEditedBitmap)
					.into(screen.photoEditor.getSource());
			screen.photoEditor.setVisibility(View.VISIBLE);
			screen.llTitle.setVisibility(View.VISIBLE);
			screen.llEditor.setVisibility(View.VISIBLE);
			screen.ivBlurDrawingBack.setVisibility(View.INVISIBLE);
			screen.blurDrawingView.setVisibility(View.INVISIBLE);
			screen.llBlurOptions.setVisibility(View.INVISIBLE);
			currentMode = CurrentMode.HOME;
		});

		// Undo goes to the blur drawing view and affects only strokes that have not yet been
		// merged.
		screen.ivBlurUndo.setOnClickListener(view -> screen.blurDrawingView.undo());
	}

	/**
	 * Decodes the file once into the working image. BitmapFactory.decodeFile returns null when the
	 * file cannot be decoded, and lastEditedBitmap is then null for every tool that reads it.
	 */
	private void loadImage() {
		lastEditedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

		// The source view and the drawing background are loaded from the file by Glide, separately
		// from the bitmap decoded above. The drawing view is sized from the drawable Glide
		// delivers.
		Glide.with(this)
				.load(file)
				.into(screen.photoEditor.getSource());

		Glide.with(this)
				.load(file)
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						screen.drawingView.getLayoutParams().height = drawable.getIntrinsicHeight();
						screen.drawingView.getLayoutParams().width = drawable.getIntrinsicWidth();

						return false;
					}
				})
				.into(screen.ivDrawingBack);


		Glide.with(this)
				.load(CLUB_Utils.blurBitmap(this, lastEditedBitmap, 20))
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						screen.blurDrawingView.getLayoutParams().height = drawable.getIntrinsicHeight();
						screen.blurDrawingView.getLayoutParams().width = drawable.getIntrinsicWidth();
						// Here the blur view's back drawable is set inside the ready callback,
						// after the blurred background has loaded. Elsewhere in the class it is
						// set straight after the load request.
						screen.blurDrawingView.setBackDrawable(new BitmapDrawable(getResources(), lastEditedBitmap));
						return false;
					}
				})
				.into(screen.ivBlurDrawingBack);
	}

	/**
	 * Builds the PhotoEditor on the editor layout with pinch-scalable text. Brush drawing is
	 * switched off there because freehand drawing goes through drawingView instead.
	 */
	private void setTextOptions() {
		photoEditor = new PhotoEditor.Builder(this, screen.photoEditor)
				.setPinchTextScalable(true)
				.build();
		photoEditor.setBrushDrawingMode(false);

		// Only the text-edit callback does anything: when the library reports that a text sticker
		// is being edited, it is handed to editStickerText with its current text and colour.
		photoEditor.setOnPhotoEditorListener(new OnPhotoEditorListener() {
			@Override
			public void onEditTextChangeListener(View rootView, String text, int colorCode) {
				editStickerText(rootView, text, colorCode);
			}

			@Override
			public void onAddViewListener(ViewType viewType, int numberOfAddedViews) {

			}

			@Override
			public void onRemoveViewListener(ViewType viewType, int numberOfAddedViews) {

			}

			@Override
			public void onStartViewChangeListener(ViewType viewType) {

			}

			@Override
			public void onStopViewChangeListener(ViewType viewType) {

			}

			@Override
			public void onTouchSourceImage(MotionEvent event) {

			}
		});

		// Hides the font list and refocuses the field, so the keyboard can come back after the
		// font dialog or colour picker has been used.
		screen.ivKeyboard.setOnClickListener(v -> {
			screen.edtText.requestFocus();
			screen.rvFontStyleList.setVisibility(View.GONE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(screen.edtText, InputMethodManager.SHOW_IMPLICIT);
			}
		});

		// Empty input adds no sticker, but the panel still closes. editStickerText temporarily
		// replaces this listener.
		screen.ivTextOk.setOnClickListener(v -> {
			screen.rvFontStyleList.setVisibility(View.GONE);
			if (!screen.edtText.getText().toString().isEmpty()) {
				photoEditor.addText(textTypeFace, screen.edtText.getText().toString(), textColor);
			}
			screen.ivTextOptionClose.callOnClick();
		});

		// Acts in two steps. With the colour picker open, a press only hides the picker. The next
		// press leaves text mode, clears the field and hides the keyboard.
		screen.ivTextOptionClose.setOnClickListener(v -> {

			if (screen.colorPicker.getVisibility() == View.VISIBLE) {
				screen.colorPicker.setVisibility(View.GONE);
			} else {
				screen.rvFontStyleList.setVisibility(View.GONE);
				screen.llEditor.setVisibility(View.VISIBLE);
				screen.llTextOptions.setVisibility(View.INVISIBLE);
				screen.edtText.setVisibility(View.INVISIBLE);
				screen.edtText.setText("");
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(screen.edtText.getWindowToken(), 0);
				currentMode = CurrentMode.HOME;
			}
		});

		// The picker opens on the current textColor. A picked colour previews on the field and
		// applies to the next sticker. Stickers that already exist keep their colour.
		screen.ivTextColor.setOnClickListener(view -> {
			screen.rvFontStyleList.setVisibility(View.GONE);
			screen.colorPicker.init(color -> {
				textColor = color;
				screen.colorPicker.setVisibility(View.GONE);
				screen.edtText.setTextColor(textColor);
				screen.edtText.setHintTextColor(textColor);
			}, textColor);
			screen.colorPicker.setVisibility(View.VISIBLE);
		});
		// Three bundled fonts. The first one, added just before the default is read, becomes the
		// starting typeface, matching fontStyleSelectedPosition 0.
		ArrayList<CLUB_FontStyleModel> sysFonts = new ArrayList<>();
		sysFonts.add(new CLUB_FontStyleModel("Bovino Regular", ResourcesCompat.getFont(this, R.font.bovino_regular)));
		textTypeFace = sysFonts.get(0).getTypeface();
		sysFonts.add(new CLUB_FontStyleModel("Roboto Bold", ResourcesCompat.getFont(this, R.font.roboto_bold)));
		sysFonts.add(new CLUB_FontStyleModel("Roboto Regular", ResourcesCompat.getFont(this, R.font.roboto_regular)));

		// The dialog is given the last chosen index so it can mark it. The callback stores the new
		// typeface and index for the next time the dialog opens.
		screen.ivTextFont.setOnClickListener(v -> new CLUB_MyFontStyleListDialog(this, sysFonts, (fontStyleModel, position) -> {
			textTypeFace = fontStyleModel.getTypeface();
			screen.edtText.setTypeface(textTypeFace);
			fontStyleSelectedPosition = position;
		}, fontStyleSelectedPosition).show());


	}

	/**
	 * Index into the font list of the current typeface. It starts at 0 to match the default set in
	 * setTextOptions.
	 */
	private int fontStyleSelectedPosition = 0;

	// Temporarily rebinds the OK/close buttons to edit an existing text sticker, then restores the add-text behaviour.
	private void editStickerText(View editedView, String text, int textColor) {
		// Overwrites the shared textColor, so the sticker's colour also stays selected for later
		// new stickers.
		this.textColor = textColor;
		screen.llEditor.setVisibility(View.INVISIBLE);
		screen.llTextOptions.setVisibility(View.VISIBLE);
		screen.edtText.setVisibility(View.VISIBLE);
		screen.edtText.setText(text);
		screen.edtText.setTextColor(textColor);
		screen.edtText.setHintTextColor(textColor);
		screen.edtText.requestFocus();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(screen.edtText, InputMethodManager.SHOW_IMPLICIT);
		}
		currentMode = CurrentMode.TEXT;
		// Applies the field text with the currently selected typeface, which may differ from the
		// sticker's own, and does no empty check. The close click below runs the temporary close
		// handler, and that handler rebinds both buttons before this lambda rebinds OK once more
		// to add-text.
		screen.ivTextOk.setOnClickListener(v -> {

			photoEditor.editText(editedView, textTypeFace, screen.edtText.getText().toString(), this.textColor);
			screen.ivTextOptionClose.callOnClick();
			screen.ivTextOk.setOnClickListener(v2 -> {
				if (!screen.edtText.getText().toString().isEmpty()) {
					photoEditor.addText(textTypeFace, screen.edtText.getText().toString(), this.textColor);
				}
				screen.ivTextOptionClose.callOnClick();
			});

		});
		// Temporary close for edit mode: it neither clears the field nor checks the colour picker.
		// Its first use installs the add-text OK handler and a new close handler, which leaves
		// "Text" in the field. The close handler from setTextOptions is not reinstalled.
		screen.ivTextOptionClose.setOnClickListener(v -> {
			screen.llEditor.setVisibility(View.VISIBLE);
			screen.llTextOptions.setVisibility(View.INVISIBLE);
			screen.edtText.setVisibility(View.INVISIBLE);

			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(screen.edtText.getWindowToken(), 0);
			currentMode = CurrentMode.HOME;
			screen.ivTextOk.setOnClickListener(v3 -> {
				if (!screen.edtText.getText().toString().isEmpty()) {
					photoEditor.addText(textTypeFace, screen.edtText.getText().toString(), this.textColor);
				}
				screen.ivTextOptionClose.callOnClick();
			});
			screen.ivTextOptionClose.setOnClickListener(v2 -> {
				screen.llEditor.setVisibility(View.VISIBLE);
				screen.llTextOptions.setVisibility(View.INVISIBLE);
				screen.edtText.setVisibility(View.INVISIBLE);
				screen.edtText.setText("Text");
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(screen.edtText.getWindowToken(), 0);
				currentMode = CurrentMode.HOME;
			});
		});
	}

	/**
	 * Wires the crop panel. Done commits the crop to the working image and refreshes all three
	 * views. Close discards the selection. Twelve ratio buttons switch the crop view between free
	 * and fixed aspect ratios.
	 */
	private void setCropOptions() {
		screen.ivCropDone.setOnClickListener(view -> {

			// The cropped result becomes the new working image, replacing the previous bitmap for
			// every later tool.
			lastEditedBitmap = screen.cropImageView.getCroppedImage();
			Glide.with(this).load(lastEditedBitmap).into(screen.photoEditor.getSource());

			Glide.with(this)
					.load(lastEditedBitmap)
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							screen.drawingView.getLayoutParams().height = resource.getIntrinsicHeight();
							screen.drawingView.getLayoutParams().width = resource.getIntrinsicWidth();
							return false;
						}


					})
					.into(screen.ivDrawingBack);

			Glide.with(this)
					.load(CLUB_Utils.blurBitmap(this, lastEditedBitmap, 20))
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							screen.blurDrawingView.getLayoutParams().height = resource.getIntrinsicHeight();
							screen.blurDrawingView.getLayoutParams().width = resource.getIntrinsicWidth();
							return false;
						}
					})
					.into(screen.ivBlurDrawingBack);


			screen.blurDrawingView.setBackDrawable(new BitmapDrawable(getResources(), lastEditedBitmap));

			screen.ivCropClose.callOnClick();
		});
		// Restores the editor panels without touching lastEditedBitmap, so a crop that was not
		// confirmed with done leaves no trace.
		screen.ivCropClose.setOnClickListener(view -> {
			screen.llCropOptions.setVisibility(View.INVISIBLE);
			screen.cropImageView.setVisibility(View.INVISIBLE);
			screen.llEditor.setVisibility(View.VISIBLE);
			screen.photoEditor.setVisibility(View.VISIBLE);
			screen.llTitle.setVisibility(View.VISIBLE);

			currentMode = CurrentMode.HOME;

		});
		// Every ratio handler loads the pressed image into its own button and the normal image
		// into the other eleven, so exactly one button appears selected after any press.
		screen.btnCropFree.setOnClickListener(view -> {
			screen.cropImageView.setFixedAspectRatio(false);
			Glide.with(this).load(R.drawable.free_press_button).into(screen.btnCropFree);
			Glide.with(this).load(R.drawable.one_one_button).into(screen.btnCropOneByOneRatio);
			Glide.with(this).load(R.drawable.nine_sixteen).into(screen.btnCropNineBySixteenRatio);
			Glide.with(this).load(R.drawable.sixteen_nine).into(screen.btnCropSixteenByNineRatio);
			Glide.with(this).load(R.drawable.four_five).into(screen.btnCropFourByFiveRatio);
			Glide.with(this).load(R.drawable.five_four).into(screen.btnCropFiveByFourRatio);
			Glide.with(this).load(R.drawable.four_three).into(screen.btnCropFourByThreeRatio);
			Glide.with(this).load(R.drawable.three_four).into(screen.btnCropThreeByFourRatio);
			Glide.with(this).load(R.drawable.two_three).into(screen.btnCropTwoByThreeRatio);
			Glide.with(this).load(R.drawable.three_two).into(screen.btnCropThreeByTwoRatio);
			Glide.with(this).load(R.drawable.one_two).into(screen.btnCropOneByTwoRatio);
			Glide.with(this).load(R.drawable.two_one).into(screen.btnCropTwoByOneRatio);

		});
		// The two arguments follow the button's label, 1:1 here. Setting the ratio before turning
		// on the fixed flag means the lock applies to the new ratio.
		screen.btnCropOneByOneRatio.setOnClickListener(view -> {
			screen.cropImageView.setAspectRatio(1, 1);
			screen.cropImageView.setFixedAspectRatio(true);
			Glide.with(this).load(R.drawable.free_button).into(screen.btnCropFree);
			Glide.with(this).load(R.drawable.one_one_press).into(screen.btnCropOneByOneRatio);
			Glide.with(this).load(R.drawable.nine_sixteen).into(screen.btnCropNineBySixteenRatio);
			Glide.with(this).load(R.drawable.sixteen_nine).into(screen.btnCropSixteenByNineRatio);
			Glide.with(this).load(R.drawable.four_five).into(screen.btnCropFourByFiveRatio);
			Glide.with(this).load(R.drawable.five_four).into(screen.btnCropFiveByFourRatio);
			Glide.with(this).load(R.drawable.four_three).into(screen.btnCropFourByThreeRatio);
			Glide.with(this).load(R.drawable.three_four).into(screen.btnCropThreeByFourRatio);
			Glide.with(this).load(R.drawable.two_three).into(screen.btnCropTwoByThreeRatio);
			Glide.with(this).load(R.drawable.three_two).into(screen.btnCropThreeByTwoRatio);
			Glide.with(this).load(R.drawable.one_two).into(screen.btnCropOneByTwoRatio);
			Glide.with(this).load(R.drawable.two_one).into(screen.btnCropTwoByOneRatio);

		});

		screen.btnCropNineBySixteenRatio.setOnClickListener(view -> {
			screen.cropImageView.setAspectRatio(9, 16);
			screen.cropImageView.setFixedAspectRatio(true);
			Glide.with(this).load(R.drawable.free_button).into(screen.btnCropFree);
			Glide.with(this).load(R.drawable.one_one_button).into(screen.btnCropOneByOneRatio);
			Glide.with(this).load(R.drawable.nine_sixteen_press).into(screen.btnCropNineBySixteenRatio);
			Glide.with(this).load(R.drawable.sixteen_nine).into(screen.btnCropSixteenByNineRatio);
			Glide.with(this).load(R.drawable.four_five).into(screen.btnCropFourByFiveRatio);
			Glide.with(this).load(R.drawable.five_four).into(screen.btnCropFiveByFourRatio);
			Glide.with(this).load(R.drawable.four_three).into(screen.btnCropFourByThreeRatio);
			Glide.with(this).load(R.drawable.three_four).into(screen.btnCropThreeByFourRatio);
			Glide.with(this).load(R.drawable.two_three).into(screen.btnCropTwoByThreeRatio);
			Glide.with(this).load(R.drawable.three_two).into(screen.btnCropThreeByTwoRatio);
			Glide.with(this).load(R.drawable.one_two).into(screen.btnCropOneByTwoRatio);
			Glide.with(this).load(R.drawable.two_one).into(screen.btnCropTwoByOneRatio);

		});

		screen.btnCropSixteenByNineRatio.setOnClickListener(view -> {
			screen.cropImageView.setAspectRatio(16, 9);
			screen.cropImageView.setFixedAspectRatio(true);
			Glide.with(this).load(R.drawable.free_button).into(screen.btnCropFree);
			Glide.with(this).load(R.drawable.one_one_button).into(screen.btnCropOneByOneRatio);
			Glide.with(this).load(R.drawable.nine_sixteen).into(screen.btnCropNineBySixteenRatio);
			Glide.with(this).load(R.drawable.sixteen_nine_press).into(screen.btnCropSixteenByNineRatio);
			Glide.with(this).load(R.drawable.four_five).into(screen.btnCropFourByFiveRatio);
			Glide.with(this).load(R.drawable.five_four).into(screen.btnCropFiveByFourRatio);
			Glide.with(this).load(R.drawable.four_three).into(screen.btnCropFourByThreeRatio);
			Glide.with(this).load(R.drawable.three_four).into(screen.btnCropThreeByFourRatio);
			Glide.with(this).load(R.drawable.two_three).into(screen.btnCropTwoByThreeRatio);
			Glide.with(this).load(R.drawable.three_two).into(screen.btnCropThreeByTwoRatio);
			Glide.with(this).load(R.drawable.one_two).into(screen.btnCropOneByTwoRatio);
			Glide.with(this).load(R.drawable.two_one).into(screen.btnCropTwoByOneRatio);

		});

		screen.btnCropFourByFiveRatio.setOnClickListener(view -> {
			screen.cropImageView.setAspectRatio(4, 5);
			screen.cropImageView.setFixedAspectRatio(true);
			Glide.with(this).load(R.drawable.free_button).into(screen.btnCropFree);
			Glide.with(this).load(R.drawable.one_one_button).into(screen.btnCropOneByOneRatio);
			Glide.with(this).load(R.drawable.nine_sixteen).into(screen.btnCropNineBySixteenRatio);
			Glide.with(this).load(R.drawable.sixteen_nine).into(screen.btnCropSixteenByNineRatio);
			Glide.with(this).load(R.drawable.four_five_press).into(screen.btnCropFourByFiveRatio);
			Glide.with(this).load(R.drawable.five_four).into(screen.btnCropFiveByFourRatio);
			Glide.with(this).load(R.drawable.four_three).into(screen.btnCropFourByThreeRatio);
			Glide.with(this).load(R.drawable.three_four).into(screen.btnCropThreeByFourRatio);
			Glide.with(this).load(R.drawable.two_three).into(screen.btnCropTwoByThreeRatio);
			Glide.with(this).load(R.drawable.three_two).into(screen.btnCropThreeByTwoRatio);
			Glide.with(this).load(R.drawable.one_two).into(screen.btnCropOneByTwoRatio);
			Glide.with(this).load(R.drawable.two_one).into(screen.btnCropTwoByOneRatio);

		});

		screen.btnCropFiveByFourRatio.setOnClickListener(view -> {
			screen.cropImageView.setAspectRatio(5, 4);
			screen.cropImageView.setFixedAspectRatio(true);
			Glide.with(this).load(R.drawable.free_button).into(screen.btnCropFree);
			Glide.with(this).load(R.drawable.one_one_button).into(screen.btnCropOneByOneRatio);
			Glide.with(this).load(R.drawable.nine_sixteen).into(screen.btnCropNineBySixteenRatio);
			Glide.with(this).load(R.drawable.sixteen_nine).into(screen.btnCropSixteenByNineRatio);
			Glide.with(this).load(R.drawable.four_five).into(screen.btnCropFourByFiveRatio);
			Glide.with(this).load(R.drawable.five_four_press).into(screen.btnCropFiveByFourRatio);
			Glide.with(this).load(R.drawable.four_three).into(screen.btnCropFourByThreeRatio);
			Glide.with(this).load(R.drawable.three_four).into(screen.btnCropThreeByFourRatio);
			Glide.with(this).load(R.drawable.two_three).into(screen.btnCropTwoByThreeRatio);
			Glide.with(this).load(R.drawable.three_two).into(screen.btnCropThreeByTwoRatio);
			Glide.with(this).load(R.drawable.one_two).into(screen.btnCropOneByTwoRatio);
			Glide.with(this).load(R.drawable.two_one).into(screen.btnCropTwoByOneRatio);

		});

		screen.btnCropFourByThreeRatio.setOnClickListener(view -> {
			screen.cropImageView.setAspectRatio(4, 3);
			screen.cropImageView.setFixedAspectRatio(true);
			Glide.with(this).load(R.drawable.free_button).into(screen.btnCropFree);
			Glide.with(this).load(R.drawable.one_one_button).into(screen.btnCropOneByOneRatio);
			Glide.with(this).load(R.drawable.nine_sixteen).into(screen.btnCropNineBySixteenRatio);
			Glide.with(this).load(R.drawable.sixteen_nine).into(screen.btnCropSixteenByNineRatio);
			Glide.with(this).load(R.drawable.four_five).into(screen.btnCropFourByFiveRatio);
			Glide.with(this).load(R.drawable.five_four).into(screen.btnCropFiveByFourRatio);
			Glide.with(this).load(R.drawable.four_three_press).into(screen.btnCropFourByThreeRatio);
			Glide.with(this).load(R.drawable.three_four).into(screen.btnCropThreeByFourRatio);
			Glide.with(this).load(R.drawable.two_three).into(screen.btnCropTwoByThreeRatio);
			Glide.with(this).load(R.drawable.three_two).into(screen.btnCropThreeByTwoRatio);
			Glide.with(this).load(R.drawable.one_two).into(screen.btnCropOneByTwoRatio);
			Glide.with(this).load(R.drawable.two_one).into(screen.btnCropTwoByOneRatio);

		});

		screen.btnCropThreeByFourRatio.setOnClickListener(view -> {
			screen.cropImageView.setAspectRatio(3, 4);
			screen.cropImageView.setFixedAspectRatio(true);
			Glide.with(this).load(R.drawable.free_button).into(screen.btnCropFree);
			Glide.with(this).load(R.drawable.one_one_button).into(screen.btnCropOneByOneRatio);
			Glide.with(this).load(R.drawable.nine_sixteen).into(screen.btnCropNineBySixteenRatio);
			Glide.with(this).load(R.drawable.sixteen_nine).into(screen.btnCropSixteenByNineRatio);
			Glide.with(this).load(R.drawable.four_five).into(screen.btnCropFourByFiveRatio);
			Glide.with(this).load(R.drawable.five_four).into(screen.btnCropFiveByFourRatio);
			Glide.with(this).load(R.drawable.four_three).into(screen.btnCropFourByThreeRatio);
			Glide.with(this).load(R.drawable.three_four_press).into(screen.btnCropThreeByFourRatio);
			Glide.with(this).load(R.drawable.two_three).into(screen.btnCropTwoByThreeRatio);
			Glide.with(this).load(R.drawable.three_two).into(screen.btnCropThreeByTwoRatio);
			Glide.with(this).load(R.drawable.one_two).into(screen.btnCropOneByTwoRatio);
			Glide.with(this).load(R.drawable.two_one).into(screen.btnCropTwoByOneRatio);

		});

		screen.btnCropTwoByThreeRatio.setOnClickListener(view -> {
			screen.cropImageView.setAspectRatio(2, 3);
			screen.cropImageView.setFixedAspectRatio(true);
			Glide.with(this).load(R.drawable.free_button).into(screen.btnCropFree);
			Glide.with(this).load(R.drawable.one_one_button).into(screen.btnCropOneByOneRatio);
			Glide.with(this).load(R.drawable.nine_sixteen).into(screen.btnCropNineBySixteenRatio);
			Glide.with(this).load(R.drawable.sixteen_nine).into(screen.btnCropSixteenByNineRatio);
			Glide.with(this).load(R.drawable.four_five).into(screen.btnCropFourByFiveRatio);
			Glide.with(this).load(R.drawable.five_four).into(screen.btnCropFiveByFourRatio);
			Glide.with(this).load(R.drawable.four_three).into(screen.btnCropFourByThreeRatio);
			Glide.with(this).load(R.drawable.three_four).into(screen.btnCropThreeByFourRatio);
			Glide.with(this).load(R.drawable.two_three_press).into(screen.btnCropTwoByThreeRatio);
			Glide.with(this).load(R.drawable.three_two).into(screen.btnCropThreeByTwoRatio);
			Glide.with(this).load(R.drawable.one_two).into(screen.btnCropOneByTwoRatio);
			Glide.with(this).load(R.drawable.two_one).into(screen.btnCropTwoByOneRatio);

		});

		screen.btnCropThreeByTwoRatio.setOnClickListener(view -> {
			screen.cropImageView.setAspectRatio(3, 2);
			screen.cropImageView.setFixedAspectRatio(true);
			Glide.with(this).load(R.drawable.free_button).into(screen.btnCropFree);
			Glide.with(this).load(R.drawable.one_one_button).into(screen.btnCropOneByOneRatio);
			Glide.with(this).load(R.drawable.nine_sixteen).into(screen.btnCropNineBySixteenRatio);
			Glide.with(this).load(R.drawable.sixteen_nine).into(screen.btnCropSixteenByNineRatio);
			Glide.with(this).load(R.drawable.four_five).into(screen.btnCropFourByFiveRatio);
			Glide.with(this).load(R.drawable.five_four).into(screen.btnCropFiveByFourRatio);
			Glide.with(this).load(R.drawable.four_three).into(screen.btnCropFourByThreeRatio);
			Glide.with(this).load(R.drawable.three_four).into(screen.btnCropThreeByFourRatio);
			Glide.with(this).load(R.drawable.two_three).into(screen.btnCropTwoByThreeRatio);
			Glide.with(this).load(R.drawable.three_two_press).into(screen.btnCropThreeByTwoRatio);
			Glide.with(this).load(R.drawable.one_two).into(screen.btnCropOneByTwoRatio);
			Glide.with(this).load(R.drawable.two_one).into(screen.btnCropTwoByOneRatio);

		});

		screen.btnCropOneByTwoRatio.setOnClickListener(view -> {
			screen.cropImageView.setAspectRatio(1, 2);
			screen.cropImageView.setFixedAspectRatio(true);
			Glide.with(this).load(R.drawable.free_button).into(screen.btnCropFree);
			Glide.with(this).load(R.drawable.one_one_button).into(screen.btnCropOneByOneRatio);
			Glide.with(this).load(R.drawable.nine_sixteen).into(screen.btnCropNineBySixteenRatio);
			Glide.with(this).load(R.drawable.sixteen_nine).into(screen.btnCropSixteenByNineRatio);
			Glide.with(this).load(R.drawable.four_five).into(screen.btnCropFourByFiveRatio);
			Glide.with(this).load(R.drawable.five_four).into(screen.btnCropFiveByFourRatio);
			Glide.with(this).load(R.drawable.four_three).into(screen.btnCropFourByThreeRatio);
			Glide.with(this).load(R.drawable.three_four).into(screen.btnCropThreeByFourRatio);
			Glide.with(this).load(R.drawable.two_three).into(screen.btnCropTwoByThreeRatio);
			Glide.with(this).load(R.drawable.three_two).into(screen.btnCropThreeByTwoRatio);
			Glide.with(this).load(R.drawable.one_two_press).into(screen.btnCropOneByTwoRatio);
			Glide.with(this).load(R.drawable.two_one).into(screen.btnCropTwoByOneRatio);

		});

		screen.btnCropTwoByOneRatio.setOnClickListener(view -> {
			screen.cropImageView.setAspectRatio(2, 1);
			screen.cropImageView.setFixedAspectRatio(true);
			Glide.with(this).load(R.drawable.free_button).into(screen.btnCropFree);
			Glide.with(this).load(R.drawable.one_one_button).into(screen.btnCropOneByOneRatio);
			Glide.with(this).load(R.drawable.nine_sixteen).into(screen.btnCropNineBySixteenRatio);
			Glide.with(this).load(R.drawable.sixteen_nine).into(screen.btnCropSixteenByNineRatio);
			Glide.with(this).load(R.drawable.four_five).into(screen.btnCropFourByFiveRatio);
			Glide.with(this).load(R.drawable.five_four).into(screen.btnCropFiveByFourRatio);
			Glide.with(this).load(R.drawable.four_three).into(screen.btnCropFourByThreeRatio);
			Glide.with(this).load(R.drawable.three_four).into(screen.btnCropThreeByFourRatio);
			Glide.with(this).load(R.drawable.two_three).into(screen.btnCropTwoByThreeRatio);
			Glide.with(this).load(R.drawable.three_two).into(screen.btnCropThreeByTwoRatio);
			Glide.with(this).load(R.drawable.one_two).into(screen.btnCropOneByTwoRatio);
			Glide.with(this).load(R.drawable.two_one_press).into(screen.btnCropTwoByOneRatio);

		});


	}

	/**
	 * Wires the brush panel: stroke colour, stroke width, the draw-type buttons, the eraser
	 * toggle, done (merge) and close.
	 */
	private void setBrushOptions() {

		// The picker opens on the drawing view's current stroke colour. A picked colour applies to
		// strokes drawn after it.
		screen.btnColor.setOnClickListener(view -> {
			screen.colorPicker.init(color -> {
				screen.drawingView.setStrokeColor(color);
				screen.colorPicker.setVisibility(View.GONE);
			}, screen.drawingView.getStrokeColor());
			screen.colorPicker.setVisibility(View.VISIBLE);
		});

		// The slider starts at the drawing view's current width. Values below 3 are ignored:
		// dragging to 2 leaves the last width of 3 or more in place.
		screen.sbStrokeSize.setProgress(screen.drawingView.getStrokeWidth());
		screen.sbStrokeSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (progress < 3) {
					return;
				}
				screen.drawingView.setStrokeWidth(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		// Marks the pencil as selected at start, before any button has been pressed.
		Glide.with(this).load(R.drawable.pencil_press_button).into(screen.btnPencil);
		screen.btnPencil.setOnClickListener(view -> {
			screen.drawingView.setDrawType(CLUB_DrawingView.Type.PENCIL);
			Glide.with(this).load(R.drawable.pencil_press_button).into(screen.btnPencil);
			Glide.with(this).load(R.drawable.eraser_button).into(screen.btnEraser);
			Glide.with(this).load(R.drawable.rectangle_button).into(screen.btnRect);
			Glide.with(this).load(R.drawable.circle_button).into(screen.btnCircle);
			Glide.with(this).load(R.drawable.arrow_button).into(screen.btnArrow);

		});
		// The shape buttons change only the draw type, not the draw mode. If erase mode is on, it
		// stays on.
		screen.btnRect.setOnClickListener(view -> {
			screen.drawingView.setDrawType(CLUB_DrawingView.Type.RECTANGLE);
			Glide.with(this).load(R.drawable.rectangle_press_button).into(screen.btnRect);
			Glide.with(this).load(R.drawable.eraser_button).into(screen.btnEraser);
			Glide.with(this).load(R.drawable.pencil_button).into(screen.btnPencil);
			Glide.with(this).load(R.drawable.circle_button).into(screen.btnCircle);
			Glide.with(this).load(R.drawable.arrow_button).into(screen.btnArrow);

		});
		screen.btnCircle.setOnClickListener(view -> {
			screen.drawingView.setDrawType(CLUB_DrawingView.Type.CIRCLE);
			Glide.with(this).load(R.drawable.circle_press_button).into(screen.btnCircle);
			Glide.with(this).load(R.drawable.pencil_button).into(screen.btnPencil);
			Glide.with(this).load(R.drawable.eraser_button).into(screen.btnEraser);
			Glide.with(this).load(R.drawable.rectangle_button).into(screen.btnRect);
			Glide.with(this).load(R.drawable.arrow_button).into(screen.btnArrow);

		});
		screen.btnArrow.setOnClickListener(view -> {
			screen.drawingView.setDrawType(CLUB_DrawingView.Type.ARROW);
			Glide.with(this).load(R.drawable.arrow_press_button).into(screen.btnArrow);
			Glide.with(this).load(R.drawable.pencil_button).into(screen.btnPencil);
			Glide.with(this).load(R.drawable.eraser_button).into(screen.btnEraser);
			Glide.with(this).load(R.drawable.rectangle_button).into(screen.btnRect);
			Glide.with(this).load(R.drawable.circle_button).into(screen.btnCircle);

		});
		// Toggles between DRAW and ERASE by reading the current mode. Leaving erase marks the
		// pencil as pressed, and both directions reset the three shape buttons to unpressed.
		screen.btnEraser.setOnClickListener(view -> {
			if (screen.drawingView.getDrawMode() == CLUB_DrawingView.Mode.DRAW) {
				screen.drawingView.setDrawMode(CLUB_DrawingView.Mode.ERASE);
				Glide.with(this).load(R.drawable.eraser_press_button).into(screen.btnEraser);
				Glide.with(this).load(R.drawable.pencil_button).into(screen.btnPencil);
			} else {
				screen.drawingView.setDrawMode(CLUB_DrawingView.Mode.DRAW);
				Glide.with(this).load(R.drawable.pencil_press_button).into(screen.btnPencil);
				Glide.with(this).load(R.drawable.eraser_button).into(screen.btnEraser);
			}

			Glide.with(this).load(R.drawable.rectangle_button).into(screen.btnRect);
			Glide.with(this).load(R.drawable.circle_button).into(screen.btnCircle);
			Glide.with(this).load(R.drawable.arrow_button).into(screen.btnArrow);
		});
		// Merges the strokes first and then reuses the close handler, so the editor shows the
		// merged image when it reappears.
		screen.ivBrushDone.setOnClickListener(view -> {
			setEditedBrushImage();
			screen.ivBrushClose.callOnClick();
		});


		// With the colour picker open, a press only hides the picker. Otherwise the source view is
		// reloaded from lastEditedBitmap, which is the merged image after done or the unchanged
		// image after cancel, and the editor panels come back.
		screen.ivBrushClose.setOnClickListener(view -> {

			if (screen.colorPicker.getVisibility() == View.VISIBLE) {
				screen.colorPicker.setVisibility(View.GONE);
			} else {
				Glide.with(this)
						.load(lastEditedBitmap)
						.into(screen.photoEditor.getSource());
				screen.llBrushOptions.setVisibility(View.INVISIBLE);
				screen.drawingView.setVisibility(View.INVISIBLE);
				screen.ivDrawingBack.setVisibility(View.INVISIBLE);
				screen.photoEditor.setVisibility(View.VISIBLE);
				screen.llEditor.setVisibility(View.VISIBLE);
				screen.llTitle.setVisibility(View.VISIBLE);
				currentMode = CurrentMode.HOME;
			}

		});

	}

	/**
	 * Overlays the drawing view's edited bitmap on the bitmap shown in ivDrawingBack, so the
	 * result takes the edited bitmap's size. It then refreshes the source view and the blur
	 * background from the result. ivDrawingBack itself is not reloaded here.
	 */
	private void setEditedBrushImage() {
		lastEditedBitmap = screen.drawingView.getEditedBitmap();
		// The cast requires that ivDrawingBack holds a BitmapDrawable.
		lastEditedBitmap = overlay(((BitmapDrawable) screen.ivDrawingBack.getDrawable()).getBitmap(), lastEditedBitmap);
		Glide.with(this)
				.load(lastEditedBitmap)
				.into(screen.photoEditor.getSource());


		Glide.with(this)
				.load(CLUB_Utils.blurBitmap(this, lastEditedBitmap, 20))
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						screen.blurDrawingView.getLayoutParams().height = resource.getIntrinsicHeight();
						screen.blurDrawingView.getLayoutParams().width = resource.getIntrinsicWidth();
						return false;
					}
				})
				.into(screen.ivBlurDrawingBack);

		screen.blurDrawingView.setBackDrawable(new BitmapDrawable(getResources(), lastEditedBitmap));
	}

	// Leaving the editor closes it, showing the interstitial first when one is ready.
	@Override
	protected void onStop() {
		super.onStop();
		// When an ad has loaded, finish is put off until the ad closes, and a new ad is requested
		// at that point. Otherwise the activity finishes straight away.
		if (this.interstitialAd.isLoaded()) {
			this.interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					// The viewer opens only when the editor was started with fromSS and the user
					// did not confirm the exit dialog. A save or a trip to the background
					// therefore opens it.
					if (fromSS && !finishing) {
						startActivity(new Intent(getApplicationContext(), CLUB_ImageViewerActivity.class));
					}
					finish();
					loadInterstitialExit();
				}
			});
			this.interstitialAd.show();
		} else {
			if (fromSS && !finishing) {
				startActivity(new Intent(this, CLUB_ImageViewerActivity.class));
			}
			finish();
		}
	}

	/**
	 * Does not call super. Inside a tool, back behaves like that tool's close button. On the home
	 * screen it asks for confirmation before exiting without saving.
	 */
	@Override
	public void onBackPressed() {
		switch (currentMode) {
			case HOME:
				// Confirming sets finishing before finish, so the onStop that follows skips the
				// viewer. The two numbers are passed unchanged to the dialog helper.
				CLUB_Utils.showCustomAlertDialogView(this, "Exit!", "Do you want to Exit without saving?", v -> {
					finishing = true;
					finish();
				}, 896, 622);
				break;
			case CROP:
				screen.ivCropClose.callOnClick();
				break;
			case BRUSH:
				screen.ivBrushClose.callOnClick();
				break;
			case TEXT:
				// This is the text close handler bound at the time of the press, which may be the
				// one installed by editStickerText.
				screen.ivTextOptionClose.callOnClick();
				break;
			case BLUR:
				screen.ivBlurClose.callOnClick();
				break;
		}
	}

	/**
	 * View binding assigned in onCreate. Every handler in the class reaches its views through it.
	 */
	ClubActivityImageEditorBinding screen;

	/**
	 * HOME means no tool panel is open. Each other value names the panel whose close button
	 * handles the back key.
	 */
	private enum CurrentMode {
		HOME,
		CROP,
		BRUSH,
		TEXT,
		BLUR
	}

	/**
	 * Creates a new ad object on every call, replacing the field, and requests an ad with the ad
	 * unit id held in the splash activity's static field and the request built by
	 * ConsentSDK.getAdRequest.
	 */
	private void loadInterstitialExit() {
		interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(CLUB_SplashScreenActivity.admob_fullscreen_videoviewer_id);
		this.interstitialAd.loadAd(ConsentSDK.getAdRequest(this));
	}
}
