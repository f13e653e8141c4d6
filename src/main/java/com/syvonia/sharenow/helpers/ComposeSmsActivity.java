/*
 * Activity subclass with no members, so it behaves exactly like AppCompatActivity.
 */
package com.syvonia.sharenow.helpers;

import androidx.appcompat.app.AppCompatActivity;

public class ComposeSmsActivity extends AppCompatActivity {

}
