package com.ralnoro.solutions.hcm.core.bipgraph.basegraph;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.businessobjects.HCMBIPMapAssembler;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.util.Locale;

/**
 *
 * The class <code>HCMBIPMapGraph</code> extends a HCMBIPGraph class.
 * And, it provides methods to create, and pass the graph to the caller.
 */
public class HCMBIPMapGraph extends HCMBIPGraph {
  /**
   * Constructor.
   * @param   hcmBIPGraphModel   HCMBIPGraphVariableModel
   * @throws           HCMCoreException
   */
   public HCMBIPMapGraph(HCMBIPGraphVariableModel hcmBIPGraphModel, int []id_list,SecurityDTO securityDTO, Locale locale) throws HCMCoreException {

      // The map is assembled in the constructor, so any assembler HCMCoreException propagates to
      // the caller.
      HCMBIPMapAssembler mapchartObj = new HCMBIPMapAssembler();
      HCMBIPGraphDTO     hcmBIPGraphDTO;

      hcmBIPGraphDTO = mapchartObj.createMapChart(hcmBIPGraphModel, id_list, securityDTO, locale);
      // Everything below depends on a DTO; a null DTO leaves baseGraph and image null.
      if(hcmBIPGraphDTO != null){
         baseGraph    = hcmBIPGraphDTO.getBaseGraph();
         image        = "Map.gif";
         // Puts the DTO's breadcrumb before the graph tag. This needs getBaseGraph to have
         // returned a non-null graph, since it dereferences baseGraph directly.
         baseGraph.setTagProlog(hcmBIPGraphDTO.getBreadCrumb());
      }

   }

  /**
   * Gets the base graph.
   * @return  BaseGraph
   */
   public BaseGraph getGraph(){

     // Null when the assembler returned no DTO.
     return(baseGraph);
   }
  /**
   * Gets the image name.
   * @return  String
   */
   public String getOptionImage(){

     return(image);
   }
   /**
    * Sets the image name.
    * @param   image  String
    */
   public void setOtionImage(String image){
       // Replaces the Map.gif default; the value is stored unchecked.
       this.image = image;
   }

}
