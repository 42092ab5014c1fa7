/*
 * Holds one service provider entry as an object that Realm stores, keyed by SP_ID. Every attribute
 * is a String exposed through plain getter and setter pairs. No method validates or transforms
 * values, so the formats of contact numbers, email, website and timestamps are whatever callers
 * store.
 */
package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ServiceProvider extends RealmObject {

    /**
     * Realm requires this public no-argument constructor to build instances when it reads or
     * copies records.
     */
    public ServiceProvider() {
    }

    /**
     * SP_ID must be unique across stored providers, and it cannot be changed once the object is
     * managed.
     */
    @PrimaryKey
    private String SP_ID;
    private String SP_Name;
    private String SP_Category;
    /**
     * SP_Images is a single text value, and nothing here splits or parses it.
     */
    private String SP_Images;
    private String SP_Description;
    private String SP_ContactNo;
    /**
     * SP_Deleted is text, so filtering on it means comparing exact strings and handling null.
     */
    private String SP_Deleted;
    private String SP_Modified_On;
    private String SP_Added_On;
    private String SP_Title;
    private String SP_Address;
    private String SP_Email;
    private String SP_Website;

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

    public String getSP_Title() {
        return SP_Title;
    }

    public void setSP_Title(String SP_Title) {
        this.SP_Title = SP_Title;
    }

    public String getSP_Address() {
        return SP_Address;
    }

    public void setSP_Address(String SP_Address) {
        this.SP_Address = SP_Address;
    }

    public String getSP_Email() {
        return SP_Email;
    }

    public void setSP_Email(String SP_Email) {
        this.SP_Email = SP_Email;
    }

    public String getSP_Website() {
        return SP_Website;
    }

    /**
     * On a managed instance this setter, like the others, must be called inside a Realm write
     * transaction.
     */
    public void setSP_Website(String SP_Website) {
        this.SP_Website = SP_Website;
    }
}
