/*
 * Persists exchange-rate groups (id, revision, code, base currency member) as a singleton over
 * TypicalVersionedEntityFactory. Deletes build id-only placeholder groups for the DBEvent and hand
 * the same list to the audit. update writes and audits only when hasChanged reports a new base
 * currency member.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class XRateGroupFactory extends TypicalVersionedEntityFactory {
    private final static String[] COLUMNS = {
		"XRATE_GROUP_RK",
        "REVISION",
		"XRATE_GROUP_CD",
		"BASE_CURRENCY_MBR_RK"
	};

    private final static int GROUP_ID = 1;
    private final static int REVISION = 2;
	private final static int CODE = 3;
	private final static int BASE_MBR_ID = 4;

	private final static boolean DEFAULT_FLAG = false;

	private final static int[] baseMbrIdCols = { BASE_MBR_ID };

	private final static XRateGroupFactory singleton = new XRateGroupFactory();

	public static XRateGroupFactory getInstance() {
		return singleton;
	}

    private XRateGroupFactory() {
        super("XRATE_GROUP", COLUMNS, 1, "odcs/xrate_group");
        init();
    }

	protected Object getEntity(ResultSet rs) throws SQLException {
		XRateGroup group = new XRateGroup();
		group.id = rs.getInt(GROUP_ID);
        group.revision = rs.getInt(REVISION);
		group.code = rs.getString(CODE);
		group.baseCurrencyMbrId = rs.getInt(BASE_MBR_ID);
		return group;
	}

	protected void bindEntity(Object object, DBRequest q) throws SQLException {
		XRateGroup group = (XRateGroup)object;
		q.setInt(group.id);
        // The revision column always receives the constant 2 here, whatever group.revision holds,
        // while bindEntityField binds the field itself.
        q.setInt(2);
		// Runs before the code is read, so whatever it sets on the group is what gets bound.
		setCodeForBinding(group);
		q.setString(group.code);
		q.setInt(group.baseCurrencyMbrId);
	}

	protected void bindEntityField(Object object, int field, DBRequest q) throws SQLException {
		XRateGroup group = (XRateGroup)object;
		switch (field) {
		case GROUP_ID: {
			q.setInt(group.id);
			break;
		} case REVISION: {
            q.setInt(group.revision);
            break;
        } case CODE: {
			q.setString(group.code);
			break;
		} case BASE_MBR_ID: {
			q.setInt(group.baseCurrencyMbrId);
			break;
		} default:
			throw new AssertionError();
		}
	}

	/**
	 * Builds one XRateGroup per HasId with only the id set, so the event and the audit carry ids
	 * alone.
	 */
	private DBEvent newDeleteEvent(Collection ids) {
		ArrayList list = new ArrayList(ids.size());

		for (Iterator iter = ids.iterator(); iter.hasNext();) {
			XRateGroup group = new XRateGroup();
			group.id = ((HasId)iter.next()).getId();
			list.add(group);
		}

		return new DBEvent(3, list);
	}

	/**
	 * The event is built before the delete so its entities can also be passed to auditDelete;
	 * returns the row count from delete.
	 */
	public int delete(Collection ids, SecurityDTO dto) {
		DBEvent dbEvent = newDeleteEvent(ids);
		int numRows = delete(ID_COLS, ids, dbEvent);
        auditDelete(dbEvent.getEntities(), dto);
		return numRows;
	}

	public void update(XRateGroup[] group, SecurityDTO dto) {
        for (int i=0; i<group.length; i++) {
            update(group[i], dto);
        }
	}

	public void update(XRateGroup group, SecurityDTO dto) {
        // Loads the stored group by id; since hasChanged compares only the base currency, a code
        // change alone is neither written nor audited.
        XRateGroup oldGroup = (XRateGroup) get(new ExchangeRateGroupID(group.id));
        if (oldGroup.hasChanged(group)) {
            super.update(group);
            auditUpdate(oldGroup, group, dto);
        }
	}

	/**
	 * Empty: no check is made on member changes here.
	 */
	void vetoableODCSChange(MemberChangeEvent event, Collection entities) {
	}

}
