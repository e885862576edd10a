/*
 * Base for connection sources: subclasses supply getConnection, and closeConnection closes a
 * connection without ever throwing.
 */
package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;
import com.ralnoro.solutions.spm.core.util.ClassUtil;

import java.sql.Connection;

public abstract class JdbcConnector {

    public abstract Connection getConnection() throws Exception;

    public void closeConnection(Connection conn) {
	try {
	    conn.close();
	} catch (java.sql.SQLException sqle) {
	    PersistenceLog.error(ClassUtil.getClassName(this)
		    + SpmMessages.getString("JdbcConnector.COULD_NOT_CLOSE_CONNECTION.txt") + sqle); //$NON-NLS-1$
	} catch (Throwable ex) {
	    // Any other Throwable ends here and is only printed, including a NullPointerException for
	    // a null conn.
	    System.out.println("huh"); //$NON-NLS-1$
	}
    }

}
