/*
 * Reads and writes the "bbl" Preferences file. Every setter flushes at once, so each change is
 * saved as soon as it is made.
 */
package com.zalritra.bbl.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** The player's coins, props and won levels, kept in Preferences. */
public class GameData {

	private final Preferences prefs = Gdx.app.getPreferences("bbl");

	public long getCoinNum() {
		// A new player starts with 300 coins.
		return prefs.getLong("coin", 300);
	}

	public void setCoinNum(long coin) {
		prefs.putLong("coin", coin).flush();
	}

	public boolean getlevelWinFirst(int level) {
		return prefs.getBoolean("win" + level);
	}

	public int getPropNum(int prop) {
		// An unsaved prop count reads as 0, and getlevelWinFirst reads as false.
		return prefs.getInteger("prop" + prop);
	}

	public void setPropNum(int prop, int num) {
		prefs.putInteger("prop" + prop, num).flush();
	}
}
