/*
 * Builds a Hilt-aware ViewModel factory around a navigation back stack entry's default factory, so
 * injected ViewModels can live at navigation-graph scope.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphHiltViewModelFactoryProvider(
    val fragment: Fragment,
    val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is detached, so invoke only while the fragment is
        // attached.
        val activity = fragment.requireActivity()
        // Wraps the back stack entry's default factory in a Hilt-aware factory
        return HiltViewModelFactory(
            activity,
            backStackEntryDelegate.value.defaultViewModelProviderFactory
        )
    }
}
