package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.util.ClipboardManager;

import java.util.HashMap;

/**
 * Command to copy the selected entity to the clipboard.
 * The target tree is then expected to reuse it in paste
 * operation
 *
 */
public class CopyCommand extends AbstractCommand {

    /**
     * Never read or written within this class.
     */
    static HashMap _store = new HashMap();

    private Entity _selectedObj = null;

    /**
     * Empty constructor for creating dynamic build instance of command
     * from string.
     */
    public CopyCommand()  {}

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
        return _selectedObj;
    }

   /**
     * Execute the command.
     */
    public void execute(Object arg) {
        // Always log on console as well as execute the command
        super.execute(arg);

        // A null selection is passed on to the clipboard as is.
        _selectedObj = (Entity)getAction().getValue("_selectedObject");
        // Copy does not record the parent, unlike CutCommand, so a paste of a copy has no source
        // parent to detach from.
        ClipboardManager.copy(_selectedObj);
   }
}
