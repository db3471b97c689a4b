/*
 * Shows the home layout and holds the logged-in user's data in static fields, which other screens
 * read and write.
 */
package com.jalrofen.www.jalrofen;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class HomeScreen2 extends AppCompatActivity {
    static final String SERVER = System.getProperty("server", "https://203.0.113.10");
    /**
     * Login fills these by reflection, matching each JSON key to a field name, so renaming a field
     * changes which reply key fills it.
     */
    static String rcpt_no, name, phone, email, college, tshirt, password, amount_paid, balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen2);
    }
}
