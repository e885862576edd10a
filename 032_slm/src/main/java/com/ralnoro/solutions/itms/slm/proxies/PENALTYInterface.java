/*
 * Declares the PENALTY component: term, currency and amount as Strings, a name and notes, a URL
 * list, and the same load, save, delete, duplicate, parent and audit methods as the outage types.
 * Results and IDs are double, and list results are HListInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface PENALTYInterface extends ComponentInterface
{
    double saveValues(double penaltyID);

    void setTerm(String thePenalty);

    String getTerm();

    String getCurrency();

    void setCurrency(String currency);

    /**
     * The amount is exchanged as text, so a caller that needs a number must parse the returned
     * String.
     */
    String getAmount();

    void setAmount(String amount);

    double delete();

    String getName();

    void setName(String theName);

    String getNotes();

    void setNotes(String theNotes);

    void submitLogEntry(String logMsg, String logKeyword);

    HListInterface list();

    HListInterface getURLs();

    double addURL(Object u);

    double removeURL(Object u);

    double clearURLs();

    HListInterface duplicate();

    HListInterface load(double oID);

    /**
     * The ID and createFlag are double, which holds whole numbers exactly only up to 2^53.
     */
    double loadKeepOpen(double oID, double createFlag);

    HListInterface getParent();

    void addParent(Object theParentObj);

    void removeParent(Object theParentObj);

    double getID();

    double refresh();

    double refreshParents();

    String getModuser();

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

   /**
    * Interface fields are implicitly public, static and final, so these two names are constants
    * shared by every implementer.
    */
   final static String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.penalty";

   final static String contextClasspath = "SLMLIB.SLMENV.PENALTY.CLASS";
}
