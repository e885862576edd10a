package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.wadmin.app.AppDialogFactory;
import com.ralnoro.wadmin.app.AppIconFactory;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsAbstractApplicationActionsManager;
import com.ralnoro.workspace.WsActionContextInterface;
import com.ralnoro.workspace.WsSelectionChangedEvent;
import com.ralnoro.workspace.WsSelectionChangedListener;
import com.ralnoro.workspace.WsSelectionProvider;
import com.ralnoro.workspace.WsViewFactory;
import com.ralnoro.workspace.models.SimpleObject;
import com.ralnoro.workspace.models.impl.SimpleObjectImpl;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

/**
 * ITDataMartImportSASPackageAction Class description
 * <p/>
 * Starts the import process of a sas metadata package.
 *
 */
public class ITDataMartImportSASPackageAction
    extends WsAbstractAction
    implements WsSelectionChangedListener,
               WsAbstractApplicationActionsManager.ContextualAction,
               WsAbstractApplicationActionsManager.SelectionAction {

    private final static WAdminResource bundle = WAdminResource.getBundle(ITDataMartImportSASPackageAction.class);
    private WsSelectionProvider m_provider = null;

    /**
	 * Constructor
	 * <p/>
	 *
	 */
    public ITDataMartImportSASPackageAction() {
        // Forward control to the this so that we can coordinate enablement
        // with the selection provider.
        this(bundle, "ITDataMartImportSASPackageAction", 0);

        // Make sure we are enabled/disabled properly based on the selection
        // provider being null or not.
        setEnabled(isEnabledWhenNoSelectionProvider());

        // Set icon.
        setIcon(AppIconFactory.getInstance().getIconForAction("Common:Import"));
    }

    /**
	 * Constructor
	 * <p/>
	 *
	 * @param bundle The bundle to use
	 * @param sResourceKey The resource key
	 * @param fFlags The flags to pass into the Action
	 */
    public ITDataMartImportSASPackageAction(WAdminResource bundle, String sResourceKey, int fFlags) {
        super(bundle, sResourceKey, fFlags);
        setEnabled(isEnabledWhenNoSelectionProvider());

        // Set icon.
        setIcon(AppIconFactory.getInstance().getIconForAction("Common:Import"));
    }

	/**
	 * Action to be immediately performed when this action is triggered.
     */
    protected void actionPerformed(Object[] aSelectedObjects) {
        // Importing is refused while any view is open, and the user is told so.
        if ( WsViewFactory.anyViewsExist() ) {
            String sTitle = bundle.getString("ITDataMartImportSASPackageAction.Title.txt");
            String sMessage = bundle.formatString("ITDataMartImportSASPackageAction.Message.fmt",
                                                   Workspace.getWorkspace().getApplicationName());
            MessageUtil.displayMessage(sMessage, sTitle, 2);
            return;
        }

        // A null array here means no selection provider is attached, so the default IT data marts
        // folder is used as the target.
        if( aSelectedObjects == null || aSelectedObjects.length == 0 ) {
           try {

              MdObjectStore store = Workspace.getMdFactory().createObjectStore(null, "ITDataMartImportSASPackageAction:actionPerformed");

              try {
                  // Create a SimpleObject for the default IT data marts folder
                  Tree tree = ITMSDataUtil.getDefaultLocationFor(store, "ITMS:ITDataMarts");

                  // When there is no default folder, nothing is shown and no message is given.
                  if (tree!=null)
                  {
                      SimpleObject folder = new SimpleObjectImpl(tree.getName(),
                                                                 tree.getFQID(),
                                                                 tree.getCMetadataType(),
                                                                 tree.getPublicType());
                      AppDialogFactory.getInstance().showImportSASPackageDialog(folder,"");
                  }

              } catch (MdException ex) {
                  MessageUtil.displayMetadataExceptionMessage(
                      ex, "Accessing");
              } catch (ServiceException se) {
                  MessageUtil.displayServiceExceptionMessage(se);
              } finally {
                  // The store is disposed whether or not the lookup throws.
                  store.dispose();
              }
           } catch (RemoteException ex) {
               Workspace.handleRemoteException(ex);
           }

       }
       else
       {
           // A selected entry that is not a SimpleObject, such as a String, opens the plain dialog.
           if ( !(aSelectedObjects[0] instanceof SimpleObject) ) {
               AppDialogFactory.getInstance().showImportSASPackageDialog();
           }
           else
           {
               AppDialogFactory.getInstance().showImportSASPackageDialog((SimpleObject)aSelectedObjects[0]);
           }
       }
   }

    /**
     * Valid when nothing is selected, or when exactly one Folder SimpleObject or one String is
     * selected. The array must not be null.
     */
    protected boolean isSelectionValid(Object[] aSelectedObjects)
    {
        if ( aSelectedObjects.length == 0 )
        {
            //if nothing is selected, just open the SAS Package dialog
            return true;
        }
        else if (aSelectedObjects.length == 1)
        {
            //if one object is selected, and it is not a folder type, return false
            Object obj = aSelectedObjects[0];

    		if (obj instanceof SimpleObject && "Folder".equals(((SimpleObject) aSelectedObjects[0]).getPublicType()))
            {
    			return true;
            }
            else if (obj instanceof String)
            {
            	return true;            	
            }
        }
        return false;
    }
    /**
     * isValidForContext Method description
     * <p/>
     *
     * @param context
     */
    public boolean isValidForContext(WsActionContextInterface context) {

    	//do not allow this action on items in the ITMS Datamart Group Tree
        if ("InventoryTree".equals(context.getType())) return false;//only import at the repository in the tree
    	
        // Import is offered only from the repository tree, never from the inventory tree or a
        // diagram tab.
        if ("DiagramTab".equals(context.getType())) return false;//only import at the repository in the tree, not a diagram

        //need to check if its a folder or an inventory tree.
        Object[] aObjects = context.getSelectedObjects();
        
        // If this is the transformations tree, then the context is valid if a single
        // String entry is selected.
		if ("TransformationsTree".equals(context.getType()) && aObjects.length == 1
				&& aObjects[0] instanceof String)
        {
        	return true;
        }
        
        // Every selected object must be a Folder SimpleObject. An empty selection passes the loop
        // and is valid.
        for (int iObject = 0; iObject < aObjects.length; iObject++)
        {
            if (!(aObjects[iObject] instanceof SimpleObject) ||
                !("Folder".equals(((SimpleObject)aObjects[iObject]).getPublicType())))
            {
                return false;
            }
        }

        return true;
	}

    /**
     * actionPerformed Method description
     * <p/>
     *
     * @param ev The event that generated the action
     */
    public void actionPerformed(ActionEvent ev) {
        // This is never thrown here, because isEnabledWhenNoSelectionProvider always returns true;
        // it only matters for subclasses that override it.
        if ( !isEnabledWhenNoSelectionProvider() && (m_provider == null) ) {
            throw new UnsupportedOperationException(
                "Action performed occurred when no selection provider is attached");
        }

        Object[] aSelectedObjects = m_provider != null ?
            m_provider.getSelectedObjects() : null;
        actionPerformed(aSelectedObjects);
    }

    /**
     * isEnabledWhenNoSelectionProvider Method description
     * <p/>
     *
     * @return boolean true if the action is enabled when no selection
     *         provider is available.
     */
    protected boolean isEnabledWhenNoSelectionProvider() {
        return true;
    }

    /**
     * setSelectionProvider Method description
     * <p/>
     *
     * @param provider The new selection provider
     */
    public void setSelectionProvider(WsSelectionProvider provider) {
        if ( provider != null ) {
            m_provider = provider;
            m_provider.addSelectionChangedListener(this);

            // Now set enablement to match current state.
            setEnabled(isSelectionValid(m_provider.getSelectedObjects()));
        }
        else {
            // Passing null when no provider is attached throws a NullPointerException.
            m_provider.removeSelectionChangedListener(this);
            setEnabled(isEnabledWhenNoSelectionProvider());
            m_provider = null;
        }
    }

    /**
     * getSelectionProvider Method description
     * <p/>
     *
     * @return The current selection provider.
     */
    public WsSelectionProvider getSelectionProvider() {
        return m_provider;
    }

    /**
     * selectionChanged Method description
     * <p/>
     *
     * @param ev The change event that occurred.
     */
    public void selectionChanged(WsSelectionChangedEvent ev) {
        // Assumes a provider is attached, which is the case whenever this listener is registered.
        setEnabled(isSelectionValid(m_provider.getSelectedObjects()));
    }

}
