package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.MdException;
import com.ralnoro.solutions.itms.omil.meta.MXGNonSMFTransformDO;

/**
 * This class represents the Non SMF transform that is a part of SAS/RTM. It
 * uses the MXGNonSMFTransformDO as the metadata model backend.
 * 
 * @see MXGNonSMFTransformDO
 */

public class MXGNonSMFTransform
    extends StagingTransform
{

  /** Creates a new instance of <code>MXGNonSMFTransform</code>. */
  public MXGNonSMFTransform()
  {
    super();
    // Subclasses inherit this list of source types through super(); a subclass that needs other
    // types has to reassign it.
    supportedSourceTypes = new String[]{SOURCE_FILESPEC, SOURCE_CONCATENATED,
                                        SOURCE_EXTERNALSPEC, SOURCE_WILDCARDS,
                                        SOURCE_FTP};
  }

  /**
   * Sets the maximum record length of the file where the transformation
   * stores staged information.
   * 
   * @param length the maximum length of a record in the staging file
   * @throws MdException if there are problems accessing the repository
   */
  public void setFileLogicalRecordLength(int length)
      throws MdException
  {
    ((MXGNonSMFTransformDO)dObject).setFileLogicalRecordLength(length);
  }

  /**
   * Gets the maximum record length of the file where the transformation
   * stores staged information.
   * 
   * @return the maximum length of a record in the staging file
   * @throws MdException if there are problems accessing the repository
   */
  public int getFileLogicalRecordLength()
      throws MdException
  {
    // The cast requires dObject to be an MXGNonSMFTransformDO, which every subclass constructor
    // sets up.
    return (((MXGNonSMFTransformDO)dObject).getFileLogicalRecordLength());
  }

  /**
   * Sets the folder path of the SPIN library.
   * 
   * @param path the folder path to the SPIN library
   * @throws MdException if there are problems accessing the repository
   */
  public void setSpinLibraryPath(String path)
      throws MdException
  {
    ((MXGNonSMFTransformDO)dObject).setSpinLibraryPath(path);
  }

  /**
   * Gets the folder path of the SPIN library.
   * 
   * @return the folder path to the SPIN library
   * @throws MdException if there are problems accessing the repository
   */
  public String getSpinLibraryPath()
      throws MdException
  {
    return ((MXGNonSMFTransformDO)dObject).getSpinLibraryPath();
  }

  /**
   * Generate the private code header for the transformation.
   * 
   * @param sb the <code>StringBuffer</code> to store the package
   * transfer information
   */
  public void generatePrivateCodeHeader(StringBuffer sb)
  {
    // %RMMXGINI is emitted before the parent's private header, so it runs ahead of that code in
    // the generated program.
    sb.append("%RMMXGINI;\n");
    super.generatePrivateCodeHeader(sb);
  }

  /**
   * Generate the global header for the transformation that handles various
   * parameters that are handled internally by SAS/RTM.
   * 
   * @param sb the <code>StringBuffer</code> to store the package
   * transfer information
   */
  public void generateHeader(StringBuffer sb)
  {
    // The parent header comes first, so the SPIN LIBNAME is placed after the common options.
    super.generateHeader(sb);
    MdException eExcep = null;
    String aSpinPath = null;
    try
    {
      aSpinPath = getSpinLibraryPath();
      // A null or blank path writes no LIBNAME. The path is trimmed and then quoted.
      if ((aSpinPath != null) && (aSpinPath.trim().length() > 0))
      {
        sb.append("\nLIBNAME SPIN ").append(SASCodeHelper.quote(aSpinPath.
            trim())).append(";\n");
      }
    }
    catch (MdException e)
    {
    }
  }
}
