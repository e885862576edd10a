/*
 * Tells the ContractResultsTabbedPane stored as the action's "_component" value to refresh its
 * logs; the value is cast and used with no null check.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractResultsTabbedPane;

public class RefreshLogsCommand extends AbstractCommand
{
    public void execute(Object arg){
        super.execute(arg);

        ContractResultsTabbedPane crtp = (ContractResultsTabbedPane)getAction().getValue ( "_component" ) ;
        crtp.refreshLogs();
        
    }
    
    public Object clone()
    {
        return null;
    }    
}
