package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

/**
 * Interface class for server corba object CONTACTFOLDER.
 */
public interface CONTACTFOLDERInterface extends ComponentInterface{
   /**
    * Java package path name to the server module containing this proxy. 
    */
   String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.contactfolder";
   /**
    * Remote server component that contains this proxy.
    */
   String contextClasspath = "SLMLIB.SLMENV.CONTACTFOLDER.CLASS";


   /**
    * Returns the items of the folder.
    * @return the HierarchicalList for the ITEMS 
    * @see com.ralnoro.collection.hlist.HList
    */
   HListInterface getItems();
   /**
    * Returns the subfolders of the folder.
    * @return the HierarchicalList for the SUBFOLDERS 
    * @see com.ralnoro.collection.hlist.HList
    */
   HListInterface getSubfolders();
   /**
    * The add and remove methods take Object, so the compiler does not check what kind of item is
    * passed. The double result is the only outcome the caller gets back.
    */
   double addItem(Object item);
   double addSubfolder(Object subfolder);
   double removeItem(Object item);
   double removeSubfolder(Object subfolder);
   /**
    * Deletes the folder.
    */
   double delete();
   /**
    * Duplicates the folder.
    * @return a HierarchicalList containing the duplicated proxy.
    * @see com.ralnoro.collection.hlist.HList
    */
   HListInterface duplicate();
   /**
    * The flag is passed as a double, like every numeric value in this interface, including IDs and
    * counts.
    */
   double saveValues(double returnOnVersionMismatch);
   String getName();
   void setName(String name);
   String getNotes();
   void setNotes(String notes);
   void submitLogEntry(String logEntry,String category);
   HListInterface list();
   HListInterface getURLs();
   double addURL(Object url);
   double removeURL(Object url);
   double clearURLs();
   /**
    * load returns a HierarchicalList, while loadKeepOpen returns a double and takes a second flag
    * for the not-found case.
    */
   HListInterface load(double id);
   double loadKeepOpen(double id,double suppressNotFound);
   HListInterface getParent();
   void addParent(Object parent);
   void removeParent(Object parent);
   /**
    * IDs are doubles, so they compare exactly only while they stay whole numbers within the range
    * a double holds without loss.
    */
   double getID();
   double refresh();
   double refreshParents();
   String getModuser();
   /**
    * This is the save variant that takes an audit-log flag; save and forceSave take no arguments.
    */
   double saveWithAuditLogFlag(double suppressAuditLogWriting);
   double save();
   double forceSave();
   String getDeleteFlag();
   String getCreated();
   String getModified();
   String getDeleted();
   String getSasSupplied();
   void setSasSupplied(String supplied);
   double getUpdateCount();
   double getMasterId();
   void setMasterId(double mid);


}
