// Stand-in for AndroidSVG's SVGParseException: the text is not an SVG document this parser reads.
package unnamed;

public final class SvgParseException extends Exception {
    public SvgParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
