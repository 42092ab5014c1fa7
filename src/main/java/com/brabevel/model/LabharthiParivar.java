package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_brabevel_model_LabharthiParivarRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model. Each private field is a column named exactly like the field. Renaming, retyping or
 * removing a field therefore changes the schema, and existing databases then need a migration.
 * Every value, dates and flags included, is stored as a string.
 */
public class LabharthiParivar extends RealmObject implements com_brabevel_model_LabharthiParivarRealmProxyInterface {
    private String SP_Added_On,SP_Address,SP_Category,SP_ContactNo,SP_Deleted,SP_Description,SP_Images,SP_Modified_On,SP_Name,SP_Title;

    /**
     * Realm requires a public no-argument constructor. A managed instance is Realm's proxy
     * subclass, and it must have its object context injected before any accessor runs. A plain
     * instance skips this and keeps its values in its own fields.
     */
    public LabharthiParivar() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters and setters go through realmGet$/realmSet$ instead of the fields, so a managed proxy
     * can override them to read and write the database. On a managed object, setters also need an
     * open write transaction.
     */
    public String getSP_Title() {
        return realmGet$SP_Title();
    }

    public void setSP_Title(String SP_Title) {
        realmSet$SP_Title(SP_Title);
    }

    /**
     * Primary key: at most one stored object per SP_ID. A second insert with the same value fails
     * unless an update-style copy is used, and a managed object's key cannot be changed.
     */
    @PrimaryKey
    private String SP_ID;

    public String getSP_ID() {
        return realmGet$SP_ID();
    }

    public void setSP_ID(String SP_ID) {
        realmSet$SP_ID(SP_ID);
    }

    public String getSP_Name() {
        return realmGet$SP_Name();
    }

    public void setSP_Name(String SP_Name) {
        realmSet$SP_Name(SP_Name);
    }

    public String getSP_Category() {
        return realmGet$SP_Category();
    }

    public void setSP_Category(String SP_Category) {
        realmSet$SP_Category(SP_Category);
    }

    public String getSP_Images() {
        return realmGet$SP_Images();
    }

    public void setSP_Images(String SP_Images) {
        realmSet$SP_Images(SP_Images);
    }

    public String getSP_Description() {
        return realmGet$SP_Description();
    }

    public void setSP_Description(String SP_Description) {
        realmSet$SP_Description(SP_Description);
    }

    public String getSP_ContactNo() {
        return realmGet$SP_ContactNo();
    }

    public void setSP_ContactNo(String SP_ContactNo) {
        realmSet$SP_ContactNo(SP_ContactNo);
    }

    public String getSP_Deleted() {
        return realmGet$SP_Deleted();
    }

    public void setSP_Deleted(String SP_Deleted) {
        realmSet$SP_Deleted(SP_Deleted);
    }

    public String getSP_Modified_On() {
        return realmGet$SP_Modified_On();
    }

    public void setSP_Modified_On(String SP_Modified_On) {
        realmSet$SP_Modified_On(SP_Modified_On);
    }

    public String getSP_Added_On() {
        return realmGet$SP_Added_On();
    }

    public void setSP_Added_On(String SP_Added_On) {
        realmSet$SP_Added_On(SP_Added_On);
    }

    public String getSP_Address() {
        return realmGet$SP_Address();
    }

    public void setSP_Address(String SP_Address) {
        realmSet$SP_Address(SP_Address);
    }

    /**
     * On an unmanaged object these read and write the plain fields. The proxy overrides every one
     * of them, so on a managed object the fields are not used.
     */
    public String realmGet$SP_Added_On() {
        return SP_Added_On;
    }

    public String realmGet$SP_Address() {
        return SP_Address;
    }

    public String realmGet$SP_Category() {
        return SP_Category;
    }

    public String realmGet$SP_ContactNo() {
        return SP_ContactNo;
    }

    public String realmGet$SP_Deleted() {
        return SP_Deleted;
    }

    public String realmGet$SP_Description() {
        return SP_Description;
    }

    public String realmGet$SP_ID() {
        return SP_ID;
    }

    public String realmGet$SP_Images() {
        return SP_Images;
    }

    public String realmGet$SP_Modified_On() {
        return SP_Modified_On;
    }

    public String realmGet$SP_Name() {
        return SP_Name;
    }

    public String realmGet$SP_Title() {
        return SP_Title;
    }

    public void realmSet$SP_Added_On(String SP_Added_On) {
        this.SP_Added_On = SP_Added_On;
    }

    public void realmSet$SP_Address(String SP_Address) {
        this.SP_Address = SP_Address;
    }

    public void realmSet$SP_Category(String SP_Category) {
        this.SP_Category = SP_Category;
    }

    public void realmSet$SP_ContactNo(String SP_ContactNo) {
        this.SP_ContactNo = SP_ContactNo;
    }

    public void realmSet$SP_Deleted(String SP_Deleted) {
        this.SP_Deleted = SP_Deleted;
    }

    public void realmSet$SP_Description(String SP_Description) {
        this.SP_Description = SP_Description;
    }

    public void realmSet$SP_ID(String SP_ID) {
        this.SP_ID = SP_ID;
    }

    public void realmSet$SP_Images(String SP_Images) {
        this.SP_Images = SP_Images;
    }

    public void realmSet$SP_Modified_On(String SP_Modified_On) {
        this.SP_Modified_On = SP_Modified_On;
    }

    public void realmSet$SP_Name(String SP_Name) {
        this.SP_Name = SP_Name;
    }

    public void realmSet$SP_Title(String SP_Title) {
        this.SP_Title = SP_Title;
    }


}
