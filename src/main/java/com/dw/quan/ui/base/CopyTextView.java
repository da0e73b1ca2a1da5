/*
 * A long press paints the text with the popup colors and shows a bubble PopupWindow holding a copy
 * button. The button passes the whole text to CommonUtils.copyToClipboard, dismisses the popup and
 * shows a toast. One PopupWindow is created on first use and reused, and its dismiss listener
 * restores the background and text colors saved at each long press. The bubble is centered
 * horizontally on the view and placed below or above its vertical middle. It is then moved out of
 * 48dp bands at the top and bottom of the screen.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.util.CommonUtils;

/**
 * 就是一个 TextView，加了长按事件而已
 */
public class CopyTextView extends LinkTextView {
		
	/**
	 * Created lazily on the first long press; later presses give it fresh content and size.
	 */
	private PopupWindow popupWindow = null;
	
	// Saved background/text
	private Drawable savedBackground = null;
	/**
	 * Overwritten on every long press and restored when the popup is dismissed.
	 */
	private ColorStateList savedTextColors = null;

	/** 弹出窗口显示时文本的前景色 */
	private int popupTextColor = Color.rgb(0xff,0xff,0xff);
	/** 弹出窗口显示时文本的背景色 */
	private int popupBackgroundColor = Color.rgb(0x32,0x8e,0xfe);
	
	public CopyTextView(Context context) {
		super(context);
		setupLongClick();
	}
	
	public CopyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setupLongClick();
	}

	public CopyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setupLongClick();
	}

	public void setupLongClick() 
	{
		setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v)
			{
				LayoutInflater inflater = (LayoutInflater)  v.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Inflated anew on every long press, so the listener and arrow visibility set
				// below apply to fresh views.
				View popupContent = inflater.inflate(R.layout.text_copy_popup_layout, null);
				TextView copyTextView = (TextView) popupContent.findViewById(R.id.text_copy);
				
				// Saved before the two setters below overwrite the background and text color.
				savedBackground = CopyTextView.this.getBackground();
				savedTextColors = CopyTextView.this.getTextColors();				
				
				CopyTextView.this.setTextColor(popupTextColor);
				CopyTextView.this.setBackgroundColor(popupBackgroundColor);
				
				copyTextView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v)
					{						
						CommonUtils.copyToClipboard(AppEngine.getInstance().getContext(), CopyTextView.this.getText().toString());						
						popupWindow.dismiss();
						ToastUtil.showToast(CopyTextView.this.getContext(), "内容已复制到剪粘板！", Toast.LENGTH_SHORT);
					}
				});
				
				// Measuring with UNSPECIFIED yields the content's natural size, used both as the
				// window size and for centering.
				popupContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				int popupWidth = popupContent.getMeasuredWidth();
				int popupHeight = popupContent.getMeasuredHeight();
				
				if (popupWindow == null) {					
					popupWindow = new PopupWindow(popupContent, popupWidth, popupHeight);
					popupWindow.setOutsideTouchable(true);
					popupWindow.setFocusable(true);
					// A non-null background lets outside touches and the back key dismiss the
					// popup.
					popupWindow.setBackgroundDrawable(new BitmapDrawable());					
					// Set once but reads the fields at dismiss time, so it restores the values
					// saved by the latest long press.
					popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
						
						@Override
						public void onDismiss()
						{
							CopyTextView.this.setTextColor(savedTextColors);
							CopyTextView.this.setBackgroundDrawable(savedBackground);
						}
					});
				} else {
					// Reused window: swap in the new content and its measured size.
					popupWindow.setContentView(popupContent);
					popupWindow.setWidth(popupWidth);
					popupWindow.setHeight(popupHeight);
				}
				
				int[] location = new int[2];
				v.getLocationInWindow(location);
				
				// 初始状态为将气泡放置在文本中线下方，如果超出屏幕底部，则将气泡显示在上方
				int popupLeft = location[0] + v.getWidth() / 2 - popupWidth / 2;
				int popupTop = location[1] + v.getHeight() / 2;
				// Example: screen height 1920, view top 1800, height 100, popup 120: 1850 + 120 ≥
				// 1920, so the bubble flips above to 1730.
				if (popupTop + popupHeight >= CommonUtils.getScreenHeight()) {
					
					popupTop = location[1] + v.getHeight() / 2 - popupHeight;
					// Arrow visibility and enter animation switch with the side the bubble ends up
					// on.
					popupContent.findViewById(R.id.text_copy_arrow_up).setVisibility(View.VISIBLE);
					popupContent.findViewById(R.id.text_copy_arrow_down).setVisibility(View.GONE);
					popupWindow.setAnimationStyle(R.style.AnimBottomInOut);
				} else {
					
					popupTop = location[1] + v.getHeight() / 2;
					popupContent.findViewById(R.id.text_copy_arrow_up).setVisibility(View.GONE);
					popupContent.findViewById(R.id.text_copy_arrow_down).setVisibility(View.VISIBLE);
					popupWindow.setAnimationStyle(R.style.AnimTopInOut);
				}
				
				// 避开屏幕上下各48dp的区域，修正气泡的位置
				int lowerBoud = CommonUtils.getScreenHeight() - (int)(48 * CommonUtils.getScreenDensity());  // 下边距48dp
				int upperBound = CommonUtils.getStatusBarHeight() + (int)(48 * CommonUtils.getScreenDensity());
				// Too high: move just below the view, or to mid-screen if the view's bottom is
				// itself inside the lower band.
				if (popupTop <= upperBound) {
					
					// 移动到當前 View 下边
					if (location[1] + v.getHeight() < lowerBoud) {
						
						popupTop = location[1] + v.getHeight();
					} else {
						
						// 无法显示在 View的上下，则只能覆盖原來 View 的区域，最后显示内容在中央
						popupTop = CommonUtils.getScreenHeight() / 2;
					}
					
				} else if (popupTop >= lowerBoud) {
					
					// 移动到當前 View 上面
					if (location[1] > upperBound) {
						
						// Too low: align the popup top with the view's top if that clears the
						// upper band, otherwise use mid-screen.
						popupTop = location[1];
					} else {
						
						// 无法显示在 View的上下，则只能覆盖原來 View 的区域，最后显示內容在中央
						popupTop = CommonUtils.getScreenHeight() / 2;
					}
					
				}
				
				// Any exception from showing the window is swallowed, leaving the text in the
				// popup colors.
				try {
					
					// 显示失败时忽略
					popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, popupLeft, popupTop);
				} catch (Exception e) {
					
				}
				
				// Returning true consumes the long press, so no ordinary click follows it.
				return true;
			}
		});
	}
}
