// Stand-in for the platform's information service: metadata objects by path.
package com.ralnoro.services.information;

import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;

public interface InformationServiceInterface {
    Object getObjectByPath(UserContextInterface user, PathUrl path) throws Exception;
}
