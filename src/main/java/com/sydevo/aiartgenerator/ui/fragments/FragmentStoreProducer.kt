/*
 * Reads the ViewModelStore from a lazily resolved owner, forcing the Lazy on the first call.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class FragmentStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
