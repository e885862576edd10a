package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.framework.audit.Logger;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.MemberDTO;
import com.ralnoro.solutions.hcm.core.common.domain.MemberInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.services.ConnectionService;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

/**
 * This class gets the FastRelationshipTree Objects
 * from CacheManager if any or
 * will create the FastRelationshipTree Objects for all
 * Hierarchies present in DB by accessing all the relationships between primary and parent organizations and then builds a tree containing Node Objects
 * @file BuildFastRelationshipTree.java
 * 
 */
public class BuildFastRelationshipTree {
	
	private static BuildFastRelationshipTree tree=null;
     Logger logger=Logger.getLogger(com.ralnoro.solutions.hcm.core.util.BuildFastRelationshipTree.class);
	    boolean debugOn = logger.isDebugEnabled();
	   /**
	    * gets an instance of BuildFastRelationshipTree class
	    * checks if empty then instantiates and returns the FastRelationship Tree
	    */
	public static synchronized BuildFastRelationshipTree getInstance() throws HCMCoreException {
		
		if(tree==null)
		tree = new BuildFastRelationshipTree();
		return tree;
	}
	  /**
	    * Private constructor for BuildFastRelationshipTree
	    * calls getCodeIntMapping() to map primary and parent org in DB to familyID
	    * @throws HCMCoreException
	    */
	private BuildFastRelationshipTree() throws HCMCoreException
	{
		getCodeIntMapping();
		if(debugOn)logger.debug("INTORG to Int mapping created");
	}
	
	/**
	    * gets a mapping of primary-parent to familyID(int)
	    * if Workgroup cache is empty calls DB and fetches records
	    * Put the familyID and INTORG to Cache Using CacheManager
	    * if cache is not empty return
	    * @throws HCMCoreException
	    */
	private final synchronized void getCodeIntMapping()
	throws HCMCoreException {
		// get the cache manager
		    CacheManager cm = CacheManager.getCacheManager();
		    int famID=0;
			// workgroup variables
		     ResultSet resultSet = null;
			//create connection
			Connection connection = null;
			try{

			// The mapping is built only once per empty cache; later calls reuse the cached ids
			// even if the table has changed.
			if (cm.isCacheEmpty("WRKGRPMAP")) {
				 
					String query=codeIntMappingQuery();
				    // get connection
					connection = ConnectionService.instance().getConnection();
					
					resultSet = JDBCUtility.getSecurityResultSet(query,connection);
					
					// builds the Workgroup Map for the cache
					while(resultSet.next()) {
						// Family IDs start at 1 and follow result-set order, so ids are stable
						// only while the cache lives; 0 is left free for the root's parent.
						++famID;
						cm.putCacheObject(
						resultSet.getString("INTORG"),
						new Integer(famID), "WRKGRPMAP",   false);
					}
			}
			} catch (SQLException e) {
				HCMCoreException hce = new HCMCoreException(
				"SQLException BuildFastRelationshipTree.getCodeIntMapping()");
				hce.initCause(e);
				throw hce;
			} finally{
				try {
			           
					if (resultSet != null)
					{
						resultSet.close();
					}
			           
				}
				catch (SQLException e){
					
					logger.error("Exception :"+e+" while closing resultSet in @DBuildFastRelationshipTree.getCodeIntMapping()");
					
				}
				finally{

					try{

					// The connection is committed before closing; a failed commit is swallowed so
					// that close is still attempted.
					if (connection != null && ! connection.isClosed())
					{
						try {
								connection.commit();
							} catch (SQLException ignore) {

								// a failed commit is ignored
							}
							connection.close();
					}

					}
					catch (SQLException e){
						
						logger.error("Exception :"+e+" while closing connection in @DBuildFastRelationshipTree.getCodeIntMapping()");
						
					}
				}
			}
	}
	/**
	    * gets the FastRelationshipTree list for the
	    * specified hierarchy.
	    * if Hierarchy cache is empty calls DB and fetches records
	    * for the particular hierachies and creates a new FastRelationship Tree 
	    * Put the Object to cache Using CacheManager
	    *  
	    * if cache is not empty gets data from cache
	    * @return result
	    * @throws HCMCoreException
	    */
	public synchronized
	FastRelationshipTree
	getFastRelationshipTree(String hier)
	throws HCMCoreException {
		
		// get the cache manager
		CacheManager cm = CacheManager.getCacheManager();

		// hierarchy variable(s)
		FastRelationshipTree
		result = null;

		// workgroup variables
		Integer log1;
	    Integer log2;
	    boolean rootFound = false;
		ResultSet resultSet = null;
		//create connection
		Connection connection = null;
			try{
		// check to see if this Fast Rel Tree Object already exists in the cache
		result = (FastRelationshipTree)
		         cm.getCacheObject(hier,
		                           true,
		                           "HIERTREEMAP");


		// Trees are built once per hierarchy name and then served from HIERTREEMAP, so table
		// changes are not seen until that cache is cleared.
		if(result == null)
		{
		 // create the query
		 String query=hierTreeMapQuery(hier);
		 //create connection
		 connection = ConnectionService.instance().getConnection();
		 resultSet = JDBCUtility.getSecurityResultSet(query,connection);
		 
		 if (resultSet != null)
         {
		 // create empty FastRelationshipTree
		 result = new FastRelationshipTree();

		 MemberInterface member = null;
		 String Childfamily=null;
		 String ParentFamily=null;



		// for each row in the result set
		 while (resultSet.next()) {
		  member = new MemberDTO();
		  Childfamily=resultSet.getString("INTORG");
		  ParentFamily=resultSet.getString("PARENT_INTORG");
		
		  
		  member.setMemberCode(Childfamily);
		  member.setMemberDesc(resultSet.getString("GRPDESC"));
		  member.setMemberName(resultSet.getString("MANAGER_NAME"));
		
		 // set parent level for the child element
                        log1 = (Integer) cm.getCacheObject(Childfamily,
                                                           true,
		                                                   "WRKGRPMAP");
		                log2 = (Integer) cm.getCacheObject(ParentFamily,
                                                           true,
		                                                   "WRKGRPMAP");
		                // the first row without a mapped parent is treated as the root
		                if(log2==null && rootFound == false){
		        	log2=0;rootFound=true;
		        	            }
		        	
		        	        if(log2==null)
		        	throw new HCMCoreException("PARENT_INTORG cannot be NULL");
		                // log1 is null when INTORG was not in the mapping, which depends on
		                // WRKGRPMAP having been built before this call.
		                result.addChildAt(log1, log2,  -1, member);
		 }
     // cache the resulting tree
     cm.putCacheObject(hier, result, "HIERTREEMAP", false);
         }
         }

		}
			 catch (SQLException e) {
					HCMCoreException hce = new HCMCoreException(
					"SQLException @DBuildFastRelationshipTree.getFastRelationshipTree()");
					hce.initCause(e);
					throw hce;
				}
			finally{
					try {
			             
						if (resultSet != null)
						{
							resultSet.close();
						}
			              
					}
					catch (SQLException e){
						
						logger.error("Exception :"+e+" while closing resultSet in @DBuildFastRelationshipTree.getFastRelationshipTree()");
						
					}
					finally{

						try{

						if (connection != null && ! connection.isClosed())
						{
							try {
									connection.commit();
								} catch (SQLException ignore) {

									// a failed commit is ignored
								}
								connection.close();
						}

						}
						catch (SQLException e){
							
							logger.error("Exception :"+e+" while closing connection in @DBuildFastRelationshipTree.getFastRelationshipTree()");
							
						}
					}
				}

return result;

	}

