/*
 * Confirms with the user and then purges one physical table through an ITDelete built on an
 * OMRAdapter. The browse-object constructor creates the table from its ID and leaves loading to
 * the runnable, while the other constructor takes a table that needs no load. actionPerformed
 * opens a fresh adapter, asks for confirmation, hands a PurgeTableRunnable to OpRequestUI.execute,
 * then reads the runnable's result and messages to show a failure or results dialog. The adapter
 * is disposed in the finally block whenever it was created.
 */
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
import com.ralnoro.workspace.models.impl.SimpleBrowseObjectImpl;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

public class PurgeTableAction extends WsAbstractAction
{
	private static final long serialVersionUID = 1L;
	private static final WAdminResource bundle = WAdminResource.getBundle(PurgeTableAction.class);
	/**
	 * Used only for the confirmation and failure text; it is null after the second constructor, so
	 * the table's own name is used instead.
	 */
	private SimpleBrowseObjectImpl tableObjectImpl = null;

	/**
	 * Stays null when the browse object's public type is not "Table", and then actionPerformed
	 * does nothing.
	 */
	private IPhysicalTable baseTable = null;
	/**
	 * True only for the browse-object constructor, whose table is created from an ID;
	 * PurgeTableRunnable then calls loadFromOMR before purging.
	 */
	private boolean bLoadTableNeeded = false;

	/**
	 * Constructor
	 */
	public PurgeTableAction(
		SimpleBrowseObjectImpl simpleBrowseObjectImpl)
	{
		super(bundle, "Action.PurgeTable", 256);

		tableObjectImpl = simpleBrowseObjectImpl;

		BaseModel mdl = new BaseModel();
		String sType = simpleBrowseObjectImpl.getPublicType();
		// Constant-first equals gives false, not an exception, when getPublicType returns null.
		if("Table".equals(sType))
			baseTable = mdl.getObjectFactory().createPhysicalTable(simpleBrowseObjectImpl.getID());
		
		bLoadTableNeeded = true;
	}

	public PurgeTableAction(BasePhysicalTable basePhysicalTable)
	{
		super(bundle, "Action.PurgeTable", 256);
		baseTable = basePhysicalTable;
		bLoadTableNeeded = false;
	}
	
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent actionEvent) {
		if(baseTable != null) {
			// Declared outside the try so the finally block can dispose it.
			OMRAdapter omr = null;
			try {
				BaseModel baseModel = new BaseModel();
				omr = new OMRAdapter(
						baseModel, 
						Workspace.getMdFactory(),
						getClass().getName());
	
				String sName = tableObjectImpl != null ? tableObjectImpl.getName() : baseTable.getName();
				int userChoice = MessageUtil.displayMessage(bundle.formatString("PurgeTableAction.ConfirmPurge.fmt", sName), 
						3, 0);
																			
				// A choice of 1 returns before the purge; the finally block still disposes the
				// adapter.
				if(userChoice == 1) {
					return;
				}
	
				OpRequestUI request = new OpRequestUI(bundle.getString("PurgeTableAction.ProgressBar.txt"));
				request.setProgressShownOnStatusBar(false);
				// The runnable uses this method's adapter, so it must be done with it before the
				// finally block below disposes it.
				PurgeTableRunnable purge = new PurgeTableRunnable(baseTable, omr);
				request.execute(purge);

				// False when the load threw or ITDelete.purge returned false.
				if(purge.getReturnValue() == false) {
					MessageUtil.displayMessage(
						bundle.formatString("PurgeTableAction.Failed.fmt", sName), 
						CommonResource.getString("Common.Fail.txt"), 
						0);
				}
				else {
					// Null when purge threw before the list was assigned; an empty list shows no
					// dialog.
					List messageList = purge.getMessageList();
					if(messageList != null && messageList.size()>0) {
						MessageUtil.displayListMessage(
								bundle.getString("PurgeTableAction.PurgeResults.txt"), 
		    					messageList,
		    					1);
					}
				}
			}
			catch(RemoteException e) {
				e.printStackTrace();
			}
			finally {
				if (omr != null) {
					omr.dispose();
				}
			}
		}
    }


	class PurgeTableRunnable implements Runnable {
		IPhysicalTable m_tableToPurge = null;
		OMRAdapter m_omr = null;
		/**
		 * Starts true and is overwritten by a failed load or by the result of purge().
		 */
		boolean m_retVal = true;
		/**
		 * Set only after purge() returns, so it stays null if run fails earlier.
		 */
		List m_messageList;

		public PurgeTableRunnable(IPhysicalTable table, OMRAdapter omr_adapter) {
    		m_tableToPurge = table;
			m_omr = omr_adapter;
		}
		
		public boolean getReturnValue() {
			return m_retVal;
		}

		public List getMessageList() {
			return m_messageList;
		}
		
		/**
		 * Loads the table when bLoadTableNeeded is set, then purges it with an ITDelete on the
		 * same adapter; exceptions during the purge are reported in dialogs from inside run.
		 */
		public void run() {
			// A failed load sets the result to false and the purge is not attempted.
			if (bLoadTableNeeded) {
				try {
					// Load the table
					m_tableToPurge.loadFromOMR(m_omr);
				}
				catch (RemoteException e) {
					e.printStackTrace();
					m_retVal = false;
					return;
				} catch (MdException e) {
					e.printStackTrace();
					m_retVal = false;
					return;
				}
			}

			// OK, purge the table
			try {
				ITDelete purge = new ITDelete(m_omr, m_tableToPurge);

				m_retVal = purge.purge();
				m_messageList = purge.getMessageList();
			}
			catch (MdException e) {
				e.printStackTrace();
				MessageUtil.displayMetadataExceptionMessage(e, 
						bundle.getString("PurgeTableAction.Failed.txt"));
			}
			catch (RemoteException e) {
				e.printStackTrace();
				MessageUtil.displayRemoteExceptionMessage(e);
			}
			catch (WsAppServerCodeException e) {
				e.printStackTrace();
				MessageUtil.displayMessage(e.getLocalizedMessage(), 
						bundle.getString("PurgeTableAction.Failed.txt"), 
						1);
			}
			catch (WsAppServerFailException e) {
				e.printStackTrace();
				MessageUtil.displayMessage(e.getLocalizedMessage(), 
						bundle.getString("PurgeTableAction.Failed.txt"), 
						1);
			}
			catch (SQLException e) {
				e.printStackTrace();
				MessageUtil.displayMessage(e.getLocalizedMessage(), 
						bundle.getString("PurgeTableAction.Failed.txt"), 
						1);
			}
			catch (BadLibraryDefinitionException e) {
				e.printStackTrace();
				MessageUtil.displayMessage(e.getLocalizedMessage(), 
						bundle.getString("PurgeTableAction.Failed.txt"), 
						1);
			}
		}
	}
}
