/*
 * Reads and writes the per-locale names and descriptions of dimension types in DIMENSION_TYPE_NLS,
 * keyed by dimension type id together with locale. create looks up the last revision for each id
 * and locale pair. If there is none, a new row is made; if it is still current, create throws; if
 * it is retired, the entry is inserted as its next revision.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

import java.util.ArrayList;

public class DimensionTypeNLSFactory extends SlowlyChangingNLSEntityFactory {

   /**
    * The int constants below are 1-based positions into this array.
    */
   private static final String[] COLUMNS = { "DIM_TYPE_RK",
                                             "LOCALE_RK",
                                             "REVISION",
                                             "DIM_TYPE_NAME",
                                             "DIM_TYPE_DESCR",
                                             "VALID_FROM_DTTM",
                                             "VALID_TO_DTTM" };

   private static final int DIM_TYPE_ID = 1;
   private static final int LOCALE_ID = 2;
   private static final int REVISION = 3;
   private static final int CREATED = 6;
   private static final int RETIRED = 7;

   /**
    * An NLS row is identified by the pair of dimension type id and locale.
    */
   static final int[] KEY_COLS = { DIM_TYPE_ID, LOCALE_ID };

   private static final DimensionTypeNLSFactory singleton = new DimensionTypeNLSFactory();

   public static DimensionTypeNLSFactory getInstance() {
      return singleton;
   }

   private DimensionTypeNLSFactory() {

      super("DIMENSION_TYPE_NLS",
            COLUMNS,
            REVISION,
            null,
            3,
            CREATED,
            RETIRED,
            LOCALE_ID,
            (dimensionTypeNLSClass == null) ? (dimensionTypeNLSClass = classForName("com.ralnoro.solutions.odcs.data.DimensionTypeNLS")) : dimensionTypeNLSClass);

      init();

   }

   protected void init() {
      super.init();
   }

  private DimensionTypeNLS findLast(int code, int locRk) {

     int[] keys = new int[] { code, locRk };

      return (DimensionTypeNLS) findLast(KEY_COLS, keys);

  }

  public void create(SlowlyChangingNLSEntity n) {

      create(new SlowlyChangingNLSEntity[] { n });

  }

  public void create(SlowlyChangingNLSEntity[] nlss) {
     
      ArrayList news = new ArrayList(nlss.length);
      ArrayList revisions = new ArrayList(nlss.length);

      // Every entry is checked before any write, so a clash with a current row aborts the batch
      // with nothing inserted.
      for(int i=0; i < nlss.length; i++) {
          SlowlyChangingNLSEntity nls = nlss[i];
          DimensionTypeNLS last = findLast(nls.id, nls.localeId);
          if(last == null) {
              news.add(nls);
          }
          else if(last.isCurrent() == true) {
              // Thrown with no message when the id and locale already have a current row.
              throw new ODCSRuntimeException();
          }
          else {
              // For example, a retired last row at revision 2 makes this entry revision 3.
              nls.revision = last.revision + 1;
              revisions.add(nls);
          }
      }

      insert(revisions);
      create(news);

      revisions.addAll(news);

  }

   static Class dimensionTypeNLSClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError so the lookup fits inside the
     * constructor's super(...) argument list.
     */
    static Class classForName(String name) {

        try {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

    }

}
