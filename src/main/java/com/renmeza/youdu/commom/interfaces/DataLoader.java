/*
 * Single-method hook for anything that can be asked to load its data.
 */
package com.renmeza.youdu.commom.interfaces;

public interface DataLoader {
    void loadData();
}
