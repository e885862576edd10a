/*
 * Maps SPM permission rules to action DTOs and works out a caller's effective permissions on
 * secured objects. Rules are read, stored and deleted through one SecurityOperation held in a
 * static field. A static map of default rules per object type is built by init() from the stored
 * "DEFAULT" rules, with built-in PUBLIC rules of zero permissions added for any type still
 * missing, and it supplies a rule when none is stored. Authorization loads an object's rules, gets
 * the caller's group-to-precedence map from the session, where it is cached, and collapses the
 * rules in authorizeComposite into one CompositeActionDTO. The create, update and remove methods
 * turn DTOs into rules, then store or delete them, and reread stored rules so they can return
 * fresh DTOs.
 */
package com.ralnoro.solutions.spm.core.security;

import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.persistence.domain.PermissionRule;
import com.ralnoro.solutions.spm.core.security.dto.ActionDTO;
import com.ralnoro.solutions.spm.core.security.dto.AuthorizeDTO;
import com.ralnoro.solutions.spm.core.security.dto.CompositeActionDTO;
import com.ralnoro.solutions.spm.core.security.dto.DimMbrActionDTO;
import com.ralnoro.solutions.spm.core.security.dto.GroupActionDTO;
import com.ralnoro.solutions.spm.core.security.dto.UserActionDTO;
import com.ralnoro.solutions.spm.core.services.MetadataWrapper;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class SecurityHelper
{
	private static final  Boolean _bTrue = new Boolean(true);//$NON-NLS-1$
	private static final  Boolean _bFalse = new Boolean(false);//$NON-NLS-1$
	private static  Logger _log = Logger.getLogger(SecurityMgr.class);
	private static SecurityOperation _secOp = null;
	private static boolean _loglvl_DEBUG = false;
	/**
	 * Static initializers run in textual order, and init() reads _log and writes _secOp and the
	 * debug flag, so those three fields must stay declared above this line.
	 */
	private static boolean _bInit = init();
	/**
	 * Keyed by object type, such as "SPMProject"; every lookup that misses falls back to the
	 * "DEFAULT" entry.
	 */
	private static Map<String,PermissionRule> _defaultRules = null;
	private static final String PUBLIC_IDENTITYGROUP = "PUBLIC";//$NON-NLS-1$
	private static final String SASUSERS_IDENTITYGROUP = "SASUSERS";//$NON-NLS-1$
	/**
	 * Session attribute key under which the caller's group precedence map is cached between calls.
	 */
	private static final String SPM_UCTXT_GROUPMAP = "STM_GROUP_PRECEDENCE_MAP";//$NON-NLS-1$
	
	/**
	 * Synchronized so that two first callers cannot both rebuild the map; once the map exists,
	 * later calls return at once.
	 */
	private static synchronized boolean init()
	{
		if (_defaultRules != null) { return true; }
		_secOp = new SecurityOperation();
		if (_log.isDebugEnabled())
		{
			_loglvl_DEBUG = true;
			_log.debug("SPM SecurityMgr DEBUG Enabled SecurityHelper");
		}

		List<PermissionRule> rules = null;
		// A failure here is logged only at debug level, and rules stays null, so the map ends up
		// holding just the built-in fallbacks added below.
		try
		{
			rules = _secOp.getPermissionRules("DEFAULT");	//$NON-NLS-1$
		}
		catch (Exception ex)
		{
			if (_loglvl_DEBUG)
			{
				_log.debug("SPM SecurityHelper DEBUG - Default permission rules exception", ex);
			}
			rules = null;
		}
		// Sizes the map from the rule count: 20 stored rules give a capacity of 21, and 16 or
		// fewer keep the minimum of 16.
		int nRulesz = 16;
		if (rules != null && rules.size() > nRulesz )	{ nRulesz = rules.size() +1;}
		_defaultRules = new HashMap<String,PermissionRule>(nRulesz);

		if (rules != null && rules.size() > 0)
		{
			Iterator<PermissionRule> permIter = rules.iterator();
			while (permIter.hasNext())
			{
				PermissionRule pRule = permIter.next();
				// A later rule with the same object type overwrites an earlier one, so the last
				// stored rule per type wins.
				_defaultRules.put(pRule.getObjectType(), pRule);
			}
		}
		
		PermissionRule defRule = null;
		// special defaults checks if no permissionrules were found
		if (!_defaultRules.containsKey("SPMTemplate"))	//$NON-NLS-1$
		{
			defRule = new PermissionRule();
			defRule.setIdentity(PUBLIC_IDENTITYGROUP);
			defRule.setPermissions(0);
			defRule.setObjectid("0");	//$NON-NLS-1$

			defRule.setObjectType("SPMTemplate");	//$NON-NLS-1$
			_defaultRules.put("SPMTemplate", defRule);	//$NON-NLS-1$
		}

		if (!_defaultRules.containsKey("SPMProject"))	//$NON-NLS-1$
		{
			defRule = new PermissionRule();
			defRule.setIdentity(PUBLIC_IDENTITYGROUP);
			defRule.setPermissions(0);
			defRule.setObjectid("DEFAULT");	//$NON-NLS-1$
			defRule.setObjectType("SPMProject");	//$NON-NLS-1$
			_defaultRules.put("SPMProject", defRule);	//$NON-NLS-1$
		}

		if (!_defaultRules.containsKey("SPMScorecard"))	//$NON-NLS-1$
		{
			defRule = new PermissionRule();
			defRule.setIdentity(PUBLIC_IDENTITYGROUP);
			defRule.setPermissions(0);
			defRule.setObjectid("DEFAULT");	//$NON-NLS-1$
			defRule.setObjectType("SPMScorecard");	//$NON-NLS-1$
			_defaultRules.put("SPMScorecard", defRule);	//$NON-NLS-1$
		}

		if (!_defaultRules.containsKey("SPMElement"))	//$NON-NLS-1$
		{
			defRule = new PermissionRule();
			defRule.setIdentity(PUBLIC_IDENTITYGROUP);
			defRule.setPermissions(0);
			defRule.setObjectid("DEFAULT");	//$NON-NLS-1$
			defRule.setObjectType("SPMElement");	//$NON-NLS-1$
			_defaultRules.put("SPMElement", defRule);	//$NON-NLS-1$
		}

		// This entry guarantees that "DEFAULT" always exists, so the fallback lookups in the
		// default getters never return null.
		if (!_defaultRules.containsKey("DEFAULT"))
		{
			defRule = new PermissionRule();
			defRule.setIdentity(PUBLIC_IDENTITYGROUP);
			defRule.setPermissions(0);
			defRule.setObjectid("DEFAULT");	//$NON-NLS-1$
			defRule.setObjectType("DEFAULT");	//$NON-NLS-1$
			_defaultRules.put("DEFAULT", defRule);	//$NON-NLS-1$
		}


		return true;

	}


	public static Collection authorize (AuthorizeDTO action, SecurityContext secDTO)
	throws ExceptionSecurity
	{
		// Delegates to the string form, which always appends the type's default rule to the stored
		// rules before composing them.
		return authorize(action.getObjId(), action.getObjType(), secDTO);

	}


	public static Collection[] authorize (AuthorizeDTO[] authorizeArray, SecurityContext secDTO)
	throws ExceptionSecurity
	{
		// Here the default rule is added only when no stored rule matched an object id, so results
		// can differ from the single-object authorize.
		List[] dtoArray = getPermissionRulesByObjTypeAndObjId(authorizeArray, secDTO, true);

		int dtoArray_length = dtoArray.length;
		Collection[] retColl = new Collection[dtoArray_length];
		// The group map is fetched once and reused for every object in the batch.
		Map<String,Integer> groupMap = getGroupsfromSecurityDTO(secDTO);

		// Loop through the action permission return
		for (int ix=0; ix< dtoArray_length; ix++)
		{
			List permissionRules = dtoArray[ix];
			ActionDTO actDTO = authorizeComposite(permissionRules, groupMap);
			// Each slot holds a one-element collection, which mirrors the shape the single-object
			// authorize returns.
			retColl[ix] = new ArrayList(1);
			retColl[ix].add(actDTO);
		}

		return retColl;
	}


	public static Collection authorize(String secureId, String securedType, SecurityContext secDTO)
	throws ExceptionSecurity
	{
		List<PermissionRule> permissionRules = null;
		ActionDTO actDTO;
		try
		{
			permissionRules  = _secOp.getPermissionRules(secureId, securedType);
			if (permissionRules == null)
			{
				permissionRules = new LinkedList<PermissionRule>();
			}
			// The default rule goes last and takes part only if its identity is a key in the
			// caller's group map; at equal distance it can only clear bits.
			permissionRules.add(getPermissionRuleDefault(securedType));
			Map<String,Integer> groupMap = getGroupsfromSecurityDTO(secDTO);
			actDTO = authorizeComposite(permissionRules, groupMap);
		}
		catch (Exception ex)
		{
			// Every failure, including the invalid-identity and unavailable-service errors from
			// the group lookup, surfaces as a plain ExceptionSecurity.
			throw new ExceptionSecurity(ex.getMessage(), ex);
		}

		List retList = new ArrayList(1);
		retList.add(actDTO);
		return retList;

	}


	public static Collection authorize(String secureId, String securedType, SecurityContext secDTO, int hierId)
	throws ExceptionSecurity
	{
		return authorize(secureId, securedType, secDTO);
	}



// "Translate" the action list to a single composite action using the
// groups and roles. The rule with the highest precedence in the list begins
// to be used. The precedence is defined as a number where number 0 is the
// highest and the greater value the lower the precedence.

	private final static ActionDTO authorizeComposite(List<PermissionRule> permissionRules, Map<String,Integer>groupMap)
	{
		// Example: distances {A:2, B:2, C:5} and rules A (perms 7, mask 5), B (perms 3, mask 7), C
		// (perms 7, mask 7). A gives 5 at distance 2, B gives 5 & 3 = 1, and C is farther away, so
		// it is ignored. The result is 1 and the used rule index is 0.
		int perm = 0;
		int usedRuleIx = -1;
		int ruleIx = 0;
		int distance = Integer.MAX_VALUE;
		PermissionRule rule = null;
		PermissionRule usedRule = null;
		CompositeActionDTO compDTO = new CompositeActionDTO();

		// Loop through the action permission return
		for (Iterator<PermissionRule> ruleIter = permissionRules.iterator(); ruleIter.hasNext(); )
		{
			rule = ruleIter.next();
			// A rule whose identity is not in the caller's map is skipped, yet it still advances
			// ruleIx, so the used index stays a position in the input list.
			Integer identity_distance = groupMap.get(rule.getIdentity());
			if (identity_distance != null)
			{
				// a rule of higher precedence replaces the current permissions,
				// a rule of equal precedence narrows them.
				if (identity_distance.intValue() <= distance)
				{
					// A strictly nearer group restarts the result from this rule's masked
					// permissions; the equal-distance branch below ANDs in the masked permissions
					// as well, so ties can only remove bits.
					if (identity_distance.intValue() < distance)
					{
						perm = (rule.getPermissions() & rule.getPermissionsMask());
						distance = identity_distance.intValue();
						usedRuleIx = ruleIx;
						usedRule = rule;
					}
					else
					{
						perm &= (rule.getPermissions() & rule.getPermissionsMask());
					}
				}
			}
			ruleIx++;
		}
		// If no rule matched, the index stays -1, the permissions come from 0, and the object id,
		// type and identity are left unset.
		compDTO.setUsedRule(usedRuleIx);
		compDTO.setPermissions(PermissionRule.getPermissionsAsString(perm));

		if (usedRule != null)
		{
			compDTO.setObjId(usedRule.getObjectid());
			compDTO.setObjType(usedRule.getObjectType());
			compDTO.setUsedRuleType(usedRule.getIdentityType());
			compDTO.setIdentity(usedRule.getIdentity());
		}
		return compDTO;

	}


	public static Collection authorizeList(List authDTOList, SecurityContext secDTO)
	throws ExceptionSecurity
	{
		AuthorizeDTO [] DTOArray = new AuthorizeDTO[authDTOList.size()];
		// Every element must be an AuthorizeDTO, or the array store fails; the output list keeps
		// the input order, with one singleton collection per request.
		DTOArray = (AuthorizeDTO[])authDTOList.toArray(DTOArray);

		Collection[] authColl = authorize(DTOArray, secDTO);

		List retList = new ArrayList(DTOArray.length);

		for (int ix = 0; ix < authColl.length; ix++)
		{
			retList.add(authColl[ix]);
		}
		return retList;
	}




	static ActionDTO createAction(ActionDTO actDTO, SecurityContext secDTO)
	throws ExceptionSecurity
	{
		PermissionRule rule = transformActionDTOToRule(actDTO);
		try
		{
			_secOp.store(rule);
			// The rule is reread after storing so the returned DTO shows what was persisted, not
			// only what was sent.
			rule = _secOp.getPermissionRule(rule);
		}
		catch(Exception ex)
		{
			throw new ExceptionSecurity(ex.getMessage());
		}
		return transformPermissionRuleToAction(rule);
	}


	static ActionDTO[] createAction(ActionDTO[] actDTOarray, SecurityContext secDTO)
	throws ExceptionSecurity
	{
		List<PermissionRule> ruleList = new ArrayList<PermissionRule>(actDTOarray.length);
		int ix;
		for (ix = 0; ix < actDTOarray.length; ix++)
		{
			// Null entries are skipped, and the returned array is sized from the reread list, so
			// its length need not match the input.
			if (actDTOarray[ix] != null)
			{
				PermissionRule aRule = transformActionDTOToRule(actDTOarray[ix]);
				ruleList.add(aRule);
			}
		}
		List newRuleList = null;
		try
		{
			_secOp.store(ruleList);
			newRuleList = _secOp.getPermissionRuleList(ruleList);
		}
		catch(Exception ex)
		{
			throw new ExceptionSecurity(ex.getMessage());
		}
		ActionDTO[] retArray = new ActionDTO[newRuleList.size()];
		ix = 0;
		for (Iterator iter = newRuleList.iterator(); iter.hasNext(); )
		{
			retArray[ix] =
				transformPermissionRuleToAction((PermissionRule)iter.next());
			ix++;
		}
		return retArray;

	}




	public static SecurityContext createSecurityContext(String entityKey)
	throws ExceptionSecurity
	{
		SecurityContext securityContext = new SecurityContext(entityKey);
		AuthenticationServiceInterface authServ = CoreHelper.getAuthenticationService();
		try
		{
			// The context built from the key alone is replaced by the one the authentication
			// service returns; a null result is treated as a failed login.
			securityContext = authServ.reconnect(securityContext);
			if ( securityContext == null )
			{
				throw new ExceptionSecurity("Unable to login using entityKey:" + entityKey);	//$NON-NLS-1$
			}
		}
		catch( RuntimeException e )
		{
			_log.error(e.getMessage(),e);
			throw new ExceptionSecurity(e.getMessage());
		}
		return securityContext;
	}



	public static boolean doAnyPermissionsExist(SecurityContext secDTO, String objectId, String objectType)
			throws ExceptionSecurity
	{
		// A probe rule carrying only the object id and type, with no identity and zero
		// permissions.
		PermissionRule rule = new PermissionRule(objectId, objectType, null, 0, 0);
		List<PermissionRule> ruleList = new ArrayList<PermissionRule>(1);
		ruleList.add(rule);

		List retList;
		try
		{
			retList = _secOp.doAnyPermissionsExist(ruleList);
		}
		catch (Exception ex)
		{
			throw new ExceptionSecurity(ex.getMessage());
		}

		// Exactly one probe was sent, so the first element is taken as the answer and must be a
		// Boolean.
		Boolean b = (Boolean) retList.get(0);

		return b.booleanValue();
	}

	static boolean[] doAnyPermissionsExist(SecurityContext secDTO, String[] objectId, String[] objectType)
	throws ExceptionSecurity
	{
		boolean [] bRetArray = new boolean[objectId.length];
		List ruleList = new ArrayList(objectId.length);
		PermissionRule rule;

		String oType = null;
		int ix;

		for (ix = 0; ix < objectId.length; ix++)
		{
			// Note that null is permitted as an entry
			if (objectId[ix] != null)
			{
				if (objectType != null && ix < objectType.length)
				{
					// A missing or too-short type array is allowed; ids beyond its length are
					// probed with a null type.
					oType = objectType[ix];
				}
				else
				{
					oType = null;
				}
				rule = new PermissionRule(objectId[ix], oType, null, 0, 0);
				ruleList.add(rule);
			}
		}

		List retList;
		try
		{
			retList = _secOp.doAnyPermissionsExist(ruleList);
		}
		catch (Exception ex)
		{
			throw new ExceptionSecurity(ex.getMessage());
		}

		// Results are consumed in order, one per non-null id, which assumes the service returns
		// one Boolean per probe; a null id does not advance the iterator, and slots after the last
		// consumed result keep the array's default of false.
		ix = 0;
		Iterator iter = retList.iterator();
		while (iter.hasNext())
		{
			// Null Object Id returns false.
			if (objectId[ix] == null)
			{
				bRetArray[ix] = false;
			}
			else
			{
				bRetArray[ix] = ((Boolean)iter.next()).booleanValue();
			}
			ix++;
		}

		return bRetArray;
	}



	/**
	 * Same lookup as getPermissionRuleDefault, but the chosen rule is returned converted to an
	 * action DTO.
	 */
	public final static ActionDTO getActionDTODefault(String objType)
	{
		if (_defaultRules == null) { init(); }
		if (objType == null) { objType = "DEFAULT"; }	//$NON-NLS-1$
		PermissionRule rule = _defaultRules.get(objType);
		if (rule == null)
		{
			rule = _defaultRules.get("DEFAULT");	//$NON-NLS-1$
		}
		return transformPermissionRuleToAction(rule);
	}


	static List[] getActionsByObjTypeAndObjId(ActionDTO[] actionDTOArray, SecurityContext secDTO, boolean includeDefaults)
	throws ExceptionSecurity
	{
		return getActionsByObjTypeAndObjId(actionDTOArray, secDTO, includeDefaults, true);
	}



	/**
	 * bRetActionDTO chooses whether each list holds ActionDTOs or raw PermissionRules, and the
	 * public wrappers fix it to true or false.
	 */
	private static List[] getActionsByObjTypeAndObjId(ActionDTO[] actionDTOArray, SecurityContext secDTO, boolean includeDefaults, boolean bRetActionDTO)
	throws ExceptionSecurity
	{
		List<PermissionRule> permissionRules = null;
		Map<String, List> permMap = new HashMap<String, List>(actionDTOArray.length);
		try
		{
			permissionRules  = _secOp.getPermissionRules(actionDTOArray);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new ExceptionSecurity(ex.getMessage());
		}
		PermissionRule rule = null;
		String objId = "";
		String objType = "";
		List currPermList = null;
		for (Iterator<PermissionRule> rulesIter = permissionRules.iterator(); rulesIter.hasNext();)
		{
			rule = rulesIter.next();
			objId = rule.getObjectid();
			// Rules are grouped by object id only, so rules of different types that share an id
			// end up in one list.
			currPermList = permMap.get(objId);
			if (currPermList == null)
			{
				currPermList = new LinkedList();
				permMap.put(objId, currPermList);
			}

			if (bRetActionDTO)
			{
				currPermList.add(transformPermissionRuleToAction(rule));
			}
			else
			{
				currPermList.add(rule);
			}
		}

		List[] retColl = new List[actionDTOArray.length];
		for (int ix = 0; ix < actionDTOArray.length ; ix++)
		{
			// Requests with the same object id receive the same list instance, and a request whose
			// id matched no rule gets a fresh list.
			currPermList = permMap.get(actionDTOArray[ix].getObjId());
			if (currPermList == null)
			{
				currPermList = new LinkedList();
				// Without includeDefaults, an object with no stored rules gets an empty list.
				if (includeDefaults)
				{
					objType = actionDTOArray[ix].getObjType();
					if (bRetActionDTO)
					{
						currPermList.add(SecurityHelper.getActionDTODefault(objType));
					}
					else
					{
						currPermList.add(SecurityHelper.getPermissionRuleDefault(objType));
					}
				}
			}
			retColl[ix] = currPermList;

		}
		return retColl;
	}



	static Collection<ActionDTO> getActionsByObjIdAndObjType(String primaryObjId, String primaryType, SecurityContext secDTO, boolean includeDefaults)
	throws ExceptionSecurity
	{
		List<PermissionRule> permissions = null;
		List<ActionDTO> retActions = new LinkedList<ActionDTO>();

		try
		{
			permissions = _secOp.getPermissionRules(primaryObjId, primaryType);
			Iterator<PermissionRule> permIter = permissions.iterator();
			while (permIter.hasNext())
			{
				retActions.add(transformPermissionRuleToAction(permIter.next()));
			}
			// The default is added only when nothing is stored for the object, never alongside
			// stored rules.
			if (retActions.isEmpty() && includeDefaults)
			{
				retActions.add(getActionDTODefault(primaryType));
			}
			return retActions;
		}
		catch (Exception ex)
		{
			throw new ExceptionSecurity(ex.getMessage(), ex);
		}
	}



	static Collection getActionsByUserIdAndObjTypeAndObjId(ActionDTO actionDTO, SecurityContext secDTO)
	throws ExceptionSecurity
	{
		List ruleList = new ArrayList(1);
		PermissionRule rule = transformActionDTOToRule(actionDTO);
		ruleList.add(rule);
		List retPermList = null;
		String strId = "";	//$NON-NLS-1$
		if (actionDTO instanceof UserActionDTO)
		{
			strId = ((UserActionDTO)actionDTO).getUser();
		}
		else if (actionDTO instanceof GroupActionDTO)
		{
			strId = ((GroupActionDTO)actionDTO).getGroup();
		}
		// Only user and group DTOs carry an id here; any other DTO type, or a blank id, is
		// rejected before the lookup runs, and this exception is thrown as is rather than wrapped.
		if (strId == null || strId.length() == 0)
		{
			throw new ExceptionSecurityInvalidArgument("Userid/Groupid cannot be null or blank");	//$NON-NLS-1$
		}
		try
		{
			retPermList = _secOp.getAllPermissions(ruleList);
		}
		catch(Exception ex)
		{
			throw new ExceptionSecurity(ex.getMessage());
		}
		if (retPermList == null)
		{
			retPermList = new ArrayList(0);
		}
		List retActList = new ArrayList(retPermList.size());
		for ( Iterator iter = retPermList.iterator(); iter.hasNext(); )
		{
			rule = (PermissionRule)iter.next();
			retActList.add(transformPermissionRuleToAction(rule));
		}
		return retActList;
	}


	static List getAllPermissions(List permissionRules)
	throws ExceptionSecurity
	{
		// The result is never null; a null from the service becomes an empty list.
		List retPermList = null;
		try
		{
			retPermList = _secOp.getAllPermissions(permissionRules);
		}
		catch (Exception ex)
		{
			throw new ExceptionSecurity(ex.getMessage());
		}
		if (retPermList == null)
		{
			retPermList = new ArrayList(0);
		}
		return retPermList;
	}


private static Map<String,Integer> getGroupsfromSecurityDTO(SecurityContext secDTO)
	throws ExceptionSecurity
{
	Map<String,Integer> groupMap = null;
	try
	{
		// A missing session for the key means the context is stale or invalid, and the caller is
		// rejected.
		SessionContextInterface sci = CoreHelper.getRemoteSessionService().getSessionContext(secDTO.getKey());
		if ( sci == null )
		{
			throw new ExceptionSecurityInvalidIdentity(
				"SecurityContext userid key is invalid, key: " +	//$NON-NLS-1$
				secDTO.getKey() + " userid: " + secDTO.getId());	//$NON-NLS-1$
		}

		// the group precedence map is cached in the session context
		groupMap =(Map<String,Integer>) sci.getAttribute( SPM_UCTXT_GROUPMAP );

		if ( groupMap == null )
		{
			// The map is computed once per session and then stored, so later authorizations reuse
			// it. Its values are precedence distances, where a lower value wins.
			groupMap = MetadataWrapper.getGroupsWithPrecedenceforId(sci.getUserContext(), null);
			if (groupMap == null)
			{
				throw new ExceptionSecurityServicesNotAvailable(
					"Unable to obtain user and group mapping, key: " + secDTO.getKey() + " userid: " +	//$NON-NLS-1$ //$NON-NLS-2$
					secDTO.getId());
			}
			sci.setAttribute(SPM_UCTXT_GROUPMAP, groupMap);
		}
	}
	catch (Exception ex)
	{
		// The specific exceptions thrown above are rewrapped here, so callers see only
		// ExceptionSecurity.
		throw new ExceptionSecurity(ex.getMessage(), ex);
	}
	return groupMap;
}


	public static String getIdentityName (SecurityContext secDTO, String Id, int type)
	{
		String displayName = "";	//$NON-NLS-1$
		// Any failure, including a missing session or identity, yields an empty display name
		// rather than an exception.
		try {
			SessionContextInterface sci = CoreHelper.getRemoteSessionService().getSessionContext(secDTO.getKey());
			IdentityInterface ii = MetadataWrapper.getIdentity(sci.getUserContext(), Id, true);
			displayName = ii.getDisplayName();

		} catch (Exception ex) {
		}

		return displayName;
	}


	public final static PermissionRule getPermissionRuleDefault(String objType)
	{
		if (_defaultRules == null) { init(); }
		if (objType == null) { objType = "DEFAULT"; }	//$NON-NLS-1$
		PermissionRule rule = _defaultRules.get(objType);
		if (rule == null)
		{
			rule = _defaultRules.get("DEFAULT");	//$NON-NLS-1$
		}
		return rule;
	}



	static List[] getPermissionRulesByObjTypeAndObjId(ActionDTO[] actionDTOArray, SecurityContext secDTO, boolean includeDefaults)
	throws ExceptionSecurity
	{
		return getActionsByObjTypeAndObjId(actionDTOArray, secDTO, includeDefaults, false);
	}




	public static Set getUsersFromGroup(String groupId, SecurityContext secDTO)
	{
		String displayName = "";	//$NON-NLS-1$
		Map userMap = null;
		try
		{
			SessionContextInterface sci = CoreHelper.getRemoteSessionService().getSessionContext(secDTO.getKey());
			userMap = MetadataWrapper.getUsersFromGroup(sci.getUserContext(), groupId);
		}
		catch (Exception ex)
		{
			// Errors are logged and swallowed, so a failed lookup and an empty group look the same
			// to the caller.
			_log.error(ex.getMessage());
		}
		if (userMap == null) { userMap = new HashMap(0);}
		return userMap.entrySet();
	}


	static Boolean removeAction(ActionDTO actDTO, SecurityContext secDTO)
	throws ExceptionSecurity
	{
		PermissionRule rule = transformActionDTOToRule(actDTO);
		List inList = new ArrayList(1);
		inList.add(rule);

		// The given rule is expanded into every stored rule that matches it, and the delete then
		// runs on that list.
		List allRules = getAllPermissions(inList);
		try
		{
			_secOp.delete("deletePermissionRuleList", allRules);	//$NON-NLS-1$
		}
		catch(Exception ex)
		{
			throw new ExceptionSecurity(ex.getMessage());
		}
		return new Boolean(true);

	}


	static Object[] removeAction(ActionDTO[] actArray, SecurityContext secDTO)
	throws ExceptionSecurity
	{
		Boolean[] retArray = new Boolean[actArray.length];
		List rules = new ArrayList(actArray.length);
		Boolean bTrue = new Boolean(true);
		for (int ix = 0; ix < actArray.length; ix++)
		{
			rules.add(transformActionDTOToRule(actArray[ix]));
			// Every slot is set to true before the delete runs; if the delete fails, an exception
			// is thrown in place of the array.
			retArray[ix] = bTrue;
		}

		List allRules = getAllPermissions(rules);
		try
		{
			_secOp.delete("deletePermissionRuleList", allRules);	//$NON-NLS-1$
		}
		catch(Exception ex)
		{
			throw new ExceptionSecurity(ex.getMessage());
		}
		return retArray;

	}



	public static void deletePermissionRulesForProjectId(String projectId)
	throws Exception
	{
		Map props = new HashMap();
		props.put("projectid", projectId);	//$NON-NLS-1$
		try
		{
			// Element rules go first, then scorecard rules, then project rules; the first failure
			// stops the remaining deletes and is rethrown.
			_secOp.delete("deleteElementPermissionRulesForProjectId", props);	//$NON-NLS-1$
			_secOp.delete("deleteScorecardPermissionRulesForProjectId", props);	//$NON-NLS-1$
			_secOp.delete("deleteProjectPermissionRulesForProjectId", props);	//$NON-NLS-1$
		}
		catch (Exception ex)
		{
			throw new ExceptionSecurity(ex.getMessage());
		}
	}




	public static PermissionRule transformActionDTOToRule(ActionDTO actionDTO)
	{
		if (actionDTO == null) { return null; }
		PermissionRule rule = new PermissionRule();
		// The identity type comes from the DTO class, and the identity string is set only for the
		// user, group and composite DTOs handled below.
		rule.setIdentityType(actionDTO.getDTOType());

		if (actionDTO instanceof UserActionDTO)
		{
			rule.setIdentity(((UserActionDTO)actionDTO).getUser());
		}
		else if (actionDTO instanceof GroupActionDTO)
		{
			rule.setIdentity(((GroupActionDTO)actionDTO).getGroup());
		}
		else if (actionDTO instanceof CompositeActionDTO)
		{
			rule.setIdentity(((CompositeActionDTO)actionDTO).getIdentity());
		}

		rule.setObjectid(actionDTO.getObjId());
		rule.setObjectType(actionDTO.getObjType());
		rule.setPermissionsFromString(actionDTO.getPermissions());
		// Start and end dates arrive as millisecond values and are wrapped in Date objects.
		rule.setStartDate(new Date(actionDTO.getStartDate()));
		rule.setEndDate(new Date(actionDTO.getEndDate()));

		return rule;


	}


	public static ActionDTO transformPermissionRuleToAction(PermissionRule rule)
	{
		if (rule == null) { return null; }
		ActionDTO aDTO = null;

		int idType = rule.getIdentityType();

		// identity types: 1 = user, 2 = group, 3 = dimension member
		if (idType == 2)
		{
			aDTO = new GroupActionDTO();
			((GroupActionDTO)aDTO).setGroup(rule.getIdentity());
		}
		else if (idType == 1)
		{
			aDTO = new UserActionDTO();
			((UserActionDTO)aDTO).setUser(rule.getIdentity());
		}
		else if (idType == 3)
		{
			// A dimension member DTO gets no type-specific identity field; the identity is carried
			// only in the name set below.
			aDTO = new DimMbrActionDTO();

		}
		else { return null; }

		// The name is the raw identity string, not a display name.
		aDTO.setName(rule.getIdentity());
		aDTO.setObjId(rule.getObjectid());
		aDTO.setObjType(rule.getObjectType());
		aDTO.setPermissions(rule.getPermissionsAsString());
		aDTO.setStartDate(rule.getStartDateTime());
		aDTO.setEndDate(rule.getEndDateTime());

		return aDTO;
	}




	static ActionDTO updateAction(ActionDTO actDTO, SecurityContext secDTO)
	throws ExceptionSecurity
	{
		PermissionRule rule = transformActionDTOToRule(actDTO);
		try
		{
			// Flagged as already stored before store is called, which createAction does not do;
			// the rule is then reread, just as in createAction.
			rule.setStoredInDb(true);
			_secOp.store(rule);
			rule = _secOp.getPermissionRule(rule);
		}
		catch(Exception ex)
		{
			throw new ExceptionSecurity(ex.getMessage());
		}
		return transformPermissionRuleToAction(rule);
	}

	public static void deletePermissionRulesForContainerIds(List containerIds)
	throws Exception
	{
		Map props = new HashMap();
		// The whole list is passed under one key to both delete statements.
		props.put("containerids", containerIds);	//$NON-NLS-1$
		try
		{
			// Element rules first, then the scorecard rules of the containers.
			_secOp.delete("deleteElementPermissionRulesForContainerIds", props);	//$NON-NLS-1$
			_secOp.delete("deleteScorecardPermissionRulesForContainerIds", props);	//$NON-NLS-1$
		}
		catch (Exception ex)
		{
			throw new ExceptionSecurity(ex.getMessage());
		}
	}
}
