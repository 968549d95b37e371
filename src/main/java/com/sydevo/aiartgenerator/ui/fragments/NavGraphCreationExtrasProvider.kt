/*
 * Supplies creation extras from a back stack entry held in a Lazy.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
    val backStackEntryDelegate: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value triggers the lazy lookup of the entry if it has not run yet.
        return backStackEntryDelegate.value.defaultViewModelCreationExtras
    }
}
