/*
 * Singleton factory for FACT_SET_DIM_TYPE rows, each linking a fact set at an ordinal position to
 * a dimension type. It reads rows into FactSetDimType objects and binds them back in column order.
 * It lists a fact set's dimension types sorted by ordinal. When a dimension type gets a type 3
 * change, it reports the fact sets that use it as vetoes.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.FactSetID;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 *  Factory for FactSetDimType entities.
 */
public final class FactSetDimTypeFactory
  extends SetDimTypeFactory
{
  private static final String[] COLUMNS = { "FACT_SET_ID", "ORDINAL", "DIM_TYPE_ID" };
  /**
   * 1-based positions that serve both as JDBC column indexes and, minus one, as indexes into
   * COLUMNS.
   */
  private static final int
    FACT_SET_ID = 1,
    ORDINAL = 2,
    DIM_TYPE_ID = 3;
  private static final int[] DIM_TYPE_COLS = new int[] { DIM_TYPE_ID };
  /**
   * Yields " WHERE FACT_SET_ID=?" and, below, " ORDER BY ORDINAL ASC".
   */
  private static final String FACTSET_WHERE_SQL = " WHERE " + COLUMNS[ FACT_SET_ID-1 ] + "=?";
  private static final String ORDERBY_ORDINAL_SQL = " ORDER BY " + COLUMNS[ ORDINAL-1 ] + " ASC";

  private static final FactSetDimTypeFactory singleton = new FactSetDimTypeFactory();

  public static FactSetDimTypeFactory getInstance()
  {
    return singleton;
  }

  private FactSetDimTypeFactory()
  {
    super( "FACT_SET_DIM_TYPE", COLUMNS, ORDINAL, null );
    init();
  }

  protected Object getEntity( ResultSet rs )
    throws SQLException
  {
    FactSetDimType e = new FactSetDimType();
    e.setId = rs.getInt( FACT_SET_ID );
    e.ordinal = rs.getInt( ORDINAL );
    e.dimTypeId = rs.getInt( DIM_TYPE_ID );
    return e;
  }

  protected void bindEntity( Object o, DBRequest dbr )
    throws SQLException
  {
    // Values are bound in COLUMNS order: set id, ordinal, dimension type id.
    FactSetDimType e = ( FactSetDimType ) o;
    dbr.setInt( e.setId );
    dbr.setInt( e.ordinal );
    dbr.setInt( e.dimTypeId );
  }

  protected void bindEntityField( Object o, int index, DBRequest dbr )
    throws SQLException
  {
    FactSetDimType e = ( FactSetDimType ) o;
    switch ( index )
    {
      case FACT_SET_ID:
        dbr.setInt(e.setId );
        break;
      case ORDINAL:
        dbr.setInt(e.ordinal );
        break;
      case DIM_TYPE_ID:
        dbr.setInt(e.dimTypeId );
        break;
      default:
        // Any index outside 1..3 throws.
        throw new IllegalStateException( "Illegal entity field index: " + index );
    }
  }

  void vetoableODCSChange( DimensionTypeChangeEvent e, Collection vetos )
  {
    // only type 3 changes are vetoed by fact sets in use
    if ( e.getType() != 3 )
      return;

    // Adds one FactSetID per matching row, so a fact set that lists the type at two ordinals is
    // added twice.
    ArrayList list = super.find( DIM_TYPE_COLS, e.getDimensionTypeId(), 32 );
    for ( int i = 0; i < list.size(); i++ )
      vetos.add( new FactSetID( (( FactSetDimType ) list.get( i )).setId ) );
  }

  public ArrayList findByFactSetId( FactSetID factSetId )
  {
    // The single parameter is the fact set id and fills the "?" in FACTSET_WHERE_SQL.
    Object [] vals = { new Integer( factSetId.getId() ) };
    StringBuilder sb = new StringBuilder( 256 );
    sb.append( selectSQL );
    sb.append( FACTSET_WHERE_SQL );
    sb.append( ORDERBY_ORDINAL_SQL );
    return super.find( sb.toString(), vals, 200 );
  }
}
