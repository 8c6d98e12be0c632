/*
 * Stand-in for Google Play Billing's BillingClient (no store here): connecting succeeds,
 * products are known but carry no price, no purchases are held, and every purchase flow ends
 * unpaid with USER_CANCELED. Only test code may install a Store that takes payment.
 * All listeners are called on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    /**
     * Where purchases are held and paid for. The app never sets one; only test code may replace
     * {@link #store} with a Store that takes payment.
     */
    public interface Store {
        /** The purchases held of the given product type; never null. */
        List<Purchase> queryPurchases(String productType);

        /** Buys one product; returns the purchases made, or null when nothing was paid. */
        List<Purchase> purchase(Activity activity, ProductDetails productDetails, String obfuscatedAccountId);
    }

    /** No store: nothing is held and nothing can be bought. */
    private static final class NoStore implements Store {
        @Override
        public List<Purchase> queryPurchases(String productType) {
            return Collections.emptyList();
        }

        @Override
        public List<Purchase> purchase(Activity activity, ProductDetails productDetails, String obfuscatedAccountId) {
            return null;
        }
    }

    /** The store every client uses. Set only by test code. */
    public static Store store = new NoStore();

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    /** Returns a ProductDetails, without price or offers, for every product asked about. */
    public void queryProductDetailsAsync(final QueryProductDetailsParams params,
                                         final ProductDetailsResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<ProductDetails> productDetailsList = new ArrayList<>();
                for (QueryProductDetailsParams.Product product : params.getProductList()) {
                    productDetailsList.add(new ProductDetails(product.getProductId(), product.getProductType()));
                }
                listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), productDetailsList);
            }
        });
    }

    public void queryPurchasesAsync(final QueryPurchasesParams params, final PurchasesResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<Purchase> purchases = store.queryPurchases(params.getProductType());
                listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
            }
        });
    }

    /**
     * Starts the purchase flow for the first product in params. The result goes to the
     * PurchasesUpdatedListener: USER_CANCELED with null purchases unless the store took payment.
     */
    public BillingResult launchBillingFlow(final Activity activity, final BillingFlowParams params) {
        if (params.getProductDetailsParamsList().isEmpty()) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR);
        }
        final ProductDetails productDetails = params.getProductDetailsParamsList().get(0).getProductDetails();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<Purchase> purchases = store.purchase(activity, productDetails, params.getObfuscatedAccountId());
                if (purchases == null) {
                    purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    /** Marks the store's purchase with the given token acknowledged; ITEM_NOT_OWNED if there is none. */
    public void acknowledgePurchase(final AcknowledgePurchaseParams params,
                                    final AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Purchase purchase = findPurchase(params.getPurchaseToken());
                if (purchase == null) {
                    listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED));
                } else {
                    purchase.setAcknowledged();
                    listener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
                }
            }
        });
    }

    private static Purchase findPurchase(String purchaseToken) {
        List<Purchase> purchases = new ArrayList<>(store.queryPurchases(ProductType.SUBS));
        purchases.addAll(store.queryPurchases(ProductType.INAPP));
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }
}
