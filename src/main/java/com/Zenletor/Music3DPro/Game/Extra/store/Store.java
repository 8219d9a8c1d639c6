/*
 * Builds one StoreItem per product id, in the array's order. It marks each item as purchased from
 * the player's settings, reading each one with its product id as the key and false as the default.
 */
package com.Zenletor.Music3DPro.Game.Extra.store;

import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.prefs.ObjectPref;

import java.util.ArrayList;
import java.util.List;

public class Store {
    private Player player;
    public List items = new ArrayList<StoreItem>();
    public boolean ready = false;
    /**
     * items holds these ids at the same indexes 0 to 4, which the constructor relies on.
     */
    public static String[] productIds = {
            "remove_ads",
            "visualizer_noel_1",
            "visualizer_noel_2",
            "visualizer_night_sky",
            "visualizer_hearts_"
    };

    public Store(Player player) {
        // Set first, since queryPurchase reads player.settings.
        this.player = player;
        items.add(new StoreItem(productIds[0]));
        items.add(new StoreItem(productIds[1]));
        items.add(new StoreItem(productIds[2]));
        items.add(new StoreItem(productIds[3]));
        items.add(new StoreItem(productIds[4]));

        ((StoreItem) items.get(0)).purchased = queryPurchase(((StoreItem) items.get(0)).getProductId());
        ((StoreItem) items.get(1)).purchased = queryPurchase(((StoreItem) items.get(1)).getProductId());
        ((StoreItem) items.get(2)).purchased = queryPurchase(((StoreItem) items.get(2)).getProductId());
        ((StoreItem) items.get(3)).purchased = queryPurchase(((StoreItem) items.get(3)).getProductId());
        ((StoreItem) items.get(4)).purchased = queryPurchase(((StoreItem) items.get(4)).getProductId());
    }

    // purchase state is stored in the preferences under the product id
    private boolean queryPurchase(String key) {
        // The cast unboxes, so a stored value that is not a Boolean throws ClassCastException and
        // null throws NullPointerException.
        return (boolean) player.settings.get(new ObjectPref(key, false));
    }
}
