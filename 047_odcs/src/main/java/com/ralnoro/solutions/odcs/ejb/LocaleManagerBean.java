/*
 * Replaces the set of data locales, then removes the localized text stored for each locale that
 * the new set dropped. DataLocaleFactory.define takes the new array and returns the dropped ids,
 * and those ids are passed to the NLS factory of each localized entity type.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.data.DataLocaleFactory;
import com.ralnoro.solutions.odcs.data.DimensionNLSFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeNLSFactory;
import com.ralnoro.solutions.odcs.data.FactSetNLSFactory;
import com.ralnoro.solutions.odcs.data.HierarchyNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupNLSFactory;
import com.ralnoro.solutions.odcs.data.PRateSetNLSFactory;
import com.ralnoro.solutions.odcs.data.PropertyNLSFactory;
import com.ralnoro.solutions.odcs.data.VCubeNLSFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupNLSFactory;
import com.ralnoro.solutions.odcs.data.XRateSetNLSFactory;
import com.ralnoro.solutions.odcs.ejb.interfaces.LocaleManagerInterface;
import com.ralnoro.solutions.security.client.CapabilityUtil;

import java.util.ArrayList;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Service "odcs.localeManagerService" to manage locales.
 */
@Scope(value = "singleton")
@Service("odcs.localeManagerService")
@Transactional(propagation = Propagation.REQUIRED, timeout = 600, rollbackFor = { Exception.class })
public class LocaleManagerBean extends ODCSBaseBean implements
    LocaleManagerInterface {
  // Requires the dimension-admin write capability. purge reaches only the dimension type,
  // dimension, hierarchy and member NLS deletes; the other seven factories delete by locale
  // without that flag.
  public void setLocales(final DataLocale[] locales,
                         final boolean purge
  ) {
    authorizedToWrite(CapabilityUtil.FMCapability.DimensionAdmin);

    final DataLocaleFactory ldf = DataLocaleFactory.getInstance();
    final ArrayList deletes = ldf.define(locales);
    // When define drops no locale, no NLS factory is called.
    if (deletes.size() > 0) {
      DimensionTypeNLSFactory.getInstance().deleteByLocaleId(deletes, purge);
      DimensionNLSFactory.getInstance().deleteByLocaleId(deletes, purge);
      HierarchyNLSFactory.getInstance().deleteByLocaleId(deletes, purge);
      MemberNLSFactory.getInstance().deleteByLocaleId(deletes, purge);
      FactSetNLSFactory.getInstance().deleteByLocaleId(deletes);
      PRateGroupNLSFactory.getInstance().deleteByLocaleId(deletes);
      PRateSetNLSFactory.getInstance().deleteByLocaleId(deletes);
      PropertyNLSFactory.getInstance().deleteByLocaleId(deletes);
      VCubeNLSFactory.getInstance().deleteByLocaleId(deletes);
      XRateGroupNLSFactory.getInstance().deleteByLocaleId(deletes);
      XRateSetNLSFactory.getInstance().deleteByLocaleId(deletes);
    }
  }

  private static final long serialVersionUID = 1L;
}
