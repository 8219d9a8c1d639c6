/*
 * AdCallback bound to one actor; each Actor creates its own.
 */
package com.Zenletor.Music3DPro.Enginer;

import com.Zenletor.Music3DPro.Game.ads.AdCallback;

class ActorBehavior extends AdCallback {
	final Actor actor;

	ActorBehavior(Actor actor) {
		this.actor = actor;
	}
}
