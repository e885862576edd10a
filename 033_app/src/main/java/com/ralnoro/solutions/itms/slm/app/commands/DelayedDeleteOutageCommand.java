package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.AssociationKeys;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;

/**
 * DelayedDeleteOutageCommand is invoked when the user selects
 * Delete from the context menu on the task pane
 * It calls the normal delete operation and marks the owning
 * node for synchronization
 *
 */

public class DelayedDeleteOutageCommand extends DelayedDeleteCommand {

    public DelayedDeleteOutageCommand() {

    }

    public void execute(Object arg) {
        // Runs the confirmation and delete first; the owning node is marked even if the user
        // declined.
        super.execute(arg);
        App app = (App)getApp();
        // The parent returns early on a null selection, and so does this method.
        Entity selectedObj = (Entity)getAction().getValue("_selectedObject");
        if (selectedObj == null) {
            return;
        }

        // Get the current owning node and mark it for synchronization
        Entity owningNode = (Entity)selectedObj.getAttribute(
                                   AssociationKeys.OWNINGNODE);
        if (owningNode == null) {
            return;
        }
        try {
            // Flags the owning node so a later sync treats its outages as changed; an outage
            // without an owning node is skipped above.
            owningNode.setAttribute(
                  "REGISTER_SYNCH_ACTION",
                  "CHANGED_OUTAGE");
        }
        catch (AttributeSetException ase) {
            ExceptionHandler.handle(app, ase);
        }
    }
}
