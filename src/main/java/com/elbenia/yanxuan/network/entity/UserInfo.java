/*
 * Holds one user's profile as Gson parses it from JSON, covering contact values, names, head,
 * birthday, role data, an idcard value, a link and an invite code. Every field is bound by its
 * annotation key and exposed only through a getter. There are no setters, so changing the profile
 * means parsing a new object. Absent keys leave ints at 0 and Strings at null.
 */
package com.elbenia.yanxuan.network.entity;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("id")
    private int id;
    @SerializedName("phone")
    private String phone;
    @SerializedName("username")
    private String username;
    @SerializedName("realname")
    private String realname;
    @SerializedName("head")
    private String head;
    @SerializedName("birthday")
    private String birthday;
    /**
     * sex, role and parentid are ints, while the related rolename is a separate String that
     * nothing here keeps in step with role.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("role")
    private int role;
    @SerializedName("rolename")
    private String rolename;
    @SerializedName("parentid")
    private int parentid;
    @SerializedName("idcard")
    private String idcard;
    @SerializedName("link")
    private String link;
    /**
     * is_authentication and is_leader are Strings rather than ints or booleans, so callers compare
     * the raw text. A missing key gives null, not a false value.
     */
    @SerializedName("is_authentication")
    private String is_authentication;
    @SerializedName("authenticationtype")
    private String authenticationtype;
    @SerializedName("is_leader")
    private String is_leader;
    @SerializedName("invitecode")
    private String invitecode;

    public String getInvitecode() {
        return invitecode;
    }

    public String getUsername() {
        return username;
    }

    public int getSex() {
        return sex;
    }

    public int getParentid() {
        return parentid;
    }

    public String getLink() {
        return link;
    }

    public String getIs_leader() {
        return is_leader;
    }

    public String getRolename() {
        return rolename;
    }

    public int getId() {
        return id;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getRole() {
        return role;
    }

    public String getHead() {
        return head;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getAuthenticationtype() {
        return authenticationtype;
    }

    public String getIs_authentication() {
        return is_authentication;
    }

    public String getRealname() {
        return realname;
    }
}
