/*
 * Defines a Realm-persisted record for one food entry, keyed by the F_ID primary key. Every column
 * is a String, including the date, time and deleted flag, so any comparison or ordering on them is
 * textual.
 */
package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class FoodDetails extends RealmObject {

    /**
     * F_ID must be unique in the table, and it should be set before the object becomes managed by
     * Realm.
     */
    @PrimaryKey
    private String F_ID;

    private String F_Name;

    /**
     * Date and time are stored in two separate strings. Sorting by date alone does not order
     * entries within the same day; F_Time has to be used as a second sort key.
     */
    private String F_Date;

    private String F_Time;

    /**
     * The deleted marker is a string, so filtering on it requires an exact text match.
     */
    private String F_Deleted;

    private String F_Modified_On;

    private String F_Added_On;

    /**
     * Realm creates instances by reflection and needs this public no-argument constructor.
     */
    public FoodDetails() {
    }

    public String getF_ID() {
        return F_ID;
    }

    public void setF_ID(String F_ID) {
        this.F_ID = F_ID;
    }

    public String getF_Name() {
        return F_Name;
    }

    public void setF_Name(String F_Name) {
        this.F_Name = F_Name;
    }

    public String getF_Date() {
        return F_Date;
    }

    public void setF_Date(String F_Date) {
        this.F_Date = F_Date;
    }

    public String getF_Time() {
        return F_Time;
    }

    public void setF_Time(String F_Time) {
        this.F_Time = F_Time;
    }

    public String getF_Deleted() {
        return F_Deleted;
    }

    public void setF_Deleted(String F_Deleted) {
        this.F_Deleted = F_Deleted;
    }

    public String getF_Modified_On() {
        return F_Modified_On;
    }

    public void setF_Modified_On(String F_Modified_On) {
        this.F_Modified_On = F_Modified_On;
    }

    public String getF_Added_On() {
        return F_Added_On;
    }

    public void setF_Added_On(String F_Added_On) {
        this.F_Added_On = F_Added_On;
    }
}
