package com.ralnoro.solutions.spm.core.persistence.brokers;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.persistence.SpmThreadBasedTransaction;
import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.ElementColumnOperation;
import com.ralnoro.solutions.spm.core.persistence.operations.ProjectOperation;
import com.ralnoro.solutions.spm.core.personalization.NoDefaultsExceptionProfile;
import com.ralnoro.solutions.spm.core.personalization.SpmProfileDelegate;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class InputFormWDEBroker extends DataBroker {

    /**
     * When true, reads check the temporary table first and writes go to it.
     */
    private boolean useWDE = false;
    /**
     * A light broker has only wdeECO, so every method that uses validateFull() rejects it.
     */
    private boolean lightBroker;
    private ElementColumnOperation normalECO = null;
    private ElementColumnOperation wdeECO = null;
    private String projectId;
    private ProjectOperation projectOperation = null;

    private static Logger logger = Logger.getLogger(InputFormWDEBroker.class.getName());


    public InputFormWDEBroker(SessionContextInterface sci, String p)
        throws Exception {
        super(sci.getEntityKey());
        projectId = p;
        if (Utility.isBlank(projectId)) {
            logger.error("Exception in InputFormWDEBroker Constructor");
            throw new RemoteException("Blank or null Project id");
        }
        // normalECO is always created here; wdeECO is created only when the project's WDE flag is
        // set.
        normalECO = new ElementColumnOperation(sci.getEntityKey());
        useWDE = usingWDE(p);
        if (useWDE) {
            wdeECO = new ElementColumnOperation(sci.getEntityKey(), useWDE);
        }
        lightBroker = false;
    }

    public InputFormWDEBroker(String sk, String p)
        throws Exception {
        super(sk);
        projectId = p;
        if (Utility.isBlank(projectId)) {
            logger.error("Exception in InputFormWDEBroker Constructor");
            throw new RemoteException("Blank or null Project id");
        }
        // In this constructor normalECO stays null, and useWDE stays false, since only the other
        // constructor sets it.
        wdeECO = new ElementColumnOperation(get_sciEntityKey(), usingWDE(p));
        lightBroker = true;
    }

    private boolean usingWDE(String pid)
        throws NoDefaultsExceptionProfile {
        try {
            // Any failure reading the profile flag is rethrown as NoDefaultsExceptionProfile with
            // its original message.
            return SpmProfileDelegate.getWDETempTableFlag(pid);
        } catch (Exception e) {
            logger.error("Exception in InputFormWDEBroker Constructor", e);
            throw new NoDefaultsExceptionProfile(e.getMessage());
        }
    }

    /**
     * Returns value for the specified elementId, columnId and periodId (projectId is needed also but just for consitency
     * checking).  If the broker is set up to use WDE and the entry is found there, then that is returned.  Otherwise if
     * a real entry is found then that entry is returned.  If no entry can be found anywhere then null is returned.
     *
     * @param elementId
     * @param columnId
     * @param periodId
     * @param projId
     * @return
     * @throws Exception
     */

    public ElementColumn getElementColumnFor(String elementId, String columnId, String periodId, String projId)
        throws Exception {
      ElementColumn result = null;

      // The project id must match the one this broker was built for, and the broker must not be
      // light.
      validateFull(projId);
      try {
          if (useWDE) {
              result = wdeECO.getElementColumnFor(elementId, columnId, periodId);
              if (result == null) {
                  result = normalECO.getElementColumnFor(elementId, columnId, periodId);
                  if (null != result) {
                      // A value found only in the normal table is marked as not stored, so a later
                      // store treats it as a new entry in the temporary table.
                      result.setStoredInDb(false);
                  }
              }
          } else {
                result = normalECO.getElementColumnFor(elementId, columnId, periodId);
          }
          return result;
      } catch (Exception e) {
          logger.error("Exception getting ElementColumn data", e);
          throw new Exception(e);
      }
    }
    
    /**
     * Gets the ElementColumn for the given project, element, date and column through the ProjectOperation.
     * 
     * @param project
     * @param element
     * @param date
     * @param columnId
     * @return
     * @throws Exception
     */
    public ElementColumn getElementColumnFor(Project project, Element element, Date date, String columnId)
    	throws Exception {
    	ElementColumn result = null;
    	
    	if (project == null) {
    		logger.error("Exception in InputFormWDEBroker getElementColumnFor()");
    		throw new Exception("Blank or null Project id");
    	}
    	// This check is the same as validateFull(), but it compares against the Project's own id.
    	if (!project.getId().equals(projectId) || lightBroker) {
    		String emessage = "Using incorrect version of this broker object";
    		logger.error(emessage);
    		throw new Exception(emessage);
    	}
    	try {
    		// The ProjectOperation is created on first use and reused after that.
    		if (null == projectOperation) {
    			projectOperation = new ProjectOperation(get_sciEntityKey());
    		}
    		result = projectOperation.getElementColumnFor(project, element, date, columnId);
    		return result;
        } catch (Exception e) {
            logger.error("Exception getting ElementColumn data", e);
            throw new Exception(e);
        }
    }
    
    
    /**
     * This method stores an ElementColumn.  If the broker is set up to use WDE then the entry will be stored in the
     * temporary table, otherwise in the normal table.
     *
     * @param ec
     * @param projId
     * @throws Exception
     */

    public void store(ElementColumn ec, String projId)
        throws Exception {

        validateFull(projId);
        try {
            if (useWDE) {
                // The project id is set before storing, so temporary rows can later be fetched and
                // deleted per project.
                ec.setProjectId(projId);
                wdeECO.store(ec);
            } else {
                normalECO.store(ec);
            }
        } catch (Exception e) {
            logger.error("Exception storing ElementColumn data", e);
            throw new Exception(e);
        }
    }

    /**
     * Write entries in temporary table to the normal table.  Each entry either updates an existing entry or is added
     * as a new one, and is then removed from the temporary table.  The delete happens within the same transaction as
     * the write so that the temporary table is guaranteed to be empty after the operation completes.
     *
     * @param projId
     * @throws Exception
     */

    public void post(String projId)
        throws Exception {

        List wdeEntries = null;

        validateFull(projId);
        if (!useWDE) {
            throw new Exception("Option to use WDE not set");
        }
        try {
            wdeEntries = wdeECO.getElementColumnsForProject(projId);
        } catch (Exception e) {
            logger.error("Exception posting ElementColumn data", e);
            throw new Exception(e);
        }

        try {
            // Both operations preserve components on delete, which keeps the deleting of temporary
            // rows from removing shared components that were just stored.
            normalECO.preserveComponentsOnDelete(true);
            wdeECO.preserveComponentsOnDelete(true);
            SpmThreadBasedTransaction.begin();
            Iterator iter = wdeEntries.iterator();
            ElementColumn ec;
            ElementColumn existingEc;

            while (iter.hasNext()) {
                ec = (ElementColumn) iter.next();
                existingEc = normalECO.getElementColumnFor(ec.getElementId(), ec.getColumnId(), ec.getPeriodId());
                if (existingEc != null) {
                    // Found an existing entry, copy over the value
                    Double dValue = ec.getDoubleValue();
                    if (dValue != null) {
                        existingEc.setValue(dValue);
                    }
                    String mText = ec.getMetricTextValue();
                    if (mText != null) {
                        existingEc.setMetricTextValue(mText);
                    }
                    if (ec.isUserOverrideValue()) {
                        // Check if the normal EC has a formula; if so then override
                        // User Override.
                        if (existingEc.getFormula() != null) {
                            existingEc.setUserOverrideValue(true);
                        }
                    }
                    normalECO.store(existingEc);
                } else {
                    // Didn't find, we can use the current entry, but
                    // we need to mark it as new
                    ec.setStoredInDb(false);
                    normalECO.store(ec);
                }

                // Don't commit until the temporary table has been cleared out
                wdeECO.delete(ec);
            }

            SpmThreadBasedTransaction.commit();
        } catch (Exception e) {
            SpmThreadBasedTransaction.rollback();
            throw new Exception(e);
        } catch (Throwable e) {
            SpmThreadBasedTransaction.rollback();
            throw new Exception(e);
        }
    }

    /**
     * Determines if there are any ElementColumn entries in the temporary table for the given Project.
     *
     * @param projId
     * @return
     * @throws Exception
     */
    public boolean isWDEData(String projId)
        throws Exception {
        boolean answer = false;

        validateFull(projId);
        if (wdeECO == null) {
            return answer;
        }
        try {
            List entries = wdeECO.getElementColumnsForProject(projId);
            // A null list counts as having no data.
            if ((entries != null) && (entries.size() > 0)) {
                answer = true;
            }
        } catch (Exception e) {
            logger.error("Exception querying WDE data", e);
            throw new Exception(e);
        }
        return answer;
    }


    /**
     * Delete entries in the temporary table for a particular Project.
     *
     * @param projId
     * @throws Exception
     */

    public void deleteForProjectId(String projId)
        throws Exception {

        // The delete methods accept a light broker, because they only need wdeECO.
        validateLight(projId);
        try {
            wdeECO.deleteWDEElementColumnsForProjectId(projId);
        } catch (Exception e) {
            logger.error("Exception deleting WDE entries", e);
            throw new Exception(e);
        }
    }

    /**
     * Delete entries from the temporary table corresponding to the incoming list of PlanObjects.
     *
     * @param poList
     * @param projId
     * @throws Exception
     */

    public void deleteAllForElements(List poList, String projId)
        throws Exception {

        validateLight(projId);
        try {
            wdeECO.deleteAllForElementIds(poList);
        } catch (Exception e) {
            logger.error("Exception deleting WDE entries", e);
            throw new Exception(e);
        }
    }


    /**
     * Utility routine to get all the WDE ElementColumn rows for a particular Project.
     *
     * @param projId
     * @return
     * @throws Exception
     */

    public List getElementColumnRowsForProject(String projId)
        throws Exception {
        List results = null;

        validateFull(projId);
        try {
            results = wdeECO.getElementColumnsForProject(projId);
        } catch (Exception e) {
            logger.error("Exception deleting WDE entries", e);
            throw new Exception(e);
        }
        return results;
    }


    private void validateFull(String projId)
        throws Exception {
        validateProjectId(projId);
        if (!projId.equals(projectId) || lightBroker) {
            String emessage = "Using incorrect version of this broker object";
            logger.error(emessage);
            throw new Exception(emessage);
        }
    }

    private void validateLight(String projId)
        throws Exception {
        validateProjectId(projId);
        if (!projId.equals(projectId)) {
            String emessage = "Using incorrect version of this broker object";
            logger.error(emessage);
            throw new Exception(emessage);
        }
    }

    private void validateProjectId(String projId)
        throws Exception {
        if (Utility.isBlank(projId)) {
            logger.error("Exception in InputFormWDEBroker: blank Project id");
            throw new Exception("Blank or null Project id");
        }
    }

    public boolean isUseWDE() {
        return useWDE;
    }

    /**
     * Turning this on for a broker built without the WDE flag leaves wdeECO null.
     */
    public void setUseWDE(boolean useWDE) {
        this.useWDE = useWDE;
    }
}
