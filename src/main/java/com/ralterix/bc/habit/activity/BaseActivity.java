package com.ralterix.bc.habit.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the habit screens.
 */
public class BaseActivity extends AppCompatActivity {
}
