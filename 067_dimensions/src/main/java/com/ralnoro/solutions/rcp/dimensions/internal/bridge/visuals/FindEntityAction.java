/*
 * Runs the Find Next step of the member search. Each call builds search info from the pane,
 * continues the previous search when the criteria match, and asks the finder for the next entity
 * from the current reference. The enabled state follows the find pane's validSearch property. When
 * nothing is found and a reference exists, the action advances and runs itself again; otherwise it
 * beeps and reports that the member was not found.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.actions.DefaultAction;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FindInfo;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FindInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;

import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * FindEntityAction defines the Find Next button action
 */
class FindEntityAction extends DefaultAction {
	FindInterface _finder;
	FindEntityPane _findPane;
	FindInfo _prevSearch;

	public FindEntityAction(FindInterface finder, FindEntityPane pane) {
		super();
		_finder = finder;
		_findPane = pane;
        
        String actionName = Resources.getPaneFindMemberFindNextButtonLabelTxt();
        Util.configureMnemonicForAction(this, actionName);
    
        // Enable button when criteria entered
        _findPane.getFindPane().addPropertyChangeListener("validSearch", new PropertyChangeListener() {  //$NON-NLS-1$
            public void propertyChange(PropertyChangeEvent event) {
                // The property value is cast to Boolean, so the validSearch event must carry a
                // Boolean.
                boolean newValue = ((Boolean) event.getNewValue()).booleanValue();
                FindEntityAction.this.setEnabled(newValue);
            }            
        });
        
        // Sets the starting state, since the listener only reacts to later changes.
        setEnabled(_findPane.getFindPane().isValidSearch());
	}

	@Override
	public void performAction() {

		// performAction can be called directly, including by its own recursive call, so a disabled
		// action does nothing.
		if (!isEnabled())
			return;
		
		// Consider the previous result as the start of the next search
		if (_prevSearch != null)
			_prevSearch.next();

		FindInfo searchInfo = _findPane.getSearchInfo();

		if ((_prevSearch != null) && (_prevSearch.isSearchEqual(searchInfo))) {
			// Same search
			searchInfo = _prevSearch;
		} else {
			// A new search (if a different search is done during an existing one,
			// it is like starting a new search)
			if (_prevSearch != null)
				searchInfo.setReference(_prevSearch.getReference());
			// From here on, this search is the one later calls compare against and advance.
			_prevSearch = searchInfo;
		}

		WorkspaceComponent2 selectable = (_finder instanceof WorkspaceComponent2) ?
				(WorkspaceComponent2)_finder : null;
		MetadataEntityInterface result = findEntity(searchInfo, _finder, selectable);

		searchInfo.setResult(result);
		if (result == null) {
			if (searchInfo.getReference() == null) {
                Toolkit.getDefaultToolkit().beep(); 
                Util.showMessageDialog(_findPane, Resources.getPaneFindMemberMemberNotFoundTxt(), Resources.getPaneFindDialogTitleTxt());
			} else {
				// Reference was not null, search from start
				searchInfo.next();
				performAction();
			}
		}
	}

	public final static MetadataEntityInterface findEntity(FindInfo searchInfo, FindInterface findInterface, WorkspaceComponent2 selectable) {
		if (searchInfo == null)
			return null;
		// The search starts from the search info's reference; the cast means the finder must
		// return a MetadataEntityInterface or null.
		Object entity = findInterface.find(searchInfo, searchInfo.getReference());
		if ((entity != null) && (selectable != null))
			selectable.setSelectedObjects(new Object[] {entity});

		return (MetadataEntityInterface)entity;
	}
}
