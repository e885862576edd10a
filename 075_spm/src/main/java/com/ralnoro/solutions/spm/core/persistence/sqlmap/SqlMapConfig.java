/*
 * Builds one shared iBATIS SqlMapClient when the class is first loaded and hands it out through a
 * static getter, so every caller gets the same client.
 */
package com.ralnoro.solutions.spm.core.persistence.sqlmap;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

import java.io.Reader;

import org.apache.log4j.Logger;

public class SqlMapConfig {
	private static Logger logger = Logger.getLogger(SqlMapConfig.class.getName());
	
    private final static String SQL_MAP_CONFIG = "com/ralnoro/solutions/spm/core/persistence/sqlmap/SqlMapConfig.xml";

    private final static SqlMapClient sqlMap;
    static {
        try {
            // When the sqlmap.config system property is set, it names the classpath resource to
            // read in place of the default one.
            String sqlMapConfig = System.getProperty("sqlmap.config");
            if (sqlMapConfig == null) {
                sqlMapConfig = SQL_MAP_CONFIG;
            }

            Reader reader = Resources.getResourceAsReader(sqlMapConfig);
            sqlMap = SqlMapClientBuilder.buildSqlMapClient(reader, System.getProperties());
        } catch (Exception e) {
            logger.error(e);
            // An exception thrown from a static initializer surfaces as
            // ExceptionInInitializerError, so the class cannot be used afterwards.
            throw new RuntimeException("Could not initialize SqlMapConfig.  Cause: " + e);
        }
    }

    public static SqlMapClient getSqlMapInstance() {
        return sqlMap;
    }

}
