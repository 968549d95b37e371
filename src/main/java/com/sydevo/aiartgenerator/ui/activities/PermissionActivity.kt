/*
 * Shows a permission screen whose artwork and description texts depend on Versioning checks, then
 * either skips to MainActivity or asks for every permission from
 * PermissionUtils.getAllPermissions. Tapping allow goes straight on when all are already held,
 * otherwise it launches a multi-permission request. A full grant opens MainActivity and finishes
 * this screen. Denials show either a rationale alert that can re-request or a no-rationale alert,
 * with two flags keeping either alert from stacking.
 */
package com.sydevo.aiartgenerator.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.databinding.ActivityPermissionBinding
import com.sydevo.aiartgenerator.utils.PermissionUtils
import com.sydevo.aiartgenerator.utils.Versioning
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener

class PermissionActivity : AppCompatActivity() {

    /**
     * Set once and never cleared here, so the rationale alert appears at most once per activity
     * instance.
     */
    private var dialogShown = false

    private val binding by lazy { ActivityPermissionBinding.inflate(layoutInflater) }
    /**
     * Cleared by either callback of the no-rationale alert, so that alert can appear again after
     * it is dismissed.
     */
    private var settingDialogShown = false


    private fun requestPermission() {
        permissionLauncher.launch(PermissionUtils.getAllPermissions())
    }

    /**
     * Registered during property initialization, before the activity starts, as
     * registerForActivityResult requires.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
            if (grantResults.values.all { it }) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                // Iterates each denied permission. With two denials that both allow a rationale,
                // the first shows the alert and sets dialogShown, so the second is skipped.
                grantResults.filterValues { !it }.keys.forEach { permission ->
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this@PermissionActivity, permission)) {
                        if (!dialogShown) {
                            PermissionUtils.showRationalAlert(
                                this@PermissionActivity, getString(R.string.allow_all_permissions)
                            ) {
                                requestPermission()
                            }
                        }
                        dialogShown = true
                    } else {
                        if (!settingDialogShown) {
                            PermissionUtils.showNoRationalAlert(
                                this@PermissionActivity,
                                getString(R.string.allow_all_permissions), {
                                    settingDialogShown = false
                                }, {
                                    settingDialogShown = false
                                }
                            )
                        }
                        settingDialogShown = true
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Tiramisu is tested first, so the not-Q branch is reached only when that check fails.
        if (Versioning.isTiramisu()) {
            binding.ivPermission.setImageResource(R.drawable.ic_permission_13)
        } else if (!Versioning.isQ()) {
            binding.ivPermission.setImageResource(R.drawable.ic_permission)
            binding.tvNotificationPermissionDescription.visibility = View.INVISIBLE
            binding.tvStoragePermissionDescription.visibility = View.VISIBLE
        } else {
            binding.tvNotificationPermissionDescription.visibility = View.INVISIBLE
            binding.ivPermission.setImageResource(R.drawable.ic_permission)
        }
        binding.tvNotNow.setSafeOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        binding.tvAllow.setSafeOnClickListener {

            // Avoids a needless system request when every permission is already granted.
            if (PermissionUtils.hasPermissions(this, *PermissionUtils.getAllPermissions())) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else requestPermission()
        }
    }
}
