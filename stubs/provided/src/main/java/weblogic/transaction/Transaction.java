// Stand-in for WebLogic's JTA transaction with its property maps (compile time only: see stubs/provided/pom.xml).
package weblogic.transaction;

import java.io.Serializable;

public interface Transaction extends javax.transaction.Transaction
{
    /** Sets a property that travels with the transaction to other servers. */
    void setProperty(String name, Serializable value);

    Serializable getProperty(String name);

    /** Sets a property that stays in this server. */
    void setLocalProperty(String name, Object value);

    Object getLocalProperty(String name);
}
