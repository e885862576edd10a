package com.ralnoro.solutions.itms.slm.app.commands;

/**
 * <p>Title: NewRangeSetFolderCommand</p>
 *
 * <p>Description: This class creates a new Rangeset folder and an associated
 * tree node if the user clicks one.</p>
 */
public class NewRangeSetFolderCommand extends NewObjectCommand {

    /**
     * This is needed in the super class
     */
    public NewRangeSetFolderCommand()
    {
        // Range set folders live under the service catalog tree root.
        setAssociation("RANGESETFOLDER");
        setEntityType("RANGESETFOLDER");
        setRootNode("SERVICECATALOGTREEROOT");
    }
}
