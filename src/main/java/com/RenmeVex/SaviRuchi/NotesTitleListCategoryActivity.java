/*
 * Lists the recipe titles of one category: it reads the "category_name" extra, queries DBAdapter
 * for id and title pairs, copies them into two parallel lists in row order and binds the titles to
 * the ListView. Tapping an item opens NotesDetailsByTitleIDActivity with the category, the tapped
 * title and its id. A banner ad is requested on create; requestGoogleInterstitialAds shows an
 * interstitial as soon as one loads.
 */
package com.RenmeVex.SaviRuchi;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class NotesTitleListCategoryActivity extends Activity implements AdapterView.OnItemClickListener 
{
    ListView categoryListView;
    
    //Text Views
    TextView tvHeader;
    
    /**
     * Kept so onItemClick can pass the same category on to the detail screen.
     */
    static String categoryClicked;
	// ArrayList for ListView items
	ArrayList<String> listArrayCategory=null;
	
	/**
	 * Holds the ids in the same order as listArrayCategory, so a list position gives both values
	 * of one row.
	 */
	ArrayList<Integer> listArrayID = null;

	DBAdapter dbAdapter;
	
	private InterstitialAd interstitial;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_category);
        
    	MobileAds.initialize(this,getResources().getString(R.string.MY_ADS_APP_ID));
    	requestGoogleBannerAds();
        
        categoryListView = (ListView) findViewById(R.id.listViewCategory);
        
        tvHeader = (TextView) findViewById(R.id.textViewHeaderNotes);
        tvHeader.setText("Select Recipe");
        
        // Get the data from Calling Activity ( Name of the Category)
		categoryClicked = getIntent().getExtras().getString("category_name");
				
		// Guards against a layout without R.id.listViewCategory; in that case only a toast is
		// shown and no query runs.
		if (categoryListView == null) 
		{
			Toast.makeText(this, "Null Value", Toast.LENGTH_SHORT).show();
		}
		else
		{   
			listArrayCategory = new ArrayList<String>();
			listArrayID= new ArrayList<Integer>();
	        // Create instance of SQLite Adapter and populate data to ArrayList 
		    dbAdapter = new DBAdapter(this);
    		// Open the database...
    		dbAdapter.open();
    		
    		System.out.println("@@@--BEFORE DB OPEN DB@@@@@@@@@@@@@@@@@@@@@@@@");

    		// The returned columns are read by position: 0 is the title id, 1 is the title text.
    		Cursor cur= dbAdapter.fetchAllTitleListSubCategoryNotesDB(categoryClicked);

    		 if (cur != null) 
    		 {

    	    			    			
    			// moveToFirst returns false on an empty result, so the lists stay empty and the
    			// ListView shows no items.
    			if (cur.moveToFirst()) 
    			{
    				 for (int i = 0; i < cur.getCount(); i++) 
    				 {
    					 listArrayID.add(cur.getInt(0));
    					 listArrayCategory.add(cur.getString(1));	
    					 cur.moveToNext();
    				 }
    			}
    					
    			// The adapter shows listArrayCategory in query order, so row positions match
    			// indexes in listArrayID.
    			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_expandable_list_item_1,
    			    	      listArrayCategory);
    			
    			// Assign adapter to ListView
    			categoryListView.setAdapter(adapter);
    			 
    		 }
    		 else 
    		 {
    			 Toast.makeText(this, "There is no Categories in the Database", Toast.LENGTH_SHORT)
    				.show();
    		 }
    			// The cursor and database are closed after copying; the list and the click handler
    			// use only the copied values.
    			cur.close();
    			dbAdapter.close();
		}
		
		categoryListView.setOnItemClickListener(this);

    }
    
	@Override
	public void onItemClick(AdapterView<?> l, View v, int position, long id) 
	{
		System.out.println("Inside The OnItemClick Listener ---DEV");
		
	    Intent i = new Intent(this,NotesDetailsByTitleIDActivity.class);
		// using the putExtra() to store a data for the launched component
	    i.putExtra("category_name", categoryClicked);
	    // The same position indexes both lists, e.g. tapping the third row sends the title and id
	    // at index 2.
	    i.putExtra("sub_category_name", listArrayCategory.get(position));    
	    // Sent as an Integer, which the detail screen reads with getInt.
	    i.putExtra("title_id", listArrayID.get(position));    

		// call startActivity() to launch the new component
		startActivity(i);
	}
	
	//Banner ADs 
		
private void requestGoogleBannerAds() {

	AdView mAdView = (AdView) findViewById(R.id.adView);
	
	String test_mode = getResources().getString(R.string.MY_ADS_TEST_MODE);		
	String test_device_id = getResources().getString(R.string.MY_ADS_TEST_DEVICE_ID);



	// "P" means a production request; any other test-mode value adds the fixed and resource test
	// devices.
	if ("P".equals(test_mode)) {
		// Now request for the ad! (Real Options)
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	} else {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice(test_device_id)
				.build();
		mAdView.loadAd(adRequest);
	}
	
	
	
	
}
	
	/**
	 * Loading the Interstitial Ads
	 * 
	 */
	
	private void requestGoogleInterstitialAds()
	{

		// Read interstitial ADs ID values from the strings.xml file//
		String INTERSTITIAL_AD_UNIT_ID = getResources().getString(R.string.MY_ADS_UNIT_ID_INTERSTITIAL);
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
		

		interstitial.setAdListener(new AdListener()
		{
			public void onAdLoaded() 
			{
					// The ad is shown the moment it finishes loading, with no further condition.
					interstitial.show();
			}

			// A failed load is ignored, so no ad appears and the screen stays as it is.
			public void onAdFailedToLoad(int errorCode)
			{
				
			}
		});
		
		// Read the ADS testing values from the strings XML file//
		String test_mode = getResources().getString(R.string.MY_ADS_TEST_MODE);
		String test_device_id = getResources().getString(R.string.MY_ADS_TEST_DEVICE_ID);

		if ("P".equals(test_mode)) 
		{
			// Now request for the ad! - Real call
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
		else 
		{
			// Now request for the ad! - Test Call
			AdRequest adRequest1 = new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.addTestDevice(test_device_id).build();
			interstitial.loadAd(adRequest1);
		}
        

	}

}
