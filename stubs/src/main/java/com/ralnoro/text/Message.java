// Stand-in for the maker platform class com.ralnoro.text.Message (members the project calls only).
package com.ralnoro.text;

public class Message {
    public Message() { }
    public static java.lang.String format(java.lang.String a0, java.lang.Object a1) { return null; }
    public static java.lang.String format(java.lang.String a0, java.lang.Object[] a1) { return null; }
    public static java.lang.String format(java.lang.String a0, java.lang.String a1) { return null; }
    public static java.lang.String format(java.lang.String a0, java.lang.String a1, java.lang.Object a2) { return null; }
    public static java.lang.String format(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.String format(java.util.ResourceBundle a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.String format(java.util.ResourceBundle a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return null; }
    public static java.lang.String format(java.util.ResourceBundle a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return null; }
    public static java.lang.String format(java.util.ResourceBundle a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.String a5, java.lang.String a6) { return null; }
}
