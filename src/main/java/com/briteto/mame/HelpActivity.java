/*
 * Shows the bundled readme text resource in a scrolling help screen with a Continue button that
 * finishes the activity. The back and home keys are consumed, so Continue is the way out.
 */
package com.briteto.mame;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HelpActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		
		Button continuar=findViewById(R.id.ButtonContinue);
		continuar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		TextView readme=findViewById(R.id.TextView01);
		
		try {
			String helptext = convertStreamToString(getResources().openRawResource(R.raw.readme));
			readme.setText(helptext);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
		}
	}
	/**
	 * Reads the stream as UTF-8 line by line, adding "\n" after each line, so a last line without
	 * a newline gains one; a null stream gives "". The stream is closed in finally even when
	 * reading throws.
	 */
	public String convertStreamToString(InputStream is)
            throws IOException {
        if (is != null) {
            StringBuilder builder = new StringBuilder();
            try {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(is, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                }
            } finally {
                is.close();
            }
            return builder.toString();
        } else {        
            return "";
        }
    }
   
	/**
	 * Returning true for back and home swallows them; every other key returns false, unhandled.
	 */
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event) {
		switch(keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK:
			return true;
		}
		return false;
	}
}
