/*
 * Caches contexts by name so that the same name always yields the same instance, and therefore the
 * same lock.
 */
package com.ralnoro.solutions.risk.rmx;

import java.util.HashMap;
import java.util.Map;

public class DefaultEntityContextFactory implements EntityContextFactory {
	Map<String, EntityContext> _contexts = new HashMap<String, EntityContext>();
	
	/**
	 * Synchronized so that two callers cannot create separate contexts for one name.
	 */
	public synchronized EntityContext contextForEntity(String name) throws Exception {
		if (_contexts.containsKey(name))
			 return _contexts.get(name);
		
		DefaultEntityContext context = new DefaultEntityContext();
		context.setName(name);
		_contexts.put(name, context);
		return context;
	}
	
}
