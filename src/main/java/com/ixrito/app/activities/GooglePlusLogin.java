package com.ixrito.app.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.ixrito.app.Application;
import com.ixrito.app.R;
import com.ixrito.app.util.settings.Settings;
import com.squareup.picasso.Picasso;

/**
 * Google+ sign-in screen, also showing app usage statistics.
 */
public class GooglePlusLogin extends AppCompatActivity
		implements View.OnClickListener,
		        GoogleApiClient.ConnectionCallbacks,
					GoogleApiClient.OnConnectionFailedListener {

	private static final String TAG = "GooglePlusLogin";
	
	/**
	 * Used for both the resolution intent and the error dialog, so onActivityResult handles both
	 * the same way.
	 */
	private static final int RC_SIGN_IN = 9001;
	
	// [START resolution_variables]
	private static final String KEY_IS_RESOLVING = "is_resolving";
	/**
	 * Both resolution flags are saved and restored, so recreating the activity during an open
	 * resolution does not start a second one.
	 */
	private static final String KEY_SHOULD_RESOLVE = "should_resolve";
	
	// decide if auto login
	public static final String EXTRA_SIGN_IN_AUTOMATIC = "EXTRA_SIGN_IN_AUTOMATIC";
	/**
	 * Auto sign-in happens only when the int extra equals exactly this value. A missing extra
	 * reads as 0.
	 */
	public static final int RC_SIGN_IN_AUTOMATIC = 5560;
	// [END resolution_variables]
	
	private Application mApplication;

	// [START build_client]
	private GoogleApiClient mGoogleApiClient;
	// [END build_client]
	
	private CollapsingToolbarLayout	mCollapsingToolbar;
	private Toolbar 				mToolbar;
	private SignInButton			mSignInButton;
	private boolean					mIsSignedIn;
	private boolean					mAutoLogin;
	private TextView				mStatus;
	private TextView				mUser;
	private ImageView				mUserImage;
	private FloatingActionButton	fab;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (Application)getApplication();
		setContentView(R.layout.activity_google_plus_login);
		initActionBar();
		
		// [START restore_saved_instance_state]
		if (savedInstanceState != null) {
			mIsResolving = savedInstanceState.getBoolean(KEY_IS_RESOLVING);
			mShouldResolve = savedInstanceState.getBoolean(KEY_SHOULD_RESOLVE);
		}
		// [END restore_saved_instance_state]
		
		// [START create_google_api_client]
		// Build GoogleApiClient with access to basic profile
		mGoogleApiClient = new GoogleApiClient.Builder(this)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
		.addApi(Plus.API)
		.addScope(new Scope("profile"))
		.build();
		// [END create_google_api_client]
		
		// check if auto login
		// decide if auto login
		if(	getIntent() != null && 
			getIntent().getExtras() != null && 
			getIntent().getExtras().getInt(EXTRA_SIGN_IN_AUTOMATIC) == RC_SIGN_IN_AUTOMATIC)
			mAutoLogin = true;
		
		initView();
	}
	
	// ---------------------------------------------------------------------------------------------
	private void initView() {
		fab = (FloatingActionButton)findViewById(R.id.fab);
		fab.setOnClickListener(new View.OnClickListener() {
			
			 @Override
			 public void onClick(View v) {
				if(mIsSignedIn)
					signOut();
				else
					signIn();
			 }
		});

		mStatus = (TextView)findViewById(R.id.status);
		mUser = (TextView)findViewById(R.id.user);
		mUserImage = (ImageView)findViewById(R.id.profile_image);

		// get elements
		TextView appstarts = (TextView)findViewById(R.id.google_plus_app_starts);
		TextView appshares = (TextView)findViewById(R.id.google_plus_app_shares);
		TextView appcomments = (TextView)findViewById(R.id.google_plus_app_comments);
		TextView appdownloads = (TextView)findViewById(R.id.google_plus_app_downloads);
		TextView appUploads = (TextView)findViewById(R.id.google_plus_app_uploads);
		final TextView appVersion = (TextView)findViewById(R.id.google_plus_app_version);
		final TextView appVersionName = (TextView)findViewById(R.id.google_plus_app_version_name);
		TextView support = (TextView)findViewById(R.id.google_plus_app_support);
		
		// set info
		appstarts.setText(String.valueOf(Settings.appstarts.get()));
		appshares.setText(String.valueOf(Settings.itemsShared.get()));
		appcomments.setText(String.valueOf(Settings.comments.get()));
		appdownloads.setText(String.valueOf(Settings.itemsdownloaded.get()));
		appUploads.setText(String.valueOf(Settings.itemsuploaded.get()));

		try {
			// If the package lookup fails, both version fields stay empty. The support mail
			// subject then carries only the app name.
			appVersion.setText(String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode));
			appVersionName.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		support.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					final Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");

					intent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.supportmail) });
					intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " " + appVersionName.getText());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					startActivity(Intent.createChooser(intent, "Send email..."));
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		// check if auto login
		if(mAutoLogin)
			fab.postDelayed(new Runnable() {
			    @Override
			    public void run() {
			    	signIn();
			    }
			 }, 250);
	}
	
	// ---------------------------------------------------------------------------------------------
	private void initActionBar() {
		mToolbar = (Toolbar)findViewById(R.id.toolbar);
		
		try {
			setSupportActionBar(mToolbar);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
		mCollapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
		if (mCollapsingToolbar != null) {
			mCollapsingToolbar.setTitle(getString(R.string.google_plus_title_text));
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_google_plus, menu);
		return true;
	}
	
	// ---------------------------------------------------------------------------------------------
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		
		switch(id) {
			// All three ids are handled as up navigation.
			case R.id.homeAsUp:
			case android.R.id.home:
			case R.id.home:
				try {
					// Skipped while finishing, so an up press during finish does nothing.
					if(!isFinishing())
						onBackPressed();
				}
				catch(Exception e) {
					e.printStackTrace();
				}
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	// ---------------------------------------------------------------------------------------------
	/**
	 * Update the UI
	 * @param isSignedIn
	 */
	private void updateUI(boolean isSignedIn) {
		// mIsSignedIn decides whether the fab signs in or out.
		mIsSignedIn = isSignedIn;
		// Update the views
		if (isSignedIn) {
			Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
			if (currentPerson != null) {
				// set user name
				String name = currentPerson.getDisplayName();
				
				if(mStatus != null)
					mStatus.setText(getString(R.string.signed_in_fmt));
				if(mUser != null)
					mUser.setText(name);
				
				// get user image
				if(	mUserImage != null && 
					currentPerson.getImage() != null && 
					currentPerson.getImage().hasUrl()) {
					
					// Cancelling any earlier load on this view keeps an older image from replacing
					// the new one.
					Picasso.with(this).cancelRequest(mUserImage);
					Picasso.with(this).load(Uri.parse(currentPerson.getImage().getUrl())).noPlaceholder().into(mUserImage);
					mUserImage.setVisibility(View.VISIBLE);
				}
			}
			else {
				if(mStatus != null)
					mStatus.setText("");
				if(mUser != null)
					mUser.setText(getString(R.string.google_plus_not_logged_in));
			}
			
			// The signed-in icon is shown even when no profile could be read, because mIsSignedIn
			// is already true.
			fab.setImageResource(R.drawable.ic_google_plus_out_18dp);
		}
		else {
			if(mStatus != null)
				mStatus.setText(R.string.signed_out);
			if(mUser != null)
				mUser.setText(getString(R.string.google_plus_not_logged_in));
			if(mUserImage != null)
				mUserImage.setVisibility(View.GONE);
			
			fab.setImageResource(R.drawable.ic_google_plus_18dp);
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	// [START on_start_on_stop]
	@Override
	protected void onStart() {
		super.onStart();
		// This connect is silent because mShouldResolve stays false until signIn, so a failure
		// only shows the signed-out UI.
		mGoogleApiClient.connect();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		mGoogleApiClient.disconnect();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(KEY_IS_RESOLVING, mIsResolving);
		outState.putBoolean(KEY_SHOULD_RESOLVE, mShouldResolve);
	}
	// [END on_start_on_stop]
	
	// ---------------------------------------------------------------------------------------------
	// [START on_activity_result]
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "onActivityResult:" + requestCode + ":" + resultCode + ":" + data);
		
		if (requestCode == RC_SIGN_IN) {
			// If the error resolution was not successful we should not resolve further.
			if (resultCode != RESULT_OK) {
				mShouldResolve = false;
			}
			
			mIsResolving = false;
			// Reconnecting after the result yields either onConnected or a new onConnectionFailed.
			mGoogleApiClient.connect();
		}
	}
	// [END on_activity_result]
	
	// ---------------------------------------------------------------------------------------------
	
	// [START on_connected]
	@Override
	public void onConnected(Bundle bundle) {
		// onConnected indicates that an account was selected on the device, that the selected
		// account has granted any requested permissions to our app and that we were able to
		// establish a service connection to Google Play services.
		Log.d(TAG, "onConnected:" + bundle);
		mShouldResolve = false;
		
		// Show the signed-in UI
		if(bundle == null) {
			Log.d(TAG, "onConnected is connected:" + mGoogleApiClient.isConnected());
			Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
			if(currentPerson != null)
				Log.d(TAG, "onConnected:" + currentPerson.getName());
		}
		
		updateUI(true);
		
		// get user
		String user = "NA";
		Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
		
		if(	currentPerson != null)
			user = currentPerson.getDisplayName();
		
		// log GPlus login
		Answers.getInstance().logLogin(new LoginEvent()
										.putMethod("Gplus")
										.putCustomAttribute("Name", user)
										.putCustomAttribute("Autologin", String.valueOf(mAutoLogin))
										.putSuccess(true));
		
		// finish activity for auto login
		if(mAutoLogin) {
			// Only a successful connection sets a result. A caller waiting on auto sign-in gets no
			// RESULT_OK if it fails.
			setResult(RESULT_OK);
			finish();
		}
	}
	// [END on_connected]
	
	// ---------------------------------------------------------------------------------------------
	@Override
	public void onConnectionSuspended(int cause) {
		// The connection to Google Play services was lost for some reason.
		Log.w(TAG, "onConnectionSuspended:" + cause);
	}
	
	// ---------------------------------------------------------------------------------------------
	// [START resolution_variables]
	private boolean mIsResolving = false;
	private boolean mShouldResolve = false;
	// [END resolution_variables]
	
	// [START on_connection_failed]
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		// Could not connect to Google Play Services.  The user needs to select an account,
		// grant permissions or resolve an error in order to sign in.... Refer to the javadoc for
		// ConnectionResult to see possible error codes.
		Log.d(TAG, "onConnectionFailed:" + connectionResult);
		
		// Resolution runs only after an explicit signIn and never while one is already in flight.
		// A failure from the silent connect in onStart only shows the signed-out UI.
		if (!mIsResolving && mShouldResolve) {
			if (connectionResult.hasResolution()) {
				try {
					connectionResult.startResolutionForResult(this, RC_SIGN_IN);
					// The flag is set only after the resolution intent has launched. If launching
					// throws, the catch clears it and reconnects to get a fresh result.
					mIsResolving = true;
				}
				catch (IntentSender.SendIntentException e) {
					Log.e(TAG, "Could not resolve ConnectionResult.", e);
					mIsResolving = false;
					mGoogleApiClient.connect();
				}
			}
			else {
				// Could not resolve the connection result, show the user an
				// error dialog.
				
				showErrorDialog(connectionResult);
			}
		}
		else  {
			// Show the signed-out UI
			updateUI(false);
		}
	}
	// [END on_connection_failed]
	
	// ---------------------------------------------------------------------------------------------
	private void showErrorDialog(ConnectionResult connectionResult) {
		int errorCode = connectionResult.getErrorCode();

		if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
			// Show the default Google Play services error dialog which may still start an intent
			// on our behalf if the user can resolve the issue.
			GooglePlayServicesUtil.getErrorDialog(errorCode, this, RC_SIGN_IN,
					new DialogInterface.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Dismissing the dialog ends resolution for this attempt, the same as
							// a failed result.
							mShouldResolve = false;
							updateUI(false);
						}
					}).show();
		}
		else {
			// No default Google Play Services error, display a message to the user.
			String errorString = getString(R.string.play_services_error_fmt);
			
			try {
				// If formatting with the error code throws, the unformatted string read above is
				// shown instead.
				errorString = getString(R.string.play_services_error_fmt, errorCode);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
			
			Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show();
			mShouldResolve = false;
			updateUI(false);
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	@Override
	public void onClick(View v) {
		v.getId();
	}
	
	// ---------------------------------------------------------------------------------------------
	// [START on_sign_out_clicked]
	private void signOut() {
		// Clear the default account so that GoogleApiClient will not automatically
		// connect in the future.

		if(mGoogleApiClient.isConnected()) {
			Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			mGoogleApiClient.disconnect();
		}
		
		updateUI(false);
	}
	// [END on_sign_out_clicked]
	
	// ---------------------------------------------------------------------------------------------
	// [START on_sign_in_clicked]
	/**
	 * Sign-in into google
	 *
	 * @function      signIn()
	 * @description   Presents a Google-run login thru a dialog.
	 */
	private void signIn() {
		// User clicked the sign-in button, so begin the sign-in process and automatically
		// attempt to resolve any errors that occur.
		mStatus.setText(R.string.signing_in);
		// Must be set before connect so that a failure in this attempt triggers resolution.
		mShouldResolve = true;
		mGoogleApiClient.connect();
	}
	// [END on_sign_in_clicked]
	
	// ---------------------------------------------------------------------------------------------
}
