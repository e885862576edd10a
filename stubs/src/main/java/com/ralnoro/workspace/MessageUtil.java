// Stand-in for the maker platform class com.ralnoro.workspace.MessageUtil (members the project calls only).
package com.ralnoro.workspace;

public class MessageUtil {
    public MessageUtil() { }
    public static java.lang.Object displayDetailsMessage(java.lang.String a0, java.lang.String a1, int a2, int a3, javax.swing.JScrollPane a4, java.lang.String a5, java.lang.String a6) { return null; }
}
