package com.ralnoro.solutions.spm.core.util;

import java.text.Collator;
import java.util.List;

/**
 * This class splits a string into distinct tokens based on a given
 * delimiter.  Aggregators can be specified, and a set of aggregators
 * causes any delimiters within them to be ignored.  Use one of the 
 * getString methods to retrieve the next token.
 * <p>
 * Note that a null string means that there are no more tokens.  Other
 * interfaces can be used to determine how many tokens there are and to
 * reset the stream to avoid having to call the constructor again.
 * <p>
 * It is always safe to call getString repeatedly, even when there
 * are no more tokens.
 */
public class Tokenizer
{
    // flag bits used for delimiters
    private final static int IncludeAggregators = 1;/** include aggregators as part of a token*/
    private final static int SkipMultiples      = 4;/** skip any sequence of multiple delimiters */
    private final static int AggregatorsEqual   = 2;/** left and right aggregators are equal */

    private String _string;/** the tokenized string */
    private int _length;/** length of the tokenized string */
    private int _idx;/** index of the next character to get */
    private String _delimiter;/** the delimiter string */
    private String _leftAggregators;/** the left aggregator string */
    private String _rightAggregators;/** the right aggregator string */
    private long _flags;/** control flags for this Tokenizer */
    private char _lastDelimiter;/** the last delimiter found */
    private String _s;/** string buffer for current token */

    public Tokenizer()
    {
        super();

        setString("");
        _delimiter = " ";
        _flags = IncludeAggregators | SkipMultiples;
        _lastDelimiter = '\000';
    }

    /**
     * Construct a Tokenizer for the given string.  Splits substrings and
     * tokens using the whitespace character.
     */
    public Tokenizer(String string)
    {
        setString(string);
        _delimiter = " ";
        _flags = IncludeAggregators | SkipMultiples;
        _lastDelimiter = '\000';
    }

    /**
     * Construct a Tokenizer for the given string.  Take substrings and tokens
     * using the user-supplied delimiters.
     */
    public Tokenizer(String string, String delimiter)
    {
        setString(string);
        _delimiter = delimiter;
        _flags = IncludeAggregators | SkipMultiples;
        _lastDelimiter = '\000';
    }

    /**
     * Tokenize the given string.
     */
    public void setString(String string)
    {
        _string = string;
        _length = _string.length();
        _idx = 0;
    }

    /**
     * Not supported; the tokenized string is left unchanged.
     * @returns always true
     */
    public boolean setFilename(String filename)
    {
        return (true);
    }

    /**
     * Set the delimiter.
     * @param[in]               delimiter       the delimiter string
     */
    public void setDelimiter(String delimiter)
    {
        _delimiter = delimiter;
    }

    /**
     * Return the next token.
     * @returns the next token, or null if there are no more tokens
     */
    public String getString()
    {
        return (getString(0));
    }

