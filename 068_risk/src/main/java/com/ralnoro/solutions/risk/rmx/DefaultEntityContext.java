/*
 * A named context that either one session locks exclusively or any number of registered users
 * share, never both at once. Equality, hashing and ordering all use only the name. The context
 * listens to the locking session so that a destroyed session releases its lock.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.LockedResourceException;
import com.ralnoro.risk.common.NotificationLevel;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionListener;
import com.ralnoro.risk.common.UnavailableResourceException;
import com.ralnoro.risk.common.util.DefaultLock;
import com.ralnoro.risk.common.util.Lockable;
import com.ralnoro.risk.common.util.Objects;

import java.util.List;
import java.util.Vector;

public class DefaultEntityContext  implements EntityContext, RiskSessionListener {
	
	private String _name;
	/**
	 * Records which session holds the lock; a null holder means the context is unlocked.
	 */
	private Lockable<RiskSession> _lock = new DefaultLock<RiskSession>(this);
	/**
	 * Users currently sharing the context; the list holds each user at most once.
	 */
	private List<Object> _consumers = new Vector<Object>();
	
	public DefaultEntityContext() {
	}
	
	public void setName(String name) {
		_name = name;
	}
	
	public String getName() {
		return _name;
	}
	
	/**
	 * Hashing by name matches equals, which compares names of any EntityContext.
	 */
	public int hashCode() {
		return (_name != null) ? _name.hashCode() : 1;
	}
	
	public String toString() {
		return _name;
	}
	
	public boolean equals(Object o) {
		if (! (o instanceof EntityContext) )
			return false;
		
		final String otherName = ((EntityContext)o).getName();
		
		return Objects.bothNullOrEqual(_name, otherName);
	}
	
	public synchronized void lock(RiskSession session) throws UnavailableResourceException {
		// Locking fails while any shared user is registered.
		if (! _consumers.isEmpty() )
			throw new UnavailableResourceException("rmx.others.using.datamart", this);
		
		// The listener is registered before locking, so sessionWillBeDestroyed can release a lock
		// held by a session that is going away.
		session.addSessionListener(this);
		_lock.lock(session);
	}
	
	public void unlock(RiskSession session) {
		_lock.unlock(session);
		session.removeSessionListener(this);
	}
	
	public RiskSession getLockHolder() {
		return _lock.getLockHolder();
	}
	
	public int compareTo(EntityContext o) {
		return this.getName().compareTo(o.getName());
	}
	
	public synchronized void addDataMartUser(Object user) throws UnavailableResourceException {
		// Shared use is refused while a session holds the lock; this is the other half of the
		// mutual exclusion.
		if (_lock.getLockHolder() != null)
			throw new LockedResourceException(this, _lock.getLockHolder());
		
		if (!_consumers.contains(user))
			 _consumers.add(user);
	}
	
	public synchronized void removeDataMartUser(Object user) {
		if (_consumers.contains(user))
			 _consumers.remove(user);
	}
	
	/**
	 * Releases the lock only when the dying session is the current holder, compared by identity.
	 */
	public void sessionWillBeDestroyed(RiskSession session, NotificationLevel level) {
		if (_lock.getLockHolder() == session)
			_lock.unlock(session);
	}
	
	public void sessionDestroyed(RiskSession session) {
	}
	
}
