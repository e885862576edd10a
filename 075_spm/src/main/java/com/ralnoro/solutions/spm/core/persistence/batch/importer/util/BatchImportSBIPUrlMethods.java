package com.ralnoro.solutions.spm.core.persistence.batch.importer.util;

import com.ralnoro.metadata.remote.DatabaseSchema;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchImporterException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.util.Utility;

import org.apache.log4j.Logger;

/**
 * Utility class for working with SBIP Urls for OMR objects
 * 
 *
 */
public class BatchImportSBIPUrlMethods {

  private static Logger logger = Logger
      .getLogger(BatchImportSBIPUrlMethods.class.getName());

  private static final String DATA_FILE_TYPE =
      "bmf.object.input.file.import.datasource.txt";
  private static final String EMSG_SBIP_PARSE =
      "bmf.emsg.import.sbip.parse.fmt";
  private static final String EMSG_SBIP_TYPE =
      "bmf.emsg.import.sourcetype.error.fmt";
  private static final String EMSG_OBJECT_NOT_FOUND =
      "bmf.emsg.import.omr.id.fmt";

  /**
   * Converts the metaid to the SBIP string.
   * <p>
   * NOTE: The metaid is considered to be unique within the repository
   *
   * @param entityId the id
   * @param userCtxt the user context
   * @return the sbip for the specified entityid
   *
   * @throws SPMException if the object is not found in the repository
   */
  public static String convertIdToSBIP(String entityId,
      UserContextInterface userCtxt) throws SPMException {
    String url = null;
    try {
      // Get the repository associated with the user context
      ServerInterface serverInterface = userCtxt.getAuthServer();

      // Get the object
      MetadataInterface metadataInterface =
          serverInterface.fetch(entityId);
      if (metadataInterface == null) {
        throw new SPMException(BatchOperationsUtil.generateErrorMsg(
            EMSG_OBJECT_NOT_FOUND, entityId));
      }
      // Build the fully qualified url
      PathUrl pathURL = metadataInterface.getPathUrl();
      url = pathURL.getAbsolutePath();
      logger.debug(url);
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(BatchOperationsUtil.generateErrorMsg(
          EMSG_OBJECT_NOT_FOUND, entityId));
    }
    return url;
  }

  /**
   * Converts the metadata sbip path to the associated importer object id.
   * <p>
   * NOTE: The metaid is considered to be unique within the repository.
   * 
   * @param url The SBIP for the OMR object
   * @param userCtxt the user context
   * @return The meta id associated with the SBIP.
   * @throws SPMException if the object is not found in the repository
   */
  public static String convertSBIPToId(String url,
      UserContextInterface userCtxt) throws SPMException {
    try {
      // Get the repository associated with the user context
      MetadataServerInterface metadataServer =
          (MetadataServerInterface) userCtxt.getAuthServer();

      // Build the full url
      FolderInterface serverRoot = metadataServer.getRootFolder();
      // The url is taken as relative to the server root folder, with no type suffix, unlike
      // determineSBIPType.
      PathUrl pathURL = new PathUrl(serverRoot.getPathUrl(), url);

      // Get the object
      MetadataInterface metadataInterface =
          metadataServer.getObjectByPath(pathURL);
      if (metadataInterface == null) {
        throw new SPMException(BatchOperationsUtil.generateErrorMsg(
            EMSG_OBJECT_NOT_FOUND, url));
      }
      // Get the associated id
      String id = metadataInterface.getEntityKey();
      logger.debug(id);

      return id;
    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(BatchOperationsUtil.generateErrorMsg(
          EMSG_OBJECT_NOT_FOUND, url));
    }
  }

  /**
   * Determine what type of object is referenced by the Id value.
   * 
   * @param entityId the Id to be identified
   * @param userCtxt the user context to be used
   * @return the inferred OMR object type
   * @throws SPMException
   */
  public static int determineOMRObjectType(String entityId,
      UserContextInterface userCtxt) throws SPMException {
    // A blank id counts as unknown (4) and skips the repository lookup instead of throwing.
    if (Utility.isBlank(entityId)) {
      return 4;
    }
    try {
      // Get the repository associated with the user context
      ServerInterface serverInterface = userCtxt.getAuthServer();

      // Get the object
      MetadataInterface metadataInterface =
          serverInterface.fetch(entityId);
      if (metadataInterface == null) {
        throw new SPMException(BatchOperationsUtil.generateErrorMsg(
            EMSG_OBJECT_NOT_FOUND, entityId));
      }
      Object tablePackage = null;

      // The cast assumes the id names a physical table; any other entity raises
      // ClassCastException, which the catch below turns into the not-found message.
      PhysicalTable physicalTable =
          (PhysicalTable) metadataInterface.getRepositoryEntity();
      int len = physicalTable.getTablePackages().size();
      // Only the last table package is kept; with several packages the earlier ones are logged and
      // then ignored.
      for (int i = 0; i < len; i++) {
        tablePackage = physicalTable.getTablePackages().get(i);
        logger.debug(tablePackage);
      }
      // Stays null only when the table has no packages, so a table with no library or schema is
      // reported as unknown (4).
      if (tablePackage == null) {
        // Unknown
        return 4;
      }
      // Return codes: 1 for a SASLibrary, 2 for a DatabaseSchema, 4 for blank input, no package or
      // any other package type.
      if (tablePackage instanceof SASLibrary) {
        return 1;
      }
      if (tablePackage instanceof DatabaseSchema) {
        return 2;
      }
      return 4;

    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(BatchOperationsUtil.generateErrorMsg(
          EMSG_OBJECT_NOT_FOUND, entityId));
    }
  }

