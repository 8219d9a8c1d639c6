package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.anjlab.android.iab.v3.e;
import com.google.android.gms.analytics.j;

class PurchaseListener implements e {

    final Player player;
    PurchaseListener(Player player){
        this.player = player;
    }

    @Override
    public void a(String productId, TransactionDetails details) {
        player.postMessage("Thanks for purchasing!");
        if (player.artCallback!=null)player.artCallback.a(productId, details);
        player.checkPurchase();
        // An analytics failure is swallowed so it cannot interrupt the purchase handling.
        try {
            player.game.getHost().getTracker().a(new j().a("Purchasing").b("Purchased!").c("Purchased!").a());
        }
        catch (Exception ex) {
        }
    }

    @Override
    public void a() {
        if (player.artCallback!=null)player.artCallback.a();

    }

    @Override
    public void a(int errorCode, Throwable error) {
        if (player.artCallback!=null)player.artCallback.a(errorCode, error);
    }

    @Override
    public void b() {
        // ready is set before forwarding and before checkPurchase runs.
        player.ready = true;
        if (player.artCallback!=null)player.artCallback.b();
        player.checkPurchase();
    }
}
