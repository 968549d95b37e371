/*
 * Wraps a fixed fragment as a function that returns the same instance on each call.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(
    val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
