package com.ralnoro.solutions.risk.rmx.datamart;

import com.ralnoro.risk.common.CapabilityEnforcer;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskUser;
import com.ralnoro.risk.common.exec.RiskJob;
import com.ralnoro.risk.common.exec.RiskJobExecutor;
import com.ralnoro.risk.common.mva.MvaBridge;
import com.ralnoro.risk.common.mva.SubmitUtils;
import com.ralnoro.risk.common.util.Filter;
import com.ralnoro.solutions.risk.rmx.RmxException;
import com.ralnoro.solutions.risk.rmx.SessionUtil;
import com.ralnoro.solutions.risk.rmx.TaskUtil;
import com.ralnoro.solutions.risk.rmx.UserEntityContext;
import com.ralnoro.solutions.risk.rmx.exec.RmxStoredProcessJob;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Private Solution Data Mart operations, run as named SAS requests through MvaBridge. Promote is
 * capability-checked, and purge is refused while matching jobs are queued or running.
 */
public class DefaultPrivateSolutionDataMart
        extends MvaBridge
        implements PrivateSolutionDataMart {
	
	private static final String PSDM_PURGER = "psdmPurger";

	private static final String PSDM_PROMOTER = "psdmPromoter";

	private static final String PSDM_RETRIEVER = "psdmRetriever";
        
        private CapabilityEnforcer _capabilityEnforcer;
        
        private RiskJobExecutor _jobExecutor;
        
        /** Capability for promoting */
        public static final String PROMOTE_DATAMART_CAPABILITY = "rmx.promote.solution.datamart";
                
        /**
         * Gets the configuration entries of the PSDM 
         * 
         * @return the configuration entries.
         * @throws Exception if an error occurs.
         */
        public List<Map<String, Object>> getConfiguration(com.ralnoro.risk.common.RiskSession session)
                throws Exception {

        	UserEntityContext context = SessionUtil.getActiveEntity(session);
        	// An active entity is required even though the context itself is not passed on.
        	if (context==null) {
        		throw new IllegalStateException("User entity context has not been set");
        	}
        	
            return executeWithTableResult(session, PSDM_RETRIEVER, null);
            
        }
        
        /**
         * Promotes the current data playpen data set to the private dataset.
         * 
		 * @param session a valid session.
		 * @param configurationId the configuration id to promote from.
		 * @param configDescription the description of the configuration. If
		 * <code>null</code> the current description for the configuration is used.
		 * @param configSetId the configuration set id to promote from. If <code>null</code>
		 * the identifier currently associated with the configuration is used.
		 * @param configSetDescription the description of the configuration set. If <code>null</code>
		 * the configuration set id is used.
		 * 
		 * @return map of values.
		 * @throws Exception if an error occurs.
		 */
        public Map<String, Object> promote(com.ralnoro.risk.common.RiskSession session, String configurationId, 
        		String configDescription, String configSetId, String configSetDescription)
                throws Exception {
        	// The capability is checked before the configuration table is read.
        	_capabilityEnforcer.enforce(session, PROMOTE_DATAMART_CAPABILITY);
        	List<Map<String, Object>> entries = getConfiguration(session);
        	
        	Map<String,Object> theEntry = null;
        	for (Map<String, Object> entry : entries) {
        		// Every entry needs a non-null configuration_version_id, because equals is called
        		// on it.
        		if (entry.get("configuration_version_id").equals(configurationId)) {
        			theEntry = entry;
        			break;
        		}
			}
        	if (theEntry==null) {
        		throw new IllegalArgumentException("No entry with configuration version id "+configurationId+" found in PSDM");
        	}
        	
        	Map<String,Object> args = new HashMap<String, Object>();
        	args.put("CONFIG_ID", SubmitUtils.escapeForMacroArgument(configurationId));
        	// An explicit value wins, then the entry's stored value, and a value still null is
        	// sent as an empty string. Only non-empty values are escaped.
        	if (configSetId==null) {
        		// use the configset currently associated with the configuration
        		configSetId = (String)theEntry.get("config_set_id");
        	}
        	if (configSetId==null) {
        		configSetId = "";
        	}
        	else {
        		configSetId = SubmitUtils.escapeForMacroArgument(configSetId);
        	}
        	args.put("CONFIGSET_ID", configSetId);
        	
        	if (configDescription == null) {
        		configDescription = (String)theEntry.get("description");
        	}
        	if (configDescription==null) {
        		configDescription = "";
        	}
        	else {
        		configDescription = SubmitUtils.escapeForMacroArgument(configDescription);
        	}
        	args.put("CONFIG_DESCRIPTION", configDescription);
        	
        	// A null set description reuses the already-escaped set id. For example, a null
        	// configSetId with no config_set_id in the entry gives an empty CONFIGSET_ID and
        	// CONFIGSET_DESCRIPTION.
        	args.put("CONFIGSET_DESCRIPTION", configSetDescription == null ? configSetId : SubmitUtils.escapeForMacroArgument(configSetDescription));
        	
        	Map<String, Object> values = executeWithMapResult(session, PSDM_PROMOTER, 
        			args);
            
            return values;
        }
        
        public void purge(final RiskSession session, final String configurationVersionIds) throws Exception {
        	// Refused with rmx.jobs.in.queue when any job targets one of the listed configuration
        	// version ids.
        	if (TaskUtil.hasJobsWithCriteria(session, _jobExecutor, getPsdmJobCriteria(session,configurationVersionIds))) {
        		throw new RmxException("rmx.jobs.in.queue");
        	}
        	
        	RiskUser user = session.getUser();
        	// Purges by the same RiskUser instance run one at a time within this process.
        	synchronized (user) {
	        	Map<String,Object> args = new HashMap<String, Object>();
	        	args.put("CONFIG_IDS", SubmitUtils.escapeForMacroArgument(configurationVersionIds));
	        	execute(session, PSDM_PURGER, args);
        	}

        }
        
        
        private Filter<RiskJob> getPsdmJobCriteria(final RiskSession session, final String configurationVersionIds) {
        	// sort for binary search
        	final String[] ids = configurationVersionIds.split(" ");
        	Arrays.sort(ids);
        	return new Filter<RiskJob>() {

				@Override
				public boolean accept(RiskJob o) {
					
					if (!(o instanceof RmxStoredProcessJob)) {
						return false;
					}
					RmxStoredProcessJob job = (RmxStoredProcessJob)o;
					String configId = job.getConfigurationVersionId();
					if (Arrays.binarySearch(ids,configId)>=0) {
						return true;
					}
					return false;
				}
        	};
        }

        
        /**
         * Sets the capability enforcer used to determine if an operation
         * is allowable.
         * 
         * @param enforcer a valid <code>capabilityEnforcer</code>.
         */
        public void setCapabilityEnforcer(final CapabilityEnforcer enforcer) {
        	this._capabilityEnforcer=enforcer;
        }
        
        public void setJobExecutor(RiskJobExecutor executor) {
            this._jobExecutor=executor;
        }
        
    }
