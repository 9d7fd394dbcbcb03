/*
 * Welcome screen with an OK button and a later button, each wired to its own listener that leads
 * to the home screen. On creation it records in the config_data preferences that the first login
 * has happened.
 */
package com.elrovan.shopper.presentation.screens.initial.welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

	private Button laterButton;
	private Button okButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		// first_login is written as false every time this screen is created, including on
		// recreation; apply() commits the change to disk asynchronously.
		SharedPreferences sharedPreferences = getSharedPreferences("config_data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("first_login", false);
		editor.apply();

		okButton = (Button) findViewById(R.id.welcome_btn_ok);
		okButton.setOnClickListener(WelcomeOkListener.create(this));

		laterButton = (Button) findViewById(R.id.welcome_btn_later);
		laterButton.setOnClickListener(WelcomeLaterListener.create(this));
	}
}