    /**
     * Return the next token after skipping the given number of tokens.
     * @returns the token, or null if there are no more tokens
     */
    public String getString(int skip)
    {
        int cCount;
        int c;
        int multiples;

        _s = "";
        _lastDelimiter = '\000';

        // Once the index reaches the end, every call returns null. The token and the last
        // delimiter were already cleared above, so getLastDelimiter() also gives 0 after this.
        if (_idx == _length) {
            return (null);
        }

        // cCount is the aggregator nesting depth, and a delimiter ends a token only while it is 0.
        // multiples counts the delimiters passed over while the token is still empty, and also the
        // tokens thrown away for skip. Both feed the comparison with skip below.
        multiples = cCount = 0;

        while (_idx < _length) {
            c = _string.charAt(_idx);

            //
            // Aggregators cause no token to be generated if the
            // token occurs within the aggregated region.
            //
            // First, let's check if the character might be an
            // aggregator.
            //
            if ((null != _leftAggregators) &&
                (-1 != _leftAggregators.indexOf(c))) {
                //
                // Check whether the left and right aggregators are
                // equal.  If so, set the aggregator to its toggled
                // state since it may be turning the aggregation on
                // or off.  If not, then increment the aggregator
                // counter.
                //
                if (AggregatorsEqual == (_flags & AggregatorsEqual)) {
                    // When one character both opens and closes, it is always caught by this left
                    // test and never reaches the right-aggregator branch. Toggling keeps the depth
                    // at 0 or 1. With ' as both and " " as delimiter, "a 'b c' d" gives "a", "'b
                    // c'", "d".
                    cCount ^= 1;
                } else {
                    // Unequal aggregators nest. "(a (b c) d)" stays one token until the depth
                    // falls back to 0.
                    cCount++;
                }

                //
                // The character we received is an aggregator.
                // If we are including aggregators in their
                // entirety as part of the resulting token, then
                // include the aggregator as the current character
                // as well.
                //
                if (IncludeAggregators ==
                    (_flags & IncludeAggregators)) {
                    _s += (char) c;
                }
            } else if ((null != _rightAggregators) &&
                       (-1 != _rightAggregators.indexOf(c))) {
                //
                // If we are turning off the token
                // aggregation.
                //
                cCount--;

                //
                // The character we received is an aggregator.
                // If we are including aggregators in their
                // entirety as part of the resulting token, then
                // include the aggregator as the current character
                // as well.
                //
                if (IncludeAggregators ==
                    (_flags & IncludeAggregators)) {
                    _s += (char) c;
                }
            } else if ((-1 != _delimiter.indexOf(c)) &&
                       (cCount == 0)) {
                //
                // At the end of a token, so let's return what
                // we have so far.
                //
                _lastDelimiter = (char) c;

                //
                // See if we are Ignoring multiples.
                //
                if ((_s.length() == 0) &&
                    (SkipMultiples == (_flags & SkipMultiples))) {
                    //
                    // We are ignoring multiples, so if the
                    // current token has nothing in it yet,
                    // we're still making our way through the
                    // multiple delimiters.
                    //
                    multiples++;
                } else if (multiples < skip) {
                    //
                    // We are looking for the nth token which
                    // is not for us.  So clear it and
                    // keep going.
                    //
                    _s = "";
                    // Each skipped token uses up one unit of skip. With skip 2, the third token is
                    // returned.
                    multiples++;
                } else {
                    //
                    //  Advance the current index.
                    //
                    _idx++;

                    return (_s);
                }
            } else {
                //
                // Append the current character to our
                // current substring.
                //
                _s += (char) c;
            }

            //
            //  Advance the current index.
            //
            _idx++;
        }

        // Trailing text that has no closing delimiter is still returned as the last token. An
        // empty remainder ends the stream with null.
        if (_s.length() == 0) {
            return (null);
        } else {
            return (_s);
        }
    }

    public String getLine()
    {
        int c;

        _s = "";

        if (_idx == _length) {
            return (null);
        }

        while (_idx < _length) {
            c = _string.charAt(_idx);
            // Either line-end character ends a line on its own. So "x\r\ny" yields "x", then "",
            // then "y".
            if (c == '\n' || c == '\r') {
                //
                //  Advance the current index.
                //
                _idx++;

                return (_s);
            }

            _s += (char) c;

            //
            //  Advance the current index.
            //
            _idx++;
        }

        if (_s.length() == 0) {
            return (null);
        } else {
            return (_s);
        }
    }

    // Remove any characters from the string that match the characters
    // in "chars".
    public void removeChars(String chars)
    {
        // The string is rebuilt and always passed to setString, so the read position returns to 0
        // even when nothing was removed.
        String newString = "";

        for (int i = 0 ; i < _length ; i++) {
            if (-1 == chars.indexOf(_string.charAt(i))) {
                newString += _string.charAt(i);
            }
        }

        setString(newString);
    }

    // Remove any characters from the string that match the characters
    // in "chars".
    public void removeChars(StringBuffer string, String chars)
    {
        String newString = "";
        int length = string.length();

        for (int i = 0 ; i < length ; i++) {
            if (-1 == chars.indexOf(string.charAt(i))) {
                newString += string.charAt(i);
            }
        }

        // The caller's buffer is changed in place. An empty chars string leaves its contents
        // unchanged.
        string.setLength(0);
        string.append(newString);
    }

