package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_brabevel_model_LoginUserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model keyed by mobile number, not by P_ID. The other ID columns have no uniqueness
 * enforced here. Field names are column names, so renaming a field needs a migration for existing
 * databases.
 */
public class LoginUser extends RealmObject implements com_brabevel_model_LoginUserRealmProxyInterface {
    /**
     * Flags and timestamps are strings, so any comparison on them is textual. For example, sorting
     * by P_Added_On is chronological only if every stored value uses one fixed-width format.
     */
    private String   GP_ID,P_Active,P_Deleted,P_Modified_On,P_Added_On;

    /**
     * One stored LoginUser per UD_Mobile. Saving another with an existing value fails unless it is
     * written with an update-style copy, which then replaces the stored row.
     */
    @PrimaryKey
    private  String UD_Mobile;



    /**
     * Age, amount, dates and document numbers are also plain text. Nothing here rejects a null,
     * empty or non-numeric value, so callers must parse and check before doing arithmetic or
     * comparisons.
     */
    private String P_ID, P_FormNo, P_UserName, P_Name,
            P_Gotra,P_Village,P_Father_Name,P_DOB,P_Age,P_Gender,P_ContactNo,P_EmergencyContactNo,
            P_Address,P_Tapsya,P_Tapsya_Detail,P_SpecialAbility,P_Medical,P_AadharNo,P_Child_Detail,P_ReceiptNo,
            P_DateOfReceipt,P_GroupFormNo,P_ReceiptAmount,P_BankName,P_ChequeNo,P_Remark,P_QRCode,P_Image;

    /**
     * Realm requires this public no-argument constructor. A managed proxy needs its object context
     * injected before any accessor is used. A plain instance keeps its values in its own fields
     * until it is copied into Realm.
     */
    public LoginUser() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Like every accessor here, this routes through realmGet$ so a managed proxy can read from the
     * database instead of the field.
     */
    public String getUD_Mobile() {
        return realmGet$UD_Mobile();
    }

    /**
     * Set the key before the object is added to Realm. On a managed object the proxy rejects any
     * change to the primary key.
     */
    public void setUD_Mobile(String UD_Mobile) {
        realmSet$UD_Mobile(UD_Mobile);
    }

    public String getP_ID() {
        return realmGet$P_ID();
    }

    /**
     * P_ID is an ordinary column. Changing it does not change which stored row this object maps
     * to, because UD_Mobile decides that.
     */
    public void setP_ID(String p_ID) {
        realmSet$P_ID(p_ID);
    }

    public String getP_FormNo() {
        return realmGet$P_FormNo();
    }

    public void setP_FormNo(String p_FormNo) {
        realmSet$P_FormNo(p_FormNo);
    }

    public String getP_UserName() {
        return realmGet$P_UserName();
    }

    public void setP_UserName(String p_UserName) {
        realmSet$P_UserName(p_UserName);
    }

    public String getP_Name() {
        return realmGet$P_Name();
    }

    public void setP_Name(String p_Name) {
        realmSet$P_Name(p_Name);
    }

    public String getP_Gotra() {
        return realmGet$P_Gotra();
    }

    public void setP_Gotra(String p_Gotra) {
        realmSet$P_Gotra(p_Gotra);
    }

    public String getP_Village() {
        return realmGet$P_Village();
    }

    public void setP_Village(String p_Village) {
        realmSet$P_Village(p_Village);
    }

    public String getP_Father_Name() {
        return realmGet$P_Father_Name();
    }

    public void setP_Father_Name(String p_Father_Name) {
        realmSet$P_Father_Name(p_Father_Name);
    }

    public String getP_DOB() {
        return realmGet$P_DOB();
    }

    public void setP_DOB(String p_DOB) {
        realmSet$P_DOB(p_DOB);
    }

    public String getP_Age() {
        return realmGet$P_Age();
    }

    public void setP_Age(String p_Age) {
        realmSet$P_Age(p_Age);
    }

    public String getP_Gender() {
        return realmGet$P_Gender();
    }

    public void setP_Gender(String p_Gender) {
        realmSet$P_Gender(p_Gender);
    }

