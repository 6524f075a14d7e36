package com.zalritra.bbl.helper;

import com.badlogic.gdx.Gdx;

/** Stand-in for the analytics service, which is not part of this project: it logs each call. */
public class DdnaHelper {

	public void adShow(String type, String status, String placement) {
		Gdx.app.log("DdnaHelper", "adShow(" + type + ", " + status + ", " + placement + ")");
	}

	public void itemUsed(String itemId, String itemName, int cost, int level, boolean firstTry, int itemType, String coinName, int coinLeft) {
		Gdx.app.log("DdnaHelper", "itemUsed(" + itemId + ", " + itemName + ", " + cost + ", " + level + ", " + firstTry + ", " + itemType + ", " + coinName + ", " + coinLeft + ")");
	}
}
