package com.Zenletor.Music3DPro.Game.Extra.visualizers;

public class VisualizerItem {
	public String name = "";
	public boolean enabled = true;
	public String description = "";
	/**
	 * A new item starts with an inert visualizer rather than null.
	 */
	public Visualizer2 visualizer = new NullVisualizer(this);
}
