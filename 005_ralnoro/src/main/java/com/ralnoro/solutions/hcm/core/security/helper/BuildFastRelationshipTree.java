/*
 * Builds organisation hierarchy trees from the CWRKGRP table and caches them through CacheManager.
 * Each distinct INTORG code is first given a sequential Integer in cache region "WRKGRPMAP". Each
 * hierarchy code is then turned into a FastRelationshipTree keyed by those Integers and stored in
 * region "HIERTREEMAP". getChildren and getRoot read those trees. The mapping must be in place
 * before a tree is built, because each row's node and parent keys are looked up in it.
 */
package com.ralnoro.solutions.hcm.core.security.helper;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.services.ConnectionService;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;

public class BuildFastRelationshipTree
{
	/**
	 * Single shared instance, created lazily by getInstance while holding the class lock.
	 */
	private static BuildFastRelationshipTree tree = null;
	Logger logger = Logger.getLogger(this.getClass());
	boolean debugOn = logger.isDebugEnabled();
	
	/**
	 * If loading the mapping fails, the exception propagates, tree stays null, and the next
	 * getInstance call tries again.
	 */
	private BuildFastRelationshipTree() throws Exception{
		try{
			getCodeIntMapping();
			if (debugOn) logger.debug("INTORG to Int mapping created");
		}catch(Exception e)
		{
			throw e;
		}
	}
	public static synchronized BuildFastRelationshipTree getInstance() throws Exception{
		
		if(tree == null)
		{
			tree = new BuildFastRelationshipTree();
		}
		return tree;
	}
	
	private final synchronized void getCodeIntMapping() throws Exception
	{
	    CacheManager cacheManager = CacheManager.getCacheManager(null);
	    ResultSet codeorgResultSet = null;
	    Connection conn = null;
	    
	    try{
	    	// The mapping is loaded only when its region is empty. The pre-increment starts keys
	    	// at 1, so three codes A, B and C get 1, 2 and 3 in result order, leaving 0 unused for
	    	// the root's parent.
	    	if(cacheManager.isCacheEmpty("WRKGRPMAP") == true){
		    		
			    	String codeIntMappingQuery = codeIntMappingQuery();
	        		conn = ConnectionService.instance().getConnection();
			    	codeorgResultSet = JDBCUtility.getSecurityResultSet(codeIntMappingQuery, conn);
			    	int key=0;
			        while (codeorgResultSet.next())
			        {
			        	cacheManager.putCacheObject(codeorgResultSet.getString("INTORG"),new Integer(++key),"WRKGRPMAP");
			        }
	    	}
	    }catch(Exception e)
	    {
	    	throw e;
	    }finally
	    {
	    	 // The finally block closes the result set and connection whether the load succeeds or
	    	 // throws.
	    	 if (codeorgResultSet != null)  codeorgResultSet.close();
	  		 if(conn != null && conn.isClosed() == false) conn.close();
	    }
	}
	
	public synchronized FastRelationshipTree getFastRelationshipTree(String hierarchyCd) throws Exception{
	
		CacheManager cacheManager = CacheManager.getCacheManager(null);
		FastRelationshipTree relationshipTree = null;
	    ResultSet hierTreeMapResultSet = null;
	    Connection conn = null;
	    int nullCount =0;
	    try{
	    	// On a cache hit the tree is returned without touching the database.
	    	relationshipTree = (FastRelationshipTree)cacheManager.getCacheObject(hierarchyCd,true,"HIERTREEMAP");
	    	if(relationshipTree == null)
	    	{
	    		String  hierTreeMapQuery = hierTreeMapQuery(hierarchyCd);
	    		conn = ConnectionService.instance().getConnection();
	    		hierTreeMapResultSet = JDBCUtility.getSecurityResultSet(hierTreeMapQuery, conn);
	    		
	        	// With a null result set, no tree is built or cached and null is returned.
	        	if(hierTreeMapResultSet != null)
	        	{
	        		relationshipTree = new FastRelationshipTree();
	        		Integer parentKey = null;
	        		 while(hierTreeMapResultSet.next())
	        		 {
	        			 String intValue = hierTreeMapResultSet.getString("INTORG");
	        			 Integer key =(Integer)cacheManager.getCacheObject(intValue,true,"WRKGRPMAP");
	        			 // A parent code missing from the mapping, such as a null PARENT_INTORG,
	        			 // yields a null parentKey.
	        			 parentKey =(Integer)cacheManager.getCacheObject(hierTreeMapResultSet.getString("PARENT_INTORG"),true,"WRKGRPMAP");
	        			 // only the first row without a parent is accepted, as the root
	        			 if(parentKey == null && nullCount == 0) {
		        			 // The root hangs under key 0, which no mapped code uses.
		        			 parentKey = new Integer(0);
	        				 nullCount++;
	        			 }
	        			 // A second row without a parent aborts the whole build, so nothing is
	        			 // cached for this hierarchy.
	        			 if(parentKey == null) throw new Exception("PARENT_INTORG cannot be NULL");
	        			 // The INTORG code is stored as node data, so callers can map a node
	        			 // Integer back to its code.
	        			 relationshipTree.addChildAt(key,parentKey,-1,intValue);
	        		 }
	        		 
	        		 // The cache key is the raw hierarchyCd while the query trims and uppercases
	        		 // it, so "abc" and "ABC" are built and cached separately from the same rows.
	        		 cacheManager.putCacheObject(hierarchyCd,relationshipTree,"HIERTREEMAP");
	        	 }
	    		
	    	}
	    }catch(Exception e)
	    {
	    	throw e;
	    }finally
	    {
	    	 if (hierTreeMapResultSet != null)  hierTreeMapResultSet.close();
	  		 if(conn != null && conn.isClosed() == false) conn.close();
	    }
	    return relationshipTree;
	}
	
