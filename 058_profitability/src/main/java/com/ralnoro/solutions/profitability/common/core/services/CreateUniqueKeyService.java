package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.UniqueIDGenerateException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.engine.SessionFactoryImplementor;

/**
 * The CreateUniqueKeyService class contains the business processing logic to
 * contact the SAS server and provide a unique key value upon request.
 * 
 * The following processing is performed to generate a new Unique Key:
 *    1)  Read the SAS code file from the SAS code folder and prepend the
 *        model library's LIBNAME statement and the _pmmodel macro variable
 *                                                                   
 *    2)  Use the SasWorkspaceService to execute the code on the SAS server                                                          
 *                                                                   
 *    3)  Upon successful code execution the SAS Log output is returned
 *        as an ArrayList of String records. 
 *                                                                  
 *    4)  The ArrayList is iterated through to search for the record which 
 *        starts with "Next_Hi=" (ignoring case)
 *                                                                   
 *    5)  The text following "Next_Hi=" is converted to an Integer and
 *        returned to the caller. On failure the code is retried up to
 *        POLLING_COUNT times.
 *                                                                   
 */
public class CreateUniqueKeyService {
        
    private IServer server = null;
    private static final String CodeCreate = "CreateUniqueKey";
    private static final String codeFileExtn = ".sas";
    private static final String UNIQUE_KEY_COLUMN = "Next_Hi=";
    private static final String SYS_ERR = "sysERR=";
    private static final String SYS_LOCK = "sysLOCK="; 
    private static final String SYS_LIB_RC = "sysLIBRC=";
    private static final String DEFAULT_UNIQUE_KEY_TABLE = "HIBERNATE_UNIQUE_KEY";
    /** The operating systems specific line separation character */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final int POLLING_COUNT = 10;    
    private static final Log _log = LogFactory.getLog(CreateUniqueKeyService.class);
        
