// Stand-in for the interface that Realm's annotation processor generates for the model
// com.brabevel.model.FoodDetails: one realmGet$/realmSet$ pair per field,
// which the model implements on its own fields.
package io.realm;

public interface com_brabevel_model_FoodDetailsRealmProxyInterface {

    String realmGet$F_Added_On();
    String realmGet$F_Date();
    String realmGet$F_Deleted();
    String realmGet$F_ID();
    String realmGet$F_Modified_On();
    String realmGet$F_Name();
    String realmGet$F_Time();
    void realmSet$F_Added_On(String F_Added_On);
    void realmSet$F_Date(String F_Date);
    void realmSet$F_Deleted(String F_Deleted);
    void realmSet$F_ID(String F_ID);
    void realmSet$F_Modified_On(String F_Modified_On);
    void realmSet$F_Name(String F_Name);
    void realmSet$F_Time(String F_Time);
}
