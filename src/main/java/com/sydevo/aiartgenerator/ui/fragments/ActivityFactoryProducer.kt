/*
 * Returns the host activity's default ViewModel factory, looked up only when invoked.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Custom producer for ViewModelProvider.Factory
private class ActivityFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * Calling this before the fragment attaches throws from requireActivity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
