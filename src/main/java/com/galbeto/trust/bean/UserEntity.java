package com.galbeto.trust.bean;

/**
 * The signed-in user as sign-in and sign-up return it; UserManager keeps it. A plain Java bean, so
 * callers may use both user.getMembership()/setMembership(..) and user.membership.
 */
public class UserEntity extends BaseBean {
    private String userId = "";
    private String userName = "";
    private String avatar = "";
    // "m" for a member
    private String membership = "";
    private int gender = 0;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