    public CreateUniqueKeyService(IServer server) {
        this.server = server;
    }
    
    
    /** 
     * Obtains a unique key by running SAS code on the server.
     * 
     * @return the next unique key
     * @throws UniqueIDGenerateException if no key could be obtained within the polling count
     * @throws Exception
     */
    public Integer getUniqueKey() throws UniqueIDGenerateException, Exception {
        
        IServerConfiguration config = this.server.getServerConfiguration();
        SASLibrary modelLibrary = config.getModelLibrary();
        Integer result = null;
        int iPollCount=0;
        
        // initialize our SAS Log list placeholder
        ArrayList sasLogList = new ArrayList();
        
        // create our SasWorkspaceService
        SasWorkspaceService service = new SasWorkspaceService(this.server);
        
        // retrieve code text file
		String codeFileName = CodeCreate + codeFileExtn;
		StringBuffer code = service.readTextFile(config.getSasCodeFolder(),	codeFileName);
		
		// The LIBNAME statement and the _pmmodel macro variable are prepended so the SAS code can
		// reference the model library by its libref.
		code.insert(0, modelLibrary.getLibnameStatement() + "\n" +
				       "%let _pmmodel=" + modelLibrary.getLibref() + ";\n");
	
   	    // Each pass runs the code again; the loop stops on the first parsed key or after
   	    // POLLING_COUNT (10) attempts.
   	    while(result == null && iPollCount < POLLING_COUNT ) {
   	    	try {
   	    	    sasLogList.clear();
		        sasLogList = service.executeCode(code.toString() );
		    
		        Iterator iter = sasLogList.iterator();
		    
		        /** 
		         * loop through all records in the list searching for the 
		         * record text which matches the UNIQUE_KEY_COLUMN value 
		         */
		        while (iter.hasNext() ) {
		    
		            String element = (String) iter.next();
		            _log.debug("CreateUniqueKeyService.getUniqueKey():: " + element);
		            
		            // The prefix match ignores case, while the sysERR, sysLOCK and sysLIBRC checks
		            // below are case-sensitive.
		            if(element.toLowerCase().startsWith(UNIQUE_KEY_COLUMN.toLowerCase()) ) {
		                // The number is taken from after the prefix up to the trimmed length, so
		                // trailing whitespace is dropped; leading spaces or other text in between
		                // make the Integer parse throw.
		                result = new Integer( element.substring( UNIQUE_KEY_COLUMN.length(), element.trim().length() ) );
		                break;
		            }
		        }
		    } catch (CodeExecutionException ex) { 
		    	/* add a sleep from 0-40ms to randomize */
		        Random generator = new Random(System.currentTimeMillis() );
		        int number = generator.nextInt(5);
		        _log.debug("RANDOM # generated: " + number);                
		        // The sleep is 0, 10, 20, 30 or 40 ms, from nextInt(5) times 10, so concurrent
		        // callers are less likely to retry in lockstep.
		        Thread.sleep(number * 10);
		        
		        // we had an exception...we need to see if it was SQL 1012
		        sasLogList = ex.getSasLogList();
		        Integer sysErr = new Integer( 0 );
		        Integer sysLibRC = new Integer( 0 );
		        Integer sysLockRC = new Integer( 0 );
		        Iterator iter = sasLogList.iterator();
		        
		        while (iter.hasNext()) {
		            String element = (String)iter.next();
		            if(element.startsWith(SYS_ERR) ) {		            	
		                sysErr = 
		                	new Integer( 
		                			element.substring( SYS_ERR.length(), 
		                					element.trim().length() ) );
		            } else if(element.startsWith(SYS_LOCK) ) {
		                sysLockRC =
		                	new Integer( 
		                			element.substring( SYS_LOCK.length(),
		                					element.trim().length() ) );
		            } else if(element.startsWith(SYS_LIB_RC) ) {
		                sysLibRC =
		                	new Integer( 
		                			element.substring( SYS_LIB_RC.length(),
		                					element.trim().length() ) );
		                // Scanning stops at the sysLIBRC line, so any sysERR or sysLOCK lines
		                // after it are not read.
		                break;
		            }
		        }
		        
		        // always retry for now whenever there is an error.
		        // We may want to make this less broad in scope
		        if (sysErr.intValue() == 1012  ||
		            sysLibRC.intValue() > 0 || 
		            sysLockRC.intValue() > 0) {
		            // reset all of the variables                       
		            sysErr = null;
		            // Every CodeExecutionException leads to another pass regardless of these
		            // codes; resetting them has no effect on whether the loop continues.
		            sysLibRC = null;
		            sysLockRC = null;
		        }
		        
		    }
   	    	iPollCount ++;
   	    }
   	    	    
   	    // Reaching this point means every attempt failed; the last SAS log is attached to the
   	    // exception.
   	    if (iPollCount >= POLLING_COUNT && result == null) {
   	    	// construct the utility name that is in use
   	    	String libAndTable = modelLibrary.getLibref() + "." + DEFAULT_UNIQUE_KEY_TABLE;
   	    	
	        // build out the full error message
	        StringBuffer buffer = new StringBuffer(); 
	        buffer.append(Resources.getString("CreateUniqueKeyService.Unique.ID.Generation.ERROR.txt"));
	        buffer.append(LINE_SEPARATOR);
	        buffer.append(MessageFormat.format(
	        		Resources.getString("CreateUniqueKeyService.Unique.ID.Generation.ERROR.Reason.1.fmt"),
	        		libAndTable)
	        ); 
	        buffer.append(LINE_SEPARATOR);
	        buffer.append(MessageFormat.format(
	        		Resources.getString("CreateUniqueKeyService.Unique.ID.Generation.ERROR.Reason.2.fmt"),
	        		libAndTable, libAndTable)
	        );
	        buffer.append(LINE_SEPARATOR);
	        buffer.append(MessageFormat.format(
	        		Resources.getString("CreateUniqueKeyService.Unique.ID.Generation.ERROR.Reason.3.fmt"),
	        		codeFileName, DEFAULT_UNIQUE_KEY_TABLE)
	        ); 
	        buffer.append(LINE_SEPARATOR);
			
	        _log.error("gone past our polling count");
			// create a custom error
			throw new UniqueIDGenerateException(buffer.toString(), sasLogList);
   	    }
    	    
        return result;
    }
    
    
    /**
     * Obtains a unique key from a stored procedure in the relational database.
     * 
     * @return the next unique key, or null for an unsupported database type
     * @throws ProfitabilityManagementException
     */
    public Integer getUniqueKey(boolean bRDB) throws ProfitabilityManagementException {
        Integer result = null;
        SessionFactoryImplementor sessionFactoryImpl = 
        	(SessionFactoryImplementor) server.getHibernateSessionFactory();
        Connection conn = null;
        CallableStatement proc = null;
                
        try {
            // try to get a new key
            conn = sessionFactoryImpl.getConnectionProvider().getConnection();
            // Auto-commit is on so the key allocation commits at once; the finally block sets it
            // back to false before the pooled connection is returned.
            conn.setAutoCommit(true);
            
            // determine our type of DBMS
            switch(server.getServerConfiguration().getDatabaseInfo().getDatabaseType() ) {
                // Database types 2 and 4 use a function call whose return value is the key, while
                // type 3 uses a procedure with an out parameter.
                case 2:
                case 4:
                	// execute our function which is used to obtain unique keys
                	proc = conn.prepareCall("{ ? = call getNextNumber() }");
                	proc.registerOutParameter(1, java.sql.Types.INTEGER);
                	proc.execute();
                	result = new Integer(proc.getInt(1));
                    break;
                case 3:
                	// execute our stored procedure used to obtain unique keys
                	proc = conn.prepareCall("{call getANumber(?)}");
                	proc.registerOutParameter(1, java.sql.Types.INTEGER);
                	proc.execute();
                	result = new Integer(proc.getInt(1));
                    break;
                // Any other database type leaves result null, and the caller receives null.
                default:
            }
        } catch(SQLException e) {
            // "Error getting unique key"
            _log.error("Error getting unique key", e);
            throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
        } catch(Exception e) {
            // "Error getting unique key"
            _log.error("Error getting unique key", e);
            throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
        } finally {
            try {
                if(proc != null) {
                    proc.close();
                }
                if(conn != null) {
                    conn.setAutoCommit(false);
                    conn.close();
                }
            } catch(SQLException e) {
                // "Error closing database resources"
                _log.error("Error closing database resources", e);
                // A failure while closing is rethrown, and replaces any exception already raised
                // in the try block.
                throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
            }
        }
        return result;
    }
    
}
