/*
 * Looks up exchange rates for one vcube at a fixed time member, analysis member and exchange rate
 * type. The constructor builds a base currency helper from the cube's metadata and finds its
 * default target currency. It then prepares a pseudo fact tuple of default members with the time
 * and analysis slots fixed. Each rate call writes a source currency into that shared tuple's
 * currency slot and asks a helper targeted at some currency for the rate. Targeted helpers are
 * built on demand and cached per target currency in converterMap. Checked lookup failures are
 * rethrown as ODCSEJBException.
 */
package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.model.VCubeExchangeRateDTO;
import com.ralnoro.solutions.odcs.metadata.ExchangeRateCube;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class CurrencyConversionWrapper {
  private FMSVCube fmsVCube;
  private VCubeCurrencyHelper vcubeCurrencyHelper;
  private int timeMember;
  private int xRateType;
  private int defaultCurrency;
  private Map converterMap;
  /**
   * Shared, mutable fact tuple reused by every rate call; only the currency slot changes after
   * construction.
   */
  private int pseudoFact[];
  private final int currencyIndex;

  public CurrencyConversionWrapper(FMSVCube cube, int timeMember,
      int analysisMember, int xRateType) {
    this.fmsVCube = cube;
    this.timeMember = timeMember;
    this.xRateType = xRateType;
    try {
      vcubeCurrencyHelper = new VCubeCurrencyHelper(fmsVCube.getVCubeDTO(),
          fmsVCube.getExchangeRateTypeCodeToIDMap(),
          fmsVCube.getToCurrencyDimensionID().intValue(),
          fmsVCube.getCurrencyNoneMemberID(),
          fmsVCube.getXrateTypeToPRateMemberIDMap(), fmsVCube.getTimeTree());
    } catch (NotFoundException e) {
      // The constructor declares no checked exceptions, so setup failures surface as
      // ODCSEJBException.
      throw new ODCSEJBException("Error creating currency helper");
    } catch (SQLException e) {
      throw new ODCSEJBException("Error creating currency helper");
    }
    converterMap = new HashMap();
    defaultCurrency = vcubeCurrencyHelper.getTargetCurrencyMember();
    // Replaces the base helper with the one targeted at the default currency; later cache misses
    // call getCurrencyHelper on this field.
    vcubeCurrencyHelper = getTargetedCurrencyHelper(defaultCurrency);
    pseudoFact = new int[fmsVCube.getVCubeInfo().getFactTupleSize()];
    // Every slot starts at its dimension's default member so that getRate sees a complete tuple.
    for (int factIdx = 0; factIdx < pseudoFact.length; factIdx++) {
      pseudoFact[factIdx] = fmsVCube.getVCubeInfo()
          .getDefaultMemberForFactIndex(factIdx);
    }
    pseudoFact[fmsVCube.getTimeFactIndex()] = timeMember;
    pseudoFact[fmsVCube.getAnalysisFactIndex()] = analysisMember;
    currencyIndex = fmsVCube.getCurrencyFactIndex();
  }

  /**
   * Rate from the default currency to target. For example, with default member 5 and target 7,
   * slot currencyIndex is set to 5 and the helper cached for 7 is asked.
   */
  public double getRateForTarget(int target) {
    VCubeCurrencyHelper tmpVCubeCurrencyHelper = getTargetedCurrencyHelper(target);
    double xrate;
    int origCurrency = defaultCurrency;
    try {
      pseudoFact[currencyIndex] = origCurrency;
      xrate = tmpVCubeCurrencyHelper.getRate(xRateType, pseudoFact);
    } catch (QueryBeanException e) {
      throw new ODCSEJBException("Could not get currency converter", e);
    }
    return xrate;
  }

  /**
   * Rate from orig to the default currency: the source slot gets orig and the helper targeted at
   * the default currency is asked.
   */
  public double getRateForSource(int orig) {
    VCubeCurrencyHelper tmpVCubeCurrencyHelper = getTargetedCurrencyHelper(defaultCurrency);
    double xrate;
    int origCurrency = orig;
    try {
      pseudoFact[currencyIndex] = origCurrency;
      xrate = tmpVCubeCurrencyHelper.getRate(xRateType, pseudoFact);
    } catch (QueryBeanException e) {
      throw new ODCSEJBException("Could not get currency converter", e);
    }
    return xrate;
  }

  /**
   * Keys the cache by target member, so each target builds its converters at most once per
   * wrapper.
   */
  protected VCubeCurrencyHelper getTargetedCurrencyHelper(int targetedCurrency) {

    Integer key = new Integer(targetedCurrency);
    VCubeCurrencyHelper tmpVCubeCurrencyHelper = (VCubeCurrencyHelper) converterMap
        .get(key);
    if (tmpVCubeCurrencyHelper == null) {
      try {
        VCubeExchangeRateDTO[] vcubeExchangeRatedtos = fmsVCube.getVCubeDTO()
            .getExchangeRates();
        FastIntMap analysisMembersToConverterMap = null;
        // When the DTO has no exchange rates, a null analysis-member map is passed to
        // getCurrencyHelper.
        if (vcubeExchangeRatedtos != null && vcubeExchangeRatedtos.length > 0) {
          Map tempConverterMap = new HashMap();
          for (int i = 0; i < vcubeExchangeRatedtos.length; i++) {
            ExchangeRateCube converter = ExchangeRateCube.create(
                vcubeExchangeRatedtos[i].getExchangeRateSetIds(),
                targetedCurrency, fmsVCube.getLocator());
            // One converter per analysis member; if two DTOs share an analysis member ID, the
            // later one replaces the earlier.
            tempConverterMap.put(
                vcubeExchangeRatedtos[i].getAnalysisMember().getUntypedID(),
                converter);
          }
          analysisMembersToConverterMap = FastIntMap.create(tempConverterMap);
        }
        tmpVCubeCurrencyHelper = vcubeCurrencyHelper
            .getCurrencyHelper(targetedCurrency, analysisMembersToConverterMap);
        converterMap.put(key, tmpVCubeCurrencyHelper);
      } catch (SQLException e) {
        throw new ODCSEJBException("Error targeting currency helper");
      }
    }
    return tmpVCubeCurrencyHelper;
  }

  public VCubeCurrencyHelper getVcubeCurrencyHelper() {
    return vcubeCurrencyHelper;
  }

  public int getDefaultCurrency() {
    return defaultCurrency;
  }

  public int getXRateType() {
    return xRateType;
  }

  public int getTimeMember() {
    return timeMember;
  }
}
