/*
 * Provides a session scope in which one bean name can hold many instances per HTTP session. Each
 * instance is keyed by the bean name followed by a per-thread id taken from
 * StatefulServiceIdHolder. When no id is set, a fresh UUID is generated, published through
 * StatefulServiceResultIdHolder and used to create a new instance. A set id looks up an existing
 * instance and fails if it is gone. Removal works only when that id carries the DELETE_PREFIX
 * marker. An optional session manager is told about every creation and prefixed removal.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.httpinvoker.stateful.management.StatefulServiceSessionManager;

import java.util.UUID;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.ObjectFactory;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.SessionScope;

/**
 * The default SessionScope implementation but allows for multiple instances in a session - 
 * each distinguished by a unique ID.
 *
 */
public class IdBasedSessionScope extends SessionScope {


	private static final Logger logger = Logger.getLogger(IdBasedSessionScope.class);
	
	/**
	 * Callers prepend this to an id to request deletion; get leaves such ids in the holder so that
	 * a following remove can still see them.
	 */
	public static final String DELETE_PREFIX = "Delete";
	
	/**
	 * Optional; when null, creations and prefixed removals are simply not reported.
	 */
	private StatefulServiceSessionManager sessionManager;
	/*
	 * @see org.springframework.web.context.request.SessionScope#getConversationId()
	 */
	public String getConversationId() {
		// Returns the per-thread stateful id rather than the session id, so a null means no
		// instance was named by the caller.
		String id = StatefulServiceIdHolder.getId();
		
		if(logger.isDebugEnabled()){
			logger.debug("got id: "+id);
		}
		
		return id;
	}
	
	public void setSessionManager(StatefulServiceSessionManager sessionManager){
		this.sessionManager = sessionManager;
	}
	
	/**
	 * The random UUID is placed in the result-id holder, where
	 * ServerRemoteInvocationStatefulServiceResultIdProcessor later reads it and sends it back to
	 * the client.
	 */
	private String createResultId(){
		String id = UUID.randomUUID().toString();

		StatefulServiceResultIdHolder.setId(id);
		
		if(logger.isDebugEnabled()){
			logger.debug("created id: "+id);
		}
		
		return id;
	}
	
	/**
	 * Locks (synchronizes) on session mutex and retrieves the object the user is 
	 * interested in. If no id has been defined by the caller, they are assumed to
	 * mean that they would like a new object (a NEW service processing result) so
	 * we need to generate a new id. 
	 */
	@Override
	public Object get(String name, ObjectFactory objectFactory) {
		// currentRequestAttributes throws IllegalStateException when no request is bound to the
		// thread; locking on the session mutex serialises lookups and creations within one
		// session.
		Object mutex = RequestContextHolder.currentRequestAttributes().getSessionMutex();
		synchronized (mutex) {
			//first check if an id has been set (this is already namespaced to the session)
			String id = getConversationId();
			// A non-null id always means an existing instance; it is never created on this path.
			if (id != null) {
				
				//check if this object has been marked for deletion
				//if so, strip the prefix and keep the id in the threadlocal for remove()
				if(id.startsWith(DELETE_PREFIX)){
					// For example "Deleteabc" becomes "abc" for the lookup, while the holder still
					// holds "Deleteabc" for remove.
					id = id.substring(DELETE_PREFIX.length());
				} else {
					//if some code is trying to get an object using the session scope, but not letting the 
					//framework know (and a real id that was for the previous object operated on) then we
					//should clear that from the threadlocal
					StatefulServiceIdHolder.clear();
				}
				
				//build the key (this is the id + our bean id)
				String key = name + id;
				// The key is the bare concatenation, for example bean "cart" with id "abc" gives
				// "cartabc"; a missing entry throws ObjectDoesntExistException.
				return getInternal(key, objectFactory);
			}
			//if we don't have an id, make a new one
			id = createResultId();
			// The new instance is stored under name plus UUID, matching the key a later get with
			// that id will build.
			String key = name + id;
			return createInternal(key, objectFactory);
		}
	}


	/**
	 * Expects the full key, not a bean name, and never calls the factory, so a missing entry is
	 * reported as an ObjectDoesntExistException.
	 */
	public Object getInternal(String name, ObjectFactory objectFactory) {
		RequestAttributes attributes = RequestContextHolder.currentRequestAttributes();
		Object scopedObject = attributes.getAttribute(name, getScope());
		if (scopedObject != null){
			return scopedObject;
		} else {
			String msg =  "Stateful service processing was unable to find an object matching the passed id: "+name+". It is likely the backing session timed out or was otherwise destroyed. Or the object was previously deleted by the client.";
			logger.error(msg);
			throw new ObjectDoesntExistException(msg);
		}		
	}
	
	/**
	 * Expects the full key; it always builds a new object and overwrites any attribute already
	 * stored under that key.
	 */
	public Object createInternal(String name, ObjectFactory objectFactory) {
		RequestAttributes attributes = RequestContextHolder.currentRequestAttributes();
		Object scopedObject = objectFactory.getObject();
		attributes.setAttribute(name, scopedObject, getScope());
		if(sessionManager != null){
			sessionManager.addNewObject(name, this, scopedObject);
		}
		return scopedObject;
	}
	
	/**
	 * For internal use, this removes the object stored under the given key
	 * directly, bypassing the id handling of remove(String).
	 * @param key the full session key of the object
	 * @return the removed object, or null
	 */
	public Object removeByKey(String key) {
		// Skips the prefix check and the session manager, so the manager is not told about this
		// removal.
		return super.remove(key);
	}
	
	/**
	 * Removes the object only if the current id carries the DELETE_PREFIX. The prefix is
	 * stripped and the id is cleared from the threadlocal before the object is removed.
	 */
	@Override
	public Object remove(String name) {
		// The id must come from the holder; remove has no other way to learn which instance is
		// meant.
		String id = getConversationId();
		if(id != null){
			if(id.startsWith(DELETE_PREFIX)){
				// For example bean "cart" with id "Deleteabc" removes the attribute "cartabc".
				id = id.substring(DELETE_PREFIX.length());
				// The holder is cleared before removal so the deletion marker does not reach later
				// calls on this thread.
				StatefulServiceIdHolder.clear();
				//build the key (this is the id + our bean id)
				String key = name + id;
				if(sessionManager != null){
					// The manager is told before the session attribute is removed.
					sessionManager.removeObjectByKey(key);
				}
				return super.remove(key);
			} else {
				// A plain id here means the caller did not mark the instance for deletion, so
				// removal is refused with a RuntimeException.
				logger.error("System Error : Delete called without DELETE PREFIX");
				throw new RuntimeException("System Error : Delete called without DELETE PREFIX");
			}
		} else {
			logger.warn("Trying to remove bean from idBasedSession scope without specifying id");

			// With no id set, nothing is removed and null signals that no instance was found.
			return null;
		}
	}

}
