/*
 * Ties one Group per prop slot to a prop. A slot shows only from its prop's threshold level on,
 * and its "num" label shows that prop's owned count from GameData. setWhichBuy refreshes
 * visibility and every count together; setProp refreshes one.
 */
package com.zalritra.bbl;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.zalritra.bbl.game.BubbleGame;

/**
 * The prop slots of a dialog. Slot i offers prop i (Rainbow, Lightning, Starlight) once the level
 * that introduces it is reached.
 */
public class DlgPropState {

	/**
	 * Threshold levels by prop index. At level 15 only slot 0 shows, since 15 >= 13 but is below
	 * 24 and 20.
	 */
	private static final int[] propLevels = {13, 24, 20};

	private final BubbleGame game;
	/**
	 * One group per slot, each holding a Label named "num". There are at most three, because
	 * propLevels has three entries.
	 */
	private final Group[] groups;
	private int currentBuy;

	public DlgPropState(BubbleGame game, Group[] groups) {
		this.game = game;
		this.groups = groups;
	}

	/** Shows the slots the level offers, with their counts. */
	public void setWhichBuy(int level) {
		for (int i = 0; i < groups.length; i++) {
			groups[i].setVisible(level >= propLevels[getWhichBuy(i)]);
			setProp(i);
		}
	}

	public int getWhichBuy(int slot) {
		return slot;
	}

	public void setCurrentBuy(int currentBuy) {
		this.currentBuy = currentBuy;
	}

	public int getCurrentBuy() {
		return currentBuy;
	}

	/** Shows the owned count of the slot's prop. */
	public void setProp(int slot) {
		((Label)groups[slot].findActor("num")).setText(String.valueOf(game.getGameData().getPropNum(getWhichBuy(slot))));
	}
}
