/*
 * Shows a subscription purchase screen and runs it through the Play Billing client. Setup connects
 * the client, then queries product details for three fixed product IDs, first as subscriptions and
 * then as in-app products. It rewrites the displayed prices and then replays purchases the account
 * already owns. Each purchased item is acknowledged if needed, matched against the logged-in user
 * and sent to the server for checking. A server success marks the user's membership, posts an
 * upgrade event and closes the screen. Billing callbacks hop to the main thread through
 * lifecycleScope before they touch views.
 */
package com.galbeto.trust.ui.payment

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.galbeto.trust.R
import com.galbeto.trust.WebViewActivity
import com.galbeto.trust.base.BaseActivity
import com.galbeto.trust.bean.PayExtraData
import com.galbeto.trust.bean.PaymentBannerBean
import com.galbeto.trust.bean.PaymentProductBean
import com.galbeto.trust.config.IntentExtraKeyConfig
import com.galbeto.trust.databinding.ActivityPaymentBinding
import com.galbeto.trust.event.UpgradeEvent
import com.galbeto.trust.extend.color
import com.galbeto.trust.extend.string
import com.galbeto.trust.http.ApiService
import com.galbeto.trust.http.helper.RxUtil
import com.galbeto.trust.http.subscriber.HttpResultSubscriber
import com.galbeto.trust.manager.UserManager
import com.galbeto.trust.ui.payment.adapter.PaymentBannerAdapter
import com.galbeto.trust.ui.payment.adapter.PaymentItemAdapter
import com.galbeto.trust.util.EventUtils
import com.galbeto.trust.util.ToastUtils
import com.galbeto.trust.util.buildSpannableString
import com.dalrotia.base.ext.click
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives the results of purchase flows it starts itself through onPurchasesUpdated, because
 * initBasePay registers this activity as the billing client's listener.
 */
class PaymentActivity : BaseActivity<ActivityPaymentBinding>(),PurchasesUpdatedListener {


    /**
     * Banner images and banner titles are paired by index, and initBanner walks the image indices,
     * so both arrays need the same length.
     */
    private val upgradeBannerImage =  intArrayOf(R.drawable.purchase_chat,R.drawable.purchase_like,R.drawable.purchase_view)
    private val upgradeContent = intArrayOf(R.string.label_upgrade_banner_title_one,R.string.label_upgrade_banner_title_two,R.string.label_upgrade_banner_title_three)

    //月份，价格，推荐
    private val months = arrayOf(6, 3, 1)
    /**
     * Placeholder prices shown until product details arrive; querySkuDetails overwrites each one
     * whose product ID is returned.
     */
    private val prices = arrayOf("\$79.99", "\$49.99", "\$24.99")
    private val tags = arrayOf("", string(R.string.label_RECOMMEND), "")
    /**
     * These four arrays are parallel. For example, index 1 gives a 3-month plan at "$49.99" with
     * the recommend tag and product ID subscribe_three_mon.
     */
    private val subsSKUS = arrayOf("subscribe_six_mon", "subscribe_three_mon", "subscribe_a_mon")

    /**
     * Assigned in initBasePay and replaced with a new client on every retry from the network-error
     * view.
     */
    private lateinit var billingClient: BillingClient
    private val productList = arrayListOf<PaymentProductBean>()
    /**
     * Indexes both productList and subsSKUS; it starts at 0 to match the item preselected in
     * initPaymentList.
     */
    private var currentSelectIndex = 0

    /**
     * initPaymentList must run before initBasePay, because the product query callback updates
     * productList and calls notifyDataSetChanged on the lateinit paymentItemAdapter.
     */
    override fun initUI() {
        initBanner()
        initTip()
        initPaymentList()
        initBasePay()
        initListener()
    }

    private fun initListener() {
        binding.ivClose.click {
            finish()
        }

        binding.tvUpgrade.click {
            // Buys whatever tile is currently selected; nothing happens until product details have
            // loaded.
            toBuyGooglePlay(currentSelectIndex)
        }

    }

