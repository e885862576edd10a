/*
 * Serves per-session requests from a Flex client. getSessionInfo binds the first Flex client seen
 * in an HTTP session to that session, refuses a different one, and then gathers the user name,
 * session id, server version, application title, entity names and home folder path.
 * setEntityContext resolves an entity by name for the session user and stores it through the
 * session state manager. It then returns that entity's capabilities, playpens, shared data mart,
 * applications and the playpen held by this session. The retriever, resolver, state manager and
 * data mart manager come in through the bean setters and must be set before these calls.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.Capability;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskUser;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.services.information.UserFolderType;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.rmx.EntityContextRetriever;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.RmxException;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.UserEntityContext;
import com.ralnoro.solutions.risk.rmx.config.RmxConfigurationResolver;
import com.ralnoro.solutions.risk.rmx.datamart.DataMartManager;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import flex.messaging.FlexContext;
import flex.messaging.client.FlexClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * BlazeDS Adapter for per session operations - such as capabilities
 */
public class SessionService extends BlazeProxy<Void>
{
   /**
    * Looks up the entity contexts the session user may use; it is queried both to check that a
    * user has any entity and to list entity names.
    */
   private EntityContextRetriever   _entityContextRetriever;
   /**
    * Supplies the server and mid-tier software components and the application list for a session.
    */
   private RmxConfigurationResolver _configurationResolver;
   /**
    * Records the active entity context of a session when setEntityContext succeeds.
    */
   private SessionStateManager      _sessionStateManager;
   /**
    * Source of the shared data mart placed under "datamarts" in the entity info.
    */
   private DataMartManager          _dataMartManager;

   private Logger log = Logger.getLogger( SessionService.class );

   private SASPreferences   _preferences;

   /**
    * HTTP session attribute name under which getSessionInfo stores the Flex client bound to that
    * session.
    */
   public final static String               FLEX_CLIENT_KEY = FlexClient.class.getName();

   /**
    * Runs the "playpen/getMaxNameLen" back-end call with no arguments and reads the "value" column
    * of its single result as a string.
    */
   private int getMaximumPlaypenNameLength( RiskSession session )
         throws Exception
   {
      String maxlen_s = (String) executeWithSingleResult( session,
                                                          "playpen/getMaxNameLen",
                                                          null,
                                                          "value" );
      // Integer.parseInt throws NumberFormatException on a null or non-numeric value, so a missing
      // setting fails the whole entity info call; "32" gives 32.
      int maxlen = Integer.parseInt( maxlen_s );
      return maxlen;
   }

   /**
    * The binding check runs only when both an HTTP request and a Flex client are present;
    * otherwise the session info is built without it.
    */
   public Map<String, Object> getSessionInfo()
         throws Exception
   {
      HttpServletRequest httpRequest = FlexContext.getHttpRequest();
      if (httpRequest != null)
      {
         HttpSession httpSession = httpRequest.getSession();
         FlexClient flexClient = FlexContext.getFlexClient();
         if (flexClient != null)
         {
            // Locking on the interned id string gives every request of one HTTP session the same
            // monitor, so the check of the attribute and its setting happen together.
            synchronized (httpSession.getId().intern())
            {
               FlexClient prevFlexClient = (FlexClient) httpSession.getAttribute( FLEX_CLIENT_KEY );
               if (prevFlexClient == null)
               {
                  httpSession.setAttribute( FLEX_CLIENT_KEY, flexClient );
               }
               else
               {
                  // This is a reference comparison: the bound client may call again, but any other
                  // Flex client object in the same HTTP session is refused.
                  if (prevFlexClient != flexClient)
                     throw new RmxException( "rmx.flex.client.invalid" );
               }
            }
         }
      }
      // Start fetching session info
      RiskSession session = getSession();

      UserContextInterface uci = FoundationHelper.getUserContext( session );
      List<UserEntityContext> userEntityContexts = _entityContextRetriever.getEntitiesForUser( session );

      // A user with no entity contexts is refused before any version or folder data is fetched.
      if (userEntityContexts.size() < 1)
         throw new RmxException( "rmx.invalid.user" );
      RiskUser user = session.getUser();
      SoftwareComponentInterface sci = _configurationResolver.getServerComponent( session );
      String version = sci.getSoftwareVersion();
      SoftwareComponentInterface midtierComponent = _configurationResolver.getMidTierComponent( session );

      // Retrieve the entity names
      Map<String, Object> result = new HashMap<String, Object>();
      // getEntityNames queries the retriever again with getSession(), so the entity list is
      // fetched twice for each call.
      result.put( "entities", getEntityNames() );
      result.put( "display_name", user.getDisplayName() );
      result.put( "session_id", session.getId() );
      result.put( "version", version );
      result.put( "application_title", midtierComponent.getName() );
      // A slash is put in front of the home folder path, so a path p comes back as "/p".
      String path = "/" + uci.getAuthServer().getHomeFolder( null,
                                                             UserFolderType.MYFOLDER,
                                                             null ).getPath();
      result.put( "metadata_home_folder", path );
      return result;
   }

   /**
    * Returns an empty list when no entity is given, and otherwise one id/type/name map per
    * capability.
    */
   private List<Map<String, String>> getCapabilities( UserEntityContext activeEntity )
         throws Exception
   {
      return activeEntity != null ? capabilitiesToMap( activeEntity.getCapabilities() )
            : (List<Map<String, String>>) Collections.EMPTY_LIST;
   }

