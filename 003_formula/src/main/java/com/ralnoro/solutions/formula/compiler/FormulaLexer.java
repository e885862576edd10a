package com.ralnoro.solutions.formula.compiler;

import antlr.CommonToken;
import antlr.Token;
import antlr.TokenStream;
import antlr.TokenStreamException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Locale;

/**
 * Splits formula text into the tokens of FormulaParserTokenTypes: numbers, quoted strings, names,
 * the word operators (not, or, and, lt, le, eq, ne, ge, gt) and the symbol operators.
 */
public class FormulaLexer implements TokenStream, FormulaParserTokenTypes {

    /**
     * Maps a lower-case word to its token type. The word eq maps to EQUALS, the same type as the
     * '=' symbol.
     */
    private static final HashMap KEYWORDS = new HashMap();

    static {
        KEYWORDS.put("not", Integer.valueOf(OP_NOT));
        KEYWORDS.put("or", Integer.valueOf(OP_OR));
        KEYWORDS.put("and", Integer.valueOf(OP_AND));
        KEYWORDS.put("lt", Integer.valueOf(OP_LT));
        KEYWORDS.put("le", Integer.valueOf(OP_LE));
        KEYWORDS.put("eq", Integer.valueOf(EQUALS));
        KEYWORDS.put("ne", Integer.valueOf(OP_NE));
        KEYWORDS.put("ge", Integer.valueOf(OP_GE));
        KEYWORDS.put("gt", Integer.valueOf(OP_GT));
    }

    private final PushbackReader in;
    /**
     * Advanced only by newlines that skipBlanks reads, so newlines inside strings or comments do
     * not advance it.
     */
    private int line = 1;

    public FormulaLexer(Reader reader) {
        in = new PushbackReader(reader, 2);
    }

    /**
     * InputStreamReader is given no charset, so the stream is decoded with the platform default.
     */
    public FormulaLexer(InputStream stream) {
        this(new InputStreamReader(stream));
    }

    public Token nextToken() throws TokenStreamException {
        try {
            int c = skipBlanks();
            // At end of input the result is an EOF token with text "<EOF>", and every further call
            // returns another one.
            if (c < 0) {
                return token(Token.EOF_TYPE, "<EOF>");
            }
            if (c == '\'' || c == '"') {
                return token(STRING, quoted((char) c));
            }
            // A dot starts a number only when a digit follows, so ".5" is a number while a lone
            // "." falls through to symbol and becomes PERIOD.
            if (Character.isDigit(c) || (c == '.' && Character.isDigit(peek()))) {
                return number(c);
            }
            if (Character.isLetter(c) || c == '_') {
                StringBuffer sb = new StringBuffer().append((char) c);
                while (Character.isLetterOrDigit(peek()) || peek() == '_') {
                    sb.append((char) in.read());
                }
                // The keyword lookup ignores case but the token keeps the original spelling. For
                // example, "Or" gives OP_OR with text "Or", and any other word, such as "sales",
                // is a NAME.
                Integer keyword = (Integer) KEYWORDS.get(sb.toString().toLowerCase(Locale.ENGLISH));
                return token(keyword == null ? NAME : keyword.intValue(), sb.toString());
            }
            return symbol(c);
        } catch (IOException e) {
            throw new TokenStreamException(e.getMessage());
        }
    }

    private int skipBlanks() throws IOException {
        while (true) {
            int c = in.read();
            if (c == '\n') {
                line++;
            } else if (c == '/' && peek() == '*') {
                in.read();
                for (int p = 0, q = in.read(); q >= 0 && !(p == '*' && q == '/'); p = q, q = in.read());
            } else if (c < 0 || !Character.isWhitespace(c)) {
                return c;
            }
        }
    }

    /**
     * Reads one character and pushes it back, so the next read sees it again; -1 is never pushed
     * back, so repeated peeks at end of input keep returning -1.
     */
    private int peek() throws IOException {
        int c = in.read();
        if (c >= 0) {
            in.unread(c);
        }
        return c;
    }