    public String getP_ContactNo() {
        return realmGet$P_ContactNo();
    }

    public void setP_ContactNo(String p_ContactNo) {
        realmSet$P_ContactNo(p_ContactNo);
    }

    public String getP_EmergencyContactNo() {
        return realmGet$P_EmergencyContactNo();
    }

    public void setP_EmergencyContactNo(String p_EmergencyContactNo) {
        realmSet$P_EmergencyContactNo(p_EmergencyContactNo);
    }

    public String getP_Address() {
        return realmGet$P_Address();
    }

    public void setP_Address(String p_Address) {
        realmSet$P_Address(p_Address);
    }

    public String getP_Tapsya() {
        return realmGet$P_Tapsya();
    }

    public void setP_Tapsya(String p_Tapsya) {
        realmSet$P_Tapsya(p_Tapsya);
    }

    public String getP_Tapsya_Detail() {
        return realmGet$P_Tapsya_Detail();
    }

    public void setP_Tapsya_Detail(String p_Tapsya_Detail) {
        realmSet$P_Tapsya_Detail(p_Tapsya_Detail);
    }

    public String getP_SpecialAbility() {
        return realmGet$P_SpecialAbility();
    }

    public void setP_SpecialAbility(String p_SpecialAbility) {
        realmSet$P_SpecialAbility(p_SpecialAbility);
    }

    public String getP_Medical() {
        return realmGet$P_Medical();
    }

    public void setP_Medical(String p_Medical) {
        realmSet$P_Medical(p_Medical);
    }

    /**
     * Kept as text, so the value is stored exactly as given. Nothing here checks its length or
     * digits.
     */
    public String getP_AadharNo() {
        return realmGet$P_AadharNo();
    }

    public void setP_AadharNo(String p_AadharNo) {
        realmSet$P_AadharNo(p_AadharNo);
    }

    public String getP_Child_Detail() {
        return realmGet$P_Child_Detail();
    }

    public void setP_Child_Detail(String p_Child_Detail) {
        realmSet$P_Child_Detail(p_Child_Detail);
    }

    public String getP_ReceiptNo() {
        return realmGet$P_ReceiptNo();
    }

    public void setP_ReceiptNo(String p_ReceiptNo) {
        realmSet$P_ReceiptNo(p_ReceiptNo);
    }

    public String getP_DateOfReceipt() {
        return realmGet$P_DateOfReceipt();
    }

    public void setP_DateOfReceipt(String p_DateOfReceipt) {
        realmSet$P_DateOfReceipt(p_DateOfReceipt);
    }

    public String getP_GroupFormNo() {
        return realmGet$P_GroupFormNo();
    }

    public void setP_GroupFormNo(String p_GroupFormNo) {
        realmSet$P_GroupFormNo(p_GroupFormNo);
    }

    /**
     * The amount is text, so something like "500.00" and "500" are different stored values. Parse
     * it before doing any sum or comparison.
     */
    public String getP_ReceiptAmount() {
        return realmGet$P_ReceiptAmount();
    }

    public void setP_ReceiptAmount(String p_ReceiptAmount) {
        realmSet$P_ReceiptAmount(p_ReceiptAmount);
    }

    public String getP_BankName() {
        return realmGet$P_BankName();
    }

    public void setP_BankName(String p_BankName) {
        realmSet$P_BankName(p_BankName);
    }

    public String getP_ChequeNo() {
        return realmGet$P_ChequeNo();
    }

    public void setP_ChequeNo(String p_ChequeNo) {
        realmSet$P_ChequeNo(p_ChequeNo);
    }

    public String getP_Remark() {
        return realmGet$P_Remark();
    }

    public void setP_Remark(String p_Remark) {
        realmSet$P_Remark(p_Remark);
    }

    public String getP_QRCode() {
        return realmGet$P_QRCode();
    }

    public void setP_QRCode(String p_QRCode) {
        realmSet$P_QRCode(p_QRCode);
    }

    public String getP_Image() {
        return realmGet$P_Image();
    }

    public void setP_Image(String p_Image) {
        realmSet$P_Image(p_Image);
    }

