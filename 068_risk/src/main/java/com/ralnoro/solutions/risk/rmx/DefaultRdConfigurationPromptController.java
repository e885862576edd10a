/*
 * Translates between the prompt values of a configuration stored process and the option sets of a
 * risk project and the separate option store. Prompt names carry a two-character prefix that picks
 * the target: "X_" goes to the option store, and O_, A_, P_ and S_ go to the output, analysis,
 * optimization and system maps of the project's options. The inner manager loads those options
 * lazily and records whether anything changed. load finds the analysis task by path, locates its
 * "<code>_CONFIG" configuration task and fills that task's prompts from the options. save walks
 * the prompt values the other way and persists only what was collected or changed.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.foundation.FoundationHelper;
import com.ralnoro.risk.common.meta.MetaDescriptor;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.Project;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.RiskOptions;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.risk.rmx.config.RmxTaskDescriptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Handles persisting settings back to RM option sets. Responsible for translating prompt values back
 * to RM Project settings and storing them appropriately.
 */
public class DefaultRdConfigurationPromptController implements
		RdConfigurationPromptController {
	/**
	 * Injected through the setters at the end of the class. load uses all three. save uses the
	 * task retriever, and uses the options store only when some X_ prompt has a non-null value.
	 */
	private InformationServiceInterface _informationService;
	private PlaypenTaskRetriever _playpenTaskRetriever;
	private RmxOptionsStore _rmxOptionsStore;

	/**
	 * Each load or save call creates its own instance. It caches the environment, project and
	 * options on first use, and _dirty records whether any option value changed, which decides
	 * whether save writes anything.
	 */
	private class RdOptionsManager {
		private RiskSession _session;
		Environment _env;
		Project _project;
		private Playpen _playpen;
		private RmxTaskDescriptor _taskDescriptor;
		private RiskOptions _options;
		private boolean _dirty;

		public RdOptionsManager(RiskSession session, Playpen playpen, RmxTaskDescriptor taskDescriptor ) {
			_session = session;
			_playpen = playpen; 
			_taskDescriptor = taskDescriptor; 
		}

		@SuppressWarnings("unchecked")
		private Map getOptionsForPrompt(String name) throws Exception {
			ensureRiskOptionsLoaded();
			Map options = null;

			// Only these four prefixes map to an option group. X_ and any other prefix return
			// null, so setOptionForPrompt ignores the value and load reports "no setting".
			if (name.startsWith("O_")) {
				options = _options.getOutputOptions();
			} else if (name.startsWith("A_")) {
				options = _options.getAnalysisOptions();
			} else if (name.startsWith("P_")) {
				options = _options.getOptimizationOptions();
			} else if (name.startsWith("S_")) {
				options = _options.getSystemOptions();
			}
			return options;
		}

		private RiskOptions ensureRiskOptionsLoaded() throws Exception {
			if (_options == null) {
				String riskProject = _taskDescriptor.getRdProjectName();
				_env = _playpen.getEnvironment(_session);
				_project = _env.getProject(riskProject);
				_options = _project.getProjectOptions();
				// When the project's own analysis options are empty, the environment-wide options
				// are used instead. Later writes then land in the environment's maps, which is why
				// save also saves the environment.
				if (_options.getAnalysisOptions().isEmpty()) {
					_options = _env.getRiskOptions();
				}
			}
			return _options;
		}

		public void setOptionForPrompt(String name, Object value)
				throws Exception {
			ensureRiskOptionsLoaded();
			Map options = getOptionsForPrompt(name);
			if (options != null) {
				String key = getKeyForName(name);
				Object originalValue = options.get(key);
				// If the original value was a boolean, translate back
				if (originalValue instanceof Boolean) {
					// The value is converted only when the stored value is already a Boolean. For
					// example, "yes" or "Yes" becomes TRUE, while "NO", null or "1" become FALSE.
					// This undoes the YES/NO form that load produces.
					value = (value == null || !"YES".equalsIgnoreCase(value.toString())) ? Boolean.FALSE
							: Boolean.TRUE;
				}
				// A key that was absent, or a value that differs by equals, marks the options
				// dirty. Writing back an identical value leaves them clean.
				if (originalValue == null || !originalValue.equals(value)) {
					_dirty = true;
				}
				
				options.put(key, value);
			}

		}

		/**
		 * Nothing is persisted unless at least one setOptionForPrompt call changed a value. In
		 * that case both the project and the environment are saved.
		 */
		public void save() throws Exception {
			if (_dirty) {
				_project.save();
				_env.save();
			}
		}

	}

	/**
	 * Drops the two-character prefix, so "A_MAXITER" gives "MAXITER". A name shorter than two
	 * characters throws StringIndexOutOfBoundsException.
	 */
	private String getKeyForName(String name) {
		return name.substring(2);
	}

	/**
	 * Saves configuration prompt values for the given STP, requires and uses
	 * session, prompts, stpId and playpen identifier.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void save(RiskSession session, PromptValuesInterface prompts,
			String stpId, Playpen playpen) throws Exception {
		RdOptionsManager manager = null;
		Map rmxOptions = new HashMap();
		Map promptValues = prompts.getPromptValues();

		Iterator iterator = promptValues.entrySet().iterator();
		RmxTaskDescriptor taskDescriptor = getTaskByPath(session, stpId, playpen);
		manager = new RdOptionsManager(session,playpen,taskDescriptor);
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			PromptDefinitionInterface pdef = (PromptDefinitionInterface) entry
					.getKey();

			Object value = entry.getValue();
			String name = pdef.getPromptName();
			String key = getKeyForName(name);
			// X_ prompts read their value through getPromptValue rather than the entry value. Only
			// non-null values are kept, stored in string form under the unprefixed key.
			if (name.startsWith("X_")) {
				Object val = prompts.getPromptValue(pdef);
				if (val != null) {
					String rmxOptionValue = val.toString();
					rmxOptions.put(key, rmxOptionValue);
				}
			} else {
				manager.setOptionForPrompt(name, value);
			}
		}
		// The option store is written only when at least one X_ value was collected, so a save
		// with no X_ prompts never touches it.
		if (rmxOptions.size() > 0) {
			_rmxOptionsStore.save(session, rmxOptions);
		}
		// Runs after the option store write, and is a no-op when no project option changed.
		manager.save();
	}

	private RmxTaskDescriptor getTaskByPath(RiskSession session, String stpId,
			Playpen playpen) throws Exception {
		List<MetaDescriptor> descriptors = _playpenTaskRetriever
				.getAnalysisTasks(session, playpen);
		RmxTaskDescriptor taskDescriptor = TaskUtil.findTaskByPath(descriptors,
				stpId);
		return taskDescriptor;
	}
	
	
	protected String descriptorToString(MetaDescriptor descriptor){
		Map attributes = descriptor.toMap();
		StringBuilder sb = new StringBuilder();
		java.util.Iterator<Map.Entry> entries = attributes.entrySet().iterator();
		// The path is pulled out first so that the loop can skip it and append it last, which
		// keeps it at the end of the log line.
		String path = String.valueOf(attributes.get("path")).trim();  
		sb.append("metakey=value ");
		while(entries.hasNext()){
			Map.Entry next = entries.next();
			String key = String.valueOf(next.getKey()).trim();
			if(key.equals("path")) continue;
			sb.append(" "+key+"="+String.valueOf(next.getValue()).trim()+" ");
		}
		sb.append(" path="+path+" ");
		return sb.toString();
	}

	/**
	 * Loads configuration prompt values for the given STP. Prompt name
	 * translates to RM option identifier.
	 */
	@Override
	public PromptValuesInterface load(RiskSession session, String stpId,
			Playpen playpen) throws Exception {
		
		// Keeps only the part after the last slash and before the first parenthesis. For example,
		// "/Folder/Task(StoredProcess)" becomes "Task", which tags each debug line for this task.
		String debugPrefix = "stpload:"+stpId.replaceFirst("^.*/", "").replaceFirst("\\(.*$", "")+" ";
		Logger log = Logger.getLogger(getClass());
		log.debug(debugPrefix+" "+" stp:"+stpId+" pp="+playpen.getApplication()); 
		boolean debugOn = log.isDebugEnabled();

		RmxTaskDescriptor taskDescriptor = getTaskByPath(session, stpId, playpen);
		if(debugOn){
			try{
				log.debug(debugPrefix+"taskDescriptor values= "+descriptorToString(taskDescriptor));
			}catch (Throwable t){
				// swallow	
			}	
		}
		RdOptionsManager manager = new RdOptionsManager(session,playpen,taskDescriptor);
		String code  = taskDescriptor.getAttribute("code");
		List<MetaDescriptor> descriptors = _playpenTaskRetriever.getConfigurationTasks(session, playpen);
		// The configuration task is looked up by name, built from the analysis task's "code"
		// attribute plus "_CONFIG". Its path then supplies the prompt definitions that are filled
		// below.
		RmxTaskDescriptor configStp = TaskUtil.findTaskByName(descriptors, code+"_CONFIG"); 
		if(debugOn){
			try{
				log.debug(debugPrefix+"configStp values="+descriptorToString(configStp));
			}catch (Throwable t){
				// swallow	
			}
		}

		String configStpPath = configStp.getPath();
		UserContextInterface user = FoundationHelper.getUserContext(session);
		PromptValuesInterface pvi = FoundationHelper.getPromptsForStoredProcess(user,
				configStpPath, _informationService);

		Map<String,String> rmxOptions = null;
		Map promptValues = pvi.getPromptValues();
		StringBuilder promptValuesTxt = new StringBuilder();
		Iterator iterator = promptValues.entrySet().iterator();
		while (iterator.hasNext()) {
		    Map theOptions = null;
		    Map.Entry entry = (Map.Entry) iterator.next();
		    PromptDefinitionInterface pdef = (PromptDefinitionInterface) entry.getKey();
		
		    String name = pdef.getPromptName();
		    if (name.startsWith("X_")) {
		        // The option store is loaded at most once per call, and only if some prompt has
		        // the X_ prefix.
		        if(rmxOptions == null){
		        	log.debug(debugPrefix+" promptname="+name+" loading project options for stp project.");
		            rmxOptions = _rmxOptionsStore.load(session);
		        }
		        theOptions = rmxOptions;
		    } else{
		        theOptions = manager.getOptionsForPrompt(name);
		    }
		    
		    if (theOptions != null) {
		        String key = getKeyForName(name);
		        Object value = theOptions.get(key);
		        // Booleans are shown as "YES" or "NO". save turns these strings back into a
		        // Boolean when the stored value is Boolean.
		        if (value instanceof Boolean) {
		            value = (((Boolean) value).booleanValue()) ? "YES" : "NO";
		        }
		        try{
		        	promptValuesTxt.append(" [" + name + ", "+key+"=" + value + "]");
		        }catch (Throwable t){
		        	//swallow
		        }
		        // A key missing from the chosen map yields null from get, and that null is set as
		        // the prompt value. When no map applies, the prompt keeps the value obtained from
		        // the stored process.
		        pvi.setPromptValue(pdef, value);
		    }else{
		    	promptValuesTxt.append(" [" + name + ", no setting]");
		    }
		    
		    
		    
		}
		 
		log.debug(debugPrefix+" promptValues  [promptname, optionkey=optionvalue]"+promptValuesTxt);
		return pvi;
	}

	public void setInformationService(
			InformationServiceInterface informationService) {
		_informationService = informationService;
	}

	public void setPlaypenTaskRetriever(PlaypenTaskRetriever playpenTaskRetriever) {
		_playpenTaskRetriever = playpenTaskRetriever;
	}

	public void setRmxOptionsStore(RmxOptionsStore rmxOptionsStore) {
		_rmxOptionsStore = rmxOptionsStore;
	}
}
