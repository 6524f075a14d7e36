/*
 * Shows one prop's name and price, set by setProp before show(). Its buy button trades coins for
 * one more of that prop in GameData. A shortfall opens the screen's ad dialog instead. When inGame
 * is false, it also asks the lose dialog to refresh its counts.
 */
package com.zalritra.bbl.dialog;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.zalritra.bbl.actor.ClickButton;
import com.zalritra.bbl.game.BubbleGame;
import com.zalritra.bbl.game.GameData;
import com.zalritra.bbl.level.StatisticaData;
import com.zalritra.bbl.screen.GameScreen;
import com.zalritra.bbl.util.MyClickEvent;

/** Sells one prop for coins. */
public class PropShopDlg extends BaseDialog {

	/**
	 * Price by prop index, so prop must be 0, 1 or 2. Buying Lightning (1) takes 300 coins down to
	 * 180.
	 */
	private static final int[] prices = {100, 120, 150};

	private int prop;
	private boolean inGame;
	private final Label nameLab, priceLab;

	public PropShopDlg(BubbleGame game) {
		super(game, "propShopDlg");

		nameLab = getGroup().findActor("name");
		priceLab = getGroup().findActor("price");

		getGroup().addActor(new ClickButton("closeannu", 520, 400, new MyClickEvent() {
			@Override
			public void touchUp() {
				hide();
			}
		}));
		// Added last, so it is the panel group's last child.
		getGroup().addActor(new ClickButton("buy", 220, 40, new MyClickEvent() {
			@Override
			public void touchUp() {
				buy();
			}
		}));
	}

	public void setProp(int prop) {
		this.prop = prop;
		nameLab.setText(StatisticaData.PropName[prop]);
		priceLab.setText(prices[prop] + " coins");
	}

	public void setInGame(boolean inGame) {
		this.inGame = inGame;
	}

	/** Spends the price and adds one to the prop; with too few coins the ad dialog opens instead. */
	private void buy() {
		GameScreen gameScreen = (GameScreen)getGame().getScreen();
		GameData gameData = getGame().getGameData();
		long coin = gameData.getCoinNum();
		// For example, 50 coins against a 100 price opens the ad dialog and spends nothing.
		if (coin < prices[prop]) {
			gameScreen.getAdDlg().show();
			return;
		}
		gameData.setCoinNum(coin - prices[prop]);
		gameData.setPropNum(prop, gameData.getPropNum(prop) + 1);
		if (!inGame) gameScreen.getLoseDlg().updatePropNum();
	}
}
