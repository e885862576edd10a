// Stand-in for the maker platform class com.ralnoro.workspace.MessageUtil (members the project calls only).
package com.ralnoro.workspace;

public class MessageUtil {
    public MessageUtil() { }
    public static int displayDetailsMessage(String message, String title, int optionType, int defaultOption, javax.swing.JScrollPane details, String a5, String a6) { show(title + ": " + message); return defaultOption; }
    /** No one answers messages here: they go to the log and the default option is taken. */
    private static void show(String text) { Workspace.getDefaultLogger().warn(text); }
    public static void displayMessage(String message) { show(message); }
    public static void displayDetailsMessage(String message, int type, javax.swing.JScrollPane details) { show(message); }
    public static void displayMessage(String message, int type) { show(message); }
    public static int displayMessage(String message, String title, int optionType, int defaultOption) { show(title + ": " + message); return defaultOption; }
    public static int displayMessage(String message, int type, int defaultOption) { show(message); return defaultOption; }
    public static void displayListMessage(String message, java.util.List items) { show(message + " " + items); }
    public static void displayListMessage(String message, java.util.List items, int type) { show(message + " " + items); }
    public static void displayListMessage(String message, java.util.List items, String title, int type) { show(title + ": " + message + " " + items); }
    public static void displayMessage(String message, String title, int type) { show(title + ": " + message); }
    public static void displayMetadataExceptionMessage(Exception ex, String action) { show(action + ": " + ex.getMessage()); }
    public static void displayServiceExceptionMessage(com.ralnoro.services.ServiceException ex) { show(ex.getMessage()); }
    public static void displayRemoteExceptionMessage(java.rmi.RemoteException ex) { show(ex.getMessage()); }
    public static int displayListMessage(String message, java.util.List items, String title, int optionType, int defaultOption) {
        show(title + ": " + message + " " + items);
        return defaultOption;
    }
}
