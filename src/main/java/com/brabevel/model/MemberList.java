/*
 * Holds one member record as an object that Realm stores. Every field is a plain String, including
 * dates, age, amounts and flags. Other code fills the record through the setters and reads it back
 * through the getters. No method checks, converts or combines values, so any parsing of numbers or
 * dates is left to callers. Realm identifies each stored record by P_ID. Saving a second object
 * with an existing P_ID replaces the stored one with copyToRealmOrUpdate, or fails with
 * copyToRealm.
 */
package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject lets Realm manage instances. Once an instance is stored, its getters read
 * from the database and its setters write to it, and those setters must then run inside a write
 * transaction. Unmanaged instances behave like ordinary Java objects.
 */
public class MemberList extends RealmObject {

    /**
     * Realm needs a public no-argument constructor to create instances when it loads or copies
     * records. Removing it, or having only constructors with parameters, would stop Realm from
     * building this class.
     */
    public MemberList() {
    }

    /**
     * The annotation applies to P_ID despite the blank lines, making it the unique key of the
     * table. A managed object cannot change this value after it has been stored.
     */
    @PrimaryKey


    private String P_ID;
    /**
     * Each field from here to P_Added_On becomes a column named after it. Renaming, retyping or
     * removing one changes the Realm schema, which needs a migration for databases that already
     * hold records.
     */
    private String P_FormNo;
    private String P_UserName;
    private String P_Name;
    private String P_Gotra;
    private String PD_Katra;
    private String PD_Amritsar;
    private String PD_Haridwar;
    private String PD_Pawapuri;
    private String PD_Shikharji;
    private String PD_BusNo;
    private String P_Train_Coach;
    private String P_Village;
    private String P_Father_Name;
    /**
     * P_DOB and P_Age are stored separately, and no code here derives one from the other or keeps
     * them consistent.
     */
    private String P_DOB;
    private String P_Age;
    private String P_Gender;
    private String P_ContactNo;
    private String P_EmergencyContactNo;
    private String P_Address;
    private String P_Tapsya;
    private String P_Tapsya_Detail;
    private String P_SpecialAbility;
    private String P_Medical;
    private String P_AadharNo;
    private String P_Child_Detail;
    private String P_ReceiptNo;
    private String P_DateOfReceipt;
    private String P_GroupFormNo;
    /**
     * The amount is text, so totals need parsing first. Adding "500" and "250" as strings gives
     * "500250", not 750.
     */
    private String P_ReceiptAmount;
    private String P_BankName;
    private String P_ChequeNo;
    private String P_Remark;
    private String P_QRCode;
    private String P_Image;
    private String GP_ID;
    /**
     * P_Active and P_Deleted are Strings rather than booleans, so filters must compare exact text
     * and also allow for null.
     */
    private String P_Active;
    private String P_Deleted;
    /**
     * Both timestamps are text, so a Realm sort on them orders characters, not time. For example,
     * "9" sorts after "10" unless every value uses the same fixed-width format.
     */
    private String P_Modified_On;
    private String P_Added_On;

    public String getP_ID() {
        return P_ID;
    }

    /**
     * Setting the key is only possible before the object is managed. Callers should set it before
     * the first save, since a null or repeated key collides with other records.
     */
    public void setP_ID(String p_ID) {
        this.P_ID = p_ID;
    }

    public String getP_FormNo() {
        return P_FormNo;
    }

    public void setP_FormNo(String p_FormNo) {
        this.P_FormNo = p_FormNo;
    }

    public String getP_UserName() {
        return P_UserName;
    }

    public void setP_UserName(String p_UserName) {
        this.P_UserName = p_UserName;
    }

    public String getP_Name() {
        return P_Name;
    }

    public void setP_Name(String p_Name) {
        this.P_Name = p_Name;
    }

    public String getP_Gotra() {
        return P_Gotra;
    }

    public void setP_Gotra(String p_Gotra) {
        this.P_Gotra = p_Gotra;
    }

    public void setPD_Katra(String PD_Katra) {
        this.PD_Katra = PD_Katra;
    }

    public String getPD_Katra() {
        return PD_Katra;
    }

    public void setPD_Amritsar(String PD_Amritsar) {
        this.PD_Amritsar = PD_Amritsar;
    }

    public String getPD_Amritsar() {
        return PD_Amritsar;
    }

    public void setPD_Haridwar(String PD_Haridwar) {
        this.PD_Haridwar = PD_Haridwar;
    }

    public String getPD_Haridwar() {
        return PD_Haridwar;
    }

    public void setPD_Pawapuri(String PD_Pawapuri) {
        this.PD_Pawapuri = PD_Pawapuri;
    }

    public String getPD_Pawapuri() {
        return PD_Pawapuri;
    }

    public void setPD_Shikharji(String PD_Shikharji) {
        this.PD_Shikharji = PD_Shikharji;
    }

    public String getPD_Shikharji() {
        return PD_Shikharji;
    }

    public void setPD_BusNo(String PD_BusNo) {
        this.PD_BusNo = PD_BusNo;
    }

    public String getPD_BusNo() {
        return PD_BusNo;
    }

    public void setP_Train_Coach(String P_Train_Coach) {
        this.P_Train_Coach = P_Train_Coach;
    }