    // Replace any character instances of "replace" with "with".
    //
    public int replaceChar(char replace, char with)
    {
        String newString = "";
        int count = 0;

        for (int i = 0 ; i < _length ; i++) {
            if (_string.charAt(i) != replace) {
                newString += _string.charAt(i);
            } else {
                newString += with;
                count++;
            }
        }

        // setString resets the read position, so it is called only when a character actually
        // changed. When nothing matched, the position is kept.
        if (count != 0) {
            setString(newString);
        }

        return (count);
    }

    // Replace any character instances of "replace" with "with".
    //
    public static int replaceChar(StringBuffer string, char replace, char with)
    {
        StringBuffer newString = new StringBuffer();
        int length = string.length();
        int count = 0;

        for (int i = 0 ; i < length ; i++) {
            if (string.charAt(i) != replace) {
                newString.append(string.charAt(i));
            } else {
                newString.append(with);
                count++;
            }
        }

        if (count != 0) {
            string.setLength(0);
            string.append(newString);
        }

        return (count);
    }

    // Return the number of tokens in our string.
    public int getNumTokens()
    {
        // This count ignores aggregators and SkipMultiples and does not move the read position.
        // Every delimiter adds one, so "a  b" with " " counts 3. Trailing text that is only
        // whitespace adds nothing.
        int count = 0;
        int chars = 0;

        for (int i = 0 ; i < _length ; i++) {
            if (-1 != _delimiter.indexOf(_string.charAt(i))) {
                count++;
                chars = 0;
            } else if (!Character.isWhitespace(_string.charAt(i))) {
                chars++;
            }
        }

        if (chars > 0) {
            count++;
        }

        return (count);
    }
    
    /**
     * Return all tokens contained in this tokenizer's string.
     * @param[out]              strings  receives the tokens; at most
     *                                   strings.length tokens are stored
     * @returns number of tokens parsed, not including empty tokens when
     *          SkipMultiples is turned on.
     */
    public int getAllTokens(String[] strings)
    {
        // This scans from index 0 whatever the current read position is, and leaves that position
        // unchanged.
        int cCount;
        int c;
        int idx;
        int mod;
        String s = "";

        mod = cCount = 0;

        for (idx = 0; idx < _length; idx++) {
            c = _string.charAt(idx);

            if (null != _leftAggregators &&
                -1 != _leftAggregators.indexOf(c)) {
                // Aggregators here always nest by counting, even when left and right are equal.
                // This differs from getString.
                cCount++;

                if (IncludeAggregators == (_flags & IncludeAggregators)) {
                    s += (char) c;
                }

                continue;
            }

            if ((null != _rightAggregators) &&
                -1 != _rightAggregators.indexOf(c)) {
                cCount--;

                if (IncludeAggregators == (_flags & IncludeAggregators)) {
                    s += (char) c;
                }

                continue;
            }

            if ((-1 != _delimiter.indexOf(c)) && (cCount == 0)) {
                if ((s.length() == 0) &&
                    (SkipMultiples == (_flags & SkipMultiples))) {
                    continue;
                }

                // The token must be stored before mod advances. Both branches store the current
                // token text.
                if (strings[mod] == null) {
                    strings[mod] = new String(s);
                } else {
                    strings[mod] = s;
                }

                mod++;

                // Parsing stops once the array is full. Further input is neither read nor counted,
                // so the return value is capped at strings.length.
                if (mod == strings.length) {
                    break;
                }

                s = "";
            } else {
                s += (char) c;
            }
        }

        // A final token that has no trailing delimiter is kept only if there is still room in the
        // array.
        if ((s.length() > 0) && (mod < strings.length)) {
            if (strings[mod] == null) {
                strings[mod] = new String(s);
            } else {
                strings[mod] = s;
            }

            mod++;
        }

        return (mod);
    }

    /**
     * Set the aggregators for this Tokenizer.
     * @param[in]               left            the aggregators on the left
     *                                          end of a token
     * @param[in]               right           the aggregators on the right
     *                                          end of a token
     */
    public void setAggregators(String left, String right)
    {
        // A null argument keeps the previously set aggregators rather than clearing them.
        if (null != left) {
            _leftAggregators = left;
        }

        if (null != right) {
            _rightAggregators = right;
        }

        // _leftAggregators must be non-null by this point, so the first call needs a left string.
        // Equal strings switch getString to toggle mode.
        if (_leftAggregators.equals(_rightAggregators)) {
            _flags |= AggregatorsEqual;
        } else {
            _flags &= ~AggregatorsEqual;
        }
    }