	/**
	 * Walks depth-first and appends into the caller's list, then returns that same list. Each
	 * child that has children of its own is recursed into before it is added, so descendants come
	 * before their parent. For root R with child A, and B under A, a call for R yields [B, A]. An
	 * unknown intorg leaves the list unchanged.
	 */
	public List getChildren(String hierarchyCd,String intorg,List orgChildList) throws Exception
	{
		Logger logger = Logger.getLogger(this.getClass());
		boolean debugOn = logger.isDebugEnabled();
		CacheManager cacheManager = CacheManager.getCacheManager(null);
		FastRelationshipTree relationshipTree = null;
	    // Reloads the mapping if its cache region has been emptied.
	    if(cacheManager.isCacheEmpty("WRKGRPMAP") == true)
    	{
	    	getCodeIntMapping();
    	}
	    Integer intOrgInteger = null;
	    int intOrg=0;
	    intOrgInteger  = (Integer)cacheManager.getCacheObject(intorg,true,"WRKGRPMAP");
	    if(intOrgInteger != null) intOrg = intOrgInteger.intValue();
	    
	    try{
	    		relationshipTree = getFastRelationshipTree(hierarchyCd);
	    		if(relationshipTree != null && intOrgInteger != null)
	    		{
	    			// The child list is copied to an array before the loop, which then recurses
	    			// into each child.
	    			Object [] childList=relationshipTree.getChildrenList(intOrg).toArray();
	    			for(int i=0 ; i<childList.length;++i)
	    			{
	    				if(relationshipTree.getChildrenList((Integer)childList[i]).size() > 0 )
	    				{
	    					String parentLevel = (String)relationshipTree.getData((Integer)childList[i]);
	    					getChildren(hierarchyCd,parentLevel,orgChildList);
	    				}
	    				if(debugOn) logger.debug(relationshipTree.getData(((Integer)childList[i]).intValue()));
	    				orgChildList.add(relationshipTree.getData(((Integer)childList[i]).intValue()));
	    			}
	    		}
		    }catch(Exception e)
		    {
		    	throw e;
		    }
	
		return orgChildList;
	}
	/**
	 * Returns the data of the first root node, or null when no tree could be built.
	 */
	public String getRoot(String hierarchyCd) throws Exception
	{
		String root =null;
		FastRelationshipTree relationshipTree = null;
		try{
    		relationshipTree = getFastRelationshipTree(hierarchyCd);
    		if(relationshipTree != null)
    	    {
    			List rootList = relationshipTree.getRootData();
    			root = (String)rootList.get(0);
    			
    		}
		}catch(Exception e)
	    {
	    	throw e;
	    }
		return root;
	}
	    
   
	/**
	 * Produces SELECT DISTINCT INTORG FROM CWRKGRP; DISTINCT keeps any code from getting two keys.
	 */
	private static String codeIntMappingQuery()
	{
		Logger logger = Logger.getLogger(BuildFastRelationshipTree.class);
		boolean debugOn = logger.isDebugEnabled();
		String columnList[] = new String[1]; 
		columnList[0] = "INTORG" ;

		StringBuffer qBuffer = new StringBuffer("");
		String sqlSelect = "SELECT DISTINCT ";
		String sqlFrom = " FROM ";
		qBuffer.append(sqlSelect);
		qBuffer.append(columnList[0]);			    
		qBuffer.append(sqlFrom);
		qBuffer.append("CWRKGRP");
   		if(debugOn) logger.debug("codeIntMappingQuery: "+qBuffer.toString());
		return qBuffer.toString();
	}

	/**
	 * Matches HIERARCHY_CD case-insensitively against the trimmed, uppercased argument, with
	 * single quotes doubled; " o'k " becomes 'O''K'. A null hierarchyCd throws
	 * NullPointerException.
	 */
	private static String hierTreeMapQuery(String hierarchyCd)
	{
		Logger logger = Logger.getLogger(BuildFastRelationshipTree.class);
		boolean debugOn = logger.isDebugEnabled();
		String columnList[] = new String[2]; 
		columnList[0] = "INTORG" ;
		columnList[1] = "PARENT_INTORG" ;

		StringBuffer qBuffer = new StringBuffer("");
		String sqlSelect = "SELECT ";
		String sqlFrom = " FROM ";
		String sqlWhere = " WHERE UPPER(";
		String sqlEquals = ") = '";
		String sqlEndQuote = "'";
		String sqlComma = ",";
		qBuffer.append(sqlSelect);
		qBuffer.append(columnList[0]);
		qBuffer.append(sqlComma);
		qBuffer.append(columnList[1]);
			    
		qBuffer.append(sqlFrom);
		qBuffer.append("CWRKGRP");
		qBuffer.append(sqlWhere);
		qBuffer.append("HIERARCHY_CD");
		qBuffer.append(sqlEquals);
		qBuffer.append(hierarchyCd.trim().toUpperCase().replace("'", "''"));
		qBuffer.append(sqlEndQuote);

   		if(debugOn) logger.debug("codeIntMappingQuery: "+qBuffer.toString());
		return qBuffer.toString();
	}

}
