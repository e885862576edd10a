/*
 * Turns a generic new-folder request into the type-specific folder command. execute reads the
 * entity stored under the action value "_selectedObject", maps its TYPE to a new NewObjectCommand
 * subclass, and runs that command with the same argument.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.util.AbstractCommand;

public class NewFolderCommand extends AbstractCommand {
	public Object clone() {
		return null;
	}

	public void execute(Object arg) {
		super.execute(arg);

		Entity selectedObj = (Entity) getAction().getValue("_selectedObject");

		// Without a selected object, nothing is created.
		if (selectedObj == null) {
			return;
		}

		String entType = selectedObj.getAttribute("TYPE").toString();

		// A new command object is built for every execution, so no state carries over between
		// requests.
		NewObjectCommand redisplayCmd = getFolderCommand(entType);
		// A type that matches no branch makes this null, and then nothing happens.
		if (redisplayCmd == null) {
			return;
		}
		redisplayCmd.execute(arg);
	}

	/**
	 * Gets the new folder command for the selected node type
	 * @param entType the type of the selected node entity
	 */
	private NewObjectCommand getFolderCommand(String entType) {
		// Each branch accepts a folder type and the matching section type. For example,
		// "CUSTOMERS" or "CUSTOMERFOLDER" both yield NewCustomerFolderCommand, whether the section
		// node or a folder inside it is selected.
		NewObjectCommand folderCmd = null;

		if (entType.equals("AGREEMENTFOLDER") || entType.equals("AGREEMENTS")) {
			folderCmd = new NewAgreementFolderCommand();
		} else if (
			entType.equals("SERVICEFOLDER")
				|| entType.equals("SERVICES")) {
			folderCmd = new NewServiceFolderCommand();
		} else if (
			entType.equals("COMPONENTFOLDER")
				|| entType.equals("COMPONENTS")) {
			folderCmd = new NewComponentFolderCommand();
		} else if (
			entType.equals("RANGESETFOLDER")
				|| entType.equals("RANGESETS")) {
			folderCmd = new NewRangeSetFolderCommand();
		} else if (
			entType.equals("CONTRACTFOLDER")
				|| entType.equals("CONTRACTS")) {
			folderCmd = new NewContractFolderCommand();
		} else if (
			entType.equals("CONTACTFOLDER")
				|| entType.equals("CONTACTS")) {
			folderCmd = new NewContactFolderCommand();
		} else if (
			entType.equals("CUSTOMERFOLDER")
				|| entType.equals("CUSTOMERS")) {
			folderCmd = new NewCustomerFolderCommand();
		} else if (
			entType.equals("PROVIDERFOLDER")
				|| entType.equals("PROVIDERS")) {
			folderCmd = new NewProviderFolderCommand();
		}

		return folderCmd;
	}

}
