package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.NameLabelDescriptionPane;

/**
 * Name-label-description pane that reports errors through a message support, with fields relabeled
 * as code, name and description.
 */
class NameLabelDescriptionPaneWithMessaging 
				extends NameLabelDescriptionPane 
				implements IMessageProvider {
	
	private NDPaneErrorHandler _errorHandler;

	/**
	 * Sets the message support for this pane which is used for updating
	 * any messages associated with this pane.
	 * 
	 * @param messageSupport The message support here.
	 */
	public void initializeMessageSupport(IMessageSupport messageSupport) {
		
		// Create a NDPaneErrorHandler to allow the functionality for this pane.
		_errorHandler = new NDPaneErrorHandler(this, messageSupport.getErrorManager());
		// Because this is a name-label pane, code validation is also enabled.
		_errorHandler.initForFMS();
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getErrorIDs() {
		// Null until initializeMessageSupport has run; callers must allow for no IDs.
		if(_errorHandler != null) {
			return _errorHandler.getErrorIDs();
		}
		
		return null;
	}

}
