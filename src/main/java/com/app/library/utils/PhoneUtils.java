/*
 * Validates phone strings after light cleanup. It removes a +86 prefix and one leading zero,
 * strips spaces, tabs and line breaks, then requires a 1 followed by exactly 10 digits.
 */
package com.app.library.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

@SuppressLint("NewApi")
public class PhoneUtils{

    /**
     * 判断是否是手机号
     * @param phoneNumber
     * @return
     */
    public static boolean isValidPhone(String phoneNumber) {
    	boolean valid = false;
		if(!TextUtils.isEmpty(phoneNumber)){
			int index = phoneNumber.indexOf("+86");
			if(index>-1){
				// Drops the first three characters whenever +86 appears anywhere; '+86
				// 12345678901' becomes ' 12345678901', which then passes.
				phoneNumber = phoneNumber.substring("+86".length(), phoneNumber.length());
			}
			
			if(phoneNumber.length()>0 && phoneNumber.charAt(0)=='0'){
				phoneNumber = phoneNumber.substring(1, phoneNumber.length());
			}
			String rPhone = removeWhitespace(phoneNumber);
	        String regex = "^1\\d{10}$";
	        if(rPhone.matches(regex)){
	        	valid = true;
	        }
		}
        return valid;
    }
    
    /**
     * 去掉字符串中的空格、\n、\t、\r
     * @param text
     * @return
     */
    public static String removeWhitespace(String text) {
        if (null == text) {
            return null;
        }else{
        	StringBuffer buffer = new StringBuffer();
        	buffer.append(text);
        	// Walks backwards so each deletion only shifts characters already checked.
        	for (int i=buffer.length()-1;i>=0;i--) {
        		if (' '==buffer.charAt(i) || '\n'==buffer.charAt(i) || '\t'==buffer.charAt(i) || '\r'==buffer.charAt(i)) {
        			buffer.deleteCharAt(i);
        		}
        	}
        	return buffer.toString();
        }
	}
}
