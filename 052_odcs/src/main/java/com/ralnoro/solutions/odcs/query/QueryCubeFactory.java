/*
 * Holds one process-wide instance that caches QueryCubeWrapper objects keyed by VCubeID. A miss in
 * find makes the cache call load, which wraps a new QueryCube for that id. Each DBEvent that
 * reaches the cache's entitiesChanged override is passed to every wrapper currently cached, and
 * pending transaction changes are reported to the cache through hasChangesPending.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.cache.MultiFactoryEntityCache;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.CompressedFactFactory;
import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.EntityFactory;
import com.ralnoro.solutions.odcs.data.EventFactory;
import com.ralnoro.solutions.odcs.data.FactFactory;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.PRateFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.PRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.PRateSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.TxnManager;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.data.VCubePRateGroupFactory;
import com.ralnoro.solutions.odcs.data.VCubePropertyValueFactory;
import com.ralnoro.solutions.odcs.data.VCubeXRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupLookthruFactory;
import com.ralnoro.solutions.odcs.data.XRateGroupPrecedenceFactory;
import com.ralnoro.solutions.odcs.data.XRateSetDimTypeFactory;

import java.util.HashMap;
import java.util.Iterator;

import org.apache.log4j.Logger;

/***
 * This class is a singleton that holds and generates
 * <code>QueryCube</code> instances.
 * <p>
 *
 */
public final class QueryCubeFactory extends EventFactory {
  /**
   * Resolves the class through classForName the first time and stores it in queryCubeFactoryClass.
   * That field has no initializer, so static initialization does not reset it afterward.
   */
  static final Logger logger = Logger.getLogger(QueryCubeFactory.queryCubeFactoryClass == null ?
    (QueryCubeFactory.queryCubeFactoryClass = classForName("com.ralnoro.solutions.odcs.query.QueryCubeFactory")) :
    QueryCubeFactory.queryCubeFactoryClass);

  /**
   * The entity factories whose data a QueryCube is built from. The list is handed to the cache,
   * whose entitiesChanged override forwards each DBEvent.
   */
  private static final EntityFactory[] factories = new EntityFactory[]
  {
    VCubeFactory.getInstance(),
    VCubeFactSetFactory.getInstance(),
    VCubeHierarchyFactory.getInstance(),
    DimensionTypeFactory.getInstance(),
    DimensionFactory.getInstance(),
    HierarchyFactory.getInstance(),
    HierarchyDefaultMemberFactory.getInstance(),
    HierarchyMemberFactory.getInstance(),
    MemberFactory.getInstance(),
    FactSetDimTypeFactory.getInstance(),
    CompressedFactFactory.getInstance(),
    FormulaTargetFactory.getInstance(),
    VCubePropertyValueFactory.getInstance(),
    VCubePRateGroupFactory.getInstance(),
    PRateFactory.getInstance(),
    PRateSetDimTypeFactory.getInstance(),
    PRateGroupFactory.getInstance(),
    PRateGroupLookthruFactory.getInstance(),
    PRateGroupPrecedenceFactory.getInstance(),
    VCubeXRateGroupFactory.getInstance(),
    XRateFactory.getInstance(),
    XRateSetDimTypeFactory.getInstance(),
    XRateGroupFactory.getInstance(),
    XRateGroupLookthruFactory.getInstance(),
    XRateGroupPrecedenceFactory.getInstance(),
    MemberPropertyValueFactory.getInstance(),
    FactFactory.getInstance()
  };

  /**
   * Must be declared after factories: static initializers run in text order, and this
   * constructor's cache field reads that array.
   */
  private static final QueryCubeFactory singleton = new QueryCubeFactory();

  private final MultiFactoryEntityCache cache =
    new MultiFactoryEntityCache("QueryCube", factories, new HashMap(), 16, 256, false)
    {
      protected boolean hasChangesPending(Object key) 
      {
        // Ignores the key and reports the global transaction state, so any pending change counts
        // for every VCube.
        return TxnManager.getInstance().hasChangesPending();
      }

      protected Object load(Object key) 
      {
        VCubeID vCubeID = (VCubeID) key;
        // Runs on a cache miss; building the wrapper loads the whole cube for this id.
        return new QueryCubeWrapper(vCubeID);
      }

      protected void entitiesChanged(DBEvent event) 
      {
        // Forwards the event to every wrapper now cached, letting each decide how it is affected.
        for (Iterator i = values().iterator(); i.hasNext(); ) 
        {
          QueryCubeWrapper qcw = (QueryCubeWrapper) i.next();
          qcw.entitiesChanged(event);
        }
      }
    };
  static Class queryCubeFactoryClass;

  public static QueryCubeFactory getInstance() 
  {
    return singleton;
  }

  private QueryCubeFactory() {}

  public QueryCubeWrapper find(VCubeID vCubeId) {
    // The cast holds because load stores only QueryCubeWrapper values.
    return (QueryCubeWrapper) cache.get(vCubeId);
  }

static Class classForName(String cls) {
  try {
    // Same lookup helper as in QueryCube; the logger initializer uses it.
    return Class.forName(cls);
  } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
}
