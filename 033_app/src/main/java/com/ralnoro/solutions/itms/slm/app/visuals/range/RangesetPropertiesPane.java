/*
 * Builds a three-tab properties dialog for one range set entity and writes the entity back when
 * the dialog closes. The constructor calls createGUI, which sets the dialog title from the
 * entity's NAME attribute and adds the general, range and notes tabs. Each tab is created lazily
 * by its getter and is built on the same App and entity. Validation asks all three tabs and
 * records the combined result. A close that is not a cancel runs save, which copies tab values
 * into the entity, saves it through the RANGESET business object, and then lets each tab save its
 * own data.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.range;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane;
import com.ralnoro.solutions.itms.slm.InterweavedUpdateException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.NotesPane;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.text.MessageFormat;
import javax.swing.JOptionPane;

public class RangesetPropertiesPane extends PanelInterfaceTabbedPane {
    
    private App _app = null;
    /**
     * The entity being edited; every tab is built on this same instance, so the attributes the
     * tabs copy in are what the business object saves.
     */
    private Entity _obj = null;
    private GeneralPane _general = null;
    private NotesPane _notes = null;
    private RangePane _range = null;
    
    public RangesetPropertiesPane(App myApp, Entity myEntity) {
        super();
        _app = myApp;
        _obj = myEntity;
        createGUI();
        getPanel().putClientProperty(Dialog.VALIDATION_STYLE_KEY, Dialog.VALIDATE_ON_CLOSE);
    }
    
    public App getApp() {
        return _app;
    }
    
    public Entity getSelectedObject() {
        return _obj;
    }
    
    public String getTabTitle(String resourceKey) {
        return RB.getString(resourceKey);
    }
    
    /**
     * Created on the first call and cached, so createGUI, isContentsValid and save all work with
     * the same tab instance.
     */
    public GeneralPane getGeneralPane() {
        if (_general == null) {
            _general = new GeneralPane(getApp(), getSelectedObject());
            _general.setTabTitle(getTabTitle("General.tab.txt"));
        }
        return _general;
    }
    
    public RangePane getRangePane() {
        if (_range == null) {
            _range = new RangePane(getApp(), getSelectedObject());
            _range.setTabTitle(getTabTitle("Ranges.tab.txt"));
        }
        return _range;
    }
    
    public NotesPane getNotesPane() {
        if (_notes == null) {
            _notes = new NotesPane(getApp(), getSelectedObject());
            _notes.setTabTitle(getTabTitle("Notes.tab.txt"));
        }
        return _notes;
    }
    
    public void createGUI() {
        Entity e = getSelectedObject();
        Object[] args = new String[1];
        args[0] = e.getAttribute("NAME");
        // A blank or whitespace-only name such as "  " is replaced by the localized untitled text
        // before it is put into the title pattern.
        if (args[0].toString().trim().length() == 0)
            args[0] = RB.getString("Common.Untitled.txt");
        String pattern = RB.getString("RangesetPropertiesPane.title.txt");
        String title = MessageFormat.format(pattern, args);
        
        setDialogTitle(title);
        super.addPanel(-1, getGeneralPane());
        super.addPanel(-1, getRangePane());
        super.addPanel(-1, getNotesPane());
    }
    
    /**
     * Reads the tab fields directly rather than through the lazy getters, so it relies on
     * createGUI having created them, which the constructor does. The && chain stops at the first
     * invalid tab, so later tabs are not checked once one fails.
     */
    public boolean isContentsValid() {
        boolean isValid = false;
        isValid = _general.isContentsValid() &&
                  _range.isContentsValid() &&
                  _notes.isContentsValid();
        setContentsValid(isValid);
        return isValid;
    }
    
    public String getHelpID() {
        return "range_set_dialog";
    }
    
    /**
     * A cancelled dialog discards the edits, and exceptions thrown during save are handled inside
     * save, not passed to the caller.
     */
    public void onClose() {
        if (!wasCancelled())
            save();
    }
    
    /**
     * Tab attributes are copied into the entity before it is saved, and each tab's own save runs
     * only after the entity save. If the user declines a forced save (prompt result above zero),
     * the tab saves are skipped. Any other exception is logged and reported to the user.
     */
    private void save() {
        try {
            _general.saveAttributes();
            _range.saveAttributes();
            _notes.saveAttributes();
            // A new business object is made on each save from the environment's current
            // connection; a failure here goes to the outer handler, so no entity or tab save runs.
            ITMSESBO rangeSetEsbo = ITMSESBO.factory("RANGESET", _app.getEnvironment().getConnection());
            try {
                rangeSetEsbo.save(_obj);
            } catch (InterweavedUpdateException iue) {
                int i = ExceptionHandler.promptForForceSave(_app, this, _obj);
                if (i > 0) return;
            }
            _general.save();
            _range.save();
            _notes.save();
        } catch (Exception e) {
            LogHandler.log(LogHandler.ERROR, "", e);
            // String.valueOf keeps a null localized message from failing the error dialog.
            JOptionPane.showMessageDialog(getPanel(), String.valueOf(e.getLocalizedMessage()),
                    null, JOptionPane.ERROR_MESSAGE);
        }
    }
}
