package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.solutions.itms.visuals.ITRMAboutBox;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;

import java.awt.event.ActionEvent;

import javax.swing.Icon;

/**
 * <p/>
 * Action ITRMAboutAction Class description
 * <p/>
 * Define the action "HelpAbout" to be performed when the About
 * menuitem is chosen.
 * <p/>
 */
public class ITRMAboutAction
    extends WsAbstractAction {

    	private static final long serialVersionUID = 1L;

	private final static WAdminResource bundle = WAdminResource.getBundle(ITRMAboutAction.class);

    public ITRMAboutAction() {
        super(bundle, "Action.HelpAbout", 257);
    }

    /**
     * Shows the About dialog.
     * <p/>
     */
    public void actionPerformed(ActionEvent ev) {
        Icon icon = bundle.getIcon("ITRMAboutDialog.image");
        // The title format receives the application name as its only argument.
        String sTitle = bundle.formatString("ITRMAboutDialog.Title.fmt",
                                            Workspace.getWorkspace().getApplicationName());
        ITRMAboutBox dlg = new ITRMAboutBox(Workspace.getWorkspace(),
                                              icon,
                                              sTitle,
                                              "sas.solutions.itrm.visuals");
        dlg.setCopyright(bundle.getString("ITRMAboutDialog.Copyright.txt"));
        dlg.setVisible(true);
    }

}
