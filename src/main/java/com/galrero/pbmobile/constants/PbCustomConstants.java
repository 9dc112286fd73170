/*
 * Collects shared constants: the name of a preference store, a prompt shown when an app is
 * missing, two service URLs, zero as an int and as a string, several empty strings and an empty
 * string array.
 */
package com.galrero.pbmobile.constants;

/** 
 * @brief         该类用于常量定义
 */
public class PbCustomConstants{
   
    /**
     * The order-count keyboards pass this name to PbPreferenceEngine whenever they read saved
     * quantities and units.
     */
    public static final String preferenceAppName = "com.zhongxinzhengquanfz.preference.application";
    public static final String emptyValueC = "";
    public static final String emptyValueD = "";
    public static final String emptyValueE = "";
    public static final String emptyValueF = "";
    public static final String emptyValueG = "";
    public static final String emptyValueH = "";
    public static final String emptyValueI = "";

    public static final String appNotInstalledPrompt = "APP未安装，是否前往下载！";

    public static final String emptyValueK = "";
    public static final String loginByKeyUrl = "https://investorservice.cfmmc.com/loginByKey.do";
    public static final String serviceUrl = "http://203.0.113.65:13188/?/";
    public static final int zeroValue = 0;
    public static final String emptyValueO = "";
    public static final String zeroString = "0";
    public static String[] emptyStringArray = {};

}
