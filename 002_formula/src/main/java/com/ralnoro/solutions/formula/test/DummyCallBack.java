/*
 * Stands in for the formula server so formulas can be compiled and run without one, answering
 * every callback from fixed tables or constants. Scalar symbols come from a nine-entry table built
 * in the constructor: name lookups and type checks go through symbolHash, while the getSymbolValue
 * methods match names case-insensitively on their own. Name translation works both ways:
 * getUserDefinedNames turns (visual type, server id) pairs into display names, and namesMapNames
 * turns the same display names back into ids. Static-execute mode is a switch: setIsStaticExecute
 * creates or drops the operand list that getStaticExecuteOperandList hands out and
 * getDependencySet copies. Cell writes are printed to standard output, not stored.
 */
package com.ralnoro.solutions.formula.test;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

/**
 * Dummy implementation of FormulaCallBackInterface for testing.
 */
public class DummyCallBack implements FormulaCallBackInterface {

   /**
    * Only changed by setIsStaticExecute; it decides whether staticExecuteOperandList exists.
    */
   boolean isStaticExecute =false;
   /**
    * Null while static execute is off. While it is on, this is the one list that
    * getStaticExecuteOperandList returns and getDependencySet copies, so anything added to it
    * shows up in the dependency set.
    */
   ArrayList staticExecuteOperandList=null;

   /**
    * Maps a symbol name to its type code: "n" numeric, "s" string, "b" boolean. Keys are
    * case-sensitive, so "X" is not a valid symbol even though getSymbolValueN("X") returns 100.
    */
   Hashtable symbolHash;  // saving name and type
   String symbolTable[][];
   String earName=null;
   Object formulaTarget=null;


   public DummyCallBack()
   {
      // Fills the lookup from a table of three symbols per type. A name listed twice in the table
      // would keep only its last type.
      symbolHash = new Hashtable();
      String symbolTables [][] = { {"x", "n"}, {"y", "n"}, {"z", "n"},
                 {"cx", "s"}, {"cy", "s"}, {"cz", "s"},
                 {"bx", "b"}, {"by", "b"}, {"bz", "b"}};
      symbolTable=symbolTables;

      for (int i=0; i<symbolTable.length; i++)
         symbolHash.put(symbolTable[i][0], symbolTable[i][1]);

   }

   public Object getClientInfo() {
      return null;
   }

   /**
    * Only x, y and z, in any case, have values: 100, 200 and 300. Any other name throws, so
    * callers should check isNumeric first.
    */
   public double getSymbolValueN(String name) throws Exception  {
      double value = 0.0 ;
      if (name.equalsIgnoreCase("x"))
         value=100 ;
      else if (name.equalsIgnoreCase("y"))
         value=200 ;
      else if (name.equalsIgnoreCase("z"))
         value=300 ;
      else
         throw new Exception("bad name:"+name);
      return value ;
   }

   public String getSymbolValueC(String name) throws Exception  {
      // Unlike getSymbolValueN, an unknown name does not throw but returns this marker text. cz
      // gives an empty string and cy gives the text "100", not a number.
      String value ="Undefine Symbol";
      if (name.equalsIgnoreCase("cx"))
         value ="R_CNTRL.abc45678";
      else if (name.equalsIgnoreCase("cy"))
         value ="100";
      else if (name.equalsIgnoreCase("cz"))
         value ="";

      return value ;
   }

   public boolean getSymbolValueB(String name) throws Exception  {
      // Only bx, in any case, is true. by, bz and every unknown name give false, with no error.
      boolean value = false;
      if (name.equalsIgnoreCase("bx"))
         value=true ;
      else
         value=false;
      return value ;
   }

   public String getSymbolName(String name) {
      String sym = "abc";
      return sym;
   }

   public boolean isValidSymbol(String name) {
      // Case-sensitive lookup in symbolHash, so "x" is valid and "X" is not.
      return  symbolHash.containsKey(name);
   }

   public boolean isValidSymbolOrder(String startName, String endName) {
      return true;
   }

   public double[] getRange(String startName, String endName) throws Exception {
      return null;
   }
   public boolean isNumeric(String name) {
      boolean b=false;
      // Validity is checked before the lookup because get returns null for an unknown name, and
      // calling equalsIgnoreCase on that null would throw.
      if (this.isValidSymbol(name)) {
         String type= (String)symbolHash.get(name);
         b= type.equalsIgnoreCase("n") ;
      }
      return b;
   }
   public boolean isString(String name) {
      boolean b=false;
      if (this.isValidSymbol(name)) {
         String type= (String)symbolHash.get(name);
         b= type.equalsIgnoreCase("s") ;
      }
      return b;
   }
   public boolean isBoolean(String name) {
      boolean b=false;
      if (this.isValidSymbol(name)) {
         String type= (String)symbolHash.get(name);
         b= type.equalsIgnoreCase("b") ;
      }
      return b;
   }

