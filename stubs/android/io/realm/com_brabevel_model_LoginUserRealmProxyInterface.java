// Stand-in for the interface that Realm's annotation processor generates for the model
// com.brabevel.model.LoginUser: one realmGet$/realmSet$ pair per field,
// which the model implements on its own fields.
package io.realm;

public interface com_brabevel_model_LoginUserRealmProxyInterface {

    String realmGet$GP_ID();
    String realmGet$P_AadharNo();
    String realmGet$P_Active();
    String realmGet$P_Added_On();
    String realmGet$P_Address();
    String realmGet$P_Age();
    String realmGet$P_BankName();
    String realmGet$P_ChequeNo();
    String realmGet$P_Child_Detail();
    String realmGet$P_ContactNo();
    String realmGet$P_DOB();
    String realmGet$P_DateOfReceipt();
    String realmGet$P_Deleted();
    String realmGet$P_EmergencyContactNo();
    String realmGet$P_Father_Name();
    String realmGet$P_FormNo();
    String realmGet$P_Gender();
    String realmGet$P_Gotra();
    String realmGet$P_GroupFormNo();
    String realmGet$P_ID();
    String realmGet$P_Image();
    String realmGet$P_Medical();
    String realmGet$P_Modified_On();
    String realmGet$P_Name();
    String realmGet$P_QRCode();
    String realmGet$P_ReceiptAmount();
    String realmGet$P_ReceiptNo();
    String realmGet$P_Remark();
    String realmGet$P_SpecialAbility();
    String realmGet$P_Tapsya();
    String realmGet$P_Tapsya_Detail();
    String realmGet$P_UserName();
    String realmGet$P_Village();
    String realmGet$UD_Mobile();
    void realmSet$GP_ID(String GP_ID);
    void realmSet$P_AadharNo(String P_AadharNo);
    void realmSet$P_Active(String P_Active);
    void realmSet$P_Added_On(String P_Added_On);
    void realmSet$P_Address(String P_Address);
    void realmSet$P_Age(String P_Age);
    void realmSet$P_BankName(String P_BankName);
    void realmSet$P_ChequeNo(String P_ChequeNo);
    void realmSet$P_Child_Detail(String P_Child_Detail);
    void realmSet$P_ContactNo(String P_ContactNo);
    void realmSet$P_DOB(String P_DOB);
    void realmSet$P_DateOfReceipt(String P_DateOfReceipt);
    void realmSet$P_Deleted(String P_Deleted);
    void realmSet$P_EmergencyContactNo(String P_EmergencyContactNo);
    void realmSet$P_Father_Name(String P_Father_Name);
    void realmSet$P_FormNo(String P_FormNo);
    void realmSet$P_Gender(String P_Gender);
    void realmSet$P_Gotra(String P_Gotra);
    void realmSet$P_GroupFormNo(String P_GroupFormNo);
    void realmSet$P_ID(String P_ID);
    void realmSet$P_Image(String P_Image);
    void realmSet$P_Medical(String P_Medical);
    void realmSet$P_Modified_On(String P_Modified_On);
    void realmSet$P_Name(String P_Name);
    void realmSet$P_QRCode(String P_QRCode);
    void realmSet$P_ReceiptAmount(String P_ReceiptAmount);
    void realmSet$P_ReceiptNo(String P_ReceiptNo);
    void realmSet$P_Remark(String P_Remark);
    void realmSet$P_SpecialAbility(String P_SpecialAbility);
    void realmSet$P_Tapsya(String P_Tapsya);
    void realmSet$P_Tapsya_Detail(String P_Tapsya_Detail);
    void realmSet$P_UserName(String P_UserName);
    void realmSet$P_Village(String P_Village);
    void realmSet$UD_Mobile(String UD_Mobile);
}
