/*
 * Maps CELL_PROTECTION_RULE rows to CellProtectionRule objects and back, builds the parameterised
 * SELECT statements used to look rules up, and keeps a process-wide cache of rule DTO arrays. The
 * inherited create, update and delete paths call getEntity, bindEntity, bindEntityField and setId,
 * so all four must stay in step with the order of COLUMNS and the 1-based index constants.
 * Deleting a rule through delete(CellProtectionRule), deleteByVCubeId or deleteByFormSetId first
 * deletes its dim type member selectors through DimTypeMemberSelectorFactory. Removing a cache
 * entry through the public removeFromCache also fires a DBEvent carrying a CellRuleCacheKey. On a
 * read-only server, dataChanged uses such an event to drop the matching cache entry without firing
 * another event.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.event.CellRuleCacheKey;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.entity.DBQuery;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public final class CellProtectionRuleFactory extends EntityFactory implements DBEventListener {
    private static final Logger logger = Logger.getLogger(CellProtectionRuleFactory.class);

    /**
     * This order fixes the column list that every finder selects, so position n in a result row
     * holds the column named at COLUMNS[n-1]; getEntity and bindEntity both depend on that match.
     */
    private static final String[] COLUMNS = {"ID", "LEVEL", "VCUBE_ID", "TARGET_OBJECT_ID", "RULE_ORDER", "RULE_TYPE", "PROTECT_TYPE"};
    // 1-based column positions; subtract 1 to index into the columns array
    private static final int ID = 1;
    private static final int LEVEL = 2;
    private static final int VCUBE_ID = 3;
    private static final int TARGET_OBJECT_ID = 4;
    private static final int RULE_ORDER = 5;
    private static final int RULE_TYPE = 6;
    private static final int PROTECT_TYPE = 7;


    /**
     * Created eagerly at class load, so the constructor's init and listener registration run once
     * before any caller can use the factory.
     */
    private static final CellProtectionRuleFactory singleton = new CellProtectionRuleFactory();
    /**
     * Static and shared by all callers; ConcurrentHashMap allows concurrent get and put without
     * outside locking, but it rejects null values, so adding a null rules array throws
     * NullPointerException.
     */
    private static Map<String, CellProtectionRuleDTO[]> ruleCache = new ConcurrentHashMap<String, CellProtectionRuleDTO[]>();

    public static CellProtectionRuleFactory getInstance() {
        return singleton;
    }

    /**
     * Passes the table name, column names and the ID position to EntityFactory, then hands itself
     * to registerListener so that dataChanged and rollbackEvent can receive DBEvents.
     */
    private CellProtectionRuleFactory() {
        super("CELL_PROTECTION_RULE", COLUMNS, ID, "fms/cellprotectionrule");
        init();
        registerListener(this);
    }

    public void create(CellProtectionRule rule) {
        super.create(rule);
    }

    public void create(Collection rules) {
        super.create(rules);
    }

    /**
     * Reads each column by its 1-based position; the DBQuery resolve callbacks in the finders call
     * this once per row.
     */
    public Object getEntity(ResultSet rs) throws SQLException {
        CellProtectionRule e = new CellProtectionRule();
        e.id = rs.getInt(ID);
        e.level = rs.getInt(LEVEL);
        e.vcubeId = rs.getInt(VCUBE_ID);
        e.targetObjectId = rs.getInt(TARGET_OBJECT_ID);
        e.ruleOrder = rs.getInt(RULE_ORDER);
        e.ruleType = rs.getInt(RULE_TYPE);
        e.protectType = rs.getInt(PROTECT_TYPE);
        return e;
    }

    /**
     * Binds values in COLUMNS order, with the ID first through setId, so adding or moving a column
     * means changing this method, getEntity and COLUMNS together.
     */
    public void bindEntity(Object o, DBRequest dbr) throws SQLException {

        CellProtectionRule rule = (CellProtectionRule) o;
        dbr.setId(rule.getId());
        dbr.setInt(rule.getLevel());
        dbr.setInt(rule.getVcubeId());
        dbr.setInt(rule.getTargetObjectId());
        dbr.setInt(rule.getRuleOrder());
        dbr.setInt(rule.getRuleType());
        dbr.setInt(rule.getProtectType());

    }

    /**
     * The index is one of the 1-based column constants; any other value throws
     * UnsupportedOperationException.
     */
    public void bindEntityField(final Object o, final int index, final DBRequest dbr) throws SQLException {

        CellProtectionRule rule = (CellProtectionRule) o;
        switch(index) {
            case ID:
                dbr.setId(rule.getId());
                break;
            case LEVEL:
                dbr.setInt(rule.getLevel());
                break;
            case VCUBE_ID:
                dbr.setInt(rule.getVcubeId());
                break;
            case TARGET_OBJECT_ID:
                dbr.setInt(rule.getTargetObjectId());
                break;
            case RULE_ORDER:
                dbr.setInt(rule.getRuleOrder());
                break;
            case RULE_TYPE:
                dbr.setInt(rule.getRuleType());
                break;
            case PROTECT_TYPE:
                dbr.setInt(rule.getProtectType());
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public void setId(final Object o, final int id) {
        CellProtectionRule rule = (CellProtectionRule) o;
        rule.id = id;
    }

    /**
     * Arrays.asList returns a fixed-size view backed by the caller's array, so the rules that were
     * created, audited and returned are the caller's own objects.
     */
    public List define(final CellProtectionRule[] rules) {
        final List<CellProtectionRule> creates = Arrays.asList(rules);
        super.create(creates);
        auditInsert(creates);

        return creates;
    }

    public void delete(final CellProtectionRuleID ruleId) {
        // findById throws if no row matches, so deleting an unknown ID fails before anything is
        // removed.
        delete(findById(ruleId));
    }

    public void delete(final CellProtectionRule rule) {
        DimTypeMemberSelectorFactory.getInstance().delete(rule.getId());

        delete(Collections.singletonList(rule));
    }

    public void deleteByVCubeId(VCubeID vcubeId) {
        // Passes 2047 as the LEVEL bit mask, so only rules whose LEVEL shares at least one set bit
        // with it are deleted.
        List<CellProtectionRule> rules = findByVCubeIdAndLevel(vcubeId.intValue(), 2047);
        delete(rules);
    }

    public void deleteByFormSetId(final int formSetId) {
        List<CellProtectionRule> rules = findByFormSetId(formSetId);
        delete(rules);
    }

    /**
     * Selectors are deleted rule by rule before the rule rows themselves are deleted in one batch.
     */
    protected void delete(final List<CellProtectionRule> rules) {

        for (CellProtectionRule rule : rules) {
            DimTypeMemberSelectorFactory.getInstance().delete(rule.getId());
        }
        super.delete(rules);
    }

    public void deleteByIds(Collection<BaseEntityID> ruleIds) {
        // Hands the IDs straight to the inherited delete, so DimTypeMemberSelectorFactory is not
        // called on this path.
        delete(ruleIds, 0);
    }

    public CellProtectionRule findById(CellProtectionRuleID ruleId) {
        final StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        for (int i = 0; i < columns.length; i++) {
            if (i != 0) {
                sb.append(',');
            }
            sb.append(columns[i]);
        }
        sb.append(" FROM ");
        sb.append(getTable()).append(" WHERE ");
        // Binds the ID as a parameter, and the query is expected to return at most one row.
        sb.append(columns[ID - 1]).append("=?");
        final List<Object> params = new ArrayList(1);
        params.add(ruleId.toInteger());

        final List<CellProtectionRule> result = new ArrayList();
        DBQuery query = new DBQuery(this, sb.toString(), params) {
            protected void resolve() throws SQLException {
                while (rs.next()) {
                    result.add((CellProtectionRule) CellProtectionRuleFactory.this.getEntity(rs));
                }
            }
        };
        query.execute();

        // Two or more rows with one ID raise an error; with no rows, result.get(0) throws
        // IndexOutOfBoundsException instead of returning null.
        if (result.size() > 1) {
            throw new ODCSRuntimeException("Multiple objects with the same ID " + ruleId);
        }
        return result.get(0);
    }

    public List<CellProtectionRule> findByTargetObjectId(int vcubeId, int level1, int level2, int targetObjectId) {
        List<Object> params = new ArrayList(5);
        final StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        for (int i = 0; i < columns.length; i++) {
            if (i != 0) {
                sb.append(',');
            }
            sb.append(columns[i]);
        }
        sb.append(" FROM ");
        sb.append(getTable()).append(" WHERE ");
        // A negative vcubeId leaves out the VCUBE_ID filter, so rules from every cube that match
        // the target are returned.
        if (vcubeId >= 0) {
            sb.append(columns[VCUBE_ID - 1]).append("=?");
            params.add(vcubeId);
            sb.append(" AND ");
        }
        sb.append(columns[TARGET_OBJECT_ID - 1]).append("=?");

        params.add(targetObjectId);
        sb.append(" AND ");
        // At least one level must be 1 or more. For example, level1 = 2 and level2 = 8 produce
        // "(LEVEL=? OR LEVEL=?)" with parameters [vcubeId, targetObjectId, 2, 8]; with level1 = 0
        // and level2 = 8, only "LEVEL=?" is bound to 8.
        if (level1 < 1) {
            if (level2 < 1) {
                throw new ODCSRuntimeException("No rule levels are set");
            }
            sb.append(columns[LEVEL - 1]).append("=?");

            params.add(level2);
        } else {
            if (level2 < 1) {
                sb.append(columns[LEVEL - 1]).append("=?");

                params.add(level1);
            } else {
                sb.append("(" + columns[LEVEL - 1]).append("=? OR ");
                sb.append(columns[LEVEL - 1]).append("=?)");
                params.add(level1);
                params.add(level2);
            }
        }
        // Rules come back sorted by RULE_ORDER, ascending.
        sb.append(" ORDER BY ").append(columns[RULE_ORDER - 1]).append(" ASC");
        final List<CellProtectionRule> result = new ArrayList();
        DBQuery query = new DBQuery(this, sb.toString(), params) {
            protected void resolve() throws SQLException {
                while (rs.next()) {
                    result.add((CellProtectionRule) CellProtectionRuleFactory.this.getEntity(rs));
                }
            }
        };
        query.execute();
        return result;
    }

    public List<CellProtectionRule> findByTargetObjectIds(int level, List<Integer> targetObjectIds) {

        // The early return matters because the code below always takes the first ID with
        // itr.next() and writes "IN (?"; an empty list would throw NoSuchElementException.
        if (targetObjectIds.size() == 0) {
            return new ArrayList(0);
        }

        List<Object> params = new ArrayList(5);
        final StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        for (int i = 0; i < columns.length; i++) {
            if (i != 0) {
                sb.append(',');
            }
            sb.append(columns[i]);
        }
        sb.append(" FROM ");
        sb.append(getTable()).append(" WHERE ");
        // The level is written into the SQL text as a literal, while the target IDs are bound as
        // parameters.
        sb.append(columns[LEVEL - 1]).append("=").append(level);
        sb.append(" AND ");
        // One placeholder per ID; three IDs give "IN (?,?,?)". This query has no ORDER BY, so the
        // database decides the row order.
        sb.append(columns[TARGET_OBJECT_ID - 1]).append(" IN (?");
        Iterator<Integer> itr = targetObjectIds.iterator();
        params.add(itr.next());
        while (itr.hasNext()) {
            sb.append(",?");
            params.add(itr.next());
        }
        sb.append(")");

        final List<CellProtectionRule> result = new ArrayList();
        DBQuery query = new DBQuery(this, sb.toString(), params) {
            protected void resolve() throws SQLException {
                while (rs.next()) {
                    result.add((CellProtectionRule) CellProtectionRuleFactory.this.getEntity(rs));
                }
            }
        };
        query.execute();
        return result;
    }

    public List<CellProtectionRule> findByVCubeIdAndLevel(int vcubeId, int level) {
        List<Object> params = new ArrayList(5);
        final StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        for (int i = 0; i < columns.length; i++) {
            if (i != 0) {
                sb.append(',');
            }
            sb.append(columns[i]);
        }
        sb.append(" FROM ");
        sb.append(getTable()).append(" WHERE ");
        sb.append(columns[VCUBE_ID - 1]).append("=?");

        params.add(vcubeId);
        // A level of 0 or less drops the LEVEL filter and returns every rule for the cube.
        // Otherwise LEVEL is tested as a bit mask: a row matches if any bit is shared with level.
        if (level > 0) {
            sb.append(" AND (");
            sb.append(columns[LEVEL - 1]).append(" & ? <> 0)");
            params.add(level);
        }
        sb.append(" ORDER BY ").append(columns[RULE_ORDER - 1]).append(" ASC");


        final List<CellProtectionRule> result = new ArrayList();
        DBQuery query = new DBQuery(this, sb.toString(), params) {
            protected void resolve() throws SQLException {
                while (rs.next()) {
                    result.add((CellProtectionRule) CellProtectionRuleFactory.this.getEntity(rs));
                }
            }
        };
        query.execute();
        return result;
    }

    public List<CellProtectionRule> findByFormSetId(int formSetId) {
        // 274 is used only as a bit mask against LEVEL in the WHERE clause below; this query does
        // not filter on VCUBE_ID.
        int formSetMask = 274;
        List<Object> params = new ArrayList(5);
        final StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        for (int i = 0; i < columns.length; i++) {
            if (i != 0) {
                sb.append(',');
            }
            sb.append(columns[i]);
        }
        sb.append(" FROM ");
        sb.append(getTable()).append(" WHERE ");
        sb.append(columns[TARGET_OBJECT_ID - 1]).append("=?");

        params.add(formSetId);
        sb.append(" AND ");
        sb.append(columns[LEVEL - 1]).append(" & ? <> 0");
        params.add(formSetMask);
        sb.append(" ORDER BY ").append(columns[RULE_ORDER - 1]).append(" ASC");


        final List<CellProtectionRule> result = new ArrayList();
        DBQuery query = new DBQuery(this, sb.toString(), params) {
            protected void resolve() throws SQLException {
                while (rs.next()) {
                    result.add((CellProtectionRule) CellProtectionRuleFactory.this.getEntity(rs));
                }
            }
        };
        query.execute();
        return result;
    }

    public List<CellProtectionRule> findAllRuleByVCubeIdAndFormSetId(int vcubeId, int formSetId, int formIds[]) {
        List<Object> params = new ArrayList(5);
        int formSetMask = 274;
        int formMask = 260;
        final StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        for (int i = 0; i < columns.length; i++) {
            if (i != 0) {
                sb.append(',');
            }
            sb.append(columns[i]);
        }
        sb.append(" FROM ");
        // The first parenthesised group matches rules for the form set within the cube, using mask
        // 274. The optional OR group matches rules whose target is one of formIds, using mask 260.
        // Parameters are added in the same order as their placeholders appear.
        sb.append(getTable()).append(" WHERE (");
        sb.append(columns[VCUBE_ID - 1]).append("=?");
        params.add(vcubeId);
        sb.append(" AND ");
        sb.append(columns[TARGET_OBJECT_ID - 1]).append("=?");
        params.add(formSetId);
        sb.append(" AND ");
        sb.append(columns[LEVEL - 1]).append(" & ? <> 0)");
        params.add(formSetMask);
        // A null or empty formIds array leaves out the OR group, so only the form-set rules are
        // returned.
        if (formIds != null && formIds.length > 0) {
            sb.append(" OR (");
            sb.append(columns[TARGET_OBJECT_ID - 1]).append(" IN (");
            for (int i = 0; i < formIds.length; i++) {
                if (i == 0) {
                    sb.append("?");
                } else {
                    sb.append(",?");
                }
                params.add(formIds[i]);
            }
            sb.append(") AND ");
            sb.append(columns[LEVEL - 1]).append(" & ? <> 0)");
            params.add(formMask);
        }
        sb.append(" ORDER BY ").append(columns[RULE_ORDER - 1]).append(" ASC");

        final List<CellProtectionRule> result = new ArrayList();
        DBQuery query = new DBQuery(this, sb.toString(), params) {
            protected void resolve() throws SQLException {
                while (rs.next()) {
                    result.add((CellProtectionRule) CellProtectionRuleFactory.this.getEntity(rs));
                }
            }
        };
        query.execute();
        return result;
    }

    public void update(CellProtectionRule rule) {
        super.update(rule);

    }

    public int update(Collection rules) {
        return super.update(rules);
    }

    /**
     * Empties the whole static cache, including entries added by other callers; no event is fired.
     */
    public void clearRuleCache() {
        ruleCache.clear();
    }

    /**
     * A negative ID becomes an empty segment: getKey(5, -1, 12) gives "5__12" and getKey(5, 3, -1)
     * gives "5_3_".
     */
    private String getKey(int vcubeId, int formSetId, int formId) {

        String v = vcubeId < 0 ? "" : String.valueOf(vcubeId);
        String fs = formSetId < 0 ? "" : String.valueOf(formSetId);
        String f = formId < 0 ? "" : String.valueOf(formId);
        return v + "_" + fs + "_" + f;
    }

    public CellProtectionRuleDTO[] getFromCache(int vcubeId, int formSetId, int formId) {
        return ruleCache.get(getKey(vcubeId, formSetId, formId));
    }

    /**
     * Only the most specific positive ID shapes the key. For example, addToCache(5, 3, 12, r)
     * stores r under "5__12", dropping the form set, so a reader must call getFromCache(5, -1, 12)
     * to find it. If all three IDs are 0 or less, nothing is stored.
     */
    public void addToCache(int vcubeId, int formSetId, int formId, CellProtectionRuleDTO[] rules) {
        if (formId > 0) {
            ruleCache.put(getKey(vcubeId, -1, formId), rules);
        } else if (formSetId > 0) {
            ruleCache.put(getKey(vcubeId, formSetId, -1), rules);
        } else if (vcubeId > 0) {
            ruleCache.put(getKey(vcubeId, -1, -1), rules);
        }
    }

    public void removeFromCache(int vcubeId, int formSetId, int formId) {
        removeFromCache(vcubeId, formSetId, formId, true);
    }

    /**
     * Uses the same key precedence as addToCache, so the arguments that stored an entry will
     * remove it.
     */
    private void removeFromCache(int vcubeId, int formSetId, int formId, boolean fireEvent) {
        if (formId > 0) {
            ruleCache.remove(getKey(vcubeId, -1, formId));
        } else if (formSetId > 0) {
            ruleCache.remove(getKey(vcubeId, formSetId, -1));
        } else if (vcubeId > 0) {
            ruleCache.remove(getKey(vcubeId, -1, -1));
        }

        // The event carries the original three IDs rather than the reduced key, and the receiving
        // server applies the same precedence to them. dataChanged passes false here so that a
        // received event is not fired again.
        if (fireEvent) {
            CellRuleCacheKey key = new CellRuleCacheKey(vcubeId, formSetId, formId);
            List<CellRuleCacheKey> keys = new ArrayList(1);
            keys.add(key);
            DBEvent event = new DBEvent(DBEvent.UPDATE, keys);
            List<DBEvent> events = new ArrayList(1);
            events.add(event);
            // Also fire an event so that the caches on other servers are updated.
            getInstance().fireEvents(events);
        }
    }

    /**
     * Listener for a readonly server that is being updated from the primary.
     * Remove any changed rules from cache to force a reload.
     */
    public void dataChanged(DBEvent event) {
        // Only a read-only server acts on these events; on any other server the event is ignored.
        if (ODCSConfig.IS_READONLY_SERVER) {
            try {
                Collection<Object> keys = event.getEntities();
                if (keys != null && keys.size() > 0) {
                    // Only the first entity in the event is checked; an event whose first entity
                    // is not a CellRuleCacheKey changes nothing.
                    Object firstKey = keys.iterator().next();
                    if (firstKey instanceof CellRuleCacheKey) {
                        CellRuleCacheKey key = (CellRuleCacheKey) firstKey;
                        removeFromCache(key.getVcubeId(), key.getFormSetId(), key.getFormId(), false);
                    }
                }
            } catch (RuntimeException e) {
                // Runtime errors are logged and swallowed so that a failed cache removal does not
                // propagate to whatever delivered the event.
                logger.warn("Encountered an error while trying to handle " + event, e);
            }
        }
    }

    /**
     * A rollback is treated like a change, so the affected cache entry is dropped and reloaded on
     * the next lookup.
     */
    public void rollbackEvent(DBEvent e) {
        dataChanged(e);
    }

}
