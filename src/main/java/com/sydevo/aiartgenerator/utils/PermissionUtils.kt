package com.sydevo.aiartgenerator.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.sydevo.aiartgenerator.R

object PermissionUtils {

    /**
     * The microphone always; notifications from Android 13; storage only below Android 10, where
     * exporting to Pictures still needs it.
     */
    fun getAllPermissions(): Array<String> = when {
        Versioning.isTiramisu() -> arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS
        )

        Versioning.isQ() -> arrayOf(Manifest.permission.RECORD_AUDIO)

        else -> arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * For a denial the system may still ask about again: Allow runs onAllow, which asks again.
     */
    fun showRationalAlert(context: Context, message: String, onAllow: () -> Unit) {
        AlertUtils.showPermissionAlert(
            context,
            message,
            context.getString(R.string.allow),
            context.getString(R.string.cancel)
        ) {
            onAllow()
        }
    }

    /**
     * For a denial the system will not ask about again: Settings opens this app's settings page,
     * where the permission can be granted by hand.
     */
    fun showNoRationalAlert(
        context: Context,
        message: String,
        onCancel: (() -> Unit)? = null,
        onSettings: (() -> Unit)? = null
    ) {
        AlertUtils.showPermissionAlert(
            context,
            message,
            context.getString(R.string.settings),
            context.getString(R.string.cancel),
            onNegativeButtonClicked = { onCancel?.invoke() },
            onPositiveButtonClicked = {
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
                onSettings?.invoke()
            }
        )
    }
}
