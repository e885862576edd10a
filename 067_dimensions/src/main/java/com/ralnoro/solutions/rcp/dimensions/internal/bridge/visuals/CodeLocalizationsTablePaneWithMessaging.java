/*
 * Adds error reporting to the code and localized labels table pane. The error handler exists only
 * after a message support is handed in, and the pane's error ids are read through that handler.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.odcs.client.model.DataLocale;

/**
 * Code and localized labels pane that reports its errors through the error manager of a message
 * support.
 */
class CodeLocalizationsTablePaneWithMessaging
				extends CodeLocalizationsTablePane
				implements IMessageProvider {

	private NDPaneErrorHandler _errorHandler;

	public CodeLocalizationsTablePaneWithMessaging(DataLocale[] dataLocales) {
		super(dataLocales);
	}

	public void initializeMessageSupport(IMessageSupport messageSupport) {
		// The handler is built with this pane as its message provider and the support's error
		// manager. Calling this again replaces the handler held in the field.
		_errorHandler = new NDPaneErrorHandler(this, messageSupport.getErrorManager());
		_errorHandler.initForFMS();
	}

	/**
	 * Null until initializeMessageSupport has run.
	 */
	public Object[] getErrorIDs() {
		if (_errorHandler != null) {
			return _errorHandler.getErrorIDs();
		}
		return null;
	}
}
