package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.models.data.ITDelete;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.OpRequestUI;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;
import com.ralnoro.workspace.WsLockManager;
import com.ralnoro.workspace.models.impl.SimpleBrowseObjectImpl;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

/**
 * <p/>
 * Action EraseTableAction Class description
 * <p/>
 * Define the action "EraseTable".
 * <p/>
 */
public class EraseTableAction extends WsAbstractAction {

	private static final long serialVersionUID = 1L;

	private final static WAdminResource bundle = WAdminResource.getBundle(EraseTableAction.class);

	private SimpleBrowseObjectImpl tableObjectImpl = null;
	private IPhysicalTable baseTable = null;
	private boolean bLoadTableNeeded = false;
	
    /**
	 * Constructor for a table selected in a browse view; the table is
	 * loaded from metadata before it is erased.
	 * <p/>
	 *
	 * @param simpleBrowseObjectImpl the selected table
	 */
    public EraseTableAction(SimpleBrowseObjectImpl simpleBrowseObjectImpl) {
        // The flag value is passed through unchanged to WsAbstractAction, whose meaning for it is
        // not shown here.
        super(bundle, "Action.EraseTable", 256);
        tableObjectImpl = simpleBrowseObjectImpl;
        BaseModel mdl = new BaseModel();
        String sType = simpleBrowseObjectImpl.getPublicType();
        // Only objects whose public type is "Table" get a physical table; any other type leaves
        // baseTable null, so actionPerformed later does nothing.
        if ("Table".equals(sType)) {
            baseTable = mdl.getObjectFactory().createPhysicalTable(simpleBrowseObjectImpl.getID());
        }

        // Set even when no table was created, and run() checks it to load the table's metadata
        // before erasing.
        bLoadTableNeeded = true;
    }

    /**
	 * Constructor
	 * <p/>
	 * Called when creating the action for an already loaded table.
	 * <p/>
	 * @param basePhysicalTable the target tableobject to erase
	 */
    public EraseTableAction(BasePhysicalTable basePhysicalTable) {
        super(bundle, "Action.EraseTable", 256);
        baseTable = basePhysicalTable;
        // The caller supplies a table that is already loaded, so run() skips the metadata load.
        bLoadTableNeeded = false;
    }

    /**
	 * Action to be immediately performed when this action is triggered.
	 * It must have a table defined to be able to be run.
	 *
	 * @param actionEvent a eventObject associated with this action
	 */
    public void actionPerformed(ActionEvent actionEvent)
    {
        // Covers the browse-object constructor when the selection was not a "Table".
        if (baseTable == null) return;

        OMRAdapter omr = null;
        try {
            BaseModel baseModel = new BaseModel();
            // The adapter is created before the confirmation prompt, so the finally block must
            // dispose it on every path, including cancel and the lock check.
            omr = new OMRAdapter(baseModel, Workspace.getMdFactory(), this.getClass().getName());
            // The browse object's name is preferred when present, because a table built from an ID
            // alone has not been loaded yet.
            String sName = (tableObjectImpl != null) ? tableObjectImpl.getName() : baseTable.getName();
            int userChoice = MessageUtil.displayMessage(bundle.formatString("EraseTableAction.ConfirmErase.fmt", sName),
                    3,
                    0);
            // A choice of 1 from the confirmation dialog is treated as a refusal; any other value
            // goes on to the erase.
            if (userChoice == 1)
                return;  //don't do anything

            //check to see if the table is locked.
            if (WsLockManager.getInstance().isLocked(baseTable.getID()))
            {
                MessageUtil.displayMessage(bundle.formatString("EraseTableAction.TableInUse.fmt",
                        baseTable.getTableName()),
                        2);
                return;
            }

            OpRequestUI request = new OpRequestUI(bundle.getString("EraseTableAction.ProgressBar.txt"));

            //Disable viewing the progressbar on the statusbar
            //this will allow the progressbar to be shown centered on the screen
            request.setProgressShownOnStatusBar(false);

            // The runnable shares omr with this method; it must finish inside execute() before the
            // finally block disposes the adapter.
            EraseTableRunnable erase = new EraseTableRunnable(baseTable, omr);
            request.execute(erase);

            //check the return value and react accordingly
            if (!erase.getReturnValue())
            {
                MessageUtil.displayMessage(
                        bundle.formatString("EraseTableAction.Failed.fmt", sName),
                            CommonResource.getString("Common.Fail.txt"), 0);

            }
            else
            {
                List messageList = erase.getMessageList();
                // An empty or null list means the erase produced no messages to show.
                if(messageList != null && messageList.size() > 0)
                {
                    MessageUtil.displayListMessage(
                            bundle.getString("EraseTableAction.EraseResults.txt"), messageList,
                            1);
                }
            }
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (omr != null)
                omr.dispose();
        }
    }

