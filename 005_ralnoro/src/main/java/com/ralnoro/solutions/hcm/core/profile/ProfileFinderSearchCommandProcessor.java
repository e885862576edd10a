package com.ralnoro.solutions.hcm.core.profile;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileFinderSearchModel;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanCommandProcessorInterface;
import com.ralnoro.solutions.hcm.core.util.TransformationBeanModelInterface;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Handles the profile finder commands FND, CLR, SIM and ADV against a ProfileFinderSearchModel.
 */
public class ProfileFinderSearchCommandProcessor implements TransformationBeanCommandProcessorInterface {

	public static final String className = "com.ralnoro.solutions.hcm.core.profile.ProfileFinderSearchCommandProcessor";
	
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(className);
	
	/**
	 * The command type
	 */
	public static final String CMDPREFIX="PLSEARCH";
	
	/**
	 * The show advanced command
	 */
	public static final String SHOW_ADVANCED_COMMAND="ADV";
	
	/**
	 * The show simple command
	 */
	public static final String SHOW_SIMPLE_COMMAND="SIM";
	
	/**
	 * The find command
	 */
	public static final String FIND_COMMAND="FND";
	
	/**
	 * The clear command
	 */
	public static final String CLEAR_COMMAND="CLR";
	
	/**
	 * Only the presence of this parameter matters; any value, even empty, turns case sensitivity
	 * on.
	 */
	public static final String TOGGLE_CASE_SENSITIVITY="CASE_SENSITIVE_INDICATOR";
	
	/**
	 * The command parameter name
	 */
	public static final String COMMAND_PARAMETER="command";
	
	/**
	 * the mode parameter name
	 */
	public static final String MODE_PARAMETER="mode";
	
	/**
	 * the advance where parameter name
	 */
	public static final  String ADVANCED_WHERE_PARAMETER = "advwhere";
	
	/**
	 * Executes the command named in the parameters against the model.
	 */
	public void execute(HashMap parameters, TransformationBeanModelInterface modelInterface)
	{
		boolean debugOn = logger.isDebugEnabled();
		
		if ( debugOn ) {
			String method = "execute";
			String signature = "parameters, modelInterface";
			TraceUtility.TRACE_IN(className, method, signature);
		}
		
		//
		// print out the parameter if on debug only
		//
		if ( parameters == null ) {
			if ( debugOn ) {
				String method = "execute";
				String msg = "   " +  "parameters=null";
				TraceUtility.TRACE_MSG(className, method, msg);
			}
		}
		else {
			if ( debugOn ) {
				String method = "postProcessOMRmetadata";
				String msg = "parameters:";
				TraceUtility.TRACE_MSG(className, method, msg);
			}
			
			// Walks the parameters only to trace them; the counter i has no effect.
			Iterator keys = parameters.keySet().iterator();

			if ( keys != null ) {
				int i = 0;

				while ( keys.hasNext() ) { 

					Object key = keys.next();
					Object value = parameters.get(key);

					if ( debugOn ) {
						String method = "postProcessOMRmetadata";
						String msg = "   " + key + "=" + value;
						TraceUtility.TRACE_MSG(className, method, msg);
					}

					++i;
				}
			}
		}

        //
		// find the model
		//
		ProfileFinderSearchModel model = (ProfileFinderSearchModel)modelInterface;

		//
		// what command are we executing?
		//
		String command = (String)parameters.get(COMMAND_PARAMETER);

		// Unknown or missing commands do nothing.
		if ( command != null ) {

			if ( command.equals(FIND_COMMAND)) {
				executeFind(parameters, model);
			}
			else if( command.equals(CLEAR_COMMAND)) {
				executeClear(parameters, model);
			}
			else  if( command.equals(SHOW_SIMPLE_COMMAND)) {
				// 0 = simple search mode
				executeChangeModes(parameters, model, 0);
			}
			else if( command.equals(SHOW_ADVANCED_COMMAND) && model != null && model.isAdvancedSearchAllowed()) {
				// 1 = advanced search mode, only where the model allows it
				executeChangeModes(parameters, model, 1);
			}
		}
		
		if ( debugOn ) {
			String method = "execute";
			TraceUtility.TRACE_OUT(className, method, null,false);
		}
	}

	
	/**
	 * mode is stored as is; executeFind and executeClear only act on 0 and 1.
	 */
	private void executeChangeModes(HashMap parameters, ProfileFinderSearchModel model, int mode)
	{
		if ( model != null ) {
			model.setSearchMode(mode);
		}
	}
	
	/**
	 * Execute the find.
	 * 
	 * @param parameters The parameters.
	 * @param model The search model.
	 */
	private void executeFind(HashMap parameters, ProfileFinderSearchModel model)
	{
		if ( model != null ) {
			
			int mode = model.getSearchMode();

			switch (mode) {

				// advanced mode
				case 1: {
					
					// Null if the parameter is absent, which replaces any earlier advanced where.
					String advWhere = (String)parameters.get(ADVANCED_WHERE_PARAMETER);
					
					model.setAdvancedWhere(advWhere);

				}
				break;

				// simple mode
				case 0: {
					
					//
					// Get all the parameters into the model
					//
					AttributeModel[] attrInfo = model.getAttributesInformation();

					// Values are matched to attributes by position i; a missing parameter sets
					// that attribute to null.
					for (int i = 0; attrInfo != null && i < attrInfo.length; ++i ) {

						String name = attrInfo[i].getName();
						Object value = parameters.get(name);

						model.setAttributeValue(i, value);
					}
					
					//
					// case sensitive flag
					//
					Object caseSensitivity = parameters.get(TOGGLE_CASE_SENSITIVITY);
					
					// Recomputed on every find, so leaving out the flag turns case sensitivity off
					// again.
					if ( caseSensitivity == null ) {
						model.setCaseSensitive(false);
					}
					else {
						model.setCaseSensitive(true);
					}
				}
				break;

				default:
				break;
			}
		}
	}
	
	/**
	 * Execute the clear command.
	 * 
	 * @param parameters The parameters.
	 * @param model The find model.
	 */
	private void executeClear(HashMap parameters, ProfileFinderSearchModel model)
	{
		if ( model != null ) {
			int mode = model.getSearchMode();

			switch (mode) {

				// advanced mode
				case 1: {
					
					// Cleared to an empty string, not null, unlike a find without advwhere.
					model.setAdvancedWhere("");

				}
				break;
			
				// simple mode
				case 0: {
					//
					// Clear all the attribute values in the model
					//
					AttributeModel[] attrInfo = model.getAttributesInformation();

					for (int i = 0; attrInfo != null && i < attrInfo.length; ++i ) {
						// Simple-mode values are reset to empty strings; the case sensitive flag
						// is left as it was.
						model.setAttributeValue(i, "");
					}

				}
				break;

				default:
				break;
			}
		}
	}
}
