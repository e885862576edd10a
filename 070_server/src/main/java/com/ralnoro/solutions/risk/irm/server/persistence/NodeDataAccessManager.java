/*
 * Persists and loads the node data of job flow instances: data objects (data_obj), the references
 * that bind them to task and sub-process inputs and outputs (data_obj_ref), reference sets that
 * several instances can share (data_obj_ref_set, linked through inst_data_obj_ref_set),
 * per-instance path overrides with their versions, and runtime external URLs. Saving walks the
 * instance tree to collect node data, matches it against the objects and sets already stored for
 * the same federated area, category and definition file, and inserts only what is missing while
 * the definition is locked. Loading runs native queries, rebuilds TaskData or SubProcessData from
 * the rows, then applies overrides and runtime URLs and resolves the %instance placeholder.
 * Inserts run as Hibernate Work subclasses on the session's JDBC connection and write generated
 * keys back into the objects, which later steps rely on.
 */
package com.ralnoro.solutions.risk.irm.server.persistence;

import com.ralnoro.solutions.risk.irm.server.core.GenericServerException;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.ComputationServiceBase;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.model.AuditInfo;
import com.ralnoro.solutions.risk.irm.server.model.AuditInfoVersion;
import com.ralnoro.solutions.risk.irm.server.model.GenericUrl;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowSubProcess;
import com.ralnoro.solutions.risk.irm.server.model.Message;
import com.ralnoro.solutions.risk.irm.server.model.MvAttribute;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.NodeData.AssociationType;
import com.ralnoro.solutions.risk.irm.server.model.NodeDataList;
import com.ralnoro.solutions.risk.irm.server.model.NodeDataRuntime;
import com.ralnoro.solutions.risk.irm.server.model.NodeDataVersionInfo;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.jdbc.Work;
import org.hibernate.query.Query;
import org.hibernate.type.BooleanType;
import org.hibernate.type.IntegerType;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.hibernate.type.TimestampType;

/**
 * 
 * Data access manager for the node data.
 * 
 */
public class NodeDataAccessManager extends ComputationServiceBase
{
    /**
     * Constructor.
     * 
     * @param dataAccessService Data access service associated with this object.
     */
    public NodeDataAccessManager(JobFlowDataAccessService dataAccessService)
    {
        // The service supplies the session factory; every method that is not handed a session
        // opens the factory's current session.
        _dataAccessService = dataAccessService;
    }

    /**
     * Save job flow instance data object links.
     * 
     * @param instance Job flow instance to save.
     */
    public List<NodeData> saveNodeData(JobFlowInstance instance, Session session)
    {
        // Load the instance with the tasks and update the data objects using encapsulate
        // objects.

        List<NodeData> dataObjects = null;
        int subFlowLevel = 0;
        // getNodeData raises the level before tagging, so passing 0 gives the top instance's node
        // data level 1 and its direct sub-flows level 2. Each item is also given its association
        // type and process id. saveDataObjects only checks that this list is non-empty before
        // saving anything.
        List<NodeData> data = getNodeData(instance, instance.getId(), subFlowLevel);
        List<NodeData> refs = null;

        // job flow service used to lock the definition file
        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();

        // get the encapsulate data objects in this instance
        List<NodeData> instDataObjects = extractDataObjects(instance);

        // load the DB stored data objects using category id, FA id and the definition file
        List<NodeData> loadedDataObjects = loadDataObjects(
                instance.getFederatedAreaId(),
                instance.getCategoryId(),
                instance.getJobFlowDefinitionFile(), session);

        // get the list of data objects being saved
        List<NodeData> saveObjList = getSaveDataObjectsList(instance, instDataObjects,
                loadedDataObjects, session);

        // A non-empty save list means some of this instance's data objects are not yet stored for
        // its federated area, category and definition file. Only then is the definition locked.
        // The objects that did match already had their stored keys copied in by
        // getSaveDataObjectsList.
        if (!saveObjList.isEmpty())
        {
            // The unlock sits in finally, so a failed insert never leaves the definition locked.
            // Inside the lock the stored objects are loaded again, because another save may have
            // inserted the same objects between the first load and the lock. saveDataObjects
            // recomputes the save list against this fresh load.
            try
            {
                // lock the definition file
                jobFlowService.lockJobFlowDefinition(instance);

                // re-load the data objects since the file was now locked
                loadedDataObjects = loadDataObjects(
                        instance.getFederatedAreaId(),
                        instance.getCategoryId(),
                        instance.getJobFlowDefinitionFile(), session);

                // save node data objects : after locking the file
                // some other instance may have already locked and created those
                dataObjects = saveDataObjects(instance, instDataObjects, loadedDataObjects, data,
                        session);

                // create and save the data object refs for the encapsulate data objects
                refs = saveDataObjectRefs(instance, dataObjects, session);
            } finally
            {
                // unlock
                jobFlowService.unlockJobFlowDefinition(instance);
            }

        } else
        {
            // still need to create data object refs for this instance
            dataObjects = instDataObjects;
            // Every object is already stored, so only the references and the instance's reference
            // set remain, and they are written without taking the definition lock.
            refs = saveDataObjectRefs(instance, dataObjects, session);
        }

        // The result is whatever saveDataObjectRefs returns: the newly inserted references; the
        // instance's references as built when it already has a set or has no references; or null
        // when an existing stored set was reused.
        return refs;
    }

    /**
     * Save data object override.
     * 
     * @param instanceKey Instance key.
     * @param data Node data.
     * @return The saved node data or null.
     */
    public NodeData saveDataObjectOverride(long instanceKey, NodeData data, Session session)
    {
        // A zero instance key or null data counts as nothing to save and returns null without
        // touching the database.
        if (data == null || instanceKey == 0)
        {
            return null;
        }

        List<NodeData> dataList = new ArrayList<>();
        dataList.add(data);

        // DataObjectOverrideWork decides, per data object, between updating and inserting its
        // data_obj_ovrd row, keyed by instance key and data object key.
        NodeDataWork dataWork = new DataObjectOverrideWork(instanceKey, dataList);

        // doWork runs the work on the session's own JDBC connection, so its statements join
        // whatever transaction the caller has open on this session.
        session.doWork(dataWork);
        // getResult is a count of rows written, not a generated key: an update counts as one and
        // an insert adds its update count. The generated override key, if any, is stored on the
        // data's modified info instead.
        int key = dataWork.getResult();

        if (key > 0)
        {
            Logger.debug("Saved data object override " + key + " for instance " + instanceKey);
        }

        // The same object is returned; the override work changes the key on its modified info, not
        // the data's own key.
        return data;
    }

    /**
     * Update DATA_OBJ_OVRD table with the version.
     * 
     * @param data Node data.
     * @param info Version info.
     */
    public void updateNodeDataVersionInfo(NodeData data, NodeDataVersionInfo info, Session session)
    {
        validate(info, NodeDataVersionInfo.class);

        // Sets the current version, date and notes on the single data_obj_ovrd row for the data's
        // process key and data object key; when no such row exists, nothing is inserted.
        String sql = "update data_obj_ovrd "
                + "set data_obj_ovrd_ver = :version, "
                + " modified_dttm = :modifiedDate, "
                + "modified_comments = :notes " + "where instance_key = :instanceKey"
                + " and data_obj_key = :dataObjKey"
                ;

        int version = info.getVersion();
        String notes = info.getNotes();
        // The version's create date becomes the override's modified_dttm, so the override carries
        // the date of its current version.
        Date modifiedDate = info.getCreateDate();

        Query query = session.createNativeQuery(sql)
                .setParameter("version", version)
                .setString("notes", notes)
                .setTimestamp("modifiedDate", modifiedDate)
                .setLong("instanceKey", data.getProcessKey())
                .setLong("dataObjKey", data.getDataObjKey());

        // The number of updated rows is not checked; the debug line below is written either way.
        query.executeUpdate();

        Logger.debug("Saved node data " + data.getKey() + " version info " + version
                + " to the database.");
    }

    /**
     * Returns the highest version number stored in data_obj_ovrd_ver for the root instance key and
     * the data's source path, or 0 when the data has no source path or no version rows exist.
     * Example: versions 1, 2 and 5 stored for the path give 5. With no rows, max() yields SQL
     * null, uniqueResult returns null and the method keeps 0.
     */
    public int getMaxDataVersionNo(long instanceKey, NodeData data, Session session)
    {
        validate(data, NodeData.class);

        // get the data's source path -- this is the task\sub-process's path that created it.
        String sourcePath = data.getSourcePath();
        if (StringUtils.isEmpty(sourcePath))
        {
            return 0;
        }

        // The instance key is inlined as a number while the source path is bound as a parameter;
        // unlike loadNodeDataVersionsEx, neither side is lower-cased here.
        String sql =
                "select max(ovrd_version) as max_ver "
                        + "from data_obj_ovrd_ver "
                        + "where ((root_process_key = "
                        + instanceKey + ") and (source_path = :sourcePath))"
                        ;

        Logger.debug("SQL: " + sql);

        // execute max query
        int maxVer = 0;
        Object obj = session.createSQLQuery(sql)
                .addScalar("max_ver", IntegerType.INSTANCE)
                .setParameter("sourcePath", sourcePath)
                .uniqueResult()
                ;
        if (obj != null)
        {
            maxVer = (int) obj;
        }

        return maxVer;
    }

    /**
     * Save node data.
     * 
     * @param instanceKey Instance key.
     * @param data Node data.
     */
    public NodeData saveNodeDataVersionInfo(long instanceKey, NodeData data, Session session)
    {
        // data is loaded for override : the information is saved in DATA_OBJ_OVRD_VER
        if (data == null || instanceKey == 0)
        {
            // Nothing is written in this case, neither the version row nor the override's version
            // number.
            return null;
        }

        //
        // IMPORTANT: only delete the DATA_OBJ_OVRD_VER rec if NOT in INPUT-VERSION-MODE
        //
        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
        // With input-version mode off, the row matching the root key, the source path and
        // data.getVersion() is deleted before the insert below, so re-saving that version does not
        // keep the old row beside the new one. With the mode on, earlier rows are kept and the
        // insert adds another.
        if (!jobFlowService.isInputVersionOn())
        {
            // check if any DATA_OBJ_OVRD_VER recs exist...delete them if they do
            String sql =
                    "delete from data_obj_ovrd_ver "
                            + "where "
                            + "(root_process_key = :instanceKey) "
                            + " and (source_path = :sourcePath) and (ovrd_version = :version)"
                            ;

            Logger.debug("SQL: " + sql);

            // execute the update and get the total count
            Query query = session.createSQLQuery(sql)
                    .setLong("instanceKey", instanceKey)
                    .setString("sourcePath", data.getSourcePath())
                    .setInteger("version", data.getVersion());

            // n only drives the log line; deleting zero rows is not treated as an error.
            int n = query.executeUpdate();
            if (n != 0)
            {
                Logger.debug("Overridden existing data_obj_ovrd_ver record!");
            }
        }

        List<NodeData> dataList = new ArrayList<>();
        dataList.add(data);

        // DataObjectVersionWork always inserts a new data_obj_ovrd_ver row and writes the
        // generated key back into the data's modified info.
        NodeDataWork dataWork = new DataObjectVersionWork(instanceKey, dataList);

        session.doWork(dataWork);
        // The result is a row count. The call after this point then sets the data_obj_ovrd row's
        // version number, so the version row exists before the override names its version.
        int key = dataWork.getResult();

        // save version
        saveDataObjOvrdVersion(data, session);

        if (key > 0)
        {
            Logger.debug("Saved data object override version" + key + " for instance "
                    + instanceKey);
        }

        return data;
    }

    /**
     * Copies the version number from the data's modified info onto the data_obj_ovrd row for the
     * data's process key and data object key, and returns the number of rows updated. It returns 0
     * without any query when there is no modified info, when its version is 0, or when the data
     * has no path.
     */
    private int saveDataObjOvrdVersion(NodeData data, Session session)
    {
        int version = 0;
        String path = data.getPath();
        AuditInfoVersion info = data.getModifiedInfo();
        if (info != null)
        {
            version = info.getVersion();
        }

        if (version == 0 || StringUtils.isEmpty(path))
        {
            return 0;
        }

        String sql = "update data_obj_ovrd "
                + "set data_obj_ovrd_ver = :version "
                + "where "
                + "(instance_key = :instanceKey) "
                + " and (data_obj_key = :dataObjKey)"
                ;

        Logger.debug("SQL: " + sql);
        Query query = session.createSQLQuery(sql)
                .setInteger("version", version)
                .setLong("instanceKey", data.getProcessKey())
                .setLong("dataObjKey", data.getDataObjKey());

        int n = query.executeUpdate();
        return n;
    }

    /**
     * Save node data object ref. runtime.
     * 
     * @param instanceKey Instance key.
     * @param dataObjectRefs Data object references.
     */
    public List<NodeData> saveDataObjectRefsRuntime(
            long instanceKey,
            List<NodeData> dataObjectRefs,
            Session session)
    {
        // null refs or a zero instance key returns null without deleting or writing anything.
        if (dataObjectRefs == null || instanceKey == 0)
        {
            return null;
        }

        // only get those with ext. url
        List<NodeData> dataList = new ArrayList<>();

        // Only references whose external URL has a raw value are kept. When at least one is kept,
        // the delete below removes every existing runtime row of the instance, including the rows
        // of the refs skipped here.
        for (NodeData dataObjRef : dataObjectRefs)
        {
            String rawUrl = null;
            GenericUrl extUrl = dataObjRef.getExtUrl();
            if (extUrl != null)
            {
                rawUrl = extUrl.getRawUrl();
            }

            if (rawUrl != null)
            {
                dataList.add(dataObjRef);
            }
        }

        // no urls: then done
        if (dataList.isEmpty())
        {
            // With no URL at all the method returns before the delete, so the instance's existing
            // runtime rows stay as they are and callers get null rather than an empty list.
            return null;
        }

        // clear any previous recs saved
        doDeleteDataObjRefsRuntime(instanceKey, session);

        // Runtime rows are replaced, not merged: all rows for the instance were just deleted, and
        // each kept ref is inserted again, linked by its own key as data_obj_ref_key.
        NodeDataWork dataWork = new DataObjectRefRuntimeWork(instanceKey, dataList);

        // No count is read back; the filtered list itself is the result.
        session.doWork(dataWork);

        Logger.debug("Saved " + dataList.size() + " data object ref. runtime data for instance "
                + instanceKey);

        // return only the refs with urls
        return dataList;
    }

    /**
     * Load the result node data of a job flow instance.
     * 
     * @param instanceKey Instance key.
     * @return Returns the result node data for this instance.
     */
    public List<NodeData> loadJobFlowResults(long instanceKey)
    {
        Logger.debug("Loading jobflow results [" + instanceKey + "]...");

        // Results-only mode limits rows to references flagged result_flg and skips the override
        // step; runtime URLs and the %instance placeholder are still applied.
        List<NodeData> list = loadNodeData(instanceKey, true);

        Logger.debug("Done loading jobflow results [" + instanceKey + "].");

        return list;
    }

    /**
     * Load all node data of a job flow instance.
     * 
     * @param instanceKey Instance key.
     * @return Returns all node data for this instance.
     */
    public List<NodeData> loadAllNodeData(long instanceKey)
    {
        // Loads every reference in the instance's reference set and applies the instance's
        // overrides on top.
        return loadNodeData(instanceKey, false);
    }

    /**
     * Deletes the instance's node data links while holding the definition lock and returns how
     * many instances shared its reference set before the delete. A null instance returns 0 without
     * locking. The lock is the same one saveNodeData takes around its inserts.
     */
    public int deleteNodeData(JobFlowInstance instance, Session session)
    {
        if (instance == null)
        {
            return 0;
        }

        int n = 0;
        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();

        // The unlock in finally releases the definition even when a delete statement fails.
        try
        {
            // lock the definition file
            jobFlowService.lockJobFlowDefinition(instance);

            // delete node data object records
            n = deleteNodeData(instance.getKey(), session);
        } finally
        {
            // unlock
            jobFlowService.unlockJobFlowDefinition(instance);
        }

        return n;
    }