   public Object getCurrentCellIndex() {
      return null;
   }

   public double getCellValueN(Object cellIndex, String[] dimName, Object obj)
                   throws Exception {

      // Returns 100 for every cell, whatever index or dimension names are passed.
      return 100;
   }

   public double getCellValueN(Object cellIndex, String[] dimName,
                               String[] dimElement) throws Exception {
      // Scans the elements in order and returns on the first that decides the answer: a null gives
      // 100, "Actual" gives 1.2 and "Target" gives 5, ignoring case. Any other element moves on to
      // the next. Example: {"p1","Target"} skips p1 and returns 5, while {null,"Actual"} returns
      // 100 at once. An empty array also gives 100.
      for (int i=0; i<dimElement.length; i++){
        if (dimElement[i] == null){
            return 100;	
        }
        else{
          if (dimElement[i].equalsIgnoreCase("Actual")){
             return 1.2; 	
          }
          else if (dimElement[i].equalsIgnoreCase("Target")){
            return 5; 	
          } 	
        }
      }
      return 100;
   }

   public double getCellValueN(Object cellIndex, String dimName)
                   throws Exception {
      return 100;
   }

   public String getCellValueC(Object cellIndex, String[] dimName, Object obj)
                   throws Exception {
      return "abc";
   }

   public String getCellValueC(Object cellIndex, String[] dimName,
                               String[] dimElement) throws Exception {
      return "abc";
   }

   public String getCellValueC(Object cellIndex, String dimName)
                   throws Exception {
      return "abc";
   }

   public boolean getCellValueB(Object cellIndex, String[] dimName, Object obj)
                   throws Exception {
      return true;
   }

   public boolean getCellValueB(Object cellIndex, String[] dimName,
                                String[] dimElement) throws Exception {
      return true;
   }

   public boolean getCellValueB(Object cellIndex, String dimName)
                   throws Exception {
      return true;
   }
   public boolean isValidDimName (String dimName) {
      return true;
   }
   public boolean isValidDimElement (String dimName, String dimElement)  {
      return true;
   }
   public boolean isValidDimElementOrder (String dimName, String startDimElement, String endDimElement)  {
      return true;
   }
   public double[] getDimRange(Object cellIndex, String[] dimName,
                               String[] start, String[] end) throws Exception {
      // An empty array, unlike getRange, which returns null.
      return new double[0];
   }
   public String locateNextElementUsingRelativeIndex(Object cellIndex, String dimName,  String currDimElement, int relativeIndex ) throws Exception {
      return null;
   }

   public boolean isNumeric(String [] name, String [] relation) {
      return true;
   }
   public boolean isString(String [] name, String [] relation) {
      return true;
   }
   public boolean isBoolean(String [] name, String [] relation) {
      return true;
   }
   public String getDimElementLabel(String id) throws Exception {
      return "abc";
   };

   public String getDimElementName(String id) throws Exception {
      return "abc";
   };

