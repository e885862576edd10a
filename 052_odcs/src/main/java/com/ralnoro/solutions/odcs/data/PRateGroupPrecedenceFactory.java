package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.DimensionTypeChangeEvent;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Creates and loads PRateGroupPrecedence instances.
 */
public final class PRateGroupPrecedenceFactory
  extends RateGroupPrecedenceFactory
{


  /**
   * The column names for this entity.
   */
  private static final String[] COLUMNS =
    { "PRATE_GROUP_RK", "ORDINAL", "DIM_TYPE_RK" };

  /** Column ordinals. */
  private static final int GROUP_ID   = 1;
  private static final int ORDINAL    = 2;
  private static final int DIM_TYPE_ID = 3;

  /** @see #vetoableODCSChange(DimensionTypeChangeEvent, Collection) */
  private static final int[] DIM_TYPE_COLS = new int[] { DIM_TYPE_ID };

  /** The singleton PRateGroupPrecedenceFactory instance. */
  private static final PRateGroupPrecedenceFactory singleton =
    new PRateGroupPrecedenceFactory();


  /**
   * @return a shared instance of this class
   */
  public static PRateGroupPrecedenceFactory getInstance ()
  {
    return singleton;
  }


  /**
   * Constructor.
   */
  private PRateGroupPrecedenceFactory ()
  {
    // ORDINAL orders the rows so precedence loads in saved order.
    super( "PRATE_GROUP_PRECEDENCE", COLUMNS, ORDINAL, null );
    init();
  }


  /**
   * Called from superclass to create the PRateGroupPrecedence.
   */
  protected Object getEntity (final ResultSet rs)
    throws SQLException
  {
    final PRateGroupPrecedence pojo = new PRateGroupPrecedence();
    pojo.groupId = rs.getInt( GROUP_ID );
    pojo.ordinal = rs.getInt( ORDINAL );
    pojo.dimTypeId = rs.getInt( DIM_TYPE_ID );

    return pojo;
  }


  /**
   * Called from superclass to persist the PRateGroupPrecedence.
   */
  protected void bindEntity (final Object obj, final EntityFactory.DBRequest db)
    throws SQLException
  {
    final PRateGroupPrecedence pojo = (PRateGroupPrecedence)obj;

    db.setInt( pojo.groupId );
    db.setInt( pojo.ordinal );
    db.setInt( pojo.dimTypeId );
  }


  /**
   * Called from superclass to persist the PRateGroupPrecedence.
   */
  protected void bindEntityField (final Object obj,
                                  final int fieldID,
                                  final EntityFactory.DBRequest db)
    throws SQLException
  {
    final PRateGroupPrecedence pojo = (PRateGroupPrecedence)obj;
    switch (fieldID)
    {
      case GROUP_ID:
        db.setInt( pojo.groupId );
        break;
      case ORDINAL:
        db.setInt( pojo.ordinal );
        break;
      case DIM_TYPE_ID:
        db.setInt( pojo.dimTypeId );
        break;
      default:
        throw new AssertionError();
    }
  }


  /**
   * @return the application level data model entity type.
   */
  protected String getObjectTypeName ()
  {
    return "odcs/prate_group";
  }


  /**
   * Responds to internal change notices when dimension types are
   * deleted, adding the ids of the PRateGroups with precedents
   * associated to the deleted dim type to the given collection.
   */
  void vetoableODCSChange (
    final DimensionTypeChangeEvent change,
    final Collection vetos)
  {
    // 3: delete event
    if (change.getType() != 3)
      return;

    // Groups whose precedence uses the deleted dimension type are added to vetos, once per
    // matching precedence row.
    final ArrayList precedents = super.find(
      DIM_TYPE_COLS, change.getDimensionTypeId(), 32 );

    for (int i = 0; i < precedents.size(); i++)
    {
      vetos.add( new PRateGroupID(
        ((PRateGroupPrecedence)precedents.get( i )).groupId ) );
    }
  }

} // end PRateGroupPrecedenceFactory
