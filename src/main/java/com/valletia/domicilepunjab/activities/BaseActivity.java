/*
 * Superclass shared by these activities; adds nothing to AppCompatActivity.
 */
package com.valletia.domicilepunjab.activities;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
