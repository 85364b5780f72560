/*
 * Reports a picked face string with its position, or a delete click.
 */
package com.renmeza.youdu.commom.interfaces;

@SuppressWarnings("WeakerAccess")
public interface OnFaceClickListener {

    void onFaceClick(String str, int position);

    void onFaceDeleteClick();
}
