/*
 * Holds one record as a Realm table row, keyed by SP_ID, whose columns are the String fields
 * below. An instance built with the no-argument constructor is unmanaged and only holds plain
 * values until it is copied into Realm. After that, Realm routes the accessors to the database.
 */
package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LabharthiParivar extends RealmObject {
    /**
     * Every column is text, including the dates and the deleted field, so Realm sorts and compares
     * them as strings rather than as dates or booleans.
     */
    private String SP_Added_On,SP_Address,SP_Category,SP_ContactNo,SP_Deleted,SP_Description,SP_Images,SP_Modified_On,SP_Name,SP_Title;

    /**
     * Realm creates instances by reflection and needs this public no-argument constructor.
     */
    public LabharthiParivar() {
    }

    /**
     * On a managed object, setters need an open write transaction.
     */
    public String getSP_Title() {
        return SP_Title;
    }

    public void setSP_Title(String SP_Title) {
        this.SP_Title = SP_Title;
    }

    /**
     * Realm keeps SP_ID unique in this table, so inserting a second object with the same value
     * fails unless the insert uses an update-or-replace call. Declaring the field after the
     * methods does not change the schema.
     */
    @PrimaryKey
    private String SP_ID;

    public String getSP_ID() {
        return SP_ID;
    }

    public void setSP_ID(String SP_ID) {
        this.SP_ID = SP_ID;
    }

    public String getSP_Name() {
        return SP_Name;
    }

    public void setSP_Name(String SP_Name) {
        this.SP_Name = SP_Name;
    }

    public String getSP_Category() {
        return SP_Category;
    }

    public void setSP_Category(String SP_Category) {
        this.SP_Category = SP_Category;
    }

    public String getSP_Images() {
        return SP_Images;
    }

    public void setSP_Images(String SP_Images) {
        this.SP_Images = SP_Images;
    }

    public String getSP_Description() {
        return SP_Description;
    }

    public void setSP_Description(String SP_Description) {
        this.SP_Description = SP_Description;
    }

    public String getSP_ContactNo() {
        return SP_ContactNo;
    }

    public void setSP_ContactNo(String SP_ContactNo) {
        this.SP_ContactNo = SP_ContactNo;
    }

    public String getSP_Deleted() {
        return SP_Deleted;
    }

    public void setSP_Deleted(String SP_Deleted) {
        this.SP_Deleted = SP_Deleted;
    }

    public String getSP_Modified_On() {
        return SP_Modified_On;
    }

    public void setSP_Modified_On(String SP_Modified_On) {
        this.SP_Modified_On = SP_Modified_On;
    }

    public String getSP_Added_On() {
        return SP_Added_On;
    }

    public void setSP_Added_On(String SP_Added_On) {
        this.SP_Added_On = SP_Added_On;
    }

    public String getSP_Address() {
        return SP_Address;
    }

    public void setSP_Address(String SP_Address) {
        this.SP_Address = SP_Address;
    }
}
