/*
 * Holds app-wide settings in static fields: server base URLs, two boolean toggles, and the session
 * values access token, user id, order number, phone and avatar. Each session value's static setter
 * updates its field and writes it to SpUtil under a fixed key. Its getter rereads that key and
 * replaces the field only when the stored string is non-empty. The singleton instance only exposes
 * host and toggle accessors, and these touch static fields shared by every caller.
 */
package com.renmeza.youdu;

import android.text.TextUtils;

import com.renmeza.youdu.commom.xutils.SpUtil;

public class AppConfig {

    public static  final String sPackageName = "com.renmeza.youdu";
    public static String HOST = "https://api.reader.example/";
    public static String HOSTS = "https://api.reader.example/";
    /** Base of the H5 server's API (HttpClient.postH5). */
    public static String H5HOST = "https://web.service.example/";
    public static String Aurhorization = "";
    private static AppConfig sInstance ;
    /**
     * Both toggles start true in each new process and are never written to SpUtil, so a change
     * lasts only for the process lifetime.
     */
    private   static boolean isflag = true;
    private   static boolean isVoice = true;
    public   static String Userid = "";
    public   static String orderNumber = "";

    private static String phone = "";
    private static String avatar   ="";
    private AppConfig(){}

    /**
     * Creates the instance lazily. The second null check, made under the class lock, stops two
     * threads that both passed the first check from each constructing one.
     */
    public static   AppConfig getInstance(){
        if(sInstance == null){
            synchronized (AppConfig.class){
                if(sInstance == null){
                    sInstance = new AppConfig();
                }
            }
        }
        return sInstance;
    }
    public String getHOST() {
        return HOST;
    }

    public void setHOST(String HOST) {
        AppConfig.HOST = HOST;
    }
    public void setFlag(boolean flag){
        isflag = flag;
    }
    public boolean getFlag(){
        return   isflag;
    }
    public void setVoice(boolean voice){
        isVoice = voice;
    }
    public boolean getVoice(){
        return   isVoice;
    }
    public static  String getAurhorization(){

        // With the field holding "abc" and an empty stored accessToken, "abc" is returned. If the
        // store holds "xyz", the field becomes "xyz" first.
        String aurhorization = SpUtil.getInstance().getStringValue("accessToken");

        if(!TextUtils.isEmpty(aurhorization)){
            Aurhorization = aurhorization;
        }

        return Aurhorization;
    }

    public static  String getOrderNumber(){

        String str = SpUtil.getInstance().getStringValue("orderNumber");

        if(!TextUtils.isEmpty(str)){
            orderNumber = str;
        }

        return orderNumber;
    }



    public static String getPhone() {

        String str = SpUtil.getInstance().getStringValue("phone");

        if(!TextUtils.isEmpty(str)){
            phone = str;
        }
        return phone;
    }

    public static void setPhone(String mph) {
        phone = mph;
        SpUtil.getInstance().setStringValue("phone",phone);
    }



    public static void setOrderNumber(String str){

        orderNumber = str;
        SpUtil.getInstance().setStringValue("orderNumber",orderNumber);
    }



    public static void setAurhorization(String aurhorization){

        Aurhorization = aurhorization;
        SpUtil.getInstance().setStringValue("accessToken",Aurhorization);
    }

    public static String getUserid(){

        String userid = SpUtil.getInstance().getStringValue("userid");
        if(!TextUtils.isEmpty(userid)){
            Userid = userid;
        }
        return Userid;
    }
    public static void setUser(String userid){
        Userid = userid;
        SpUtil.getInstance().setStringValue("userid",userid);
    }

    public static void setAvatar(String mavatar) {
        avatar = mavatar;
        SpUtil.getInstance().setStringValue("avatar",avatar);
    }
    public static String getAvatar(){

        String userid = SpUtil.getInstance().getStringValue("avatar");
        if(!TextUtils.isEmpty(userid)){
            avatar = userid;
        }
        return avatar;
    }
}
