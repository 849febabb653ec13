/*
 * Radio button adding nothing to `AppCompatRadioButton` beyond the two view constructors.
 */
package com.ralrenia.cache.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class DrawableRadioButton extends AppCompatRadioButton {
	public DrawableRadioButton(Context context) {
		super(context);
	}

	public DrawableRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
