/*
 * Lets the user choose the app language from a radio group, with the saved language preselected
 * through data binding. Submitting saves "en" or "mr", applies it, refreshes the toolbar title and
 * heading, sends the local broadcast "app_language_changed" so other screens in the process can
 * react, then closes.
 */
package com.pelnovan.nmpml.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pelnovan.nmpml.databinding.LanguageSelectionBinding;
import com.nmpml.R;

public class LanguageActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,View.OnClickListener {

    public LanguageSelectionBinding binding;
    public RadioButton selectedRadioButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        binding.toolbar.setTitle(getString(R.string.language));
        binding.toolbar.setClickListener(this);

        //add listener for radioGroup
        binding.languageGroup.setOnCheckedChangeListener(this);
        // The saved language is handed to the binding, which the layout uses to set its initial
        // state.
        String language = com.pelnovan.nmpml.utils.ScreenHelpers.getSavedLanguage(this);


        binding.setLanguage(language);

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSubmitButton();
            }
        });
    }

    private void handleSubmitButton() {
        try {
            // With no button checked, the id is -1, findViewById returns null and getId throws.
            // The catch only prints the error, so the screen stays open and nothing is saved.
            int selectedId = binding.languageGroup.getCheckedRadioButtonId();
            selectedRadioButton = (RadioButton) findViewById(selectedId);
            // A checked button other than these two saves nothing, but the saved language is still
            // re-applied and the screen still closes.
            if (selectedRadioButton.getId() == R.id.rb_english) {
                com.pelnovan.nmpml.utils.ScreenHelpers.saveLanguage(LanguageActivity.this,"en");
            } else if (selectedRadioButton.getId() == R.id.rb_marathi) {
                com.pelnovan.nmpml.utils.ScreenHelpers.saveLanguage(LanguageActivity.this,"mr");
            }

            com.pelnovan.nmpml.utils.ScreenHelpers.applySavedLanguage(LanguageActivity.this);
            // Both texts are re-read after applying the language, so they show the new strings
            // before the screen closes.
            binding.toolbar.setTitle(getString(R.string.language));
            binding.languageTitle.setText(getString(R.string.select_language));
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("app_language_changed"));
            finish();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {


    }

    @Override
    public void onClick(View v) {
        // Handles toolbar clicks; only img_back acts, by going back.
        switch (v.getId()){
            case R.id.img_back:
                onBackPressed();
                break;
        }

    }
}
