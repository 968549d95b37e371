/*
 * Shows a subscription paywall with weekly, monthly and yearly offer cards, loads their prices
 * from the billing connector, and starts a purchase for whichever card is selected. onCreate
 * builds the billing connector, whose listeners fill the price labels, enable the subscribe button
 * once connected, and on a weekly or monthly purchase store the purchased flag and leave the
 * screen. Card clicks restyle the three cards and record the chosen product id in productId, which
 * the subscribe button reads. Closing and back both go through backPress, which reopens
 * MainActivity when the screen was opened with the fromSplash extra.
 */
package com.sydevo.aiartgenerator.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.sydevo.aiartgenerator.R
import com.sydevo.aiartgenerator.billing.BillingClientConnectionListener
import com.sydevo.aiartgenerator.billing.DataWrappers
import com.sydevo.aiartgenerator.billing.IapConnector
import com.sydevo.aiartgenerator.billing.SubscriptionServiceListener
import com.sydevo.aiartgenerator.databinding.ActivityPremiumBinding
import com.sydevo.aiartgenerator.utils.activityBackPress
import com.sydevo.aiartgenerator.utils.preferences.ArtPrefs
import com.sydevo.aiartgenerator.utils.setSafeOnClickListener
import com.sydevo.aiartgenerator.utils.showToast

class PremiumActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; the billing
     * listeners also read it, so it must exist before they fire.
     */
    private val binding by lazy { ActivityPremiumBinding.inflate(layoutInflater) }
    private var isFromWaterMark = false
    /**
     * Assigned in initBilling, which onCreate runs before attaching the subscribe click listener,
     * so the listener never reads it uninitialised.
     */
    private lateinit var billingServiceConnector: IapConnector

    companion object {
        const val SUBSCRIBE_WEEKLY_PACKAGE = "sku_weekly"
        const val SUBSCRIBE_MONTHLY_PACKAGE = "sku_monthly"
        const val SUBSCRIBE_YEARLY_PACKAGE = "sku_yearly"
    }

    private fun backPress() {
        // With fromSplash set, MainActivity is started before finishing, so closing the paywall
        // leads to the main screen instead of just ending this activity.
        if (intent.getBooleanExtra("fromSplash", false)) {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    /**
     * Starts as the weekly id, matching the card that selectOfferByDefault highlights; each card
     * click overwrites it, and the subscribe button passes it to subscribe.
     */
    private var productId: String = "sku_weekly"
    private fun initBilling() {
        billingServiceConnector = IapConnector(
            context = this,
            subscriptionKeys = listOf(SUBSCRIBE_WEEKLY_PACKAGE, SUBSCRIBE_MONTHLY_PACKAGE),
            key = "YOUR_BASE64_LICENSE_KEY"
        ).apply {
            addBillingClientConnectionListener(object : BillingClientConnectionListener {
                override fun onConnected(status: Boolean, billingResponseCode: Int) {
                    // Full alpha together with isEnabled marks the button as usable once the
                    // billing client reports a connection; the status and code arguments are not
                    // read.
                    binding.btnSubscribe.isEnabled = true
                    binding.btnSubscribe.alpha = 1f
                }
            })
        }

        billingServiceConnector.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
            }

            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                // Only the weekly and monthly ids set the purchased flag and close the screen; any
                // other sku matches no branch and nothing happens.
                when (purchaseInfo.sku) {
                    SUBSCRIBE_WEEKLY_PACKAGE, SUBSCRIBE_MONTHLY_PACKAGE -> {
                        ArtPrefs.preferences.isPurchased = true
                        showToast(
                            getString(R.string.successfully_purchased)
                        )
                        // When opened from the watermark flow, finishing returns to the caller;
                        // otherwise MainActivity is started first.
                        if (isFromWaterMark) {
                            finish()
                        } else {
                            val intent = Intent(this@PremiumActivity, MainActivity::class.java)
                            startActivity(intent)
                            finish()
                        }

                    }

                }
            }

            override fun onEmptyPurchasedList() {
                // An empty purchase list clears the stored purchased flag.
                ArtPrefs.preferences.isPurchased = false
            }

            // Each label shows the first product detail's currency code, a space, then its price,
            // e.g. a weekly entry with code USD and price 4.99 gives "USD 4.99". Keys other than
            // the three ids are ignored. Each list is expected to have at least one entry, because
            // get(0) throws on an empty list.
            override fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>) {
                iapKeyPrices.keys.forEach { productKey ->
                    when (productKey) {
                        SUBSCRIBE_WEEKLY_PACKAGE -> {
                            binding.tvPriceWeekly.text =
                                iapKeyPrices[SUBSCRIBE_WEEKLY_PACKAGE]?.get(0)?.priceCurrencyCode
                                    .toString() + " " + iapKeyPrices[SUBSCRIBE_WEEKLY_PACKAGE]?.get(
                                    0
                                )?.price
                        }

                        SUBSCRIBE_MONTHLY_PACKAGE -> {
                            binding.tvPriceMonthly.text =
                                iapKeyPrices[SUBSCRIBE_MONTHLY_PACKAGE]?.get(0)?.priceCurrencyCode
                                    .toString() + " " + iapKeyPrices[SUBSCRIBE_MONTHLY_PACKAGE]?.get(
                                    0
                                )?.price
                        }

                        SUBSCRIBE_YEARLY_PACKAGE -> {
                            binding.tvPriceYearly.text =
                                iapKeyPrices[SUBSCRIBE_YEARLY_PACKAGE]?.get(0)?.priceCurrencyCode
                                    .toString() + " " + iapKeyPrices[SUBSCRIBE_YEARLY_PACKAGE]?.get(
                                    0
                                )?.price
                        }
                    }
                }
            }

        })
    }

    /**
     * Highlights the weekly card, its titles and its price at startup so the visible selection
     * agrees with the initial productId.
     */
    private fun selectOfferByDefault(binding: ActivityPremiumBinding) {
        binding.apply {
            selectUnselectCardView(clWeekOffer, clMonthOffer, clYearOffer)
            selectUnselectOfferTextview(tvWeekOfferDesc, tvMonthOfferDesc, tvYearOfferDesc)
            selectUnselectOfferTextview(tvWeekOffer, tvMonthOffer, tvYearOffer)
            selectUnselectPriceTextview(tvPriceWeekly, tvPriceMonthly, tvPriceYearly)

        }
    }

    /**
     * The first argument gets the filled blue background and the other two the bordered one; the
     * order of the last two does not matter because both get the same drawable.
     */
    private fun selectUnselectCardView(
        selectedOffer: ConstraintLayout,
        unSelectOffer2: ConstraintLayout,
        unSelectOffer3: ConstraintLayout,
    ) {
        selectedOffer.background =
            ContextCompat.getDrawable(this, R.drawable.bg_rounded_blue)
        unSelectOffer2.background =
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_premium_border
            )
        unSelectOffer3.background =
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_premium_border
            )
    }

    /**
     * Colours the chosen offer's text white and the other two with the premium text colour; used
     * for both the offer titles and their descriptions.
     */
    private fun selectUnselectOfferTextview(
        selectedOffer: TextView,
        unSelectOffer2: TextView,
        unSelectOffer3: TextView,
    ) {
        selectedOffer.setTextColor(ContextCompat.getColor(this, R.color.white))
        unSelectOffer2.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.premium_tv_color
            )
        )
        unSelectOffer3.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.premium_tv_color
            )
        )
    }

    /**
     * Applies the same white versus premium colouring to the price labels.
     */
    private fun selectUnselectPriceTextview(
        selectedOffer: TextView,
        unSelectOffer2: TextView,
        unSelectOffer3: TextView,
    ) {
        selectedOffer.setTextColor(ContextCompat.getColor(this, R.color.white))
        unSelectOffer2.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.premium_tv_color
            )
        )
        unSelectOffer3.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.premium_tv_color
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before initBilling so billing callbacks that write to binding
        // views act on the displayed layout.
        setContentView(binding.root)
        initBilling()
        // Read here and only checked later inside the purchase callback, so its position after
        // initBilling is fine as long as no purchase completes during onCreate.
        isFromWaterMark = intent.getBooleanExtra("fromWaterMark", false)
        // LinkMovementMethod makes the links in the unsubscribe help text respond to taps.
        binding.tvHowToUnsub.movementMethod = LinkMovementMethod.getInstance()

        selectOfferByDefault(binding)
        // The system back action is routed to backPress, so it behaves like the close icon.
        activityBackPress(onBackPressedDispatcher) {
            backPress()
        }
        // Each card listener passes its own views first to the styling helpers, then stores the
        // matching product id; the weekly one restores the default selection.
        binding.clWeekOffer.setOnClickListener {
            selectUnselectCardView(binding.clWeekOffer, binding.clMonthOffer, binding.clYearOffer)
            selectUnselectOfferTextview(
                binding.tvWeekOffer,
                binding.tvMonthOffer,
                binding.tvYearOffer
            )
            selectUnselectPriceTextview(
                binding.tvPriceWeekly,
                binding.tvPriceMonthly,
                binding.tvPriceYearly
            )
            selectUnselectOfferTextview(
                binding.tvWeekOfferDesc,
                binding.tvMonthOfferDesc,
                binding.tvYearOfferDesc
            )
            productId = SUBSCRIBE_WEEKLY_PACKAGE

        }
        binding.clMonthOffer.setOnClickListener {
            selectUnselectCardView(binding.clMonthOffer, binding.clWeekOffer, binding.clYearOffer)
            selectUnselectOfferTextview(
                binding.tvMonthOffer,
                binding.tvWeekOffer,
                binding.tvYearOffer
            )

            selectUnselectPriceTextview(
                binding.tvPriceMonthly,
                binding.tvPriceWeekly,
                binding.tvPriceYearly
            )
            selectUnselectOfferTextview(
                binding.tvMonthOfferDesc,
                binding.tvWeekOfferDesc,
                binding.tvYearOfferDesc
            )

            productId = SUBSCRIBE_MONTHLY_PACKAGE
        }
        // The yearly card lists its unselected siblings in a different order from the other
        // listeners, which has no effect since both get identical styling.
        binding.clYearOffer.setOnClickListener {
            selectUnselectCardView(binding.clYearOffer, binding.clMonthOffer, binding.clWeekOffer)
            selectUnselectOfferTextview(binding.tvYearOffer, binding.tvMonthOffer, binding.tvWeekOffer)
            selectUnselectPriceTextview(binding.tvPriceYearly, binding.tvPriceWeekly, binding.tvPriceMonthly)
            selectUnselectOfferTextview(binding.tvYearOfferDesc, binding.tvWeekOfferDesc, binding.tvMonthOfferDesc)
            productId = SUBSCRIBE_YEARLY_PACKAGE
        }

        binding.ivClose.setSafeOnClickListener {
            backPress()
        }

        // Starts the purchase flow for the currently selected product id, with this activity as
        // the host of the billing screen.
        binding.btnSubscribe.setSafeOnClickListener {
            billingServiceConnector.subscribe(this, productId)
        }
    }



}
