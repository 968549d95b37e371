/*
 * Holds one selected bitmap and a list of bitmaps for screens to share.
 */
package com.sydevo.aiartgenerator.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel

class ImageSelectedViewModel : ViewModel() {
    var selectedBitmap: Bitmap? = null
    val imagesList: ArrayList<Bitmap> = arrayListOf()
}
