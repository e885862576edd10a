package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractPropertiesPane;

import javax.swing.JComponent;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Properties dialog for a service. It adds a Hierarchy tab on top of the standard property panels.
 */
public class ServicePropertiesPane extends AbstractPropertiesPane
{
    
    private HierarchyPane _hierarchy = null;
    
    /** The master node in the hierarchy tree for which to show the Properties pane */
    private DefaultMutableTreeNode _treeNode = null;
    
    /** The entity associated with the master tree node */
    private Entity _en = null;
    
    /** Top-level app instance */
    private App _app = null;

    /**
     * Constructs an instance of the ServicePropertiesPane class
     * 
     * @param a_app
     *            Top-level app instance
     * @param a_entity
     *            Entity being edited in this dialog
     * @param a_dialogTitle
     *            Title string to be shown on the dialog
     * @param a_treeNode
     *            Master node in the hierarchy tree
     */
    public ServicePropertiesPane( App a_app,
                                  Entity a_entity,
                                  String a_dialogTitle,
                                  DefaultMutableTreeNode a_treeNode)
    {
        super(a_app, a_entity, a_dialogTitle);
        
        _app = a_app;
        _en = a_entity;
        _treeNode = a_treeNode;
        // Added at index 6 among the superclass panels. Calling getHierarchyPane here ensures
        // _hierarchy is non-null before saveAttributes or save use it.
        super.addPanel(6, (HierarchyPane)getHierarchyPane());
    }
    
    public JComponent getHierarchyPane()
    {
        // Created lazily, once. Later calls return the same pane, so its tab title is set only at
        // creation.
        if(_hierarchy == null)
        {
            _hierarchy = new HierarchyPane(_app, _en, _treeNode);
            _hierarchy.setTabTitle(getTabTitle("Hierarchy.tab.txt"));
        }
        return _hierarchy;
    }
    
    public void saveAttributes()
    {
        super.saveAttributes();
        _hierarchy.saveAttributes();
    }
    
    public void save()
    {
        super.save();
        _hierarchy.save();
    }
    
    public String getHelpID()
    {
        // Help topic identifier for this dialog.
        return "service_dialog";
    }
}
