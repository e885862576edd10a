// Stand-in for the platform's carrier of the calling client application's name across remote calls.
package com.ralnoro.svcs.context;

public class ClientApplicationInformation implements ContextInformationInterface {

	private static final ThreadLocal<Object> APPLICATION = new ThreadLocal<Object>();

	@Override
	public String getKey() {
		return ClientApplicationInformation.class.getName();
	}

	@Override
	public Object getContextInformation() {
		return APPLICATION.get();
	}

	@Override
	public void setContextInformation(Object information) {
		APPLICATION.set(information);
	}

	@Override
	public void clearContextInformation() {
		APPLICATION.remove();
	}
}
