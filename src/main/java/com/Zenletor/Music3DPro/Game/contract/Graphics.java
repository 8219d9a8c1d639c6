/*
 * Drawing contract over a GL10 handle: texture loading, surface size, setting up each frame's view
 * bounds, and drawing a sprite with a UV rectangle, rotation, offset, alpha and colour.
 */
package com.Zenletor.Music3DPro.Game.contract;

import javax.microedition.khronos.opengles.GL10;

import org.jbox2d.common.Vec2;

public interface Graphics {
    GL10 getGl();
    int getWidth();
    int getHeight();
    int[] loadTexture(String filename);
    void drawSprite(int textureId, float x, float y, float w, float h, float u1, float v1, float u2, float v2, float r,
                    Vec2 offset, float alpha, org.jbox2d.common.Color3f color);
    void setGl(GL10 gl);
    void setMatrix(org.jbox2d.common.Color3f matrix);
    boolean prepareFrame(float left, float right, float bottom, float top, float near, float far);
}
