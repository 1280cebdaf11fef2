package com.valmelor.base_api_plugin;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the pages that the plug-in side opens.
 */
public class ActivityPlugin extends AppCompatActivity {
}
