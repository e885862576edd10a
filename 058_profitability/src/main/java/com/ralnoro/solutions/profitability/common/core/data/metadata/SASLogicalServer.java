/*
 * Names a logical server within a repository; toString shows the bare name or, when built with
 * singleRepo false, prefixes the repository name.
 */
package com.ralnoro.solutions.profitability.common.core.data.metadata;

/**
 * @sharpen.ignore
 */
public class SASLogicalServer
{
	private String id,name;
	private Repository repo;

	public SASLogicalServer(Repository repo,String id,String name)
	{
		this.repo = repo;
		this.id = id;
		this.name=name;

	}

	public SASLogicalServer(Repository repo,String id,String name,boolean singleRepo )
	{
		this.repo = repo;
		this.id = id;
		this.name=name;
		this.singleRepo = singleRepo;

	}
	public String getId()
	{
		return id;
	}
	public String getName()
	{
		return name;
	}
	public void setName(String val)
	{
		this.name=val;
	}
	public String toString()
	{
		// With repository "Main" and name "AppSrv", false gives "Main.AppSrv"; the three-argument
		// constructor leaves it true.
		if(singleRepo) return name;
		else return repo.getName() + "." + name;
	}


	private boolean singleRepo = true;  // when false, the repository name is prefixed to the server name
}
