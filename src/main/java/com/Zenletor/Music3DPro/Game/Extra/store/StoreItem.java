/*
 * Pairs a product id with a purchased flag that starts false and that Store sets afterwards.
 */
package com.Zenletor.Music3DPro.Game.Extra.store;

public class StoreItem {
    private String productId = "";
    public boolean purchased = false;

    public StoreItem(String productId) {
        this.productId = productId;
        this.purchased = false;
    }

    public String getProductId() {
        return productId;
    }
}
