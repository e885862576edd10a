/*
 * Declares a workspace action whose text and settings come from this class's resource bundle under
 * the key "Action.DeleteITDataMart".
 */
package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractAction;

import java.awt.event.ActionEvent;

public class DeleteITDataMartAction extends WsAbstractAction
{
	private static final long serialVersionUID = 1L;
    private static final WAdminResource bundle = WAdminResource.getBundle(DeleteITDataMartAction.class);

    /**
     * Constructor
     */
	public DeleteITDataMartAction()
    {
        super(bundle, "Action.DeleteITDataMart", 258);
    }

    public void actionPerformed(ActionEvent e)
    {
    }
}
