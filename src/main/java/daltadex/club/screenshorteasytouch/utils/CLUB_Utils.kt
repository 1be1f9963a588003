/*
 * Collects stateless helpers for a screenshot app: runtime permission checks and prompts,
 * confirmation dialogs, screen metrics, and saving, cropping, previewing and sharing screenshot
 * bitmaps. It also lists and sorts media files, and flattens Bundles into SharedPreferences. The
 * object keeps no mutable state; its stored values are request codes and the key separator.
 * Screenshot saving reads file format and quality from CLUB_AppSharedPref, writes under the public
 * Pictures/Screenshots folder, then starts a media scan. Every request helper that shows a system
 * prompt returns false at once, so callers must wait for the activity callback with the matching
 * request code before going on.
 */
package daltadex.club.screenshorteasytouch.utils

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.Settings
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide

import java.io.File
import java.io.FileFilter
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import daltadex.club.screenshorteasytouch.R
import daltadex.club.screenshorteasytouch.activity.CLUB_ImageEditorActivity
import daltadex.club.screenshorteasytouch.databinding.ClubImageToastViewBinding
import daltadex.club.screenshorteasytouch.databinding.ClubMyAlertDialogViewBinding
import daltadex.club.screenshorteasytouch.dialog.CLUB_ImagePreviewDialog
import daltadex.club.screenshorteasytouch.models.CLUB_FileSelectionModel

import kotlin.math.ceil

import org.apache.commons.lang3.StringUtils

object CLUB_Utils {
    /**
     * Request codes handed to ActivityCompat.requestPermissions; an activity's
     * onRequestPermissionsResult compares against them to tell which helper asked. In decimal they
     * are 101, 102, 103 and 104.
     */
    const val REQUEST_ID_MULTIPLE_PERMISSIONS = 0x65
    const val REQUEST_ID_STORAGE = 0x66
    const val REQUEST_ID_CAMERA = 0x67
    const val REQUEST_ID_AUDIO = 0x68

    @JvmStatic
    fun getAppStorageStringPath(context: Context): String {
        val mediaStorageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return mediaStorageDir.absolutePath
    }

    @JvmStatic
    fun showCustomAlertDialog(
        context: Context,
        title: String?,
        message: String,
        okBtnText: String?,
        positiveClickAction: DialogInterface.OnClickListener,
        cancelBtnText: String?,
        cancelBtnListener: DialogInterface.OnClickListener?
    ) {
        val alert = AlertDialog.Builder(context)
        alert.setTitle(title ?: "Are You Sure?")
        alert.setMessage(message)
        alert.setPositiveButton(okBtnText ?: "Yes", positiveClickAction)
        alert.setNegativeButton(
            cancelBtnText ?: "No",
            cancelBtnListener ?: DialogInterface.OnClickListener { dialog, which -> })
        val dialog = alert.create()
        dialog.show()
    }

    @JvmStatic
    fun showCustomAlertDialogView(
        activity: Activity,
        title: String,
        message: String,
        positiveClickAction: View.OnClickListener,
        width: Int,
        height: Int
    ) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val binding: ClubMyAlertDialogViewBinding =
            ClubMyAlertDialogViewBinding.inflate(dialog.layoutInflater)
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.btnNo.setOnClickListener {
            // The isShowing check keeps a repeated click, or the programmatic click from Yes, from
            // dismissing twice.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        binding.btnYes.setOnClickListener { view: View? ->
            positiveClickAction.onClick(view)
            binding.btnNo.callOnClick()
        }
        dialog.setContentView(binding.root)

        // Sizing runs after show(), once the dialog window and root view are attached; the
        // caller's width goes to CLUB_HelperResizer for the root, and both buttons get the same
        // 372 by 122 size with the last flag true.
        dialog.show()

