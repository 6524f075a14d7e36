/*
 * Draws frames until loadingLoad is 1, then switches to a new CustomScreen after the current
 * frame. Any other value keeps this screen.
 */
package com.zalritra.bbl.screen;

import com.zalritra.bbl.game.BubbleGame;

/** Enters the screen that BubbleGame.setLoadingLoad named. */
public class LoadingScreen extends BaseScreen {

	public LoadingScreen(BubbleGame game) {
		super(game);
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		if (game.getLoadingLoad() == 1) setEnterScreen(new CustomScreen(game));
	}
}
