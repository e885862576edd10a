package com.ralnoro.solutions.itms.slm.app.commands;

/**
 * <p>Title: NewProviderFolderCommand</p>
 *
 * <p>Description: This class creates a new provider folder and an associated
 * tree node if the user clicks one.</p>
 */
public class NewProviderFolderCommand extends NewObjectCommand {

    /**
     * This is needed in the super class
     */
    public NewProviderFolderCommand()
    {
        // Association, type and root all name the people catalog's provider folder.
        setAssociation("PROVIDERFOLDER");
        setEntityType("PROVIDERFOLDER");
        setRootNode("PEOPLECATALOGTREEROOT");
    }
}
