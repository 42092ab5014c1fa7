package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_brabevel_model_CommitteeMembersRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-persisted committee member record. Every column, including contact numbers and timestamps,
 * is stored as a String.
 */
public class CommitteeMembers extends RealmObject implements com_brabevel_model_CommitteeMembersRealmProxyInterface {

    /**
     * CM_ID must be unique in the table, and Realm rejects changing it once the object is managed.
     */
    @PrimaryKey
    private String CM_ID;

    private String CM_Name;

    private String CM_Post;

    private String CM_ContactNo;

    private String CM_AlternateNo;

    private String CM_WhatsAppNo;

    private String CM_Remarks;

    private String CM_FacebookLink;

    private String CM_Image;

    private String CM_Deleted;

    private String CM_Added_On;

    private String CM_Modified_On;

    /**
     * Managed instances are Realm proxy subclasses and need their object context injected before
     * any accessor runs. Objects created with plain new skip this and keep their values in the
     * Java fields.
     */
    public CommitteeMembers() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors go through realmGet$/realmSet$ instead of the fields. On a managed object
     * the proxy overrides those methods, so reads and writes hit the database rather than these
     * fields.
     */
    public String getCM_ID() {
        return realmGet$CM_ID();
    }

    public void setCM_ID(String CM_ID) {
        realmSet$CM_ID(CM_ID);
    }

    public String getCM_Name() {
        return realmGet$CM_Name();
    }

    public void setCM_Name(String CM_Name) {
        realmSet$CM_Name(CM_Name);
    }

    public String getCM_Post() {
        return realmGet$CM_Post();
    }

    public void setCM_Post(String CM_Post) {
        realmSet$CM_Post(CM_Post);
    }

    public String getCM_ContactNo() {
        return realmGet$CM_ContactNo();
    }

    public void setCM_ContactNo(String CM_ContactNo) {
        realmSet$CM_ContactNo(CM_ContactNo);
    }

    public String getCM_AlternateNo() {
        return realmGet$CM_AlternateNo();
    }

    public void setCM_AlternateNo(String CM_AlternateNo) {
        realmSet$CM_AlternateNo(CM_AlternateNo);
    }

    public String getCM_WhatsAppNo() {
        return realmGet$CM_WhatsAppNo();
    }

    public void setCM_WhatsAppNo(String CM_WhatsAppNo) {
        realmSet$CM_WhatsAppNo(CM_WhatsAppNo);
    }

    public String getCM_Remarks() {
        return realmGet$CM_Remarks();
    }

    public void setCM_Remarks(String CM_Remarks) {
        realmSet$CM_Remarks(CM_Remarks);
    }

    public String getCM_FacebookLink() {
        return realmGet$CM_FacebookLink();
    }

    public void setCM_FacebookLink(String CM_FacebookLink) {
        realmSet$CM_FacebookLink(CM_FacebookLink);
    }

    public String getCM_Image() {
        return realmGet$CM_Image();
    }

    public void setCM_Image(String CM_Image) {
        realmSet$CM_Image(CM_Image);
    }

    public String getCM_Deleted() {
        return realmGet$CM_Deleted();
    }

    public void setCM_Deleted(String CM_Deleted) {
        realmSet$CM_Deleted(CM_Deleted);
    }

    public String getCM_Added_On() {
        return realmGet$CM_Added_On();
    }

    public void setCM_Added_On(String CM_Added_On) {
        realmSet$CM_Added_On(CM_Added_On);
    }

    public String getCM_Modified_On() {
        return realmGet$CM_Modified_On();
    }

    public void setCM_Modified_On(String CM_Modified_On) {
        realmSet$CM_Modified_On(CM_Modified_On);
    }

    /**
     * These implementations touch only the Java fields and serve unmanaged copies, while managed
     * proxies override them. The generated proxy interface needs one getter and one setter per
     * field, so their names must stay matched to the field names.
     */
    @Override
    public String realmGet$CM_Added_On() {
        return CM_Added_On;
    }

    @Override
    public String realmGet$CM_AlternateNo() {
        return CM_AlternateNo;
    }

    @Override
    public String realmGet$CM_ContactNo() {
        return CM_ContactNo;
    }

    @Override
    public String realmGet$CM_Deleted() {
        return CM_Deleted;
    }

    @Override
    public String realmGet$CM_FacebookLink() {
        return CM_FacebookLink;
    }

    @Override
    public String realmGet$CM_ID() {
        return CM_ID;
    }

    @Override
    public String realmGet$CM_Image() {
        return CM_Image;
    }

    @Override
    public String realmGet$CM_Modified_On() {
        return CM_Modified_On;
    }

    @Override
    public String realmGet$CM_Name() {
        return CM_Name;
    }

    @Override
    public String realmGet$CM_Post() {
        return CM_Post;
    }

    @Override
    public String realmGet$CM_Remarks() {
        return CM_Remarks;
    }

    @Override
    public String realmGet$CM_WhatsAppNo() {
        return CM_WhatsAppNo;
    }

    @Override
    public void realmSet$CM_Added_On(String CM_Added_On) {
        this.CM_Added_On = CM_Added_On;
    }

    @Override
    public void realmSet$CM_AlternateNo(String CM_AlternateNo) {
        this.CM_AlternateNo = CM_AlternateNo;
    }

    @Override
    public void realmSet$CM_ContactNo(String CM_ContactNo) {
        this.CM_ContactNo = CM_ContactNo;
    }

    @Override
    public void realmSet$CM_Deleted(String CM_Deleted) {
        this.CM_Deleted = CM_Deleted;
    }

    @Override
    public void realmSet$CM_FacebookLink(String CM_FacebookLink) {
        this.CM_FacebookLink = CM_FacebookLink;
    }

    @Override
    public void realmSet$CM_ID(String CM_ID) {
        this.CM_ID = CM_ID;
    }

    @Override
    public void realmSet$CM_Image(String CM_Image) {
        this.CM_Image = CM_Image;
    }

    @Override
    public void realmSet$CM_Modified_On(String CM_Modified_On) {
        this.CM_Modified_On = CM_Modified_On;
    }

    @Override
    public void realmSet$CM_Name(String CM_Name) {
        this.CM_Name = CM_Name;
    }

    @Override
    public void realmSet$CM_Post(String CM_Post) {
        this.CM_Post = CM_Post;
    }

    @Override
    public void realmSet$CM_Remarks(String CM_Remarks) {
        this.CM_Remarks = CM_Remarks;
    }

    @Override
    public void realmSet$CM_WhatsAppNo(String CM_WhatsAppNo) {
        this.CM_WhatsAppNo = CM_WhatsAppNo;
    }
}
