package com.ralnoro.solutions.hcm.core.security.dataaccess.data;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.OMRHelper;
import com.ralnoro.solutions.hcm.core.security.dataaccess.util.JNDIUtil;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserLexer;
import com.ralnoro.solutions.hcm.core.security.parser.HCMParserParser;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Set;

import javax.sql.DataSource;

import org.antlr.runtime.ANTLRInputStream;
import org.antlr.runtime.CommonTokenStream;
import org.antlr.runtime.RecognitionException;

/**
 * Implementation of the ConnectionFactory interface
 * This is used to obtain both SecureConnections (secure sql) and normal Connections (pass-through sql)
 *
 */
public class ConnectionFactoryImpl implements ConnectionFactory{

	private static final LoggerInterface logger;

	static {
		logger = HcmCoreUtil.getLogger(ConnectionFactoryImpl.class);
	}
	
	/**
	 * Eagerly created singleton; the private constructor means getInstance is the only way to
	 * obtain a factory.
	 */
	private static ConnectionFactory factory = new ConnectionFactoryImpl();
	private ConnectionFactoryImpl() {}
	public static ConnectionFactory getInstance() { return factory; }
	/**
	 * Returns a secure connection, one where the select statements will be internally checked for data security
	 * @param libref
	 * @return
	 * @throws HCMCoreException
	 */

	@Override
	public SecureConnection getSecureConnection(String libref)throws HCMCoreException{
		
		logger.debug("Obtaining secure connection for " + libref);
		
			// The libref is a JNDI name that must resolve to a DataSource; the cast fails with
			// ClassCastException for any other bound type.
			JNDIUtil util = new JNDIUtil();
			DataSource ds;
			ds = (DataSource)util.lookupReference(libref);
			
			Connection connection = null;
			
			try {
				connection = ds.getConnection();
			} catch (SQLException sqex) {
				// SQL failures are wrapped so callers only deal with HCMCoreException, keeping the
				// cause for the stack trace.
				throw new HCMCoreException(sqex.getMessage(), sqex);
			}
			
			SecureConnection HCMConnection = null;
			// A null from the DataSource yields a null SecureConnection rather than an exception,
			// so callers must check for null.
			if (connection != null)
				HCMConnection = new HCMConnectionImpl(connection);
			
			logger.debug("Secure Connection obtained");
			
			return HCMConnection;
	}
	/**
	 * A secure connection using the default libref
	 * @return
	 * @throws HCMCoreException
	 */
	@Override
	public SecureConnection getSecureConnection() throws HCMCoreException {
		
			// The default libref comes from the DBConnJNDI property.
			String libref = ConfigurationUtility.getPropertyValue("DBConnJNDI");
			SecureConnection connection = null;
		
			connection = getSecureConnection(libref);
		
		return connection;
	}
	/**
	 * Returns a standard java.sql.Connection
	 * @param libref
	 * @return
	 * @throws HCMCoreException
	 */ 
	@Override	
	public Connection getConnection(String libref)throws HCMCoreException{

		logger.debug("Obtaining connection for " + libref);
		
		JNDIUtil util = new JNDIUtil();
		DataSource ds;
		ds = (DataSource)util.lookupReference(libref);

		Connection connection = null;
		
		try {
			connection = ds.getConnection();
		} catch (SQLException sqex) {
			throw new HCMCoreException(sqex.getMessage(), sqex);
		}
		
		logger.debug("Connection obtained");
		
		return connection;
	}
	/**
	 * A standard java.sql.Connection using the default libref
	 * @return
	 * @throws HCMCoreException
	 */
	@Override	
	public Connection getConnection() throws HCMCoreException {
		
			String libref = ConfigurationUtility.getPropertyValue("DBConnJNDI");
			Connection connection = null;
		
			connection = getConnection(libref);
			
		return connection;
	}
	
	/**
	 * Get the Security DTO containing details about the current user
	 * @param sci
	 * @return
	 * @throws HCMCoreException
	 */
	@Override	
	public SecurityDTO getSecurityDTO(SessionContextInterface sci) throws HCMCoreException{

		OMRHelper helper = new OMRHelper();
		SecurityDTO secDTO = null;
		
		secDTO = helper.getSecurityDTO(sci);
		
		if(secDTO != null)
			logger.debug("SecurityDTO : " + secDTO.toString());
		
		return secDTO;
	}
	
	
	/**
	 * Inner class holding one JDBC connection; the removed-column sets are per-instance state
	 * overwritten by each parsed executeSecure call.
	 */
	private class HCMConnectionImpl implements SecureConnection {
		private Connection connection = null;
		/**
		 * Read once per connection, so a change to HCMLibName only affects connections created
		 * afterwards.
		 */
		private String libref = ConfigurationUtility.getPropertyValue("HCMLibName");
		/**
		 * Never assigned in this class, so the LIMIT branch in execute only runs if rowLimit is
		 * set elsewhere.
		 */
		private Integer rowLimit = null;
		private Set<String> wherecols = null , havingcols=null ;
		
