/*
 * Reads the whole OBJECT_CLASS table into a map from class name to type id. Both getObjectTypes
 * methods return the same full map, because the one that takes a solution name passes straight to
 * the one without arguments. Callers therefore pick out their solution's types by name prefix.
 * Each call opens and closes its own connection, statement and result set.
 */
package com.ralnoro.solutions.object.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.locator.ConnectionLocator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * The object-identifier service over the solution's database: the type ids of the classes of
 * audited objects (OBJECT_CLASS), by class name. A class name starts with its solution's prefix
 * ("odcs/dimension"), so the types of one solution are found by name among those of all.
 */
public class ObjectIdentifier implements ObjectIdentifierService {

	public Map getObjectTypes(String solutionName) throws SASSolutionsException {
		return getObjectTypes();
	}

	public Map getObjectTypes() throws SASSolutionsException {
		Map<String, Integer> types = new HashMap<String, Integer>();
		try (Connection conn = ConnectionLocator.getInstance().getConnection("OBJECT_CLASS", true);
				PreparedStatement select = conn.prepareStatement("SELECT NAME, ID FROM OBJECT_CLASS");
				ResultSet rs = select.executeQuery()) {
			// Rows go into a HashMap, so if a name appears twice, the id from the last row read
			// wins.
			while (rs.next())
				types.put(rs.getString(1), rs.getInt(2));
		} catch (SQLException x) {
			// An SQL failure is rethrown as the service's checked exception, keeping the driver's
			// message and cause.
			throw new SASSolutionsException(x.getMessage(), x);
		}
		return types;
	}
}
