package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractAction;

import java.awt.event.ActionEvent;

public class ITmenuAction
    extends WsAbstractAction {

    	private static final long serialVersionUID = 1L;

	private final static WAdminResource bundle = WAdminResource.getBundle(ITmenuAction.class);

    public ITmenuAction() {
        super(bundle, "Action.ITmenu", 258);
    }

    /**
     * Does nothing; the action only serves as a menu entry.
     * <p/>
     * @param actionEvent intake a event
     */
    public void actionPerformed(ActionEvent actionEvent) {

            }

}
