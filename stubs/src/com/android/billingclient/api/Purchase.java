/*
 * Stand-in for Google Play Billing's Purchase: a purchase read from its JSON. The fields read are
 * "productIds" (array) or "productId", "purchaseToken", "packageName", "purchaseState" (a
 * PurchaseState value, e.g. 1 for PURCHASED), "acknowledged", "obfuscatedAccountId" and
 * "developerPayload".
 */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final List<String> products = new ArrayList<>();
    private final String purchaseToken;
    private final String packageName;
    private final int purchaseState;
    private final String obfuscatedAccountId;
    private final String developerPayload;
    private boolean acknowledged;

    /**
     * The signature argument is ignored and not stored, unlike the Play Billing class, which keeps
     * it and returns it from getSignature().
     */
    public Purchase(String originalJson, String signature) throws JSONException {
        JSONObject json = new JSONObject(originalJson);
        if (json.has("productIds")) {
            JSONArray productIds = json.getJSONArray("productIds");
            for (int i = 0; i < productIds.length(); i++) {
                products.add(productIds.getString(i));
            }
        } else if (json.has("productId")) {
            products.add(json.getString("productId"));
        }
        purchaseToken = json.optString("purchaseToken");
        packageName = json.optString("packageName");
        purchaseState = json.optInt("purchaseState", PurchaseState.UNSPECIFIED_STATE);
        acknowledged = json.optBoolean("acknowledged");
        obfuscatedAccountId = json.has("obfuscatedAccountId") ? json.getString("obfuscatedAccountId") : null;
        developerPayload = json.optString("developerPayload");
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }

    /** One of {@link PurchaseState}. */
    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void setAcknowledged() {
        acknowledged = true;
    }

    /** Null when the purchase carries no account id. */
    public AccountIdentifiers getAccountIdentifiers() {
        if (obfuscatedAccountId == null) {
            return null;
        }
        return new AccountIdentifiers(obfuscatedAccountId);
    }

    /** Empty when the purchase carries none. */
    public String getDeveloperPayload() {
        return developerPayload;
    }
}
