/*
 * Evaluates a threshold event for one cell against the cell's global threshold and, when one is
 * present, a user's personal threshold. It sends alert events for the thresholds that are met.
 * handleEvent builds a single parameter map (entity key, element, column, period, value) that both
 * paths share. When a met threshold names a stored process, that map gains threshold keys and
 * user-supplied pairs, the process runs, and its alert item shapes the notification variables.
 * Failures to load the element, interval or stored process, or to run it, are logged rather than
 * thrown.
 */
package com.ralnoro.solutions.spm.core.listeners;

import com.ralnoro.framework.commons.resolvers.LocaleResolverInterface;
import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.services.publish.metadata.PackageInterface;
import com.ralnoro.services.storedprocess.Execution2Interface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessAlertItemInterface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.UserCellThreshold;
import com.ralnoro.solutions.spm.core.persistence.domain.range.Interval;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.IntervalOperation;
import com.ralnoro.solutions.spm.core.threshold.ThresholdEval;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.events.alerts.SimpleAlertableEvent;
import com.ralnoro.svcs.events.client.adapters.AbstractEventDelegate;
import com.ralnoro.svcs.events.client.messages.NotificationVariable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Message listener for threshold handling
 *
 * Invoke stored process if one is defined and global threshold
 * is met.  Run personal stored process, which may be the same as
 * the global stored process, if personal threshold is met.
 * Send notification for each threshold met.
 *
 */
public class ThresholdMessageDelegate extends AbstractEventDelegate {
	/**
	 * The Director target and the two parameter names below build the link to the package results
	 * in sendAlert.
	 */
	public static final String DIRECTOR = "Director";
	public static final String PACKAGEVIEWER_DIRECTIVE = "PackageViewerLogon";
	public static final String DIRECTIVE_PARAM = "_directive";
	public static final String ITEMID_PARAM = "com.ralnoro.portal.ItemId";
	/**
	 * Selects the event name in sendAlert; any value other than TYPE_GLOBAL is treated as
	 * personal.
	 */
	public static final int TYPE_GLOBAL = 1;
	public static final int TYPE_PERSONAL = 2;
	
