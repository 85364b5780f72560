/*
 * Declares an empty class with no fields or methods.
 */
package com.renmeza.youdu;

public class UpdataAppUtil
{
}
