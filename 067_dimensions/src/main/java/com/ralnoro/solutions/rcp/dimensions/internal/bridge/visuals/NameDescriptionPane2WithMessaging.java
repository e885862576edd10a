package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.NameDescriptionPane2;

/**
 * Name-description pane that reports its errors through the error manager of a message support.
 */
class NameDescriptionPane2WithMessaging 
				extends NameDescriptionPane2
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
		// Sets up name and description validation; this pane has no code field.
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
