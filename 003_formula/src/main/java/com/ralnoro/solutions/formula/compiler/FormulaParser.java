/*
 * Recursive-descent parser that reads formula tokens with one token of lookahead. For each formula
 * it builds an ANTLR AST and, alongside it, a semantic value stored in each node's o field: either
 * an Expression or a linked FormulaExpression list, produced by inherited helpers such as binOp,
 * relop, dim and addressExpression. Parsing starts at compValue and descends through one method
 * per precedence level: or, and, comparison, concatenation, additive, multiplicative, unary, power
 * and primary, each folding its operators over the results of the next tighter level. Every rule
 * hands its tree to the caller through the shared returnAST field and stores its value on the root
 * of that tree. Value-building actions run only while inputState.guessing is zero, and variantArg
 * raises it for a trial parse of a range. functionVariable brackets each name with pushFunction
 * and popFunction, and variantArglist counts each argument on the descriptor it finds at the top
 * of functionDescriptorStack.
 */
package com.ralnoro.solutions.formula.compiler;

import antlr.ASTFactory;
import antlr.ASTPair;
import antlr.NoViableAltException;
import antlr.ParserSharedInputState;
import antlr.RecognitionException;
import antlr.Token;
import antlr.TokenBuffer;
import antlr.TokenStream;
import antlr.TokenStreamException;
import antlr.collections.AST;
import antlr.collections.impl.BitSet;

import sun.tools.tree.DoubleExpression;
import sun.tools.tree.Expression;
import sun.tools.tree.StringExpression;

/**
 * Implementing FormulaParserTokenTypes gives every switch below direct access to the token type
 * constants; all rule methods are public and final, while the constructors that take an explicit
 * lookahead depth are protected.
 */
public class FormulaParser extends AbstractParser implements FormulaParserTokenTypes {

    /**
     * Builds a parser over a token buffer with lookahead k. The token-name table is installed and
     * the node class map built before the ASTFactory is created, because the factory receives the
     * map at construction.
     */
    protected FormulaParser(TokenBuffer buffer, int k) {
        super(buffer, k);
        // tokenNames lets the base parser's error reporting turn a numeric token type into a
        // readable name.
        tokenNames = _tokenNames;
        buildTokenTypeASTClassMap();
        astFactory = new ASTFactory(getTokenTypeToASTClassMap());
    }

    /**
     * The public entry points fix lookahead at one token, which is all that the LA(1) switches in
     * the rule methods consult.
     */
    public FormulaParser(TokenBuffer buffer) {
        this(buffer, 1);
    }

    /**
     * Same setup as the buffer constructor, but the parser reads directly from a TokenStream.
     */
    protected FormulaParser(TokenStream stream, int k) {
        super(stream, k);
        tokenNames = _tokenNames;
        buildTokenTypeASTClassMap();
        astFactory = new ASTFactory(getTokenTypeToASTClassMap());
    }

    public FormulaParser(TokenStream stream) {
        this(stream, 1);
    }

    /**
     * Shares its input state with another parser, so both advance over the same token position;
     * lookahead is fixed at one.
     */
    public FormulaParser(ParserSharedInputState state) {
        super(state, 1);
        tokenNames = _tokenNames;
        buildTokenTypeASTClassMap();
        astFactory = new ASTFactory(getTokenTypeToASTClassMap());
    }

    /**
     * Top-level rule. It either parses a whole formula that must run to the end of input, or,
     * after a REPARPND token, a pound expression. A first token that starts neither alternative
     * raises NoViableAltException, which carries that token and the file name.
     */
    public final void compValue() throws RecognitionException, TokenStreamException {

        // returnAST is cleared first, so a rule that adds no nodes never hands its caller a stale
        // tree left by an earlier rule.
        returnAST = null;
        // currentAST collects this rule's nodes. With ANTLR's addASTChild, the first node added
        // becomes the root and later ones hang under it, and a null child adds nothing.
        ASTPair currentAST = new ASTPair();
        AST compValue_AST = null;
        AST e_AST = null;
        AST p_AST = null;
        AST pe_AST = null;

        // These start tokens match the set that unaryexpr, reached through express, can begin
        // with: literals, macros, addresses, signs, NOT, parentheses, braces and names.
        switch (LA(1)) {
            case STRING:
            case UNSNUM:
            case UNSINT:
            case OP_NOT:
            case AMP:
            case NMACRO:
            case CMACRO:
            case PERIOD:
            case PLUS:
            case MINUS:
            case LPAREN:
            case LBRACE:
            case LBRACKET:
            case NAME:
                {
                    express();
                    // The value of the whole expression must be read from returnAST right after
                    // the call, because any later rule call overwrites that field.
                    e_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        // Matching EOF here rejects trailing tokens, such as a stray closing
                        // parenthesis that nexpress stopped in front of, before the state machine
                        // result is read.
                        match(Token.EOF_TYPE);

                            // get the end state of state machine
                            int finalState = formulaExpressionStateMachine.getFinalState();

                            // save in the option of the expression
                            formulaOption.setFinalFormulaExpressionState(finalState);

                            // Called last, after the final state has been stored, with the subtree
                            // whose root carries the expression value.
                            expressStatement(e_AST);
                        
                    }
                    // The root is the expression subtree itself, because it is the only node added
                    // in this alternative.
                    compValue_AST = (AST)currentAST.root;
                    break;
                }
            case REPARPND:
                {
                    AST tmp5_AST = null;
                    // The REPARPND node is created from LT(1) before match consumes the token;
                    // being the first node added, it becomes this alternative's root.
                    tmp5_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp5_AST);
                    match(REPARPND);
                    pndExp();
                    p_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    // The pound expression's value is copied onto the REPARPND root, so the caller
                    // finds it on the node it gets back.
                    if ( inputState.guessing==0 ) {
                        ((FormulaFast) currentAST.root).o = ((FormulaFast) p_AST).o;
                    }
                    compValue_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    // Reached for any token that can start neither alternative, for example a
                    // leading ASTERISK or RPAREN.
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = compValue_AST;
        }

    /**
     * Single-alternative wrapper over nexpress. The returned root is nexpress's own root, so its
     * value passes through unchanged; compValue and marg both enter the expression grammar here.
     */
    public final void express() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST express_AST = null;
        AST e_AST = null;

