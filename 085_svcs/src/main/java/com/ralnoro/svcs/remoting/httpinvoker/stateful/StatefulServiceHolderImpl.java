/*
 * Holds one stateful service object and links holders into a two-level hierarchy. A root keeps its
 * children in a map keyed by id, while a child records its root as an id/holder pair. addChild
 * refuses once a root is set, and setRoot refuses while children exist, so no holder has both at
 * the same time when changed through these methods.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StatefulServiceHolderImpl implements StatefulServiceHolderInterface
{
    @Override
    public Object getStatefulService()
    {
	return _statefulService;
    }

    @Override
    public void setStatefulService(Object statefulService)
    {
	_statefulService = statefulService;
    }

    @Override
    public void removeStatefulServiceFromScope()
    {
    }

    @Override
    public void addChild(String childId, StatefulServiceHolderInterface child)
    {
	// A holder that already points at a root is itself a child, so it may not take children;
	// clearRoot lifts this.
	if (_root != null)
	{
	    throw new IllegalStateException("can only add child to the root of a stateful service hierarchy");
	}
	// An existing child under the same id is replaced.
	_childMap.put(childId, child);
    }

    @Override
    public void removeChild(String childId)
    {
	_childMap.remove(childId);
    }

    @Override
    public Set<ServicePair> getChildren()
    {
	// The result is a fresh set built on each call, so changing it leaves _childMap untouched,
	// though the holders inside are the same objects. ServicePairImpl keeps Object equality, so
	// every entry stays distinct.
	Set<ServicePair> childSet = new HashSet<ServicePair>();
	Set<Map.Entry<String, StatefulServiceHolderInterface>> childEntrySet = _childMap.entrySet(); 
	
	for (Map.Entry<String, StatefulServiceHolderInterface> childEntry : childEntrySet)
	{
	    String childId = childEntry.getKey();
	    StatefulServiceHolderInterface child = childEntry.getValue();
	    ServicePairImpl childPair = new ServicePairImpl(childId, child);
	    childSet.add(childPair);
	}
	return childSet;
    }

    @Override
    public void setRoot(String rootId, StatefulServiceHolderInterface root)
    {
	// Children must all be removed first, for example with removeChild, before this holder can
	// become a child.
	if (!_childMap.isEmpty())
	{
	    throw new IllegalStateException("cannot set root on the root of a stateful service hierarchy");
	}
	// Any earlier root is overwritten without a check.
	_root = new ServicePairImpl(rootId, root);
    }

    @Override
    public ServicePair getRoot()
    {
	return _root;
    }

    @Override
    public void clearRoot()
    {
	// After this, addChild is allowed again.
	_root = null;
    }
    /**
     * The object we store in the stateful service session.
     */
    private Object _statefulService;
    /**
     * The root of the stateful service hierarchy if this stateful service is part of one.
     */
    private ServicePair _root;
    /**
     * The children of this stateful service, keyed by id.
     */
    private Map<String, StatefulServiceHolderInterface> _childMap = new HashMap<String, StatefulServiceHolderInterface>();

    /**
     * Id/holder pair returned by getRoot and getChildren; its fields are set only in the private
     * constructor.
     */
    private static final class ServicePairImpl implements ServicePair
    {
	private ServicePairImpl(String id, StatefulServiceHolderInterface service)
	{
	    _id = id;
	    _service = service;
	}

	@Override
	public String getId()
	{
	    return _id;
	}

	@Override
	public StatefulServiceHolderInterface getService()
	{
	    return _service;
	}

	private String _id;
	private StatefulServiceHolderInterface _service;
    }
}
