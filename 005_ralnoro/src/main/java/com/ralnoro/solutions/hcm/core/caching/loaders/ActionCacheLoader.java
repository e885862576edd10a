/*
 * Reads module and action-security rows over JDBC and turns them into maps keyed by module id,
 * optionally storing each map in the shared CacheManager singleton. loadModuleActionMapping runs
 * one join query and builds module to set of action ids on its own. loadActions combines two
 * private queries: getActionDTOs groups every security row by module, and getModuleNames supplies
 * the module ids to keep. Each query opens its own connection from ConnectionFactoryImpl and
 * closes it in a finally block, so no connection is shared between calls.
 */
package com.ralnoro.solutions.hcm.core.caching.loaders;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.authorization.model.ActionCacheDTO;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * This is the cache loader for securitylevel cache. It loads the all the
 * modules and their associated actions against the actionIDs. These information
 * are used to determine the actors permission against the actions and retun it
 * to the UI.
 * </p>
 * 
 * 
 */
public class ActionCacheLoader
{

	private final static LoggerInterface logger = HcmCoreUtil.getLogger(ActionCacheLoader.class.getName());

	/**
	 * Gets the module wise actions(across application) mapping in an Map<Key,
	 * Value> structure
	 * 
	 * Map<Key, Value> Key => Module(Integer), Value => Set of actionId(String)
	 * 
	 * 
	 */
	public static Map<Integer, Set<String>> loadModuleActionMapping(boolean refreshCache)
	{
		Connection con = null;
		Map<Integer, Set<String>> moduleActionMapping = new HashMap<Integer, Set<String>>();
		try
		{
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			con = factory.getConnection();
			// The LEFT OUTER JOIN keeps modules that have no row in sas_moduleactions; for them
			// action_id comes back null, so the module still gets an entry mapped to an empty set.
			StringBuffer buf = new StringBuffer(
					"SELECT m.module_id AS module_id, ma.action_id AS action_id FROM sas_modules m LEFT OUTER JOIN sas_moduleactions ma ON m.module_id = ma.module_id order by m.module_id ");
			Statement st = con.createStatement();
			ResultSet rs = st.executeQuery(buf.toString());
			while (rs.next())
			{
				int module = rs.getInt("module_id");
				String actionId = rs.getString("action_id");

				// The first row for a module creates its set, and later rows add to it; the
				// HashSet drops repeated action ids. Example: rows (1,A), (1,B), (2,null) give
				// {1=[A,B], 2=[]}.
				Set<String> actions = moduleActionMapping.get(module);
				if (actions == null)
				{
					actions = new HashSet<String>();
					moduleActionMapping.put(module, actions);
				}
				if (actionId != null)
				{
					actions.add(actionId);
				}
			}

			// The map goes under key MODULE_ACTION_MAP in region MODULE_ACTION_MAP_REGION, which
			// HCMCache.getCache creates on first use.
			if (refreshCache)
			{
				CacheManager cm = CacheManager.getCacheManager();
				cm.putCacheObject("MODULE_ACTION_MAP", moduleActionMapping, "MODULE_ACTION_MAP_REGION", false);
			}

		}
		catch (SQLException ex)
		{
			// Failures are only logged, so the caller gets whatever was grouped before the error,
			// or an empty map; the cache is not written, since the put sits after the loop.
			logger.error(ex.getMessage(), ex);
		}
		catch (HCMCoreException ex)
		{
			logger.error(ex.getMessage(), ex);
		}
		finally
		{
			try
			{
				if (con != null && !con.isClosed())
				{
					con.close();
				}
			}
			catch (SQLException exp)
			{
				logger.error(exp.getMessage(), exp);
			}
		}
		return moduleActionMapping;
	}

