/*
 * Creates a CUSTOMERFOLDER entity in the people catalog tree through the shared NewObjectCommand
 * flow.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

public class NewCustomerFolderCommand extends NewObjectCommand {
	public NewCustomerFolderCommand() {
		super();
		setAssociation("CUSTOMERFOLDER");
		setEntityType("CUSTOMERFOLDER");
		setRootNode("PEOPLECATALOGTREEROOT");
	}
}
