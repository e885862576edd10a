package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.workspace.HelpClassLoader;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;

import java.awt.event.ActionEvent;

/**
 * <p/>
 * Action ITMSHelpAction Class description
 * <p/>
 * Define the action "ITMSHelp" that shows the ITMS help.
 * <p/>
 */
public class ITMSHelpAction
    extends WsAbstractAction {

    	private static final long serialVersionUID = 1L;

	private final static WAdminResource bundle = WAdminResource.getBundle(ITMSHelpAction.class);

    /**
	 * Constructor
	 * <p/>
     */
    public ITMSHelpAction() {
        super(bundle, "Action.ITMSHelp", 258);
    }

    /**
	 * Action to be immediately performed when this action is triggered.
	 *
	 * @param actionEvent a eventObject associated with this action
     */
    public void actionPerformed(ActionEvent actionEvent) {

        // The help id "itmsdis" is resolved through the class loader for this action's own class.
        Workspace.getWorkspace().showHelp("itmsdis", null, Workspace.getWorkspace(), HelpClassLoader.getInstance(this.getClass()));
    }
}
