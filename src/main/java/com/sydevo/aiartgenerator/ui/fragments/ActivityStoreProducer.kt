/*
 * Hands out the host activity's ViewModelStore, so ViewModels kept there outlive the fragment.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Custom producer for ViewModelStore
private class ActivityStoreProducer(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