    public String getGP_ID() {
        return realmGet$GP_ID();
    }

    public void setGP_ID(String GP_ID) {
        realmSet$GP_ID(GP_ID);
    }

    /**
     * P_Active and P_Deleted are free strings, not booleans. Any filter on them must match the
     * exact text the stored rows use.
     */
    public String getP_Active() {
        return realmGet$P_Active();
    }

    public void setP_Active(String p_Active) {
        realmSet$P_Active(p_Active);
    }

    public String getP_Deleted() {
        return realmGet$P_Deleted();
    }

    public void setP_Deleted(String p_Deleted) {
        realmSet$P_Deleted(p_Deleted);
    }

    public String getP_Modified_On() {
        return realmGet$P_Modified_On();
    }

    public void setP_Modified_On(String p_Modified_On) {
        realmSet$P_Modified_On(p_Modified_On);
    }

    public String getP_Added_On() {
        return realmGet$P_Added_On();
    }

    public void setP_Added_On(String p_Added_On) {
        realmSet$P_Added_On(p_Added_On);
    }

    /**
     * These realmGet$/realmSet$ pairs are the only code that touches the fields directly. Keep
     * them one-to-one with the fields, since the proxy overrides each of them by name.
     */
    public String realmGet$GP_ID() {
        return GP_ID;
    }

    public String realmGet$P_AadharNo() {
        return P_AadharNo;
    }

    public String realmGet$P_Active() {
        return P_Active;
    }

    public String realmGet$P_Added_On() {
        return P_Added_On;
    }

    public String realmGet$P_Address() {
        return P_Address;
    }

    public String realmGet$P_Age() {
        return P_Age;
    }

    public String realmGet$P_BankName() {
        return P_BankName;
    }

    public String realmGet$P_ChequeNo() {
        return P_ChequeNo;
    }

    public String realmGet$P_Child_Detail() {
        return P_Child_Detail;
    }

    public String realmGet$P_ContactNo() {
        return P_ContactNo;
    }

    public String realmGet$P_DOB() {
        return P_DOB;
    }

    public String realmGet$P_DateOfReceipt() {
        return P_DateOfReceipt;
    }

    public String realmGet$P_Deleted() {
        return P_Deleted;
    }

    public String realmGet$P_EmergencyContactNo() {
        return P_EmergencyContactNo;
    }

    public String realmGet$P_Father_Name() {
        return P_Father_Name;
    }

    public String realmGet$P_FormNo() {
        return P_FormNo;
    }

    public String realmGet$P_Gender() {
        return P_Gender;
    }

    public String realmGet$P_Gotra() {
        return P_Gotra;
    }

    public String realmGet$P_GroupFormNo() {
        return P_GroupFormNo;
    }

    public String realmGet$P_ID() {
        return P_ID;
    }

    public String realmGet$P_Image() {
        return P_Image;
    }

    public String realmGet$P_Medical() {
        return P_Medical;
    }

    public String realmGet$P_Modified_On() {
        return P_Modified_On;
    }

    public String realmGet$P_Name() {
        return P_Name;
    }

    public String realmGet$P_QRCode() {
        return P_QRCode;
    }

    public String realmGet$P_ReceiptAmount() {
        return P_ReceiptAmount;
    }

    public String realmGet$P_ReceiptNo() {
        return P_ReceiptNo;
    }

    public String realmGet$P_Remark() {
        return P_Remark;
    }

    public String realmGet$P_SpecialAbility() {
        return P_SpecialAbility;
    }

    public String realmGet$P_Tapsya() {
        return P_Tapsya;
    }

    public String realmGet$P_Tapsya_Detail() {
        return P_Tapsya_Detail;
    }

    public String realmGet$P_UserName() {
        return P_UserName;
    }

    public String realmGet$P_Village() {
        return P_Village;
    }

    public String realmGet$UD_Mobile() {
        return UD_Mobile;
    }

    /**
     * On an unmanaged object this writes only the local field. On a managed one the proxy writes
     * to the database and needs an open write transaction.
     */
    public void realmSet$GP_ID(String GP_ID) {
        this.GP_ID = GP_ID;
    }

