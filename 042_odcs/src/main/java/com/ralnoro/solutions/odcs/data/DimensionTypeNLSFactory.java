/*
 * Singleton factory that stores localized dimension type rows in DIM_TYPE_NLS as slowly changing
 * records keyed by dimension type id and locale. Before creating, it looks up the latest revision
 * for each key. Keys with no history go through the base create path. A key whose last revision is
 * retired gets a new row at the next revision number. Creating over a still-current revision
 * throws, so the caller must retire the current row first.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.util.ArrayList;

/**
 *  A factory for DimensionTypeNLS.
 */
public final class DimensionTypeNLSFactory extends SlowlyChangingNLSEntityFactory
{

  /**
   * The int constants below are 1-based positions in this array, so REVISION = 3 names "REVISION"
   * and CREATED = 6 names "VALID_FROM_DTTM".
   */
  private static final String[] COLUMNS = { "DIM_TYPE_ID", "LOCALE_ID", "REVISION", "DIM_TYPE_NM", "DIM_TYPE_DESC", "VALID_FROM_DTTM", "VALID_TO_DTTM",  };
  private static final int
    DIM_TYPE_ID = 1,
    LOCALE_ID = 2,
    REVISION = 3,
    CREATED = 6,
    RETIRED = 7;
  /**
   * Key columns for findLast; the value array built there must list id and locale in this same
   * order.
   */
  static final int[] KEY_COLS = { DIM_TYPE_ID, LOCALE_ID };

  private static final DimensionTypeNLSFactory singleton = new DimensionTypeNLSFactory();
  public static DimensionTypeNLSFactory getInstance()
  {
    return singleton;
  }

  private DimensionTypeNLSFactory()
  {
    super( "DIM_TYPE_NLS", COLUMNS, REVISION, null, REVISION, CREATED, RETIRED, LOCALE_ID, DimensionTypeNLS.class );
    init();
  }

  protected void init()
  {
    super.init();
  }

  private DimensionTypeNLS findLast( int id, int localeId )
  {
    int [] vals = { id, localeId };
    return ( DimensionTypeNLS ) findLast( KEY_COLS, vals );
  }

  public void create( SlowlyChangingNLSEntity nls )
  {
    create( new SlowlyChangingNLSEntity [] { nls } );
  }

  public void create( SlowlyChangingNLSEntity [] nlss )
  {
    ArrayList creates = new ArrayList( nlss.length );
    ArrayList inserts = new ArrayList( nlss.length );

    for ( int i = 0; i < nlss.length; i++ )
    {
      SlowlyChangingNLSEntity nls = nlss[ i ];
      if ( nls == null )
        continue;
      // Example: if the last revision for this key is 4 and it is retired, the new row gets
      // revision 5.
      DimensionTypeNLS last = findLast( nls.id, nls.localeId );
      if ( last == null )
      {
        creates.add( nls );
        continue;
      }
      if ( last.isCurrent() )
        throw new ODCSRuntimeException();

      // new revision follows the last retired one
      nls.revision = last.revision + 1;
      inserts.add( nls );
    } // for

    // Rows for keys that already have history are inserted first, then keys with no history go
    // through the base create.
    insert( inserts );

    create( creates );
    inserts.addAll( creates );
  }

  protected SlowlyChangingNLSEntity getEntity()
  {
    return new DimensionTypeNLS();
  }

}
