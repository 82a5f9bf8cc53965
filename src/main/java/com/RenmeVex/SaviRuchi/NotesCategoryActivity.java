/*
 * Lists the recipe categories stored locally for the type passed in as category_name, and opens
 * the title list for the category tapped. onCreate reads the extra and queries DBAdapter. It
 * copies column 0 of each row into listArrayCategory and binds that list to the ListView.
 * onItemClick maps the tapped position back into the same list. When the query returns no rows, a
 * message asks the user to switch on internet and reopen the app.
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

public class NotesCategoryActivity extends Activity implements AdapterView.OnItemClickListener {

    ListView categoryListView;
    TextView tvHeader;
    /**
     * Row order here matches ListView positions, which onItemClick relies on to find the tapped
     * category.
     */
    ArrayList<String> listArrayCategory = null;
    private String categoryClicked;

    DBAdapter dbAdapter;

    //Ads
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_category);

        //Initialization
        categoryListView = (ListView) findViewById(R.id.listViewCategory);
        tvHeader = (TextView) findViewById(R.id.textViewHeaderNotes);

        //Ads Initialize
        MobileAds.initialize(this, getResources().getString(R.string.MY_ADS_APP_ID));
        requestGoogleBannerAds();

        //get the selected category from the intent
        categoryClicked = getIntent().getExtras().getString("category_name");
        tvHeader.setText("Select Recipe Category");

        if (categoryListView == null) {

            Toast.makeText(this, "Null Value", Toast.LENGTH_SHORT).show();
        } else {
            listArrayCategory = new ArrayList<String>();
            dbAdapter = new DBAdapter(this);
            dbAdapter.open();
            System.out.println("@@@--BEFORE DB OPEN DB@@@@@@@@@@@@@@@@@@@@@@@@");
            // Filters the categories by the type passed in.
            Cursor c = dbAdapter.fetchAllCategoryNotesByTypeDB(categoryClicked);
            if (c != null) {
                if (c.getCount() > 0) {

                    if (c.moveToFirst()) {
                        do {
                            // Reads and advances once per row inside the for, so each row is added
                            // exactly once: three rows give three entries, and the outer
                            // moveToNext then fails.
                            for (int i = 0; i < c.getCount(); i++) {
                                listArrayCategory.add(c.getString(0));
                                c.moveToNext();
                            }
                        }
                        while (c.moveToNext());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, listArrayCategory);
                    categoryListView.setAdapter(adapter);

                } else {
                    // With no rows, the same prompt is queued as two short toasts, which show one
                    // after the other.
                    CharSequence t2 = "ಇಂಟರ್\u200cನೆಟ್ ಆನ್ ಮಾಡಿ, ನಂತರ ಅಪ್ ಓಪನ್ ಮಾಡಿ.\n" + "ಆನಂತರ ನೀವು ರೆಸಿಪಿಗಳನ್ನು ನೋಡಬಹುದು." + "\n\n" + "Switch on INTERNET and then OPEN APP." + "\n" + "Recipes will be downloaded..!!";
                    Toast toast2 = Toast.makeText(this, t2, Toast.LENGTH_SHORT);
                    toast2.show();

                    CharSequence t1 = "ಇಂಟರ್\u200cನೆಟ್ ಆನ್ ಮಾಡಿ, ನಂತರ ಅಪ್ ಓಪನ್ ಮಾಡಿ.\n" + "ಆನಂತರ ನೀವು ರೆಸಿಪಿಗಳನ್ನು ನೋಡಬಹುದು." + "\n\n" + "Switch on INTERNET and then OPEN APP." + "\n" + "Recipes will be downloaded..!!";
                    Toast toast1 = Toast.makeText(this, t1, Toast.LENGTH_SHORT);
                    toast1.show();
                }

            } else {
                Toast.makeText(this, "There is no Categories in the Database", Toast.LENGTH_LONG).show();
            }


            c.close();
            dbAdapter.close();
        }
        // The listener is set even when no adapter was bound; an empty list has no items to tap.
        categoryListView.setOnItemClickListener(this);


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long l) {

        Intent intent = new Intent(this, NotesTitleListCategoryActivity.class);
        // The chosen category is forwarded under the same key name category_name, which here holds
        // a category within the type rather than the type itself.
        intent.putExtra("category_name", listArrayCategory.get(position));
        startActivity(intent);


    }

    //Method for requesting Google Banner Ads
    private void requestGoogleBannerAds() {
        AdView adView = (AdView)findViewById(R.id.adView);
        String test_mode = getResources().getString(R.string.MY_ADS_TEST_MODE);
        String test_device_id = getResources().getString(R.string.MY_ADS_TEST_DEVICE_ID);

        // Uses the same test-mode rule as the home screen: "P" gives a plain request, and anything
        // else adds the test devices.
        if("P".equals(test_mode)) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }
        else {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice(test_device_id)
                    .build();
            adView.loadAd(adRequest);
        }
    }
    //end of requestGoogleBannerAds method

    //Method for requesting Google Interstitial Ads
    private void requestGoogleInterstitialAds() {
        // Loads an interstitial and shows it from onAdLoaded, so it appears as soon as it arrives;
        // on a load failure nothing is shown.
        String id_unit_interstitial = getResources().getString(R.string.MY_ADS_UNIT_ID_INTERSTITIAL);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(id_unit_interstitial);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitial.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
        String test_mode = getResources().getString(R.string.MY_ADS_TEST_MODE);
        String test_device_id = getResources().getString(R.string.MY_ADS_TEST_DEVICE_ID);
        if("P".equals(test_mode)) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitial.loadAd(adRequest);
        }
        else {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice(test_device_id)
                    .build();
            // Load the interstitial ad.
            interstitial.loadAd(adRequest);
        }
    }
    //end of requestGoogleInterstitialAds method
}
