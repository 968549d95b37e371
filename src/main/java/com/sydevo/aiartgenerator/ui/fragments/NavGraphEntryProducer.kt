/*
 * Looks up the back stack entry for a navigation graph id through the fragment's NavController.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

// Custom producer for NavBackStackEntry
private class NavGraphEntryProducer(private val fragment: Fragment, private val navGraphId: Int) :
    Function0<NavBackStackEntry> {
    /**
     * Throws when navGraphId is not on the back stack.
     */
    override fun invoke(): NavBackStackEntry =
        fragment.findNavController().getBackStackEntry(navGraphId)
}
