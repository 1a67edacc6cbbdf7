/*
 * Reads the problem typed into the text field and opens a WhatsApp send link that carries it in
 * its text parameter; an empty field only shows a short toast and starts nothing.
 */
package com.pridazo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/** Report screen: sends the typed problem to the developer's WhatsApp number. */
public class ReportProblemActivity extends AppCompatActivity {
	
	private Intent io = new Intent();
	
	private EditText edittext1;
	private Button button1;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.report_problem);
		initialize(_savedInstanceState);
	}
	
	private void initialize(Bundle _savedInstanceState) {
		edittext1 = findViewById(R.id.edittext1);
		button1 = findViewById(R.id.button1);
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final String problem = edittext1.getText().toString();
				// Only a field with no characters at all counts as empty, so a field holding only
				// spaces is still sent.
				if (problem.isEmpty()) {
					SketchwareUtil.showMessage(getApplicationContext(), "اكتب المشكلة أولاً");
					return;
				}
				io.setAction(Intent.ACTION_VIEW);
				// Uri.encode percent-escapes the text, so a space or an & in the problem stays
				// inside the text parameter instead of starting a new one.
				io.setData(Uri.parse("https://api.whatsapp.com/send?phone=+15550000000&text=".concat(Uri.encode(problem))));
				startActivity(io);
			}
		});
	}
}