    public void realmSet$P_AadharNo(String P_AadharNo) {
        this.P_AadharNo = P_AadharNo;
    }

    public void realmSet$P_Active(String P_Active) {
        this.P_Active = P_Active;
    }

    public void realmSet$P_Added_On(String P_Added_On) {
        this.P_Added_On = P_Added_On;
    }

    public void realmSet$P_Address(String P_Address) {
        this.P_Address = P_Address;
    }

    public void realmSet$P_Age(String P_Age) {
        this.P_Age = P_Age;
    }

    public void realmSet$P_BankName(String P_BankName) {
        this.P_BankName = P_BankName;
    }

    public void realmSet$P_ChequeNo(String P_ChequeNo) {
        this.P_ChequeNo = P_ChequeNo;
    }

    public void realmSet$P_Child_Detail(String P_Child_Detail) {
        this.P_Child_Detail = P_Child_Detail;
    }

    public void realmSet$P_ContactNo(String P_ContactNo) {
        this.P_ContactNo = P_ContactNo;
    }

    public void realmSet$P_DOB(String P_DOB) {
        this.P_DOB = P_DOB;
    }

    public void realmSet$P_DateOfReceipt(String P_DateOfReceipt) {
        this.P_DateOfReceipt = P_DateOfReceipt;
    }

    public void realmSet$P_Deleted(String P_Deleted) {
        this.P_Deleted = P_Deleted;
    }

    public void realmSet$P_EmergencyContactNo(String P_EmergencyContactNo) {
        this.P_EmergencyContactNo = P_EmergencyContactNo;
    }

    public void realmSet$P_Father_Name(String P_Father_Name) {
        this.P_Father_Name = P_Father_Name;
    }

    public void realmSet$P_FormNo(String P_FormNo) {
        this.P_FormNo = P_FormNo;
    }

    public void realmSet$P_Gender(String P_Gender) {
        this.P_Gender = P_Gender;
    }

    public void realmSet$P_Gotra(String P_Gotra) {
        this.P_Gotra = P_Gotra;
    }

    public void realmSet$P_GroupFormNo(String P_GroupFormNo) {
        this.P_GroupFormNo = P_GroupFormNo;
    }

    public void realmSet$P_ID(String P_ID) {
        this.P_ID = P_ID;
    }

    public void realmSet$P_Image(String P_Image) {
        this.P_Image = P_Image;
    }

    public void realmSet$P_Medical(String P_Medical) {
        this.P_Medical = P_Medical;
    }

    public void realmSet$P_Modified_On(String P_Modified_On) {
        this.P_Modified_On = P_Modified_On;
    }

    public void realmSet$P_Name(String P_Name) {
        this.P_Name = P_Name;
    }

    public void realmSet$P_QRCode(String P_QRCode) {
        this.P_QRCode = P_QRCode;
    }

    public void realmSet$P_ReceiptAmount(String P_ReceiptAmount) {
        this.P_ReceiptAmount = P_ReceiptAmount;
    }

    public void realmSet$P_ReceiptNo(String P_ReceiptNo) {
        this.P_ReceiptNo = P_ReceiptNo;
    }

    public void realmSet$P_Remark(String P_Remark) {
        this.P_Remark = P_Remark;
    }

    public void realmSet$P_SpecialAbility(String P_SpecialAbility) {
        this.P_SpecialAbility = P_SpecialAbility;
    }

    public void realmSet$P_Tapsya(String P_Tapsya) {
        this.P_Tapsya = P_Tapsya;
    }

    public void realmSet$P_Tapsya_Detail(String P_Tapsya_Detail) {
        this.P_Tapsya_Detail = P_Tapsya_Detail;
    }

    public void realmSet$P_UserName(String P_UserName) {
        this.P_UserName = P_UserName;
    }

    public void realmSet$P_Village(String P_Village) {
        this.P_Village = P_Village;
    }

    public void realmSet$UD_Mobile(String UD_Mobile) {
        this.UD_Mobile = UD_Mobile;
    }
}
