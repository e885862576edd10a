/*
 * Turns one tokenised input line into a BatchElementAttributeBean that
 * BatchElementAttributeBuilder applies later. There are two public entry points.
 * parseNewElementAttributeData reads the new-attribute layout (columns 0 to 4), where the element
 * is named by batch reference number. parseModifyElementAttributeData reads the modify layout
 * (columns 0 to 8), where the caller supplies an operation code that selects modify, delete or add
 * parsing. Each entry point checks the token count against a version-dependent minimum, records
 * that minimum on the error broker, fills a fresh bean through getValue, getLabel,
 * getReferenceNumber and getInteger, and then runs a per-version hook.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.attribute;

import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementAttributeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchTokenUtil;
import com.ralnoro.solutions.spm.core.persistence.batch.version.BatchVersionUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class BatchElementAttributeFileIO extends BatchOperationsFileIO {
	  private static Logger logger =
	    Logger.getLogger(BatchElementAttributeFileIO.class.getName());

	/**
	 * Minimum column counts for the new-attribute layout under two file versions; both are 5,
	 * matching positions 0 to 4 below.
	 */
	public static final int ATTRIBUTE_NEWATTRIBUTE_MINCOLS_54 = 5;
	public static final int ATTRIBUTE_NEWATTRIBUTE_MINCOLS_55 = 5;
	
	/**
	 * Column positions in a new-attribute record: element reference number, category, category
	 * label, value and named link id.
	 */
	public static final int DFILE_POS_NEWATTRIBUTE_EID = 0;
	public static final int DFILE_POS_NEWATTRIBUTE_CATEGORY = 1;
	public static final int DFILE_POS_NEWATTRIBUTE_CLABEL = 2;
	public static final int DFILE_POS_NEWATTRIBUTE_VALUE = 3;
	public static final int DFILE_POS_NEWATTRIBUTE_NAMEDLINK = 4;

	/**
	 * Minimum column counts for the modify layout under two file versions; both are 9, matching
	 * positions 0 to 8 below.
	 */
	public static final int ATTRIBUTE_MODIFYATTRIBUTE_MINCOLS_54 = 9;
	public static final int ATTRIBUTE_MODIFYATTRIBUTE_MINCOLS_55 = 9;
	
	/**
	 * Column positions in a modify record. The parsers below read columns 1 and 4 to 8, and the
	 * operation reaches them as the operationCode argument.
	 */
	public static final int DFILE_POS_MODIFYATTRIBUTE_OP = 0;
	public static final int DFILE_POS_MODIFYATTRIBUTE_EID = 1;
	public static final int DFILE_POS_MODIFYATTRIBUTE_ENAME = 2;
	public static final int DFILE_POS_MODIFYATTRIBUTE_CNAME = 3;
	public static final int DFILE_POS_MODIFYATTRIBUTE_CATEGORY = 4;
	public static final int DFILE_POS_MODIFYATTRIBUTE_CLABEL = 5;
	public static final int DFILE_POS_MODIFYATTRIBUTE_VALUE = 6;
	public static final int DFILE_POS_MODIFYATTRIBUTE_LINKED_EID = 7;
	public static final int DFILE_POS_MODIFYATTRIBUTE_NAMEDLINK = 8;

	

    /**
     * Entry point for new-attribute records. The minimum column count comes from
     * BatchVersionUtil.determineTokenCount for the input version. The count check runs before any
     * column is read, and the same minimum is stored on the error broker before parsing. The bean
     * returned is always reference based and carries operation code 4.
     */
    public static BatchElementAttributeBean parseNewElementAttributeData(ArrayList<String> tok, BatchDataBean dataBean,
                                                                         OperationsObjectBroker operationsBroker, BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {
      int mincols = BatchVersionUtil.determineTokenCount(dataBean.getVersionIn(), 
                                                         2, 4);

      BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.attribute.txt",
    		  				"bmf.object.type.attribute.txt",
    		  				mincols, errorBroker);

      errorBroker.setCurrentTokenLength(mincols);
      BatchElementAttributeBean bBean = new BatchElementAttributeBean();
      parseNew(tok, bBean, dataBean, operationsBroker, errorBroker);
      parseNewElementAttributeVersionBased(tok, bBean, dataBean.getVersionIn(), errorBroker);
      return bBean;
    }

    /**
     * Entry point for modify-file records, following the same check, store and parse order as the
     * new-record path. operationCode decides which columns are read. A code outside 1 to 3 still
     * gives a bean, but that bean carries only the code.
     */
    public static BatchElementAttributeBean parseModifyElementAttributeData(ArrayList<String> tok, int operationCode,
                                                                            BatchDataBean dataBean,
                                                                            OperationsObjectBroker operationsBroker,
                                                                            BatchOperationsErrorBroker errorBroker)
                                                                            throws BatchIgnoreExceptionException {
      int mincols = BatchVersionUtil.determineTokenCount(dataBean.getVersionIn(), 
                                                         2,
                                                         1);

      BatchTokenUtil.checkTokenCount(tok, "bmf.object.input.file.attribute.txt",
    		   				"bmf.object.type.attribute.txt", 
    		   				mincols, errorBroker);

      errorBroker.setCurrentTokenLength(mincols);
      BatchElementAttributeBean bBean = new BatchElementAttributeBean();
      parseModifyElementAttributeData(tok, operationCode, bBean, dataBean, operationsBroker, errorBroker);
      parseModElementAttributeVersionBased(tok, bBean, dataBean.getVersionIn(), errorBroker);
      return bBean;
    }

    /*
     * parses the new attribute record into a BatchElementAttributeBean object
     */

    private static void parseNew(ArrayList<String> tok, BatchElementAttributeBean bBean,
                                 BatchDataBean dataBean, OperationsObjectBroker operationsBroker,
                                 BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {

      String categoryLabel = null;
      String label = null;
      String value = null;
      Integer namedLinkId = null;
      int refNum = -1;
      int category = -1;

      // Column 0 is always read as a batch reference number, so a new record names its element by
      // reference and the bean is marked as not GUID based.
      refNum = getReferenceNumber("bmf.object.input.file.attribute.txt", 
                                  tok.get(DFILE_POS_NEWATTRIBUTE_EID),
                                  "bmf.header.element.refnum.txt", false,
                                  errorBroker);

      bBean.setElementRefNumber(refNum);
      bBean.setGuidBased(false);
      categoryLabel = getLabel("bmf.object.input.file.attribute.txt", 
                               tok.get(DFILE_POS_NEWATTRIBUTE_CATEGORY), true,
                               "bmf.header.attribute.category.txt",
                               errorBroker);
      // Category number derived from the label text. The branches below rely on 1 text, 2 email, 3
      // date, 4 link and 5 element, as in the builder.
      category = BatchAttributeUtil.getCategoryForString(categoryLabel);
      bBean.setCategory(category);

      label = getLabel("bmf.object.input.file.attribute.txt", 
                       tok.get(DFILE_POS_NEWATTRIBUTE_CLABEL), true,
                       "bmf.header.attribute.category.label.txt", errorBroker);

      bBean.setLabel(label);
//        the element category (5) is the only one whose value
//              references another element; text (1) allows long values
      if (category == 5) {
          // The value column names the linked element by reference number. It is stored as the
          // associated reference with the GUID flag cleared, and no value string is set for this
          // category.
          refNum = getReferenceNumber("bmf.object.input.file.attribute.txt",
        		  tok.get(DFILE_POS_NEWATTRIBUTE_VALUE),
                                      "bmf.header.cell.value.txt", false,
                                      errorBroker);
          bBean.setAssociatedElementRefNumber(refNum);
          bBean.setAssociatedElementGuidBased(false);
        } else if(category == 1){
          value = getValue("bmf.object.input.file.attribute.txt",
        		  			tok.get(DFILE_POS_NEWATTRIBUTE_VALUE),
                           65536, true,
                           "bmf.header.cell.value.txt", errorBroker);

          bBean.setValue(value);
      } else {
          // Email, date and link values are read with 255 in place of the 65536 used for text.
          value = getValue("bmf.object.input.file.attribute.txt",
       		 					tok.get(DFILE_POS_NEWATTRIBUTE_VALUE),
                           255, true,
                           "bmf.header.cell.value.txt", errorBroker);

          bBean.setValue(value);
      }

//        ONLY text (1), date (3) & link (4) categories carry a named link
      switch (category) {
          case 1:
          case 3:
          case 4:
            namedLinkId = getInteger("bmf.object.input.file.cell.txt",
            		tok.get(DFILE_POS_NEWATTRIBUTE_NAMEDLINK), true,
                                     "bmf.header.link.id.txt", errorBroker);

            // When getInteger returns null, -1 is stored, so every category 1, 3 or 4 bean ends
            // with a numeric named link id. A cell parsed as 12 stores 12. Categories 2 and 5
            // never read column 4.
            if (namedLinkId == null) {
                bBean.setNamedLinkId(-1);
              } else {
                bBean.setNamedLinkId(namedLinkId.intValue());
            }

            break;
      }

      // Code 4 is outside the 1 to 3 range that modifyElementAttributes dispatches;
      // createElementAttributes does not look at the code.
      bBean.setOperationCode(4);
    }

    private static void parseModifyElementAttributeData(ArrayList<String> tok, int operationCode,
                                                        BatchElementAttributeBean bBean,
                                                        BatchDataBean dataBean,
                                                        OperationsObjectBroker operationsBroker,
                                                        BatchOperationsErrorBroker errorBroker)
      throws BatchIgnoreExceptionException {
      // Stored before the switch, so an unmatched code still leaves the code on the bean.
      bBean.setOperationCode(operationCode);

      // operation codes: 1 = modify, 2 = delete, 3 = add
      switch (operationCode) {
          case 1:
            getAttributeModify(bBean, tok, dataBean, errorBroker);
            break;

          case 2:
            getAttributeDelete(bBean, tok, dataBean, errorBroker);
            break;

          case 3:
            getAttributeAdd(bBean, tok, dataBean, errorBroker);
            break;
      }
    }

    /**
     * Handles any new-object processing for columns added (or removed) for a version.  This is a place
     * holder.
     */
    private static void parseNewElementAttributeVersionBased(ArrayList<String> tok, BatchElementAttributeBean bBean, int versionIn, BatchOperationsErrorBroker errorBroker){
        // Only an empty default exists, so every input version leaves the bean as parsing left it.
        switch(versionIn){ // version
          default:
        }
    }

    /**
     * Handles any modify-object processing for columns added (or removed) for a version.  This is a place
     * holder.
     */
    private static void parseModElementAttributeVersionBased(ArrayList<String> tok, BatchElementAttributeBean bBean, int versionIn, BatchOperationsErrorBroker errorBroker){
        switch(versionIn){ // version
          default:
        }
    }

    /**
     * Delete records name the element by GUID in column 1 and need only the category and label to
     * locate the attribute; no value or named link is read. For element-category attributes, the
     * linked element's id in column 7 is kept as the original associated element id, which reaches
     * the builder's delete path through the bean.
     */
    private static void getAttributeDelete(BatchElementAttributeBean bBean, ArrayList<String> tok,
    									   BatchDataBean dataBean,BatchOperationsErrorBroker errorBroker)
    										throws BatchIgnoreExceptionException{

    	String id = getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_EID),
    						65536,false,"bmf.header.element.id.txt",errorBroker);
    	bBean.setElementId(id);
    	bBean.setGuidBased(true);
    	String categoryString = getLabel("bmf.object.input.file.attribute.txt", tok.get(DFILE_POS_MODIFYATTRIBUTE_CATEGORY),
                      false,
                      "bmf.header.attribute.category.txt", errorBroker);

    	int category = BatchAttributeUtil.getCategoryForString(categoryString);
    	bBean.setCategory(category);
    	String label = getLabel("bmf.object.input.file.attribute.txt", tok.get(DFILE_POS_MODIFYATTRIBUTE_CLABEL),
                      false,
                      "bmf.header.attribute.category.label.txt", errorBroker);
    	bBean.setLabel(label);

    	
    	if (category == 5 ) {
    		String linkedElementID =
    			getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_LINKED_EID),
                          65536, false,
                          "bmf.header.attribute.linked.element.orig.txt", errorBroker);
    		bBean.setOriginalAssociatedElementId(linkedElementID);
    	}
    }
    /**
     * Modify records also name the element by GUID in column 1. Text takes its new value from
     * column 6 with 65536 and a true flag. Every other category uses 255 and a false flag,
     * including the element category, which also records column 7. The named link is kept as raw
     * text with linkIsString set, whereas new records store a parsed integer id.
     */
    private static void getAttributeModify(BatchElementAttributeBean bBean, ArrayList<String> tok,
    									   BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) 
    										throws 	BatchIgnoreExceptionException {
    	  /*
         * parses any field(s) which are the same for all versions supported by this type
         * of object
       */
       String id = getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_EID),
       						65536, false, "bmf.header.element.id.txt",errorBroker);
       bBean.setElementId(id);
       bBean.setGuidBased(true);
       
       String categoryString = getLabel("bmf.object.input.file.attribute.txt", tok.get(DFILE_POS_MODIFYATTRIBUTE_CATEGORY),
                               false,
                               "bmf.header.attribute.category.txt", errorBroker);
       int category = BatchAttributeUtil.getCategoryForString(categoryString);
       bBean.setCategory(category);
       String label = getLabel("bmf.object.input.file.attribute.txt", tok.get(DFILE_POS_MODIFYATTRIBUTE_CLABEL), false,
                             "bmf.header.attribute.category.label.txt", errorBroker);
          bBean.setLabel(label);
          String value;
       if(category==1) {
     	  value = getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_VALUE), 65536, true,
                              "bmf.header.cell.value.txt", errorBroker);
     	  bBean.setValue(value);
       }
       else{
     	  value = getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_VALUE), 255, false,
                           "bmf.header.cell.value.txt", errorBroker);
     	  bBean.setValue(value);
       }
     	// This check is separate from the value branch, so an element attribute gets both a value
     	// from column 6 and the original linked element id from column 7.
     	if(category==5){
     			String linkedElementID = getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_LINKED_EID),
              						65536, false,
              						"bmf.header.attribute.linked.element.orig.txt", errorBroker);
     			bBean.setOriginalAssociatedElementId(linkedElementID);
       }

       
   	   //NamedLink conditional check
       switch (category) {
             case 1:
             case 3:
             case 4:
            	 String namedLinkString = getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_NAMEDLINK),
            			 					65536,
										true,  "bmf.header.link.id.txt", errorBroker);
            	 bBean.setNamedLinkString(namedLinkString);
            	 bBean.setLinkIsString(true);
            	 break;
       }
      
    }
    
    /**
     * Add records may name the element either way. Column 1 is first checked for a blank. When
     * migrating it is always taken as a GUID. Otherwise it is taken as a GUID only if
     * BatchOperationsUtil.isAGUID accepts it, and as a batch reference number if not. With migrate
     * off, a reference number in column 1 sets elementRefNumber and clears guidBased, while a GUID
     * sets elementId and guidBased.
     */
    private static void getAttributeAdd(BatchElementAttributeBean bBean, ArrayList<String> tok, 
    		                            BatchDataBean dataBean,BatchOperationsErrorBroker errorBroker)
    			throws BatchIgnoreExceptionException {
          	String tValue = tok.get(DFILE_POS_MODIFYATTRIBUTE_EID);
	       	checkForGenericValueBlankValues("bmf.object.input.file.attribute.txt", tValue,"bmf.header.element.id.txt", errorBroker);
         	//check if reference based or Id based
         	if(dataBean.isMigrate()){
         		String id = getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_EID),
         						65536, false, "bmf.header.element.id.txt",errorBroker);           		
         		bBean.setElementId(id);
         		bBean.setGuidBased(true);
         	}else{
         		if(BatchOperationsUtil.isAGUID(tValue)){
         			String id = getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_EID),
         								65536, false,"bmf.header.element.id.txt",errorBroker);
         			bBean.setElementId(id);
         			bBean.setGuidBased(true);               		
         		}
         		else{
         			int refNum = getReferenceNumber("bmf.object.input.file.attribute.txt", tok.get(DFILE_POS_MODIFYATTRIBUTE_EID),
         					"bmf.header.element.id.txt", false,errorBroker);
                      bBean.setElementRefNumber(refNum);
                      bBean.setGuidBased(false);
         		}
         	}
         	//set category of attribute
            String categoryString = getLabel( "bmf.object.input.file.attribute.txt", tok.get(DFILE_POS_MODIFYATTRIBUTE_CATEGORY), false,
                                          "bmf.header.attribute.category.txt", errorBroker);
            int category = BatchAttributeUtil.getCategoryForString(categoryString);
            bBean.setCategory(category);
            //set category label
            String label = getLabel("bmf.object.input.file.attribute.txt", tok.get(DFILE_POS_MODIFYATTRIBUTE_CLABEL), false,
                                            "bmf.header.attribute.category.label.txt", errorBroker);
            bBean.setLabel(label);
            //if category element set 
            if(category==5){
            	checkForGenericValueBlankValues("bmf.object.input.file.attribute.txt", tok.get(DFILE_POS_MODIFYATTRIBUTE_VALUE),
                                            	"bmf.header.cell.value.txt", errorBroker);         	
            	  //reference based unless migrating or the source is guid based
            	  if (!dataBean.isMigrate() && !BatchOperationsUtil.isAGUID(tok.get(DFILE_POS_MODIFYATTRIBUTE_VALUE))){
            		  int refNum = getReferenceNumber("bmf.object.input.file.attribute.txt", tok.get(DFILE_POS_MODIFYATTRIBUTE_VALUE),
            		  					"bmf.header.cell.value.txt", false, errorBroker);
            		  bBean.setAssociatedElementRefNumber(refNum);
            		  bBean.setAssociatedElementGuidBased(false);
            	  }
            	  else{
            		  String linkedElementID =getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_VALUE),
                                  	65536,
                                  	false,  "bmf.header.cell.value.txt", errorBroker);
            		  bBean.setAssociatedElementId(linkedElementID);
            		  bBean.setAssociatedElementGuidBased(true);
            	  }
            }
            else if(category==1){
            	String value = getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_VALUE), 65536, true,
            	                              		"bmf.header.cell.value.txt", errorBroker);
            	bBean.setValue(value);
            }
            else{
            	String value = getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_VALUE), 255, true,
                    					"bmf.header.cell.value.txt", errorBroker);
            	bBean.setValue(value);
            }
            
                         
            //NamedLink conditional check
            switch (category) {
                  case 1:
                  case 3:
                  case 4:
                 	 String namedLinkString = getValue("bmf.object.input.file.attribute.txt",tok.get(DFILE_POS_MODIFYATTRIBUTE_NAMEDLINK),
                 			 					65536,
										
												true,  "bmf.header.link.id.txt", errorBroker);
                 	 bBean.setNamedLinkString(namedLinkString);
                 	 bBean.setLinkIsString(true);
                 	 break;
            }
                  
    }

}