   /**
    * Returns the first playpen of the entity whose lock holder is this very session object. It
    * returns null when the entity is null, when its playpen list is null or empty, or when no
    * playpen is locked by this session.
    */
   private Playpen getCurrentPlaypen( RiskSession session,
                                      UserEntityContext activeEntity )
         throws Exception
   {
      if (activeEntity == null)
         return null;
      // Determine if an active playpen has been associated by this session
      List<Playpen> playpens = activeEntity.getPlaypens( session );
      int size = playpens != null ? playpens.size() : 0;
      for (int i = 0; i < size; i++)
      {
         Playpen playpen = playpens.get( i );
         if (playpen.getLockHolder() == session)
            return playpen;
      }
      return null;
   }

   public List getApplications()
         throws Exception
   {
      return _configurationResolver.getApplications( getSession() );
   }

   /**
    * Returns one name per entity in the retriever's order; duplicates are kept.
    */
   private List<String> getEntityNames()
         throws Exception
   {
      List<UserEntityContext> entities = _entityContextRetriever.getEntitiesForUser( getSession() );

      List<String> entityNames = new ArrayList<String>( entities.size() );
      for (UserEntityContext entity : entities)
      {
         entityNames.add( entity.getName() );
      }
      return entityNames;
   }

   /**
    * Each capability becomes a new map with the keys id, type and name, and the list keeps the
    * input order.
    */
   private List<Map<String, String>> capabilitiesToMap( List<Capability> capabilities )
   {
      List<Map<String, String>> capabilitiesAsMap = new ArrayList<Map<String, String>>( capabilities.size() );
      for (Capability capability : capabilities)
      {
         Map<String, String> map = new HashMap<String, String>();
         map.put( "id", capability.getApplicationActionIdentifier() );
         map.put( "type", capability.getActionType() );
         map.put( "name", capability.getApplicationActionName() );
         capabilitiesAsMap.add( map );
      }
      return capabilitiesAsMap;
   }

   /**
    * Each entry makes its own back-end or manager call, so a failure in any one of them aborts the
    * whole map.
    */
   private Map<String, Object> getEntityInfo( RiskSession session,
                                              UserEntityContext theContext )
         throws Exception
   {
      Map<String, Object> m = new HashMap<String, Object>();
      m.put( "entity_context", theContext.getName() );
      m.put( "entities", getEntityNames() );
      m.put( "capabilities", getCapabilities( theContext ) );
      m.put( "max_playpen_name_length", getMaximumPlaypenNameLength( session ) );
      // Holds all rows of the "playpen/list" call, which is made with no arguments.
      m.put( "playpens",
             executeWithTableResult( session, "playpen/list", null ) );
      m.put( "datamarts",
             _dataMartManager.getSharedDataMart( session ) );
      m.put( "applications", getApplications() );
      // This is null when the session holds none of the entity's playpens.
      Playpen playpen = getCurrentPlaypen( session, theContext );
      // Check whether this session holds a playpen
      m.put( "currentPlaypen", playpen != null ? playpen.getAttributes() : null );

      return m;
   }

   /**
    * Sets the active entity context for this session. The entity context is
    * looked up for the user of this session.
    *
    * If this session holds a playpen of the specified entity context, its
    * attributes are returned as the current playpen.
    *
    * @param entityName
    *           The name of the entity context to use
    * @return The information of the entity context, including its playpens
    *         and the playpen held by this session.
    */
   public Map<String, Object> setEntityContext( String entityName )
         throws Exception
   {
      // The entity is checked by getEntityByName before it is stored. It is stored before the info
      // is gathered, so a failure in getEntityInfo still leaves the new context set.
      RiskSession session = getSession();
      // Ensure the user can use the entity context that is being set
      UserEntityContext theContext = _entityContextRetriever.getEntityByName( session,
                                                                              entityName );
      // Alright, the user can use the context
      _sessionStateManager.setEntityContext( session,
                                             theContext );
      Map<String, Object> info = getEntityInfo( session, theContext );
      return info;
   }

   // -----------------------------------------------------------------------------------//
   // Methods
   // -----------------------------------------------------------------------------------//

   /**
    * Terminate this session.
    *
    * @throws Exception
    */
   public void terminateSession()
         throws Exception
   {
      // The session is taken from getSession and destroyed; any later call on this proxy depends
      // on what getSession returns afterwards.
      RiskSession session = getSession();
      session.destroy();
   }

   // -----------------------------------------------------------------------------------//
   // Beans Properties
   // -----------------------------------------------------------------------------------//

   public void setEntityContextRetriever( EntityContextRetriever locator )
   {
      _entityContextRetriever = locator;
   }

   public void setConfigurationResolver( RmxConfigurationResolver configurationResolver )
   {
      _configurationResolver = configurationResolver;
   }

   public void setSessionStateManager( SessionStateManager sessionStateManager )
   {
      _sessionStateManager = sessionStateManager;
   }

   public void setDataMartManager( DataMartManager manager )
   {
      _dataMartManager = manager;
   }

   public void setPreferences( SASPreferences preferences )
   {
      _preferences = preferences;
   }

}
