/*
 * Declares the base operations of a named component on top of ComponentInterface. These cover name
 * and notes accessors, URL and parent lists returned as HListInterface, load, save, refresh and
 * delete, and audit fields read as String or double. MEASURABLENODEInterface redeclares each of
 * these methods rather than extending this type.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface NAMEDOBJECTInterface
	extends ComponentInterface
{
	String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.namedobject";
	/**
	 * Follows the same four-part pattern as the other interfaces' contextClasspath, differing only
	 * in the third part.
	 */
	String contextClasspath = "SLMLIB.SLMENV.NAMEDOBJECT.CLASS";
	public double saveValues( double flags ) ;
	public String getName() ;
	public void setName( String name ) ;
	public String getNotes() ;
	public void setNotes( String notes ) ;
	public void submitLogEntry( String text, String objectType ) ;
	public HListInterface list() ;
	public HListInterface getURLs() ;
	public double addURL( Object url ) ;
	public double removeURL( Object url ) ;
	public double clearURLs() ;
	public HListInterface duplicate() ;
	public double delete() ;
	public HListInterface load( double id ) ;
	public double loadKeepOpen( double id, double disableReload ) ;
	public HListInterface getParent() ;
	public void addParent( Object parent ) ;
	public void removeParent( Object parent ) ;
	public double getID() ;
	public double refresh() ;
	public double refreshParents() ;
	public String getModuser() ;
	public double saveWithAuditLogFlag( double createAuditLogMessage ) ;
	/**
	 * save takes no argument, while saveWithAuditLogFlag takes the flag as double.
	 */
	public double save() ;
	public double forceSave() ;
	public String getDeleteFlag() ;
	public String getCreated() ;
	public String getModified() ;
	public String getDeleted() ;
	public String getSasSupplied() ;
	public void setSasSupplied( String sasSupplied ) ;
	public double getUpdateCount() ;
	public double getMasterId() ;
	public void setMasterId( double masterId ) ;
}
