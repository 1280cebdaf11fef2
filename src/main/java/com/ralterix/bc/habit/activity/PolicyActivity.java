/*
 * Shows a title bar over a web view: the caller passes the heading in the TITLE extra and the page
 * address in the CONTENT extra, and tapping the back image closes the screen.
 */
package com.ralterix.bc.habit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.R;

/**
 * 协议
 */
public class PolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy2);

        Intent intent = getIntent();
        String title = intent.getStringExtra("TITLE").toString();
        String url = intent.getStringExtra("CONTENT").toString();
        ImageView back =findViewById(R.id.backIv);
        WebView webView = findViewById(R.id.webview);
        TextView title_tv =findViewById(R.id.title_tv);
        title_tv.setText(title);
        // The CONTENT extra is loaded as a URL, so callers must pass a loadable address there, not
        // page text.
        webView.loadUrl(url);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
