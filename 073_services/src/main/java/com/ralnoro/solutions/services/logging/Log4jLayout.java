package com.ralnoro.solutions.services.logging;

import com.ralnoro.solutions.j2ee.transaction.TransactionLog;

import org.apache.log4j.Layout;
import org.apache.log4j.helpers.PatternConverter;
import org.apache.log4j.helpers.PatternParser;
import org.apache.log4j.spi.LoggingEvent;

/**
 * The Log4jLayout provides a simple way on a pattern to write out a logging message
 * including the transaction Id
 * 
 */
public final class Log4jLayout extends Layout {
    /**
     * %T is handled by the Parser below and writes the transaction id.
     */
    private static final String DEFAULT_PATTERN = "%d{ISO8601} %-5p%T %m%n";
    /**
     * A buffer that grew past 1024 chars is replaced, so one large message does not pin memory for
     * good.
     */
    private static final int MAX_KEEP_CAPACITY = 1024;
    private static final int INITIAL_CAPACITY = 256;
    /**
     * The layout reuses one shared buffer, so format is not safe to call from several threads at
     * once.
     */
    private StringBuffer sb = new StringBuffer(INITIAL_CAPACITY);
    private String pattern;
    private PatternConverter converter;

    /**
     * Default constructor. The layout will be constructed using
     * the default pattern "%d{ISO8601} %-5p%T %m%n".
     */
    public Log4jLayout() {
        setConversionPattern(DEFAULT_PATTERN);
    }
    /**
     * Sets the conversion pattern. The %T conversion writes out the
     * transaction id.
     * 
     * @param pattern the conversion pattern
     */
    public void setConversionPattern(String pattern) {
        this.pattern = pattern;
        this.converter = new Parser(this.pattern).parse();
    }
    public String getConversionPattern() {
        return this.pattern;
    }
    public String format(LoggingEvent event) {
        if (sb.capacity() > MAX_KEEP_CAPACITY) {
            sb = new StringBuffer(INITIAL_CAPACITY);
        } else {
            sb.setLength(0);
        }
        // walk through all the converters
        PatternConverter converter = this.converter;
        while (converter != null) {
            // Converters form a linked list built by the parser; each one appends its part in
            // pattern order.
            converter.format(sb, event);
            converter = converter.next;
        }
        return sb.toString();
    }
    public boolean ignoresThrowable() {
        // Returns true, so log4j appenders print any exception themselves; this layout never
        // writes it.
        return true;
    }
    /**
     * This is a NOOP
     */
    public void activateOptions() {
        // noop
    }
    private static final class Parser extends PatternParser {
        Parser(String pattern) {
            super(pattern);
        }
        protected void finalizeConverter(char c) {
            // Any literal text waiting before %T is cleared, then the transaction id converter is
            // added.
            if (c == 'T') {
                currentLiteral.setLength(0);
                addConverter(new Converter());
            } else {
                super.finalizeConverter(c);
            }
        }
    }
    private static final class Converter extends PatternConverter {
        protected String convert(LoggingEvent event) {
            return TransactionLog.getId();
        }
    }
}
