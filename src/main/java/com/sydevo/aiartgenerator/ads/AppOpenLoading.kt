package com.sydevo.aiartgenerator.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.sydevo.aiartgenerator.R

class AppOpenLoading(
    private val context: Activity,
    private val layout: Int = R.layout.layout_app_open_loading
) : Dialog(context) {

    override fun dismiss() {
        try {
            if (this.isShowing && !context.isFinishing) {
                super.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
