/*
 * Loads the NLS entity rows valid at the asof time for a set of ids and locales, then picks for
 * each id the first locale, in localeIds order, that has a row. execute runs the query, resolve
 * collects all rows into a list ordered by the ORDER BY, and populate binary-searches that list
 * once per id and locale pair with a finder and a comparator. nlss is filled in place by position
 * in hasIds; a null id or an id without a row leaves its slot untouched.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.data.NLSEntity;
import com.ralnoro.solutions.odcs.data.NLSEntityComparator;
import com.ralnoro.solutions.odcs.data.NLSEntityFinder;
import com.ralnoro.solutions.odcs.data.SlowlyChangingNLSEntityFactory;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Looks up the NLS entities for the given ids and locales as of a point in
 * time, filling the result array with the first locale found per id.
 */
public class NLSQuery
    extends DBQuery {
    
    private Collection<? extends HasId> hasIds;
    private LocaleID[] localeIds;
    private int size;
    private Timestamp asof;
    private NLSEntity[] nlss;
    private List<NLSEntity> list;

    public NLSQuery(
        SlowlyChangingNLSEntityFactory factory,
        int[] cols, Object vals,
        Collection<? extends HasId> hasIds,
        LocaleID[] localeIds,
        Timestamp asof,
        NLSEntity[] nlss) {
        super(factory, cols, null, vals);
        // nlss is indexed in step with the iteration order of hasIds.
        assert(hasIds.size()==nlss.length);
        this.hasIds = hasIds;
        this.localeIds = localeIds;
        this.asof = asof;
        this.nlss = nlss;
        // size is ids times locales and serves as the list capacity; zero means one input is
        // empty, and execute then skips the query.
        this.size = nlss.length*localeIds.length;
        this.list = new ArrayList<NLSEntity>(size);
    }

    protected void resolve() throws SQLException {
        while (rs.next()) {
            list.add((NLSEntity)getEntity());
        }
        stats.setRowCount(list.size());
    }

    protected void genSQL(StringBuilder sb) {
        SlowlyChangingNLSEntityFactory sceFactory =
            (SlowlyChangingNLSEntityFactory)entityFactory;
        String selectSQL = entityFactory.getSelectSQL();
        sb.append(selectSQL);
        sb.append(" WHERE ");
        SQLUtil.appendParams(sb, columns, queryColIdxs, queryParams);
        sb.append(" AND ");
        sb.append(columns[sceFactory.getLocaleColumn()-1]);
        SQLUtil.appendParamsByValue(sb, localeIds);
        int createCol = sceFactory.getCreatedColumn();
        int retireCol = sceFactory.getRetiredColumn();
        // Adds AND created<=? AND retired>?, and bind gives both placeholders the asof time.
        SQLUtil.appendWhereCreatedRetired(sb, columns, createCol, retireCol);
        // sorted so that populate() can binary search the results
        sb.append(" ORDER BY ");
        // Orders by the first primaryKeyCount-1 columns; with a three-column key, that is columns
        // 0 and 1.
        int cnt = primaryKeyCount-1;
        for(int i=0; i<cnt; i++) {
            if (i>0) sb.append(',');
            sb.append(columns[i]);
        }
    }

    protected void bind() throws SQLException {
        bindValue(queryParams);
        bindValue(localeIds);
        // One timestamp for the created bound and one for the retired bound, both the same asof.
        setTimestamp(asof);
        setTimestamp(asof);
    }

    public void execute() {
        if (size==0)
            return;
        super.execute();
        populate();
    }

    private void populate() {
        // An empty result leaves nlss untouched.
        if (list.isEmpty())
            return;
        NLSEntityFinder finder = new NLSEntityFinder();
        NLSEntityComparator comparator = new NLSEntityComparator();
        Iterator<? extends HasId> itr = hasIds.iterator();
        int i = 0;
        while (itr.hasNext()) {
            HasId id = itr.next();
            if (id!=null) {
                finder.setId(id.getId());
                for(int j=0; j<localeIds.length; j++) {
                    finder.setLocaleId(localeIds[j].intValue());
                    // The search depends on the list being ordered consistently with
                    // NLSEntityComparator; a negative result means no row exists for that id and
                    // locale.
                    int x = Collections.binarySearch(list, finder, comparator);
                    if (x>=0) {
                        // first locale found, next member
                        nlss[i] = list.get(x);
                        break;
                    }
                }
            }
            // Advances for null ids too, so i stays aligned with nlss.
            i++;
        }
    }
    
}
