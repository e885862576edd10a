package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;

/**
 * Client representation of POC factors, looked up by organization,
 * trader (partner) and time member.
 */
public abstract class POCFactors implements Serializable {

  /**
   * Constant for the internally owned percent factor.
   */
  public static final int ELIM_INTERNALLY_OWNED_PERCENT = -1;

  /**
   * Constant for a 100 percent factor.
   */
  public static final int ELIM_100_PERCENT = 1;

  /**
   * Constant for a 0 percent factor.
   */
  public static final int ELIM_0_PERCENT = -2;

  /**
   * Constant for an undefined factor.
   */
  public static final int ELIM_UNDEFINED = -3;

  /**
   * Index of the organization in the POC factor array
   */
  public static final int ORG_FACT_INDEX = 0;

  /**
   * Index of the trader dimension in the POC factor array
   */
  public static final int TRADER_FACT_INDEX = 1;

  /**
   * Index of the time dimension in the POC factor array
   */
  public static final int TIME_FACT_INDEX = 2;

  /**
   * Retrieves the POC factor value for the specified organization,
   * trader (partner), and time member.
   *
   * @param org the organization (entity)
   * @param trader the trader dimension entity
   * @param time the time slice
   * @return the POC factor for the organization, trader (partner), and time
   */
  public abstract double getFactorById(MemberID org, MemberID trader, MemberID time);

  /**
   * Retrieves the POC factor value for the specified organization,
   * trader (partner), and time member by their integer ids.
   *
   * @param org the organization (entity)
   * @param trader the trader dimension entity
   * @param time the time slice
   * @return the POC factor for the organization, trader (partner), and time
   */
  public abstract double getFactorById(int org, int trader, int time);
}