    lateinit var paymentItemAdapter: PaymentItemAdapter

    private fun initPaymentList() {
        binding.rvPayment.layoutManager = GridLayoutManager(mActivity,3)
        // Builds one tile per entry of months in array order, so the 6-month plan is first and is
        // preselected.
        for (index in months.indices) {
            productList.add(PaymentProductBean().apply {
                this.month = months[index]
                this.price = prices[index]
                this.title = tags[index]
                this.sku = subsSKUS[index]
            })
        }
        productList[0].isSelected = true
        paymentItemAdapter = PaymentItemAdapter(productList)
        binding.rvPayment.adapter = paymentItemAdapter
        // Clears every flag before setting the tapped one, so exactly one tile stays selected.
        paymentItemAdapter.setOnItemClickListener { adapter, view, position ->
            for (productBean in productList) {
                productBean.isSelected = false
            }
            productList[position].isSelected = true
            paymentItemAdapter.notifyDataSetChanged()
            currentSelectIndex = position
        }
    }





    /**
     * Shows the loading state, then connects; every failure path offers a retry that calls this
     * method again and rebuilds the client.
     */
    fun initBasePay(){
        binding.mProgressLoading.showLoading()
        // The listener routes purchase-flow results to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {

                // Only a successful setup moves on to the product queries; any other code shows
                // the retry view.
                if (billingResult.responseCode ==  BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                } else {
                    // Billing callbacks are not assumed to run on the main thread, so view changes
                    // are posted to Dispatchers.Main.
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.mProgressLoading.showNetworkError {
                            initBasePay()
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.mProgressLoading.showNetworkError {
                        initBasePay()
                    }
                }
            }
        })
    }

    /**
     * Filled by querySkuDetails with subscription details first, then in-app details, each group
     * in subsSKUS order; toBuyGooglePlay reads it.
     */
    val skuDetails: MutableList<ProductDetails> = mutableListOf()
    private fun querySkuDetails() {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ArrayList<QueryProductDetailsParams.Product>().apply {
                        for (productId in subsSKUS) {
                            add(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(productId)
                                    .setProductType(BillingClient.ProductType.SUBS)
                                    .build())
                        }
                    })
                .build()
        billingClient.queryProductDetailsAsync(queryProductDetailsParams) {
            billingResult, subsProductDetailsList ->
            skuDetails.apply {
                // Cleared first so a retry does not append a second copy of each product.
                clear()
                Log.d("SkuDetails",subsProductDetailsList.toString())
                // The outer loop keeps the order of subsSKUS, and the break keeps only the first
                // result per ID; IDs the store did not return are skipped.
                for (predefinedSubscription in subsSKUS) {
                    for (purchaseHistorySubscription in subsProductDetailsList) {
                        if (predefinedSubscription == purchaseHistorySubscription.productId) {
                            add(purchaseHistorySubscription)
                            break
                        }
                    }
                }
            }

            // The in-app query is issued inside the subscription callback, so in-app details are
            // always appended after the subscription ones.
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(ArrayList<QueryProductDetailsParams.Product>().apply {
                        subsSKUS.forEach {
                            this.add(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(it)
                                .setProductType(BillingClient.ProductType.INAPP)
                                .build())
                        }
                    })
                    .build()
            // The result code of this query is ignored; only the returned list is used.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams){  _, mutableList ->
                for (predefinedSubscription in subsSKUS) {
                    for (purchaseHistorySubscription in mutableList) {
                        if (predefinedSubscription == purchaseHistorySubscription.productId) {
                            skuDetails.add(purchaseHistorySubscription)
                            break
                        }
                    }
                }


                //设置给适配器
                skuDetails.forEach { skuItem ->
                    productList.forEach { productItem ->
                        if (skuItem.productId == productItem.sku) {
                            // Takes the formatted price of the first pricing phase of the first
                            // offer. Details without subscription offers set the price to an empty
                            // string. When an ID matches twice, the later in-app entry sets the
                            // final price.
                            productItem.price = skuItem.subscriptionOfferDetails?.get(0)?.pricingPhases
                                ?.pricingPhaseList?.get(0)?.formattedPrice ?: ""
                        }
                    }
                }
                //刷新界面
                lifecycleScope.launch(Dispatchers.Main) {
                    // An empty result shows the retry view; otherwise owned purchases are
                    // replayed. The list refreshes in both cases.
                    if (skuDetails.isNotEmpty()) {
                        queryHistoryOrder()
                    } else {
                        binding.mProgressLoading.showNetworkError {
                            initBasePay()
                        }
                    }
                    paymentItemAdapter.notifyDataSetChanged()
                }
            }
        }

    }


    /**
     * Replays purchases the account already holds, so items bought earlier but never acknowledged
     * or validated are finished now.
     */
    fun queryHistoryOrder(){
        // Shared by both nested callbacks; it gets subscription purchases first, then in-app ones.
        val mutablePurchases = mutableListOf<Purchase>()
        // 查询订阅商品
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()){ _, purchases ->
            mutablePurchases.addAll(purchases)
            //继续查询内购商品
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()){ _, inAppPurchases ->
                mutablePurchases.addAll(inAppPurchases)
                // Purchases with an empty product list are skipped, which keeps the products[0]
                // lookup in validatePurchase in range.
                lifecycleScope.launch(Dispatchers.Main) {
                    for (purchase in mutablePurchases) {
                        if (purchase.products.isNotEmpty()) {
                            handlePurchase(purchase)
                        }
                    }
                }
            }

        }

        // This runs as soon as the first query is issued, so the content appears before the
        // purchase callbacks return.
        binding.mProgressLoading.showContent()

    }

    /**
     * Acts only on PURCHASED, so pending purchases are ignored here. An unacknowledged purchase is
     * validated only after the acknowledgement returns OK. A failed acknowledgement stops without
     * a message.
     */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED){
            if (!purchase.isAcknowledged){
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient.acknowledgePurchase(acknowledgePurchaseParams){
                        acknowledgePurchaseResult ->
                    if (acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            validatePurchase(purchase)
                        }
                    }
                }
            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    validatePurchase(purchase)
                }
            }
        }
    }

    /**
     * Checks that the purchase belongs to the current user before asking the server to verify it.
     * Every exit path closes the loading dialog it opens.
     */
    fun validatePurchase(purchase: Purchase){
        openLoadingDialog()
        val developerPayload = purchase.developerPayload
        // With no payload, ownership is judged by the account ID attached when toBuyGooglePlay
        // launched the flow.
        if (TextUtils.isEmpty(developerPayload)) {
            if (purchase.accountIdentifiers == null) {
                ToastUtils.textToast(R.string.payment_fail_2_pay)
                closeLoadingDialog()
                return
            }
            // A mismatch here returns quietly, with no toast, unlike the other two ownership
            // checks.
            if (UserManager.getInstance().getUser()?.userId != purchase.accountIdentifiers!!.getObfuscatedAccountId()) {
                closeLoadingDialog()
                return
            }
        } else {
            // A non-empty payload is parsed as JSON into PayExtraData and compared by username
            // rather than by user ID.
            val obj = JSON.parseObject(developerPayload, PayExtraData::class.java)
            if (obj.username != UserManager.getInstance().getUser()?.userName) {
                ToastUtils.textToast(R.string.payment_fail_2_pay)
                closeLoadingDialog()
                return
            }
        }
        // Only the first product ID is sent; an empty list sends an empty string.
        val sku = if (purchase.products.size > 0) purchase.products[0] else ""
        // Sends the package name, product ID and purchase token to the server. The two lambdas
        // handle success and failure.
        ApiService.getApi().checkPayment(purchase.packageName, sku, purchase.purchaseToken)
            .compose(RxUtil.ioMain())
            .subscribe(HttpResultSubscriber(this, {
                lifecycleScope.launch(Dispatchers.Main) {
                    closeLoadingDialog()
                    val user = UserManager.getInstance().getUser()
                    // The saved user is updated locally so the membership change persists without
                    // a reload.
                    user?.setMembership("m")
                    UserManager.getInstance().saveUser()
                    EventUtils.post(UpgradeEvent())
                    finish()
                }

            },{
                // On failure, the server's message is shown and the screen stays open so the user
                // can retry.
                lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtils.textToast(it.message)
                    closeLoadingDialog()
                }
            }))

    }







    /**
     * Finds the loaded product whose ID matches the selected index and launches the purchase sheet
     * for it. The result comes back through onPurchasesUpdated.
     */
    private fun toBuyGooglePlay(buyIndex: Int) {
        if (skuDetails.isNotEmpty()) {
            var data: ProductDetails? = null
            // No break, so the last match wins. When an ID has both a subscription and an in-app
            // entry, the later in-app one is used.
            for (purchaseHistorySubscription in skuDetails) {
                if (subsSKUS[buyIndex] == purchaseHistorySubscription.productId) {
                    data = purchaseHistorySubscription
                }
            }

            data?.let { SkudetailsItem ->
                val offerToken = SkudetailsItem.subscriptionOfferDetails?.get(0)?.offerToken
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().apply {
                    setProductDetails(SkudetailsItem)
                    // Only subscriptions carry an offer token
                    if (offerToken != null) {
                        setOfferToken(offerToken)
                    }
                }
                val productDetailsParamsList = listOf(productDetailsParams.build())
                // The user ID is sent as both account and profile ID, which validatePurchase later
                // compares. With no logged-in user this is null and no flow starts.
                val billingFlowParams = UserManager.getInstance().getUser()?.userId?.let { userId ->
                    BillingFlowParams.newBuilder()
                        .setObfuscatedAccountId(userId)
                        .setObfuscatedProfileId(userId)
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                }
                billingFlowParams?.let { billingClient.launchBillingFlow(this@PaymentActivity, it) }

            }

        }

    }

    /**
     * Builds the tip text from four pieces; the second and fourth are clickable and colored.
     */
    private fun initTip(){
        val color = color(R.color.color_B7B7B7)
        binding.tvTip.buildSpannableString {
            addText(string(R.string.label_payment_tip),true)
            // Each link opens WebViewActivity, choosing the page through the EXTRA_TARGET_PAGE
            // extra.
            addText(string(R.string.label_service_agreement),true) {
                config(color, true, false) {
                    startActivity(Intent(mActivity,WebViewActivity::class.java).apply {
                        putExtra(IntentExtraKeyConfig.EXTRA_TARGET_PAGE,IntentExtraKeyConfig.EXTRA_SETTINGS_TERM_OF_USE)
                    })
                }
            }
            addText(string(R.string.tips_privacy_and_agreement_and),true)
            addText(string(R.string.label_privacy_policy),true) {
                config(color, true, false) {
                    startActivity(Intent(mActivity,WebViewActivity::class.java).apply {
                        putExtra(IntentExtraKeyConfig.EXTRA_TARGET_PAGE,IntentExtraKeyConfig.EXTRA_SETTINGS_PRIVACY_POLICY)
                    })
                }
            }
        }
    }

    /**
     * Pairs each banner image with the title at the same index.
     */
    private fun initBanner(){
        val upgradeBannerList = ArrayList<PaymentBannerBean>()
        for (index in upgradeBannerImage.indices) {
            val bannerBean = PaymentBannerBean()
            bannerBean.imageRes =  upgradeBannerImage[index]
            bannerBean.content =  upgradeContent[index]
            upgradeBannerList.add(bannerBean)
        }

        // The adapter and indicator are only set when mActivity is non-null.
        mActivity?.let {
            binding.banner.setAdapter(PaymentBannerAdapter(it, upgradeBannerList))
            binding.banner.indicator = CircleIndicator(it)
        }
    }
    // 监听结果
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        // An OK result handles each purchase like a replayed one. A cancel is ignored. An
        // already-owned item shows a toast, and every other code is ignored.
        val responseCode = billingResult.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {

        } else if (responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            ToastUtils.textToast(string(R.string.error_sub))
        }

    }

}
