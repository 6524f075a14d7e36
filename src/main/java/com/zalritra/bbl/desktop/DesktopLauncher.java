/*
 * Opens a 540x960 window, half the 1080x1920 stage that FitViewport scales to fit, and starts
 * BubbleGame.
 */
package com.zalritra.bbl.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.zalritra.bbl.game.BubbleGame;

/** Arguments: the level to open (default 1), then "bad" to run as a bad phone. */
public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Bubble");
		config.setWindowedMode(540, 960);
		// A non-numeric first argument throws NumberFormatException, and "bad" must match exactly,
		// case included.
		new Lwjgl3Application(new BubbleGame(args.length > 0 ? Integer.parseInt(args[0]) : 1, args.length > 1 && args[1].equals("bad")), config);
	}
}
