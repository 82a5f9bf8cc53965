/*
 * Serves as the app's home screen: three buttons open the recipe category list for a chosen type,
 * and two more open a feedback email and a privacy page. On create it reads a stored value from
 * the local notes table through DBAdapter into the static recordCountDB_NOTES, and only if that
 * leaves the field null does it start a background download. The JSON reply is handed, on the main
 * thread, to FetchAllDataFromRemoteDBNotes. That method inserts each record into the notes table,
 * tracks the highest id in dbKeyValue and posts a notification with the count of new recipes. A
 * confirm dialog guards leaving with Back.
 */
package com.RenmeVex.SaviRuchi;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity_New extends Activity implements View.OnClickListener {

    public static final String c_App_Vishwakosha = "market://details?id=com.example.VishwaKosha";
    public static final String c_App_Kagga = "market://details?id=com.example.mankuthimmanakagga";
    public static final String c_App_Tulu = "market://details?id=com.example.MangaloreTulu";
    public static final String c_App_Gaadhegalu = "market://details?id=com.example.Gaadhegalu";
    public static final String c_App_Kannada_GK = "market://details?id=com.example.KannadaGK";
    public static final String c_App_Kathopanishad = "market://details?id=com.example.Kathopanishad";
    public static final String c_App_BhavaGeethe = "market://details?id=com.example.Bhavageetegalu";
    public static final String c_App_BhagavadGita = "market://details?id=com.example.KannadaBhagavadGita";
    public static final String c_App_Sthree = "market://details?id=com.example.Sthree";

    public static final String c_about_html = "About";
    public static final String c_more_apps_link = "market://search?q=pub:Example+Publisher";
    public static final String c_rate_apps_link = "market://details?id=com.example.SaviRuchi";
    public static final String c_email_id = "mailto:feedback@mail.example";
    public static final String c_email_subject = "ಸವಿರುಚಿ : ಆಂಡ್ರಾಯ್ಡ್ ಅಪ್ಲಿಕೆ\u0cd5ಶನ್ ";
    public static final String c_Feedback_email_subject = "ಪ್ರತಿಕ್ರಿಯೆ : ಸವಿರುಚಿ : ಆಂಡ್ರಾಯ್ಡ್ ಅಪ್ಲಿಕೆ\u0cd5ಶನ್";
    public static final String c_share_app = "'" + c_email_subject + "'" + "\n\n"+
            "ರುಚಿ ರುಚಿಯಾದ ಅಡುಗೆ ತಿನಿಸುಗಳ ಮಾಹಿತಿ ಕನ್ನಡದಲ್ಲಿ ಈಗ ನಿಮ್ಮ ಸ್ಮಾರ್ಟ್\u200cಫೋನಿನಲ್ಲಿ. ಡೌನ್\u200cಲೋಡ್ ಮಾಡಿ ಈ ಕೂಡಲೇ." + "\n\n" +
            "ಈ ಮಾಹಿತಿಯನ್ನು ನಿಮ್ಮ ಬಂಧುಮಿತ್ರರೊಂದಿಗೆ ಹಂಚಿಕೊಳ್ಳಿ." +"\n\n" +
            "ಧನ್ಯವಾದಗಳು"+"\n\n"+
            "'SaviRuchi' Android app contains tasty recipes details in KANNADA." + "\n" +
            "App is available in GOOGLE PLAY store for FREE." + "\n\n" +
            "Click on below link to download the app." + "\n" +
            "https://play.google.com/store/apps/details?id=com.example.SaviRuchi";
    /**
     * Highest record id seen among downloaded notes; being static it outlives a single activity
     * instance within the process, and the shown code only ever raises it.
     */
    static public Integer dbKeyValue = 0;

    //SQL
    DBAdapter dbAdapter;
    public static String recordCountDB_MCQ = "0";
    public static String recordCountDB_QA = "0";
    /**
     * Holds column 0 of the stored record-count query as a string; onCreate decides whether to
     * download by checking it for null, and the background task sends it as the id query
     * parameter.
     */
    public static String recordCountDB_NOTES = "0";
    public static Integer i_recordCountDB_MCQ = 0;
    /**
     * Set to the number of records in the latest reply and added to i_recordCountDB_MCQ to build
     * the notification text.
     */
    public static Integer i_recordCountDB_NOTES = 0;
    /**
     * Raw download reply, written in onPostExecute just before FetchAllDataFromRemoteDBNotes
     * parses it.
     */
    private String JSON_STRING;

    //widget
    Button bVeg, bNonVeg, bEnglish, bFeedback, bPriacyPolicy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise they return null.
        setContentView(R.layout.activity_main);

        bVeg = (Button) findViewById(R.id.buttonVeg);
        bNonVeg = (Button) findViewById(R.id.buttonNonVeg);
        bEnglish = (Button) findViewById(R.id.buttonEng);
        bFeedback = (Button) findViewById(R.id.buttonFeedback);
        bPriacyPolicy=(Button) findViewById(R.id.buttonPrivacy);

        //Ads Initialize
        MobileAds.initialize(this, getResources().getString(R.string.MY_ADS_APP_ID));
        requestGoogleBannerAds();


        //Get JSON for Notes
        getLastRecordCountNotes();
        // The download starts only when the stored lookup left the field null; the initial "0", or
        // any value read from the table, skips it and the existing local data is used.
        if (recordCountDB_NOTES==null)
        {
            getJSONNotes();
        }

        bVeg.setOnClickListener(this);
        bNonVeg.setOnClickListener(this);
        bEnglish.setOnClickListener(this);
        bFeedback.setOnClickListener(this);
        bPriacyPolicy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Each category button opens the same list screen and differs only in the type passed as
        // category_name, which NotesCategoryActivity uses to filter its query.
        switch (v.getId()) {
            case R.id.buttonVeg:
                Intent intentVeg = new Intent(MainActivity_New.this, NotesCategoryActivity.class);
                intentVeg.putExtra("category_name", "ಸಸ್ಯಾಹಾರ");
                startActivity(intentVeg);
                break;

            case R.id.buttonNonVeg:
                Intent intentNonVeg = new Intent(MainActivity_New.this, NotesCategoryActivity.class);
                intentNonVeg.putExtra("category_name", "ಮಾಂಸಾಹಾರ");
                startActivity(intentNonVeg);
                break;


            case R.id.buttonEng:
                Intent intentEng = new Intent(MainActivity_New.this, NotesCategoryActivity.class);
                intentEng.putExtra("category_name", "English");
                startActivity(intentEng);
                break;

            case R.id.buttonFeedback:
                //Feedback Intent
                Uri uri1 = Uri.parse(c_email_id);
                // ACTION_SENDTO with a mailto URI offers only apps that handle email, with the
                // feedback subject prefilled.
                Intent email1 = new Intent(Intent.ACTION_SENDTO, uri1);
                email1.putExtra(Intent.EXTRA_SUBJECT, c_Feedback_email_subject);
                startActivity(email1);

                break;

            case R.id.buttonPrivacy:
                //Privacy Policy Page
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://recipes.example/AppPrivacyPolicy/privacy_policy_SaviRuchi.html"));
                startActivity(intent1);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation first: Yes finishes this activity, and No just closes the
        // dialog and stays.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("ಸವಿರುಚಿ");
        builder.setMessage("Do you want to exit application?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.create().show();
    }

    //Notes

    private void getLastRecordCountNotes() {
        // Opens the database, reads the query into recordCountDB_NOTES, then closes both the
        // cursor and the adapter.
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();

        Cursor c = dbAdapter.fetchLastRecordCountNotesDB();
        System.out.println("@@@-AFTER CURSOR @@@@@@@@@@@@@@@@@@@@@@@@");
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    // The inner loop reads and advances once per row, so afterwards the cursor is
                    // past the end and the outer moveToNext fails; rows "5","9" leave the field at
                    // "9", and an empty cursor leaves it unchanged.
                    for (int i = 0; i < c.getCount(); i++) {
                        recordCountDB_NOTES = c.getString(0);

                        c.moveToNext();
                    }
                }
                while (c.moveToNext());
            }
        }
        c.close();
        dbAdapter.close();

    }

    /**
     * Parses JSON_STRING as an object whose "result" array holds one note per element, inserts
     * each note and then notifies. A missing key or malformed text throws JSONException, which is
     * printed and skips the rest, including the notification. An empty reply, as the background
     * task returns when it sends no request, fails to parse in the same way.
     */
    private void FetchAllDataFromRemoteDBNotes() {

        try {

            //creating a result array from the json string
            JSONObject jsonObject1 = new JSONObject(JSON_STRING);
            JSONArray result = jsonObject1.getJSONArray("result");

            dbAdapter = new DBAdapter(this);
            dbAdapter.open();
            // Taken from the array length before the inserts, so it counts records received in
            // this reply.
            i_recordCountDB_NOTES = result.length();

            //storing every received record in the NOTES table
            for (int i = 0; i < result.length(); i++) {
                //getting the json object of the particular index inside the array
                JSONObject jo = result.getJSONObject(i);

                //creating a variable to get the value using key
                Integer id = jo.getInt("id");
                String given_type = jo.getString("type");
                String given_category = jo.getString("category");
                String given_sub_category = jo.getString("sub_category");
                String given_title = jo.getString("title");
                String given_desc = jo.getString("desc");
                String given_howToMake = jo.getString("howtomake");


                // The id is not stored; howToMake is passed before title and desc, so the order
                // must match insertRecordtoNOTESTable's parameters.
                dbAdapter.insertRecordtoNOTESTable(given_type, given_category, given_sub_category, given_howToMake, given_title, given_desc);
                //set up maximum last seq id
                if (id > dbKeyValue) {
                    dbKeyValue = id;
                }//setting max id
            }

            // Posts nothing when the combined count is zero.
            sendNotification();

            dbAdapter.close();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads notes off the main thread with a locally defined AsyncTask; its progress dialog
     * cannot be cancelled by the user until onPostExecute dismisses it.
     */
    private void getJSONNotes() {
        //creating an inner class object
        class GetJSON extends AsyncTask<Void, Void, String> {

            ProgressDialog loading;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(MainActivity_New.this, "Fetching Data", "Please Wait...!", false, false);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();
                // onPostExecute runs on the main thread, so the reply is stored and parsed only
                // after doInBackground has finished.
                JSON_STRING = s;
                FetchAllDataFromRemoteDBNotes();

            }

            @Override
            protected String doInBackground(Void... voids) {

                RequestHandler rh = new RequestHandler();
                String s = "";

                //setting default record count to 0 for first time
                if (recordCountDB_NOTES == null) {
                    recordCountDB_NOTES = "0";
                    s = rh.sendGetRequestParam("http://recipes.example/getAllLatestKannadaRecipeNotes.php?id=", recordCountDB_NOTES);
                }


                return s;

            }

        }

        GetJSON getJSON = new GetJSON();
        getJSON.execute();

    }

    //End Notes
    private void sendNotification() {
        Integer totalRecCount = 0;
        totalRecCount = i_recordCountDB_MCQ + i_recordCountDB_NOTES;
        // For example, MCQ 0 plus notes 12 gives a message reporting 12 new recipes; a total of 0
        // skips the notification.
        if (totalRecCount > 0) {
            String ntMessage = "ಹೊಸ " + totalRecCount + " ರೆಸಿಪಿಗಳನ್ನು ಸೇರಿಸಲಾಗಿದೆ..!";

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.mipmap.ruchi_logo)
                            .setContentTitle("ಸವಿರುಚಿ")
                            .setContentText(ntMessage);
            // Creates an explicit intent for an Activity in your app
            Intent resultIntent = new Intent(this, MainActivity_New.class);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras on each call; tapping the notification reopens this activity.
            PendingIntent resultPendingIntent =
                    PendingIntent.getActivity(
                            this,
                            0,
                            resultIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
            mBuilder.setContentIntent(resultPendingIntent);
            // The fixed notify id 1 makes each new notification replace the previous one.
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // mId allows you to update the notification later on.
            mNotificationManager.notify(1, mBuilder.build());
        }

    }

    //Method for requesting Google Banner Ads
    private void requestGoogleBannerAds() {
        AdView adView = (AdView)findViewById(R.id.adView);
        String test_mode = getResources().getString(R.string.MY_ADS_TEST_MODE);
        String test_device_id = getResources().getString(R.string.MY_ADS_TEST_DEVICE_ID);

        // A test-mode string of "P" sends a plain request; any other value registers two test
        // devices, one fixed and one from resources, so those devices receive test ads.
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
}
