/*
 * Lists the schema names that the data server reports through JDBC metadata.
 */
package com.ralnoro.solutions.data.client;

import com.ralnoro.solutions.data.locator.ConnectionLocator;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Client of the data server's connection: the libraries (schemas) it holds.
 */
public class ConnectionWebDelegate {

    /** The names of the libraries of the data server. */
    public List getSASLibraryNames() throws DataException {
        // Try-with-resources closes both the connection and the result set, even when reading
        // fails.
        try (Connection conn = ConnectionLocator.getInstance().getConnection(null, true);
                ResultSet rs = conn.getMetaData().getSchemas()) {
            List names = new ArrayList();
            while (rs.next()) {
                // TABLE_SCHEM is the schema-name column of the result that
                // DatabaseMetaData.getSchemas returns.
                names.add(rs.getString("TABLE_SCHEM"));
            }
            return names;
        } catch (SQLException e) {
            throw new DataException("Cannot list the libraries of the data server", e);
        }
    }
}
