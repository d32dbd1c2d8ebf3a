/*
 * Adapts typed field writes onto an mv1 output, converting each Java value to the raw form a
 * protocol-buffer wire encoding needs before calling the matching mv1 method. The constructor
 * links the output back to this writer through output.f. writeGroup relies on that link to hand
 * nested schema writes to the same writer. Float and double values keep their raw bit patterns,
 * and sint values are zigzag-encoded.
 */
package unnamed;

import java.nio.charset.Charset;

public final class FieldWriter {
    public final mv1 output;

    public FieldWriter(mv1 output) {
        Charset charset = Internal.UTF_8;
        // Null is rejected before output.f is assigned.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.output = output;
        output.f = this;
    }

    public final void writeDouble(double value, int fieldNumber) throws mv1.b {
        // Raw bits keep NaN payloads unchanged. This method takes fieldNumber second, unlike the
        // other writers.
        this.output.r0(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeFloat(int fieldNumber, float value) throws mv1.b {
        this.output.x0(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeSInt32(int fieldNumber, int value) {
        // Zigzag maps 0→0, -1→1, 1→2, -2→3, so small negatives stay small as unsigned values.
        // Example: -3 gives (-1) ^ (-6) = 5.
        this.output.t0(fieldNumber, (value >> 31) ^ (value << 1));
    }

    public final void writeSInt64(int fieldNumber, long value) throws mv1.b {
        // The 64-bit form of the same zigzag mapping; the arithmetic shift by 63 spreads the sign
        // bit across the word.
        this.output.P(fieldNumber, (value >> 63) ^ (value << 1));
    }

    public final void writeInt32(int fieldNumber, int value) throws mv1.b {
        this.output.q0(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws mv1.b {
        this.output.x0(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws mv1.b {
        this.output.P(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws mv1.b {
        this.output.r0(fieldNumber, value);
    }

    public final void writeBool(int fieldNumber, boolean value) throws mv1.b {
        this.output.Z(fieldNumber, value);
    }

    public final void writeUInt32(int fieldNumber, int value) {
        this.output.t0(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws mv1.b {
        this.output.P(fieldNumber, value);
    }

    public final void writeFixed32Field(int fieldNumber, int value) throws mv1.b {
        this.output.x0(fieldNumber, value);
    }

    public final void writeUInt32Field(int fieldNumber, int value) throws mv1.b {
        this.output.q0(fieldNumber, value);
    }

    public final void writeInt64Field(int fieldNumber, long value) throws mv1.b {
        this.output.P(fieldNumber, value);
    }

    public final void writeObject(int fieldNumber, Object value) throws mv1.b {
        if (!(value instanceof ByteString)) {
            // Anything that isn't a ByteString must be an MessageLite, or the cast throws ClassCastException.
            this.output.Y(fieldNumber, (MessageLite) value);
        } else {
            this.output.X(fieldNumber, (ByteString) value);
        }
    }

    public final void writeBytes(int fieldNumber, ByteString value) throws mv1.b {
        this.output.Q(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, Schema schema, Object value) throws mv1.b {
        this.output.S(fieldNumber, (MessageLite) value, schema);
    }

    public final void writeGroup(int fieldNumber, Schema schema, Object value) throws mv1.b {
        MessageLite message = (MessageLite) value;
        // wire types 3 and 4 open and close the group
        this.output.V(fieldNumber, 3);
        // The schema writes the message's fields through output.f, the writer the constructor
        // attached, between the start and end tags.
        schema.writeTo(message, this.output.f);
        this.output.V(fieldNumber, 4);
    }
}
