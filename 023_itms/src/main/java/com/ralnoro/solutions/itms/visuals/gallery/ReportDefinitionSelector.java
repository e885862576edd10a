/*
 * Wraps an object selector in a panel so a caller can preselect a previously chosen object and
 * read back the current selection. The selector is built once in the constructor, fills itself on
 * a load-direction doDataExchange, and gets a do-nothing default action.
 */
package com.ralnoro.solutions.itms.visuals.gallery;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.visuals.ObjectSelectorPanel;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.models.SimpleObject;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

public class ReportDefinitionSelector
    extends WAPanel
{
	private static final long serialVersionUID = 1L;
	private WAdminResource bundle = new WAdminResource(ReportDefinitionSelector.class);
    protected ObjectSelectorPanel m_objectSelectorPanel = null;
    
    public ReportDefinitionSelector()
    {
        initialize();
    }
    
    public void initialize()
    {
        m_objectSelectorPanel = new ObjectSelectorPanel(Workspace.getWorkspace().getUserContext(), 
        		9,null,false,false,true);
        m_objectSelectorPanel.setUpdateDataChanged(false);
        m_objectSelectorPanel.setSelectionOptional(true);
        // The action passed here has an empty actionPerformed, so triggering the selector's
        // default action has no effect.
        m_objectSelectorPanel.setDefaultAction(new cDummyDefaultAction());
        setLayout(new BorderLayout());
        add(m_objectSelectorPanel); 
    }
  
    public boolean doDataExchange(boolean saveToModel)
			throws MdException, RemoteException 
	{
    	// Loading refreshes the selector; saving has nothing to write.
    	if (!saveToModel)
    		m_objectSelectorPanel.moveDataToView();
		
		return true;
	}
    
    /**
     * Only the first element is preselected; null or empty input leaves the selection unchanged,
     * and that element must be a SimpleObject or the cast fails.
     */
    public void setLastSelectedObjects(Object[] lastSelectedObjects ) 
    {    	
    	if ((lastSelectedObjects != null) && (lastSelectedObjects.length > 0)) {
    		m_objectSelectorPanel.setSelectedObject((SimpleObject) lastSelectedObjects[0]);
    	}
    }
    
    public Object[] getSelectedObjects() 
    {
    	return m_objectSelectorPanel.getSelectedObjects();
    }
    
    // ====================Inner Class ==================//
     protected class cDummyDefaultAction
			extends WsAbstractAction
	{
		public cDummyDefaultAction()
		{
			
		}

		public void actionPerformed(ActionEvent e)
		{
			
		}
	}   // end inner class
}