    /** A doubled quote stands for one quote inside the string. */
    private String quoted(char quote) throws IOException, TokenStreamException {
        StringBuffer sb = new StringBuffer();
        while (true) {
            int c = in.read();
            // Input that ends before the closing quote is an error, reported with the current
            // line.
            if (c < 0) {
                throw new TokenStreamException("line " + line + ": unterminated string");
            }
            if (c == quote) {
                // For example, 'it''s' yields it's: a quote followed by the same quote consumes
                // the second and keeps one. Any other following character ends the string, and
                // only the opening quote's kind counts, so "it's" keeps its apostrophe.
                if (peek() != quote) {
                    return sb.toString();
                }
                in.read();
            }
            sb.append((char) c);
        }
    }

    /**
     * Reads digits with at most one dot, then an optional exponent. For example, "12" gives
     * UNSINT, while "12.5", ".5", "1." and "3e-2" give UNSNUM.
     */
    private Token number(int first) throws IOException {
        StringBuffer sb = new StringBuffer().append((char) first);
        boolean integer = first != '.';
        // A dot is accepted only while integer is still true, so a second dot ends the number;
        // "1.2.3" yields "1.2" and leaves ".3" for the next token.
        while (Character.isDigit(peek()) || (peek() == '.' && integer)) {
            int c = in.read();
            integer &= c != '.';
            sb.append((char) c);
        }
        // An e or E, an optional sign and the digits after it are appended, and any exponent makes
        // the token UNSNUM.
        if (peek() == 'e' || peek() == 'E') {
            integer = false;
            sb.append((char) in.read());
            if (peek() == '+' || peek() == '-') {
                sb.append((char) in.read());
            }
            while (Character.isDigit(peek())) {
                sb.append((char) in.read());
            }
        }
        return token(integer ? UNSINT : UNSNUM, sb.toString());
    }

    private Token symbol(int c) throws IOException, TokenStreamException {
        // At end of input the second character becomes a space, which matches no pair, so the
        // single character is taken alone.
        int next = peek();
        String two = "" + (char) c + (char) (next < 0 ? ' ' : next);
        int type;
        // Type 0 serves as "no pair found" because no token type in FormulaParserTokenTypes is 0.
        if (two.equals("||")) type = CONCAT;
        else if (two.equals("**")) type = POWER;
        else if (two.equals("<=")) type = OP_LE;
        else if (two.equals(">=")) type = OP_GE;
        else if (two.equals("^=") || two.equals("~=") || two.equals("!=") || two.equals("<>")) type = OP_NE;
        else type = 0;
        // The second character is consumed only for a matched pair. For example, "<=" becomes one
        // OP_LE token, while "<a" leaves "a" for the next call.
        if (type != 0) {
            in.read();
            return token(type, two);
        }
        switch (c) {
            // A single '|' is OP_OR while "||" was taken above as CONCAT; likewise a single '*' is
            // ASTERISK while "**" is POWER.
            case '|': type = OP_OR; break;
            case '*': type = ASTERISK; break;
            case '/': type = SOLIDUS; break;
            case '+': type = PLUS; break;
            case '-': type = MINUS; break;
            case '<': type = OP_LT; break;
            case '>': type = OP_GT; break;
            case '=': type = EQUALS; break;
            // '^', '~' and '!' alone mean negation; followed by '=' they were already taken above
            // as OP_NE.
            case '^': case '~': case '!': type = OP_NOT; break;
            case '&': type = AMP; break;
            case '(': type = LPAREN; break;
            case ')': type = RPAREN; break;
            case '{': type = LBRACE; break;
            case '}': type = RBRACE; break;
            case '[': type = LBRACKET; break;
            case ']': type = RBRACKET; break;
            case ',': type = COMMA; break;
            case ':': type = COLON; break;
            case ';': type = SEMI; break;
            case '@': type = AT; break;
            case '.': type = PERIOD; break;
            // Any other character, such as '#' or '$', stops lexing with an error that names the
            // line.
            default:
                throw new TokenStreamException("line " + line + ": unexpected character '" + (char) c + "'");
        }
        return token(type, String.valueOf((char) c));
    }

    /**
     * Only the type, the text and the line are set on the token; no column is recorded.
     */
    private Token token(int type, String text) {
        CommonToken t = new CommonToken(type, text);
        t.setLine(line);
        return t;
    }
}
