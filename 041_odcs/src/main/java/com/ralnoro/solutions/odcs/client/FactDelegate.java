package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.DTO;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.FactFinder;
import com.ralnoro.solutions.odcs.client.services.FactManager;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.rmi.RemoteException;

/**
 * Provides convenience methods for accessing fact and fact table services. <br/><br/>
 *
 * The model has two types of objects: fact tables and facts. Facts are organized in two levels: fact tables and facts.
 * Fact tables are essentially collections of facts, but beyond this storage-level classification, tables carry specific
 * meaning. Facts are often converted through dimensional relationships to a different (summary) level, with aggregation,
 * between the time they are created and the time they are delivered to the outside through the API. On the other hand, whenever a
 * user interface presents facts it must provide other dimensional values like what product, date, etc.  to fully
 * 'specify' the fact in its proper context.<br/><br/>
 *
 * Fact tables are composed of a list of dimensions. Each fact in a fact table includes a dimensional value
 * (typically in the form of a vector of dimensional members, object IDs, etc.) and a series of values for the
 * fact table's measures. This layout of values and dimensions within the fact reminds us a little of rows and
 * columns in a spreadsheet. In the table below (a standard spreadsheet of data), we'd have a fact table (collection of facts) with these
 * attributes:
 *
 * <ul>
 * <li>The table's dimensions would be region and quarter.</li>
 * <li>The table's measures would be sales.</li>
 * <li>Each fact would be a vector of values indicating a dimensional point and corresponding non-dimensional values, for example:</li>
 *
 *<table class='wikitable'>
 *  <tr>
 *    <td/> <!--blank cell in top left -->
 *    <th> Q1
 *    <th> Q2
 *    <th> Q3
 *    <th> Q4
 *  </tr>
 *  <tr>
 *    <th> East
 *    <td> 1
 *    <td> 2
 *    <td> 3
 *    <td> 4
 *   </tr>
 *   <tr>
 *    <th> West
 *    <td> 5
 *    <td> 6
 *    <td> 7
 *    <td> 8
 *   </tr>
 *</table>
 *
 * <ul>
 * <li>One fact from the table could be "1" at point "East/Q1." </li>
 * <li>Another fact from the table could be "8" at point "West/Q4." </li>
 * <li>These aren't even very wide facts. Facts could include many non-dimensional values.</li>
 * </ul>
 *
 * The manager
 * remembers a fact's dimensional location as its Object ID, which is an opaque object tailored to the fact table's specific
 * list of dimensions. For most purposes, these Object IDs are compared for equality rather than being interpreted by the application,
 * but see <var>MemberID</var> for more.<br/><br/>
 *
 * The manager models dimensions as objects and object IDs. Sets of dimensions can refer to measure dimensions,
 * qualifications (e.g., status), or hierarchies. Object IDs must be allocated by the ODCS server, but not all of this
 * is managed by the fact manager. Some IDs are allocated at the level of the fact table or outside this single-client scope of
 * this particular manager. To enable outside applications to manage these IDs, this class provides access to
 * various "updateXXX" methods (see {@link FactDelegate#updateFactMemberIds(FactSetID, int, int, int[], int[],
 * com.ralnoro.solutions.security.dto.SecurityDTO)}, etc.) which remap old IDs to new ones. This may be done, for instance, when the product
 * hierarchy membership changes. <br/><br/>
 *
 * A few object IDs are meta-data objects handled by this manager. Object IDs 0 and 1 are always the measures
 * dimension and the status dimension respectively. A derivation with CUBE INPUT inputs defines a measures dimension.
 * Hence, any identifiers listed in a derivation with CUBE INPUT inputs are identifiers for the fact set's measures
 * dimension. <br /><br />
 *
 * @see FactFinder
 * @see FactManager
 *
 * */
public final class FactDelegate {

   /**
    * The credentials and locator are fixed at construction, and every overload without those
    * parameters uses them. The finder and manager are looked up on first use and then kept for the
    * life of this instance.
    */
   private final SecurityDTO security;
   private final Locator locator;
   private FactFinder finder = null;
   private FactManager manager = null;

   /**
    * Creates an instance without a service locator or session credentials.
    */
   public FactDelegate() {
      // Passes null locator and credentials, so the short overloads hand null to the services
      // unless the caller uses the overloads that take them explicitly.
      this(null, null);
   }

   /**
    * Creates an instance for the specified service locator.
    * @param locator The ODCS service to contact.
    * @param security The session credentials.
    */
   public FactDelegate(Locator locator, SecurityDTO security) {
      this.locator = locator;
      this.security = security;
   }

   /**
    * Imports the requested fact set definition and/or data from an OLAP cube metadata object. Derivations defined in this
    * fact set are translated from OLAP.
    *
    * @param targetId Name of the new fact set to hold imported data and/or definitions in this system.
    * @param cubeUuid UUID for the cube to import
    * @param options The CreateOptions flags for the import.
    */
   public void importFacts(FactSetID targetId, String cubeUuid, CreateOptions options) {
      // Delegates with the stored credentials so both overloads share one remote call and one way
      // of handling failure.
      importFacts( targetId, cubeUuid, options, security );
   }

