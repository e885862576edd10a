/*
 * Lists the time members locked for a planning cycle: a one-parameter query goes to
 * FinanceDatabase.getMembers, any SQLException is wrapped, and the members come back as an array
 * ordered by member id.
 */
package com.ralnoro.solutions.finance.models.cycle.server;

import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.cycle.ejb.interfaces.CycleManager;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.SQLException;
import java.util.List;

/** The planning cycles of the finance database. */
public class CycleManagerImpl implements CycleManager {

	public MemberID[] getLockedTimeMemberIds(int cycleId, SecurityContext security) throws FinanceServerException {
		try {
			List<MemberID> members = FinanceDatabase.getMembers("SELECT MEMBER_ID FROM CYCLE_LOCKED_TIME WHERE CYCLE_ID = ? ORDER BY MEMBER_ID", cycleId);
			// Because the array is sized to the list, toArray fills it in place; a cycle with no
			// locked members gives a zero-length array.
			return members.toArray(new MemberID[members.size()]);
		} catch (SQLException e) {
			throw new FinanceServerException("Cannot read the locked time members of the cycle " + cycleId, e);
		}
	}
}