    /**
     * Update supplied node data with the set of node data corresponding with the supplied instance and its children.
     *
     * @param instance Job flow instance.
     * @param nodeData Node data  to update.
     */
    public void updateNodeData(JobFlowInstance instance, List<NodeData> nodeData)
    {
        // A null instance is a caller error and throws; null node data only logs a warning and
        // leaves the tree unchanged.
        if (instance == null)
        {
            throw new IllegalArgumentException("Invalid job flow instance (null) !");
        }
        if (nodeData == null)
        {
            Logger.warn("Node data for instance " + instance + " is null !");
            return;
        }

        // Tasks are updated first, then each sub-flow's own input and output sets, then the
        // sub-flow's instance is walked recursively. Tasks at every depth are matched against the
        // same flat list.
        List<JobFlowTask> tasks = instance.getTasks();

        for (JobFlowTask task : tasks)
        {
            updateJobFlowTaskData(task, nodeData);
        }

        List<SubFlowInstance> subFlows = instance.getSubFlowInstances();

        for (SubFlowInstance subFlow : subFlows)
        {
            // Matching is by node id and process key, so a list holding data for many instances
            // changes only the nodes whose process key equals the data's.
            updateSubFlowInstanceData(subFlow, nodeData);

            // We recurse through all sub-flow instances here :
            updateNodeData(subFlow.getInstance(), nodeData);
        }
    }

    /**
     * 
     * @param nodeData nodeData to be updated
     * @param instance The source model instance from which node and process keys are resolved
     * @param level Current instance level
     * @return Node data resolved against this instance and its sub-flows
     */
    public List<NodeData> getUpdatedNodeData(List<NodeData> nodeData, JobFlowInstance instance,
            int level)
    {
        // Returns null for null or empty input or a null instance. Otherwise it returns the items
        // whose node key was resolved at this instance or below. Items are changed in place, so
        // the caller's list sees the new process and node keys too.
        if (nodeData == null || nodeData.isEmpty() || instance == null)
        {
            return null;
        }

        List<NodeData> outNodeData = new ArrayList<>();

        // get all sub-flow instances for this instance
        List<SubFlowInstance> subInstances = instance.getSubFlowInstances();

        boolean updated = false;

        for (NodeData data : nodeData)
        {
            // An item is handled here only when its stored level equals the level passed in and
            // its definition file is this instance's. getNodeData gives the top instance level 1,
            // so a caller resolving from the top passes 1. Example: an item at level 2 with a
            // sub-flow's definition file is passed over here and matched when the recursion
            // reaches that sub-flow with level 2.
            updated = false;

            // An item whose node key is already set was resolved earlier, possibly at a higher
            // level of this same recursion, and is neither changed nor returned again.
            if (data.getNodeKey() > 0)
            {
                continue;
            }

            // only data at this level and of this definition file is resolved here
            if ((data.getJobFlowDefinitionLevel() == level)
                    && (StringUtils.equals(data.getJobFlowDefinitionFile(),
                    instance.getJobFlowDefinitionFile())))
            {
                // update the data's process id to the current instance's key
                data.setProcessKey(instance.getKey());

                // try resolving the node-level reference first
                for (JobFlowTask task : instance.getTasks())
                {
                    // The process key is set before any parent is looked for, so an item at this
                    // level and file keeps the new process key even when no task or sub-flow id
                    // matches. Parent ids are compared ignoring case.
                    if (StringUtils.equalsIgnoreCase(task.getId(), data.getParentId()))
                    {
                        data.setNodeKey(task.getKey());
                        updated = true;
                        break;
                    }
                }
                // then try resolving against the sub-flow instances
                for (SubFlowInstance subInstance : subInstances)
                {
                    // This loop runs even after a task has matched, so when a task and a sub-flow
                    // share the parent id, the sub-flow's instance key wins.
                    if (StringUtils.equalsIgnoreCase(subInstance.getId(), data.getParentId()))
                    {
                        data.setNodeKey(subInstance.getInstanceKey());
                        updated = true;
                        break;
                    }
                }

            }

            // Unresolved items are left out of the result but stay in the input list for deeper
            // levels to try.
            if (updated)
            {
                outNodeData.add(data);
            }
        }

        // Recurse through the sub-flow trees
        if (!subInstances.isEmpty())
        {
            // increment level for sub-flow instances

            level++;

            // Every sibling sub-flow is searched with the same level, one deeper than this
            // instance.
            for (SubFlowInstance subInstance : subInstances)
            {
                outNodeData.addAll(getUpdatedNodeData(nodeData, subInstance.getInstance(), level));
            }
        }

        return outNodeData;

    }

    /**
     * Load version information for specified source path and data key
     * 
     * @param rootProcessKey Root process key.
     * @param dataKey Data key.
     * @param sourcePath Source path.
     * @param version Version.
     * @return Returns version information or null if one was not found.
     */
    public NodeDataVersionInfo loadNodeDataVersion(
            long rootProcessKey,
            long dataKey,
            String sourcePath,
            int version)
    {
        NodeDataVersionInfo verInfo = null;

        // A version greater than 0 filters the query to that version. With 0 or less, all versions
        // would be returned and this method would take whichever row comes first.
        List<NodeDataVersionInfo> list = loadNodeDataVersionsEx(
                rootProcessKey,
                dataKey,
                sourcePath,
                version);

        // An empty list gives null.
        if (list != null && !list.isEmpty())
        {
            verInfo = list.get(0);
        }

        return verInfo;
    }

    /**
     * Load all versions for the specified source path and data key.
     * 
     * @param rootProcessKey Root process key.
     * @param dataKey Data key.
     * @param sourcePath Source path.
     * @return Returns a list of all versions for the source path and data key.
     */
    public List<NodeDataVersionInfo> loadNodeDataVersions(
            long rootProcessKey,
            long dataKey,
            String sourcePath)
    {
        // Version 0 switches off the version filter in loadNodeDataVersionsEx, so every stored
        // version for the root key and source path is returned.
        return loadNodeDataVersionsEx(rootProcessKey, dataKey, sourcePath, 0);
    }

