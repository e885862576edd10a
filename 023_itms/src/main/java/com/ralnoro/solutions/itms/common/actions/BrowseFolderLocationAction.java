package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PrimaryType;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.metadata.WsMetadataUtil;
import com.ralnoro.workspace.models.SimpleObject;
import com.ralnoro.workspace.models.impl.SimpleObjectImpl;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.rmi.RemoteException;

/**
 * Used to prompt for a folder path.
 */
public class BrowseFolderLocationAction extends WsAbstractAction
{
	/**
	 * Current version number.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
     * The resource bundle.
     */
    private static final WAdminResource bundle =
        WAdminResource.getBundle(BrowseFolderLocationAction.class);

    /**
     * Implicit repository ID filter.
     */
    protected String m_resposIDFilter;

    /**
     * The original metadata for which location is being set.
     */
    protected Root m_oMetadata;

	/**
	 * The tree selected for the folder location targeted.
	 */
	protected Tree m_oTree;

    /**
     * The path for the selected tree.
     */
    protected PathUrl m_pathUrl;
    
    /**
     * The tree selected for restricting navigation of the folder location.
     * When not null, only paths under the selected restricted folder can be
     * selected for the target.
     */
    protected Tree m_oRestrictNavigationTree;

    /**
     * The path for restricted navigation.
     */
    protected PathUrl m_oRestrictPathUrl;

    /**
     * The WATextField in the related Panel object that is updated with the
     * user specified folder location.
     */
    protected WATextField m_txtFolderLocation;

    /**
     * The WAPanel in the related Panel object that is updated to true when
     * the user has selected a folder location.
     */
    protected WAPanel m_waPanel;

	/**
	 * Constructor used when no data need to be set when folder is set.
	 * @param txtFolderLocation The text field object for the data to update with new
	 * folder location.
	 */
	public BrowseFolderLocationAction (WATextField txtFolderLocation)
	{
		this(null, txtFolderLocation);
	}

    /**
     * Constructor used when the WAPanel's Data Changed flag
     * needs to be set.
     * @param waPanel The parent panel object.
     * @param txtFolderLocation The text field object for the data to update with new
     * folder location.
     */
    public BrowseFolderLocationAction (WAPanel waPanel, WATextField txtFolderLocation)
    {
        super(bundle, "Action.BrowseFolderLocation",  KeyEvent.VK_UNDEFINED);

        m_waPanel = waPanel;
        m_txtFolderLocation = txtFolderLocation;
    }

    public void actionPerformed(ActionEvent e)
    {
        try
        {
            PathUrl pathurl = getPath();
            if (pathurl != null)
            {
            	// Check that we are under only allowed restricted folder
            	if (m_oRestrictNavigationTree != null)
            	{
		            // Non-typed path of the restriction folder, compared as a string prefix
		            // against the display path picked by the user.
		            String sRestrictNavigationPath =
		                Workspace.getMdFactory().getOMIUtil().getObjectPath(
		                		m_oRestrictNavigationTree.getObjectStore(), 
		                		m_oRestrictNavigationTree, false);
		            
		            String newPath = pathurl.getDisplayPath();
		            
		            // A plain prefix test, so a sibling folder whose name starts with the
		            // restricted folder's name also passes.
		            if (!newPath.startsWith(sRestrictNavigationPath))
		            {
		            	String sMessage = bundle.getString(
		            		"BrowseFolderLocationAction.PathRestriction.msg.txt"); //$NON-NLS-1$
		                MessageUtil.displayMessage(sMessage, 0);
		                // The rejected selection is dropped: m_pathUrl, the text field and the
		                // data changed flag keep their old values.
		                return;
		            }
            	}

                // Stored so the next prompt opens at this path rather than at the text field
                // contents.
                m_pathUrl = pathurl;
                
            	m_txtFolderLocation.setText (m_pathUrl.getDisplayPath());
                MetadataInterface metadataObject = Workspace.getWorkspace().getInformationService().
                    getObjectByPath(Workspace.getWorkspace().getUserContext(), m_pathUrl);

                Root object = (Root)metadataObject.getRepositoryEntity();
                // m_oTree is only replaced when the chosen object is a Tree; otherwise the earlier
                // tree is kept.
                if (object.getCMetadataType().equals("Tree"))
                {
                    m_oTree = (Tree)object;
                }
                
                // Null when built with the single-argument constructor.
                if (m_waPanel != null)
                {
                    m_waPanel.setDataChanged(true);
                }
            }
		}
		catch (RemoteException ex)
		{
			Workspace.handleRemoteException(ex);
		}
		catch (ServiceException ex)
		{
			MessageUtil.displayServiceExceptionMessage(ex);
		}
		catch	(com.ralnoro.metadata.remote.MdException mde) {
			MessageUtil.displayMetadataExceptionMessage(mde, "Accessing"); //$NON-NLS-1$
	    }
    }
    
