package com.sydevo.aiartgenerator.billing

/**
 * Plain store data handed to the app's listeners.
 */
class DataWrappers {

    /**
     * One price of a subscription: the amount, such as "4.99", and its currency code, such as
     * "USD".
     */
    data class ProductDetails(val price: String?, val priceCurrencyCode: String?)

    /**
     * One subscription the user holds, by its product id.
     */
    data class PurchaseInfo(val sku: String)
}
