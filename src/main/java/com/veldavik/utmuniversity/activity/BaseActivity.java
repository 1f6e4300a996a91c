package com.veldavik.utmuniversity.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Common parent of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * A dialog with the message and an OK button that closes it. The caller shows it.
     */
    public AlertDialog showMessageDialog(String message) {
        return new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .create();
    }
}
