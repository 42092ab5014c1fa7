/*
 * Defines a Realm-persisted record for one committee member, with every column held as a String
 * and CM_ID as the primary key. Realm fills and reads the fields through the accessors, so the
 * getters and setters are the only way to reach the stored values.
 */
package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CommitteeMembers extends RealmObject {

    /**
     * Realm requires this key to be unique in the table. copyToRealm throws on a duplicate ID,
     * while copyToRealmOrUpdate replaces the stored row.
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

    /**
     * The deleted state is kept as text, not as a boolean, so queries and callers have to match an
     * exact string value.
     */
    private String CM_Deleted;

    /**
     * Both timestamps are plain strings, so Realm sorts them lexicographically. That order matches
     * time order only if every stored value uses the same fixed-width format.
     */
    private String CM_Added_On;

    private String CM_Modified_On;

    /**
     * Realm creates instances by reflection and needs this public no-argument constructor.
     */
    public CommitteeMembers() {
    }

    /**
     * On a managed object, every getter reads straight from Realm. It therefore has to run on the
     * thread that owns the open Realm instance.
     */
    public String getCM_ID() {
        return CM_ID;
    }

    /**
     * Realm does not allow the primary key of an already managed object to be changed. Set it only
     * before the object is first copied into Realm.
     */
    public void setCM_ID(String CM_ID) {
        this.CM_ID = CM_ID;
    }

    public String getCM_Name() {
        return CM_Name;
    }

    /**
     * On a managed object, this setter and the others must run inside an open write transaction,
     * or Realm throws.
     */
    public void setCM_Name(String CM_Name) {
        this.CM_Name = CM_Name;
    }

    public String getCM_Post() {
        return CM_Post;
    }

    public void setCM_Post(String CM_Post) {
        this.CM_Post = CM_Post;
    }

    public String getCM_ContactNo() {
        return CM_ContactNo;
    }

    public void setCM_ContactNo(String CM_ContactNo) {
        this.CM_ContactNo = CM_ContactNo;
    }

    public String getCM_AlternateNo() {
        return CM_AlternateNo;
    }

    public void setCM_AlternateNo(String CM_AlternateNo) {
        this.CM_AlternateNo = CM_AlternateNo;
    }

    public String getCM_WhatsAppNo() {
        return CM_WhatsAppNo;
    }

    public void setCM_WhatsAppNo(String CM_WhatsAppNo) {
        this.CM_WhatsAppNo = CM_WhatsAppNo;
    }

    public String getCM_Remarks() {
        return CM_Remarks;
    }

    public void setCM_Remarks(String CM_Remarks) {
        this.CM_Remarks = CM_Remarks;
    }

    public String getCM_FacebookLink() {
        return CM_FacebookLink;
    }

    public void setCM_FacebookLink(String CM_FacebookLink) {
        this.CM_FacebookLink = CM_FacebookLink;
    }

    public String getCM_Image() {
        return CM_Image;
    }

    public void setCM_Image(String CM_Image) {
        this.CM_Image = CM_Image;
    }

    public String getCM_Deleted() {
        return CM_Deleted;
    }

    public void setCM_Deleted(String CM_Deleted) {
        this.CM_Deleted = CM_Deleted;
    }

    public String getCM_Added_On() {
        return CM_Added_On;
    }

    public void setCM_Added_On(String CM_Added_On) {
        this.CM_Added_On = CM_Added_On;
    }

    public String getCM_Modified_On() {
        return CM_Modified_On;
    }

    public void setCM_Modified_On(String CM_Modified_On) {
        this.CM_Modified_On = CM_Modified_On;
    }
}
