/*
 * Holds a Volley POST request to SERVER + "/Update.php" that carries seven profile fields as form
 * parameters. The constructor fills the parameter map, and Volley reads it through getParams when
 * it builds the request body.
 */
package com.jalrofen.www.jalrofen;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class UpdateRequest extends StringRequest {
    private static final String UPDATE_REQUEST_URL = HomeScreen2.SERVER + "/Update.php";
    /**
     * Filled once in the constructor and returned as is by getParams.
     */
    private Map<String, String> params;

    public UpdateRequest(String rcpt_no, String name, String phone, String email, String college,String tshirt,String password, Response.Listener<String> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, UPDATE_REQUEST_URL, listener, errorListener);
        params = new HashMap<>();
        params.put("rcpt_no", rcpt_no);
        params.put("name", name);
        params.put("phone", phone);
        params.put("email", email);
        params.put("college", college);
        params.put("tshirt", tshirt);
        params.put("password", password);

    }

    /**
     * Volley calls this while encoding the POST body, so every key put in the constructor becomes
     * one form field.
     */
    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
