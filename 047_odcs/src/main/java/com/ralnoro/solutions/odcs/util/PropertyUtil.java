/*
 * Resolves a fixed set of property names to their PropertyID values once, during class
 * initialization, and hands them out through static getters. The static block asks the
 * PropertyFactory singleton for each Property by name and wraps its id, and the getters return the
 * cached fields, so no lookup happens after load. Any exception thrown by a lookup surfaces as
 * ExceptionInInitializerError on first use and leaves the class unusable for the rest of the JVM's
 * life.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyFactory;

/**
 * Provides easy access to PROPERTY specific IDs.
 *
 * This class replaces this pattern used throughout the code:
 *
 * <code>
 * propertyId = PropertyFactory.getInstance().get(?).getId();
 * </code>
 *
 */
public final class PropertyUtil {

  /**
   * Each field is final and assigned exactly once in the static block below, so its value cannot
   * change after class load and reads need no synchronization.
   */
  private static final PropertyID formulaPrecedenceId;
  private static final PropertyID accountBehaviorId;
  private static final PropertyID accountXRateTypeId;
  private static final PropertyID accountTypeId;
  private static final PropertyID balanceTypeId;
  private static final PropertyID basisDataId;
  private static final PropertyID rollForwardMethodId;
  private static final PropertyID sourceAccountsId;
  private static final PropertyID levelId;
  private static final PropertyID functionalCurrencyId;
  private static final PropertyID ctaElimBehaviorId;
  private static final PropertyID endDateId;
  private static final PropertyID startDateId;

  static {
    // One factory serves every lookup, and p is reused for each name because only the id of each
    // Property is kept.
    PropertyFactory f = PropertyFactory.getInstance();
    Property p;

    p = f.get("FormulaPrecedence");
    formulaPrecedenceId = new PropertyID(p.getId());

    p = f.get("AccountBehavior");
    accountBehaviorId = new PropertyID(p.getId());

    // The field and getter say XRateType, but the property looked up is named ExchangeRateType.
    p = f.get("ExchangeRateType");
    accountXRateTypeId = new PropertyID(p.getId());

    p = f.get("AccountType");
    accountTypeId = new PropertyID(p.getId());

    p = f.get("BalanceType");
    balanceTypeId = new PropertyID(p.getId());

    p = f.get("BasisData");
    basisDataId = new PropertyID(p.getId());

    p = f.get("RollForwardMethod");
    rollForwardMethodId = new PropertyID(p.getId());

    p = f.get("SourceAccounts");
    sourceAccountsId = new PropertyID(p.getId());

    p = f.get("Level");
    levelId = new PropertyID(p.getId());

    p = f.get("FunctionalCurrency");
    functionalCurrencyId = new PropertyID(p.getId());
    
    p = f.get("CTAElimBehavior");
    ctaElimBehaviorId = new PropertyID(p.getId());
    
    p = f.get("EndDate");
    endDateId = new PropertyID(p.getId());

    p = f.get("StartDate");
    startDateId = new PropertyID(p.getId());
  }

  /**
   * Each getter returns the same shared PropertyID instance to every caller.
   */
  public static PropertyID getFormulaPrecedenceId() { return formulaPrecedenceId; }
  public static PropertyID getAccountBehaviorId() { return accountBehaviorId; }
  public static PropertyID getAccountXRateTypeId() { return accountXRateTypeId; }
  public static PropertyID getBasisDataId() { return basisDataId; }
  public static PropertyID getRollForwardMethodId() { return rollForwardMethodId; }
  public static PropertyID getSourceAccountsId() { return sourceAccountsId; }
  public static PropertyID getLevelId() { return levelId; }
  public static PropertyID getFunctionalCurrencyId() { return functionalCurrencyId; }
  public static PropertyID getAccountTypeId() { return accountTypeId; }
  public static PropertyID getBalanceTypeId() { return balanceTypeId; }
  public static PropertyID getCTAEllimBehaviorId() { return ctaElimBehaviorId; }
  public static PropertyID getEndDateId() { return endDateId; }
  public static PropertyID getStartDateId() { return startDateId; }
  
  /**
   * Together with the final class, this keeps the type a purely static holder.
   */
  private PropertyUtil() { /* Disable Instantiation. */ }

}
