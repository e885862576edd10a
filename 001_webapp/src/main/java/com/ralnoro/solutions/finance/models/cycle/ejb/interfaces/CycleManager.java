package com.ralnoro.solutions.finance.models.cycle.ejb.interfaces;

import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/** The planning cycles. */
public interface CycleManager {

	/** The time members of the cycle whose values may no longer be changed. */
	MemberID[] getLockedTimeMemberIds(int cycleId, SecurityContext security) throws FinanceServerException, RemoteException;
}
