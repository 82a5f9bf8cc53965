package com.RenmeVex.SaviRuchi;

import android.app.IntentService;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started by the splash when NOTES already holds recipes: on its worker thread it stores the
 * recipes newer than the last stored one, then stops itself.
 */
public class FetchRemoteDBDataService extends IntentService {

    public FetchRemoteDBDataService() {
        super("FetchRemoteDBDataService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The splash has just read the last stored id.
        String json = new RequestHandler().sendGetRequestParam(Config.URL_GET_ALL_NOTES_DELTA,
                SplashScreenActivity.recordCountDB_NOTES);
        DBAdapter dbAdapter = new DBAdapter(this);
        try {
            JSONArray result = new JSONObject(json).getJSONArray(Config.TAG_JSON_ARRAY);
            dbAdapter.open();
            for (int i = 0; i < result.length(); i++) {
                JSONObject jo = result.getJSONObject(i);
                dbAdapter.insertRecordtoNOTESTable(jo.getString(Config.TAG_TYPE), jo.getString(Config.TAG_CATEGORY),
                        jo.getString(Config.TAG_SUB_CATEGORY), jo.getString(Config.TAG_HOW_TO_MAKE),
                        jo.getString(Config.TAG_TITLE), jo.getString(Config.TAG_DESC));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            dbAdapter.close();
        }
    }
}
