// Stand-in for the platform's contract of one kind of thread context carried across remote calls.
package com.ralnoro.svcs.context;

public interface ContextInformationInterface {

	String getKey();

	Object getContextInformation();

	void setContextInformation(Object information);

	void clearContextInformation();
}
