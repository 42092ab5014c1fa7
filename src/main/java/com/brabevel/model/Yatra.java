package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One yatra place, as getAllPlaces returns it. Dates are kept as yyyy-MM-dd text.
 */
public class Yatra extends RealmObject {

    /**
     * Realm creates instances by reflection and needs this public no-argument constructor.
     */
    public Yatra() {
    }

    @PrimaryKey
    private String PL_ID;
    private String PL_Name;
    private String PL_StartDate;
    private String PL_EndDate;
    private String PL_Remarks;
    private String PL_Image;

    public String getPL_ID() {
        return PL_ID;
    }

    public String getPL_Name() {
        return PL_Name;
    }

    public String getPL_StartDate() {
        return PL_StartDate;
    }

    public String getPL_EndDate() {
        return PL_EndDate;
    }

    public String getPL_Remarks() {
        return PL_Remarks;
    }

    public String getPL_Image() {
        return PL_Image;
    }
}
