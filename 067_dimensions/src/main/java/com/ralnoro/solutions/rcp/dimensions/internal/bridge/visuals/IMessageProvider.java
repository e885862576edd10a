package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

/**
Classes implementing this interface are able to submit error messages to
an IMessageSupport instance.
*/
public interface IMessageProvider
{
	/**
	Takes a reference to a IMessageSupport instance which serves as the
	sink for the error messages of the implementing class.

	@param messageSupport Implementor of messagesupport interface
	*/
	public void initializeMessageSupport( IMessageSupport messageSupport );

	/**
	Returns the errorIDs maintained by the class.

	@return Object The id is an arbitrary object, typically a String or an Integer 
	        value identifying the message handled by the MessageView.
	*/
	public Object[] getErrorIDs();
}
