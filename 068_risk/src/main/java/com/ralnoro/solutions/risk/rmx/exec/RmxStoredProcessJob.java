/*
 * Defines the parameter key names shared by the RMX job code. It also reads playpen, entity and
 * application from the job's parameter map on demand. Each of those three getters caches the first
 * non-null value it finds, and a null lookup is retried on the next call. getUser prefers the base
 * class's user and falls back to the RSK_USER parameter without caching. The configuration version
 * id is held only through its setter.
 */
package com.ralnoro.solutions.risk.rmx.exec;

import com.ralnoro.risk.common.exec.StoredProcessJob;

import org.apache.log4j.Logger;

public class RmxStoredProcessJob extends StoredProcessJob {
    public final static String JOB_NAME = "JOB_NAME";
    public final static String DEBUG = "DEBUG";
    public final static String CUBE_OUTPUT = "CUBE_OUTPUT";
    public final static String REPORTING_LANGUAGE = "REPORTING_LANGUAGE";
    public final static String MAX_NUMBER_RF_SENSITIVITIES = "MAX_NUMBER_RF_SENSITIVITIES";
    public final static String MAX_NUMBER_RF_REL_INFO = "MAX_NUMBER_RF_REL_INFO";
    public final static String PRODUCE_RUNSUMMARY = "PRODUCE_RUNSUMMARY";
    /**
     * The key values differ from the constant names: this one is "ANALYSIS_JOB", the next is
     * "REPORT_JOB".
     */
    public final static String ANALYSIS_JOB_KEY = "ANALYSIS_JOB";
    public final static String REPORT_JOB_KEY = "REPORT_JOB";
    /**
     * The parameter key is "LOAD_TO_RRR", so code reading the raw map must use that string.
     */
    public final static String RRR_PUBLISH = "LOAD_TO_RRR";
    public final static String CONFIG_ID_KEY = "CONFIG_VERSION_ID";
    public final static String CONFIG_DESCRIPTION_KEY = "CONFIG_DESCRIPTION";

    private Logger log = Logger.getLogger(RmxStoredProcessJob.class);

    private String _playpen; // playpen associated with this job
    private String _entity; // entity for this job
    private String _configVersionId; // config id associated with this job
    private String _application; // application associated with this job

    public RmxStoredProcessJob() {
        if (log.isDebugEnabled()) log.debug("Created new job with id " + getId());
    }

    public String getConfigurationVersionId() {
        return _configVersionId;
    }

    public void setConfigurationVersionId(String configVersionId) {
        _configVersionId = configVersionId;
    }

    public String getPlaypen() {
        // Once cached, a later change to RSK_PLAYPEN in the job parameters is not seen by this
        // getter.
        if (_playpen == null) {
            _playpen = getJobParameters().get("RSK_PLAYPEN");
        }
        return _playpen;
    }

    public String getUser() {
        String user = super.getUser();
        // The fallback is read on every call, so an RSK_USER change is visible until the base
        // class has a user.
        if (user == null) {
            user = getJobParameters().get("RSK_USER");
        }
        if (log.isDebugEnabled()) log.debug("job " + getId() + " returning " + user + " as user");
        return user;
    }
    
    public void setStartTime(long started) {
        super.setStartTime(started);
    }

    public String getEntity() {
        // The entity is taken from the SYSTEM_ID parameter and cached the same way as the playpen.
        if (_entity == null) {
            _entity = getJobParameters().get("SYSTEM_ID");
        }
        return _entity;
    }

    public String getApplication() {
        if (_application == null) {
            _application = getJobParameters().get("APPLICATION");
        }
        return _application;
    }
}
