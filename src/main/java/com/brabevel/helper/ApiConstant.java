/*
 * Holds the request URLs and JSON key strings shared by the network code. Urls appends each
 * endpoint name to BASE_URL, whose query string ends in "rquest=", so each full address selects
 * its operation through that parameter. ApiKeys holds the response envelope keys, the status
 * values compared against them, the request parameter names and the field names of the returned
 * records.
 */
package com.brabevel.helper;

public class ApiConstant {

    /**
     * An inner, non-static class, but it holds only compile-time constants, so its fields are read
     * as ApiConstant.Urls.NAME without any instance.
     */
    public class Urls {

        /**
         * Every endpoint below is this string plus the endpoint name; for example,
         * GET_TODAYS_BIRTHDAY ends in "rquest=getTodaysBirthday". Changing the host or path here
         * moves all of them.
         */
        public static final String BASE_URL = "https://api.example/sangh/api/v1/api.php?rquest=";
        public static final String LOGIN = BASE_URL + "login";
        public static final String LOGIN_FORM = BASE_URL + "loginWithFormNo";
        public static final String ALL_MEMBER_LIST = BASE_URL + "getAllMembers";
        public static final String ALL_PLACES_LIST = BASE_URL + "getAllPlaces";
        public static final String ALL_SPONSOR_LIST = BASE_URL + "getAllSponsors";
        public static final String GET_FOOD_DETAILS = BASE_URL + "getFoodDetail";
        public static final String GET_USER_PROFILE = BASE_URL + "getUserDetail";
        public static final String GET_ALL_COMMITTEE_MEMBERS = BASE_URL + "getAllCommitteeMembers";
        public static final String GET_ALL_SERVICE_PROVIDER = BASE_URL + "getAllServiceProvider";
        public static final String INQUIRY_FORM = BASE_URL + "sentEnquiry";
        public static final String GET_TODAYS_BIRTHDAY = BASE_URL + "getTodaysBirthday";
        public static final String GET_ALL_GALLERY = BASE_URL + "getAllGallery";
    }

    public class ApiKeys {

        /**
         * Envelope keys: the fragments read status, then msg, and take data as a JSONArray only
         * when msg is absent.
         */
        public static final String STATUS = "status";
        public static final String MSG = "msg";
        public static final String DATA = "data";
        public static final String USER_ID = "user_id";
        public static final String USER_NAME = "username";
        public static final String PASSWORD = "password";
        public static final String FORM_NUM = "from_no";

        /**
         * The fragments shown compare status with equalsIgnoreCase, so SUCCESS and SUCCESSC match
         * the same values there.
         */
        public static final String SUCCESS = "success";
        public static final String ERROR = "error";
        public static final String SUCCESSC = "Success";

        /**
         * Record keys: Realm's createOrUpdateAllFromJson matches JSON keys to model field names on
         * import, so a key that differs from its model field is not stored.
         */
        public static final String P_ID = "P_ID";
        public static final String P_NAME = "P_Name";
        public static final String P_IMAGE = "P_Image";
        /**
         * TodayBirthdayFragment queries the Realm field by the literal "P_DOB", which must stay
         * equal to this value.
         */
        public static final String P_DOB = "P_DOB";
        public static final String P_USER_NAME = "P_UserName";
        public static final String P_ADDRESS = "P_Address";
        public static final String P_CONTACT_NO = "P_ContactNo";
        public static final String P_TRAIN_COACH = "P_Train_Coach";
        public static final String P_VILLAGE = "P_Village";

        public static final String PL_ID = "PL_ID";
        public static final String PL_NAME = "PL_Name";
        public static final String F_DATE = "F_Date";
        public static final String F_TIME = "F_Time";


        public static final String SP_ID = "SP_ID";
        public static final String SP_NAME = "SP_Name";
        public static final String SP_TITLE = "SP_Title";
        public static final String SP_CATEGORY = "SP_Category";
        public static final String SP_DESCRIPTION = "SP_Description";
        public static final String SP_WEBSITE = "SP_Website";
        public static final String SP_CONTACT_NO = "SP_ContactNo";
        public static final String SP_EMAIL = "SP_Email";
        public static final String SP_ADDRESS = "SP_Address";
        public static final String SP_IMAGES = "SP_Images";


        public static final String CM_ID = "CM_ID";
        public static final String CM_NAME = "CM_Name";
        public static final String CM_POST = "CM_Post";

        public static final String UD_ID = "UD_ID";
        public static final String UD_LOGIN_ID = "UD_Login_ID";
        public static final String UD_NAME = "UD_Name";
        public static final String UD_EMAIL = "UD_Email";
        public static final String UD_MOBILE = "UD_Mobile";
        public static final String UD_IMAGE = "UD_Image";
        public static final String UD_CD_ID = "UD_CD_ID";


        public static final String G_ID = "G_ID";

        /**
         * Unlike the record keys above, these parameter names are lowercase.
         */
        public static final String PI_NAME = "name";
        public static final String PI_PHONE = "phone_no";
        public static final String PI_INQUIRY = "inquiry_type";
        public static final String PI_DESC = "description";


    }

}