    /**
     * Return the entire string underlying this Tokenizer.
     * @returns the tokenized string
     */
    public String string()
    {
        return (_string);
    }

    /**
     * Return the delimiter string for this Tokenizer.
     * @returns the delimiter string
     */
    public String getDelimiter()
    {
        return (_delimiter);
    }

    /**
     * Include or exclude aggregator delimiters as part of the token
     * it is delimiting.  The default behavior is to include the
     * aggregators.
     * @param[in]               on              true to include aggregators,
     *                                          false otherwise
     */
    public void includeAggregators(boolean on)
    {
        if (on) {
            _flags |= IncludeAggregators;
        } else {
            _flags &= ~IncludeAggregators;
        }
    }

    /**
     * Return the left aggregator used for decomposing the
     * string.  If multiple left aggregators can be used, then
     * the first one in the list will be returned.
     * @returns the left-most aggregator, 0 if none
     */
    public char getLeftAggregator()
    {
        if ((null != _leftAggregators) && 0 != _leftAggregators.length()) {
            return (_leftAggregators.charAt(0));
        } else {
            return (0);
        }
    }

    /**
     * Return the right aggregator used for decomposing the
     * string.  If multiple right aggregators can be used, then
     * the first one in the list will be returned.
     * @returns the right-most aggregator, 0 if none
     */
    public char getRightAggregator()
    {
        if ((null != _rightAggregators) && 0 != _rightAggregators.length()) {
            return (_rightAggregators.charAt(0));
        } else {
            return (0);
        }
    }

    // static methods

    /**
     * Pad the StringBuffer with the spaces until the given width is
     * reached. The integer may be left, center or right justified.
     */
    public static String justify(StringBuffer s, int i, int width, int type)
    {
        // The int form is its decimal text, so 42 justified right in width 5 gives "   42".
        String string = "" + i;
        return (justify(s, string, width, type));
    }

    /**
     * Pad the StringBuffer with the spaces until the given width is
     * reached. The long may be left, center or right justified.
     */
    public static String justify(StringBuffer s, long l, int width, int type)
    {
        String string = "" + l;
        return (justify(s, string, width, type));
    }

    /**
     * Pad the StringBuffer with the spaces until the given width is
     * reached. The double may be left, center or right justified.
     */
    public static String justify(StringBuffer s, double d, int width, int type)
    {
        String string = "" + d;
        return (justify(s, string, width, type));
    }

    /**
     * Pad the StringBuffer with the spaces until the given width is
     * reached. The double may be left, center or right justified.
     */
    public static String justify(StringBuffer s, Double D, int width, int type)
    {
        String string = "" + D;
        return (justify(s, string, width, type));
    }

    /**
     * Pad the StringBuffer with the spaces until the given width is
     * reached. The String may be left, center or right justified.
     */
    public static String justify(StringBuffer s, String string, int width,
                                 int type)
    {
        // The buffer is cleared first. A type other than 0, 1 or 2 therefore yields an empty
        // string.
        s.setLength(0);

        //
        // Left justified.
        //
        if (type == 0) {
            s.append(string);

            // The text is never truncated. When it is at least width long, no padding is added.
            for (int i = s.length() ; i < width ; i++) {
                s.append(" ");
            }
        } else if (type == 1) {
            //
            // Center justified.
            //
            int diff = width - string.length();
            int i;

            // On an odd difference the extra space goes on the right. For "abc" in width 8, diff
            // is 5, giving two spaces before and three after.
            for (i = 0 ; i < (diff / 2) ; i++) {
                s.append(" ");
            }

            s.append(string);

            for (i = s.length() ; i < width ; i++) {
                s.append(" ");
            }
        } else if (type == 2) {
            //
            // Right justified.
            //
            int diff = width - string.length();

            for (int i = 0 ; i < diff ; i++) {
                s.append(" ");
            }

            s.append(string);
        }

        return (s.toString());
    }

