/*
 * Purges every table of a selected IT data mart. It fetches the data mart's tables through one
 * metadata adapter and loads each as a physical table model. It then asks the user to confirm with
 * the list of tables and runs the purge through a progress request with a `PurgeRunnable`.
 * Afterwards it reports either failure or the purge's result messages. The same adapter is shared
 * with the runnable and is disposed in the finally block, including after the early returns.
 */
package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.models.data.ITDataMart;
import com.ralnoro.solutions.itms.models.data.ITDelete;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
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
import java.util.ArrayList;
import java.util.List;

public class PurgeDatamartAction extends WsAbstractAction {

    private static final long serialVersionUID = 1L;
    private final static WAdminResource bundle
            = WAdminResource.getBundle(PurgeDatamartAction.class);

    /**
     * Browse object of the data mart to purge. When it is null the action does nothing.
     */
    private SimpleBrowseObjectImpl m_simpleObjectITDataMart = null;

    public PurgeDatamartAction(SimpleBrowseObjectImpl simpleObjectImpl) {
        super(bundle, "Action.PurgeDataMart", 256);
        m_simpleObjectITDataMart = simpleObjectImpl;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        if (m_simpleObjectITDataMart != null) {

            OMRAdapter omr = null;
            try {
                MdFactory factory = Workspace.getMdFactory();
                BaseModel baseModel = new BaseModel();
                omr = new OMRAdapter(baseModel, factory, getClass().getName());

                // group of the selected data mart
                Group mdo_Group = (Group) omr.acquireOMRObject(m_simpleObjectITDataMart.getID(),
                        "Group");
                ITDataMart itDataMart = (ITDataMart) omr.acquireObjectUsingTemplate(mdo_Group);
                // The raw metadata table list is kept for the confirmation dialog. The loaded
                // models built from it below are what actually get purged.
                List mdo_tableList = ITMSDataUtil.fetchAllTablesForITDataMart(omr, itDataMart);
                BaseModel mdl = new BaseModel();

                List tablesToPurge = new ArrayList(mdo_tableList.size());
                int sz = mdo_tableList.size();
                // Null entries are skipped. Each remaining table is created in a separate model by
                // its ID and loaded through the shared adapter.
                for (int i = 0; i < sz; i++) {
                    PhysicalTable phTable = (PhysicalTable) mdo_tableList.get(i);
                    if (phTable != null) {
                        IPhysicalTable baseTable = mdl.getObjectFactory().createPhysicalTable(phTable.getId());
                        baseTable.loadFromOMR(omr);
                        tablesToPurge.add(baseTable);
                    }
                }

                // If no table could be loaded, an informational message is shown and nothing is
                // purged or confirmed.
                if(tablesToPurge.size()<=0) {
                    MessageUtil.displayMessage(
                        bundle.getString("PurgeDatamartAction.NoTablesToPurge.txt"),
                            1);
                    return;
                }

                String sMessage = bundle.formatString("PurgeDatamartAction.ConfirmPurge.fmt",
                        m_simpleObjectITDataMart.getName());
                
                String sTitle = bundle.getString("PurgeDatamartAction.ConfirmPurge.Title.txt");
                // The user sees the data mart name and the full metadata table list before
                // confirming.
                int userChoice = MessageUtil.displayListMessage(sMessage, mdo_tableList,
                        sTitle,
                        3,
                        0);
                
                // An answer of 1 cancels the purge.
                if (userChoice == 1) {
                    return;
                }

                OpRequestUI request = new OpRequestUI(bundle.getString("PurgeDatamartAction.ProgressBar.txt"));
                request.setProgressShownOnStatusBar(false);
                // The runnable receives the loaded tables, the shared adapter and the data mart.
                // The outcome is read back from it after `execute` returns.
                PurgeRunnable purge = new PurgeRunnable(tablesToPurge, omr, itDataMart);
                request.execute(purge);
                // A false return value means the purge reported failure. On success, result
                // messages appear only if the purge produced some.
                if (!purge.getReturnValue()) {
                    MessageUtil.displayMessage(
                            bundle.getString("PurgeDatamartAction.Failed.txt"),
                            CommonResource.getString("Common.Fail.txt"),
                            0);
                }
                else {
                    List messageList = purge.getMessageList();
                    if (messageList != null && messageList.size() > 0) {
                        MessageUtil.displayListMessage(
                                bundle.getString("PurgeDatamartAction.PurgeResults.txt"),
                                messageList,
                                1);
                    }
                }
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
            catch (MdException e) {
                e.printStackTrace();
            }
            finally {
                if (omr != null) {
                    omr.dispose();
                }
            }
        }
    }

    /**
     * Does the purge work for the progress request and records its outcome in fields read later by
     * `actionPerformed`.
     */
    class PurgeRunnable implements Runnable {

        List m_tablesToPurge = null;
        OMRAdapter m_omr = null;
        ITDataMart m_itDataMart = null;
        /**
         * Starts as true, and only a completed `purge` call changes it. If an exception is caught,
         * it stays true and the message list stays null. The caller then shows neither a failure
         * nor results, and the error shown here is the only report.
         */
        boolean m_retVal = true;
        List m_messageList;

        public PurgeRunnable(List tables, OMRAdapter omr_adapter, ITDataMart itDM) {
            m_tablesToPurge = tables;
            m_omr = omr_adapter;
            m_itDataMart = itDM;
        }

        public boolean getReturnValue() {
            return m_retVal;
        }

        public List getMessageList() {
            return m_messageList;
        }

        @Override
        public void run() {
            try {
                ITDelete purge = new ITDelete(m_omr, m_itDataMart);
                // The return value and the messages both come from the same `ITDelete` instance,
                // which is built from the shared adapter and the data mart.
                m_retVal = purge.purge(m_tablesToPurge);
                m_messageList = purge.getMessageList();
            }
            catch (MdException e) {
                e.printStackTrace();
                MessageUtil.displayMetadataExceptionMessage(e,
                        bundle.getString(
                        "PurgeDatamartAction.Failed.txt"));
            }
            catch (RemoteException e) {
                e.printStackTrace();
                MessageUtil.displayRemoteExceptionMessage(e);
            }
            catch (WsAppServerCodeException e) {
                e.printStackTrace();
                MessageUtil.displayMessage(
                        e.getLocalizedMessage(),
                        bundle.getString("PurgeDatamartAction.Failed.txt"),
                        1);
            }
            catch (WsAppServerFailException e) {
                e.printStackTrace();
                MessageUtil.displayMessage(
                        e.getLocalizedMessage(),
                        bundle.getString("PurgeDatamartAction.Failed.txt"),
                        1);
            }
            catch (SQLException e) {
                e.printStackTrace();
                MessageUtil.displayMessage(
                        e.getLocalizedMessage(),
                        bundle.getString("PurgeDatamartAction.Failed.txt"),
                        1);
            } catch (BadLibraryDefinitionException e) {
                e.printStackTrace();
                MessageUtil.displayMessage(
                        e.getLocalizedMessage(),
                        bundle.getString("PurgeDatamartAction.Failed.txt"),
                        1);
            }
        }
    }
}
