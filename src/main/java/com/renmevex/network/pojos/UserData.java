/*
 * Gson model for one userData entry. Gson fills the fields from the JSON keys named in
 * @SerializedName, and any key missing from a reply leaves its field null. The user-prefixed
 * fields hold a user's own profile. The name, email, phone and photo fields hold a campaign
 * manager. Both groups live in one class, so a reader must know which reply it came from. @Expose
 * matters only when Gson is built to skip fields without it. The getters return the parsed strings
 * as they are and never convert them.
 */
package com.renmevex.network.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the userData array: a user's profile (login, sign-up, profile replies) or, for
 * campaign_manager, the manager's name, email, phone and photo. userSocialLinks is JSON text with
 * the keys facebook, twitter and linkedin.
 */
public class UserData {

    /**
     * The user's id.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("userEmail")
    @Expose
    private String userEmail;
    @SerializedName("userPhone")
    @Expose
    private String userPhone;
    @SerializedName("userImage")
    @Expose
    private String userImage;
    /**
     * Phone and country codes are kept apart from userPhone and are not combined here.
     */
    @SerializedName("userPhoneCode")
    @Expose
    private String userPhoneCode;
    @SerializedName("userCountryCode")
    @Expose
    private String userCountryCode;
    @SerializedName("userPincode")
    @Expose
    private String userPincode;
    @SerializedName("userState")
    @Expose
    private String userState;
    @SerializedName("userCity")
    @Expose
    private String userCity;
    @SerializedName("userAddress")
    @Expose
    private String userAddress;
    @SerializedName("userPan")
    @Expose
    private String userPan;
    /**
     * Raw JSON text; readers must parse it themselves to get the three links.
     */
    @SerializedName("userSocialLinks")
    @Expose
    private String userSocialLinks;
    /**
     * From here on are the campaign manager fields, which are empty in a user's own profile.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("photo")
    @Expose
    private String photo;

    /**
     * Like every getter here, returns null when the key was absent.
     */
    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserPhoneCode() {
        return userPhoneCode;
    }

    public String getUserCountryCode() {
        return userCountryCode;
    }

    public String getUserPincode() {
        return userPincode;
    }

    public String getUserState() {
        return userState;
    }

    public String getUserCity() {
        return userCity;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserPan() {
        return userPan;
    }

    /**
     * Returns the unparsed JSON string.
     */
    public String getUserSocialLinks() {
        return userSocialLinks;
    }

    /**
     * The campaign manager's name, not the user's.
     */
    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Image value of the campaign manager, as sent by the server.
     */
    public String getPhoto() {
        return photo;
    }
}
