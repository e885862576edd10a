package com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FindInterface;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.FindMemberDialog;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Displays the find member dialog. Allows the user to specify criteria to find members.
 *
 */
public class ShowFindMemberPaneCommand extends FinanceCommand 
{
    /**
     * Constructor
     */
    public ShowFindMemberPaneCommand() 
    {
    }

    /**
     * Launch the dialog through the showDialog method.
     * @see FinanceCommand#showDialog()
     */
    @Override
    protected void onExecute() 
    {
        showDialog();
    }

    /**
     * Creates the find member dialog for the current entity and
     * dimension type, searching in the workspace component.
     * @param parent Frame to pass to the newly constructed dialog
     * @return JDialog
     * @see com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FindInterface
     */
    @Override
    protected JDialog newDialog(final Frame parent) throws OLAPException 
    {
        final MetadataEntityInterface entity = FinanceCommand.getEntity(this);
        final DimensionType dimType = FinanceCommand.getDimensionType(this);
        // The workspace component is cast to FindInterface, so running this without one that
        // implements it throws ClassCastException.
        return new FindMemberDialog(parent, dimType, entity, 
        		(FindInterface) getWorkspaceComponent());
    }
}
