/*
 * Abstract base that gives each DAO a DataCache, fetched from DataUtil while the object is
 * constructed and returned to subclasses by getDataMgr. Its connect and disconnect methods are
 * empty.
 */
package com.ralnoro.solutions.spm.core.data;

import com.ralnoro.solutions.cdc.DataCache;

public abstract class BaseDAO {
   static Class baseDAOClass;

   private DataCache m_DataMgr;

   public BaseDAO() {
      super();
      initDataMgr();
   }

   public void connect() throws Exception {
   }

   public void disconnect() throws Exception {
   }

   protected DataCache getDataMgr() {
      assert null != m_DataMgr;
      return m_DataMgr;
   }

   private void initDataMgr() {
      if (null == m_DataMgr) {
         m_DataMgr = DataUtil.getDataCache();
      }
      return;
   }

   static Class classForName(String s) {
      try {
         return Class.forName(s);
      } catch (ClassNotFoundException e) {
         // Rethrows the checked lookup failure as an unchecked error, keeping its message.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
