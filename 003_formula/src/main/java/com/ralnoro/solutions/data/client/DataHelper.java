/*
 * Null-tolerant close helpers for JDBC resources, meant for finally blocks, so a failing close can
 * neither hide the first exception nor escape cleanup. A null argument, as left by a step that
 * never ran, is skipped.
 */
package com.ralnoro.solutions.data.client;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * JDBC clean-up that never throws.
 */
public final class DataHelper {

    private DataHelper() {
    }

    public static void close(Connection connection) {
        try {
            if (connection != null) connection.close();
        } catch (SQLException e) {
            // nothing left to do with a connection that cannot close
        }
    }

    public static void close(Statement statement) {
        try {
            if (statement != null) statement.close();
        } catch (SQLException e) {
            // as above
        }
    }

    public static void close(ResultSet resultSet) {
        try {
            if (resultSet != null) resultSet.close();
        } catch (SQLException e) {
            // as above
        }
    }
}
