/*
 * Profile record that Android can pass between components in a Parcel. writeToParcel writes the
 * thirteen fields in a fixed order, the Parcel constructor reads them back in that same order, and
 * CREATOR lets the framework rebuild single instances and arrays. The rest is plain getters and
 * setters. Any field may be null, including the Boolean and the two lists.
 */
package com.gallevo.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class User implements Parcelable {
    private String firstName;
    private String lastName;
    private String fullName;
    private String emailId;
    private String mobileNumber;
    private String password;
    private String photoUrl;
    private String source;
    private Boolean enabled;
    private String type;
    private List<String> proTypes;
    private String createdt;
    private List<String> roles;

    public User() {
    }

    /**
     * Sets only the email, so every other field stays null.
     */
    public User(String emailId) {
        this.emailId = emailId;
    }

    /**
     * Reads must stay in the exact order of writeToParcel; adding, removing or reordering a field
     * on only one side shifts every later read.
     */
    protected User(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        fullName = in.readString();
        emailId = in.readString();
        mobileNumber = in.readString();
        password = in.readString();
        photoUrl = in.readString();
        source = in.readString();
        // readValue with the Boolean class loader restores null as well as true or false, matching
        // writeValue.
        enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
        type = in.readString();
        // Returns a new ArrayList, or null if a null list was written.
        proTypes = in.createStringArrayList();
        createdt = in.readString();
        roles = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(fullName);
        dest.writeString(emailId);
        dest.writeString(mobileNumber);
        dest.writeString(password);
        dest.writeString(photoUrl);
        dest.writeString(source);
        // writeValue records the value's type, which keeps a null Boolean distinct from false.
        dest.writeValue(enabled);
        dest.writeString(type);
        dest.writeStringList(proTypes);
        dest.writeString(createdt);
        // This write must stay last, mirroring the read order.
        dest.writeStringList(roles);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Framework hook for unparceling; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new User[size];
        }
    };

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getProTypes() {
        return proTypes;
    }

    public void setProTypes(List<String> proTypes) {
        this.proTypes = proTypes;
    }

    public void setCreatedt(String createdt) {
        this.createdt = createdt;
    }

    public List<String> getRoles() {
        return roles;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }
}
