package com.Zenletor.Music3DPro.Game.contract;

import javax.microedition.khronos.opengles.GL10;

import org.jbox2d.common.Vec2;

/**
 * Rendering contract over an OpenGL ES GL10 handle; loadTexture returns an int array of texture
 * ids, not a single id.
 */
public interface Graphics {
    GL10 getGl();
    int getWidth();
    int getHeight();
    int[] loadTexture(String filename);
    void drawSprite(int textureId, float left, float top, float z, float angle, float scaleX, float scaleY, float sx, float sy, float ox,
                    Vec2 color, float alpha, org.jbox2d.common.Color3f matrix);
    void setGl(GL10 gl);
    void setMatrix(org.jbox2d.common.Color3f matrix);
    boolean isInside(float l, float t, float body, float v, float x0, float y0);
}
