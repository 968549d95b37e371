package com.sydevo.aiartgenerator.billing

interface BillingClientConnectionListener {
    /**
     * status is true when the store connected; billingResponseCode is the store's code
     * (BillingClient.BillingResponseCode), telling why when it did not.
     */
    fun onConnected(status: Boolean, billingResponseCode: Int)
}
