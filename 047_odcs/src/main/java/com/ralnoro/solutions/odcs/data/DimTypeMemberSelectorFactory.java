/*
 * A singleton that maps DIM_TYPE_MEMBER_SELECTOR rows to DimTypeMemberSelector objects and back by
 * column position, and delegates create, update, delete and find to EntityFactory. Rows are keyed
 * by selector id or by rule id. define is the batch entry point: it creates the whole array at
 * once and audits it as inserts. The other methods narrow or expose the base operations for this
 * table.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Cell Protection Rule Members, which select which elements a Cell Protection
 * Rule applies to.
 */
public final class DimTypeMemberSelectorFactory
extends EntityFactory
{
    private static final Logger logger = Logger.getLogger(DimTypeMemberSelectorFactory.class);

    private static final String COLUMNS[] =
        new String[]{"ID", "CELL_PROTECTION_RULE_ID", "DIMENSION_TYPE_ID", "SELECTOR"};

    /**
     * 1-based positions into COLUMNS, used for ResultSet reads, field binding and the RULE_ID
     * lookups.
     */
    private final static int ID = 1;
    private final static int RULE_ID = 2;
    private final static int DIM_TYPE_ID = 3;
    private final static int SELECTOR = 4;

    private final static DimTypeMemberSelectorFactory singleton = new DimTypeMemberSelectorFactory();

    public static DimTypeMemberSelectorFactory getInstance()
    {
        return singleton;
    }

    private DimTypeMemberSelectorFactory()
    {
        super("DIM_TYPE_MEMBER_SELECTOR", COLUMNS, 1, DimTypeMemberSelector.OBJECT_TYPE_NAME);
        init();
    }

    public void create(DimTypeMemberSelector selector)
    {
        super.create(selector);
    }

    public void create(Collection selectors)
    {
        super.create(selectors);
    }

    public int update(Collection selectors)
    {
        return super.update(selectors);
    }

    /**
     * Sets the fields directly, because the entity has no setters for id, dimTypeId or selector.
     */
    public Object getEntity(ResultSet rs) throws SQLException
    {
        DimTypeMemberSelector e = new DimTypeMemberSelector();

        e.id = rs.getInt(ID);
        e.cellProtectionRuleId = rs.getInt(RULE_ID);
        e.dimTypeId = rs.getInt(DIM_TYPE_ID);
        e.selector = rs.getString(SELECTOR);

        return e;
    }

    /**
     * The bind order must match COLUMNS: id, rule id, dimension type id, selector.
     */
    public void bindEntity(Object o, DBRequest dbr)
    throws SQLException
    {
        DimTypeMemberSelector selector = (DimTypeMemberSelector)o;
        dbr.setId(selector.id);
        dbr.setInt(selector.cellProtectionRuleId);
        dbr.setInt(selector.dimTypeId);
        dbr.setString(selector.selector);
    }

    /**
     * Any index other than the four constants throws UnsupportedOperationException.
     */
    public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException
    {
        DimTypeMemberSelector selector = (DimTypeMemberSelector) o;

        switch (index) {
            case ID:
                dbr.setId(selector.getId());
                break;
            case RULE_ID:
                dbr.setInt(selector.cellProtectionRuleId);
                break;
            case DIM_TYPE_ID:
                dbr.setInt(selector.dimTypeId);
                break;
            case SELECTOR:
                dbr.setString(selector.selector);
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public void setId(Object o, int id)
    {
        DimTypeMemberSelector selector = (DimTypeMemberSelector)o;
        selector.id = id;
    }

    /**
     * Every element is created; none are updated or deleted. The returned list is Arrays.asList
     * over the given array, so it has a fixed size and writes go through to the caller's array.
     */
    public List define(DimTypeMemberSelector[] selectors)
    {
        // selectors are only created here, together with the rule...
        List creates = Arrays.asList(selectors);
        super.create(selectors);
        auditInsert(creates);
        return creates;
    }

    public void delete(int ruleId)
    {
        // Deletes every row whose RULE_ID column equals ruleId.
        delete(new int []{RULE_ID}, new int []{ruleId}, null);
    }

    public void deleteByIds(Collection<BaseEntityID> selectorIds)
    {
        // Passes index 0, while deleteByRuleIds passes 1; findByRuleIds pairs 1 with columns[1].
        delete(selectorIds, 0);
    }

    public void deleteByRuleIds(Collection<BaseEntityID> ruleIds)
    {
        delete(ruleIds, 1);
    }

	public List<DimTypeMemberSelector> findByRuleId(int ruleId) {
		// Matches the RULE_ID column against the boxed ruleId.
		return find(new int[] { RULE_ID }, Integer.valueOf(ruleId), 0);
	}

    public Collection findByRuleIds(Collection<Integer> ruleIds)
    {
        return super.find(ruleIds, 1, columns[1]);
    }
}
