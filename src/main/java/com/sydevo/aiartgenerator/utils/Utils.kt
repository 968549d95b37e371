package com.sydevo.aiartgenerator.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.view.View
import androidx.core.content.FileProvider
import com.sydevo.aiartgenerator.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Utils {

    /**
     * Background colour of native ads, as a colour string such as "#2d9ea6". Remote config sets it
     * through setNativeAdColor; until then it is the remote default.
     */
    val nativeAdColor: String
        get() = adColor

    private var adColor = "#2d9ea6"

    /**
     * Folder, under the directory a save is given, that holds the saved images. The app's own copy
     * (filesDir/ArtGenerator) is the one the saved-images screen lists.
     */
    private const val IMAGES_FOLDER = "ArtGenerator"

    fun setNativeAdColor(color: String) {
        adColor = color
    }

    /**
     * Shares one saved image file through the app's FileProvider (authority
     * "<package name>.provider"), letting the user pick the receiving app.
     */
    fun shareImage(context: Context, imagePath: String) {
        val uri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.provider",
            File(imagePath)
        )
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = context.contentResolver.getType(uri) ?: "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }

    /**
     * Draws the layout as it is on screen into a bitmap and writes it to
     * appDirectory/ArtGenerator in the given format ("jpeg", "png", anything else WebP), named
     * with the time and the extension. The progress bar shows while the file is written; the
     * drawing happens on the calling (main) thread, the writing on IO. onSuccess gets the file's
     * path, and both callbacks run on the main thread. A layout not yet measured fails.
     */
    fun saveLayoutAsImage(
        progressBar: View,
        layout: View,
        appDirectory: String,
        imageExtension: String,
        onSuccess: (String) -> Unit,
        onFailure: () -> Unit
    ) {
        val context = layout.context.applicationContext
        progressBar.beVisible()
        val bitmap = try {
            Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888).also {
                layout.draw(Canvas(it))
            }
        } catch (e: IllegalArgumentException) {
            progressBar.beGone()
            onFailure()
            return
        }
        val format = when (imageExtension) {
            "jpeg" -> Bitmap.CompressFormat.JPEG
            "png" -> Bitmap.CompressFormat.PNG
            else -> webpFormat()
        }
        CoroutineScope(Dispatchers.IO).launch {
            val file = try {
                val folder = File(appDirectory, IMAGES_FOLDER).apply { mkdirs() }
                val imageFile = File(folder, "ArtGenerator_${System.currentTimeMillis()}.$imageExtension")
                val written = FileOutputStream(imageFile).use { bitmap.compress(format, 100, it) }
                if (written) imageFile else null
            } catch (e: Exception) {
                showLog("saveLayoutAsImage", "Failed to save image: $e")
                null
            }
            // Files outside the app's own storage are handed to the media scanner, so the gallery
            // shows them.
            if (file != null && !file.path.startsWith(context.filesDir.path)) {
                MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
            }
            withContext(Dispatchers.Main) {
                progressBar.beGone()
                if (file != null) onSuccess(file.path) else onFailure()
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun webpFormat(): Bitmap.CompressFormat =
        if (Versioning.isR()) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP
}

/**
 * A size in dp as pixels, e.g. 25.px.
 */
val Int.px: Int
    get() = getPx()

/**
 * Keeps the action that clears the prompt and resets the home screen; other screens run it
 * through clearEditText when they return home.
 */
fun setClearEditText(action: () -> Unit) {
    clearEditText = action
}
