/*
 * Supplies CreationExtras for a ViewModel scoped to the fragment's activity. A non-null value from
 * the caller's producer wins; otherwise the activity's defaults are used, and requireActivity
 * throws if the fragment is detached.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtrasProducer(
    val extrasProducer: Function0<CreationExtras?>?,
    val fragment: Fragment
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        var creationExtras: CreationExtras?
        if (extrasProducer != null) {
            creationExtras = extrasProducer.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
