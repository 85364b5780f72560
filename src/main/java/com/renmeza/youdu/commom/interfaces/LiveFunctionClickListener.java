/*
 * Reports which function was clicked, as an integer identifier.
 */
package com.renmeza.youdu.commom.interfaces;

public interface LiveFunctionClickListener {
    void onClick(int function);
}
