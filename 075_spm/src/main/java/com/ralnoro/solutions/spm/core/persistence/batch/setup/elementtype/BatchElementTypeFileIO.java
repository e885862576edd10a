/*
 * Turns batch data-file rows into element type beans, validates them, and writes the matching
 * header and result rows to CSV output. A create row goes through parseNewElementTypeData and then
 * additionalValidationCreate. A modify-file row goes through parseModifyElementTypeData, which
 * dispatches on the operation code to getETModifyCommon or getETDelete, and then through
 * additionalValidationModify. Parsing stores the bean on the shared BatchSetupBean; validation
 * reads it back, normalizes the type and shape, and appends the setup bean to the caller's list
 * only after every check passes. Each failure is logged and surfaced as
 * BatchIgnoreExceptionException.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype;

import com.ralnoro.solutions.spm.core.exception.SPMException;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.BatchOperationsFileIO;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementTypeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchSetupBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDisplayLabelException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchGenericValueException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchInvalidGUIDException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchReferenceNumberException;
import com.ralnoro.solutions.spm.core.persistence.batch.setup.BatchBrokerUtilSetup;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.persistence.brokers.OperationsObjectBroker;
import com.ralnoro.solutions.spm.core.util.CSVWriter;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * Every member is static, and the unqualified helpers called below (getLabel, getValue,
 * getReferenceNumber, checkTokenCount and the others) come from BatchOperationsFileIO, so no
 * instance is ever needed.
 */
public class BatchElementTypeFileIO extends BatchOperationsFileIO {
    
    /**
     * Every validation failure below is logged through this logger before the
     * BatchIgnoreExceptionException that carries it upward is thrown.
     */
    private static Logger logger =
        Logger.getLogger(BatchElementTypeFileIO.class.getName());
    

//
// data file element type constants
//
    //
    // new element type
    //
    public static final int ETYPE_NEWETYPE_MINCOLS = 9;

    /**
     * Column positions of a create row; parseNewElementTypeData reads tok[1] through tok[8] in
     * this same order using literal indexes, so any reordering must be made in both places.
     */
    private static final int DFILE_POS_NEWETYPE_REFNUM     = 1;
    private static final int DFILE_POS_NEWETYPE_NAME       = 2;
    private static final int DFILE_POS_NEWETYPE_DESC       = 3;
    private static final int DFILE_POS_NEWETYPE_TYPE       = 4;
    private static final int DFILE_POS_NEWETYPE_IMAGE      = 5;
    private static final int DFILE_POS_NEWETYPE_FONTCOLOR  = 6;
    private static final int DFILE_POS_NEWETYPE_BACKCOLOR  = 7;
    private static final int DFILE_POS_NEWETYPE_SHAPE      = 8;
    
    //
    // modify element type
    //
    public static final int ETYPE_MODETYPE_MINCOLS = 12;

    /**
     * Column positions of a modify-file row; getETModifyCommon reads tok[2] through tok[11] in
     * this order, and writeElementTypeHeader and writeElementTypeResultsData emit their twelve
     * cells in the same order.
     */
    public static final int DFILE_POS_MODETYPE_OPCODE = 1;
    private static final int DFILE_POS_MODETYPE_ETYPE_ID = 2;
    private static final int DFILE_POS_MODETYPE_ETYPE_NAME = 3;
    private static final int DFILE_POS_MODETYPE_ETYPE_NEWNAME = 4;
    private static final int DFILE_POS_MODETYPE_DESC = 5;
    private static final int DFILE_POS_MODETYPE_NEWDESC = 6;
    private static final int DFILE_POS_MODETYPE_TYPE = 7;
    private static final int DFILE_POS_MODETYPE_IMAGE = 8;
    private static final int DFILE_POS_MODETYPE_FONTCOLOR = 9;
    private static final int DFILE_POS_MODETYPE_BACKCOLOR = 10;
    private static final int DFILE_POS_MODETYPE_SHAPE = 11;
    
//
// info constants
//
    public static final String SPM_ELEMENTTYPE_SHAPE_RECTANGLE = "rectangle";
    /**
     * Each shape has a lower-case name and a one-digit index string. validateShape accepts either
     * form and always stores the name, so the names must stay lower case to match lower-cased
     * input.
     */
    public static final String SPM_ELEMENTTYPE_SHAPE_RECTANGLE_IDX = "1";
    public static final String SPM_ELEMENTTYPE_SHAPE_ELLIPSE = "ellipse";
    public static final String SPM_ELEMENTTYPE_SHAPE_ELLIPSE_IDX = "2";
    public static final String SPM_ELEMENTTYPE_SHAPE_DIAMOND = "diamond";
    public static final String SPM_ELEMENTTYPE_SHAPE_DIAMOND_IDX = "3";
    public static final String SPM_ELEMENTTYPE_SHAPE_PENTAGON = "pentagon";
    public static final String SPM_ELEMENTTYPE_SHAPE_PENTAGON_IDX = "4";
    public static final String SPM_ELEMENTTYPE_SHAPE_OCTAGON = "octagon";
    public static final String SPM_ELEMENTTYPE_SHAPE_OCTAGON_IDX = "5";
    public static final String SPM_ELEMENTTYPE_SHAPE_HEXAGON = "hexagon";        
    public static final String SPM_ELEMENTTYPE_SHAPE_HEXAGON_IDX = "6";    
    public static final String SPM_ELEMENTTYPE_SHAPE_TRAPEZOID = "trapezoid";
    public static final String SPM_ELEMENTTYPE_SHAPE_TRAPEZOID_IDX = "7";
    public static final String SPM_ELEMENTTYPE_SHAPE_TRIANGLE = "triangle";
    public static final String SPM_ELEMENTTYPE_SHAPE_TRIANGLE_IDX = "8";    
    public static final String SPM_ELEMENTTYPE_SHAPE_PARALLELOGRAM = "parallelogram";
    public static final String SPM_ELEMENTTYPE_SHAPE_PARALLELOGRAM_IDX = "9";
    /**
     * "none" takes index "0", while the drawn shapes use "1" through "9".
     */
    public static final String SPM_ELEMENTTYPE_SHAPE_NONE = "none";
    public static final String SPM_ELEMENTTYPE_SHAPE_NONE_IDX = "0";   
    
