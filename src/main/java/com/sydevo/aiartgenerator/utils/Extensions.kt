/*
 * Collects top-level helpers shared by the app's screens: view visibility and tinting, keyboard
 * dismissal, toasts, clipboard, font and color lookups keyed by display strings or drawable ids,
 * aspect-ratio sizes, stream reading, a typing animation, back handling and delayed tasks. Several
 * top-level vars hold state shared across callers: the loading dialog, the no-internet dialog, the
 * network callback and the consent-button flag. Show and dismiss calls, like register and
 * unregister calls, act on whichever instance was stored last. The ad layout helpers check
 * ArtPrefs purchase status first, then isNetworkConnected, then the remote flag.
 */
package com.sydevo.aiartgenerator.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.FirebaseMessaging
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.AppOpenLoading
import com.sydevo.aiartgenerator.component.NoInternetDialog
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs

import java.io.ByteArrayOutputStream
import java.io.InputStream

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beInVisible() {
    visibility = View.INVISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Wraps the lambda in SafeClickListener and installs it as the view's only click listener,
 * replacing any listener set earlier.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun showLog(tag: String, message: String) {
    Log.e(tag, message)
}

/**
 * Both the unchecked and checked states map to the same resolved color, so the button tint stays
 * constant whichever state the box is in; id must be a color resource id.
 */
fun CheckBox.changeColorOnCheckChanged(id: Int) {
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked),
    )
    val colors = intArrayOf(
        this.context.getColorCompat(id),
        this.context.getColorCompat(id),
    )
    val colorList = ColorStateList(states, colors)
    CompoundButtonCompat.setButtonTintList(this, colorList);

}

/**
 * Same tint list as the CheckBox version, applied to a RadioButton's button drawable.
 */
fun RadioButton.changeColorOnCheckChanged(id: Int) {
    val states = arrayOf(
        intArrayOf(-android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_checked),
    )
    val colors = intArrayOf(
        this.context.getColorCompat(id),
        this.context.getColorCompat(id),
    )
    val colorList = ColorStateList(states, colors)
    CompoundButtonCompat.setButtonTintList(this, colorList);

}

fun Context.getColorCompat(id: Int) = ContextCompat.getColor(this, id)

fun Activity.hideKeyboard(view: View) {
    val imm: InputMethodManager =
        this.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Acts only when the receiver is a non-null EditText. The keyboard is hidden only for touches
 * outside the field's on-screen rectangle; null views and other view types are ignored.
 */
fun View?.hideKeyboardOnTouch(activity: Activity, event: MotionEvent) {
    when (this) {
        is EditText -> {
            val outRect = Rect()
            getGlobalVisibleRect(outRect)
            // rawX and rawY are screen coordinates, the same space getGlobalVisibleRect fills. For
            // example, a tap at (50, 900) on a field spanning (0,100)-(1080,250) lies outside, so
            // focus is cleared and the keyboard closed.
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                clearFocus()
                activity.hideKeyboard(this)
            }
        }
    }
}

/**
 * Fetches the messaging registration token asynchronously and only logs it or the failure; nothing
 * is returned or stored.
 */
fun getFirebaseDeviceToken() {

    FirebaseMessaging.getInstance().token.addOnCompleteListener(

        OnCompleteListener { task ->

            if (!task.isSuccessful) {

                showLog(
                    "Token",
                    "Token failed to retrieve!"
                );

                return@OnCompleteListener
            }

            showLog(
                "Token", "Token: ${task.result}"
            );
        })

}

/**
 * Written by showLoadingAdmobAdDialog and cleared by dismissLoadingAdmobAdDialog, so only the most
 * recently created dialog can be dismissed.
 */
var admobLoadingDialog: AppOpenLoading? = null
var clearEditText: (() -> Unit)? = null
/**
 * Runs actionListener only when a supported transport is active. Otherwise it stores a new
 * NoInternetDialog in the shared noInternetDialog so that dismissIfNoInternet can close it later.
 */
fun Activity.showDialogIfNoInternet(actionListener: () -> Unit) {
    if (!isNetworkConnected()) {
        noInternetDialog = NoInternetDialog(this)
        noInternetDialog?.show()
    } else {
        actionListener();
    }
}

fun showLoadingAdmobAdDialog(
    activity: Activity, layout: Int = R.layout.layout_app_open_loading
) {
    // Any exception from creating or showing the dialog is swallowed, so callers go on without a
    // loading dialog.
    try {
        admobLoadingDialog = AppOpenLoading(activity, layout)
        admobLoadingDialog?.show()
    } catch (e: Exception) {
    }
}

fun dismissLoadingAdmobAdDialog() {
    try {
        // The reference is cleared only after dismissing a dialog that was showing; a dialog that
        // is not showing stays referenced.
        if (admobLoadingDialog?.isShowing == true) {
            admobLoadingDialog?.dismiss()
            admobLoadingDialog = null
        }
    } catch (e: Exception) {
    }
}

