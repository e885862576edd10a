package com.ralnoro.solutions.risk.irm.server.utils;

import com.ralnoro.services.information.metadata.IdentityInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.mid.security.CapabilityHelper;
import com.ralnoro.solutions.risk.irm.mid.util.RepositoryHelper;
import com.ralnoro.solutions.risk.irm.server.model.BusinessEntityRole;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Answers role and capability checks for a user, caching each user's groups and capabilities by
 * resolved userid.
 */
public class IRMUserSecurity
{
    /**
     * The capability name that is used to grant access to
     * all IRM Business Entities.
     */
    public static final String ALL_ENTITIES_ACESS_CAPABILITY_ID = "IRM Access All Entities";

    /**
     * The software component name of the IRM Server application.
     */
    private static String _serverSoftwareComponentName = null;
    /**
     * The prefix in the names of the OMR security objects that represent the
     * capabilities to access IRM Business Entities
     */
    private static final String IRM_OMR_ROLE_PREFIX = "IRM: Access Entity";

    /**
     * Business Entity Role Type names used in the role names.
     */
    private static final String IRM_BUSINESS_ENTITY_ROLE_TYPE_SOLO = "Solo";

   private static final String IRM_BUSINESS_ENTITY_ROLE_TYPE_GROUP = "Group";

   /**
    * Lock guarding the capabilities cache.
    */
   private static Object _cachedCapabilitiesLock = new Object();

   /**
    * The capabilities cached by userid.
    * The key is the resolved userid of the authenticated user.
    */
   private static Map<String, CachedStringSet> _cachedCapabilitiesByUserid =
      new HashMap<> ();

   /**
    * Lock guarding the groups cache.
    */
   private static Object _cachedGroupsLock = new Object();

   /**
    * The groups cached by userid.
    * The key is the resolved userid of the authenticated user.
    */
   private static Map<String, CachedStringSet> _cachedGroupsByUserid =
      new HashMap<> ();
   
    private final static Logger logger = LogManager
       .getLogger(IRMUserSecurity.class);

    /**
     * The name is resolved once, from a system property or else the default; the unsynchronized
     * lazy set is harmless because every thread computes the same value.
     */
    private static String getServerSoftwareComponentName()
    {
        if (_serverSoftwareComponentName != null)
        {
            return _serverSoftwareComponentName;
        }

        String overrideName = System.getProperty(
            ApplicationConfig.IRM_SERVER_APP_NAME_PROPERTY);
        if (overrideName != null)
        {
            logger.debug("Using overriden server software component name '" +
               overrideName + "'.");
            _serverSoftwareComponentName = overrideName;
        }
        else
        {
            logger.debug("Using default software component name '" +
               ApplicationConfig.IRM_SERVER_APP_NAME_DEFAULT + "'.");
            _serverSoftwareComponentName =
               ApplicationConfig.IRM_SERVER_APP_NAME_DEFAULT;
        }

        return _serverSoftwareComponentName;
    }

    /**
     * Builds a role name with or without Business Entity Role Type information.
     * <p>
     * With <i>omitBusinessEntityRoleType</i> set to true, a GROUP or GROUP_SOLO
     * role name does not include the Business Entity Role Type. A SOLO role name
     * always includes it.
     * 
     * @param role One of the IRM Business Entity Role Type values. See
     *    <i>BusinessEntityRole.RoleType</i>.
     * @param entity_id The ID of the Business Entity.
     * @param omitBusinessEntityRoleType A value of true or false. Specifies whether
     *    Business Entity Role Type information should be omitted from the name.
     * @returns A role name with or without Business Entity Role Type information.
     * @throws IllegalArgumentException Thrown on unknown <i>role</i> argument.
     */
    public static String buildRoleName(BusinessEntityRole.RoleType role,
      String entity_id, boolean omitBusinessEntityRoleType)
      throws IllegalArgumentException
    {
       final String roleOut;

        switch (role)
        {
        case GROUP:
                // fall through
        case GROUP_SOLO:
            // For example, with entity "E1": GROUP gives "IRM: Access Entity Group E1", or "IRM:
            // Access Entity E1" when the type is omitted.
            String businessEnityRoleType = omitBusinessEntityRoleType ?
               " " : " " + IRM_BUSINESS_ENTITY_ROLE_TYPE_GROUP + " ";
            roleOut = 
               IRM_OMR_ROLE_PREFIX + businessEnityRoleType + entity_id;
                    break;
                case SOLO:
            String businessEnityRoleTypeFigured =
               IRM_BUSINESS_ENTITY_ROLE_TYPE_SOLO;
            // A SOLO name always includes the type, for example "IRM: Access Entity Solo E1".
            roleOut = "" + IRM_OMR_ROLE_PREFIX + " " + 
               businessEnityRoleTypeFigured  + " " + entity_id;
                    break;
                default:
                    String msg = ServerLocaleHelper.getMessage(
                       "irm.server.error.illegalArgEntitySecurity.txt" );
                    IllegalArgumentException iae =
                    new IllegalArgumentException(msg);
                    logger.error(msg, iae);
                    throw iae;
            }

            return roleOut;
    }

