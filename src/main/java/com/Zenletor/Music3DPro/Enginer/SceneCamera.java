/*
 * A jbox2d DebugDraw whose drawing methods are all empty, built on an OBBViewportTransform, so the
 * inherited world-to-screen conversion stays usable while a debug pass draws nothing.
 */
package com.Zenletor.Music3DPro.Enginer;

import org.jbox2d.callbacks.DebugDraw;
import org.jbox2d.common.Color3f;
import org.jbox2d.common.OBBViewportTransform;
import org.jbox2d.common.Transform;
import org.jbox2d.common.Vec2;

/**
 * The scene's debug draw, used for its camera only: it maps world positions to the screen. The
 * engine draws its sprites itself, so the physics shapes are not drawn.
 */
class SceneCamera extends DebugDraw {

	SceneCamera() {
		// The OBB transform holds the camera center, extents and world/screen mapping that
		// DebugDraw exposes.
		super(new OBBViewportTransform());
	}

	@Override
	public void drawPoint(Vec2 center, float radius, Color3f color) {
	}

	@Override
	public void drawSolidPolygon(Vec2[] vertices, int count, Color3f color) {
	}

	@Override
	public void drawCircle(Vec2 center, float radius, Color3f color) {
	}

	@Override
	public void drawSolidCircle(Vec2 center, float radius, Vec2 axis, Color3f color) {
	}

	@Override
	public void drawSegment(Vec2 from, Vec2 to, Color3f color) {
	}

	@Override
	public void drawTransform(Transform transform) {
	}

	@Override
	public void drawString(float x, float y, String text, Color3f color) {
	}
}