    /**
     * Returns the tree associated with the folder set through
     * this action.
     *
     * @return The tree model that represents that metadata folder
     * for the selected location or <code>null</code> if no location
     * was selected.
     */
    public Tree getSelectedTree() { return m_oTree; }


    /**
     * Uses the parent tree of m_oMetadata when that object is itself a Tree; other types leave the
     * location unchanged.
     */
    protected void setCustomTree()
    throws MdException, RemoteException
    {
        // m_oMetadata may not be defined yet, if the user is using
        // the panel to make a metadata object. We can try the custom
        // tree next time when we have m_oMetadata.
        if (m_oMetadata == null)
        {
            return;
        }

        if (m_oMetadata.getCMetadataType().equals("Tree"))
        {
            Tree oTree = ((Tree)m_oMetadata).getParentTree();
            setCustomTree(oTree);
        }
    }


    /**
     * Sets the tree for the folder location.
     * @param oTree The target folder.
     */
    public void setCustomTree (Tree oTree)
    {
    	// Stays empty when oTree is null or a lookup fails, so the text field is cleared in those
    	// cases.
    	String sPath = new String();
    	
		try
		{
			ServerInterface authServer = 
				Workspace.getWorkspace().getUserContext().getAuthServer();
			// Short-lived child connection used only to build the PathUrl; destroyed in the
			// finally block even when path lookup fails.
			ServerInterface transaction = authServer.newChild(true);
			try
			{
				if (oTree != null)
				{
					sPath = Workspace.getMdFactory().getOMIUtil().getObjectPath(
							oTree.getObjectStore(), 
							oTree, false);
					
					// The typed form of the path is needed by PathUrl; the untyped form above is
					// what the user sees.
					String sPathWithType =  Workspace.getMdFactory().getOMIUtil().getObjectPath(
						oTree.getObjectStore(), 
						oTree, true);
					
					m_pathUrl = PathUrl.newPathUrlFromAbsolutePath(transaction, sPathWithType);
					m_oTree = oTree;		
				}
			} 
			finally 
			{
				transaction.destroy();
			}
			
		} catch (ServiceException e) 
		{
			MessageUtil.displayServiceExceptionMessage(e);
		} catch (RemoteException re) 
		{
			Workspace.handleRemoteException(re);
		} catch (	MdException mde) 
		{
			MessageUtil.displayMetadataExceptionMessage(mde, "Accessing"); //$NON-NLS-1$
	    }
    	// Runs after any caught exception too, so a failure leaves the field showing an empty or
    	// partial path.
    	m_txtFolderLocation.setText(sPath);
    }

    /**
     * Sets the tree for folder location that would restrict navigation.  All
     * trees selectable in the prompt dialog must live under the tree set as the
     * restriction.
     *
     * @param treeRestriction
     *              The tree to restrict navigation to.
     */
	public void setRestrictNavigationTree(Tree treeRestriction) {
		m_oRestrictNavigationTree = treeRestriction;
	}

    /**
     * Prompts the user for a folder path by launching the prompt folder dialog.
     *
     * @return  The resulting path {@link PathUrl}, or null if no selection
     *          was made prior to closing the dialog.
     */
    private PathUrl getPath()
    {
		String sInitialPath = null;
    	
        // A stored PathUrl wins over whatever was typed into the text field.
        if (m_pathUrl != null )
		{
        	sInitialPath = m_pathUrl.toString();			
		}
		else
		{
			sInitialPath = m_txtFolderLocation.getText().trim();
		}
        
        SimpleObject oSimple = null;
        try {
        	// Only a saved PrimaryType object is offered to the prompt; a new object has no usable
        	// FQID yet.
        	if (m_oMetadata != null &&
                m_oMetadata instanceof PrimaryType &&
                ! m_oMetadata.isNewObject())
            {
                oSimple = new SimpleObjectImpl
                    (m_oMetadata.getName(),
                     m_oMetadata.getFQID(),
                     m_oMetadata.getCMetadataType(),
                     ((PrimaryType)m_oMetadata).getPublicType());
            }
		} catch (RemoteException re) {
			// On a remote failure oSimple stays null and the prompt opens without the object list.
			Workspace.handleRemoteException(re);
		}
        SimpleObject [] aObjects = null;
        if (oSimple != null)
        {
            aObjects = new SimpleObject[] { oSimple };
        }

        // Returns null when the user closes the dialog without choosing.
        return WsMetadataUtil.promptForPathUrl(sInitialPath,
        	false, aObjects, m_resposIDFilter);
    }

    /**
     * Set the repository ID for the implicit repository filter.
     */
    public void setLocationFilterRepositoryID(String reposID)
    {
        m_resposIDFilter = reposID;
    }

}
