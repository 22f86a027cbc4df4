/*
 * Builds a page as a vertical stack of native cells, one group per server module. render empties
 * the layout and the two shared lists, then for each module adds a heading cell when the module
 * has a title and hands the module to addModule. addModule switches on the module type and adds
 * that type's cells, adapters and click listeners. The cell views and adapters it creates are
 * given this layout, and the static accessors let them read the shared colour scheme, image
 * loader, placeholder, page width and the two lists.
 */
package cn.ralrotra.client3473680.component;

import java.util.ArrayList;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3473680.BaseActivity;
import unnamed.ApiClient;
import unnamed.ArticleListAdapter;
import unnamed.AsyncImageLoader;
import unnamed.GalleryPagerView;
import unnamed.ImageCellView;
import unnamed.ImageGridAdapter;
import unnamed.InputFieldView;
import unnamed.ItemActionListener;
import unnamed.ListItem;
import unnamed.MyListCellAltView;
import unnamed.MyListCellView;
import unnamed.PageModule;
import unnamed.PageResult;
import unnamed.RollerCellView;
import unnamed.StyledTextItemView;
import unnamed.TextImageListAdapter;

/**
 * The native content of a module page: one cell per module (text, images, image grid, articles,
 * text-image list, roller, gallery, input field), stacked vertically.
 */
public class ModulePageLayout extends LinearLayout {
	/** Row and divider colours of the colour modes. */
	public static final class ColorScheme {
		public int evenRowColor = 0xFFFFFFFF;
		public int oddRowColor = 0xFFF2F2F2;
		public int evenRowAltColor = 0xFFFFF7EA;
		public int oddRowAltColor = 0xFFFCE9CC;
		public int h5fade = 0x22000000;
		public int h4fade = 0x44000000;
	}

	/** Colour modes 1 to 7 give a row its background and text colour; 0, 8 and 9 keep dark text. */
	private static final int[] BACKGROUNDS = { 0, 0xFFFFFFFF, 0xFF333333, 0xFFE8F1FB, 0xFFFDEDEC, 0xFFEAF7EA, 0xFFFFF8E1, 0xFF1E5AA8 };
	/**
	 * Indexed in step with BACKGROUNDS, so both arrays need eight entries in the same order; entry
	 * 0 of BACKGROUNDS is never read, since getTextColor only indexes it for modes 1 to 7.
	 */
	private static final int[] TEXT_COLORS = { 0xFF333333, 0xFF333333, 0xFFFFFFFF, 0xFF1E5AA8, 0xFFC0392B, 0xFF2E7D32, 0xFF8D6E00, 0xFFFFFFFF };

	/**
	 * One mutable scheme per layout, so a change to its public fields is seen by every cell that
	 * asks for it.
	 */
	private final ColorScheme colorScheme = new ColorScheme();
	private final AsyncImageLoader imageLoader;
	private final Bitmap placeholderImage;
	private final int pageWidth;
	/**
	 * Both lists are filled outside this class through getPageFlags and getPageStates, and render
	 * clears them before building, so entries never outlive the page they were added for.
	 */
	private final ArrayList pageFlags = new ArrayList();
	private final ArrayList pageStates = new ArrayList();

	/**
	 * Loader, placeholder and width are copied once from the activity, so pageWidth stays the
	 * screen width as it was when the layout was created.
	 */
	public ModulePageLayout(BaseActivity activity) {
		super(activity);
		setOrientation(VERTICAL);
		imageLoader = activity.imageLoader;
		placeholderImage = activity.defaultImage;
		pageWidth = activity.screenWidth;
	}

	/**
	 * The layout argument is not read. For mode 2 the view's background becomes 0xFF333333 and
	 * 0xFFFFFFFF is returned; for mode 0, 8 or a negative mode the background is left as it is and
	 * 0xFF333333 is returned (8 fails the check because the array length is 8).
	 */
	public static int getTextColor(ModulePageLayout layout, View view, int colorMode) {
		if (colorMode > 0 && colorMode < BACKGROUNDS.length) {
			view.setBackgroundColor(BACKGROUNDS[colorMode]);
			return TEXT_COLORS[colorMode];
		}
		return TEXT_COLORS[0];
	}

	/**
	 * These static accessors give the cell views and adapters that are handed this layout access
	 * to its private state.
	 */
	public static ColorScheme getColorScheme(ModulePageLayout layout) {
		return layout.colorScheme;
	}

	public static AsyncImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	public static Bitmap getPlaceholderImage(ModulePageLayout layout) {
		return layout.placeholderImage;
	}

	public static int getPageWidth(ModulePageLayout layout) {
		return layout.pageWidth;
	}

	public static ArrayList getPageFlags(ModulePageLayout layout) {
		return layout.pageFlags;
	}

