/*
 * Changes dimensions through ETL import, creation with members and property values, aliasing,
 * copying, updating a DTO or its localizations, and deletion, each governed by its own options
 * object. The interface extends java.rmi.Remote, which marks it as a remote type.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;

import java.rmi.Remote;

public interface DimensionManagerInterfaceRemote extends Remote
{
  public static final String SPRING_SERVICE_KEY = "odcs.dimensionManagerHttpService";
  public ETLDimension etlDimension(ETLDimension dimension, ETLOptions options);
  /**
   * Members and memberPropertyValues arrive as separate arrays, one flat and one two-level, so
   * nothing in the signature pairs a property row with a member.
   */
  public DimensionDTO createDimension(DimensionDTO dimension, MemberDTO[] members, MemberPropertyValueDTO[][] memberPropertyValues, CreateOptions options);
  public DimensionDTO createDimensionAlias(DimensionID source, DimensionDTO alias, CreateOptions options);
  public DimensionDTO copyDimension(DimensionID source, DimensionDTO copy, CopyOptions options);
  public DimensionDTO updateDimension(DimensionDTO dimension, UpdateOptions options);
  /**
   * Unlike the DTO overload above, this localization update returns nothing.
   */
  public void updateDimension(DimensionID id, Localization[] localizations, UpdateOptions options);
  public void deleteDimension(DimensionID id, DeleteOptions options);
}
