package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PRateSetChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.event.PRateSetEventManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Creates and loads PRateGroupLookthru instances.
 */
public final class PRateGroupLookthruFactory
  extends RateGroupLookthruFactory
{


  /** The column names for this entity. */
  private static final String[] COLUMNS = { "PRATE_GROUP_RK",
                                            "ORDINAL",
                                            "PRATE_SET_RK"};

  /** Column ordinals. */
  private static final int GROUP_ID     = 1;
  private static final int ORDINAL      = 2;
  private static final int SET_ID       = 3;

  /** Search by PRateSets. */
  private static final int[] SET_COLS = {SET_ID};

  /** The singleton PRateGroupLookthruFactory instance. */
  private static final PRateGroupLookthruFactory singleton =
    new PRateGroupLookthruFactory();


  /**
   * @return a shared instance of this class
   */
  public static PRateGroupLookthruFactory getInstance ()
  {
    return singleton;
  }


  /**
   * Constructor.
   */
  private PRateGroupLookthruFactory ()
  {
    // ORDINAL orders the rows, so lookthrus load in the order they were saved.
    super( "PRATE_GROUP_LOOKTHRU", COLUMNS, ORDINAL, null );
    init();

    // Registers during construction, so every PRateSet delete event is seen once the singleton
    // exists.
    PRateSetEventManager.getInstance().addListener(
      new VetoableODCSChangeListener ()
      {
        public void vetoableODCSChange (
          final ODCSChangeEvent change, final Collection vetos)
        {
          // The cast assumes the manager only delivers PRateSetChangeEvent instances.
          PRateGroupLookthruFactory.this.vetoableODCSChange(
            (PRateSetChangeEvent)change, vetos );
        }
      });
  }


  /**
   * Called from superclass to create the PRateGroupLookthru.
   */
  protected Object getEntity (final ResultSet rs)
    throws SQLException
  {
    PRateGroupLookthru pojo = new PRateGroupLookthru();
    pojo.groupId = rs.getInt( GROUP_ID );
    pojo.ordinal = rs.getInt( ORDINAL );
    pojo.setId = rs.getInt( SET_ID );

    return pojo;
  }


  /**
   * Called from superclass to persist the PRateGroupLookthru.
   */
  protected void bindEntity (final Object obj, final EntityFactory.DBRequest db)
    throws SQLException
  {
    final PRateGroupLookthru pojo = (PRateGroupLookthru)obj;
    db.setInt( pojo.groupId );
    db.setInt( pojo.ordinal );
    db.setInt( pojo.setId );
  }


  /**
   * Called from superclass to persist the PRateGroupLookthru.
   */
  protected void bindEntityField (final Object obj,
                                  final int fieldID,
                                  final EntityFactory.DBRequest db)
    throws SQLException
  {
    final PRateGroupLookthru pojo = (PRateGroupLookthru)obj;
    switch (fieldID)
    {
      case GROUP_ID:
        db.setInt( pojo.groupId );
        break;
      case ORDINAL:
        db.setInt( pojo.ordinal );
        break;
      case SET_ID:
        db.setInt( pojo.setId );
        break;
      default:
        throw new AssertionError();
    }
  }


  /** @return the application level data model entity type. */
  protected String getObjectTypeName ()
  {
    return "odcs/prate_group";
  }


  /**
   * When PRateSets are deleted, adds the ids of the PRateGroups
   * looking through to them to the given collection.
   */
  void vetoableODCSChange (
    final PRateSetChangeEvent change,
    final Collection vetos)
  {
    // 3: delete event
    if (change.getType() != 3)
      return;

    // Any lookthru pointing at a deleted set adds its group to the vetos, once per lookthru, so a
    // group can appear more than once.
    final ArrayList lookthrus = super.find(
      SET_COLS, change.getPRateSetIds(), 32 );

    for (int i = 0; i < lookthrus.size(); i++)
    {
      vetos.add( new PRateGroupID(
        ((PRateGroupLookthru)lookthrus.get( i )).groupId ) );
    }
  }


} // end PRateGroupLookthruFactory
