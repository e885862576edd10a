// Stand-in for the designer's dialogs: none are shown here, so each reads as cancelled.
package com.ralnoro.wadmin.app;

public class AppDialogFactory {
    private static final AppDialogFactory s_instance = new AppDialogFactory();
    public static AppDialogFactory getInstance() { return s_instance; }
    /** The new folder that the user names under the parent: none (cancelled). */
    public com.ralnoro.workspace.models.SimpleObject showNewFolderDialog(java.awt.Component owner, com.ralnoro.workspace.models.SimpleObject parent) { return null; }
    /** The designer's import dialog for a package into the folder: not shown here. */
    public void showImportSASPackageDialog() { }
    public void showImportSASPackageDialog(com.ralnoro.workspace.models.SimpleObject folder) { }
    public void showImportSASPackageDialog(com.ralnoro.workspace.models.SimpleObject folder, String path) { }
}
