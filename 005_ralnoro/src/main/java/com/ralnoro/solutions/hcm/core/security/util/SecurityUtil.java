package com.ralnoro.solutions.hcm.core.security.util;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.services.webapp.ServicesFacade;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.util.HCMHelper;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * This class provides methods to generate unique ids and to obtain the trusted user context.
 */

public class SecurityUtil {

    private static final LoggerInterface logger = HcmCoreUtil.getLogger(SecurityUtil.class);

    // Table and column names are written into the SQL text, so only plain identifiers are accepted
    private static final Pattern IDENTIFIER = Pattern.compile("[\\w$#.]+");

    // The last id handed out for each table and column: a caller may not have inserted its row yet
    private static final Map<String, Integer> lastIds = new HashMap<String, Integer>();

    /**
     * Get the max value for the key attribute value and increment by one and return it
     * @param tableName
     * @param columnName
     * @return the next id
     * @throws HCMCoreException
     */
    public static synchronized int generateId(String tableName, String columnName) throws HCMCoreException {
        Connection con = null;
        ResultSet rs = null;
        Statement st = null;
        int id = 0;
        try {

            if( logger.isDebugEnabled() )
                logger.debug("Generating unique id");

            // Both names are checked before any connection is opened, so a rejected name never
            // touches the database; null names throw here and are rethrown as HCMCoreException.
            if (!IDENTIFIER.matcher(columnName).matches() || !IDENTIFIER.matcher(tableName).matches()) {
                throw new IllegalArgumentException("Invalid table or column name");
            }

            // Get a connection to the database
            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();

            // Create an SQL statement based on the parameters passed
            StringBuffer buf = new StringBuffer("SELECT MAX(");
            buf.append(columnName.toUpperCase());
            buf.append(") ");
            buf.append("FROM ");
            buf.append(tableName.toUpperCase());

            if( logger.isDebugEnabled() )
                logger.debug(buf.toString());

            // Execute the command
            st = con.createStatement();
            rs = st.executeQuery(buf.toString());

            // Extract the max id from the result set
            while ((rs != null) && (rs.next())) {
                // The column label is read as MAX(COLUMN); a database that labels the aggregate
                // differently makes this lookup fail. An empty table yields SQL NULL, which getInt
                // reads as 0.
                id = rs.getInt("MAX(" + columnName.toUpperCase() + ")");
            }

            if( logger.isDebugEnabled() )
                logger.debug("Max id obtained from db is : " + id);

        } catch (Exception ex) {
            logger.error(ex);
            throw new HCMCoreException(ex.getMessage(), ex);
        } finally {
            try {
                if (rs != null) rs.close();
                if (st != null) st.close();
                // The result set, statement and connection are closed here; a failure while closing is
                // also wrapped, replacing any exception already in flight from the try block.
                if ((con != null) && (!con.isClosed())) con.close();
            } catch (Exception ex) {
                logger.error(ex);
                throw new HCMCoreException(ex.getMessage(), ex);
            }
        }
        // The next id is one past the current maximum, or past the last id handed out if that is
        // larger, e.g. a max of 41 gives 42 and an empty table gives 1; a second call before the
        // row of 42 is inserted gives 43. The synchronized modifier and the ids kept only order
        // callers inside this JVM, not other writers to the table.
        String key = tableName.toUpperCase() + "." + columnName.toUpperCase();
        Integer last = lastIds.get(key);
        if (last != null && last.intValue() > id) {
            id = last.intValue();
        }
        lastIds.put(key, Integer.valueOf(id + 1));
        return id + 1;
    }

    /**
     * get sas trust user context based on the sas trust credentials defined in
     * the environment properties
     * 
     * @return the trusted user context or null
     */
    public static UserContextInterface getSASTrustUserContext() {

        UserContextInterface uci = null;
        try {

            Properties props = HCMHelper.getEnvironmentProperties();
            if (props == null) {
                return null;
            }

            String trustedUser = (String) props.get("omr_user");
            String trustedPwd = (String) props.get("omr_password");
            String trustedDomain = (String) props.get("metadata.domain");

            try {
                UserServiceInterface userService = ServicesFacade.getUserService();
                if (userService != null) {
                    // newUser is called only when a user service exists; missing properties are
                    // passed through as null.
                    uci = userService.newUser(trustedUser, trustedPwd,
                            trustedDomain);
                }

                SessionServiceInterface sessionService = ServicesFacade.getSessionService();

                // A user context is returned only if a session was created for it; otherwise the
                // result is forced back to null.
                if (sessionService != null && uci != null) {
                    sessionService.newSessionContext(uci);
                } else {
                    uci = null;
                }

            } catch (UserInitializationException e) {
                logger.error(e); 
            } catch (RemoteException e) {
                logger.error(e);
            } catch (ServiceException e) {
                logger.error(e);
            }
        } catch (Exception ex) {
            // Any failure is logged and swallowed, so callers must treat null as the only failure
            // signal.
            logger.error(ex);
        }
        return uci;
    }

}
