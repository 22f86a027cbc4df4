/*
 * Shows one server-described action page inside a scroll view. bind stores the activity, action
 * and response, installs this view's result and state handlers on the activity, and posts an
 * ActionLayoutBuilder to the handler. The static helpers take the view as their first argument, so
 * builders and listeners outside the class can fill the container and read its state. addFormItem
 * records input fields in formFields, which finishFormItems, findField and submitAction then read.
 * submitAction and the load-more task do their network work off the handler thread and post the
 * outcome back to it.
 */
package cn.ralrotra.client3473680.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.ralrotra.client3473680.BaseActivity;
import cn.ralrotra.client3473680.R;
import unnamed.ActionDialogClickListener;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionLauncher;
import unnamed.ActionLayout;
import unnamed.ActionLayoutBuilder;
import unnamed.ActionOpenTask;
import unnamed.ActionResponse;
import unnamed.ActionResultCallback;
import unnamed.ActivityHolder;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.BundleSaver;
import unnamed.CameraClickListener;
import unnamed.CharCountWatcher;
import unnamed.CheckBoxLayout;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.FileChooserClickListener;
import unnamed.FormCheckedChangeListener;
import unnamed.FormField;
import unnamed.FormItem;
import unnamed.HttpClient;
import unnamed.ImageViewClickListener;
import unnamed.InputLayout;
import unnamed.LoadResult;
import unnamed.LoadingDialog;
import unnamed.NoOpEditorActionListener;
import unnamed.NoOpEditorActionListener2;
import unnamed.LabelValueItem;
import unnamed.PhotoHolder;
import unnamed.ResultWrapper;
import unnamed.SpinnerItemSelectedListener;
import unnamed.StringPair;
import unnamed.UrlHelper;

/**
 * A server-described action page (the "ApiFormShowList" extra): a form of FormItems with a row of
 * buttons that submit it, or a content text with the page's first action. Built by
 * ActionLayoutBuilder once bound; activity results and saved state come through its screen.
 */
public class ActionView extends ScrollView {
	/**
	 * Created on the thread that builds the view, so every post made from the worker threads runs
	 * on that thread.
	 */
	public final Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem action;
	private ActionResponse response;
	private LinearLayout container;
	private LoadingDialog loadingDialog;
	/**
	 * Holds one FormField per text, input or spinner item; checkbox, image, camera and file items
	 * add no entry here.
	 */
	private ArrayList formFields = new ArrayList();
	/**
	 * StringPairs read by submitAction, which matches title against an item's name and sends url
	 * as its value.
	 */
	private ArrayList checkedValues = new ArrayList();
	private boolean formReady;
	private boolean hasPendingResult;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;
	/**
	 * Set by each camera item, so a later camera item replaces an earlier one and only one photo
	 * is kept per form.
	 */
	private PhotoHolder photoHolder;
	private Uri photoUri;
	private View fileChooserView;
	private TextView selectedFileView;
	private Uri fileUri;

