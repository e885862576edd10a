package com.ralnoro.solutions.risk.irm.server.persistence;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.engine.FileService;
import com.ralnoro.solutions.risk.irm.server.engine.FileVersionService;
import com.ralnoro.solutions.risk.irm.server.engine.JobFlowService;
import com.ralnoro.solutions.risk.irm.server.model.FederatedArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowArea;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowStatus;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowSubProcess;
import com.ralnoro.solutions.risk.irm.server.model.JobFlowTaskInfo;
import com.ralnoro.solutions.risk.irm.server.model.NodeData;
import com.ralnoro.solutions.risk.irm.server.model.NodeDataVersionInfo;
import com.ralnoro.solutions.risk.irm.server.model.SubFlowInstance;
import com.ralnoro.solutions.risk.irm.server.model.SubProcessData;
import com.ralnoro.solutions.risk.irm.server.rest.model.JobFlowInstanceInfo;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.solutions.risk.irm.server.task.TaskData;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.jdbc.Work;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Job flow data access service class.
 * 
 */
@Service
public class JobFlowDataAccessService extends DataAccessService {

    /** Logger */
    public static Logger Logger = LogManager.getLogger(JobFlowDataAccessService.class);

    /**
     * Replaces the shared static logger, for example after the logging configuration changes.
     */
    public static void resetLogger()
    {
        Logger = LogManager.getLogger(JobFlowDataAccessService.class);
    }

    /** Session factory */
    @Autowired
    private SessionFactory sessionFactory;

    /** Node data access manager */
    private NodeDataAccessManager _nodeDataAccessManager = new NodeDataAccessManager(this);

    /**
     * Saves the selected job flow instance to the database, including sub-flow instances and all other nodes information.
     * 
     * @param instance Job flow instance
     * @return instance key
     */
    public long saveJobFlowInstance(JobFlowInstance instance) {
        return saveJobFlowInstance(instance, true, true, true, true);
    }

    /**
     * Saves the selected job flow instance to the database, optionally including sub-flow instances and all other nodes
     * information.
     * 
     * @param instance Job flow instance
     * @param saveInstance Flag to save the instance information and all sub-processes.
     * @param saveSubflows Flag to save sub-flow instances information.
     * @param saveTasks Flag to save tasks information.
     * @param saveData Flag to save node data information.
     * @return instance key
     */
    public long saveJobFlowInstance(JobFlowInstance instance, boolean saveInstance, boolean saveSubflows,
        boolean saveTasks, boolean saveData) {
        Logger.info("Saving jobflow instance " + instance + " to the database...");

        // validate runs before the session is touched, so invalid input opens no transaction.
        validate(instance, JobFlowInstance.class);

        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            if (saveInstance) {
                session.saveOrUpdate(instance);
            }

            if (saveSubflows) {
                List<SubFlowInstance> list = instance.getAllSubFlowInstances();
                for (int i = 0; i < list.size(); i++) {
                    session.saveOrUpdate(list.get(i).getInstance());
                    // The check runs before i advances, so the session is flushed and cleared
                    // after items 0, 20, 40 and so on. This keeps the first-level cache from
                    // growing with large sub-flow lists.
                    if ((i % 20) == 0) {
                        session.flush();
                        session.clear();
                    }
                }
            }

            if (saveTasks) {
                List<JobFlowTaskInfo> tasks = getAllJobFlowTaskInfos(instance);
                for (int i = 0; i < tasks.size(); i++) {
                    // NOTE: task should come with new task keys after saving instance above!
                    session.merge(tasks.get(i));
                    // Same batching as the sub-flow loop: a flush and clear after items 0, 20, 40
                    // and so on.
                    if ((i % 20) == 0) {
                        session.flush();
                        session.clear();
                    }
                }
            }

            if (saveData) {
                _nodeDataAccessManager.saveNodeData(instance, session);
            }
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            // Rethrowing the caught Exception compiles only while the try block throws no checked
            // exceptions. Adding a call that does means wrapping it, as the other methods do.
            throw e;
        }

