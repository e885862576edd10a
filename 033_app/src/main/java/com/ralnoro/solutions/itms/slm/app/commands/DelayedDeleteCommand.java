package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * DelayedDeleteCommand is invoked when the user selects
 * Delete from the context menu on a tree (or delete key).
 * It displays a Yes/No dialog.  Unless the user declines, the
 * specified object is removed from the list and the component
 * is refreshed.
 *
 */

public class DelayedDeleteCommand extends AbstractCommand {

    /**
     * Never read or written within this class.
     */
    static HashMap _store = new HashMap();

    private App _app = null;
    private Entity _selectedObj = null;
    /**
     * Holds the dialog answer; the starting value 1 is the one that skips the delete if no answer
     * is recorded.
     */
    private int _option= 1;

    /**
     * Empty constructor for creating dynamic build instance of command
     * from string.
     */
    public DelayedDeleteCommand()  {}

    /**
     * Clone method. Must return object of same class as this.
     * If clone isn't necessary then return null.
     */
    public Object clone() {
        return null;
    }

    /**
     * Get the currently selected object
     * @return the object selected when the command was performed.
     */
    public Entity getSelectedObject() {
        return  _selectedObj;
    }

    /**
     * Execute the command.
     */
    public void execute(Object arg) {
        // Always log on console as well as execute the command
        super.execute(arg);

        _app = (App) getApp();
        _selectedObj = (Entity) getAction().getValue("_selectedObject");

        if (_selectedObj == null) {
            return;
        }

        // Ask for confirmation, then delete
        showMessage();
        // Runs after the modal confirmation; applyDelete reads the answer stored by showMessage.
        applyDelete();
    }

    /**
     * Initialize the frame that parents the panel.  This
     * method first tries to get the parent frame of the component
     * (There are cases where the event source is a menu item
     * that produces a popup.  In these cases the parent frame
     * of the popup is not set yet so we need to get it from the component),
     * and if it fails uses the frame of the application host.
     */
    protected Frame getParentFrame() {
        Frame parent = null;
        Object component = getAction().getValue("_component");
        if (component != null) {
            parent = Util.getParentFrame(
                    (Component)component);
            if (parent != null)
                return parent;
        }
        return (Frame)getApp().getAppHost().getAWTHost();
    }

    /**
     * Ask the user to confirm the delete and remember the answer.
     */
    private void showMessage() {
        Frame parentWindow = getParentFrame();
        ChangeCursorCommand changeCursorCommand =
                new ChangeCursorCommand(Cursor.getPredefinedCursor(
                        Cursor.WAIT_CURSOR));
        com.ralnoro.swing.visuals.util.Util.apply(parentWindow, changeCursorCommand);
        String deleteConfirmPattern =
                RB.getString("Delete.Confirm.txt");
        Object[] args = new String[1];

         // Create confirmation message
        String objType = _selectedObj.getAttribute("TYPE").toString();
        try {
            // a range has no NAME: it is an item too
            if (objType.equals("OUTAGE") || objType.equals("URL") || _selectedObj.getAttribute("NAME") == null)
                args[0] = RB.getString("Delete.Confirm.item.txt");
            else
                args[0] = _selectedObj.getAttribute("NAME").toString();
        } catch(NoSuchElementException nse) {
            args[0] = RB.getString("Delete.Confirm.item.txt");
        }
        String msg = MessageFormat.format(deleteConfirmPattern, args);
        String titlePattern = RB.getString("Common.DeleteObject.txt");

        // The title pattern gets the same argument as the message, so the object name can appear
        // in both.
        String msgTitle = MessageFormat.format(titlePattern, args);
        // Show the dialog box warning the user about deleting the object
        _option = MessageDialog.showWarningYesNoDialog(_app, null, msg, msgTitle);
        // Undo the changeCursorCommand
        changeCursorCommand.undoAll();
    }

   /**
     * Remove the selected object from the list and refresh the
     * component, unless the user declined.
     */
    private void applyDelete() {
        // Any answer other than 1 deletes; removal only changes the action's list, not the backing
        // store.
        if (_option != 1) {
            // As a first step, remove the selected object from the list
            List l = (List)getAction().getValue("_list");
            if (l != null)
                l.remove(_selectedObj);

            // Refresh the node
            Object _component = getAction().getValue("_component");
            Util.refreshObject(_component);
        }
    }
}
