/*
 * Declares the OUTAGEEXCEPTION component: String get/set pairs for an exception date and a reason,
 * plus persistence (load, save, delete, duplicate), parent links, audit metadata and a master ID.
 * Numeric results and IDs are all double, and list results come back as HListInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface OUTAGEEXCEPTIONInterface extends ComponentInterface
{
    double saveValues(double outageID);

    String getExceptionDate();

    void setExceptionDate(String exceptionDate);

    String getReason();

    void setReason(String reason);

    HListInterface load(double oID);

    /**
     * The ID and createFlag are both passed as double, which holds whole numbers exactly only up
     * to 2^53 (9007199254740992).
     */
    double loadKeepOpen(double oID, double createFlag);

    HListInterface getParent();

    void addParent(Object theParentObj);

    void removeParent(Object theParentObj);

    double getID();

    double refresh();

    double refreshParents();

    String getModuser();

    void submitLogEntry(String logMsg, String logKeyword);

    double saveWithAuditLogFlag(double flag);

    double save();

    double forceSave();

    String getDeleteFlag();

    String getCreated();

    String getModified();

    String getDeleted();

    String getSasSupplied();

    void setSasSupplied(String nxSasSupplied);

    double getUpdateCount();

    double getMasterId();

    void setMasterId(double nxMasterId);

    double delete();

    HListInterface duplicate();

    final static String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.outageexception";

    final static String contextClasspath = "SLMLIB.SLMENV.OUTAGEEXCEPTION.CLASS";
}
