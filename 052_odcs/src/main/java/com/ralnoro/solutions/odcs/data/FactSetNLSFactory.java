/*
 * Singleton factory for the FACT_SET_NLS table. It passes five columns, REVISION at position 3,
 * and FactSetNLS as the entity class to VersionedNLSEntityFactory, then calls init() at the end of
 * construction.
 */
package com.ralnoro.solutions.odcs.data;

public class FactSetNLSFactory extends VersionedNLSEntityFactory {

  private static final String[] COLUMNS = {
    "FACT_SET_RK",
    "LOCALE_RK",
    "REVISION",
    "FACT_SET_NM",
    "FACT_SET_DESC"
  };  
  private static final int REVISION = 3;
  
  private static final FactSetNLSFactory singleton = new FactSetNLSFactory();
  
  public static FactSetNLSFactory getInstance() { 
    return singleton;
  }
  
  private FactSetNLSFactory() {
    super(
      "FACT_SET_NLS", 
      COLUMNS, 
      2,
      null,
      REVISION,
      FactSetNLS.class
    );
    init();
  }
  
}
