/*
 * Turns a remaining time in milliseconds into a two-digit "minutes : seconds" text.
 */
package com.bravolor.teachersystem.utils;

public class CountDownTimeUtils {

    /**
     * 格式转换
     */
    public static String getCountDownTime(long millisUntilFinished){
        // Drops the milliseconds, so 309999 becomes 309 seconds, which gives 5 minutes and 9
        // seconds and the text "05 : 09"; minutes above 99 are shown in full.
        millisUntilFinished=millisUntilFinished/1000;
        String miao;
        long m=millisUntilFinished/60;
        long mi=millisUntilFinished%60;
        String resultM;
        if(m>=10){
            resultM=m+"";
        }else{
            resultM="0"+m;
        }
        if(mi>=10){
            miao=mi+"";
        }else{
            miao="0"+mi;
        }
        return resultM+" : " +miao;
    }
}
