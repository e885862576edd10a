/*
 * Adds a bulk load operation that works on server-side member objects to the remote formula
 * manager contract, along with a constant service key.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.interfaces.FormulaManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.data.Member;

public interface FormulaManagerInterface
    extends FormulaManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.formulaManagerService";
    
    /**
     * Takes the cube ID as a boxed Integer, the formulas as an array of load records and the
     * dimensions as an array of server-side Member objects; it returns nothing.
     */
    public void etl(Integer cubeid, ETLMember[] formulaArray, Member[] dimensions);
}
