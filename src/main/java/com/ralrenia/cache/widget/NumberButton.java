/*
 * Quantity stepper with minus and plus buttons. It keeps `number` between 1 and `count`, shows it
 * and reports every accepted change as a string.
 */
package com.ralrenia.cache.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.*;
import com.ralrenia.cache.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NumberButton extends LinearLayout {
	/**
	 * Upper bound for the quantity. Callers lower it, and the default puts no practical limit on
	 * it.
	 */
	public int count = Integer.MAX_VALUE;
	public Function1<String, Unit> amountChangeListener;
	private int number = 1;
	private final TextView numberView;

	public NumberButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_number_button, this, true);
		numberView = findViewById(R.id.tv_number);
		findViewById(R.id.tv_minus).setOnClickListener(v -> change(number - 1));
		findViewById(R.id.tv_add).setOnClickListener(v -> change(number + 1));
	}

	private void change(int value) {
		// Out-of-range values are dropped without a callback. For example, minus at 1 tries 0 and
		// is ignored, and plus at `Integer.MAX_VALUE` wraps to a negative value and is also
		// ignored.
		if (value < 1 || value > count) {
			return;
		}
		number = value;
		numberView.setText(String.valueOf(value));
		if (amountChangeListener != null) {
			amountChangeListener.invoke(String.valueOf(value));
		}
	}

	public int getNumber() {
		return number;
	}
}
