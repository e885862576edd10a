// Stand-in for the risk platform's access to the platform user of a RiskSession.
package com.ralnoro.risk.common.foundation;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.prompts.PromptValues;
import com.ralnoro.prompts.PromptValuesInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.prompt.OMRPromptGroupInterface;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.util.HashMap;
import java.util.Map;

public class FoundationHelper {
    public static final String USERID = "userid";
    public static final String PASSWORD = "password";

    public static UserContextInterface getUserContext(RiskSession session) {
        return (UserContextInterface) session.getAttribute(UserContextInterface.class.getName());
    }

    public static void setUserContext(RiskSession session, UserContextInterface userContext) {
        session.setAttribute(UserContextInterface.class.getName(), userContext);
    }

    /** The prompt values of a stored process: its prompt groups' prompts, unset until given. */
    public static PromptValuesInterface getPromptsForStoredProcess(UserContextInterface userContext, PathUrl path,
                                                                   InformationServiceInterface informationService) throws Exception {
        StoredProcessInterface sp = (StoredProcessInterface) informationService.getObjectByPath(userContext, path);
        if (sp == null) {
            throw new Exception("Stored process " + path + " not found.");
        }
        PromptGroupInterface group = null;
        for (Object o : sp.getPrompts()) {
            if (o instanceof OMRPromptGroupInterface) {
                group = ((OMRPromptGroupInterface) o).getPromptGroup();
            }
        }
        return new PromptValues(group);
    }

    public static PromptValuesInterface getPromptsForStoredProcess(UserContextInterface userContext, String path,
                                                                   InformationServiceInterface informationService) throws Exception {
        return getPromptsForStoredProcess(userContext, new PathUrl(path), informationService);
    }

    /** The metadata server the user is signed in to. */
    public static ServerInterface getServer(UserContextInterface userContext) throws Exception {
        return userContext.getAuthServer();
    }

    /** The platform user's name, else the session user's. */
    public static String getResolvedUserid(RiskSession session) throws Exception {
        UserContextInterface uc = getUserContext(session);
        return uc != null ? uc.getUserName() : session.getUser().getName();
    }

    /** Login for the given authentication domain; the stand-in user has one login for all domains. */
    public static Map<String, String> getCredentials(RiskSession session, String domain) throws Exception {
        Map<String, String> credentials = new HashMap<String, String>();
        credentials.put(USERID, getResolvedUserid(session));
        credentials.put(PASSWORD, null);
        return credentials;
    }
}
