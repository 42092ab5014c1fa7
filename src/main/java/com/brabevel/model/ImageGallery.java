package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_brabevel_model_ImageGalleryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-persisted gallery image record whose values are all held as Strings.
 */
public class ImageGallery extends RealmObject implements com_brabevel_model_ImageGalleryRealmProxyInterface {

    /**
     * G_ID must be unique in the table and cannot be changed once the object is managed.
     */
    @PrimaryKey
    private String G_ID;

    private String G_Name;

    private String G_URL;

    private String G_Deleted;

    private String G_Modified_On;

    private String G_Added_On;

    /**
     * Injects the Realm object context only when this is a managed proxy instance.
     */
    public ImageGallery() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getG_ID() {
        return realmGet$G_ID();
    }

    public void setG_ID(String g_ID) {
        realmSet$G_ID(g_ID);
    }

    public String getG_Name() {
        return realmGet$G_Name();
    }

    public void setG_Name(String g_Name) {
        realmSet$G_Name(g_Name);
    }

    /**
     * The "Images" accessors read and write the G_URL column. There is no separate images field.
     */
    public String getG_Images() {
        return realmGet$G_URL();
    }

    public void setG_Images(String g_URL) {
        realmSet$G_URL(g_URL);
    }

    public String getG_Deleted() {
        return realmGet$G_Deleted();
    }

    public void setG_Deleted(String g_Deleted) {
        realmSet$G_Deleted(g_Deleted);
    }

    public String getG_Modified_On() {
        return realmGet$G_Modified_On();
    }

    public void setG_Modified_On(String g_Modified_On) {
        realmSet$G_Modified_On(g_Modified_On);
    }

    public String getG_Added_On() {
        return realmGet$G_Added_On();
    }

    public void setG_Added_On(String g_Added_On) {
        realmSet$G_Added_On(g_Added_On);
    }

    /**
     * Field-backed implementations used by unmanaged objects; managed proxies override them to
     * reach the database.
     */
    @Override
    public String realmGet$G_Added_On() {
        return G_Added_On;
    }

    @Override
    public String realmGet$G_Deleted() {
        return G_Deleted;
    }

    @Override
    public String realmGet$G_ID() {
        return G_ID;
    }

    @Override
    public String realmGet$G_Modified_On() {
        return G_Modified_On;
    }

    @Override
    public String realmGet$G_Name() {
        return G_Name;
    }

    @Override
    public String realmGet$G_URL() {
        return G_URL;
    }

    @Override
    public void realmSet$G_Added_On(String g_Added_On) {
        G_Added_On = g_Added_On;
    }

    @Override
    public void realmSet$G_Deleted(String g_Deleted) {
        G_Deleted = g_Deleted;
    }

    @Override
    public void realmSet$G_ID(String g_ID) {
        G_ID = g_ID;
    }

    @Override
    public void realmSet$G_Modified_On(String g_Modified_On) {
        G_Modified_On = g_Modified_On;
    }

    @Override
    public void realmSet$G_Name(String g_Name) {
        G_Name = g_Name;
    }

    @Override
    public void realmSet$G_URL(String g_URL) {
        G_URL = g_URL;
    }
}
