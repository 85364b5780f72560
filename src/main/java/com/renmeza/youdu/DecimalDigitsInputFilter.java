/*
 * Limits a text field to a non-negative decimal with one point, no leading point, nothing but a
 * point after a lone "0", at most two fraction digits, and a value no greater than
 * Integer.MAX_VALUE. For each edit, returning "" drops the inserted text, returning the replaced
 * part of dest keeps the old characters, and returning sourceText accepts the input.
 */
package com.renmeza.youdu;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsInputFilter implements InputFilter {

    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private static final String POINTER = ".";
    private static final String ZERO = "0";

    /**
     * 小数的长度 默认2位
     */
    private final static  int POINTER_LENGTH = 2;
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

   /*dest：原先显示的内容
   source：将要输入的内容
   start：输入内容的开始位置  一般为0
   end：输入内容的结束位置   一般为source的length
   dstart：光标所在位置
   dend：光标结束位置  一般与dstart相同

   返回值：   返回null表示接收原始内容   返回""表示不接受输入的内容*/

        String sourceText = source.toString();
        String destText = dest.toString();
        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher mMatcher = mPattern.matcher(source);
        //已经输入小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!mMatcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {  //只能输入一个小数点
                    return "";
                }

                //验证小数位精度是否正确
                if ((dend - destText.indexOf(POINTER)) > POINTER_LENGTH) {
                    CharSequence subSequence = dest.subSequence(dstart, dend);
                    return subSequence;
                }
            }

        } else {
            //没有输入小数点的情况下，只能输入小数点和数字，但首位不能输入小数点和0
            if (!mMatcher.matches()) {
                return "";
            } else {
                //如果第一个输入小数点  需要去掉
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {  //首位为0时只能接着输入小数点
                    return "";
                }
            }
        }
        //限制,不能随便输无限大的数;但小数点后面,只读取POINTER_LENGTH位;
        double sourceDouble = Double.parseDouble(destText + sourceText);
        if (sourceDouble > MAX_VALUE) {
            CharSequence subSequence = dest.subSequence(dstart, dend);
            return subSequence;
        }
        // This returns just the source, so it replaces any selected text and the input is
        // accepted.
        CharSequence subSequence = sourceText;
        return subSequence;
    }

}
