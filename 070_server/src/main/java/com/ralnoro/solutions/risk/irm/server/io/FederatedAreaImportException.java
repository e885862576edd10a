/*
 * Checked exception for Federated Area import failures, pairing an optional message and cause with
 * log lines copied from an array into an internal list. The shorter constructors delegate to the
 * three-argument one with null log lines, which yields an empty list.
 */
package com.ralnoro.solutions.risk.irm.server.io;

import java.util.ArrayList;
import java.util.List;

public class FederatedAreaImportException extends Exception  {
   private List<String> _logLines;
    
   public FederatedAreaImportException(String msg, Throwable cause, 
                                       String[] logLines) {
       super(msg, cause);
        _logLines = new ArrayList<String>();
        if (logLines != null) {            
            for (String curLine : logLines) {
                _logLines.add(curLine);
            }
        }        
    }
    
    public FederatedAreaImportException(Throwable cause, 
                                        String[] logLines) {
        super(cause);
        _logLines = new ArrayList<String>();
        if (logLines != null) {            
            for (String curLine : logLines) {
                _logLines.add(curLine);
            }
        }        
   }

    public FederatedAreaImportException(String msg) {
        this(msg, null, null);
    }
    
    public FederatedAreaImportException(String msg, Throwable cause) {
        this(msg, cause, null);
    }

    public List<String> getLogLines() {
        // Returns the internal list itself, so callers can add to or change the stored lines.
        return _logLines;
    }
}
