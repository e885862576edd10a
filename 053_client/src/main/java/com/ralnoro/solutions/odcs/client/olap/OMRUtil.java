/*
 * Connects to a metadata server and writes descriptions of OLAP cubes into one repository and
 * schema on it. A constructor opens the connection and resolves the repository id and the schema
 * once. It keeps them, together with a cube directory, for all later calls. get and exists look up
 * a cube already registered under that schema. add builds a new cube object with its dimensions,
 * measures, hierarchies and levels, and uses merge to set the cube's own fields, file, directory,
 * version property and load map; remove deletes a metadata object.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.Directory;
import com.ralnoro.metadata.File;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.MetadataUtil;
import com.ralnoro.metadata.MetadataWorkspace;
import com.ralnoro.metadata.OLAPSchema;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.LevelInterface;
import com.ralnoro.storage.olap.MeasureInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

public class OMRUtil
{
  /**
   * Keys read by the Properties constructor; a missing key passes null as the matching argument.
   */
  public static final String OMR_HOST_PROP = "odcs_olap.omr.host";
  public static final String OMR_PORT_PROP = "odcs_olap.omr.port";
  public static final String OMR_USERNAME_PROP = "odcs_olap.omr.username";
  public static final String OMR_PASSWORD_PROP = "odcs_olap.omr.password";
  public static final String OMR_REPOSITORY_PROP = "odcs_olap.omr.repository";
  public static final String OMR_SCHEMA_PROP = "odcs_olap.omr.schema";

  public static final String CUBE_DIR_PROP = "odcs_olap.cube_dir";

  private MetadataWorkspace ws;
  private MdObjectStore store;
  /**
   * Full repository id, used for lookups; repositoryShortId is the part after its first dot and is
   * passed whenever a new object is created.
   */
  private String repositoryFQId;
  private String repositoryShortId;
  /**
   * Resolved once in the constructor: get only matches cubes tied to this schema, and merge ties
   * every cube it touches to it.
   */
  private OLAPSchema _schema;
  /**
   * Cube directory, used both as the Directory name and as the prefix of each cube path built in
   * add.
   */
  private String _dir;

  public OMRUtil(Properties prop) throws OLAPException
  {
    this(prop.getProperty(OMR_HOST_PROP), prop.getProperty(OMR_PORT_PROP), prop.getProperty(OMR_USERNAME_PROP), prop.getProperty(OMR_PASSWORD_PROP), prop.getProperty(OMR_REPOSITORY_PROP), prop.getProperty(OMR_SCHEMA_PROP), prop.getProperty(CUBE_DIR_PROP));
  }

  public OMRUtil(String host, String port, String username, String password, String repositoryName, String schemaName, String dir)
          throws OLAPException
  {
    // The steps must run in this order: the connection comes before any lookup, and repositoryFQId
    // must be set before getSchema, which searches inside that repository.
    try {
      MdObjectFactory.getInstance().setLoggingEnabled(false);

      this.ws = MetadataWorkspace.getWorkspace();

      this.ws.makeOMRConnection(host, port, username, password);

      this.store = MdObjectFactory.createObjectStore();

      this.repositoryFQId = getRepositoryId(repositoryName);
      this.repositoryShortId = getShortId(this.repositoryFQId);

      this._schema = getSchema(schemaName);

      this._dir = dir;
    } catch (MdException x) {
      throw new OLAPException(x);
    }
    catch (RemoteException x)
    {
      throw new OLAPException(x);
    }
  }

  // Drops everything up to and including the first dot of a fully qualified id.
  private String getShortId(String id){
    // Example: "abc.def" gives "def"; an id with no dot gives indexOf -1, so substring(0) returns
    // the whole id.
    return id.substring(id.indexOf('.')+1);
  }

  private OLAPSchema getSchema(String schemaName) throws MdException, OLAPException
  {
    List<OLAPSchema> schemas = MetadataUtil.getMetadataObjectsSubset(this.store, this.repositoryFQId, "OLAPSchema", 264, null);

    // Schema names are matched ignoring case and the first match wins; with no match an
    // OLAPException naming the schema is thrown.
    for (OLAPSchema schema : schemas) {
      if (schema.getName().equalsIgnoreCase(schemaName)) {
        return schema;
      }

    }

    throw new OLAPException("can't find schema \"" + schemaName + "\"");
  }

  private String getRepositoryId(String name) throws MdException, OLAPException {
    Collection<CMetadata> repositories = MetadataUtil.getRepositories();

    // Repository names are also matched ignoring case, and the id of the first match is returned.
    for (CMetadata md : repositories)
    {
      if (md.getName().equalsIgnoreCase(name)) {
        return md.getId();
      }
    }

    throw new OLAPException("can't find repository");
  }

  /**
   * Scans every Cube object in the repository and returns the first one whose name equals the
   * cube's name exactly, case included, and whose associated schema equals the configured one;
   * returns null if none qualifies.
   */
  public CMetadata get(CubeInterface cube) throws OLAPException, MdException
  {
    List<com.ralnoro.metadata.Cube> omrCubes = MetadataUtil.getMetadataObjectsSubset(this.store, this.repositoryFQId, "Cube", 264, null);

    for (com.ralnoro.metadata.Cube omrCube : omrCubes) {
      if (omrCube.getName().equals(cube.getName())) {
        OLAPSchema omrSchema = omrCube.getAssociatedOLAPSchema();
        if (omrSchema.equals(this._schema)) {
          return omrCube;
        }
      }
    }

    return null;
  }

  public boolean exists(CubeInterface cube) throws OLAPException, MdException
  {
    return get(cube) != null;
  }

  /**
   * Copies the cube's name and description and a fixed cube type onto cubeMd, then ties it to the
   * configured schema. It then brings its file, version property and classifier maps into the
   * expected shape. Objects are changed in place; add calls updateMetadataAll afterwards.
   */
  public void merge(com.ralnoro.metadata.Cube cubeMd, CubeInterface cube) throws OLAPException, MdException {
    cubeMd.setCubeName(cube.getName());
    cubeMd.setName(cube.getName());
    cubeMd.setDesc(cube.getDescription());
    cubeMd.setCubeType("ODCS");
    cubeMd.setAssociatedOLAPSchema(this._schema);

    mergeAssociatedFile(cubeMd, cube);
    mergeVersion(cubeMd, cube);
    mergeTargetClassifierMaps(cubeMd);
  }

  /**
   * Keeps only classifier maps named "Load Map" in the target list, creates one when none is left,
   * then makes sure that map has a source.
   */
  private void mergeTargetClassifierMaps(com.ralnoro.metadata.Cube cubeMd) throws MdException {
    ClassifierMap loadMap = null;
    AssociationList assList = cubeMd.getTargetClassifierMaps();

    // Walks from the end so that removing an entry does not shift entries not yet visited; if
    // several maps are named "Load Map", all stay and loadMap ends on the one with the lowest
    // index.
    for (int i = assList.size() - 1; i >= 0; i--) {
      ClassifierMap cm = (ClassifierMap)assList.get(i);
      if ("Load Map".equals(cm.getName()))
        loadMap = cm;
      else {
        assList.remove(cm);
      }
    }

    if (loadMap == null) {
      loadMap = (ClassifierMap)MdObjectFactory.createComplexMetadataObject(this.store, "Load Map", "ClassifierMap", this.repositoryShortId);

      assList.add(loadMap);
    }

    mergeLoadMap(loadMap);
  }

  /**
   * Adds a new PhysicalTable source only when the load map has none; an existing source list is
   * left as it is.
   */
  private void mergeLoadMap(ClassifierMap loadMap) throws MdException {
    PhysicalTable source = null;

    AssociationList assList = loadMap.getTransformationSources();
    if (assList.size() == 0) {
      source = (PhysicalTable)MdObjectFactory.createComplexMetadataObject(this.store, "BOGUS", "PhysicalTable", this.repositoryShortId);

      assList.add(source);
    }
  }

  /**
   * Makes sure the cube has a File named after the cube and marked as relative, under exactly one
   * Directory named after the configured cube directory.
   */
  private void mergeAssociatedFile(com.ralnoro.metadata.Cube cubeMd, CubeInterface cube) throws OLAPException, MdException {
    File file = cubeMd.getAssociatedFile();
    if (file == null) {
      file = (File)MdObjectFactory.createComplexMetadataObject(this.store, cube.getName(), "File", this.repositoryShortId);

      cubeMd.setAssociatedFile(file);
    }
    file.setFileName(cube.getName());
    file.setIsARelativeName(1);

    Directory dir = null;
    AssociationList assList = file.getDirectories();
    // With no directory a new one is created. Otherwise the first is reused and every later entry
    // is removed, from the end down to index 1, so three entries become one.
    if (assList.size() == 0) {
      dir = (Directory)MdObjectFactory.createComplexMetadataObject(this.store, this._dir, "Directory", this.repositoryShortId);

      assList.add(dir);
    }
    else {
      dir = (Directory)assList.get(0);

      for (int i = assList.size() - 1; i > 0; i--) {
        assList.remove(i);
      }
    }
    // The kept directory is renamed too, so a changed cube directory is applied to an existing
    // file.
    dir.setDirectoryName(this._dir);
  }

  /**
   * Uses the first property named "Version", or adds one, and sets its default value to "2".
   */
  private void mergeVersion(com.ralnoro.metadata.Cube cubeMd, CubeInterface cube) throws MdException
  {
    com.ralnoro.metadata.Property version = null;
    AssociationList assList = cubeMd.getProperties();
    if (assList.size() > 0) {
      for (int i = 0; i < assList.size(); i++) {
        com.ralnoro.metadata.Property v = (com.ralnoro.metadata.Property)assList.get(i);
        if (v.getPropertyName().equals("Version")) {
          version = v;
          break;
        }
      }
    }

    if (version == null) {
      version = (com.ralnoro.metadata.Property)MdObjectFactory.createComplexMetadataObject(this.store, "Version", "Property", this.repositoryShortId);

      assList.add(version);
    }
    version.setPropertyName("Version");
    version.setDefaultValue("2");

    // A new Integer PropertyType object is created on each call and set as the version's owning
    // type.
    PropertyType type = (PropertyType)MdObjectFactory.createComplexMetadataObject(this.store, "Integer", "PropertyType", this.repositoryShortId);

    version.setOwningType(type);
  }

  /**
   * Builds a new Cube object tree from the cube without consulting get, then calls
   * updateMetadataAll once after the whole tree is attached.
   */
  public void add(CubeInterface cube) throws OLAPException, MdException {
    // Directory and name are joined with no separator: "/data/" and "Sales" give "/data/Sales", so
    // the directory needs its trailing separator. The path is stored back only on mutable cubes.
    String path = this._dir + cube.getName();
    if ((cube instanceof MutableCubeInterface)) {
      ((MutableCubeInterface)cube).setPath(path);
    }
    com.ralnoro.metadata.Cube cubeMD = (com.ralnoro.metadata.Cube)MdObjectFactory.createComplexMetadataObject(this.store, cube.getName(), "Cube", this.repositoryShortId);

    merge(cubeMD, cube);
    DimensionInterface[] dims = cube.getDimensions();
    AssociationList dimsAssList = cubeMD.getDimensions();
    for (int i = 0; i < dims.length; i++) {
      DimensionInterface dim = dims[i];
      com.ralnoro.metadata.Dimension dimMD = (com.ralnoro.metadata.Dimension)MdObjectFactory.createComplexMetadataObject(this.store, dim.getName(), "Dimension", this.repositoryShortId);

      dimMD.setUniqueName(dim.getUniqueName());
      dimMD.setDesc(dim.getDescription());
      dimMD.setSortOrder("ASCENDING");
      dimMD.setCardinality(dim.getMemberCount());

      dimsAssList.add(dimMD);
      // A dimension of type 2 becomes a MEASURES dimension and receives every measure of the cube,
      // each pointing back to it; any other type becomes STANDARD and gets hierarchies and levels.
      if (dim.getType() == 2) {
        dimMD.setDimensionType("MEASURES");

        MeasureInterface[] measures = cube.getMeasures();
        AssociationList measuresAssList = cubeMD.getMeasures();
        for (int j = 0; j < measures.length; j++) {
          MeasureInterface measure = measures[j];
          com.ralnoro.metadata.Measure measureMD = (com.ralnoro.metadata.Measure)MdObjectFactory.createComplexMetadataObject(this.store, measure.getName(), "Measure", this.repositoryShortId);

          measureMD.setUniqueName(measure.getUniqueName());
          measureMD.setDesc(measure.getDescription());
          measureMD.setOwningDimension(dimMD);

          measuresAssList.add(measureMD);
        }
      } else {
        dimMD.setDimensionType("STANDARD");
        com.ralnoro.storage.olap.HierarchyInterface[] hiers = dims[i].getHierarchies();
        AssociationList hiersAssList = dimMD.getHierarchies();
        for (int j = 0; j < hiers.length; j++) {
          com.ralnoro.storage.olap.HierarchyInterface hier = hiers[j];
          com.ralnoro.metadata.Hierarchy hierMD = (com.ralnoro.metadata.Hierarchy)MdObjectFactory.createComplexMetadataObject(this.store, hier.getName(), "Hierarchy", this.repositoryShortId);

          hierMD.setUniqueName(hier.getUniqueName());
          hierMD.setDesc(hier.getDescription());
          hierMD.setCardinality(hier.getMemberCount());
          // getDefaultMember() is dereferenced directly, so each hierarchy needs a default member.
          hierMD.setDefaultMember(hier.getDefaultMember().getUniqueName());

          hiersAssList.add(hierMD);

          LevelInterface[] levels = hier.getLevels();
          AssociationList levelsAssList = hierMD.getLevels();
          for (int k = 0; k < levels.length; k++) {
            LevelInterface level = levels[k];
            com.ralnoro.metadata.Level levelMD = (com.ralnoro.metadata.Level)MdObjectFactory.createComplexMetadataObject(this.store, level.getName(), "Level", this.repositoryShortId);

            levelMD.setUniqueName(level.getUniqueName());
            levelMD.setDesc(level.getDescription());
            // Levels record the dimension, not the hierarchy, as their owner.
            levelMD.setOwningDimension(dimMD);

            levelsAssList.add(levelMD);
          }
        }
      }
    }

    cubeMD.updateMetadataAll();
  }

  /**
   * Deletes whatever object it is given, such as a result of get; the object need not be a cube.
   */
  public void remove(CMetadata mdo) throws OLAPException, MdException {
    MdObjectFactory.deleteMetadataObject(mdo);
  }
}
