/*
 * Stores one signed-in person's profile as a Realm row keyed by UD_Mobile, with every column held
 * as a String. Callers either fill an unmanaged instance through the setters and copy it into
 * Realm, or read a managed instance whose accessors Realm routes to the database. Nothing in the
 * class ties one field to another, so keeping the values consistent is up to the caller.
 */
package com.brabevel.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoginUser extends RealmObject {
    /**
     * P_Active, P_Deleted and the two date columns are text. Any check on them compares string
     * values, and ordering by date is lexicographic, which matches chronological order only when
     * every stored value uses the same fixed-width format.
     */
    private String   GP_ID,P_Active,P_Deleted,P_Modified_On,P_Added_On;

    /**
     * The key is the mobile number, not P_ID, so Realm stores at most one user per mobile number.
     * Saving a profile with an existing number either fails or overwrites that row, depending on
     * the insert call used.
     */
    @PrimaryKey
    private  String UD_Mobile;



    /**
     * All profile, receipt and payment columns are Strings. Numeric values such as P_Age or
     * P_ReceiptAmount must be parsed by the reader, so a non-numeric or null value fails when it
     * is parsed, not when it is stored.
     */
    private String P_ID, P_FormNo, P_UserName, P_Name,
            P_Gotra,P_Village,P_Father_Name,P_DOB,P_Age,P_Gender,P_ContactNo,P_EmergencyContactNo,
            P_Address,P_Tapsya,P_Tapsya_Detail,P_SpecialAbility,P_Medical,P_AadharNo,P_Child_Detail,P_ReceiptNo,
            P_DateOfReceipt,P_GroupFormNo,P_ReceiptAmount,P_BankName,P_ChequeNo,P_Remark,P_QRCode,P_Image;

    /**
     * Realm creates instances by reflection and needs this public no-argument constructor.
     */
    public LoginUser() {
    }

    public String getUD_Mobile() {
        return UD_Mobile;
    }

    /**
     * Set the key before the object is added to Realm. On a managed object Realm rejects any
     * change to the primary key.
     */
    public void setUD_Mobile(String UD_Mobile) {
        this.UD_Mobile = UD_Mobile;
    }

    /**
     * P_ID has no uniqueness rule here, so two rows with different mobile numbers can carry the
     * same value.
     */
    public String getP_ID() {
        return P_ID;
    }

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

    /**
     * Age is stored as its own text beside P_DOB, and nothing recomputes it, so it can drift from
     * the birth date.
     */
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

    /**
     * Returns the amount as the stored text. For example, "500" must be converted with a parser
     * before it can be added to other amounts.
     */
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

    /**
     * GP_ID is a plain String column with no link to another Realm class, so finding rows by it
     * needs an explicit query.
     */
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

    public void setP_Added_On(String p_Added_On) {
        this.P_Added_On = p_Added_On;
    }
}