    /**
     * Replace the occurrences of a given string with a new string.
     * @param[in]  string         the old string
     * @param[in]  withString     the new string
     * @returns                   the number of successful replacements
     *
     */
    public int replace(String string, String withString)
    {
        String result = new String();
        int count = 0;
        int idx = 0;
        int lastIdx = 0;

        // Matches are found left to right and do not overlap. Replacing "aa" in "aaa" replaces
        // once and gives the new string plus "a".
        while ((idx = _string.indexOf(string, idx)) != -1) {
            result += _string.substring(lastIdx, idx);
            result += withString;
            lastIdx = idx + string.length();
            idx = lastIdx;
            ++count;
        }

        result += _string.substring(lastIdx);
        // The result replaces the tokenized string and the read position returns to 0.
        setString(result);

        return (count);
    }

    /**
     * Replace the occurrences of a given string with a new string.
     * @param[in]  string         the old string
     * @param[in]  withString     the new string
     * @returns                   the new string
     *
     */
    public static String replace(String inString, String string, String withString)
    {
        String result = "";
        int count = 0;
        int idx = 0;
        int lastIdx = 0;

        while ((idx = inString.indexOf(string, idx)) != -1) {
            result += inString.substring(lastIdx, idx);
            result += withString;
            lastIdx = idx + string.length();
            idx = lastIdx;
            ++count;
            ++count;
        }

        // When nothing matched, the very same instance is returned, not a copy.
        if (count == 0) {
            return (inString);
        }

        result += inString.substring(lastIdx);

        return (result);
    }

    /**
     * Find a given keyword in the string, retrieve the index of the position
     * immediately after the keyword plus one more so that it will be compatible
     * with java.lang.String class methods.
     * @param[in]  key         the key word to look up
     * @param[out] index       the index in string
     * @returns                true if the key word is found
     */
    public boolean find(String key, int[] index)
    {
        // Tokens are read from the current position, so a successful search leaves the tokenizer
        // just past the found token.
        int idx = _idx;

        while (getString(0) != null) {
            Collator collate = Collator.getInstance();

            // The default-locale Collator is used, so equality follows that locale's collation
            // rules rather than String.equals.
            if (collate.compare(_s.toString(), key) == 0) {
                if (index != null) {
                    // index must have at least two elements. The first is the token's start plus
                    // one. The second is _idx plus one, and _idx is already past the delimiter
                    // that ended the token.
                    index[0] = idx + 1;
                    index[1] = _idx + 1;
                }
                return (true);
            }

            idx = _idx;
        }

        return (false);
    }

    /**
     * Determine whether the end of the string has been reached.
     */
    boolean endOfTokens()
    {
        // This is true only exactly at the end. A trailing delimiter that has not yet been
        // consumed still counts as more input.
        if (_idx == _length) {
            return (true);
        } else {
            return (false);
        }
    }

    /**
     * Return the next token as an integer.
     * @returns  integer value, or 0 if problems occur.
     */
    public int getInt()
    {
        return (getInt(0));
    }

    public int getInt(int skip)
    {
        String s = getString(skip);
        // A missing token and an unparsable token both give 0, which cannot be told apart from a
        // real 0. In either case the token has been consumed.
        if (null == s) {
            return (0);
        }

        try {
            return (Integer.parseInt(s.toString()));
        } catch (Exception e) {
            return (0);
        }
    }

    /**
     * Return the next token as a long.
     * @returns  long value, or 0 if problems occur.
     */
    public long getLong()
    {
        return (getLong(0));
    }

    public long getLong(int skip)
    {
        String s = getString(skip);
        if (null == s) {
            return (0);
        }

        try {
            return ((Long.valueOf(s.toString())).longValue());
        } catch (Exception e) {
            return (0);
        }
    }

    /**
     * Return the next token as a double.
     * @returns  double value, or 0 if problems occur.
     */
    public double getDouble()
    {
        return (getDouble(0));
    }

