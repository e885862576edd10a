// Stand-in for the platform information-map (intelligent query) API: queries run on the information-map server, which is not part of this build, so it refuses.
package com.ralnoro.iquery.dataretrieval;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.iquery.intelligentquery.IntelligentQueryException;
import com.ralnoro.iquery.metadata.business.DataSelection;

import java.util.List;
import java.util.Map;

public class QueryConnector {
    private RetrievalPolicy retrievalPolicy;

    public void setRetrievalPolicy(RetrievalPolicy retrievalPolicy) { this.retrievalPolicy = retrievalPolicy; }

    public String getPhysicalQuery(DataSelection selection) throws IntelligentQueryException {
        throw new IntelligentQueryException("No information-map query service is available");
    }

    public Map retrieveQueryResultMap(List<DataSelection> selections) throws DataRetrievalException {
        throw new DataRetrievalException("No information-map query service is available");
    }
    /**
     * The body is empty here, whereas the real connector releases the session's query resources.
     */
    public void closeResources(SessionContextInterface session, int options) {
    }
}
