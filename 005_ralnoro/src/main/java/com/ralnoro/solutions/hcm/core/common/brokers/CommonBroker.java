/*
 * Gives callers static entry points to the common module, so they need no instance. Every method
 * builds a fresh CommonBO and passes its arguments on unchanged, so the broker keeps no per-call
 * state. The only shared state is the static logger, which the cache reload uses. Email lookup
 * takes a CommonModel, normally the one getCommonModel returns, because that model carries the
 * configured email table and column. The two SAS submissions and the user-employee check go
 * straight through to the business object.
 */
package com.ralnoro.solutions.hcm.core.common.brokers;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheLoader;
import com.ralnoro.solutions.hcm.core.common.businessobjects.CommonBO;
import com.ralnoro.solutions.hcm.core.common.models.CommonModel;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.List;

/**
 * The broker class of function module. 
 */
public class CommonBroker
{

    /**
     * A single logger shared by all callers. It is resolved once, when the class loads, under the
     * class's full name.
     */
    private static LoggerInterface logger = HcmCoreUtil
                    .getLogger("com.ralnoro.solutions.hcm.core.common.brokers.CommonBroker");

    /**
     * Instantiates a new common broker.
     */
    public CommonBroker()
    {
        super();
    }

    /**
     * Method to reload cache. 
     */
    public static void populateCache()
    {

        // The guard means the debug message is only written when debug output is on.
        if (logger.isDebugEnabled())
        {
            logger.debug("Reloading cache");
        }
        // Each reload makes a new CacheLoader, so no loader state carries over from one reload to
        // the next.
        CacheLoader loader = new CacheLoader();
        loader.loadCacheObject();
    }

    /**
     * Returns the model for common function module.
     * 
     * @return the common model
     */
    public static CommonModel getCommonModel()
    {
        // Nothing is cached here. Each call builds a new model, filled from configuration by
        // CommonBO.
        CommonBO commonBO = new CommonBO();
        return commonBO.getCommonModel();
    }

    /**
     * Get email ID list by using employee ID list.
     * 
     * @param emp_id_list the employee ID list.
     * @param commonModel the model for common function module. 
     * @param secDTO the security DTO.
     * 
     * @return the list of email ID.       
     * 
     * @throws HCMCoreException in case it encounters any other exception and 
     * wraps it into HCMCoreException.
     */
    public static List<String> getAllEmail(String[] emp_id_list, CommonModel commonModel,
                    SecurityDTO secDTO) throws HCMCoreException
    {
        CommonBO commonBO = new CommonBO();
        // The list comes back empty, with an error logged instead of an exception, when the
        // model's email column is not among the authorized columns of its email table.
        return commonBO.getAllEmail(emp_id_list, commonModel, secDTO);
    }

    /**
     * Submits a SAS code to the Workspace Servers to be executed.
     * 
     * @param sasCode
     *            The SAS code to be executed.
     * @param log
     *            This StringBuffer will be populated with the SAS log
     * @param sci
     *            SAS Reference Interface to the Workspace Servers      
     * @return Returns status
     */
    public static int submitSASCode(String sasCode, StringBuffer log, SessionContextInterface sci)
    {
        CommonBO commonBO = new CommonBO();
        // The two overloads return the SAS log differently. This one fills the caller's
        // StringBuffer and returns an int status. The other returns a SASLogReader.
        return commonBO.submitSASCode(sasCode, log, sci);
    }

    /**
     * Submits a SAS job to be executed.
     * 
     * @param sasCode
     *            The SAS code to be executed.
     * @param sci
     *            SAS Reference Interface to the Workspace Servers
     * @return Returns SASLogReader object
     */
    public static SASLogReader submitSASCode(String sasCode, SessionContextInterface sci)
    {
        CommonBO commonBO = new CommonBO();
        // The caller receives the SASLogReader from the submission operation and uses it to read
        // or keep the log. No StringBuffer is involved.
        return commonBO.submitSASCode(sasCode, sci);
    }
    
    /**
     * Method returns boolean value where user has employee mapping.
     * 
     * @param userId
     *            the user id
     * @return boolean value
     * @throws HCMCoreException
     */
    public static boolean userEmployeeMappingExists(String userId) throws HCMCoreException
    {
        CommonBO commonBO = new CommonBO();
        // True only when a mapping exists for userId and that mapping has a non-null employee id.
        return commonBO.userEmployeeMappingExists(userId);
    }

}
