/*
 * Each call gets the remote LockManager bean, which is created once through EJBFactory and then
 * reused. It passes the session's SecurityContext and this machine's address, and turns any
 * failure into a LockException naming the lock. Object locks use the name built by toLockName.
 */
package com.ralnoro.solutions.lock.client;

import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactory;
import com.ralnoro.solutions.lock.ejb.interfaces.LockManager;
import com.ralnoro.solutions.lock.ejb.interfaces.LockManagerHome;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.net.InetAddress;

/**
 * Client of the lock manager bean for one session: locks are named after the objects they guard
 * ("type/id") and held for the session's timeout.
 */
public class LockManagerWebDelegate implements LockService {

	private final SecurityContext _context;

	private final int _timeout;

	private LockManager _manager;

	public LockManagerWebDelegate(SecurityContext context, int timeout) {
		_context = context;
		_timeout = timeout;
	}

	/** The name of the lock of an object: its type name and id. */
	public static String toLockName(ObjectIdentityInterface oii) {
		// For example, type "cube" and id "Sales" give "cube/Sales".
		return oii.getObjectTypeName() + "/" + oii.getObjectId();
	}

	private LockManager getManager() throws Exception {
		// If creation throws, the field stays null and the next call tries again.
		if (_manager == null) {
			_manager = (LockManager) EJBFactory.getInstance().createRemoteEJB(LockManagerHome.class);
		}
		return _manager;
	}

	public LockStatus[] writeLock(String lockName, String comment, int timeout) throws LockException {
		try {
			// The timeout goes to the bean as an Integer in the second argument and the comment in
			// the third; getLocalHost can itself fail, and that failure is wrapped too.
			return getManager().writeLock(lockName, Integer.valueOf(timeout), comment, _context, InetAddress.getLocalHost());
		} catch (Exception e) {
			throw new LockException("Write lock " + lockName + " failed", e);
		}
	}

	public LockStatus[] readLock(String lockName, String comment, int timeout) throws LockException {
		try {
			return getManager().readLock(lockName, Integer.valueOf(timeout), comment, _context, InetAddress.getLocalHost());
		} catch (Exception e) {
			throw new LockException("Read lock " + lockName + " failed", e);
		}
	}

	public void unlock(String lockName) throws LockException {
		try {
			getManager().unlock(lockName, _context, InetAddress.getLocalHost());
		} catch (Exception e) {
			throw new LockException("Unlock " + lockName + " failed", e);
		}
	}

	public LockStatus[] getLockStatus(ObjectIdentityInterface oii) throws LockException {
		try {
			return getManager().getLockStatus(toLockName(oii), _context);
		} catch (Exception e) {
			throw new LockException("Lock status of " + toLockName(oii) + " failed", e);
		}
	}

	public int getDefaultLockTimeout() {
		// The constructor's value; the lock methods use their own timeout argument instead.
		return _timeout;
	}
}
