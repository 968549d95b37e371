/*
 * Collects the text-filter flow for one prompt and drives the generate screen from each emission.
 * A loading emission shows the progress bar and greys out and disables the generate button, while
 * a success or failure restores it. On a success whose result is not "400", the prompt is saved if
 * its lowercase form is not stored yet and a text request is started. The app then navigates to
 * the image-with-text screen, first going through an interstitial when the user has not purchased,
 * is online and the remote settings enable one. View changes are wrapped in the Main dispatcher
 * because the flow may emit on another thread.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.ads.AdsManager
import com.sydevo.aiartgenerator.data.models.ApiTextModel
import com.sydevo.aiartgenerator.data.models.TextFilterApiResponse
import com.sydevo.aiartgenerator.data.room.textprompt.TextPromptModel
import com.sydevo.aiartgenerator.utils.backgroundTint
import com.sydevo.aiartgenerator.utils.beGone
import com.sydevo.aiartgenerator.utils.beVisible
import com.sydevo.aiartgenerator.utils.isNetworkConnected
import com.sydevo.aiartgenerator.utils.showToast
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilteredTextCollector(
    private val fragment: GenerateTextFragment,
    private val promptMessage: String
) {
    /**
     * Must be called from a coroutine, and it suspends while the flow is collected. Emissions are
     * handled one at a time in the order they arrive.
     */
    suspend fun collectFilteredText() {
        fragment.apiViewModel.getFilteredText(promptMessage).collect { response ->
            when (response) {
                is TextFilterApiResponse.LoadingResponse -> {
                    withContext(Dispatchers.Main) {
                        fragment.binding.filterProgress.beVisible()
                        // Disabling the button keeps the user from submitting again while the
                        // filter check runs.
                        fragment.binding.btnGenerate.isEnabled = false
                        fragment.activity?.let { activity ->
                            fragment.binding.btnGenerate.backgroundTint(activity, R.color.dark_grey)
                        }
                    }
                }

                is TextFilterApiResponse.SuccessFulResponse -> {
                    withContext(Dispatchers.Main) {
                        fragment.binding.filterProgress.beGone()
                        fragment.binding.btnGenerate.isEnabled = true
                        // Clears the grey tint set during loading, so the bg_buttons drawable
                        // shows its own colours again.
                        fragment.binding.btnGenerate.backgroundTintList = null
                        fragment.activity?.let {
                            fragment.binding.btnGenerate.background =
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.bg_buttons
                                )
                        }
                        // A result of "400" means the prompt is rejected and only a toast follows.
                        // Any other value lets generation go ahead.
                        if (response.result != "400") {
                            // The lookup uses the Locale.ROOT lowercase form, so "Rose" and "rose"
                            // count as the same prompt. The insert below stores the text with its
                            // original casing.
                            if (!fragment.textPromptViewModel.isPromptExist(
                                    promptMessage.lowercase(
                                        Locale.ROOT
                                    )
                                )
                            ) {
                                fragment.textPromptViewModel.insert(
                                    TextPromptModel(
                                        0,
                                        promptMessage
                                    )
                                )
                            }
                            // The prompt joins "Write", poetryLines and the user text with spaces.
                            // For example, poetryLines 4 and "the sea" give "Write 4 the sea".
                            fragment.apiViewModel.getText(
                                ApiTextModel(
                                    ArtPrefs.preferences.userId,
                                    prompt = "Write ${fragment.poetryLines} ${promptMessage}"
                                )
                            )

                            // If the fragment is detached and activity is null, no navigation or
                            // ad runs, but the text request above has already been sent.
                            fragment.activity?.let {
                                // Purchased users and offline users skip ads and navigate
                                // immediately.
                                if (!ArtPrefs.preferences.isPurchased) {
                                    if (it.isNetworkConnected()) {

                                            // If both flags are set, the on-demand interstitial
                                            // takes precedence over the reward interstitial. In
                                            // either case, navigation is done inside the callback
                                            // handed to AdsManager.
                                            if (fragment.remoteViewModel.getRemoteAdSettings().ondemandInterstitial.isTrue) {
                                                AdsManager.getInstance().loadOnDemandScreenInterstitial(
                                                    it,
                                                    it,
                                                    fragment.remoteViewModel.getRemoteAdSettings()
                                                ) {
                                                    fragment.findNavController()
                                                        .navigate(R.id.imageWithTextFragment)
                                                }
                                            } else if (fragment.remoteViewModel.getRemoteAdSettings().rewardInterstitial.isTrue) {
                                                AdsManager.getInstance().loadRewardInterstitialAd(
                                                    it,
                                                    fragment.remoteViewModel.getRemoteAdSettings()
                                                ) {
                                                    fragment.findNavController()
                                                        .navigate(R.id.imageWithTextFragment)
                                                }
                                            } else {
                                                // Neither ad type is enabled, so the app navigates
                                                // straight away.
                                                fragment.findNavController()
                                                    .navigate(R.id.imageWithTextFragment)
                                            }

                                    } else {
                                        fragment.findNavController()
                                            .navigate(R.id.imageWithTextFragment)
                                    }
                                } else {
                                    fragment.findNavController()
                                        .navigate(R.id.imageWithTextFragment)
                                }
                            }

                        } else {
                            fragment.activity?.let {
                                it.showToast(
                                    "This content type is not supported."
                                )
                            }
                        }
                    }

                }

                is TextFilterApiResponse.FailResponse -> {
                    // A failure only restores the button: no message is shown, the prompt is not
                    // saved and no text request is made.
                    withContext(Dispatchers.Main) {
                        fragment.binding.filterProgress.beGone()
                        fragment.binding.btnGenerate.isEnabled = true
                        fragment.binding.btnGenerate.backgroundTintList = null
                        fragment.activity?.let {
                            fragment.binding.btnGenerate.background =
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.bg_buttons
                                )
                        }
                    }
                }
            }
        }
    }
}
