/*
 * Builds a Hilt-aware ViewModel factory for a navigation back stack entry.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

// Custom producer for ViewModelProvider.Factory
private class NavGraphFactoryProducer(
    private val fragment: Fragment, private val backStackEntry: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {
    /**
     * HiltViewModelFactory wraps the entry's default factory to add Hilt injection, with the
     * activity as its context.
     */
    override fun invoke(): ViewModelProvider.Factory = HiltViewModelFactory(
        fragment.requireActivity(), backStackEntry.value.defaultViewModelProviderFactory
    )
}
