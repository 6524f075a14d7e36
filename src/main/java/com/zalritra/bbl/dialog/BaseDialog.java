/*
 * Builds a panel from a JSON layout tree, centres it on the stage and runs its open and close
 * animations. show() and hide() flip escCtrl, touchability and the current screen's mask, and
 * return false when the dialog is already in that state. Subclasses add buttons to getGroup()
 * after super(). The current screen must be a BaseScreen whose stage holds this dialog.
 */
package com.zalritra.bbl.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.zalritra.bbl.game.BubbleGame;
import com.zalritra.bbl.screen.BaseScreen;
import com.zalritra.bbl.util.MyClickEvent;

/** A dialog whose panel group is built from ui/<layout>.json. It starts closed. */
public class BaseDialog extends Group implements MyDialogInterface {

	private final BubbleGame game;
	private final Group group;

	/** True while shown. */
	protected boolean escCtrl;
	/** Over the panel; swallows taps while the dialog is closed. */
	protected Actor stopClickActor = new Actor();

	public BaseDialog(BubbleGame game, String layout) {
		this.game = game;
		// The root node must have children, since the result is cast to Group.
		group = (Group)build(new JsonReader().parse(Gdx.files.internal("ui/" + layout + ".json")));
		// Centring uses the root's size, so the root node needs w and h. A new Group is 0x0 and
		// would land at (540, 960) with a zero-size stopClickActor.
		group.setPosition((BaseScreen.WIDTH - group.getWidth()) / 2, (BaseScreen.HEIGHT - group.getHeight()) / 2);
		group.setOrigin(Align.center);
		addActor(group);
		stopClickActor.setBounds(group.getX(), group.getY(), group.getWidth(), group.getHeight());
		addActor(stopClickActor);
		// A closed dialog neither draws nor takes taps until show().
		setVisible(false);
		setTouchable(Touchable.disabled);
	}

	/** A node with children is a group, one with text a label, any other an image from ui/. */
	private Actor build(JsonValue node) {
		Actor actor;
		// The order matters: a node with both children and text becomes a group, and its text is
		// ignored.
		if (node.has("children")) {
			Group children = new Group();
			for (JsonValue child = node.get("children").child; child != null; child = child.next) {
				children.addActor(build(child));
			}
			actor = children;
		} else if (node.has("text")) {
			Label label = new Label(node.getString("text"), BaseScreen.labelStyle);
			label.setAlignment(Align.center);
			actor = label;
		} else {
			actor = new Image(new Texture(Gdx.files.internal("ui/" + node.getString("image") + ".png")));
		}
		actor.setName(node.getString("name", null));
		// A missing w or h keeps the actor's preferred size, such as the texture size for an
		// image. x and y default to 0, relative to the parent group.
		actor.setBounds(node.getFloat("x", 0), node.getFloat("y", 0), node.getFloat("w", actor.getWidth()), node.getFloat("h", actor.getHeight()));
		return actor;
	}

	public Group getGroup() {
		return group;
	}

	public BubbleGame getGame() {
		return game;
	}

	@Override
	public boolean show() {
		if (escCtrl) return false;
		setTouchable(Touchable.enabled);
		escCtrl = true;

		stopClickActor.setTouchable(Touchable.disabled);

		((BaseScreen)getGame().getScreen()).showMask(this, true);

		setVisible(true);

		// Drops a running hide() sequence, whose pending setVisible(false) would otherwise hide
		// the dialog just shown.
		group.clearActions();
		group.setScale(0.5f);
		group.addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut));
		return true;
	}

	@Override
	public boolean hide() {
		if (!escCtrl) return false;
		escCtrl = false;
		setTouchable(Touchable.disabled);

		stopClickActor.setTouchable(Touchable.enabled);

		((BaseScreen)getGame().getScreen()).showMask(this, false);

		group.clearActions();
		// The dialog stays visible while it shrinks to half size over 0.1s and hides only then.
		// Input was already cut off above.
		group.addAction(Actions.sequence(Actions.scaleTo(0.5f, 0.5f, 0.1f), Actions.run(new Runnable() {
			@Override
			public void run() {
				setVisible(false);
			}
		})));
		return true;
	}

	/** A tap outside the panel hides the dialog. */
	protected void addMaskListener() {
		Actor outside = new Actor();
		outside.setSize(BaseScreen.WIDTH, BaseScreen.HEIGHT);
		actorAddListener(outside, new MyClickEvent() {
			@Override
			public void touchUp() {
				hide();
			}
		});
		// Index 0 puts the full-screen catcher under the panel, so taps on the panel hit the
		// panel's actors first.
		addActorAt(0, outside);
	}

	protected void actorAddListener(Actor actor, MyClickEvent event) {
		actor.addListener(event);
	}

	/** Puts the actor and the label side by side, centred on the panel. */
	protected void calcTitleCenter(Actor actor, Label label) {
		label.setWidth(label.getPrefWidth());
		// Example: a panel 600 wide, an actor 100 wide and a label 200 wide give the actor x 150
		// and the label x 250.
		actor.setX((group.getWidth() - actor.getWidth() - label.getWidth()) / 2);
		label.setX(actor.getRight());
	}
}
