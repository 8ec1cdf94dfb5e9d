/*
 * Base activity that forwards each lifecycle callback to the MoPub SDK and records the callback
 * name plus the activity's local class name in a Crashlytics key, so crash reports show the last
 * lifecycle step reached. Adjust is told about resume and pause, and any exception it throws is
 * logged rather than propagated. A Plus client built by initGooglePlus is connected on resume,
 * disconnected on stop and released on destroy; its connection callbacks do nothing here. An
 * ads-disabled flag is read from the launch intent in onCreate and can be overridden later, and a
 * transition flag tracks whether the activity is between onResume and onPause.
 */
package com.ixrito.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.ixrito.app.Application;
import com.mopub.common.MoPub;

public class BaseActivity extends AppCompatActivity implements
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	
	/**
	 * Intent extra key read by checkIntent; a true value marks ads as disabled for the launched
	 * activity.
	 */
	public static final String NOADS = "NOADS";
	
	/**
	 * Null until initGooglePlus runs and again after onDestroy, so every use here checks for null
	 * first.
	 */
	protected GoogleApiClient mGoogleApiClient;
	protected Application mApplication;
	
	private boolean mAdsAreDisabled;
	private boolean mTransitionFinished;
	
	// ---------------------------------------------------------------------------------------------
	public View getToolbar() {
		// The default has no toolbar, so callers must handle a null result.
		return null;
	}
	
	// ---------------------------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (Application)getApplication();
		MoPub.onCreate(this);
		Crashlytics.setString("ACTIVITY", "onCreate" + this.getLocalClassName());
		
		// Runs at the end of onCreate, so the ads flag is already set for any subclass code that
		// follows its call to super.onCreate.
		checkIntent(getIntent());
	}
	
	// ---------------------------------------------------------------------------------------------
	@Override
	protected void onResume() {
		// Stays true until onPause clears it; isTransitionFinished exposes the value.
		mTransitionFinished = true;
		super.onResume();
		MoPub.onResume(this);
		Crashlytics.setString("ACTIVITY", "onResume" + this.getLocalClassName());
		
		// Reconnects a client that onStop disconnected.
		if(mGoogleApiClient != null && !mGoogleApiClient.isConnected())
			mGoogleApiClient.connect();
		
		// Adjust failures are printed and reported to Crashlytics so they cannot break the resume.
		try {
			if(Adjust.isEnabled())
				Adjust.onResume();
		}
		catch(Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	@Override
	protected void onPause() {
		mTransitionFinished = false;
		super.onPause();
		MoPub.onPause(this);
		Crashlytics.setString("ACTIVITY", "onPause" + this.getLocalClassName());
		
		try {
			if (Adjust.isEnabled())
				Adjust.onPause();
		}
		catch(Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	@Override
	public void onBackPressed() {
		// Back presses are ignored while finishing; an exception from the framework's back
		// handling is swallowed so MoPub and Crashlytics below are still notified.
		if(isFinishing())
			return;
		
		try {
			super.onBackPressed();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		MoPub.onBackPressed(this);
		Crashlytics.setString("ACTIVITY", "onBackPressed" + this.getLocalClassName());
	}
	
	// ---------------------------------------------------------------------------------------------
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MoPub.onDestroy(this);
		Crashlytics.setString("ACTIVITY", "onDestroy" + this.getLocalClassName());
		
		// Disconnects only when connected, then drops the reference so later null checks skip the
		// client.
		if(mGoogleApiClient != null && mGoogleApiClient.isConnected())
			mGoogleApiClient.disconnect();
		
		mGoogleApiClient = null;
	}
	
	// ---------------------------------------------------------------------------------------------
	@Override
	public void onRestart() {
		super.onRestart();
		MoPub.onRestart(this);
		Crashlytics.setString("ACTIVITY", "onRestart" + this.getLocalClassName());
	}
	
	// ---------------------------------------------------------------------------------------------
	@Override
	protected void onStart() {
		super.onStart();
		MoPub.onStart(this);
		Crashlytics.setString("ACTIVITY", "onStart" + this.getLocalClassName());
	}
	
	// ---------------------------------------------------------------------------------------------
	@Override
	protected void onStop() {
		super.onStop();
		MoPub.onStop(this);
		Crashlytics.setString("ACTIVITY", "onStop" + this.getLocalClassName());
		
		// Disconnects whether or not the client is connected; onResume connects it again.
		if(mGoogleApiClient != null)
			mGoogleApiClient.disconnect();
	}
	
	// ---------------------------------------------------------------------------------------------
	public boolean showPopupActivity() {
		// A non-empty popup ad list is kept as is; if it is null or empty, a non-empty MoPub
		// native ad list is copied in as the popup list; if neither has entries, false is returned
		// and nothing is scheduled. Example: an empty popup list and a MoPub list of 2 ads sets
		// the popup list to those 2 and returns true.
		boolean result = false;
		
		if(mApplication != null && (mApplication.getNativAdsForPopup() != null || mApplication.getMopubNativAds() != null)) {
			if(mApplication.getNativAdsForPopup() != null && mApplication.getNativAdsForPopup().size() > 0) {
			}
			else if(mApplication.getMopubNativAds() != null && mApplication.getMopubNativAds().size() > 0) {
				mApplication.setNativAdsForPopup(mApplication.getMopubNativAds());
			}
			else
				return false;
			
			// The ad activity starts 600 ms later on this thread's looper, so the caller gets true
			// before the screen appears, and the Runnable keeps a reference to this activity until
			// it runs.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					startActivity(new Intent(BaseActivity.this, MagicAdvertActivity.class));
				}
			}, 600);
			
			result = true;
		}
		
		return result;
	}
	
	// ---------------------------------------------------------------------------------------------
	protected void initScreenProtection() {
		try {
			// FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view;
			// any failure is only printed.
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	// ---------------------------------------------------------------------------------------------
	public Person isUserLoggedIn() {
		// Returns null when no client exists or it is not connected yet, so null does not by
		// itself mean the user is signed out.
		if(mGoogleApiClient != null && mGoogleApiClient.isConnected())
			return (Plus.PeopleApi.getCurrentPerson(mGoogleApiClient));
		else
			return null;
	}
	
	// ---------------------------------------------------------------------------------------------
	protected void initGooglePlus(){
		// Only builds the client with the Plus API and profile scope; the connection starts at the
		// next onResume.
		mGoogleApiClient = new GoogleApiClient.Builder(this)
		.addConnectionCallbacks(this)
		.addOnConnectionFailedListener(this)
		.addApi(Plus.API)
		.addScope(new Scope("profile"))
		.build();
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	}

	@Override
	public void onConnected(Bundle connectionHint) {
	}

	@Override
	public void onConnectionSuspended(int cause) {
	}
	
	// =============================================================================================
    // read from the intent whether ads are disabled
    // =============================================================================================
    private void checkIntent(Intent intent) {
    	if(intent != null)
    		mAdsAreDisabled = intent.getBooleanExtra(NOADS, false);
    }
    
    // =============================================================================================
    // are ads disabled?
    // =============================================================================================
    public boolean areAdsDisabled() {
    	// Returns the value from the launch intent extra, or from setAdsAreDisabled if that was
    	// called later; it defaults to false.
    	boolean result = false;
    	
    	if(!result)
    		result = mAdsAreDisabled;
    	
    	return result;
    }
    
    // =============================================================================================
    // set if ads are disabled
    // =============================================================================================
    public void setAdsAreDisabled(boolean _disabled) {
    	mAdsAreDisabled = _disabled;
    }

	public boolean isTransitionFinished() {
		return mTransitionFinished;
	}
}
