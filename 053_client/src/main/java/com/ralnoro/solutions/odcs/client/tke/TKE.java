/*
 * Loads TKE.properties from the classpath once into a lazily created singleton, then uses it to
 * publish cube metadata to OMR and to run cube queries. getAllCubes and getCube fetch cubes
 * through OLAPUtilities and replace each cube's OMR entry through an OMRUtil built from the same
 * properties. executeQuery turns integer axis arrays into Selector objects and queries through
 * FMQueryDelegate. It wraps the solution in QueryResults and, depending on two flags read at
 * construction, logs request and response to standard error. getPropertyCountByLevel sums level
 * property counts across dimensions.
 */
package com.ralnoro.solutions.odcs.client.tke;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactoryException;
import com.ralnoro.solutions.odcs.client.FMQueryDelegate;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.odcs.client.olap.OMRUtil;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.IOException;
import java.io.InputStream;
import java.rmi.RemoteException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/*****************************************************************************************************************************************************************
 * Singleton that loads the TKE configuration and runs cube queries.
 ****************************************************************************************************************************************************************/
public class TKE {

  private static final String PROPS_PATH = "TKE.properties";

  /**
   * Holds the singleton. getInstance tests it once outside and once inside a lock on the class, so
   * concurrent first calls build one instance.
   */
  private static TKE TKE = null;

  /**
   * Loaded once in the constructor and shared with Options and each OMRUtil created here.
   */
  private Properties properties;

  /**
   * Synchronized set filled by addRef; holding the Class objects here keeps them reachable as long
   * as the singleton is.
   */
  private Set jniClassRefs;

  /**
   * Fixed at construction from query.log.TKE.request; later changes to properties do not affect
   * it.
   */
  private boolean isLogQueryRequestEnabled;

  private boolean isLogQueryResponseEnabled;

  /**
   * Passed to every FMQueryDelegate that executeQuery creates; initialised to null.
   */
  private SecurityContext sec = null;

  public static TKE getInstance() throws IOException {
    if (TKE == null) {
      synchronized (TKE.class) {
        if (TKE == null)
          TKE = new TKE();
      }
    }
    return TKE;
  }

  private TKE() throws IOException {
    InputStream is = null;
    jniClassRefs = Collections.synchronizedSet(new HashSet());
    try {
      ClassLoader cl = TKE.class.getClassLoader();
      is = cl.getResourceAsStream(PROPS_PATH);
      // A missing resource ends construction with IOException, so TKE stays null and the next
      // getInstance call tries again.
      if (is == null) 
        throw new IOException("the config file \"" + PROPS_PATH +"\" cannot be found");
      properties = new Properties(); 
      properties.load(is);
      String val;
      val = properties.getProperty(Options.QUERY_LOG_TKE_REQUEST);
      // An absent key means false, and so does any value other than "true" in any letter case.
      isLogQueryRequestEnabled = val == null ? false : Boolean.valueOf(val).booleanValue();
      val = properties.getProperty(Options.QUERY_LOG_TKE_RESPONSE);
      isLogQueryResponseEnabled = val == null ? false : Boolean.valueOf(val).booleanValue();
    } finally {
      if (is != null)
        is.close();
    }
  }

  Properties getProperties() { return properties; }

  public void addRef(Class c) {
    jniClassRefs.add(c);
  }

  public CubeInterface[] getAllCubes() throws Exception {
    // Each call builds metadata with a fresh SecurityContext and Locator rather than the sec
    // field.
    MetadataInterface md = OLAPUtilities.createMetadata(new SecurityContext(), new Locator());
    CubeInterface[] cubes = md.getCubes(null);

    // push cubes to OMR.
    OMRUtil omrUtil = new OMRUtil(properties);
    for (int i=0; i< cubes.length; i++) {
      CubeInterface cube = cubes[i];
      // Any existing OMR entry is removed before the add, so the cube's entry is replaced. An
      // MdException is printed, and the loop goes on to the next cube.
      try {
        CMetadata mdo = omrUtil.get(cube);
        if (mdo != null)
          omrUtil.remove(mdo);
        omrUtil.add(cube);
      } catch (MdException x) { x.printStackTrace(); }
      // Stops at the first cube named default_vcube and returns only that cube, so later cubes are
      // not pushed to OMR. All cubes are returned only when none has that name.
      if (cube.getName().equals("default_vcube"))
        return new CubeInterface[] { cube };
    }

    return cubes;
  }

