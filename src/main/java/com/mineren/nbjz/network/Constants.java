/*
 * Shared network constants; SUCCESS holds the success return code as text.
 */
package com.mineren.nbjz.network;

public class Constants {
    //返回代码成功
    public static final String SUCCESS = "0";
}
