/*
 * Runs caller-supplied SAS code and passes measure values in and out as macro variables. execute
 * turns each prompt measure's value into a string keyed by its macro variable name. It seeds a map
 * with one null entry per target measure's macro variable name and submits both maps with the
 * code. It then maps the returned names back to their measures. The return code and log of the
 * latest call are kept in fields for the two getters.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.remote;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.admin.operations.SASCodeSubmissionOperation;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.Utils;
import com.ralnoro.solutions.hcm.webservices.fminteg.dao.PlanMeasure;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Executes a sas function by supplying parameters for selected prompt values and receiving the result as target measure values.
 * 
 */
public final class NewEmployeeSASFunctionImpl implements NewEmployeeSASFunction  {

    private final LoggerInterface logger = HcmCoreUtil
            .getLogger(NewEmployeeSASFunctionImpl.class.getName());
    
    /**
     * Log of the most recent execute; null until execute has run once.
     */
    private String sasLog;

    /**
     * Return code of the most recent execute; 0 until execute has run once.
     */
    private int rc;
    
	public Map<PlanMeasure, Object> execute(UserContextInterface userContext, String sasCode, Collection<PlanMeasure> targetMeasures,
			Map<PlanMeasure, Object> promptsAndValues) {

	    HashMap<PlanMeasure, Object> targetValues = new HashMap<PlanMeasure, Object>();
	    
	    HashMap<String,String> inputParameters = new HashMap<String, String>();
	    // If two prompt measures share a macro variable name, only one value survives in the map.
	    for (PlanMeasure promptMeasure: promptsAndValues.keySet()) {
	        String macroVarName = promptMeasure.getSasMacroVarName();
	        String stringValue = Utils.getValueAsString(promptMeasure.getMeasureDataType(), promptsAndValues.get(promptMeasure));
	        inputParameters.put(macroVarName, stringValue);
	        logger.debug("using value "+stringValue+" for prompt measure "+promptMeasure);
	    }
	    
	    HashMap<String,String> outputParameters = new HashMap<String, String>();
	    HashMap<String,PlanMeasure> outputParameterMapping = new HashMap<String, PlanMeasure>();
	    for (PlanMeasure targetMeasure: targetMeasures) {
	        // Every target name starts as null, so a variable that is never filled comes back as a
	        // null value for its measure.
	        outputParameters.put(targetMeasure.getSasMacroVarName(), null);
	        outputParameterMapping.put(targetMeasure.getSasMacroVarName(), targetMeasure);
	    }
	    
	    logger.debug("calling sas code:");
	    logger.debug(sasCode);
	    
	    StringBuilder sasOutputLog = new StringBuilder();
        rc = SASCodeSubmissionOperation.submitSASCode(sasCode, sasOutputLog, userContext,
                inputParameters, outputParameters);
        sasLog = sasOutputLog.toString();

	    logger.debug("sas oputput log:");
	    logger.debug(sasLog);
	    
	    // Any name in outputParameters without a matching target measure is logged and skipped
	    // rather than returned.
	    for (String macroVarName: outputParameters.keySet()) {
	        PlanMeasure targetMeasure = outputParameterMapping.get(macroVarName);
	        if (targetMeasure != null) {
	            Object value = outputParameters.get(macroVarName);
	            targetValues.put(targetMeasure, value);
	            logger.debug("received value "+value+" for target measure "+targetMeasure);
	        }
	        else {
	            logger.warn("Error: output target not found for macroVarName "+macroVarName);
	        }
	    }
        
		return targetValues;
	}
	
    public String getSASLog() {
        return sasLog;
    }

    public int getSASReturnCode() {
        return rc;
    }
}
