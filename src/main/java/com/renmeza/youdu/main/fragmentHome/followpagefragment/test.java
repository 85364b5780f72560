/*
 * Declares an empty class with no fields or methods.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment;

public class test {
}
