package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.Root;
import com.ralnoro.solutions.itms.omil.meta.SARTransformDO;

import java.util.Vector;

/**
 * <p>Implementation for an ExtractTransform for a Server Analysis
 * Repository (SAR) transformation, which is a special case
 * of a StagingTransform. has special code to generate
 * batch transfer from the SAR into the native format of
 * the metadata.</p>
 */
public class SARTransform extends StagingTransform {
	
  /**
   * Key that identifies this adapter.
   */
  public static final String ADAPTER_KEY = "SAR";
  
    /**
     * Simple constructor to create a new SAR Transform instance with an unbound 
     * data object. 
     */
    public SARTransform() {
        this.dObject = new SARTransformDO();
    }
    
    /**
     * Constructor. Builds a new SAR Transform instance based on an Extract Transform in metadata.
     * 
     * @param extractTransform the MdRoot for the extract transform in the repository.
     */
    public SARTransform(Root extractTransform) {
               
        //extract transforms are the same
        this.dObject = new SARTransformDO((ClassifierMap) extractTransform);
    }

    /**
     * Method to generatecode to transfer data from a SAR into a server catalog
     * @param buf the stringbuffer to generate the code into
     */
    public void generateBridgeOMRToServer(StringBuffer buf)
    {
        generateTabinfoVarinfoFromOMR(buf);
		
        // The non-staged list is taken once and used for the update, table creation and disposal,
        // so all three act on the same tables.
        Vector/*TemplateTable*/ notStaged = UnderlyingTables.findNonStagedTables(this);
		
        if(!notStaged.isEmpty()) {
            // Update from templates only when some tables are not staged; the sort and PDBDICT
            // steps then run on the merged info.
            UnderlyingTables.updateFromTemplateTables(buf, notStaged,this);
        }
        
        //now sort the tab/var info
        StagingTransform.sortTabVarCode(buf);
        
        StagingTransform.generatePdbdict(buf);
		
        // Empty physical tables are created after PDBDICT and before the template data is
        // released.
        UnderlyingTables.createEmptyNonStagedTables(buf, notStaged);
      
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

}
