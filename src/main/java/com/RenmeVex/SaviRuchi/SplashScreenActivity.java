package com.RenmeVex.SaviRuchi;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Waits up to WAIT_TIME for an interstitial. If it loads first it is shown; otherwise
 * MainActivity_New opens.
 */
public class SplashScreenActivity extends Activity {

	private static final String TEST_DEVICE_ID = "275AA65C9BBA25C44AFC572187157C1B";
	/**
	 * Milliseconds, so 3000 is a 3 second wait.
	 */
	private static final int WAIT_TIME = 3000;

	private InterstitialAd interstitial;
	private Timer waitTimer;
	/**
	 * Set by the timer or by onPause. Once true, an ad that loads late is not shown from
	 * onAdLoaded.
	 */
	private boolean interstitialCanceled = false;
	DBAdapter dbAdapter;

	public static String 	recordCountDB_MCQ ="0",recordCountDB_NOTES="0";
	public static Integer 	i_recordCountDB_MCQ =0,i_recordCountDB_NOTES=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// Both counts must be read before the check below decides whether to start the service.
		getLastRecordCount();
		getLastRecordCountNotes();

		// Start the remote data service only if the local tables have records
		if (i_recordCountDB_MCQ > 0 || i_recordCountDB_NOTES > 0 ) {
			startService(new Intent(this, FetchRemoteDBDataService.class));
		}
		//+++++++++++++++++ADS++++++++++++++++++++/

		MobileAds.initialize(this,getResources().getString(R.string.MY_ADS_APP_ID));


		// Read interstitial ADs ID values from the strings.xml file//
		String INTERSTITIAL_AD_UNIT_ID = getResources().
				getString(R.string.MY_ADS_UNIT_ID_INTERSTITIAL);

		// Create the interstitial ad.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);


		interstitial.setAdListener(new AdListener()
		{
			public void onAdLoaded() {
				if (!interstitialCanceled) {
					// Cancelling the timer stops it from also opening the main screen while the ad
					// is up.
					waitTimer.cancel();
					interstitial.show();
				}
			}

			public void onAdFailedToLoad(int errorCode) {
				// After the timer or a pause, the main screen is already opened or opened by onResume.
				if (!interstitialCanceled) {
					startMainActivity();
				}
			}
		});

		// Request the interstitial; test ads on the test device unless MY_ADS_TEST_MODE is "P".
		AdRequest.Builder adRequest = new AdRequest.Builder();
		if (!"P".equals(getResources().getString(R.string.MY_ADS_TEST_MODE))) {
			adRequest.addTestDevice(TEST_DEVICE_ID);
		}
		interstitial.loadAd(adRequest.build());

		// The task runs on the Timer's own thread, so UI work is passed to runOnUiThread.
		waitTimer = new Timer(); 	//Runs the scheduled task on a background thread

		waitTimer.schedule(new TimerTask() { 
			@Override
			public void run() { 

				interstitialCanceled = true; 	
				runOnUiThread(new Runnable() { //Switch back to the UI thread 
					public void run() {
						startMainActivity();
					}
				});}
		}
		, WAIT_TIME); //Open the main screen after WAIT_TIME milliseconds
	}

	@Override
	public void onPause() {
		// A cancelled Timer cannot be rescheduled, so after a pause onResume decides what happens
		// next.
		waitTimer.cancel();
		interstitialCanceled = true;
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// On the first resume no ad is loaded and the flag is false, so nothing happens and the
		// timer keeps running.
		if (interstitial.isLoaded()) {
			interstitial.show();
		} else if (interstitialCanceled) {
			startMainActivity();
		}
	}

	private void startMainActivity() 
	{
		Intent i = new Intent(SplashScreenActivity.this, MainActivity_New.class);

		startActivity(i);
		// finish() keeps the splash out of the back stack.
		finish();
	}

	private void getLastRecordCount()
	{

		dbAdapter = new DBAdapter(this);
		// Open the database...
		dbAdapter.open();

		Cursor cur= dbAdapter.fetchLastRecordCountMCQ();

		System.out.println("@@@-AFTER CURSOR @@@@@@@@@@@@@@@@@@@@@@@@");

		 if (cur != null) 
		 {

			 if (cur.moveToFirst()) 
			 {
				 // With several rows the last row's value wins. With no rows the defaults "0" and
				 // 0 stay.
				 for (int i = 0; i < cur.getCount(); i++) 
				 {
					
					recordCountDB_MCQ= (cur.getString(0));
					i_recordCountDB_MCQ=cur.getInt(0);

					cur.moveToNext();
				 }
			 }
		 }
		 cur.close();
		 dbAdapter.close();

	}
	
	private void getLastRecordCountNotes()
	{

		dbAdapter = new DBAdapter(this);
		// Open the database...
		dbAdapter.open();

		Cursor cur= dbAdapter.fetchLastRecordCountNotesDB();

		System.out.println("@@@-AFTER CURSOR @@@@@@@@@@@@@@@@@@@@@@@@");

		 if (cur != null) 
		 {

			 if (cur.moveToFirst()) 
			 {
				 for (int i = 0; i < cur.getCount(); i++) 
				 {
					
					recordCountDB_NOTES= (cur.getString(0));
					i_recordCountDB_NOTES=cur.getInt(0);

					cur.moveToNext();
				 }
			 }
		 }
		 cur.close();
		 dbAdapter.close();

	}

}
