/*
 * Adds data-mart name rules to the generic General property tab and carries a rename through to
 * the data mart's folder. validateData runs the base checks and rejects forbidden characters. When
 * the name has changed, it looks up the data mart's single parent folder and refuses a name that a
 * sibling folder already uses. onParentOK repeats the parent lookup to find that folder's tree id
 * and renames the folder to the new name. Both lookups run in a child server session that is
 * rolled back afterwards.
 */
package com.ralnoro.solutions.itms.logical.itdatamart;

import com.ralnoro.metadata.logical.Factory;
import com.ralnoro.metadata.logical.LogicalTypeException;
import com.ralnoro.metadata.logical.UtilPlatformServices;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.solutions.itms.logical.IPublicTypeConstants;
import com.ralnoro.solutions.itms.logical.PublicTypeUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.visuals.WAGeneralPropertyTab;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.List;

/**
 * The "General" tab for <code>ITDataMart</code> 
 *
 */
public class ITDataMartGeneralTab extends WAGeneralPropertyTab
{
   private static final long serialVersionUID = 1L;
   /**
    * The object whose properties this tab edits; its id and name feed both the lookups and the
    * rename.
    */
   private CMetadata m_Metadata = null;
   /**
    * Resolves the metadata type of the ITDataMart public type when the lookup key is built.
    */
   private Factory m_Factory = null;

   public ITDataMartGeneralTab(
      CMetadata oMetadata,
      String sFeatureMessage,
      boolean bShowAbout,
      boolean bShowRole,
      boolean bShowResponsibleParties,
      boolean bShowGroup,
      Factory factory)
   {
      super(oMetadata, sFeatureMessage, bShowAbout, bShowRole, bShowResponsibleParties, bShowGroup);
      m_Metadata = oMetadata;
      m_Factory = factory;
   }
   
   @Override
   public boolean validateData()
   {
      boolean valid = super.validateData();
      
      // A base-class failure is returned at once, before any server access.
      if (!valid) return valid;
      
      try
      {
         String newString = getNameComponent().getText().trim();
         String oldString = m_Metadata.getName();

         // Spaces are allowed here because checkForSpace is false; any other listed character
         // fails validation and shows the localized message.
         if(!PublicTypeUtil.containInvalidChars(newString,
        		                                       PublicTypeUtil.INVALID_CHARS_IN_NAME_FOR_TOKENIZER,
        		                                       PublicTypeUtil.TOKENIZER_DELIMITER_SPACE, false))

        	         {
        	 
        	 			String msg = PublicTypeUtil.getInvalidCharsMsg();
        	 			MessageUtil.displayMessage(msg, 0);
        	 			return false;
        	         }

         // The comparison ignores case, so a change of capitalization alone ("Sales" to "sales")
         // skips the duplicate check. onParentOK still renames in that case, because its own
         // comparison is case-sensitive.
         if (!newString.equalsIgnoreCase(oldString))
         {
            ChildServerInterface childServer = UtilPlatformServices
		               .getUserContext().getAuthServer().newChild(true);

            try
            {
               //123456.MDREPOSITORY/PublicType
               // extract metadata type from public type intance
               String infoSvcsKey = m_Metadata.getId() + '/'
			            + m_Factory.getTypeInterface(IPublicTypeConstants.ITDATAMART_PUBLICTYPE)
			                  .getMetadataType();
               MetadataInterface mi = childServer.fetch(infoSvcsKey, true);

               List parents = mi.getParents();
               // The duplicate check runs only when there is exactly one parent and that parent is
               // a folder; otherwise the name is accepted.
               if (parents != null && parents.size() == 1)
               {
                  MetadataInterface parentObject = (MetadataInterface)parents
                        .get(0);
                  if (parentObject instanceof FolderInterface)
                  {
                     FolderInterface parentFolder = (FolderInterface)parentObject;
                     FolderInterface topParentFolder = parentFolder.getParent();
                     // The new name must be unique among the subfolders of the folder above the
                     // parent, since the parent folder is the one onParentOK renames.
                     if (topParentFolder!=null && topParentFolder.hasDuplicateSubfolder(newString))
                     {
                        String pattern = RB.getStringResource("ITDataMartGeneralTab.NameAlreadyExist.Error.fmt");
                        String message = MessageFormat.format(pattern, new Object[]
                        { newString });
                        String title = RB.getStringResource("ITDataMartGeneralTab.NameError.txt");
                        MessageUtil.displayMessage(message, title,
                              0);
                        getNameComponent().requestFocus();
                        return false;
                     }
                  }
               }
            } finally
            {
               // Rolling back in finally ends the child session whether the check passes, fails or
               // throws.
               childServer.rollback();
               childServer = null;
            }
         }
         
         return true;
      } catch (RemoteException ex)
      {
         Workspace.handleRemoteException(ex);
         // Remote, service and logical-type errors are reported, and then validation still passes,
         // so a lookup failure does not block the tab.
         return true;
      } catch (ServiceException ex)
      {
         Workspace.handleServiceException(ex);
         return true;
      } catch (LogicalTypeException ex)
      {
         ex.printStackTrace();
         return true;
      } 
   }
   
