/*
 * Finds the navigation back stack entry for a graph id, which serves as a graph-scoped ViewModel
 * owner.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProvider(
    val fragment: Fragment,
    val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // getBackStackEntry throws IllegalArgumentException if that graph is not on the back
        // stack.
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
