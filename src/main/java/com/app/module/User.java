/*
 * Holds the account profile and doubles as the server's user response, so it also carries the
 * error code, reason and sid from BaseProtocol. The QQ and WeChat tokens decide the bound state in
 * AccountRelationActivity: an empty or null token reads as not bound. When WeChat is bound, the
 * WeChat union id is sent along with the WeChat token. password has a getter but no setter, so
 * only a server response fills it. sex, height and the VIP fields are plain numbers, 0 until set.
 */
package com.app.module;

/**
 * 账号资料，服务器的用户应答也用它。
 */
public class User extends BaseProtocol {
    /**
     * "" until logged in, as logout leaves it; local records are kept under it.
     */
    private String id = "";
    private String name;
    private String nickname;
    private String avatarUrl;
    private String summary;
    private String phone;
    private String password;
    /**
     * AccountRelationActivity shows QQ as bound only when this is non-empty.
     */
    private String qqToken;
    /**
     * AccountRelationActivity treats an empty or null value as WeChat not being bound.
     */
    private String weixinToken;
    /**
     * Sent as the third argument when a WeChat binding is submitted.
     */
    private String weixinUnionid;
    private int sex;
    private int height;
    private int vipLevel;
    private long vipExpireAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public String getQqToken() {
        return qqToken;
    }

    public void setQqToken(String qqToken) {
        this.qqToken = qqToken;
    }

    public String getWeixinToken() {
        return weixinToken;
    }

    public void setWeixinToken(String weixinToken) {
        this.weixinToken = weixinToken;
    }

    public String getWeixinUnionid() {
        return weixinUnionid;
    }

    public void setWeixinUnionid(String weixinUnionid) {
        this.weixinUnionid = weixinUnionid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public long getVipExpireAt() {
        return vipExpireAt;
    }

    public void setVipExpireAt(long vipExpireAt) {
        this.vipExpireAt = vipExpireAt;
    }
}
