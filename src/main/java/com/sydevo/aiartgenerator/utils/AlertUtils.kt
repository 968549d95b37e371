/*
 * Builds the app's reusable dialogs: a centred info dialog, two non-cancelable permission alerts,
 * a save-options bottom sheet and a five-level rating bottom sheet. showInfoDialog and both
 * permission alerts show themselves, while showPremiumDialog and showRateUsDialog return a
 * configured BottomSheetDialog that the caller must show. Each button that has a callback
 * dismisses its dialog before invoking that callback.
 */
package com.sydevo.aiartgenerator.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.data.models.RateUsModel
import com.sydevo.aiartgenerator.databinding.BottomSheetSaveOptionsBinding
import com.sydevo.aiartgenerator.databinding.DialogInfoBinding
import com.sydevo.aiartgenerator.databinding.DialogRateUsBinding
import com.sydevo.aiartgenerator.ui.adapter.RateUsAdapter

object AlertUtils {
    fun showInfoDialog(context: Context, title: String, description: String) {
        val dialog = Dialog(context)
        val binding = DialogInfoBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        // The transparent background and the width are applied to the window after show(); on a
        // 1080 px wide screen the width becomes (1080 * 0.9).toInt() = 972 px, and the height
        // wraps the content.
        dialog.show()
        // Make dialog transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Make dialog width 90% of the screen
        val dialogWidth = (context.resources.displayMetrics.widthPixels * 0.9).toInt() // Convert 90% of screen width to an integer
        dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.apply {
            tvTitle.text = title
            tvDescription.text = description
            tvOkay.setSafeOnClickListener {
                dialog.dismiss()
            }
        }
    }

    fun showPermissionAlert(
        context: Context,
        permissionDescription: String,
        positiveButtonText: String,
        negativeButtonText: String? = null,
        onPositiveButtonClicked: () -> Unit
    ) {
        // The alert cannot be closed by back press or an outside tap, so the user must pick a
        // button; when negativeButtonText is null, the negative button is not shown, which leaves
        // only the positive one.
        MaterialAlertDialogBuilder(context, R.style.AlertDialogCustom)
            .setCancelable(false)
            .setTitle(context.getString(R.string.permission_title))
            .setMessage(permissionDescription)
            .setPositiveButton(positiveButtonText) { dialog, _ ->
                dialog.dismiss()
                onPositiveButtonClicked()
            }
            .setNegativeButton(negativeButtonText) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * This is the same alert as the overload above but also reports the negative choice; a call
     * with a single trailing lambda resolves to the other overload, so callers pass
     * onNegativeButtonClicked explicitly before the trailing lambda.
     */
    fun showPermissionAlert(
        context: Context,
        permissionDescription: String,
        positiveButtonText: String,
        negativeButtonText: String? = null,
        onNegativeButtonClicked: () -> Unit,
        onPositiveButtonClicked: () -> Unit
    ) {
        MaterialAlertDialogBuilder(context, R.style.AlertDialogCustom)
            .setCancelable(false)
            .setTitle(context.getString(R.string.permission_title))
            .setMessage(permissionDescription)
            .setPositiveButton(positiveButtonText) { dialog, _ ->
                dialog.dismiss()
                onPositiveButtonClicked()
            }.setNegativeButton(negativeButtonText) { dialog, _ ->
                dialog.dismiss()
                onNegativeButtonClicked()
            }.show()
    }

    fun showPremiumDialog(
        context: Context,
        onSaveWithoutWaterMark: () -> Unit,
        onSaveWithWaterMark: () -> Unit
    ): BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        val binding = BottomSheetSaveOptionsBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)

        // Make dialog transparent
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set the width of the BottomSheetDialog to match the screen
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.apply {
            // Each option dismisses the sheet and then runs its own callback; the caller decides
            // what saving with or without a watermark does.
            tvSaveWithoutWaterMark.setSafeOnClickListener{
                dialog.dismiss()
                onSaveWithoutWaterMark()
            }
            tvSaveWithWaterMark.setSafeOnClickListener {
                dialog.dismiss()
                onSaveWithWaterMark()
            }
        }
        return dialog
    }

    fun showRateUsDialog(context: Context, onPositiveButtonClick: () -> Unit) : BottomSheetDialog {
        val dialog = BottomSheetDialog(context)
        val binding = DialogRateUsBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(binding.root)

        // Calculate 95% of the screen width
        val dialogWidth = (context.resources.displayMetrics.widthPixels * 0.95).toInt()

        // Set dialog width to 95% of the screen
        dialog.window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The width is 95% of the screen, so 1080 px gives 1026 px; both window settings are made
        // before the caller shows the dialog.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )

        binding.apply {
            rvRatingBar.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter gets the five rating levels from getRateUsList, laid out left to right
            // in list order.
            rvRatingBar.adapter = RateUsAdapter(context, getRateUsList(context))
            // Rate dismisses and then calls onPositiveButtonClick without any selected level,
            // since this code never reads the selection; Not now only dismisses.
            tvRate.setOnClickListener {
                dialog.dismiss()
                onPositiveButtonClick()
            }
            tvNotNow.setOnClickListener { dialog.dismiss() }
        }
        return dialog
    }

    private fun getRateUsList(context: Context): ArrayList<RateUsModel> {
        // The list order sets the on-screen order, from very poor first to excellent last; each
        // entry pairs an unselected and a selected drawable with its localized label.
        val rateUsList = arrayListOf(
            RateUsModel(
                R.drawable.very_poor_unselected,
                R.drawable.very_poor_selected,
                context.getString(R.string.very_poor)
            ),
            RateUsModel(
                R.drawable.poor_unselected,
                R.drawable.poor_selected,
                context.getString(R.string.poor)
            ),
            RateUsModel(
                R.drawable.average_unselected,
                R.drawable.average_selected,
                context.getString(R.string.average)
            ),
            RateUsModel(
                R.drawable.good_unselected,
                R.drawable.good_selected,
                context.getString(R.string.good)
            ),
            RateUsModel(
                R.drawable.excellent_unselected,
                R.drawable.excellent_selected,
                context.getString(R.string.excellent)
            )
        )
        return rateUsList
    }
}
