/*
 * Fills the contact properties dialog: a contact type panel above a contact table panel, with an
 * update panel at the bottom. On apply, it pushes both child panels' edits into the entity and
 * stores it through a business object chosen by the entity's TYPE. Afterwards it lets each child
 * adopt its state as saved, unless the store path returns early. The children share the entity, so
 * their saveAttributes calls must finish before the store.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.itms.slm.InterweavedUpdateException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.contact.ContactTablePanel;
import com.ralnoro.solutions.itms.slm.app.visuals.contact.ContactTypePanel;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This panel works in conjunction with the contact properties dialog.
 */
public class ContactPropertiesPane extends AbstractPanel 
{
    
     /** Application variable */
	private static App _app = null;
    
     /** Entity variable */
    private Entity _obj = null;

    /** Business object used to save the entity **/
    private ITMSESBO _esbo = null;
    
    /** Connection **/
    static Connection _conn = null;
    
    /** Contact Table panel **/
    private ContactTablePanel _tablePanel = null;
    
    /** Contact Type panel **/
    private ContactTypePanel _typePanel = null;
   
    private boolean _isCancel = false;
    /**
     * Passed on to the contact type panel.
     */
    private String _parentType = null;

    
    /**
     * The static _app and _conn are overwritten by each new pane, so all instances share the
     * latest values.
     */
    public ContactPropertiesPane(App app, Entity en, String parentType){
    
    	_app = app; 
		_obj = en;
		_parentType = parentType;
		
		Environment env = _app.getEnvironment();
		this._conn = env.getConnection();
		
		// Validation is set to run when the dialog closes.
		getPanel().putClientProperty(Dialog.VALIDATION_STYLE_KEY,Dialog.VALIDATE_ON_CLOSE);
    	
    	// If the factory throws, the error is logged, _esbo stays null and the GUI is still built.
    	try{
    		_esbo = ITMSESBO.factory((String)en.getAttribute("TYPE"), _conn);
    	}catch(SLMMidTierException e){
			LogHandler.log(LogHandler.ERROR, "", e);
    	}
    	createGUI();
    }
    
    public void createGUI(){
    	// A blank or whitespace-only name is replaced by the localized untitled text before it is
    	// formatted into the title pattern.
    	Object[] args = new String[1];
    	args[0] = _obj.getAttribute("NAME");
    	if (args[0].toString().trim().length() == 0)
    	   args[0] = RB.getString("Common.Untitled.txt");
    	String title = RB.getString("ContactPropertiesPane.title.txt");
    	String dialogTitle = MessageFormat.format(title, args);
       	setDialogTitle(dialogTitle);
		
       	JComponent container = getPanel();
       	container.setLayout(new BorderLayout(0,10));
    	
       	JPanel aPanel = new JPanel();
		aPanel.setLayout(new BoxLayout(aPanel, BoxLayout.Y_AXIS));

       	addContactTypePanel(aPanel);
       	aPanel.add(Box.createRigidArea(new Dimension(0,10)));
       	addContactTablePanel(aPanel);

       	container.add(aPanel, BorderLayout.CENTER);

       	addUpdatePanel(container, BorderLayout.SOUTH);
    }
        
    private void addContactTypePanel(JComponent container){
    	_typePanel = new ContactTypePanel(_app, _obj, _parentType);
    	container.add(_typePanel);
    }
    
    private void addContactTablePanel(JComponent container){
    	_tablePanel = new ContactTablePanel(_app, _obj);
    	container.add(_tablePanel);
    }
  
	private void addUpdatePanel(JComponent container, String layout) {
		UpdatePanel updatePanel = new UpdatePanel(_app, _obj);
		container.add(updatePanel, layout);
	}
    
	/**
	 * The type panel writes first, then the table panel; both write into the shared entity.
	 */
	public void saveAttributes() {
		_typePanel.saveAttributes();
		_tablePanel.saveAttributes();
	}	
	
	public void save() {
		_typePanel.save();
		_tablePanel.save();
	}

    public void onApply(){
    	// Validity is reported through setContentsValid, and the store below runs whatever the
    	// result.
    	boolean isValid = false;
    	isValid = _typePanel.isContentsValid() && _tablePanel.isContentsValid();
    	setContentsValid(isValid);
    	
    	saveAttributes();
    	int i;
    	try{
			_esbo.save(_obj);
		}catch(InterweavedUpdateException iue){
			// A positive prompt result ends apply without marking the children saved; zero or less
			// falls through to save().
			i = ExceptionHandler.promptForForceSave(_app, this, _obj);
			if(i > 0) return;
		}catch(SLMMidTierException e){
			// Other mid-tier errors are logged, and the children keep their unsaved state.
			LogHandler.log(LogHandler.ERROR, "", e);
			return;
		}
		save();
    }
    
    public void onCancel(){
    	// Only records the cancel; nothing is rolled back here.
    	_isCancel = true;
    }
    
    public String getHelpID() {
        return "contact_dialog";
   }

}
