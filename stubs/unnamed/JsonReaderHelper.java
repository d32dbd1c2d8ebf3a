// Stands in for Gson's JsonReader: a streaming JSON pull parser. peek() codes: 1 [, 2 ], 3 {, 4 }, 5 name, 6 string, 7 number, 8 boolean, 9 null, 10 end.
package unnamed;

import java.io.IOException;
import java.io.Reader;

public class JsonReaderHelper {
    private final Reader in;
    private String s;
    private int pos;
    private int peeked;
    private String text;
    private boolean[] first = new boolean[32];
    private boolean[] object = new boolean[32];
    private int depth;
    private boolean afterName;
    private boolean promoted;

    public JsonReaderHelper(Reader in) {
        this.in = in;
    }

    private JsonFormatException syntax(String message) {
        return new JsonFormatException(message + " at character " + pos);
    }

    private int nextChar() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
            pos++;
        }
        return pos < s.length() ? s.charAt(pos++) : -1;
    }

    public int peek() {
        if (peeked != 0) {
            return peeked;
        }
        if (s == null) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[4096];
            try {
                for (int n; (n = in.read(buf)) != -1; ) {
                    sb.append(buf, 0, n);
                }
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            s = sb.toString();
        }
        int c = nextChar();
        if (depth > 0 && !object[depth - 1]) {
            if (c == ']') {
                return peeked = 2;
            }
            if (!first[depth - 1]) {
                if (c != ',') {
                    throw syntax("Unterminated array");
                }
                c = nextChar();
            }
        } else if (depth > 0 && !afterName) {
            if (c == '}') {
                return peeked = 4;
            }
            if (!first[depth - 1]) {
                if (c != ',') {
                    throw syntax("Unterminated object");
                }
                c = nextChar();
            }
            if (c != '"') {
                throw syntax("Expected name");
            }
            text = readString();
            return peeked = 5;
        } else if (depth > 0) {
            if (c != ':') {
                throw syntax("Expected ':'");
            }
            c = nextChar();
        }
        switch (c) {
            case -1:
                if (depth > 0) {
                    throw syntax("End of input");
                }
                return peeked = 10;
            case '[':
                return peeked = 1;
            case '{':
                return peeked = 3;
            case '"':
                text = readString();
                return peeked = 6;
            default:
                int start = pos - 1;
                while (pos < s.length() && "{}[],:\" \t\r\n".indexOf(s.charAt(pos)) < 0) {
                    pos++;
                }
                text = s.substring(start, pos);
                if (text.equals("true") || text.equals("false")) {
                    return peeked = 8;
                } else if (text.equals("null")) {
                    return peeked = 9;
                }
                try {
                    Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    throw syntax("Unexpected value '" + text + "'");
                }
                return peeked = 7;
        }
    }

    private String readString() {
        StringBuilder sb = new StringBuilder();
        while (true) {
            if (pos >= s.length()) {
                throw syntax("Unterminated string");
            }
            char c = s.charAt(pos++);
            if (c == '"') {
                return sb.toString();
            } else if (c != '\\') {
                sb.append(c);
                continue;
            }
            if (pos >= s.length()) {
                throw syntax("Unterminated escape");
            }
            char e = s.charAt(pos++);
            switch (e) {
                case 'u':
                    if (pos + 4 > s.length()) {
                        throw syntax("Unterminated escape");
                    }
                    sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                    pos += 4;
                    break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                default: sb.append(e);
            }
        }
    }

    private void expect(int token, String name) {
        if (peek() != token) {
            throw new IllegalStateException("Expected " + name + " but was token " + peeked + " at character " + pos);
        }
        peeked = 0;
    }

    private void valueDone() {
        if (promoted) {
            promoted = false;
            afterName = true;
            return;
        }
        if (depth > 0) {
            first[depth - 1] = false;
        }
        afterName = false;
    }

    private void push(boolean isObject) {
        if (depth == first.length) {
            first = java.util.Arrays.copyOf(first, depth * 2);
            object = java.util.Arrays.copyOf(object, depth * 2);
        }
        first[depth] = true;
        object[depth++] = isObject;
        afterName = false;
    }

    public void beginArray() {
        expect(1, "BEGIN_ARRAY");
        push(false);
    }

    public void endArray() {
        expect(2, "END_ARRAY");
        depth--;
        valueDone();
    }

    public void beginObject() {
        expect(3, "BEGIN_OBJECT");
        push(true);
    }

    public void endObject() {
        expect(4, "END_OBJECT");
        depth--;
        valueDone();
    }

    public boolean hasNext() {
        int p = peek();
        return p != 2 && p != 4 && p != 10;
    }

    public String nextName() {
        expect(5, "NAME");
        afterName = true;
        return text;
    }

    /** Lets a map's key adapter read the next member name as a string value. */
    public void promoteNameToValue() {
        if (peek() == 5) {
            peeked = 6;
            promoted = true;
        }
    }

    public String nextString() {
        int p = peek();
        if (p != 6 && p != 7) {
            throw new IllegalStateException("Expected a string but was token " + p + " at character " + pos);
        }
        peeked = 0;
        valueDone();
        return text;
    }

    public boolean nextBoolean() {
        expect(8, "BOOLEAN");
        valueDone();
        return text.equals("true");
    }

    public void nextNull() {
        expect(9, "NULL");
        valueDone();
    }

    public double nextDouble() {
        String value = nextString();
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new JsonFormatException("Expected a double but was " + value);
        }
    }

    public long nextLong() {
        String value = nextString();
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            double d = nextDoubleOf(value);
            if (d != (long) d) {
                throw new JsonFormatException("Expected a long but was " + value);
            }
            return (long) d;
        }
    }

    public int nextInt() {
        long value = nextLong();
        if (value != (int) value) {
            throw new JsonFormatException("Expected an int but was " + value);
        }
        return (int) value;
    }

    private static double nextDoubleOf(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new JsonFormatException("Expected a number but was " + value);
        }
    }

    public void skipValue() {
        int level = 0;
        do {
            int p = peek();
            if (p == 1) {
                beginArray();
                level++;
            } else if (p == 3) {
                beginObject();
                level++;
            } else if (p == 2) {
                endArray();
                level--;
            } else if (p == 4) {
                endObject();
                level--;
            } else if (p == 5) {
                nextName();
                continue;
            } else if (p == 10) {
                return;
            } else {
                peeked = 0;
                valueDone();
            }
        } while (level > 0);
    }

    public void close() {
        peeked = 10;
        depth = 0;
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
