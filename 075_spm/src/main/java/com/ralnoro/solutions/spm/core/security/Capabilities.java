/*
 * Works out which named capabilities a user holds and answers checks against them. Each
 * constructor first resolves its argument to a user context and then calls init. init fetches the
 * user's granted action identifiers, maps them to capability names through the CapabilityConst
 * table, and caches the result as a list and a lookup map. Instance checks read that cache; the
 * static helpers query the user context again on every call. When the cache is missing, instance
 * methods try to rebuild it from the current security context through createUserContext.
 */
package com.ralnoro.solutions.spm.core.security;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.security.ApplicationAuthorization;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.SimpleUserIdentity;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class Capabilities
{
   private static Logger logger = Logger.getLogger(Capabilities.class.getName());

	/**
	 * Capabilities granted to the user, in CapabilityConst table order, as produced by
	 * getApplicationActions during init.
	 */
	private List<CapabilityItem>				_actions = null;
	/**
	 * Maps each granted capability name to TRUE; only the keys are read. It stays null until init
	 * completes, and instance methods take null as the signal to build it.
	 */
	private Map<String, Boolean>				_actionsMap = null;
	
	/**
	 * Shared Boolean values placed in the result maps built by getCapabilities.
	 */
	private static final Boolean bTRUE = new Boolean(true);
	private static final Boolean bFALSE = new Boolean(false);
	
	/**
	 * These three fields are filled by saveIdentity and stay null if the person or identity lookup
	 * throws RemoteException.
	 */
	@SuppressWarnings("unused")
	private String 			_personIdentity;
	
	@SuppressWarnings("unused")
	private String 			_userPrincipal;
	
	@SuppressWarnings("unused")
	private String 			_userDomain;

	
	// Declare default constructor private to prevent direct class instantiation
	private Capabilities()
	{
	}

	public Capabilities( UserContextInterface uci ) throws ExceptionSecurityInvalidIdentity, ExceptionSecurityServicesNotAvailable	
	{
		if( uci == null )
		{
			throw new ExceptionSecurityInvalidIdentity( "UserContextInterface cannot be null" );
		}
		
		init( uci );
	}
	
	/**
	 * Any exception from the lookup, including one caused by a null sc, is logged and then
	 * reported as ExceptionSecurityInvalidIdentity.
	 */
	public Capabilities( SecurityContext sc ) throws ExceptionSecurityInvalidIdentity, ExceptionSecurityServicesNotAvailable 
	{
		UserContextInterface uci = null;
		
		try{

			uci = CoreHelper.getUserContext( sc.getKey() );
			
		}catch(Exception ex)
		{
			logger.error( ex.getMessage() );
		}

		
		if( uci == null )
		{
			throw new ExceptionSecurityInvalidIdentity( "SecurityContext is invalid -- null UserContextInterface" );
		}
		
		init( uci );
	}
	
	/**
	 * Works like the SecurityContext constructor, but looks the user context up directly by the
	 * given entity key.
	 */
	public Capabilities( String entityKey ) throws ExceptionSecurityInvalidIdentity, ExceptionSecurityServicesNotAvailable 
	{
		UserContextInterface uci = null;
		
		try{

			uci = CoreHelper.getUserContext( entityKey );
			
		}catch(Exception ex)
		{
			logger.error( ex.getMessage() );
		}
		
		if( uci == null )
		{
			throw new ExceptionSecurityInvalidIdentity( "EntityKey is invalid -- null UserContextInterface" );
		}
		
		init( uci );
	}
	
	/**
	 * The method is synchronized and returns early when the map exists, so the cache is built at
	 * most once per instance. The capacity 4*n/3+1 keeps n entries under HashMap's default 0.75
	 * load factor: for n = 6 it is 9, and 9 * 0.75 = 6.75 holds all six without a resize.
	 */
	private synchronized void init( UserContextInterface uci ) throws ExceptionSecurityInvalidIdentity
	{
		if( _actionsMap != null )
		{
			return;
		}
		
		List<ApplicationAuthorization>	actions = null;
		Boolean bTrue = new Boolean(true);

		saveIdentity( uci );
	
		_actions = getApplicationActions( uci );
		
		// Create the map
		Map<String, Boolean> actionsMap = new HashMap<String, Boolean>( 4 * _actions.size() / 3 + 1 );
		String actionId = null;
		
		for( CapabilityItem applicationAction : _actions )
		{
			actionId = applicationAction.getCapabilityName();
			actionsMap.put(actionId, bTrue);
		}	
		
		// Assigned last, after the map is filled, because a non-null _actionsMap is what marks
		// this instance as initialized.
		_actionsMap =  actionsMap;
	}

	//
	// Extract the ActionsIdentifiers in the list of ApplicationAuthorization objects
	// and return them as a list of mapped values as defined in the CapabilityConst.
	//
	private static List<CapabilityItem>  getMappedActionsList( List<ApplicationAuthorization> actions )
	{
		List<CapabilityItem>			mappedActions = new ArrayList<CapabilityItem>(200);
		
		if( actions == null )
		{
			return mappedActions;
		}

		// Granted identifiers are put in a map so that each table row can be checked in constant
		// time.
		Map<String, Boolean> actionsMap = new HashMap<String, Boolean>( 4 * actions.size() / 3 + 1 );

		Boolean bTrue = new Boolean(true);
		for( ApplicationAuthorization applicationAction : actions )
		{
			String actionId = applicationAction.getActionIdentifier();
			actionsMap.put(actionId, bTrue);
		}
		
		// Table rows are read as [capability, actionIdentifier] pairs. The output follows table
		// order, and an identifier that appears in several rows yields one item per row.
		for( int ix=0; ix<CapabilityConst.CAPABILTY_ACTION_KEYS_TO_ACTIONIDENTIFER_MAP.length; ix++ )
		{
			String actionId = CapabilityConst.CAPABILTY_ACTION_KEYS_TO_ACTIONIDENTIFER_MAP[ix][1];
			if( actionsMap.containsKey(actionId) )
			{
				String mappedCapability = CapabilityConst.CAPABILTY_ACTION_KEYS_TO_ACTIONIDENTIFER_MAP[ix][0];
				CapabilityItem capItem = new CapabilityItem(mappedCapability,true,mappedCapability != actionId);
				mappedActions.add(capItem);
			}
		}
		return mappedActions;
	}

	
	/**
	 * Checks whether the current user has the given capability.
	 * Always true when security is disabled.
	 */
	public boolean hasCapability(String action) 
	{
		boolean bHasCapability = true;
		
		if( !SecurityMgr.isSecurityEnabled() )
		{
			return bHasCapability;
		}
		
		bHasCapability = false;
		
		// Builds the cache lazily from the current security context. Failures are logged, and the
		// check then returns false.
		if( _actionsMap == null )
		{
			try{

				init( createUserContext() );
				
			}catch( ExceptionSecurityInvalidIdentity e )
			{
				logger.error( e.getMessage() );
			}catch( ExceptionSecurityServicesNotAvailable e )
			{
				logger.error( e.getMessage() );
			}	
		}
		
		if( _actionsMap == null )
		{
			return false;
		}
		
		return _actionsMap.containsKey(action);
	}
	
	/**
	 * Asks the user context for the actions of a fixed application name and maps them to
	 * capability items. RemoteException and ServiceException are logged and treated as no grants,
	 * so callers get an empty list instead of an exception.
	 */
	public static List<CapabilityItem>	getApplicationActions( UserContextInterface uci )
	{
		Exception ex = null;
		List<ApplicationAuthorization> actions = null;

		try
		{
			actions = uci.getActions("Strategy Mgmt 5.3");
		} catch (RemoteException e) 
		{
			ex = e;
		} 
		catch (ServiceException e) 
		{
			ex = e;
		}
		
		if( ex != null )
		{
			String errmsg = 
				"Failed to get application authorizations for current user.";

			logger.error( errmsg, ex );
			actions = new ArrayList<ApplicationAuthorization>(0);

		}
		
		List<CapabilityItem> mappedActions = 
			getMappedActionsList( actions );
		
		return mappedActions;
	}
	
	/**
	 * Queries the user context on every call and, unlike the instance hasCapability, does not
	 * consult SecurityMgr.isSecurityEnabled; matching is exact and case-sensitive.
	 */
	public static boolean hasCapability(UserContextInterface uci, String action) 
	{
		List<CapabilityItem>	actions = getApplicationActions( uci );
		
		String actionId = null;

		for( CapabilityItem applicationAction : actions )
		{
			actionId = applicationAction.getCapabilityName();

			if( action.equals(actionId) )
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * The service is queried before the empty-list check, so a null or empty actionList still
	 * costs a lookup before the method returns false. Otherwise it returns true at the first
	 * capability found in actionList.
	 */
	public static boolean hasSomeCapability( UserContextInterface uci, List<String> actionList )
	{
		List<CapabilityItem>	actions = getApplicationActions( uci );
		
		String actionId = null;
		if( actionList == null || actionList.isEmpty() )
		{
			return false;
		}
		
		for( CapabilityItem applicationAction : actions )
		{
			actionId = applicationAction.getCapabilityName();
			for( String actListStr : actionList )
			{
				if( actionId.equals(actListStr) )
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Counts down once per matching pair. With actionList [a, b] and granted a and b, numberToFind
	 * goes 2, 1, 0 and the method returns true. A null or empty list gives false.
	 */
	public static boolean hasAllCapability( UserContextInterface uci, List<String> actionList )
	{
		boolean	bHasCapability = false;
		
		List<CapabilityItem>	actions = getApplicationActions( uci );
		
		String actionId = null;
		if( actionList == null || actionList.isEmpty() )
		{
			return false;
		}
		
		int numberToFind = actionList.size();
		
		for( CapabilityItem applicationAction : actions )
		{
			actionId = applicationAction.getCapabilityName();
			
			for( String actListStr : actionList )
			{
				if( actionId.equals(actListStr) && --numberToFind == 0  )
				{
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Returns null for null input. String entries become new items whose mapped flag is false.
	 * Entries that are CapabilityItem objects are updated in place and added as they are, so the
	 * caller's objects change.
	 */
	public List<CapabilityItem> getCapabilities( List<String> inputList )
	{
		if( inputList == null )
		{
			return null;
		}
		
		List<CapabilityItem> outputList = new ArrayList<CapabilityItem>(inputList.size());
		
		CapabilityItem capItem;
		
		Iterator<String> iter = inputList.iterator();
		while( iter.hasNext() )
		{
			Object inputItem = iter.next();
			
			if( inputItem instanceof String )
			{
				outputList.add( new CapabilityItem( (String)inputItem, hasCapability( (String)inputItem ), false) );
			}
			
			if( inputItem instanceof CapabilityItem )
			{
				capItem = 	(CapabilityItem)inputItem;
				capItem.setIsCapable( hasCapability( capItem.getCapabilityName() ) );
				outputList.add( capItem );
			}		
		}	
		
		return outputList;
	}
	
	/**
	 * An empty prefix returns every key in CAPABILTY_ACTION_KEYS, while a null prefix makes
	 * startsWith throw NullPointerException.
	 */
	public List<String> getCapabilitiesForPrefix(String prefix)
	{
		List<String> retCaps = new  ArrayList<String>();
		
		for( int ix=0; ix<CapabilityConst.CAPABILTY_ACTION_KEYS.length; ix++ )
		{
			if( CapabilityConst.CAPABILTY_ACTION_KEYS[ix].startsWith(prefix)  )
			{
				retCaps.add( CapabilityConst.CAPABILTY_ACTION_KEYS[ix] );
			}
		}
		
		return retCaps;
	}
	
	/**
	 * Picks the index array of the first CapabiltiesClasses entry, tested in order 0 to 4, that
	 * the lowercased type contains; with no match the array stays empty and so does the result.
	 * Each key is added once for every index prefix it starts with.
	 */
	public List<String> getCapabilitiesForType(String type)
	{
		List<String> retCaps = new  ArrayList<String>();

		if( type == null )
		{
			return retCaps;
		}
		
		String[] arrCap = new String[0];
		
		String lcType = null;
		if( type != null)
		{
			lcType = type.toLowerCase(); 
		}
		
		if( lcType.contains( CapabilityConst.CapabiltiesClasses[0]) )
		{
			arrCap = CapabilityConst.CAPABILITY_ACTION_TEMPLATE_INDEX;
		}
		else if( lcType.contains( CapabilityConst.CapabiltiesClasses[1]) )
		{
			arrCap = CapabilityConst.CAPABILITY_ACTION_PROJECT_INDEX;
		}
		else if( lcType.contains( CapabilityConst.CapabiltiesClasses[2]) )
		{
			arrCap = CapabilityConst.CAPABILITY_ACTION_SCORECARD_INDEX;
		}
		else if( lcType.contains( CapabilityConst.CapabiltiesClasses[3]) )
		{
			arrCap = CapabilityConst.CAPABILITY_ACTION_ELEMENT_INDEX;
		}
		else if( lcType.contains( CapabilityConst.CapabiltiesClasses[4]) )
		{
			arrCap = CapabilityConst.CAPABILITY_ACTION_PORTLET_INDEX;
		}
		
		for( int ixCap=0; ixCap<arrCap.length; ixCap++ )
		for( int ix=0; ix<CapabilityConst.CAPABILTY_ACTION_KEYS.length; ix++ )
		{
			if( CapabilityConst.CAPABILTY_ACTION_KEYS[ix].startsWith(arrCap[ixCap])  )
			{
				retCaps.add( CapabilityConst.CAPABILTY_ACTION_KEYS[ix] );
			}
		}
		
		return retCaps;
	}
	
	/**
	 * Builds a map from capability name to TRUE or FALSE. With no object, every key is checked,
	 * filtered by prefix when prefix is non-empty. With a Map, its keys are checked and its values
	 * ignored. Otherwise the object's lowercased class name selects the keys through
	 * getCapabilitiesForType, and prefix is not applied.
	 */
	public  Map<String, Boolean> getCapabilities(String prefix, Object securedObject)
	{
		if( _actionsMap == null )
		{
			try{

				init( createUserContext() );
				
			}catch( ExceptionSecurityInvalidIdentity e )
			{
				logger.error( e.getMessage() );
			}catch( ExceptionSecurityServicesNotAvailable e )
			{
				logger.error( e.getMessage() );
			}	
		}
		
		boolean bHasCapability = true;
		String className = "";

		List<String> capList = new ArrayList<String>();
		Map<String, Boolean> securedObjectMap = null;
		Map<String, Boolean> retMap = new HashMap<String, Boolean>();
		
		// No securedObject then build default list
		if( securedObject == null )
		{
			for( int ix=0; ix<CapabilityConst.CAPABILTY_ACTION_KEYS.length; ix++ )
			{
				if( prefix == null || prefix.length() == 0 || CapabilityConst.CAPABILTY_ACTION_KEYS[ix].startsWith(prefix)  )
				{
					String key = CapabilityConst.CAPABILTY_ACTION_KEYS[ix];
					if( hasCapability(key) )
					{
						retMap.put(key, bTRUE);					
					}
					else
					{
						retMap.put(key, bFALSE);					
					}
				}
			}
			return retMap;
		}
		
		// Otherwise build list of capabilities for this object class type
		String objName = securedObject.getClass().getName().toLowerCase();

		if( securedObject instanceof Map )
		{
			securedObjectMap = (Map<String, Boolean>)securedObject;
			
			Set<Map.Entry<String, Boolean>> mapSet = securedObjectMap.entrySet();
			Iterator<Map.Entry<String, Boolean>> iter = mapSet.iterator();
			while( iter.hasNext() )
			{
				Map.Entry<String, Boolean> mapEntry = iter.next();
				String key = mapEntry.getKey();
				// Keys starting with a non-empty prefix are skipped
				if( prefix != null && prefix.length() > 0 && key.startsWith(prefix)  )
				{
					continue;
				}
				
				if( hasCapability(key) )
				{
					retMap.put(key, bTRUE);					
				}
				else
				{
					retMap.put(key, bFALSE);					
				}
			}
		}
		else
		{
			capList = getCapabilitiesForType(objName);

			Iterator<String> iter = capList.iterator();
			while( iter.hasNext() )
			{
				String key = iter.next();
				
				if( hasCapability(key) )
				{
					retMap.put(key, bTRUE);					
				}
				else
				{
					retMap.put(key, bFALSE);					
				}
			}
		}
		
		return retMap;
	}
	
	/**
	 * Returns the cached list itself rather than a copy, so changes made by the caller alter this
	 * instance's capabilities.
	 */
	public List<CapabilityItem> getAllUserCapabilities()
	{
		return _actions;
	}
	
	/**
	 * Builds a user context from the security context held by SecurityContextHolder by asking the
	 * remote session service for the session with that context's key. A missing security context,
	 * a null session context or a RemoteException each ends in
	 * ExceptionSecurityServicesNotAvailable.
	 */
	private UserContextInterface createUserContext()
	throws ExceptionSecurityServicesNotAvailable
	{
		SessionServiceInterface remoteSessionService = CoreHelper.getRemoteSessionService();
		
		CoreHelper.getLocalUserService();
		UserContextInterface secureUser = CoreHelper.getSecuredUserContext();

		
		SecurityContext remoteSecurityContext = SecurityContextHolder.getSecurityContext();
		if( remoteSecurityContext == null )
		{
			String errmsg = "Failed to get application authorizations for current user.";

			logger.error( errmsg );
			throw new ExceptionSecurityServicesNotAvailable(errmsg);
		}
		
		UserContextInterface localUserContext = null;
		
		Exception ex = null;
		try {

			SessionContextInterface remoteSessionContext = 
				remoteSessionService.getSessionContext(secureUser, remoteSecurityContext.getKey() );

			if( remoteSessionContext == null )
			{
				String errmsg = "Failed to obtain remote session context from security context.";

				logger.error( errmsg );
				throw new ExceptionSecurityServicesNotAvailable(errmsg);
			}
			
			UserContextInterface remoteUserContext = remoteSessionContext.getUserContext();

			return remoteUserContext;
			
		} catch (RemoteException e) 
		{
			ex = e;
		} 
		
		if( ex != null )
		{
			String errmsg = 
				"Failed to get application authorizations for current user.";

			logger.error( errmsg, ex );
			throw new ExceptionSecurityServicesNotAvailable(errmsg, ex);
		}
		
		return localUserContext;
	}
	
	/**
	 * Records the person's name and the principal and domain of the first SimpleUserIdentity. A
	 * RemoteException is swallowed, leaving the fields unchanged.
	 */
	private void saveIdentity( UserContextInterface localUserContext  ) 
	{
		try 
		{
			IdentityInterface personIdentity = 
				localUserContext.getPerson();
		
			if( personIdentity != null )
			{
				_personIdentity = personIdentity.getName();				
			}
			
			List<UserIdentityInterface> identities = localUserContext.getIdentities();
			
			UserIdentityInterface identity;
			Iterator  identityIter = identities.iterator();
			
			while( identityIter.hasNext() )
			{
				identity = (UserIdentityInterface) identityIter.next();
				if( identity instanceof SimpleUserIdentity )
				{
					_userPrincipal = (String) identity.getPrincipal();
					_userDomain = identity.getDomain();
					break;
				}
			}
						
		} catch (RemoteException e) {}
 		
	}
	
}
