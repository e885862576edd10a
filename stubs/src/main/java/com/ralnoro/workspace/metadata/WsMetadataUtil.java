// Stand-in for the designer's metadata prompts: no dialog is shown here, so a prompt reads as closed without a choice.
package com.ralnoro.workspace.metadata;

public class WsMetadataUtil {
    public static com.ralnoro.services.information.metadata.PathUrl promptForPathUrl(String initialPath, boolean allowNew, com.ralnoro.workspace.models.SimpleObject[] objects, String repositoryId) { return null; }
}
