/*
 * Looks up single numeric or character cell values from a dotted table name through
 * SimpleTableQuery. The constructor splits the name with MultiLevelsNames, fetches the remote
 * session context for the current security context key, and builds one SimpleTableQuery that
 * tableN and tableC both reuse. Lookup failures are logged with the column and filter, then
 * rethrown unchanged.
 */
package com.ralnoro.solutions.spm.formula.functions;

import com.ralnoro.iquery.dataretrieval.convenience.SimpleTableQuery;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.formula.FormulaSpringInjectionBean;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.text.Message;

import javax.annotation.Nonnull;

import org.apache.log4j.Logger;

/**
 * Wrapper around SimpleTableQuery for looking up numeric and character table values
 *
 */
public class TableFromIQuery
{
    private static final    Logger               _logger    = Logger.getLogger(TableFromIQuery.class);
    private static final    String               RB_KEY     = "TableFromIQuery.";

    /**
     * Created once in the constructor; every lookup on this instance goes to the same table.
     */
    private SimpleTableQuery stq;

    public TableFromIQuery(@Nonnull String originalTableName) throws Exception
    {
        MultiLevelsNames multiLevelsNames = new MultiLevelsNames(originalTableName);

        String serverName = multiLevelsNames.getServerName();
    	String libname = multiLevelsNames.getLibName();
    	String tableName = multiLevelsNames.getTableName();

    	// The key of the current security context selects which remote session the query runs
    	// under.
    	String entityKey = SecurityContextHolder.getSecurityContext().getKey();

        SessionContextInterface session;
        session = CoreHelper.getRemoteSessionService().getSessionContext(entityKey);

        stq = new SimpleTableQuery(session, serverName, libname, tableName);
    }

    /**
     * Passes the filter, column and position straight to SimpleTableQuery; an exception is logged
     * with both strings, then rethrown so the caller still sees it.
     */
    public double tableN(@Nonnull String whereClause, @Nonnull String returnColumnName, int position) throws Exception
    {
        try
        {
            return stq.tableN(whereClause, returnColumnName, position);
        }
        catch (Exception e)
        {
            _logger.error("An exception was thrown trying to get the numeric value for the column \""+returnColumnName+"\" and filter \""+whereClause+"\"", e);
            throw e;
        }
    }
    /**
     * Character counterpart of tableN, with the same logging and rethrow.
     */
    public String tableC(@Nonnull String whereClause, @Nonnull String returnColumnName, int position) throws Exception
    {
        try
        {
            return stq.tableC(whereClause, returnColumnName, position);
        }
        catch (Exception e)
        {
            _logger.error("An exception was thrown trying to get the character value for the column \""+returnColumnName+"\" and filter \""+whereClause+"\"", e);
            throw e;
        }
    }
    
    // Splits "server.lib.table" or "lib.table" (default workspace server) into its parts
    private class MultiLevelsNames
    {
        public String serverName;
        public String libName;
        public String tableName;
    	
    	/**
    	 * Holds "lib.table": for three parts it is rebuilt without the server, and for two parts
    	 * it stays the original string.
    	 */
    	public String twoLevelsNames;
    	
	    public MultiLevelsNames(String originalMultiLevelsNames) throws Exception
	    {
            String delimiter = "\\.";
            // split takes a regular expression, so the dot is escaped; "srv.LIB.TAB" gives three
            // parts and "LIB.TAB" gives two, while trailing empty parts are dropped, so "LIB.TAB."
            // also gives two.
            String[] splitStrings = originalMultiLevelsNames.split(delimiter);
            
            serverName   = "";
            libName      = "";
            tableName    = "";
            twoLevelsNames = originalMultiLevelsNames;
            
            if(splitStrings.length == 3)
            {

                serverName = splitStrings[0];
                libName = splitStrings[1];
                tableName = splitStrings[2];
                
                twoLevelsNames = libName + "." + tableName;
            } else if(splitStrings.length == 2)
            {
        		// Two-part names take their server from the workspace server configured in
        		// FormulaSpringInjectionBean.
        		serverName = FormulaSpringInjectionBean.getTableNWorkspaceServer();
        		libName = splitStrings[0];
        		tableName = splitStrings[1];
            } else {
            	Message m;
            	// Any other part count, such as a name with no dot or four parts, fails with a
            	// resource-bundle message that is logged before being thrown.
            	m = new Message(RB.getResources(), "TableFromIQuery.blankTable.fmt.txt");
        	    String s = m.toString();
        	    _logger.error(s);
        	    throw new Exception(s);
            }
	    }
	    
	    public String getServerName()
	    {
	    	return serverName;
	    }
	    
	    public String getLibName()
	    {
	    	return libName;
	    }
	    
	    public String getTableName()
	    {
	    	return tableName;
	    }
	    
	    public String getTwoLevelsNames()
	    {
	    	return twoLevelsNames;
	    }
    }
}