/**
 * Checks in order: purchased users never see the container. Offline users get the container, the
 * ad layout and a running shimmer as a placeholder. Online users get loadAd and a visible
 * container only when remoteId is exactly true, so null behaves like false.
 */
fun Context.loadOrShowNativeLayout(
    view: View,
    nativeAdLayout: View,
    shimmerFrameLayout: ShimmerFrameLayout,
    remoteId: Boolean?,
    loadAd: () -> Unit
) {
    if (!ArtPrefs.preferences.isPurchased()) {
        if (isNetworkConnected()) {
            if (remoteId == true) {
                loadAd()
                view.beVisible()
            } else {
                view.beGone()
            }
        } else {
            view.beVisible()
            nativeAdLayout.beVisible()
            shimmerFrameLayout.beVisible()
            shimmerFrameLayout.startShimmer()
        }
    } else {
        view.beGone()
    }
}

/**
 * The same decision tree as loadOrShowNativeLayout, without loading an ad or touching a shimmer;
 * offline still shows the view.
 */
fun Context.showNativeLayout(
    view: View,
    remoteId: Boolean
) {
    if (!ArtPrefs.preferences.isPurchased()) {
        if (isNetworkConnected()) {
            if (remoteId) {
                view.beVisible()
            } else {
                view.beGone()
            }
        } else {
            view.beVisible()
        }
    } else {
        view.beGone()
    }
}

/**
 * Every width and height is a multiple of 64, and each area is close to one megapixel, e.g. 832 ×
 * 1216 = 1,011,712. "16:9" yields (1344, 768), and any unlisted label such as "4:3" falls back to
 * 1024 × 1024.
 */
fun String.getImageWidthAndHeight(): Pair<Int, Int> {
    return when (this) {
        "2:3" -> Pair(832, 1216)
        "3:2" -> Pair(1216, 832)
        "4:5" -> Pair(896, 1152)
        "5:4" -> Pair(1152, 896)
        "9:21" -> Pair(640, 1536)
        "9:16" -> Pair(768, 1344)
        "16:9" -> Pair(1344, 768)
        "21:9" -> Pair(1536, 640)
        "1:1" -> Pair(1024, 1024)
        else -> Pair(1024, 1024)
    }
}

/**
 * Requests a consent status update with default parameters. On success, the consent form is loaded
 * and shown only if it is required. When that form flow ends, the callback logs the error fields,
 * which both print as null when there is no error, and sets isShowConsentButton. Update failures
 * are only logged.
 */
fun Activity.consentFormForEurope() {

    val debugSettings = ConsentDebugSettings.Builder(this)
        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
        .addTestDeviceHashedId("x")
        .build()

    val params = ConsentRequestParameters.Builder()
        .build()


    val consentInformation = UserMessagingPlatform.getConsentInformation(this)
    consentInformation.requestConsentInfoUpdate(this, params, {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            this
        ) { error ->
            showLog(
                "consentForm**",
                String.format("%s: %s", error?.errorCode, error?.message)
            )

            // Set inside the form callback, so the flag reflects the privacy-options status after
            // the form flow has finished.
            isShowConsentButton =
                consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED



        }
    }, {
        showLog(
            "consentForm**",
            String.format("%s: %s", it.errorCode, it.message)
        )
    })
    showLog("ConsentInformation", "showConsentForm: $isShowConsentButton")
    showLog(
        "ConsentInformation",
        "showConsentForm n: ${consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED}"
    )
}

/**
 * False until the consent form callback in consentFormForEurope assigns it.
 */
var isShowConsentButton = false
/**
 * Holds the callback built by registerNetworkCallbacks; each registration replaces this reference.
 */
var networkCallback: ConnectivityManager.NetworkCallback? = null
var noInternetDialog: NoInternetDialog? = null
/**
 * Returns true only when there is an active network whose capabilities list a VPN, cellular,
 * Ethernet or Wi-Fi transport. It looks at transport types only, not at validated internet access.
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
    return when {
        networkCapabilities == null -> false
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        else -> false
    }
}

/**
 * JvmName is needed because the extension above also compiles to a static
 * isNetworkConnected(Context), and two identical JVM signatures would clash.
 */
@JvmName("isNetworkConnectedFor")
fun isNetworkConnected(context: Context) = context.isNetworkConnected()

fun dismissIfNoInternet() {
    noInternetDialog?.dismiss()
}

/**
 * Needs registerNetworkCallbacks to have run first: a null networkCallback throws
 * NullPointerException, and ConnectivityManager throws IllegalArgumentException for a callback
 * that is not registered.
 */
fun ConnectivityManager.unregisterNetworkCallbacks() {
    unregisterNetworkCallback(networkCallback!!)
}

