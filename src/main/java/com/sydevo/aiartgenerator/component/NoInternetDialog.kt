package com.sydevo.aiartgenerator.component

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.sydevo.aiartgenerator.R

/**
 * Tells the user there is no internet connection. It stays up until the user closes it, or until
 * dismissIfNoInternet closes it when the network comes back.
 */
class NoInternetDialog(activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.no_internet_dialog)
        // Transparent window so the layout's own rounded background shows, 90% of the screen wide.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.9).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
