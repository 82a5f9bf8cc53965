/*
 * Shows one recipe entry: it reads the category, sub-category and title id passed in the Intent,
 * queries DBAdapter for that title's rows and copies columns 0, 1 and 2 into three parallel lists,
 * then fills the header, title, description and how-to views from the first row. The button sends
 * a fixed share text through a chooser-style send Intent and is then disabled. Back presses go
 * through the interstitial ad: a loaded ad is shown and the screen finishes when it is closed,
 * otherwise the screen finishes at once. Ad requests use test devices unless the test-mode string
 * resource is "P".
 */
package com.RenmeVex.SaviRuchi;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class NotesDetailsByTitleIDActivity extends Activity implements View.OnClickListener 
{	
	 ArrayList<Integer> idList = new ArrayList<Integer>();
	 /**
	  * Parallel lists filled in cursor row order, so one index gives the title, description and
	  * how-to text of the same row.
	  */
	 ArrayList<String> questionList  = new ArrayList<String>();
	 ArrayList<String> answerList  = new ArrayList<String>();
	 ArrayList<String> howToList  = new ArrayList<String>();
	 
	 //Buttons
	 Button buttonExplanation;
	 
	 /**
	  * Title id read from the "title_id" extra and passed to the notes query.
	  */
	 Integer idClicked;
	
	 static String categoryClicked;
	 static String subCategoryClicked;

	 
	 //Text Views
	 TextView tvQuestion;
	 TextView tvAnswer;
	 TextView tvHeader;
	 TextView tvHowTo;
	 
	 private static String l_Question; 
	 private static String l_Answer;
	 
	 /**
	  * Index into the lists of the row being shown; onCreate sets it to 0, so the first row is
	  * displayed.
	  */
	 static int iPreRecord;
	 
	 /**
	  * Number of rows returned for this title id.
	  */
	 static int tTotRecords;
	 
	 static String l_Header_Text;
	 
	 /**
	  * One-based number put in front of the title, e.g. index 0 gives "1.".
	  */
	 static int l_Question_Count;
	 static String l_button_Indicator;

	 DBAdapter dbAdapter;
	 Cursor cur;
	 
	 static String sOptionA;
	 static String sOptionB;
	 static String sOptionC;
	 static String sOptionD;
	
	 public static final String c_A="A";
	 public static final String c_B="B";
	 public static final String c_C="C";
	 public static final String c_D="D";
	 public static final String c_Favorite="Favorite";
	 public static final String c_about_html="About";
	 public static final String c_email_id = "mailto:developer@mail.example";
	 public static final String c_email_subject = "General Knowledge – iLearn : Android App";
	 public static final String c_rate_apps_link = "market://details?id=com.example.GKIndia2013";
	 public static final String c_more_apps_link = "market://search?q=pub:App+Publisher";
	 /**
	  * Body text sent by the share button; the subject is set separately in onClick.
	  */
	 public static final String c_share_app="'\u0cb8\u0cb5\u0cbf\u0cb0\u0cc1\u0c9a\u0cbf : \u0c86\u0c82\u0ca1\u0ccd\u0cb0\u0cbe\u0caf\u0ccd\u0ca1\u0ccd \u0c85\u0caa\u0ccd\u0cb2\u0cbf\u0c95\u0cc6\u0cd5\u0cb6\u0ca8\u0ccd '\n\n\u0cb0\u0cc1\u0c9a\u0cbf \u0cb0\u0cc1\u0c9a\u0cbf\u0caf\u0cbe\u0ca6 \u0c85\u0ca1\u0cc1\u0c97\u0cc6 \u0ca4\u0cbf\u0ca8\u0cbf\u0cb8\u0cc1\u0c97\u0cb3 \u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf \u0c95\u0ca8\u0ccd\u0ca8\u0ca1\u0ca6\u0cb2\u0ccd\u0cb2\u0cbf \u0c88\u0c97 \u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0cb8\u0ccd\u0cae\u0cbe\u0cb0\u0ccd\u0c9f\u0ccd\u200c\u0cab\u0ccb\u0ca8\u0cbf\u0ca8\u0cb2\u0ccd\u0cb2\u0cbf. \u0ca1\u0ccc\u0ca8\u0ccd\u200c\u0cb2\u0ccb\u0ca1\u0ccd \u0cae\u0cbe\u0ca1\u0cbf \u0c88 \u0c95\u0cc2\u0ca1\u0cb2\u0cc7.\n\n\u0c88 \u0cae\u0cbe\u0cb9\u0cbf\u0ca4\u0cbf\u0caf\u0ca8\u0ccd\u0ca8\u0cc1 \u0ca8\u0cbf\u0cae\u0ccd\u0cae \u0cac\u0c82\u0ca7\u0cc1\u0cae\u0cbf\u0ca4\u0ccd\u0cb0\u0cb0\u0cca\u0c82\u0ca6\u0cbf\u0c97\u0cc6 \u0cb9\u0c82\u0c9a\u0cbf\u0c95\u0cca\u0cb3\u0ccd\u0cb3\u0cbf.\n\n\u0ca7\u0ca8\u0ccd\u0caf\u0cb5\u0cbe\u0ca6\u0c97\u0cb3\u0cc1\n\n'SaviRuchi' Android app contains tasty recipes details in KANNADA.\nApp is available in GOOGLE PLAY store for FREE.\n\nClick on below link to download the app.\nhttps://play.google.com/store/apps/details?id=com.BabiVenu.SaviRuchi";
	 
	 private static String c_app_link ="Download 'General Knowledge – iLearn' app from Google play.\n"
										
										+"https://play.google.com/store/apps/details?id=com.example.GKIndia2013";
	    
	 private InterstitialAd interstitial;
	 
	 /**
	  * Interstitial created in requestGoogleInterstitialAds and shown from showInterstitialAds on
	  * back press.
	  */
	 InterstitialAd mInterstitialAd;
	 
	static String interAdsRequest_fag = "N";

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below and before the banner lookup
		// in requestGoogleBannerAds.
		setContentView(R.layout.activity_notes_details_by_id);
		 
		// The ads SDK is initialised with the app id resource before the banner and interstitial
		// are requested.
		MobileAds.initialize(this,getResources().getString(R.string.MY_ADS_APP_ID));
		requestGoogleBannerAds();
		requestGoogleInterstitialAds();
		
		//Text Views
		tvQuestion = (TextView) findViewById(R.id.textViewTitle);
		tvAnswer = (TextView) findViewById(R.id.textViewDesc);
		tvHeader = (TextView) findViewById(R.id.textViewHeader);
		
		tvHowTo =(TextView) findViewById(R.id.textViewHowTo);
		
		//Button
		buttonExplanation = (Button) findViewById(R.id.buttonFinishTest);
			
		// Get the data from Calling Intent (id)
		categoryClicked = getIntent().getExtras().getString("category_name");  
		subCategoryClicked = getIntent().getExtras().getString("sub_category_name");  
	    // Read with getInt because the list screen stores an Integer under this key.
	    idClicked=getIntent().getExtras().getInt("title_id");
		
        // Create instance of SQLite Adapter and populate data to ArrayList 
		dbAdapter = new DBAdapter(this);
		// Open the database...
		dbAdapter.open();
		
		// The returned columns are read by position: 0 title, 1 description, 2 how-to text.
		cur = dbAdapter.fetchAllNotesByTitleIdDB(idClicked);
			 
		if (cur != null) 
		{
			tTotRecords = cur.getCount();
			
			// The cursor starts before the first row, so it is moved to row 0 before the loop
			// reads each row and advances.
			cur.moveToFirst();
			iPreRecord=0;
			
			for (int i = 0; i < cur.getCount(); i++)
			{
				questionList.add(cur.getString(0));	
				answerList.add(cur.getString(1));	
				howToList.add(cur.getString(2));	
				cur.moveToNext();

			}
			
			tvAnswer.setText("");    
			tvAnswer.setVisibility(View.VISIBLE);

			tvHowTo.setText("");    
			tvHowTo.setVisibility(View.VISIBLE);
			
	    	// Builds the visible number from the zero-based index by adding 1.
	    	l_Question_Count =(iPreRecord+1);
			
			//Set Header Text
			l_Header_Text = categoryClicked+" : "+subCategoryClicked;
	        tvHeader.setText(l_Header_Text);
	       
	        l_Question   = l_Question_Count+"."+questionList.get(iPreRecord);
	        tvQuestion.setText(l_Question);     
	        
	        // The leading newline puts a blank line between the title and the description.
	        l_Answer  = "\n" +answerList.get(iPreRecord);
	        
	        tvAnswer.setVisibility(1);
	        tvAnswer.setText(l_Answer);      
	        
	        tvHowTo.setVisibility(1);
	        tvHowTo.setText(howToList.get(iPreRecord));    
	       
		}
		// The cursor and database are closed once the rows are copied; the views keep only the
		// copied strings.
		cur.close();
    	dbAdapter.close();
    	
		buttonExplanation.setOnClickListener(this);
	    
	}

	@Override
	public void onClick(View v) 
	{
		// Compared by reference, since this activity listens only to this one button.
		if (v == buttonExplanation) 
		{    
			Intent share = new Intent();
			share.setAction(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_TEXT, c_share_app);
			share.putExtra(Intent.EXTRA_SUBJECT, "\u0cb8\u0cb5\u0cbf\u0cb0\u0cc1\u0c9a\u0cbf : \u0c86\u0c82\u0ca1\u0ccd\u0cb0\u0cbe\u0caf\u0ccd\u0ca1\u0ccd \u0c85\u0caa\u0ccd\u0cb2\u0cbf\u0c95\u0cc6\u0cd5\u0cb6\u0ca8\u0ccd");
			share.setType("text/plain");
			startActivity(share);
			
			// Disabling the button after the send Intent starts stops repeated shares from this
			// screen instance.
			buttonExplanation.setEnabled(false);
		}

	}
	
	/**
	 * Loads the banner in R.id.adView, with a production request when the test-mode resource is
	 * "P" and a test-device request otherwise.
	 */
	private void requestGoogleBannerAds() {

		AdView mAdView = (AdView) findViewById(R.id.adView);
		
		String test_mode = getResources().getString(R.string.MY_ADS_TEST_MODE);		
		String test_device_id = getResources().getString(R.string.MY_ADS_TEST_DEVICE_ID);



		if ("P".equals(test_mode)) {
			// Now request for the ad! (Real Options)
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else {
			// Test request registers two devices: a fixed id and the one from the string resource.
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.addTestDevice(test_device_id)
					.build();
			mAdView.loadAd(adRequest);
		}
		
		
		
		
	}
	
	/**
	 * Creates the interstitial, attaches the close listener and starts the first load so an ad may
	 * be ready by the time back is pressed.
	 */
	private void requestGoogleInterstitialAds()
	{
		String INTERSTITIAL_AD_UNIT_ID = getResources().getString(R.string.MY_ADS_UNIT_ID_INTERSTITIAL);
		
		mInterstitialAd = new InterstitialAd(this);
		// set the ad unit ID
		mInterstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
		
		// Set an AdListener to request a new ad after the
	    // previous one has finished showing, then close the screen.
		AdListener listener = new AdListener() 
	    {
	      @Override
	      public void onAdClosed() 
	      {
	        // A new ad is requested before finishing; closing the ad is what ends this screen.
	        requestNewInterstitial();
	        beginNextScreen();
	      }
	    };
	    mInterstitialAd.setAdListener(listener);
	    
	    requestNewInterstitial();
	    
	}
	
	// Use this method to control when (where) to show interstitial ads.
	private void showInterstitialAds() 
	{
		// Only a fully loaded ad is shown; otherwise the back press must still close the screen,
		// so it finishes directly.
		if (mInterstitialAd.isLoaded()) 
		{
			mInterstitialAd.show();
		} 
		else
		{
			// No ad ready; close the screen.
		    beginNextScreen();
		}
	}
	
	// Close this screen
    private void beginNextScreen() 
    {
    	// Finishing returns to the activity that started this one.
    	finish();
    }
    
    //Fetch and Load of interstitial ads
    private void requestNewInterstitial() 
    {
		// Same test-mode rule as the banner request: "P" means a production request, any other
		// value adds the test devices.
		String test_mode = getResources().getString(R.string.MY_ADS_TEST_MODE);
		String test_device_id = getResources().getString(R.string.MY_ADS_TEST_DEVICE_ID);

		if ("P".equals(test_mode)) 
		{
			// Now request for the ad! - Real call
			AdRequest adRequest = new AdRequest.Builder().build();
			mInterstitialAd.loadAd(adRequest);
		}
		else 
		{
			// Now request for the ad! - Test Call
			AdRequest adRequest1 = new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.addTestDevice(test_device_id).build();
			mInterstitialAd.loadAd(adRequest1);
		}
	}
    
  //Over Riding back button to handle the google interstitial ads
	@Override
	public void onBackPressed() 
	{
		// super.onBackPressed is not called; the screen closes only through beginNextScreen,
		// either now or after the ad is closed.
		showInterstitialAds();
	}
    
 }
