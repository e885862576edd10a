/*
 * Reads dimension members from a dimension's physical table over a pooled connection and turns the
 * rows into DimensionMember objects, path strings or id sets. Each query method gets a connection
 * from the server for the table's SAS library and builds SQL from the table's id column and its
 * ordered level columns. It then walks the result set and closes the result set, statement and
 * connection in a finally block. memberQuery builds the shared "id plus every level" select,
 * optionally filtered to one id. getRootMembers and getChildMembers go through getMembers, which
 * lists one level under a parent path, while getMembersToLevel builds a whole tree in memory keyed
 * by DimensionMemberKey.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionMember;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps no state between calls besides the server reference and the static log; each query method
 * opens and releases its own connection.
 */
public class DimensionMemberService 
{

    /**
     * The stored server is what every query method asks for a connection by SAS library.
     */
    public DimensionMemberService(IServer server) 
    {
        this.server = server;
    }

    /**
     * An empty parent path means getMembers adds no level filter and lists the first level column,
     * and each returned member has the DimensionTable itself as parent.
     */
    public Collection getRootMembers(DimensionTable dimTable)
    	throws ProfitabilityManagementException
    {
    	log.debug("getRootMembers(" + dimTable.getName() + ")");
			
        ArrayList parentMembers = new ArrayList();

        return getMembers(dimTable, dimTable, parentMembers);
    }

    public Collection getChildMembers(DimensionTable dimTable, DimensionMember member)
    	throws ProfitabilityManagementException
    {
    	log.debug("getChildMembers(" + dimTable.getName() + "," + member.getName() + ")");
    			
        ArrayList parentMembers = new ArrayList();
        // Walks up through getParent until it returns null, inserting at the front so the path
        // reads root first; e.g. "East" under "US" gives ["US","East"].
        for (DimensionMember iMember=member; iMember != null;  iMember = iMember.getParent()) 
        {
            parentMembers.add(0, iMember.getName());
        }

        // With a path of n names, getMembers filters the first n level columns and lists level
        // n+1, making the given member the parent of each result.
        return getMembers(dimTable, member, parentMembers);
    }
    
    /**
     * Returns the non-blank level names joined by " > ". The private helper logs errors and
     * returns "" instead of throwing, and returns null when no row has this id.
     */
    public String fullDisplayPathOfMember(DimensionTable dimTable, String memberId)
    	throws ProfitabilityManagementException
    {
    	log.debug("fullDisplayPathOfMember(" + dimTable.getName() + "," + memberId + ")");
    	
    	return fullPathOfMember(dimTable, memberId);
    }
    
