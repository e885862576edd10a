/*
 * Holds one dimension for an ETL transfer: a dimension type string and a code, plus alias
 * dimensions, members and hierarchies that callers attach through setters. Each setter stores the
 * given array reference as is. Code validation, equality and ordering come from ETLLocalizable.
 */
package com.ralnoro.solutions.odcs.client.etl;

public final class ETLDimension extends ETLLocalizable {
	private static final long serialVersionUID = 1L;
	private String dimType;
	private ETLDimension[] aliases;
	private ETLMember[] mbrs;
	private ETLHierarchy[] hiers;

	public ETLDimension() {
	}
	/**
	 * The code goes to the ETLLocalizable constructor; the no-argument constructor leaves the
	 * code, the type and every array null.
	 */
	public ETLDimension(String dimType, String code) {
		super(code);
		this.dimType = dimType;
	}
	/**
	 * Related (alias) dimensions
	 */
	public ETLDimension[] getAliases() {
		return aliases;
	}
	public void setAliases(ETLDimension[] aliases)
	{
		this.aliases = aliases;
	}
	public String getDimensionType() {
		return dimType;
	}
	public ETLHierarchy[] getHierarchies(){
		return hiers;
	}
	public void setHierarchies(ETLHierarchy[] hiers){
		this.hiers = hiers;
	}
	public void setMembers(ETLMember[] mbrs){
		this.mbrs = mbrs;
	}
	public ETLMember[] getMembers() {
		return mbrs;
	}
}
