/*
 * Displays one title in txtTitle of activity_details, taken from the "TITLE" string extra of the
 * intent that started this screen.
 */
package com.garralia.easyquick.secure.cloudbrowser.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.garralia.easyquick.secure.cloudbrowser.R;

/**
 * Shows the "TITLE" extra that HomeAdapter hands over for the tapped row.
 */
public class DetailsActivity extends AppCompatActivity {

    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        // getStringExtra gives null when the extra is absent, and the view then shows no text.
        txtTitle.setText(getIntent().getStringExtra("TITLE"));
    }
}
