/*
 * EditText that shows a clear icon in its right compound-drawable slot only while it has focus and
 * holds text; tapping inside the icon area empties the field. The view registers itself as its own
 * focus listener and text watcher, and both paths call setClearIconVisible. init picks the icon
 * from the XML right drawable or a fallback resource, records the padding, then hides the icon.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dw.quan.R;

/**
 * 带有删除按钮的输入框控件
 */
public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 删除按钮的引用
     */
    private Drawable clearIcon;

    /**
     * 控件是否有焦点
     */
    private boolean focused;

    /**
     * 编辑框的的四个内边距保存数据
     * left, top, right, bottom
     */
    private int[] originalPadding = new int[4];

    public ClearEditText(android.content.Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    private void init() {
        //获取EditText的DrawableRight
        this.clearIcon = getCompoundDrawables()[2];
        if (this.clearIcon == null) {
            this.clearIcon = getResources().getDrawable(R.drawable.delete_selector);
        }
        // setCompoundDrawables uses the bounds as given, so without them the icon would draw at
        // zero size.
        this.clearIcon.setBounds(0, 0, this.clearIcon.getIntrinsicWidth(), this.clearIcon.getIntrinsicHeight());
        
        // 保存原始的padding
		this.originalPadding[0] = getPaddingLeft();
		this.originalPadding[1] = getPaddingTop();
		this.originalPadding[2] = getPaddingRight();
		this.originalPadding[3] = getPaddingBottom();
		
        this.setClearIconVisible(false);
        this.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);
    }

    //点击右侧清除图标时清空文本
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                // The hit area runs from where the right compound area starts to the inner edge of
                // the right padding; e.g. width 300, paddingRight 10, a 40 px icon and no drawable
                // padding give x between 250 and 290.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    // Emptying the text fires onTextChanged, which hides the icon while focused.
                    this.setText("");
                }
            }
        }

        // The event still goes to super, so cursor placement and focus handling carry on.
        return super.onTouchEvent(event);
    }

    //当ClearEditText焦点发生变化的时候，判断里面字符串长度设置clearIcon的显示与隐藏
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            this.setClearIconVisible(getText().length() > 0);
        } else {
            this.setClearIconVisible(false);
        }
    }

    /**
     * 设置clearIcon的显示与隐藏, 调用setCompoundDrawables为其设置右图标
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;

        if (visible) {
            setPadding(this.originalPadding[0], this.originalPadding[1], this.originalPadding[2], this.originalPadding[3]);
        } else {
            // 隐藏时右侧内边距增加图标宽度的一半
            setPadding(this.originalPadding[0], this.originalPadding[1], this.originalPadding[2] + clearIcon.getIntrinsicWidth() / 2, this.originalPadding[3]);
        }

        // Only the right slot changes; the other three drawables are kept.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count,int after) {
        // Gated on focus, so text set while unfocused does not show the icon.
        if (this.focused) {
            this.setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
