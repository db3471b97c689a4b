/*
 * Shows a read-only profile built from the static fields on HomeScreen2: name, receipt number,
 * college, amount paid, balance, phone, email and T-shirt size. A button opens the Update activity
 * so the editable fields can be changed.
 */
package com.jalrofen.www.jalrofen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class UserProfile extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_uesr_profile, container, false);
        // The values are read only when the view is created. Later changes to HomeScreen2 show up
        // only after the view is inflated again.
        TextView name,rcpt,coll,phone,email,paid,bal,tshirt;
        name=view.findViewById(R.id.pro_name);
        name.setText(HomeScreen2.name);
        rcpt=view.findViewById(R.id.pro_rcpt);
        rcpt.setText(HomeScreen2.rcpt_no);
        coll=view.findViewById(R.id.pro_col);
        coll.setText(HomeScreen2.college);
        paid=view.findViewById(R.id.pro_paid);
        paid.setText(HomeScreen2.amount_paid);
        bal=view.findViewById(R.id.pro_bal);
        bal.setText(HomeScreen2.balance);
        phone=view.findViewById(R.id.pro_phone);
        phone.setText(HomeScreen2.phone);
        email=view.findViewById(R.id.pro_email);
        email.setText(HomeScreen2.email);
        tshirt=view.findViewById(R.id.pro_tshirt);
        tshirt.setText(HomeScreen2.tshirt);
        Button up=view.findViewById(R.id.up_btn);
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Update on top of the host activity. That activity reads the same
                // HomeScreen2 fields to pre-fill its form.
                Intent i= new Intent(getActivity(),Update.class);
                startActivity(i);
            }
        });

        return view;
    }


}