    /**
     * Resource key passed as the object type to every parse and validation helper here, so each
     * error message names the element type.
     */
    public static final String OBJECT_TYPE = "bmf.object.type.element.type.txt";
    /**
     * Plural form, passed only to checkActionIfMigrate alongside OBJECT_TYPE.
     */
    public static final String OBJECT_TYPE_GROUP = "bmf.object.type.element.types.txt";

//
// load setupBean from data file tokens
//
/**
 * parseNewElementTypeData is a utility for setting up a
 * new element type setupBean from the data file tokens.
 * Validation routines are called and the setupBean is populated.
 * 
 * @param debug 
 * @param tok
 * @param setupBean
 * @param operationsBroker
 * @param dataBean
 * @param errorBroker
 * @throws BatchIgnoreExceptionException
 * @throws IOException
 * @throws SPMException
 */
public static void parseNewElementTypeData( boolean debug, String[] tok,
                                            BatchSetupBean setupBean,
                                            OperationsObjectBroker operationsBroker,
                                            BatchDataBean dataBean,
                                            BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, IOException, SPMException {
    
    // A fresh bean is built for each row, so no field can carry over from a previously parsed
    // line.
    BatchElementTypeBean etBean = new BatchElementTypeBean();
    
    // No token count is checked in this method, so tok must hold at least ETYPE_NEWETYPE_MINCOLS
    // (9) entries or the tok[8] read below throws ArrayIndexOutOfBoundsException. Column 0 holds
    // the row keyword and is never read here.
    int refNum  = getReferenceNumber( OBJECT_TYPE,
                                      tok[1],
                                      "bmf.header.reference.number.txt",
                                      false, errorBroker);
    etBean.setElementTypeRefNum( refNum );

    // The name and the description go through the same getLabel call and differ only in the
    // boolean flag: false for the name, true for the description.
    String etypeName = getLabel( OBJECT_TYPE,
                                 tok[2], 
                                 false,
                                 "bmf.header.element.type.name.txt",
                                 errorBroker);        
    etBean.setElementTypeName( etypeName );
    
    String desc = getLabel( OBJECT_TYPE,
                            tok[3], 
                            true,
                            "bmf.header.element.type.desc.txt",
                            errorBroker);
    etBean.setDescription(desc);

    // Type, image, font color, back color and shape are stored exactly as read. The type is mapped
    // to "P" or "S" and the shape to its name only later, in additionalValidationCreate.
    String elementTypeType  = getValue( OBJECT_TYPE,
                                        tok[4], 
                                        65535,
                                        false,
                                        "bmf.header.element.type.type.txt",
                                        errorBroker);
    etBean.setElementTypeType(elementTypeType);
           
    String imageName  = getValue( OBJECT_TYPE,
                                  tok[5], 
                                  65535,
                                  false,
                                  "bmf.header.element.type.image.txt",
                                  errorBroker);
    etBean.setImageName(imageName);
    
    String fontColor  = getValue( OBJECT_TYPE,
                                  tok[6], 
                                  65535,
                                  false,
                                  "bmf.header.element.type.font.color.txt",
                                  errorBroker);
    etBean.setFontColor(fontColor);
    
    String backColor  = getValue( OBJECT_TYPE,
                                  tok[7], 
                                  65535,
                                  false,
                                  "bmf.header.element.type.back.color.txt",
                                  errorBroker);
    etBean.setBackColor(backColor);
    
    String shape  = getValue( OBJECT_TYPE,
                              tok[8], 
                              65535,
                              false,
                              "bmf.header.element.type.shape.txt",
                              errorBroker);
    etBean.setShape(shape);

    // The bean reaches the validation step only through setupBean; additionalValidationCreate
    // reads it back with getElementTypeBean.
    setupBean.setElementTypeBean(etBean);
}

/**
 * parseModifyElementTypeData is a utility for setting up an element type
 * setupBean from the data file tokens.
 * Validation routines are called and the setupBean is populated.
 *
 * @param debug
 * @param tok
 * @param operationCode
 * @param setupBean
 * @param operationsBroker
 * @param dataBean
 * @param errorBroker
 * @throws BatchIgnoreExceptionException
 * @throws IOException
 * @throws SPMException
 */
public static void parseModifyElementTypeData(  boolean debug, String[] tok,
                                                int operationCode,
                                                BatchSetupBean setupBean,
                                                OperationsObjectBroker operationsBroker,
                                                BatchDataBean dataBean,
                                                BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, IOException, SPMException {
    
    // As in the create path, a new bean is used per line, so a delete row leaves the description,
    // colors and shape unset.
    BatchElementTypeBean etBean = new BatchElementTypeBean();
    
    // The token count is checked before the operation code is stored and before any tok index is
    // read, so a short row fails here instead of partway through the column reads.
    checkTokenCount(5, tok, OBJECT_TYPE,
                    ETYPE_MODETYPE_MINCOLS, errorBroker);

    // The operation code is recorded even for unknown values, so additionalValidationModify can
    // dispatch on the same code later.
    etBean.setOperationCode(operationCode);
    
    // Codes 1 and 3 share getETModifyCommon, which branches internally on whether the action is an
    // add. Any other code leaves a bean holding only its operation code, and
    // additionalValidationModify's default branch then neither checks it nor adds it to the list.
    switch( operationCode ){
        case( 1 ):    // modify
            // The migrate flag is passed through so that an add row can carry a GUID in column 2
            // instead of a reference number.
            getETModifyCommon(etBean, tok, operationCode, errorBroker, dataBean.isMigrate());
            break;
            
        case( 2 ):    // delete
            getETDelete(etBean, tok, errorBroker);
            break;

        case( 3 ):    // add
            getETModifyCommon(etBean, tok, operationCode, errorBroker, dataBean.isMigrate());
            break;

        default:
            break;
    }    
    setupBean.setElementTypeBean( etBean );
}

//
// results/errors file element type routines
//
/**
 * write the element type header information to the 
 * csv file writer.  the create flag is checked and 
 * used to compute the header information.
 * 
 * @param writer
 * @param isCreate
 * @param displayShort
 * @throws Exception
 */
public static void writeElementTypeHeader( CSVWriter writer, boolean isCreate,
                                           boolean displayShort )
        throws Exception{
    // i is the next header slot to fill; each branch fills exactly len slots, 12 for modify and 9
    // for create.
    int i = 0;
    int len;
    String[] headers;

    // The modify layout has three more columns than the create layout: operation code, new name
    // and new description. It also uses an id column where the create layout has a reference
    // number.
    if( !isCreate ){
        len = ETYPE_MODETYPE_MINCOLS;
        headers = new String[len];
        if( displayShort ){
            // In the short form the first cell is the marker "0" rather than a keyword; result
            // rows written by writeElementTypeResultsData use "2" in the same position.
            headers[i++] = "0";
        }else{
            headers[i++] = "KEYWORD";
        }
        headers[i++] = RB.getString("bmf.header.operation.code.txt");
        headers[i++] = RB.getString("bmf.header.element.type.id.txt");
        headers[i++] = RB.getString("bmf.header.element.type.name.txt");
        headers[i++] = RB.getString("bmf.header.element.type.newname.txt");
        headers[i++] = RB.getString("bmf.header.element.type.desc.txt");
        headers[i++] = RB.getString("bmf.header.element.type.newdesc.txt");
        headers[i++] = RB.getString("bmf.header.element.type.type.txt");
        headers[i++] = RB.getString("bmf.header.element.type.image.txt");
        headers[i++] = RB.getString("bmf.header.element.type.font.color.txt");
        headers[i++] = RB.getString("bmf.header.element.type.back.color.txt");
        headers[i++] = RB.getString("bmf.header.element.type.shape.txt");
    }else{
        // The create header lines up with the nine columns that parseNewElementTypeData reads,
        // from the keyword through the shape.
        len = ETYPE_NEWETYPE_MINCOLS;
        headers = new String[len];
        if( displayShort ){
            headers[i++] = "0";
        }else{
            headers[i++] = RB.getString("KEYWORD");
        }
        headers[i++] = RB.getString("bmf.header.element.type.refnum.txt");
        headers[i++] = RB.getString("bmf.header.element.type.name.txt");
        headers[i++] = RB.getString("bmf.header.element.type.desc.txt");
        headers[i++] = RB.getString("bmf.header.element.type.type.txt");
        headers[i++] = RB.getString("bmf.header.element.type.image.txt");
        headers[i++] = RB.getString("bmf.header.element.type.font.color.txt");
        headers[i++] = RB.getString("bmf.header.element.type.back.color.txt");
        headers[i++] = RB.getString("bmf.header.element.type.shape.txt");

    }

    // len limits the write to the slots just filled, which is 12 or 9 depending on isCreate.
    writer.writeNext(headers, len);

}
/**
 * write the common element type success information to the 
 * csv file writer.  
 * 
 * @param writer
 * @param lineData
 * @param dataBean
 * @param etBean
 * @param displayShort
 * @throws Exception
 */
public static void writeElementTypeResultsData (CSVWriter writer,
                                               String[] lineData,
                                               BatchDataBean dataBean,
                                               BatchElementTypeBean etBean,
                                               boolean displayShort)
throws Exception {
    // j walks the twelve-column modify layout, so a result row lines up under the header that
    // writeElementTypeHeader writes when isCreate is false.
    int j = 0;
    
    if( displayShort ){
        // The short-form marker "2" marks a data row, as opposed to the "0" written on the short
        // header.
        lineData[j++] = "2";
    }else{
        lineData[j++] = "ELEMENT TYPE";
    }

    // The operation code column holds the migrate opcode only for migration runs; otherwise it is
    // written as a single space.
    if( dataBean.isMigrate() ){
        lineData[j++] = BatchOperationsFileIO.OPCODE_FOR_MIGRATE;
    }else{
        lineData[j++] = " ";
    }

    // The id column is filled from the bean's id, which is the value set when the row was parsed
    // as GUID based.
    lineData[j++] = etBean.getId();
    lineData[j++] = etBean.getElementTypeName();
    // The new-name and new-description columns are written as single spaces. The row reports the
    // bean's current name and description in the columns next to them.
    lineData[j++] = " ";
    lineData[j++] = etBean.getDescription();
    lineData[j++] = " ";
    lineData[j++] = etBean.getElementTypeType();
            
    lineData[j++] = etBean.getImageName();
    lineData[j++] = etBean.getFontColor();
    lineData[j++] = etBean.getBackColor();
    lineData[j++] = etBean.getShape();

    
    // The caller's array is overwritten in place and must hold at least 12 slots; only its first
    // 12 entries are written, whatever its length.
    writer.writeNext(lineData, ETYPE_MODETYPE_MINCOLS);
}

//
//   file setup routines
//
/**
 * get the element type delete parameters; the id token is
 * read as a GUID.
 * 
 * @param etBean
 * @param tok
 * @param errorBroker
 * @throws BatchIgnoreExceptionException
 * @throws IOException
 */
private static void getETDelete(BatchElementTypeBean etBean, String[] tok,
                                BatchOperationsErrorBroker errorBroker)
    throws BatchIgnoreExceptionException, IOException {

    // A delete row reads only column 2, the id. The name and all later columns are ignored.
    String value = getLabel(OBJECT_TYPE,
                            tok[2], 
                            false,
                            "bmf.header.element.type.id.txt",
                            errorBroker);
    etBean.setId(value);

    // Marking the bean GUID based here means that additionalValidationModify validates the id with
    // validateElementTypeGUID for a delete.
    etBean.setGuidBased(true);
}

/**
 * get the element type create/modify common parameters.
 * 
 * @param etBean      receives the parsed element type data
 * @param tok         the element type parameters
 * @param action      the operation code
 * @param errorBroker
 * @param migrate
 * @throws BatchIgnoreExceptionException
 * @throws IOException
 */
private static void getETModifyCommon(  BatchElementTypeBean etBean, String[] tok,
                                        int action,
                                        BatchOperationsErrorBroker errorBroker,
                                        boolean migrate)
    throws BatchIgnoreExceptionException, IOException {

    // This runs before any column is read, so a rejection here stops the line before any field of
    // the bean is set.
    checkActionIfMigrate(   migrate, action,
                            OBJECT_TYPE, OBJECT_TYPE_GROUP,
                            errorBroker );
    
    // isAdd selects between the add-only and modify-only columns for the rest of this method.
    boolean isAdd = ifAdd(action);
    
    // On a modify the id column is always taken as a GUID, with no blank pre-check;
    // validateElementTypeGUID checks its format later.
    if( !isAdd ){
        String value = getLabel(OBJECT_TYPE,
                                tok[2], 
                                false,
                                "bmf.header.element.type.id.txt",
                                errorBroker);
        etBean.setId(value);
        etBean.setGuidBased(true);

    }else{
        // On an add the id column is first checked for blank, and only then read as either a GUID
        // or a reference number.
        checkForGenericValueBlankValues(OBJECT_TYPE,
                                        tok[2],
                                        "bmf.header.element.type.id.txt",
                                        errorBroker);
     
        // When migrating, an add keeps the incoming GUID. Otherwise it takes a reference number
        // and is marked non-GUID, which is the only case in which validateElementTypeRefnum runs
        // its duplicate check.
        if( migrate ){
            String value = getLabel(OBJECT_TYPE,
                                    tok[2],
                                    false,
                                    "bmf.header.element.type.id.txt",
                                    errorBroker);
            etBean.setId(value);
            etBean.setGuidBased(true);
        }else{
            int refNum  = getReferenceNumber( OBJECT_TYPE,
                                              tok[2],
                                              "bmf.header.reference.number.txt",
                                              false, errorBroker);
            etBean.setElementTypeRefNum( refNum );
            etBean.setGuidBased(false);
        }

    }
    
    // Column 3, the name, is read for both add and modify.
    String etypeName = getLabel(OBJECT_TYPE,
                                tok[3], 
                                true,
                                "bmf.header.element.type.name.txt",
                                errorBroker);
    etBean.setElementTypeName(etypeName);
        
    // Only a modify reads column 4, the new name; an add leaves the new name unset.
    if( !isAdd ){
        String etypeNewName = getLabel( OBJECT_TYPE,
                                        tok[4], 
                                        true,
                                        "bmf.header.element.type.newname.txt",
                                        errorBroker);
        etBean.setNewElementTypeName(etypeNewName);
    }

    // An add reads column 5 into the description, while a modify reads column 6 into the new
    // description. So a modify ignores column 5, and an add ignores columns 4 and 6.
    if( isAdd == true ){
        String desc = getLabel( OBJECT_TYPE,
                                tok[5], 
                                true,
                                "bmf.header.element.type.desc.txt",
                                errorBroker);
        etBean.setDescription( desc );
    }else{
        String desc = getLabel( OBJECT_TYPE,
                                tok[6], 
                                true,
                                "bmf.header.element.type.desc.txt",
                                errorBroker);
        etBean.setNewDescription( desc );
    }

    // parameters that are common to a create or modify element type 
    String elementTypeType  = getValue( OBJECT_TYPE,
                                        tok[7], 
                                        65535,
                                        false,
                                        "bmf.header.element.type.type.txt",
                                        errorBroker);
    etBean.setElementTypeType(elementTypeType);
    
    String imageName;
    // The flag is true only for a modify. This matches additionalValidate, which skips a blank
    // image, color or shape when its modify argument is set.
    if( isAdd == true ){
        imageName  = getValue(  OBJECT_TYPE,
                                tok[8], 
                                65535,
                                false,
                                "bmf.header.element.type.image.txt",
                                errorBroker);
    }else{

        imageName = getValue(   OBJECT_TYPE,
                                tok[8], 
                                65535,
                                true,
                                "bmf.header.element.type.image.txt",
                                errorBroker);
    }
    etBean.setImageName(imageName);
    
    String fontColor;
    if( isAdd == true ){
        fontColor = getValue(   OBJECT_TYPE,
                                tok[9], 
                                65535,
                                false,
                                "bmf.header.element.type.font.color.txt",
                                errorBroker);
    }else{
        fontColor = getValue(   OBJECT_TYPE,
                                tok[9], 
                                65535,
                                true,
                                "bmf.header.element.type.font.color.txt",
                                errorBroker);
    }

    etBean.setFontColor(fontColor);
    
    String backColor;
    if( isAdd == true ){
        backColor = getValue(   OBJECT_TYPE,
                                tok[10], 
                                65535,
                                false,
                                "bmf.header.element.type.back.color.txt",
                                errorBroker);
    }else{
        backColor = getValue(   OBJECT_TYPE,
                                tok[10], 
                                65535,
                                true,
                                "bmf.header.element.type.back.color.txt",
                                errorBroker);
    }
    etBean.setBackColor(backColor);

    String shape;
    if( isAdd == true ){
        shape = getValue(   OBJECT_TYPE,
                            tok[11], 
                            65535,
                            false,
                            "bmf.header.element.type.shape.txt",
                            errorBroker);
    }else{
        shape = getValue(   OBJECT_TYPE,
                            tok[11], 
                            65535,
                            true,
                            "bmf.header.element.type.shape.txt",
                            errorBroker);
    }

    // Nothing here checks lengths or the shape list; additionalValidate does that once this bean
    // is fetched again from setupBean.
    etBean.setShape(shape);   
}

//
//   additional validation routines
//
/**
 * additionalValidationCreate routine checks to see that the 
 * reference number for the setupBean is unique compared to the
 * other setupBeans in the bean list.
 * Additionally, validations are performed on the elementTypeType, image
 * font color, back color and shape values.
 * 
 * @param setupBean
 * @param elementTypeBeans
 * @param operationsBroker
 * @param dataBean
 * @param errorBroker
 * @throws IOException
 * @throws BatchIgnoreExceptionException
 * @throws SPMException
 */
public static void additionalValidationCreate( BatchSetupBean setupBean, 
                                               ArrayList elementTypeBeans,
                                               OperationsObjectBroker operationsBroker,
                                               BatchDataBean dataBean,
                                               BatchOperationsErrorBroker errorBroker)
            throws IOException, BatchIgnoreExceptionException, SPMException {
    
    // 5 is the element type object id
    if( setupBean.getSpmObject() == 5 ){
                
        // This is the bean stored by parseNewElementTypeData. Its reference number, type and shape
        // are checked here, and the type and shape are rewritten in place.
        BatchElementTypeBean etBean = setupBean.getElementTypeBean();

//
// check to see if reference number is unique
//
        if( BatchBrokerUtilSetup.isDuplicateSetupRefNumber( etBean.getElementTypeRefNum(),
                                                            elementTypeBeans)){
            
            // The specific exception is built only so that its message can be logged. The caller
            // then receives BatchIgnoreExceptionException instead of the specific type.
            try{
                throw new BatchReferenceNumberException(
                                        etBean.getElementTypeRefNum(),
                                        "bmf.object.input.file.setup.txt",
                                        errorBroker.getCurrentLineNumber());
            }catch( BatchReferenceNumberException brne ){
                logger.error( brne );
                throw new BatchIgnoreExceptionException();
            }
        }
//
// validate element type type
//
        validateElementTypeType( etBean, setupBean, errorBroker );
//
// check the image, font color, back color and shape values
//
        additionalValidate(etBean,operationsBroker, dataBean, false, errorBroker);

        // The setup bean joins the list only after every check has passed, so later duplicate
        // reference-number checks compare only against lines that were accepted.
        elementTypeBeans.add(setupBean);
    }
}

/**
 * additionalValidationModify routine validates the setupBean according
 * to its operation code:
 * modify and delete require a valid GUID, add requires a unique
 * reference number unless migrating or GUID based.
 * 
 * Additionally, validations are performed on the elementTypeType, image
 * font color, back color and shape values.
 * 
 * @param setupBean
 * @param elementTypeBeans
 * @param operationsBroker
 * @param dataBean
 * @param errorBroker
 * @throws BatchIgnoreExceptionException
 * @throws IOException
 * @throws SPMException
 */
public static void additionalValidationModify(  BatchSetupBean setupBean, 
                                                ArrayList elementTypeBeans,
                                                OperationsObjectBroker operationsBroker,
                                                BatchDataBean dataBean,
                                                BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, IOException, SPMException {

    // 5 is the element type object id
    if( setupBean.getSpmObject() == 5 ){
        // The bean and its operation code were set by parseModifyElementTypeData.
        BatchElementTypeBean etBean = setupBean.getElementTypeBean();
        
        // Each branch adds the setup bean to the list only after its own checks pass. An unknown
        // code skips validation and is never added.
        switch( etBean.getOperationCode() ){
            case( 1 ):    // modify
                // A modify checks only the GUID and the display values. validateElementTypeType is
                // not called, so a modify's type stays exactly as read.
                validateElementTypeGUID(etBean, errorBroker);

                additionalValidate( etBean, operationsBroker, dataBean, true, errorBroker );
                
                elementTypeBeans.add(setupBean);
                
                break;

            // A delete checks only that its id is a GUID; the display columns were never parsed
            // for it.
            case( 2 ):    // delete
                validateElementTypeGUID(etBean, errorBroker);
                elementTypeBeans.add(setupBean);                
                break;

            case( 3 ):    // add
                // The duplicate check runs before the bean is appended, so the comparison is
                // against earlier accepted lines only. Example: a non-migrating add with reference
                // number 7, when an accepted bean already has 7, is rejected here.
                validateElementTypeRefnum(etBean, elementTypeBeans, 
                                          dataBean.isMigrate(),
                                          errorBroker);
                // Only an add normalizes the type, for example "2" or "scorecard" becomes "S".
                validateElementTypeType( etBean, setupBean, errorBroker );
                
                // An add also passes true here, so a blank image, color or shape on an add line
                // skips those checks, just as it does for a modify.
                additionalValidate( etBean, operationsBroker, dataBean, true, errorBroker );
                
                elementTypeBeans.add(setupBean);
                break;
                
            default:
                break;
        }
    }   
}

//
// additional validation helper routines
//
/**
 * validateElementTypeRefnum validations
 * 
 * @param etBean
 * @param elementTypeBeans
 * @param migrate
 * @param errorBroker
 * @throws BatchIgnoreExceptionException
 * @throws IOException
 */
private static void validateElementTypeRefnum(  BatchElementTypeBean etBean,
                                                ArrayList elementTypeBeans, 
                                                boolean migrate,
                                                BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, IOException {
    
//
// if not migrating to GUID then a unique reference number is required
//

    if( !migrate && !etBean.isGuidBased() ){
        // This check runs only when the run is not migrating and the bean is not GUID based;
        // getETModifyCommon sets both conditions together, so in practice it applies to every
        // non-migrating add.
        if( BatchBrokerUtilSetup.isDuplicateSetupRefNumber( etBean.getElementTypeRefNum(),
                                                            elementTypeBeans) ){
            try{
                throw new BatchReferenceNumberException(
                                        etBean.getElementTypeRefNum(),
                                        "bmf.object.input.file.setup.txt",
                                        errorBroker.getCurrentLineNumber());
            }catch( BatchReferenceNumberException brne ){
                logger.error( brne );
                // Unlike the create path, the rethrown exception here carries the message of the
                // reference number error.
                throw new BatchIgnoreExceptionException( brne.getMessage() );
            }
        }        
    }
}
/**
 * validateElementTypeGUID validations
 *
 * @param etBean
 * @param errorBroker
 * @throws BatchIgnoreExceptionException
 * @throws IOException
 */
private static void validateElementTypeGUID(BatchElementTypeBean etBean, 
                                            BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, IOException {

    // The id is taken from the bean exactly as parsed, so any text that isAGUID rejects makes the
    // whole line be ignored.
    if (!BatchOperationsUtil.isAGUID(etBean.getId())) {
        try {
            // As elsewhere in this class, the exception is thrown and caught at once, so that its
            // message is logged and then wrapped for the caller.
            throw new BatchInvalidGUIDException(OBJECT_TYPE,
                                                etBean.getId(),
                                                errorBroker.getCurrentLineNumber());
        } catch (BatchInvalidGUIDException bige) {
            logger.error(bige);
            throw new BatchIgnoreExceptionException( bige.getMessage() );
        }

    }
    
}


/**
 * validateElementTypeType routine checks that the elementTypeType is part of a set
 * 
 * @param etBean
 * @param setupBean
 * @param errorBroker
 * @throws BatchIgnoreExceptionException
 * @throws IOException
 */
private static void validateElementTypeType(BatchElementTypeBean etBean,
                                            BatchSetupBean setupBean,
                                            BatchOperationsErrorBroker errorBroker)
        throws BatchIgnoreExceptionException, IOException {

    // Only four inputs are accepted. "1" or "project" in any case becomes "P", and "2" or
    // "scorecard" in any case becomes "S", so "Project" becomes "P" while "3" is rejected.
    String elementTypeType = etBean.getElementTypeType();
    // The bean's type is overwritten with its one-letter form, so a second call on the same bean
    // would reject "P" and "S".
    if( elementTypeType.equals("1") || elementTypeType.equalsIgnoreCase("PROJECT") ){
        etBean.setElementTypeType("P");
    }else if( elementTypeType.equals("2") || 
        elementTypeType.equalsIgnoreCase("SCORECARD") ){
        etBean.setElementTypeType("S");
    }else{
        // Any other value, including a blank one, is reported with the type's error reason and the
        // type column header.
        try {
            throw new BatchGenericValueException(OBJECT_TYPE,
                                                 elementTypeType,
                                                 errorBroker.getCurrentLineNumber(),
                                                 "bmf.emsg.user.etype.type.reason.txt",
                                                 "bmf.header.element.type.type.txt" );
        } catch (BatchGenericValueException bgve) {
            logger.error(bgve);
            throw new BatchIgnoreExceptionException(bgve.getMessage());
        }
    }
}

/**
 * 
 * additionalValidate routine checks that the image name, font color
 * and back color are at most 100 characters long, formats the colors
 * and checks the shape.
 * 
 * @param etBean
 * @param operationsBroker
 * @param dataBean
 * @param modify
 * @param errorBroker
 * @throws IOException
 * @throws BatchIgnoreExceptionException
 */
private static void additionalValidate( BatchElementTypeBean etBean,
                                        OperationsObjectBroker operationsBroker,
                                        BatchDataBean dataBean,
                                        boolean modify,
                                        BatchOperationsErrorBroker errorBroker)
        throws IOException, BatchIgnoreExceptionException {
//
// image name size check
//
    int len = 0;
    // With modify set, a blank image leaves len at 0 and so passes the limit. On a create the
    // length is read directly, with no blank test.
    if( modify ){
        if( !Utility.isBlank(etBean.getImageName())){
            len = etBean.getImageName().length();
        }
    }else{
        len = etBean.getImageName().length();
    }

    // The limit is 100 characters inclusive: a 100-character image name passes, while a
    // 101-character one is rejected.
    if( len > 100 ){
        try {
            // The error is raised for the first over-long value only, because the ignore exception
            // ends the method before the color checks.
            throw new BatchDisplayLabelException(   RB.getString(OBJECT_TYPE),
                                                    etBean.getImageName(),
                                                    errorBroker.getCurrentLineNumber(),
                                                    len,
                                                    100,
                                                    RB.getString("bmf.header.element.type.image.txt"));
        } catch (BatchDisplayLabelException bdle) {
            logger.error(bdle);
            throw new BatchIgnoreExceptionException( bdle.getMessage() );
        }
    }

//
// font color name size check
//
    len = 0;
    // The font color follows the same rule as the image: on modify a blank value gives len 0 and
    // passes, and on a create the length is always taken.
    if( modify ){
        if( !Utility.isBlank(etBean.getFontColor())){
            len = etBean.getFontColor().length();
        }
    }else{
        len = etBean.getFontColor().length();
    }

    if (len > 100) {
        try {
            throw new BatchDisplayLabelException(   OBJECT_TYPE,
                                                    etBean.getFontColor(),
                                                    errorBroker.getCurrentLineNumber(),
                                                    len, 
                                                    100,
                                                    "bmf.header.element.type.font.color.txt");
        } catch (BatchDisplayLabelException bdle) {
            logger.error(bdle);
            throw new BatchIgnoreExceptionException( bdle.getMessage() );
        }
    }
    // The color is formatted after its length check, so the 100-character limit applies to the raw
    // input and not to the formatted string.
    String color = BatchOperationsUtil.formatColorString(etBean.getFontColor());
    etBean.setFontColor(color);

//
// back color name size check
//
    len = 0;
    // The back color repeats the font color's blank handling and its 100-character limit.
    if( modify ){
        if( !Utility.isBlank(etBean.getBackColor())){
            len = etBean.getBackColor().length();
        }
    }else{
        len = etBean.getBackColor().length();
    }

    if (len > 100) {
        try {
            throw new BatchDisplayLabelException(   OBJECT_TYPE,
                                                    etBean.getBackColor(),
                                                    errorBroker.getCurrentLineNumber(),
                                                    len, 
                                                    100,
                                                    "bmf.header.element.type.back.color.txt");
        } catch (BatchDisplayLabelException bdle) {
            logger.error(bdle);
            throw new BatchIgnoreExceptionException( bdle.getMessage() );
        }
    }
    // The formatted back color replaces the raw value on the bean, as the font color did above.
    color = BatchOperationsUtil.formatColorString(etBean.getBackColor());
    etBean.setBackColor(color);
    
    // The shape is checked last, so a bad image or color is reported before a bad shape. Only the
    // first failure on a line is raised. A blank shape on modify keeps the current one.
    if( !(modify && Utility.isBlank(etBean.getShape())) && !validateShape( etBean, OBJECT_TYPE ) ){
        // The value reported is the shape as read, because validateShape rewrites the bean only
        // when it finds a match.
        try{
            throw new BatchGenericValueException(OBJECT_TYPE,
                                                 etBean.getShape(),
                                                 errorBroker.getCurrentLineNumber(),
                                                 "bmf.emsg.etype.shape.reason.txt",
                                                 "bmf.header.element.type.shape.txt" );
        }catch( BatchGenericValueException bgve ){
            logger.error(bgve);
            throw new BatchIgnoreExceptionException(bgve.getMessage());
        }
    }
}
    

// accepts a shape index or name and normalizes it to the shape name
private static boolean validateShape( BatchElementTypeBean etBean, String objectType){

    // Returns true and overwrites the bean's shape with the canonical name on a match, so the call
    // in additionalValidate's condition also normalizes the value. For example, "9" becomes
    // "parallelogram" and "Triangle" becomes "triangle".
    String shape = etBean.getShape();
    // Shape names are compared lower-cased and index digits compared exactly, so "Ellipse",
    // "ELLIPSE" and "2" all normalize to "ellipse". A null shape here fails before any match, so
    // callers skip a blank shape on modify.
    String shapeLower = shape.toLowerCase();

    // The branches are tested in order from none through parallelogram. Each index string is
    // distinct, so at most one branch can match.
    if( shape.equals(SPM_ELEMENTTYPE_SHAPE_NONE_IDX) ||
        shapeLower.equals(SPM_ELEMENTTYPE_SHAPE_NONE) ){
        etBean.setShape( SPM_ELEMENTTYPE_SHAPE_NONE );
        return true;
    }else if( shape.equals(SPM_ELEMENTTYPE_SHAPE_RECTANGLE_IDX) ||
              shapeLower.equals(SPM_ELEMENTTYPE_SHAPE_RECTANGLE)  ){
        etBean.setShape( SPM_ELEMENTTYPE_SHAPE_RECTANGLE );
        return true;
    }else if( shape.equals(SPM_ELEMENTTYPE_SHAPE_ELLIPSE_IDX) ||
              shapeLower.equals(SPM_ELEMENTTYPE_SHAPE_ELLIPSE)  ){
        etBean.setShape( SPM_ELEMENTTYPE_SHAPE_ELLIPSE );
        return true;
    }else if( shape.equalsIgnoreCase(SPM_ELEMENTTYPE_SHAPE_DIAMOND_IDX) ||
              shapeLower.equals(SPM_ELEMENTTYPE_SHAPE_DIAMOND)  ){
        etBean.setShape( SPM_ELEMENTTYPE_SHAPE_DIAMOND );
        return true;
    }else if( shape.equals(SPM_ELEMENTTYPE_SHAPE_PENTAGON_IDX) ||
              shapeLower.equals(SPM_ELEMENTTYPE_SHAPE_PENTAGON)  ){
        etBean.setShape( SPM_ELEMENTTYPE_SHAPE_PENTAGON );
        return true;
    }else if( shape.equals(SPM_ELEMENTTYPE_SHAPE_OCTAGON_IDX) ||
              shapeLower.equals(SPM_ELEMENTTYPE_SHAPE_OCTAGON)  ){
        etBean.setShape( SPM_ELEMENTTYPE_SHAPE_OCTAGON );
        return true;
    }else if( shape.equals(SPM_ELEMENTTYPE_SHAPE_HEXAGON_IDX) ||
              shapeLower.equalsIgnoreCase(SPM_ELEMENTTYPE_SHAPE_HEXAGON)  ){
        etBean.setShape( SPM_ELEMENTTYPE_SHAPE_HEXAGON );
        return true;
    }else if( shape.equals(SPM_ELEMENTTYPE_SHAPE_TRAPEZOID_IDX) ||
              shapeLower.equals(SPM_ELEMENTTYPE_SHAPE_TRAPEZOID)  ){
        etBean.setShape( SPM_ELEMENTTYPE_SHAPE_TRAPEZOID );
        return true;
    }else if( shape.equals(SPM_ELEMENTTYPE_SHAPE_TRIANGLE_IDX) ||
              shapeLower.equals(SPM_ELEMENTTYPE_SHAPE_TRIANGLE)  ){
        etBean.setShape( SPM_ELEMENTTYPE_SHAPE_TRIANGLE );
        return true;
    }else if( shape.equals(SPM_ELEMENTTYPE_SHAPE_PARALLELOGRAM_IDX) ||
              shapeLower.equals(SPM_ELEMENTTYPE_SHAPE_PARALLELOGRAM)  ){
        etBean.setShape( SPM_ELEMENTTYPE_SHAPE_PARALLELOGRAM );
        return true;
    }
    
    // An unmatched value such as "10" or "circle" returns false and leaves the shape unchanged,
    // and additionalValidate then raises the shape error.
    return false;
}
}
