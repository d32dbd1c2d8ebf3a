/*
 * Unchecked exception for parse failures, built from a message, a cause, or a message together
 * with its ParseException.
 */
package unnamed;

import java.text.ParseException;

public class ParseFailureException extends RuntimeException {

    public ParseFailureException(String s) {
        super(s);
    }

    public ParseFailureException(Exception ex) {
        super(ex);
    }

    public ParseFailureException(String s, ParseException ex) {
        super(s, ex);
    }
}
