/*
 * Holds a member with an int dimension value and two sets of dependent accounts, whose getters
 * create an empty set on first use.
 */
package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.util.HashSet;
import java.util.Set;

public class FormulaMember {
	MemberID member;
	int	internDimension;
	Set dependentCTAAccounts;
	Set dependentHybridAccounts;


	public FormulaMember() {
	}

	public FormulaMember(MemberID m, int internDim) {
		setMember(m);
		setInternDimension(internDim);
	}


	/**
	 * Never returns null: a missing set, including one cleared by passing null to the setter, is
	 * replaced by a new empty set that callers fill directly.
	 */
	public Set getDependentCTAAccounts() {
		if (dependentCTAAccounts == null)
			dependentCTAAccounts = new HashSet();
		return dependentCTAAccounts;
	}

	public void setDependentCTAAccounts(Set dependentCTAAccounts) {
		this.dependentCTAAccounts = dependentCTAAccounts;
	}


	/**
	 * Created lazily in the same way as the CTA account set.
	 */
	public Set getDependentHybridAccounts() {
		if (dependentHybridAccounts == null)
			dependentHybridAccounts = new HashSet();
		return dependentHybridAccounts;
	}

	public void setDependentHybridAccounts(Set dependentHybridAccounts) {
		this.dependentHybridAccounts = dependentHybridAccounts;
	}


	public MemberID getMember() {
		return member;
	}

	public void setMember(MemberID member) {
		this.member = member;
	}


	public int getInternDimension() {
		return internDimension;
	}

	public void setInternDimension(int internDimension) {
		this.internDimension = internDimension;
	}

}
