package com.ralnoro.solutions.hcm.core.caching.loaders;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.MemberDTO;
import com.ralnoro.solutions.hcm.core.common.domain.MemberInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This loader tests if any hierarchy exist in the cache . If not, then this loader builds the relationship tree map on the CWRKGRP table, 
 * and puts the trees in the cache. No refresh functionality is implemented in this class.
 * 
 */
public class FastRelationshipTreeLoader {

	/**
	 * Builds the code-to-int map first, because every tree reads its node ids from "WRKGRPMAP". It
	 * then builds one tree per distinct hierarchy code, all over the same connection. An exception
	 * on one code stops the remaining codes from being built.
	 */
	public static void loadCwrkgrpTrees() throws HCMCoreException {
		Connection con = null;
		try {
            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();

            con = factory.getConnection();
			buildCodeIntMapping(con);
			String[] hiercodes = getAllHierachyCode(con);
			for (int i = 0; i < hiercodes.length; i++) {
				buildFastRelationshipTree(hiercodes[i], con);
			}            
		} finally {
            try {
                if (con != null && !con.isClosed()) {
                    con.close();
                }
            } catch (SQLException exp) {
                LoggerInterface logger = HcmCoreUtil
                        .getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.BuildFastRelationshipTree");
                logger.error("Exception :"
                                + exp
                                + " while closing connection in @FastRelationshipTreeLoader.loadCwrkgrpTrees()");
            }
        }

	}

