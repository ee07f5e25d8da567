/*
 * Bundles the identity card fields and phone of a worker so they can be filled by setters and
 * passed between Android components through a Parcel. writeToParcel and the Parcel constructor
 * mirror each other field for field, and CREATOR is how the platform calls that constructor. All
 * eleven fields are Strings, so null values survive the round trip.
 */
package com.ng.site.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ID card data of a worker being added, with the phone; sent as the body of the add-user request.
 * Every field crosses a Parcel, in the order of writeToParcel.
 */
public class UseRegisterAddModel implements Parcelable {

    private String userName;
    private String sex;
    private String nation;
    private String birthday;
    private String bornDayDataTemp2;
    private String address;
    private String idCard;
    private String grantOrg;
    private String startDate;
    private String expiryDate;
    private String phone;

    /**
     * The no-argument constructor leaves every field null, for building the object step by step
     * with setters.
     */
    public UseRegisterAddModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected UseRegisterAddModel(Parcel in) {
        // If two of these reads were swapped, say sex and nation, each field would receive the
        // other's value. A field added at one end only would shift every field after it.
        userName = in.readString();
        sex = in.readString();
        nation = in.readString();
        birthday = in.readString();
        bornDayDataTemp2 = in.readString();
        address = in.readString();
        idCard = in.readString();
        grantOrg = in.readString();
        startDate = in.readString();
        expiryDate = in.readString();
        phone = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild the object when a
     * Parcel is unpacked, so renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<UseRegisterAddModel> CREATOR = new Parcelable.Creator<UseRegisterAddModel>() {
        @Override
        public UseRegisterAddModel createFromParcel(Parcel in) {
            return new UseRegisterAddModel(in);
        }

        @Override
        public UseRegisterAddModel[] newArray(int size) {
            return new UseRegisterAddModel[size];
        }
    };

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBornDayDataTemp2() {
        return bornDayDataTemp2;
    }

    public void setBornDayDataTemp2(String bornDayDataTemp2) {
        this.bornDayDataTemp2 = bornDayDataTemp2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getGrantOrg() {
        return grantOrg;
    }

    public void setGrantOrg(String grantOrg) {
        this.grantOrg = grantOrg;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        // Zero, because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eleven Strings in the fixed order the Parcel constructor reads them. A new
        // field needs a write here and a read there at the same position.
        dest.writeString(userName);
        dest.writeString(sex);
        dest.writeString(nation);
        dest.writeString(birthday);
        dest.writeString(bornDayDataTemp2);
        dest.writeString(address);
        dest.writeString(idCard);
        dest.writeString(grantOrg);
        dest.writeString(startDate);
        dest.writeString(expiryDate);
        dest.writeString(phone);
    }
}
