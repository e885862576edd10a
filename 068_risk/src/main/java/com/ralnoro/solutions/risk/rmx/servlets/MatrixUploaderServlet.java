/*
 * Accepts a multipart upload of one or more matrix files and answers with an XML document
 * describing each import. Items are processed in request order, so form fields set the matrix name
 * and overwrite index only for file parts that come after them. Each file is read fully through a
 * normalizing stream into memory and then handed to the matrix manager. A successful import adds a
 * matrix element, and an RmxException adds an error element without stopping the remaining files.
 * Any other failure is logged and rethrown as a ServletException.
 */
package com.ralnoro.solutions.risk.rmx.servlets;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.web.RiskSessionHolder;
import com.ralnoro.solutions.risk.io.NormalizedFileInputStream;
import com.ralnoro.solutions.risk.rmx.MatrixInfo;
import com.ralnoro.solutions.risk.rmx.MatrixManager;
import com.ralnoro.solutions.risk.rmx.RmxException;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.List;
import java.util.ListIterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.log4j.Logger;
import org.xml.sax.helpers.AttributesImpl;

public class MatrixUploaderServlet extends HttpServlet {
  private static final long serialVersionUID = -5465638107304030171L;
  private static final String CONTENT_TYPE = "text/xml; charset=utf-8";
  private static final String CDATA = "CDATA";
  /**
   * Injected import service; it must be set before requests arrive.
   */
  private MatrixManager _matrixManager;
  private Logger log = Logger.getLogger(MatrixUploaderServlet.class);
      
  protected void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {      
      response.setContentType(CONTENT_TYPE);
      
      try {
    	  // The XML is written through a SAX transformer handler that streams straight into the
    	  // response writer, so elements appear in the order the start and end calls are made.
    	  SAXTransformerFactory tf = (SAXTransformerFactory)SAXTransformerFactory.newInstance();
    	  TransformerHandler hd = tf.newTransformerHandler();
    	  Transformer serializer = hd.getTransformer();
    	  serializer.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
    	  serializer.setOutputProperty(OutputKeys.METHOD,"xml");
    	  final PrintWriter out = response.getWriter();
    	  StreamResult streamResult = new StreamResult(out);
    	  hd.setResult(streamResult);
    	  hd.startDocument();
    	  // One attributes object is reused for every element, so it is cleared before each new
    	  // set of attributes.
    	  AttributesImpl atts = new AttributesImpl();
    	  hd.startElement("", "response", "response", atts);
    	  RiskSession session = RiskSessionHolder.getSession();
    	  
    	  // Create a factory for disk-based file items
    	  DiskFileItemFactory factory = new DiskFileItemFactory();
    	  //base directory for loading the contents of the files
    	  //uses the default of the system
    	  
    	  // Create a new file upload handler
    	  ServletFileUpload upload = new ServletFileUpload(factory);
    	  
    	  List items = upload.parseRequest(request);
    	  ListIterator iterator = items.listIterator();
    	  // These defaults apply when no form field precedes a file part: lastImported as the name
    	  // and -1 as the overwrite index.
    	  String matrixName = new String("lastImported");
    	  String overwriteIndex = "-1";
    	  while(iterator.hasNext()){
    		  FileItem item = (FileItem)iterator.next();
    		  if(item.isFormField()){
    			  // Field names match case-insensitively, and a repeated field overwrites the
    			  // earlier value for later files.
    			  if(item.getFieldName().equalsIgnoreCase("matrixName")){
    				  matrixName = item.getString();
    			  }
    			  if(item.getFieldName().equalsIgnoreCase("overwriteIndex")){
    				  overwriteIndex = item.getString();
    			  }
    		  } else {
    			  InputStream inputStream = getNormalizedInputStream(item.getInputStream());
    			  MatrixInfo matrixInfo = null;
    			  
    			  try{
    				  matrixInfo = _matrixManager.importMatrix(session, matrixName, inputStream);
    				  
    				  atts.clear();
    				  atts.addAttribute("", "id", "id", CDATA, matrixInfo.getId());
    				  atts.addAttribute("", "label", "label", CDATA, matrixInfo.getLabel());
    				  atts.addAttribute("", "type", "type", CDATA, matrixInfo.getType().toString());
    				  atts.addAttribute("", "dim", "dim", CDATA, Integer.toString(matrixInfo.getDimension()));
    				  atts.addAttribute("", "pending", "pending", CDATA, String.valueOf(matrixInfo.isPending()));
    				  // The overwrite index plays no part in the import here; it is only echoed
    				  // back to the client in the response.
    				  atts.addAttribute("", "overwriteIndex", "overwriteIndex", CDATA, overwriteIndex);
    				  hd.startElement("", "matrix", "matrix", atts);
    				  hd.endElement("", "matrix", "matrix");
    			  }catch (RmxException e){
    				  log.error(e.getMessage(),e);
    				  atts.clear();
        			  atts.addAttribute("", "message", "message", CDATA, e.getMessage());
        			  hd.startElement("", "error", "error", atts);
        			  hd.endElement("", "error", "error");
    			  }
    		  }
    	  }
    	  
    	  hd.endElement("", "response", "response");
    	  hd.endDocument();
    	  out.close();
      } catch (Exception e) {
				log.error(e.getMessage(),e);
				throw new ServletException(e);
      }
  }
  
  /**
   * GET is handled exactly like POST.
   */
  protected void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException {     
      doPost(request, response);
  }
  
  public void setMatrixManager(MatrixManager matrixManager) {
	  this._matrixManager = matrixManager;
  }
  
  /**
   * Copies the whole upload byte by byte through NormalizedFileInputStream into a buffer and
   * returns a fresh stream over those bytes, so the import reads normalized content. Both source
   * streams are closed in the finally block, leaving the returned stream as the only open one.
   */
  private InputStream getNormalizedInputStream(InputStream input) throws IOException {
		InputStream originalInput = new NormalizedFileInputStream(input);
		ByteArrayOutputStream byteArrayOutput = new ByteArrayOutputStream(1024);
		
		try {
			int charRead;
			
			while ((charRead = originalInput.read()) != -1) {
				byteArrayOutput.write(charRead);
			}
			
			InputStream normalizedInput = new BufferedInputStream(new ByteArrayInputStream(byteArrayOutput.toByteArray()));
			
			return normalizedInput;
		} catch (IOException e) {
			throw e;
		} finally {
			if (input != null) input.close();
			if (originalInput != null) originalInput.close();
			if (byteArrayOutput != null) byteArrayOutput.close();
		}
	}
}