	/**
	 * Gets the actions associated to a module across application in an Map<Key,
	 * Value>
	 * 
	 * Map<Key, Value> Key => Module(Integer), Value => Action(ActionCacheDTO[])
	 * 
	 * 
	 */
	public static Map<Integer, ActionCacheDTO[]> loadActions(boolean refresfCache) throws HCMCoreException
	{
		Map<Integer, ActionCacheDTO[]> map = new HashMap<Integer, ActionCacheDTO[]>();
		try
		{
			Map<Integer, List<ActionCacheDTO>> moduleActionDtoMap = ActionCacheLoader.getActionDTOs();
			// Only modules listed in SAS_MODULES are kept, so security rows for any other
			// MODULE_ID are dropped. Example: modules {1,2,3} with rows for 1, 3 and 9 give keys 1
			// and 3.
			Set<Integer> allModules = ActionCacheLoader.getModuleNames().keySet();
			for (Integer module : allModules)
			{
				List<ActionCacheDTO> actionList = moduleActionDtoMap.get(module);
				ActionCacheDTO[] actions = null;
				// A module with no security rows gets no key at all, not a null or empty array.
				if (actionList != null && actionList.size() > 0)
				{
					actions = new ActionCacheDTO[actionList.size()];
					// The array is presized to the list length, so toArray fills and returns that
					// same array.
					actions = actionList.toArray(actions);
					map.put(module, actions);
				}
			}

			if (refresfCache)
			{
				CacheManager cm = CacheManager.getCacheManager();
				cm.putCacheObject("ACTIONPERMISSION", map, "ACTIONS", false);
			}
		}
		catch (Exception ex)
		{

			// Every failure, an HCMCoreException from the helpers included, is wrapped in a new
			// HCMCoreException carrying the original message.
			throw new HCMCoreException(ex.getMessage(), ex);
		}
		return map;
	}

	private static Map<Integer, List<ActionCacheDTO>> getActionDTOs() throws HCMCoreException
	{
		Connection con = null;
		Map<Integer, List<ActionCacheDTO>> actionDtoMap = new HashMap<Integer, List<ActionCacheDTO>>();
		try
		{
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			con = factory.getConnection();
			StringBuffer buf = new StringBuffer("SELECT * FROM SAS_ACTIONLEVELSECURITY ORDER BY MODULE_ID");
			Statement st = con.createStatement();
			ResultSet rs = st.executeQuery(buf.toString());
			while (rs.next())
			{
				int module = rs.getInt("MODULE_ID");
				String actor = rs.getString("ACTOR_NM");
				String identityType = rs.getString("IDENTITY_TYPE");
				// getInt returns 0 for an SQL NULL, so a null SECURITY_CD becomes permission 0.
				int permission = rs.getInt("SECURITY_CD");
				String actionId = rs.getString("ACTION_ID");

				ActionCacheDTO dto = new ActionCacheDTO();
				dto.setActor(actor);
				dto.setActionId(actionId);
				dto.setIdentityType(identityType);
				dto.setModule(module);
				dto.setSecurityCD(permission);
				// Each module's list keeps rows in the order the query returns them.
				List<ActionCacheDTO> dtoList = actionDtoMap.get(module);
				if (dtoList == null)
				{
					dtoList = new ArrayList<ActionCacheDTO>();
					actionDtoMap.put(module, dtoList);
				}
				dtoList.add(dto);
			}
		}
		catch (SQLException ex)
		{
			throw new HCMCoreException("Error getting ACTIONLEVELSECURITY RECORDS", ex);
		}
		finally
		{
			try
			{
				if (con != null && !con.isClosed())
				{
					con.close();
				}
			}
			catch (SQLException exp)
			{
				// A failure while closing is thrown here, whereas getModuleNames only logs it.
				throw new HCMCoreException("Error getting ACTIONLEVELSECURITY RECORDS", exp);
			}
		}
		return actionDtoMap;
	}

	private static Map<Integer, String> getModuleNames() throws HCMCoreException
	{
		Connection con = null;
		Map<Integer, String> allModules = new HashMap<Integer, String>();
		try
		{
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			con = factory.getConnection();
			StringBuffer buf = new StringBuffer("SELECT * FROM SAS_MODULES");
			Statement st = con.createStatement();
			ResultSet rs = st.executeQuery(buf.toString());
			while (rs.next())
			{
				// loadActions reads only the keys; a repeated MODULE_ID keeps the last name read.
				allModules.put(rs.getInt("MODULE_ID"), rs.getString("MODULE_NM"));

			}
		}
		catch (SQLException ex)
		{
			throw new HCMCoreException(ex.getMessage(), ex);
		}
		finally
		{
			try
			{
				if (con != null && !con.isClosed())
				{
					con.close();
				}
			}
			catch (SQLException exp)
			{
				logger.error("Error closing connection", exp);
			}
		}
		return allModules;
	}

}
