/*
 * Empty interface for file access; it declares no methods.
 */
package com.Zenletor.Music3DPro.Game.contract;

public interface FileIO {
}
