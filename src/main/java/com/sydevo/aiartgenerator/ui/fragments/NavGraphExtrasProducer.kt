/*
 * Exposes the back stack entry's default CreationExtras; the entry is resolved on the first
 * invoke, not at construction.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

// Custom producer for CreationExtras
private class NavGraphExtrasProducer(private val backStackEntry: Lazy<NavBackStackEntry>) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras = backStackEntry.value.defaultViewModelCreationExtras
}
