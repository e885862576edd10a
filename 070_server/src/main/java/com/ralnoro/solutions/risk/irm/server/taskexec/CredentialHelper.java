package com.ralnoro.solutions.risk.irm.server.taskexec;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.solutions.risk.irm.mid.spring.Spring;
import com.ralnoro.solutions.risk.irm.server.task.JobFlowTask;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;

import java.rmi.RemoteException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Helper class to generate one-time passwords for a job flow task.
 *
 */
public class CredentialHelper {
    
    /** Key to task properties for the user context of the user who ran the job */
    public static final String IRM_RUNNING_USER_CONTEXT =
            "IrmRunningUserContext";
    
    /** 
     * Key to task properties for the login name of user who created the instance 
     */
    public static final String IRM_INST_CREATEDBY_USER_NAME =
            "IrmInstanceCreatedbyUserName";
    
    static Logger logger = LogManager.getLogger(CredentialHelper.class);
    
	/**
	 * Utility method for generating one-time passwords
	 * 
	 * @param task the task that requires the generated one-time passwords 
	 * @param numToBeGenerated number of passwords to generate
	 * @param pwList the populated list of credentials on return
	 * @param suppressNullTaskWarning true to not issue a warning if the task is null
	 * @return the userid generated
	 */
    public static String generateOneTimeCredentials(JobFlowTask task, 
            int numToBeGenerated, List<String> pwList, boolean suppressNullTaskWarning) {
        try {
            // A null task falls back to the local user's context rather than failing.
            if(task == null) {
            	// Try using the local user
                if(!suppressNullTaskWarning) {
                    logger.warn("Unexpected null task in creating one-time password.");
                }
                return generateOneTimeCredentials(numToBeGenerated, pwList);
            }
    
            // The running user context must have been placed in the task properties before this
            // call; without it no credentials can be generated.
            if (task.getTaskProperty(IRM_RUNNING_USER_CONTEXT) == null) {
                throw new RuntimeException("Task property IRM_RUNNING_USER_CONTEXT"+
                        " was not set for task "+ task.getName());
            }
            UserContextInterface ui = (UserContextInterface)task.getTaskProperty(
                    IRM_RUNNING_USER_CONTEXT);
            return generateOneTimeCredentials(ui, numToBeGenerated, pwList);
        }
        catch(Exception e) {
            String errMsg = "Caught exception in creating one-time password.";
            logger.error(errMsg, e);
            // The exception is logged and rethrown unchanged, so callers see the original type.
            throw e;
        }
        finally {
            // Remove the running user context from the task properties
            if (task != null &&
                    task.getTaskPropertiesMap().remove(
                            IRM_RUNNING_USER_CONTEXT) != null) {
                logger.debug("Removed task property IRM_RUNNING_USER_CONTEXT"+
                        " from task " + task.getName() + 
                        " after creating one-time password.");
            }
        }

    }

    /**
     * Utility method for generating one-time passwords; alternate signature without
     * a JobFlowTask reference.
     * 
     * @param numToBeGenerated number of passwords to generate
     * @param pwList the populated list of credentials on return
     * @return the userid generated
     */
    public static String generateOneTimeCredentials(int numToBeGenerated,
            List<String> pwList) {
        UserSessionFactory _userSessionFactory = null;
        UserContextInterface ui = null;
            
        try {
            try {
                _userSessionFactory = 
                     (UserSessionFactory)Spring.lookup("userSessionFactory");
                ui = _userSessionFactory.getLocalUser();
            }
            catch (Exception e) {
                // The unit-test context is used only when the Spring lookup or the local-user call
                // fails and a test context has been set; otherwise the original failure is
                // rethrown and wrapped below.
                if (_userContextForUnitTest == null) {
                    throw e;
                }
                ui = _userContextForUnitTest;
            }
            return generateOneTimeCredentials(ui, numToBeGenerated, pwList);
        } catch (Exception e) {
            String errMsg = "Caught exception in creating one-time password.";
            logger.error(errMsg, e);
            throw new RuntimeException(errMsg, e);
        }
        
    }
    /**
     * Clears pwList and fills it with numToBeGenerated passwords. Only the userid from the last
     * generated identity is returned, so all generated identities are expected to share one
     * userid. With zero requested, the list ends empty and null is returned.
     */
    private static String generateOneTimeCredentials(UserContextInterface ui,
            int numToBeGenerated, List<String> pwList) {
        try {

            ServerInterface si = ui.getAuthServer();
            // Clearing first means entries the caller put in the list beforehand are lost.
            pwList.clear();
            String userid = null;
            for(int i = 0; i < numToBeGenerated; i++) {
                UserIdentityInterface genid = si.generatePassword(null);
    
                // Get the userid and password from the one-time userid
                userid = (String) genid.getPrincipal();
                String password = (String) genid.getCredential();

                // store this password in the
                // dynamic list
                pwList.add(password);
                logger.debug("Generated one-time credential, userid="+userid);
            }

            return userid;

        } catch (ServiceException e) {
            String errMsg = "Caught exception in creating one-time password.";
            logger.error(errMsg, e);
            throw new RuntimeException(errMsg, e);
        } catch (RemoteException e) {
            String errMsg = "Caught exception in creating one-time password.";
            logger.error(errMsg, e);
            throw new RuntimeException(errMsg, e);
        }

    }

    /**
     * Set only by tests; generateOneTimeCredentials(int, List) uses it only when the local-user
     * lookup fails.
     */
    private static UserContextInterface _userContextForUnitTest = null;
    
    public static UserContextInterface getUserContextForUnitTest() {
        return _userContextForUnitTest;
    }
    public static void setUserContextForUnitTest(UserContextInterface userContext) {
        CredentialHelper._userContextForUnitTest = userContext;
    }
}