        Logger.info("Saved jobflow instance " + instance + " to the database.");
        return instance.getKey();
    }

    /**
     * Saves the selected RESTful job flow instance information to the database.
     * 
     * @param instanceInfo Job flow instance
     * @param userId Logged in user Id
     * 
     * @return Job flow instance
     */
    public JobFlowInstanceInfo saveJobFlowInstance(JobFlowInstanceInfo instanceInfo, String userId) {
        return null;
    }

    /**
     * Saves the selected RESTful job flow task:
     */
    public long saveJobFlowTaskInfo(JobFlowTaskInfo task, String userId) {
        Logger.info("Saving jobflow task " + task + " to the database...");
        validate(task, JobFlowTaskInfo.class);

        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            // Only the always-execute flag of the task is written here. Other task fields are left
            // unchanged.
            String sql =  "update jobflow_task set always_execute_flg = :alwaysExecute  where task_key = :taskKey";
            Logger.debug("SQL: " + sql);
            Query query = session.createSQLQuery(sql).
                setBoolean("alwaysExecute", task.isAlwaysExecute()).
                setLong("taskKey", task.getKey());
            query.executeUpdate();
            // last_modified_by is updated only when a user id is given. It is written to the
            // task's root instance, not the task's own process.
            if (StringUtils.isNotEmpty(userId)) {
                sql =  "update jobflow_instance set last_modified_by = :user  where instance_key = :instanceKey";
                Logger.debug("SQL: " + sql);
                query = session.createSQLQuery(sql).
                    setString("user", userId).
                    setLong("instanceKey", task.getRootProcessKey());
                query.executeUpdate();
            }
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw e;
        }
        Logger.info("Saved jobflow task " + task + " to the database.");
        return task.getKey();
    }

    /**
     * Saves the selected job flow instance to the database, including sub-flow instances and all other nodes information.
     * 
     * @param instance Job flow instance
     * @param saveSubflows Flag to save sub-flow instances information.
     * @param saveTasks Flag to save tasks information.
     * @param saveData Flag to save node data information.
     * 
     * @return instance key
     */
    public long saveJobFlowInstance_v32(JobFlowInstance instance, boolean saveSubflows, boolean saveTasks,
        boolean saveData) {
        Logger.info("Saving jobflow instance " + instance + " to the database...");

        validate(instance, JobFlowInstance.class);

        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            session.saveOrUpdate(instance);
            if (saveSubflows) {
                List<SubFlowInstance> list = instance.getAllSubFlowInstances();
                for (SubFlowInstance item : list) {
                    session.saveOrUpdate(item.getInstance());
                }
            }
            if (saveTasks) {
                List<JobFlowTaskInfo> tasks = getAllJobFlowTaskInfos(instance);
                for (JobFlowTaskInfo task : tasks) {
                    session.merge(task);
                }
            }
            if (saveData) {
                List<NodeData> data = new ArrayList<>();

                List<JobFlowTask> allTasks = instance.getAllTasks();
                for (JobFlowTask jobFlowTask : allTasks) {
                    data.addAll(jobFlowTask.getInputData());
                    data.addAll(jobFlowTask.getOutputData());
                }

                List<JobFlowSubProcess> subProcesses = instance.getAllSubProcesses();
                for (JobFlowSubProcess subProcess : subProcesses) {
                    data.addAll(subProcess.getInputData());
                    data.addAll(subProcess.getOutputData());
                }

                // One timestamp is taken for the whole save, so rows created together can be
                // recognised by an equal value.
                long timestamp = (new Date()).getTime();
                int i = 0;
                for (NodeData aData : data) {
                    // A timestamp of 0 marks node data that was never stored. It gets the shared
                    // timestamp and an insert, while stored rows are merged. All new rows written
                    // in one call carry the same timestamp.
                    if (aData.getTimeStamp() == 0) {
                        aData.setTimeStamp(timestamp);
                        session.save(aData);
                    }
                    else {
                        session.merge(aData);
                    }
                    i++;
                    // The counter advances before the check, so the flush and clear happen after
                    // 5000, 10000 and so on rows.
                    if ((i % 5000) == 0) {
                        session.flush();
                        session.clear();
                    }
                }
            }
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        Logger.info("Saved jobflow instance " + instance + " to the database.");
        return instance.getKey();
    }

    /**
     * Loads the selected job flow instance from the database.
     * 
     * @param instanceKey Job flow instance key
     * @return Job flow instance
     */
    public JobFlowInstance loadJobFlowInstance(long instanceKey) {
        Logger.debug("Loading jobflow instance " + instanceKey + " from the database.");

        Session session = getSessionFactory().getCurrentSession();
        JobFlowInstance instance = null;
        try {
            session.beginTransaction();
            instance = session.get(JobFlowInstance.class, instanceKey);
            session.getTransaction().commit();
        } catch (Exception e) {
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        if (instance == null) {
            Logger.debug("Cannot find jobflow instance " + instanceKey + " in the database.");
            return null;
        }
        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();

        // A root process key of 0 means "no filter" in loadJobFlowInstances, so an instance whose
        // key is 0 would pull in every instance as a sub-instance. Sub-instances are matched by
        // root_process_key, so the whole family is loaded in one query.
        List<JobFlowInstance> subInstances = loadJobFlowInstances(null, instance.getKey());
        List<JobFlowTaskInfo> taskInfos = loadAllJobFlowTaskInfos(instanceKey);
        List<NodeData> nodeData = _nodeDataAccessManager.loadAllNodeData(instanceKey);
        // NOTE: resolving node data path real time here can slow down access drastically depending on data size:
        for (NodeData data : nodeData) {
            if (StringUtils.isNotEmpty(data.getFederatedAreaId())) {
                fileService.resolveSourcePath(data, instanceKey);
            }
        }

        String subPath = null;
        if (instance.isSubFlow()) {
            // A sub-flow's definition is located as category id, then '/', then the definition
            // file, for example "cat/flow.xml".
            subPath = instance.getCategoryId() + '/' + instance.getJobFlowDefinitionFile();
        }

        // update() derives the category, entity, definition and config-set keys. It runs before
        // the definition is loaded, because loading reads the instance's category and definition
        // file.
        update(instance, subInstances, taskInfos, nodeData);

        // The definition load needs the already-loaded sub-instances and task infos. It replaces
        // sub-processes with sub-flow instances and fills the task runtime fields from the
        // database rows.
        updateJobFlowDefinition(instance, subPath, subInstances, taskInfos);

        // The node data is recomputed against the fully rebuilt tree. Only the returned list is
        // written back to the instance.
        List<NodeData> updatedData = _nodeDataAccessManager.getUpdatedNodeData(nodeData, instance, 1);

        _nodeDataAccessManager.updateNodeData(instance, updatedData);

        // override job flow instance input objects after it was reloaded for published instances:
        if (instance.getStatus() == JobFlowStatus.PUBLISHED) {
            String destination = fileService.getJobFlowInstancePath(instance);
            jobFlowService.overrideJobFlowInstanceInputData(instance, destination);
        }

        // The returned instance is used from here on, because the URL update may hand back a
        // different object.
        instance = fileService.updateJobFlowInstanceUrls(instance);

        Logger.debug("Loaded jobflow instance " + instance + " from the database.");
        return instance;
    }

    /**
     * Load a jobflow instance name by key,
     * 
     * @param instanceKey
     * @return String name
     */
    public String loadJobFlowInstanceName(long instanceKey) {
        String name = null;
        String sql = "select instance_name from jobflow_instance where instance_key = " + instanceKey;
        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            Object obj =
                session.createSQLQuery(sql).addScalar("instance_name", StringType.INSTANCE).uniqueResult();
            if (obj != null) {
                name = (String) obj;
            }
            session.getTransaction().commit();
        } catch (Exception e) {
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        return name;
    }

    /**
     * Loads all result node data for the job flow from the database.
     * 
     * @param instanceKey Job flow instance key
     * @return list of node data objects
     */
    public List<NodeData> loadJobFlowInstanceResults(long instanceKey) {
        // The loaded list is returned as is, with no further processing.
        List<NodeData> nodeData = _nodeDataAccessManager.loadJobFlowResults(instanceKey);
        List<NodeData> updatedData = nodeData;
        return updatedData;
    }

    /**
     * Loads the selected job flow instance from the database.
     * 
     * @param instanceKey Job flow instance key
     * @return Job flow instance
     */
    public JobFlowInstance loadJobFlowInstance_v32(long instanceKey) {
        Logger.debug("Loading jobflow instance " + instanceKey + " from the database.");

        Session session = getSessionFactory().getCurrentSession();
        JobFlowInstance instance = null;
        try {
            session.beginTransaction();
            instance = session.get(JobFlowInstance.class, instanceKey);
            session.getTransaction().commit();
        } catch (Exception e) {
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        if (instance == null) {
            Logger.debug("Cannot find jobflow instance " + instanceKey + " in the database.");
            return null;
        }

        // Like the non-v32 load, but sub-instances also come back decorated with their result node
        // data.
        List<JobFlowInstance> subInstances = loadJobFlowInstances_v32(null, instance.getKey());
        List<JobFlowTaskInfo> taskInfos = loadAllJobFlowTaskInfos(instanceKey);
        List<NodeData> nodeData = loadAllNodeData_v32(instanceKey);

        String subPath = null;
        if (instance.isSubFlow()) {
            subPath = instance.getCategoryId() + '/' + instance.getJobFlowDefinitionFile();
        }

        update(instance, subInstances, taskInfos, nodeData);

        // This variant also copies node data onto task and sub-flow inputs and outputs while it
        // rebuilds the tree.
        updateJobFlowDefinition_v32(instance, subPath, subInstances, taskInfos, nodeData);

        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        instance = fileService.updateJobFlowInstanceUrls(instance);

        Logger.debug("Loaded jobflow instance " + instance + " from the database.");
        return instance;
    }

    /**
     * Save node table data object references to the database for newly created (runtime) job flow data.
     * 
     * @param instance Job flow node data instance
     * @return number of saved objects
     */
    public int saveDataObjectRefsRuntime(JobFlowInstance instance) {
        int n = 0;

        // Collect the output data of all tasks and sub-flows
        List<NodeData> dataRefs = new ArrayList<>();
        List<JobFlowTask> tasks = instance.getAllTasks();
        List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
        for (JobFlowTask task : tasks) {
            Set<TaskData> outputs = task.getOutputData();
            for (TaskData output : outputs) {
                dataRefs.add(output);
            }
        }
        for (SubFlowInstance subFlow : subFlows) {
            Set<SubProcessData> outputs = subFlow.getOutputData();
            for (SubProcessData output : outputs) {
                dataRefs.add(output);
            }
        }

        // save node object references to the database
        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            List<NodeData> list =
                _nodeDataAccessManager.saveDataObjectRefsRuntime(instance.getKey(), dataRefs, session);
            if (list != null) {
                n = list.size();
            }
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        return n;
    }

    /**
     * Deletes the selected job flow instance from the database, including the sub-flow instances and all other nodes information.
     * 
     * @param instance Job flow instance to delete.
     */
    public void deleteJobFlowInstance(JobFlowInstance instance) {
        validate(instance, JobFlowInstance.class);

        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            List<SubFlowInstance> list = instance.getAllSubFlowInstances();
            
            session.doWork(new Work() {
                public void execute(Connection connection) throws SQLException {
                    // Deletes tasks of this instance and of every instance rooted at it in one
                    // statement. It runs inside the same transaction as the entity deletes below,
                    // so a failure rolls back both.
                    String sql = "delete from jobflow_task where process_key = ? or root_process_key = ?";
                    Logger.debug("SQL: " + sql);
                    
                    PreparedStatement statement = null;
                    try {
                        statement = connection.prepareStatement(sql);
                        statement.setLong(1, instance.getKey());
                        statement.setLong(2, instance.getKey());
                        statement.executeUpdate();
                    } finally {
                        statement.close();
                    }
                }
            });

            // Node data is removed only when deleting a root instance. Deleting a sub-flow alone
            // keeps node data rows.
            if (!instance.isSubFlow()) {
                _nodeDataAccessManager.deleteNodeData(instance, session);
            }
            
            // Sub-flow instances are deleted before their parent, in the same transaction.
            for (SubFlowInstance item : list) {
                session.delete(item.getInstance());
            }

            session.delete(instance);

            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        Logger.debug("Deleted jobflow instance " + instance + " from the database.");
    }

    /**
     * Deletes the selected job flow instance from the database, including the sub-flow instances and all other nodes information.
     * 
     * @param instance Job flow instance to delete.
     */
    public void deleteJobFlowInstance_v32(JobFlowInstance instance) {
        validate(instance, JobFlowInstance.class);

        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            List<SubFlowInstance> list = instance.getAllSubFlowInstances();
            
            session.doWork(new Work() {
                public void execute(Connection connection) throws SQLException {
                    String sql = "delete from jobflow_task where process_key = ? or root_process_key = ?";
                    
                    Logger.debug("SQL: " + sql);
                    
                    PreparedStatement statement = null;
                    try {
                        statement = connection.prepareStatement(sql);
                        statement.setLong(1, instance.getKey());
                        statement.setLong(2, instance.getKey());
                        statement.executeUpdate();
                    } finally {
                        statement.close();
                    }

                    try {
                        // This covers node data of the instance itself and of every instance whose
                        // root is this one. This is plain JDBC and not HQL, so it names the
                        // tables and columns.
                        sql = "delete from node_data where process_key in " +
                              " (select instance_key from jobflow_instance where (root_process_key = ?)  or (instance_key = ?))";
                        
                        Logger.debug("SQL: " + sql);
                        
                        statement = connection.prepareStatement(sql);
                        statement.setLong(1, instance.getKey());
                        statement.setLong(2, instance.getKey());
                        statement.executeUpdate();
                    } finally {
                        statement.close();
                    }
                }
            });

            for (SubFlowInstance item : list) {
                session.delete(item.getInstance());
            }

            session.delete(instance);

            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        Logger.debug("Deleted jobflow instance " + instance + " from the database.");
    }

    /**
     * Deletes ALL job flow instances from the database.
     */
    // NOTE: table names are hard coded here; they must match the model table names
    public void deleteAllJobFlowInstances() {
        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            
            session.doWork(new Work() {
                private void deleteAllFromTable(Connection connection, String table) throws SQLException
                {
                    PreparedStatement statement = null;
                    try {
                        String sql = "delete from " + table;
                        Logger.debug("SQL: " + sql);
                        statement = connection.prepareStatement(sql);
                        statement.executeUpdate();
                    } finally {
                        statement.close();
                    }
                }
                // Every table is cleared in one transaction, so a failure in any delete leaves all
                // of them intact.
                public void execute(Connection connection) throws SQLException {
                    deleteAllFromTable(connection, "jobflow_instance");
                    deleteAllFromTable(connection, "jobflow_task");
                    deleteAllFromTable(connection, "node_data");
                    deleteAllFromTable(connection, "data_obj");
                    deleteAllFromTable(connection, "data_obj_ovrd");
                    deleteAllFromTable(connection, "data_obj_ref_set");
                    deleteAllFromTable(connection, "inst_data_obj_ref_set");
                    deleteAllFromTable(connection, "data_obj_ovrd_ver");
                    deleteAllFromTable(connection, "data_obj_ref_rt");
                }
            });
            
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        Logger.warn("Deleted all jobflow instances from the database.");
    }

    /**
     * Saves the updated job flow status and state information to the database, including sub-flow instances and all other
     * nodes information.
     * 
     * @param instance Job flow instance
     */
    public void saveJobFlowStatus(JobFlowInstance instance) {
        validate(instance, JobFlowInstance.class);

        Session session = getSessionFactory().getCurrentSession();

        final List<SubFlowInstance> subFlows = instance.getAllSubFlowInstances();
        final List<JobFlowTask> tasks = instance.getAllTasks();

        try {
            session.beginTransaction();

            session.doWork(new Work() {
                public void execute(Connection conn) throws SQLException {
                    PreparedStatement statement = null;
                    Timestamp timestamp;
                    try {
                        timestamp = null;

                        // A null last run date is stored as SQL NULL.
                        if (instance.getLastRunDate() != null) {
                            timestamp = new Timestamp(instance.getLastRunDate().getTime());
                        }
                        // Update job flows status
                        String sql = "update jobflow_instance set status_cd = (?), last_run_dttm = (?)";
                        sql += " where instance_key = (?)";

                        statement = conn.prepareStatement(sql);
                        statement.setInt(1, instance.getStatus().ordinal());
                        statement.setTimestamp(2, timestamp);
                        statement.setLong(3, instance.getKey());
                        statement.addBatch();

                        // Sub-flow rows reuse the prepared statement with a null last run time.
                        // Only the root keeps its run date.
                        timestamp = null;
                        int i = 0;
                        for (SubFlowInstance subFlow : subFlows) {
                            statement.setInt(1, subFlow.getInstance().getStatus().ordinal());
                            statement.setTimestamp(2, timestamp);
                            statement.setLong(3, subFlow.getInstance().getKey());
                            statement.addBatch();
                            // Sends the batch after sub-flows 0, 20, 40 and so on. The
                            // executeBatch after the loop sends whatever is left, including the
                            // queued root row when there are no sub-flows.
                            if ((i % 20) == 0) {
                                statement.executeBatch();
                            }
                            i++;
                        }
                        statement.executeBatch();
                    } finally {
                        statement.close();
                    }

                    try {
                        // Update job flow tasks status
                        String sqlInsert = "update jobflow_task set status_cd =  (?) where task_key = (?)";
                        statement = conn.prepareStatement(sqlInsert);
                        int i = 0;
                        for (JobFlowTask task : tasks) {
                            statement.setInt(1, task.getExecutionStatus().ordinal());
                            statement.setLong(2, task.getKey());
                            statement.addBatch();
                            // Same batching for tasks: sent after items 0, 20 and so on, with the
                            // remainder sent after the loop.
                            if ((i % 20) == 0) {
                                statement.executeBatch();
                            }
                            i++;
                        }
                        statement.executeBatch();
                    } finally {
                        statement.close();
                    }
                }
            });

            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        Logger.debug("Saved jobflow status " + instance + " to the database.");
    }

    /**
     * Reset all jobflows with status Running to Unknown.
     */
    public void resetJobFlowsStatus() {
        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            
            session.doWork(new Work() {
                public void execute(Connection connection) throws SQLException {
                    // Moves every RUNNING instance to UNKNOWN, whatever its owner or root.
                    String sql = "update jobflow_instance set status_cd = ?  where status_cd = ?";
                    Logger.debug("SQL: " + sql);
                    
                    PreparedStatement statement = null;
                    try {
                        statement = connection.prepareStatement(sql);
                        statement.setInt(1, JobFlowStatus.UNKNOWN.ordinal());
                        statement.setInt(2, JobFlowStatus.RUNNING.ordinal());
                        
                        int n = statement.executeUpdate();
                        Logger.debug("Saved jobflow status of " + n + " running instances in the database.");
                    } finally {
                        statement.close();
                    }
                }
            });
            
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
        }
    }

    /**
     * Saves the updated job flow status only to the database - FAST method.
     * 
     * @param instanceKey Job flow instance key
     * @param status Job flow status
     */
    public void saveJobFlowStatus(final long instanceKey, final JobFlowStatus status) {
        Session session = getSessionFactory().getCurrentSession();

        try {
            session.beginTransaction();

            session.doWork(new Work() {
                public void execute(Connection connection) throws SQLException {
                    String sql = "update jobflow_instance set status_cd = ? where instance_key = ?";
                    Logger.debug("SQL: " + sql);
                    
                    PreparedStatement statement = null;
                    try {
                        statement = connection.prepareStatement(sql);
                        statement.setInt(1, status.ordinal());
                        statement.setLong(2, instanceKey);
                        int n = statement.executeUpdate();
                        Logger.debug("Saved jobflow status of " + n + " " + status + " instances in the database.");
                    } finally {
                        statement.close();
                    }
                }
            });

            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        Logger.debug("Saved jobflow status only " + instanceKey + " to the database.");
    }

    /**
     * Saves the updated job flow status only to the database for a set of job flow instances - FAST batch method.
     * 
     * @param instanceKeys Job flow instance keys
     * @param status Job flow status
     */
    public void saveJobFlowStatus(final Collection<Long> instanceKeys, final JobFlowStatus status) {
        // A null or empty key set returns before any SQL is built. Building it would give an empty
        // IN list, which is not valid SQL.
        if (instanceKeys == null || instanceKeys.size() == 0) {
            return;
        }

        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();

            session.doWork(new Work() {
                public void execute(Connection connection) throws SQLException {
                    // One placeholder per instance key in the IN clause
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < instanceKeys.size(); i++) {
                        builder.append("?,");
                    }
                    // Drops the trailing comma, so three keys give "?,?,?". This only works
                    // because the empty collection was rejected above; an empty builder would make
                    // deleteCharAt(-1) throw.
                    String keys = builder.deleteCharAt(builder.length() - 1).toString();
                    String sql =
                        "update jobflow_instance set status_cd = ? where instance_key in (" + keys + ") and status_cd != ?";
                    Logger.debug("SQL: " + sql);
                    
                    PreparedStatement statement = null;
                    try {
                        statement = connection.prepareStatement(sql);
                        statement.setInt(1, status.ordinal());
                        
                        // convert instance keys (note parameters index start from 1 ...):
                        int n = 2;
                        for (Long key : instanceKeys) {
                            statement.setLong(n, key);
                            n++;
                        }
                        statement.setInt(n, status.ordinal());
                        
                        n = statement.executeUpdate();
                        Logger.debug("Saved jobflow status for " + n + " instances to the database.");
                    } finally {
                        statement.close();
                    }
                }
            });

            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
    }

    /**
     * Saves the job flow autoRun mode to the database.
     * 
     * @param instanceKey Job flow instance key
     */
    public void saveJobFlowAutoRunMode(final long instanceKey, final boolean isAutoRun) {
        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();

            String sql = "update jobflow_instance set autorun_flg = :isAutoRun where instance_key = :instanceKey";
            Query query = session.createSQLQuery(sql).
                setBoolean("isAutoRun", isAutoRun).
                setLong("instanceKey", instanceKey);
            Logger.debug(sql);
            
            query.executeUpdate();
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        Logger.debug("Saved jobflow autoRun mode (" + isAutoRun + ") only " + instanceKey + " to the database.");
    }

    /**
     * Saves the job flow debug mode to the database.
     * 
     * @param instanceKey Job flow instance key
     */
    public void saveJobFlowDebugMode(final long instanceKey, final boolean isDebug) {
        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            
            String sql = "update jobflow_instance set debug_flg = :isDebug where instance_key = :instanceKey";
            Query query = session.createSQLQuery(sql).
                setBoolean("isDebug", isDebug).
                setLong("instanceKey", instanceKey);
            Logger.debug(sql);
            
            query.executeUpdate();
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        Logger.debug("Saved jobflow debug mode only " + instanceKey + " to the database.");
    }

    /**
     * Saves the job flow instance info to the database.
     * 
     * @param instanceKey Job flow instance Key
     */
    public void saveJobFlowInstanceInfo(final long instanceKey, final boolean isDebug, final boolean isAutoRun,
        final String instanceName, final String instanceDesc) {
        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();

            String sql =
                "update JOBFLOW_INSTANCE set DEBUG_FLG = :isDebug, " + "AUTORUN_FLG = :isAutoRun, "
                    + "INSTANCE_NAME = :instanceName, " + "INSTANCE_DESC = :instanceDesc "
                    + "where INSTANCE_KEY = :instanceKey";
            Query query =
                session.createSQLQuery(sql).
                    setBoolean("isDebug", isDebug).
                    setBoolean("isAutoRun", isAutoRun).
                    setString("instanceName", instanceName).
                    setString("instanceDesc", instanceDesc).
                    setLong("instanceKey", instanceKey);
            Logger.debug(sql);
            
            query.executeUpdate();
            
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        Logger.debug("saveJobFlowInstanceInfo: Saved jobflow instance info " + instanceKey + " to the database.");
    }

    /**
     * Saves the job flow modified input flag only to the database.
     * 
     * @param instanceKey Job flow instance key
     * @param modified Job flow modified input flag
     */
    public void saveJobFlowModifiedInputOnly(final long instanceKey, final boolean modified) {
        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            
            String sql =  "update jobflow_instance set input_data_modified_flg = :modified  where instance_key = :instanceKey";
            Logger.debug("SQL: " + sql);
            Query query = session.createSQLQuery(sql).
                setBoolean("modified", modified).
                setLong("instanceKey", instanceKey);
            
            query.executeUpdate();
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        Logger.debug("Saved jobflow modified flag only " + instanceKey + " to the database.");
    }

    /**
     * Saves node data federated area Id only.
     * 
     * @param dataKey
     * @param federatedAreaId
     */
    public void saveNodeDataFederatedAreaId(final long dataKey, final String federatedAreaId) {
        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            
            String sql =  "update node_data set federated_area_id = :federatedAreaId where data_key = :dataKey";
            Query query = session.createSQLQuery(sql).
                setString("federatedAreaId", federatedAreaId).
                setLong("dataKey", dataKey);
            query.executeUpdate();
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        Logger.debug("Saved node data " + dataKey + " federated area " + federatedAreaId + " to the database.");
    }

    /**
     * Save the updated (if any) node information to the database and return new node data.
     * 
     * @param data Node data
     * @return saved node data
     */
    public NodeData saveNodeData(NodeData data) {
        validate(data, NodeData.class);

        NodeData outData = null;
        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            outData = _nodeDataAccessManager.saveDataObjectOverride(data.getProcessKey(), data, session);
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        Logger.debug("Saved node: " + data.getProcessKey() + ", " + data.getKey() + " to the database.");
        return outData;
    }

    /**
     * Save the updated (if any) node version information to the database.
     * 
     * @param data Node data
     * @param info Node data version info
     */
    public void updateNodeDataVersionInfo(NodeData data, NodeDataVersionInfo info) {
        validate(data, NodeData.class);
        validate(info, NodeDataVersionInfo.class);

        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            _nodeDataAccessManager.updateNodeDataVersionInfo(data, info, session);
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        Logger.debug("Saved node " + data.getProcessKey() + ", " + data.getKey() + " to the database: version = " + info.getVersion());
    }

    /**
     * Get max data version no - latest version is the one with max version no. Returns 0 if the instance key is not
     * positive or the data has no source path.
     * 
     * @param instanceKey
     * @param data
     * @return max version no
     */
    public int getMaxDataVersionNo(long instanceKey, NodeData data) {
        validate(data, NodeData.class);
        String sourcePath = data.getSourcePath();
        // A key of 0 or below, or an empty source path, gives 0 without opening a transaction.
        if (instanceKey <= 0 || StringUtils.isEmpty(sourcePath)) {
            return 0;
        }
        int nextVer = 0;
        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            nextVer = _nodeDataAccessManager.getMaxDataVersionNo(instanceKey, data, session);
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        return nextVer;
    }

    /**
     * Save the updated (if any) node information to the database.
     * 
     * @param data Node data
     */
    public void saveNodeData_v32(NodeData data) {
        validate(data, NodeData.class);

        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            session.saveOrUpdate(data);
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        Logger.debug("Saved node: " + data.getProcessKey() + ", " + data.getNodeKey() + " to the database.");
    }

    /**
     * Save the updated (if any) node version information to the database and return new node version data.
     * 
     * @param data Node data
     */
    public NodeData saveNodeDataVersionInfo(long rootProcessKey, NodeData data) {
        validate(data, NodeData.class);
        NodeData outData = null;

        Session session = getSessionFactory().getCurrentSession();
        try {
            session.beginTransaction();
            outData = _nodeDataAccessManager.saveNodeDataVersionInfo(rootProcessKey, data, session);
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        Logger.debug("Saved node: " + data.getProcessKey() + ", " + data.getKey() + " to the database.");
        return outData;
    }

    /**
     * Loads the all root job flow instances created by the specified user.
     * 
     * @param userId Logged in user ID
     * 
     * @return Job flow instance
     */
    public List<JobFlowInstance> loadJobFlowInstances(String userId) {
        return loadJobFlowInstances(userId, 0);
    }
    
    /**
     * Loads all job flow task information objects from the database.
     * 
     * @param instanceKey Job flow instance key
     * @return list of job flow task info objects
     */
    public List<JobFlowTaskInfo> loadAllJobFlowTaskInfos(long instanceKey) {
        Session session = getSessionFactory().getCurrentSession();
        // Tasks of the whole family are selected by root process key and returned in flow order.
        String sql = "select {t.*} from jobflow_task t where t.root_process_key = " + instanceKey + " order by t.flow_order";

        List<JobFlowTaskInfo> list = null;
        try {
            session.beginTransaction();
            list = session.createSQLQuery(sql).addEntity("t", JobFlowTaskInfo.class).list();
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }

        return list;
    }

    /**
     * Load node data version info for this jobflow and data.
     * 
     * @param instanceKey
     * @param dataKey
     * @param sourcePath
     * @return list of results
     */
    public List<NodeDataVersionInfo> loadNodeDataVersions(long instanceKey, long dataKey, String sourcePath) {
        return _nodeDataAccessManager.loadNodeDataVersions(instanceKey, dataKey, sourcePath);
    }

    /**
     * Load node data version info.
     * 
     * @param instanceKey
     * @param dataKey
     * @param sourcePath
     * @param version
     * @return version info
     */
    public NodeDataVersionInfo loadNodeDataVersion(long instanceKey, long dataKey, String sourcePath, int version) {
        return _nodeDataAccessManager.loadNodeDataVersion(instanceKey, dataKey, sourcePath, version);
    }

    /**
     * Delete node data version.
     * 
     * @param instanceKey The job flow instance the target node is a part of.
     * @param sourcePath Source path.
     * @param version Version of the node to delete.
     * @return result of the delete
     */
    public boolean deleteNodeDataVersion(long instanceKey, String sourcePath, int version) {
        return _nodeDataAccessManager.deleteNodeDataVersion(instanceKey, sourcePath, version);
    }

    /**
     * Loads all node data objects for this job flow from the database.
     * 
     * @param instanceKey Job flow instance key
     * @return list of node data objects
     */
    private List<NodeData> loadAllNodeData_v32(long instanceKey) {
        Session session = getSessionFactory().getCurrentSession();

        // Rows belong to the instance itself or to any instance rooted at it.
        String sql =
            "select {t.*} from node_data t where process_key in " +
            " (select instance_key from jobflow_instance where (instance_key = " + instanceKey + ") " +
            " or (root_process_key = " + instanceKey + "))";

        Logger.debug("SQL: " + sql);

        List<NodeData> list = null;
        try {
            session.beginTransaction();
            list = session.createSQLQuery(sql).addEntity("t", NodeData.class).list();
            session.getTransaction().commit();
        } catch (Exception e) {
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        Logger.debug("Loaded " + list.size() + " node data rows for jobflow instance " + instanceKey);
        return list;
    }

    /**
     * Load all jobflow instance keys in the repository.
     * 
     * @return instance keys
     */
    public List<Long> loadInstanceKeys() {
        List<Long> keys = null;
        Session session = getSessionFactory().getCurrentSession();
        String sql = "select instance_key from jobflow_instance";
        try {
            session.beginTransaction();
            keys = session.createSQLQuery(sql).addScalar("instance_key", LongType.INSTANCE).list();
            session.getTransaction().commit();
        } catch (Exception e) {
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        return keys;
    }

    /**
     * Load all jobflow task keys in the repository.
     * 
     * @return task keys
     */
    public List<Long> loadTaskKeys() {
        List<Long> keys = null;
        Session session = getSessionFactory().getCurrentSession();
        String sql = "select task_key from jobflow_task";
        try {
            session.beginTransaction();
            keys = session.createSQLQuery(sql).addScalar("task_key", LongType.INSTANCE).list();
            session.getTransaction().commit();
        } catch (Exception e) {
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        return keys;
    }

    /**
     * Load all node data keys in the repository.
     * 
     * @return node data keys
     */
    public List<Long> loadNodeDataKeys() {
        List<Long> keys = null;
        Session session = getSessionFactory().getCurrentSession();
        String sql = "select data_key from node_data";
        try {
            session.beginTransaction();
            keys = session.createSQLQuery(sql).addScalar("data_key", LongType.INSTANCE).list();
            session.getTransaction().commit();
        } catch (Exception e) {
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        return keys;
    }

    @Override
    public void start() {
        synchronized (this) {
            // Start runs once. If super.start() throws, the flag stays false, so a later start()
            // tries again.
            if (!_initialized) {
                Logger.info("Initializing external JobFlowDataAccessService...");
                try {
                    super.start();
                    _initialized = true;
                } catch (Exception e) {
                    Logger.error(e.getMessage(), e);
                }
            }
        }
    }

    @Override
    public void stop() {
        synchronized (this) {
            // Stop is a no-op when the service was never started or is already stopped.
            if (_initialized) {
                super.stop();
                _initialized = false;
                Logger.info("Stopped external JobFlowDataAccessService...");
            }
        }
    }

    @Override
    public SessionFactory getSessionFactory() {
        // The injected factory wins. Without injection, the factory from DataAccessService is
        // used.
        if (sessionFactory == null) {
            return super.getSessionFactory();
        }
        return sessionFactory;
    }

    /**
     * Gets node data access manager.
     * 
     * @return object instance
     */
    public NodeDataAccessManager getNodeDataAccessManager() {
        return _nodeDataAccessManager;
    }

    /**
     * Loads all job flow instances, optionally filtered by creator and root process.
     * 
     * @param userId Logged in user Id (filter is skipped if empty)
     * @param rootProcessKey Parent instance key (use 0 if not needed)
     * 
     * @return List of job flow instances
     */
    private List<JobFlowInstance> loadJobFlowInstances(String userId, long rootProcessKey) {
        Session session = getSessionFactory().getCurrentSession();

        String filter = null;
        String sql = "select {j.*} from jobflow_instance j ";
        
        // The user id is bound as a named parameter. The root key is a long and is concatenated
        // straight into the SQL.
        if (StringUtils.isNotEmpty(userId)) {
            filter = " j.created_by=:userId";
        }
        
        // A root process key of 0 means no root filter. With no user id either, every instance is
        // loaded.
        if (rootProcessKey != 0) {
            String value = " j.root_process_key=" + rootProcessKey;
            if (StringUtils.isNotEmpty(filter)) {
                filter = filter + " and " + value;
            }
            else {
                filter = value;
            }  
        }
        
        if (StringUtils.isNotEmpty(filter)) {
            sql += " where " + filter;
        }
        Logger.debug("SQL: " + sql);
        
        List<JobFlowInstance> list = null;
        try {
            session.beginTransaction();
            Query query = session.createSQLQuery(sql).addEntity("j", JobFlowInstance.class);
            if (StringUtils.isNotEmpty(userId)) {
                query.setString("userId", userId);
            }
            list = query.list();
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        
        // Each loaded instance gets its derived keys filled in. The nulls mean no sub-tree data is
        // applied here.
        for (JobFlowInstance item : list) {
            update(item, null, null, null);
        }
        
        return list;
    }

    /**
     * Loads all job flow instances, optionally filtered by creator and root process, together with their results.
     * 
     * @param userId Logged in user Id
     * @param rootProcessKey Parent instance key (use 0 if not needed) 
     * 
     * @return List of job flow instances
     */
    private List<JobFlowInstance> loadJobFlowInstances_v32(String userId, long rootProcessKey) {
        Session session = getSessionFactory().getCurrentSession();

        String filter = null;
        
        String sql = "select {j.*} from jobflow_instance j ";
        
        if (StringUtils.isNotEmpty(userId)) {
            filter = " j.created_by=:userId";
        }
        if (rootProcessKey != 0) {
            String value = " j.root_process_key=" + rootProcessKey;
            if (StringUtils.isNotEmpty(filter)) {
                filter = filter + " and " + value;
            }
            else {
                filter = value;
            }  
        }
        
        if (StringUtils.isNotEmpty(filter)) {
            sql += " where " + filter;
        }
        Logger.debug("SQL: " + sql);
        
        List<JobFlowInstance> list = null;
        List<NodeData> results = null;
        try {
            session.beginTransaction();
            
            Query query = session.createSQLQuery(sql).addEntity("j", JobFlowInstance.class);
            if (StringUtils.isNotEmpty(userId)) {
                query.setString("userId", userId);
            }
            list = query.list();
            
            // Filter fetched instance keys by user id and root process key:
            String filter2 = "";
            if (StringUtils.isNotEmpty(userId)) {
                filter2 += " (created_by=:userId) ";
            }
            if (rootProcessKey != 0) {
                if (StringUtils.isNotEmpty(filter2)) {
                    filter2 += " and ";
                }
                filter2 += " (root_process_key=" + rootProcessKey + ") ";
            }
            if (StringUtils.isNotEmpty(filter2)) {
                filter2 = " where " + filter2;
            }        
            String sql2 = "select {t.*} from node_data t where t.process_key in "
                          + " (select instance_key from jobflow_instance " + filter2 + ") ";
            
            // Select only results from either one jobflow or all family members:
            sql2 += " and (t.result_flg='true')";
            
            Logger.debug("SQL: " + sql2);
            
            Query resultsQuery = session.createSQLQuery(sql2).addEntity("t", NodeData.class);
            // The user id must be bound again, because this is a separate query with its own
            // parameters.
            if (StringUtils.isNotEmpty(userId)) {
                resultsQuery.setString("userId", userId);
            }
            results = resultsQuery.list();
            
            session.getTransaction().commit();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            session.getTransaction().rollback();
            throw new RuntimeException(e);
        }
        
        for (JobFlowInstance item : list) {
            update(item, null, null, null);
        }
        
        updateJobFlowResults(list, results);
        
        return list;
    }

    /**
     * Update all job flow instances with provided results
     * 
     * @param jobFlowList
     * @param results
     */
    private void updateJobFlowResults(List<JobFlowInstance> jobFlowList, List<NodeData> results) {
        // Nothing is done when there are no results or no instances. An empty list from a load is
        // normal.
        if (results == null || results.isEmpty() || jobFlowList.isEmpty()) {
            return;
        }
        for (JobFlowInstance instance : jobFlowList) {
            List<NodeData> subResults = new ArrayList<NodeData>();
            for (NodeData result : results) {
                // Results are grouped by their process key equal to the instance key.
                if (result.getProcessKey() == instance.getKey()) {
                    subResults.add(result);
                }
            }
            updateJobFlowResult(instance, subResults);
        }
    }
    
    /**
     * Update job flow instance sub-tree decoration with the supplied results
     * 
     * @param instance
     * @param results
     */
    private void updateJobFlowResult(JobFlowInstance instance, List<NodeData> results) {
        validate(instance, JobFlowInstance.class);

        // The whole result list is passed down the recursion, and each level keeps only rows whose
        // process key equals its own key.
        for (NodeData result : results) {
            if (result.getProcessKey() == instance.getKey()) {
                instance.addResult(result);
            }
        }
        
        // assuming all results for sub-flows were already loaded in one go
        List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
        
        for (SubFlowInstance subFlow : subFlows) {
            updateJobFlowResult(subFlow.getInstance(), results);
        }
    }
    
    /**
     * Populates and updates job flow instance tree - always do after reading in the tree AND sub-flow tree from db!
     * NOTE:
     *  - Each of the sub-trees can be null!
     * 
     * @param instance Job flow instance
     * @param subInstances
     * @param taskInfos
     * @param nodeData
     */
    private void update(JobFlowInstance instance, List<JobFlowInstance> subInstances, List<JobFlowTaskInfo> taskInfos,
        List<NodeData> nodeData) {
        if (instance == null) {
            return;
        }
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();
        FederatedArea fa = fileService.getLowestFederatedArea();

        String value = null;
        if (StringUtils.isNotEmpty(instance.getCategoryId())) {
            // The category key is the absolute hash of "federatedAreaId::categoryId", for example
            // "fa1::cat". It is set only when the category id is not empty.
            value = instance.getFederatedAreaId() + "::" + instance.getCategoryId();
            instance.setCategoryKey(Math.abs(value.hashCode()));
        }

        // The entity key hashes the entity id, the lowest federated area id and the base date. The
        // same entity gets different keys for different base dates.
        value = instance.getEntityId() + "::" + fa.getId() + "::" + instance.getBaseDate();
        instance.setEntityKey(Math.abs(value.hashCode()));
        instance.setEntityRoleKey(ComputationServerEngine.getInstance().getEntityService()
            .toEntityRoleOrdinal(instance.getEntityRoleId()));
        String baseName = FilenameUtils.getBaseName(instance.getJobFlowDefinitionFile());
        
        // The definition id has the form "area::category::basename", with category and base name
        // lower-cased. For example, "FA1", "Cat" and "Flow.xml" give "FA1::cat::flow".
        value = instance.getFederatedAreaId() + "::"
            + StringUtils.defaultString(instance.getCategoryId()).toLowerCase() + "::"
            + baseName.toLowerCase();
        instance.setJobFlowDefinitionId(value);
        instance.setConfigSetKey(Math.abs(instance.getConfigSetId().hashCode()));

        List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
        for (SubFlowInstance subFlow : subFlows) {
            // The same tree-wide lists are passed to every sub-flow.
            update(subFlow.getInstance(), subInstances, taskInfos, nodeData);
        }
    }

    /**
     * Load and populates task definition files for all referenced sub-flows.
     * 
     * NOTE: This method assumes sub-flow trees were already loaded outside from db somewhere and passed to the method as subInstances list!
     * 
     * @param instance Job flow instance to load.
     */
    private void updateJobFlowDefinition(JobFlowInstance instance, String instanceSubPath, List<JobFlowInstance> subInstances, List<JobFlowTaskInfo> taskInfos) {
        if (instance == null) {
            return;
        }

        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();

        jobFlowService.loadJobFlowDefinition(instance, instanceSubPath);

        List<JobFlowSubProcess> subProcesses = instance.getSubProcesses();

        // Replace sub-processes by their loaded sub-flow instances:
        for (JobFlowSubProcess subProcess : subProcesses) {
            String jobFlowUrl = null;
            String subPath = subProcess.getPath();

            for (JobFlowInstance subInstance : subInstances) {
                // A sub-process is matched to a loaded sub-instance by equal process key and by
                // its path's file name equal to the instance's definition file.
                if (subProcess.getProcessKey() == subInstance.getProcessKey()) {
                    String fileName = FilenameUtils.getName(subProcess.getPath());
                    if (fileName.equals(subInstance.getJobFlowDefinitionFile())) {
                        String federatedAreaId = subInstance.getFederatedAreaId();

                        SubFlowInstance subFlowInstance = new SubFlowInstance();
                        subFlowInstance.copyFrom(subProcess);

                        subFlowInstance.setInstance(subInstance);
                        // With no federated area id, the sub-flow is still swapped in, but its URL
                        // stays unset.
                        if (StringUtils.isEmpty(federatedAreaId)) {
                            Logger.error("Subflow url set to null! Federated area id is empty in subflow: " + subInstance);
                        }
                        else {
                            // all internal paths in jobflow in/files dir need fileservice:
                            jobFlowUrl = fileService.getFederatedAreaUrlBase(federatedAreaId, "jobflow") + '/' + subPath;
                            subFlowInstance.setUrl(jobFlowUrl);
                        }

                        replaceSubProcess(instance, subProcess, subFlowInstance);

                        setInstanceId(fileService, subInstance, subPath, federatedAreaId);
                        // Only the first matching sub-instance replaces a sub-process.
                        break;
                    }
                }
            }
        }

        List<SubFlowInstance> subFlows = instance.getSubFlowInstances();

        // update sub-flows recursively:
        for (SubFlowInstance subFlow : subFlows) {
            // Recursion uses the sub-flow's own path as its definition location. The instance id
            // is set after the sub-tree is processed.
            updateJobFlowDefinition(subFlow.getInstance(), subFlow.getPath(), subInstances, taskInfos);
            
            String subPath = subFlow.getPath();
            JobFlowInstance subInstance = subFlow.getInstance();
            String federatedAreaId = subInstance.getFederatedAreaId();
            setInstanceId(fileService, subInstance, subPath, federatedAreaId);
        }

        // Fill in the runtime tasks info:
        List<JobFlowTask> tasks = instance.getTasks();
        for (JobFlowTask task : tasks) {
            for (JobFlowTaskInfo info : taskInfos) {
                // Task ids match case-insensitively, but the process key must be equal too,
                // because the same task id can occur in several sub-flows.
                if (info.getId().equalsIgnoreCase(task.getId()) && (info.getProcessKey() == task.getProcessKey())) {
                    task.setKey(info.getKey());
                    task.setProcessKey(info.getProcessKey());
                    task.setOrder(info.getOrder());
                    task.setExecutionStatus(info.getExecutionStatus());
                    task.setAlwaysExecute(info.isAlwaysExecute());
                    task.setFederatedAreaId(info.getFederatedAreaId());
                    break;
                }
            }
            // Log, source and URL are resolved for every task, matched or not.
            fileService.resolveJobFlowTaskLog(task, instance);
            fileService.resolveJobFlowTaskSource(task, instance);
            fileService.updateJobFlowTaskUrl(task);
        }
        
        // resolve and load all results for the jobflow instance:
        jobFlowService.resolveJobFlowInstanceResults(instance);
    }

    private void setInstanceId(FileService fileService, JobFlowInstance subInstance, String subPath,
        String federatedAreaId) {
        // Without a path or an extractable category, the category part of the id is empty, for
        // example "fa1::::flow.xml".
        String id = "";
        if (StringUtils.isNotEmpty(subPath)) {
            id = fileService.extractCategory(subPath);
            if (StringUtils.isEmpty(id)) {
                id = "";
            }
        }

        String fileName = FilenameUtils.getName(subPath);

        // The id has the form "federatedAreaId::category-lower-case::file name".
        subInstance.setId(federatedAreaId + "::" + id.toLowerCase() + "::" + FilenameUtils.getName(fileName));
    }

    /**
     * Load and populates task definition files for all referenced sub-flows.
     * 
     * NOTE: This method assumes sub-flow trees were already loaded outside from db somewhere and passed to the method as subInstances list!
     * 
     * @param instance Job flow instance to load.
     */
    private void updateJobFlowDefinition_v32(JobFlowInstance instance, String instanceSubPath,
        List<JobFlowInstance> subInstances, List<JobFlowTaskInfo> taskInfos, List<NodeData> nodeData) {
        if (instance == null) {
            return;
        }

        JobFlowService jobFlowService = ComputationServerEngine.getInstance().getJobFlowService();
        FileVersionService fileService = ComputationServerEngine.getInstance().getFileVersionService();

        jobFlowService.loadJobFlowDefinition(instance, instanceSubPath);

        List<JobFlowSubProcess> subProcesses = instance.getSubProcesses();

        // Replace sub-processes by their loaded sub-flow instances:
        for (JobFlowSubProcess subProcess : subProcesses) {
            String jobFlowUrl = null;
            String subPath = subProcess.getPath();

            // Resolve sub-flow url:
            JobFlowArea area = fileService.findParentJobFlowArea(null, subPath);
            if (area != null) {
                // all internal paths in jobflow in/files dir need fileservice:
                jobFlowUrl = fileService.getFederatedAreaUrlBase(area.getParent().getId(), "jobflow") + '/' + subPath;
            }
            else {
                String message = "Cannot find job flow area containing this sub-flow: " + subPath;
                Logger.error(message);
                // A sub-process whose area cannot be found stays a plain sub-process and is not
                // replaced.
                continue;
            }
            
            for (JobFlowInstance subInstance : subInstances) {
                if (subProcess.getProcessKey() == subInstance.getProcessKey()) {
                    String fileName = FilenameUtils.getName(subProcess.getPath());
                    if (fileName.equals(subInstance.getJobFlowDefinitionFile())) {

                        SubFlowInstance subFlowInstance = new SubFlowInstance();
                        subFlowInstance.copyFrom(subProcess);

                        subFlowInstance.setInstance(subInstance);
                        subFlowInstance.setUrl(jobFlowUrl);

                        replaceSubProcess(instance, subProcess, subFlowInstance);
                        
                        break;
                    }
                }
            }
        }

        // Populate sub-flows runtime fields recursively:
        List<SubFlowInstance> subFlows = instance.getSubFlowInstances();
        for (SubFlowInstance subFlow : subFlows) {
            updateJobFlowDefinition_v32(subFlow.getInstance(), subFlow.getPath(), subInstances, taskInfos, nodeData);
            
            updateSubFlowInstanceData_v32(subFlow, nodeData);
        }

        // Populate task runtime fields:
        List<JobFlowTask> tasks = instance.getTasks();
        for (JobFlowTask task : tasks) {
            for (JobFlowTaskInfo info : taskInfos) {
                if (info.getId().equalsIgnoreCase(task.getId()) && (info.getProcessKey() == task.getProcessKey())) {
                    task.setKey(info.getKey());
                    task.setProcessKey(info.getProcessKey());
                    task.setOrder(info.getOrder());
                    task.setExecutionStatus(info.getExecutionStatus());
                    break;
                }
            }
            updateJobFlowTaskData_v32(instance, task, nodeData);
            fileService.resolveJobFlowTaskLog(task, instance);
            fileService.resolveJobFlowTaskSource(task, instance);
            fileService.updateJobFlowTaskUrl(task);
        }
        
        // resolve and load all results for the jobflow instance:
        jobFlowService.resolveJobFlowInstanceResults(instance);
    }

    private void replaceSubProcess(JobFlowInstance instance, JobFlowSubProcess oldSubProcess, SubFlowInstance newSubProcess) {
        if (oldSubProcess == null) {
            return;
        }
        long key = oldSubProcess.getKey();
        
        // The old element is removed by id before the new one is added. Its key is then carried
        // over, so the database identity is kept.
        instance.removeFlowElement(oldSubProcess.getId());
        instance.addFlowElement(newSubProcess);
        
        newSubProcess.setKey(key);
    }
    
    /**
     * Update sub-flow data.
     * 
     * @param subFlow
     */
    private void updateSubFlowInstanceData_v32(SubFlowInstance subFlow, List<NodeData> nodeData) {
        if (subFlow == null) {
            return;
        }
        String processId = null;
        if (subFlow.getInstance() != null) {
            processId = subFlow.getInstance().getId();
        }

        // update inputs
        Set<SubProcessData> inputs = subFlow.getInputData();
        for (SubProcessData input : inputs) {
            for (NodeData data : nodeData) {
                // Data is matched by equal id and by the sub-flow's process key, and only the
                // first match is used.
                if (data.getId().equals(input.getId()) && data.getProcessKey() == subFlow.getProcessKey()) {
                    // copyFrom overwrites the data object id, so the value from the definition is
                    // saved first and restored after the copy.
                    String objectId = input.getDataObjId();
                    input.copyFrom(data);
                    input.setKey(data.getKey());
                    input.setDataObjId(objectId);
                    input.setProcessId(processId);
                    break;
                }
            }
        }

        // update outputs
        Set<SubProcessData> outputs = subFlow.getOutputData();
        for (SubProcessData output : outputs) {
            for (NodeData data : nodeData) {
                if (data.getId().equals(output.getId()) && data.getProcessKey() == subFlow.getProcessKey()) {
                    String objectId = output.getDataObjId();
                    output.copyFrom(data);
                    output.setKey(data.getKey());
                    output.setDataObjId(objectId);
                    output.setProcessId(processId);
                    break;
                }
            }
        }
    }

    /**
     * Update task data information.
     * 
     * @param instance Job flow instance
     * @param task Job flow task.
     */
    private void updateJobFlowTaskData_v32(JobFlowInstance instance, JobFlowTask task, List<NodeData> nodeData) {
        if ((instance == null) || (task == null)) {
            return;
        }
        // update inputs
        Set<TaskData> inputs = task.getInputData();
        for (TaskData input : inputs) {
            for (NodeData data : nodeData) {
                // Same matching as for sub-flows, using the task's process key. The process id is
                // the owning instance's id.
                if (data.getId().equals(input.getId()) && data.getProcessKey() == task.getProcessKey()) {
                    String objectId = input.getDataObjId();
                    input.copyFrom(data);
                    input.setKey(data.getKey());
                    input.setDataObjId(objectId);
                    input.setProcessId(instance.getId());
                    break;
                }
            }
        }

        // update outputs
        Set<TaskData> outputs = task.getOutputData();
        for (TaskData output : outputs) {
            for (NodeData data : nodeData) {
                if (data.getId().equals(output.getId()) && data.getProcessKey() == task.getProcessKey()) {
                    String objectId = output.getDataObjId();
                    output.copyFrom(data);
                    output.setKey(data.getKey());
                    output.setDataObjId(objectId);
                    output.setProcessId(instance.getId());
                    break;
                }
            }
        }
    }

    /**
     * Builds the list of all job flow tasks infos recursively (pre order traversal).
     * 
     * @param instance Job flow instance
     * @return Task information.
     */
    private List<JobFlowTaskInfo> getAllJobFlowTaskInfos(JobFlowInstance instance) {
        // A null instance gives null, not an empty list.
        if (instance == null) {
            return null;
        }
        List<JobFlowTaskInfo> list = new ArrayList<>();

        List<JobFlowTask> tasks = instance.getAllTasks();
        for (JobFlowTask task : tasks) {
            JobFlowTaskInfo info = new JobFlowTaskInfo(task);
            info.setProcessKey(task.getProcessKey());
            // The root key is always the instance passed in, even for tasks inside sub-flows. This
            // is what the root_process_key queries above rely on.
            info.setRootProcessKey(instance.getKey());
            list.add(info);
        }

        return list;
    }

}
