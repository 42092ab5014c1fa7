// Stand-in for the interface that Realm's annotation processor generates for the model
// com.brabevel.model.CommitteeMembers: one realmGet$/realmSet$ pair per field,
// which the model implements on its own fields.
package io.realm;

public interface com_brabevel_model_CommitteeMembersRealmProxyInterface {

    String realmGet$CM_Added_On();
    String realmGet$CM_AlternateNo();
    String realmGet$CM_ContactNo();
    String realmGet$CM_Deleted();
    String realmGet$CM_FacebookLink();
    String realmGet$CM_ID();
    String realmGet$CM_Image();
    String realmGet$CM_Modified_On();
    String realmGet$CM_Name();
    String realmGet$CM_Post();
    String realmGet$CM_Remarks();
    String realmGet$CM_WhatsAppNo();
    void realmSet$CM_Added_On(String CM_Added_On);
    void realmSet$CM_AlternateNo(String CM_AlternateNo);
    void realmSet$CM_ContactNo(String CM_ContactNo);
    void realmSet$CM_Deleted(String CM_Deleted);
    void realmSet$CM_FacebookLink(String CM_FacebookLink);
    void realmSet$CM_ID(String CM_ID);
    void realmSet$CM_Image(String CM_Image);
    void realmSet$CM_Modified_On(String CM_Modified_On);
    void realmSet$CM_Name(String CM_Name);
    void realmSet$CM_Post(String CM_Post);
    void realmSet$CM_Remarks(String CM_Remarks);
    void realmSet$CM_WhatsAppNo(String CM_WhatsAppNo);
}
