/*
 * Shows a cropped image passed in as the intent's data URI, titles the toolbar with its pixel
 * size, and on the done action copies the file into the public Downloads directory. onCreate loads
 * the image into a crop view with the frame, grid and dimming turned off, so it acts as a plain
 * preview. It then decodes only the image bounds to get the width and height.
 * onOptionsItemSelected calls exportResult, which copies only file-scheme URIs through
 * copyToDownloads, and hands the copied path back to the caller under the extra "edit_file_name".
 */
package com.dw.quan.imagecrop;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.util.Logger;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Calendar;

public class ResultActivity extends BaseActivity {
    /**
     * Absolute path of the copy in Downloads, or null when export was skipped or failed; only the
     * done action sets it.
     */
    private String savedFilePath = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.image_result);
        try {
            UCropView uCrop = (UCropView) findViewById(R.id.ucrop);
            uCrop.getCropImageView().setImageUri(getIntent().getData(), null);
            uCrop.getOverlayView().setShowCropFrame(false);
            uCrop.getOverlayView().setShowCropGrid(false);
            // A fully transparent dim color keeps the area outside the hidden crop bounds from
            // being darkened.
            uCrop.getOverlayView().setDimmedColor(0x00000000);
        } catch (Exception e) {
            Logger.logErrorTaggedThrowable("ResultActivity", "setImageUri", e);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes bounds only: no pixels are allocated, but outWidth and outHeight are filled in
        // for the title; if the file cannot be decoded they hold no real size.
        options.inJustDecodeBounds = true;
        // The URI's path is treated as a local file path, which only fits file-scheme URIs.
        String outpath = new File(getIntent().getData().getPath()).getAbsolutePath();
        BitmapFactory.decodeFile(outpath, options);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);// 设置导航图标显示
            actionBar.setTitle(getString(R.string.image_cropped_size, options.outWidth, options.outHeight));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_ucrop_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_done) {
            // 保存图片
            savedFilePath = exportResult();

            Intent intent = new Intent();
            intent.putExtra("edit_file_name", savedFilePath);
            // RESULT_OK only when a copy was made; the extra is set either way and holds null on
            // failure.
            setResult(savedFilePath != null ? RESULT_OK : RESULT_CANCELED, intent);
            finish();
        } else if (item.getItemId() == android.R.id.home) {
            // 用户点击了“取消”按钮
            setResult(RESULT_CANCELED, null);
            finish();
        }

        // Both handled actions still fall through to the superclass, so its return value is the
        // one reported.
        return super.onOptionsItemSelected(item);
    }

    private String exportResult(){
        Uri uri = getIntent().getData();
        String path = null;
        // Only file-scheme URIs are exported; any other scheme gives a null path and therefore
        // RESULT_CANCELED.
        if(uri != null && uri.getScheme().equals("file")) {
            path = copyToDownloads(getIntent().getData());
        }
        return path;
    }

  /** 将文件拷贝至下载目录 */
  private String copyToDownloads(Uri uri)
  {
    String path = null;
    try{
      // 获取下载目录
      File dic = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
      String downloads = dic.getAbsolutePath();
      // 构造一个下载文件名
      String filename = String.format("%d_%s", Calendar.getInstance().getTimeInMillis(), uri.getLastPathSegment());
      File outfile = new File(downloads, filename);
      // 执行拷贝
      FileInputStream infile = new FileInputStream(new File(uri.getPath()));
      FileOutputStream outFile = new FileOutputStream(outfile);

      FileChannel in = infile.getChannel();
      FileChannel out = outFile.getChannel();
      // Copies from offset 0 for the input's full size in a single channel transfer.
      in.transferTo(0, in.size(), out);
      infile.close();
      outFile.close();

      // The path is set only after both streams close, so a non-null return means every copy step
      // finished without throwing.
      path = outfile.getAbsolutePath();


    }catch (Exception e){
      Logger.logErrorTaggedThrowable("ResultActivity", "copyToDownloads", e);
      Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }
    // Null whenever any step above throws; the exception is logged and shown as a toast.
    return path;
  }
}
