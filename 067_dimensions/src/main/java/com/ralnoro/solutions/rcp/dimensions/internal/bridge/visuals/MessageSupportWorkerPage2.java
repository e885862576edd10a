/*
 * A wizard worker page with lazily created error reporting. The first call to getErrorManager or
 * getErrorView creates both an ErrorManager and an error label, bound together by a
 * DefaultErrorHandler. The page also passes on error ids from its panel when the panel provides
 * them.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage2;

public class MessageSupportWorkerPage2 extends WorkerPage2
								    implements IMessageSupport,
									 		   IMessageProvider
{
	private ErrorManager _errorManager;
	private MessageView _errorView;

	public MessageSupportWorkerPage2(Wizard wizard, String title, String purpose)
	{
		super(wizard, title, purpose);
	}
	
	public ErrorManager getErrorManager()
	{
		// Either getter creates both fields at once, so the manager and the view always come as a
		// bound pair.
		if (_errorManager == null)
			initErrorSupport();
		return _errorManager;
	}
	
	public MessageView getErrorView()
	{
		if (_errorView == null)
			initErrorSupport();
		return _errorView;
	}
	
	private void initErrorSupport()
	{		
		_errorManager = new ErrorManager();
		_errorView = DefaultErrorHandler.createErrorLabel(this);
		
		// Bind the view to the model
		new DefaultErrorHandler(_errorView, _errorManager);
	}
	
	public void initializeMessageSupport()
	{
		Utils.initializeMessageSupport(this, getPanel());
	}
	
	// Ignores the given message support and defers to the parameterless
	// version of the method.
	public void initializeMessageSupport(IMessageSupport messageSupport)
	{
		initializeMessageSupport();
	}
	
	public Object[] getErrorIDs()
	{
		// Returns null when the panel is not an IMessageProvider.
		if (getPanel() instanceof IMessageProvider)
			return ((IMessageProvider) getPanel()).getErrorIDs();
			
		return null;
	}
}