	public static ArrayList getPageStates(ModulePageLayout layout) {
		return layout.pageStates;
	}

	/** Replaces the cells with those of page. */
	public void render(PageResult page, BaseActivity activity) {
		// Old cells and list entries go first, so repeated renders never stack pages on top of
		// each other.
		removeAllViews();
		pageFlags.clear();
		pageStates.clear();
		for (int i = 0; i < page.modules.size(); i++) {
			PageModule module = (PageModule) page.modules.get(i);
			// Only a non-empty title adds a heading cell, built with the heading flag true; the
			// module's own text cells pass false.
			if (!module.title.equals("")) {
				StyledTextItemView heading = new StyledTextItemView(this, activity, module.style, true);
				heading.textView.setText(Html.fromHtml(module.title));
				addView(heading);
			}
			// Called after the heading so that the heading sits directly above its module's cells.
			addModule(module, activity);
		}
	}

	private void addModule(PageModule module, BaseActivity activity) {
		ArrayList items = module.items;
		// A type not listed here falls through to the default and adds no cells.
		switch (module.type) {
		case PageModule.TEXT:
			for (int i = 0; i < items.size(); i++) {
				StyledTextItemView text = new StyledTextItemView(this, activity, module.style, false);
				text.textView.setText(Html.fromHtml(((ListItem) items.get(i)).title));
				addView(text);
			}
			break;
		case PageModule.IMAGE:
			for (int i = 0; i < items.size(); i++) {
				ListItem item = (ListItem) items.get(i);
				ImageCellView cell = new ImageCellView(this, activity);
				// Each picture is half as high as the page is wide: on a 720 px screen, 720 by
				// 360. The same size goes into getImageUrl, so the requested image matches the
				// cell.
				int height = pageWidth / 2;
				cell.imageView.getLayoutParams().height = height;
				imageLoader.displayImageWithPlaceholder(activity, ApiClient.getImageUrl(activity, item.imageUrl, pageWidth, height), cell.imageView, placeholderImage, pageWidth, height, null, 0);
				cell.imageView.setOnClickListener(new ItemActionListener(activity, item));
				addView(cell);
			}
			break;
		case PageModule.IMAGE_GRID:
			MyGridView grid = new MyGridView(activity);
			// A column count of zero or less falls back to a single column.
			grid.setNumColumns(module.style.columnCount > 0 ? module.style.columnCount : 1);
			grid.setAdapter(new ImageGridAdapter(this, activity, items, 0, module.style));
			// One listener covers the whole grid and is given no item, unlike the per-cell
			// listeners of the image and roller cells.
			grid.setOnItemClickListener(new ItemActionListener(activity, null));
			addView(grid);
			break;
		case PageModule.ARTICLES:
			MyListCellView articles = new MyListCellView(this, activity);
			articles.listView.setAdapter(new ArticleListAdapter(this, activity, items, module.style));
			addView(articles);
			break;
		case PageModule.TEXT_IMAGE_LIST:
			MyListCellAltView list = new MyListCellAltView(this, activity);
			list.listView.setAdapter(new TextImageListAdapter(this, activity, items, module.style));
			list.listView.setOnItemClickListener(new ItemActionListener(activity, null));
			addView(list);
			break;
		case PageModule.ROLLER:
			RollerCellView roller = new RollerCellView(this, activity);
			for (int i = 0; i < items.size(); i++) {
				TextView line = new TextView(activity);
				line.setText(Html.fromHtml(((ListItem) items.get(i)).title));
				line.setOnClickListener(new ItemActionListener(activity, (ListItem) items.get(i)));
				roller.roller.addView(line);
			}
			// Flipping starts only when there are two or more lines; a single line stays still,
			// and an empty roller shows nothing.
			if (items.size() > 1) {
				roller.roller.startFlipping();
			}
			addView(roller);
			break;
		case PageModule.GALLERY:
			GalleryPagerView pager = new GalleryPagerView(this, activity);
			pager.gallery.setAdapter(new ImageGridAdapter(this, activity, items, 2, module.style));
			pager.gallery.setOnItemClickListener(new ItemActionListener(activity, null));
			// One point per item, so the points always match the gallery's item count.
			pager.pointView.setPageCount(items.size());
			addView(pager);
			break;
		case PageModule.INPUT:
			for (int i = 0; i < items.size(); i++) {
				InputFieldView field = new InputFieldView(this, activity);
				// Titles and hints here are set as plain text, while the other module types render
				// their titles as HTML.
				field.title.setText(((ListItem) items.get(i)).title);
				field.input.setHint(((ListItem) items.get(i)).subtitle);
				addView(field);
			}
			break;
		default:
			break;
		}
	}
}
