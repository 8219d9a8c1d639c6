/*
 * Holds the list of visualizer entries and the index of the chosen one, which is persisted through
 * player.settings. reset must run before getCurrent or select because it fills the list, and
 * saveSelection writes the index back. select switches the game to the loading screen for the
 * chosen visualizer. For enabled entries with showDialog set, it first asks the user through
 * PurchaseDialogTask.
 */
package com.Zenletor.Music3DPro.Game.Extra.visualizers;

import com.Zenletor.Music3DPro.Enginer.AndroidGame;
import com.Zenletor.Music3DPro.Game.Extra.PlayerService.Player;
import com.Zenletor.Music3DPro.Game.Extra.prefs.PrefKeys;
import com.Zenletor.Music3DPro.Game.Extra.visualizers.modes.AlbumViewVisualizer;
import com.Zenletor.Music3DPro.Game.Extra.visualizers.modes.BarsV2Visualizer;
import com.Zenletor.Music3DPro.Game.Extra.visualizers.modes.BarsVisualizer;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class VisualizerMenu {
	List visualizers = new ArrayList();
	private int selected = 0;
	private Player player;

	public VisualizerMenu(Player player) {
		this.player = player;
	}

	public void reset() {
		visualizers.clear();
		// The stored preset is unboxed here, so the setting must hold an Integer.
		selected = (Integer) player.settings.get(PrefKeys.visualizerPreset);
		VisualizerItem item = new VisualizerItem();
		item.name = "Album view (PowerSaver mode)";
		item.enabled = false;
		item.visualizer = new AlbumViewVisualizer();
		visualizers.add(item);
		item = new VisualizerItem();
		item.name = "Bars V2 (OpenGLES)";
		item.enabled = false;
		item.visualizer = new BarsV2Visualizer();
		visualizers.add(item);
		item = new VisualizerItem();
		item.name = "Bars (OpenGLES)";
		item.enabled = false;
		item.visualizer = new BarsVisualizer();
		visualizers.add(item);
		// Clamps a saved index that is past the end: with three entries a stored 5 becomes 2. A
		// negative index is not clamped.
		selected = Math.min(selected, visualizers.size() - 1);
		if(((VisualizerItem) visualizers.get(selected)).enabled)
		{
		((VisualizerItem) visualizers.get(selected)).visualizer.onSelect();
		}
	}

	public void saveSelection() {
		player.settings.set(PrefKeys.visualizerPreset, selected);
	}

	@SuppressWarnings("unchecked")
	public final List getVisualizers() {
		return visualizers;
	}

	public int getSelected() {
		return selected;
	}

	public VisualizerItem getCurrent() {
		return (VisualizerItem) visualizers.get(selected);
	}

	public boolean select(final AndroidGame game,final int idx, boolean showDialog) {
		// Each call first resets the choice to 0, so an out-of-range idx leaves entry 0 selected
		// and returns false.
		selected = 0;
		if (idx >= visualizers.size())
			return false;
		// Entries with enabled false load immediately and return true; enabled entries continue
		// below and return false.
		if (!((VisualizerItem) visualizers.get(idx)).enabled)
		{
			selected = idx;
			game.getWorld().selectedVisualizer = ((VisualizerItem) visualizers.get(selected)).visualizer;
			game.setScreen(game.getWorld().loadingScreen);
			game.getWorld().loadingScreen.pause();
			return true;
		}
		selected = idx;
		if(showDialog)
		{
			game.runOnUiThread(new PurchaseDialogTask(this, game,idx));
		}else
		{
			game.getWorld().selectedVisualizer = ((VisualizerItem) visualizers.get(selected)).visualizer;
			if(((VisualizerItem) visualizers.get(selected)).enabled)
			{
			((VisualizerItem) visualizers.get(selected)).visualizer.onSelect();
			}
			game.setScreen(game.getWorld().loadingScreen);
			game.getWorld().loadingScreen.pause();
		}
		return false;
	}
}
