/*
 * Maps dimension type localizations to the DIM_TYPE_NLS table as a singleton, keyed by dimension
 * type id and locale. Creating a localization either makes a new key or adds the next revision
 * after a retired one, and a key that is still current throws.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.util.ArrayList;

final public class DimensionTypeNLSFactory extends SlowlyChangingNLSEntityFactory {

    private static final String[] COLUMNS = {
        "DIM_TYPE_ID",
        "LOCALE_ID",
        "REVISION",
        "DIM_TYPE_NM",
        "DIM_TYPE_DESC",
        "VALID_FROM_DTTM",
        "VALID_TO_DTTM"
    };
    /**
     * Positions are 1-based into COLUMNS, so CREATED 6 is VALID_FROM_DTTM.
     */
    private static final int DIM_TYPE_ID = 1;
    private static final int LOCALE_ID = 2;
    private static final int REVISION = 3;
    private static final int CREATED = 6;
    private static final int RETIRED = 7;

    static final int[] KEY_COLS = { DIM_TYPE_ID, LOCALE_ID };

    private static final DimensionTypeNLSFactory singleton = new DimensionTypeNLSFactory();

    public static DimensionTypeNLSFactory getInstance () {
        return singleton;
    }

    private DimensionTypeNLSFactory () {
        super("DIM_TYPE_NLS", COLUMNS, REVISION, null, REVISION, CREATED, RETIRED, LOCALE_ID, DimensionTypeNLS.class);
        init();
    }

    private DimensionTypeNLS findLast (int id, int localeId) {
        int[] vals = { id, localeId };
        return (DimensionTypeNLS) findLast(KEY_COLS, vals);
    }

    public void create (SlowlyChangingNLSEntity nls) {
        create(new SlowlyChangingNLSEntity[] { nls });
    }

    /**
     * Null entries are skipped. An existing current row for the same id and locale throws, a
     * retired one gives revision last.revision + 1 and is inserted, and an unseen key is created.
     */
    public void create (SlowlyChangingNLSEntity[] nlss) {
        ArrayList<SlowlyChangingNLSEntity> creates = new ArrayList<SlowlyChangingNLSEntity>(nlss.length);
        ArrayList<SlowlyChangingNLSEntity> inserts = new ArrayList<SlowlyChangingNLSEntity>(nlss.length);
        for ( int i = 0; i < nlss.length; i++ ) {
            SlowlyChangingNLSEntity nls = nlss[i];
            if ( nls == null )
                continue;
            DimensionTypeNLS last = findLast(nls.id, nls.localeId);
            if ( last == null )
                creates.add(nls);
            else {
                if ( last.isCurrent() )
                    throw new ODCSRuntimeException();
                else {
                    nls.revision = last.revision + 1;
                    inserts.add(nls);
                }
            }
        }
        insert(inserts);
        create(creates);
        inserts.addAll(creates);
    }

    protected SlowlyChangingNLSEntity getEntity () {
        return new DimensionTypeNLS();
    }
}
