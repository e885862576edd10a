/*
 * Holds a dimension's type and code, its alias dimensions, its members and its hierarchies as
 * plain arrays. The code, localizations, validation and equality come from ETLLocalizable.
 */
package com.ralnoro.solutions.odcs.client.etl;

public final class ETLDimension extends ETLLocalizable {
	private String dimType;

	private ETLDimension[] aliases;
	private ETLMember[] mbrs;
	private ETLHierarchy[] hiers;

	public ETLDimension() {
	}

	/**
	 * The code goes to ETLLocalizable, which bases equality and ordering on it; the type string is
	 * kept only here.
	 */
	public ETLDimension(final String type, final String dimensionCode) {
		super(dimensionCode);
		this.dimType = type;
	}

	public ETLDimension[] getAliases() {
		return this.aliases;
	}

	public void setAliases(final ETLDimension[] aliases) {
		this.aliases = aliases;
	}

	public String getDimensionType() {
		return this.dimType;
	}

	public ETLHierarchy[] getHierarchies() {
		return this.hiers;
	}

	public void setHierarchies(final ETLHierarchy[] hierarchies) {
		this.hiers = hierarchies;
	}

	public void setMembers(ETLMember[] mbrs) {
		this.mbrs = mbrs;
	}

	public ETLMember[] getMembers() {
		return this.mbrs;
	}
}
