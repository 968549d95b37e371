/*
 * Wraps another owner producer and calls it anew on each invoke.
 */
package com.sydevo.aiartgenerator.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