    /**
     * Maps each id to an MDX-style path of bracketed, dot-joined level names; levels "US", "",
     * "NYC" give "[US].[NYC]" because blank or null levels are skipped rather than ending the
     * path. Returns null when there is no physical table or connection, and an empty map when the
     * table has no rows.
     */
    public HashMap fullMdxPathOfMemberMap(DimensionTable dimTable)
    	throws ProfitabilityManagementException
    {
    	log.debug("fullMdxPathOfMemberMap(" + dimTable.getName() + ")");

    	HashMap memberMap = new HashMap();
    	
        IPooledConnection connection = null;
        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            PhysicalTable table = dimTable.getPhysicalTable();
            if (table != null)
            {
                connection = server.getConnection(table.getSasLibrary());
            }

            if (connection != null)
            {
				// An empty memberId makes memberQuery leave out the WHERE clause, so every row of
				// the table is read.
				String sql = memberQuery(dimTable, "");
				String strPath = null;
	            stmt = connection.getConnection().createStatement();
	            rs = stmt.executeQuery(sql);
				int numCols = rs.getMetaData().getColumnCount();
				while (rs.next())
				{
					StringBuffer path = new StringBuffer();
					// Column 1 holds the id; columns 2 onward are the level columns in
					// getLevelColumns order, root level first.
					for (int iCol = 2; iCol <= numCols; iCol++)
					{
						Object value = rs.getObject(iCol);
						if (value != null)
						{
							String strVal = value.toString().trim();
							if (strVal != null && strVal.length() > 0)
							{
								if (path.length() > 0)
								{
									path.append(".");
								}
								path.append("[");
								path.append(ModelUtil.escapeCloseBracketCharacter(value.toString().trim()));
								path.append("]");
							}
						}
					}
					strPath = path.toString();
					// Ids are trimmed and put into a HashMap, so when two rows have the same
					// trimmed id the later row's path replaces the earlier one.
					memberMap.put(rs.getObject(1).toString().trim(), strPath);
				}
            }
            else
            {
            	// Returning from inside the try still runs the finally block, which has nothing to
            	// close here because no connection was obtained.
            	return null;
            }
        }
        catch (SQLException e)
        {
            log.error("Error getting dimension members", e);
            throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
        }
        finally
        {
        	// Resources are closed in reverse order of opening; a close failure is rethrown, and
        	// an exception thrown from finally replaces any exception already leaving the try
        	// block.
        	try
        	{
	    		if (rs != null)
	    			rs.close();
	    		if (stmt != null)
	    			stmt.close();
	    		if (connection != null)
	    			connection.close();
			}
			catch (SQLException e)
			{
	            log.error("Error closing database resources", e);
	            throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
			}
        }
    	
