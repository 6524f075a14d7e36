/*
 * Gives each screen a 1080x1920 stage under a FitViewport, which letterboxes other aspect ratios,
 * plus one shared 2x font. Dialogs call showMask as they open and close, so the mask sits directly
 * beneath the top open dialog. The stage gets input only while this screen is shown.
 */
package com.zalritra.bbl.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.zalritra.bbl.dialog.BaseDialog;
import com.zalritra.bbl.game.BubbleGame;

/**
 * A screen with a stage sized for the dialogs' coordinates, the dark mask under the open dialog and
 * the coin panel.
 */
public class BaseScreen extends ScreenAdapter {

	public static final float WIDTH = 1080, HEIGHT = 1920;

	protected final BubbleGame game;
	protected final Stage stage = new Stage(new FitViewport(WIDTH, HEIGHT));
	/** libGDX's built-in font, shared by every label. */
	public static final Label.LabelStyle labelStyle = new Label.LabelStyle(new BitmapFont(), null);
	static {
		// Scales the one font shared by every label on every screen.
		labelStyle.font.getData().setScale(2);
	}
	/**
	 * Stays off the stage until a dialog opens, and is tinted black at 0.7 alpha below.
	 */
	private final Image mask = new Image(new Texture(Gdx.files.internal("ui/mask.png")));
	private final Label coinLab = new Label("", labelStyle);
	/** Open dialogs, the last shown on top. */
	private final Array<BaseDialog> openDialogs = new Array<BaseDialog>();

	public BaseScreen(BubbleGame game) {
		this.game = game;
		mask.setSize(WIDTH, HEIGHT);
		mask.setColor(0, 0, 0, 0.7f);
		coinLab.setPosition(40, HEIGHT - 100);
		coinLab.setVisible(false);
		stage.addActor(coinLab);
	}

	public Stage getStage() {
		return stage;
	}

	public void setEnterScreen(Screen screen) {
		game.setScreen(screen);
	}

	/** Puts the mask under the dialog, or when it closes, under the dialog still open below it. */
	public void showMask(BaseDialog dialog, boolean show) {
		// Removing first keeps each dialog in the list once, even if it is shown twice. Example:
		// lose opens, then shop opens and closes, leaving [lose], so the mask returns under lose.
		openDialogs.removeValue(dialog, true);
		if (show) openDialogs.add(dialog);
		mask.remove();
		if (openDialogs.size > 0) stage.getRoot().addActorBefore(openDialogs.peek(), mask);
	}

	public void showCoinPanel(boolean show) {
		coinLab.setText("Coins: " + game.getGameData().getCoinNum());
		coinLab.setVisible(show);
		// Lifts the label above dialogs and other actors added after it. The coin text is read now
		// and is not kept up to date.
		coinLab.toFront();
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		ScreenUtils.clear(0.2f, 0.4f, 0.6f, 1);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}
}