  public CubeInterface getCube(String cubeName) throws Exception {
    MetadataInterface md = OLAPUtilities.createMetadata(new SecurityContext(), new Locator());
    CubeInterface[] cubes = md.getCubes(null);

    // push matching cube to OMR.
    OMRUtil omrUtil = new OMRUtil(properties);
    for (int i=0; i< cubes.length; i++) {
      CubeInterface cube = cubes[i];
      // Only the first cube whose name equals cubeName is pushed to OMR and returned. With no
      // match, no cube is pushed and the method returns null.
      if (cube.getName().equals(cubeName)) {
        try {
          CMetadata mdo = omrUtil.get(cube);
          if (mdo != null)
            omrUtil.remove(mdo);
          omrUtil.add(cube);
        } catch (MdException x) { x.printStackTrace(); }
        return cube;
      }
    }

    return null;
  }

  private void appendAxes(StringBuffer sb, int[][] axes) {
    // Each row is laid out as [dimId, hierId, memberId...], so {3, 1, 10, 11} prints "dimId: 3
    // hierId: 1 memberIds: 10 11". A zero-length row prints a placeholder with no newline.
    for (int i=0; i<axes.length; i++) {
      if (axes[i].length == 0)
        sb.append("    <empty array>");
      else {
        sb.append("    dimId: ").append(axes[i][0]);
        sb.append(" hierId: ").append(axes[i][1]);
        sb.append(" memberIds:");
        for (int j=2; j<axes[i].length; j++)
          sb.append(" ").append(axes[i][j]);
        sb.append("\n");
      }
    }
  }

  /**
   * Writes the cube id and then both axis lists, in the order the query builds them.
   */
  private void logQueryRequest(StringBuffer sb, int cube, int[][] selector, int[][] slicer) {
    sb.append("cube: ");
    sb.append(cube);
    sb.append("\nselectors:\n");
    appendAxes(sb, selector);
    sb.append("slicers:\n");
    appendAxes(sb, slicer);
  }

  private Selector createAxis(int[] ids) {
    // Uses the same row layout, so a row needs at least two entries; {3, 1} gives an empty member
    // array.
    DimensionID dimId = new DimensionID(ids[0]);
    HierarchyID hierId = new HierarchyID(ids[1]);
    MemberID[] memberIds = new MemberID[ids.length-2];
    for (int i=2; i<ids.length; i++)
      memberIds[i-2] = new MemberID(ids[i]);
    return new Selector(dimId, hierId, memberIds);
  }

  public QueryResults executeQuery(int cube, int selector[][], int slicer[][]) throws ODCSException, QueryBeanException, RemoteException, EJBFactoryException {
    StringBuffer sb = null;
    // The finally block prints any collected log to standard error even when the query throws, so
    // a failing request is still logged.
    try {
      // log query request if necessary.
      if (isLogQueryRequestEnabled) {
        sb = new StringBuffer("\n*** QueryRequest\n");
        logQueryRequest(sb, cube, selector, slicer);
      }
      // Selectors come first and slicers after them in one array: two selectors and one slicer
      // fill axes[0] and axes[1] with selectors and axes[2] with the slicer.
      Selector[] axes = new Selector[selector.length + slicer.length];
      int index = 0;
      for (int i=0; i<selector.length; i++)
        axes[index++] = createAxis(selector[i]);
      for (int i=0; i<slicer.length; i++)
        axes[index++] = createAxis(slicer[i]);
      // execute query.
      QueryResults results = new QueryResults(new FMQueryDelegate(sec).query(new VCubeID(cube), axes, null).getSolution());
      // log response if necessary.
      if (isLogQueryResponseEnabled) {
        // Response logging creates its own buffer when request logging is off.
        if (sb == null)
          sb = new StringBuffer();
        sb.append("\n*** QueryResponse\n");
        results.toString(sb);
      }
      return results;
    } finally {
      // print collected request/response log if any.
      if (sb != null && sb.length() > 0)
        System.err.println(sb.toString());
    }
  }

  public int getLevelUniquePropertyCount(CubeInterface cube) throws OLAPException {
    // Delegates, so both methods give the same count.
    return getPropertyCountByLevel(cube);
  }

  /**
   * Sums the property counts of every level in every hierarchy of each dimension whose type is not
   * 2. For example, two such dimensions, each with one hierarchy whose levels have 2 and 3
   * properties, give 10.
   */
  public int getPropertyCountByLevel(CubeInterface cube) throws OLAPException {
    int count = 0;
    DimensionInterface[] dims = cube.getDimensions();
      for (int i=0; i<dims.length; i++) {
        DimensionInterface dim = dims[i];
        if (dim.getType() == 2)
          continue;
        MemberInterface[] members = dim.getMembers();
        // Properties of the first member are fetched but not added to the count; a null or empty
        // member array skips this call.
        if (members != null && members.length > 0)
          members[0].getProperties();
        HierarchyInterface[] hiers = dim.getHierarchies();
        for (int j=0; j<hiers.length; j++) {
          LevelInterface[] levels = hiers[j].getLevels();
            for (int k=0; k<levels.length; k++)
              count += levels[k].getProperties().length;
          }
        }
      return count;
    }
}
