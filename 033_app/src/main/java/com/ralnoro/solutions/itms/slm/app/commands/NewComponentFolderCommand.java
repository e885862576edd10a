/*
 * Configures the generic new-object command to create COMPONENTFOLDER entities under the
 * SERVICECATALOGTREEROOT root.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

public class NewComponentFolderCommand extends NewObjectCommand {
    public NewComponentFolderCommand() {
        setAssociation("COMPONENTFOLDER");
        setEntityType("COMPONENTFOLDER");
        setRootNode("SERVICECATALOGTREEROOT");
    }
}
