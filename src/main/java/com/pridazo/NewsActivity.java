package com.pridazo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** News screen: its layout lists the news array of res/values. */
public class NewsActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.news);
	}
}
