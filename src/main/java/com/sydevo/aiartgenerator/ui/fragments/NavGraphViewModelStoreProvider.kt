/*
 * Returns the ViewModelStore of a back stack entry held in a Lazy, which scopes ViewModels to a
 * navigation graph.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(
    val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backStackEntryDelegate.value.viewModelStore
}
