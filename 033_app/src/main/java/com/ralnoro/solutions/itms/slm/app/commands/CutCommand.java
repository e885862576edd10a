package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.util.ClipboardManager;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;

import java.util.HashMap;

/**
 * Command to cut the selected entity to the clipboard, remembering
 * its parent. The target tree is then expected to reuse it in paste
 * operation
 *
 */
public class CutCommand extends AbstractCommand {

    /**
     * Never read or written within this class.
     */
    static HashMap _store = new HashMap();

    private Entity _selectedObj = null;

    /**
     * Empty constructor for creating dynamic build instance of command
     * from string.
     */
    public CutCommand()  {}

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

        _selectedObj = (Entity)getAction().getValue("_selectedObject");
        if (_selectedObj == null) {
            return;
        }

        // The parent is stored on the entity so a later paste can tell where the item was cut
        // from.
        Entity _parent = (Entity)getAction().getValue("_parent");

        try {
            // Only AttributeSetException is caught, and the cut still goes ahead after it is
            // logged.
            _selectedObj.setAttribute("PARENT", _parent);
        } catch (AttributeSetException ase) {
            LogHandler.log(LogHandler.ERROR, "", ase);
        }
        ClipboardManager.cut(_selectedObj);

    }
}
