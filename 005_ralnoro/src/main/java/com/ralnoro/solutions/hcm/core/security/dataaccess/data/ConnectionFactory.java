package com.ralnoro.solutions.hcm.core.security.dataaccess.data;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.sql.Connection;

/**
 * A data connection factory can be retrieved from The ConnectionFactory
 * either with no arguments or with a JNDI libref
 *
 */
public interface ConnectionFactory {
	/**
	 * Returns a secure connection, one where the select statements will be internally checked for data security
	 * @param libref
	 * @return
	 * @throws HCMCoreException
	 */
	public SecureConnection getSecureConnection(String libref)throws HCMCoreException;
	/**
	 * A secure connection using the default libref
	 * @return
	 * @throws HCMCoreException
	 */
	public SecureConnection getSecureConnection() throws HCMCoreException;
	/**
	 * Get the Security DTO containing details about the current user
	 * @param sci
	 * @return
	 * @throws HCMCoreException
	 */
	public SecurityDTO getSecurityDTO(SessionContextInterface sci) throws HCMCoreException;
	/**
	 * Returns a standard java.sql.Connection
	 * @param libref
	 * @return
	 * @throws HCMCoreException
	 */
	public Connection getConnection(String libref)throws HCMCoreException;
	/**
	 * A standard java.sql.Connection using the default libref
	 * @return
	 * @throws HCMCoreException
	 */
	public Connection getConnection() throws HCMCoreException;
}