	/**
	 * A ScrollView takes a single direct child, so every form cell goes into this padded vertical
	 * container.
	 */
	public ActionView(Context context) {
		super(context);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setPadding(16, 16, 16, 16);
		addView(container, new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT, ScrollView.LayoutParams.WRAP_CONTENT));
	}

	/** Shows response for action; the form is built on the handler. */
	public void bind(BaseActivity activity, ActionItem action, ActionResponse response, int shareType) {
		this.activity = activity;
		this.action = action;
		this.response = response;
		// A new dialog is made on each bind, so a rebind after load-more gets a fresh one.
		this.loadingDialog = LoadingDialog.create(activity);
		// From here on the activity routes its results and saved state to this view, and each
		// later bind replaces these handlers.
		activity.resultListener = new ActivityResultHandler(this);
		activity.bundleWriter = new BundleSaver(this);
		// Posting delays the build until bind has returned, and the build runs on the handler's
		// thread.
		handler.post(new ActionLayoutBuilder(this));
	}

	public static void addFormItem(ActionView view, LinearLayout container, FormItem item, int index) {
		BaseActivity activity = view.activity;
		if (item.title.length() > 0) {
			TextView title = new TextView(activity);
			title.setText(item.title);
			container.addView(title);
		}
		// Saved values are keyed by item name: text items restore a string, spinners an index, and
		// without a saved value the item's own value is used.
		android.os.Bundle saved = activity.savedState;
		switch (item.type) {
		case 1:
			EditText edit = new EditText(activity);
			edit.setText(saved != null && saved.containsKey(item.name) ? saved.getString(item.name) : item.value);
			edit.setOnEditorActionListener(new NoOpEditorActionListener(view));
			container.addView(edit);
			view.formFields.add(new FormField(item, edit, null));
			break;
		case 2:
			// The reused input cell hides its icon and send button, so only the text box with its
			// character counter stays visible.
			InputLayout input = new InputLayout(view, activity);
			input.iconView.setVisibility(View.GONE);
			input.sendButton.setVisibility(View.GONE);
			input.inputView.addTextChangedListener(new CharCountWatcher(view, input));
			input.inputView.setOnEditorActionListener(new NoOpEditorActionListener2(view));
			input.inputView.setText(saved != null && saved.containsKey(item.name) ? saved.getString(item.name) : item.value);
			container.addView(input);
			view.formFields.add(new FormField(item, input.inputView, null));
			break;
		case 3:
			// One box per option, with the option itself as the tag so the shared change listener
			// knows which option was toggled.
			for (int i = 0; i < item.options.size(); i++) {
				CheckBoxLayout box = new CheckBoxLayout(view, activity);
				box.checkBox.setText(((LabelValueItem) item.options.get(i)).label);
				box.checkBox.setTag(item.options.get(i));
				box.checkBox.setOnCheckedChangeListener(new FormCheckedChangeListener(view, item));
				container.addView(box);
			}
			break;
		case 4:
			Spinner spinner = new Spinner(activity);
			// The options are copied so that the spinner's positions and the field's option list
			// stay in the same order.
			ArrayList options = new ArrayList(item.options);
			String[] labels = new String[options.size()];
			for (int i = 0; i < labels.length; i++) {
				labels[i] = ((LabelValueItem) options.get(i)).label;
			}
			ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.view_spinnertextview, labels);
			adapter.setDropDownViewResource(R.layout.view_spinnertextview);
			spinner.setAdapter(adapter);
			// A saved index at or beyond the label count is ignored, and the spinner keeps its
			// first entry.
			if (saved != null && saved.containsKey(item.name) && saved.getInt(item.name) < labels.length) {
				spinner.setSelection(saved.getInt(item.name));
			}
			container.addView(spinner);
			// The options travel with the field, so submitAction can turn the selected position
			// into the option's value.
			view.formFields.add(new FormField(item, spinner, options));
			break;
		case 5:
			ImageView image = new ImageView(activity);
			// A square of half the screen width: on a 720 px screen, 360 by 360, the same size
			// that is asked from getImageUrl.
			int width = activity.screenWidth / 2;
			activity.imageLoader.displayImageWithPlaceholder(activity, ApiClient.getImageUrl(activity, item.sourceId, width, width), image, activity.defaultImage, width, width, null, 0);
			image.setOnClickListener(new ImageViewClickListener(view, item));
			container.addView(image, new LinearLayout.LayoutParams(width, width));
			break;
		case 6:
			Button camera = new Button(activity);
			camera.setText(item.title);
			camera.setOnClickListener(new CameraClickListener(view));
			container.addView(camera);
			view.photoHolder = new PhotoHolder();
			view.photoHolder.image = new ImageView(activity);
			container.addView(view.photoHolder.image);
			Button clear = new Button(activity);
			clear.setText(R.string.alert_dialog_negative);
			// The clear button stays hidden until handleActivityResult shows it after a photo
			// arrives.
			clear.setVisibility(View.GONE);
			clear.setOnClickListener(new ClearPhotoClickListener(view));
			container.addView(clear);
			view.photoHolder.clearButton = clear;
			break;
		case 7:
			Button chooser = new Button(activity);
			chooser.setText(R.string.str_file_chooser);
			chooser.setOnClickListener(new FileChooserClickListener(view));
			container.addView(chooser);
			view.fileChooserView = chooser;
			view.selectedFileView = new TextView(activity);
			// Hidden until a file is picked; handleActivityResult then shows it and hides the
			// chooser button.
			view.selectedFileView.setVisibility(View.GONE);
			view.selectedFileView.setOnClickListener(new ClearImageClickListener(view));
			container.addView(view.selectedFileView);
			break;
		default:
			// An unknown type shows its value as plain text and adds no field, so nothing is
			// submitted for it.
			TextView label = new TextView(activity);
			label.setText(item.value);
			container.addView(label);
		}
	}

	/** Links each spinner naming a parent to that parent: choosing there reloads it. */
	public static void finishFormItems(ActionView view) {
		// Needs all items to be added first, since a parent may come after its child in
		// formFields. A spinner holds only one selection listener, so when several fields name the
		// same parent, only the last one linked reacts.
		for (int i = 0; i < view.formFields.size(); i++) {
			FormField field = (FormField) view.formFields.get(i);
			if (field.item.parent.length() > 0) {
				FormField parent = findField(view, field.item.parent);
				if (parent != null && parent.view instanceof Spinner) {
					((Spinner) parent.view).setOnItemSelectedListener(new SpinnerItemSelectedListener(view, field, parent));
				}
			}
		}
	}

	/**
	 * With duplicate names, the first field added wins.
	 */
	private static FormField findField(ActionView view, String name) {
		for (int i = 0; i < view.formFields.size(); i++) {
			if (((FormField) view.formFields.get(i)).item.name.equals(name)) {
				return (FormField) view.formFields.get(i);
			}
		}
		return null;
	}

	/** A page that is no form: its content and a button for its first action. */
	public static void buildContent(ActionView view, LinearLayout container, ActionResponse response) {
		TextView content = new TextView(view.activity);
		content.setText(response.content);
		container.addView(content);
		// Only the first action gets a button; an empty action list leaves just the content text.
		if (response.actions.size() > 0) {
			ActionLayout row = new ActionLayout(view, view.activity);
			row.actionButton.setText(((ActionItem) response.actions.get(0)).title);
			row.actionButton.setOnClickListener(new ActionItemClickListener(view, response));
			container.addView(row);
		}
	}

	public static void runAction(ActionView view, BaseActivity activity, ActionItem action, String extra) {
		// The extra string is passed on to ActionOpenTask, and zeros and nulls fill its remaining
		// arguments.
		new ActionOpenTask(activity, action, extra, 0, 0, null, null, null).execute();
	}

	/** Sends the form's values to the button's action and shows the server's answer. */
	public static void submitAction(final ActionView view, final Context context, final ActionItem button, final ArrayList items) {
		// The dialog is shown on the calling thread before the worker starts and is dismissed in
		// the posted result handler.
		view.loadingDialog.show();
		new Thread(new Runnable() {
			public void run() {
				ActionResponse answer = null;
				try {
					StringBuffer params = new StringBuffer();
					for (int i = 0; i < items.size(); i++) {
						FormItem item = (FormItem) items.get(i);
						FormField field = findField(view, item.name);
						String value = null;
						if (field != null && field.view instanceof EditText) {
							// Text fields send their current text, even when it is empty.
							value = ((EditText) field.view).getText().toString();
						} else if (field != null && field.view instanceof Spinner) {
							int position = ((Spinner) field.view).getSelectedItemPosition();
							// A position with no matching option, such as -1 when nothing is
							// selected, sends an empty string.
							value = position >= 0 && position < field.options.size() ? ((LabelValueItem) field.options.get(position)).value : "";
						} else if (item.type == 3) {
							value = "";
							for (int j = 0; j < view.checkedValues.size(); j++) {
								if (((StringPair) view.checkedValues.get(j)).title.equals(item.name)) {
									value = ((StringPair) view.checkedValues.get(j)).url;
								}
							}
						} else if (item.type == 6 && view.photoUri != null) {
							value = encodeFile(context, view.photoUri);
						} else if (item.type == 7 && view.fileUri != null) {
							value = encodeFile(context, view.fileUri);
							// A file also sends its last path segment as "<name>Name", so an item
							// named doc adds "&docName=report.pdf".
							params.append("&" + URLEncoder.encode(item.name) + "Name=" + URLEncoder.encode(view.fileUri.getLastPathSegment()));
						}
						// A null value skips the item entirely, as happens for a photo or file
						// item when nothing was picked.
						if (value != null) {
							// Each pair is URL-encoded in the platform's default charset: an item
							// city with value "New York" adds "&city=New+York".
							params.append("&" + URLEncoder.encode(item.name) + "=" + URLEncoder.encode(value));
						}
					}
					// sourceId is encoded, but actionParam is appended as it stands, so it must
					// already be a ready query fragment.
					String url = UrlHelper.getBaseUrl(context, "/action/Submit.") + UrlHelper.extension + "?ZID=" + button.zid + "&ActionID=" + button.actionId
							+ "&SourceID=" + URLEncoder.encode(button.sourceId) + button.actionParam + params + UrlHelper.getCommonParams(context);
					answer = new ActionResponse(HttpClient.request(context, url, 0, false, true));
				} catch (Exception e) {
					// Any failure, in encoding or in the request, leaves answer null and shows the
					// generic request-failed message.
					e.printStackTrace();
				}
				final ActionResponse result = answer;
				view.handler.post(new Runnable() {
					public void run() {
						view.loadingDialog.dismiss();
						// A null answer gives the generic error; success refreshes the page and
						// shows the result; a failure that has actions opens the action dialog;
						// any other failure shows the server's message.
						if (result == null) {
							ActionLauncher.showError(view.activity, view.activity.getString(R.string.requestfailed), null);
						} else if (result.status.success) {
							new ActionResultCallback(view, result).refresh();
							new ActivityHolder(view.activity).showResult(new ResultWrapper(result));
						} else if (result.status.actions.size() > 0) {
							showActionDialog(view, result.status);
						} else {
							ActionLauncher.showError(view.activity, result.status.message, result.status);
						}
					}
				});
			}
		}).start();
	}

	private static String encodeFile(Context context, Uri uri) throws Exception {
		// A file URI is read straight from its path, and any other scheme goes through the content
		// resolver.
		InputStream in = "file".equals(uri.getScheme()) ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri);
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		// The whole file is buffered in memory in 4 KB reads until read reports the end.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		in.close();
		// NO_WRAP keeps the Base64 text on one line, so it fits in a single query value.
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}

	/** The status's actions, then load more while pages remain, then close. */
	public static void showActionDialog(ActionView view, LoadResult status) {
		// Two actions with isLast false give four entries: both action titles, the load-more
		// label, then cancel.
		ArrayList texts = new ArrayList();
		for (int i = 0; i < status.actions.size(); i++) {
			texts.add(((ActionItem) status.actions.get(i)).title);
		}
		if (!status.isLast) {
			texts.add(view.activity.getString(R.string.xlistview_footer_hint_normal));
		}
		texts.add(view.activity.getString(R.string.alert_dialog_negative));
		CharSequence[] items = (CharSequence[]) texts.toArray(new CharSequence[0]);
		new AlertDialog.Builder(view.activity).setTitle(status.message).setItems(items, new ActionDialogClickListener(view, status, items)).show();
	}

	/** Loads the page again and builds it anew. */
	public static Runnable getLoadMoreTask(final ActionView view) {
		// The request runs on whatever thread calls run, and all view changes are posted to the
		// handler.
		return new Runnable() {
			public void run() {
				ActionResponse page = null;
				try {
					page = ApiClient.requestAction(view.activity, view.action.zid, view.action.actionId, view.action.sourceId, view.action.actionParam, view.action, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final ActionResponse result = page;
				view.handler.post(new Runnable() {
					public void run() {
						view.loadingDialog.dismiss();
						if (result == null || !result.status.success) {
							ActionLauncher.showError(view.activity, result == null ? view.activity.getString(R.string.requestfailed) : result.status.message, null);
							return;
						}
						// The container and both lists are emptied, and formReady is reset, so the
						// rebuild starts from an empty form instead of appending to the old one.
						view.container.removeAllViews();
						view.formFields.clear();
						view.checkedValues.clear();
						view.formReady = false;
						// Rebinding installs fresh handlers and a fresh dialog, then posts a new
						// layout build for the loaded page.
						view.bind(view.activity, view.action, result, 0);
					}
				});
			}
		};
	}

	/** Camera (1) and file chooser (3) results fill the form's photo and file. */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// The camera result is read from the fixed camera.jpg path under the app's external files
		// folder, and that path must match where the capture was written.
		if (requestCode == 1 && photoHolder != null) {
			File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + activity.getPackageName() + "/files/camera.jpg");
			photoUri = Uri.fromFile(file);
			photoHolder.image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			photoHolder.clearButton.setVisibility(View.VISIBLE);
		} else if (requestCode == 3 && data != null && data.getData() != null && selectedFileView != null) {
			fileUri = data.getData();
			selectedFileView.setText(fileUri.getLastPathSegment());
			selectedFileView.setVisibility(View.VISIBLE);
			fileChooserView.setVisibility(View.GONE);
		}
	}

	/**
	 * These static accessors and setters let the builders and listeners outside this class read
	 * and change its private state.
	 */
	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getAction(ActionView view) {
		return view.action;
	}

	public static ActionResponse getResponse(ActionView view) {
		return view.response;
	}

	public static LinearLayout getContainer(ActionView view) {
		return view.container;
	}

	public static LoadingDialog getLoadingDialog(ActionView view) {
		return view.loadingDialog;
	}

	public static ArrayList getFormFields(ActionView view) {
		return view.formFields;
	}

	public static ArrayList getCheckedValues(ActionView view) {
		return view.checkedValues;
	}

	public static boolean isFormReady(ActionView view) {
		return view.formReady;
	}

	/**
	 * The Boolean is unboxed, so passing null throws a NullPointerException.
	 */
	public static void setFormReady(ActionView view, Boolean ready) {
		view.formReady = ready.booleanValue();
	}

	public static boolean hasPendingResult(ActionView view) {
		return view.hasPendingResult;
	}

	public static void setHasPendingResult(ActionView view, Boolean pending) {
		view.hasPendingResult = pending.booleanValue();
	}

	public static int getPendingRequestCode(ActionView view) {
		return view.pendingRequestCode;
	}

	public static void setPendingRequestCode(ActionView view, int code) {
		view.pendingRequestCode = code;
	}

	public static int getPendingResultCode(ActionView view) {
		return view.pendingResultCode;
	}

	public static void setPendingResultCode(ActionView view, int code) {
		view.pendingResultCode = code;
	}

	public static Intent getPendingData(ActionView view) {
		return view.pendingData;
	}

	public static void setPendingData(ActionView view, Intent data) {
		view.pendingData = data;
	}

	public static PhotoHolder getPhotoHolder(ActionView view) {
		return view.photoHolder;
	}

	public static void setPhotoUri(ActionView view, Uri uri) {
		view.photoUri = uri;
	}

	public static void setFileUri(ActionView view, Uri uri) {
		view.fileUri = uri;
	}

	public static View getFileChooserView(ActionView view) {
		return view.fileChooserView;
	}

	public static View getSelectedFileView(ActionView view) {
		return view.selectedFileView;
	}
}
