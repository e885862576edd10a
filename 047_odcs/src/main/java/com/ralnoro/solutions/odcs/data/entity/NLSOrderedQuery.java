/*
 * Fills nlss with one versioned NLS entity per id, following the order of the given ids and the
 * preference order of the locales. The SQL selects rows for those ids and locales and orders by
 * two CASE positions, id position first and locale position second. The parent's resolve can then
 * walk the ids in order, and onMatch keeps the first row, the most preferred locale, for each
 * slot.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.data.VersionedNLSEntity;
import com.ralnoro.solutions.odcs.data.VersionedNLSEntityFactory;

import java.sql.SQLException;
import java.util.Collection;

public class NLSOrderedQuery
    extends ForcedOrderFind<VersionedNLSEntity,HasId>
{
    protected Collection<? extends HasId> hasIds; 
    protected LocaleID[] localeIds;
    protected VersionedNLSEntity[] nlss;

    public NLSOrderedQuery(
        VersionedNLSEntityFactory entityFactory,
        int[] cols,
        int sortCol,
        Collection<? extends HasId> sortVals,
        LocaleID[] localeIds,
        VersionedNLSEntity[] nlss) {
        // The id collection and the locale array form the WHERE filter values.
        super(entityFactory, cols,
              new Object[]{sortVals, localeIds},
              sortCol, sortVals);
        this.hasIds = sortVals;
        this.localeIds = localeIds;
        this.nlss = nlss;
    }

    protected void genSQL(StringBuilder sb) {
        sb.append("SELECT ").append(columns[0]);
        for(int i=1; i<columns.length; i++)
            sb.append(',').append(columns[i]);

        VersionedNLSEntityFactory factory =
            (VersionedNLSEntityFactory)entityFactory;
        int idCol = factory.getIdColumn();
        appendCase(sb, idCol-1, hasIds.size());
        sb.append(" AS c0");
        int localeCol = factory.getLocaleIdColumn();
        appendCase(sb, localeCol-1, localeIds.length);
        sb.append(" AS c1");
        String table = entityFactory.getTable();
        sb.append(" FROM ").append(table);
        sb.append(" WHERE ");
        SQLUtil.appendParams(sb, columns, queryColIdxs, queryParams);        
        sb.append(" AND ");
        sb.append(columns[localeCol-1]);
        // Locale filter: a single locale gives =?, and several give an IN list.
        SQLUtil.appendParamsByValue(sb, localeIds);
        sb.append(" ORDER BY c0,c1");
    }

    public void execute() {
        // An empty id or locale list would give an empty CASE or IN list, so nothing runs and nlss
        // stays as given.
        if ( (hasIds.size()) == 0 ||
             (localeIds.length == 0) )
            return;
        super.execute();
    }
    
    protected boolean isMatch(VersionedNLSEntity tuple, HasId sortVal) {
        // Matching is by id only; locale preference comes from the ORDER BY.
        return (tuple.getId()==sortVal.getId());
    }

    protected void onNew(int i) {
        // no-op
    }
    
    protected void onMatch(VersionedNLSEntity nls, int i) {
        // Rows for one id arrive in locale preference order, so the first row kept is the best
        // locale and later rows are ignored.
        if (nlss[i]==null)
            nlss[i] = nls;
    }

    protected void bind() throws SQLException {
        // Bound in genSQL placeholder order: id CASE, locale CASE, WHERE filter values, locale IN
        // list.
        bindValue(hasIds);
        bindValue(localeIds);        
        bindValue(queryParams);
        bindValue(localeIds);
    }

}
