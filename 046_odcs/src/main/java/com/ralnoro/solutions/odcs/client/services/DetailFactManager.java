package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.DetailFactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Create and delete detail facts
 * 
 * @clientMutable
 */
public interface DetailFactManager extends Remote {

  /**
   * Create a new detail fact table.
   * 
   * @param name the name of the detail fact table
   * @param description the description of the detail fact table
   * @param levelSelection a list of dimension levels that should be used
   * @param context - the security context
   * @return detail fact ID
   * @exception RemoteException if server fails to create detail fact table
   */
  int createDetailFactTable(String name, String description, List levelSelection, SecurityContext context)
      throws RemoteException;

  /**
   * Delete a detail fact table.
   * 
   * @param detailFactSetID the FactID of the detail fact set
   * @param context - the security context
   * @exception RemoteException if server fails to delete detail fact table
   */
  void deleteDetailFactTable(int detailFactSetID, SecurityContext context) throws RemoteException;

  /**
   * Returns the facts based upon the dimension members.
   * 
   * @param factSetID the specified fact set.
   * @param selectors the specified OLAP dimension member selectors.
   * @param attributeIds the specified attributes.
   * @exception RemoteException if the server has a problem find the requested facts
   * @return the list of detail facts
   */
  DetailFactDTO[] findFacts(int factSetID, Selector[] selectors, int[] attributeIds) throws RemoteException;

  /**
   * Answers the number of detail facts in this fact set.
   * 
   * @param factSetID The specified detail fact set.
   * @param context - the security context
   * @exception RemoteException if an error occurs
   * @return the fact count
   */
  int countFacts(int factSetID, SecurityContext context) throws RemoteException;

  /**
   * Imports facts from an external source.
   * 
   * @param factSetID The target detail fact set. Can be a new fact set or an existing fact set
   * @param dataSourceString identifier for the external source. This string is separated into a key and a value with
   *          the "=" character. The key indicates where this source is. The possible keys are "cubeId",
   *          "connectionString", "fileName", "DataObject", "cubeFactSetId", and "cubeDataFactSetId". If not
   *          specified, the DataObject is used by default. The corresponding value is used to get either the cube Id (a
   *          classical (Essbase) connection String), a database connection String, the name of a file that contains
   *          data, a data object ID, a fact table ID, or a fact set ID located in the data objects cube.
   * @param options the options controlling the import
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void importFacts(int factSetID, String dataSourceString, CreateOptions options, SecurityContext context)
      throws RemoteException;

  /**
   * Delete detail facts from a fact set matching the condition provided.
   * 
   * @param target the fact set that contains the facts.
   * @param filter the logical constraint that all deleted facts must satisfy. Rules are separated by AND's(+). Member
   *          names do not have aggregates on them, but handle quoting with embedded commas, plus signs, and equal signs.
   * @param options the options controlling the delete
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   */
  void deleteFacts(int target, String filter, DeleteOptions options, SecurityContext context) throws RemoteException;

  /**
   * Delete all detail data belonging to the specified member relative to the specified dimension. Non-leaf member IDs
   * are expanded into their leaf members before any deletions take place. This method can cause a big memory if you
   * delete cells on different dimensions. For example, deleting customer 1's data on the customer dimension, and then
   * deleting product 1's data on the product dimension forces the client to send the Server information on both
   * product 1's and customer 1's data. This can be very large and cause the client to get an OutOfMemory exception.
   * Care should be given to these sequences and possibly deleting with a filter is a better choice. Use the other
   * deleteFact method and a filter instead.
   * 
   * @param detailFactID the fact set for which the delete is to be performed.
   * @param memberSets the selection of dimension member sets to be deleted.
   * @param options the options controlling the delete
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return int
   */
  int deleteFacts(int detailFactID, MemberIdSet[] memberSets, DeleteOptions options, SecurityContext context)
      throws RemoteException;

  /**
   * Deletes the facts for a given fact set.
   * 
   * @param target the fact set containing the facts to delete
   * @param timeFactSetId the time fact set. All detail facts belonging to the fact set for this time ID will be deleted
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return int.
   */
  int deleteFacts(int target, int timeFactSetId, SecurityContext context) throws RemoteException;

  /**
   * Returns this fact set's number of detail data minus those detaildata that match what is in memberSets. This can be
   * useful for calculating the size of the potential non-historical fact set for a given set of futures, considering
   * that the query does not take into account potential survivor path matches at higher levels of the hierarchy. For
   * example, all historical data that matches any of these members is not counted: kids (who under joe), joe (and kids
   * with under joe), chicago (that is a second kitchen sink for joe's kid), and chicago app (which matches a leaf
   * member) One always surviving path consists of all leaf members and their direct parents.
   * 
   * @param factSetID The specified fact set.
   * @param memberSets The selection of dimension member sets to be compared against
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @return Retruns the number of detail data remaining after the delete.
   */
  int countFacts(int factSetID, final MemberIdSet[] memberSets, SecurityContext context) throws RemoteException;

  /**
   * Adds the specified facts to the detail fact table.
   * 
   * @param factSetID - The specified fact set.
   * @param facts the detail facts
   * @param context a <code>SecurityContext</code> value
   * @exception RemoteException if an error occurs
   * @param options a <code>CreateOptions</code> value
   */
  void createFacts(int factSetID, DetailFactDTO[] facts, CreateOptions options, SecurityContext context)
      throws RemoteException;
}
