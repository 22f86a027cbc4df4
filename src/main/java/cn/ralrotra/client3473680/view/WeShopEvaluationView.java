/*
 * Holds the state of the order-evaluation screen. The constructor finds the input, counter,
 * add-picture view, picture grid and bottom bar, and hooks the word counter and the picker. bind
 * then attaches the screen to an activity, sends the activity's results to a PickResultListener,
 * wires the submit button, and resets the text and the picture lists through loadData. The
 * listener classes work on the fields only through the static accessors. selectedPics is the list
 * the picker, grid and upload steps share, and each of its entries carries a type, an id, a path
 * and an upload progress.
 */
package cn.ralrotra.client3473680.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionItem;
import unnamed.AlbumItem;
import unnamed.EvaluationDialogDismissListener;
import unnamed.PickPicsClickListener;
import unnamed.PickResultListener;
import unnamed.SubmitClickListener;
import unnamed.WeShopEvaluationAdapter;
import unnamed.WordCountWatcher;

/**
 * Evaluating an order (the action's actionParam is the order's query): up to 140 words and up to
 * 9 pictures, picked in the album (action 200007, result 50000) and uploaded at once; submitting
 * finishes the order and closes the screen with 60235.
 */
public class WeShopEvaluationView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private EditText inputEdit;
	private TextView countText;
	private View addPicView;
	private GridView picGrid;
	private View bottomLayout;
	private WeShopEvaluationAdapter picAdapter;
	/** The picture folders the album can open. */
	private ArrayList coverList = new ArrayList();
	/**
	 * Replaced with a new list by loadData and setSelectedPics, so code holding the old list
	 * reference stops seeing later changes.
	 */
	private ArrayList selectedPics = new ArrayList();
	private ArrayList uploadedPics = new ArrayList();

	public WeShopEvaluationView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_evaluation, this);
		inputEdit = (EditText) findViewById(R.id.evaluation_input);
		countText = (TextView) findViewById(R.id.evaluation_count);
		addPicView = findViewById(R.id.evaluation_addpic);
		picGrid = (GridView) findViewById(R.id.picListContainer);
		bottomLayout = findViewById(R.id.evaluation_bottom);
		// The counter is hooked once here, so text set later in bind also passes through it.
		inputEdit.addTextChangedListener(new WordCountWatcher(this));
		addPicView.setOnClickListener(new PickPicsClickListener(this));
	}

	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		// Results returned to the activity, such as the album's picks, are routed to this view's
		// PickResultListener.
		activity.resultListener = new PickResultListener(this);
		findViewById(R.id.evaluation_submit).setOnClickListener(new SubmitClickListener(this, actionItem));
		inputEdit.setText("");
		loadData(this, actionItem);
	}

	/** The order to evaluate and the picture folders found on the device. */
	public static void loadData(WeShopEvaluationView v, ActionItem item) {
		v.actionItem = item;
		v.coverList.clear();
		// Each folder is looked up under the external storage root and kept only if it exists as a
		// directory, so the list can end up with zero, one or two paths.
		String[] folders = { Environment.DIRECTORY_DCIM + "/Camera", Environment.DIRECTORY_PICTURES };
		for (int i = 0; i < folders.length; i++) {
			File folder = new File(Environment.getExternalStorageDirectory(), folders[i]);
			if (folder.isDirectory()) {
				v.coverList.add(folder.getAbsolutePath());
			}
		}
		v.selectedPics = new ArrayList();
		// The list restarts with one type-3 entry that has id 0 and no path; getImagePath never
		// matches it and isPicsUploaded skips it.
		v.selectedPics.add(new AlbumItem(3, 0, null));
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopEvaluationView v) {
		return v.actionItem;
	}

	public static String getOrderParams(WeShopEvaluationView v) {
		return v.actionItem.actionParam;
	}

	public static EditText getInputEdit(WeShopEvaluationView v) {
		return v.inputEdit;
	}

	public static TextView getCountText(WeShopEvaluationView v) {
		return v.countText;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView v) {
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static View getAddPicView(WeShopEvaluationView v) {
		return v.addPicView;
	}

	public static GridView getPicGrid(WeShopEvaluationView v) {
		return v.picGrid;
	}

	public static View getBottomLayout(WeShopEvaluationView v) {
		return v.bottomLayout;
	}

	public static WeShopEvaluationAdapter getPicAdapter(WeShopEvaluationView v) {
		return v.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView v, WeShopEvaluationAdapter adapter) {
		v.picAdapter = adapter;
	}

	public static ArrayList getCoverList(WeShopEvaluationView v) {
		return v.coverList;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView v) {
		return v.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView v, ArrayList pics) {
		v.selectedPics = pics;
	}

	public static ArrayList getUploadedPics(WeShopEvaluationView v) {
		return v.uploadedPics;
	}

	/** The file of the picked picture with this id. */
	public static String getImagePath(WeShopEvaluationView v, int id) {
		for (int i = 0; i < v.selectedPics.size(); i++) {
			AlbumItem item = (AlbumItem) v.selectedPics.get(i);
			if (item.type == 1 && item.id == id) {
				return item.path;
			}
		}
		return null;
	}

	/** True when every picked picture is uploaded. */
	public static boolean isPicsUploaded(WeShopEvaluationView v) {
		for (int i = 0; i < v.selectedPics.size(); i++) {
			AlbumItem item = (AlbumItem) v.selectedPics.get(i);
			if (item.type != 3 && item.progress != 100) {
				return false;
			}
		}
		return true;
	}

	public static Handler getHandler(WeShopEvaluationView v) {
		return v.activity.handler;
	}

	public static void showAlert(WeShopEvaluationView v, BaseActivity activity, String message) {
		// A single OK button, whose dismiss goes to an EvaluationDialogDismissListener for this
		// view.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.alert_button_ok, new EvaluationDialogDismissListener(v)).show();
	}
}