	/**
	    * gets the FastRelationshipTree Object and
	    * recursively goes through all the levels and
	    * gets a final list of all the nodes(bottomup)
	    *
	    *
	    * @param hier, member, list
	    * @return list containing all children
	    * @throws HCMCoreException
	    */
	public List getChildren(String hier,
                            String member,
                            List   list) throws HCMCoreException {
		
		Logger logger = Logger.getLogger(com.ralnoro.solutions.hcm.core.util.BuildFastRelationshipTree.class);
	    boolean debugOn = logger.isDebugEnabled();
		// get the cache manager
	    CacheManager cm = CacheManager.getCacheManager();
		FastRelationshipTree
		frt = null;

		Integer familyint = null;

			// workgroup variables
		if(cm.isCacheEmpty("WRKGRPMAP"))
      		getCodeIntMapping();
		// A member with no family ID gives an unchanged list, since the traversal below is
		// skipped.
		familyint =(Integer) cm.getCacheObject(member,
                                               true,
                "WRKGRPMAP");


		int famInt=0;
	if(familyint!=null)
		famInt=familyint;

		    // This can run the hierarchy query with the caller's hier value; a null hier throws
		    // NullPointerException in hierTreeMapQuery.
		    frt = getFastRelationshipTree(hier);
		    
		   if (frt != null && familyint!=null) {
			// for each member get he set of it's children
			   List kids = frt.getChildrenList(famInt);
			   
			   
			 Object index[]=kids.toArray();
		     for(int i=0;i<index.length;i++)
		     {
		    	// Descendants are added before the child itself, so for each child the list holds
		    	// its whole subtree bottom-up followed by the child's own code.
		    	if(frt.getChildrenList((Integer)index[i]).size()>0)
		    	getChildren(hier,((MemberInterface)frt.getData(((Integer)index[i]).intValue())).getMemberCode(),list);
		    	   if(debugOn)logger.debug(((MemberInterface)frt.getData(((Integer)index[i]).intValue())).getMemberCode());
		    	list.add(((MemberInterface)frt.getData(((Integer)index[i]).intValue())).getMemberCode());
                      }
		    		 
		 }
		  return list;
		    }
	
