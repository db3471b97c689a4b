/*
 * Sends the receipt number and password entered here to the server as a LoginRequest. A reply with
 * "success" true has its matching values copied into HomeScreen2's static fields, then HomeScreen2
 * opens and this screen closes. A reply with "success" false shows a "Login Failed" dialog.
 * Network errors are only logged.
 */
package com.jalrofen.www.jalrofen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

public class Login extends AppCompatActivity {
    Response.Listener<String> responseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject user = new JSONObject(response);
                // getBoolean throws JSONException if "success" is missing or not a boolean; the
                // catch below only prints it, so the user sees nothing.
                if (!user.getBoolean("success")) {
                    new AlertDialog.Builder(Login.this).setMessage("Login Failed").setNegativeButton("Retry", null).show();
                    return;
                }
                // The target is null because every field is static. Fields whose names are absent
                // from the reply keep their values from any earlier login.
                for (Field field : HomeScreen2.class.getDeclaredFields())
                    if (user.has(field.getName()))
                        field.set(null, user.getString(field.getName()));
                startActivity(new Intent(Login.this, HomeScreen2.class));
                // Finishing removes Login from the back stack; the tests wait on isFinishing to
                // know a login succeeded.
                finish();
            }
            catch (JSONException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    };
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // String.valueOf turns a null message into "null", so Log.d never receives null.
            Log.d("Mohan", String.valueOf(error.getMessage()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        final EditText rcpt_val = findViewById(R.id.login_rcpt);
        final EditText password_val = findViewById(R.id.login_pass);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rcpt = rcpt_val.getText().toString();
                String password = password_val.getText().toString();
                // No request is sent when either field is empty, so only the toast appears and no
                // reply ever arrives.
                if (rcpt.isEmpty() || password.isEmpty())
                    Toast.makeText(getApplicationContext(),"Enter receipt number and password",Toast.LENGTH_SHORT).show();
                else
                    Volley.newRequestQueue(Login.this).add(new LoginRequest(rcpt, password, responseListener, errorListener));
            }
        });
    }
}
