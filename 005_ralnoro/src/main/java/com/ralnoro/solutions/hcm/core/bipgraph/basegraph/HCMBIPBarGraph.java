package com.ralnoro.solutions.hcm.core.bipgraph.basegraph;

import com.ralnoro.servlet.tbeans.graphics.BaseGraph;
import com.ralnoro.solutions.hcm.core.bipgraph.businessobjects.HCMBIPBarAssembler;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.util.Locale;

/**
 *
 * The class <code>HCMBIPBarGraph</code> extends a HCMBIPGraph class.
 * And, it provides methods to create, and pass the graph to the caller.
 */
public class HCMBIPBarGraph extends HCMBIPGraph {
   /**
    * Constructor.
    * @param   hcmBIPGraphModel   HCMBIPGraphVariableModel
    * @throws           HCMCoreException
    */
   public HCMBIPBarGraph(HCMBIPGraphVariableModel hcmBIPGraphModel, int []id_list,SecurityDTO securityDTO, Locale locale) throws HCMCoreException {

      // One assembler per graph; the constructor builds the whole chart before returning, and an
      // HCMCoreException from the assembler aborts construction.
      HCMBIPBarAssembler       barchartObj = new HCMBIPBarAssembler();
      HCMBIPGraphDTO           hcmBIPGraphDTO;

      hcmBIPGraphDTO = barchartObj.createBarChart(hcmBIPGraphModel, id_list, securityDTO, locale);

      // A null DTO leaves baseGraph null, so getGraph returns null and callers must check it.
      if(hcmBIPGraphDTO != null){
         baseGraph    = hcmBIPGraphDTO.getBaseGraph();
      }
      // Set outside the null check, so this graph always reports BarChart.gif even when no chart
      // was built.
      image      = "BarChart.gif";
   }

   /**
    * Sets the image name.
    * @param   image
    */
   public void setOtionImage(String image){
       // Overrides the default chosen in the constructor; any name is accepted, including null.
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
