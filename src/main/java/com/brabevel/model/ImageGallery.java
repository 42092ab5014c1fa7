/*
 * Defines a Realm-persisted record for one gallery image, keyed by G_ID. All values are Strings,
 * and the image address is kept in G_URL.
 */
package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ImageGallery extends RealmObject {

    @PrimaryKey
    private String G_ID;

    private String G_Name;

    /**
     * Realm names this column after the field, so queries must use "G_URL". The accessor names
     * getG_Images and setG_Images do not change that.
     */
    private String G_URL;

    private String G_Deleted;

    private String G_Modified_On;

    private String G_Added_On;

    /**
     * Realm creates instances by reflection and needs this public no-argument constructor.
     */
    public ImageGallery() {
    }

    public String getG_ID() {
        return G_ID;
    }

    public void setG_ID(String g_ID) {
        this.G_ID = g_ID;
    }

    public String getG_Name() {
        return G_Name;
    }

    public void setG_Name(String g_Name) {
        this.G_Name = g_Name;
    }

    /**
     * Returns the single string stored in G_URL, not a collection of images.
     */
    public String getG_Images() {
        return G_URL;
    }

    public void setG_Images(String g_URL) {
        this.G_URL = g_URL;
    }

    /**
     * The deleted marker is text, so filtering on it compares strings, not booleans.
     */
    public String getG_Deleted() {
        return G_Deleted;
    }

    public void setG_Deleted(String g_Deleted) {
        this.G_Deleted = g_Deleted;
    }

    public String getG_Modified_On() {
        return G_Modified_On;
    }

    public void setG_Modified_On(String g_Modified_On) {
        this.G_Modified_On = g_Modified_On;
    }

    public String getG_Added_On() {
        return G_Added_On;
    }

    public void setG_Added_On(String g_Added_On) {
        this.G_Added_On = g_Added_On;
    }
}
