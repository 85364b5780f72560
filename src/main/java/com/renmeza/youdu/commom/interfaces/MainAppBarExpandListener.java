/*
 * Notified with true or false as the app bar expands or collapses.
 */
package com.renmeza.youdu.commom.interfaces;

public interface MainAppBarExpandListener {
    void onExpand(boolean expand);
}