	/**
	 * Handle the event
	 * 
	 * @param message
	 */
	public void handleEvent(ThresholdEventMessage message) {
	    // True when either the cell or the personal threshold names a stored process. It only
	    // chooses the branch below; each met threshold still checks its own process id.
	    boolean runStoredProcess = false;
	   	ElementColumn cell = message.getCell();
	   	UserCellThreshold uct = message.getUserCellThreshold();
	   	// Without a cell there is nothing to evaluate, so the event is dropped with no alert.
	   	if (cell == null) {
	   	    return;
	   	} else {
	   	    if (cell.getStoredProcessId() != null && cell.getStoredProcessId().length() != 0) {
	   	        runStoredProcess = true;
	   	    } else if (uct != null && uct.getStoredProcessId() != null && uct.getStoredProcessId().length() != 0) {
	   	        runStoredProcess = true;
	   	    }
	   	}
	   	String entityKey = message.getEntityKey();
		Map spmParams = new HashMap();
		spmParams.put("entitykey", entityKey);
		Double dblCellValue = null;
		String cellIntervalId = null;
        // A Double means a numeric cell; any other non-null value must be a String interval id. At
        // most one of the two locals ends up non-null.
        if (message.getCellValue() != null && message.getCellValue() instanceof Double) {
            dblCellValue = (Double)message.getCellValue();
        } else if (message.getCellValue() != null) {
            cellIntervalId = (String)message.getCellValue();
        }
	   	// The global check uses the cell's own type, operator, value and interval. The personal
	   	// check below uses the user's settings but still the cell's range id.
	   	boolean globalThreshold = ThresholdEval.evalThreshold(dblCellValue, 
	   		cell.getThresholdType(), cell.getThresholdOperator(), 
	   		cell.getThreshold(), cell.getThresholdIntervalId(), cell.getRangeId(), cellIntervalId);
        boolean personalThreshold = false;
        if (uct != null) {
            personalThreshold = ThresholdEval.evalThreshold(dblCellValue, 
                uct.getThresholdIntervalType(), uct.getThresholdOperator(), 
                uct.getThreshold(), uct.getThresholdIntervalId(), cell.getRangeId(), cellIntervalId);
        }
	   	ElementOperation eop = new ElementOperation(entityKey);
	   	Element elem = null;

	   	/* Get the element information for the stored process */
	   	try {
	   		// A failed lookup is only logged; the container id and element name are then left out,
	   		// while the id keys below are always added.
	   		elem = eop.getElementWithId(cell.getElementId());
	   	} catch (Exception e) {
	   		logger.info("Could not get element information to send to the stored process." + e.getMessage());
	   	}

	   	if (elem != null) {
	   		spmParams.put("spm_containerid",elem.getContainerId());
	   		spmParams.put("spm_elementname",elem.getName());
	   	}
		spmParams.put("spm_elementid",cell.getElementId());
		spmParams.put("spm_columnid",cell.getColumnId());
		spmParams.put("spm_periodid",cell.getPeriodId());
		
		// Interval-valued cells send no spm_metricvalue.
		if (dblCellValue != null ) {
			spmParams.put("spm_metricvalue", dblCellValue.toString());
		}
		// Global is handled before personal and both use the same spmParams. The personal run
		// therefore sees the global run's keys, except the three threshold keys that the personal
		// setThresholdParams removes. Pairs parsed from the cell's parameter string stay unless
		// the user's string sets the same key.
		if (runStoredProcess) {
            if (globalThreshold) {
                String spId = cell.getStoredProcessId();
                /* Get the global stored process */
                if (spId != null && spId.length() > 0) {
                    setThresholdParams(entityKey, spmParams, cell);
                    spmParams = parseUserParams(cell.getStoredProcessParms(),spmParams);
                    logger.info(" Running stored process since global threshold has been met ");
                    // If the process id cannot be resolved, executeAndAlert sends no alert for
                    // this threshold.
                    executeAndAlert(spmParams, cell.getStoredProcessId(), entityKey, message.getConditions(), TYPE_GLOBAL);
                } else {
                    // Reached when only the personal threshold has a stored process; the global
                    // alert then goes out without stored process variables.
                    sendAlert(message.getConditions(), null, null, TYPE_GLOBAL);
                }
            }
            if (personalThreshold) {
                String spId = uct.getStoredProcessId();
                /* Get the personal stored process */
                if (spId != null && spId.length() > 0) {
                    setThresholdParams(entityKey, spmParams, uct);
                    spmParams = parseUserParams(uct.getStoredProcessParms(), spmParams);
                    logger.info(" Running stored process since personal threshold has been met for user " 
                        + uct.getUserId());
                    executeAndAlert(spmParams, uct.getStoredProcessId(), entityKey, 
                        message.getConditions(), TYPE_PERSONAL);
                } else {
                    sendAlert(message.getConditions(), null, null, TYPE_PERSONAL);
                }
            }
		} else {
	        // Neither threshold names a stored process, so each met threshold just raises its
	        // alert.
	        if (globalThreshold) {
	            sendAlert(message.getConditions(), null, null, TYPE_GLOBAL);
	        }
	        if (personalThreshold) {
	            sendAlert(message.getConditions(), null, null, TYPE_PERSONAL);
	        }
		}
	}
	
	private void setThresholdParams(String entityKey, Map spmParams, ElementColumn cell) {
	    // G marks the global threshold. A type of value sends the numeric threshold and operator,
	    // any other non-null type is treated as an interval, and a null type adds nothing more.
	    spmParams.put("spm_thresholdtype", "G");
	    String thresholdType = cell.getThresholdType();
	    if (thresholdType != null) {
	        if (thresholdType.equals("value")) {
	            setThresholdValueTypeParams(spmParams, cell.getThreshold(), cell.getThresholdOperator());
	        } else {
	            setThresholdIntervalTypeParams(entityKey, spmParams, cell.getThresholdIntervalId());
	        }
	    }
	}
	
	private void setThresholdParams(String entityKey, Map spmParams, UserCellThreshold uct) {
	    // Clears the keys the global step may have set. Without this, a personal interval
	    // threshold whose label is not found, or one that sets no operator, would pass on global
	    // values.
	    spmParams.remove("spm_thresholdvalue");
	    spmParams.remove("spm_thresholdoperator");
	    spmParams.remove("spm_thresholdvaluetype");
	    spmParams.put("spm_thresholdtype", "P");
	    String thresholdType = uct.getThresholdIntervalType();
        if (thresholdType != null) {
            if (thresholdType.equals("value")) {
                setThresholdValueTypeParams(spmParams, uct.getThreshold(), uct.getThresholdOperator());
            } else {
                setThresholdIntervalTypeParams(entityKey, spmParams, uct.getThresholdIntervalId());
            }
        }
	}
	
    /**
     * For example, a threshold of 75 with operator 2 gives spm_thresholdvalue 75.0,
     * spm_thresholdoperator 2 and value type D.
     */
    private void setThresholdValueTypeParams(Map spmParams, double value, int operator) {
        spmParams.put("spm_thresholdvalue", Double.toString(value));
        spmParams.put("spm_thresholdoperator", Integer.toString(operator));
        spmParams.put("spm_thresholdvaluetype", "D");
    }

