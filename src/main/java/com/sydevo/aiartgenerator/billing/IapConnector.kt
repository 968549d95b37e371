/*
 * Connection, prices and purchases pass through one chain. The init block starts the connection,
 * notifyConnection records and relays its result, and a successful setup starts queryPrices and
 * restorePurchases side by side. queryPrices fills productDetailsById, which subscribe reads, so
 * subscribe works only after prices have arrived. New purchases come back through the builder's
 * listener and held ones through restorePurchases, and both pass isActive and handlePurchase
 * before notifyPurchase reports them. Writes made from store callbacks go through onMain, so
 * shared state changes on the main thread.
 */
package com.sydevo.aiartgenerator.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.sydevo.aiartgenerator.utils.showLog
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Currency

/**
 * Subscriptions through Google Play Billing. Creating it connects to the store; once connected it
 * reports the prices of subscriptionKeys and the subscriptions the user already holds. A purchase
 * counts only when its signature verifies against key (the app's base64 licence key) and it is
 * acknowledged. All listener calls arrive on the main thread; a listener added after the
 * connection result is known is told that result at once.
 */
class IapConnector(
    context: Context,
    private val subscriptionKeys: List<String>,
    private val key: String
) {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Listeners stay registered for the life of this object, and each one hears every later
     * connection result, a disconnect included.
     */
    private val connectionListeners = mutableListOf<BillingClientConnectionListener>()
    private val subscriptionListeners = mutableListOf<SubscriptionServiceListener>()
    /**
     * Store details by product id, written on the main thread by queryPrices and read by
     * subscribe; a later query replaces an entry with the same id.
     */
    private val productDetailsById = mutableMapOf<String, ProductDetails>()
    /**
     * Holds the latest result as (connected, response code). It is null until the first setup
     * result, so a listener added before then waits for notifyConnection.
     */
    private var connectionResult: Pair<Boolean, Int>? = null

    /**
     * Built on the application context, so the client keeps no reference to the screen that
     * created this object.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // purchases can be null even on OK; only purchased purchases with a valid
                // signature are handled, as new purchases.
                purchases?.filter { isActive(it) }?.forEach { handlePurchase(it, restored = false) }
            } else {
                // Any other code, such as the user cancelling the sheet, is only logged, and
                // subscription listeners hear nothing.
                showLog(TAG, "Purchase not completed: ${billingResult.responseCode}")
            }
        }
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Only OK counts as connected; any other code is passed on so listeners can tell
                // why.
                val connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                notifyConnection(connected, billingResult.responseCode)
                if (connected) {
                    // The two queries run side by side with no order between their replies, so a
                    // held subscription may be reported before or after the prices.
                    queryPrices()
                    restorePurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                notifyConnection(false, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
            }
        })
    }

    fun addBillingClientConnectionListener(listener: BillingClientConnectionListener) {
        connectionListeners.add(listener)
        // Replays the stored result at once, so a listener added late is not left waiting.
        connectionResult?.let { (status, code) -> listener.onConnected(status, code) }
    }

    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        subscriptionListeners.add(listener)
    }

    /**
     * Opens the store's purchase sheet for productId (its base plan). Does nothing until the
     * store has sent that product's details.
     */
    fun subscribe(activity: Activity, productId: String) {
        val details = productDetailsById[productId]
        // Takes the token of the first ordered offer, which is the base plan when the product has
        // one.
        val offerToken = details?.let { orderedOffers(it).firstOrNull()?.offerToken }
        // If queryPrices has not stored this product yet, or the product has no offers, the call
        // only logs.
        if (details == null || offerToken == null) {
            showLog(TAG, "Subscription $productId is not available")
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .setOfferToken(offerToken)
            .build()
        billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        )
    }

    /**
     * Storing the result and telling listeners happen in one main-thread block, so a listener
     * added on the main thread hears each result once, from the replay or from this loop.
     */
    private fun notifyConnection(status: Boolean, code: Int) = onMain {
        connectionResult = status to code
        connectionListeners.forEach { it.onConnected(status, code) }
    }

    private fun queryPrices() {
        val products = subscriptionKeys.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params) { billingResult, detailsList ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                showLog(TAG, "Prices not loaded: ${billingResult.responseCode}")
                return@queryProductDetailsAsync
            }
            // Products whose offers give no usable price are left out of the reported map, though
            // their details are still stored for subscribe.
            val prices = detailsList.mapNotNull { details ->
                val offerPrices = orderedOffers(details).mapNotNull { offerPrice(it) }
                if (offerPrices.isEmpty()) null else details.productId to offerPrices
            }.toMap()
            onMain {
                // Details are stored in the same block that reports prices, so once a listener
                // sees a price, subscribe can use that product.
                detailsList.forEach { productDetailsById[it.productId] = it }
                subscriptionListeners.forEach { it.onPricesUpdated(prices) }
            }
        }
    }

    private fun restorePurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                showLog(TAG, "Purchases not loaded: ${billingResult.responseCode}")
                return@queryPurchasesAsync
            }
            // Pending purchases and purchases whose signature fails are dropped here, so a user
            // holding only such purchases is reported as having none.
            val active = purchases.filter { isActive(it) }
            if (active.isEmpty()) {
                onMain { subscriptionListeners.forEach { it.onEmptyPurchasedList() } }
            } else {
                active.forEach { handlePurchase(it, restored = true) }
            }
        }
    }

    /**
     * Reports an active purchase once the store has it acknowledged, acknowledging it first if
     * needed (an unacknowledged purchase is refunded by the store).
     */
    private fun handlePurchase(purchase: Purchase, restored: Boolean) {
        if (purchase.isAcknowledged) {
            notifyPurchase(purchase, restored)
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Reported only after the store confirms the acknowledgement; on any other code
                // the purchase is only logged.
                notifyPurchase(purchase, restored)
            } else {
                showLog(TAG, "Purchase not acknowledged: ${billingResult.responseCode}")
            }
        }
    }

    private fun notifyPurchase(purchase: Purchase, restored: Boolean) = onMain {
        // A purchase can cover several products, so each product id becomes its own PurchaseInfo
        // and every listener hears of each one.
        purchase.products.forEach { sku ->
            val purchaseInfo = DataWrappers.PurchaseInfo(sku)
            subscriptionListeners.forEach {
                // restored is true from restorePurchases and false from the purchase sheet's
                // listener.
                if (restored) it.onSubscriptionRestored(purchaseInfo)
                else it.onSubscriptionPurchased(purchaseInfo)
            }
        }
    }

    /**
     * A pending purchase fails the first check, so the signature check does not run for it.
     */
    private fun isActive(purchase: Purchase): Boolean =
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED && isSignatureValid(purchase)

    /**
     * Checks the store's signature of the purchase data with the licence key. A key that is not a
     * valid RSA public key verifies nothing.
     */
    private fun isSignatureValid(purchase: Purchase): Boolean = try {
        // The key is parsed again on each check, and a parse failure lands in the catch.
        val publicKey = KeyFactory.getInstance("RSA")
            .generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)))
        Signature.getInstance("SHA1withRSA").run {
            initVerify(publicKey)
            // The signature covers the store's original JSON text, so that exact string is
            // verified.
            update(purchase.originalJson.toByteArray())
            verify(Base64.decode(purchase.signature, Base64.DEFAULT))
        }
    } catch (e: Exception) {
        // A failure in the key, the algorithm or the base64 of the signature counts as not
        // verified, so the purchase is treated as not active.
        showLog(TAG, "Purchase signature not verified: $e")
        false
    }

    /**
     * Base plans first, then offers.
     */
    private fun orderedOffers(details: ProductDetails): List<ProductDetails.SubscriptionOfferDetails> =
        details.subscriptionOfferDetails.orEmpty().sortedBy { it.offerId != null }

    /**
     * The recurring price of an offer (its last pricing phase), e.g. "4.99" in "USD".
     */
    private fun offerPrice(offer: ProductDetails.SubscriptionOfferDetails): DataWrappers.ProductDetails? {
        // An offer with no pricing phases has no price, and the caller skips it.
        val phase = offer.pricingPhases.pricingPhaseList.lastOrNull() ?: return null
        // USD gives 2 places. An unknown code makes getInstance throw, which falls back to 2. A
        // pseudo-currency reports -1, which coerceAtLeast turns into 0.
        val fractionDigits = runCatching {
            Currency.getInstance(phase.priceCurrencyCode).defaultFractionDigits
        }.getOrDefault(2).coerceAtLeast(0)
        // Micros are scaled down by six places: 4990000 micros in USD is 4.990000, rounded to
        // 4.99; 500000000 micros in JPY, with 0 places, gives 500.
        val amount = BigDecimal.valueOf(phase.priceAmountMicros, 6)
            .setScale(fractionDigits, RoundingMode.HALF_UP)
            .toPlainString()
        return DataWrappers.ProductDetails(amount, phase.priceCurrencyCode)
    }

    private fun onMain(block: () -> Unit) {
        // On the main thread the block runs at once, inside the caller; from any other thread it
        // is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post { block() }
    }

    private companion object {
        const val TAG = "IapConnector"
    }
}
