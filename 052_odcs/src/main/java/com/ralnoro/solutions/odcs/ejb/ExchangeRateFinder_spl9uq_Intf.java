/*
 * Declares the methods that ExchangeRateFinder_spl9uq_Impl provides on top of WLEnterpriseBean:
 * the lifecycle callbacks, plus finder and getter operations that each take a SecurityDTO as their
 * last argument. Lookups come in overloads that take either ID objects or String arrays, most of
 * them scoped by a Locator. Only the lifecycle methods declare checked exceptions; none of the
 * lookup methods does.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * The Impl class meets the lifecycle part of this contract through its overriding wrappers. The
 * lookup methods must come from ExchangeRateFinderBean.
 */
public abstract interface ExchangeRateFinder_spl9uq_Intf extends WLEnterpriseBean
{

  public abstract void ejbActivate()
    throws EJBException, RemoteException;

  public abstract void ejbPassivate()
    throws EJBException, RemoteException;

  public abstract void ejbRemove()
    throws EJBException, RemoteException;

  public abstract void ejbCreate()
    throws CreateException;

  /**
   * Three overloads: one with only a Locator, one keyed by ExchangeRateGroupID[], and one keyed by
   * String[]. The set, type and rate lookups below follow the same ID-or-String pattern.
   */
  public abstract ExchangeRateGroupDTO[] findExchangeRateGroups(Locator arg0, SecurityDTO arg1);

  public abstract ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] arg0, Locator arg1, SecurityDTO arg2);

  public abstract ExchangeRateGroupDTO[] findExchangeRateGroups(String[] arg0, Locator arg1, SecurityDTO arg2);

  public abstract ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] arg0, Locator arg1, SecurityDTO arg2);

  public abstract ExchangeRateSetDTO[] findExchangeRateSets(String[] arg0, Locator arg1, SecurityDTO arg2);

  public abstract MemberDTO[] findExchangeRateTypes(MemberID[] arg0, Locator arg1, SecurityDTO arg2);

  public abstract MemberDTO[] findExchangeRateTypes(String[] arg0, Locator arg1, SecurityDTO arg2);

  /**
   * The only lookup that returns a single primitive double instead of DTOs. It is keyed by a
   * VCubeID, an array of MemberIDs and one further MemberID.
   */
  public abstract double getExchangeRate(VCubeID arg0, MemberID[] arg1, MemberID arg2, SecurityDTO arg3);

  /**
   * Takes a two-dimensional MemberID array within one rate set and returns a two-dimensional array
   * of ExchangeRateDTO.
   */
  public abstract ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID arg0, MemberID[][] arg1, SecurityDTO arg2);

  public abstract ExchangeRateSetDTO[] getExchangeRateSets(Locator arg0, SecurityDTO arg1);

  public abstract MemberDTO[] getExchangeRateTypes(Locator arg0, SecurityDTO arg1);

  public abstract ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID arg0, SecurityDTO arg1);

  /**
   * The getExchangeRates overloads narrow a rate set by zero, two or three MemberIDs.
   */
  public abstract ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID arg0, MemberID arg1, MemberID arg2, SecurityDTO arg3);

  public abstract ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID arg0, MemberID arg1, MemberID arg2, MemberID arg3, SecurityDTO arg4);

  /**
   * Declared with the same exceptions as the Impl override, which brackets the superclass call
   * with method state 1.
   */
  public abstract void setSessionContext(SessionContext arg0)
    throws EJBException, RemoteException;
}
