package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.proxywrappers.SLMServerSession;

/**
 * Wrapper for SLMServerSession object.
 */
public class SLMServerSessionESBO
{

	/**
	 * Underlying proxy wrapper object.
	 */
	protected SLMServerSession ss = null;

	/**
	 * Create an ESBO for an SLMServerSession object.
	 * @param newcon the element server connection.
	 */
	public SLMServerSessionESBO(Connection newcon)
	{
		// Each ESBO owns its own session wrapper, created once on the given connection, and every
		// method below forwards to it.
		ss = new SLMServerSession(newcon);
	}

	/**
	 * Activate this object.
	 * @return the value reported by the session.
	 */
	public Double activate()
	{
		// The Double comes straight from the session and is passed through as is.
		return ss.activate();
	}

	/**
	 * Deactivate this object.
	 */
	public void deactivate()
	{
		ss.deactivate();
	}

	/**
	 * Sets the path for the server to use for the ITMS environment.
	 * @param new_path the path to set.
	 */
	public void setEnvironmentPath(String new_path)
	{
		ss.setEnvironmentPath(new_path);
	}

	/**
	 * Sets the macro location used by the server.
	 * @param new_value the macro location to use.
	 */
	public void setMacroLocation(String new_value)
	{
		ss.setMacroLocation(new_value);
	}

	/**
	 * Set the session username to a new value.
	 * @param new_username the new username for the session.
	 */
	public void setUsername(String new_username)
	{
	   ss.setUsername(new_username);
	}

	/**
	 * Reports the current SLMServerSession object's username.
	 * @return the current username.
	 */
	public String getUsername()
	{
		return ss.getUsername();
	}

	/**
	 * Clears the object cache on the server.
	 */
	public void clearObjectCache()
	{
		ss.clearObjectCache();
	}

	/**
	 * Gets version information from the server.
	 */
	public void getVersionInfo()
	{
		// The version information the session returns is discarded, so this call is useful only
		// for its effect on the server.
		ss.getVersionInfo();
	}

	/**
	 * Verifies that the designated ITMS environment is valid.
	 * @return the result reported by the server.
	 */
	public String verifyEnvironment()
	{
		// The server's verdict is returned as a String for the caller to interpret.
		return ss.verifyEnvironment();
	}

	/**
	 * Sets the Shared service name to a new value.
	 * @param new_service the new shared service name to set.
	 */
	public void setShareService(String new_service)
	{
		ss.setShareService(new_service);
	}

	/**
	 * Sets the user id used by the session.
	 * @param new_userid the new user id value to set.
	 */
	public void setUserid(String new_userid)
	{
		ss.setUserid(new_userid);
	}

	/**
	 * Sets the password used by the session.
	 * @param new_pw the new password value to set.
	 */
	public void setPassword(String new_pw)
	{
		// The password is passed through to the session as is.
		ss.setPassword(new_pw);
	}

	/**
	 * Initializes an existing environment database.
	 * @return the value reported by the server.
	 */
	public double initializeEnvironmentDatabase()
	{
		// Unlike activate, this and createEnvironmentDatabase return a primitive double.
		return ss.initializeEnvironmentDatabase();
	}

	/**
	 * Creates a new environment database.
	 * @return the value reported by the server.
	 */
	public double createEnvironmentDatabase()
	{
		return ss.createEnvironmentDatabase();
	}

}
