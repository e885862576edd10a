/*
 * Forwards client calls to the remote Admin service for server time and for registering change
 * listeners. The service stub is fetched through ServicesUtils on the first call and reused after
 * that. Each RemoteException is rethrown as the unchecked ODCSRuntimeException. The SecurityDTO
 * given at construction is the default for the overloads that take none, while the other overloads
 * pass the caller's own.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.services.Admin;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * This class acts as a wrapper for the Admin Service.
 *
 */
public final class AdminDelegate
{

	/**
	 * Stays null until the first getEJB call.
	 */
	private Admin ejb = null;
	private final SecurityDTO security;

	public AdminDelegate()
	{
		// With no security context, the overloads without a SecurityDTO send null to the service.
		this((SecurityDTO) null);
	}

	public AdminDelegate(SecurityDTO sec)
	{
		security = sec;
	}

	public Timestamp getCurrentDateTime()
	{
		return getTimestamp(security);
	}

	/**
	 * Ignores the stored security and uses the one passed in.
	 */
	public Timestamp getCurrentDateTime(SecurityDTO sec)
	{
		return getTimestamp(sec);
	}

	public Timestamp getTimestamp(SecurityDTO sec)
	{
		try
		{
			return getEJB().getTimestamp(sec);
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}

	public Timestamp getTimestamp()
	{
		return getTimestamp(security);
	}

	public Date getDateTime(SecurityDTO sec)
	{
		try
		{
			return getEJB().getDateTime(sec);
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}

	public Date getDateTime()
	{
		return getDateTime(security);
	}

	public void registerChangeEventListener(InetAddress addr, int port, Class[] entityTypes, SecurityDTO sec)
	{
		try
		{
			// Only a RemoteException is wrapped here; anything these checks throw propagates
			// unchanged.
			ObjectUtil.affirmNotNull("addr", addr);
			ArrayUtil.affirmNoNulls("types", entityTypes);

			// An empty type array returns without looking up or calling the service.
			if (entityTypes.length > 0)
			{
				getEJB().registerChangeEventListener(addr, port, entityTypes, sec);
			}
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}

	public void registerChangeEventListener(InetAddress addr, int port, Class[] entityTypes)
	{
		registerChangeEventListener(addr, port, entityTypes, security);
	}

	public void registerVetoableChangeEventListener(InetAddress addr, int port, Class[] entityTypes, SecurityDTO sec)
	{
		try
		{
			ObjectUtil.affirmNotNull("addr", addr);
			com.ralnoro.solutions.util.ArrayUtil.affirmNoNulls("types", entityTypes);

			if (entityTypes.length > 0)
			{
				// Same guards and empty-array shortcut as the plain listener registration, but for
				// vetoable changes.
				getEJB().registerVetoableChangeEventListener(addr, port, entityTypes, sec);
			}
		}
		catch (RemoteException ex)
		{
			throw new ODCSRuntimeException(ex);
		}
	}

	public void registerVetoableChangeEventListener(InetAddress addr, int port, Class[] entityTypes)
	{
		registerVetoableChangeEventListener(addr, port, entityTypes, security);
	}

	private Admin getEJB()
	{
		if (ejb == null)
		{
			// The Admin class literal is resolved by name only once and cached in adminClass. A
			// missing class surfaces as NoClassDefFoundError from loadClass.
			ejb = (Admin) (ServicesUtils.getService(adminClass == null
				? (adminClass = loadClass("com.ralnoro.solutions.odcs.client.services.Admin"))
				: adminClass));
		}

		return ejb;
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error, so it can run inside static and
	 * field initializers.
	 */
	static Class loadClass(String cl) {
		try {
			return Class.forName(cl);
		}
		catch (final ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	static Class adminClass;
}