    public double getDouble(int skip)
    {
        String s = getString(skip);
        if (null == s) {
            // The long literal is widened, so this returns 0.0.
            return (0L);
        }

        try {
            return ((Double.valueOf(s.toString())).doubleValue());
        } catch (Exception e) {
            return (0L);
        }
    }

    /**
     * We want to skip multiple delimiters of the same type in a row.
     * @param[in]             on               true to skip multiples.
     */
    public void skipMultiples(boolean on)
    {
        if (on) {
            _flags |= SkipMultiples;
        } else {
            _flags &= ~SkipMultiples;
        }
    }

    /**
     * Reset the tokenizer to start at a fresh beginning.
     */
    public void reset()
    {
        // Only the position is reset. Flags, aggregators and the last delimiter are kept.
        _idx = 0;
    }

    /**
     * Search in either direction for the search string being passed.
     * A backslash in the criteria escapes the character that follows it.
     * ? is treated as a wildcard, matching a single character.
     * * is treated as a wildcard, matching a run of characters.
     * @param  criteria    the string for which to search, may contain wildcards
     * @param  start       the start index
     * @param  direction   0 to search backward, otherwise forward
     * @param  match_case  false if dont care about case, true otherwise.
     * @returns            the index into the current string where a match is
     *                     found, -1 otherwise.
     */
    public int search(String criteria, int start, int direction,
		      boolean match_case)
    {
        if (0 == direction) {
            return (backward(criteria, _string, start, match_case));
        } else {
            return (forward(criteria, _string, start, match_case));
        }
    }

    public static int search(String criteria, String target, int start,
		      int direction, boolean match_case)
    {
        if (0 == direction) {
            return (backward(criteria, target, start, match_case));
        } else {
            return (forward(criteria, target, start, match_case));
        }
    }

    /**
     * criteria must be non-empty, since charAt(0) is read on the first pass. t walks the target, c
     * walks the criteria, and info holds the start of the current candidate match or -1.
     */
    private static int forward(String criteria, String target, int start,
			boolean match_case)
    {
        int t_len = target.length();
        boolean asterisk = false;
        int t = start;
        int c = 0;
        int info = -1;
        char lastch = ' ';
        boolean equal;

        while (t < t_len) {
            equal = false;
            if (match_case) {
                if (target.charAt(t) == criteria.charAt(c)) {
                    equal = true;
                }
            } else if (Character.toUpperCase(target.charAt(t)) ==
                       Character.toUpperCase(criteria.charAt(c))) {
                equal = true;
            }

            if (!equal) {
                if (!asterisk) {
                    // After a mismatch outside a '*', the match restarts at criteria[0]. When the
                    // current character equals criteria[0], it is compared again as a new start.
                    c = 0;

                    if (match_case) {
                        if (target.charAt(t) == criteria.charAt(c)) {
                            info = -1;
                            continue;
                        } else {
                            info = -1;
                        }
                    } else if (Character.toUpperCase(target.charAt(t)) ==
                               Character.toUpperCase(criteria.charAt(c))) {
                        info = -1;
                        continue;
                    } else {
                        info = -1;
                    }
                }
            } else {
                // A matching character ends any '*' run.
                asterisk = false;

                if (info == -1) {
                    info = t;
                }

                if (++c == criteria.length()) {
                    return (info);
                }

                // The backslash is stepped over, so the next pass compares the escaped character
                // literally.
                if (criteria.charAt(c) == '\\') {
                    c++;
                } else if (criteria.charAt(c) == '*') {
                    // While asterisk is set, mismatches are passed over without restarting. This
                    // lets '*' absorb a run until the next criteria character matches.
                    asterisk = true;
                    c++;
                } else if (criteria.charAt(c) == '?') {
                    // '?' consumes one target character here. The increment at the bottom of the
                    // loop then moves past the character it stood for.
                    t++;
                    c++;
                }
            }

            lastch = target.charAt(t++);
        }

        return (-1);
    }