/**
 * Builds one callback forwarding onAvailable and onLost to the optional listeners and stores it in
 * networkCallback. It registers through a ConnectivityManager obtained from context, filtered to
 * networks with NET_CAPABILITY_INTERNET. These callbacks arrive on a ConnectivityManager thread,
 * not the main thread, and onAvailable can fire once per matching network.
 */
fun ConnectivityManager.registerNetworkCallbacks(
    context: Context,
    onNetworkAvailableListener: (() -> Unit)? = null,
    onNetworkLostListener: (() -> Unit)? = null,
) {
    networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            onNetworkAvailableListener?.invoke()
        }

        override fun onLost(network: Network) {
            onNetworkLostListener?.invoke()
        }

        override fun onLinkPropertiesChanged(
            network: Network,
            linkProperties: LinkProperties
        ) {
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
        }
    }
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder()
            .addCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ).build(), networkCallback!!
    )
}

/**
 * Puts the text on the clipboard as plain text under a fixed label, then confirms with a short
 * toast.
 */
fun Context.copy(textToCopy: String) {

    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    val clip = ClipData.newPlainText("label", textToCopy)

    clipboard.setPrimaryClip(clip)

    showToast(getString(R.string.copied_to_clipboard))

}

/**
 * SRC_IN keeps the image's alpha and replaces its color, so transparent pixels stay transparent.
 */
fun ImageView.setImageTint(colorId: Int) {
    this.setColorFilter(
        context.getColorCompat(colorId),
        PorterDuff.Mode.SRC_IN
    )
}

/**
 * compoundDrawables always has four slots (left, top, right, bottom); empty slots are null and
 * skipped. Each present drawable is tinted with tint_color.
 */
