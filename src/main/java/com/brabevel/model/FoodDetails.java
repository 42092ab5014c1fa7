package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_brabevel_model_FoodDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-persisted food entry. Date, time, the deleted flag and timestamps are all Strings, so
 * Realm compares them as text.
 */
public class FoodDetails extends RealmObject implements com_brabevel_model_FoodDetailsRealmProxyInterface {

    /**
     * F_ID must be unique in the table and cannot be changed once the object is managed.
     */
    @PrimaryKey
    private String F_ID;

    private String F_Name;

    private String F_Date;

    private String F_Time;

    private String F_Deleted;

    private String F_Modified_On;

    private String F_Added_On;

    /**
     * Injects the Realm object context only for managed proxy instances. Objects built with new
     * are left as plain field holders.
     */
    public FoodDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessors delegate to realmGet$/realmSet$ so that managed proxies can redirect reads and
     * writes to the database.
     */
    public String getF_ID() {
        return realmGet$F_ID();
    }

    public void setF_ID(String F_ID) {
        realmSet$F_ID(F_ID);
    }

    public String getF_Name() {
        return realmGet$F_Name();
    }

    public void setF_Name(String F_Name) {
        realmSet$F_Name(F_Name);
    }

    public String getF_Date() {
        return realmGet$F_Date();
    }

    public void setF_Date(String F_Date) {
        realmSet$F_Date(F_Date);
    }

    public String getF_Time() {
        return realmGet$F_Time();
    }

    public void setF_Time(String F_Time) {
        realmSet$F_Time(F_Time);
    }

    public String getF_Deleted() {
        return realmGet$F_Deleted();
    }

    public void setF_Deleted(String F_Deleted) {
        realmSet$F_Deleted(F_Deleted);
    }

    public String getF_Modified_On() {
        return realmGet$F_Modified_On();
    }

    public void setF_Modified_On(String F_Modified_On) {
        realmSet$F_Modified_On(F_Modified_On);
    }

    public String getF_Added_On() {
        return realmGet$F_Added_On();
    }

    public void setF_Added_On(String F_Added_On) {
        realmSet$F_Added_On(F_Added_On);
    }

    /**
     * Field-backed implementations for unmanaged objects, one getter and setter per field as the
     * generated proxy interface requires.
     */
    @Override
    public String realmGet$F_Added_On() {
        return F_Added_On;
    }

    @Override
    public String realmGet$F_Date() {
        return F_Date;
    }

    @Override
    public String realmGet$F_Deleted() {
        return F_Deleted;
    }

    @Override
    public String realmGet$F_ID() {
        return F_ID;
    }

    @Override
    public String realmGet$F_Modified_On() {
        return F_Modified_On;
    }

    @Override
    public String realmGet$F_Name() {
        return F_Name;
    }

    @Override
    public String realmGet$F_Time() {
        return F_Time;
    }

    @Override
    public void realmSet$F_Added_On(String F_Added_On) {
        this.F_Added_On = F_Added_On;
    }

    @Override
    public void realmSet$F_Date(String F_Date) {
        this.F_Date = F_Date;
    }

    @Override
    public void realmSet$F_Deleted(String F_Deleted) {
        this.F_Deleted = F_Deleted;
    }

    @Override
    public void realmSet$F_ID(String F_ID) {
        this.F_ID = F_ID;
    }

    @Override
    public void realmSet$F_Modified_On(String F_Modified_On) {
        this.F_Modified_On = F_Modified_On;
    }

    @Override
    public void realmSet$F_Name(String F_Name) {
        this.F_Name = F_Name;
    }

    @Override
    public void realmSet$F_Time(String F_Time) {
        this.F_Time = F_Time;
    }
}
