package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

/**
Classes implementing this interface keep track of the error messages showed by
the message view.
*/
public interface IMessageSupport
{
	/**
    Returns the error manager that message providers report their errors to.
	*/
	public ErrorManager getErrorManager();

	/**
	Returns the view that shows the error messages.
	*/
	public MessageView getErrorView();
}
