// Stand-in for the platform's contract of a holder of one stateful service in a root/children hierarchy.
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import java.util.Set;

public interface StatefulServiceHolderInterface {

	Object getStatefulService();

	void setStatefulService(Object statefulService);

	void removeStatefulServiceFromScope();

	void addChild(String childId, StatefulServiceHolderInterface child);

	void removeChild(String childId);

	Set<ServicePair> getChildren();

	void setRoot(String rootId, StatefulServiceHolderInterface root);

	ServicePair getRoot();

	void clearRoot();

	interface ServicePair {

		String getId();

		StatefulServiceHolderInterface getService();
	}
}
