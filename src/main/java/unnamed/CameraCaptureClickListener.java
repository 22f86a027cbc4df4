/*
 * Starts the system camera to add a photo to the album, with the shot written to a fixed file in
 * the app's external files directory. It first checks that the album is not full and that external
 * storage is mounted. Otherwise it shows a warning animation or a storage-error dialog. The chosen
 * path is stored on the album view before the camera starts.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3473680.R;
import cn.ralrotra.client3473680.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureClickListener implements OnClickListener
{
    CameraCaptureClickListener(AlbumViewHolder holder)
    {
        this.holder = holder;
    }
    
    private AlbumViewHolder holder = null;

    @Override
    public final void onClick(View v)
    {
        // The image list holds a trailing entry that the grid does not show, so fewer than 10
        // entries means fewer than 9 shown photos, matching the "/9" counter.
        if(WeShopAlbumView.getImageItems(holder.albumView).size() < 10)
        {
            String extStoreStatus = Environment.getExternalStorageState();
            if(extStoreStatus.equals(Environment.MEDIA_MOUNTED))
            {
                // 保存拍照图片的路径
                WeShopAlbumView.setCameraFilePath(holder.albumView,
                    Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(holder.albumView).getPackageName() + "/files/camera.jpg");
                
                File vFile = new File(WeShopAlbumView.getCameraFilePath(holder.albumView));
                try
                {
                    // The same file name is reused on every capture, so a new shot overwrites the
                    // last one; a failure to create the file is only logged, and the camera still
                    // starts.
                    if(!vFile.exists())
                    {
                        vFile.getParentFile().mkdirs();
                        vFile.createNewFile();
                    }
                }
                catch(IOException e)
                {
                    ApiClient.logError("ZhuiDebug", "Could not create file.", e);
                }
                
                ApiClient.debug("ZhuiDebug", WeShopAlbumView.getCameraFilePath(holder.albumView));
                Uri vImageUri = Uri.fromFile(vFile);
                
                // 启动相机
                Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    vImageUri);
                
                // Whatever handles the activity's results must match on this request code.
                WeShopAlbumView.getActivity(holder.albumView).startActivityForResult(pictureIntent,
                    50001);
            }
            else
            {
                new AlertDialog.Builder(WeShopAlbumView.getActivity(holder.albumView)).setMessage(WeShopAlbumView.getActivity(holder.albumView).getString(R.string.ExternalStorageError) + extStoreStatus).setCancelable(true).create().show();
            }
        }
        else
        {
            WeShopAlbumView.getWarningView(holder.albumView).startAnimation(WeShopAlbumView.getWarningAnimation(holder.albumView));
        }
    }
}