    /**
     * Deletes the version row for the root key, source path and version in a transaction of its
     * own on the current session, and returns true when at least one row was removed. Any failure
     * rolls back and is rethrown wrapped in a RuntimeException, so a false result only ever means
     * no row matched.
     */
    public boolean deleteNodeDataVersion(long rootProcessKey, String sourcePath, int version)
    {
        boolean ok = false;
        Session session = getSessionFactory().getCurrentSession();

        String sql =
                "delete from data_obj_ovrd_ver "
                        + "where "
                        + "(root_process_key = :instanceKey) "
                        + " and (source_path = :sourcePath) and (ovrd_version = :version)"
                        ;

        Logger.debug("SQL: " + sql);

        try
        {
            // Unlike the methods that take a session, this one owns its transaction: it begins it
            // and then commits or rolls back itself.
            session.beginTransaction();
            
            // execute the update and get the total count
            Query query = session.createSQLQuery(sql)
                    .setLong("instanceKey", rootProcessKey)
                    .setString("sourcePath", sourcePath)
                    .setInteger("version", version);
            
            int n = query.executeUpdate();
            ok = (n > 0);

            session.getTransaction().commit();

        } catch (Exception e)
        {
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        return ok;
    }

    /**
     * Delegates to the data access service; methods without a caller-supplied session use this
     * factory's current session.
     */
    public SessionFactory getSessionFactory()
    {
        return _dataAccessService.getSessionFactory();
    }

    /**
     * Loads the data_obj_ovrd_ver rows for a root instance key and source path, optionally only
     * one version, and turns each into a NodeDataVersionInfo. The reference key enters only
     * through the join to data_obj_ref, which supplies the data object columns, so no rows come
     * back when no reference has that key.
     */
    private List<NodeDataVersionInfo> loadNodeDataVersionsEx(
            long rootProcessKey,
            long dataKey,
            String sourcePath,
            int version)
    {
        // A null source path is rejected up front because the comparison below lower-cases it.
        if (sourcePath == null)
        {
            throw new RuntimeException("Cannot load data versions with a null source path");
        }

        Session session = getSessionFactory().getCurrentSession();

        // Both sides of the source path comparison are lower-cased, so paths that differ only in
        // case match. Example: a stored path 'Out/Table' matches the argument 'out/table'.
        String sql =
                "select ovrv.*, obj.* from data_obj_ovrd_ver ovrv "
                        + " inner join data_obj_ref ref on ref.data_obj_ref_key = " + dataKey
                        + " inner join data_obj obj on obj.data_obj_key = ref.data_obj_key "
                        + " where ovrv.root_process_key = " + rootProcessKey
                        + " and lower(source_path) = :sourcePath "
                        ;

        if (version > 0)
        {
            sql += " and ovrv.ovrd_version = " + version;
        }

        Logger.debug("SQL: " + sql);

        List<NodeDataVersionInfo> thelist = new ArrayList<>();
        try
        {
            session.beginTransaction();

            // Positions in each row follow this addScalar order, not the table's column order, and
            // the indexes read below depend on it; adding a scalar anywhere but at the end would
            // shift them.
            List<?> list = session.createSQLQuery(sql)
                    .addScalar("data_obj_ovrd_ver_key", LongType.INSTANCE) // 0                                
                    .addScalar("ovrd_version", IntegerType.INSTANCE) // 1
                    .addScalar("ovrd_url", StringType.INSTANCE) // 2
                    .addScalar("ovrd_path", StringType.INSTANCE) // 3
                    .addScalar("ovrd_raw_path", StringType.INSTANCE) // 4
                    .addScalar("modified_by", StringType.INSTANCE) // 5
                    .addScalar("modified_dttm", TimestampType.INSTANCE) // 6
                    .addScalar("modified_comments", StringType.INSTANCE) // 7
                    .addScalar("data_obj_key", LongType.INSTANCE) // 8
                    .addScalar("source_path", StringType.INSTANCE) // 9
                    .setParameter("sourcePath", sourcePath.toLowerCase())
                    .list();

            for (Object obj : list)
            {
                Object[] item = (Object[]) obj;

                // The info carries the reference key passed in as its node data key, and the data
                // object key from the joined data_obj row.
                NodeDataVersionInfo data = new NodeDataVersionInfo();

                data.setNodeDataKey(dataKey);
                data.setDataObjKey((long) item[8]);
                data.setVersion((int) item[1]);
                data.setRootProcessKey(rootProcessKey);

                String path = (String) item[3];
                data.setPath(path);

                data.setSourcePath((String) item[9]);

                data.setUrl((String) item[2]);
                data.setRawPath((String) item[4]);
                data.setKey((long) item[0]);
                // The table has one audit column pair, so the creator and the modifier, and the
                // create and modified dates, are filled from the same values.
                data.setCreatedBy((String) item[5]);
                data.setCreateDate((Date) item[6]);
                data.setModifiedBy((String) item[5]);
                data.setModifiedDate((Date) item[6]);
                data.setNotes((String) item[7]);

                // The display name is the last segment of the override path, as returned by
                // FilenameUtils.getName, which accepts both slash styles; a null path gives a null
                // name.
                String fileName = FilenameUtils.getName(path);
                data.setName(fileName);

                thelist.add(data);
            }

            session.getTransaction().commit();

        } catch (Exception e)
        {
            // Rolls back the transaction this method opened before rethrowing the failure wrapped
            // in a RuntimeException.
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        Logger.debug("Loaded " + thelist.size() + " versions for node data " + dataKey
                + " and instance " + rootProcessKey);

        return thelist;
    }

    /**
     * Delete all job flow instance data object links.
     * 
     * @param instanceKey Instance key for which data object links are to be deleted.
     * @return Returns the number of instances sharing the instance's data object reference set.
     */
    private int deleteNodeData(long instanceKey, Session session)
    {
        int refCount = 0;

        // Without a caller session the delete runs in its own transaction on the current session
        // and is rolled back on failure. With a session, the caller owns commit and rollback.
        if (session == null)
        {
            session = getSessionFactory().getCurrentSession();

            try
            {
                session.beginTransaction();
                refCount = doDeleteNodeData(instanceKey, session);
                session.getTransaction().commit();
            } catch (Exception e)
            {
                session.getTransaction().rollback();
                throw new RuntimeException(e);
            }
        } else
        {
            // use the session to delete the node data 
            refCount = doDeleteNodeData(instanceKey, session);
        }

        return refCount;
    }

    /**
     * Update supplied sub-flow instance with a set of node data corresponding with the supplied
     * instance and its children.
     *
     * @param subFlow sub-flow instance being updated
     * @param nodeData node data corresponding with the supplied instance and its children.
     *
     */
    private void updateSubFlowInstanceData(SubFlowInstance subFlow, List<NodeData> nodeData)
    {
        if (subFlow == null)
        {
            return;
        }

        // For each input, the first node data with the same id and the sub-flow's process key
        // supplies its values and key; inputs with no match keep theirs. The id comparison is
        // case-sensitive and calls getId on each node data, so every item in the list needs a
        // non-null id.
        Set<SubProcessData> inputs = subFlow.getInputData();
        if (inputs != null)
        {
            for (SubProcessData input : inputs)
            {
                if (input == null)
                {
                    continue;
                }

                for (NodeData data : nodeData)
                {
                    if (data == null)
                    {
                        continue;
                    }

                    // copy values to the parent's input set
                    if (data.getId().equals(input.getId())
                            && data.getProcessKey() == subFlow.getProcessKey())
                    {
                        input.copyFrom(data);
                        input.setKey(data.getKey());
                        break;
                    }
                }
            }
        }

        // Outputs are matched in a separate pass over the whole list, so one node data item may
        // update both an input and an output with the same id.
        Set<SubProcessData> outputs = subFlow.getOutputData();
        if (outputs != null)
        {
            for (SubProcessData output : outputs)
            {
                if (output == null)
                {
                    continue;
                }

                for (NodeData data : nodeData)
                {
                    if (data == null)
                    {
                        continue;
                    }

                    // copy values to the parent's output set
                    if (data.getId().equals(output.getId())
                            && data.getProcessKey() == subFlow.getProcessKey())
                    {
                        output.copyFrom(data);
                        output.setKey(data.getKey());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Update supplied job flow task with a set of node data corresponding with the supplied
     * instance.
     *
     * @param task job flow task being updated
     * @param nodeData node data corresponding with the supplied instance and its children.
     *
     */
    private void updateJobFlowTaskData(JobFlowTask task, List<NodeData> nodeData)
    {
        if (task == null)
        {
            return;
        }

        // Same matching as for sub-flows, keyed by the task's process key: the first node data
        // with an equal id and process key is copied into the task data, and its key assigned.
        Set<TaskData> inputs = task.getInputData();
        if (inputs != null)
        {
            for (TaskData input : inputs)
            {
                if (input == null)
                {
                    continue;
                }

                for (NodeData data : nodeData)
                {
                    if (data == null)
                    {
                        continue;
                    }

                    // copy values to the parent's input set
                    if (data.getId().equals(input.getId())
                            && data.getProcessKey() == task.getProcessKey())
                    {
                        input.copyFrom(data);
                        input.setKey(data.getKey());
                        break;
                    }
                }
            }
        }

        // Outputs are handled in their own pass, just as inputs were.
        Set<TaskData> outputs = task.getOutputData();
        if (outputs != null)
        {
            for (TaskData output : outputs)
            {
                if (output == null)
                {
                    continue;
                }

                for (NodeData data : nodeData)
                {
                    if (data == null)
                    {
                        continue;
                    }

                    // copy values to the parent's output set
                    if (data.getId().equals(output.getId())
                            && data.getProcessKey() == task.getProcessKey())
                    {
                        output.copyFrom(data);
                        output.setKey(data.getKey());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Load job flow instance data object links.
     * 
     * @param instanceKey Instance key.
     * @return Returns a array of encapsulated data objects.
     */
    private List<NodeData> loadNodeData(long instanceKey, boolean resultsOnly)
    {
        // All three loads here (references, overrides and runtime rows) use the current session,
        // each in its own transaction.
        Session session = getSessionFactory().getCurrentSession();

        // Reference rows store the association type as the enum ordinal written by
        // DataObjectRefWork, and this map turns it back. Reordering or inserting AssociationType
        // constants would change how existing rows are read.
        Map<Integer, AssociationType> typeMap = new HashMap<>();
        for (AssociationType type : AssociationType.values())
        {
            typeMap.put(type.ordinal(), type);
        }

        String join = "";
        String sql = "";

        // A non-zero instance key limits rows to the reference set linked to that instance in
        // inst_data_obj_ref_set; each row pairs a reference with its data object.
        if (instanceKey != 0)
        {
            // constraint: jobflow instance key is specified
            join = " inner join inst_data_obj_ref_set iref on iref.instance_key = " + instanceKey
                    + "  and iref.data_obj_ref_set_key = refs.data_obj_ref_set_key ";
            sql =
                    " select obj.*, ref.* from data_obj_ref_set refs "
                            + join
                            + " inner join data_obj_ref ref on ref.data_obj_ref_key = refs.data_obj_ref_key "
                            + " inner join data_obj obj on obj.data_obj_key = ref.data_obj_key ";
        }

        // Results-only mode rebuilds the query. For one instance it also joins jobflow_instance on
        // category and definition file. For key 0 it joins the set links of all instances to learn
        // which instance each row belongs to. Either way only references whose result_flg is
        // 'true' are kept.
        if (resultsOnly)
        {
            if (instanceKey != 0)
            {
                // constraint: jobflow instance key is specified.

                sql =
                        " select obj.*, ref.* from data_obj_ref_set refs "
                                + join
                                + " inner join data_obj_ref ref on ref.data_obj_ref_key = refs.data_obj_ref_key "
                                + " inner join data_obj obj on obj.data_obj_key = ref.data_obj_key ";

                // This join keeps only data objects whose category and definition file equal those
                // of the given instance.
                sql +=
                        " inner join jobflow_instance j on j.category_id=obj.category_id "
                                + "and  j.definition_file = obj.definition_file and j.instance_key= " + instanceKey;
            } else
            {
                // constraint: jobflow instance key is not specified.
                sql =
                        " select obj.*, ref.*, instobjrefs.instance_key as root_instance_key from data_obj_ref_set refs "
                                + join
                                + " inner join data_obj_ref ref on ref.data_obj_ref_key = refs.data_obj_ref_key "
                                + " inner join data_obj obj on obj.data_obj_key = ref.data_obj_key ";

                sql +=
                        " inner join inst_data_obj_ref_set instobjrefs on refs.data_obj_ref_set_key = instobjrefs.data_obj_ref_set_key ";
            }

            sql += " where ref.result_flg='true'";
        }

        Logger.debug("SQL: " + sql);

        List<NodeData> thelist = new ArrayList<>();
        try
        {
            session.beginTransaction();

            // Indexes 0 to 31 are fixed by this addScalar order and read by position below;
            // root_instance_key is added as 32 only in the all-instances results mode.
            SQLQuery query = session.createSQLQuery(sql)
                    .addScalar("data_obj_key", LongType.INSTANCE) // 0 
                    .addScalar("data_obj_name", StringType.INSTANCE) // 1
                    .addScalar("data_obj_id", StringType.INSTANCE) // 2
                    .addScalar("root_category_id", StringType.INSTANCE) // 3
                    .addScalar("root_definition_file", StringType.INSTANCE) // 4
                    .addScalar("root_federated_area_id", StringType.INSTANCE) // 5
                    .addScalar("definition_file", StringType.INSTANCE) // 6
                    .addScalar("definition_file_lvl", IntegerType.INSTANCE) // 7
                    .addScalar("readonly_flg", BooleanType.INSTANCE) // 8
                    .addScalar("url", StringType.INSTANCE) // 9
                    .addScalar("path", StringType.INSTANCE) // 10
                    .addScalar("raw_path", StringType.INSTANCE)  // 11                                                      
                    .addScalar("base_name", StringType.INSTANCE)  // 12
                    .addScalar("libname", StringType.INSTANCE)  // 13
                    .addScalar("ext", StringType.INSTANCE) // 14
                    .addScalar("federated_area_id", StringType.INSTANCE) // 15
                    .addScalar("data_obj_ref_key", LongType.INSTANCE) // 16
                    .addScalar("data_obj_ref_id", StringType.INSTANCE) // 17
                    .addScalar("data_obj_ref_type", IntegerType.INSTANCE) // 18               
                    .addScalar("data_type", StringType.INSTANCE) // 19
                    .addScalar("collection_flg", BooleanType.INSTANCE) // 20                 
                    .addScalar("data_state", StringType.INSTANCE) // 21
                    .addScalar("macro_var", StringType.INSTANCE) // 22
                    .addScalar("partition_flg", BooleanType.INSTANCE) // 23
                    .addScalar("source_id", StringType.INSTANCE) // 24
                    .addScalar("result_flg", BooleanType.INSTANCE) // 25
                    .addScalar("modified_flg", BooleanType.INSTANCE) // 26
                    .addScalar("process_id", StringType.INSTANCE) // 27
                    .addScalar("parent_id", StringType.INSTANCE) // 28
                    .addScalar("libref_flg", BooleanType.INSTANCE) // 29
                    .addScalar("mv_names", StringType.INSTANCE) // 30
                    .addScalar("mv_values", StringType.INSTANCE) // 31                    
                    ;

            if (resultsOnly && instanceKey == 0)
            {
                query.addScalar("root_instance_key", LongType.INSTANCE); // 32
            }

            List<?> list = query.list();

            // data_type holds the simple class name written by DataObjectRefWork and decides,
            // ignoring case, whether a TaskData or a SubProcessData is built. Any other value
            // aborts the whole load with a RuntimeException, which is rolled back below.
            String typeTaskData = TaskData.class.getSimpleName();
            String typeSubProcessData = SubProcessData.class.getSimpleName();

            for (Object obj : list)
            {
                Object[] item = (Object[]) obj;

                NodeData data = null;

                String dataType = (String) item[19];
                if (dataType.equalsIgnoreCase(typeTaskData))
                {
                    data = new TaskData();
                } else if (dataType.equalsIgnoreCase(typeSubProcessData))
                {
                    data = new SubProcessData();
                } else
                {
                    throw new RuntimeException("Invalid node type: " + dataType);
                }

                // The node data key is the reference key, while the data object key links the item
                // to its data_obj row. The override step below matches on the data object key and
                // the runtime step on the reference key.
                data.setDataObjKey(((long) item[0]));
                data.setKey(((long) item[16]));
                data.setName((String) item[1]);
                data.setId((String) item[17]);
                data.setDataObjId((String) item[2]);
                data.setCategoryId((String) item[3]);                
                data.setJobFlowDefinitionFile((String) item[6]);
                data.setJobFlowDefinitionLevel((int) item[7]);
                data.setReadOnly((boolean) item[8]);
                data.setUrl((String) item[9]);
                data.setPath((String) item[10]);
                String rawPath = (String) item[11];
                data.setRawPath(rawPath);
                data.setBaseName((String) item[12]);
                data.setLibname((String) item[13]);
                data.setExtension((String) item[14]);
                data.setFederatedAreaId((String) item[15]);
                data.setAssociationType(typeMap.get((Integer) item[18]));
                data.setCollection((boolean) item[20]);
                data.setDataState((String) item[21]);
                data.setMacroVar((String) item[22]);
                data.setPartition((boolean) item[23]);
                data.setSourceId((String) item[24]);
                data.setResult((boolean) item[25]);
                data.setModified((boolean) item[26]);
                data.setProcessId((String) item[27]);
                data.setParentId((String) item[28]);
                // With the libref flag set, the raw path becomes the libref; an empty raw path
                // gives a null libref.
                boolean isLibref = (boolean) item[29];
                if (isLibref)
                {
                    data.setLibref(extractLibref(rawPath));
                }

                // Attributes are stored as two comma-joined strings and paired by position. The
                // names are split without a limit, which drops trailing empty entries; the values
                // are split with -1, which keeps them. Example: names 'mode,size' and values
                // 'fast,' give mode=fast and size=''. Each name needs a value entry at the same
                // position.
                String mvNames = (String) item[30];
                String mvValues = (String) item[31];
                if (mvNames != null)
                {
                    String[] nTokens = mvNames.split(",");
                    String[] vTokens = mvValues.split(",", -1);
                    int n = nTokens.length;
                    for (int i = 0; i < n; i++)
                    {
                        data.addMvAttribute(nTokens[i], vTokens[i], null);
                    }
                }

                // In the all-instances results mode each item takes its instance key from its link
                // row as its process key, and the %instance placeholder below resolves to that
                // key.
                if (resultsOnly && instanceKey == 0)
                {
                    data.setProcessKey((long) item[32]);
                }

                thelist.add(data);
            }

            // The reference transaction is committed before overrides and runtime rows are loaded,
            // since those loaders begin their own transactions on the same current session.
            session.getTransaction().commit();

        } catch (Exception e)
        {
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        // Overrides apply only when all node data is loaded. An override is matched by data object
        // key, so every reference to the same data object receives it; it replaces the path, URL
        // and raw path and sets the modified flag, audit info and version count.
        if (!resultsOnly && thelist.size() > 0)
        {
            // overrides
            List<NodeData> overrides = loadNodeDataOverrides(instanceKey);
            if (overrides.size() > 0)
            {
                // set override values
                for (NodeData data : thelist)
                {
                    for (NodeData override : overrides)
                    {
                        if (data.getDataObjKey() == override.getKey())
                        {
                            data.setModified(true);
                            data.setPath(override.getPath());
                            data.setUrl(override.getUrl());
                            data.setRawPath(override.getRawPath());
                            data.setModifiedInfo(override.getModifiedInfo());
                            data.setVersionCount(override.getVersionCount());
                            break;
                        }
                    }
                }
            }
        }

        // runtime overrides
        List<NodeDataRuntime> rtData = loadDataObjectRefsRuntime(instanceKey);

        // Runtime rows match on the reference key, supply only the external URL, and apply in both
        // load modes.
        if (rtData.size() > 0)
        {
            for (NodeData data : thelist)
            {
                for (NodeDataRuntime rt : rtData)
                {
                    if (data.getKey() == rt.getDataObjRefKey())
                    {
                        data.setExtUrl(rt.getExtUrl());
                        break;
                    }
                }
            }
        }

        // resolve instance placeholder
        String value = Long.toString(instanceKey);
        // Every occurrence of %instance in the path, raw path and URL is replaced by the instance
        // key, or in the all-instances mode by each item's own process key. Example: instance 42
        // and raw path '%pa/data/%instance/out' give '%pa/data/42/out'. This runs after the
        // overrides, so override paths are resolved too.
        for (NodeData data : thelist)
        {
            String path = data.getPath();
            String rawPath = data.getRawPath();
            String url = data.getUrl();
            String dataValue = (instanceKey == 0) ? Long.toString(data.getProcessKey()) : value;

            if (path != null)
            {
                data.setPath(path.replace(VARIABLE_INSTANCE, dataValue));
            }

            if (rawPath != null)
            {
                data.setRawPath(rawPath.replace(VARIABLE_INSTANCE, dataValue));
            }

            if (url != null)
            {
                data.setUrl(url.replace(VARIABLE_INSTANCE, dataValue));
            }
        }

        Logger.debug("Loaded " + thelist.size()
                + " node data objects for jobflow instance " + instanceKey);

        return thelist;
    }

    /**
     * Returns the raw path unchanged as the libref, or null for a null or empty raw path.
     */
    private String extractLibref(String rawPath)
    {
        if (StringUtils.isEmpty(rawPath))
        {
            return null;
        }

        // the whole raw path is used as the libref
        String libref = rawPath;

        return libref;
    }

    /**
     * Loads the data_obj_ref_rt rows of one instance in a transaction of its own. Each row becomes
     * a NodeDataRuntime whose external URL wraps the stored raw URL and whose reference key ties
     * it to a node data item.
     */
    private List<NodeDataRuntime> loadDataObjectRefsRuntime(long instanceKey)
    {
        Session session = getSessionFactory().getCurrentSession();

        String sql =
                " select * from data_obj_ref_rt  where instance_key = " + instanceKey;

        Logger.debug("SQL: " + sql);

        List<NodeDataRuntime> thelist = new ArrayList<>();
        try
        {
            session.beginTransaction();

            List<?> list = session
                    .createSQLQuery(sql)
                    .addScalar("data_obj_ref_rt_key", LongType.INSTANCE)
                    .addScalar("instance_key", LongType.INSTANCE)
                    .addScalar("data_obj_ref_key", LongType.INSTANCE)
                    .addScalar("raw_url", StringType.INSTANCE)
                    .list();

            for (Object obj : list)
            {
                Object[] item = (Object[]) obj;

                NodeDataRuntime data = new NodeDataRuntime();

                data.setKey((long) item[0]);
                data.setRootProcessKey((long) item[1]);
                data.setDataObjRefKey((long) item[2]);

                GenericUrl extUrl = new GenericUrl();
                extUrl.setRawUrl((String) item[3]);
                data.setExtUrl(extUrl);

                thelist.add(data);
            }


            session.getTransaction().commit();

        } catch (Exception e)
        {
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        Logger.debug("Loaded " + thelist.size()
                + " node data object overrides for jobflow instance " + instanceKey);

        return thelist;
    }

    /**
     * Load job flow instance node data overrides.
     *
     * @param instanceKey Instance key.
     * @return Node data overrides.
     */
    private List<NodeData> loadNodeDataOverrides(long instanceKey)
    {
        // Loads the data_obj_ovrd rows of this instance and of every instance whose root process
        // key is this key, limited to data objects in a reference set linked to either the
        // override's instance or its root. Each row becomes a bare NodeData keyed by its data
        // object key, with audit info holding the override's key, version and notes.
        Session session = getSessionFactory().getCurrentSession();

        // distinct collapses rows the joins would repeat, for example when a data object is
        // reached through several references or sets.
        String sql = " select distinct j.instance_key as instance_key_1, j.root_process_key,  ovr.* from data_obj_ref_set refs "
                + " inner join data_obj_ref ref on ref.data_obj_ref_key = refs.data_obj_ref_key "
                + " inner join data_obj obj on obj.data_obj_key = ref.data_obj_key "
                + " inner join data_obj_ovrd ovr on ovr.data_obj_key = obj.data_obj_key "
                + " inner join jobflow_instance j on j.instance_key = ovr.instance_key "
                + " inner join inst_data_obj_ref_set iref on  ((iref.instance_key = j.root_process_key)"
                + " or (iref.instance_key = j.instance_key)) "
                + " and iref.data_obj_ref_set_key = refs.data_obj_ref_set_key "
                + " where j.root_process_key = " + instanceKey + " or j.instance_key = "
                + instanceKey;
        Logger.debug("SQL: " + sql);

        List<NodeData> thelist = new ArrayList<>();
        try
        {
            session.beginTransaction();

            List<?> list = session.createSQLQuery(sql)
                    .addScalar("data_obj_ovrd_key", LongType.INSTANCE) // 0
                    .addScalar("instance_key", LongType.INSTANCE) // 1
                    .addScalar("ovrd_url", StringType.INSTANCE) // 2
                    .addScalar("ovrd_path", StringType.INSTANCE) // 3
                    .addScalar("ovrd_raw_path", StringType.INSTANCE) // 4
                    .addScalar("modified_by", StringType.INSTANCE) // 5
                    .addScalar("modified_dttm", TimestampType.INSTANCE) // 6
                    .addScalar("modified_comments", StringType.INSTANCE) // 7
                    .addScalar("data_obj_key", LongType.INSTANCE) // 8
                    .addScalar("data_obj_ovrd_ver", IntegerType.INSTANCE) // 9
                    .list();

            for (Object obj : list)
            {
                Object[] item = (Object[]) obj;

                NodeData data = new NodeData();
                data.setModified(true);
                // Both the key and the data object key are set to the data object key;
                // loadNodeData compares its items' data object keys against this key.
                data.setKey((long) item[8]);
                data.setDataObjKey((long) item[8]);
                data.setProcessKey((long) item[1]);
                String ovrdPath = (String) item[3];
                data.setPath(ovrdPath);
                data.setUrl((String) item[2]);
                data.setRawPath((String) item[4]);

                // Add in audit info and corresponding data/properties
                AuditInfoVersion info = new AuditInfoVersion();
                // The single modified_by and modified_dttm columns fill both the created and the
                // modified audit fields.
                info.setKey((long) item[0]);
                info.setCreatedBy((String) item[5]);
                info.setCreateDate((Date) item[6]);
                info.setModifiedBy((String) item[5]);
                info.setModifiedDate((Date) item[6]);
                info.setNotes((String) item[7]);
                info.setVersion((int) item[9]);
                data.setModifiedInfo(info);

                thelist.add(data);
            }

            // also count the override recs in the DATA_OBJ_OVRD_VER table
            // for each data object

            sql =
                    "select ovr.data_obj_key, count(ovrv.ovrd_version) as ver_count from data_obj_ovrd ovr "
                            + " inner join jobflow_instance j on j.instance_key = ovr.instance_key and "
                            + "(j.root_process_key="
                            + instanceKey + " or j.instance_key=" + instanceKey + ") "
                            + " left outer join data_obj_ovrd_ver ovrv on ovrv.root_process_key="
                            + instanceKey + " "
                            + "group by ovr.data_obj_key"
                            ;
            Logger.debug("SQL: " + sql);

            // The count uses a left outer join, so a data object with no version rows gets a count
            // of 0. Each count is copied onto the first override with the same data object key.
            List<?> countList = session
                    .createSQLQuery(sql)
                    .addScalar("data_obj_key", LongType.INSTANCE) // 0
                    .addScalar("ver_count", IntegerType.INSTANCE) // 1                    
                    .list();

            // assign the version counts to the override list
            for (Object obj : countList)
            {
                Object[] item = (Object[]) obj;

                long dataObjKey = (long) item[0];
                int count = (int) item[1];

                // if item found in theList, then update version count field of override
                for (NodeData data : thelist)
                {
                    if (data.getDataObjKey() == dataObjKey)
                    {
                        data.setVersionCount(count);
                        break;
                    }
                }
            }

            // Both queries run in one transaction, which is committed only after the counts have
            // been assigned.
            session.getTransaction().commit();

        } catch (Exception e)
        {
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        Logger.debug("Loaded " + thelist.size()
                + " node data object overrides for jobflow instance " + instanceKey);

        return thelist;
    }

    /**
     * Splits the instance's data objects into those already stored, which get the stored object's
     * key copied in, and those still to insert, which are returned. loadedDataObjects must not be
     * null when the instance has objects; loadDataObjects always returns a list.
     */
    private List<NodeData> getSaveDataObjectsList(
            JobFlowInstance instance,
            List<NodeData> instDataObjects,
            List<NodeData> loadedDataObjects, Session session)
    {
        if (instance == null)
        {
            throw new IllegalArgumentException("Invalid job flow instance (null) !");
        }

        // loop through the data objects of this instance
        // add the item to the save list
        // now the problem is whether this data object already exists

        List<NodeData> saveObjList = new ArrayList<>();
        if (instDataObjects != null && !instDataObjects.isEmpty())
        {
            // When nothing is stored for this definition yet, every object of the instance is new.
            if (loadedDataObjects.isEmpty())
            {
                // no data obj.s exist for this definition file
                // add all for this instance to the save list
                saveObjList.addAll(instDataObjects);
            } else
            {
                // match those of this instance to the loaded one
                // add unmatched items to the save list

                for (NodeData data : instDataObjects)
                {
                    boolean found = false;
                    for (NodeData obj : loadedDataObjects)
                    {
                        // The comparison includes the path with %instance resolved, so the same
                        // object id stored under a different path counts as not found.
                        if (isDataEqual(data, obj, instance))
                        {
                            // Copying the stored key marks the object as existing;
                            // extractDataObjectRefs later copies this key into the references as
                            // their data object key.
                            found = true;

                            // copy the key of the found obj
                            data.setKey(obj.getKey());

                            break;
                        }
                    }

                    if (!found)
                    {
                        saveObjList.add(data);
                    }
                }
            }
        }

        return saveObjList;
    }

    private List<NodeData> saveDataObjects(
            JobFlowInstance instance,
            List<NodeData> instDataObjects,
            List<NodeData> loadedDataObjects, List<NodeData> dataList, Session session)
    {
        if (instance == null)
        {
            throw new IllegalArgumentException("Invalid job flow instance (null) !");
        }
        // An instance with no data objects gets a fresh empty list. When no node data was
        // collected, the instance objects come back unchanged and nothing is inserted.
        if (instDataObjects.isEmpty())
        {
            return new ArrayList<>();
        }

        if (dataList == null || dataList.size() == 0)
        {
            // no data objects supplied
            return instDataObjects;
        }

        // get the list of data objects being saved
        List<NodeData> saveObjList = getSaveDataObjectsList(instance, instDataObjects,
                loadedDataObjects, session);

        // The save list is recomputed against the objects loaded under the lock, so objects
        // another save inserted in the meantime get their keys copied instead of being inserted
        // twice. An empty list means everything already exists.
        if (saveObjList.isEmpty())
        {
            // save set is nothing, all are existing
            // return the instance list
            Logger.debug("Saved 0 data objects !");

            return instDataObjects;
        }

        // A differing count between loaded and new objects is only logged; it does not stop the
        // save.
        int n = loadedDataObjects.size();
        if (n > 0 && saveObjList.size() != n)
        {
            Logger.debug("Loaded " + loadedDataObjects.size() + " data objects, but saving "
                    + saveObjList.size() + " data objects for instance " + instance);
        }

        // check the save objs with raw paths containing the data loc.
        // if their path contains the instance key change them to be %instance
        String instanceKeyVar;
        // New objects whose raw path points into this instance's own data area are stored with the
        // instance key replaced by /%instance/, so loadNodeData resolves them to whichever
        // instance reads them. Example: instance 42 gives the prefix '%pa/data/42/', and the path
        // '/pa/data/42/t.csv' becomes '/pa/data/%instance/t.csv'.
        String instanceKey;
        {
            StringBuffer sb = new StringBuffer();
            sb.append('/')
                    .append(VARIABLE_INSTANCE)
                    .append('/');
            instanceKeyVar = sb.toString();
        }
        {
            StringBuffer sb = new StringBuffer();
            sb.append('/')
                    .append(instance.getKey())
                    .append('/');
            instanceKey = sb.toString();
        }
        String dataPathPrefix = "%pa/data" + instanceKey;

        for (NodeData data : saveObjList)
        {
            String rawPath = data.getRawPath();
            // The raw path test ignores case. replaceFirst treats '/42/' as a regular expression,
            // which for digits and slashes matches literally, and changes only the first
            // occurrence in each of the path, raw path and URL.
            if (StringUtils.containsIgnoreCase(rawPath, dataPathPrefix))
            {
                String path = data.getPath();

                path = path.replaceFirst(instanceKey, instanceKeyVar);
                data.setPath(path);

                path = data.getRawPath();
                path = path.replaceFirst(instanceKey, instanceKeyVar);
                data.setRawPath(path);

                path = data.getUrl();
                path = path.replaceFirst(instanceKey, instanceKeyVar);
                data.setUrl(path);
            }
        }

        // insert new data objects into the database.
        doSaveDataObjects(instance, saveObjList, session);

        // The full instance list is returned: matched objects carry stored keys from
        // getSaveDataObjectsList, and new ones carry the generated keys written back by
        // DataObjectWork, because the save list holds the same objects.
        return instDataObjects;
    }

    /**
     * Extract the list of data objects.
     * 
     * @param instance Instance to use to extract data objects.
     * @return List of data objects or an empty list.
     */
    public List<NodeData> extractDataObjects(JobFlowInstance instance)
    {
        if (instance == null)
        {
            return new ArrayList<>();
        }

        int subFlowLevel = 0;
        // Collection tags each node data with its association type, level and process id before
        // the map is built; the map then drops duplicates per instance and data object id.
        List<NodeData> data = getNodeData(instance, instance.getId(), subFlowLevel);
        Map<String, NodeData> dataObjects = extractDataObjectsMap(instance.getFederatedAreaId(),
                instance, data);

        // The values come from a HashMap, so their order is not fixed; matching elsewhere is by
        // value, not by position.
        return new ArrayList<>(dataObjects.values());
    }

    /**
     * Compare two data object lists for value parity.
     * 
     * @param objSet1 1st set of objects.
     * @param objSet2 2nd set of objects.
     * @return Returns the result of the comparison. The value <code>false</code> is returned if
     *         only one of the sets is <code>null</code>. In the case of both being
     *         <code>null</code>, <code>true</code> will be returned.
     */
    private boolean areDataSetsEqual(
            List<NodeData> objSet1,
            List<NodeData> objSet2,
            JobFlowInstance instance)
    {
        if (objSet1 == null)
        {
            return (objSet2 == null);

        } else if (objSet2 == null)
        {
            return false;
        }

        // The lists are judged equal when their sizes match and every element of the first has
        // some equal element in the second under the path-aware comparison. The check runs in one
        // direction only, from the first list into the second.
        boolean same = (objSet1.size() == objSet2.size());

        for (NodeData obj1 : objSet1)
        {
            boolean found = false;
            for (NodeData obj2 : objSet2)
            {
                if (isDataEqual(obj1, obj2, instance))
                {
                    found = true;
                    break;
                }
            }

            if (!found)
            {
                same = false;
                break;
            }
        }

        return same;
    }

    private List<NodeData> saveDataObjectRefs(
            JobFlowInstance instance,
            List<NodeData> dataObjects, Session session)
    {
        // Builds this instance's references and stamps each with the key of the data object it
        // matches; only references that have a matching data object are kept.
        List<NodeData> instDataRefs = null;

        // create data obj refs for this instance
        instDataRefs = extractDataObjectRefs(instance.getFederatedAreaId(), instance, dataObjects);

        // With no references, no reference set is written for this instance.
        if (instDataRefs.isEmpty())
        {
            return instDataRefs;
        }

        // do we have a data set key stored against this instance? 
        // load it if yes
        long refSetKey = loadDataObjectRefSet(instance.getKey(), session);

        // An instance already linked to a set keeps it; its references are returned as built, and
        // nothing is written.
        if (refSetKey != 0)
        {
            // a reference set is already stored for this instance
            return instDataRefs;
        }

        List<NodeData> saveRefsList = new ArrayList<>();

        // load the stored reference sets for this definition file
        List<NodeDataList> loadedRefSets = loadDataObjectRefs(
                instance.getFederatedAreaId(),
                instance.getCategoryId(),
                instance.getJobFlowDefinitionFile(), session);

        // find the loaded reference set matching the data refs of this instance
                               
        boolean refSetFound = false;
        NodeDataList refSet = null;
        
        // loadDataObjectRefs returns null, not an empty list, when no sets exist for the
        // definition. The first stored set equal to this instance's references is reused; the
        // order of the sets comes from a HashMap and is not fixed.
        if (loadedRefSets != null)
        {
            for (NodeDataList loadedRefSet : loadedRefSets)
            {
                List<NodeData> loadedRefs = loadedRefSet.getList();
                refSetFound = areDataSetsEqual(instDataRefs, loadedRefs, instance);
                if(refSetFound)
                {
                    refSet = loadedRefSet;
                    break;
                }
            }
        }
                
        List<NodeData> loadedDataRefs = null;
        // With no matching set, the key stays 0, which makes saveDataObjectRefSet create a new
        // set, and the loaded list is empty, which sends every reference to the save list below.
        if (refSet != null)
        {
            refSetKey = refSet.getKey();
            
            loadedDataRefs = refSet.getList();
        }
        else
        {
            refSetKey = 0;
            loadedDataRefs = new ArrayList<>();
        }

        // Keys are reset to 0 because DataObjectRefWork refuses to insert a reference whose key is
        // non-zero.
        if (loadedDataRefs.isEmpty())
        {
            // add all instance data refs to the save list
            for (NodeData data : instDataRefs)
            {
                // reset key
                data.setKey(0);
                saveRefsList.add(data);
            }
        } else
        {
            // loaded parts exist for this revision: excluding key/node key
            // need loop through each ref of this inst to identify input/output 
            // ref that does not match. 

            for (NodeData data : instDataRefs)
            {
                // The set was chosen by this same comparison, so every reference finds its match
                // here and nothing is queued.
                boolean found = false;
                for (NodeData ref : loadedDataRefs)
                {
                    if (isDataEqual(data, ref, instance))
                    {
                        found = true;
                        break;
                    }
                }

                if (!found)
                {
                    // reset key
                    data.setKey(0);
                    saveRefsList.add(data);
                }
            }
        }

        // this list will lead to a data set key
        List<NodeData> dataRefs = null;
        List<NodeData> savedDataRefs = null;

        // An empty save list means an existing set is reused. Each reference takes the stored key
        // of the loaded reference that matches it by data fields and has the same id, and nothing
        // is inserted. savedDataRefs stays null, which is what this method then returns.
        if (saveRefsList.isEmpty())
        {
            Logger.debug("Saved 0 data objects references !");

            // assign the keys of the found loaded node data to
            // the instance node data.
            for (NodeData dataRef : instDataRefs)
            {
                for (NodeData loadedRef : loadedDataRefs)
                {
                    if (isDataEqual(dataRef, loadedRef))
                    {
                        if (StringUtils.equals(dataRef.getId(), loadedRef.getId()))
                        {
                            dataRef.setKey(loadedRef.getKey());
                            break;
                        }
                    }
                }
            }

        } else
        {

            // With no sets stored at all, the references are inserted as they are, and
            // DataObjectRefWork writes their generated keys back into them.
            if (loadedRefSets == null)
            {
                // first time this occurs: insert data refs
                savedDataRefs = doSaveDataObjectRefs(saveRefsList, session);
                dataRefs = savedDataRefs;
            } else
            {
                // some loaded obj.s match fully some don't
                // here we need to combine the matching part with newly
                // identified match part to form the next data set

                dataRefs = saveRefsList;

                // add the matching part from loaded
                List<NodeData> allInstDataRefs = extractDataObjectRefs(
                        instance.getFederatedAreaId(), instance, dataObjects);

                // Sets exist but none matched. The references are extracted again; any that are
                // not in the save list by data fields and id take the data object key of the
                // matching loaded reference and are added. The combined list is then inserted.
                for (NodeData instDataRef : allInstDataRefs)
                {
                    boolean added = false;
                    for (NodeData saveDataRef : saveRefsList)
                    {
                        if (isDataEqual(instDataRef, saveDataRef, instance))
                        {
                            if (StringUtils.equals(instDataRef.getId(), saveDataRef.getId()))
                            {
                                added = true;
                                break;
                            }
                        }
                    }

                    if (!added)
                    {
                        // not a save item: find the loaded item that matches
                        // assign its key to the found item

                        for (NodeData loadedRef : loadedDataRefs)
                        {
                            if (isDataEqual(instDataRef, loadedRef, instance))
                            {
                                instDataRef.setDataObjKey(loadedRef.getDataObjKey());
                                break;
                            }
                        }

                        // not a save item: then it has to be a loaded one.
                        // add the found already loaded recs to the save set
                        dataRefs.add(instDataRef);
                    }
                }

                savedDataRefs = doSaveDataObjectRefs(dataRefs, session);
                dataRefs = savedDataRefs;
            }
        }

        // reconstruct the set of data keys corresponding to the 
        // refs for this instance.
        refSetKey = saveDataObjectRefSet(instance, dataRefs, refSetKey, session);

        // The set is written after the references because new set rows store the reference keys
        // generated by the inserts above. The set key is not returned; the caller receives the
        // inserted references or null.
        return savedDataRefs;
    }

    /**
     * Save data object reference set records.
     * 
     * @param instance Job flow instance.
     * @param dataObjectRefs List of data object reference records.
     * @param dataObjectRefSetKey Data object reference set key. A value of zero creates a new
     *        reference set from the supplied references.
     * @return Returns the data object reference set key.
     */
    private long saveDataObjectRefSet(
            JobFlowInstance instance,
            List<NodeData> dataObjectRefs,
            long dataObjectRefSetKey,
            Session session)
    {
        // A null instance returns 0 and writes nothing.
        if (instance == null)
        {
            return 0;
        }

        long key = dataObjectRefSetKey;

        // A non-zero key links the instance to that existing set only; a zero key creates a new
        // set holding every given reference.
        DataObjectRefSetWork dataWork = new DataObjectRefSetWork(instance.getKey(),
                dataObjectRefs, dataObjectRefSetKey);

        // A null session falls back to the current session, and the work runs in its transaction
        // without opening one.
        if (session == null)
        {
            session = getSessionFactory().getCurrentSession();
        }

        session.doWork(dataWork);

        // The work replaces its key when it creates a set, so this reads either the key passed in
        // or the new one.
        key = dataWork.getDataObjectRefSetKey();

        Logger.debug("Saved data object reference set " + key
                + " while saving instance " + instance);

        return key;
    }

    /**
     * Create list of encapsulated data object references. Optionally update the data object
     * reference with the associated data object key. If the key is zero, a valid key is required to
     * save in the database.
     * 
     * @param rootFederatedAreaId Root federated area identifier. If empty, the instance's
     *        federated area identifier is used.
     * @param instance Job flow instance.
     * @param dataObjects List of encapsulated data objects to use to set the object reference key.
     * @return Returns a array of encapsulated data object references.
     */
    private List<NodeData> extractDataObjectRefs(
            String rootFederatedAreaId,
            JobFlowInstance instance,
            List<NodeData> dataObjects)
    {
        // Returns the given list itself, possibly null, when there is no instance or there are no
        // data objects.
        if (instance == null
                || dataObjects == null || dataObjects.isEmpty())
        {
            return dataObjects;
        }

        // Once chosen, the root area is passed down the recursion, so references in sub-flows
        // share it.
        String rootFaId = rootFederatedAreaId;
        if (StringUtils.isEmpty(rootFaId))
        {
            // fall back to the instance's FA id
            rootFaId = instance.getFederatedAreaId();
        }

        List<NodeData> objectRefs = new ArrayList<>();

        List<JobFlowTask> tasks = instance.getTasks();

        // Each task data object is changed in place. Association type, parent id, root area,
        // category and definition file are set before matching, since the comparison checks root
        // area, category and definition file.
        for (JobFlowTask task : tasks)
        {
            Set<TaskData> inputs = task.getInputData();

            // Add the input objects:
            for (TaskData data : inputs)
            {
                boolean found = false;

                data.setAssociationType(AssociationType.INPUT);
                data.setParentId(task.getId());
                data.setRootFederatedAreaId(rootFaId);
                data.setCategoryId(instance.getCategoryId());
                data.setJobFlowDefinitionFile(instance.getJobFlowDefinitionFile());

                // Inputs use the path-aware comparison; the matched object's key and id become the
                // reference's data object key and id. Unmatched inputs are logged and left out.
                for (NodeData dataObj : dataObjects)
                {
                    if (isDataEqual(dataObj, data, instance))
                    {
                        data.setDataObjKey(dataObj.getKey());
                        data.setDataObjId(dataObj.getId());
                        found = true;
                        break;
                    }
                }

                if (!found)
                {
                    Logger.debug("Task '" + task.getName() + "' input: " + data.getName() + ","
                            + data.getDataObjId()
                            + "," + data.getRootFederatedAreaId() + "," + data.getCategoryId()
                            + "," + data.getJobFlowDefinitionFile()
                            + " - not found !");
                } else
                {
                    objectRefs.add(data);
                }
            }

            Set<TaskData> outputs = task.getOutputData();

            // Add the output objects:
            for (TaskData data : outputs)
            {
                // Outputs match on data fields only, without the raw path and %instance path
                // checks that inputs get, and unmatched outputs are dropped without a log line.
                data.setAssociationType(AssociationType.OUTPUT);
                data.setParentId(task.getId());
                data.setRootFederatedAreaId(rootFaId);
                data.setCategoryId(instance.getCategoryId());
                data.setJobFlowDefinitionFile(instance.getJobFlowDefinitionFile());

                boolean found = false;

                for (NodeData dataObj : dataObjects)
                {
                    if (isDataEqual(dataObj, data))
                    {
                        data.setDataObjKey(dataObj.getKey());
                        data.setDataObjId(dataObj.getId());
                        found = true;
                        break;
                    }
                }

                if (found)
                {
                    objectRefs.add(data);
                }
            }

        }

        // Add data object references for each sub-process:

        List<JobFlowSubProcess> subProcesses = instance.getSubProcesses();

        // Sub-process inputs use the path-aware comparison and outputs the field-only one, as for
        // tasks; unmatched items are dropped without a log line.
        for (JobFlowSubProcess subProcess : subProcesses)
        {
            Set<SubProcessData> inputs = subProcess.getInputData();

            // Add the input objects:
            for (SubProcessData data : inputs)
            {
                data.setAssociationType(AssociationType.INPUT);
                data.setParentId(subProcess.getId());
                data.setRootFederatedAreaId(rootFaId);
                data.setCategoryId(instance.getCategoryId());
                data.setJobFlowDefinitionFile(instance.getJobFlowDefinitionFile());

                boolean found = false;

                for (NodeData dataObj : dataObjects)
                {
                    if (isDataEqual(dataObj, data, instance))
                    {
                        data.setDataObjKey(dataObj.getKey());
                        data.setDataObjId(dataObj.getId());
                        found = true;
                        break;
                    }
                }

                if (found)
                {
                    objectRefs.add(data);
                }
            }

            Set<SubProcessData> outputs = subProcess.getOutputData();

            // Add the output objects:
            for (SubProcessData data : outputs)
            {
                data.setAssociationType(AssociationType.OUTPUT);
                data.setParentId(subProcess.getId());
                data.setRootFederatedAreaId(rootFaId);
                data.setCategoryId(instance.getCategoryId());
                data.setJobFlowDefinitionFile(instance.getJobFlowDefinitionFile());

                boolean found = false;

                for (NodeData dataObj : dataObjects)
                {
                    if (isDataEqual(dataObj, data))
                    {
                        data.setDataObjKey(dataObj.getKey());
                        data.setDataObjId(dataObj.getId());
                        found = true;
                        break;
                    }
                }

                if (found)
                {
                    objectRefs.add(data);
                }
            }
        }

        // Add data object references for each sub-flow:

        List<SubFlowInstance> subInstances = instance.getSubFlowInstances();

        // Sub-flow references are built against the same data object list, using each sub-flow's
        // own category and definition file.
        for (SubFlowInstance subInstance : subInstances)
        {
            objectRefs.addAll(extractDataObjectRefs(rootFaId, subInstance.getInstance(),
                    dataObjects));
        }

        return objectRefs;
    }

    /**
     * Create a map of encapsulated data objects for the specified instance and its children.
     * 
     * @param rootFederatedAreaId Root federated area identifier.
     * @param instance Job flow instance.
     * @param dataList List of encapsulated data objects.
     * @return Returns a map of encapsulated data objects for the specified instance indexed by
     *         combining the instance and object identifiers.
     */
    private Map<String, NodeData> extractDataObjectsMap(
            String rootFederatedAreaId,
            JobFlowInstance instance,
            List<NodeData> dataList)
    {
        Map<String, NodeData> dataObjects = new HashMap<>();

        // An empty map is returned for a null instance or no data.
        if (instance == null || dataList == null || dataList.size() == 0)
        {
            return dataObjects;
        }

        for (NodeData data : dataList)
        {
            String objId = data.getDataObjId();

            // Only node data whose process key equals this instance's key belongs to it; the items
            // of deeper instances are picked up by the recursion.
            if (data.getProcessKey() == instance.getKey())
            {
                // The map key joins the instance key and the data object id in lower case, so ids
                // that differ only in case are one object. Example: instance 42 and id 'Sales'
                // give '42::sales', and a later item with id 'SALES' is skipped.
                StringBuffer sb = new StringBuffer(Long.toString(instance.getKey()));
                String key = sb.append("::").append(objId).toString().toLowerCase();

                if (dataObjects.containsKey(key))
                {
                    continue;
                }

                // The copy is detached from its node: its id becomes the data object id, and its
                // process and node keys are cleared.
                NodeData dataObject = new NodeData(data);
                dataObject.setId(objId);
                dataObject.setCategoryId(instance.getCategoryId());
                dataObject.setJobFlowDefinitionFile(instance.getJobFlowDefinitionFile());
                dataObject.setProcessKey(0);
                dataObject.setNodeKey(0);
                // Its key is that of the data object row the node data points at, 0 until it is stored.
                dataObject.setKey(data.getDataObjKey());
                dataObject.setDataObjKey(0);

                // A given root area wins; when it is empty, each object falls back to its own
                // instance's area.
                if (StringUtils.isNotEmpty(rootFederatedAreaId))
                {
                    dataObject.setRootFederatedAreaId(rootFederatedAreaId);

                } else
                {
                    dataObject.setRootFederatedAreaId(instance.getFederatedAreaId());
                }
                dataObjects.put(key, dataObject);
            }
        }

        // Sub-flow maps are merged with putAll, and their entries are keyed by the sub-flow's own
        // instance key.
        List<SubFlowInstance> subInstances = instance.getAllSubFlowInstances();

        for (SubFlowInstance subInstance : subInstances)
        {
            Map<String, NodeData> subMap = extractDataObjectsMap(rootFederatedAreaId,
                    subInstance.getInstance(), dataList);
            dataObjects.putAll(subMap);
        }

        return dataObjects;
    }

    /**
     * Return set of node data assigned to each task and sub-process input/output.
     * 
     * @param instance Instance to use to extract data objects.
     * @param processId Identifier of process associated with this instance.
     * @param subFlowLevel Current subFlow level which is being processed.
     * @return List of data objects or an empty list.
     */
    private List<NodeData> getNodeData(JobFlowInstance instance, String processId, int subFlowLevel)
    {
        // increment level for sub-flow instances
        subFlowLevel++;

        // The level is raised on entry, so items of the instance passed in get the caller's level
        // plus one, and the raised value is passed down to sub-flows.
        List<NodeData> data = new ArrayList<>();

        List<JobFlowTask> tasks = instance.getTasks();

        // Task items take the process id passed in, which is the top instance's id or the
        // sub-flow's id, while sub-process items below take the sub-process's own id.
        for (JobFlowTask task : tasks)
        {
            Set<TaskData> inputs = task.getInputData();

            for (NodeData input : inputs)
            {
                input.setAssociationType(AssociationType.INPUT);
                input.setJobFlowDefinitionLevel(subFlowLevel);
                input.setProcessId(processId);
                data.add(input);
            }

            Set<TaskData> outputs = task.getOutputData();

            for (NodeData output : outputs)
            {
                output.setAssociationType(AssociationType.OUTPUT);
                output.setJobFlowDefinitionLevel(subFlowLevel);
                output.setProcessId(processId);
                data.add(output);
            }
        }

        // Get data object references for each sub-process:
        List<JobFlowSubProcess> processes = instance.getSubProcesses();

        for (JobFlowSubProcess process : processes)
        {
            Set<SubProcessData> inputs = process.getInputData();

            for (NodeData input : inputs)
            {
                input.setAssociationType(AssociationType.INPUT);
                input.setJobFlowDefinitionLevel(subFlowLevel);
                input.setProcessId(process.getId());
                data.add(input);
            }

            Set<SubProcessData> outputs = process.getOutputData();

            for (NodeData output : outputs)
            {
                output.setAssociationType(AssociationType.OUTPUT);
                output.setJobFlowDefinitionLevel(subFlowLevel);
                output.setProcessId(process.getId());
                data.add(output);
            }
        }

        // The list holds the instance's own objects, not copies, so the tagging above also changes
        // the instance's task and sub-process sets.
        List<SubFlowInstance> subFlows = instance.getSubFlowInstances();

        for (SubFlowInstance subFlow : subFlows)
        {
            data.addAll(getNodeData(subFlow.getInstance(), subFlow.getId(), subFlowLevel));
        }

        return data;
    }

    /**
     * Save node data.
     * 
     * @param dataList List of encapsulated data objects to save.
     * @return Returns reference to data list.
     */
    private List<NodeData> doSaveDataObjects(JobFlowInstance instance, List<NodeData> dataList, Session session)
    {
        if (dataList == null || dataList.size() == 0)
        {
            return dataList;
        }

        // The work needs this manager to build the API error it raises when an object already has
        // a key.
        NodeDataWork dataWork = new DataObjectWork(instance, dataList);
        dataWork.setDataAccessManager(this);

        session.doWork(dataWork);

        // n counts inserted rows; the generated keys land on the data objects themselves.
        int n = dataWork.getResult();

        Logger.info("Saved " + n + " data objects.");

        return dataList;
    }

    /**
     * Return list of data object records with the same definition file, category id and federated
     * area identifier.
     * 
     * @param rootFederatedAreaId Root federated area identifier.
     * @param rootCategoryId Base category identifier.
     * @param rootDefinitionFile Base definition (BPMN) file.
     * @return List of data objects with the same definition file, category id and federated area
     *         identifier. A valid data set is always returned.
     */
    private List<NodeData> loadDataObjects(
            String rootFederatedAreaId,
            String rootCategoryId,
            String rootDefinitionFile,
            Session session)
    {
        List<NodeData> dataList = new ArrayList<>();

        // Without all three root identifiers there is nothing to match on, and an empty list is
        // returned.
        if (StringUtils.isEmpty(rootFederatedAreaId)
                || StringUtils.isEmpty(rootCategoryId)
                || StringUtils.isEmpty(rootDefinitionFile))
        {
            return dataList;
        }

        String sql = "select * from data_obj " +
                "where root_definition_file = :rootDefinitionFile " +
                "and root_category_id = :rootCategoryId " +
                "and root_federated_area_id = :rootFederatedAreaId";

        Logger.debug("SQL: " + sql);

        // A null session falls back to the current session; no transaction is begun here.
        if (session == null)
        {
            session = getSessionFactory().getCurrentSession();
        }
        // execute the query   
        List<?> list = session.createSQLQuery(sql)
                .addScalar("data_obj_key", LongType.INSTANCE) // 0
                .addScalar("data_obj_name", StringType.INSTANCE) // 1
                .addScalar("data_obj_id", StringType.INSTANCE) // 2
                .addScalar("category_id", StringType.INSTANCE) // 3
                .addScalar("definition_file", StringType.INSTANCE) // 4               
                .addScalar("federated_area_id", StringType.INSTANCE) // 5
                .addScalar("readonly_flg", BooleanType.INSTANCE) // 6
                .addScalar("url", StringType.INSTANCE) // 7
                .addScalar("path", StringType.INSTANCE) // 8
                .addScalar("raw_path", StringType.INSTANCE) // 9
                .addScalar("base_name", StringType.INSTANCE) // 10
                .addScalar("libname", StringType.INSTANCE) // 11
                .addScalar("ext", StringType.INSTANCE) // 12
                .setParameter("rootDefinitionFile", rootDefinitionFile)
                .setParameter("rootCategoryId", rootCategoryId)
                .setParameter("rootFederatedAreaId", rootFederatedAreaId)
                .list();

        for (Object obj : list)
        {
            Object[] item = (Object[]) obj;

            NodeData data = new NodeData();

            data.setKey(((long) item[0]));
            data.setName((String) item[1]);
            // The stored data_obj_id fills both the id and the data object id, just as extracted
            // data objects carry their data object id as their id.
            data.setId((String) item[2]);
            data.setDataObjId((String) item[2]);
            data.setCategoryId((String) item[3]);
            data.setJobFlowDefinitionFile((String) item[4]);
            data.setFederatedAreaId((String) item[5]);
            data.setReadOnly((boolean) item[6]);
            data.setUrl((String) item[7]);
            data.setPath((String) item[8]);
            data.setRawPath((String) item[9]);
            data.setBaseName((String) item[10]);
            data.setLibname((String) item[11]);
            data.setExtension((String) item[12]);
            // The root area is taken from the argument, which the query's filter makes equal to
            // the row's stored root area.
            data.setRootFederatedAreaId(rootFederatedAreaId);

            dataList.add(data);
        }

        return dataList;
    }

    /**
     * Return data object reference set key associated with the specified instance.
     * 
     * @param instanceKey Instance key.
     * @return Returns the data object reference set key associated with the specified instance or
     *         zero if one was not found.
     */
    private long loadDataObjectRefSet(long instanceKey, Session session)
    {
        // Returns the set key linked to the instance, or 0 when there is none. uniqueResult
        // expects at most one link row per instance and throws when there are more.
        long key = 0;

        // check if ref set recs exist for this instance
        String sql =
                "select s.data_obj_ref_set_key from inst_data_obj_ref_set s where s.instance_key = "
                        + instanceKey;

        Logger.debug("SQL: " + sql);

        if (session == null)
        {
            session = getSessionFactory().getCurrentSession();
        }

        Object obj = session.createSQLQuery(sql)
                .addScalar("data_obj_ref_set_key", LongType.INSTANCE) // 0
                .uniqueResult();

        if (obj != null)
        {
            key = (long) obj;
        }

        return key;
    }

    /**
     * Load a collection of data object reference lists. Each list contains a distinct set of object
     * references, where each reference is a node item assigned to a specified parent sub-flow or a
     * task item. The parent is uniquely identified by the combination of parent identifier and
     * process identifier. Each list is identified by its data object reference set key.
     * 
     * @param rootFederatedAreaId Base federated area identifier.
     * @param rootCategoryId Base category identifier.
     * @param rootDefinitionFile Base definition (BPMN) file.
     * @return Returns the collection of data object reference lists, otherwise <code>null</code>.
     */
    private List<NodeDataList> loadDataObjectRefs(
            String rootFederatedAreaId,
            String rootCategoryId,
            String rootDefinitionFile,
            Session session)
    {
        List<NodeDataList> listNodeDataList = null;

        // Missing root identifiers return null, as does finding no rows; callers test for null,
        // not for an empty list.
        if (StringUtils.isEmpty(rootFederatedAreaId)
                || StringUtils.isEmpty(rootCategoryId)
                || StringUtils.isEmpty(rootDefinitionFile))
        {
            return listNodeDataList;
        }

        Map<Long, NodeDataList> datasetMap = new HashMap<>();

        // Each row is one reference, joined to its data object under the given roots and to every
        // set it belongs to, so a reference shared by two sets appears in both lists.
        String sql =
                "select r.*, o.*, rs.data_obj_ref_set_key from data_obj_ref r "
                        + "inner join data_obj o on r.data_obj_key = o.data_obj_key "
                        + " and o.root_definition_file = :rootDefinitionFile"
                        + " and o.root_category_id = :rootCategoryId"
                        + " and o.root_federated_area_id = :rootFederatedAreaId"
                        + " inner join data_obj_ref_set rs on rs.data_obj_ref_key = r.data_obj_ref_key "
                        ;

        Logger.debug("SQL: " + sql);

        if (session == null)
        {
            session = getSessionFactory().getCurrentSession();
        }

        // execute the query   
        List<?> list = session.createSQLQuery(sql)
                .addScalar("data_obj_ref_key", LongType.INSTANCE) // 0
                .addScalar("data_obj_ref_id", StringType.INSTANCE) // 1
                .addScalar("data_obj_ref_type", IntegerType.INSTANCE) // 2
                .addScalar("data_obj_key", LongType.INSTANCE) // 3
                .addScalar("data_type", StringType.INSTANCE) // 4
                .addScalar("definition_file_lvl", IntegerType.INSTANCE) // 5               
                .addScalar("process_id", StringType.INSTANCE) // 6
                .addScalar("collection_flg", BooleanType.INSTANCE) // 7    
                .addScalar("data_state", StringType.INSTANCE) // 8
                .addScalar("macro_var", StringType.INSTANCE) // 9
                .addScalar("partition_flg", BooleanType.INSTANCE) // 10               
                .addScalar("source_id", StringType.INSTANCE) // 11                
                .addScalar("result_flg", BooleanType.INSTANCE) // 12
                .addScalar("modified_flg", BooleanType.INSTANCE) // 13
                .addScalar("data_obj_name", StringType.INSTANCE) // 14
                .addScalar("url", StringType.INSTANCE) // 15
                .addScalar("path", StringType.INSTANCE) // 16
                .addScalar("raw_path", StringType.INSTANCE) // 17
                .addScalar("base_name", StringType.INSTANCE) // 18
                .addScalar("libname", StringType.INSTANCE) // 19
                .addScalar("ext", StringType.INSTANCE) // 20
                .addScalar("federated_area_id", StringType.INSTANCE) // 21               
                .addScalar("definition_file", StringType.INSTANCE) // 22
                .addScalar("category_id", StringType.INSTANCE) // 23
                .addScalar("data_obj_ref_set_key", LongType.INSTANCE) // 24
                .addScalar("data_obj_id", StringType.INSTANCE) // 25
                .addScalar("libref_flg", BooleanType.INSTANCE) // 26
                .addScalar("mv_names", StringType.INSTANCE) // 27
                .addScalar("mv_values", StringType.INSTANCE) // 28
                .setParameter("rootDefinitionFile", rootDefinitionFile)
                .setParameter("rootCategoryId", rootCategoryId)
                .setParameter("rootFederatedAreaId", rootFederatedAreaId)
                .list();

        // Create a node data type map for resolving ordinals
        Map<Integer, AssociationType> typeMap = new HashMap<>();
        for (AssociationType type : AssociationType.values())
        {
            typeMap.put(type.ordinal(), type);
        }

        String typeTaskData = TaskData.class.getSimpleName();
        String typeSubProcessData = SubProcessData.class.getSimpleName();

        for (Object obj : list)
        {
            NodeDataList dataset = null;
            List<NodeData> dataList = null;

            Object[] item = (Object[]) obj;

            // Rows are grouped by set key: the first row of a set creates its NodeDataList, and
            // later rows append to it.
            long setKey = (long) item[24];

            if (datasetMap.containsKey(setKey))
            {
                // get the recorded data set
                dataset = datasetMap.get(setKey);
                dataList = dataset.getList();

            } else
            {
                // create a new data set
                dataset = new NodeDataList();
                dataset.setKey(setKey);

                // create a new data list
                dataList = new ArrayList<>();
                dataset.setList(dataList);

                datasetMap.put(setKey, dataset);
            }

            NodeData data = null;

            // create the correct node data type
            String dataType = (String) item[4];
            // Unlike loadNodeData, the type name is compared case-sensitively; an unknown type
            // throws and ends the load.
            if (dataType.equals(typeTaskData))
            {
                data = new TaskData();
            } else if (dataType.equals(typeSubProcessData))
            {
                data = new SubProcessData();
            } else
            {
                throw new RuntimeException("Invalid node type: " + dataType);
            }

            data.setKey(((long) item[0]));
            data.setId((String) item[1]);
            // The stored ordinal is mapped back to its association type; an ordinal with no
            // constant gives null.
            data.setAssociationType(typeMap.get(((int) item[2])));
            data.setDataObjKey(((long) item[3]));          
            data.setJobFlowDefinitionLevel(((int) item[5]));
            data.setProcessId((String) item[6]);
            data.setCollection((boolean) item[7]);
            data.setDataState((String) item[8]);
            data.setMacroVar((String) item[9]);
            data.setPartition((boolean) item[10]);
            data.setSourceId((String) item[11]);
            data.setResult((boolean) item[12]);
            data.setModified((boolean) item[13]);
            data.setName((String) item[14]);
            data.setUrl((String) item[15]);
            data.setPath((String) item[16]);
            String rawPath = (String) item[17];
            data.setRawPath(rawPath);
            data.setBaseName((String) item[18]);
            data.setLibname((String) item[19]);
            data.setExtension((String) item[20]);
            data.setFederatedAreaId((String) item[21]);
            data.setRootFederatedAreaId(rootFederatedAreaId);
            data.setJobFlowDefinitionFile((String) item[22]);
            data.setCategoryId((String) item[23]);            
            data.setDataObjId((String) item[25]);            
            // contains relies on NodeData.equals; an item judged equal to one already in the set
            // is logged and not added.
            if (!dataList.contains(data)) {
                Logger.debug("Adding node data in the list: " + data.toString());
                dataList.add(data);
            }else {
            	Logger.debug((data.toString() + " is node daya already loaded in the list") );
            }
            

            boolean isLibref = (boolean) item[26];
            if (isLibref)
            {
                data.setLibref(extractLibref(rawPath));
            }

            // Attribute names and values pair by position, as in loadNodeData.
            String mvNames = (String) item[27];
            String mvValues = (String) item[28];
            if (mvNames != null)
            {
                String[] nTokens = mvNames.split(",");
                String[] vTokens = mvValues.split(",", -1);
                int n = nTokens.length;
                for (int i = 0; i < n; i++)
                {
                    data.addMvAttribute(nTokens[i], vTokens[i], null);
                }
            }
        }

        // The sets come out in HashMap order, not query order.
        if (!datasetMap.isEmpty())
        {
            // return array of node data lists
            listNodeDataList = new ArrayList<>(datasetMap.values());
        }

        return listNodeDataList;
    }

    /**
     * Use the list provided to save the data object reference records to the database.
     * 
     * @param dataList List of data object references to reference records to save to the database.
     * @return Returns reference to the data list.
     */
    private List<NodeData> doSaveDataObjectRefs(List<NodeData> dataList, Session session)
    {
        // A null or empty list is returned as is, without a database call.
        if (dataList == null || dataList.size() == 0)
        {
            Logger.debug("Saved 0 data object references !");
            return dataList;
        }

        // The insert writes each generated reference key back into its item, and the set rows
        // built afterwards rely on those keys.
        NodeDataWork dataWork = new DataObjectRefWork(dataList);
        dataWork.setDataAccessManager(this);
        // Without a session, the current session is used.
        if (session == null)
        {
            session = getSessionFactory().getCurrentSession();
        }
        session.doWork(dataWork);

        int n = dataWork.getResult();

        Logger.debug("Saved " + n + " data object references.");

        return dataList;
    }

    /**
     * Compare two data objects for value parity. Note: The object ids are not compared.
     * 
     * @param obj1 Object 1.
     * @param obj2 Object 2.
     * @return Returns <code>true</code> if both objects are identical in value, otherwise
     *         <code>false</code>.
     */
    private boolean isDataEqual(NodeData obj1, NodeData obj2, JobFlowInstance instance)
    {
        // Two nulls are equal; a single null is not.
        if (obj1 == null)
        {
            return (obj2 == null);

        } else if (obj2 == null)
        {
            return (obj1 == null);
        }

        // The field comparison runs first; the raw path and path checks can only turn a positive
        // result negative.
        boolean ok = isDataEqual(obj1, obj2);

        // check the raw path, if defined
        if (ok)
        {
            // When the first object has a valid libref, the raw paths must match too, ignoring
            // case.
            if (obj1.isLibrefValid())
            {
                String obj1RawPath = obj1.getRawPath();
                String obj2RawPath = obj2.getRawPath();
                ok = StringUtils.equalsIgnoreCase(obj1RawPath, obj2RawPath);
            }
        }

        // take care when checking paths
        // replace the instance variable with the obtained instance key
        // then make the comparison
        if (ok)
        {
            // replace instance key
            if (instance != null)
            {
                // Paths are compared with /%instance/ resolved to the root process key, or to the
                // instance's own key when it is a root. Example: root key 42 makes
                // '/d/%instance/t' and '/d/42/t' equal. Only the slash-bounded form is replaced,
                // and the replace is case-sensitive although the containment test is not.
                long instanceKey = instance.getRootProcessKey();
                if (instanceKey == 0)
                {
                    instanceKey = instance.getKey();
                }

                String obj1Path = obj1.getPath();
                String obj2Path = obj2.getPath();

                // build the instance variable
                StringBuffer sbx = new StringBuffer();
                sbx.append('/').append(VARIABLE_INSTANCE).append('/');
                String instanceKeyVar = sbx.toString();

                // build the instance key
                sbx = new StringBuffer();
                sbx.append('/').append(instanceKey).append('/');
                String instanceKeyStr = sbx.toString();

                if (StringUtils.containsIgnoreCase(obj2Path, instanceKeyVar))
                {
                    obj2Path = obj2Path.replace(instanceKeyVar, instanceKeyStr);
                }
                if (StringUtils.containsIgnoreCase(obj1Path, instanceKeyVar))
                {
                    obj1Path = obj1Path.replace(instanceKeyVar, instanceKeyStr);
                }

                // The paths are then compared ignoring case; any difference makes the objects
                // unequal, and a null path equals only another null path.
                if (!StringUtils.equalsIgnoreCase(obj1Path, obj2Path))
                {
                    // paths differ: log it and treat the objects as not equal
                    Logger.debug("Found same data obj/ref resolved to two paths: ["
                            + obj1.getPath() + ", " + obj2.getPath() + "]");

                    ok = false;
                }
            }

        }

        return ok;
    }

    /**
     * Compare two data objects for value parity. Note: The object ids are not compared.
     * 
     * @param obj1 Object 1.
     * @param obj2 Object 2.
     * @return Returns <code>true</code> if both objects are identical in selected values,
     *         otherwise <code>false</code>.
     */
    private boolean isDataEqual(NodeData obj1, NodeData obj2)
    {
        // Same null rules as the path-aware version. Equality needs the same data object id and
        // name ignoring case, the same data object key, and the same root area, category and
        // definition file compared exactly; paths and raw paths are not looked at.
        if (obj1 == null)
        {
            return (obj2 == null);

        } else if (obj2 == null)
        {
            return (obj1 == null);
        }

        // NOTE: 
        //   this is the definition equality check..so cannot compare paths
        //
        boolean ok =
                StringUtils.equalsIgnoreCase(obj1.getDataObjId(), obj2.getDataObjId())
                        && (obj1.getDataObjKey() == obj2.getDataObjKey())
                        && StringUtils.equalsIgnoreCase(obj1.getName(), obj2.getName())
                        && StringUtils.equals(obj1.getRootFederatedAreaId(),
                        obj2.getRootFederatedAreaId())
                        && StringUtils.equals(obj1.getCategoryId(), 
                        obj2.getCategoryId())
                        && StringUtils.equals(obj1.getJobFlowDefinitionFile(), 
                        obj2.getJobFlowDefinitionFile())                        
                        ;

        return ok;
    }

    /**
     * Delete job flow instance data object links.
     * 
     * @param instanceKey Instance key.
     * @return Returns the number of instances sharing the instance's data object reference set.
     */
    private int doDeleteNodeData(long instanceKey, Session session)
    {
        // Counts the link rows of every set this instance is linked to. Example: instances 42 and
        // 57 both linked to set 310 give 2, so only 42's link is removed and the shared references
        // and objects stay. A count of 1 means the set is this instance's alone, and its contents
        // are deleted too.
        int refCount = 0;
        Query query = null;

        // get the ref set count
        String sql = "select count(data_obj_ref_set_key) as ref_count " +
                "from inst_data_obj_ref_set  " +
                "where data_obj_ref_set_key in " +
                "( " +
                "select data_obj_ref_set_key from inst_data_obj_ref_set where instance_key = "
                        + instanceKey +
                        ")";
        Logger.debug("SQL: " + sql);

        Object obj = session
                .createSQLQuery(sql)
                .addScalar("ref_count", IntegerType.INSTANCE)
                .uniqueResult();

        // This count, taken before anything is deleted, is the value returned to the caller.
        refCount = (int) obj;

        if (refCount > 1)
        {
            // delete records where this instance is used
            sql =
                    "delete from inst_data_obj_ref_set "
                            + "where instance_key = :instanceKey";
            Logger.debug("SQL: " + sql);
            query = session.createSQLQuery(sql).setLong("instanceKey", instanceKey);
            query.executeUpdate();

        } else
        {
            // delete records where this instance is used
            sql = "delete from data_obj where data_obj_key in ( "
                    + " select distinct(obj.data_obj_key) from data_obj_ref_set refs "
                    + "  inner join inst_data_obj_ref_set iref on iref.instance_key = "
                    + ":instanceKey "
                    + "   and iref.data_obj_ref_set_key = refs.data_obj_ref_set_key "
                    + "  inner join data_obj_ref ref on ref.data_obj_ref_key = refs.data_obj_ref_key "
                    + "  inner join data_obj obj on obj.data_obj_key = ref.data_obj_key "
                    + " where obj.data_obj_key not in ( "
                    + "   select distinct(obj.data_obj_key) from data_obj_ref_set refs "
                    + "   inner join inst_data_obj_ref_set iref on iref.instance_key != "
                    + ":instanceKey "
                    + "    and iref.data_obj_ref_set_key = refs.data_obj_ref_set_key "
                    + "   inner join data_obj_ref ref on ref.data_obj_ref_key = refs.data_obj_ref_key "
                    + "   inner join data_obj obj on obj.data_obj_key = ref.data_obj_key "
                    + ")"
                    + ")";
            // Data objects are deleted first, and only those that no other instance's set
            // references. This has to happen while the references, sets and link still exist,
            // because the subqueries reach the objects through those rows.
            Logger.debug("SQL: " + sql);
            query = session.createSQLQuery(sql).setLong("instanceKey", instanceKey);
            query.executeUpdate();

            // delete records where this instance's data refs are used
            sql = "delete from data_obj_ref where data_obj_ref_key in ( "
                    + "select ref.data_obj_ref_key "
                    + "from data_obj_ref ref "
                    + " inner join data_obj_ref_set refs "
                    + "on refs.data_obj_ref_key = ref.data_obj_ref_key "
                    + " inner join inst_data_obj_ref_set irefs "
                    + "on irefs.data_obj_ref_set_key = refs.data_obj_ref_set_key "
                    + " and irefs.instance_key = "
                    + ":instanceKey "
                    + " inner join "
                    + "(select count(data_obj_ref_set_key) as NoSets, data_obj_ref_key from data_obj_ref_set refs group by data_obj_ref_key) sq "
                    + " on sq.NoSets = 1 and sq.data_obj_ref_key = ref.data_obj_ref_key "
                    + ")";
            // A reference is removed only when it belongs to exactly one set and that set is
            // linked to this instance; a reference that is also in another set survives.
            Logger.debug("SQL: " + sql);
            query = session.createSQLQuery(sql)
                    .setLong("instanceKey", instanceKey);
            query.executeUpdate();

            // delete records where this instance's data ref sets are used
            sql = "delete from data_obj_ref_set where data_obj_ref_set_key in ( "
                    + "select distinct(refs.data_obj_ref_set_key) "
                    + "from data_obj_ref_set refs "
                    + " inner join inst_data_obj_ref_set irefs on "
                    + "irefs.data_obj_ref_set_key = refs.data_obj_ref_set_key "
                    + " and irefs.instance_key = "
                    + ":instanceKey "
                    + ")";
            // The set rows reachable through this instance's link go next; the link must still
            // exist for this subquery, so it is removed last.
            Logger.debug("SQL: " + sql);
            query = session.createSQLQuery(sql)
                    .setLong("instanceKey", instanceKey);
            query.executeUpdate();

            // delete the instance's data ref set associations
            sql =
                    "delete from inst_data_obj_ref_set "
                            + "where instance_key = :instanceKey";
            Logger.debug("SQL: " + sql);
            query = session.createSQLQuery(sql)
                    .setLong("instanceKey", instanceKey);
            query.executeUpdate();

        }

        // Remove any encapsulated object overrides
        sql =
                "delete from data_obj_ovrd where instance_key in ( "
                        + "  select instance_key from jobflow_instance where root_process_key = "
                        + ":instanceKey or instance_key = :instanceKey )";
        // Overrides are removed for this instance and for every instance whose root is this key,
        // whether or not the set was shared.
        Logger.debug("SQL: " + sql);
        query = session.createSQLQuery(sql).setLong("instanceKey", instanceKey);
        query.executeUpdate();

        // also delete the version info recs
        sql =
                "delete from data_obj_ovrd_ver where root_process_key = :instanceKey";
        // Version rows stored under this root key are removed in every case.
        Logger.debug("SQL: " + sql);
        query = session.createSQLQuery(sql).setLong("instanceKey", instanceKey);
        query.executeUpdate();

        // also delete the DATA_OBJ_REF_RT recs
        doDeleteDataObjRefsRuntime(instanceKey, session);

        return refCount;
    }

    /**
     * Delete DATA_OBJ_REF_RT records for instance.
     * 
     * @param instanceKey Instance key.
     * @return Row count.
     */
    private int doDeleteDataObjRefsRuntime(long instanceKey, Session session)
    {
        // Removes every runtime URL row of the instance and returns the number removed;
        // saveDataObjectRefsRuntime calls it before inserting the rows again.
        String sql =
                "delete from data_obj_ref_rt "
                        + "where instance_key = :instanceKey";
        Logger.debug("SQL: " + sql);
        Query query = session.createSQLQuery(sql)
                .setLong("instanceKey", instanceKey);
        int n = query.executeUpdate();

        return n;
    }

    /**
     * Close statement and result set.
     * 
     * @param stmt Statement object.
     * @param rs Result set object.
     */
    private void closeStatement(Statement stmt, ResultSet rs)
    {
        // The result set is closed before its statement, and each close failure is logged instead
        // of thrown.
        if (rs != null)
        {
            try
            {
                rs.close();
                rs = null;
            } catch (SQLException e)
            {
                Logger.error(e);
            }
        }
        if (stmt != null)
        {
            try
            {
                stmt.close();
                stmt = null;
            } catch (SQLException e)
            {
                Logger.error(e);
            }
        }
    }

    /**
     * Base for the JDBC writes: session.doWork runs execute with the session's connection, which
     * by default inserts each listed item, and _result adds up the rows written. Subclasses supply
     * the SQL and may override execute to choose between insert and update.
     */
    private static abstract class NodeDataWork implements Work
    {
        /**
         * Running count of rows written, read through getResult after doWork returns.
         */
        protected int _result;
        protected List<NodeData> _dataList;
        /**
         * Set by doSaveDataObjects and doSaveDataObjectRefs, whose works use it to build the API
         * error for an item that already has a key.
         */
        protected NodeDataAccessManager _dataAccessManager;

        public NodeDataWork(List<NodeData> dataList)
        {
            _dataList = dataList;
        }

        public void setDataAccessManager(NodeDataAccessManager value)
        {
            _dataAccessManager = value;
        }

        public int getResult()
        {
            return _result;
        }

        public void execute(Connection connection) throws SQLException
        {
            // A null or empty list writes nothing and leaves the count at 0.
            if (_dataList == null || _dataList.isEmpty())
            {
                return;
            }

            for (NodeData data : _dataList)
            {
                saveNodeData(data, connection);
            }
        }

        protected abstract String getCreateSql(NodeData data);

        protected abstract String getUpdateSql(NodeData data);

        /**
         * Save node data.
         * 
         * @param data NodeData object to save.
         * @param connection Connection to use to save data.
         * @throws SQLException Thrown by statement.
         */
        protected long saveNodeData(NodeData data, Connection connection) throws SQLException
        {
            return saveNodeData(data, connection, false);
        }

        protected long saveNodeData(NodeData data, Connection connection, boolean update)
                throws SQLException
        {
            // With update true, the update SQL runs and counts as one row however many it changed;
            // otherwise the insert runs and its update count is added.
            Statement stmt = null;
            ResultSet rs = null;

            try
            {
                stmt = connection.createStatement();

                String sql = null;

                if (update)
                {
                    sql = getUpdateSql(data);
                    stmt.executeUpdate(sql);
                    _result++;

                } else
                {
                    sql = getCreateSql(data);

                    _result += stmt.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);

                    rs = stmt.getGeneratedKeys();
                    // The first generated key is read as an int and stored only when the item has
                    // no key yet, so an existing key is never overwritten.
                    if (rs.next() && data.getKey() == 0)
                    {
                        data.setKey(rs.getInt(1));
                    }
                }

            } catch (Exception e)
            {
                // Errors are logged and rethrown unchanged so the failure reaches the caller of
                // doWork.
                Logger.error(e.getMessage(), e);
                throw e;

            } finally
            {
                close(rs, stmt);
            }

            // Returns the item's key after the write, whether generated or already set.
            return data.getKey();
        }

        protected void close(ResultSet rs, Statement stmt)
        {
            // Close failures are logged rather than thrown, so they cannot replace an exception
            // already raised in the try block.
            if (rs != null)
            {
                try
                {
                    rs.close();
                    rs = null;
                } catch (SQLException e)
                {
                    Logger.error(e);
                }
            }
            if (stmt != null)
            {
                try
                {
                    stmt.close();
                    stmt = null;
                } catch (SQLException e)
                {
                    Logger.error(e);
                }
            }
        }

        /**
         * Null becomes a null String, which StringBuffer.append writes as the word null, giving
         * SQL NULL. Other strings are quoted after escapeSql doubles each single quote. Example:
         * it's becomes 'it''s', and an empty string becomes ''.
         */
        protected String toSqlValue(String value)
        {
            if (value == null)
            {
                return null;
            }

            if (value.length() > 0)
            {
                value = StringEscapeUtils.escapeSql(value);
            }

            return "'" + value + "'";
        }

        /**
         * Booleans are written as the unquoted literals true and false.
         */
        protected String toSqlValue(boolean value)
        {
            return value ? "true" : "false";
        }

        /**
         * A class is written as its quoted simple name, which is how data_type values such as
         * 'TaskData' are produced.
         */
        protected String toSqlValue(Class value)
        {
            return "'" + value.getSimpleName() + "'";
        }

        protected String toSqlValue(int value)
        {
            return Integer.toString(value);
        }

        protected String toSqlValue(long value)
        {
            return Long.toString(value);
        }
    }

    /**
     * Inserts new data_obj rows from the instance's data objects, fills the root columns from the
     * instance being saved, and through the base class writes each generated key back into its
     * object.
     */
    private static class DataObjectWork extends NodeDataWork
    {
        /**
         * The instance supplies the root category, definition file and federated area for every
         * row.
         */
        private JobFlowInstance _instance;

        public DataObjectWork(JobFlowInstance instance, List<NodeData> dataList)
        {
            super(dataList);

            _instance = instance;
        }

        @Override
        protected String getCreateSql(NodeData data)
        {
            // check if key exists
            if (data.getKey() != 0)
            {
                // error
                Logger.error(
                        "Update data object not supported: "
                                + "BPMN file was changed after instances were created: "
                                + "Data object ref.: " + data
                                + " --dataObjKey=" + data.getDataObjKey()
                                + " --dataObjId=" + data.getDataObjId()
                                + " --Id=" + data.getId()
                                + " --key=" + data.getKey()
                                + " --nodeKey=" + data.getNodeKey()
                                + " --rootCategory=" + data.getCategoryId()
                                + " --rootFA=" + data.getRootFederatedAreaId()
                                + " --definition=" + data.getJobFlowDefinitionFile()
                        );

                // A non-zero key means the object is already stored, so the insert is refused with
                // API message 113, built by the manager, which aborts the whole work.
                Message message = _dataAccessManager.getApiErrorMessage(
                        113,
                        data,
                        data.getDataObjKey());
                throw new GenericServerException(message.getKey(), message.getValue());
            }

            // When the object has no area, both the federated_area_id column and its value are
            // left out, so the column list and the value list stay aligned; every other value
            // follows the column order below.
            String faId = data.getFederatedAreaId();
            String sql = "";

            StringBuffer values = new StringBuffer();
            //
            values.append(toSqlValue(data.getName()))
                    .append(","); // data_obj_name
            values.append(toSqlValue(data.getId()))
                    .append(","); // data_obj_id
            if (StringUtils.isNotEmpty(faId))
            {
                values.append(toSqlValue(faId))
                        .append(","); // federated_area_id
            }
            values.append(toSqlValue(data.getCategoryId()))
                    .append(","); // category_id
            values.append(toSqlValue(data.getJobFlowDefinitionFile()))
                    .append(","); // definition_file
            values.append(toSqlValue(data.getJobFlowDefinitionLevel()))
                    .append(","); // definition_file_lvl
            values.append(toSqlValue(data.getProcessId()))
                    .append(","); // process_id
            values.append(toSqlValue(_instance.getCategoryId()))
                    .append(","); // root_category_id
            values.append(toSqlValue(_instance.getJobFlowDefinitionFile()))
                    .append(","); // root_definition_file
            values.append(toSqlValue(_instance.getFederatedAreaId()))
                    .append(","); // root_federated_area_id

            values.append(toSqlValue(data.getLibname()))
                    .append(","); // libname
            values.append(toSqlValue(data.getBaseName()))
                    .append(","); // base_name
            values.append(toSqlValue(data.getExtension()))
                    .append(","); // ext
            values.append(toSqlValue(data.getRawPath()))
                    .append(","); // raw_path
            values.append(toSqlValue(data.getPath()))
                    .append(","); // path
            values.append(toSqlValue(data.getUrl()))
                    .append(","); // url

            values.append(toSqlValue(data.isReadOnly()))
                    .append(","); // readonly_flg
            values.append(toSqlValue(data.isLibrefValid()))
                    .append(","); // libref_flg

            // mv's (attributes)
            String mvNames = null;
            // Attribute names and values are joined with commas in list order, the form the
            // loaders split. Example: mode=fast and size=3 give 'mode,size' and 'fast,3'; with no
            // attributes both columns are null.
            String mvValues = null;
            List<MvAttribute> attrs = data.getMvAttributes();
            if (attrs != null)
            {
                for (MvAttribute attr : attrs)
                {
                    if (mvNames == null)
                    {
                        mvNames = attr.getName();
                    } else
                    {
                        mvNames += "," + attr.getName();
                    }

                    if (mvValues == null)
                    {
                        mvValues = attr.getValue();
                    } else
                    {
                        mvValues += "," + attr.getValue();
                    }
                }
            }
            values.append(toSqlValue(mvNames)).append(","); // mv_names
            values.append(toSqlValue(mvValues)); // mv_values

            // BUILD the sql using values: federated_area_id only when it is set

            sql = "insert into data_obj(data_obj_name, data_obj_id, ";
            if (StringUtils.isNotEmpty(faId))
            {
                sql += " federated_area_id, ";
            }
            sql += " category_id, definition_file, definition_file_lvl, process_id, "
                    + "root_category_id, root_definition_file, root_federated_area_id,  "
                    + "libname, base_name, ext, raw_path, path, url, readonly_flg, libref_flg, mv_names, mv_values "
                    + ") values (" + values + ")"
                    ;

            Logger.debug("SQL: " + sql);

            return sql;
        }

        @Override
        protected String getUpdateSql(NodeData data)
        {
            return null;
        }
    }

    /**
     * Writes data_obj_ovrd rows for one instance, updating the row that already exists for a data
     * object and inserting otherwise; the notes go through a bound parameter.
     */
    private static class DataObjectOverrideWork extends NodeDataWork
    {
        private long _instanceKey;

        public DataObjectOverrideWork(long instanceKey, List<NodeData> dataList)
        {
            super(dataList);

            _instanceKey = instanceKey;
        }

        @Override
        protected long saveNodeData(NodeData data, Connection connection, boolean update)
                throws SQLException
        {
            PreparedStatement stmt = null;
            ResultSet rs = null;

            try
            {
                // The notes default to an empty string when there is no modified info and are
                // bound to the single placeholder, so they need no escaping.
                AuditInfo info = data.getModifiedInfo();
                String notes = "";
                if (info != null)
                {
                    notes = info.getNotes();
                }

                String sql = null;

                if (update)
                {
                    sql = getUpdateSql(data);
                    stmt = connection.prepareStatement(sql);
                    stmt.setString(1, notes);

                    stmt.executeUpdate();
                    _result++;

                } else
                {
                    sql = getCreateSql(data);

                    stmt = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
                    stmt.setString(1, notes);

                    _result += stmt.executeUpdate();

                    rs = stmt.getGeneratedKeys();
                    // The generated override key goes to the modified info, not the data, so the
                    // data's key stays unchanged.
                    if (rs.next() && info != null)
                    {
                        info.setKey(rs.getInt(1));
                    }
                }

            } catch (Exception e)
            {
                Logger.error(e.getMessage(), e);
                throw e;

            } finally
            {
                if (rs != null)
                {
                    try
                    {
                        rs.close();
                        rs = null;
                    } catch (SQLException e)
                    {
                        Logger.error(e);
                    }
                }
                if (stmt != null)
                {
                    try
                    {
                        stmt.close();
                        stmt = null;
                    } catch (SQLException e)
                    {
                        Logger.error(e);
                    }
                }
            }

            return data.getKey();
        }

        @Override
        public void execute(Connection connection) throws SQLException
        {
            if (_dataList == null || _dataList.isEmpty())
            {
                return;
            }

            // get the DATA_OBJ_OVRD records for 
            // the incoming data objs + instance
            String in = null;
            // The data object keys are joined into an IN list. Example: keys 7 and 9 give 'in
            // (7,9)'; if a row exists only for 7, then 7 is updated and 9 inserted.
            for (NodeData data : _dataList)
            {
                if (in == null)
                {
                    in = "" + data.getDataObjKey();
                } else
                {
                    in += "," + data.getDataObjKey();
                }
            }

            String sql = "select data_obj_key from data_obj_ovrd "
                    + "where instance_key = " + _instanceKey
                    + " and data_obj_key in (" + in + ")";
            Logger.debug("SQL: " + sql);

            Statement stmt = null;
            ResultSet rs = null;

            Set<Long> updateList = new HashSet<>();
            try
            {
                stmt = connection.createStatement();
                rs = stmt.executeQuery(sql);
                while (rs.next())
                {
                    long key = rs.getLong("data_obj_key");
                    updateList.add(key);
                }

            } catch (Exception e)
            {
                Logger.error(e.getMessage(), e);
                throw e;

            } finally
            {
                close(rs, stmt);
            }

            // perform inserts/updates
            for (NodeData data : _dataList)
            {
                long key = data.getDataObjKey();

                saveNodeData(data, connection, updateList.contains(key));
            }
        }

        @Override
        protected String getCreateSql(NodeData data)
        {
            String sql = "";
            // The modified info must be present here, since its creator, timestamp and version
            // fill the audit columns.
            AuditInfo info = data.getModifiedInfo();

            StringBuffer values = new StringBuffer();
            //
            values.append(toSqlValue(data.getDataObjKey())).append(","); // data_obj_key
            values.append(toSqlValue(_instanceKey)).append(","); // instance_key
            values.append(toSqlValue(data.getRawPath())).append(","); // ovrd_raw_path
            values.append(toSqlValue(data.getPath())).append(","); // ovrd_path
            values.append(toSqlValue(data.getUrl())).append(","); // ovrd_url
            values.append(toSqlValue(info.getCreatedBy())).append(","); // modified_by
            values.append(toSqlValue(info.getCreateTimestamp())).append(","); // modified_dttm
            values.append(toSqlValue(info.getVersion())).append(","); // data_obj_ovrd_ver
            values.append("?"); // modified_comments

            // BUILD the sql using values: 
            sql =
                    "insert into data_obj_ovrd("
                            + "data_obj_key, instance_key, ovrd_raw_path, ovrd_path, ovrd_url, "
                            + " modified_by, modified_dttm, data_obj_ovrd_ver, modified_comments"
                            + ") values (" + values + ")"
                    ;

            Logger.debug("SQL: " + sql);

            return sql;
        }
        
        @Override
        protected String getUpdateSql(NodeData data)
        {
            String sql = "";
            // The update targets the row by data object key and this work's instance key, the same
            // pair the existence check used.
            AuditInfo info = data.getModifiedInfo();

            StringBuffer values = new StringBuffer();
            //
            values.append("ovrd_raw_path=").append(toSqlValue(data.getRawPath())).append(","); // ovrd_raw_path
            values.append("ovrd_path=").append(toSqlValue(data.getPath())).append(","); // ovrd_path
            values.append("ovrd_url=").append(toSqlValue(data.getUrl())).append(","); // ovrd_url
            values.append("modified_by=").append(toSqlValue(info.getCreatedBy())).append(","); // modified_by
            values.append("modified_dttm=").append(toSqlValue(info.getCreateTimestamp())).append(","); // modified_dttm
            values.append("data_obj_ovrd_ver=").append(toSqlValue(info.getVersion())).append(","); // data_obj_ovrd_ver
            values.append("modified_comments=?"); // modified_comments

            // BUILD the sql using values: 
            sql = "update data_obj_ovrd set " + values + " where data_obj_key=" + data.getDataObjKey() + " and  instance_key=" + _instanceKey;

            Logger.debug("SQL: " + sql);

            return sql;
        }
    }

    /**
     * Inserts data_obj_ovrd_ver rows for a root instance key; execute never updates, so each call
     * adds a new version row.
     */
    private static class DataObjectVersionWork extends NodeDataWork
    {
        private long _instanceKey;

        public DataObjectVersionWork(long instanceKey, List<NodeData> dataList)
        {
            super(dataList);

            _instanceKey = instanceKey;
        }

        @Override
        protected long saveNodeData(NodeData data, Connection connection, boolean update)
                throws SQLException
        {
            PreparedStatement stmt = null;
            ResultSet rs = null;

            try
            {
                // As with overrides, the notes are bound to the placeholder and the generated key
                // lands on the modified info.
                AuditInfoVersion info = data.getModifiedInfo();
                String notes = "";
                if (info != null)
                {
                    notes = info.getNotes();
                }

                String sql = null;

                if (update)
                {
                    sql = getUpdateSql(data);
                    stmt = connection.prepareStatement(sql);
                    stmt.setString(1, notes);

                    stmt.executeUpdate();
                    _result++;

                } else
                {
                    sql = getCreateSql(data);

                    stmt = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
                    stmt.setString(1, notes);

                    _result += stmt.executeUpdate();

                    rs = stmt.getGeneratedKeys();
                    if (rs.next() && info != null)
                    {
                        info.setKey(rs.getInt(1));
                    }
                }

            } catch (Exception e)
            {
                Logger.error(e.getMessage(), e);
                throw e;

            } finally
            {
                close(rs, stmt);
            }

            return data.getKey();
        }

        @Override
        public void execute(Connection connection) throws SQLException
        {
            if (_dataList == null || _dataList.isEmpty())
            {
                return;
            }

            // always insert
            for (NodeData data : _dataList)
            {
                saveNodeData(data, connection, false);
            }
        }

        @Override
        protected String getCreateSql(NodeData data)
        {
            String sql = "";
            // The version comes from the modified info, which therefore must be present.
            AuditInfoVersion info = data.getModifiedInfo();
            int version = info.getVersion();

            StringBuffer values = new StringBuffer();
            //
            values.append(toSqlValue(version)).append(","); // ovrd_version
            values.append(toSqlValue(_instanceKey)).append(","); // root_process_key
            values.append(toSqlValue(data.getSourcePath())).append(","); // source_path
            values.append(toSqlValue(data.getRawPath())).append(","); // ovrd_raw_path
            values.append(toSqlValue(data.getPath())).append(","); // ovrd_path
            values.append(toSqlValue(data.getUrl())).append(","); // ovrd_url
            values.append(toSqlValue(info.getCreatedBy())).append(","); // modified_by
            values.append(toSqlValue(info.getCreateTimestamp())).append(","); // modified_dttm            
            values.append("?"); // modified_comments

            // BUILD the sql using values: 
            sql =
                    "insert into data_obj_ovrd_ver("
                            + "ovrd_version, root_process_key, source_path, ovrd_raw_path, ovrd_path, ovrd_url, "
                            + " modified_by, modified_dttm, modified_comments"
                            + ") values (" + values + ")"
                    ;

            Logger.debug("SQL: " + sql);

            return sql;
        }
        
        @Override
        protected String getUpdateSql(NodeData data)
        {
            String sql = "";
            AuditInfoVersion info = data.getModifiedInfo();

            StringBuffer values = new StringBuffer();
            //            
            values.append("ovrd_version=").append(toSqlValue(info.getVersion())).append(","); // ovrd_version
            values.append("ovrd_raw_path=").append(toSqlValue(data.getRawPath())).append(","); // ovrd_raw_path
            values.append("ovrd_path=").append(toSqlValue(data.getPath())).append(","); // ovrd_path
            values.append("ovrd_url=").append(toSqlValue(data.getUrl())).append(","); // ovrd_url
            values.append("modified_by=").append(toSqlValue(info.getCreatedBy())).append(","); // modified_by
            values.append("modified_dttm=").append(toSqlValue(info.getCreateTimestamp())).append(","); // modified_dttm
            values.append("modified_comments=?"); // modified_comments

            // BUILD the sql using values: 
            sql = "update data_obj_ovrd_ver set " + values 
                    + " where data_obj_ovrd_ver_key=" + info.getKey();

            Logger.debug("SQL: " + sql);

            return sql;
        }
    }

    /**
     * Inserts data_obj_ref rows; the base class writes each generated reference key back into its
     * item, and the set rows need those keys next.
     */
    private static class DataObjectRefWork extends NodeDataWork
    {
        public DataObjectRefWork(List<NodeData> dataList)
        {
            super(dataList);
        }

        @Override
        protected String getCreateSql(NodeData data)
        {
            // check if key exists
            if (data.getKey() != 0)
            {
                // error
                Logger.error(
                        "Update data object reference not supported: "
                                + "BPMN file was changed after instances were created: "
                                + "Data object ref.: " + data
                                + " --dataObjKey=" + data.getDataObjKey()
                                + " --dataObjId=" + data.getDataObjId()
                                + " --Id=" + data.getId()
                                + " --key=" + data.getKey()
                                + " --nodeKey=" + data.getNodeKey()
                                + " --rootCategory=" + data.getCategoryId()
                                + " --rootFA=" + data.getRootFederatedAreaId()
                                + " --definition=" + data.getJobFlowDefinitionFile()
                        );

                // Items must arrive with key 0, which saveDataObjectRefs ensures by resetting
                // keys; an item that already has a key aborts the work with API message 113.
                Message message = _dataAccessManager.getApiErrorMessage(
                        113,
                        data,
                        data.getDataObjKey());
                throw new GenericServerException(message.getKey(), message.getValue());
            }

            String sql = "";

            StringBuffer values = new StringBuffer();
            //
            values.append(toSqlValue(data.getId()))
                    .append(","); // data_obj_ref_id
            // The association type is stored as its ordinal and the item's class as its simple
            // name, the forms loadNodeData and loadDataObjectRefs decode.
            values.append(toSqlValue(data.getAssociationType().ordinal()))
                    .append(","); // data_obj_ref_type
            values.append(toSqlValue(data.getDataObjKey()))
                    .append(","); // data_obj_key
            values.append(toSqlValue(data.getClass()))
                    .append(","); // data_type
            values.append(toSqlValue(data.getParentId()))
                    .append(","); // parent_id
            values.append(toSqlValue(data.isCollection()))
                    .append(","); // collection_flg
            values.append(toSqlValue(data.getDataState()))
                    .append(","); // data_state
            values.append(toSqlValue(data.getMacroVar()))
                    .append(","); // macro_var
            values.append(toSqlValue(data.isPartition()))
                    .append(","); // partition_flg
            values.append(toSqlValue(data.getSourceId()))
                    .append(","); // source_id
            values.append(toSqlValue(data.isResult()))
                    .append(","); // result_flg
            values.append(toSqlValue(data.isModified())); // modified_flg

            // BUILD the sql using values: 
            sql =
                    "insert into data_obj_ref("
                            + "data_obj_ref_id, data_obj_ref_type, data_obj_key, data_type, parent_id, "
                            + "collection_flg, data_state, macro_var, partition_flg, source_id, result_flg, modified_flg"
                            + ") values (" + values + ")"
                    ;

            Logger.debug("SQL: " + sql);

            return sql;
        }

        @Override
        protected String getUpdateSql(NodeData data)
        {
            return null;
        }
    }

    /**
     * Links an instance to a data object reference set and, when no set key is given, creates the
     * set from the listed references.
     */
    private static class DataObjectRefSetWork extends NodeDataWork
    {
        private long _instanceKey;
        /**
         * 0 on entry means a new set is to be created; after execute it holds the key in use.
         */
        private long _dataObjectRefSetKey;

        public DataObjectRefSetWork(long instanceKey, List<NodeData> dataList,
                long dataObjectRefSetKey)
        {
            super(dataList);

            _instanceKey = instanceKey;
            _dataObjectRefSetKey = dataObjectRefSetKey;
        }

        /**
         * Get data object reference set key.
         * 
         * @return Data object reference set key.
         */
        public long getDataObjectRefSetKey()
        {
            return _dataObjectRefSetKey;
        }

        @Override
        public void execute(Connection connection) throws SQLException
        {
            // AssocList always needs to be created. However, the data objects
            // list might be zero-length. In this case, only the association list
            // is saved. In doing this, the existing check fails and causes the
            // reuse of the destroyed data objects in the second model save. The
            // following instance data creation is used to flag that the association
            // list was created for this instance.

            long key = createObjectRefSetAssoc(connection);

            // With a given set key only the link row is written and the list is ignored. With 0,
            // the link row's generated key becomes the new set key, and one data_obj_ref_set row
            // is inserted per reference.
            if (_dataObjectRefSetKey == 0)
            {
                _dataObjectRefSetKey = key;

                if (_dataList != null)
                {
                    for (NodeData data : _dataList)
                    {
                        // Add a data_obj to data_obj_ref_set record
                        // for each data object:
                        createObjectRefSet(_dataObjectRefSetKey, data, connection);
                    }
                }
            }
        }

        /**
         * Create the instance to data reference set association.
         * 
         * @param connection Connection to use to save data.
         * @throws SQLException Thrown by statement.
         */
        private long createObjectRefSetAssoc(Connection connection) throws SQLException
        {
            long key = 0;

            Statement stmt = null;
            ResultSet rs = null;

            try
            {
                // The link is first inserted with the current set key, which is 0 for a new set.
                // Example: instance 42 with no set inserts (42, 0), gets the generated key 310,
                // then the row is updated to (42, 310).
                String sql =
                        "insert into inst_data_obj_ref_set(instance_key, data_obj_ref_set_key) "
                                + "values (" + _instanceKey + "," + _dataObjectRefSetKey + ")";

                stmt = connection.createStatement();

                _result += stmt.executeUpdate(sql, Statement.RETURN_GENERATED_KEYS);

                // Get generated key for this instance's data reference set.
                rs = stmt.getGeneratedKeys();
                if (rs.next())
                {
                    key = rs.getInt(1);
                }

                // The update finds the link by instance key, not by the generated row key.
                if (_dataObjectRefSetKey == 0)
                {
                    sql =
                            "update inst_data_obj_ref_set "
                                    + "set data_obj_ref_set_key = " + key
                                    + " where instance_key = " + _instanceKey;
                    stmt.executeUpdate(sql);
                }

            } catch (Exception e)
            {
                Logger.error(e.getMessage(), e);
                throw e;

            } finally
            {
                close(rs, stmt);
            }

            return key;
        }

        /**
         * Create a data object to data reference set association.
         * 
         * @param setKey Data object reference set key.
         * @param data Node data object to save.
         * @param connection Connection to use to save data.
         * @throws SQLException Thrown by statement.
         */
        private long createObjectRefSet(long setKey, NodeData data, Connection connection)
                throws SQLException
        {
            Statement stmt = null;
            ResultSet rs = null;

            try
            {
                StringBuffer values = new StringBuffer();
                //
                values.append(toSqlValue(setKey))
                        .append(","); // data_obj_ref_set_key
                // Each reference's own key is stored, so references must have been inserted, or
                // loaded with their keys, before this runs.
                values.append(toSqlValue(data.getKey())); // data_obj_ref_key

                // BUILD the sql using values: 
                String sql =
                        "insert into data_obj_ref_set("
                                + "data_obj_ref_set_key, data_obj_ref_key"
                                + ") values (" + values + ")"
                        ;

                Logger.debug("SQL: " + sql);

                // execute the insert
                stmt = connection.createStatement();
                _result += stmt.executeUpdate(sql);

            } catch (Exception e)
            {
                Logger.error(e.getMessage(), e);
                throw e;

            } finally
            {
                if (rs != null)
                {
                    try
                    {
                        rs.close();
                        rs = null;
                    } catch (SQLException e)
                    {
                        Logger.error(e);
                    }
                }
                if (stmt != null)
                {
                    try
                    {
                        stmt.close();
                        stmt = null;
                    } catch (SQLException e)
                    {
                        Logger.error(e);
                    }
                }
            }

            return data.getKey();
        }

        @Override
        protected String getCreateSql(NodeData data)
        {
            return null;
        }

        @Override
        protected String getUpdateSql(NodeData data)
        {
            return null;
        }
    }

    /**
     * Inserts data_obj_ref_rt rows that attach an external raw URL to a reference for one
     * instance; a missing URL is stored as an empty string.
     */
    private static class DataObjectRefRuntimeWork extends NodeDataWork
    {
        private long _instanceKey;

        public DataObjectRefRuntimeWork(long instanceKey, List<NodeData> dataList)
        {
            super(dataList);

            _instanceKey = instanceKey;
        }

        @Override
        protected String getCreateSql(NodeData data)
        {
            String rawUrl = null;
            GenericUrl extUrl = data.getExtUrl();
            if (extUrl != null)
            {
                rawUrl = extUrl.getRawUrl();
            }

            if (rawUrl == null)
            {
                Logger.debug("Saving null raw url " + data.getKey() + " as blank");
                rawUrl = "";
            }

            // The row links to the reference by the item's key, with the raw URL quoted and
            // escaped by toSqlValue.
            StringBuffer values = new StringBuffer();
            //
            values.append(toSqlValue(data.getKey()))
                    .append(","); // data_obj_ref_key
            values.append(toSqlValue(_instanceKey))
                    .append(","); // instance_key
            values.append(toSqlValue(rawUrl)); // raw_url

            // BUILD the sql using values: 
            String sql = "insert into data_obj_ref_rt(data_obj_ref_key, instance_key, raw_url) "
                    + " values (" + values + ")"
                    ;

            Logger.debug("SQL: " + sql);

            return sql;
        }
        
        @Override
        protected String getUpdateSql(NodeData data)
        {
            String rawUrl = null;
            GenericUrl extUrl = data.getExtUrl();
            if (extUrl != null)
            {
                rawUrl = extUrl.getRawUrl();
            }

            if (rawUrl == null)
            {
                Logger.debug("Saving null raw url " + data.getKey() + " as blank");
                rawUrl = "";
            }

            String sql = 
                "update data_obj_ref_rt set raw_url = " + toSqlValue(rawUrl) + " " + 
                "where instance_key = " + _instanceKey + " and " +
                "data_obj_ref_key = " + data.getKey();

            return sql;
        }
    }

    /**
     * Logger instance.
     */
    public static Logger Logger = LogManager.getLogger(NodeDataAccessManager.class);

    /**
     * Placeholder written into stored paths in place of an instance key; saveDataObjects writes it
     * as '/%instance/', and loadNodeData replaces every occurrence with the instance key.
     */
    public static final String VARIABLE_INSTANCE = "%instance";

    /**
     * Associated data access service object reference.
     */
    private JobFlowDataAccessService _dataAccessService;
}
