/*
 * A pooled JDBC connection whose close declares no checked exception.
 */
package com.ralnoro.solutions.profitability.common.core.interfaces;

import java.sql.Connection;

public interface IPooledConnection
{
    void close();
    Connection getConnection();
}
