/*
 * Carries one user's profile, counters, tokens, balance and parent-account details, with bean
 * getters and setters and Android Parcelable support. writeToParcel and the Parcel constructor
 * handle the same 29 fields. They share one order that differs from the declaration order, so the
 * two must change together. Every setter is a plain assignment with no checks.
 */
package com.galletor.library.base.base_api.res_data.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    public String id;//用户标识

    public String userName;//用户名

    public String nickName;//昵称

    public String passWord;//密码

    public String mobile;//手机

    public String avatarImage;//头像

    public String status;//状态

    public String email;//邮箱

    public int sex;//性别

    public int point;//积分

    public int loginCount;//登录次数

    public int isOnline;//是否在线

    public String birthday;//生日

    public String grade;//等级

    public String createTime;//创建时间

    public String updataTime;//更新时间

    public String firstVisit;//第一次访问

    public String previousVisit;//上次访问时间

    public String lastVisit;//最后访问时间

    public String webToken;//验证通过的web的token

    public String apiToken;//ApiToken

    public float balance;//账户余额

    public String parentId;//父id

    public String userWx;//微信

    public String parentNickName;//父昵称

    public boolean isDelete;//是否删除

    public int type;//类型

    public int accumulativePoint;//累计积分

    public int childNum;//子用户数量

    /**
     * Leaves every field at its Java default: strings null, ints and balance 0, isDelete false.
     */
    public UserInfo() {
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven strings from id to status, then four ints from sex to isOnline, then
        // thirteen strings from birthday to parentNickName, then the isDelete byte, three ints and
        // finally the balance float. Null strings are allowed, and Parcel reads them back as null.
        dest.writeString(this.id);
        dest.writeString(this.userName);
        dest.writeString(this.nickName);
        dest.writeString(this.passWord);
        dest.writeString(this.mobile);
        dest.writeString(this.avatarImage);
        dest.writeString(this.status);
        dest.writeInt(this.sex);
        dest.writeInt(this.point);
        dest.writeInt(this.loginCount);
        // isOnline is an int, not a boolean, so it goes through writeInt like the counters.
        dest.writeInt(this.isOnline);
        dest.writeString(this.birthday);
        dest.writeString(this.grade);
        dest.writeString(this.createTime);
        dest.writeString(this.updataTime);
        dest.writeString(this.firstVisit);
        dest.writeString(this.previousVisit);
        dest.writeString(this.lastVisit);
        dest.writeString(this.webToken);
        dest.writeString(this.apiToken);
        dest.writeString(this.parentId);
        dest.writeString(this.userWx);
        // email is written here, after userWx, not where it is declared, and the constructor reads
        // it from the same slot.
        dest.writeString(this.email);
        dest.writeString(this.parentNickName);
        // isDelete becomes one byte, 1 or 0.
        dest.writeByte(this.isDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        // childNum comes before accumulativePoint here, the reverse of their declaration order,
        // and the reader follows this order.
        dest.writeInt(this.childNum);
        dest.writeInt(this.accumulativePoint);
        // balance is written last as a float, so a reader must consume every earlier value before
        // reaching it.
        dest.writeFloat(this.balance);
    }


    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them.
     * Reading a different type or order would shift every later field.
     */
    public UserInfo(Parcel in) {
        this.id = in.readString();
        this.userName = in.readString();
        this.nickName = in.readString();
        this.passWord = in.readString();
        this.mobile = in.readString();
        this.avatarImage = in.readString();
        this.status = in.readString();
        this.sex = in.readInt();
        this.point = in.readInt();
        this.loginCount = in.readInt();
        this.isOnline = in.readInt();
        this.birthday = in.readString();
        this.grade = in.readString();
        this.createTime = in.readString();
        this.updataTime = in.readString();
        this.firstVisit = in.readString();
        this.previousVisit = in.readString();
        this.lastVisit = in.readString();
        this.webToken = in.readString();
        this.apiToken = in.readString();
        this.parentId = in.readString();
        this.userWx = in.readString();
        // Read after userWx to match where writeToParcel placed email.
        this.email = in.readString();
        this.parentNickName = in.readString();
        // Any non-zero byte counts as true, so the 1 written above restores isDelete.
        this.isDelete = in.readByte() != 0;
        this.type = in.readInt();
        this.childNum = in.readInt();
        this.accumulativePoint = in.readInt();
        this.balance = in.readFloat();
    }

    /**
     * Android calls createFromParcel to rebuild a UserInfo, which delegates to the Parcel
     * constructor. newArray only allocates an array filled with nulls.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }


        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Returns 0 because no file-descriptor contents are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * 设置：用户标识
     */
    public void setId(String id) {
        // Stored as given; a null passes through and is later parcelled as null.
        this.id = id;
    }

    /**
     * 获取：用户标识
     */
    public String getId() {
        return id;
    }

    /**
     * 设置：账户余额
     */
    public void setBalance(float balance) {
        // balance is a float, both here and in the Parcel.
        this.balance = balance;
    }

    /**
     * 获取：账户余额
     */
    public float getBalance() {
        return balance;
    }

    /**
     * 设置：用户名
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 获取：用户名
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 设置：昵称
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 获取：昵称
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * 设置：密码
     */
    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    /**
     * 获取：密码
     */
    public String getPassWord() {
        return passWord;
    }

    /**
     * 设置：手机
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 获取：手机
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * 设置：头像
     */
    public void setAvatarImage(String avatarImage) {
        this.avatarImage = avatarImage;
    }

    /**
     * 获取：头像
     */
    public String getAvatarImage() {
        return avatarImage;
    }

    /**
     * 设置：状态
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 获取：状态
     */
    public String getStatus() {
        return status;
    }

    /**
     * 设置：邮箱
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 获取：邮箱
     */
    public String getEmail() {
        return email;
    }

    /**
     * 设置：性别
     */
    public void setSex(int sex) {
        // Any int is accepted; no range of values is enforced here.
        this.sex = sex;
    }

    /**
     * 获取：性别
     */
    public int getSex() {
        return sex;
    }

    /**
     * 设置：积分
     */
    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * 获取：积分
     */
    public int getPoint() {
        return point;
    }

    /**
     * 设置：登录次数
     */
    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    /**
     * 获取：累计积分
     */
    public int getAccumulativePoint() {
        // accumulativePoint is separate from point, and neither accessor touches the other.
        return accumulativePoint;
    }

    /**
     * 设置：累计积分
     */
    public void setAccumulativePoint(int accumulativePoint) {
        this.accumulativePoint = accumulativePoint;
    }


    /**
     * 获取：登录次数
     */
    public int getLoginCount() {
        return loginCount;
    }

    /**
     * 设置：是否在线
     */
    public void setIsOnline(int isOnline) {
        // Takes the raw int; nothing here maps it to true or false.
        this.isOnline = isOnline;
    }

    /**
     * 获取：是否在线
     */
    public int getIsOnline() {
        // Returns the stored int unchanged.
        return this.isOnline;
    }

    /**
     * 设置：生日
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * 获取：生日
     */
    public String getBirthday() {
        return birthday;
    }

    /**
     * 设置：等级
     */
    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * 获取：等级
     */
    public String getGrade() {
        return grade;
    }

    /**
     * 设置：创建时间
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取：创建时间
     */
    public String getCreateTime() {
        return createTime;
    }

    /**
     * 设置：更新时间
     */
    public void setUpdataTime(String updataTime) {
        this.updataTime = updataTime;
    }

    /**
     * 获取：更新时间
     */
    public String getUpdataTime() {
        return updataTime;
    }

    /**
     * 设置：第一次访问
     */
    public void setFirstVisit(String firstVisit) {
        this.firstVisit = firstVisit;
    }

    /**
     * 获取：第一次访问
     */
    public String getFirstVisit() {
        return firstVisit;
    }

    /**
     * 设置：上次访问时间
     */
    public void setPreviousVisit(String previousVisit) {
        this.previousVisit = previousVisit;
    }

    /**
     * 获取：上次访问时间
     */
    public String getPreviousVisit() {
        return previousVisit;
    }

    /**
     * 设置：最后访问时间
     */
    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    /**
     * 获取：最后访问时间
     */
    public String getLastVisit() {
        return lastVisit;
    }

    /**
     * The token setters and getters have no Javadoc but work like the others, with direct field
     * access.
     */
    public void setWebToken(String webToken) {
        this.webToken = webToken;
    }

    public String getWebToken() {
        return webToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public String getApiToken() {
        return apiToken;
    }

    /**
     * parentId and parentNickName are stored separately; setting one leaves the other as it was.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setUserWx(String userWx) {
        this.userWx = userWx;
    }

    public String getUserWx() {
        return userWx;
    }

    public String getParentNickName() {
        return parentNickName;
    }

    public void setParentNickName(String parentNickName) {
        this.parentNickName = parentNickName;
    }

    /**
     * The method and the field share the name isDelete, which Java allows because methods and
     * fields live in separate namespaces; this getter returns the field.
     */
    public boolean isDelete() {
        return isDelete;
    }

    /**
     * The parameter is named aDelete, so the assignment needs no this prefix.
     */
    public void setDelete(boolean aDelete) {
        isDelete = aDelete;
    }

    /**
     * type is an int with no range checks.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChildNum() {
        return childNum;
    }

    /**
     * childNum is stored as given; nothing here derives it.
     */
    public void setChildNum(int childNum) {
        this.childNum = childNum;
    }
}
