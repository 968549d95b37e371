package com.sydevo.aiartgenerator.ui.fragments

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.data.models.ApiArtModel
import com.sydevo.aiartgenerator.data.models.TextPrompts
import com.sydevo.aiartgenerator.data.room.artprompt.ArtPromptModel
import com.sydevo.aiartgenerator.viewmodel.ImageSelectedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The image service puts the token into the Authorization header as given, so the scheme is added
 * here.
 */
fun Context.imageApiToken(): String = "Bearer " + getString(R.string.api_key)

/**
 * Builds the image request from Home's current settings, keeps it in the nav-graph ApiViewModel
 * (generate more repeats it), sends it, stores a new prompt in the art history and opens the
 * generated-image screen. Home has already checked the prompt, the daily limit and the network.
 */
suspend fun FragmentActivity.generateImageRequest(text: String, homeFragment: HomeFragment) {
    // Runs on the caller's dispatcher (IO from Home). The lookup is Room's exact, case-sensitive
    // match.
    val artPromptViewModel = homeFragment.artPromptViewModel
    if (!artPromptViewModel.isPromptExist(text)) {
        artPromptViewModel.insert(ArtPromptModel(0, text))
    }
    // The view model, its state flow and navigation are touched on the main thread.
    withContext(Dispatchers.Main) {
        val textPrompts = arrayListOf(TextPrompts(text = text))
        // Home builds the negative prompt with its negative weight, and null when none is set.
        homeFragment.negativeTextPrompts?.let { textPrompts.add(it) }
        // A request from Home starts a new prompt, so the images kept for the last one go.
        ViewModelProvider(this@generateImageRequest)[ImageSelectedViewModel::class.java].apply {
            imagesList.clear()
            selectedBitmap = null
        }
        val apiViewModel = homeFragment.apiViewModel
        apiViewModel.apiArtModel = ApiArtModel(
            textPrompts = textPrompts,
            cfgScale = homeFragment.cfgScale,
            height = homeFragment.selectedDimension.second,
            width = homeFragment.selectedDimension.first,
            steps = homeFragment.generationSteps,
            seed = homeFragment.seeds,
            stylePreset = homeFragment.stylePreset
        )
        apiViewModel.getImage(imageApiToken(), apiViewModel.apiArtModel)
        homeFragment.findNavController()
            .navigate(R.id.action_homeFragment_to_generateImageFragment)
    }
}