   /**
    * Renames the folder that directly holds the data mart to the trimmed text of the name field.
    * sID stays null when the data mart does not have exactly one folder parent.
    */
   public void onParentOK()
   {

      String sID = null;
      
      try
      {         
         String newString = getNameComponent().getText().trim();
         m_Metadata.getName();

         ChildServerInterface childServer = UtilPlatformServices
		            .getUserContext().getAuthServer().newChild(true);

         try
         {
            // 123456.MDREPOSITORY/PublicType
            // extract metadata type from public type intance
            String infoSvcsKey = m_Metadata.getId() + '/'
		            + m_Factory.getTypeInterface(IPublicTypeConstants.ITDATAMART_PUBLICTYPE)
		                  .getMetadataType();
            MetadataInterface mi = childServer.fetch(infoSvcsKey, true);

            List parents = mi.getParents();
            if (parents != null && parents.size() == 1)
            {
               Object parentObject = parents.get(0);
               if (parentObject instanceof FolderInterface)
               {
                  FolderInterface parentFolder = (FolderInterface)parentObject;
                  // The folder's repository entity is taken as a metadata Tree, and its id selects
                  // the object to rename.
                  Tree tree = (Tree)parentFolder.getRepositoryEntity();
                  sID = tree.getId();
               }
            }
         } finally
         {
            childServer.rollback();
            childServer = null;
         }

         // A separate object store, named after this object's id, holds the loaded tree and is
         // disposed in the finally below, after any update.
         MdObjectStore store = Workspace.getMdFactory().createObjectStore(
               (com.ralnoro.metadata.remote.Options) null,
               "BaseLogicalObject:rename:" + m_Metadata.getId());
         try
         {
            Root metadataObject = (com.ralnoro.metadata.remote.Root) store
                  .getFactory().getOMIUtil().getMetadataAllDepths(store,
                        "Tree", sID, null, null, "", 8);

            // Writes only when the new name differs, case-sensitively, from the folder's current
            // name.
            if (!newString.equals(metadataObject.getName()))
            {
               metadataObject.setName(newString); // rename the parent folder
               metadataObject.updateMetadataAll();
            }
         } catch (MdException ex1)
         {
            // Metadata write errors are shown to the user with the "Writing" context instead of
            // being thrown.
            MessageUtil.displayMetadataExceptionMessage(ex1, "Writing");
         } finally
         {
            store.dispose();
         }
      } catch (RemoteException ex)
      {
         Workspace.handleRemoteException(ex);
      } catch (ServiceException ex)
      {
         Workspace.handleServiceException(ex);
      } catch (LogicalTypeException ex)
      {
         ex.printStackTrace();
      }
   }
}