	public Object[] getChildren(String hier,
            String member) throws HCMCoreException {
		Object list[]=null;
		Logger logger = Logger.getLogger(com.ralnoro.solutions.hcm.core.util.BuildFastRelationshipTree.class);
	    boolean debugOn = logger.isDebugEnabled();
// get the cache manager
CacheManager cm = CacheManager.getCacheManager();
FastRelationshipTree
frt = null;

Integer familyint = null;

	// workgroup variables
if(cm.isCacheEmpty("WRKGRPMAP"))
		getCodeIntMapping();
	familyint =(Integer) cm.getCacheObject(member,
                                   true,
        "WRKGRPMAP");


int famInt=0;
if(familyint!=null)
	famInt=familyint;

    frt = getFastRelationshipTree(hier);
   
   // Returns null, not an empty array, when the member is unknown or no tree was built; otherwise
   // only direct children are returned.
   if (frt != null && familyint!=null) {
	// for each member get he set of it's children
	   List kids = frt.getChildrenList(famInt);
	   
	   
	 Object index[]=kids.toArray();
  list=new Object[index.length];
     for(int i=0;i<index.length;i++)
     {
    	 list[i]=frt.getData((Integer)index[i]);
    	if(debugOn)logger.debug(((MemberInterface)frt.getData(((Integer)index[i]).intValue())).getMemberCode());
     }
       return list;
 }
     return list;
    }
	public int getChildCount(String hier,
            String member) throws HCMCoreException {
		int childcount=0;;
		Logger logger = Logger.getLogger(com.ralnoro.solutions.hcm.core.util.BuildFastRelationshipTree.class);
		
// get the cache manager
CacheManager cm = CacheManager.getCacheManager();
FastRelationshipTree
frt = null;

Integer familyint = null;

	// workgroup variables
if(cm.isCacheEmpty("WRKGRPMAP"))
		getCodeIntMapping();
	familyint =(Integer) cm.getCacheObject(member,
                                   true,
        "WRKGRPMAP");


int famInt=0;
if(familyint!=null)
	famInt=familyint;

    frt = getFastRelationshipTree(hier);
    
   // Counts direct children only; an unknown member gives 0, the same as a leaf.
   if (frt != null && familyint!=null) {
	// for each member get he set of it's children

    List kids = frt.getChildrenList(famInt);

	 Object index[]=kids.toArray();
			childcount=index.length;
      
 }
        return childcount;
  }
	public Object getRoot(String hier) throws HCMCoreException {
		
		Object root=null;
		Object list[]=null;
		FastRelationshipTree
		frt = null;

		frt = getFastRelationshipTree(hier);
		
		if(frt != null)
			root = frt.getRootData().get(0);
		
		    return root;
		  
		
	}

	  /**
	   * Returns a <code>String</code> representing
	   * the query to retrieve the mapping of corporate
	   * organization id to integer
	   *
	   * @return - returns String representing query
	   */
	   private static String codeIntMappingQuery() {
	      Logger logger = Logger.getLogger(com.ralnoro.solutions.hcm.core.util.BuildFastRelationshipTree.class);
	      boolean debugOn = logger.isDebugEnabled();

	      StringBuffer query = new StringBuffer("");

	      query.append("SELECT DISTINCT ");
	      query.append("INTORG");
	      query.append(" FROM ");
	      query.append("CWRKGRP");

	      if (debugOn) {
	         logger.debug("codeIntMappingQuery: " + query.toString());
	      }

	      return query.toString();
	   }

	 
	   /**
	    * Returns a <code>String</code> representing
	    * the query to retrieve the parent relationship
	    * for the given hierarchy
	    *
	    * @param - hier, hierarchy
	    * @return - returns String representing query
	    */

	   private static String hierTreeMapQuery(String hier) {
	      Logger logger = Logger.getLogger(com.ralnoro.solutions.hcm.core.util.BuildFastRelationshipTree.class);
	      boolean debugOn = logger.isDebugEnabled();

	      StringBuffer query = new StringBuffer("");

	      query.append("SELECT ");
	      query.append("INTORG");
          query.append(',');
	      query.append("PARENT_INTORG");
	      query.append(',');
	      query.append("MANAGER_NAME");
	      query.append(',');
	      query.append("GRPDESC");
	      query.append(" FROM ");
	      query.append("CWRKGRP");
	      query.append(" WHERE UPPER(");
	      // The hierarchy code is compared case-insensitively and after trimming, so " abc" and
	      // "ABC" select the same rows and share one cache entry only if the callers pass the same
	      // string.
	      query.append("HIERARCHY_CD");
	      query.append(") = '");
	      // quotes are doubled so the value stays inside the SQL literal
	      query.append(hier.trim().toUpperCase().replace("'", "''"));
	      query.append('\'');
	      
	      
	      if (debugOn) {
	         logger.debug("codeIntMappingQuery: " + query.toString());
	      }

	      return query.toString();
	   }


}
