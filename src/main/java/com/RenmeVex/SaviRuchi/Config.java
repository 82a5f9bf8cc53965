/*
 * Holds the shared string constants: addresses of the remote scripts, parameter names sent with
 * requests, and field names read from JSON replies, so request building and reply parsing use
 * matching names.
 */
package com.RenmeVex.SaviRuchi;

public class Config {
    //URLs to work with the database
    public static final String URL_ADD = "http://api-one.example/addEmp.php";
    public static final String URL_GET_ALL = "http://api-one.example/getAllMCQ.php";
    /**
     * Like the other addresses ending in "?id=", this one is complete only once an id is appended,
     * e.g. URL_GET_ALL_DELTA + "42" ends in "?id=42".
     */
    public static final String URL_GET_ALL_DELTA = "http://api-two.example/getAllLatestHindiMCQ.php?id=";
    public static final String URL_GET_ALL_NOTES_DELTA = "http://api-two.example/getAllLatestKannadaRecipeNotes.php?id=";
    public static final String URL_GET_EMP = "http://api-one.example/getEmp.php?id=";
    public static final String URL_UPDATE_EMP = "http://api-one.example/updateEmp.php";
    public static final String URL_DELETE_EMP = "http://api-one.example/deleteEmp.php?id=";

    //Keys that will be used to send the request to php scripts
    public static final String KEY_ID = "id";
    public static final String KEY_QUESTION = "question";
    public static final String KEY_OPTION_A = "optionA";
    public static final String KEY_OPTION_B = "optionB";
    public static final String KEY_OPTION_C = "optionC";
    public static final String KEY_OPTION_D = "optionD";
    public static final String KEY_ANSWER = "answer";
    public static final String KEY_EXPLANATION = "explanations";
    /**
     * Question sub-categories are sent under "set", while notes send sub-category as
     * "sub_category" and use "set" for a separate field.
     */
    public static final String KEY_SUB_CATEGORY = "set";
    public static final String KEY_CATEGORY = "category";



    //Keys for Notes
    public static final String KEY_NOTES_ID = "id";
    public static final String KEY_NOTES_CATEGORY = "category";
    public static final String KEY_NOTES_SUB_CATEGORY = "sub_category";
    public static final String KEY_NOTES_SET = "set";
    public static final String KEY_NOTES_TITLE = "title";
    public static final String KEY_NOTES_DESC = "desc";
    public static final String KEY_NOTES_HOW_TO_MAKE = "howtomake";

    //JSON Tags
    public static final String TAG_JSON_ARRAY="result";
    public static final String TAG_ID = "id";
    public static final String TAG_QUESTION = "question";
    public static final String TAG_OPTION_A = "optionA";
    public static final String TAG_OPTION_B = "optionB";
    public static final String TAG_OPTION_C = "optionC";
    public static final String TAG_OPTION_D = "optionD";
    public static final String TAG_ANSWER = "answer";
    public static final String TAG_EXPLANATION = "explanations";
    public static final String TAG_CATEGORY = "category";
    public static final String TAG_SET = "set";
    public static final String EMP_ID = "emp_id";

    //JSON Tags
    public static final String TAG_DESC = "desc";
    public static final String TAG_HOW_TO_MAKE = "howtomake";
    public static final String TAG_TYPE = "type";
    public static final String TAG_SUB_CATEGORY = "sub_category";
    public static final String TAG_TITLE = "title";

}
