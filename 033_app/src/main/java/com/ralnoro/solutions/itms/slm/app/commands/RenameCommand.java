/*
 * Lets the user rename the selected entity through a dialog and saves the new name. execute
 * gathers the app, the environment's connection, the entity under "_selectedObject" and an ESBO
 * matched to the entity's TYPE, then calls showPanel. getPanelInterface supplies a RenamePanel
 * that reads these through the command's getters and stores the field it builds in the command's
 * textField. On apply, the panel saves the NAME. For contracts it also renames the first
 * associated CONTRACTPDB entity and refreshes the data tree and the open component.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.InterweavedUpdateException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Component;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class RenameCommand extends AbstractCommand {

    static HashMap _store = new HashMap();
    private Entity _selectedObj;
    /**
     * Static, so the connection is shared by every RenameCommand and replaced on each execute.
     */
    static Connection _conn = null;
    private App _app;
    private ITMSESBO _esbo;
    private JTextField textField;

    public RenameCommand() {
        _app = null;
        _esbo = null;
        _selectedObj = null;
    }

    public Object clone() {
        return null;
    }

    public Entity getSelectedObject() {
        return _selectedObj;
    }

    public ITMSESBO getEsbo() {
        return _esbo;
    }

    public void execute(Object arg) {

        //Rename command requires a selected object
        super.execute(arg);
        _app = (App) getApp();
        //Get connection "SLM"
        Environment env = _app.getEnvironment();
        _conn = env.getConnection();

        //_selectedObject is the selected entity
        _selectedObj = (Entity) getAction().getValue("_selectedObject");
        // Without a selected entity nothing is shown and no ESBO is created.
        if (_selectedObj == null) {
            return;
        }

        // get correct ESBO
        try {
            // If the factory fails, the failure is logged and no dialog is shown.
            _esbo = ITMSESBO.factory((String) _selectedObj.getAttribute("TYPE"), _conn);
        }
        catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
            return;
        }
        //"Finish" the rename cmd
        showPanel();
    }

    protected PanelInterface getPanelInterface() {
        // The same command is passed as both owner and source. The panel reads the ESBO and entity
        // from it, so execute must have set them first.
        return new RenamePanel(this, this);
    }


    //inner class RenamePanel
static class RenamePanel extends AbstractPanel {

    private ITMSESBO _esbo;
    private Entity _selObj;
    /**
     * The text document is built with MAX_CHARACTERS (40), while the field is sized for
     * DISPLAY_CHARACTERS (45) columns.
     */
    static final int MAX_CHARACTERS = 40;
    static final int DISPLAY_CHARACTERS = 45;
    JPanel renamePanel;
    private final RenameCommand owner;

    public RenamePanel(RenameCommand owner, RenameCommand cmd) {
        this.owner = owner;

        _esbo = null;
        _selObj = null;
        renamePanel = null;
        _esbo = cmd.getEsbo();
        //Determine selected entity
        _selObj = cmd.getSelectedObject();

        // createGUI reads _selObj's NAME, so the entity must be assigned before this call.
        createGUI();

        // Now we can set the dialog title
        String renameTitlePattern = RB.getString("Rename.Title.txt");

        Object[] args = new String[2];
        // The type's display text comes from a key made of the TYPE value plus ".txt", so a TYPE
        // of CONTRACT uses the key CONTRACT.txt. The second placeholder gets the current name.
        args[0] = RB.getString((String) _selObj.getAttribute("TYPE") + ".txt");
        args[1] = _selObj.getAttribute("NAME");

        String renameTitle = MessageFormat.format(renameTitlePattern, args);

        setDialogTitle(renameTitle);
    }

    protected void createGUI() {
        renamePanel = new JPanel();
        renamePanel.setLayout(
            new BoxLayout(renamePanel, BoxLayout.Y_AXIS));

        //Add a "Name" label in front of textfield.
        String renameL = RB.getString("Rename.Label.txt");

        LimitedStyledDocument lsd = new LimitedStyledDocument(MAX_CHARACTERS);
        // The field belongs to the owning command, so onApply reaches it through owner; it starts
        // out holding the entity's current name.
        owner.textField =
            new JTextField(
                lsd,
                _selObj.getAttribute("NAME").toString(),
                DISPLAY_CHARACTERS);

        owner.textField.setAlignmentX(LEFT_ALIGNMENT);
        // The label is tied to the text field through Mnemonics.
        JLabel renameLabel = Mnemonics.createLabelFor(owner.textField, renameL);

        renameLabel.setAlignmentX(LEFT_ALIGNMENT);
        renamePanel.add(renameLabel);

        // A fixed 5-pixel vertical gap separates the label from the field.
        renamePanel.add(Box.createRigidArea(new Dimension(0, 5)));
        renamePanel.add(owner.textField);

        //Add panel to the dialog
        this.add(renamePanel);
    }

    public String getHelpID() {
        return "rename_dialog";
    }

    public void onApply() {
        try {
            // The name is set on the entity first and then saved through the ESBO chosen for its
            // type in execute.
            _selObj.setAttribute("NAME", owner.textField.getText());
            _esbo.save(_selObj);
        }
        catch (AttributeSetException ase) {
            LogHandler.log(LogHandler.ERROR, "", ase);
        }
        catch (InterweavedUpdateException iue) {
            // A conflicting update hands the entity to the force-save prompt, anchored on the
            // action's "_component".
            ExceptionHandler.promptForForceSave(owner._app, (Component) owner.getAction().getValue("_component"),_selObj);
        }
        catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
        
        // Runs whether or not the save above succeeded.
        if (_selObj.getAttribute("TYPE").equals("CONTRACT")) {
	        try { 
				Entity pdb = null;
			    ITMSESBO esbo = ITMSESBO.factory("CONTRACT", owner._app.getEnvironment().getConnection());      
			    // owner._selectedObj is the same entity as _selObj. Only the first associated
			    // CONTRACTPDB entity, if there is one, gets the new name.
			    List pdbList = esbo.getAssociation(owner._selectedObj, "CONTRACTPDB");
			    
			    if (pdbList.size() > 0) {
					ITMSESBO pdbEsbo = ITMSESBO.factory("CONTRACTPDB", owner._app.getEnvironment().getConnection());      
			 		pdb = (Entity) pdbList.get(0);
			 		pdb.setAttribute("NAME", owner.textField.getText());
				    // After this save, the data tree is refreshed for the renamed CONTRACTPDB
				    // entity by its ID.
				    pdbEsbo.save(pdb);
                    
                    //Need to refresh the PDB and subnodes
                    String id = (String)pdb.getAttribute("ID");
                    
                    ((AppView)owner._app.getAppView()).refreshTreespace("DATATREE","CONTRACTPDB",id);
                }
	  		} catch (Exception e) {
				// Any failure in the contract branch is only logged; the dialog does not report
				// it.
				LogHandler.log(LogHandler.ERROR, "", e);
	  		}
	  		
	  		//Rename the contract component in the workspace, if it is open.
	  		Object _component = owner.getAction().getValue("_component");
    		// The refresh happens even when the PDB update failed.
    		Util.refreshObject(_component);    		
	    }
    }
}
//End "RenamePanel" innerclass
}