        nexpress();
        e_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        express_AST = (AST)currentAST.root;
        returnAST = express_AST;
    }

    /**
     * Parses a pound expression: a position word or an integer, an optional NAME, then either end
     * of input or one additive tail. The value is built in a single reparsePoundExpression call
     * once the whole form has been read. For example, NEXT x + 1 gives nam=NEXT node, hs=x, ope=+
     * and sid=1.
     */
    public final void pndExp() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST pndExp_AST = null;
        AST e_AST = null;

        AST t_AST = null;
        AST nam_AST = null;
        AST ndx_AST = null;

        AST num_AST = null;
        AST hs_AST = null;
        AST ope_AST = null;
        AST sid_AST = null;

        // The first part is exactly one of UNSINT, CURRENT, NEXT or PREVIOUS. Only the keyword
        // nodes are kept, in t_AST, nam_AST and ndx_AST, so at most one of them is non-null, and
        // all three stay null when the form starts with an integer.
        switch (LA(1)) {
            case UNSINT:
                {
                    AST tmp6_AST = null;
                    tmp6_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp6_AST);
                    match(UNSINT);
                    break;
                }
            case CURRENT:
                {
                    t_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, t_AST);
                    match(CURRENT);
                    break;
                }
            case NEXT:
                {
                    nam_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, nam_AST);
                    match(NEXT);
                    break;
                }
            case PREVIOUS:
                {
                    ndx_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, ndx_AST);
                    match(PREVIOUS);
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            // The NAME is optional. EOF, PLUS and MINUS mean it is absent and leave hs_AST null;
            // any other token is a syntax error.
            switch (LA(1)) {
            case EOF:
            case PLUS:
            case MINUS:
                {
                    break;
                }
            case NAME:
                {
                    hs_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, hs_AST);
                    match(NAME);
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            // Only EOF or a single additive tail may follow. For CURRENT - 2, the MINUS node goes
            // to ope_AST and the nexpress result for 2 goes to sid_AST.
            switch (LA(1)) {
            case EOF:
                {
                    break;
                }
            case PLUS:
            case MINUS:
                {
                    addop();
                    ope_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    nexpress();
                    sid_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            // All six captured nodes, null where a part was absent, are handed over in one call,
            // and the result is stored on the root, which is the first node matched.
            if ( inputState.guessing==0 ) {
                ((FormulaFast) currentAST.root).o = reparsePoundExpression(t_AST, nam_AST, ndx_AST, hs_AST, ope_AST, sid_AST);
            }
            pndExp_AST = (AST)currentAST.root;
            returnAST = pndExp_AST;
        }

    /**
     * Thin wrapper over orexpr, the loosest binary level. Parentheses, argument lists, bracket
     * tails and the pound tail use it to parse a complete expression.
     */
    public final void nexpress() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST nexpress_AST = null;
        AST e_AST = null;

        orexpr();
        e_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        nexpress_AST = (AST)currentAST.root;
        returnAST = nexpress_AST;
    }

    /**
     * Parses and-expressions separated by OP_OR and folds them left to right. The running value
     * lives in e1_AST.o, and each pass replaces it with binOp of e1_AST, the next operand and the
     * operator node. For a or b or c, the second call therefore receives the node already holding
     * the a or b result.
     */
    public final void orexpr() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST orexpr_AST = null;
        AST e1_AST = null;
        AST e2_AST = null;
        AST e2_AST_in = null;

        andexpr();
        e1_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        {
            _loop23:
            do {
                // One token of lookahead decides whether another operand follows; any other token
                // ends the chain and is left for the caller.
                if ((LA(1)==OP_OR)) {
                    AST tmp11_AST = null;
                    tmp11_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp11_AST);
                    match(OP_OR);
                    andexpr();
                    e2_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        ((FormulaFast) e1_AST).o = binOp(e1_AST, e2_AST, tmp11_AST);    
                    }
                }
                else {
                    break _loop23;
                }
                
            } while (true);
        }
        if ( inputState.guessing==0 ) {
            ((FormulaFast) currentAST.root).o = ((FormulaFast) e1_AST).o;
        }
        // The root is always the first operand's node, e1_AST, so after the loop it carries the
        // folded value back to nexpress.
        orexpr_AST = (AST)currentAST.root;
        returnAST = orexpr_AST;
    }

    /**
     * The same left fold as orexpr, one level tighter, for OP_AND. In a or b and c, andexpr
     * consumes b and c before orexpr sees another token, so the expression groups as a or (b and
     * c).
     */
    public final void andexpr() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST andexpr_AST = null;
        AST e1_AST = null;
        AST e2_AST = null;
        AST e2_AST_in = null;

        relopexpr();
        e1_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        {
            _loop26:
            do {
                if ((LA(1)==OP_AND)) {
                    AST tmp12_AST = null;
                    tmp12_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp12_AST);
                    match(OP_AND);
                    relopexpr();
                    e2_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        ((FormulaFast) e1_AST).o = binOp(e1_AST, e2_AST, tmp12_AST);      
                    }
                }
                else {
                    break _loop26;
                }
                
            } while (true);
        }
        if ( inputState.guessing==0 ) {
            ((FormulaFast) currentAST.root).o = ((FormulaFast) e1_AST).o;
        }
        andexpr_AST = (AST)currentAST.root;
        returnAST = andexpr_AST;
    }

    /**
     * Parses one concatenation and at most one comparison after it. Comparisons do not chain: in a
     * < b < c, relop takes b through concatexpr, and the second OP_LT is not accepted by any
     * enclosing rule, so compValue fails on it when it expects EOF.
     */
    public final void relopexpr() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST relopexpr_AST = null;
        AST e1_AST = null;
        AST e2_AST = null;
        AST ro_AST = null;

        concatexpr();
        e1_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        // Tokens that may legally follow an operand end the rule without a comparison. OP_NOT and
        // the comparison operators start one, and any other token is a syntax error here.
        switch (LA(1)) {
            case RPAREN:
            case COMMA:
            case OP_AND:
            case OP_OR:
            case RBRACKET:
            case EOF:
                {
                    break;
                }
            case OP_NOT:
            case OP_NE:
            case OP_LT:
            case OP_LE:
            case OP_GT:
            case OP_GE:
            case EQUALS:
                {
                    // The left operand's node is passed in because relop builds the comparison
                    // from both sides.
                    relop(e1_AST);
                    ro_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            if ( inputState.guessing==0 ) {
                relopexpr_AST = (AST)currentAST.root;
                
                        // When a comparison was parsed, its value replaces the left operand's
                        // value on the root, which is e1_AST; otherwise the root keeps the
                        // operand's own value.
                        if (ro_AST != null) {
                            ((FormulaFast) relopexpr_AST).o = ((FormulaFast) ro_AST).o;
                        } else {
                            ((FormulaFast) relopexpr_AST).o = ((FormulaFast) e1_AST).o;
                        }
                    
            }
            relopexpr_AST = (AST)currentAST.root;
            returnAST = relopexpr_AST;
        }

    /**
     * Left fold of additive expressions joined by CONCAT, calling concat on e1_AST and each new
     * operand in turn. CONCAT therefore binds looser than PLUS and MINUS: a + b CONCAT c
     * concatenates the sum with c.
     */
    public final void concatexpr() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST concatexpr_AST = null;
        AST e1_AST = null;
        AST e2_AST = null;
        AST s_AST = null;

        addexpr();
        e1_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        {
            _loop30:
            do {
                if ((LA(1)==CONCAT)) {
                    AST tmp13_AST = null;
                    tmp13_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp13_AST);
                    match(CONCAT);
                    addexpr();
                    e2_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        ((FormulaFast) e1_AST).o = concat(e1_AST, e2_AST);
                    }
                }
                else {
                    break _loop30;
                }
                
            } while (true);
        }
        if ( inputState.guessing==0 ) {
            concatexpr_AST = (AST)currentAST.root;
            ((FormulaFast) concatexpr_AST).o = ((FormulaFast) e1_AST).o;
        }
        concatexpr_AST = (AST)currentAST.root;
        returnAST = concatexpr_AST;
    }

    /**
     * Parses an optional OP_NOT, one comparison operator and the right-hand concatenation. It then
     * builds the comparison from both operands, the operator node and the NOT node, which is null
     * when there is no NOT.
     */
    public final void relop(
        AST e1_AST
    ) throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST relop_AST = null;
        AST e2_AST = null;
        AST cmpo_AST = null;
        AST cmpn_AST = null;
        AST s1_AST = null;
        AST s2_AST = null;

        AST tmp15_AST = null;

        // OP_NOT is accepted only directly in front of a comparison operator; a NOT followed by
        // anything else fails in cmp.
        switch (LA(1)) {
            case OP_NOT:
                {
                    tmp15_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp15_AST);
                    match(OP_NOT);
                    break;
                }
            case OP_NE:
            case OP_LT:
            case OP_LE:
            case OP_GT:
            case OP_GE:
            case EQUALS:
                {
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            cmp();
            cmpo_AST = (AST)returnAST;
            astFactory.addASTChild(currentAST, returnAST);
            concatexpr();
            e2_AST = (AST)returnAST;
            astFactory.addASTChild(currentAST, returnAST);
            // checkConcat runs on the right operand first and its result replaces that node's
            // value, so the relop call below receives the checked operand. The left operand gets
            // no such call here.
            if ( inputState.guessing==0 ) {
                ((FormulaFast) e2_AST).o = checkConcat(e2_AST);    
            }
            // The value is stored on the root. That root is the NOT node when one is present, as
            // in OP_NOT EQUALS, and otherwise the comparison operator node.
            if ( inputState.guessing==0 ) {
                ((FormulaFast) currentAST.root).o = relop(e1_AST, e2_AST, cmpo_AST, tmp15_AST);
            }
            relop_AST = (AST)currentAST.root;
            returnAST = relop_AST;
        }

    /**
     * Matches exactly one comparison token and returns its node as the root. It attaches no value;
     * relop is given the node itself as the operator.
     */
    public final void cmp() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST cmp_AST = null;

        switch (LA(1)) {
            case OP_NE:
                {
                    AST tmp17_AST = null;
                    tmp17_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp17_AST);
                    match(OP_NE);
                    cmp_AST = (AST)currentAST.root;
                    break;
                }
            case OP_LT:
                {
                    AST tmp18_AST = null;
                    tmp18_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp18_AST);
                    match(OP_LT);
                    cmp_AST = (AST)currentAST.root;
                    break;
                }
            case OP_LE:
                {
                    AST tmp19_AST = null;
                    tmp19_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp19_AST);
                    match(OP_LE);
                    cmp_AST = (AST)currentAST.root;
                    break;
                }
            case OP_GT:
                {
                    AST tmp20_AST = null;
                    tmp20_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp20_AST);
                    match(OP_GT);
                    cmp_AST = (AST)currentAST.root;
                    break;
                }
            case OP_GE:
                {
                    AST tmp21_AST = null;
                    tmp21_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp21_AST);
                    match(OP_GE);
                    cmp_AST = (AST)currentAST.root;
                    break;
                }
            case EQUALS:
                {
                    AST tmp22_AST = null;
                    tmp22_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp22_AST);
                    match(EQUALS);
                    cmp_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = cmp_AST;
        }

    /**
     * Left fold of multiplicative terms joined by PLUS or MINUS. For 10 - 4 - 3, the first binOp
     * call stores the 10 - 4 result in e1_AST.o and the second subtracts 3 from that node, giving
     * (10 - 4) - 3.
     */
    public final void addexpr() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST addexpr_AST = null;
        AST e1_AST = null;
        AST e2_AST = null;
        AST s_AST = null;

        multexpr();
        e1_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        {
            _loop35:
            do {
                // Checks for either additive operator; addop then matches the actual token and
                // returns its node as s_AST.
                if ((LA(1)==PLUS||LA(1)==MINUS)) {
                    addop();
                    s_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    multexpr();
                    e2_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        ((FormulaFast) e1_AST).o = binOp(e1_AST, e2_AST, s_AST);
                    }
                }
                else {
                    break _loop35;
                }
                
            } while (true);
        }
        if ( inputState.guessing==0 ) {
            addexpr_AST = (AST)currentAST.root;
            ((FormulaFast) addexpr_AST).o = ((FormulaFast) e1_AST).o;
        }
        addexpr_AST = (AST)currentAST.root;
        returnAST = addexpr_AST;
    }

    /**
     * The same left fold for ASTERISK and SOLIDUS over unary expressions, so 8 / 4 / 2 groups as
     * (8 / 4) / 2, and a sign binds tighter than either operator.
     */
    public final void multexpr() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST multexpr_AST = null;
        AST e1_AST = null;
        AST e2_AST = null;
        AST s_AST = null;

        unaryexpr();
        e1_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        {
            _loop38:
            do {
                if ((LA(1)==ASTERISK||LA(1)==SOLIDUS)) {
                    multop();
                    s_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    unaryexpr();
                    e2_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        ((FormulaFast) e1_AST).o = binOp(e1_AST, e2_AST, s_AST);
                    }
                }
                else {
                    break _loop38;
                }
                
            } while (true);
        }
        if ( inputState.guessing==0 ) {
            multexpr_AST = (AST)currentAST.root;
            ((FormulaFast) multexpr_AST).o = ((FormulaFast) e1_AST).o;
        }
        multexpr_AST = (AST)currentAST.root;
        returnAST = multexpr_AST;
    }

    /**
     * Returns a single PLUS or MINUS node as its root, with no value. Callers hand the node to
     * binOp, dim or reparsePoundExpression as the operator.
     */
    public final void addop() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST addop_AST = null;

        switch (LA(1)) {
            case PLUS:
                {
                    AST tmp28_AST = null;
                    tmp28_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp28_AST);
                    match(PLUS);
                    addop_AST = (AST)currentAST.root;
                    break;
                }
            case MINUS:
                {
                    AST tmp29_AST = null;
                    tmp29_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp29_AST);
                    match(MINUS);
                    addop_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = addop_AST;
        }

    /**
     * Parses any number of prefix signs and NOTs in front of a power expression. A leading PLUS is
     * dropped from the value, while MINUS and OP_NOT wrap the operand through unaryExpr. Because
     * the operand is parsed by the recursive call, - 2 ^ 2 negates the whole of 2 ^ 2.
     */
    public final void unaryexpr() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST unaryexpr_AST = null;
        AST op_AST = null;
        AST e2_AST = null;
        AST e3_AST = null;

        switch (LA(1)) {
            case STRING:
            case UNSNUM:
            case UNSINT:
            case AMP:
            case NMACRO:
            case CMACRO:
            case PERIOD:
            case LPAREN:
            case LBRACE:
            case LBRACKET:
            case NAME:
                {
                    powexp();
                    e3_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    unaryexpr_AST = (AST)currentAST.root;
                    break;
                }
            case PLUS:
                {
                    AST tmp31_AST = null;
                    tmp31_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp31_AST);
                    match(PLUS);
                    unaryexpr();
                    e2_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    // Unary plus copies the operand's value onto the plus node, which is this
                    // alternative's root.
                    if ( inputState.guessing==0 ) {
                        ((FormulaFast) currentAST.root).o = ((FormulaFast) e2_AST).o;
                    }
                    unaryexpr_AST = (AST)currentAST.root;
                    break;
                }
            case OP_NOT:
            case MINUS:
                {
                    minnot();
                    op_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    unaryexpr();
                    e2_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    // The root here is the operator node returned by minnot, so for - - x the
                    // outer minus node receives unaryExpr applied to the inner minus node, which
                    // already holds unaryExpr of x.
                    if ( inputState.guessing==0 ) {
                        ((FormulaFast) currentAST.root).o = unaryExpr(e2_AST, op_AST);
                    }
                    unaryexpr_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = unaryexpr_AST;
        }

    /**
     * Returns a single ASTERISK or SOLIDUS node as its root, with no value of its own.
     */
    public final void multop() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST multop_AST = null;

        switch (LA(1)) {
            case ASTERISK:
                {
                    AST tmp34_AST = null;
                    tmp34_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp34_AST);
                    match(ASTERISK);
                    multop_AST = (AST)currentAST.root;
                    break;
                }
            case SOLIDUS:
                {
                    AST tmp35_AST = null;
                    tmp35_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp35_AST);
                    match(SOLIDUS);
                    multop_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = multop_AST;
        }

    /**
     * Returns the OP_NOT or MINUS node; unaryexpr and unarypowexp share this rule for their
     * negating prefixes.
     */
    public final void minnot() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST minnot_AST = null;

        switch (LA(1)) {
            case OP_NOT:
                {
                    AST tmp36_AST = null;
                    tmp36_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp36_AST);
                    match(OP_NOT);
                    minnot_AST = (AST)currentAST.root;
                    break;
                }
            case MINUS:
                {
                    AST tmp37_AST = null;
                    tmp37_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp37_AST);
                    match(MINUS);
                    minnot_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = minnot_AST;
        }

    /**
     * Parses a primary and then its chain of POWER operators. power returns a null tree when no
     * POWER follows, so a null p_AST means the primary's own value is the result; otherwise the
     * value computed by power is used.
     */
    public final void powexp() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST powexp_AST = null;
        AST e1_AST = null;
        AST ex_AST = null;
        AST p_AST = null;

        expr_primary();
        e1_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        // The base node is passed down so power can combine it with the first exponent.
        power(e1_AST);
        p_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        if ( inputState.guessing==0 ) {
            powexp_AST = (AST)currentAST.root;
            
                    if (p_AST == null) {
                        ((FormulaFast) powexp_AST).o = ((FormulaFast) e1_AST).o;
                    } else {
                        ((FormulaFast) powexp_AST).o = ((FormulaFast) p_AST).o;
                    }
                
        }
        powexp_AST = (AST)currentAST.root;
        returnAST = powexp_AST;
    }

    public final void expr_primary() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST expr_primary_AST = null;
        AST p_AST = null;
        AST c_AST = null;

        switch (LA(1)) {
            case STRING:
            case CMACRO:
            case LBRACE:
                {
                    cexpr_primary();
                    c_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    expr_primary_AST = (AST)currentAST.root;
                    break;
                }
            case UNSNUM:
            case UNSINT:
            case AMP:
            case NMACRO:
            case PERIOD:
            case LPAREN:
            case LBRACKET:
            case NAME:
                {
                    nexpr_primary();
                    p_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    expr_primary_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = expr_primary_AST;
        }

    /**
     * Parses POWER and a unarypowexp operand, then recurses for any further POWER, which makes
     * exponentiation right-associative. For 2 ^ 3 ^ 2, the inner call stores power(3, 2) on its
     * root, and the outer call, seeing a non-null p_AST, builds power(2, p_AST), that is 2 ^ (3 ^
     * 2).
     */
    public final void power(
        AST e1_AST
    ) throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST power_AST = null;
        AST ue_AST = null;
        AST p_AST = null;
        AST e1_AST_in = null;

        switch (LA(1)) {
            case POWER:
                {
                    AST tmp39_AST = null;
                    tmp39_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp39_AST);
                    match(POWER);
                    unarypowexp();
                    ue_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    // The exponent just parsed becomes the base of the next level, so each level
                    // pairs its own base with whatever follows it.
                    power(ue_AST);
                    p_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        power_AST = (AST)currentAST.root;
                        
                            // A null p_AST means this is the last exponent in the chain, so the
                            // base is raised directly to ue_AST.
                            if (p_AST == null) {
                                ((FormulaFast) power_AST).o = power(e1_AST, ue_AST);
                            } else {
                                ((FormulaFast) power_AST).o = power(e1_AST, p_AST);
                            }
                        
                    }
                    power_AST = (AST)currentAST.root;
                    break;
                }
            // Any token that may follow a power operand ends the chain. The root is still null
            // here because nothing was added, which is how powexp and the enclosing power call
            // detect the end.
            case EOF:
            case RPAREN:
            case OP_NOT:
            case OP_NE:
            case COMMA:
            case OP_LT:
            case OP_LE:
            case OP_GT:
            case OP_GE:
            case OP_OR:
            case OP_AND:
            case CONCAT:
            case ASTERISK:
            case SOLIDUS:
            case PLUS:
            case MINUS:
            case EQUALS:
            case RBRACKET:
                {
                    power_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = power_AST;
        }

    /**
     * Parses an exponent operand. It works like unaryexpr but over a bare primary, so an exponent
     * may carry its own sign, as in 2 ^ -1, without taking in a further POWER; the chain continues
     * through power's recursive call instead.
     */
    public final void unarypowexp() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST unarypowexp_AST = null;
        AST e2_AST = null;
        AST op_AST = null;
        AST e1_AST = null;

        switch (LA(1)) {
            case STRING:
            case UNSNUM:
            case UNSINT:
            case AMP:
            case NMACRO:
            case CMACRO:
            case PERIOD:
            case LPAREN:
            case LBRACE:
            case LBRACKET:
            case NAME:
                {
                    expr_primary();
                    e1_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    unarypowexp_AST = (AST)currentAST.root;
                    break;
                }
            case PLUS:
                {
                    AST tmp41_AST = null;
                    tmp41_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp41_AST);
                    match(PLUS);
                    unarypowexp();
                    e2_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        ((FormulaFast) currentAST.root).o = ((FormulaFast) e2_AST).o;
                    }
                    unarypowexp_AST = (AST)currentAST.root;
                    break;
                }
            case OP_NOT:
            case MINUS:
                {
                    minnot();
                    op_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    unarypowexp();
                    e2_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        ((FormulaFast) currentAST.root).o = unaryExpr(e2_AST, op_AST);
                    }
                    unarypowexp_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = unarypowexp_AST;

        }

    /**
     * Parses numeric primaries: a numeric literal or period, a numeric macro, a parenthesised
     * expression, an address, or a name that is a symbol or a function call. Each branch's value
     * sits on its child's root, which becomes this rule's root.
     */
    public final void nexpr_primary() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST nexpr_primary_AST = null;
        AST x_AST = null;
        AST cxp_AST = null;
        AST e1_AST = null;
        AST a_AST = null;
        AST n1_AST = null;

        switch (LA(1)) {
            case UNSNUM:
            case UNSINT:
            case PERIOD:
                {
                    numLit();
                    x_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    nexpr_primary_AST = (AST)currentAST.root;
                    break;
                }
            case NMACRO:
                {
                    nummacro();
                    cxp_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    nexpr_primary_AST = (AST)currentAST.root;
                    break;
                }
            case LPAREN:
                {
                    AST tmp43_AST = null;
                    tmp43_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp43_AST);
                    // nexpress runs the full precedence ladder again inside the parentheses, so (a
                    // or b) * c is accepted.
                    match(LPAREN);
                    nexpress();
                    e1_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    AST tmp44_AST = null;
                    tmp44_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp44_AST);
                    match(RPAREN);
                    // The LPAREN node is this alternative's root, so the inner value is copied
                    // onto it; the closing RPAREN must already have matched, or match has thrown.
                    if ( inputState.guessing==0 ) {
                        ((FormulaFast) currentAST.root).o = ((FormulaFast) e1_AST).o;
                    }
                    nexpr_primary_AST = (AST)currentAST.root;
                    break;
                }
            case AMP:
            case LBRACKET:
                {
                    address();
                    a_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    nexpr_primary_AST = (AST)currentAST.root;
                    break;
                }
            case NAME:
                {
                    // true marks a name met as a primary; dimvalue passes false for a name on the
                    // right of an equals sign.
                    functionVariable(true);
                    n1_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    nexpr_primary_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = nexpr_primary_AST;
        }

    /**
     * Parses character primaries: a string literal, a character macro or a braced dimension
     * reference. Only the literal branch builds its value here; charmacro and dimValOp store their
     * own.
     */
    public final void cexpr_primary() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST cexpr_primary_AST = null;
        AST c3_AST = null;
        AST c2_AST = null;
        AST c1_AST = null;

        switch (LA(1)) {
            case STRING:
                {
                    charLit();
                    c3_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        cexpr_primary_AST = (AST)currentAST.root;
                        ((FormulaFast) cexpr_primary_AST).o = new StringExpression(0, c3_AST.toString());
                        // pushFormulaExpressionState(0) is called once for each literal, after its
                        // value is built and only outside a trial parse.
                        pushFormulaExpressionState(0);
                    }
                    cexpr_primary_AST = (AST)currentAST.root;
                    break;
                }
            case CMACRO:
                {
                    charmacro();
                    c2_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    cexpr_primary_AST = (AST)currentAST.root;
                    break;
                }
            case LBRACE:
                {
                    dimValOp();
                    c1_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    cexpr_primary_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = cexpr_primary_AST;
        }

    /**
     * UNSNUM text goes to doubleExpress and UNSINT text to intExpress, each read from the token
     * node's toString. A lone PERIOD, matched by miss, gives a DoubleExpression holding NaN.
     */
    public final void numLit() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST numLit_AST = null;
        AST i_AST = null;
        AST d_AST = null;
        AST pls_AST = null;
        AST sgn_AST = null;
        AST n_AST = null;

        switch (LA(1)) {
            case UNSNUM:
                {
                    AST tmp49_AST = null;
                    tmp49_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp49_AST);
                    match(UNSNUM);
                    if ( inputState.guessing==0 ) {
                        numLit_AST = (AST)currentAST.root;
                        ((FormulaFast) numLit_AST).o = doubleExpress(tmp49_AST.toString());
                    }
                    numLit_AST = (AST)currentAST.root;
                    break;
                }
            case UNSINT:
                {
                    AST tmp50_AST = null;
                    tmp50_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp50_AST);
                    match(UNSINT);
                    if ( inputState.guessing==0 ) {
                        numLit_AST = (AST)currentAST.root;
                        ((FormulaFast) numLit_AST).o = intExpress(tmp50_AST.toString());
                    }
                    numLit_AST = (AST)currentAST.root;
                    break;
                }
            case PERIOD:
                {
                    miss();
                    d_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        numLit_AST = (AST)currentAST.root;
                        ((FormulaFast) numLit_AST).o = new DoubleExpression(0, Double.NaN);
                    }
                    numLit_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = numLit_AST;
        }

    /**
     * Parses either a rolling reference that starts with AMP or one or more bracketed dimension
     * values, and builds an address value with 0 as the second argument to addressExpression;
     * unres_adr does the same for ranges with 1.
     */
    public final void address() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST address_AST = null;
        AST r_AST = null;
        AST dimval = null;

        FormulaExpression peStart = null;

        // setInsideBracket(true) runs before either branch and is not guarded by the guessing
        // counter, so it also takes effect during a trial parse.
        setInsideBracket(true);

        switch (LA(1)) {
            case AMP:
                {
                    rolling();
                    r_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        address_AST = (AST)currentAST.root;
                        ((FormulaFast) address_AST).o = addressExpression(r_AST, 0);
                    }
                    address_AST = (AST)currentAST.root;
                    break;
                }
            case LBRACKET:
                {
                    // _cnt303 counts bracket groups, and the check after the loop throws when
                    // there were none. This branch is only entered on LBRACKET, so the loop runs
                    // at least once.
                    int _cnt303=0;
                    _loop303:
                    do {
                        if ((LA(1)==LBRACKET)) {
                            AST tmp52_AST = null;
                            tmp52_AST = astFactory.create(LT(1));
                            astFactory.addASTChild(currentAST, tmp52_AST);
                            match(LBRACKET);
                            dimvalue();
                            dimval = (AST)returnAST;
                            astFactory.addASTChild(currentAST, returnAST);
                            if ( inputState.guessing==0 ) {
                                // Each dimension value must be a FormulaExpression, and it is
                                // pushed onto the front of the list, so [a=1][b=2] yields b=2
                                // followed by a=1. peStart tracks the head, which is always the
                                // value of the latest dimval.
                                FormulaExpression fe = (FormulaExpression)((FormulaFast)dimval).o;
                                fe.next = peStart;
                                peStart = fe;
                            }
                            AST tmp53_AST = null;
                            tmp53_AST = astFactory.create(LT(1));
                            astFactory.addASTChild(currentAST, tmp53_AST);
                            match(RBRACKET);
                        }
                        else {
                            break _loop303;
                        }
                        
                        _cnt303++;
                    } while (true);
                    if ( _cnt303>=1 ) {  }
                    else {
                        throw new NoViableAltException(LT(1), getFilename());
                    }
                    
                    if ( inputState.guessing==0 ) {
                        // dimval is the last group's node, and its value heads the reversed list,
                        // so addressExpression reaches every group through the next links.
                        address_AST = (AST)currentAST.root;
                        ((FormulaFast) address_AST).o = addressExpression(dimval, 0);
                    }
                    address_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = address_AST;
        }

    /**
     * Parses a NAME and uses the next token to decide whether it is a plain symbol or a call with
     * an argument list. symbolOrFunction calls pushFunction before any argument is parsed, and
     * both branches call popFunction after building the value, so outside a trial parse each name
     * is pushed once and popped once, with its arguments parsed in between.
     */
    public final void functionVariable(
        boolean root
    ) throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST functionVariable_AST = null;
        AST s_AST = null;
        AST vl_AST = null;

        symbolOrFunction();
        s_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        // A token from this follow set means there is no argument list, so the value comes from
        // symbol, which is told through root whether the name was a primary.
        switch (LA(1)) {
            case EOF:
            case RPAREN:
            case OP_NOT:
            case OP_NE:
            case COMMA:
            case OP_LT:
            case OP_LE:
            case OP_GT:
            case OP_GE:
            case OP_AND:
            case OP_OR:
            case CONCAT:
            case ASTERISK:
            case POWER:
            case SOLIDUS:
            case PLUS:
            case MINUS:
            case EQUALS:
            case RBRACKET:
                {
                    if ( inputState.guessing==0 ) {
                        functionVariable_AST = (AST)currentAST.root;
                        ((FormulaFast) functionVariable_AST).o = symbol(s_AST, root);
                        popFunction();
                    }
                    break;
                }
            case LPAREN:
                {
                    AST tmp54_AST = null;
                    tmp54_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp54_AST);
                    match(LPAREN);
                    // The argument list is parsed while the function's entry is still pushed.
                    // vl_AST is null for an empty list, and variant receives it together with the
                    // name node.
                    variantArglist();
                    vl_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    AST tmp55_AST = null;
                    tmp55_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp55_AST);
                    match(RPAREN);
                    if ( inputState.guessing==0 ) {
                        functionVariable_AST = (AST)currentAST.root;
                        ((FormulaFast) functionVariable_AST).o = variant( vl_AST, s_AST);
                        popFunction();
                    }
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            functionVariable_AST = (AST)currentAST.root;
            returnAST = functionVariable_AST;
        }

    /**
     * Parses an NMACRO token with an optional parenthesised argument list and resolves it with
     * macroLookUp, passing the literal tag GLOBALVALUEN; ag_AST stays null when no parentheses
     * follow.
     */
    public final void nummacro() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST nummacro_AST = null;
        AST nmc_AST = null;
        AST ag_AST = null;

        AST ag2_AST = null;

        // The macro node is the first node added, so it becomes the root that receives the
        // looked-up value.
        nmc_AST = (AST)astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, nmc_AST);
        match(NMACRO);
        switch (LA(1)) {
            case EOF:
            case RPAREN:
            case OP_NOT:
            case OP_NE:
            case COMMA:
            case OP_LT:
            case OP_LE:
            case OP_GT:
            case OP_GE:
            case OP_OR:
            case OP_AND:
            case CONCAT:
            case ASTERISK:
            case POWER:
            case SOLIDUS:
            case PLUS:
            case MINUS:
            case EQUALS:
            case RBRACKET:
                {
                    break;
                }
            case LPAREN:
                {
                    AST tmp56_AST = null;
                    tmp56_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp56_AST);
                    match(LPAREN);
                    marglist();
                    ag_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    AST tmp57_AST = null;
                    tmp57_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp57_AST);
                    match(RPAREN);
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            if ( inputState.guessing==0 ) {
                ((FormulaFast) currentAST.root).o = macroLookUp(ag_AST, nmc_AST, "GLOBALVALUEN");
            }
            nummacro_AST = (AST)currentAST.root;
            returnAST = nummacro_AST;
        }

    /**
     * Concatenation over character primaries only. It folds cexpr_primary values left with concat,
     * as concatexpr does, then passes the first node's folded value through checkConcat and stores
     * the result on the root.
     */
    public final void cexpress() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST cexpress_AST = null;
        AST e1_AST = null;
        AST e2_AST = null;
        AST concat_AST = null;

        cexpr_primary();
        e1_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        {
            _loop41:
            do {
                if ((LA(1)==CONCAT)) {
                    AST tmp59_AST = null;
                    tmp59_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp59_AST);
                    match(CONCAT);
                    cexpr_primary();
                    e2_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        ((FormulaFast) e1_AST).o = concat(e1_AST, e2_AST);             
                    }
                }
                else {
                    break _loop41;
                }
                
            } while (true);
        }
        if ( inputState.guessing==0 ) {
            cexpress_AST = (AST)currentAST.root;
            ((FormulaFast) cexpress_AST).o = checkConcat(e1_AST);
        }
        cexpress_AST = (AST)currentAST.root;
        returnAST = cexpress_AST;
    }

    /**
     * Matches one STRING token and returns its node; cexpr_primary turns the node's text into a
     * StringExpression.
     */
    public final void charLit() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST charLit_AST = null;

        AST tmp63_AST = null;
        tmp63_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp63_AST);
        match(STRING);
        charLit_AST = (AST)currentAST.root;
        returnAST = charLit_AST;
    }

    /**
     * Parses LBRACE, an optional AT, a NAME and RBRACE, then calls dimValOp with the AT node,
     * which is null when absent, and the name node. The LBRACE node is the root that carries the
     * value.
     */
    public final void dimValOp() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST dimValOp_AST = null;
        AST any_AST = null;
        AST dim_AST = null;
        AST d_AST = null;
        AST ln_AST = null;

        AST tmp64_AST = null;

        tmp64_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp64_AST);
        match(LBRACE);
        // AT is optional: NAME in its place means it is absent, and any other token is an error,
        // because the NAME is matched next in either case.
        switch (LA(1)) {
            case AT:
                {
                    any_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, any_AST);
                    match(AT);
                    break;
                }
            case NAME:
                {
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            dim_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, dim_AST);
            match(NAME);
            AST tmp67_AST = null;
            tmp67_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp67_AST);
            match(RBRACE);
            if ( inputState.guessing==0 ) {
                ((FormulaFast) currentAST.root).o = dimValOp(any_AST, dim_AST);
            }
            dimValOp_AST = (AST)currentAST.root;
            returnAST = dimValOp_AST;
        }

    /**
     * Mirror of nummacro for CMACRO tokens; only the tag passed to macroLookUp differs,
     * GLOBALVALUEC instead of GLOBALVALUEN.
     */
    public final void charmacro() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST charmacro_AST = null;
        AST cma_AST = null;
        AST ag_AST = null;

        AST ag2_AST = null;

        cma_AST = (AST)astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, cma_AST);
        match(CMACRO);
        switch (LA(1)) {
            case EOF:
            case RPAREN:
            case OP_NOT:
            case OP_NE:
            case COMMA:
            case OP_LT:
            case OP_LE:
            case OP_GT:
            case OP_GE:
            case OP_OR:
            case OP_AND:
            case CONCAT:
            case ASTERISK:
            case POWER:
            case SOLIDUS:
            case PLUS:
            case MINUS:
            case EQUALS:
            case RBRACKET:
                {
                    break;
                }
            case LPAREN:
                {
                    AST tmp69_AST = null;
                    tmp69_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp69_AST);
                    match(LPAREN);
                    marglist();
                    ag_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    AST tmp70_AST = null;
                    tmp70_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp70_AST);
                    match(RPAREN);
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            if ( inputState.guessing==0 ) {
                ((FormulaFast) currentAST.root).o = macroLookUp(ag_AST, cma_AST, "GLOBALVALUEC");
            }
            charmacro_AST = (AST)currentAST.root;
            returnAST = charmacro_AST;
        }

    /**
     * Matches an UNSINT or a NAME and returns its node; it builds no value.
     */
    public final void name() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST name_AST = null;

        switch (LA(1)) {
            case UNSINT:
                {
                    AST tmp71_AST = null;
                    tmp71_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp71_AST);
                    match(UNSINT);
                    name_AST = (AST)currentAST.root;
                    break;
                }
            case NAME:
                {
                    AST tmp72_AST = null;
                    tmp72_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp72_AST);
                    match(NAME);
                    name_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = name_AST;
        }

    /**
     * Matches a single PERIOD and returns its node; numLit assigns it a NaN value.
     */
    public final void miss() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST miss_AST = null;

        AST tmp73_AST = null;
        tmp73_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp73_AST);
        match(PERIOD);
        miss_AST = (AST)currentAST.root;
        returnAST = miss_AST;
    }

    /**
     * Matches the NAME and stores the result of pushFunction on its node. The push happens before
     * functionVariable looks at the next token, so it is done for plain symbols as well, which is
     * why both branches there pop.
     */
    public final void symbolOrFunction() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST symbolOrFunction_AST = null;

        AST tmp74_AST = null;
        tmp74_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp74_AST);
        match(NAME);
        if ( inputState.guessing==0 ) {
            ((FormulaFast) currentAST.root).o = pushFunction(tmp74_AST.toString());
        }
        symbolOrFunction_AST = (AST)currentAST.root;
        returnAST = symbolOrFunction_AST;

    }

    /**
     * Parses a comma-separated list of call arguments into one linked FormulaExpression chain and
     * counts each argument on the descriptor. The descriptor is captured once at entry, so nested
     * calls inside arguments do not change which descriptor this list counts into.
     */
    public final void variantArglist() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST variantArglist_AST = null;
        AST v_AST = null;
        AST l2_AST = null;

        FormulaExpression  result = null;
        FormulaExpression  end    = null;
        // This is null when the stack is empty; the increments below require a descriptor to be
        // present.
        FormulaFunctionDescriptor descriptor = (FormulaFunctionDescriptor) (( functionDescriptorStack.empty() ) ? null : functionDescriptorStack.peek());

        switch (LA(1)) {
            case STRING:
            case UNSNUM:
            case UNSINT:
            case OP_NOT:
            case AMP:
            case NMACRO:
            case CMACRO:
            case PERIOD:
            case PLUS:
            case MINUS:
            case LPAREN:
            case LBRACE:
            case LBRACKET:
            case NAME:
                {
                    variantArg();
                    v_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        // variantArg may build its own list, so walk to its last element
                            result = (FormulaExpression) ((FormulaFast) v_AST).o;
                            // For f(1, 2, 3), result stays the element for 1 while end moves to 2
                            // and then 3, and the parameter number is incremented three times.
                            for (end = result; end != null && end.next != null; end = end.next) {}
                            
                            descriptor.incrementParameterNumber();
                        
                    }
                    {
                        _loop178:
                        do {
                            if ((LA(1)==COMMA)) {
                                AST tmp75_AST = null;
                                tmp75_AST = astFactory.create(LT(1));
                                astFactory.addASTChild(currentAST, tmp75_AST);
                                match(COMMA);
                                variantArg();
                                l2_AST = (AST)returnAST;
                                astFactory.addASTChild(currentAST, returnAST);
                                if ( inputState.guessing==0 ) {
                                    // The new argument's chain is linked after the current tail
                                    // and end moves to its last element, which keeps the whole
                                    // chain in source order.
                                    end.next = (FormulaExpression) ((FormulaFast) l2_AST).o;
                                    for (end = (FormulaExpression) ((FormulaFast) l2_AST).o; end != null && end.next != null; end = end.next) {}
                                    
                                    descriptor.incrementParameterNumber();
                                    
                                }
                            }
                            else {
                                break _loop178;
                            }
                            
                        } while (true);
                    }
                    if ( inputState.guessing==0 ) {
                        // The list's value is its head, the element for the first argument.
                        variantArglist_AST = (AST)currentAST.root;
                        ((FormulaFast) variantArglist_AST).o = result;
                    }
                    variantArglist_AST = (AST)currentAST.root;
                    break;
                }
            case RPAREN:
                {
                    // An empty argument list, as in f(), adds no node and no count. The rule's
                    // tree is null, so functionVariable passes null to variant.
                    empty();
                    astFactory.addASTChild(currentAST, returnAST);
                    variantArglist_AST = (AST)currentAST.root;
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            returnAST = variantArglist_AST;
        }

    /**
     * Chains macro arguments the same way variantArglist does, using marg for each argument, but
     * counts nothing on a function descriptor.
     */
    public final void marglist() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST marglist_AST = null;
        AST arg1_AST = null;
        AST arg2_AST = null;

        FormulaExpression  result = null;
        FormulaExpression  end    = null;

        marg();
        arg1_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        if ( inputState.guessing==0 ) {
            result = (FormulaExpression) ((FormulaFast) arg1_AST).o;
            for (end = result; end != null && end.next != null; end = end.next) {}
            
        }
        {
            _loop194:
            do {
                if ((LA(1)==COMMA)) {
                    AST tmp76_AST = null;
                    tmp76_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp76_AST);
                    match(COMMA);
                    marg();
                    arg2_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    if ( inputState.guessing==0 ) {
                        // The new element is linked after the current tail and end then moves to
                        // the end of what was just linked.
                        end.next = (FormulaExpression) ((FormulaFast) arg2_AST).o;
                        for (end = (FormulaExpression) ((FormulaFast) arg2_AST).o; end != null && end.next != null; end = end.next) {}
                    }
                }
                else {
                    break _loop194;
                }
                
            } while (true);
        }
        if ( inputState.guessing==0 ) {
            marglist_AST = (AST)currentAST.root;
            ((FormulaFast) marglist_AST).o = result;
        }
        marglist_AST = (AST)currentAST.root;
        returnAST = marglist_AST;
    }

    /**
     * Parses a full expression and wraps its value, which must be an Expression, in a single
     * FormulaExpression with no following element, so that marglist can chain it.
     */
    public final void marg() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST marg_AST = null;
        AST e1_AST = null;

        express();
        e1_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        if ( inputState.guessing==0 ) {
            marg_AST = (AST)currentAST.root;
            ((FormulaFast) marg_AST).o = new FormulaExpression((Expression) ((FormulaFast) e1_AST).o , null,false);
        }
        marg_AST = (AST)currentAST.root;
        returnAST = marg_AST;
    }

    /**
     * Tree-only rule for one character expression; it sets no value.
     */
    public final void carg1() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST carg1_AST = null;

        cexpress();
        astFactory.addASTChild(currentAST, returnAST);
        carg1_AST = (AST)currentAST.root;
        returnAST = carg1_AST;
    }

    /**
     * Exactly two character expressions separated by a comma, built as cexpress, COMMA, carg1; no
     * value is computed.
     */
    public final void carg2() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST carg2_AST = null;

        cexpress();
        astFactory.addASTChild(currentAST, returnAST);
        AST tmp78_AST = null;
        tmp78_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp78_AST);
        match(COMMA);
        carg1();
        astFactory.addASTChild(currentAST, returnAST);
        carg2_AST = (AST)currentAST.root;
        returnAST = carg2_AST;
    }

    /**
     * One or more character expressions separated by commas; it builds the tree only.
     */
    public final void carglist() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST carglist_AST = null;

        cexpress();
        astFactory.addASTChild(currentAST, returnAST);
        {
            _loop47:
            do {
                if ((LA(1)==COMMA)) {
                    AST tmp79_AST = null;
                    tmp79_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp79_AST);
                    match(COMMA);
                    cexpress();
                    astFactory.addASTChild(currentAST, returnAST);
                }
                else {
                    break _loop47;
                }
                
            } while (true);
        }
        carglist_AST = (AST)currentAST.root;
        returnAST = carglist_AST;
    }

    /**
     * One numeric expression, tree only; arg2, arg3 and arg4 build on it by nesting.
     */
    public final void arg1() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST arg1_AST = null;

        nexpress();
        astFactory.addASTChild(currentAST, returnAST);
        arg1_AST = (AST)currentAST.root;
        returnAST = arg1_AST;
    }

    /**
     * Exactly two expressions: nexpress, COMMA, then arg1.
     */
    public final void arg2() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST arg2_AST = null;

        nexpress();
        astFactory.addASTChild(currentAST, returnAST);
        AST tmp81_AST = null;
        tmp81_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp81_AST);
        match(COMMA);
        arg1();
        astFactory.addASTChild(currentAST, returnAST);
        arg2_AST = (AST)currentAST.root;
        returnAST = arg2_AST;
    }

    /**
     * Exactly three expressions through nested arg2. For 1, 2, 3 it parses 1 itself, arg2 takes 2
     * and arg1 takes 3, and any fourth comma is left unread for the caller.
     */
    public final void arg3() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST arg3_AST = null;

        nexpress();
        astFactory.addASTChild(currentAST, returnAST);
        AST tmp82_AST = null;
        tmp82_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp82_AST);
        match(COMMA);
        arg2();
        astFactory.addASTChild(currentAST, returnAST);
        arg3_AST = (AST)currentAST.root;
        returnAST = arg3_AST;
    }

    /**
     * Exactly four comma-separated expressions through arg3; tree only.
     */
    public final void arg4() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST arg4_AST = null;

        nexpress();
        astFactory.addASTChild(currentAST, returnAST);
        AST tmp83_AST = null;
        tmp83_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp83_AST);
        match(COMMA);
        arg3();
        astFactory.addASTChild(currentAST, returnAST);
        arg4_AST = (AST)currentAST.root;
        returnAST = arg4_AST;
    }

    /**
     * One or more comma-separated numeric expressions; it builds the tree only.
     */
    public final void arglist() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST arglist_AST = null;

        nexpress();
        astFactory.addASTChild(currentAST, returnAST);
        {
            _loop62:
            do {
                if ((LA(1)==COMMA)) {
                    AST tmp84_AST = null;
                    tmp84_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, tmp84_AST);
                    match(COMMA);
                    nexpress();
                    astFactory.addASTChild(currentAST, returnAST);
                }
                else {
                    break _loop62;
                }
                
            } while (true);
        }
        arglist_AST = (AST)currentAST.root;
        returnAST = arglist_AST;
    }

    /**
     * Parses one call argument. For an argument starting with LBRACKET, a trial parse decides
     * whether it is a range. Either way the value ends up as something variantArglist can chain.
     */
    public final void variantArg() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST variantArg_AST = null;
        AST e_AST = null;

        boolean isRange = false;

        if ((LA(1)==LBRACKET)) {
            // mark saves the token position and guessing is raised, so argRange runs without any
            // guarded action. A RecognitionException marks the input as not a range, and rewind
            // restores the position before guessing is lowered. For [a=1] alone there is no COLON,
            // so it is parsed again as an address through nexpress.
            int _m209 = mark();
            isRange = true;
            inputState.guessing++;
            try {
                {
                    argRange();
                }
            }
            catch (RecognitionException pe) {
                isRange = false;
            }
            rewind(_m209);
          inputState.guessing--;
          }
          if ( isRange ) {
            // On success argRange runs again for real, now performing its actions, because
            // guessing is back at its earlier level.
            argRange();
            e_AST = (AST)returnAST;
            astFactory.addASTChild(currentAST, returnAST);
            if ( inputState.guessing==0 ) {
                variantArg_AST = (AST)currentAST.root;
                ((FormulaFast) variantArg_AST).o = (FormulaExpression) ((FormulaFast) e_AST).o;
            }
            variantArg_AST = (AST)currentAST.root;
          } else if ((_tokenSet_0.member(LA(1)))) {
            // This branch is taken when LA(1) is a member of _tokenSet_0; any other token is an
            // error.
            nexpress();
            e_AST = (AST)returnAST;
            astFactory.addASTChild(currentAST, returnAST);
            if ( inputState.guessing==0 ) {
                variantArg_AST = (AST)currentAST.root;
                
                            // An Expression value is wrapped in a one-element FormulaExpression,
                            // and any other value is passed through unchanged.
                            if (((FormulaFast) e_AST).o instanceof Expression) {
                                ((FormulaFast) variantArg_AST).o = new FormulaExpression((Expression) ((FormulaFast) e_AST).o, null, false);
                            } else {
                                ((FormulaFast) variantArg_AST).o = ((FormulaFast) e_AST).o;
                            }
                        
            }
            variantArg_AST = (AST)currentAST.root;
          }
          else {
            throw new NoViableAltException(LT(1), getFilename());
          }

        returnAST = variantArg_AST;
      }

    /**
     * Matches nothing and returns a null tree; variantArglist uses it for an empty argument list.
     */
    public final void empty() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST empty_AST = null;

        empty_AST = (AST)currentAST.root;
        returnAST = empty_AST;
    }

    /**
     * Parses two bracketed addresses separated by COLON and builds a range from both with
     * rangeExpression. During variantArg's trial parse only the tokens are checked.
     */
    public final void argRange() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST argRange_AST = null;
        AST o_AST = null;
        AST s_AST = null;

        unres_adr();
        o_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        AST tmp86_AST = null;
        tmp86_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp86_AST);
        match(COLON);
        unres_adr();
        s_AST = (AST)returnAST;
        astFactory.addASTChild(currentAST, returnAST);
        if ( inputState.guessing==0 ) {
            argRange_AST = (AST)currentAST.root;
            ((FormulaFast) argRange_AST).o = rangeExpression(o_AST, s_AST);
        }
        argRange_AST = (AST)currentAST.root;
        returnAST = argRange_AST;
    }

    /**
     * Uses the same bracket loop as address: one or more [dimvalue] groups pushed front-first into
     * a list headed by the last group's value. Here addressExpression gets 1 as its second
     * argument.
     */
    public final void unres_adr() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST unres_adr_AST = null;
        AST dimval = null;

        FormulaExpression peStart = null;

        // As in address, this call is not guarded by the guessing counter, so variantArg's trial
        // parse also triggers it.
        setInsideBracket(true);

        int _cnt298=0;
        _loop298:
        do {
            if ((LA(1)==LBRACKET)) {
                AST tmp87_AST = null;
                tmp87_AST = astFactory.create(LT(1));
                astFactory.addASTChild(currentAST, tmp87_AST);
                match(LBRACKET);
                dimvalue();
                dimval = (AST)returnAST;
                astFactory.addASTChild(currentAST, returnAST);
                if ( inputState.guessing==0 ) {
                    FormulaExpression fe = (FormulaExpression)((FormulaFast)dimval).o;
                    fe.next = peStart;
                    peStart = fe;
                }
                AST tmp88_AST = null;
                tmp88_AST = astFactory.create(LT(1));
                astFactory.addASTChild(currentAST, tmp88_AST);
                match(RBRACKET);
            }
            else {
                break _loop298;
            }
            
            _cnt298++;
        } while (true);
        if ( _cnt298>=1 ) {  }
        else {
            throw new NoViableAltException(LT(1), getFilename());
        }
        
        if ( inputState.guessing==0 ) {
            unres_adr_AST = (AST)currentAST.root;
            ((FormulaFast) unres_adr_AST).o = addressExpression(dimval, 1);
        }
        unres_adr_AST = (AST)currentAST.root;
        returnAST = unres_adr_AST;
    }

    /**
     * Parses one dimension assignment inside brackets: a NAME or STRING, EQUALS, then a STRING, a
     * signed or unsigned number, or a name, followed by an optional additive tail. All eight
     * captured nodes go to dim, with null for each part that is absent.
     */
    public final void dimvalue() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST dimvalue_AST = null;
        AST n2_AST = null;
        AST n3_AST = null;
        AST nm_AST = null;
        AST st_AST = null;
        AST sn_AST = null;
        AST sg_AST = null;
        AST sv_AST = null;
        AST ope_AST = null;
        AST sid_AST = null;
        AST phrase_AST = null;

        // The left side is either a NAME, kept in nm_AST, or a STRING, kept in phrase_AST.
        switch (LA(1)) {
            case STRING:
                {
                    phrase_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, phrase_AST);
                    match(STRING);
                    break;
                }
            case NAME:
                {
                    nm_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, nm_AST);
                    match(NAME);
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            AST tmp93_AST = null;
            tmp93_AST = astFactory.create(LT(1));
            astFactory.addASTChild(currentAST, tmp93_AST);
            match(EQUALS);
            switch (LA(1)) {
            case STRING:
                {
                    st_AST = astFactory.create(LT(1));
                    astFactory.addASTChild(currentAST, st_AST);
                    match(STRING);
                    break;
                }
            case UNSNUM:
            case UNSINT:
            case PERIOD:
            case PLUS:
            case MINUS:
                {
                    // A leading PLUS or MINUS in front of the number is kept apart in sg_AST,
                    // because numLit itself accepts only unsigned numbers and the period.
                    switch (LA(1)) {
                    case UNSNUM:
                    case UNSINT:
                    case PERIOD:
                        {
                            break;
                        }
                    case PLUS:
                    case MINUS:
                        {
                            addop();
                            sg_AST = (AST)returnAST;
                            astFactory.addASTChild(currentAST, returnAST);
                            break;
                        }
                    default:
                        {
                            throw new NoViableAltException(LT(1), getFilename());
                        }
                    }
                    numLit();
                    sn_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    break;
                }
            case NAME:
                {
                    // false tells functionVariable that the name is a value in a dimension
                    // assignment rather than a primary.
                    functionVariable(false);
                    sv_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            // Only RBRACKET or one additive tail may follow. For [x = -5 + n] the parts are nm=x,
            // sg=-, sn=5, ope=+ and sid=n, and the calling loop then matches the RBRACKET.
            switch (LA(1)) {
            case RBRACKET:
                {
                    break;
                }
            case PLUS:
            case MINUS:
                {
                    addop();
                    ope_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    nexpress();
                    sid_AST = (AST)returnAST;
                    astFactory.addASTChild(currentAST, returnAST);
                    break;
                }
            default:
                {
                    throw new NoViableAltException(LT(1), getFilename());
                }
            }
            if ( inputState.guessing==0 ) {
                ((FormulaFast) currentAST.root).o = dim(nm_AST, st_AST, ope_AST, sid_AST, sv_AST, sn_AST, sg_AST, phrase_AST);
            }
            dimvalue_AST = (AST)currentAST.root;
            returnAST = dimvalue_AST;
        }

    /**
     * Parses AMP followed by a STRING and builds the value with roll, passing the literal tag TIME
     * and the string node. The AMP node is the root that carries the value.
     */
    public final void rolling() throws RecognitionException, TokenStreamException {

        returnAST = null;
        ASTPair currentAST = new ASTPair();
        AST rolling_AST = null;
        AST x_AST = null;
        AST key_AST = null;
        AST i_AST = null;
        AST rl_AST = null;
        AST rl2_AST = null;

        AST tmp98_AST = null;

        tmp98_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, tmp98_AST);
        match(AMP);
        rl_AST = astFactory.create(LT(1));
        astFactory.addASTChild(currentAST, rl_AST);
        match(STRING);
        if ( inputState.guessing==0 ) {
            ((FormulaFast) currentAST.root).o = roll("TIME", rl_AST);
        }
        rolling_AST = (AST)currentAST.root;
        returnAST = rolling_AST;
    }

    /**
     * Readable names indexed by token type, installed as tokenNames by each constructor so that
     * error messages can name tokens. Entry i names type i, so the order must follow the numbering
     * of the constants in FormulaParserTokenTypes.
     */
    public static final String[] _tokenNames = {
            "<0>",
            "EOF",
            "<2>",
            "NULL_TREE_LOOKAHEAD",
            "DIMNAME",
            "\"not\"",
            "\"or\"",
            "\"and\"",
            "\"lt\"",
            "\"le\"",
            "\"eq\"",
            "\"ne\"",
            "\"ge\"",
            "\"gt\"",
            "NEWLINE",
            "WS",
            "STRING",
            "CHAR_STRING",
            "DIGIT",
            "EXPONENT",
            "EXP1",
            "EXP2",
            "UNSNUM",
            "PU",
            "ENL",
            "UE",
            "UPU",
            "UNSINT",
            "OP_NOT",
            "OP_NE",
            "OP_LT",
            "OP_LE",
            "OP_GT",
            "OP_GE",
            "OP_AND",
            "OP_OR",
            "COMMA",
            "UNDERSCORE",
            "CONCAT",
            "ASTERISK",
            "AMP",
            "MACRO",
            "NMACRO",
            "CMACRO",
            "NMACRO1",
            "NMACRO2",
            "CMACRO1",
            "CMACRO2",
            "POWER",
            "SEMI",
            "PERIOD",
            "PLUS",
            "MINUS",
            "SOLIDUS",
            "AT",
            "LPAREN",
            "RPAREN",
            "LBRACE",
            "RBRACE",
            "LBRACKET",
            "RBRACKET",
            "EQUALS",
            "COLON",
            "QUOTE",
            "NAME",
            "NAMEP",
            "NAMEP2",
            "COMMENT",
            "REPARPND",
            "CURRENT",
            "NEXT",
            "PREVIOUS"
        };

    /**
     * Sets no per-token node classes, so the factory created afterwards uses one node class for
     * every token. The FormulaFast casts throughout require that class to be FormulaFast or a
     * subclass of it.
     */
    protected void buildTokenTypeASTClassMap() {
        tokenTypeToASTClassMap = null;    
    }

    /**
     * Supplies the words of _tokenSet_0, each long holding the bits for 64 token types in order.
     */
    private static final long[] mk_tokenSet_0() {
        long[] data = {764500330804215808L, 1L, 0L, 0L};
        return data;
    }
    /**
     * Built once when the class loads and shared by all parser instances; variantArg only reads
     * it.
     */
    public static final BitSet _tokenSet_0 = new BitSet(
            mk_tokenSet_0());
}
