/*
 * Builds and shows the purchase prompt for one visualizer entry. VisualizerMenu.select posts it
 * through runOnUiThread, since a Dialog must be created on the UI thread. The "Purchase" button
 * only closes the dialog through CancelListener. "Test first!" uses SelectListener, which reads
 * menu, game and idx back from this task to load entry idx.
 */
package com.Zenletor.Music3DPro.Game.Extra.visualizers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.Zenletor.Music3DPro.Enginer.AndroidGame;
import com.JokerN.BestMusicPlayer3D.R;

class PurchaseDialogTask implements Runnable
{
	final VisualizerMenu menu;
	final AndroidGame game;
	final int idx;

	PurchaseDialogTask(VisualizerMenu menu,AndroidGame game ,int idx)
  {
    this.menu = menu;
    this.game = game;
    this.idx = idx;
  }

  public void run()
  {
    Dialog confirmDialog = new Dialog(game);
    confirmDialog.setContentView(R.layout.new_msg_box);
    confirmDialog.getWindow()
      .setBackgroundDrawable(new ColorDrawable(0));
    confirmDialog.setCancelable(true);

    ((TextView)confirmDialog.findViewById(R.id.content))
      .setText("You need to purchase this visualizer to use it.But you can test first to see it before make your purchase!");
    ((TextView)confirmDialog.findViewById(R.id.box_title))
      .setText("Message Box");

    Button buyBtn = (Button)confirmDialog.findViewById(R.id.box_btn_ok);
    buyBtn.setText("Purchase");
    buyBtn.setOnClickListener(new CancelListener(this, confirmDialog));

    Button testBtn = (Button)confirmDialog.findViewById(R.id.box_btn_cancel);
    testBtn.setText("Test first!");
    testBtn.setOnClickListener(new SelectListener(this, confirmDialog));
    confirmDialog.show();
  }
}
