/*
 * POSTs a receipt number and password as form fields to Login.php on HomeScreen2.SERVER. Volley
 * reads them through getParams when it builds the request body.
 */
package com.jalrofen.www.jalrofen;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends StringRequest {
    private Map<String, String> params = new HashMap<>();

    public LoginRequest(String rcpt_no, String password, Response.Listener<String> listener, Response.ErrorListener errorListener)
    {
        super(Method.POST, HomeScreen2.SERVER + "/Login.php", listener, errorListener);
        params.put("rcpt_no", rcpt_no);
        params.put("password", password);
    }

    /**
     * The map is filled once, in the constructor.
     */
    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