    /**
     * start must be a valid index into target, because charAt(start) is read at once. The criteria
     * is compared from its last character backward.
     */
    private static int backward(String criteria, String target, int start,
			 boolean match_case)
    {
        boolean asterisk;
        int t;
        int c;
        int c_len;
        int info;

        c_len = criteria.length();
        t = start;
        c = c_len - 1;
        asterisk = false;
        info = -1;

        while (t >= 0)
        {
	    boolean equal = false;
            if (match_case)
            {
                if (target.charAt(t) == criteria.charAt(c))
                {
                    equal = true;
                }
            }
            else
            {
                if (Character.toUpperCase(target.charAt(t)) == Character.toUpperCase(criteria.charAt(c)))
                {
                    equal = true;
                }
            }

            if (!equal)
            {
                if (!asterisk)
                {
                    c = c_len - 1;
                    if (match_case)
                    {
                        if (target.charAt(t) == criteria.charAt(c_len - 1))
                        {
                            info = -1;
                            continue;
                        }
                        else
                        {
                            info = -1;
                        }
                    }
                    else if (Character.toUpperCase(target.charAt(t)) == Character.toUpperCase(criteria.charAt(c_len - 1)))
                    {
                        info = -1;
                        continue;
                    }
                    else
                    {
                        info = -1;
                    }
                }
            }
            else
            {
                asterisk = false;
                if (info == -1)
                {
                    info = t;
                }

                c--;
                if (c < 0)
                {
                    break;
                }
                else if (criteria.charAt(c) == '\\')
                {
                    // A backslash at c that is itself preceded by a backslash is treated as the
                    // escaped character, not as an escape.
                    if ((c != 0) && criteria.charAt(c - 1) != '\\')
                    {
                        c--;
                    }
                }
                else if (criteria.charAt(c) == '*')
                {
                    // '*' counts as a wildcard only when it is not at index 0 and not escaped.
                    if ((c != 0) && criteria.charAt(c - 1) != '\\')
                    {
                        asterisk = true;
                        c--;
                    }
                }
                else if (criteria.charAt(c) == '?')
                {
                    t--;
                    c--;
                }
            }

            t--;
        }

        // the whole criteria matched; t is where the match begins
        if (c < 0)
        {
            return (t);
        }

        return (-1);
    }


    public char getLastDelimiter()
    {
        return (_lastDelimiter);
    }

    public char peek()
    {
        return (peek(0));
    }

    /**
     * 0 is returned past the end, so a real NUL character in the string cannot be told apart from
     * the end.
     */
    public char peek(int ahead)
    {
        // end of string?
        if (_idx + ahead >= _length)
        {
            // hit the end of the string
            return (0);
        }

        return (_string.charAt(_idx + ahead));
    }

    public boolean seek(int offset)
    {
        // This refuses any move that would land on or beyond the end, and then leaves the position
        // unchanged.
        if (_idx + offset >= _length)
        {
            // hit the end of the string
            return (false);
        }

        _idx += offset;
        return (true);
    }

    public String getRemaining()
    {
        // The position is not advanced, so a later getString still starts here.
        return (_string.substring(_idx));
    }

    public boolean getMatching(StringBuffer s, char matcher,
			       char terminater)
    {
        s.setLength(0);

        if (_idx == _length)
	{
            return (false);
        }

        int count = 0;
        int c;
        // depth starts at 1 on the assumption that the opening matcher was already consumed.
        // Nested matcher/terminater pairs are copied into s as they are.
        int depth = 1;

        while (_idx < _length)
        {
            c = _string.charAt(_idx);

            if (c == terminater)
            {
                depth--;
            }
            else if (c == matcher)
            {
                depth++;
            }

            // The terminater that closes depth 1 is not copied. With matcher '(' and terminater
            // ')', input "a(b)c)x" gives "a(b)c".
            if (depth == 0)
            {
                break;
            }

            s.append((char) c);
            count++;
            _idx++;
        }

        // The closing terminater is skipped only when something was collected. For input ")x", the
        // result is false and the position stays on ')'.
        if (count > 0)
        {
            _idx++;
        }

	return (count > 0);
    }

    public static String doubleString(double d, int places)
    {
        String s = "" + d;
        int length = s.length();
        int idx = s.indexOf('.');

        if (idx == -1)
        {
            ;
        }
        else if (length - idx > places)
        {
            // Extra digits are cut off, not rounded. 3.14159 with 2 places gives "3.14".
            s = s.substring(0, idx + places + 1);
        }
        else
        {
            // Short fractions are padded with zeros. 2.5 with 3 places gives "2.500".
            for (int i = length - idx; i <= places; i++)
            {
                s += "0";
            }
        }

        return (s);
    }

