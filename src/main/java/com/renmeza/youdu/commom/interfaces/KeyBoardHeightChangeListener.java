package com.renmeza.youdu.commom.interfaces;

/**
 * Implementers report keyboard height changes and whether the soft input is showing.
 */
public interface KeyBoardHeightChangeListener {

    /**
     * 输入法显示隐去时键盘高度发生变化时的回调.
     *
     * @param keyboardHeight 键盘高度
     * @param showBar        是否处于预留位置.
     */
    void onKeyBoardHeightChanged(int keyboardHeight, int showBar);

    /**
     * 表明当前输入法是否弹起.
     *
     * @return true 当前输入法显示中.否则反之.
     */
    boolean isSoftInputShowed();
}
