package com.ralnoro.solutions.itms.slm.app.visuals;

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
import com.ralnoro.solutions.itms.slm.app.visuals.sourcePDB.GeneralPane;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.SourcePDBESBO;

import java.text.MessageFormat;

import javax.swing.JOptionPane;

/** Tabbed pane for displaying source PDB properties. */
public class SourcePDBPropertiesPane extends PanelInterfaceTabbedPane {

    private App _app = null;
    private Entity _obj = null;
    private GeneralPane _general = null;
    private NotesPane _notes = null;

    /** Creates a new instance of SourcePDBPropertiesPane 
     * @param myApp 
     * @param myEntity
     */
    public SourcePDBPropertiesPane(App myApp, Entity myEntity) {
	    _app = myApp;
        _obj = myEntity;
        createGUI();
        getPanel().putClientProperty(Dialog.VALIDATION_STYLE_KEY, Dialog.VALIDATE_ON_CLOSE);
    }
    
    /**
     * Get the application.
     * 
     * @return Application used.
     * 
     */
    public App getApp() {
    	return _app;
    }
    
    /**
     * Get the object that was selected.
     * 
     * @return Object that was selected.
     * 
     */
    public Entity getSelectedObject() {
    	return _obj;
    }

    /** Creates the GUI when first instantiated. */
    public void createGUI() {
        String pattern = RB.getString("SourcePDBPropertiesPane.title.txt");
        // NAME must be a String; a blank or whitespace-only name falls back to the untitled text.
        Object[] args = {(String) _obj.getAttribute("NAME")};
        if (((String) args[0]).trim().length() == 0) {
            args[0] = RB.getString("Common.Untitled.txt");
        }
        String title = MessageFormat.format(pattern, args);
        setDialogTitle(title);
        // create panels and add them to tabbed pane
        super.addPanel(-1, getGeneralPane());
        // Tabs are appended in order: general first, then notes.
        super.addPanel(-1, getNotesPane());
    }
    
    /**
     * Return the help key for the interface.
     * 
     * @return Help key for the interface.
     */
    public String getHelpID(){
    	return "data_source_pdb";
    }
    
    /**
     * What to do when apply is pressed.
     */
    public void onApply(){
    	boolean isValid = false;
    	// Both panes are validated, and the && stops at the first pane that reports invalid
    	// content.
    	isValid = _general.isContentsValid() && _notes.isContentsValid();
        setContentsValid(isValid);
    }
    
	/*
	 * @see com.ralnoro.solutions.app.visuals.PanelInterfaceTabbedPane#onClose()
	 */
    public void onClose() {
        // Nothing is saved on cancel. The entity is stored first, and the associations held by the
        // panes are saved after it.
        if (wasCancelled() == false) {
            _general.saveAttributes();
            _notes.saveAttributes();
            try {
                SourcePDBESBO esbo = (SourcePDBESBO)
                    ITMSESBO.factory("SOURCEPDB",
                        _app.getEnvironment().getConnection());
                try {
                	esbo.save(_obj);
                } catch (InterweavedUpdateException iue) {
                    // A positive prompt result returns before the panes' save() calls, so their
                    // associations are not written; other results go on to save them.
                    int i = ExceptionHandler.promptForForceSave(_app, this, _obj);
                    if (i > 0) {
                    	return;
                    }
                }
            } catch (SLMMidTierException e) {
                // If the ESBO cannot be created or saving fails, the error is logged and shown,
                // and the panes' save() calls are skipped.
                LogHandler.log(LogHandler.ERROR, "", e);
                JOptionPane.showMessageDialog(null, e.getLocalizedMessage());
                return;
            }
            _general.save();
            _notes.save();
        }
    }
    
    /**
     * Return the tab title for the given resource key
     * 
     * @param resourceKey
     * 
     * @return Tab title for the given resource key.
     */
    public String getTabTitle(String resourceKey){
    	return RB.getString(resourceKey);
    }

    /**
     * Get the panel that displays input for the general tab.
     * 
     * @return Panel that displays input for the general tab.
     */
    public AbstractPanel getGeneralPane(){
	    _general = new GeneralPane(getApp(),
	    		getSelectedObject());
	    _general.setTabTitle(getTabTitle("SourcePDBPropertiesPane.general.tab.txt"));
	    return _general;
    }
    
    /**
     * Get the panel that displays input for the notes tab.
     * 
     * @return Panel that displays input for the notes tab.
     */
    public AbstractPanel getNotesPane(){
    	// Displaying notes field
	    _notes = 
	        new NotesPane(getApp(), getSelectedObject());
	    _notes.setTabTitle(getTabTitle("Notes.tab.txt"));
	    return _notes;
    }

}