   public String[] getUserDefinedNames(String [] visualTypes, String [] serverIds) throws Exception
   {
      // serverIds must be at least as long as visualTypes. A null entry in visualTypes with a
      // non-null id throws.
      int len=visualTypes.length;

      // Entries whose server id is null are skipped and stay null in the result.
      String[] ret = new String[len];
      for (int i=0; i<len; i++)
      {
          if (serverIds[i]!=null) 
          {
              // Pairs are matched ignoring case, and the same id can give different names under
              // different visual types. Some names contain brackets, pipes or dollar signs, so
              // name handling can be checked against special characters. Example: ("COL",
              // "3d3afcd5-ac19-7ef8-01fe-e6fced6af906") gives "Column 2".
              if (visualTypes[i].equalsIgnoreCase("ELE") && serverIds[i].equalsIgnoreCase("24832552-0a28-0c9a-00c4-8187b77bcfb5")) 
                  ret[i] = "T1780401288-Element1";
              else if (visualTypes[i].equalsIgnoreCase("ELE") && serverIds[i].equalsIgnoreCase("ba7bca31-0a28-0c9a-00c2-6c8f88b4eb28")) 
                  ret[i] = "Scorecard Element Type 1|test2PartNameElement4";
              else if (visualTypes[i].equalsIgnoreCase("ELE") && serverIds[i].equalsIgnoreCase("11111111-1111-1111-1111-111111111111")) 
                   ret[i] = "([{^|)?*+.";
              else if (visualTypes[i].equalsIgnoreCase("ELE") && serverIds[i].equalsIgnoreCase("11111112-1111-1111-1111-111111111111")) 
                   ret[i] = "$abc";
              else if (visualTypes[i].equalsIgnoreCase("ATTR") && serverIds[i].equalsIgnoreCase("bbbbbbbb-0000-cccc-2222-666666666666")) 
                  ret[i] = "testAttrFormulas-Attribute";
              else if (visualTypes[i].equalsIgnoreCase("ATTR") && serverIds[i].equalsIgnoreCase("cccccccc1-0000-cccc-2222-666666666666")) 
                  ret[i] = "Measure|Objective";
              else if (visualTypes[i].equalsIgnoreCase("ATTR") && serverIds[i].equalsIgnoreCase("c23456789-0000-cccc-2222-623456789012")) 
                  ret[i] = "MeasureObjective";
              else if (visualTypes[i].equalsIgnoreCase("COL") && serverIds[i].equalsIgnoreCase("3d3afcd5-ac19-7ef8-01fe-e6fced6af905")) 
                  ret[i] = "Column 1";
              else if (visualTypes[i].equalsIgnoreCase("COL") && serverIds[i].equalsIgnoreCase("3d3afcd5-ac19-7ef8-01fe-e6fced6af906")) 
                  ret[i] = "Column 2";
              else if (visualTypes[i].equalsIgnoreCase("COL") && serverIds[i].equalsIgnoreCase("d23456789-0000-cccc-2222-623456789012")) 
                  ret[i] = "Actual";
              else if (visualTypes[i].equalsIgnoreCase("COL") && serverIds[i].equalsIgnoreCase("11111111-1111-1111-1111-111111111111")) 
                  ret[i] = "([{^|)?*+.";
              else if (visualTypes[i].equalsIgnoreCase("COL") && serverIds[i].equalsIgnoreCase("11111112-1111-1111-1111-111111111111")) 
                  ret[i] = "abc$";
              else if (visualTypes[i].equalsIgnoreCase("PER") && serverIds[i].equalsIgnoreCase("13952")) 
                  ret[i] = "JUN2004";
              else if (visualTypes[i].equalsIgnoreCase("PER") && serverIds[i].equalsIgnoreCase("934")) 
                  ret[i] = "JUL2004";
              else if (visualTypes[i].equalsIgnoreCase("PER") && serverIds[i].equalsIgnoreCase("YEAR2004")) 
                  ret[i] = "2004";
              else if (visualTypes[i].equalsIgnoreCase("PER") && serverIds[i].equalsIgnoreCase("abc")) 
                 ret[i] = "abc";
              else if (visualTypes[i].equalsIgnoreCase("PER") && serverIds[i].equalsIgnoreCase("11111111-1111-1111-1111-111111111111")) 
                 ret[i] = "([{^|)?*+.";
              else if (visualTypes[i].equalsIgnoreCase("PER") && serverIds[i].equalsIgnoreCase("11111112-1111-1111-1111-111111111111")) 
                  ret[i] = "a$bc";

              else
                  ret[i] = serverIds[i];
          }
      }
      return ret;
   }

