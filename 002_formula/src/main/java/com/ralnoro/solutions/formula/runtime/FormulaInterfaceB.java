package com.ralnoro.solutions.formula.runtime;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

/**
 * Interface definition for the formula execute function.
 */
public interface FormulaInterfaceB {
   /**
    * This is the default execute function.
    * The return type is a boolean.
    * @param cb The callback interface for retrieving information from server.
    * @param clientInfo The runtime info.
    * @return Return the value as boolean.
    * @exception Exception
    */
   boolean executeB(FormulaCallBackInterface cb, Object clientInfo) throws Exception;

   /**
    * Get version number.
    * @return Return the version number.
    * @exception Exception
    */
   double getVersion() throws Exception;
};
