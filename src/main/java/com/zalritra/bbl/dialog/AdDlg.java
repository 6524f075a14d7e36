/*
 * Builds its panel from ui/adDlg.json and adds a close button at (520, 300) in panel coordinates
 * that hides the dialog.
 */
package com.zalritra.bbl.dialog;

import com.zalritra.bbl.actor.ClickButton;
import com.zalritra.bbl.game.BubbleGame;
import com.zalritra.bbl.util.MyClickEvent;

/** Tells the player the coins are too few. */
public class AdDlg extends BaseDialog {

	public AdDlg(BubbleGame game) {
		super(game, "adDlg");

		getGroup().addActor(new ClickButton("closeannu", 520, 300, new MyClickEvent() {
			@Override
			public void touchUp() {
				hide();
			}
		}));
	}
}