    /**
     * This returns how many characters were escaped. Single quotes and all other characters are
     * copied unchanged.
     */
    public int processHtmlChars(String s, StringBuffer out)
    {
        out.setLength(0);
        int length = s.length();
        int count = 0;

        for (int i = 0; i < length; i++)
        {
            if (s.charAt(i) == '<')
            {
                out.append("&lt;");
                count++;
            }
            else if (s.charAt(i) == '>')
            {
                out.append("&gt;");
                count++;
            }
            else if (s.charAt(i) == '"')
            {
                out.append("&quot;");
                count++;
            }
            else if (s.charAt(i) == '&')
            {
                out.append("&amp;");
                count++;
            }
            else
            {
                out.append(s.charAt(i));
            }
        }

        return (count);
    }

    public static int replaceChars(StringBuffer s, String fromChars, char toChar)
    {
        String str = s.toString();
        s.setLength(0);
        int length = str.length();
        int count = 0;

        for (int i = 0; i < length; i++)
        {
            if (-1 == fromChars.indexOf(str.charAt(i)))
            {
                s.append(str.charAt(i));
            }
            else
            {
                s.append(toChar);
                count++;
            }
        }

        return (count);
    }

    public int replaceChars(String fromChar, char toChar)
    {
        StringBuffer s = new StringBuffer();
        s.append(_string);
        int count = replaceChars(s, fromChar, toChar);
        // As with replaceChar, the read position is reset only when something changed.
        if (count > 0)
        {
            setString(s.toString());
        }

        return (count);
    }

    public static String addCommasToInt(int number)
    {
        return (addCommas("" + number));
    }

    public static String addCommasToLong(long number)
    {
        return (addCommas("" + number));
    }

    public static String addCommasToDouble(double number, int precision)
    {
        return (addCommas("" + number));
    }

    private static String addCommas(String s)
    {
        int counter, idx, i;
        char[] buf = new char[1024];
        boolean dec3;

        idx = buf.length - 1;
        counter = 0;
        i = s.length() - 1;

        if (s.indexOf('.') != -1)
        {
            dec3 = false;
        }
        else
        {
            dec3 = true;
        }

        buf[idx--] = '\0';

        while (i >= 0)
        {
            // A comma goes before every third digit counted from the right. Counting starts only
            // in the integer part: for decimal input, dec3 stays false until the '.' is passed.
            if (counter > 0 && counter % 3 == 0)
            {
                buf[idx--] = ',';
            }

            if (s.charAt(i) == '.')
            {
                dec3 = true;
                counter = 0;
            }
            else if (dec3)
            {
                counter++;
            }

            buf[idx] = s.charAt(i);
            i--;

            if (i < 0)
            {
                break;
            }
            else
            {
                idx--;
            }
        }

        return (new String(buf, idx, buf.length - 1 - idx));
    }

    public static String htmlSpecialChars(String from)
    {
        String to = "";
        int length = from.length();
        int count = 0;

        for (int i = 0; i < length; i++)
        {
            if (from.charAt(i) == '<')
            {
                to += "&lt;";
                count++;
            }
            else if (from.charAt(i) == '>')
            {
                to += "&gt;";
                count++;
            }
            else if (from.charAt(i) == '"')
            {
                to += "&quot;";
                count++;
            }
            else if (from.charAt(i) == '&')
            {
                to += "&amp;";
                count++;
            }
            else
            {
                to += from.charAt(i);
            }
        }

        // When no character needed escaping, the original instance is returned.
        if (count > 0)
        {
            return (to);
        }

        return (from);
    }

    public int addToList(List list)
    {
        String s;
        int count = 0;
        // This consumes every remaining token from the current position, so a second call adds
        // nothing until reset or setString.
        while (null != (s = getString()))
        {
            // The list is raw, and each element added is a String token.
            list.add(s);
            count++;
        }

        return (count);
    }
}
