/*
 * Resolves an object type name to its id with one query per call on a finance database connection.
 * A name with no row and an SQL failure both come back as RemoteException, differing only in
 * message and cause. If several rows match, the first one returned wins.
 */
package com.ralnoro.solutions.cache.objects.server;

import com.ralnoro.solutions.cache.objects.ejb.interfaces.ObjectManager;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** The object types of the finance database. */
public class ObjectManagerImpl implements ObjectManager {

	public Integer getObjectType(String objectTypeName) throws RemoteException {
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement("SELECT ID FROM OBJECT_TYPE WHERE NAME = ?")) {
			select.setString(1, objectTypeName);
			try (ResultSet row = select.executeQuery()) {
				if (!row.next()) {
					throw new RemoteException("There is no object type " + objectTypeName + ".");
				}
				// Autoboxed to Integer; getInt would read a NULL ID as 0.
				return row.getInt(1);
			}
		} catch (SQLException e) {
			throw new RemoteException("Cannot read the object type " + objectTypeName, e);
		}
	}
}
