package com.ralnoro.solutions.itms.slm.app.commands;

/**
 * Creates a new Service folder in the catalog tree.
 */
public class NewServiceFolderCommand extends NewObjectCommand
{

  /**
   * Only sets the association, entity type and root node; all creation logic is inherited.
   */
  public NewServiceFolderCommand()
  {
  	setAssociation("SERVICEFOLDER");
    setEntityType("SERVICEFOLDER");
    setRootNode("SERVICECATALOGTREEROOT");
  }


}