    private void setThresholdIntervalTypeParams(String entityKey, Map spmParams, String intervalId) {
        if (intervalId == null) {
            return;
        }
        IntervalOperation iop = new IntervalOperation(entityKey);
        Interval interval = null;
        try {
            interval = iop.getIntervalForId(intervalId);
        } catch (Exception e) {
            logger.info("Could not get interval label to send to the stored process." + e.getMessage());
        }
        if (interval != null) {
            spmParams.put("spm_thresholdvalue", interval.getLabel());
            spmParams.put("spm_thresholdvaluetype", "I");
        }
    }
	
	/*
	 * Execute stored process from event message params and send alert with process results
	 * @param spmParams
	 * @param storedProcessId
	 * @param entityKey
	 * @param conditions
	 * @param thresholdType
	 */
	private void executeAndAlert(Map spmParams, String storedProcessId, String entityKey, 
	    Map conditions, int thresholdType) {
	    
	    StoredProcessInterface spi = null;
        StoredProcessAlertItemInterface storedProcessAlert = null;
        String storedProcessName = "";
        
	    /* Get the stored process to execute */
        spi = getStoredProcess(storedProcessId, entityKey);
        // When the process cannot be found, nothing runs and no alert is sent. A failed run still
        // alerts, with a null alert item.
        if (spi != null) {
            storedProcessAlert = executeStoredProcess(spi, spmParams);
            
            // If the name cannot be read, the empty string is used in the notification texts.
            try {
                storedProcessName = spi.getName();
            } catch (Exception e) {
            }
            
            sendAlert(conditions, storedProcessName, storedProcessAlert, thresholdType);
            
        }
	}
	
	/*
	 * Get a stored process object for the given id
	 * @param storedProcessId
	 * @param entityKey
	 * @return StoredProcessInterface
	 */
	private StoredProcessInterface getStoredProcess(String storedProcessId, String entityKey) {
	    StoredProcessInterface spi = null;
	    
	    /* Get the stored process to execute */
        BaseAssociationFilter filter1 = new BaseAssociationFilter();
        filter1.setType("ClassifierMap");
        // Searches ClassifierMap objects whose Id attribute equals the stored process id, using
        // the user context for the entity key.
        filter1.setXMLSelect("<XMLSELECT search=\"ClassifierMap[@Id='"+storedProcessId+"']\"/>");
        
        try {
            UserContextInterface user = CoreHelper.getUserContext(entityKey);
            List list = CoreHelper.getInformationService().search(user, filter1);
            // The first match is taken. An empty result throws inside the try, so it is logged and
            // yields null, just like a failed search.
            spi = (StoredProcessInterface) list.get(0);
        } catch(Exception e) {
            logger.error("Could not find stored process " + storedProcessId + ": " + e.getMessage());
        }
        return spi;
	}
	
	/**
	 * Execute the given stored process
	 * @param spi
	 * @param params
	 * @return StoredProcessAlertItemInterface
	 */
	private StoredProcessAlertItemInterface executeStoredProcess(StoredProcessInterface spi, Map params) {
	    StoredProcessAlertItemInterface alert = null;
	    try {
	        // execute the stored process
            StoredProcess2Interface spInterface = (StoredProcess2Interface)spi.newServiceObject();
            // Passes every spm_ key plus the parsed user pairs as the process parameters.
            spInterface.setParameterValues(params);
            Execution2Interface execution = spInterface.execute(true,(UserContextInterface)null,true,null);
            alert = execution.getStoredProcessAlert();
            // The process log is written at warn level after each run. The alert item is read
            // before the execution and service object are destroyed.
            String log = execution.readSASLog(1,-1);
            logger.warn(log);
            execution.destroy();
            spInterface.destroy();
	    } catch(Exception e) {
	        logger.error("Failed to run stored process " + e.getMessage());
	    }
        return alert;
	}
	