   /**
    * Reverses getUserDefinedNames for the same fixed pairs, matching case-insensitively. The map
    * is keyed by visual type, so two inputs of one type leave only the later id. Example: types
    * {"ELE","COL"} with names {"$abc","Column 1"}, none plain text, map ELE and COL to the ids
    * that getUserDefinedNames turns into those names.
    */
   public HashMap namesMapNames(String [] visualTypes, String [] serverNames, boolean[] plainText)  throws Exception 
   {
      HashMap ret = null;
      int len=visualTypes.length;
      String convertedName []= new String[len];
      for (int i=0; i<len;i++ ) {
         // Plain-text names are kept as they are in convertedName but are never put into the
         // returned map.
         if (plainText[i]) {
            convertedName[i] = serverNames[i];
         }
         else
         {
               // One name that is not plain text and matches no pair makes the whole call return
               // null, throwing away any pairs already mapped.
               if (visualTypes[i].equalsIgnoreCase("ELE") && serverNames[i].equalsIgnoreCase("T1780401288-Element1")) 
                   convertedName[i] = "24832552-0a28-0c9a-00c4-8187b77bcfb5";
               else if (visualTypes[i].equalsIgnoreCase("ELE") && serverNames[i].equalsIgnoreCase("Scorecard Element Type 1|test2PartNameElement4")) 
                   convertedName[i]="ba7bca31-0a28-0c9a-00c2-6c8f88b4eb28";
               else if (visualTypes[i].equalsIgnoreCase("ELE") && serverNames[i].equalsIgnoreCase("([{^|)?*+.")) 
                    convertedName[i] = "11111111-1111-1111-1111-111111111111";
               else if (visualTypes[i].equalsIgnoreCase("ELE") && serverNames[i].equalsIgnoreCase("$abc")) 
                    convertedName[i] = "11111112-1111-1111-1111-111111111111";
               else if (visualTypes[i].equalsIgnoreCase("ATTR") && serverNames[i].equalsIgnoreCase("testAttrFormulas-Attribute")) 
                   convertedName[i]="bbbbbbbb-0000-cccc-2222-666666666666";
               else if (visualTypes[i].equalsIgnoreCase("ATTR") && serverNames[i].equalsIgnoreCase("Measure|Objective")) 
                   convertedName[i]="cccccccc1-0000-cccc-2222-666666666666";
               else if (visualTypes[i].equalsIgnoreCase("ATTR") && serverNames[i].equalsIgnoreCase("MeasureObjective")) 
                   convertedName[i]="c23456789-0000-cccc-2222-623456789012";
               else if (visualTypes[i].equalsIgnoreCase("COL") && serverNames[i].equalsIgnoreCase("Column 1")) 
                   convertedName[i]="3d3afcd5-ac19-7ef8-01fe-e6fced6af905";
               else if (visualTypes[i].equalsIgnoreCase("COL") && serverNames[i].equalsIgnoreCase("Column 2")) 
                   convertedName[i]="3d3afcd5-ac19-7ef8-01fe-e6fced6af906";
               else if (visualTypes[i].equalsIgnoreCase("COL") && serverNames[i].equalsIgnoreCase("Actual")) 
                   convertedName[i]="d23456789-0000-cccc-2222-623456789012";
               else if (visualTypes[i].equalsIgnoreCase("COL") && serverNames[i].equalsIgnoreCase("([{^|)?*+.")) 
                   convertedName[i]="11111111-1111-1111-1111-111111111111";
               else if (visualTypes[i].equalsIgnoreCase("COL") && serverNames[i].equalsIgnoreCase("abc$")) 
                   convertedName[i]="11111112-1111-1111-1111-111111111111";
               else if (visualTypes[i].equalsIgnoreCase("PER") && serverNames[i].equalsIgnoreCase("JUN2004")) 
                   convertedName[i]="13952";
               else if (visualTypes[i].equalsIgnoreCase("PER") && serverNames[i].equalsIgnoreCase("JUL2004")) 
                   convertedName[i]="934";
               else if (visualTypes[i].equalsIgnoreCase("PER") && serverNames[i].equalsIgnoreCase("2004")) 
                   convertedName[i]="YEAR2004";
               else if (visualTypes[i].equalsIgnoreCase("PER") && serverNames[i].equalsIgnoreCase("abc")) 
                  convertedName[i]="abc";
               else if (visualTypes[i].equalsIgnoreCase("PER") && serverNames[i].equalsIgnoreCase("([{^|)?*+.")) 
                  convertedName[i]="11111111-1111-1111-1111-111111111111";
               else if (visualTypes[i].equalsIgnoreCase("PER") && serverNames[i].equalsIgnoreCase("a$bc")) 
                  convertedName[i]="11111112-1111-1111-1111-111111111111";
               else
                   return null;
            // The map is created only when the first translated name arrives, so a call where
            // every name is plain text, or the input is empty, returns null rather than an empty
            // map.
            if (ret==null){
               ret = new HashMap();
            }
            ret.put (visualTypes[i],   convertedName[i]);
         }
      }
      return  ret;
   }

   public Object getSQLStatement() {
      return null;
   }

   public void setIsStaticExecute (boolean b) {
      isStaticExecute=b;
      // Turning the mode on always starts with a new empty list, dropping any earlier operands.
      // Turning it off drops the list, so later getters return null.
      if (isStaticExecute) {
         staticExecuteOperandList = new ArrayList();
      }
      else
      { 
         staticExecuteOperandList =null;
      }
   }

   public ArrayList  getStaticExecuteOperandList() {
      return staticExecuteOperandList;
   }



   public boolean isSpecialFormula (String functionName, Object arg1, Object arg2, Object arg3) {
        return false;
   }

   public void setFormulaTarget(Object target) {
      formulaTarget = target;
   }

   public Set getDependencySet() {
      // Returns a new set built from the list's current entries, so duplicate operands collapse
      // and later changes to the list do not reach this set.
      return (staticExecuteOperandList == null) ? null : new HashSet(staticExecuteOperandList);
   }

   public void setCellValueN(String address, double value) {
      // Writes are only printed as "address = value" and are not stored anywhere, so getCellValue
      // calls do not see them.
      System.out.println(address + " = " + value);
   }

   public void setCellValueC(String address, String value) {
      System.out.println(address + " = " + value);
   }

   public void setCellValueB(String address, boolean value) {
      System.out.println(address + " = " + value);
   }

   public void setCellValueO(String address, Object value) {
      System.out.println(address + " = " + value);
   }

}
