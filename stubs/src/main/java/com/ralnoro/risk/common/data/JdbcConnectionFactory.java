// Stand-in for the risk platform's factory of JDBC connections onto a server object.
package com.ralnoro.risk.common.data;

import java.sql.Connection;
import java.util.Properties;

public interface JdbcConnectionFactory<T> {
    Connection connect(T source, Properties properties) throws Exception;
}
