/*
 * Adds nothing to BaseScreen, so it draws only the background and an empty stage.
 */
package com.zalritra.bbl.screen;

import com.zalritra.bbl.game.BubbleGame;

/** The level map. Its content is not part of these files. */
public class CustomScreen extends BaseScreen {

	public CustomScreen(BubbleGame game) {
		super(game);
	}
}
