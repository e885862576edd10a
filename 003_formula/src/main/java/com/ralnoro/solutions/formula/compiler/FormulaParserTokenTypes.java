/*
 * Integer constants numbering the formula grammar's tokens from 1 to 71, with no 0 and no 2.
 * FormulaLexer implements this interface so it can use the names unqualified.
 */
package com.ralnoro.solutions.formula.compiler;

/**
 * Token types of the formula grammar, shared by FormulaLexer and FormulaParser; each value is the
 * index of its name in FormulaParser._tokenNames.
 */
public interface FormulaParserTokenTypes {
    int EOF = 1;
    int NULL_TREE_LOOKAHEAD = 3;
    int DIMNAME = 4;
    /**
     * These LITERAL_ values name the word operators, but FormulaLexer emits the OP_ types for
     * those words (and EQUALS for eq), so it never produces, for example, LITERAL_and.
     */
    int LITERAL_not = 5;
    int LITERAL_or = 6;
    int LITERAL_and = 7;
    int LITERAL_lt = 8;
    int LITERAL_le = 9;
    int LITERAL_eq = 10;
    int LITERAL_ne = 11;
    int LITERAL_ge = 12;
    int LITERAL_gt = 13;
    int NEWLINE = 14;
    int WS = 15;
    int STRING = 16;
    int CHAR_STRING = 17;
    int DIGIT = 18;
    int EXPONENT = 19;
    int EXP1 = 20;
    int EXP2 = 21;
    /**
     * FormulaLexer gives UNSNUM to numbers with a dot or an exponent and UNSINT, below, to plain
     * digit strings.
     */
    int UNSNUM = 22;
    int PU = 23;
    int ENL = 24;
    int UE = 25;
    int UPU = 26;
    int UNSINT = 27;
    int OP_NOT = 28;
    int OP_NE = 29;
    int OP_LT = 30;
    int OP_LE = 31;
    int OP_GT = 32;
    int OP_GE = 33;
    int OP_AND = 34;
    int OP_OR = 35;
    int COMMA = 36;
    int UNDERSCORE = 37;
    int CONCAT = 38;
    int ASTERISK = 39;
    int AMP = 40;
    int MACRO = 41;
    int NMACRO = 42;
    int CMACRO = 43;
    int NMACRO1 = 44;
    int NMACRO2 = 45;
    int CMACRO1 = 46;
    int CMACRO2 = 47;
    int POWER = 48;
    int SEMI = 49;
    int PERIOD = 50;
    int PLUS = 51;
    int MINUS = 52;
    int SOLIDUS = 53;
    int AT = 54;
    int LPAREN = 55;
    int RPAREN = 56;
    int LBRACE = 57;
    int RBRACE = 58;
    int LBRACKET = 59;
    int RBRACKET = 60;
    /**
     * FormulaLexer produces EQUALS both for "=" and for the word eq.
     */
    int EQUALS = 61;
    int COLON = 62;
    int QUOTE = 63;
    int NAME = 64;
    int NAMEP = 65;
    int NAMEP2 = 66;
    int COMMENT = 67;
    int REPARPND = 68;
    int CURRENT = 69;
    int NEXT = 70;
    int PREVIOUS = 71;
}