	/**
	 * This method populates the CODE->Int Mapping in the cache if the cache is empty.
	 * The key for the map is the INTORG code and the value a sequential number, which is
	 * used as node id in the {@link FastRelationshipTree}.
	 * 
	 * @param con
	 * @throws HCMCoreException
	 */
	private final static void buildCodeIntMapping(Connection con)
			throws HCMCoreException {
		CacheManager cm = CacheManager.getCacheManager();
		ResultSet rs = null;
		try {
			// The map is built only when the region is empty, so new INTORG values added later get
			// no id until that region is cleared.
			if (cm.isCacheEmpty("WRKGRPMAP")){ //If Cache is empty build the cache
				String query = codeIntMappingQuery();
				rs = JDBCUtility.getSecurityResultSet(query, con);
				// Ids start at 1, because 0 is used as the root's parent id when the trees are
				// built. For example, rows A, B, C map to 1, 2, 3.
				int i = 0;
				while (rs.next()) {
					i++;
					cm.putCacheObject(rs.getString("INTORG"), i, "WRKGRPMAP",
							false);
				}
			}

		} catch (SQLException ex) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException @FastRelationshipTreeLoader.buildCodeIntMapping()", ex);
			throw hcmCoreEx;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					LoggerInterface logger = HcmCoreUtil
							.getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.BuildFastRelationshipTree");
					logger.error("Exception :"
									+ e
									+ " while closing resultset in @FastRelationshipTreeLoader.loadCwrkgrpTrees()");
				}
			}
		}
	}

	private static String[] getAllHierachyCode(Connection con)
			throws HCMCoreException {
		ResultSet rs = null;
		List<String> hiercdlist = new ArrayList<String>();
		String[] hiercodes = null;
		try {
			String query = distinctHierarchyCodeQuery();
			rs = JDBCUtility.getSecurityResultSet(query, con);
			// A NULL HIERARCHY_CD is skipped, because hierTreeMapQuery calls trim() on the
			// code.
			while (rs.next()) {
				String hiercd = rs.getString("HIERARCHY_CD");
				if (hiercd != null) {
					hiercdlist.add(hiercd);
				}
			}
			hiercodes = new String[hiercdlist.size()];
			hiercodes = hiercdlist.toArray(hiercodes);
		} catch (SQLException ex) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException @FastRelationshipTreeLoader.getAllHierachyCode()", ex);
			throw hcmCoreEx;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					LoggerInterface logger = HcmCoreUtil
							.getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.BuildFastRelationshipTree");
					logger.error("Exception :" + e
									+ " while closing resultset in @FastRelationshipTreeLoader.getAllHierachyCode()");
				}
			}
		}
		return hiercodes;
	}

	/**
	 * 
	 * This method builds the Fast Tree on the CWRKGRP table given the Hierarchy
	 * Code. The code to Int mapping from the cache is used for the TreeNodes, so
	 * less memory is used to store the relationship. The tree is put in the cache.
	 * 
	 * @param hierarchy_cd
	 *            hierarchy code value on the CWRKGRP table.
	 * @param con
	 *            database connection object.
	 * 
	 * @throws HCMCoreException
	 * 
	 */
	private static void buildFastRelationshipTree(String hierarchy_cd,
			Connection con) throws HCMCoreException {
		CacheManager cm = CacheManager.getCacheManager();
		FastRelationshipTree hiertree = null;
		ResultSet rs = null;
		boolean foundParent = false;
		try {

			// A tree already in "HIERTREEMAP" is kept and the database is not queried for that
			// code.
			hiertree = (FastRelationshipTree) cm.getCacheObject(hierarchy_cd,
					true, "HIERTREEMAP");
			if (hiertree == null) {
				String query = hierTreeMapQuery(hierarchy_cd);
				rs = JDBCUtility.getSecurityResultSet(query, con);
				if (rs != null) {
					hiertree = new FastRelationshipTree();
					String strChildName = null;
					String strParentName = null;
					while (rs.next()) {
						MemberInterface member = new MemberDTO();
						strChildName = rs.getString("INTORG");
						strParentName = rs.getString("PARENT_INTORG");
						member.setMemberCode(strChildName);
						member.setMemberDesc(rs.getString("GRPDESC"));
						member.setMemberName(rs.getString("MANAGER_NAME"));
						// The first row without a known parent becomes the root
						Integer childint = (Integer) cm.getCacheObject(
								strChildName, true, "WRKGRPMAP");
						Integer parentint = (Integer) cm.getCacheObject(
								strParentName, true, "WRKGRPMAP");
						// Only the first row whose parent has no mapped id is attached under 0 as
						// the root. Any later row without a mapped parent aborts the whole tree,
						// and nothing is cached for this code. The result therefore depends on row
						// order, which the query does not fix.
						if (parentint == null && foundParent == false) {
							parentint = 0;
							foundParent = true;
						} else if (parentint == null) {
							throw new HCMCoreException(
									"PARENT_INTORG cannot be NULL");
						}
						// childint is null when the INTORG was not present when "WRKGRPMAP" was
						// built, and it is passed through as null.
						hiertree.addChildAt(childint, parentint, -1, member);
					}
					// The tree is cached even when the query returned no rows.
					cm.putCacheObject(hierarchy_cd, hiertree, "HIERTREEMAP",
							false);
				}

			}

		} catch (SQLException ex) {
			HCMCoreException hcmCoreEx = new HCMCoreException(
					"SQLException @FastRelationshipTreeLoader.buildFastRelationshipTree()", ex);
			throw hcmCoreEx;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					LoggerInterface logger = HcmCoreUtil
							.getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.BuildFastRelationshipTree");
					logger.error("Exception :"
							+ e
							+ " while closing resultset in @FastRelationshipTreeLoader.buildFastRelationshipTree()");
				}
			}
		}
	}

    /**
     * Returns a query that does a distinct on the INTORG.
     * 
     * @return sql query to get a distinct value from the internal org.
     */
	private static String codeIntMappingQuery() {
		LoggerInterface logger = HcmCoreUtil
				.getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.BuildFastRelationshipTree");
		boolean debugOn = logger.isDebugEnabled();
		StringBuffer objBuf = new StringBuffer("");
		objBuf.append("SELECT DISTINCT ");
		objBuf.append("INTORG");
		objBuf.append(" FROM ");
		objBuf.append("CWRKGRP");
		if (debugOn)
			logger.debug("codeIntMappingQuery: " + objBuf.toString());
		return objBuf.toString();
	}

    /**
     * This method prepares a query which is used the build an fast relationship tree.
     * The where clause is on the Hierarchy Code.
     * 
     * @param hierarchy_cd hierarchy code
     * @return sql query passed on the hierarchy code. See {@link FastRelationshipTreeLoader} for explanation
     */
	private static String hierTreeMapQuery(String hierarchy_cd) {
		LoggerInterface logger = HcmCoreUtil
				.getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.BuildFastRelationshipTree");
		boolean debugOn = logger.isDebugEnabled();
		StringBuffer objBuf = new StringBuffer("");
		objBuf.append("SELECT ");
		objBuf.append("INTORG");
		objBuf.append(',');
		objBuf.append("PARENT_INTORG");
		objBuf.append(',');
		objBuf.append("MANAGER_NAME");
		objBuf.append(',');
		objBuf.append("GRPDESC");
		objBuf.append(" FROM ");
		objBuf.append("CWRKGRP");
		// The comparison upper-cases both sides, and the code is also trimmed, so " abc" matches
		// "ABC".
		objBuf.append(" WHERE UPPER(");
		objBuf.append("HIERARCHY_CD");
		objBuf.append(") = '");
		// single quotes are doubled so the code stays inside the SQL literal
		objBuf.append((hierarchy_cd.trim()).toUpperCase().replace("'", "''"));
		objBuf.append('\'');
		if (debugOn)
			logger.debug("codeIntMappingQuery: " + objBuf.toString());
		return objBuf.toString();
	}

    /**
     * This method prepares a query that does a distinct on all hierarchy code which is located in the 
     * cwrkgrp table. 
     * 
     * @return sql query
     */
	private static String distinctHierarchyCodeQuery() {
		LoggerInterface logger = HcmCoreUtil
				.getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.BuildFastRelationshipTree");
		boolean debugOn = logger.isDebugEnabled();
		StringBuffer objBuf = new StringBuffer("");
		objBuf.append("SELECT DISTINCT ");
		objBuf.append("HIERARCHY_CD");
		objBuf.append(" FROM ");
		objBuf.append("CWRKGRP");
		if (debugOn)
			logger.debug("codeIntMappingQuery: " + objBuf.toString());
		return objBuf.toString();
	}
}
