/*
 * Holds one objRef string, which ConfigurationBinder prints after unmarshalling.
 */
package com.ralnoro.webapp.beans;

public class  ImplementedObjects {
	    private String objRef;

	    public String getObjRef() {
	    	return objRef ;
	    }
		public void setObjRef(String objRef) {
		     this.objRef=objRef;
		}
}