    	return memberMap;
    }
    
    /**
     * Builds a flat collection whose members link into a tree that reaches at most levelLimit
     * levels deep. Ancestors are always added before their descendants. Returns null when
     * levelLimit is zero or negative or the table is missing, and an empty list when no connection
     * is available.
     */
    public Collection getMembersToLevel( 
    		DimensionTable dimTable,
    		int levelLimit ) 
    	throws ProfitabilityManagementException
    {
    	log.debug("getMembersToLevel(" + dimTable.getName() + "," + levelLimit + ")");
    	
        
           
        if (levelLimit >0 && dimTable.isTableMissing() == false ){
        	Collection memberCollection = new ArrayList();
        	HashMap keyToMember = new HashMap();
        	/* get a list of the columns */
			Collection levels = dimTable.getLevelColumns();
			int numLevels = levels.size();		        
			
			IPooledConnection connection = null;
			Statement stmt = null;
			ResultSet rs = null;
			try 
			{
			    PhysicalTable table = dimTable.getPhysicalTable();
			    if ( table != null ) 
			    {
			        connection = server.getConnection(table.getSasLibrary());
			    }
			    if ( connection != null ) 
			    {
			    	// The select list is the id followed by every level column, so level i sits in
			    	// result column i+2.
			    	String leafSelect = dimTable.getIdColumn().getSasColumnName();
			    	Iterator iColumn = levels.iterator();
			        while ( iColumn.hasNext() ) 
			        {
			            Column column = (Column) iColumn.next();
			            if (levels.isEmpty() == false) 
			            {
			            	leafSelect += (", " + column.getSasColumnName());
			            }
			        }
			    	// The whole table is read with no WHERE or ORDER BY; all grouping into members
			    	// happens in memory through keyToMember.
			    	String sql = "SELECT " + leafSelect + " FROM " + table.getTableNameSyntax();
			    	stmt = connection.getConnection().createStatement();
			        rs = stmt.executeQuery(sql);
			        
			        // get a list of the members at each level
			        while ( rs.next() ) {
			        	// Stays true only while every level at or beyond levelLimit is blank,
			        	// meaning the row describes the member at its key's path itself and its id
			        	// belongs to that member.
			        	boolean isLeafForGivenLimit = true;
			        	
			        	DimensionMemberKey key = new DimensionMemberKey();
			        	// Column 2 is the first level. Rows whose first level is null or blank
			        	// are skipped.
			        	Object firstValue = rs.getObject(2);
			        	String firstName = firstValue == null ? null : firstValue.toString().trim();
			        	
			        	if(firstName == null || firstName.length() ==0)
			        	{
			        		continue;
			        	}
			        	// Levels below levelLimit go into the key, and deeper levels are only
			        	// tested for blankness, with the loop stopping at the first non-blank one.
			        	// With levelLimit 2, row (7,"US","East","") gives key [US,East] and id
			        	// "7", while row (9,"US","East","NYC") gives the same key with id "".
			        	for (int i=0;i < numLevels && isLeafForGivenLimit; i++)
			        	{
			        		Object nameValue = rs.getObject(i+2);
				            String name = "";
				            if (nameValue != null)
				            {
				                name = nameValue.toString().trim();
				            }
				            
				            if(i<levelLimit)
				            	key.add(name);
				            else
				            	isLeafForGivenLimit = isLeafForGivenLimit && (name.length()==0);
			        	}
			        	
			        	// Removes every blank entry, not only trailing ones, so (US, "", NYC) with
			        	// levelLimit 3 becomes [US,NYC]. The first entry always survives, because
			        	// blank first levels were skipped and levelLimit is at least 1, so the key
			        	// is never empty.
			        	key.trim();
						String id = "";
			        	if(isLeafForGivenLimit)
			    		{
			    			id = rs.getObject(1).toString().trim();
			    		}
		            	// The HashMap lookup works because DimensionMemberKey compares and hashes
		            	// by its string contents.
		            	DimensionMember member = (DimensionMember) keyToMember.get(key);

		            	
			            if (member == null)
			            {
			            	// Creates the member together with any missing ancestors, each of
			            	// which starts with an empty id.
			            	internalAddMember(dimTable, memberCollection, keyToMember, key,id);

			            } else 
			            {
			            	// Only a leaf row assigns an id, so rows with deeper levels filled
			            	// never overwrite it; if several leaf rows share a path, the last one
			            	// read wins.
			            	if(isLeafForGivenLimit)
			            	{
			            		member.setId(id);
			            	}
			            }
			        }
					// These are closed again in finally, and JDBC defines close on an already
					// closed statement or result set as having no effect.
					rs.close();
					stmt.close();					
			    }			    
			}
			catch ( SQLException e ) 
			{
			    log.error("Error getting dimension members to level", e);
			    throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
			}
			catch( Exception e)
			{
				// Wraps runtime failures raised while building the tree, so callers only ever see
				// ProfitabilityManagementException.
				log.error("Error getting dimension members to level", e );
				throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
			}
			finally 
			{
			    try 
			    {
			    	if (rs != null)
			    		rs.close();
			    	if (stmt != null)
			    		stmt.close();
			    	if (connection != null)
			    		connection.close();
				}
				catch (Exception e)
				{
				    log.error("Error freeing database resources", e);
				    throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
				}
				
			}    
			log.debug("getMembersToLevel(" + dimTable.getName() + "," + levelLimit + ") DONE");
			return memberCollection;
        }
        // Reached only when levelLimit is zero or negative or the dimension table is marked
        // missing.
        log.debug("LevelLimit " + levelLimit + "datatable is missing" + dimTable.isTableMissing());
        return null;
        
    }	
    
     
       	/**
       	 * Recursively makes sure every ancestor of key exists before creating the member itself; a
       	 * one-entry key gets the DimensionTable as parent. For key [US,East,NYC] and an empty map,
       	 * it adds US, then East, then NYC (with the given id) in that order. It returns the new
       	 * member so a recursive caller can use it as the parent.
       	 */
       	private DimensionMember internalAddMember(DimensionTable dimTable,
        Collection memberCollection, HashMap keyToMember,
        DimensionMemberKey key, String id) 
    {
    	Object parent = dimTable; 
		if (key.isRoot() == false) 
		{
			
			DimensionMemberKey parentKey = null;
			try 
			{
				// createParentKey throws only for a root key, and the isRoot check above already
				// excludes that case.
				parentKey = key.createParentKey();
			} 
			catch (ProfitabilityManagementException e) 
			{
				log.error("failure creating parent key", e);
			}
			
			parent = (DimensionMember) keyToMember.get(parentKey);
			if (parent == null)
			    parent = internalAddMember(dimTable,memberCollection,keyToMember,parentKey,"");
		}
		String name = key.getLeafName();
		DimensionMember member = new DimensionMember(parent, id, name);
		keyToMember.put(key, member);
		memberCollection.add(member);
		return member;
	}

	/**
	 * Collects trimmed ids into a sorted set, keeping only values the driver returns as String, so
	 * duplicates and blank-padded variants collapse. If the query fails, it logs the error and
	 * returns whatever it collected so far, and finally still closes the resources.
	 */
	public Collection getMemberIds(DimensionTable dimTable) 
    	throws ProfitabilityManagementException
    {
    	log.debug("getMemberIds(" + dimTable.getName() + ")");
    	
        IPooledConnection connection = null;
        Statement stmt = null;
        ResultSet rs = null;
        
        SortedSet members = new TreeSet();
        
        try
        {
            PhysicalTable table = dimTable.getPhysicalTable();
            if (table != null)
            {
                connection = server.getConnection(table.getSasLibrary());
            }

            if (connection != null)
            {
                // The id column comes from getIdColumn, as in the other queries.
                String sql = "SELECT " + dimTable.getIdColumn().getSasColumnName() + " FROM " + table.getTableNameSyntax();
                stmt = connection.getConnection().createStatement();
                rs = stmt.executeQuery(sql);
                while (rs.next())
                {
                    Object id = rs.getObject(1);
                    
                    // silently ignore null ids or non String ids
                    if (id instanceof String)
                    {
                        members.add(((String) id).trim());
                    }
                }
            }
        }
        catch (SQLException e)
        {
            log.error("Error getting dimension members ids", e);
            return members;
        }
        finally
        {
            try 
            {
                if (rs != null)
                    rs.close();
                if (stmt != null)
                    stmt.close();
                if (connection != null)
                    connection.close();
            }
            catch (SQLException e)
            {
                log.error("Error freeing database resources", e);
                throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
            }
        }
        
        return members;
    }
    
    /**
     * Rebuilds the ancestor chain for one id from the first matching row only. It creates one
     * member per level from the root down and stops at the first null or blank level, so levels
     * "US","","NYC" give only US. It returns the deepest member, or null when no row matches, the
     * first level is blank, or no connection is available.
     */
    public DimensionMember getMemberHierarchy(DimensionTable dimTable, String memberId)
			throws ProfitabilityManagementException {
		log.debug("getMemberHierarchy(" + dimTable.getName() + "," + memberId + ")");
		
		IPooledConnection connection = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			PhysicalTable table = dimTable.getPhysicalTable();
			if (table != null) {
				connection = server.getConnection(table.getSasLibrary());
			}

			if (connection != null) {
				String sql = memberQuery(dimTable, memberId);
				stmt = connection.getConnection().createStatement();
				rs = stmt.executeQuery(sql);
				DimensionMember leafMember = null;
				if (rs.next()) {
					int numCols = rs.getMetaData().getColumnCount();
					for (int iCol = 2; iCol <= numCols; iCol++) {
						Object value = rs.getObject(iCol);
						if (value != null) {
							String strVal = value.toString().trim();
							if (strVal != null && strVal.length() > 0) {
								if (leafMember == null) {
									// The root member of the chain gets the DimensionTable as
									// parent; every later level takes the previous member as its
									// parent.
									leafMember = new DimensionMember(dimTable, "", strVal);
								} else {
									leafMember = new DimensionMember(leafMember, "", strVal);
								}
							} else {
								break;
							}
						} else {
							break;
						}
					} // for columns
					if (leafMember != null) {
						// Only the deepest member receives the row's id; its ancestors keep "".
						leafMember.setId(rs.getObject(1).toString().trim());
					}
				}
				return leafMember;
			}
		} catch (SQLException e) {
			log.error("Error getting dimension hierarchy", e);
			throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (stmt != null)
					stmt.close();
				if (connection != null)
					connection.close();
			} catch (SQLException e) {
				log.error("Error freeing database resources", e);
				throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
			}
		}
		return null;

	}
    
    /**
     * Makes sure a row with id "N/A" exists, inserting one with only the id column set when the
     * lookup finds none. For a non-character id column, numericLiteral rejects "N/A" and the
     * method throws before any statement is created.
     */
    public String ensureNoneDimensionMember(DimensionTable dimTable) 
    	throws ProfitabilityManagementException
    {
    	log.debug("ensureNoneDimensionMember(" + dimTable.getName() + ")");
    	
    	String results = "";
    	
        IPooledConnection connection = null;
        Statement stmt = null;
        ResultSet rs = null;
        
        try
        {
            PhysicalTable table = dimTable.getPhysicalTable();
            if (table != null)
            {
                connection = server.getConnection(table.getSasLibrary());
            }

            if (connection != null)
            {
                String sql = memberQuery(dimTable, "N/A");
                stmt = connection.getConnection().createStatement();
                rs = stmt.executeQuery(sql);
                if (!rs.next())
                {
                	// The first statement is closed before the variable is reassigned to the
                	// insert statement, because finally only sees the last one.
                	rs.close();
                	stmt.close();
                	
                	String columnIDName = dimTable.getIdColumn().getSasColumnName();

                	// Insert N/A as ID and remains columns as blanks.
                	sql = "Insert into " + table.getTableNameSyntax() + "(" + columnIDName + ") " + "  Values( \"" + "N/A" + "\");";

                	stmt = connection.getConnection().createStatement();
                    stmt.executeUpdate(sql);
                    stmt.close();
                }
            }
        }
        catch (SQLException e)
        {
            log.error("Error checking for N/A members", e);
            throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
        }
        finally
        {
            try 
            {
                if (rs != null)
                    rs.close();
                if (stmt != null)
                    stmt.close();
                if (connection != null)
                    connection.close();
            }
            catch (SQLException e)
            {
                log.error("Error freeing database resources", e);
                throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
            }
        }

        return results;
    }
    
    
	/* --------------------------------- private --------------------------- */

    private String fullPathOfMember(DimensionTable dimTable, String memberId)    
    {
        // Display helper that never throws. Query errors are logged and give "", errors while
        // closing are ignored, and a missing row gives null. Levels "US","","NYC" give "US > NYC".
        IPooledConnection connection = null;
        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            PhysicalTable table = dimTable.getPhysicalTable();
            if (table != null)
            {
                connection = server.getConnection(table.getSasLibrary());
            }
            if (connection == null)
            	return "";

            String sql = memberQuery(dimTable, memberId);
			String strPath = null;
            stmt = connection.getConnection().createStatement();
            rs = stmt.executeQuery(sql);
            if (rs.next()) {
				StringBuffer path = new StringBuffer();
				int numCols = rs.getMetaData().getColumnCount();
				for (int iCol = 2; iCol <= numCols; iCol++) {
					Object value = rs.getObject(iCol);
					if (value != null) {
						String strVal = value.toString().trim();
						if (strVal != null && strVal.length() > 0) {
							if (path.length() > 0) {
								path.append(" > ");
							}
							path.append(value.toString().trim());
						}
					}
				}
				strPath = path.toString();
			}
			return strPath;
        }
        catch (Exception e)
        {
        	log.error(e);
            return "";
        }
        finally
        {
        	try
        	{
	    		if (rs != null)
	    			rs.close();
	    		if (stmt != null)
	    			stmt.close();
	    		if (connection != null)
	    			connection.close();
			}
			catch (Exception e)
			{
			}
        }
    	
    }

    /**
     * Produces "SELECT id, level1, ..., levelN FROM table", adding "WHERE id=literal" only when
     * memberId is not empty. A character ("C") id is escaped and single-quoted; any other type is
     * checked by numericLiteral, so " 42 " becomes "=42".
     */
    private String memberQuery(DimensionTable dimTable, String memberId)
		throws ProfitabilityManagementException
    {
        StringBuffer select = new StringBuffer();
    	
        // add id column to output
        select.append(dimTable.getIdColumn().getSasColumnName());
        
        // iterate through levels
        Iterator iColumn = dimTable.getLevelColumns().iterator();
        while ( iColumn.hasNext() )
        {
            Column column = (Column) iColumn.next();
            select.append(", ");
            select.append(column.getSasColumnName());
        }
        
		// For an empty memberId on a numeric column the raw value stays in idClause, but it is
		// never used because the WHERE clause is skipped.
		String idClause = memberId;
		if (dimTable.getIdColumn().getSasColumnType().equals("C"))
		{
			memberId = ModelUtil.escapeQuoteCharacter(memberId);
			idClause = "'" + memberId + "'";
		}
		else if (memberId.length() > 0)
		{
			idClause = numericLiteral(memberId);
		}
        
		PhysicalTable table = dimTable.getPhysicalTable();
		String query = "SELECT " + select.toString() + " FROM " + table.getTableNameSyntax();
		if (memberId.length() > 0)
		{
			query += " WHERE " + dimTable.getIdColumn().getSasColumnName() + "=" + idClause;
		}
		
        return query;
    }

    /**
     * Parses with BigDecimal only to validate the text and returns the trimmed text unchanged: "
     * 12.50 " gives "12.50", while "abc" or "" throw. That is why memberQuery calls it only for
     * non-empty ids.
     */
    private static String numericLiteral(String value)
		throws ProfitabilityManagementException
    {
    	String trimmed = value.trim();
    	try
    	{
    		new BigDecimal(trimmed);
    	}
    	catch (NumberFormatException e)
    	{
    		throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
    	}
    	return trimmed;
    }
    
    /**
     * Lists the distinct names of the level just below a parent path, as a sorted set, using two
     * queries. The first query reads rows whose deeper levels are all empty, which represent the
     * member itself and supply its id. The second query reads every distinct name at that level
     * under the parent and adds the names not yet seen with an empty id.
     */
    private Collection getMembers(DimensionTable dimTable, Object parent, Collection parentMembers) 
    	throws ProfitabilityManagementException
    {
    	log.debug("getMembers(" + dimTable.getName() + ")");
    	
    	SortedSet members = new TreeSet();

    	if (dimTable.isTableMissing() == true)
		{
			return members;
		}
    	/* get a list of the columns */
		Collection levels = dimTable.getLevelColumns();
		// Returns an empty set when the path already covers every level. This also guarantees that
		// a level column remains for the iterator after the parent filters are built.
		if (levels.size() <= parentMembers.size())
		{
			return members;
		}
		
		IPooledConnection connection = null;
        Statement stmt = null;
        ResultSet rs = null;
        try
        {
            PhysicalTable table = dimTable.getPhysicalTable();
            if (table != null)
            {
                connection = server.getConnection(table.getSasLibrary());
            }

            if (connection != null)
            {
				StringBuffer where = new StringBuffer();
				Iterator iColumn = levels.iterator();
				Iterator iParent = parentMembers.iterator();
				
				// Pairs the i-th level column with the i-th parent name. With levels REGION, CITY,
				// STORE and parent ["East"], this gives "REGION='East'".
				while (iColumn.hasNext() && iParent.hasNext())
				{
					Column column = (Column) iColumn.next();
					String parentMember = (String) iParent.next();
					if (where.length() > 0)
					{
						where.append(" AND ");
					}
					where.append(column.getSasColumnName());
					where.append("=");
					if (column.getSasColumnType().equals("C"))
					{
						where.append("'");
						parentMember = ModelUtil.escapeQuoteCharacter(parentMember);
						where.append(parentMember);
						where.append("'");
					}
					else
					{
						where.append(numericLiteral(parentMember));
					}
				}

				// The first level column not used by the parent path is the level being listed.
				Column levelColumn = (Column)iColumn.next();
				String leafSelect = dimTable.getIdColumn().getSasColumnName();
				if (levels.isEmpty() == false) 
				{
					leafSelect += (", " + levelColumn.getSasColumnName());
				}
				SortedSet uniqueMembers = new TreeSet();
				StringBuffer leafWhere = new StringBuffer();
				if (where.length() > 0)
				{
					leafWhere.append(where.toString());
				}
				// Every level deeper than the listed one must be null, or '' for character
				// columns. Continuing the example gives "WHERE REGION='East' AND (STORE IS NULL)"
				// while listing CITY.
				while ( iColumn.hasNext() )
				{
					Column nullCol = (Column) iColumn.next();
					if (leafWhere.length() > 0)
					{
						leafWhere.append(" AND ");
					}
					leafWhere.append("(");
					leafWhere.append(nullCol.getSasColumnName());
					leafWhere.append(" IS NULL");
					if (nullCol.getSasColumnType().equals("C"))
					{
						// accept empty string as well as null
						// Note: assuming empty string will be null when column is numeric type
						leafWhere.append(" OR ");
						leafWhere.append(nullCol.getSasColumnName());
						leafWhere.append(" = ''");
					}
					leafWhere.append(")");
				}
				
				String sql = "SELECT " + leafSelect + " FROM " + table.getTableNameSyntax();
				if (leafWhere.length() > 0)
				{
					sql += (" WHERE " + leafWhere.toString());
				}
				log.debug("getMembers(" + dimTable.getName() + ") before execute first sql");
				
				stmt = connection.getConnection().createStatement();
                rs = stmt.executeQuery(sql);
                
                log.debug("getMembers(" + dimTable.getName() + ") after execute first sql");
                
                while (rs.next())
                {
                	Object nameValue = rs.getObject(2);
		            if (nameValue != null)
		            {
		                String name = nameValue.toString().trim();
		                
		                if (name != null  && name.length() > 0)
		                {
		                    // The first row seen for a name supplies that member's id; later rows
		                    // with the same name are ignored.
		                    if (!uniqueMembers.contains(name))
		                    {
		                        uniqueMembers.add(name);
		                        String id = rs.getObject(1).toString().trim();
		                        DimensionMember member = new DimensionMember(parent, id, name);
		                        members.add(member);
		                    }
		                }
		            }
                }
				rs.close();
				stmt.close();
				log.debug("getMembers(" + dimTable.getName() + ") after going through the first rs");
				
				// DISTINCT on the listed level alone finds names that exist only on rows with
				// deeper levels filled. These names have no row of their own, so their members get
				// an empty id.
				sql = "SELECT DISTINCT " + levelColumn.getSasColumnName() + " FROM " + table.getTableNameSyntax();
				if (where.length() > 0)
				{
					sql += (" WHERE " + where.toString());
				}
				log.debug("getMembers(" + dimTable.getName() + ") before executing second sql" );


				stmt = connection.getConnection().createStatement();
                rs = stmt.executeQuery(sql);
                
                log.debug("getMembers(" + dimTable.getName() + ") after executing second sql");
 
                while (rs.next())
                {
                	Object nameValue = rs.getObject(1);
		            if (nameValue != null)
		            {
		                String name = nameValue.toString().trim();
		                
		                if (name != null  && name.length() > 0)
		                {
		                    // Names already created by the first query are skipped, so a member
		                    // that has its own row keeps the id it got there.
		                    if (!uniqueMembers.contains(name))
		                    {
		                        uniqueMembers.add(name);
		                        DimensionMember member = new DimensionMember(parent, "", name);
		                        members.add(member);
		                    }
		                }
		            }
                }
            }
        }
        catch (SQLException e)
        {
            log.error("Error getting dimension members", e);
            throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
        }
        finally
        {
            try 
            {
                if (rs != null)
                    rs.close();
                if (stmt != null)
                    stmt.close();
                if (connection != null)
                    connection.close();
            }
            catch (SQLException e)
            {
                log.error("Error freeing database resources", e);
                throw new ProfitabilityManagementException(Resources.getString("Database.Operation.Error.txt"), e);
            }
        }
        log.debug("getMembers(" + dimTable.getName() + ") after going through the second rs");


        return members;
    }
    
	/**
	 * Path of level names from the root, used as the keyToMember key. Equality compares entries as
	 * strings in order. The hash comes from the concatenated entries, so [AB,C] and [A,BC] hash
	 * alike but are not equal. Entries built in getMembersToLevel are never null, because blank or
	 * null level values become "".
	 */
	private static class DimensionMemberKey extends ArrayList
	{
		private static final long serialVersionUID = 1L;
		
		public DimensionMemberKey()
		{
			super();
		}
		
		public boolean equals(Object obj)
		{
			if (obj instanceof DimensionMemberKey)
			{
				DimensionMemberKey key = (DimensionMemberKey) obj;
				if (this.size() != key.size())
					return false;
				
				for (int i = 0; i < key.size(); i++)
				{
					String ownEntry = (String) this.get(i);
					String keyEntry = (String) key.get(i);
					if (!ownEntry.equals(keyEntry))
						return false;
				}
				return true;
			}
			else
			{
				return false;
			}
		}
		
		public int hashCode()
		{
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < this.size(); i++)
			{
				sb.append((String)this.get(i));
			}
			return sb.toString().hashCode();
		}
		
		/**
		 * A single entry marks a first-level member; an empty key is not a root.
		 */
		public boolean isRoot()
		{
			return (size() == 1);
		}
		
		/**
		 * Drops the last entry, so [US,East,NYC] gives [US,East]. For a root key, the
		 * IllegalArgumentException is logged and rethrown wrapped in
		 * ProfitabilityManagementException.
		 */
		public DimensionMemberKey createParentKey() throws ProfitabilityManagementException
		{
			try {
				if (isRoot())
				{
					throw new IllegalArgumentException(Resources.getString("DimensionMemberService.RootNoParent.txt"));	
				}
				DimensionMemberKey parentKey = new DimensionMemberKey();
				for (int i=0;i< size() -1;i++)
				{
					parentKey.add(get(i));
				}
				return parentKey;
			}catch (IllegalArgumentException e) {
				log.error("Error creating parent key", e);
				throw new ProfitabilityManagementException(Resources.getString("DimensionMemberService.create.Parent.Key.ERROR.txt"),e);
			}
		}
		
		/**
		 * Returns the last entry, the member's own name; an empty key makes get throw
		 * IndexOutOfBoundsException.
		 */
		public String getLeafName() 
		{
			return (String) get(size()-1);
		}
		
		public void trim()
		{
			// Iterates from the end so that removing an entry does not shift the entries still to
			// be visited.
			for (int i = size()-1; i >=0; i--)
			{
				String s = (String) get(i);
				if (s.length() == 0)
				{
					remove(i);
				}
			}
		}
	}

    /**
     * Set once by the constructor and used for every connection lookup.
     */
    private IServer server = null;
    
    /**
     * Static, so the nested static DimensionMemberKey class can log through it as well.
     */
    private static Log log = LogFactory.getLog(DimensionMemberService.class);
}
