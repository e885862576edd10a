/*
 * Builds a map from business entity name to the users who may access that entity, by querying the
 * metadata server for identity groups. getEntityIdToUserMap opens a connection through
 * createConnection with a one-time credential. It loads all user groups, then the roles whose
 * names carry the entity-access prefix, then the roles that grant the all-entities capability.
 * Each role's members become UserData entries, and nested groups are expanded recursively through
 * flattenGroup. The object store and connection are released in a finally block, and the factory
 * lives in a static field that each new connection replaces.
 */
package com.ralnoro.solutions.risk.irm.server.utils;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Identity;
import com.ralnoro.metadata.remote.IdentityGroup;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdOMRConnection;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.services.ServiceException;
import com.ralnoro.solutions.risk.irm.mid.appconfig.ApplicationConfig;
import com.ralnoro.solutions.risk.irm.server.engine.BusinessEntityService;
import com.ralnoro.solutions.risk.irm.server.rest.model.UserData;
import com.ralnoro.solutions.risk.irm.server.task.MvaExecutionException;
import com.ralnoro.solutions.risk.irm.server.taskexec.CredentialHelper;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GroupRoleHelper
{
   private static final Logger Logger = LogManager.getLogger(GroupRoleHelper.class);
   
   /**
    * Eager singleton; the private constructor means every caller shares this one instance.
    */
   private static GroupRoleHelper instance = new GroupRoleHelper();

   /**
    * Set by createConnection, used by getEntityIdToUserMap for every query, and closed in its
    * finally block.
    */
   private static MdFactory _factory;

   /**
    * Selects identity groups whose PublicType is UserGroup; the results are used to build
    * groupMap.
    */
   private static final String groupXmlSelect = "<XMLSelect search=\"IdentityGroup[@PublicType =: 'UserGroup']\"/>";
   /**
    * Selects groups that have an access-control entry whose application action identifier is the
    * all-entities capability constant.
    */
   private static final String allCapableRoleXmlSelect = "<XMLSelect search=\"IdentityGroup[AccessControlEntries/AccessControlEntry/Objects/ApplicationAction[@ActionIdentifier='"
      + BusinessEntityService.CAPABILITY_IRM_ACCESS_ALL_ENTITIES
      + "']]\"/>";
   /**
    * This is a "contains" match, so getEntityIdToUserMap also checks startsWith before treating a
    * result as an entity role.
    */
   private static final String IRMRoleXmlSelect = "<XMLSelect search=\"IdentityGroup[@Name contains 'IRM: Access Entity']\"/>";

   /**
    * Passed unchanged as the flags argument to every getMetadataObjectsSubset call.
    */
   private static int flags = 393;

   private GroupRoleHelper()
   {
   }

   public static GroupRoleHelper getInstance()
   {
      return instance;
   }

   /**
    * Reads the host and port from ApplicationConfig, and throws a logged IllegalStateException if
    * either is missing. It then asks for one one-time credential and throws MvaExecutionException
    * if no password comes back. Only after both checks does it create a fresh factory and connect.
    */
   private void createConnection() throws RemoteException, MdException, MvaExecutionException
   {
      String omrHost = null;
      String omrPort = null;
      String userId = null;
      String onetimePassword = null;
      omrHost = ApplicationConfig.getOmrHost();
      omrPort = ApplicationConfig.getOmrPort();
      if (omrHost == null || omrPort == null)
      {
         String msg = ServerLocaleHelper.getFormattedMessage("irm.server.error.noOMRHostInfo.fmt.txt", "");
         IllegalStateException ise = new IllegalStateException(msg);
         Logger.error(msg, ise);
         throw ise;
      }
      else
      {
         int numOfCredentials = 1;
         List<String> passwords = new ArrayList<String>();
         // The call returns the user id, and the password is read afterwards from the passwords
         // list, so the list must be passed in empty.
         userId = CredentialHelper.generateOneTimeCredentials(
            numOfCredentials, passwords);
         // An empty list yields null rather than an IndexOutOfBoundsException, which leads to the
         // explicit error below.
         onetimePassword = passwords.size() < 1 ? null : 
            passwords.get(0);
         if (onetimePassword == null)
         {
            String msg = ServerLocaleHelper.getFormattedMessage(
               "irm.server.error.noOneTimePassword.fmt.txt", 
               new Object[] { userId, "" });
            MvaExecutionException mve = 
               new MvaExecutionException(msg);
            Logger.error(msg, mve);
            throw mve;
         }
      }

      // Each call replaces any earlier static factory, and the finally block of the caller closes
      // this new one.
      _factory = new MdFactoryImpl();
      MdOMRConnection connection = _factory.getConnection();
      connection.makeOMRConnection(omrHost, omrPort, userId, /*password*/ onetimePassword);
   }

   /**
    * Gets a Entity to user mapping
    * <p>
    * @return a Map of IRM Entity ID to Set of UserData object associated to it. In the map, the key
    *         BusinessEntityService.CAPABILITY_IRM_ACCESS_ALL_ENTITIES contains users with access to all entities.
    * @throws RemoteException
    * @throws MdException
    * @throws ServiceException
    */
   @SuppressWarnings("unchecked")
   public Map<String, Set<UserData>> getEntityIdToUserMap() throws RemoteException, MdException, ServiceException
   {
      long startTime = System.currentTimeMillis();
      MdObjectStore objectStore = null;
      Map<String, Set<UserData>> roleUserMap = new HashMap<String, Set<UserData>>();
      try
      {
         // This must run first, because it assigns the _factory used by the queries below.
         createConnection();
         String reposFQID = _factory.getOMIUtil().getFoundationReposID();
         objectStore = _factory.createObjectStore();

         // get all the groups
         List<IdentityGroup> identityGroups = _factory.getOMIUtil().getMetadataObjectsSubset(objectStore, reposFQID,
            "IdentityGroup",
            flags, groupXmlSelect);
         // Keyed by metadata object id, with each id mapping to its group.
         Map<String, IdentityGroup> groupMap = this.getGroupMap(identityGroups);
         Logger.debug("Time spent after getting all groups: " +
            (System.currentTimeMillis() - startTime) +
            ", group count: " + identityGroups.size());

         // get the IRM entity access roles
         identityGroups = _factory.getOMIUtil().getMetadataObjectsSubset(objectStore, reposFQID, "IdentityGroup", flags,
            IRMRoleXmlSelect);
         Logger.debug("Time spent after getting all IRM roles: " +
            (System.currentTimeMillis() - startTime) +
            ", role count: " + identityGroups.size());

         Set<UserData> userSet = null;
         for (IdentityGroup role : identityGroups)
         {
            String name = role.getName();
            Logger.debug("getEntityIdToUserMap: processing role: " + name + ", id: " + role.getId());
            userSet = null;
            String entityName = null;
            // The entity name is taken after the last space. "IRM: Access Entity Group E1" and
            // "IRM: Access Entity Solo E1" both yield "E1", so both roles fill the same user set.
            if (name.startsWith("IRM: Access Entity"))
            {
               // the entity name is the last space-separated part of the role name
               int idx = name.lastIndexOf(' ');
               entityName = name.substring(idx + 1);
               // Get-or-create, so several roles for one entity share and add to a single set.
               userSet = roleUserMap.get(entityName);
               if ( userSet == null)
               {
                  userSet = new HashSet<UserData> ();
                  roleUserMap.put(entityName, userSet);
                  Logger.debug("Created user set for entity: " + entityName);
               }
               getUsersFromRole(role, userSet, groupMap);
            }
         }
         
         // get all-access capable users; these are keyed by BusinessEntityService.CAPABILITY_IRM_ACCESS_ALL_ENTITIES
         userSet = new HashSet<UserData> ();
         roleUserMap.put(BusinessEntityService.CAPABILITY_IRM_ACCESS_ALL_ENTITIES, userSet);
         identityGroups = _factory.getOMIUtil().getMetadataObjectsSubset(objectStore, reposFQID, "IdentityGroup", flags,
            allCapableRoleXmlSelect);
         Logger.debug("Time spent after getting ALL ENTITY ACCESS capable roles: " +
            (System.currentTimeMillis() - startTime) +
            ", capable role count: " + identityGroups.size());
         for (IdentityGroup role : identityGroups)
         {
            getUsersFromRole(role, userSet, groupMap);
         }
         Logger.debug("IRM all access users: " + userSet);
      }
      catch(Exception e)
      {
         // Every failure, including the declared checked exceptions and those from
         // createConnection, reaches callers as IllegalStateException with the original exception
         // as its cause.
         throw new IllegalStateException("Failed to access the metadata server.", e);
      }
      finally
      {
         // Cleanup runs on success and on failure alike, so the store is disposed and the
         // connection closed even when a query throws.
         if(objectStore != null)
         {
            objectStore.dispose();
         }
         if(_factory != null)
         {
            _factory.closeOMRConnection();
         }
      }
      Logger.debug("Total time used in getEntityIdToUserMap(): " + (System.currentTimeMillis() - startTime) );
      return roleUserMap;
   }
   
   /**
    * Adds the role's direct users, and expands member groups through flattenGroup. Each user
    * becomes a UserData whose id is the user name and whose name is the display name. It fills and
    * returns the caller's set, and throws NullPointerException when that set is null.
    */
   private Set<UserData> getUsersFromRole(IdentityGroup role, Set<UserData> userSet, Map<String, IdentityGroup> groupMap)
   throws MdException, RemoteException
   {
      if (userSet == null) 
      {
         throw new NullPointerException ("userSet should not be null");
      }
      // One visited set per role is shared by all of that role's nested expansions, so a group
      // reached twice within the same role is expanded only once.
      HashSet<String> visitedSet = new HashSet<String> ();
      AssociationList members = role.getMemberIdentities();
      for (int i = 0; i < members.size(); i++)
      {
         Identity id = (Identity) members.get(i);
         if (id instanceof IdentityGroup)
         {
            IdentityGroup ig = (IdentityGroup) id;
            this.flattenGroup(ig, groupMap, userSet, visitedSet);
         }
         else
         {
            // set the id part of the user object to the user name
            String userName = id.getName();
            UserData user = new UserData();
            user.setId(userName);                 // set the user id with the user name
            user.setName(id.getDisplayName());    // set the name with the display name
            userSet.add(user);
            Logger.debug("member: " + id.getId() + ", name: " + userName);
         }
      }
      return userSet;
   }
   
   private Map<String, IdentityGroup> getGroupMap(List<IdentityGroup> identityGroups)
   throws MdException, RemoteException
   {
      // Presized to the group count to avoid rehashing while the map is filled.
      Map<String, IdentityGroup> groupMap = new HashMap<String, IdentityGroup>(identityGroups.size());
      for (IdentityGroup group : identityGroups)
      {
         groupMap.put(group.getId(), group);
      }
      return groupMap;
      
   }

   /**
    * A depth-first walk that adds every user reachable through nested groups. Group names are
    * recorded in visitedSet, so a cycle ends. For example, with role to A, A to B, B to C and C to
    * B, it marks B and then C, and stops when C leads back to B.
    */
   private Set<UserData> flattenGroup(IdentityGroup group,
      Map<String, IdentityGroup> groupMap, 
      Set<UserData> userSet, 
      HashSet<String> visitedSet) 
      throws MdException, RemoteException
   {
      AssociationList members = group.getMemberIdentities();
      for (int i = 0; i < members.size(); i++)
      {
         Identity member = (com.ralnoro.metadata.remote.Identity) members.get(i);
         // Null members are skipped rather than treated as users.
         if (member == null) continue;
         if (member instanceof IdentityGroup)
         {
            // When visitedSet is null, nested groups are not expanded at all, and only this
            // group's direct users are collected.
            if ( visitedSet != null )
            {
               if (visitedSet.contains(member.getName()))
               {
                  Logger.info("CS0010242:IdentityGroup is already visited: " + member.getName() + " : " + member.getDisplayName());
                  continue;
               }
               else
               {
                  visitedSet.add(member.getName());
                  this.flattenGroup((IdentityGroup)member, groupMap, userSet, visitedSet); 
               }
            }         
         }
         else
         {
            // We need create userData object to make sure the 'id' is the user name and the 'name' is the display name.
            UserData user = new UserData();
            user.setId(member.getName());
            user.setName(member.getDisplayName());
            userSet.add(user);
            Logger.trace("Added user in the set: " + member.getName() + " : " + member.getDisplayName());
         }
      }
      return userSet;
   }
   
   /**
    * A standalone entry point that prints the entity-to-user map and the all-access users along
    * with the elapsed time. Any metadata error whose message contains "Access denied" prints a
    * credentials hint instead of a stack trace.
    */
   public static void main(String args[]) 
   {
      long startTime = System.currentTimeMillis();
      GroupRoleHelper roleHelper = GroupRoleHelper.getInstance();

      try
      {  
         roleHelper.createConnection();
         Map<String, Set<UserData>> userMap = roleHelper.getEntityIdToUserMap();
         System.out.println("entityToUserMap: " + userMap);
         System.out.println("All access users: " + userMap.get(BusinessEntityService.CAPABILITY_IRM_ACCESS_ALL_ENTITIES));
         System.out.println("Total time used: " + (System.currentTimeMillis() - startTime));
      }
      catch(MdException e)
      {            
         if (e.getMessage().contains("Access denied"))
         {
            System.out.println("Access denied: please check the user name and password.");
         }
         else
         {
            e.printStackTrace();
         }
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      // The process exits with status 0 on every path, including after an error.
      System.exit(0);
   }
}
