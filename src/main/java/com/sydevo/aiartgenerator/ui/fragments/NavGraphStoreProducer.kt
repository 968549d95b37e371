/*
 * Returns a navigation back stack entry's ViewModelStore, so ViewModels live as long as that
 * entry.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.ViewModelStore

// Custom producer for ViewModelStore
private class NavGraphStoreProducer(private val backStackEntry: Lazy<NavBackStackEntry>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = backStackEntry.value.viewModelStore
}
