package com.sydevo.aiartgenerator.billing

interface SubscriptionServiceListener {
    /**
     * Prices of the asked subscriptions, by product id; each list starts with the base plan.
     */
    fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>)

    /**
     * A subscription the user already held, found when the store connected.
     */
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)

    /**
     * A subscription just bought and acknowledged.
     */
    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)

    /**
     * The store reports no active subscription for this user.
     */
    fun onEmptyPurchasedList()
}
