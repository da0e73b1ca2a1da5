/*
 * Shows a circle's card (logo, name, owner, follower and post counts) with a QR code for the
 * circle's page link, and lets the user save the card as an image. onCreate looks up the circle
 * from the "circleid" extra and, if it no longer exists, shows a toast and finishes. Otherwise
 * initData fills the views and keeps the circle name, and initView wires the back and save
 * buttons. The save button opens a QrCodeSaveDialog given this activity. saveQrCodeToFile draws
 * qr_container to a bitmap and writes it to the circle save folder, named after the circle.
 */
package com.dw.quan.quansetting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.R;
import com.dw.quan.ServerConfig;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.dw.quan.util.QrCodeUtils;
import com.dw.quan.util.StorageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 圈子二维码Activity
 */
public class QuanQrCodeActivity extends Activity {
	
	/**
	 * Set by initData and used as the saved file name. It stays null until initData runs.
	 */
	String circleName = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    String circleId= getIntent().getStringExtra("circleid");
	    Circle circle = CircleManager.getInstance().getCircle(circleId);
	    // The layout is not set yet at this point, so on this path the user sees only the toast.
	    if(circle == null) {
	    	ToastUtil.showToast(this, "圈子已经不存在！", Toast.LENGTH_SHORT);
	    	QuanQrCodeActivity.this.finish();
	    	return;
	    }
	    // 以下是初始化界面
	    setContentView(R.layout.activity_quan_qrcode);
	    
	    initData(circle);
		initView();
	}
	
	/**
	 * 初始化界面的各组件的内容
	 */
	public void initData(Circle circle) {
		// 圈子头像
		String imageUrl = circle.getImage();
		SimpleDraweeView logoDrawee = (SimpleDraweeView)findViewById(R.id.logo);
		ImageUtils.loadFrescoImage(logoDrawee, imageUrl);
		// 圈子名称
		TextView circleNameText = (TextView)findViewById(R.id.circle_name);
		circleNameText.setText(circle.getCircleName());
		// 创建者昵称
		TextView ownerNickText = (TextView)findViewById(R.id.circle_owner);
		ownerNickText.setText("圈主 " + circle.getOwner().sNickname);
		// 圈子成员数目
		TextView followNumText = (TextView)findViewById(R.id.circle_follownum);
		followNumText.setText("人气 " + CommonUtils.formatCount(circle.getFollowCount()));
		// 圈子帖子数
		TextView postNumText = (TextView)findViewById(R.id.circle_postnum);
		postNumText.setText("帖子 " + CommonUtils.formatCount(circle.getTotalPostNum()));
		// 生成二维码
		String circleUrl = ServerConfig.getQuanUrl() + "#circle/" +circle.getCircleId();
		final ImageView qrImageView = (ImageView)findViewById(R.id.qrcode_imageview);
		// In onCreate the view usually has not been laid out yet, so its width is 0. Making the
		// bitmap is then put off until the first global layout pass gives the real size.
		if(qrImageView.getWidth() <= 0) {
			// 解决获取不到控件的宽高问题
			ViewTreeObserver vto2 = qrImageView.getViewTreeObserver();
			final String qrContent = circleUrl;
			vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		        @SuppressLint("NewApi")
		        @Override
		        public void onGlobalLayout() {
		            // Removing the listener first means the QR code is made only once.
		            // removeGlobalOnLayoutListener is the older name used below API 16.
		            if (Build.VERSION.SDK_INT < 16) {
		            	qrImageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		            } else {
		            	qrImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		            }
		            Bitmap qrcodeBitmap = QrCodeUtils.createQrCodeBitmap(qrContent, 
							qrImageView.getWidth(), qrImageView.getHeight());
					// If no bitmap is made, the image view stays empty.
					if(qrcodeBitmap != null) {
						qrImageView.setImageBitmap(qrcodeBitmap);
					}
		        }
		    });
		} else {
			Bitmap qrcodeBitmap = QrCodeUtils.createQrCodeBitmap(circleUrl, 
					qrImageView.getWidth(), qrImageView.getHeight());
			if(qrcodeBitmap != null) {
				qrImageView.setImageBitmap(qrcodeBitmap);
			}
		}
		
		this.circleName = circle.getCircleName();
	}
	
	/**
	 * 初始化界面的各组件，并附加监听器
	 */
	public void initView() {
		// 返回按钮处理
		findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				QuanQrCodeActivity.this.finish();
			}
		});
		
		// 保存按钮处理
		findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new QrCodeSaveDialog(QuanQrCodeActivity.this).show();
			}
		});
	}
	
	/**
	 * 保存二维码图片到文件
	 */
	public void saveQrCodeToFile() {
		// Captures the whole container, so the saved image holds the card details as well as the
		// QR code.
		Bitmap bitmap = ImageUtils.getDrawingCacheBitmap(findViewById(R.id.qr_container));
		boolean result = ImageUtils.saveBitmapToFile(QuanQrCodeActivity.this, 
				bitmap, StorageUtils.getCircleSaveDir(), circleName);
		if(result) {
			ToastUtil.showToast(QuanQrCodeActivity.this, "已保存在存储卡Pictures/circle_save目录下", Toast.LENGTH_SHORT);
		} else {
			ToastUtil.showToast(QuanQrCodeActivity.this, "保存失败！", Toast.LENGTH_SHORT);
		}
	}
}
