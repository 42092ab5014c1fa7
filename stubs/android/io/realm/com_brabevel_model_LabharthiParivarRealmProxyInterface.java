// Stand-in for the interface that Realm's annotation processor generates for the model
// com.brabevel.model.LabharthiParivar: one realmGet$/realmSet$ pair per field,
// which the model implements on its own fields.
package io.realm;

public interface com_brabevel_model_LabharthiParivarRealmProxyInterface {

    String realmGet$SP_Added_On();
    String realmGet$SP_Address();
    String realmGet$SP_Category();
    String realmGet$SP_ContactNo();
    String realmGet$SP_Deleted();
    String realmGet$SP_Description();
    String realmGet$SP_ID();
    String realmGet$SP_Images();
    String realmGet$SP_Modified_On();
    String realmGet$SP_Name();
    String realmGet$SP_Title();
    void realmSet$SP_Added_On(String SP_Added_On);
    void realmSet$SP_Address(String SP_Address);
    void realmSet$SP_Category(String SP_Category);
    void realmSet$SP_ContactNo(String SP_ContactNo);
    void realmSet$SP_Deleted(String SP_Deleted);
    void realmSet$SP_Description(String SP_Description);
    void realmSet$SP_ID(String SP_ID);
    void realmSet$SP_Images(String SP_Images);
    void realmSet$SP_Modified_On(String SP_Modified_On);
    void realmSet$SP_Name(String SP_Name);
    void realmSet$SP_Title(String SP_Title);
}
