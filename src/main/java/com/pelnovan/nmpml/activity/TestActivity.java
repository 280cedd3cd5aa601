/*
 * Displays the activity_test layout and nothing else; it holds no state or listeners.
 */
package com.pelnovan.nmpml.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nmpml.R;

public class TestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
