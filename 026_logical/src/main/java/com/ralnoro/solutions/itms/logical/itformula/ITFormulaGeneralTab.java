/*
 * Provides the General properties tab for an ITFormula and adds two checks to the base validation:
 * the new name must pass the shared invalid-character test, and a renamed formula must not clash
 * with another ITFormula Document in its single parent folder. The clash lookup fetches the
 * formula through a child server session built from the user context, and that session is rolled
 * back in every case. Lookup errors are handed to Workspace or printed, and validation then still
 * passes.
 */
package com.ralnoro.solutions.itms.logical.itformula;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.UtilPlatformServices;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.impl.DocumentImpl;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.solutions.itms.logical.PublicTypeUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.visuals.WAGeneralPropertyTab;

import java.rmi.RemoteException;
import java.util.List;

public class ITFormulaGeneralTab extends WAGeneralPropertyTab {
  private static final long serialVersionUID = 1L;
  /**
   * The formula whose name is being edited; its stored name and id drive the rename check.
   */
  private Root m_Metadata = null;
  /**
   * Used only to look up the metadata type registered for ITFormula when the fetch key is built.
   */
  private Factory m_Factory = null;

  public ITFormulaGeneralTab(Root oMetadata, String sFeatureMessage, boolean bShowAbout, boolean bShowRole, boolean bShowResponsibleParties,
      boolean bShowGroup, Factory factory) {
    super(oMetadata, sFeatureMessage, bShowAbout, bShowRole, bShowResponsibleParties, bShowGroup);
    m_Metadata = oMetadata;
    m_Factory = factory;
  }

  @Override
  public boolean validateData() {
   
    // Base validation runs first, and a failure there ends the check before any server call.
    boolean valid = super.validateData();
    if (valid == false)
      return valid;

    try {
      String newString = super.getNameComponent().getText().trim();
      String oldString = m_Metadata.getName();
      // A false result from containInvalidChars rejects the name with the shared
      // invalid-characters message; the space delimiter and the false flag are passed as given.
      if (!PublicTypeUtil.containInvalidChars(newString, PublicTypeUtil.INVALID_CHARS_IN_NAME_FOR_TOKENIZER,
          PublicTypeUtil.TOKENIZER_DELIMITER_SPACE, false)) {
        String msg = PublicTypeUtil.getInvalidCharsMsg();
        MessageUtil.displayMessage(msg, 0);
        return false;
      }
      // The folder search runs only when the name changes by more than case. A case-only rename
      // would otherwise match the formula's own folder entry, because the comparison ignores case.
      if (!newString.equalsIgnoreCase(oldString)) {        
        ChildServerInterface childServer = UtilPlatformServices.getUserContext().getAuthServer().newChild(true);
        try {
          // The fetch key is the formula id, a slash, and the metadata type registered for
          // ITFormula.
          String infoSvcsKey = m_Metadata.getId() + "/" + m_Factory.getTypeInterface("ITFormula").getMetadataType();
          MetadataInterface mi = childServer.fetch(infoSvcsKey, true);
          List parents = mi.getParents();
          // Only a formula with exactly one parent is checked; no parents, several parents or a
          // null list skip the duplicate test.
          if (parents != null && parents.size() == 1) {
            Object parentObject = parents.get(0);
            if (parentObject instanceof FolderInterface) {
              FolderInterface parentFolder = (FolderInterface) parentObject;
              if (parentFolder != null) {
                List members = parentFolder.getItems();
                MetadataInterface member;
                for (int i = 0; i < members.size(); i++) {
                  member = (MetadataInterface) members.get(i);
                  // A clash needs an ITFormula Document in the same folder with the same name,
                  // ignoring case. Members whose repository entity is not a DocumentImpl are
                  // skipped.
                  if (member.getRepositoryEntity() instanceof DocumentImpl
                      && ((DocumentImpl) member.getRepositoryEntity()).getPublicType().equalsIgnoreCase("ITFormula")
                      && member.getType().equalsIgnoreCase("Document")
                      && member.getName().equalsIgnoreCase(newString)) {
                    
                    MessageUtil.displayMessage(
                        RB.getStringResource("WAGeneralPanel.DuplicateName.Message.txt"),
                        RB.getStringResource("WAGeneralPanel.DuplicateName.Title.txt"), 0);
                    super.getNameComponent().requestFocus();
                    return(false);
  
                  }
                }
              }
            }
          }
        } finally {
          // Rolling back in finally discards the child session whether the loop returned early,
          // finished or threw.
          childServer.rollback();
          childServer = null;
        }
      }
    } catch (RemoteException ex) {
    	// Workspace code will handle
      Workspace.handleRemoteException(ex);
    } catch (ServiceException ex) {
    	// Workspace code will handle
     Workspace.handleServiceException(ex);
    } catch (LogicalTypeException ex) {
    	// Like the two handlers above, this one does not return false, so the method falls through
    	// to return true.
    	ex.printStackTrace();
    }
    return true;
  }
}