		HCMConnectionImpl(Connection connection){
			this.connection = connection;
		}
		/**
		 * Returns the columns removed from the where clause of the last query
		 * this should be called immediately before or after calling executeSecure
		 */
		@Override
		public Set<String> getRemovedWhereColumns() throws HCMCoreException {
			return wherecols;
		}

		/**
		 * Returns the columns removed from the having clause of the last query
		 * this should be called immediately before or after calling executeSecure
		 */
		@Override
		public Set<String> getRemovedHavingColumns() throws HCMCoreException {
			return havingcols;
		}
		
		/**
		 * Executes a query in a secure manner. The query should be a normal SQL select.
		 * @param query
		 * @param secDTO The data extracted from OMR for the current user
		 * @return
		 * @throws HCMCoreException
		 */
		@Override
		public ResultSet executeSecure(String query, SecurityDTO secDTO) throws HCMCoreException{
				
			ResultSet rs = null;
			// A null query returns a null ResultSet without touching the connection or the
			// removed-column sets.
			if (query == null)
				return rs;
			ByteArrayInputStream bis = null;
			
			try{
				logger.debug("Incoming query:  " + query);
				
				String useParser=ConfigurationUtility.getPropertyValue("UseParser");
				// The parser is the default; only the exact value "false", in any case, switches
				// to the token-based DataSecurityManager path.
				if (useParser==null || !useParser.equalsIgnoreCase("false") )
				{
					logger.debug("Using parser");
				
					// An empty query string throws StringIndexOutOfBoundsException here, since
					// charAt(-1) is invalid.
					char c =query.charAt(query.length()-1);
					
					if (c!=';') query = query + ";"; //Needs to end in semicolon to be parsed correctly
					// Uses the platform default charset, so non-ASCII characters depend on the
					// JVM's encoding.
					bis = new ByteArrayInputStream(query.getBytes());

					ANTLRInputStream input = null;
					try {
						input = new ANTLRInputStream(bis);
					} catch (IOException e) {
						logger.error(e,e);
						throw new HCMCoreException(e.getMessage(),e);
					}
				
					HCMParserLexer lexer = new HCMParserLexer(input);
					CommonTokenStream tokens = new CommonTokenStream(lexer);
					HCMParserParser parser = new HCMParserParser(tokens);

					HCMParserParser.SelectStatement s = null;
					try {
						s = parser.statement();
					} catch (RecognitionException e) {
						logger.error(e,e);
						throw new HCMCoreException(e.getMessage(),e);
					}
					
					if (s == null)
						throw new HCMCoreException("Exception occured while parsing.");
					
					s.secure(secDTO,libref, ConfigurationUtility.getPropertyValue("HCMRepos"));
					
					// Set only on the parser path; the DataSecurityManager path leaves the sets
					// from an earlier query in place.
					wherecols = s.removedWhereColumns;
					havingcols = s.removedHavingColumns;
					
					query = s.toString();
				}
				else
				{
					query=DataSecurityManager.applyDataSecurity(secDTO,query, libref );
				}
				logger.debug("Outgoing query: " + query);
				// The Statement is not closed here, because closing it would also close the
				// returned ResultSet.
				Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				rs = st.executeQuery(query);
			
			}catch (SQLException sqex){
				logger.error(sqex.getMessage(),sqex);
				throw new HCMCoreException(sqex.getMessage(),sqex);
			}
			finally{
				if (bis!=null)
				{
					try{
						bis.close();
					}
					catch (IOException e){
						logger.error(e, e);
					}
				}
			}
			
			return rs;
		}
		/**
		 * A convenience method to act as a passthrough to the underlying data engine
		 * This will not perform any security parsing.
		 * @param query
		 * @return result set for the query
		 * @throws HCMCoreException
		 */

		@Override
		public ResultSet execute(String query)throws HCMCoreException {
			ResultSet rs = null;
			
			try
			{
				Statement st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				if(rowLimit != null && rowLimit.intValue()>0){
					// Appends " LIMIT n", so the query must not already end in a semicolon or its
					// own LIMIT.
					query = query+" LIMIT "+Integer.toString(rowLimit.intValue());
				}
				rs = st.executeQuery(query);
			}catch (SQLException sqex) {
				logger.error(sqex.getMessage(),sqex);
				throw new HCMCoreException(sqex.getMessage(), sqex);
			}
			return rs;
		}

		@Override
		public void close() throws HCMCoreException {
			try{
				// Closing twice is harmless because an already-closed connection is skipped.
				if (connection != null && !connection.isClosed())
					connection.close();
			}catch(SQLException sql){
				logger.error(sql.getMessage(), sql);
				throw new HCMCoreException(sql.getMessage(), sql);
			}			
		}
		
	}
}
