package com.ralnoro.solutions.hcm.core.format;

/**
 * Specifies options associated with a PictureEntry instance.
 */
public class PictureOptions {
    private char fill;
    private String prefix;
    protected double mult;
    private boolean noEdit;  
    
    /**
     * Creates a default PictureOptions instance.  Default setting is:
     *     prefixOption=""
     *     fillOption=" "
     *     multOption=1 
     *     noEdit=false 
     */
     
    public PictureOptions( ) {
       // The default mult is NaN, not 1, so PictureEntry can tell an unset value; getMult still
       // reports 1.
       this(' ', new String(), Double.NaN, false );
    } 
                                 
   /**
    * Creates a  PictureOptions instance with the specified options.  
    * @param fillChar a char value to be used as the leading character when rendering a picture format. 
    * @param prefixString a string to be followed by the formatted number.  
    * @param multValue a Double number to be multiplied by the number being formatted.  
    * @param bNoEdit a boolean value to indicate no edit options.  
    */
    public PictureOptions(char fillChar, String prefixString, double multValue, boolean bNoEdit) {
       fill = fillChar;
       prefix = prefixString;
       mult = multValue;
       noEdit = bNoEdit;  
    }       

    /**
     *  Sets the prefix to be followed by the formatted number.  
     *  @param prefixString a string to be followed by the formatted number.
     */ 
   public void setPrefix(String prefixString) {
       prefix = prefixString;         
    }

   /**
    * Sets the leading Character to be used with this PictureOptions instance . 
    * @param fillChar a char value to be used as the leading character when rendering a picture format.
    */ 
    public void setFill(char fillChar) {
       fill = fillChar;         
    }
 
 
   /**
    *  Sets the numeric multiplier.  
    *  @param doubleValue a Double to be multiplied by the number being formatted.
    */ 
  
   public void setMult(double doubleValue) {
       mult = doubleValue;         
    }

   /**
    * Indicates whether editing options are applied.  
    * @param bNoEdit a boolean value to indicate no edit options.  
    */ 
 
   public void setNoEdit(boolean bNoEdit) {
       noEdit = bNoEdit;         
    }

   /**
    * Returns the prefix option.  
    * @return a String value containing the prefix option.
    */ 

    public String getPrefix() {
       return prefix;         
    }
 
    /**
     * Returns the fill character.  
     * @return a char value containing the fill option.
     */ 

    public char getFill() {
       return fill;         
    }
 
   /**
    * Returns the mult option, or 1 if it is not set.  
    * @return a Double value containing the mult options.
    */
  
    public double getMult() {
       // Callers that read the field directly see NaN when unset.
       return Double.isNaN(mult) ? 1 : mult;         
    }
 

   /**
    * Returns the noEdit option.  
    * @return a boolean value indicating whether noedit options are applied.
    */ 
 
    public boolean getNoEdit() {
       return noEdit;         
    }
 
} // end class
