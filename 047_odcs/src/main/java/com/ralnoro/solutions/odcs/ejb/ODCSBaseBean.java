/*
 * Gives service beans one shared set of data factories and DTO mills, plus guard and default-value
 * helpers for their operations. The factory and mill fields are static singletons taken once when
 * the class loads and shared by every subclass instance. Write paths call authorizedToWrite, which
 * rejects a read-only server first and only then checks the user's capabilities. Other helpers
 * treat null options, a zero or null timestamp and a missing locale list as defaults.
 * setRollbackOnly acts on the Spring transaction bound to the current thread, so it is only
 * meaningful inside a transactional method.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.formula.persistence.FormulaDefinitionFactory;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.data.DimensionPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.ExchangeRateDTOMill;
import com.ralnoro.solutions.odcs.data.FactDTOMill;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.FactSetFactory;
import com.ralnoro.solutions.odcs.data.FactSetMill;
import com.ralnoro.solutions.odcs.data.FactSetNLSFactory;
import com.ralnoro.solutions.odcs.data.FactTableFactory;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.FormulaTargetMill;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.HierarchyTreeFactory;
import com.ralnoro.solutions.odcs.data.PRateDTOMill;
import com.ralnoro.solutions.odcs.data.PRateFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.PRateSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.PRateSetFactory;
import com.ralnoro.solutions.odcs.data.PRateSetMill;
import com.ralnoro.solutions.odcs.data.PRateSetNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.data.VCubeNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubePRateGroupFactory;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueFactory;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueMill;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupMill;
import com.ralnoro.solutions.odcs.data.XRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupTargetCurrencyFactory;
import com.ralnoro.solutions.odcs.data.XRateSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.XRateSetFactory;
import com.ralnoro.solutions.odcs.data.XRateSetMill;
import com.ralnoro.solutions.odcs.data.XRateSetNLSFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.security.client.CapabilityUtil;
import com.ralnoro.solutions.security.client.SolutionsSecurityUtil;
import com.ralnoro.solutions.services.locator.SolutionsSecurityContextLocator;

import java.sql.Timestamp;

import org.apache.log4j.Logger;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

public class ODCSBaseBean {
  /**
   * Each getInstance call runs once, during static initialization, so every subclass and every
   * bean instance works against the same factory and mill objects.
   */
  protected static final FactDTOMill factDTOMill = FactDTOMill.getInstance();
  protected static final FactTableFactory factTableFactory = FactTableFactory.getInstance();
  protected static final FactSetFactory factSetFactory = FactSetFactory.getInstance();
  protected static final FactSetNLSFactory factSetNLSFactory = FactSetNLSFactory.getInstance();
  protected static final FactSetDimTypeFactory factSetDimTypeFactory = FactSetDimTypeFactory
      .getInstance();
  protected static final FactSetMill factSetDTOMill = FactSetMill.getInstance();

  protected static final DimensionPropertyValueFactory dpvFactory = DimensionPropertyValueFactory
      .getInstance();
  protected static final HierarchyPropertyValueFactory hpvFactory = HierarchyPropertyValueFactory
      .getInstance();
  protected static final HierarchyDefaultMemberFactory dfltMbrFactory = HierarchyDefaultMemberFactory
      .getInstance();
  protected static final HierarchyMemberFactory hierMbrFactory = HierarchyMemberFactory
      .getInstance();
  protected static final HierarchyTreeFactory hierTreeFactory = HierarchyTreeFactory.getInstance();
  protected static final PRateFactory prateFactory = PRateFactory.getInstance();
  protected static final PRateDTOMill prateDTOMill = PRateDTOMill.getInstance();
  protected static final PRateSetFactory prateSetFactory = PRateSetFactory.getInstance();
  protected static final PRateSetNLSFactory prateSetNLSFactory = PRateSetNLSFactory.getInstance();
  protected static final PRateSetMill prateSetDTOMill = PRateSetMill.getInstance();
  protected static final PRateSetDimTypeFactory prateSetDimTypeFactory = PRateSetDimTypeFactory
      .getInstance();
  protected static final PRateGroupFactory prateGroupFactory = PRateGroupFactory.getInstance();
  protected static final PRateGroupPrecedenceFactory prateGroupPrecedenceFactory = PRateGroupPrecedenceFactory
      .getInstance();
  protected static final PRateGroupLookthruFactory prateGroupLookthruFactory = PRateGroupLookthruFactory
      .getInstance();

  protected static final VCubeFactory vcubeFactory = VCubeFactory.getInstance();
  protected static final VCubeNLSFactory vcubeNLSFactory = VCubeNLSFactory.getInstance();
  protected static final QueryCubeFactory queryCubeFactory = QueryCubeFactory.getInstance();
  protected static final VCubeFactSetFactory vcubeFactSetFactory = VCubeFactSetFactory
      .getInstance();
  protected static final VCubeHierarchyFactory vcubeHierFactory = VCubeHierarchyFactory
      .getInstance();
  protected static final VCubeXRateGroupFactory vcubeXRateGroupFactory = VCubeXRateGroupFactory
      .getInstance();
  protected static final VCubePRateGroupFactory vcubePRateGroupFactory = VCubePRateGroupFactory
      .getInstance();
  protected static final VCubePropertyValueFactory vcpvFactory = VCubePropertyValueFactory
      .getInstance();
  protected static final VCubePropertyValueMill vcpvDTOMill = VCubePropertyValueMill.getInstance();

  protected static final XRateFactory xrateFactory = XRateFactory.getInstance();
  protected static final ExchangeRateDTOMill xrateDTOMill = ExchangeRateDTOMill.getInstance();
  protected static final XRateSetFactory xrateSetFactory = XRateSetFactory.getInstance();
  protected static final XRateSetNLSFactory xrateSetNLSFactory = XRateSetNLSFactory.getInstance();
  protected static final XRateSetMill xrateSetDTOMill = XRateSetMill.getInstance();
  protected static final XRateSetDimTypeFactory xrateSetDimTypeFactory = XRateSetDimTypeFactory
      .getInstance();
  protected static final XRateGroupFactory xrateGroupFactory = XRateGroupFactory.getInstance();
  protected static final XRateGroupMill xrateGroupDTOMill = XRateGroupMill.getInstance();
  protected static final XRateGroupPrecedenceFactory xrateGroupPrecedenceFactory = XRateGroupPrecedenceFactory
      .getInstance();
  protected static final XRateGroupLookthruFactory xrateGroupLookthruFactory = XRateGroupLookthruFactory
      .getInstance();
  protected static final XRateGroupTargetCurrencyFactory xrateGroupTgtCurrencyFactory = XRateGroupTargetCurrencyFactory
      .getInstance();

  protected static final FormulaTargetFactory formulaTargetFactory = FormulaTargetFactory
      .getInstance();
  protected static final FormulaDefinitionFactory formulaDefinitionFactory = FormulaDefinitionFactory
      .getInstance();
  protected static final FormulaTargetMill formulaTargetDTOMill = FormulaTargetMill.getInstance();

  /**
   * Only throwIfNotAuthorized uses this logger, for the detailed authorization-failure message.
   */
  private static final Logger logger = Logger.getLogger(ODCSBaseBean.class);

  /**
   * Reads the read-only flag from ODCSConfig on every call, so the check reflects the flag's value
   * at call time rather than at bean creation.
   */
  protected void throwIfNotMaster() {
    if (ODCSConfig.IS_READONLY_SERVER) {
      throw new ODCSRuntimeException("readonly server database write prohibited");
    }
  }

  /**
   * The read-only check runs before the capability check, so a read-only server rejects the write
   * before the security context is consulted, even for users who hold the capability.
   */
  protected void authorizedToWrite(CapabilityUtil.FMCapability... capabilities) {
    throwIfNotMaster();
    throwIfNotAuthorized(capabilities);
  }

  /**
   * A solution role admin user returns at once, before any capability is checked. Any other user
   * passes when granted at least one of the listed capabilities, as the "requires one of these"
   * message states.
   */
  protected void throwIfNotAuthorized(CapabilityUtil.FMCapability... capabilities) {
    if (SolutionsSecurityContextLocator.isSolutionRoleAdminUser()) {
      return;
    }
    if (!CapabilityUtil.isUserGrantedACapability(SolutionsSecurityUtil.getAllowedFMCapabilities(),
        capabilities)) {
      // The full detail, including the user's granted capabilities, goes only to the info log. The
      // thrown exception carries just the user name and points to the server logs.
      StringBuilder sb = new StringBuilder(256);
      sb.append("Authorization failed for user \""); //$NON-NLS-1$
      sb.append(SolutionsSecurityUtil.getUserName());
      sb.append("\" granted capabilities: "); //$NON-NLS-1$
      sb.append(SolutionsSecurityUtil.getAllowedFMCapabilities());
      sb.append(", requires one of these: ["); //$NON-NLS-1$
      sb.append(capabilities);
      sb.append("]"); //$NON-NLS-1$
      logger.info(sb.toString());
      throw new ODCSRuntimeException("Authorization failed for user \"" //$NON-NLS-1$
          + SolutionsSecurityUtil.getUserName() + "\" (see the server logs for more information)"); //$NON-NLS-1$
    }
  }

  /**
   * Null options mean the caller wants DTOs back, so returnDTOs(null) is true. Otherwise the
   * options' own flag decides.
   */
  protected final boolean returnDTOs(CreateOptions opts) {
    return (opts == null || opts.returnDTOs());
  }

  /**
   * A zero value means "now": getTimestamp(0) returns Now.getTimestamp(), while getTimestamp(1000)
   * returns the instant one second after the epoch.
   */
  protected final Timestamp getTimestamp(long asof) {
    return (asof == 0) ? Now.getTimestamp() : new Timestamp(asof);
  }

  /**
   * A null timestamp means "now"; any other value is returned as the same object.
   */
  protected final Timestamp getTimestamp(Timestamp asof) {
    return (asof == null) ? Now.getTimestamp() : asof;
  }

  /**
   * Null options mean no purge, so isPurge(null) is false.
   */
  protected final boolean isPurge(DeleteOptions options) {
    return (options == null) ? false : options.isPurge();
  }

  /**
   * A single shared one-element array holding locale id 0, which the comment below treats as the
   * default locale. getRateGroupLocaleIds returns this same array when no locales are given, so
   * callers must not write into the result.
   */
  private static final LocaleID[] zero = {new LocaleID(0)};

  /**
   * Returns the requested locale ids with the default locale id 0 appended last. A locator with
   * ids [3, 7] gives [3, 7, 0], and a null locator or null id list gives the shared [0]. An empty
   * id list gives a new one-element [0]. A request that already holds id 0 gives [0, 0], because
   * no duplicate check is made. The assignment inside the condition calls getLocaleIds only once.
   */
  @SuppressWarnings("null")
  protected LocaleID[] getRateGroupLocaleIds(Locator loc) {
    LocaleID[] localeIds;
    LocaleID[] tmp;
    // if no locale ids specified, use only the default locale
    if (loc == null || (tmp = loc.getLocaleIds()) == null) {
      localeIds = zero;
    } else {
      localeIds = new LocaleID[tmp.length + 1];
      System.arraycopy(tmp, 0, localeIds, 0, tmp.length);
      localeIds[tmp.length] = zero[0]; // fetch default locale id also
    }
    return localeIds;
  }

  /**
   * Marks the current Spring transaction rollback-only, so it rolls back even when the method
   * returns normally. currentTransactionStatus throws if no transaction is active on the calling
   * thread.
   */
  protected void setRollbackOnly() {
    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
  }

}
