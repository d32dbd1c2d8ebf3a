package unnamed;

/** A text handed on as read (RouteListLoader kind 0). */
public final class ParsedText {
    public final String text;

    public ParsedText(String text) {
        this.text = text;
    }
}
