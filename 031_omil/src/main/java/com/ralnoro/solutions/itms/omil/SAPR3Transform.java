package com.ralnoro.solutions.itms.omil;

import com.ralnoro.codegen.CodegenException;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.SASLibrary;
import com.ralnoro.solutions.itms.omil.meta.SAPR3TransformDO;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * <p> Class used to generate code to populate a model repository from SAP R3
 * data. Data can be extracted using this transform and optionally
 * may be presummarized or staged in a physical table </p>
 */

public class SAPR3Transform extends StagingTransform {

  /**
   * Simple constructor to create a new SAP transform instance with
   * an unbound data object.
   * 
   */
  public SAPR3Transform() {
    this.dObject = new SAPR3TransformDO();       
  }

  /**
   * Constructor. Builds a new SAP Transform instance based on an SAP Transform in 
   * metadata.
   * 
   * @param extractTransform the MdRoot for the extract transform in the repository.
   */
  public SAPR3Transform (Root extractTransform){
   //extract transforms are the same
   this.dObject= new SAPR3TransformDO((ClassifierMap)extractTransform);
        
   }

  /**
   * Returns the presumamrization duration of the transform.
   * 
   * @return the presummarization duration of the transform.
   */
  public int getPresummarizationDuration() throws MdException {
    return ((SAPR3TransformDO)dObject).getPresummarizationDuration();
  }
  
  /**
   * Sets the presummarization duration for the transform.
   * 
   * @param duration the presummarization duration for the transform.
   */
  public void setPresummarizationDuration(int duration) throws MdException {
    ((SAPR3TransformDO)dObject).setPresummarizationDuration(duration);
   }

  public void generatePrivateCodeBody (StringBuffer buf) { 
    /*
     * The SAS Solutions adapters require an rm_version macro
     * which is to be defined before all the data steps.
     */
    generateVersionValidation(buf);
    
    /*When generating the macro time checks for the RmCMPCOL() call
    *  we need to be able to determine which variables were defined
    *  as computed and which variables were not
    *  computed for the data generation step.
    *  The non computed variables need to have their derived types set.
    *  For any template table that is not staged
    *  we get its underlying table instead.
    *  
    *  So for that purpose we create a vector to keep
    *  the list of target tables so that we can set the map 
    *  for each of the templates.
    */
    
    Vector targetTabs = new Vector();

    try {
      // Collects the classifier targets and the physical tables under non-staged templates so
      // RmCmpCol sees every target.
      targetTabs.addAll (this.getClassifierTargets());
      
      List notStaged = UnderlyingTables.findNonStagedTables(this);
      
      //put all the not staged tables in so that the code gets generated
      for (Iterator it = notStaged.iterator(); it.hasNext();){
        TemplateTable tab = (TemplateTable) it.next();
        targetTabs.add(tab.getTable());
      }
      
      
    } catch (MdException e) {
     
      // A metadata failure is only printed; generation carries on with whatever targets were
      // collected before the error.
      e.printStackTrace();
    }
    
    
    generateRmCmpCol(targetTabs,buf);
    
    //Dispose of the template data for any templated tables
    for(int cnt =0;cnt < targetTabs.size(); ++cnt){
        
        Object curTarget = targetTabs.get(cnt);
        // Only TemplateTable entries release their template XML; physical tables added above are
        // left alone.
        if (curTarget instanceof TemplateTable){
           TemplateTable tTable = (TemplateTable)curTarget;
           
           //here we know we have a template table associated. 
           TemplateTableXML zeTemplate = tTable.getPrototypeXML();
           if (zeTemplate != null){
             zeTemplate.disposeTemplate();
           }
        }
     }
  }

  /**
   * Generates the code to create tab/var ds from OMR data
   * and instantiate empty physical tables for non staged model tables.
   * @param buf the stringbuffer to generate the code into.
   */
  public void generateBridgeOMRToServer(StringBuffer buf) {
    generateTabinfoVarinfoFromOMR(buf);
    
    List notStaged = UnderlyingTables.findNonStagedTables(this);
    
    //update the non staged tables with all the template table info
    if(!notStaged.isEmpty()) {
        // The template tables update the tab/var info before the sort and PDBDICT steps, so those
        // see the final definitions.
        UnderlyingTables.updateFromTemplateTables(buf,new java.util.Vector(notStaged),this);
    }
    
    //now sort the tab/var info
    StagingTransform.sortTabVarCode(buf);
    
    //Now generate the PDBDICT from TabInfo and VarInfo
    StagingTransform.generatePdbdict(buf);
    
    
    // Empty non-staged tables are created only after PDBDICT is generated from the sorted info.
    UnderlyingTables.createEmptyNonStagedTables(buf,new java.util.Vector(notStaged));
      
    //Dispose of the template data for any templated tables
    for(int cnt =0;cnt < notStaged.size(); ++cnt){
        
        Object curTarget = notStaged.get(cnt);
        if (curTarget instanceof TemplateTable){
           TemplateTable tTable = (TemplateTable)curTarget;
           
           //here we know we have a template table associated. 
           TemplateTableXML zeTemplate = tTable.getPrototypeXML();
           if (zeTemplate != null){
             zeTemplate.disposeTemplate();
           }
        }
     }

  }

  /**
   * Returns the input library.
   * @return the input library.
   */
  public SASLibrary getInputLibrary() throws MdException {
    return ((SAPR3TransformDO)this.dObject).getInputLibrary();
  }

  /**
   * Sets the library to use to retrieve SAP-R/3 data.
   * 
   * @param newRoot the new library to use as input
   */
  public void setInputLibrary(SASLibrary newRoot) throws MdException {
    ((SAPR3TransformDO)this.dObject).setInputLibrary(newRoot);
  }
  
  /**
   * SAP/R3 transform also must supply a libname for the libref RAWDATA
   * that can be used to read the data out of a SAP system.
   */
  public void generateBody(StringBuffer buf) {
    
    String name = null;
    boolean hasLibref = false;
    try {
      name = this.getRawData();
      // A null or empty raw data path is treated as no libref and leads to the CodegenException
      // below.
      if (name != null && name.length() > 0){
        //assume that the library is a SAS library.
        buf.append("\nLIBNAME RAWDATA \"").append(name).append("\";\n");  
        
        hasLibref = true;
      }
    } catch (MdException e) {
      e.printStackTrace();
    }
    
    // Code generation stops here, since the rest of the code reads from the RAWDATA libref.
    if (!hasLibref){
      //Throw an error
      throw new CodegenException(RB.getString(
        "SAPR3Transform.SASLibraryRequired.error.txt"
        )
      );
    }
    // The LIBNAME is written before the parent's body so RAWDATA exists when that code runs.
    super.generateBody(buf);    
  }
 
 
}
