/*
 * Replaces the set of defined data locales after an authorization check, then removes the
 * language-specific entries of each dropped locale from every NLS table. The list returned by
 * DataLocaleFactory.define drives these deletions, so the order of calls is define first, then the
 * deletes.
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
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.ArrayList;

/**
 * Session bean for defining data locales; removes the NLS entries of deleted locales.
 */

public class LocaleManagerBean extends AbstractStatelessSessionBean {

  public void setLocales(DataLocale[] locales, boolean purge, SecurityContext sec) {
    // The check runs before define, so it comes ahead of any change to locale or NLS data.
    authorizeCreateUpdateDelete(sec, "odcs/locale");

    // The returned list holds the locales that define removed; it is passed unchanged to every
    // delete below.
    ArrayList deletes = DataLocaleFactory.getInstance().define(locales, sec);

    // An empty list skips all eleven delete calls.
    if (deletes.size() > 0) {
      // Only the dimension type, dimension, hierarchy and member factories take the purge flag;
      // the other seven deletes below are called without it.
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
}
