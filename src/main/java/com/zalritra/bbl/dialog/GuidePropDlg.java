/*
 * Shows a one-page guide for a special bubble or booster, picked from the current level number.
 * show() maps screenLogic.customNum to a State. setState() copies that state's sentence and title
 * into the labels and returns its picture number, which show() uses to load three images into the
 * guide actors. For the minus and plus entries, a tinted shotsLab is also shown over the gap in
 * the sentence. The play button and the close button both end by hiding the dialog.
 */
package com.zalritra.bbl.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.AnimationState;
import com.zalritra.bbl.actor.ClickButton;
import com.zalritra.bbl.game.BubbleGame;
import com.zalritra.bbl.guide.GuideActor;
import com.zalritra.bbl.spine.MySpineActor;
import com.zalritra.bbl.util.MyClickEvent;

public class GuidePropDlg extends BaseDialog {

	/**
	 * Each constant's ordinal is its index into contents, titles and pictureNum, so the order here
	 * and in the three arrays must stay in step. Adding a constant means adding an entry to each
	 * array.
	 */
	enum State {
		IRON,
		FOGGY,
		SPIKE,
		RANDOM,
		MINUS,
		PLUS,
		CLOUD,
		RAINBOW,
		LIGHTNING,
		STARLIGHT,
		GHOST,
		WOOD,
		DYE
	}

	/**
	 * Entry i belongs to State ordinal i. The minus and plus sentences keep a run of spaces where
	 * shotsLab is drawn.
	 */
	private static final String[] contents = {
			"Wood Bubbles can't be bursted. Just drop them!",
			"Match the bubbles next to Foggy Bubbles to color them!",
			"Spike Bubbles will pop unmatched bubbles that touched them!",
			"Random Bubbles change their color after every shot!",
			"Do not match the minus bubble or you will lose   shots!",
			"Match the plus bubble to get   shots!",
			"Cloud bubbles can make other bubbles float, hit them to drop bubbles!",
			"Rainbow can match bubbles of any color.",
			"Lightning can clear a row of bubbles!",
			"Starlight can clear bubbles of a color on the screen.",
			"Light Bubbles are transparent when they turn off.",
			"Hit the Ice Bubbles until they break!",
			"Coloring Bubbles can change the color of bubbles next to them."
	};

	/**
	 * Header text for each State ordinal, which setState() writes to the title label.
	 */
	private static final String[] titles = {
			"Wood Bubble",
			"Foggy Bubble",
			"Spike Bubble",
			"Random Bubble",
			"Minus Bubble",
			"Plus Bubble",
			"Cloud Bubble",
			"Rainbow",
			"Lightning",
			"Starlight",
			"Light Bubble",
			"Ice Bubble",
			"Coloring Bubble"
	};

	/**
	 * Image set number for each State ordinal. show() loads guide/<n>_1.png, _2.png and _3.png
	 * from it, so for index 0 the files are guide/12_1.png through guide/12_3.png.
	 */
	private static final int[] pictureNum = {
			12,
			31,
			81,
			131,
			251,
			281,
			301,
			13,
			20,
			24,
			341,
			501,
			601
	};

	/**
	 * Tint for shotsLab on the minus entry; plusColor below tints it on the plus entry.
	 */
	private Color minusColor = new Color(0.7647059f, 0.08235294f, 0.08235294f, 1);
	private Color plusColor = new Color(0.043137256f, 0.49019608f, 0.16470589f, 1);

	private Label textLab;
	private final Label title;

	/**
	 * Three picture slots side by side, 172 units apart, each filled with one image of the set.
	 */
	private GuideActor guideActor1, guideActor2, guideActor3;
	private final Label shotsLab;

	public GuidePropDlg(BubbleGame game) {
		super(game, "guidePropDlg");

		final MySpineActor playBtn = new MySpineActor("spine/anniu_1.json", "play", 232 + 91.5f, 723 - 554, 469, 145);
		playBtn.setAnimation("animation2", false, 0);
		playBtn.setAnnu();
		playBtn.getAnimationState().addListener(new AnimationState.AnimationStateAdapter() {
			@Override
			public void complete(AnimationState.TrackEntry entry) {
				super.complete(entry);

				// Finishing animation3 closes the dialog. The button is then made touchable again
				// so it responds the next time the dialog opens.
				if (entry.getAnimation().getName().equals("animation3")) {
					hide();

					playBtn.setTouchable(Touchable.enabled);
				}
			}
		});
		getGroup().addActor(playBtn);

		textLab = getGroup().findActor("textLab");
		// Fixed bounds, wrapping and centring keep each sentence inside a box 462 units wide, and
		// the fixed shotsLab positions in show() depend on that layout.
		textLab.setBounds(91, 289.5f, 462, 100);
		textLab.setAlignment(Align.center);
		textLab.setWrap(true);

		ClickButton button = new ClickButton("closeannu", 767.5f - 160 , 1080 - 336, new MyClickEvent() {
			@Override
			public void touchUp() {
				hide();
			}
		});
		getGroup().addActor(button);

		title = getGroup().findActor("BitmapFontLabel_2");

		guideActor1 = new GuideActor(153, 509, 161, 225);
		guideActor2 = new GuideActor(325, 509, 161, 225);
		guideActor3 = new GuideActor(497, 509, 161, 225);
		// Added in the order 2, 1, 3, so in the group's child order actor2 is drawn first and
		// actor3 last.
		getGroup().addActor(guideActor2);
		getGroup().addActor(guideActor1);
		getGroup().addActor(guideActor3);

		addMaskListener();

		shotsLab = findActor("2");
	}