   /**
    * Returns true if the specified user (userCtx) has the specified capability.
    * <p>
    * The user's capabilities are cached per userid.
    * 
    * @param userCtx UserContext of the calling user.
    * @param capabilityId The capability ID relative to the IRM Server
    * software component.
    * @return A value of true if the user has the specified capability,
    * otherwise false.
    */
   public static boolean hasCapability(UserContextInterface userCtx, String capabilityId)
    {
        boolean out = false;

        if (userCtx == null || capabilityId == null)
        {
         String msg = ServerLocaleHelper.getMessage(
            "irm.server.error.illegalArgEntitySecurity.txt" );
            IllegalArgumentException iae =
            new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

      String userid = "";
      CachedStringSet userCapabilities = null;
      try
      {
         userid = userCtx.getResolvedUserId();
         logger.debug("Checking capability '" + capabilityId 
            + "' for userid '" + userid + "'." );
         // The fetch runs while the lock is held, so one slow lookup blocks capability checks for
         // every user but is done only once for each userid.
         synchronized (_cachedCapabilitiesLock)
         {
            userCapabilities = 
               _cachedCapabilitiesByUserid.get(userid);

            if (userCapabilities == null)
            {
               String softwareComponentName =
                  getServerSoftwareComponentName();
               List <String> listOfUserCapabilities =
                  CapabilityHelper.retrieveUserCapabilities(
                        softwareComponentName,
                        userCtx);
               userCapabilities = new CachedStringSet(new Date(),
                  listOfUserCapabilities);
               _cachedCapabilitiesByUserid.put(userid,
                  userCapabilities);
            }
         }
      }
      catch (Exception e)
      {
         String msg = ServerLocaleHelper.getFormattedMessage(
            "irm.server.error.capabilityRetrieveError.fmt.txt", userid);
         RuntimeException re = new RuntimeException(msg, e);
         logger.error(msg, e);
         throw re; 
      }
      // The capability match ignores case.
      out = userCapabilities == null ? false :
           userCapabilities.containsIgnoreCase(capabilityId);

        logger.debug("Capability status of '" + capabilityId + "' for userid '" + 
         userid + "' was =" + out + ".");

        return out;
    }

   /**
    * Gets the groups for the user. Caches a per-user set.
    * 
    * @param userCtx The calling user context.
    * @throws IllegalArgumentException Thrown on unknown userCtx argument.
    */
   private static CachedStringSet getGroups(UserContextInterface userCtx)
      throws IllegalArgumentException
   {
      CachedStringSet out = null;
      if (userCtx == null)
      {
         String msg = ServerLocaleHelper.getMessage(
            "irm.server.error.illegalArgEntitySecurity.txt" );
         IllegalArgumentException iae =
            new IllegalArgumentException(msg);
         logger.error(msg, iae);
         throw iae;
      }

      String userid = "";
      CachedStringSet userGroups = null;
      try
      {
         // The userid is read inside the lock, unlike in hasCapability; either way the same lock
         // serializes the first fetch for each user.
         synchronized (_cachedGroupsLock)
         {
            userid = userCtx.getResolvedUserId();
            logger.debug("Checking groups for userid '" + userid + "'.");

            userGroups = 
               _cachedGroupsByUserid.get(userid);

            if (userGroups == null)
            {
               IdentityInterface ii = userCtx.getPerson();
               String[] allGroups = RepositoryHelper.getUserGroups(
                  ii, null);
               out = new CachedStringSet(new Date(), allGroups);
               _cachedGroupsByUserid.put(userid, out);
            }
            else
            {
               out = userGroups;
            }
         }
      }
      catch (Exception e)
      {
         String msg = ServerLocaleHelper.getFormattedMessage(
            "irm.server.error.groupRetrieveError.fmt.txt", userid);
         RuntimeException re = new RuntimeException(msg, e);
         logger.error(msg, e);
         throw re; 
      }

      return out;
   }

    /**
   * Returns true if the specified user (userCtx) is in the specified role.
   * <p>
   * The <i>role</i> is the name of a role group or capability.
   * 
   * @param userCtx The calling user's context.
   * @param role The name of the role, which can be a role group or a capability.
    * Specify a capability name only if the capability is relative to an application
   * and where the name of that application is computed by this API.
   */
    public static boolean isInRole(UserContextInterface userCtx, String role)
      throws IllegalArgumentException
    {
        logger.debug("Checking isInRole for  role '" + role + "'.");
        boolean out = false;
        if (userCtx == null || role == null)
        {
         String msg = ServerLocaleHelper.getMessage(
            "irm.server.error.illegalArgEntitySecurity.txt" );
            IllegalArgumentException iae =
            new IllegalArgumentException(msg);
            logger.error(msg, iae);
            throw iae;
        }

      CachedStringSet groups = getGroups(userCtx);
      // Group membership is checked first, and the capability lookup runs only when no group name
      // matches, ignoring case.
      out = groups != null && groups.containsIgnoreCase(role) ||
         hasCapability(userCtx, role);

        return out;
    }
}
