/*
 * Shows the privacy_policy layout and waits for one tap on Accept, which records consent in the
 * "data" preferences and then returns to sign-up. The consent is written before the activity
 * switch, so the next screen already sees it.
 */
package velnerix.boxygames.ca.droidworldwar;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Privacy policy, opened by the privacy link of SignupSigninActivity's welcome dialog: shows what
 * the game stores; Accept sets data privacyconfirmed to "true" (the value that lets the dialog show
 * its confirm) and goes back to SignupSigninActivity, which finished when it opened this screen.
 */
public class PrivacyPolicy extends AppCompatActivity {
	
	private TextView privacytext;
	private TextView accept;
	private Intent intent = new Intent();
	private SharedPreferences data;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.privacy_policy);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		privacytext = findViewById(R.id.privacytext);
		accept = findViewById(R.id.accept);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		
		accept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// commit() writes synchronously, so the SignupSigninActivity started next already
				// reads "true".
				data.edit().putString("privacyconfirmed", "true").commit();
				intent.setClass(getApplicationContext(), SignupSigninActivity.class);
				// CLEAR_TOP removes anything above an existing SignupSigninActivity in the task
				// instead of stacking another; finish() then removes this screen.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
	}
	
	private void initializeLogic() {
	}
	
}
