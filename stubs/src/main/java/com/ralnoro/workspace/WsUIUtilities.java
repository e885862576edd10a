// Stand-in for the maker platform class com.ralnoro.workspace.WsUIUtilities (members the project calls only).
package com.ralnoro.workspace;

public class WsUIUtilities {
    public WsUIUtilities() { }
    public static javax.swing.JLabel createLabelForComponent(com.ralnoro.workspace.WATextArea a0, java.lang.String a1) { return null; }
}
