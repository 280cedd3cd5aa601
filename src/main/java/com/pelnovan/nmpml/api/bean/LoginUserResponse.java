/*
 * Reads a login reply whose data key holds a list of UserData records, each mapping profile,
 * contact, identity and session fields from JSON keys through Gson. Three getters, for address,
 * email and username, turn null or empty into an empty string. Every other getter returns its
 * field as it is and may return null. Setters only assign.
 */
package com.pelnovan.nmpml.api.bean;

import com.google.gson.annotations.SerializedName;
import com.pelnovan.nmpml.api.BaseResponse;

import java.util.List;
import java.util.Objects;

public class LoginUserResponse extends BaseResponse{

    /**
     * Null when the reply has no data key, and possibly empty, so check both before indexing.
     */
    @SerializedName("data")
    public List<UserData> data ;

    public List<UserData> getData() {
        return data;
    }

    public void setData(List<UserData> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing LoginUserResponse.
     */
    public static class UserData {

        @SerializedName("userid")
        public int userid;

        @SerializedName("firstname")
        public String firstname;

        @SerializedName("middlename")
        public String middlename;

        @SerializedName("lastname")
        public String lastname;

        @SerializedName("username")
        public String username;

        @SerializedName("password")
        public String password;

        @SerializedName("gender")
        public String gender;

        @SerializedName("dob")
        public String dob;

        @SerializedName("emailid")
        public String emailid;

        @SerializedName("mobileno")
        public String mobileno;

        @SerializedName("aadhar_no")
        public String aadhar_no;

        @SerializedName("address")
        public String address;

        @SerializedName("profileimage")
        public String profileimage;

        /**
         * isOtp is an int read from the key isotp, not a boolean. It defaults to 0 when that key
         * is absent.
         */
        @SerializedName("isotp")
        public int isOtp;

        @SerializedName("token")
        public String token;

        public String getAadhar_no() {
            return aadhar_no;
        }

        public String getAddress() {
            // Objects.isNull is checked first so that isEmpty is never called on null. A null
            // address and an empty one both come back as an empty string.
            if (Objects.isNull(address) || address.isEmpty()) {
                return "";
            }
            return address;
        }

        public String getDob() {
            return dob;
        }

        public String getEmailid() {
            // Same handling as getAddress. Both a null and an empty email give an empty string, so
            // a caller testing for a missing email must test isEmpty, not null.
            if (Objects.isNull(emailid) || emailid.isEmpty()) {
                return "";
            }
            return emailid;
        }

        public int getIsOtp() {
            return isOtp;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getGender() {
            return gender;
        }

        public String getLastname() {
            return lastname;
        }

        public String getMiddlename() {
            return middlename;
        }

        public String getMobileno() {
            return mobileno;
        }

        public String getPassword() {
            return password;
        }

        public String getProfileimage() {
            return profileimage;
        }

        public String getToken() {
            return token;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            // This is one of only three getters that replace null; getFirstname and the other name
            // getters can still return null.
            if (Objects.isNull(username) || username.isEmpty()) {
                return "";
            }
            return username;
        }

        public void setAadhar_no(String aadhar_no) {
            this.aadhar_no = aadhar_no;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public void setEmailid(String emailid) {
            this.emailid = emailid;
        }

        public void setIsOtp(int isOtp) {
            this.isOtp = isOtp;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public void setMiddlename(String middlename) {
            this.middlename = middlename;
        }

        public void setMobileno(String mobileno) {
            this.mobileno = mobileno;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setProfileimage(String profileimage) {
            this.profileimage = profileimage;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Reads the fields directly, not through the getters that replace null, so a missing
         * username or email prints as null here. The three name fields, aadhar_no, address and
         * isOtp are not included.
         */
        @Override
        public String toString() {
            return "UserData{" +
                    "password = '" + password + '\'' +
                    ",gender = '" + gender + '\'' +
                    ",dob = '" + dob + '\'' +
                    ",emailid = '" + emailid + '\'' +
                    ",mobileno = '" + mobileno + '\'' +
                    ",userid = '" + userid + '\'' +
                    ",profileimage = '" + profileimage + '\'' +
                    ",username = '" + username + '\'' +
                    ",token = '" + token + '\'' +
                    "}";
        }
    }
}
