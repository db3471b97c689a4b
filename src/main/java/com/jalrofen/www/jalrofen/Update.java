/*
 * Shows an edit form pre-filled from the static profile fields on HomeScreen2 and sends the edited
 * values to the server. Receipt number and name are displayed but cannot be edited; they are sent
 * as they stand in HomeScreen2. Phone, email, college, T-shirt size and password come from the
 * EditTexts. When Submit is clicked the values are checked, then posted through an UpdateRequest
 * on a new Volley queue. The JSON reply is handled by responseListener: on success the user is
 * sent to Login and this activity finishes; otherwise a retry dialog appears.
 */
package com.jalrofen.www.jalrofen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class Update extends AppCompatActivity {
    /**
     * Parses the server reply as JSON. getBoolean throws a JSONException if "success" is missing
     * or not a boolean; the catch block only prints the stack trace, so the user then sees
     * nothing.
     */
    Response.Listener<String> responseListener = new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                JSONObject jsonResponse = new JSONObject(response);

                boolean success = jsonResponse.getBoolean("success");
                // getString turns the boolean into its text form just for this log line.
                Log.d("Hello",jsonResponse.getString("success"));


                if (!success) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(Update.this);
                    builder.setMessage("Registeration Failed")
                            .setNegativeButton("Retry", null)
                            .create()
                            .show();
                } else {
                    Toast.makeText(getApplicationContext(),"Updated Successfully!!.Please Re-login",Toast.LENGTH_SHORT).show();
                    // Opens Login, as the toast asks the user to log in again, and finish() takes
                    // this form off the back stack.
                    Intent i = new Intent(Update.this,Login.class);
                    startActivity(i);
                    finish();
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }

    };
    /**
     * Network and HTTP failures are only logged, with no message shown to the user.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error)
        {
            Log.d("Mohan","something went wring");
           // String.valueOf turns a null message into the text "null".
           Log.d("Mohan",String.valueOf(error.getMessage()));
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        TextView rcpt= findViewById(R.id.up_rcpt);
        rcpt.setText(HomeScreen2.rcpt_no);
        // Returning false leaves the touch unconsumed, so the view's normal handling still runs
        // after the toast.
        rcpt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Toast.makeText(getApplicationContext(),"Reciept Number cannot be updated!",Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        TextView name= findViewById(R.id.up_name);
        name.setText(HomeScreen2.name);
        name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Toast.makeText(getApplicationContext(),"Name cannot be updated!",Toast.LENGTH_SHORT).show();
                return false;
            }
        });

        final EditText phone_val= findViewById(R.id.up_phone);
        phone_val.setText(HomeScreen2.phone);

        final EditText email_val= findViewById(R.id.up_email);
        email_val.setText(HomeScreen2.email);


        final EditText college_val= findViewById(R.id.up_col);
        college_val.setText(HomeScreen2.college);

        final EditText tshirt_val = findViewById(R.id.up_tshirt);
        tshirt_val.setText(HomeScreen2.tshirt);

        final EditText password_val= findViewById(R.id.up_pass);
        password_val.setText(HomeScreen2.password);

        final Button update = findViewById(R.id.up_submit);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = phone_val.getText().toString();
                final String email = email_val.getText().toString();
                final String colg = college_val.getText().toString();
                final String size = tshirt_val.getText().toString();
                final String password = password_val.getText().toString();

                // Email is the only field that may be left blank.
                if (phone.isEmpty() || colg.isEmpty() || size.isEmpty() || password.isEmpty()) {
                    Toast.makeText(getApplicationContext(),"Except email,no field should be empty",Toast.LENGTH_SHORT).show();
                }


                else {
                    // Only the character count is checked, so "12345" (5 characters) is rejected,
                    // while any 10-character text passes.
                    if(phone.length()!=10)
                        Toast.makeText(getApplicationContext(),"Phone number should be 10 digit",Toast.LENGTH_SHORT).show();
                    else
                    {

                        UpdateRequest updateRequest = new UpdateRequest(HomeScreen2.rcpt_no, HomeScreen2.name, phone, email, colg, size, password, responseListener, errorListener);
                        // A fresh request queue is created on each valid click.
                        RequestQueue queue = Volley.newRequestQueue(Update.this);
                        queue.add(updateRequest);

                    }
                }
            }
        });

    }
}
