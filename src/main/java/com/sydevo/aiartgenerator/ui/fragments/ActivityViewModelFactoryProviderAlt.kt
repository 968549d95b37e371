/*
 * Yields the host activity's default ViewModel factory for activity-scoped ViewModels.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProviderAlt(
    val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws when no activity is attached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
