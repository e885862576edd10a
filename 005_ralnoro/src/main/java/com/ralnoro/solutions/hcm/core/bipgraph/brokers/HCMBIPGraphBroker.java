package com.ralnoro.solutions.hcm.core.bipgraph.brokers;

import com.ralnoro.solutions.hcm.core.bipgraph.basegraph.HCMBIPGraphInterface;
import com.ralnoro.solutions.hcm.core.bipgraph.factory.HCMBIPGraphFactory;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.parser.HCMBIPGraphVariableParserInterface;
import com.ralnoro.solutions.hcm.core.bipgraph.util.HCMBIPGraphUtil;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.util.Locale;

/**
 * <p>The <code>HCMBIPGraphBroker</code> Class interacts with all the underlying
 * Classes in the package that specifically pertains to creating the Graph. </p>
 *
 * <p>This class implements the Facade Design pattern. Client request is
 * delegated to the method of this class.</p>
 *
 */
public class HCMBIPGraphBroker {
    /**
     * Default Constructor provide to avoid instantiation of this class
     */
    private HCMBIPGraphBroker() {
    }
    
    /**
     * Gets the default property value for the given key and locale.
     * @param   key   String
     * @return  String
     * @throws           HCMCoreException
     */
    public static String getDefautPropertyValue(String key,Locale locale) throws HCMCoreException {
       // Pure delegation to HCMBIPGraphUtil; the broker adds no caching or checks, and that
       // utility's exceptions reach the caller unchanged.
       return HCMBIPGraphUtil.getDefautPropertyValue(key,locale);
    }
    /**
     * Gets the BIP Graph variable parser Interface.  
     * @param   graphType   String
     * @return  HCMBIPGraphVariableParserInterface
     * @throws           HCMCoreException
     */
    public static HCMBIPGraphVariableParserInterface getBIPGraphVariableParserInterface(String graphType,String table, Locale locale) throws HCMCoreException {
        // The factory picks the parser from graphType; table and locale pass through untouched,
        // and an unsupported type is handled by the factory, not here.
        return HCMBIPGraphFactory.getBIPGraphVariableParserInterface(graphType,table,locale);
    }
    /**
     * Gets the BIP Graph interface.  
     * @param   hcmBIPGraphModel   HCMBIPGraphVariableModel
     * @return  HCMBIPGraphInterface
     * @throws           HCMCoreException
     */
    public static HCMBIPGraphInterface generateBIPGraph(HCMBIPGraphVariableModel hcmBIPGraphModel, String graphType,int []id_list,SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
        // The factory picks the concrete graph class from graphType and builds it. Because the
        // chart is assembled in that class's constructor, this call does the full data and
        // security work, and the returned graph may hold a null BaseGraph when the assembler
        // produced no DTO. Callers should check getGraph before rendering.
        return HCMBIPGraphFactory.generateBIPGraph(hcmBIPGraphModel, graphType, id_list, securityDTO, locale);
    }
}
