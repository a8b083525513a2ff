/*
 * Drives a single screen that switches between a join form and a sign-in form by changing which
 * views are visible and what the main button says. onCreate inflates the layout and looks up the
 * views. It wires the new_member link to showJoinForm and the sign_in_now link to showSignInForm,
 * so those two methods are the only place the screen's mode changes.
 */
package com.renmevex;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.example.mylibrary.MaterialRippleLayout;
import com.renmevex.utils.BaseActivity;

public class MainActivity extends BaseActivity {

    private EditText ph_number,c_password;
    private TextView join_us_txt,sign_in_now,new_member,use_mail_id,on_social_txt;
    private Button join_us_btn;
    private MaterialRippleLayout forgot_password;
    private Switch mySwitch;
    private LinearLayout social_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, or every lookup returns
        // null and the later setVisibility calls throw.
        setContentView(R.layout.activity_main);

        ph_number = findViewById(R.id.phn);
        c_password = findViewById(R.id.cpassword);
        join_us_txt = findViewById(R.id.join_us_txt);
        sign_in_now = findViewById(R.id.sign_in_now);
        join_us_btn = findViewById(R.id.join_us);
        forgot_password=findViewById(R.id.forgot_password);
        on_social_txt=findViewById(R.id.on_social_txt);
        social_lay = findViewById(R.id.socialll);
        new_member = findViewById(R.id.new_member);
        use_mail_id = findViewById(R.id.use_mail_id);
        mySwitch = findViewById(R.id.mySwitch);
        // Neither form method runs during onCreate, so the screen starts in whatever state the
        // layout itself defines until one of these links is tapped.
        new_member.setOnClickListener(view -> showJoinForm());
        sign_in_now.setOnClickListener(view -> showSignInForm());

        mySwitch.setOnCheckedChangeListener((buttonView,isChecked) -> {});
        findViewById(R.id.main_ok).setOnClickListener(view -> ok());
    }


   /**
    * Join mode shows the phone and confirm-password inputs and hides the mail, forgot-password and
    * social sign-in views. The button reads Join Us, and sign_in_now is left as the way back to
    * sign-in.
    */
   private void showJoinForm()
   {
       ph_number.setVisibility(View.VISIBLE);
       c_password.setVisibility(View.VISIBLE);
       use_mail_id.setVisibility(View.GONE);
       forgot_password.setVisibility(View.GONE);
       on_social_txt.setVisibility(View.GONE);
       social_lay.setVisibility(View.GONE);
       join_us_btn.setText("Join Us");
       new_member.setVisibility(View.GONE);
       sign_in_now.setVisibility(View.VISIBLE);
   }
    /**
     * Exact mirror of showJoinForm. Any view toggled in one method must be set back in the other, or
     * switching modes leaves stale views on screen.
     */
    private void showSignInForm()
    {
        ph_number.setVisibility(View.GONE);
        c_password.setVisibility(View.GONE);
        use_mail_id.setVisibility(View.VISIBLE);
        forgot_password.setVisibility(View.VISIBLE);
        on_social_txt.setVisibility(View.VISIBLE);
        social_lay.setVisibility(View.VISIBLE);
        join_us_btn.setText("Sign In");
        new_member.setVisibility(View.VISIBLE);
        sign_in_now.setVisibility(View.GONE);

    }

   private void ok()
   {

   }

}
