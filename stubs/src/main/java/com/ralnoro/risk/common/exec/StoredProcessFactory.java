// Stand-in for the risk platform's access to stored processes on the analytics server.
package com.ralnoro.risk.common.exec;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;

public interface StoredProcessFactory {
    StoredProcess2Interface getStoredProcess(RiskSession session, PathUrl path) throws Exception;
}
