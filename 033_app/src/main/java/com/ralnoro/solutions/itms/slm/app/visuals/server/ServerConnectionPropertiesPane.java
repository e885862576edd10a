/*
 * Shows a server connection Entity in a tabbed properties dialog with general, definition and
 * notes tabs, and on close either rolls the entity back or saves it. The constructor clones the
 * entity before building the GUI, so the clone holds the values from before any edits. createGUI
 * sets the title and creates each tab through its getter, which stores the pane in a field.
 * saveAttributes, onApply and onClose all use those fields, so createGUI must have run first. On a
 * non-cancelled close, tab values are written into the entity, saved through the connection ESBO,
 * and then the notes are saved.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.server;

import com.ralnoro.entities.AttributeGroupInterface;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.itms.slm.InterweavedUpdateException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.NotesPane;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;

import java.text.MessageFormat;

public class ServerConnectionPropertiesPane extends PanelInterfaceTabbedPane {

    /**
     * Tab panes, null until createGUI calls the matching getter; saveAttributes, onApply and
     * onClose dereference them without checks.
     */
    private GeneralPane _general = null;
    private DefinitionPane _definition = null;
    private NotesPane _notes = null;

    /** The Entity being displayed */
    private Entity _obj = null;

    private App _app = null;

    /** A reference for what the Entity begins as, used to handle Cancels */
    private Entity _original = null;

    /**
     * Get the current Application
     */
    public App getApp() {
        return _app;
    }

    /**
     * Get the current Object being displayed
     */
    public Entity getSelectedObject() {
        return _obj;
    }

    public ServerConnectionPropertiesPane(App myApp, Entity myEntity) {
        _app = myApp;
        _obj = myEntity;

        try {
            // The clone is taken before any tab can edit _obj, so a cancel can copy the starting
            // values back; if cloning throws, the error is only logged.
            _original = (Entity) _obj.clone();
        }
        catch (Exception e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }

        // Marks the panel, through a client property read by Dialog, to be validated when it
        // closes.
        getPanel().putClientProperty(Dialog.VALIDATION_STYLE_KEY, Dialog.VALIDATE_ON_CLOSE);
        createGUI();
    }

    public void createGUI() {

        String pattern = RB.getString("ServerConnectionPropertiesPane.title.txt"); //$NON-NLS-1$
        Object[] args = new String[1];
        // The NAME attribute is cast to String, so it must be a String or null; a null or blank
        // name falls back to the untitled text, e.g. "  " becomes the Common.Untitled value in the
        // formatted title.
        args[0] = (String) _obj.getAttribute("NAME"); //$NON-NLS-1$

        if (args[0] == null || args[0].toString().trim().length() == 0) {
            args[0] = RB.getString("Common.Untitled.txt");
        }
        String title = MessageFormat.format(pattern, args);
        setDialogTitle(title);

        // Tabs are added in the order general, definition, notes, and each getter replaces its
        // stored field with a fresh pane.
        super.addPanel(-1, getGeneralPane());
        super.addPanel(-1, getDefinitionPane());
        super.addPanel(-1, getNotesPane());
    }

    public void saveAttributes() {
        // Pushes each tab's widget values into the shared _obj; onClose relies on this before
        // calling esbo.save.
        _general.saveAttributes();
        _definition.saveAttributes();
        _notes.saveAttributes();
    }

    @Override
    public String getHelpID() {
        return "server_connection";
    }

    /**
     * We need to override onClose() in order to handle Cancellations and to
     * handle interweaved updates.
     */
    public void onClose() {
        // If the user cancelled the changes, then put back the
        // original values.
        if (wasCancelled()) {
            // Every attribute named by the original's group is copied back from the clone onto the
            // same _obj; a failing set is logged and the loop moves on to the next name.
            AttributeGroupInterface agi = _original.getAttributeGroup();
            String[] attrName = agi.getAttributeDescriptorNames(true);
            for (int i = 0; i < attrName.length; i++) {
                try {
                    _obj.setAttribute(attrName[i], _original.getAttribute(attrName[i]));
                }
                catch (AttributeSetException e) {
                    LogHandler.log(LogHandler.ERROR, "", e);
                }
            }
        }
        // Otherwise the data needs to be saved
        else {
            // Tab contents must be written into _obj first, otherwise the ESBO would save the
            // unedited entity.
            saveAttributes();
            try {
                ITRMConnectionESBO esbo = (ITRMConnectionESBO) ITMSESBO.factory("ITRMCONNECTION",
                        _app.getEnvironment().getConnection());

                try {
                    esbo.save(_obj);
                }
                // The object has been changed elsewhere since it was
                // loaded, so let the user decide whether to force the save.
                catch (InterweavedUpdateException iue) {
                    // If the prompt returns a value above zero the method returns at once and the
                    // notes are not saved; zero or less falls through to the notes save.
                    int i = ExceptionHandler.promptForForceSave(_app, this, _obj);

                    if (i > 0) {
                        return;
                    }
                }
            }
            catch (SLMMidTierException e) {
                // A factory or save failure is only logged, and the notes are still saved below.
                LogHandler.log(LogHandler.ERROR, "", e);
            }
            _notes.save();
        }
    }

    public void onApply() {
        boolean isValid = false;

        // The && chain stops at the first invalid tab, so later tabs are not checked once one
        // fails.
        isValid = _general.isContentsValid() && _definition.isContentsValid() && _notes.isContentsValid();

        setContentsValid(isValid);
    }

    /** -------------------- *
     ***** T A B   P A N E S ****
     * -------------------- */

    /** Helper method to get the Tab Title. */
    public String getTabTitle(String resourceKey) {
        return RB.getString(resourceKey);
    }

    public AbstractPanel getGeneralPane() {
        // The general and definition panes receive this pane as a third argument; the notes pane
        // does not.
        _general = new GeneralPane(getApp(), getSelectedObject(), this);
        _general.setTabTitle(getTabTitle("ServerPropertiesPane.general.tab.txt"));
        return _general;
    }

    public AbstractPanel getDefinitionPane() {
        _definition = new DefinitionPane(getApp(), getSelectedObject(), this);
        _definition.setTabTitle(getTabTitle("ServerPropertiesPane.definition.tab.txt"));
        return _definition;
    }

    public AbstractPanel getNotesPane() {
        _notes = new NotesPane(getApp(), getSelectedObject());
        _notes.setTabTitle(getTabTitle("Notes.tab.txt"));
        return _notes;
    }
}
