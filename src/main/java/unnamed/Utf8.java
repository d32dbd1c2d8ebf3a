package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class Utf8
{
    /**
     * The Unsafe-based processor is picked only when Unsafe is available, the platform is
     * little-endian and not Android; every other case uses the safe processor.
     */
    public static final Utf8Processor processor =
        (UnsafeFields.unsafeAvailable && UnsafeFields.littleEndian && !AndroidEnvironment.isAndroid())
            ? new UnsafeUtf8Processor()
            : new SafeUtf8Processor();

    /**
     * Encodes the given character sequence into UTF-8 and writes the result into the given buffer,
     * advancing its position.
     */
    public static void encodeUtf8( CharSequence seq, ByteBuffer bytes )
    {
        Utf8Processor processor = Utf8.processor;
        // encodeArray works on absolute array indices, so the array offset is added going in and
        // subtracted from the returned index to get the buffer position back.
        if( bytes.hasArray() )
        {
            int bytesOffset = bytes.arrayOffset();
            ((Buffer) bytes).position( processor.encodeArray( seq, bytes.array(), bytes.position() + bytesOffset, bytes.remaining() ) - bytesOffset );
        }
        else if( bytes.isDirect() )
        {
            processor.encodeDirect(seq, bytes);
        }
        else
        {
            Utf8Processor.encodeHeap(seq, bytes);
        }
    }

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}.
     *
     * @throws UnpairedSurrogateException if {@code sequence} contains unpaired surrogates
     * @throws IllegalArgumentException if the encoded length does not fit in an int
     */
    public static int encodedLength( CharSequence sequence )
    {
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while( i < utf16Length && sequence.charAt( i ) < 0x80 )
        {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for( ; i < utf16Length; i++ )
        {
            char c = sequence.charAt( i );
            if( c < 0x800 )
            {
                // For c in 0x80..0x7FF, 0x7f - c is negative and the shifted sign bit adds 1;
                // ASCII adds 0. Example: c = 0x100 gives -129, adding 1 for a 2-byte char.
                utf8Length += (0x7f - c) >>> 31;  // branch free!
            }
            else
            {
                // The rest may hold chars of 0x800 and above, including surrogate pairs.
                int generalLength = 0;
                for( ; i < utf16Length; i++ )
                {
                    char c2 = sequence.charAt( i );
                    if( c2 < 0x800 )
                    {
                        generalLength += (0x7f - c2) >>> 31;  // branch free!
                    }
                    else
                    {
                        // Each char already counts 1 in utf8Length, so adding 2 makes 3 bytes. A
                        // surrogate pair counts 1 + 1 + 2 = 4 bytes, because the skipped low
                        // surrogate keeps its base 1.
                        generalLength += 2;
                        if( Character.MIN_SURROGATE <= c2 && c2 <= Character.MAX_SURROGATE )
                        {
                            // Check that we have a well-formed surrogate pair.
                            int cp = Character.codePointAt( sequence, i );
                            // codePointAt returns the lone char when no valid pair starts at i, so
                            // a value below 0x10000 means an unpaired surrogate.
                            if( cp < Character.MIN_SUPPLEMENTARY_CODE_POINT )
                            {
                                throw new UnpairedSurrogateException( i, utf16Length );
                            }
                            i++;
                        }
                    }
                }
                utf8Length += generalLength;
                break;
            }
        }

        // The message adds 2^32 to report the length before it wrapped.
        if( utf8Length < utf16Length )
        {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException( "UTF-8 length does not fit in int: "
                + (utf8Length + (1L << 32)) );
        }
        return utf8Length;
    }

    /**
     * Returns whether the bytes from {@code off} up to {@code end} form a well-formed UTF-8
     * byte sequence.
     *
     * @param off   the offset in the buffer of the first byte to read
     * @param bytes the input buffer
     * @param end   the offset after the last byte to read
     */
    public static boolean isWellFormedRange( int off, byte[] bytes, int end )
    {
        // Only a zero result from validateRange counts as well-formed.
        return processor.validateRange( bytes, off, end ) == 0;
    }

    /**
     * Packs the incomplete UTF-8 sequence that starts at {@code bytes[off - 1]} and ends before
     * {@code end} into an int, or returns -1 if it cannot start a well-formed sequence.
     */
    public static int partialCodePoint( int off, byte[] bytes, int end )
    {
        // The lead byte sits before off, so off must be at least 1.
        byte byte0 = bytes[off - 1];
        int incompleteSequenceLen = end - off;
        return switch( incompleteSequenceLen )
        {
            // The comparisons are on signed bytes. A lead byte above (byte) 0xF4 is either ASCII
            // or 0xF5..0xFF, and both are rejected.
            case 0 -> byte0 > (byte) 0xF4 ? -1 : byte0;

            case 1 ->
            {
                byte byte1 = bytes[off];
                // byte1 > (byte) 0xBF also rejects ASCII, so only 0x80..0xBF passes as a
                // continuation byte.
                yield byte0 > (byte) 0xF4 || // invalid lead byte
                    byte1 > (byte) 0xBF // not a continuation byte
                        ? -1 : byte0 ^ (byte1 << 8);
            }
            case 2 ->
            {
                byte byte1 = bytes[off];
                byte byte2 = bytes[off + 1];
                yield byte0 > (byte) 0xF4 || // invalid lead byte
                    byte1 > (byte) 0xBF || // not a continuation byte
                    byte2 > (byte) 0xBF ?  // not a continuation byte
                    -1 :
                    byte0 ^ (byte1 << 8) ^ (byte2 << 16);
            }
            // An incomplete sequence holds at most the lead byte plus two continuation bytes.
            default -> throw new AssertionError();
        };
    }
}
