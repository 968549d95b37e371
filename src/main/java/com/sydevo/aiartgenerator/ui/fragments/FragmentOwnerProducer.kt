/*
 * Returns the wrapped fragment itself as the owner.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.fragment.app.Fragment

private class FragmentOwnerProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