fun TextView.setTextViewDrawableColor(context: Context) {
    for (drawable in compoundDrawables) {
        if (drawable != null) {
            drawable.colorFilter = PorterDuffColorFilter(
                context.getColorCompat(R.color.tint_color),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
}

/**
 * Names must match exactly, including case and spaces. "Default" and any unmatched name both load
 * poppins.
 */
fun Context.getSelectedFont(font: String): Typeface? {
    return when (font) {

        "Shrikhand" -> {
            this.getFont(R.font.shrikhand)
        }

        "Sarina" -> {
            this.getFont(R.font.sarina)
        }
        "Rusussoone" -> {
            this.getFont(R.font.rusussoone)
        }

        "Sigmarone" -> {
            this.getFont(R.font.sigmarone)
        }

        "Default" -> {
            this.getFont(R.font.poppins)
        }
        "Sacramento" -> {
            this.getFont(R.font.sacramento)
        }
        "Any Dore" -> {
            this.getFont(R.font.anydore)
        }
        "Brunoacesc Regular" -> {
            this.getFont(R.font.brunoacesc_regular)
        }
        "Rozhaone" -> {
            this.getFont(R.font.rozhaone)
        }
        "Baloo Regular" -> {
            this.getFont(R.font.baloo_regular)
        }
        "Bangers Regular" -> {
            this.getFont(R.font.bangers_regular)
        }
        "Cherrybombone Regular" -> {
            this.getFont(R.font.cherrybombone_regular)
        }
        "Carterone Regular" -> {
            this.getFont(R.font.carterone_regular)
        }
        "Rubikone" -> {
            this.getFont(R.font.rubikone)
        }
        "Baby Party" -> {
            this.getFont(R.font.baby_party)
        }
        "Sistemas" -> {
            this.getFont(R.font.sistemas)
        }
        "Carattere Regular" -> {
            this.getFont(R.font.carattere_regular)
        }
        "Creepster Regular" -> {
            this.getFont(R.font.creepster_regular)
        }

        else -> {
            this.getFont(R.font.poppins)
        }
    }
}

/**
 * Holds the same name table as the Context overload but returns the raw font resource id without
 * loading it. When adding a font, update both tables together.
 */
fun getSelectedFont(font: String): Int {
    return when (font) {

        "Shrikhand" -> {
            R.font.shrikhand
        }

        "Sarina" -> {
            R.font.sarina
        }
        "Rusussoone" -> {
            R.font.rusussoone
        }

        "Sigmarone" -> {
            R.font.sigmarone
        }

        "Default" -> {
            R.font.poppins
        }

        "Sacramento" -> {
            R.font.sacramento
        }

        "Any Dore" -> {
            R.font.anydore
        }

        "Brunoacesc Regular" -> {
            R.font.brunoacesc_regular
        }

        "Rozhaone" -> {
            R.font.rozhaone
        }

        "Baloo Regular" -> {
            R.font.baloo_regular
        }

        "Bangers Regular" -> {
            R.font.bangers_regular
        }

        "Cherrybombone Regular" -> {
            R.font.cherrybombone_regular
        }

        "Carterone Regular" -> {
            R.font.carterone_regular
        }

        "Rubikone" -> {
            R.font.rubikone
        }

        "Baby Party" -> {
            R.font.baby_party
        }

        "Sistemas" -> {
            R.font.sistemas
        }

        "Carattere Regular" -> {
            R.font.carattere_regular
        }

        "Creepster Regular" -> {
            R.font.creepster_regular
        }

        else -> {
            R.font.poppins
        }
    }
}

/**
 * Maps a color swatch drawable id to its resolved color int. color_shape_orangy maps to
 * R.color.orange, and unknown ids fall back to white.
 */
fun Context.getSelectedColor(image: Int): Int {
    val color = when (image) {
        R.drawable.color_shape_white -> {
            getColorCompat(R.color.white)
        }
        R.drawable.color_shape_black -> {
            getColorCompat(R.color.black)
        }
        R.drawable.color_shape_blue -> {
            getColorCompat(R.color.blue)
        }

        R.drawable.color_shape_yellow -> {
            getColorCompat(R.color.yellow)
        }

        R.drawable.color_shape_cyan -> {
            getColorCompat(R.color.cyan)
        }

        R.drawable.color_shape_green -> {
            getColorCompat(R.color.green)
        }

        R.drawable.color_shape_mangoish -> {
            getColorCompat(R.color.mangoish)
        }

        R.drawable.color_shape_purple -> {
            getColorCompat(R.color.purple)
        }
        R.drawable.color_shape_red -> {
            getColorCompat(R.color.red)
        }
        R.drawable.color_shape_orangy -> {
            getColorCompat(R.color.orange)
        }
        else -> {
            getColorCompat(R.color.white)
        }
    }
    return color
}

fun View.backgroundTint(context: Context, colorId: Int) {
    backgroundTintList = ContextCompat.getColorStateList(context, colorId)

}

fun Context.getDrawableCompat(resource: Int): Drawable? = ContextCompat.getDrawable(this, resource)

/**
 * "Baby Party" becomes "baby-party". Only the space character is replaced; Kotlin's lowercase()
 * uses the root locale, so results do not depend on the device language.
 */
fun String.replaceSpaceWithHyphen(): String {
    return this.replace(" ", "-").lowercase()
}

/**
 * Maps a 0–255 channel value to the 0–1 range; for example, 128 gives about 0.502. Values outside
 * 0–255 are not clamped.
 */
fun Int.convertRGBToAlphaRange(): Float {
    return this / 255f
}

/**
 * Uses the system display density rather than an activity's. The result is truncated: 10 at
 * density 2.625 gives 26.25, which becomes 26.
 */
fun Int.getPx(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

fun Context.getFont(id: Int): Typeface? = ResourcesCompat.getFont(this, id)

/**
 * Clears the text, then reveals one more character after each interval inside the owner's
 * lifecycleScope, so destroying the owner cancels the animation. "Hi" at 80 ms shows "H" at 80 ms
 * and "Hi" at 160 ms. invokeOnCompletion fires on both normal completion and cancellation, so
 * onComplete can still run when the animation is cut short.
 */
fun TextView.typeWrite(
    lifecycleOwner: LifecycleOwner,
    text: String,
    intervalMs: Long = 80L,
    onComplete: (() -> Unit)? = null
) {
    this.text = ""
    lifecycleOwner.lifecycleScope.launch {
        for (index in text.indices) {
            delay(intervalMs)
            this@typeWrite.text = text.substring(0, index + 1)
        }
    }.invokeOnCompletion {
        onComplete?.invoke()
    }
}

/**
 * Reads 16 KB chunks until read returns -1 and appends each chunk's bytesRead bytes. The stream is
 * left open for the caller to close.
 */
fun InputStream.toByteArray(): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    val bufferSize = 16384
    val buffer = ByteArray(bufferSize)
    var bytesRead: Int

    while (this.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
        byteArrayOutputStream.write(buffer, 0, bytesRead)
    }

    return byteArrayOutputStream.toByteArray()
}

/**
 * Registers an always-enabled callback tied to this owner's lifecycle, so the dispatcher drops it
 * when the owner is destroyed. While it is registered, the default back behavior does not run;
 * backPressListener must close or finish the screen itself.
 */
fun LifecycleOwner.activityBackPress(
    onBackPressedDispatcher: OnBackPressedDispatcher,
    backPressListener: (() -> Unit),
) {
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            backPressListener()
        }
    })
}


/**
 * Handler() with no arguments binds to the calling thread's Looper, so this must be called from a
 * thread that has one, such as the main thread. The task then runs on that same thread after
 * delayMillis.
 */
fun afterDelay(delayMillis: Long, task: () -> Unit) {
    val handler = Handler()
    handler.postDelayed({
        task.invoke()
    }, delayMillis)
}
