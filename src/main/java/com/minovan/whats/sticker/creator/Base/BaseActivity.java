/*
 * Adds no behaviour of its own to AppCompatActivity.
 */
package com.minovan.whats.sticker.creator.Base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
