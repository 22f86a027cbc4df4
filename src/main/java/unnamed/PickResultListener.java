/*
 * Handles the result of the picture selection started by PickPicsClickListener; any other request
 * or result code is ignored. On request 60234 with result 50000 it stores the returned list on the
 * evaluation view and switches between the add-picture view and the picture grid. When the grid
 * shows, it gets a new adapter over the selection, the bottom layout moves under it, and a
 * PhotoUploadTask starts for each eligible entry.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PickResultListener implements ActivityResultListener {
    private WeShopEvaluationView evalView;

    public PickResultListener(WeShopEvaluationView evalView) {
        this.evalView = evalView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 50000) {
            // A missing extra keeps the previous selection rather than clearing it. The data
            // intent itself must not be null.
            ArrayList selectedPics = data.getParcelableArrayListExtra("SelectedPics");
            if (selectedPics != null) {
                WeShopEvaluationView.setSelectedPics(this.evalView, selectedPics);
            }
            // The grid needs more than one entry; with one or none, the add-picture view comes
            // back and the grid is hidden.
            if (WeShopEvaluationView.getSelectedPics(this.evalView).size() > 1) {
                WeShopEvaluationView.getAddPicView(this.evalView).setVisibility(View.GONE);
                WeShopEvaluationView.getPicGrid(this.evalView).setVisibility(View.VISIBLE);
                // A new adapter is built on every accepted result and set on the grid before any
                // upload starts.
                WeShopEvaluationView.setPicAdapter(this.evalView, new WeShopEvaluationAdapter(this.evalView, WeShopEvaluationView.getSelectedPics(this.evalView)));
                WeShopEvaluationView.getPicGrid(this.evalView).setAdapter(WeShopEvaluationView.getPicAdapter(this.evalView));
                RelativeLayout.LayoutParams pickPicsLayoutParams = (RelativeLayout.LayoutParams) WeShopEvaluationView.getBottomLayout(this.evalView).getLayoutParams();
                // Keeps the bottom layout under picListContainer.
                pickPicsLayoutParams.addRule(RelativeLayout.BELOW, R.id.picListContainer);
                WeShopEvaluationView.getBottomLayout(this.evalView).setLayoutParams(pickPicsLayoutParams);
                // Start uploading every picture that has not finished yet.
                for (int i = 0; i < WeShopEvaluationView.getPicAdapter(this.evalView).getCount() - 1; i++) {
                    // Entries already at 100 are skipped, so picking again does not re-upload
                    // finished pictures. Uploads run in parallel on the shared pool.
                    if (WeShopEvaluationView.getPicAdapter(this.evalView).getEntry(i).progress != 100) {
                        PhotoUploadTask task = new PhotoUploadTask(this.evalView, i);
                        if (Build.VERSION.SDK_INT >= 11) {
                            // The empty Void array fills the task's varargs parameters.
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        } else {
                            task.execute(new Void[0]);
                        }
                    }
                }
                return;
            }
            WeShopEvaluationView.getAddPicView(this.evalView).setVisibility(View.VISIBLE);
            WeShopEvaluationView.getPicGrid(this.evalView).setVisibility(View.GONE);
        }
    }
}
