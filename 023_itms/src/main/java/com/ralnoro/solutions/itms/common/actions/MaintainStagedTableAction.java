/*
 * Opens the table maintenance wizard for the browse object given at construction, at 400 by 300
 * and centered. The workspace shows a wait cursor while this happens. Metadata and remote
 * exceptions are only printed to the error stream.
 */
package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.visuals.wizards.maintaintable.MaintainTableWizard;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.models.SimpleObject;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

/**
 * Description: Class to launch table maintenance wizard
 */
public class MaintainStagedTableAction extends WsAbstractAction {

    private static final long serialVersionUID = 1L;
    private final static WAdminResource bundle =
                                    WAdminResource.getBundle(MaintainStagedTableAction.class);

    private SimpleObject m_simpleBrowseObjectImpl = null;

    public MaintainStagedTableAction(SimpleObject simpleBrowseObjectImpl) {
        super(bundle, "Action.MaintainStagedTable", 258);
        m_simpleBrowseObjectImpl = simpleBrowseObjectImpl;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        try {
            // The wizard is built in the constructor call below, so the metadata and remote
            // exceptions caught at the end come from that call.
            WAWizardDialog wizard = null;

            try {
                // The wait cursor is set before the wizard is built. The finally block restores
                // the default cursor even if construction throws.
                Workspace.getWorkspace().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                wizard = new MaintainTableWizard(m_simpleBrowseObjectImpl);
                wizard.setSize(new Dimension(400, 300));
                Util.center(wizard);
                wizard.show();
                // Releases the dialog's resources once `show` returns.
                wizard.dispose();
            }
            finally {
                Workspace.getWorkspace().setCursor(Cursor.getDefaultCursor());
            }
        }
        catch (MdException mde) {
            mde.printStackTrace();
        }
        catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
