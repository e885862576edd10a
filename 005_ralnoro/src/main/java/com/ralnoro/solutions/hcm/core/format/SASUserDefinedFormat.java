package com.ralnoro.solutions.hcm.core.format;

import com.ralnoro.util.MissingValueRangeSegment;
import com.ralnoro.util.NumericRangeSegment;
import com.ralnoro.util.RangeSegment;
import com.ralnoro.util.StringRangeSegment;

import java.io.IOException;
import java.io.StreamTokenizer;
import java.io.StringReader;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <code>SASUserDefinedFormat</code> is an abstract class. One of its subclasses, <code>SASValueFormat</code>,
 * implements value formats.
 */
abstract public class SASUserDefinedFormat extends SASFormat {
private static int KW_LOW = 0;
private static int KW_HIGH = 1;
private static int KW_OTHER = 2;
private static int KW_PICTURE = 3;
private static int KW_VALUE = 4;
private static int KW_INVALUE = 5;
private static String[] keywords = {"low", "high", "other", "picture", "value", "Invalue"};

// It is used to store format options including min max default just etc.
static String[] foptions = {"min", "max", "default", "just", "upcase", "notsorted", "fuzz", "round"};

// It is used to store picture options including fill mult prefix noedit
static String[] poptions = {"fill", "mult", "multiplier", "prefix", "noedit"};

/**
 * Constructs a <code>SASUserDefinedFormat</code>.
 */
protected SASUserDefinedFormat() {
    super();
}

/**
 * This method is not implemented.
 */
public Object parseObject(String source, ParsePosition pos) {
    return null;
}

/**
 * This method parses a user-defined format, making use of the <code>StreamTokenizer</code> class.
 * After parsing is complete, the format entry is populated with range segments.
 *
 * @param  formatDef  Format definition string
 *
 * @exception ParseException
 */
public static FormatDescription createFormat(String formatDef) throws ParseException {
    StreamTokenizer st;
    String keyword;
    String formatName;
    ValueEntry entry = null;
    StringBuffer lBuf;
    StringBuffer rBuf;
    boolean isPictureFormat;
    PictureOptions opts = null;
    int token;

    formatDef = formatDef.trim();

    try {
        st = new StreamTokenizer(new StringReader(formatDef));
        st.resetSyntax();
        // Every printable ASCII character from '!' to '~' is a word character, so operators like
        // '-', '<' and ',' stay inside range words such as "1-5". Only the characters reset to
        // ordinary below are split out.
        st.wordChars('!','~');
        st.wordChars(160,255);  
        st.whitespaceChars(0,32);   
        st.quoteChar('\'');
        st.ordinaryChar('=');
        st.ordinaryChar('(');
        st.ordinaryChar(')');
        st.ordinaryChar('[');
        st.ordinaryChar(']');
        // Keywords, format names, option names and range words are all lower-cased here. For that
        // reason the comparisons against the keyword tables use plain equals(). Quoted strings are
        // not lower-cased.
        st.lowerCaseMode(true);

        if ( st.nextToken() == StreamTokenizer.TT_WORD )        // Get keyword 'PICTURE', 'VALUE' or 'INVALUE' of format definition
            keyword = st.sval;
        else {
            throw new ParseException("Error parsing format type", 0);
        }

        if ( st.nextToken() != StreamTokenizer.TT_WORD )
            throw new ParseException("Error parsing format name", 0);

        formatName = st.sval;

        // keywords[KW_INVALUE] is "Invalue" with a capital I. Since the tokenizer lower-cases
        // every word, this branch can never match, and INVALUE definitions reach the generic "not
        // supported" branch below.
        if ( keyword.equals(keywords[KW_PICTURE]) ) {
            entry = (ValueEntry) SASPictureFormat.createPictureFormat(formatName);
        } else if ( keyword.equals(keywords[KW_VALUE]) ) {
            entry = (ValueEntry) SASValueFormat.createValueFormat(formatName);
        } else if ( keyword.equals(keywords[KW_INVALUE]) ) {
            throw new ParseException("InValue format is not supported", 0);
        } else {
            throw new ParseException(keyword + " format is not supported", 0);
        }

        // Picture-only options (round, and the per-range option lists) are applied only when this
        // is true. For value formats those options are skipped.
        isPictureFormat = (entry instanceof PictureEntry);

        token = st.nextToken(); // get next token which may be either '(' starting the format options or the first range
        if ( token == StreamTokenizer.TT_EOF )
            throw new ParseException("Incomplete format definition", 0);
        else if ( token == '(' ) {  // ( 'min=20 max=25 default=10' 'just=left upcase notsorted')
            parseFormatOptions(entry, st, isPictureFormat);
        } else {    // no Format option
            // Without this pushBack, the first range word would be consumed and lost.
            st.pushBack();
        }

        lBuf = new StringBuffer(100);
        rBuf = new StringBuffer(100);

        opts = null;

        while ( (token = st.nextToken()) != StreamTokenizer.TT_EOF ) {
            lBuf.setLength(0);
            rBuf.setLength(0);

            // The first token of a range is taken from sval. If the range starts with an ordinary
            // character such as '(' or '=', sval holds whatever the previous word left there.
            lBuf.append(st.sval);

            // LEFT SIDE RANGE-VALUE CONSTRUCTION
            while ( ((token = st.nextToken()) != '=') && (token != StreamTokenizer.TT_EOF) ) {
                switch (token) {
                    case '\"'                             :
                    case '\'' :
                    case StreamTokenizer.TT_WORD:
                        lBuf.append(st.sval);
                        break;
                    default      :
                        lBuf.append((char)token);
                        break;
                }
            }


            // Reaching EOF before '=' means a range has no label, and the whole definition is
            // rejected.
            if ( token != '=') {
                throw new ParseException("Incomplete range-value definition", 0);
            }

            // RIGHT SIDE LABEL CONSTRUCTION
            switch (token = st.nextToken()) {
                case '\'':
                    // Quoted labels are stored with their quotes put back. Label consumers
                    // therefore see the quotes.
                    rBuf.append('\'' + st.sval + '\'');
                    break;
                case StreamTokenizer.TT_WORD:
                    rBuf.append(st.sval);
                    break;
                case '[' :
                    rBuf.append('[');
                    // Bracketed labels are copied token by token until ']'. Whitespace between the
                    // tokens is dropped.
                    while ( ((token = st.nextToken()) != ']') && (token != StreamTokenizer.TT_EOF) ) {
                        switch (token) {
                            case StreamTokenizer.TT_WORD      :
                                rBuf.append(st.sval);
                                break;
                            default      :
                                rBuf.append((char)token);
                                break;
                        }
                    }
                    if ( token == ']' )
                        rBuf.append(']');
                    break;
                default: // Null RHS definition - this is a weird case but OK
                    break;
            }

            token = st.nextToken(); // get next token which may be '(' or EOF

            // A parenthesised option list after a label belongs to that one range. For non-picture
            // formats the list is skipped up to ')'.
            if ( token == '(' ) { //  read in picture specific options of form  ( 'prefix=00 fuzz=1e-10 mult=4')
                if ( !isPictureFormat ) {
                    while( ((token = st.nextToken()) != ')') && (token != StreamTokenizer.TT_EOF) )
                        ;
                } else { // picture format

                    opts = parsePictureOptions((PictureEntry)entry, st);
                }
            }
            else if ( token != StreamTokenizer.TT_EOF )   // push the token back if it is not a '('
                st.pushBack();

            setRangeSegment(lBuf.toString(), rBuf.toString(), entry, opts);
            // Options are reset after each range so they never carry over to the next range.
            opts = null;
        }

    } catch (IOException e) {
        // An IOException is only printed, and the partly built entry is still returned.
        System.err.println(e.toString());
    }

    return entry;
}


/**
 * This method parses user-defined format options (ex. 'min', 'default', 'just', & etc.).
 * After parsing is complete, the appropriate entry fields
 * required to enforce those options are set.
 *
 * @param  formatOptTok Underlying <code>StreamTokenizer</code>
 */

private static void parseFormatOptions(ValueEntry entry, StreamTokenizer formatOptTok, boolean isPictureFormat) {
    int formatToken;
    int i;

    try {
        // Options are read until ')'. Each name is looked up by its index in foptions, so
        // reordering that array changes which case handles which option.
        while( ((formatToken = formatOptTok.nextToken()) != ')') && (formatToken != StreamTokenizer.TT_EOF) ) {
            i = -1;

            switch ( formatToken ) {
                case StreamTokenizer.TT_WORD :
                    {
                        String fOpt = formatOptTok.sval;
                        for ( int k=0; (k<foptions.length) && ( i == -1 ); k++ )
                            if ( fOpt.equals(foptions[k]) ) i = k;

                        switch ( i ) {
                            case 0  :  // min
                                // This first read consumes the '=' token. The value that follows
                                // is parsed as an int, and a non-numeric value throws
                                // NumberFormatException out of createFormat.
                                formatToken = formatOptTok.nextToken();
                                if ( (formatToken = formatOptTok.nextToken()) != StreamTokenizer.TT_EOF )
                                    entry.setMinWidth(Integer.parseInt(formatOptTok.sval));
                                else
                                    System.err.println("Error: format option "+ fOpt.toUpperCase() + " specified with no numeric value");
                                break;
                            case 1  :  // max
                                formatToken = formatOptTok.nextToken();
                                if ( (formatToken =formatOptTok.nextToken()) != StreamTokenizer.TT_EOF )
                                    entry.setMaxWidth(Integer.parseInt(formatOptTok.sval));
                                else
                                    System.err.println("Error: format option " + fOpt.toUpperCase() + " specified with no value");
                                break;
                            case 2  :  // default
                                formatToken = formatOptTok.nextToken();
                                if ( (formatToken =formatOptTok.nextToken()) != StreamTokenizer.TT_EOF )
                                    entry.setDefaultWidth(Integer.parseInt(formatOptTok.sval));
                                else
                                    System.err.println("Error: format option " + fOpt.toUpperCase() + " specified with no value");
                                break;
                            case 3  :  // just
                                System.err.println("Error: format option " + fOpt.toUpperCase() + " not supported");
                                break;
                            case 4  :  // upcase
                                System.err.println("Error: format option " + fOpt.toUpperCase() + " not supported");
                                break;
                            case 5  :  // notsorted
                                entry.setNotSorted(true);
                                break;
                            case 6  :  // fuzz
                                System.err.println("Error: format option " + fOpt.toUpperCase() + " not supported");
                                // The '=' and the value are consumed even though fuzz is ignored.
                                // Otherwise the value would be read as the next option name.
                                formatToken = formatOptTok.nextToken();    // read '='
                                formatToken = formatOptTok.nextToken();    // read value
                                break;
                            case 7  :  // round
                                // round is recorded only for picture formats. It takes no '='
                                // value.
                                if ( isPictureFormat )
                                    ((PictureEntry)entry).setRound(true);
                                break;
                            default :
                                System.err.println("Error: format option " + fOpt + " not supported");
                                break;
                        }
                    }
            }
        }
    } catch (IOException e) {
        System.err.println(e.toString());
    }

    return;
}


/**
 * Parse picture specific options
 */

private static PictureOptions parsePictureOptions(PictureEntry entry, StreamTokenizer picOptTok) {

    int token;
    int i;
    PictureOptions opts;

    try {
        opts = new PictureOptions();

        while( ((token = picOptTok.nextToken()) != ')') && (token != StreamTokenizer.TT_EOF) ) {
            i = -1;

            switch ( token ) {
                case StreamTokenizer.TT_WORD :
                    {
                        String fOpt = picOptTok.sval;

                        // Indexes follow the order of poptions. "mult" and "multiplier" both map
                        // to the same case.
                        for ( int k=0; (k<poptions.length) && ( i == -1 ); k++ )
                            if ( fOpt.equals(poptions[k]) ) i = k;

                        switch ( i ) {
                            case 0  :  // fill
                                token = picOptTok.nextToken();
                                if ( (token =picOptTok.nextToken()) != StreamTokenizer.TT_EOF ) {
                                    // Only the first character of the fill value is used. An empty
                                    // value leaves the fill unset.
                                    if ((picOptTok.sval).length()>0)
                                        opts.setFill((picOptTok.sval).charAt(0));
                                } else
                                    System.err.println("Error: picture option FILL was incorrectly specified");
                                break;
                            case 1  :  // mult
                            case 2  :  // multiplier
                                token = picOptTok.nextToken();
                                if ( (token =picOptTok.nextToken()) != StreamTokenizer.TT_EOF )
                                    opts.setMult(Double.valueOf(picOptTok.sval));
                                else
                                    System.err.println("Error: picture option mult was incorrectly specified");
                                break;
                            case 3  :  // prefix
                                token = picOptTok.nextToken();
                                if ( (token =picOptTok.nextToken()) != StreamTokenizer.TT_EOF )
                                    opts.setPrefix(picOptTok.sval);
                                else
                                    System.err.println("Error: picture option PREFIX was incorrectly specified");
                                break;
                            case 4  :  // noedit
                                opts.setNoEdit(true);
                                break;
                            default :
                                System.err.println("Error: format option " + fOpt + " not supported");
                                break;
                        }
                    }
            }
        }
    } catch (IOException e) {
        System.err.println(e.toString());
        // Returning null on I/O failure means the range is added without picture options.
        opts =null;
    }

    return opts;
}


/**
 * This method parses a range segment of the format definition and
 * then sets the value to the appropriate range segment object.
 *
 * @param  rangeSeg  range segment of the format definition string
 * @param  value    value (label) to be associated with the <code>RangeSegment</code>
 * @param  entry    format entry that is getting its range segments populated
 * @param  opts     picture options of the range, or null
 */
private static void setRangeSegment(String rangeSeg, String value, ValueEntry entry, PictureOptions opts) {
    boolean min_exclude = false;
    boolean max_exclude = false;
    boolean readAnotherToken = false;
    boolean isMinus = false;
    String  currentToken = "";
    String  previousToken = "";

    // The delimiters come back as tokens, so "-5 - -3" splits into "-5", "-", "-3" when spaced.
    // The bare '-' tokens mark either a range or a sign.
    StringTokenizer st = new StringTokenizer(rangeSeg, ",-<", true);

    int       tokenCount = st.countTokens();

    char firstChar;

    // Value format definition contains a list of values or value ranges

    if ( tokenCount != 1 ) {
        Vector<Object> rangeSegVector = new Vector<Object>();

        // Store distinct tokens using above delimiters, taking care of negative numbers
        while ( st.hasMoreTokens() ) {
            if ( readAnotherToken == false ) {
                previousToken = currentToken;
                currentToken = st.nextToken().trim();
            }
            else                          // skip read, current token has already been set
                readAnotherToken = false;

            if ( currentToken.length() == 1 ) {
                switch( currentToken.charAt(0) ) {
                    case '<' :            // '-<' (exclude highest value) or '<' (exclude lowest value)
                        // When '<' follows '-' (as in "1-<5"), the upper bound is excluded. Any
                        // other '<' excludes the lower bound (as in "1<-5").
                        if ( previousToken.equals("-") ) { // Max Exclude
                            max_exclude = true;
                        } else {
                            min_exclude = true;
                            if ( st.hasMoreTokens() ) {   // Poll next token to see if its a '-' showing up - avoid (a<-c)
                                previousToken = currentToken;
                                currentToken = st.nextToken().trim();
                                if ( !currentToken.equals( "-") )
                                    readAnotherToken = true;
                            }
                        }
                        break;

                    case ',' :             // new range-value set
                        // A single collected value becomes a start=end segment. Extra values
                        // beyond two are ignored.
                        if ( rangeSegVector.size() == 1 )
                            addSegment(rangeSegVector.elementAt(0), rangeSegVector.elementAt(0), min_exclude, max_exclude, value, entry, opts);
                        else
                            addSegment(rangeSegVector.elementAt(0), rangeSegVector.elementAt(1), min_exclude, max_exclude, value, entry, opts);
                        rangeSegVector.removeAllElements(); // clear the vector
                        // Exclusion flags apply only to the segment just closed.
                        min_exclude = false;
                        max_exclude = false;
                        break;

                    case '-' :            // A hyphen indicates a range of values - (a-c), (-5 - -3), (c - a)
                        isMinus = true;
                        break;

                    default  :
                        // A '-' that was already seen as the range separator is never set to
                        // isMinus, because each value's look-ahead consumes it. So a pending '-'
                        // here is a sign. Only tokens starting with a digit, or with '.' followed
                        // by a digit, keep it, so "-.5" works. Non-numeric tokens after a sign are
                        // dropped entirely.
                        if ( isMinus ) {     // this was a valid '-'
                            firstChar = currentToken.charAt(0); // only numeric values keep the sign
                            if(Character.isDigit(firstChar) || ( firstChar == '.' && currentToken.length() >= 2 && Character.isDigit(currentToken.charAt(1)))) {
                                rangeSegVector.addElement('-' + currentToken);
                            }
                            isMinus  = false;
                        }
                        else {               // regular token value - no '-' involved
                            rangeSegVector.addElement(currentToken);
                        }

                        // Looks ahead one token. A '-' is swallowed as the range separator, so the
                        // next '-' seen at the loop top is a sign. For example, "-5--3" gives the
                        // values -5 and -3.
                        if ( st.hasMoreTokens() ) {   // Poll next token to see if its a '-' showing up - avoid (a<-c)
                            previousToken = currentToken;
                            currentToken = st.nextToken().trim();
                            if ( !currentToken.equals( "-") )
                                readAnotherToken = true;
                        }
                }
                continue;
            }

            if ( isMinus ) {     // this was a valid '-'
                firstChar = currentToken.charAt(0); // only numeric values keep the sign
                if(Character.isDigit(firstChar) || ( firstChar == '.' && currentToken.length() >= 2 && Character.isDigit(currentToken.charAt(1)))) {
                    rangeSegVector.addElement('-' + currentToken);
                }
                isMinus  = false;
            }
            else {               // regular token value - no '-' involved
                rangeSegVector.addElement(currentToken);
            }

            if ( st.hasMoreTokens() ) {   // Poll next token to see if its a '-' showing up - avoid (a<-c)
                previousToken = currentToken;
                currentToken = st.nextToken().trim();
                if ( !currentToken.equals( "-") )
                    readAnotherToken = true;
            }
        }

        // Next comparison is true always if there is no range ( a-c ) if so
        // same token is repeated twice as start value and end value

        if ( rangeSegVector.size() == 1 )
            addSegment(rangeSegVector.elementAt(0), rangeSegVector.elementAt(0), min_exclude, max_exclude, value, entry, opts);
        else
            addSegment(rangeSegVector.elementAt(0), rangeSegVector.elementAt(1), min_exclude, max_exclude, value, entry, opts);

    }
    // Value format definition contains a single value e.g. "00" = A0
    else  {
        String singleToken = st.nextToken();

        // "other" sets the fallback label. Any per-range options become the entry's picture
        // options.
        if ( singleToken.equalsIgnoreCase(keywords[KW_OTHER]) ) {  //  Special handling for 'other' values
            entry.setOtherValue(value);
            if ( opts != null ) {
                ((PictureEntry)entry).setPictureOptions(opts);
            }
        } else {
            addSegment(singleToken, singleToken, false, false, value, entry, opts);
        }
    }
}

private static void addSegment(Object startValue, Object endValue, boolean min_exclude, boolean max_exclude, String label, ValueEntry entry, PictureOptions opts) {

    RangeSegment newRangeSeg;
    String  rSvalue = (String)startValue;
    String  rEvalue= (String)endValue;

    // Values starting with '.' (other than decimals such as ".5") are missing values, and both
    // ends must be missing. For example, ".-.z" is accepted, while ".-5" throws.
    if ( isMissingValue(rSvalue) || isMissingValue(rEvalue) ) { // either special or missing values
        if ( isMissingValue(rSvalue) && isMissingValue(rEvalue) ) { // all values are missing
            newRangeSeg = new MissingValueRangeSegment(rSvalue, rEvalue);
            if ( opts != null ) {
                newRangeSeg = new PictureRangeSegment((MissingValueRangeSegment) newRangeSeg, opts);
            }
        } else
            throw new RuntimeException("Error: Cannot mix missing and non-missing values in same range");
    } else if (entry.isCharacterFormat()) {     // a character (alphabetic) range segment
        // Character segments never receive picture options, even when opts is set.
        newRangeSeg = addCharacterRange(rSvalue, rEvalue);
    } else {    // numeric segment
        newRangeSeg = addNumericRange(rSvalue, rEvalue);
        if ( opts != null )
            newRangeSeg = new PictureRangeSegment((NumericRangeSegment) newRangeSeg, opts);
    }

    // Each segment is appended in parsing order. Sorting, or keeping that order for notsorted, is
    // left to the entry.
    newRangeSeg.setValue(label);
    newRangeSeg.setMinExclude(min_exclude);
    newRangeSeg.setMaxExclude(max_exclude);
    entry.addRangeSegment(newRangeSeg);
}

private static boolean isMissingValue(String v) {
    return (v.charAt(0) == '.') && !(v.length() >= 2 && Character.isDigit(v.charAt(1)));
}
/**
 * This method parses a numeric range segment
 *
 * @param  startValue  range segment of the format definition string parsed
 * @param  endValue    end range
 *
 * @exception RuntimeException
 */
private static RangeSegment addNumericRange(String startValue, String endValue) {
    double rEvalue;
    double rSvalue;

    char firstChar = startValue.charAt(0);

    if ( (startValue).equalsIgnoreCase(keywords[KW_LOW]) )      // lowest value
        rSvalue = Double.NEGATIVE_INFINITY;
    else if ( (startValue).equalsIgnoreCase(keywords[KW_HIGH]) ) // highest value
        rSvalue = Double.POSITIVE_INFINITY;
    else if ( (firstChar == '-') || (firstChar == '.') || (Character.isDigit(firstChar)) ) // a true range value -e.g. (-10-20)
        rSvalue = (Double.valueOf(startValue)).doubleValue();
    else
        throw new RuntimeException("Error: The quoted string "+ startValue +  " is not acceptable to a numeric format");

    char endChar = endValue.charAt(0);

    if ( (endValue).equalsIgnoreCase(keywords[KW_LOW]) )       // lowest value
        rEvalue = Double.NEGATIVE_INFINITY;
    else if ( (endValue).equalsIgnoreCase(keywords[KW_HIGH]) ) // highest value
        rEvalue = Double.POSITIVE_INFINITY;
    else if ( (endChar == '-') || (endChar == '.') || (Character.isDigit(endChar)) ) // a true range value -e.g. (-10-20)
        rEvalue = (Double.valueOf(endValue)).doubleValue();
    else
        throw new RuntimeException("Error: The quoted string "+ endValue +  " is not acceptable to a numeric format");

    // low-high maps to -inf..+inf. A reversed range such as high-low throws.
    if ( rSvalue > rEvalue )
        throw new RuntimeException("Error: The start value (" + startValue + ") is greater then the end value ("+ endValue + ")");

    return new NumericRangeSegment(rSvalue, rEvalue);
}
/**
 * This method parses a character range segment
 *
 * @param  startValue  range segment of the format definition string parsed
 * @param  endValue    end range
 *
 * @exception RuntimeException
 */

private static RangeSegment addCharacterRange(String startValue, String endValue) {
    String rEvalue;
    String rSvalue;

    // The comparison is on the raw strings, quotes included. It is a String.compareTo ordering,
    // not a numeric one, so "10"-"9" is rejected.
    if ( (startValue.equalsIgnoreCase("high")) || (endValue.equalsIgnoreCase("low"))
            || (!startValue.equalsIgnoreCase(keywords[KW_LOW]) && !endValue.equalsIgnoreCase(keywords[KW_HIGH]) && (startValue.compareTo(endValue) > 0)) )
        throw new RuntimeException("Error: Start value is greater then end value");

    // Use this comparison to handle '0'-'E' , this is treated as string range and not
    //     as Double.parseDouble('0'-'E')

    if ( endValue.equalsIgnoreCase(keywords[KW_HIGH]) )      // highest value for strings

        rEvalue = null;
    else
        rEvalue = ( endValue.charAt(0) == '\'' && endValue.charAt(endValue.length()-1) == '\'') ? endValue.substring(1, endValue.length() - 1) : endValue;

    if ( startValue.equalsIgnoreCase(keywords[KW_LOW]) ) // lowest value string

        rSvalue = null;
    else    // strip ' symbols from the range value
        rSvalue = (startValue.charAt(0) == '\'' && startValue.charAt(startValue.length()-1) == '\'') ? startValue.substring(1, startValue.length() - 1) : startValue;

    return new StringRangeSegment(rSvalue, rEvalue);
}
}
