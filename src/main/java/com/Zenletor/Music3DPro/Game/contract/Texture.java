/*
 * Empty interface for textures; it declares no methods.
 */
package com.Zenletor.Music3DPro.Game.contract;

public interface Texture {
}
