/*
 * Creates a CONTACTFOLDER entity in the people catalog tree through the shared NewObjectCommand
 * flow.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

public class NewContactFolderCommand extends NewObjectCommand {
	public NewContactFolderCommand() {
		super();
		setAssociation("CONTACTFOLDER");
		setEntityType("CONTACTFOLDER");
		setRootNode("PEOPLECATALOGTREEROOT");
	}
}