  /**
   * Determine what type of object is referenced by the SBIP value.
   * <p>
   * NOTE: The sbipurl is used to determine the specific type.
   * 
   * @param url The url to the object
   * @param urlType the type of the object referenced by the url
   * @param userCtxt the user context to be used
   * @return the inferred OMR object type
   * @throws SPMException
   */
  public static int determineSBIPType(String url, String urlType,
      UserContextInterface userCtxt) throws SPMException {
    // Returns 4 without throwing when either value is blank; an empty datasource, library or
    // schema name is allowed.
    if (Utility.isBlank(url) || Utility.isBlank(urlType)) {
      // Don't throw an exception in this instance.
      // Having empty datasource, library or schema name is valid.
      return 4;
    }
    try {
      // Get the repository associated with the user context
      ServerInterface serverInterface = userCtxt.getAuthServer();

      // Build the fully qualified url
      PathUrl pathURL =
          constructFullPath(serverInterface.getRootFolder(), url, urlType);
      logger.debug(pathURL.toString());

      // Get the object
      MetadataInterface metadataInterface =
          serverInterface.getObjectByPath(pathURL);
      if (metadataInterface == null) {
        throw new SPMException(BatchOperationsUtil.generateErrorMsg(
            EMSG_SBIP_PARSE, pathURL.toString()));
      }
      Object tablePackage = null;

      // Same package scan as determineOMRObjectType: the last package decides the type, and a
      // non-table entity fails the cast.
      PhysicalTable physicalTable =
          (PhysicalTable) metadataInterface.getRepositoryEntity();
      int len = physicalTable.getTablePackages().size();
      for (int i = 0; i < len; i++) {
        tablePackage = physicalTable.getTablePackages().get(i);
        logger.debug(tablePackage);
      }
      if (tablePackage == null) {
        // Unknown
        return 4;
      }
      if (tablePackage instanceof SASLibrary) {
        return 1;
      }
      if (tablePackage instanceof DatabaseSchema) {
        return 2;
      }
      return 4;

    } catch (Exception e) {
      logger.error(e);
      throw new SPMException(BatchOperationsUtil.generateErrorMsg(
          EMSG_SBIP_TYPE, constructPath(url, urlType)));

    }
  }

  /**
   * This method creates the full path that will be used in future calls to
   * identify the base server root and url portion to the entity. The format of
   * the expected url:
   * <p>
   * 
   * <pre>
   * /[path]/[entity]
   * 
   * For example:
   *          /Shared Data/SampleLib/SampleTable(table)
   *          /Shared Data/SampleLib/SampleSchema(schema)
   *          /Shared Data/SampleLib/SampleLibrary(library)
   * </pre>
   * 
   * 
   * 
   * @param serverRoot - the root folder of the metadata server
   * @param sbipurl - The url to the object
   * @param type - the type of the object, appended to the url when not blank
   * 
   * @return the valid path url object
   * 
   * @throws BatchImporterException
   *           if the url is empty
   * @throws Exception
   *           any exception occurring when executing the request
   */
  public static PathUrl constructFullPath(FolderInterface serverRoot,
      String sbipurl, String type) throws BatchImporterException, Exception {
    // Blank here means the check in Utility.isBlank; such a url is rejected with a localized
    // "blank datasource" message.
    if (Utility.isBlank(sbipurl)) {
      // blank url
      String emsg =
          BatchOperationsUtil.generateErrorMsg("bmf.emsg.blank.fmt.txt",
              RB.getString(DATA_FILE_TYPE));
      throw new BatchImporterException(emsg);
    }

    // Construct the partial path
    String partialPath = constructPath(sbipurl, type);

    PathUrl rootPath = serverRoot.getPathUrl();
    PathUrl pathURL = new PathUrl(rootPath, partialPath);

    return pathURL;

  }

  /**
   * Builds the path relative to the server root; for example "/Shared Data/SampleLib/SampleTable"
   * with type "table" gives "/Shared Data/SampleLib/SampleTable(table)". A blank type adds
   * nothing, and a null sbipurl is appended as the text "null".
   */
  public static String constructPath(String sbipurl, String type) {
    StringBuilder sb = new StringBuilder(100);
    sb.append(sbipurl);
    if (!Utility.isBlank(type)) { // Append the object type
      sb.append("(").append(type).append(")");
    }
    return sb.toString();
  }

}
