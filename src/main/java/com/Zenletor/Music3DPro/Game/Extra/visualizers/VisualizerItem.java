/*
 * Plain record for one menu entry: display name, description, cover path, an enabled flag and the
 * visualizer it runs.
 */
package com.Zenletor.Music3DPro.Game.Extra.visualizers;

import java.util.ArrayList;
import java.util.List;

public class VisualizerItem {
	public String name = "";
	public boolean enabled = true;
	public String description = "";
	public String coverPath = "";
	/**
	 * Told when this mode has loaded.
	 */
	public List callbacks = new ArrayList();
	public Visualizer visualizer = new NullVisualizer(this);
}