	@Override
	public boolean show() {
		if (super.show()) {
			// Hidden first so a count shown for a minus or plus entry doesn't stay visible on
			// other entries.
			shotsLab.setVisible(false);
			// When customNum matches no branch, these defaults stay. textNum -1 skips the image
			// loading, and the labels keep whatever text an earlier show set.
			int pictureId = 12;
			int textNum = -1;
			// Each branch compares the level number with a fixed value. For example, customNum 251
			// selects MINUS, ordinal 4, whose picture number is 251, while customNum 11 selects
			// IRON, ordinal 0, whose picture number is 12.
			if (getGame().screenLogic.customNum == 11) {
				textNum = State.IRON.ordinal();
				pictureId = setState(textNum);
			} else if (getGame().screenLogic.customNum == 31) {
				textNum = State.FOGGY.ordinal();
				pictureId = setState(textNum);
			} else if (getGame().screenLogic.customNum == 51) {
				textNum = State.SPIKE.ordinal();
				pictureId = setState(textNum);
			} else if (getGame().screenLogic.customNum == 71) {
				textNum = State.RANDOM.ordinal();
				pictureId = setState(textNum);
			} else if (getGame().screenLogic.customNum == 251) {
				textNum = State.MINUS.ordinal();
				pictureId = setState(textNum);

				shotsLab.setVisible(true);
				shotsLab.setColor(minusColor);
				// shotsLab sits at a fixed spot over the blank in the minus sentence. Changing
				// textLab's bounds or the wording means moving it.
				shotsLab.setPosition(247, 280);
			} else if (getGame().screenLogic.customNum == 281) {
				textNum = State.PLUS.ordinal();
				pictureId = setState(textNum);

				shotsLab.setVisible(true);
				shotsLab.setColor(plusColor);
				shotsLab.setPosition(291, 298);
			} else if (getGame().screenLogic.customNum == 91) {
				textNum = State.CLOUD.ordinal();
				pictureId = setState(textNum);
			} else if (getGame().screenLogic.customNum == 13) {
				textNum = State.RAINBOW.ordinal();
				pictureId = setState(textNum);
			} else if (getGame().screenLogic.customNum == 24) {
				textNum = State.LIGHTNING.ordinal();
				pictureId = setState(textNum);
			} else if (getGame().screenLogic.customNum == 20) {
				textNum = State.STARLIGHT.ordinal();
				pictureId = setState(textNum);
			} else if (getGame().screenLogic.customNum == 341) {
				textNum = State.GHOST.ordinal();
				pictureId = setState(textNum);
			} else if (getGame().screenLogic.customNum == 501) {
				textNum = State.WOOD.ordinal();
				pictureId = setState(textNum);
			} else if (getGame().screenLogic.customNum == 601) {
				textNum = State.DYE.ordinal();
				pictureId = setState(textNum);
			}

			if (textNum != -1) {
				// A new Texture is built from internal files for each slot on every show with a
				// matched entry.
				guideActor1.setTexture(new Texture(Gdx.files.internal("guide/" + pictureId + "_1.png")));
				guideActor2.setTexture(new Texture(Gdx.files.internal("guide/" + pictureId + "_2.png")));
				guideActor3.setTexture(new Texture(Gdx.files.internal("guide/" + pictureId + "_3.png")));
			}

			title.setFontScale(0.8f);
			return true;
		}
		return false;
	}

	/**
	 * Precondition: state must be an ordinal from 0 to 12, otherwise the array reads throw
	 * ArrayIndexOutOfBoundsException. Returns the picture number for show() to load.
	 */
	int setState(int state) {
		textLab.setText(contents[state]);
		title.setText(titles[state]);
		return pictureNum[state];
	}
}