        CLUB_HelperResizer.setWidth(activity, binding.root, width)
        CLUB_HelperResizer.setSize(binding.btnYes, 372, 122, true)
        CLUB_HelperResizer.setSize(binding.btnNo, 372, 122, true)
    }

    @JvmStatic
    fun openMoreDialog(
        activity: Activity,
        title: String,
        message: String,
        positiveClickAction: View.OnClickListener
    ) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.club_my_alert_dialog_view)
        dialog.setCancelable(true)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The window attributes are read, changed and assigned back, because the gravity change
        // only takes effect when the attributes object is set on the window again.
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0.5f)
        window.attributes = wlp

        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title)
        val tvDetail = dialog.findViewById<TextView>(R.id.tv_message)
        val tvYes = dialog.findViewById<TextView>(R.id.btn_yes)
        val tvNo = dialog.findViewById<TextView>(R.id.btn_no)

        tvTitle.text = title
        tvDetail.text = message
        // Yes runs the caller's action and then triggers No, so the dim flag is cleared and the
        // dialog dismissed in one place for both buttons.
        tvYes.setOnClickListener { view: View? ->
            positiveClickAction.onClick(view)
            tvNo.callOnClick()
        }
        tvNo.setOnClickListener {
            if (dialog.isShowing) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    @JvmStatic
    fun requestAppPermissions(activity: Activity): Boolean {
        val hasReadPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val hasRecordAudioPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.RECORD_AUDIO
        )
        val hasCameraPermission =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)

        // Only missing entries go in, so an empty list means nothing needs to be asked and no
        // prompt is shown.
        val listPermissionsNeeded = ArrayList<String>()

        if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (hasRecordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO)
        }
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity,
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_MULTIPLE_PERMISSIONS
            )
            return false
        }
        return true
    }

    @JvmStatic
    fun requestStoragePermission(activity: Activity): Boolean {
        val hasStoragePermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val listPermissionsNeeded = ArrayList<String>()

        if (hasStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity,
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_STORAGE
            )
            return false
        }
        return true
    }

    @JvmStatic
    fun isStoragePermission(activity: Activity): Boolean {
        val hasReadPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return hasReadPermission == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun requestAudioPermission(activity: Activity): Boolean {
        val hasRecordAudioPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.RECORD_AUDIO
        )

        val listPermissionsNeeded = ArrayList<String>()

        if (hasRecordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity,
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_AUDIO
            )
            return false
        }
        return true
    }

    @JvmStatic
    fun isAudioPermission(activity: Activity): Boolean {
        val hasAudioPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.RECORD_AUDIO
        )
        return hasAudioPermission == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun requestCameraPermission(activity: Activity): Boolean {
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        )

        val listPermissionsNeeded = ArrayList<String>()

        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity,
                listPermissionsNeeded.toTypedArray(),
                REQUEST_ID_CAMERA
            )
            return false
        }
        return true
    }

    @JvmStatic
    fun isCameraPermission(activity: Activity): Boolean {
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        )
        return hasCameraPermission == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun isPermissionGiven(activity: Activity): Boolean {
        val hasReadPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val hasRecordAudioPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.RECORD_AUDIO
        )
        val hasCameraPermission =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
        val listPermissionsNeeded = ArrayList<String>()
        if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (hasRecordAudioPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO)
        }
        if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        return listPermissionsNeeded.isEmpty()
    }

    @JvmStatic
    fun allowDrawOverApp(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                val myIntent =
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.packageName)
                    )
                activity.startActivityForResult(myIntent, 12345)
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun getDisplayHeightPercent(percent: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        val numberFormat = DecimalFormat()
        numberFormat.decimalFormatSymbols = DecimalFormatSymbols(Locale.ROOT)
        numberFormat.maximumFractionDigits = 2
        return (metrics.heightPixels * numberFormat.format(percent / 100.toDouble())
            .toFloat()).toInt()
    }

    @JvmStatic
    fun getDisplayWidthPercent(percent: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        val numberFormat = DecimalFormat()
        numberFormat.decimalFormatSymbols = DecimalFormatSymbols(Locale.ROOT)
        numberFormat.maximumFractionDigits = 2
        return (metrics.widthPixels * numberFormat.format(percent / 100.toDouble())
            .toFloat()).toInt()
    }

    /**
     * Screen density in dots per inch from system metrics, for example 480 on an xxhdpi device;
     * getDisplayDensity returns the same value from a function.
     */
    val displayDPI: Int
        @JvmStatic
        get() {
            val metrics = Resources.getSystem().displayMetrics
            return metrics.densityDpi
        }

    @JvmStatic
    fun getDisplayDensity(): Int {
        val metrics = Resources.getSystem().displayMetrics
        return metrics.densityDpi
    }

    @JvmStatic
    fun isMyServiceRunning(activity: Activity, serviceClass: Class<*>): Boolean {
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            50,
                            2
                        )
                    )
                } else {
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            50,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                }
            } else {
                vibrator.vibrate(50L)
            }
        }
    }

    @JvmStatic
    fun saveBitmapToImage(finalBitmap: Bitmap, context: Context): File? {
        val pref: CLUB_AppSharedPref =
            CLUB_AppSharedPref.getInstance(context)
        val type = context.resources.getStringArray(R.array.image_file_type)
        var root = getAppStorageStringPath(context)
        root += File.separator + "Screenshots"
        val myDir = File(root)
        // mkdirs also creates missing parent folders; its result is not checked, so a directory
        // that cannot be made shows up as an exception from FileOutputStream below.
        if (!myDir.exists()) {
            myDir.mkdirs()
        }
        val fname = "Image-" + System.currentTimeMillis() + "." + type[pref.getImageFileFormat()]
            .lowercase(
                Locale.ROOT
            )
        val file = File(myDir, fname)
        // A same-name file can only come from the same millisecond; deleting it first makes the
        // new image replace it.
        if (file.exists()) {
            file.delete()
        }
        // Opened outside the try block, so an error creating the file reaches the caller as an
        // exception instead of the toast and null return.
        val fos = FileOutputStream(file)
        try {
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, pref.getImageQuality(), fos)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                context,
                "Unable to save Screenshot. Try Again",
                Toast.LENGTH_LONG
            ).show()
            return null
        } finally {
            try {
                fos.flush()
                fos.close()
                MediaScannerConnection.scanFile(
                    context, arrayOf(file.absolutePath),
                    null
                ) { path, uri -> }
            } catch (e: Exception) {
                Log.d(
                    "CLOSE FOS",
                    "saveBitmapToImage: " + e.message
                )
            }
        }
        return file
    }

    @JvmStatic
    fun getCroppedBitmapAsRequired(context: Context, finalBitmap: Bitmap): Bitmap {
        // Status bar mode starts the crop below the status bar. Example with status bar 63 px,
        // stored navigation height 126 and a 2400 pixel bitmap, both modes on: top 63 and height
        // 2400 - 63 - 126 = 2211, keeping rows 63 to 2273.
        val top: Int =
            if (CLUB_AppSharedPref.getInstance(context).getImageStatusBarMode()) getStatusBarHeight(
                context
            ) else 0
        // With navigation bar mode on, the stored navigationHeight is subtracted below the status
        // bar crop. With both modes off, the full height is kept.
        val height: Int =
            if (CLUB_AppSharedPref.getInstance(context).getImageNavigationBarMode()) finalBitmap.height - top - CLUB_AppSharedPref.getInstance(
                context
            ).getNavigationHeight() else if (!CLUB_AppSharedPref.getInstance(context).getImageStatusBarMode()) finalBitmap.height else finalBitmap.height - getStatusBarHeight(
                context
            )

        // createBitmap throws IllegalArgumentException when top plus height passes the bitmap's
        // bottom edge or height is not positive, so the stored heights must fit the captured
        // bitmap.
        return Bitmap.createBitmap(finalBitmap, 0, top, finalBitmap.width, height)
    }

    @JvmStatic
    fun showImageInDialog(context: Context, file: File) {
        val bundle = Bundle()
        bundle.putSerializable("file", file)
        val intent = Intent(context, CLUB_ImagePreviewDialog::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    @JvmStatic
    fun showImageInEdit(context: Context, file: File) {
        val bundle = Bundle()
        bundle.putSerializable("file", file)
        bundle.putBoolean("fromSS", true)
        val intent = Intent(context, CLUB_ImageEditorActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    @JvmStatic
    fun showImageInSystemApp(context: Context, file: File) {
        val outputFileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val fileProvider = context.packageName + ".provider"
            FileProvider.getUriForFile(context, fileProvider, file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(outputFileUri, "image/*")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    @JvmStatic
    fun showBitmapToast(context: Context, file: File) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ClubImageToastViewBinding.inflate(inflater)
        binding.root.maxHeight = getDisplayHeightPercent(50f)
        binding.root.maxWidth = getDisplayWidthPercent(50f)
        binding.iv.layoutParams.width = getDisplayWidthPercent(50f)
        binding.iv.layoutParams.height = getDisplayHeightPercent(50f)
        Glide.with(context).load(file).into(binding.iv)
        val toast = Toast(context)
        toast.setGravity(Gravity.BOTTOM, 0, 150)
        toast.duration = Toast.LENGTH_LONG
        binding.iv.setOnClickListener { showImageInDialog(context, file) }
        toast.view = binding.root
        toast.show()
    }

    @JvmStatic
    fun shareFile(file: File, activity: Activity, fileType: String, msg: String) {
        val finalFile =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val fileProvider = activity.baseContext.packageName + ".provider"
                FileProvider.getUriForFile(activity.baseContext, fileProvider, file)
            } else {
                Uri.fromFile(file)
            }
        ShareCompat.IntentBuilder.from(activity).setStream(finalFile).setType(fileType)
            .setChooserTitle(msg).startChooser()
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resourceId: Int =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        var result = 0
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        } else {
            val statusBarHeightDp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) 24.0
            else 25.0
            val r = context.resources
            result =
                ceil(statusBarHeightDp * r.displayMetrics.density)
                    .toInt()
        }
        return result
    }

    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        val realHeight = metrics.heightPixels
        return if (realHeight > usableHeight) realHeight - usableHeight else 0
    }

    @JvmStatic
    fun getFilesFromDirectory(
        dir: String,
        fileFilter: FileFilter
    ): ArrayList<CLUB_FileSelectionModel> {
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
        val files =
            file.listFiles(fileFilter)
        val list: ArrayList<CLUB_FileSelectionModel>? =
            if (files != null) {
                ArrayList(files.size)
            }
            else {
                null
            }
        // listFiles returns null when dir is not a readable directory, for example a regular file.
        // That gives an empty list, as an empty directory does.
        files?.forEach { list!!.add(
            CLUB_FileSelectionModel.convertModel(
                it
            )
        ) }
        return list ?: ArrayList()
    }

    @JvmStatic
    fun getPositionSimilar(
        model: CLUB_FileSelectionModel,
        models: ArrayList<CLUB_FileSelectionModel>
    ): Int {
        var position = 0
        for (item in models) {
            if (model.absolutePath == item.absolutePath) {
                return position
            }
            position++
        }
        return -1
    }

    // Newest files first
    @JvmStatic
    fun sortFiles(files: ArrayList<CLUB_FileSelectionModel>) {
        // Passing f2 before f1 gives descending lastModified; Long.compare avoids the overflow
        // that subtracting timestamps could cause. Equal times keep their order because sortWith
        // is stable. Example: times 5, 9, 7 become 9, 7, 5.
        if (files.size > 1) files.sortWith { f1: CLUB_FileSelectionModel, f2: CLUB_FileSelectionModel ->
            java.lang.Long.compare(
                f2.lastModified(),
                f1.lastModified()
            )
        }
    }


    @JvmStatic
    fun blurBitmap(context: Context, originalBitmap: Bitmap, blurRadius: Int): Bitmap {

        //Copy the bitmap to hold the blurred result
        val outBitmap = originalBitmap.copy(originalBitmap.config, true)

        //Instantiate a new Renderscript
        val rs = RenderScript.create(context)

        //Create an Intrinsic Blur Script using the Renderscript
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
        val allIn = Allocation.createFromBitmap(rs, originalBitmap)
        val allOut = Allocation.createFromBitmap(rs, outBitmap)

        //Set the radius of the blur: 0 < radius <= 25
        blurScript.setRadius(blurRadius.toFloat())

        //Start the ScriptIntrinisicBlur
        blurScript.setInput(allIn)
        blurScript.forEach(allOut)

        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap)

        //After finishing everything, we destroy the Renderscript.
        rs.destroy()
        return outBitmap
    }


    /**
     * Function to convert milliseconds time to
     * Timer Format
     * Hours:Minutes:Seconds
     */
    @JvmStatic
    fun milliSecondsToTimer(milliseconds: Int): String {
        // Integer division truncates each part. Hours appear only when non-zero, seconds are
        // padded to two digits and minutes are not padded. Example: 65000 ms gives "1:05"; 3725000
        // ms gives hours 1, minutes 2 and seconds 5, so "1:2:05".
        var finalTimerString = ""
        var secondsString: String? = ""

        // Convert total duration into time
        val hours = milliseconds / (1000 * 60 * 60)
        val minutes = milliseconds % (1000 * 60 * 60) / (1000 * 60)
        val seconds = milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000
        // Add hours if there
        if (hours > 0) {
            finalTimerString = "$hours:"
        }

        // Prepending 0 to seconds if it is one digit
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }
        finalTimerString = "$finalTimerString$minutes:$secondsString"

        // return timer string
        return finalTimerString
    }

    @Throws(IOException::class)
    fun saveImage(bitmap: Bitmap, name: String, context: Context): Boolean {
        val fos: OutputStream?
        //Scoped Storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
            contentValues.put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + File.separator + "Screenshots"
            )
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            fos = resolver.openOutputStream(imageUri!!)
        } else {
            val imagesDir = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .toString() + File.separator + "Screenshots")
            val file = File(imagesDir)
            if (!file.exists()) {
                file.mkdir()
            }
            val image = File(imagesDir, name)
            fos = FileOutputStream(image)
        }
        val save = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        fos?.flush()
        fos?.close()
        return save
    }



    @JvmStatic
    fun savePreferencesBundle(editor: SharedPreferences.Editor, key: String, preferences: Bundle) {
        for (prefKey in preferences.keySet()) {
            val value = preferences[prefKey]
            val fullKey = key + SAVED_PREFS_BUNDLE_KEY_SEPARATOR + prefKey
            if (value == null) editor.remove(fullKey)
            else if (value is Int) editor.putInt(fullKey, value)
            else if (value is Long) editor.putLong(fullKey, value)
            else if (value is Boolean) editor.putBoolean(fullKey, value)
            else if (value is CharSequence) editor.putString(fullKey, value.toString())
            else if (value is Bundle) savePreferencesBundle(editor, fullKey, value)
        }
    }

    @JvmStatic
    fun loadPreferencesBundle(sharedPreferences: SharedPreferences, key: String): Bundle {
        val result = Bundle()

        val all = sharedPreferences.all
        // A set, so a nested Bundle holding several keys is recorded, and loaded, only once.
        val matchedKeys: MutableSet<String> = HashSet()
        for (prefKey in all.keys) {
            // Only keys under "key§§" belong to this Bundle. A remainder with no separator is a
            // direct value; one that still has a separator marks a nested Bundle, loaded by
            // recursion after this loop. Example: for key "cfg", "cfg§§sub§§y" yields nestedKey
            // "sub", and the recursive call on "cfg§§sub" puts y.
            var fullKey = key + SAVED_PREFS_BUNDLE_KEY_SEPARATOR
            if (prefKey.startsWith(fullKey)) {
                fullKey = StringUtils.removeStart(prefKey, fullKey)
                if (!fullKey.contains(SAVED_PREFS_BUNDLE_KEY_SEPARATOR)) {
                    val value = all[prefKey]
                    if (value is Int) result.putInt(fullKey, value)
                    else if (value is Long) result.putLong(fullKey, value)
                    else if (value is Boolean) result.putBoolean(fullKey, value)
                    else if (value is CharSequence) result.putString(fullKey, value.toString())
                } else {
                    val nestedKey = StringUtils.substringBefore(fullKey, SAVED_PREFS_BUNDLE_KEY_SEPARATOR)
                    matchedKeys.add(nestedKey)
                }
            }
        }

        // Each recorded child name is loaded with its own longer prefix and attached under that
        // name.
        for (nestedKey in matchedKeys) {
            val sub = loadPreferencesBundle(sharedPreferences, key + SAVED_PREFS_BUNDLE_KEY_SEPARATOR + nestedKey)
            result.putBundle(nestedKey, sub)
        }

        return result
    }



    /**
     * Joins parent and child keys in flattened names; Bundle keys must not contain it, because
     * loading treats every further occurrence as one more nesting level.
     */
    private val SAVED_PREFS_BUNDLE_KEY_SEPARATOR = "§§"


    /**
     * Accepts a file by its lowercased name suffix alone, so "IMG.JPG" passes; file contents and
     * whether the entry is a directory are not checked.
     */
    class ImageFileFilter: FileFilter{
        private val okFileExtensions = arrayOf("jpg", "png", "gif","jpeg")
        override fun accept(file: File): Boolean {
            for (extension in okFileExtensions) {
                if (file.name.lowercase(Locale.ROOT).endsWith(extension)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Same suffix rule as ImageFileFilter for mp4, 3gp and mkv names, for use with
     * getFilesFromDirectory.
     */
    class VideoFileFilter: FileFilter{
        private val okFileExtensions = arrayOf("mp4", "3gp", "mkv")
        override fun accept(file: File): Boolean {
            for (extension in okFileExtensions) {
                if (file.name.lowercase(Locale.ROOT).endsWith(extension)) {
                    return true
                }
            }
            return false
        }
    }

}
