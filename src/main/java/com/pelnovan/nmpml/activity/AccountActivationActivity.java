package com.pelnovan.nmpml.activity;

import androidx.appcompat.app.AppCompatActivity;

public class AccountActivationActivity extends AppCompatActivity {
}
