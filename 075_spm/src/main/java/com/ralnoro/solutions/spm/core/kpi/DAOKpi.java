/*
 * Holds one iBATIS SqlMapClient, built once in a static initializer, and exposes it together with
 * query wrappers that run named mapped statements. Two wrappers fetch formula and operand lists by
 * formula id, and two return insert SQL text. The config resource path comes from the system
 * property kpi.sqlmap.config when it is set, and otherwise from the bundled SqlMapConfig.xml. All
 * system properties go to the builder as substitution properties.
 */
package com.ralnoro.solutions.spm.core.kpi;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;

import java.io.Reader;
import java.util.List;

import org.apache.log4j.Logger;

public final class DAOKpi {
 private Logger logger = Logger.getLogger(getClass());
 private static final SqlMapClient sqlMap;
 private static final String SQL_MAP_CONFIG =
     "com/ralnoro/solutions/spm/core/kpi/SqlMapConfig.xml";

 static {
     try {
         String sqlMapConfig = 
         	System.getProperty("kpi.sqlmap.config");
         if (sqlMapConfig == null)
         	sqlMapConfig = SQL_MAP_CONFIG;
         Reader reader = Resources.getResourceAsReader(sqlMapConfig);
         sqlMap = SqlMapClientBuilder.buildSqlMapClient(reader, System.getProperties());

     } catch (Exception e) {
         Logger.getLogger("DAOKpi").error("Could not initialize Kpi SqlMapConfig",
        		                          e);
         // Rethrowing unchecked makes class initialization fail, so later uses of the class raise
         // errors rather than run with an unset client.
         throw new RuntimeException("Could not initialize Kpi SqlMapConfig.  " +
                                    "Cause: " + e);
     }
 }

 public static SqlMapClient getSqlMapInstance() {
     return sqlMap;
 }
 
 //get sasformula
 public static List getSASFormula(String formulaId) throws Exception {
 
     return sqlMap.queryForList("getSASFormula", formulaId);   
 }
 
 
 //get sasformulaoperand
 public static List getSASFormulaOperand(String formulaId) throws Exception {
 
     return sqlMap.queryForList("getSASFormulaOperand", formulaId);   
 }
 
 
 
 
 //get sasformula insert statement
 public static String getSASFormulaInsert() throws Exception {
 
     // Runs the statement with no parameter object and casts its single result to String, so a
     // statement mapped to another result type fails with ClassCastException.
     return (String)sqlMap.queryForObject("getSASFormulaInsertSql", null);   
 }
 
 //get sasformula operand insert statement
 public static String getSASFormulaOperandInsert() throws Exception {
 
     return (String)sqlMap.queryForObject("getSASFormulaOperandInsertSql", null);   
 }
 
  
}
