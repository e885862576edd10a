/*
 * Pairs a record key with a code in final fields, which lock() cannot affect.
 */
package com.ralnoro.solutions.odcs.data.beans;

/**
 * DimensionTypeMember: id and code
 */
public
class DimTypeMember extends BaseBean 
{
  public final int id;

  public final String code;

  public
  DimTypeMember(int rk, String code) {
        this.id = rk;
        this.code = code;
  }
}
