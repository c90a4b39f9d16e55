/*
 * Runs the avatar flow: the user picks a gallery image or takes a photo, crops it to a square, and
 * the cropped image becomes the avatar. All three launches share one activity-result launcher
 * created by registerLauncher, so pendingRequest records which step is in flight and
 * onPickerResult routes the result on it. A pick or camera result goes to cropPhoto, which checks
 * the decoded bitmap's size before it launches UCrop. The crop result sets avatar, whose setter
 * toggles the placeholder, notifies the listeners and reloads the image with Glide. Call
 * registerLauncher before pickPhoto, takePhoto or cropPhoto, because until then resultLauncher is
 * null and every launch does nothing.
 */
package app.common2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.datetime.DateStringConverter
import app.navigator.BaseFragment
import app.resources4.ColorIds
import app.resources4.StringIds
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.Avatar
import com.yalantis.ucrop.UCrop
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Date

class AvatarPicker(
    private var activity: AppCompatActivity?,
    private val glide: RequestManager?,
    private val utcDateHelper: DateStringConverter
) {
    /**
     * The file that takePhoto creates and hands to the camera as its output target. When the
     * camera result arrives, the image is read back from this file, because the camera result
     * intent is not used.
     */
    @JvmField var photoFile: File? = null

    /** The host activity, for the Java result callback (a Kotlin property would shadow callers' own `activity`). */
    fun getActivity(): AppCompatActivity? = activity
    var avatarView: CircularImageView? = null
    var placeholderView: ImageView? = null

    /**
     * Assigning null keeps the previous avatar, shows the placeholder, notifies the listeners and
     * reloads the old avatar into avatarView. Listeners are notified before the view is refreshed.
     */
    var avatar: Avatar? = null
        set(androidAvatar) {
            if (androidAvatar != null) {
                field = androidAvatar
                placeholderView?.visibility = View.GONE
            } else {
                placeholderView?.visibility = View.VISIBLE
            }
            Timber.d("notifyListeners")
            for (listener in listeners) {
                listener.onAvatarChanged()
            }
            Timber.d("refresh")
            avatarView?.let {
                avatar?.let { it1 -> AvatarUtils.loadAvatar(glide, it, it1) }
            }
        }

    /**
     * One launcher serves all three steps, so results can only be told apart by pendingRequest.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Each launch sets this just before it launches, and onPickerResult reads it to choose a
     * branch. Its starting value sends a result to the gallery branch.
     */
    @JvmField var pendingRequest: RequestCode? = RequestCode.REQUEST_SELECT_IMAGE
    /**
     * Listeners are only ever added, never removed, and duplicates are kept, so a listener that
     * registers twice is called twice per change.
     */
    private val listeners: MutableList<AvatarChangeListener> = ArrayList()

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The prefix is "JPEG_" plus the ISO timestamp plus "_", and createTempFile appends a
        // unique part and ".jpg". A null activity gives a null directory, and createTempFile then
        // uses the system temp directory.
        val timeStamp = utcDateHelper.toIsoString(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File? = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir /* directory */
        )
    }

    @SuppressLint("CheckResult")
    fun cropPhoto(sourceUri: Uri?) {
        Timber.d("cropPhoto")
        // The flag stays false when decoding throws, so an unreadable source or a null URI shows
        // the size error instead of starting a crop.
        var fileSizeIsCorrect = false
        try {
            val bitmap = MediaStore.Images.Media.getBitmap(activity?.contentResolver, sourceUri)
            // The byte limit is 100 MiB of decoded pixels. For example, a 5000x5000 bitmap at 4
            // bytes per pixel is 100,000,000 bytes, which is under 104,857,600, so it passes. A
            // 5001-pixel width fails the dimension test.
            fileSizeIsCorrect = (bitmap.byteCount <= IMAGE_MAX_SIZE) && (bitmap.height <= IMAGE_MAX_HEIGHT_WIDTH) && (bitmap.width <= IMAGE_MAX_HEIGHT_WIDTH)
        } catch (e: IOException) {
            Timber.e(e)
        } catch (e: NullPointerException) {
            Timber.e(e)
        }
        if (fileSizeIsCorrect) {
            val options = UCrop.Options()

            options.setHideBottomControls(true)
            options.setShowCropGrid(false)
            activity?.let {
                options.setToolbarColor(ContextCompat.getColor(it, ColorIds.pick_avatar_toolbar_color))
            }
            activity?.let {
                options.setStatusBarColor(ContextCompat.getColor(it, ColorIds.pick_avatar_status_bar_color))
            }
            options.setToolbarTitle(activity?.getString(StringIds.crop_toolbar_title))

            // This caps the bitmap that UCrop decodes for its editor. The saved output is capped
            // separately at 600x600 by withMaxResultSize.
            options.setMaxBitmapSize(MAX_BITMAP_SIZE)
            // The destination is always the same cache file, so each crop overwrites the last
            // output.
            val destinationUri: Uri = Uri.fromFile(File(activity?.cacheDir, "cropped"))
            if (sourceUri != null) {
                activity?.let {
                    // This is set before the launch, so the crop result is routed to the crop
                    // branch and not back into cropPhoto.
                    pendingRequest = RequestCode.REQUEST_CROP
                    val uCropIntent: Intent = UCrop.of(sourceUri, destinationUri)
                            .withOptions(options)
                            .withAspectRatio(1f, 1f)
                            .withMaxResultSize(CROP_MAX_HEIGHT_WIDTH, CROP_MAX_HEIGHT_WIDTH)
                            .getIntent(it)
                    resultLauncher?.launch(uCropIntent)
                }
            }
        } else {
            showMessage(StringIds.error_photo_size)
        }
    }

    fun pickPhoto() {
        Timber.d("pickPhoto")
        pendingRequest = RequestCode.REQUEST_SELECT_IMAGE
        val intent: Intent = Intent()
        intent.setType("image/*")
        intent.setAction(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        // The chooser lets the user pick an app, and the selected image comes back as the result
        // intent's data URI.
        resultLauncher?.launch(Intent.createChooser(intent, activity?.getString(StringIds.select_from_gallery)))
    }

    fun registerLauncher(fragment: BaseFragment) {
        // Only RESULT_OK results are routed, so a cancelled pick, capture or crop leaves the
        // avatar unchanged.
        resultLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.resultCode == Activity.RESULT_OK) onPickerResult(it.data)
        }
    }

    /** The name ChooseAvatarActivity registers itself by, once its pages exist: same as [addListener]. */
    fun register(l: AvatarChangeListener) = addListener(l)

    private fun onPickerResult(data: Intent?) {
        run {
            when (pendingRequest) {
                RequestCode.REQUEST_CAMERA -> {
                    // The camera wrote into photoFile through EXTRA_OUTPUT, so the file URI is
                    // what gets cropped.
                    photoFile?.let { file -> cropPhoto(Uri.fromFile(file)) }
                }
                RequestCode.REQUEST_SELECT_IMAGE -> {
                    // Null data or a null URI reaches cropPhoto, where decoding fails and the size
                    // error is shown.
                    val photoUri = data?.data
                    cropPhoto(photoUri)
                }
                RequestCode.REQUEST_CROP -> {
                    // Null when the crop gave no output, and then the avatar is left unchanged.
                    val resultUri: Uri? = data?.let { UCrop.getOutput(it) }
                    resultUri?.let { uri -> avatar = AvatarUtils.avatarFromUri(uri) }
                }
                else -> {}
            }
        }
    }

    /** Same as [takePhoto] (the camera permission handler's name). */
    fun openCamera() = takePhoto()

    @SuppressLint("QueryPermissionsNeeded")
    fun takePhoto() {
        Timber.d("takePhoto")
        pendingRequest = RequestCode.REQUEST_CAMERA
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            photoFile = createImageFile()
            // The authority is the package name plus ".provider", and it must match a FileProvider
            // declared for the app. The content URI lets the camera app write into this app's
            // file.
            val photoURI: Uri? = activity?.let { FileProvider.getUriForFile(it, "${activity?.getApplicationContext()?.getPackageName()}.provider", photoFile as File) }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            resultLauncher?.launch(takePictureIntent)
        } catch (e: IOException) { // Error occurred while creating the File
            Timber.e(e)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    /**
     * These name the step the shared launcher is waiting on.
     */
    enum class RequestCode {
        REQUEST_SELECT_IMAGE, REQUEST_CROP, REQUEST_CAMERA
    }

    /**
     * Being a fun interface, this lets callers register a lambda.
     */
    fun interface AvatarChangeListener {
        fun onAvatarChanged()
    }

    /** The name ProfileCreateFragment registers itself by: same as [addListener]. */
    fun registerListener(l: AvatarChangeListener) = addListener(l)

    fun addListener(l: AvatarChangeListener) {
        listeners += l
    }

    fun showMessage(stringId: Int) {
        Toast.makeText(activity, stringId, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * 100 * 1024 * 1024 = 104,857,600 bytes, which is compared with Bitmap.byteCount.
         */
        private const val IMAGE_MAX_SIZE = 100L * 1024 * 1024
        private const val IMAGE_MAX_HEIGHT_WIDTH: Int = 5000
        private const val MAX_BITMAP_SIZE: Int = 2048
        private const val CROP_MAX_HEIGHT_WIDTH: Int = 600
    }
}
