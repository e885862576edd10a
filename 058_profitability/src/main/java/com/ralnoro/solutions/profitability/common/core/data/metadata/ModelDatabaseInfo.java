/*
 * Holds the settings for reaching a model database: type, schema name, host, port, credentials,
 * SSPI flag and alias or instance, plus the owning repository. It only stores values; nothing here
 * validates or connects. String fields start empty, the type starts at 1 and useSSPI starts false,
 * and each keeps its default until its setter runs.
 */
package com.ralnoro.solutions.profitability.common.core.data.metadata;

public class ModelDatabaseInfo
{
	/**
	 * Only the repository is taken from the arguments; every other field keeps its default.
	 */
	public ModelDatabaseInfo(Repository repo, com.ralnoro.metadata.remote.SASLibrary sasLibrary)
	{
		this.repo = repo;
	}
	
	public ModelDatabaseInfo() {}

	public String getDatabaseSchemaName()  
	{
		return dbName;
	}
	public Repository getRepository()
	{
		return repo;
	}
	public int getDatabaseType()
	{
		return dbType;
	}
	public String getHostName()
	{
		return host;
	}
	public String getPort()
	{
		return port;
	}
	public String getUsername()
	{
		return user;
	}
	public String getPassword()
	{
		return pWord;
	}
	/**
	 * Returned as stored; this class does not tie the flag to whether a username or password is
	 * set.
	 */
	public boolean getUseSSPI()
	{
		return useSSPI;
	}
	public void setDatabaseType(int dbType)
	{
		this.dbType = dbType;
	}
	public void setDatabaseSchemaName(String dbName)
	{
		this.dbName = dbName;
	}
	public void setHostname(String host)
	{
		this.host = host;
	}
	public void setPassword(String passWord)
	{
		this.pWord = passWord;
	}
	public void setPort(String port)
	{
		this.port = port;
	}
	public void setUsername(String user)
	{
		this.user = user;
	}
	public void setUseSSPI(boolean useSSPI)
	{
		this.useSSPI = useSSPI;
	}
	public String getAliasOrInstance()
	{
		return aliasOrInstance;
	}
	public void setAliasOrInstance(String aliasOrInstance)
	{
		this.aliasOrInstance = aliasOrInstance;
	}
	
	private Repository repo = null;
	private int dbType = 1;
	private String user = "";
	private String pWord = "";
	private String host = "";
	private String port = "";
	private String dbName = "";
	private String aliasOrInstance = "";
	private boolean useSSPI = false;
}