    /**
     * <p/>
     * Action EraseTableRunnable Class description
     * <p/>
     * Define the runnable object class "EraseTable" for use in the OpRequestUI
     * <p/>
     * Run the "Erase Table" functionality on the specified table
     */
    class EraseTableRunnable implements Runnable 
    { 
        IPhysicalTable m_tableToErase = null; 
        OMRAdapter m_omr = null; 
        /**
         * Starts true; only a failed load or the erase result changes it.
         */
        boolean m_retVal = true;
        List m_messageList = null;
 
        public EraseTableRunnable(IPhysicalTable table, OMRAdapter omr_adapter) 
        { 
            m_tableToErase = table; 
            m_omr = omr_adapter;            
        } 

        /** Returns true if the table has been erased */
        public boolean getReturnValue()
        {
            return m_retVal;
        }
        
        /** Returns the messages collected while erasing the table */
        public List getMessageList()
        {
            return m_messageList;
        }
        
        /**
         * <p/>
         * Actually perform the EraseTable functionality 
         * <p/>
         */
        public void run() 
        { 
            // A failed load sets m_retVal to false and the erase is not attempted.
            if (bLoadTableNeeded) {
	            try 
	            { 
	                m_tableToErase.loadFromOMR(m_omr);
	            } 
	            catch (RemoteException e) 
	            {
                    e.printStackTrace();
                    m_retVal = false; 
                    return;
	            } 
	            catch (MdException e) 
	            {
                    e.printStackTrace();
                    m_retVal = false;
                    return;
	            }
            }
            
            try
            {
                ITDelete erase = new ITDelete(m_omr, m_tableToErase);
                // If eraseTable throws, m_retVal and m_messageList keep their earlier values.
                m_retVal = erase.eraseTable();
                //save the messages reported by the erase
                m_messageList = erase.getMessageList();
            }
            catch (MdException e)
            {
                e.printStackTrace();
 
                // Each exception type gets its own dialog, and none of them changes m_retVal.
                MessageUtil.displayMetadataExceptionMessage(e, 
                        bundle.getString("EraseTableAction.Failed.txt"));
            }
            catch (RemoteException e)
            {
                e.printStackTrace();
                MessageUtil.displayRemoteExceptionMessage(e);
            }
            catch (WsAppServerCodeException e)
            {
                e.printStackTrace();
 
                MessageUtil.displayMessage(e.getLocalizedMessage(),
                        bundle.getString("EraseTableAction.Failed.txt"),
                        1);
            }
            catch (WsAppServerFailException e)
            {
                e.printStackTrace();
 
                MessageUtil.displayMessage(e.getLocalizedMessage(),
                    bundle.getString("EraseTableAction.Failed.txt"),
                    1);            
            }
 
            catch (SQLException e)
            {
                e.printStackTrace();
 
                MessageUtil.displayMessage(e.getLocalizedMessage(),
                    bundle.getString("EraseTableAction.Failed.txt"),
                    1);            
            }
            catch (BadLibraryDefinitionException e)
            {
                e.printStackTrace();
 
                MessageUtil.displayMessage(e.getLocalizedMessage(),
                    bundle.getString("EraseTableAction.Failed.txt"),
                    1);            
            }
         } 
    } 

}
