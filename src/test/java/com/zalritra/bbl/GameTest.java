/*
 * Drives BubbleGame through a headless libGDX app with a mocked GL. It taps actors through the
 * stage as a player would and checks dialogs, saved coins and props, and the helper calls captured
 * in logs. Each test calls start() to reset saved data and build a fresh game, then uses tap() and
 * step() to advance input and animations.
 */
package com.zalritra.bbl;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.*;
import com.badlogic.gdx.backends.headless.*;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.zalritra.bbl.dialog.*;
import com.zalritra.bbl.game.BubbleGame;
import com.zalritra.bbl.guide.GuideActor;
import com.zalritra.bbl.screen.*;
import com.zalritra.bbl.spine.MySpineActor;
import java.nio.IntBuffer;
import java.util.*;
import org.junit.Test;
import org.mockito.Answers;

// Each dialog's job from the game's start, headless with GL mocked.
public class GameTest {

	static final List<String> logs = new ArrayList<String>();

	static {
		// Kept apart from the game's own save.
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = ".prefs/test/";
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		// Keeps only the message, so tests match helper calls such as "showInterstitial()" without
		// their tags.
		Gdx.app.setApplicationLogger(new HeadlessApplicationLogger() {
			@Override
			public void log(String tag, String message) {
				logs.add(message);
			}
		});
		// Shaders answer as compiled and linked.
		Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
			String name = invocation.getMethod().getName();
			if (name.startsWith("glCreate")) return 1;
			if (name.matches("glGet(Shader|Program)iv") && (Integer)invocation.getArgument(1) <= GL20.GL_LINK_STATUS) {
				((IntBuffer)invocation.getArgument(2)).put(0, 1);
			}
			return Answers.RETURNS_DEFAULTS.answer(invocation);
		});
	}

	BubbleGame game;
	GameScreen screen;
	Group root;

	void start(int level, boolean badPhone) {
		logs.clear();
		Gdx.app.getPreferences("bbl").clear();
		game = new BubbleGame(level, badPhone);
		// The headless app runs an empty listener, so create() is called by hand. Its setScreen
		// shows the GameScreen, which opens any guide dialog.
		game.create();
		game.resize(1080, 1920);
		screen = (GameScreen)game.getScreen();
		root = screen.getStage().getRoot();
		step();
	}

	void step() {
		// Five frames of 0.2s make one second, longer than the 0.2s open and 0.1s close
		// animations, so dialogs have settled.
		for (int i = 0; i < 5; i++) game.getScreen().render(0.2f);
	}

	void tap(Actor actor) {
		// Converts the actor's centre to y-down screen pixels, which Stage.touchDown expects.
		Vector2 point = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		actor.getStage().touchDown((int)point.x, (int)point.y, 0, 0);
		actor.getStage().touchUp((int)point.x, (int)point.y, 0, 0);
		step();
	}

	// A tap on the board uses one bubble.
	void useBubbles(int num) {
		// Root child 0 is BaseScreen's coin label, and child 1 is the board.
		for (int i = 0; i < num; i++) tap(root.getChild(1));
	}

	static boolean shown(Actor actor) {
		// Recursion ends at the root's null parent, so an actor counts as shown only if it and
		// every ancestor are visible.
		return actor == null || actor.isVisible() && shown(actor.getParent());
	}

	static <T extends Actor> Array<T> all(Group group, Class<T> type) {
		Array<T> found = new Array<T>();
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) found.add(type.cast(actor));
			if (actor instanceof Group) found.addAll(all((Group)actor, type));
		}
		return found;
	}

	static boolean showsText(Group group, String text) {
		for (Label label : all(group, Label.class)) {
			if (shown(label) && label.getText().toString().equals(text)) return true;
		}
		return false;
	}

	@Test
	public void guideShowsTheLevelsBubbleAndCloses() {
		// Level 251 is a guide level, so the guide is already open and a second show() returns
		// false.
		start(251, false);
		GuidePropDlg guide = all(root, GuidePropDlg.class).first();
		assertTrue(showsText(guide, "Minus Bubble") && showsText(guide, "2"));
		TextureRegionDrawable picture = (TextureRegionDrawable)all(guide, GuideActor.class).get(1).getDrawable();
		assertEquals("guide/251_1.png", ((FileTextureData)picture.getRegion().getTexture().getTextureData()).getFileHandle().path());
		assertFalse(guide.show());

		MySpineActor play = all(guide, MySpineActor.class).first();
		tap(play);
		assertFalse(shown(guide));
		assertEquals(Touchable.enabled, play.getTouchable());

		start(1, false);
		assertFalse(shown(all(root, GuidePropDlg.class).first()));
	}

	@Test
	public void loseOffersRetryPropsAndTheMap() {
		start(30, false);
		LoseDlg lose = screen.getLoseDlg();
		PropShopDlg shop = screen.getPropShopDlg();
		// Nineteen of the 20 starting bubbles leave one; the twentieth reaches 0 and opens the
		// lose dialog.
		useBubbles(19);
		assertFalse(shown(lose));
		useBubbles(1);
		assertTrue(showsText(lose, "30"));
		assertEquals(410, (lose.findActor("levelsd").getX() + lose.findActor("level").getRight()) / 2, 1);

		tap(lose.findActor("FileNode_2"));
		assertTrue(showsText(shop, "Lightning"));
		tap(shop.getGroup().getChildren().peek());
		// Lightning costs 120 of the 300 starting coins.
		assertEquals(180, game.getGameData().getCoinNum());
		assertTrue(showsText(lose.<Group>findActor("FileNode_2"), "1"));
		tap(shop.getGroup().getChild(3));
		assertFalse(shown(shop));
		// A tap beside the panel meets the mask, right under the lose dialog.
		assertEquals(lose.getZIndex() - 1, screen.getStage().hit(540, 1850, true).getZIndex());

		tap(all(lose, MySpineActor.class).first());
		assertFalse(shown(lose) || lose.hide());
		// After the lose dialog's Spine button, the test expects 20 bubbles again and the listed
		// helper calls logged.
		assertTrue(showsText(root, "Bubbles: 20"));
		assertTrue(logs.containsAll(Arrays.asList("showInterstitial()", "flurry(View, Ads_show, Ads_show)", "adShow(insert, show, insert)")));

		useBubbles(20);
		tap(lose.getGroup().getChildren().get(lose.getGroup().getChildren().size - 2));
		assertTrue(game.getScreen() instanceof CustomScreen);
	}

	@Test
	public void loseRulesSlotsShopWithoutCoinsAndBadPhone() {
		// At level 15 only slot 0 passes its threshold of 13; the slots needing 24 and 20 stay
		// hidden.
		start(15, true);
		LoseDlg lose = screen.getLoseDlg();
		useBubbles(20);
		assertTrue(shown(lose.findActor("FileNode_1")));
		assertFalse(shown(lose.findActor("FileNode_2")) || shown(lose.findActor("FileNode_3")));

		// Fewer coins than the 100 price, so the buy opens the ad dialog and changes neither coins
		// nor props.
		game.getGameData().setCoinNum(50);
		tap(lose.findActor("FileNode_1"));
		tap(screen.getPropShopDlg().getGroup().getChildren().peek());
		assertTrue(shown(screen.getAdDlg()));
		assertEquals(50, game.getGameData().getCoinNum());
		assertEquals(0, game.getGameData().getPropNum(0));

		lose.closeDlg();
		// LoadingScreen needs a render to reach CustomScreen, which step() supplies.
		assertTrue(game.getScreen() instanceof LoadingScreen);
		step();
		assertTrue(game.getScreen() instanceof CustomScreen);
	}

	@Test
	public void moreBubblesSellsTenForCoins() {
		start(40, false);
		MoreBallDlg more = all(root, MoreBallDlg.class).first();
		Actor add10 = root.getChild(3);
		tap(add10);
		assertTrue(shown(more) && showsText(root, "Coins: 300"));
		game.getGameData().setCoinNum(420);
		MySpineActor playOn = all(more, MySpineActor.class).peek();
		tap(playOn);
		// 420 minus the 150 price gives 270, and the bubbles go from 20 to 30.
		assertEquals(270, game.getGameData().getCoinNum());
		assertTrue(logs.containsAll(Arrays.asList("itemUsed(6, 10 Bubbles, 150, 40, true, 6, buy_10_bubbles, 270)", "levelFlurry(Level, level_morebubble, 40)")));
		assertTrue(showsText(root, "Bubbles: 30"));
		assertFalse(shown(add10) || shown(more));

		// Restarting brings back the +10 button. With 100 coins, short of 150, nothing is bought
		// and the button stays touchable.
		screen.reStartGame();
		game.getGameData().setCoinNum(100);
		tap(add10);
		tap(playOn);
		assertTrue(shown(screen.getAdDlg()));
		assertEquals(100, game.getGameData().getCoinNum());
		assertTrue(showsText(root, "Bubbles: 20"));
		assertEquals(Touchable.enabled, playOn.getTouchable());
	}
}
