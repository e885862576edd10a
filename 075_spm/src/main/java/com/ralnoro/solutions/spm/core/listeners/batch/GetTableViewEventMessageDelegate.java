/*
 * Handles a table view export request. After the shared login it builds a BatchOperationsBroker
 * and passes eighteen request values straight to getExportedScorecardData. The string that method
 * returns goes back to the caller in place of a fixed status.
 */
package com.ralnoro.solutions.spm.core.listeners.batch;

import com.ralnoro.solutions.spm.core.notification.LoginDataBean;
import com.ralnoro.solutions.spm.core.persistence.brokers.BatchOperationsBroker;

import org.apache.log4j.Logger;

public class GetTableViewEventMessageDelegate extends BaseEventMessageDelegate
{

    private static Logger logger = Logger.getLogger(GetTableViewEventMessageDelegate.class.getName());
    private boolean       debug  = logger.isDebugEnabled();

    @Override
    public String runEventCode( Object genericDTO ) throws Exception
    {
        if (debug)
            logger.debug("in runEventCode method of GetTableViewEventMessageDelegate.");
        BMFRequestDTO dto = (BMFRequestDTO) genericDTO;
        if (debug)
            logger.debug("logging in.");
        // first do what all actions do. Set default values and setup the security manager
        LoginDataBean loginBean = this.preHandleEvent(dto.getEntityKey(),
                dto.getUser(),
                dto.getPassword(),
                dto.getDomain(),
                dto.getSentBy());
        // The logged-in entity key is written back into the DTO before the export call, which then
        // reads it through dto.getEntityKey().
        dto.setEntityKey(loginBean.getEntityKey());
        if (debug)
            logger.debug("getting actual values.");

        BatchOperationsBroker broker = new BatchOperationsBroker(loginBean.getEntityKey(),
                determineLocale(),
                loginBean.getSessionContext());

        String returnVal = broker.getExportedScorecardData(dto.getProjectId(),
        					dto.getProjectName(),
        					dto.getScorecardId(),
        					dto.getElementTypeId(),
        					dto.getEntityKey(),
        					dto.getDate(),
        					dto.getEndDate(),
        					dto.getOffset(),
        					dto.getOffsetEnd(),
        					dto.getNumPeriods(),
        					dto.getSort(),
        					dto.getFilterId(),
        					dto.getLanguageId(),
        					dto.getNameVar(),
        					dto.getScorecardVar(),
        					dto.getBadNumber(),
        					dto.getOutputFolder(),
        					dto.getOutputType());
        
        if (debug)
            logger.debug("got a value of: "+ returnVal+"    calling clean up now.");
        // postHandleEvent is called only once the export value is in hand, so the login stays in
        // place for the whole broker call.
        this.postHandleEvent(loginBean);
        if (debug)
            logger.debug("done with cleanup.");

        // The broker's result is returned unchanged and is also what the debug line above prints.
        return returnVal;
    }
    
}
