// Stand-in for the interface that Realm's annotation processor generates for the model
// com.brabevel.model.ImageGallery: one realmGet$/realmSet$ pair per field,
// which the model implements on its own fields.
package io.realm;

public interface com_brabevel_model_ImageGalleryRealmProxyInterface {

    String realmGet$G_Added_On();
    String realmGet$G_Deleted();
    String realmGet$G_ID();
    String realmGet$G_Modified_On();
    String realmGet$G_Name();
    String realmGet$G_URL();
    void realmSet$G_Added_On(String g_Added_On);
    void realmSet$G_Deleted(String g_Deleted);
    void realmSet$G_ID(String g_ID);
    void realmSet$G_Modified_On(String g_Modified_On);
    void realmSet$G_Name(String g_Name);
    void realmSet$G_URL(String g_URL);
}
