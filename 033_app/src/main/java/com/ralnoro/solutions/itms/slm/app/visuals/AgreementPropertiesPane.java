package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractPropertiesPane;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class is the main class for the Agreement specific implementation of 
 * the AbstractPropertiesPane class.  This class will add the tabs and some supporting
 * code for the Hierarchy of the Agreement.  This is a supplement to the 
 * AbstractPropertiesPane class.  This class will allow for the entry of an 
 * Agreement Hierarchy and will process it accordingly when necessary.
 */

public class AgreementPropertiesPane extends AbstractPropertiesPane {

	/**
	 * Declare local variables.
	 */

	private HierarchyPane _hierarchy = null;
	private DefaultMutableTreeNode _treeNode = null;
	private Entity _en = null;
	private App _app = null;
	
	/**
	 * Default constructor - creates the custom panels and adds them
	 * to the tabbed panel
	 */

  	public AgreementPropertiesPane(App app, Entity en, String name, DefaultMutableTreeNode treeNode) {
    	super(app, en, name);
		_app = app;
		_en = en;
		_treeNode = treeNode;
		// The hierarchy pane is added at tab index 6 and is created here, so _hierarchy is never
		// null in the save methods.
		super.addPanel(6,(HierarchyPane)getHierarchyPane());
  	}


	/**
	 * Returns the hierarchy tab, creating it on first use.
	 */
	
  	public JComponent getHierarchyPane() {
	  	if (_hierarchy == null) {
		  	_hierarchy = new HierarchyPane(_app, _en, _treeNode);
	  		_hierarchy.setTabTitle(getTabTitle("Hierarchy.tab.txt"));
	  	}
	  	return _hierarchy;
	}

		
	/**
	 * This will save the agreement attributes.
	 */

	public void saveAttributes() {
		super.saveAttributes();
		// The base attributes are saved before the hierarchy's.
		_hierarchy.saveAttributes();
	}

	/**
	 * This method will save the attributes to the backend.
	 */

	public void save() {
		super.save();
		// Same order as saveAttributes: the base pane is saved first, then the hierarchy.
		_hierarchy.save();
	}
	
	public String getHelpID() {
		return "sla_dialog";
	}
} // end of AgreementPropertiesPane Class
