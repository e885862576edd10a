/*
 * Configures the generic new-object command to create AGREEMENTFOLDER entities under the
 * SERVICECATALOGTREEROOT root.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

public class NewAgreementFolderCommand extends NewObjectCommand {
    public NewAgreementFolderCommand() {
        setAssociation("AGREEMENTFOLDER");
        setEntityType("AGREEMENTFOLDER");
        setRootNode("SERVICECATALOGTREEROOT");
    }
}