	/*
	 * Send an alert
	 * @param conditions
	 * @param storedProcessName
	 * @param storedProcessAlert
	 * @param thresholdType
	 */
    @SuppressWarnings("unchecked")
    private void sendAlert(Map conditions, String storedProcessName, 
        StoredProcessAlertItemInterface storedProcessAlert, int thresholdType) {
        String eventName;
        // The type only picks the event name; conditions and variables are built the same way for
        // both.
        if (thresholdType == TYPE_GLOBAL) {
            eventName = "SAS.Solutions.SpmGlobalThreshold";
        } else {
            eventName = "SAS.Solutions.SpmPersonalThreshold";
        }
        SimpleAlertableEvent event = new SimpleAlertableEvent(eventName);
        // Uses the message's conditions map, which setCell fills with ELE, COL, PER and VAL.
        event.setAlertableConditions(conditions);
        List vars = new ArrayList();
        String entityKey = null;
        NotificationVariable var;

        LocaleResolverInterface resolver = CoreHelper.getLocaleResolver();
        // Texts use the resolver's user locale, not any locale carried by the message.
        Locale locale = resolver.getUserLocale();
        
        String msg;
        if (storedProcessAlert != null) {
            try {
                String prefix = "//sas-alerts-sp:";
                // Both properties are read as strings and parsed. A missing or non-numeric value
                // throws before any message variable is added, and the catch skips them.
                String statusStr = storedProcessAlert.getProperty(prefix + "Status");
                String resultTypeStr = storedProcessAlert.getProperty(prefix + "ResultType");
                int status = Integer.parseInt(statusStr);
                int resultType = Integer.parseInt(resultTypeStr);
                
                // A status of 3 takes the branch with the process name in the message; any other
                // status adds the fixed error texts.
                if (status == 3) {
                    /* successful execution */
                    String msg1 = RB.formatString("Notification.thresholdStoredProcess.fmt.txt", 
                        locale, storedProcessName);
                    NotificationVariable var1 = new NotificationVariable("STOREDPROCESS_MSG", msg1);
                    vars.add(var1);
                    var1 = new NotificationVariable("STOREDPROCESS_MSG_TEXT", msg1);
                    vars.add(var1);
                    
                    /* package results */
                    if (resultType == 512) {
                        PackageInterface pkg = storedProcessAlert.getResults();
                        entityKey = pkg.getEntityKey();
                        if (entityKey != null) {
                            entityKey = URLEncoder.encode(entityKey, "UTF8");
                        }    
                    }
                } else {
                    /* execution error */
                    msg = RB.getString("Notification.thresholdStoredProcessErrorHtml.txt", locale);
                    var = new NotificationVariable("STOREDPROCESS_MSG", msg);
                    vars.add(var);
                    msg = RB.getString("Notification.thresholdStoredProcessErrorText.txt", locale);
                    var = new NotificationVariable("STOREDPROCESS_MSG_TEXT", msg);
                    vars.add(var);
                }
            } catch (Exception e) {
                // do nothing
            }
        }
        
        /* set stored process results link if available */
        if (entityKey != null) {
            // The package key goes into the viewer link as item id; the process name appears only
            // in the HTML text.
            Properties parameters = new Properties();
            parameters.setProperty(ITEMID_PARAM, entityKey);
            parameters.setProperty(DIRECTIVE_PARAM, PACKAGEVIEWER_DIRECTIVE);
            String url = CoreHelper.getSpmUrlWithParams(DIRECTOR, parameters);
            msg = RB.formatString("Notification.thresholdStoredProcessLinkHtml.fmt.txt", 
                locale, url, storedProcessName);
            var = new NotificationVariable("STOREDPROCESS_URL", msg);
            vars.add(var);  
            msg = RB.formatString("Notification.thresholdStoredProcessLinkText.fmt.txt", 
                locale, url);
            var = new NotificationVariable("STOREDPROCESS_URL_TEXT", msg);
            vars.add(var);
        } else {
            // Both URL variables are always set, empty when there is no package link, while the
            // STOREDPROCESS_MSG variables may be absent.
            NotificationVariable var1 = new NotificationVariable("STOREDPROCESS_URL", "");
            vars.add(var1);
            var1 = new NotificationVariable("STOREDPROCESS_URL_TEXT", "");
            vars.add(var1);
        }
        
        event.setNotificationVariables(vars);
        // The event is sent through the sender obtained from CoreHelper.
        CoreHelper.getEventSender().send(event);
	}

	/**
	 * Adds to and returns the same map it receives; a null or empty string leaves it unchanged.
	 */
	private Map parseUserParams(String userParams, Map spmParams) {
        if (userParams == null || userParams.length() == 0)
            return spmParams;
        // For 'a=1; b = 2;c', a maps to 1 and b to 2 after trimming, and c is dropped. A pair with
        // a second = splits into three parts and is dropped too. Parsed keys overwrite any spm_
        // key of the same name.
        String[] pairs = userParams.split(";");
        for (int i = 0; i < pairs.length; i++) {
            String pair = pairs[i];
            String[] keyValue = pair.split("=");
            if (keyValue.length == 2) {
                spmParams.put(keyValue[0].trim(),keyValue[1].trim());
            }
        }
        return spmParams;
    }
    
    private static final Logger logger =
		Logger.getLogger(ThresholdMessageDelegate.class);
}
