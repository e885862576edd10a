// Stand-in for the designer's framework manager: no folder views to show an object in.
package com.ralnoro.wadmin.app;

public class AppFrameworkManager {
    private static final AppFrameworkManager s_instance = new AppFrameworkManager();
    public static AppFrameworkManager getInstance() { return s_instance; }
    /** Shows the object in the designer's folder view (there is none here). */
    public void findInFolders(Object object, boolean select) { }
}