   /**
    * Imports the requested fact set definition and/or data from an OLAP cube metadata object. Derivations defined in this
    * fact set are translated from OLAP.
    *
    * @param targetId Name of the new fact set to hold imported data and/or definitions in this system.
    * @param cubeUuid UUID for the cube to import
    * @param options The CreateOptions flags for the import.
    * @param security The session credentials.
    */
   public void importFacts(FactSetID targetId, String cubeUuid, CreateOptions options, SecurityDTO security) {
      try {
         // The manager is resolved lazily here. A failed lookup surfaces on the first call rather
         // than at construction.
         getManager().importFacts( targetId, cubeUuid, options, security );
      }
      catch(RemoteException e) {
         // A RemoteException is rethrown unchecked, with the original kept as the cause, so
         // callers of this class never declare remote exceptions.
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Deletes the facts of a fact table identified by the given object name.
    *
    * @param factTableId The ID of the fact table.
    * @param objectName  Identifies the facts to delete.
    * @param options The DeleteOptions flags with which to update the specified fact table.
    */
   public void deleteFacts(FactSetID factTableId, String objectName, DeleteOptions options) {
      deleteFacts( factTableId, objectName, options, security );
   }
   
   /**
    * Deletes the facts of a fact table identified by the given object name.
    *
    * @param factTableId The ID of the fact table.
    * @param objectName  Identifies the facts to delete.
    * @param options The DeleteOptions flags with which to update the specified fact table.
    * @param security The session credentials.
    */
   public void deleteFacts(FactSetID factTableId, String objectName, DeleteOptions options, SecurityDTO security) {
      try {
         // Deletes by object name. The name and options are passed through unchecked; only the
         // remote failure is translated.
         getManager().deleteFacts( factTableId, objectName, options, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Returns the fact set wrapper with the specified ID, or null when not found.
    *
    * @param factSetId The ID of the fact set to return.
    * @return The fact set with the specified ID or <code>null</code>
    */
   public FactSetDTO findFactSet(FactSetID factSetId) {
      // Uses the locator and credentials given at construction.
      return findFactSet( factSetId, locator, security );
   }

   /**
    * Returns the fact set wrapper with the specified ID, or null when not found.
    *
    * @param factSetId The ID of the fact set to return.
    * @param locator  The ODCS service to contact for the fact set information
    * @param security The session credentials.
    * @return The fact set with the specified ID or <code>null</code>
    */
   public FactSetDTO findFactSet(FactSetID factSetId, Locator locator, SecurityDTO security) {
      // Wraps the single ID in a one-element array and takes element 0. This relies on the finder
      // returning an array aligned with its input, with null at a position that is not found. A
      // null ID is rejected by the no-nulls check in findFactSets.
      return findFactSets( new FactSetID[] { factSetId }, locator, security )[0];
   }

   /**
    * Returns the fact set wrapper with the specified ID, or throws a NotFoundRuntimeException if not found.
    *
    * @param factSetId The ID of the fact set to return.
    * @return The fact set with the specified ID.
    */
   public FactSetDTO getFactSet(FactSetID factSetId) {
      // Uses the stored locator and credentials.
      return getFactSet( factSetId, locator, security );
   }

   /**
    * Returns the fact set wrapper with the specified ID, or throws a NotFoundRuntimeException if not found.
    *
    * @param factSetId The ID of the fact set to return.
    * @param locator  The ODCS service to contact for the fact set information
    * @param security The session credentials.
    * @return The fact set with the specified ID.
    */
   public FactSetDTO getFactSet(FactSetID factSetId, Locator locator, SecurityDTO security) {
      // Goes through the find path, so a missing set arrives as null rather than as an exception.
      FactSetDTO factSet = findFactSet(factSetId, locator, security);
      if (factSet == null) {
         // factSetId cannot be null here, because findFactSets already rejected a null ID before
         // any lookup.
         throw new NotFoundRuntimeException(factSetId.toString());
      }

      return factSet;
   }

   /**
    * Returns the fact sets with the specified IDs. When a fact set cannot be found, a <code>null</code> is returned at
    * the corresponding position in the array.
    *
    * @param factSetIds <var>FactSetID[]</var>: the IDs of the fact sets to return.
    * @return <var>FactSetDTO[]</var> with the specified IDs or a <code>null</code> at that position in the array.
    */
   public FactSetDTO[] findFactSets(FactSetID[] factSetIds) {
      return findFactSets( factSetIds, locator, security );
   }

   /**
    * Returns the fact sets with the specified IDs. When a fact set cannot be found, a <code>null</code> is returned at
    * the corresponding position in the array.
    *
    * @param factSetIds <var>FactSetID[]</var>: the IDs of the fact sets to return.
    * @param locator    The ODCS service to contact for the fact set information
    * @param security The session credentials.
    * @return <var>FactSetDTO[]</var> with the specified IDs or a <code>null</code> at that position in the array.
    */
   public FactSetDTO[] findFactSets(FactSetID[] factSetIds, Locator locator, SecurityDTO security) {
      try {
         // Validation runs inside the try, but it throws no RemoteException. Its failures
         // therefore propagate unwrapped instead of as ODCSRuntimeException.
         ObjectUtil.affirmNotNull("factSetIds", factSetIds);
         // A null element is refused before the remote call, so a null in the result can only mean
         // "not found" and never "null requested".
         ArrayUtil.affirmNoNulls("factSetIds", factSetIds);
         FactFinder finder = getFinder();
         // The result is expected to have the same length and order as factSetIds. getFactSets
         // uses the index of a null entry to name the missing ID.
         return finder.findFactSets( factSetIds, locator, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Returns the fact sets with the specified IDs. When a fact set cannot be found, a
    * NotFoundRuntimeException is thrown with the fact set ID as parameter
    *
    * @param factSetIds IDs of the fact sets to return.
    * @return All requested fact sets.
    */
   public FactSetDTO[] getFactSets(FactSetID[] factSetIds) {
      return getFactSets( factSetIds, locator, security );
   }

   /**
    * Returns the fact sets with the specified IDs. When a fact set cannot be found, a
    * NotFoundRuntimeException is thrown with the fact set ID as parameter
    *
    * @param factSetIds IDs of the fact sets to return.
    * @param locator    The ODCS service to contact for the fact set information
    * @param security The session credentials.
    * @return All requested fact sets.
    */
   public FactSetDTO[] getFactSets(FactSetID[] factSetIds, Locator locator, SecurityDTO security) {
      // Lookup is by position. Any null entry marks an ID that does not exist.
      FactSetDTO[] factSets = findFactSets( factSetIds, locator, security );
      // Only the first missing set is reported. For IDs {A, B, C} with B and C missing, the index
      // is 1 and the exception names B.
      int index = ArrayUtil.indexOfNull( factSets );
      if( index >= 0 ){
         // Indexing factSetIds with the result's index is valid only because both arrays line up
         // element for element.
         throw new NotFoundRuntimeException( factSetIds[index].toString() );
      }
      // When no entry is null, every requested set was found and the array is returned unchanged.
      return factSets;
   }

   /**
    * Returns all fact sets.
    *
    * @return All fact set DTOs.
    */
   public FactSetDTO[] getFactSets() {
      return getFactSets( locator, security );
   }

   /**
    * Returns all fact sets.
    *
    * @param locator    The ODCS service to contact for the fact set information
    * @param security The session credentials.
    * @return All fact set DTOs.
    */
   public FactSetDTO[] getFactSets(Locator locator, SecurityDTO security) {
      try {
         // No arguments are checked; every fact set visible to the credentials is returned.
         return getFinder().getFactSets( locator, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }

   }

   /**
    * Returns the fact set wrapper with the specified fact set name, or null when none is found.
    *
    * @param name The fact set name.
    * @return The fact set with the specified fact set name or <code>null</code>.
    */
   public FactSetDTO findFactSet(String name) {
      // Uses the stored locator and credentials.
      return findFactSet( name, locator, security );
   }

   /**
    * Returns the fact set wrapper with the specified fact set name, or null when none is found.
    *
    * @param name             The fact set name.
    * @param locator          The ODCS service to contact for the fact set information
    * @param security The session credentials.
    * @return The fact set with the specified fact set name or <code>null</code>.
    */
   public FactSetDTO findFactSet(String name, Locator locator, SecurityDTO security) {
      // A null name is rejected by the no-nulls check in the array overload.
      FactSetDTO[] sets = findFactSets( new String[] { name }, locator, security );
      // Unlike the ID lookup, a lookup by name may come back null or empty. Both cases map to null
      // instead of an index error.
      return Utils.isNullOrEmpty( sets ) ? null : sets[0];
   }

   /**
    * Returns the fact sets with the specified fact set names.
    *
    * @param names Names of the fact sets.
    * @return <var>FactSetDTO[]</var> with the specified fact set names.
    */
   public FactSetDTO[] findFactSets(String[] names) {
      return findFactSets( names, locator, security );
   }

   /**
    * Returns the fact sets with the specified fact set names.
    *
    * @param names   Names of the fact sets.
    * @param locator The ODCS service to contact for the fact set information
    * @param security The session credentials.
    * @return <var>FactSetDTO[]</var> with the specified fact set names.
    */
   public FactSetDTO[] findFactSets(String[] names, Locator locator, SecurityDTO security) {
      try {
         // Errors name the argument "codes" even though the parameter holds names.
         ObjectUtil.affirmNotNull("codes", names);
         ArrayUtil.affirmNoNulls("codes", names);
         FactFinder finder = getFinder();
         // The name overload does not promise one result per name. Callers should not assume
         // positional alignment as they do with IDs.
         return finder.findFactSets( names, locator, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Creates a fact set.
    *
    * @param factSetDTO FactSetDTO to be created.
    * @param options    The CreateOptions flags for this creation.
    * @return the newly created FactSetDTO
    */
   public FactSetDTO createFactSet(FactSetDTO factSetDTO, CreateOptions options) {
      // Uses the stored credentials.
      return createFactSet( factSetDTO, options, security );
   }

   /**
    * Creates a fact set.
    *
    * @param factSetDTO FactSetDTO to be created.
    * @param options    The CreateOptions flags for this creation.
    * @param security The session credentials.
    * @return the newly created FactSetDTO
    */
   public FactSetDTO createFactSet(FactSetDTO factSetDTO, CreateOptions options, SecurityDTO security) {
      // A one-element batch, so single and bulk creation follow the same validation and remote
      // path.
      FactSetDTO[] factSets = createFactSets( new FactSetDTO[] { factSetDTO }, options, security );
      // A null array from the server yields null instead of an index error.
      return factSets==null? null:factSets[0];
   }

   /**
    * Creates fact sets.
    *
    * @param factSets The fact sets to be created.
    * @param options  The CreateOptions flags for this creation.
    * @return the newly created FactSetDTOs
    */
   public FactSetDTO[] createFactSets(FactSetDTO[] factSets, CreateOptions options) {
      return createFactSets( factSets, options, security );
   }

   /**
    * Creates fact sets.
    *
    * @param factSets            The fact sets to be created.
    * @param options             The CreateOptions flags for this creation.
    * @param security The session credentials.
    * @return the newly created FactSetDTOs
    */
   public FactSetDTO[] createFactSets(FactSetDTO[] factSets, CreateOptions options, SecurityDTO security) {
      try {
         // The array must be non-null; each element is then checked by DTO.affirmValid before
         // anything is sent.
         ObjectUtil.affirmNotNull("sets", factSets);
         // Validation happens on the client so that an invalid batch never reaches the server.
         DTO.affirmValid( factSets );
         // The server's returned DTOs are passed back, not the ones supplied by the caller.
         return getManager().createFactSets( factSets, options, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Creates a single fact.
    *
    * @param factSetId  The ID of the fact set that will contain the fact.
    * @param fact       The fact (vector of objectIds and measure values) to be created.
    * @param options    The CreateOptions flags with which to create the specified fact.
    * @return the created fact
    */
   public FactDTO createFact(FactSetID factSetId, FactDTO fact, CreateOptions options) {
      return createFact(factSetId, fact, options, security);
   }

   /**
    * Creates a single fact.
    *
    * @param factSetId  The ID of the fact set that will contain the fact.
    * @param fact       The fact (vector of objectIds and measure values) to be created.
    * @param options    The CreateOptions flags with which to create the specified fact.
    * @param security The session credentials.
    * @return the created fact
    */
   public FactDTO createFact(FactSetID factSetId, FactDTO fact, CreateOptions options, SecurityDTO security) {
      // Wraps the single fact into a batch of one. The null check below covers a null result
      // array.
      FactDTO[] facts = createFacts( factSetId, new FactDTO[] { fact }, options, security );
      return facts==null? null:facts[0];
   }

   /**
    * Creates facts.
    *
    * @param factSetId  The ID of the fact set that will contain the facts.
    * @param facts      <code>FactDTO[]</code> of all new Facts to be created.
    * @param options    The CreateOptions flags with which to create the specified facts.
    * @return the facts passed in
    */
   public FactDTO[] createFacts(FactSetID factSetId, FactDTO[] facts, CreateOptions options) {
      // Uses the stored credentials.
      return createFacts(factSetId, facts, options, security);
   }

   /**
    * Creates facts.
    *
    * @param factSetId  The ID of the fact set that will contain the facts.
    * @param facts      <code>FactDTO[]</code> of all new Facts to be created.
    * @param options    The CreateOptions flags with which to create the specified facts.
    * @param security The session credentials.
    * @return the facts passed in
    */
   public FactDTO[] createFacts(FactSetID factSetId, FactDTO[] facts, CreateOptions options, SecurityDTO security) {

      try {
         // Unlike setFacts, the fact set ID is not checked here before the call.
         ObjectUtil.affirmNotNull("facts", facts);
         // Every fact must pass DTO validation before the remote call.
         DTO.affirmValid(facts);
         // The server's reply is ignored.
         getManager().createFacts( factSetId, facts, options, security );
         // The caller's own array is returned, the same object that was passed in.
         return facts;
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Stores a fact data to the given fact object ids.
    *
    * @param factSetId The ID of the fact set that contains the fact.
    * @param fact      The value to be stored.
    * @param options   The UpdateOptions flags with which to store the specified fact.
    */
   public void setFact(FactSetID factSetId, FactDTO fact, UpdateOptions options) {
      // Uses the stored credentials.
      setFact( factSetId, fact, options, security );
   }

   /**
    * Stores a fact data to the given fact object ids.
    *
    * @param factSetId The ID of the fact set that contains the fact.
    * @param fact      The value to be stored.
    * @param options   The UpdateOptions flags with which to store the specified fact.
    * @param security The session credentials.
    */
   public void setFact(FactSetID factSetId, FactDTO fact, UpdateOptions options, SecurityDTO security) {

      // Goes through setFacts so the set ID, null and validity checks apply to a single fact too.
      setFacts( factSetId, new FactDTO[] { fact }, options, security );
   }

   /**
    * Store facts data to given fact member coordinates.
    *
    * @param factSetId The ID of the fact set that contains the facts.
    * @param facts     The facts to be stored.
    * @param options   The UpdateOptions flags with which to store the specified facts.
    */
   public void setFacts(FactSetID factSetId, FactDTO[] facts, UpdateOptions options) {
      // Uses the stored credentials.
      setFacts(factSetId, facts, options, security);
   }

   /**
    * Store facts data to given fact member coordinates.
    *
    * @param factSetId The ID of the fact set that contains the facts.
    * @param facts     The facts to be stored.
    * @param options   The UpdateOptions flags with which to store the specified facts.
    * @param security The session credentials.
    */
   public void setFacts(FactSetID factSetId, FactDTO[] facts, UpdateOptions options, SecurityDTO security) {
      try {
         // The fact set ID is checked first, then the array, then each fact. The first failing
         // check determines which argument an error names.
         ObjectUtil.affirmNotNull("setId", factSetId);
         ObjectUtil.affirmNotNull("facts", facts);
         DTO.affirmValid(facts);
         // Reached only after every fact has passed validation, so a partly invalid batch is never
         // sent.
         getManager().setFacts( factSetId, facts, options, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Updates facts from one object ID to another. This method can be used to change the dimensional object IDs of
    * objects in a single dimension. This function remaps the objectIDs in one fact table replacing
    * mappingOld with mappingNew.
    *
    * @param factSetId      The ID of the fact set whose facts are remapped.
    * @param objectId       dimension ordinal
    * @param mappingOld  For each i, remaps the ID at index[i].
    * @param mappingNew  For each i, old mappingOld[i] becomes mappingNew[i].
    * @param security The session credentials.
    */
   public void updateFactObjectIds(FactSetID factSetId, int objectId, int[] mappingOld, int[] mappingNew,
                                   SecurityDTO security) {
      try {
         // Only the set ID is checked. The two mapping arrays go to the manager as given,
         // including null or unequal lengths, and any pairing rule is enforced there.
         ObjectUtil.affirmNotNull("setId", factSetId);
         // By the documented contract, old ID mappingOld[i] becomes mappingNew[i]. For example,
         // old {3, 7} with new {10, 11} turns 3 into 10 and 7 into 11.
         getManager().updateFactObjectIds( factSetId, objectId, mappingOld, mappingNew, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }


   /**
    * Updates dimensional IDs with those corresponding with new hierarchy definitions. A fact table's objectIds
    * change when one of the underlying hierarchies or filters being used changes its member IDs. The objective of this
    * function is to allow mapping of a fact table's IDs between hierarchies. See also
    * {@link #updateFactObjectIds(FactSetID, int, int[], int[], SecurityDTO)}.
    *
    * @param factSetId      The ID of the fact set whose hierarchies and filters are changing.
    * @param hierarchyOrdinal  The hierarchy slot which is being updated.
    * @param hierarchyId    The ID of the hierarchy.
    * @param mappingOld     For each i, remaps the ID at index[i].
    * @param mappingNew     For each i, old mappingOld[i] becomes mappingNew[i].
    * @param security The session credentials.
    */
   public void updateFactMemberIds(FactSetID factSetId, int hierarchyOrdinal, int hierarchyId, int[] mappingOld, int[] mappingNew,
                                    SecurityDTO security) {
      try {
         // As with updateFactObjectIds, only the set ID is checked here; the mapping arrays are
         // passed through unchanged.
         ObjectUtil.affirmNotNull("setId", factSetId);
         getManager().updateFactMemberIds( factSetId, hierarchyOrdinal, hierarchyId, mappingOld, mappingNew,
                                               security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Returns all facts of a fact table.
    *
    * @param factSetId  The ID of the fact set whose facts are returned.
    * @param security The session credentials.
    * @return <var>FactDTO[]</var> of the specified fact set.
    */
   public FactDTO[] getFacts(FactSetID factSetId, SecurityDTO security) {

      try {
         // Every read below checks only the set ID on the client. Coordinates and window bounds
         // are interpreted by the finder.
         ObjectUtil.affirmNotNull("setId", factSetId);
         // Returns the whole table in one remote call.
         return getFinder().getFacts( factSetId, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Returns all facts of a fact table.
    *
    * @param factSetId  The ID of the fact set whose facts are returned.
    * @return <var>FactDTO[]</var> of the specified fact set.
    */
   public FactDTO[] getFacts(FactSetID factSetId) {
      // Uses the stored credentials.
      return getFacts( factSetId, security );
   }

   /**
    * Returns the requested facts.
    *
    * @param factTableId The ID of the fact table.
    * @param objectIds     The coordinates at which to look.
    * @param security The session credentials.
    * @return FactDTO[]
    */
   public FactDTO[] getFacts(FactSetID factTableId, MemberID[] objectIds, SecurityDTO security) {

      try {
         ObjectUtil.affirmNotNull("setId", factTableId);
         // objectIds is not checked here and is passed to the finder as given, null included.
         return getFinder().findFacts( factTableId, objectIds, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Returns the requested facts.
    *
    * @param factTableId The ID of the fact table.
    * @param objectIds     The coordinates at which to look.
    * @return FactDTO[]
    */
   public FactDTO[] getFacts(FactSetID factTableId, MemberID[] objectIds) {
      // Uses the stored credentials.
      return getFacts( factTableId, objectIds, security );
   }

   /**
    * Returns the requested window of facts.
    *
    * @param factTableId The ID of the fact table.
    * @param starti The first fact index to include.
    * @param endi The end of the window.
    * @param security The session credentials.
    * @return FactDTO[]
    */
   public FactDTO[] getFacts(FactSetID factTableId, int starti, int endi, SecurityDTO security) {

      try {
         ObjectUtil.affirmNotNull("setId", factTableId);
         // starti and endi are passed as given; their ordering and range are the finder's concern.
         return getFinder().findFacts( factTableId, starti, endi, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Returns the requested window of facts.
    *
    * @param factTableId The ID of the fact table.
    * @param starti The first fact index to include.
    * @param endi The end of the window.
    * @return FactDTO[]
    */
   public FactDTO[] getFacts(FactSetID factTableId, int starti, int endi) {
      // Uses the stored credentials.
      return getFacts( factTableId, starti, endi, security );
   }

   /**
    * Returns the requested maximum number of facts. When fewer facts are present, only those are returned.
    *
    * @param factSetId The ID of the fact table.
    * @param maxFacts The maximum number of facts to include.
    * @param security The session credentials.
    * @return FactDTO[]
    */
   public FactDTO[] getFacts(FactSetID factSetId, int maxFacts, SecurityDTO security) {
      try {
         ObjectUtil.affirmNotNull("setId", factSetId);
         // maxFacts caps the result size. Fewer facts come back when the table holds fewer.
         return getFinder().findFacts( factSetId, maxFacts, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Returns the requested maximum number of facts. When fewer facts are present, only those are returned.
    *
    * @param factSetId The ID of the fact table.
    * @param maxFacts The maximum number of facts to include.
    * @return FactDTO[]
    */
   public FactDTO[] getFacts(FactSetID factSetId, int maxFacts) {
      // Uses the stored credentials.
      return getFacts( factSetId, maxFacts, security );
   }

   /**
    * Returns the facts of a fact table that are in the fact object IDs and within a particular range of facts.
    *
    * @param factTableId The ID of the fact table.
    * @param objectIds     The coordinates at which to look.
    * @param start  The first fact index to include.
    * @param end    The end of the window.
    * @param security The session credentials.
    * @return FactDTO[]
    */
   public FactDTO[] getFacts(FactSetID factTableId, MemberID[] objectIds, int start, int end,
                               SecurityDTO security) {

      try {
         ObjectUtil.affirmNotNull("setId", factTableId);
         // Combines the coordinate filter with the index window in one call.
         return getFinder().findFacts( factTableId, objectIds, start,
                                               end, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Returns the facts of a fact table that are in the fact object IDs and within a particular range of facts.
    *
    * @param factTableId The ID of the fact table.
    * @param objectIds     The coordinates at which to look.
    * @param start  The first fact index to include.
    * @param end    The end of the window.
    * @return FactDTO[]
    */
   public FactDTO[] getFacts(FactSetID factTableId, MemberID[] objectIds, int start,
                               int end) {
      // Uses the stored credentials.
      return getFacts( factTableId, objectIds, start, end, security);
   }

   /**
    * Deletes the facts of a fact set starting at the specified index.
    *
    * @param factSetId The ID of the fact set to delete the facts from.
    * @param start index of where to begin deleting.
    * @param options The DeleteOptions flags.
    * @return The number of facts deleted.
    */
   public int deleteFacts(FactSetID factSetId, int start, DeleteOptions options) {
      // Uses the stored credentials.
      return deleteFacts( factSetId, start, options, security );
   }

   /**
    * Deletes the facts of a fact set starting at the specified index.
    *
    * @param factSetId The ID of the fact set to delete the facts from.
    * @param start index of where to begin deleting.
    * @param options The DeleteOptions flags.
    * @param security The session credentials.
    * @return The number of facts deleted.
    */
   public int deleteFacts(FactSetID factSetId, int start, DeleteOptions options, SecurityDTO security) {
      // Integer.MIN_VALUE leaves the end of the window unspecified
      return deleteFacts( factSetId, null, start, Integer.MIN_VALUE, options, security );
   }

   /**
    * Deletes the facts of a fact set within the specified window.
    *
    * @param factSetId The ID of the fact set to delete the facts from.
    * @param start index of where to begin deleting.
    * @param end index of where to end deleting.
    * @param options The DeleteOptions flags.
    * @return The number of facts deleted.
    */
   public int deleteFacts(FactSetID factSetId, int start, int end, DeleteOptions options) {
      // Uses the stored credentials.
      return deleteFacts( factSetId, start, end, options, security );
   }

   /**
    * Deletes the facts of a fact set within the specified window.
    *
    * @param factSetId The ID of the fact set to delete the facts from.
    * @param start index of where to begin deleting.
    * @param end index of where to end deleting.
    * @param options The DeleteOptions flags.
    * @param security The session credentials.
    * @return The number of facts deleted.
    */
   public int deleteFacts(FactSetID factSetId, int start, int end, DeleteOptions options, SecurityDTO security) {
      // A null coordinate array means the window alone selects what is deleted.
      return deleteFacts( factSetId, null, start, end, options, security );
   }

   /**
    * Deletes the facts belonging to the specified fact set, matching the given coordinates and within the
    * specified window.
    *
    * @param factSetId The ID of the fact set to delete the facts from.
    * @param objectIds The coordinates of the facts to delete, or null.
    * @param start index of where to begin deleting.
    * @param end index of where to end deleting.
    * @param options The DeleteOptions flags.
    * @return The number of facts deleted.
    */
   public int deleteFacts(FactSetID factSetId, MemberID[] objectIds, int start, int end, DeleteOptions options) {
      // Uses the stored credentials.
      return deleteFacts( factSetId, objectIds, start, end, options, security );
   }

   /**
    * Deletes the facts belonging to the specified fact set, matching the given coordinates and within the
    * specified window.
    *
    * @param factSetId The ID of the fact set to delete the facts from.
    * @param objectIds The coordinates of the facts to delete, or null.
    * @param start index of where to begin deleting.
    * @param end index of where to end deleting.
    * @param options The DeleteOptions flags.
    * @param security The session credentials.
    * @return The number of facts deleted.
    */
   public int deleteFacts(FactSetID factSetId, MemberID[] objectIds, int start, int end, DeleteOptions options,
                          SecurityDTO security) {
      try {
         // All window and coordinate deletes end up here. Only the set ID is checked on the
         // client.
         ObjectUtil.affirmNotNull("setId", factSetId);
         // Returns the manager's count of deleted facts unchanged.
         return getManager().deleteFacts( factSetId, objectIds, start, end, options, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Returns the number of facts in a subset of the fact table.
    *
    * @param factTableId The ID of the fact table.
    * @param objectIds     The coordinates at which to look.
    * @return Number of facts matching the requested vector.
    */
   public int countFacts(FactSetID factTableId, MemberID[] objectIds) {
      // Uses the stored credentials.
      return countFacts( factTableId, objectIds, security );
   }

   /**
    * Returns the number of facts in a subset of the fact table.
    *
    * @param factTableId The ID of the fact table.
    * @param objectIds     The coordinates at which to look.
    * @param security The session credentials.
    * @return Number of facts matching the requested vector.
    */
   public int countFacts(FactSetID factTableId, MemberID[] objectIds, SecurityDTO security) {

      try {
         // objectIds is not checked on the client; its meaning when null is up to the finder.
         ObjectUtil.affirmNotNull("setId", factTableId);
         return getFinder().countFacts( factTableId, objectIds, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Copies facts from one fact set to another.
    *
    * @param sourceFactSetId         The source fact set that contains the facts to be copied.
    * @param targetFactSetId         The target fact set that will get the source fact set data.
    * @param options              The CopyOptions flags with which to copy the facts.
    * @param security The session credentials.
    */
   public void copyFacts(FactSetID sourceFactSetId, FactSetID targetFactSetId, CopyOptions options,
                         SecurityDTO security) {
      try {
         // Source is checked before target, so when both are null the error names the source.
         ObjectUtil.affirmNotNull("srcSetId", sourceFactSetId);
         ObjectUtil.affirmNotNull("tgtSetId", targetFactSetId);
         // The copy itself, including what the options allow, is done by the manager.
         getManager().copyFacts( sourceFactSetId, targetFactSetId, options, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Copies facts from one fact set to another.
    *
    * @param sourceFactSetId         The source fact set that contains the facts to be copied.
    * @param targetFactSetId         The target fact set that will get the source fact set data.
    * @param options              The CopyOptions flags with which to copy the facts.
    */
   public void copyFacts(FactSetID sourceFactSetId, FactSetID targetFactSetId, CopyOptions options) {
      // Uses the stored credentials.
      copyFacts(sourceFactSetId, targetFactSetId, options, security);
   }

   /**
    * Deletes a fact from a fact table.
    *
    * @param factSetId The ID of the fact set that contains the fact.
    * @param fact       The fact (corresponding with object IDs) to be deleted.
    * @param options    The DeleteOptions flags with which to delete this fact.
    */
   public void deleteFact(FactSetID factSetId, FactDTO fact, DeleteOptions options) {
      // Uses the stored credentials.
      deleteFact(factSetId, fact, options, security);
   }

   /**
    * Deletes a fact from a fact table.
    *
    * @param factSetId The ID of the fact set that contains the fact.
    * @param fact       The fact (corresponding with object IDs) to be deleted.
    * @param options    The DeleteOptions flags with which to delete this fact.
    * @param security The session credentials.
    */
   public void deleteFact(FactSetID factSetId, FactDTO fact, DeleteOptions options, SecurityDTO security) {
      // A one-element batch, so a null fact is rejected by the no-nulls check in the array
      // overload.
      deleteFacts(factSetId, new FactDTO[] { fact }, options, security);
   }

   /**
    * Deletes all facts from a fact table.
    *
    * @param factSetId The ID of the fact set that contains the facts.
    * @param options    The DeleteOptions flags with which to delete the specified facts.
    */
   public void deleteFacts(FactSetID factSetId, DeleteOptions options) {
      // Uses the stored credentials.
      deleteFacts(factSetId, options, security);
   }

   /**
    * Deletes all facts from a fact set.
    *
    * @param factSetId The ID of the fact set that contains the facts.
    * @param options   The DeleteOptions flags with which to delete the specified facts.
    * @param security The session credentials.
    */
   public void deleteFacts(FactSetID factSetId, DeleteOptions options, SecurityDTO security) {
      try {
         // Removes every fact in the set while keeping the set itself, unlike deleteFactSet.
         ObjectUtil.affirmNotNull("setId", factSetId);
         // No window or coordinates are given, so the manager deletes every fact.
         getManager().deleteFacts( factSetId, options, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Deletes a set of facts from a fact set.
    *
    * @param factSetId The ID of the fact set that contains the facts.
    * @param facts      The facts (corresponding with object IDs) to be deleted.
    * @param options    The DeleteOptions flags with which to delete these facts.
    */
   public void deleteFacts(FactSetID factSetId, FactDTO[] facts, DeleteOptions options) {
      deleteFacts( factSetId, facts, options, security );
   }

   /**
    * Deletes a set of facts from a fact set.
    *
    * @param factSetId The ID of the fact set that contains the facts.
    * @param facts      The facts (corresponding with object IDs) to be deleted.
    * @param options    The DeleteOptions flags with which to delete these facts.
    * @param security The session credentials.
    */
   public void deleteFacts(FactSetID factSetId, FactDTO[] facts, DeleteOptions options, SecurityDTO security) {
      try {
         // The ID, the array and each element are all checked before the remote call, so a null
         // entry never reaches the manager.
         ObjectUtil.affirmNotNull("setId", factSetId);
         ObjectUtil.affirmNotNull("facts", facts);
         ArrayUtil.affirmNoNulls("facts", facts);
         getManager().deleteFacts( factSetId, facts, options, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Deletes facts in the fact set for the specified dimension.
    *
    * @param factSetId The ID of the fact set that contains the facts.
    * @param objectIds   The coordinates of the facts to delete.
    * @param options    The DeleteOptions flags with which to delete the facts.
    * @return The number of facts deleted.
    */
   public int deleteFacts(FactSetID factSetId, MemberID[] objectIds, DeleteOptions options) {
      // Uses the stored credentials.
      return deleteFacts(factSetId, objectIds, options, security);
   }

   /**
    * Deletes facts in the fact set for the specified dimension.
    *
    * @param factSetId The ID of the fact set that contains the facts.
    * @param objectIds   The coordinates of the facts to delete.
    * @param options    The DeleteOptions flags with which to delete the facts.
    * @param security The session credentials.
    * @return The number of facts deleted.
    */
   public int deleteFacts(FactSetID factSetId, MemberID[] objectIds, DeleteOptions options, SecurityDTO security) {
      // Integer.MIN_VALUE for both bounds leaves the window open at both ends, so only the
      // coordinates limit the delete.
      return deleteFacts( factSetId, objectIds, Integer.MIN_VALUE, Integer.MIN_VALUE, options, security );
   }

   /**
    * Updates attributes of a fact table.
    *
    * @param factSetId          The definition of the fact set to update.
    * @param options            The UpdateOptions flags.
    * @return the updated FactSetDTO
    * @throws ODCSRuntimeException if the remote call fails.
    */
   public FactSetDTO updateFactSet(FactSetDTO factSetId, UpdateOptions options) {
      // Uses the stored credentials.
      return updateFactSet( factSetId, options, security );
   }

   /**
    * Updates attributes of a fact table.
    *
    * @param factSetId          The definition of the fact set to update.
    * @param options            The UpdateOptions flags.
    * @param security The session credentials.
    * @return the updated FactSetDTO
    * @throws ODCSRuntimeException if the remote call fails.
    */
   public FactSetDTO updateFactSet(FactSetDTO factSetId, UpdateOptions options, SecurityDTO security) {
      // Takes element 0 without a null check. A null result array from the server raises
      // NullPointerException here, unlike createFactSet.
      return updateFactSets( new FactSetDTO[] { factSetId }, options, security )[0];
   }

   /**
    * Updates attributes of the given fact tables.
    *
    * @param factSets      The definitions of the fact tables to update.
    * @param option       The UpdateOptions flags.
    * @return FactSetDTO[] The fact set DTOs as returned by the server.
    * @throws ODCSRuntimeException if the remote call fails.
    */
   public FactSetDTO[] updateFactSets(FactSetDTO[] factSets, UpdateOptions option) {
      // Uses the stored credentials.
      return updateFactSets( factSets, option, security );
   }

   /**
    * Updates attributes of the given fact tables.
    *
    * @param factSets      The definitions of the fact tables to update.
    * @param option       The UpdateOptions flags.
    * @param security The session credentials.
    * @return FactSetDTO[] The fact set DTOs as returned by the server.
    * @throws ODCSRuntimeException if the remote call fails.
    */
   public FactSetDTO[] updateFactSets(FactSetDTO[] factSets, UpdateOptions option, SecurityDTO security) {
      try {
         ObjectUtil.affirmNotNull("sets", factSets);
         // Null entries are refused here. Unlike creation, no DTO.affirmValid check is made.
         ArrayUtil.affirmNoNulls("sets", factSets);
         return getManager().updateFactSets( factSets, option, security );
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Deletes a fact set.
    *
    * @param tableId The ID of the fact set to be deleted.
    * @param options The DeleteOptions flags.
    */
   public void deleteFactSet(FactSetID tableId, DeleteOptions options) {
      // Uses the stored credentials.
      deleteFactSet( tableId, options, security );
   }

   /**
    * Deletes a fact set.
    *
    * @param tableId The ID of the fact set to be deleted.
    * @param options The DeleteOptions flags.
    * @param security The session credentials.
    */
   public void deleteFactSet(FactSetID tableId, DeleteOptions options, SecurityDTO security) {
      // A one-element batch; a null ID is caught by the no-nulls check.
      deleteFactSets( new FactSetID[] { tableId }, options, security );
   }

   /**
    * Deletes fact sets.
    *
    * @param tableIds The IDs of the fact sets to be deleted. Must not be null or contain nulls; an empty array
    *                 deletes nothing.
    * @param options The DeleteOptions flags.
    */
   public void deleteFactSets(FactSetID[] tableIds, DeleteOptions options) {
      // Uses the stored credentials.
      deleteFactSets( tableIds, options, security );
   }

   /**
    * Deletes fact sets.
    *
    * @param tableIds The IDs of the fact sets to be deleted. Must not be null or contain nulls; an empty array
    *                 deletes nothing.
    * @param options The DeleteOptions flags.
    * @param security The session credentials.
    */
   public void deleteFactSets(FactSetID[] tableIds, DeleteOptions options, SecurityDTO security) {
      try {
         ObjectUtil.affirmNotNull("setIds", tableIds);
         ArrayUtil.affirmNoNulls("setIds", tableIds);
         // An empty array returns without a remote call and without looking up the manager.
         if( tableIds.length > 0 ) {
            getManager().deleteFactSets( tableIds, options, security );
         }
      }
      catch(RemoteException e) {
         throw new ODCSRuntimeException(e);
      }
   }

   /**
    * Returns the construction-time locator, which may be null.
    */
   public Locator getLocator() {
      return locator;
   }

   private FactManager getManager() {
      // Looked up on first use and then reused. The check and assignment are not synchronized.
      if( manager == null ) {
         // The cast relies on the registry returning a FactManager for this key.
         manager = (FactManager)ServicesUtils.getService( FactManager.class );
      }
      return manager;
   }
   
   private FactFinder getFinder() {
      // Looked up on first use and then reused, like the manager.
      if( finder == null ) {
         finder = (FactFinder)ServicesUtils.getService( FactFinder.class );
      }
      return finder;
   }
}
