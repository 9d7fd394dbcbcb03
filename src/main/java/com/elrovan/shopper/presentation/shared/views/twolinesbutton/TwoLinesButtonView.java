/*
 * A clickable row that shows an icon, a title, a subtitle and an arrow, inflated from a fixed
 * layout and optionally filled from XML attributes. It does its own click handling: the two
 * dispatch overrides read the local enabled flag, fire the stored listener and manage the pressed
 * state. setEnabled and the XML attribute drive both that flag and the arrow's visibility. Without
 * attributes the flag keeps its default false, so the view ignores input until setEnabled(true) is
 * called.
 */
package com.elrovan.shopper.presentation.shared.views.twolinesbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.shopper.R;
import com.elrovan.shopper.ViewAttributes;

public class TwoLinesButtonView extends FrameLayout {
	private ImageView ivIcon;
	private TextView titleView, subtitleView;
	private boolean enabled;
	private View.OnClickListener clickListener;

	public TwoLinesButtonView(Context context) {
		super(context);
		init(context, null);
	}

	public TwoLinesButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public TwoLinesButtonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	/**
	 * The child views must be found before any attribute values are applied to them.
	 */
	private void init(final Context context, AttributeSet attrs) {
		inflate(getContext(), R.layout.layout_two_lines_button, this);
		ivIcon = findViewById(R.id.two_lines_button_iv_icon);
		titleView = findViewById(R.id.two_lines_button_tv_title);
		subtitleView = findViewById(R.id.two_lines_button_tv_subtitle);

		// Attributes are read by index into the TwoLinesButtonView array: 0 is enabled (default
		// true), 1 is the icon, and 2 and 3 are the title and subtitle strings.
		if(attrs != null) {
			TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs,
				ViewAttributes.TwoLinesButtonViewAttrs.TwoLinesButtonView,
				0, 0);

			//ImageView
			Drawable ic_btn_drawable = a.getDrawable(1);
			if(ic_btn_drawable != null)
				setIvIcon(ic_btn_drawable);

			// A resource id of 0 means the attribute was not set, so the layout's own text stays.
			Integer tv_title_hint_resource = a.getResourceId(2, 0);
			if(tv_title_hint_resource > 0)
				titleView.setText(context.getString(tv_title_hint_resource));

			Integer tv_subtitle_hint_resource = a.getResourceId(3, 0);
			if(tv_subtitle_hint_resource > 0)
				subtitleView.setText(context.getString(tv_subtitle_hint_resource));

			ImageView ivArrow = findViewById(R.id.two_lines_button_iv_arrow);

			enabled = a.getBoolean(0, true);
			a.recycle();
			setArrowVisible(enabled);
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// While disabled, every key event is consumed and nothing reaches the children.
		if(!enabled) return true;

		// Only the release of centre or enter fires the listener; the event still goes on to super
		// afterwards.
		if(event.getAction() == KeyEvent.ACTION_UP &&
			(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
			if(clickListener != null)
				clickListener.onClick((View) this);
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Touch events never go to super, so the children get no touches and the framework's own
		// click handling does not run.
		if(!enabled) return true;

		// pressed state is handled here; only ACTION_DOWN keeps it pressed
		boolean val = true;
		// Returning true on ACTION_DOWN keeps the rest of the gesture coming here. ACTION_UP fires
		// the listener, and any other action, such as a move or cancel, clears the pressed state
		// and returns false.
		if(event.getAction() == MotionEvent.ACTION_DOWN)
			this.setPressed(true);
		else if(event.getAction() == MotionEvent.ACTION_UP) {
			val = false;
			if(clickListener != null)
				clickListener.onClick((View) this);
		} else
			val = false;
		this.setPressed(val);
		return val;
	}

	public void setTitle(int titleResId) {
		titleView.setText(titleResId);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setSubtitle(int subtitleResId) {
		subtitleView.setText(subtitleResId);
	}

	public void setSubtitle(String subtitle) {
		subtitleView.setText(subtitle);
	}

	public void setIvIcon(int icon) {
		ivIcon.setImageResource(icon);
		ivIcon.setVisibility(View.VISIBLE);
	}

	public void setIvIcon(Drawable icon) {
		ivIcon.setImageDrawable(icon);
		ivIcon.setVisibility(View.VISIBLE);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only the local flag and the arrow change, and the dispatch methods read that flag.
		this.enabled = enabled;
		setArrowVisible(enabled);
	}

	@Override
	public void setOnClickListener(View.OnClickListener onClickListener) {
		// The listener is kept here and invoked from the dispatch methods, not handed to the
		// framework.
		clickListener = onClickListener;
	}

	private void setArrowVisible(boolean visible) {
		ImageView ivArrow = findViewById(R.id.two_lines_button_iv_arrow);
		ivArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