    public String getP_Train_Coach() {
        return P_Train_Coach;
    }

    public String getP_Village() {
        return P_Village;
    }

    public void setP_Village(String p_Village) {
        this.P_Village = p_Village;
    }

    public String getP_Father_Name() {
        return P_Father_Name;
    }

    public void setP_Father_Name(String p_Father_Name) {
        this.P_Father_Name = p_Father_Name;
    }

    public String getP_DOB() {
        return P_DOB;
    }

    public void setP_DOB(String p_DOB) {
        this.P_DOB = p_DOB;
    }

    public String getP_Age() {
        return P_Age;
    }

    public void setP_Age(String p_Age) {
        this.P_Age = p_Age;
    }

    public String getP_Gender() {
        return P_Gender;
    }

    public void setP_Gender(String p_Gender) {
        this.P_Gender = p_Gender;
    }

    public String getP_ContactNo() {
        return P_ContactNo;
    }

    public void setP_ContactNo(String p_ContactNo) {
        this.P_ContactNo = p_ContactNo;
    }

    public String getP_EmergencyContactNo() {
        return P_EmergencyContactNo;
    }

    public void setP_EmergencyContactNo(String p_EmergencyContactNo) {
        this.P_EmergencyContactNo = p_EmergencyContactNo;
    }

    public String getP_Address() {
        return P_Address;
    }

    public void setP_Address(String p_Address) {
        this.P_Address = p_Address;
    }

    public String getP_Tapsya() {
        return P_Tapsya;
    }

    public void setP_Tapsya(String p_Tapsya) {
        this.P_Tapsya = p_Tapsya;
    }

    public String getP_Tapsya_Detail() {
        return P_Tapsya_Detail;
    }

    public void setP_Tapsya_Detail(String p_Tapsya_Detail) {
        this.P_Tapsya_Detail = p_Tapsya_Detail;
    }

    public String getP_SpecialAbility() {
        return P_SpecialAbility;
    }

    public void setP_SpecialAbility(String p_SpecialAbility) {
        this.P_SpecialAbility = p_SpecialAbility;
    }

    public String getP_Medical() {
        return P_Medical;
    }

    public void setP_Medical(String p_Medical) {
        this.P_Medical = p_Medical;
    }

    public String getP_AadharNo() {
        return P_AadharNo;
    }

    public void setP_AadharNo(String p_AadharNo) {
        this.P_AadharNo = p_AadharNo;
    }

    public String getP_Child_Detail() {
        return P_Child_Detail;
    }

    public void setP_Child_Detail(String p_Child_Detail) {
        this.P_Child_Detail = p_Child_Detail;
    }

    public String getP_ReceiptNo() {
        return P_ReceiptNo;
    }

    public void setP_ReceiptNo(String p_ReceiptNo) {
        this.P_ReceiptNo = p_ReceiptNo;
    }

    public String getP_DateOfReceipt() {
        return P_DateOfReceipt;
    }

    public void setP_DateOfReceipt(String p_DateOfReceipt) {
        this.P_DateOfReceipt = p_DateOfReceipt;
    }

    public String getP_GroupFormNo() {
        return P_GroupFormNo;
    }

    public void setP_GroupFormNo(String p_GroupFormNo) {
        this.P_GroupFormNo = p_GroupFormNo;
    }

    public String getP_ReceiptAmount() {
        return P_ReceiptAmount;
    }

    public void setP_ReceiptAmount(String p_ReceiptAmount) {
        this.P_ReceiptAmount = p_ReceiptAmount;
    }

    public String getP_BankName() {
        return P_BankName;
    }

    public void setP_BankName(String p_BankName) {
        this.P_BankName = p_BankName;
    }

    public String getP_ChequeNo() {
        return P_ChequeNo;
    }

    public void setP_ChequeNo(String p_ChequeNo) {
        this.P_ChequeNo = p_ChequeNo;
    }

    public String getP_Remark() {
        return P_Remark;
    }

    public void setP_Remark(String p_Remark) {
        this.P_Remark = p_Remark;
    }

    public String getP_QRCode() {
        return P_QRCode;
    }

    public void setP_QRCode(String p_QRCode) {
        this.P_QRCode = p_QRCode;
    }

    public String getP_Image() {
        return P_Image;
    }

    public void setP_Image(String p_Image) {
        this.P_Image = p_Image;
    }

    public String getGP_ID() {
        return GP_ID;
    }

    public void setGP_ID(String GP_ID) {
        this.GP_ID = GP_ID;
    }

    public String getP_Active() {
        return P_Active;
    }

    public void setP_Active(String p_Active) {
        this.P_Active = p_Active;
    }

    public String getP_Deleted() {
        return P_Deleted;
    }

    public void setP_Deleted(String p_Deleted) {
        this.P_Deleted = p_Deleted;
    }

    public String getP_Modified_On() {
        return P_Modified_On;
    }

    public void setP_Modified_On(String p_Modified_On) {
        this.P_Modified_On = p_Modified_On;
    }

    public String getP_Added_On() {
        return P_Added_On;
    }

    /**
     * Like every setter in the class, this stores the argument unchanged, null included, with no
     * trimming or format check.
     */
    public void setP_Added_On(String p_Added_On) {
        this.P_Added_On = p_Added_On;
    }
}
