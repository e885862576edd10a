package com.ralnoro.solutions.data.client;

import com.ralnoro.solutions.data.locator.ConnectionLocator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Hands out blocks of keys, kept per name in table KEY_GEN (KEY_NAME, NEXT_KEY).
 */
public class KeyGenDelegate implements KeyGenInterfaceRemote {

    /**
     * Reserves the next key under the name.
     */
    public int getNextKey(String name) throws DataException {
        return getKeyBlock(name, 1);
    }

    /**
     * Reserves size keys under the name and returns the first.
     */
    public synchronized int getKeyBlock(String name, int size) throws DataException {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            conn = ConnectionLocator.getInstance().getConnection("KEY_GEN", false);
            stmt = conn.prepareStatement("SELECT NEXT_KEY FROM KEY_GEN WHERE KEY_NAME = ? FOR UPDATE");
            stmt.setString(1, name);
            rs = stmt.executeQuery();
            int first = rs.next() ? rs.getInt(1) : 1;
            boolean exists = !rs.wasNull() && first > 0;
            DataHelper.close(stmt);
            stmt = conn.prepareStatement(exists ? "UPDATE KEY_GEN SET NEXT_KEY = ? WHERE KEY_NAME = ?"
                                                : "INSERT INTO KEY_GEN (NEXT_KEY, KEY_NAME) VALUES (?, ?)");
            stmt.setInt(1, first + size);
            stmt.setString(2, name);
            stmt.executeUpdate();
            conn.commit();
            return first;
        } catch (SQLException e) {
            throw new DataException(e.getMessage(), e);
        } finally {
            DataHelper.close(rs);
            DataHelper.close(stmt);
            DataHelper.close(conn);
        }
    }

    /**
     * Forgets the names, so their keys start again at 1; returns how many names there were.
     */
    public synchronized int delete(String[] names) throws DataException {
        Connection conn = null;
        PreparedStatement stmt = null;
        try {
            conn = ConnectionLocator.getInstance().getConnection("KEY_GEN", true);
            stmt = conn.prepareStatement("DELETE FROM KEY_GEN WHERE KEY_NAME = ?");
            int count = 0;
            for (int i = 0; i < names.length; i++) {
                stmt.setString(1, names[i]);
                count += stmt.executeUpdate();
            }
            return count;
        } catch (SQLException e) {
            throw new DataException(e.getMessage(), e);
        } finally {
            DataHelper.close(stmt);
            DataHelper.close(conn);
        }
    }
}
