/*
 * Holds a repository together with an application server name, schema name and schema id; the
 * constructor sets all four, and only getters follow.
 */
package com.ralnoro.solutions.profitability.common.core.data.metadata;

/**
 * @sharpen.ignore
 */
public class OlapServer {

	public OlapServer( Repository repository,  
			   String  appServerName, 
			   String  schemaName,
	           String  schemaId ) {

		this.repository   = repository;
		this.appServerName = appServerName;
		this.schemaName    = schemaName;  
		this.schemaId      = schemaId; 
	}

	
	public Repository getRepository() { return repository; } 
	public String     getAppServerName()  { return appServerName; }
	public String     getSchemaName() { return schemaName; }
	public String     getSchemaId() { return schemaId; }

	//
	// attributes
	//
	private Repository  repository = null;
	/**
	 * The constructor always overwrites these empty-string defaults, so a null argument stays
	 * null.
	 */
	private String      appServerName = "";
	private String      schemaName = "";
	private String      schemaId = "";  	
	

}
