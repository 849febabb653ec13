package com.ralrenia.cache.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/** A bottom-tab button: a radio button whose icon sits above its text. */
public class DrawableRadioButton extends AppCompatRadioButton {
	public DrawableRadioButton(Context context) {
		super(context);
	}

	public DrawableRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
