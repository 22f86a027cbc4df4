package cn.ralrotra.client3473680.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import unnamed.AsyncImageLoader;
import unnamed.MenuAdapter;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;

/**
 * The slide menu: the home menu's entries in a panel that slides in from the left.
 */
public class BaseMenuBar extends LinearLayout {
	/** Told when a menu action entry (menuType 102) is tapped. */
	public interface MenuListener {
		void onMenuAction();
	}

	private final ListView listView;
	private final MenuAdapter adapter;
	private final AsyncImageLoader imageLoader;
	private MenuListener menuListener;
	private boolean shown;
	private boolean animating;
	private boolean touchable = true;

	public BaseMenuBar(Activity activity, ArrayList items) {
		super(activity);
		setOrientation(VERTICAL);
		setBackgroundColor(0xFF223344);
		setLayoutParams(new RelativeLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels * 2 / 3, RelativeLayout.LayoutParams.MATCH_PARENT));
		imageLoader = new AsyncImageLoader(activity);
		listView = new ListView(activity);
		adapter = new MenuAdapter(this, activity, items, "menu");
		listView.setAdapter(adapter);
		addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setVisibility(View.GONE);
	}

	/** Shows the entries again after the menu list changed. */
	public void refresh() {
		adapter.notifyDataSetChanged();
	}

	/** Slides the menu in, or out when it is shown; ignored while it moves. */
	public void toggle() {
		if (animating) {
			return;
		}
		Animation animation;
		if (shown) {
			animation = new TranslateAnimation(0, -getLayoutParams().width, 0, 0);
			animation.setAnimationListener(new MenuHideAnimationListener(this));
		} else {
			setVisibility(View.VISIBLE);
			animation = new TranslateAnimation(-getLayoutParams().width, 0, 0, 0);
			animation.setAnimationListener(new MenuShowAnimationListener(this));
		}
		animation.setDuration(250);
		startAnimation(animation);
	}

	public static MenuListener getMenuListener(BaseMenuBar bar) {
		return bar.menuListener;
	}

	public static AsyncImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static boolean isShown(BaseMenuBar bar) {
		return bar.shown;
	}

	public static void setShown(BaseMenuBar bar, boolean shown) {
		bar.shown = shown;
		bar.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	/** Set off while a picture gallery is moved; the menu opens by its button only, so no swipe is taken from it. */
	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}
}
