/*
 * Binder returned to bound clients. It hands out the ProPlayerService itself and lets callers add
 * or remove Messenger clients in the service's shared clients collection.
 */
package com.Zenletor.Music3DPro.Game.Extra.PlayerService;

import android.os.Binder;
import android.os.Messenger;

public class PlayerBinder extends Binder {
    final ProPlayerService service;

    public PlayerBinder(ProPlayerService service) {
        this.service = service;
    }

    public ProPlayerService getService(){
        return service;
    }

    public void addClient(Messenger client)
    {
        service.clients.add(client);
    }

    public void removeClient(Messenger client){
        service.clients.remove(client);
    }
}
