package com.ralnoro.solutions.hcm.core.bipgraph.basegraph;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.businessobjects.HCMBIPLineAssembler;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.util.Locale;

/**
 *
 * The class <code>HCMBIPLineGraph</code> extends a HCMBIPGraph class.
 * And, it provides methods to create, and pass the graph to the caller.
 */
public class HCMBIPLineGraph  extends HCMBIPGraph {

  /**
   * Constructor.
   * @param   hcmBIPGraphModel   HCMBIPGraphVariableModel
   * @throws           HCMCoreException
   */
   public HCMBIPLineGraph(HCMBIPGraphVariableModel hcmBIPGraphModel, int []id_list,SecurityDTO securityDTO, Locale locale) throws HCMCoreException {

      // The line chart is built eagerly here; an HCMCoreException from the assembler stops
      // construction.
      HCMBIPLineAssembler       lineChartObj = new HCMBIPLineAssembler();
      HCMBIPGraphDTO            hcmBIPGraphDTO;

      hcmBIPGraphDTO = lineChartObj.createLineChart(hcmBIPGraphModel, id_list, securityDTO, locale);

      // Both fields are assigned only for a non-null DTO; otherwise getGraph and getOptionImage
      // return null.
      if(hcmBIPGraphDTO != null){
         baseGraph    = hcmBIPGraphDTO.getBaseGraph();
         // Default option image for line charts; setOtionImage can replace it later.
         image        = "LineChart.gif";
      }
   }


   /**
    * Sets the image name.
    * @param   image  String
    */
   public void setOtionImage(String image){
       // Stores the given name as is, null included, replacing LineChart.gif.
       this.image = image;
   }
   /**
    * Gets the image name.
    * @return  String
    */
   public String getOptionImage(){

     return(image);
   }
   /**
    * Gets the base graph.
    * @return  BaseGraph
    */
   public BaseGraph getGraph(){

     // Null when the assembler returned no DTO.
     return(baseGraph);
   }

}
