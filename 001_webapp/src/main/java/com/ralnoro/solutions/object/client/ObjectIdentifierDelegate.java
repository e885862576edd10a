/*
 * Answers object-type questions on the client side in two ways. getObjectType queries OBJECT_TYPE
 * in the finance database directly. Both getObjectTypes calls are forwarded to a remote service
 * reached through getService. That service is looked up on first use and kept in a field, and
 * subclasses override getService to reach the same service by another route.
 */
package com.ralnoro.solutions.object.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

/** Client of the object identifiers: the id of a solution's object type; the object-identifier service's EJB. */
public class ObjectIdentifierDelegate implements ObjectIdentifierService {

	private ObjectIdentifierService service;

	public Integer getObjectType(String solution, String name) throws FinanceClientException {
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement("SELECT ID FROM OBJECT_TYPE WHERE SOLUTION = ? AND NAME = ?")) {
			select.setString(1, solution);
			select.setString(2, name);
			try (ResultSet row = select.executeQuery()) {
				// A missing row does not return null; it throws an exception that names both the
				// type and the solution, so callers always get a real id or an exception.
				if (!row.next()) {
					throw new FinanceClientException("No object type " + name + " of " + solution);
				}
				return row.getInt(1);
			}
		} catch (SQLException e) {
			throw new FinanceClientException("Cannot read the object type " + name, e);
		}
	}

	public Map getObjectTypes(String solutionName) throws SASSolutionsException {
		return getService().getObjectTypes(solutionName);
	}

	public Map getObjectTypes() throws SASSolutionsException {
		return getService().getObjectTypes();
	}

	/**
	 * The first call looks up the service; later calls reuse the cached reference.
	 */
	protected ObjectIdentifierService getService() {
		if (service == null) {
			service = (ObjectIdentifierService) ServicesUtils.getEJB(ObjectIdentifierService.class);
		}
		return service;
	}
}
