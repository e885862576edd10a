/*
 * Wraps a failure from the Federated Area export in a checked exception that also carries the
 * export's log lines, copied into its own list when constructed.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import java.util.ArrayList;
import java.util.List;

/**
 *  Exception to return issues that happen
 *  during the Federated Area export.
 *  
 *  Gives access to both the cause of the error
 *  and the log lines.
 */
public class FederatedAreaExportException extends Exception {
    private List<String> _logLines;
    
    public FederatedAreaExportException(Throwable cause, 
                                        String[] logLines) {
        super(cause);
        _logLines = new ArrayList<String>();
        // A null array leaves the list empty, so getLogLines never returns null.
        if (logLines != null) {            
            for (String curLine : logLines) {
                _logLines.add(curLine);
            }
        }        
    }
    
    public List<String> getLogLines() {
        return _logLines;
    }
}
