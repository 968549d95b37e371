/*
 * Shows a saved image whose path arrives as the "imagePath" intent extra, with share and delete
 * actions, and passes a remote ad setting to loadOrShowNativeLayout along with showNative as its
 * callback. Delete first tries to remove the file directly. If that fails, it finds the image's
 * MediaStore row by its stored path and, on Android 11 and later, asks the user to confirm through
 * a system delete request. The registered launcher handles that request's result. Either
 * successful delete shows a toast and closes the screen.
 */
package com.sydevo.aiartgenerator.ui.activities

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.NativeAdsManager
import com.sydevo.aiartgenerator.databinding.ActivityImagePreviewBinding
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.utils.Utils
import com.sydevo.aiartgenerator.utils.loadOrShowNativeLayout
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import com.sydevo.aiartgenerator.utils.setTextViewDrawableColor
import com.sydevo.aiartgenerator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseActivity::class)
class ImagePreviewActivity : Hilt_ImagePreviewActivity() {
    private val binding by lazy { ActivityImagePreviewBinding.inflate(layoutInflater) }
    private val remoteViewModel: RemoteViewModel by viewModels()
    private lateinit var deletedImageUri: Uri

    /**
     * Registered as a property initializer so the launcher exists before the activity starts.
     * RESULT_OK means the user confirmed the system delete request.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == RESULT_OK) {
                showToast(getString(R.string.file_deleted))
                finish()
            } else {
                showToast(getString(R.string.media_couldn_t_be_deleted))
            }
        }

    private fun checkIfAdAllowed() {
        loadOrShowNativeLayout(
            binding.adLayout.root,
            binding.adLayout.root,
            binding.root.findViewById(R.id.shimmer_container_small),
            remoteViewModel.getRemoteAdSettings().nativePreviewImage.isTrue
        ) {
            showNative()
        }
    }

    private fun deleteItem(filePath: String) {

        val selectedFile = File(filePath)
        // A path with no file behind it does nothing and shows no message.
        if (selectedFile.exists()) {
            val isDeleted = selectedFile.delete()
            // A false result from File.delete falls back to the MediaStore request below instead
            // of reporting failure.
            if (isDeleted) {
                showToast(getString(R.string.file_deleted))
                finish()
            } else {
                lifecycleScope.launch {
                    // lifecycleScope launches on the main dispatcher, so this query runs on the
                    // main thread. A path with no matching row yields id 0, giving a URI that ends
                    // in /0.
                    val imageId = getImageId(filePath, this@ImagePreviewActivity)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.getContentUri("external"), imageId
                    )
                    deletePhotoFromExternalStorage(uri)
                    deletedImageUri = uri
                }

            }
        }
    }

    // On Android 11+ the system asks the user to confirm deleting the media item
    private suspend fun deletePhotoFromExternalStorage(photoUri: Uri) {
        withContext(Dispatchers.IO) {
            contentResolver?.let { contentResolver ->
                val intentSender = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    MediaStore.createDeleteRequest(
                        contentResolver,
                        listOf(photoUri)
                    ).intentSender
                } else null
                intentSender?.let { sender ->
                    intentSenderLauncher.launch(
                        IntentSenderRequest.Builder(sender).build()
                    )
                }
            }
        }
    }


    /**
     * Looks up the MediaStore _ID whose DATA column equals the exact path. When several rows
     * match, the loop keeps the last one in ascending TITLE order. A null cursor or no match
     * returns 0.
     */
    private fun getImageId(imagePath: String, context: Context): Long {
        var result: Long = 0
        val cursor =
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                MediaStore.Images.Media.DATA + "=?",
                arrayOf(imagePath),
                MediaStore.Images.Media.TITLE + " ASC"
            )

        cursor?.let {
            while (it.moveToNext()) {
                val imageId = it.getString(it.getColumnIndex(MediaStore.Images.Media._ID))
                result = imageId.toLong()
            }
        }
        // Closed after the loop so the cursor is released whether or not any row was read.
        cursor?.close()
        return result
    }

    private fun showNative(){
        // The container is made visible before loading, so its shimmer placeholder shows while the
        // ad is fetched.
        binding.adLayout.root.visibility = View.VISIBLE
        NativeAdsManager.loadAndShowNativeAd(this,binding.adLayout.shimmerContainerSmall,getString(R.string.native_preview_image),R.layout.native_small,binding.adLayout.nativeAdFrame) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        checkIfAdAllowed()

        // Without this extra, path stays null, and the preview, delete and share actions all do
        // nothing.
        val path: String? = intent.getStringExtra("imagePath")

        binding.toolbar.tvToolbarTitle.text = getString(R.string.art)
        binding.toolbar.ivBack.setSafeOnClickListener {
            finish()
        }
        binding.tvShare.setTextViewDrawableColor(this)
        binding.tvDelete.setTextViewDrawableColor(this)
        path?.let {
            binding.ivPreview.setImageURI(Uri.parse(it))
        }
        // Delete and share read the same path captured in onCreate, so both act on the image being
        // previewed.
        binding.tvDelete.setSafeOnClickListener {
            path?.let {
                deleteItem(it)
            }
        }
        binding.tvShare.setSafeOnClickListener {
            path?.let {
                Utils.shareImage(this, it)
            }
        }


    }
}
