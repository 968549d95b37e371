/*
 * Adapts an owner-producing function into a class, calling the function afresh on each invoke.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
