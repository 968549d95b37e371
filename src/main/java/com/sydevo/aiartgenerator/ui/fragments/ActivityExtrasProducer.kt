/*
 * Supplies CreationExtras from an optional caller producer, falling back to the host activity's
 * defaults.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Custom producer for CreationExtras
private class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
