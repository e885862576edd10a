/*
 * Gives each OBJECT_CLASS class name a type id and adds the class the first time it is asked for.
 * A lookup by name returns the stored id; if there is none, the next id is computed and a new row
 * inserted on the same connection.
 */
package com.ralnoro.solutions.object.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.locator.ConnectionLocator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The object manager service over the solution's database: the type id of each class of audited
 * objects (OBJECT_CLASS), given the first time the class is asked for.
 */
public class ObjectManager implements ObjectManagerInterfaceRemote {

	/**
	 * Synchronized so that two calls on this object cannot both miss the same name and then insert
	 * it twice or take the same next id.
	 */
	public synchronized int getObjectType(String className) throws SASSolutionsException {
		try (Connection conn = ConnectionLocator.getInstance().getConnection("OBJECT_CLASS", true)) {
			try (PreparedStatement select = conn.prepareStatement("SELECT ID FROM OBJECT_CLASS WHERE NAME = ?")) {
				select.setString(1, className);
				try (ResultSet rs = select.executeQuery()) {
					if (rs.next())
						return rs.getInt(1);
				}
			}
			int id;
			// The new id is one above the largest stored: with ids 1 and 4 present it is 5, and on
			// an empty table COALESCE turns the result into 1.
			try (PreparedStatement next = conn.prepareStatement("SELECT COALESCE(MAX(ID), 0) + 1 FROM OBJECT_CLASS");
					ResultSet rs = next.executeQuery()) {
				rs.next();
				id = rs.getInt(1);
			}
			try (PreparedStatement insert = conn.prepareStatement("INSERT INTO OBJECT_CLASS (ID, NAME) VALUES (?, ?)")) {
				insert.setInt(1, id);
				insert.setString(2, className);
				insert.executeUpdate();
			}
			return id;
		} catch (SQLException x) {
			throw new SASSolutionsException(x.getMessage(), x);
		}
	}
}
