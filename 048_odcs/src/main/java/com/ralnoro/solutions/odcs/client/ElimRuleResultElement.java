/*
 * One elimination-rule result: the org, trader and currency members, the fine-grained members, and
 * the amounts on the org side and the trader side. The two amounts are transient and are carried
 * by the custom writeObject and readObject pair rather than by default serialization.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ElimRuleResultElement implements Serializable {

	private MemberID orgMember;
	private MemberID traderMember;
	private MemberID currencyMember;
	private MemberID[] fineMembs;
	/**
	 * Left out of default serialization; writeObject and readObject transfer these two doubles
	 * explicitly.
	 */
	private transient double orgValue;
	private transient double traderValue;
	
	public ElimRuleResultElement() {
		super();
	}

	/**
	 * Goes through the setters, so the fineMembs array is kept by reference rather than copied.
	 */
	public ElimRuleResultElement(MemberID orgMember, MemberID traderMember, MemberID currencyMember, MemberID[] fineMembs, double orgValue, double traderValue) {
		this();
		setOrgMember(orgMember);
		setTraderMember(traderMember);
		setOrgValue(orgValue);
		setTraderValue(traderValue);
		setCurrencyMember(currencyMember);
		setFineMembs(fineMembs);
	}

	public MemberID getOrgMember() {
		return orgMember;
	}

	public MemberID getTraderMember() {
		return traderMember;
	}

	public double getOrgValue() {
		return orgValue;
	}

	public double getTraderValue() {
		return traderValue;
	}
	public MemberID getCurrencyMember() {
		return currencyMember;
	}

	public void setOrgMember(MemberID orgMember) {
		this.orgMember = orgMember;
	}

	public void setTraderMember(MemberID traderMember) {
		this.traderMember = traderMember;
	}

	public void setOrgValue(double value) {
		this.orgValue = value;
	}

	public void setTraderValue(double value) {
		this.traderValue = value;
	}
	
	public void setCurrencyMember(MemberID currencyMember) {
		this.currencyMember = currencyMember;
	}
	
	public MemberID[] getFineMembs() {
		return fineMembs;
	}

	public void setFineMembs(MemberID[] fineMembs) {
		this.fineMembs = fineMembs;
	}
	
	/**
	 * The order is orgValue then traderValue, after the default fields, and readObject mirrors it;
	 * swapping either side would swap the amounts on the receiving end.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.defaultWriteObject();
		DoubleUtils.writeDouble(oos, orgValue);
		DoubleUtils.writeDouble(oos, traderValue);

	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		ois.defaultReadObject();
		orgValue = DoubleUtils.readDouble(ois);
		traderValue = DoubleUtils.readDouble(ois);

	}

	/**
	 * Shows the org and trader members with their values only; the currency and fine-grained
	 * members are not printed.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("org ").append(getOrgMember()); //$NON-NLS-1$
		sb.append(" value ").append(getOrgValue()); //$NON-NLS-1$
		sb.append(" trader ").append(getTraderMember()); //$NON-NLS-1$
		sb.append(" value ").append(getTraderValue());								 //$NON-NLS-1$
		return sb.toString(); 
	}
}
