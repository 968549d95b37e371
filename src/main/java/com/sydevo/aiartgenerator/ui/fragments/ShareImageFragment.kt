/*
 * Shows a generated image from the "imagePath" argument, lets the user share, delete or export it,
 * and hosts a small native ad slot. onAttach stores the host activity, which the other methods
 * then use for strings, toasts and permission dialogs, so the fragment only works inside
 * MainActivity. onCreateView fills appDirectory and imageExtension before any click can happen,
 * and both the export button and the permission callback pass them to saveImage. Home, delete and
 * system back all pop to the home destination and invoke clearEditText.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment
import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.AdsManager
import com.sydevo.aiartgenerator.ads.NativeAdsManager
import com.sydevo.aiartgenerator.databinding.FragmentShareImageBinding
import com.sydevo.aiartgenerator.network.remoteconfig.RemoteViewModel
import com.sydevo.aiartgenerator.ui.activities.MainActivity
import com.sydevo.aiartgenerator.utils.PermissionUtils
import com.sydevo.aiartgenerator.utils.Utils
import com.sydevo.aiartgenerator.utils.Versioning
import com.sydevo.aiartgenerator.utils.clearEditText
import com.sydevo.aiartgenerator.utils.getColorCompat
import com.sydevo.aiartgenerator.utils.loadOrShowNativeLayout
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.utils.setImageTint
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import com.sydevo.aiartgenerator.utils.showToast
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(Fragment::class)
class ShareImageFragment : Hilt_ShareImageFragment() {
    private lateinit var binding: FragmentShareImageBinding
    private lateinit var mContext: MainActivity
    private val remoteViewModel: RemoteViewModel by viewModels()
    /**
     * Kept as fields rather than locals so the permission callback can still reach both values
     * after the user grants access.
     */
    private var appDirectory = ""
    private var imageExtension = ""

    /**
     * Passes the ad container, the shimmer placeholder and the remote nativePreviewImage flag to
     * loadOrShowNativeLayout, with showNative as the callback; it needs binding inflated first and
     * does nothing if no activity is attached.
     */
    private fun checkIfAdAllowed() {
        activity?.apply {
            loadOrShowNativeLayout(binding.adLayout.root,
                binding.adLayout.root,
                binding.root.findViewById(R.id.shimmer_container_small),
                remoteViewModel.getRemoteAdSettings().nativePreviewImage.isTrue
            ) { showNative() }
        }
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; a grant goes straight on to saving.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) saveImage(appDirectory, imageExtension)
        else {
            // This is true when the user has denied before without choosing not to be asked again,
            // and false after a permanent denial.
            val shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            if (shouldShowRationale) {
                val msg = mContext.getString(R.string.storage_permission_required)
                // The rationale dialog's action launches the request again, so the user can retry.
                PermissionUtils.showRationalAlert(mContext, msg) { launchPermission() }
            } else {
                val msg = mContext.getString(R.string.storage_permission_required)
                // No new request is made here, since the system would not show the prompt again.
                PermissionUtils.showNoRationalAlert(mContext, msg)
            }
        }
    }

    private fun launchPermission() {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        permissionLauncher.launch(permission)
    }

    private fun saveImage(appDirectory: String, imageExtension: String) {
        // Clicks are blocked during the save so a second tap cannot start another one; failure
        // re-enables the button, while success leaves it disabled and greyed out.
        binding.ivExport.isClickable = false
        Utils.saveLayoutAsImage(binding.progressBar, binding.imageLayout,
            appDirectory, imageExtension,
            onSuccess = {
                val msg = mContext.getString(R.string.saved_to_gallery)
                mContext.showToast(msg)
                binding.progressBar.visibility = View.GONE
                binding.tvExport.text = mContext.getString(R.string.saved_to_gallery)
                binding.tvExport.setTextColor(mContext.getColorCompat(R.color.dark_grey))
                binding.ivExport.setImageTint(R.color.dark_grey)
                binding.ivExport.isClickable = false
            },
            onFailure = {
                binding.ivExport.isClickable = true
                val msg = mContext.getString(R.string.failed_to_save)
                mContext.showToast(msg)
            })
    }

    /**
     * popBackStack with inclusive false removes everything above homeFragment but keeps home on
     * the stack.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                clearEditText?.invoke()
                findNavController().popBackStack(R.id.homeFragment, false)
            }
        }

    private fun showNative() {
        binding.adLayout.root.visibility = View.VISIBLE
        NativeAdsManager.loadAndShowNativeAd(
            mContext,
            binding.adLayout.shimmerContainerSmall,
            getString(R.string.native_preview_image),
            R.layout.native_small,
            binding.adLayout.nativeAdFrame
        ) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        mContext = context as MainActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareImageBinding.inflate(layoutInflater, container, false)
        checkIfAdAllowed()

        // init required vars
        val imagePath = arguments?.getString("imagePath")
        imageExtension = ArtPrefs.preferences.imageExtension.toString()
        appDirectory = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ).path

        binding.toolbar.tvToolbarTitle.text = mContext.getString(R.string.image_preview)
        // The toolbar back arrow is hidden, so leaving the screen goes through the buttons or the
        // system back callback.
        binding.toolbar.ivBack.visibility = View.GONE

        // A missing path leaves the preview empty and turns the share and delete actions into
        // no-ops.
        imagePath?.let { path -> binding.ivSaved.setImageURI(Uri.fromFile(File(path))) }

        // image share button click
        binding.ivShare.setSafeOnClickListener {
            imagePath?.let { path -> Utils.shareImage(mContext, path) }
        }

        // image delete button click
        binding.ivDelete.setSafeOnClickListener {
            // The file is removed before navigating away, so the image cannot be reopened from
            // this path.
            imagePath?.let { path -> File(path).delete() }
            findNavController().popBackStack(R.id.homeFragment, false)
            clearEditText?.invoke()
        }

        // image home button click
        binding.ivHome.setSafeOnClickListener {
            findNavController().popBackStack(R.id.homeFragment, false)
            clearEditText?.invoke()
        }

        // image export button click
        binding.ivExport.setSafeOnClickListener {
            // When Versioning.isR() is false, write permission is checked first and requested if
            // missing; otherwise the image is saved without a request.
            if (!Versioning.isR()) {
                val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
                if (PermissionUtils.hasPermissions(mContext, permission))
                    saveImage(appDirectory, imageExtension)
                else launchPermission()
            } else saveImage(appDirectory, imageExtension)
        }

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not register a duplicate.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, backPressedCallback)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the share sheet, with the current remote
        // ad settings.
        AdsManager.getInstance().showAdAtResume(activity, remoteViewModel.getRemoteAdSettings())
    }
}
