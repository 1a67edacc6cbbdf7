/*
 * Shows the contact layout and, when its button is tapped, hands a WhatsApp send link with a fixed
 * phone number to whatever app handles ACTION_VIEW.
 */
package com.pridazo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/** Contact screen: its button opens the developer's WhatsApp link. */
public class ContactActivity extends AppCompatActivity {
	
	/**
	 * One intent is reused on every tap, and each tap sets the same action and data on it, so
	 * repeated taps send identical requests.
	 */
	private Intent io = new Intent();
	
	private Button button1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.contact);
		initialize(_savedInstanceState);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		button1 = findViewById(R.id.button1);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				io.setAction(Intent.ACTION_VIEW);
				io.setData(Uri.parse("https://api.whatsapp.com/send?phone=+15550000000"));
				startActivity(io);
			}
		});
	}
}
