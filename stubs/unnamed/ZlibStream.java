// Stand-in for JZlib's ZStream (zlib inflate); java.util.zip.Inflater does the inflating.
package unnamed;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class ZlibStream {
    public static final int Z_OK = 0, Z_STREAM_END = 1, Z_NEED_DICT = 2, Z_STREAM_ERROR = -2, Z_DATA_ERROR = -3, Z_BUF_ERROR = -5;

    public byte[] nextIn;
    public int nextInIndex;
    public int availIn;
    public byte[] nextOut;
    public int nextOutIndex;
    public int availOut;
    public String message;
    public InflateState inflateState;

    /** Starts a new zlib-wrapped stream. */
    public int inflateInit() {
        if (inflateState != null) inflateState.blocks.inflater.end();
        inflateState = new InflateState(new InflateBlocks(new Inflater(false)));
        message = null;
        return Z_OK;
    }

    /** Inflates from nextIn into nextOut as far as input and room allow, moving both positions. */
    public int inflate() {
        if (inflateState == null || nextOut == null) return Z_STREAM_ERROR;
        Inflater inflater = inflateState.blocks.inflater;
        if (inflater.needsInput() && availIn > 0 && nextIn != null) {
            inflater.setInput(nextIn, nextInIndex, availIn);
        }
        long readBefore = inflater.getBytesRead();
        int produced;
        try {
            produced = inflater.inflate(nextOut, nextOutIndex, availOut);
        } catch (DataFormatException e) {
            message = e.getMessage();
            return Z_DATA_ERROR;
        }
        int consumed = (int) (inflater.getBytesRead() - readBefore);
        nextInIndex += consumed;
        availIn -= consumed;
        nextOutIndex += produced;
        availOut -= produced;
        if (inflater.finished()) return Z_STREAM_END;
        if (inflater.needsDictionary()) {
            message = "need dictionary";
            return Z_NEED_DICT;
        }
        return produced == 0 && consumed == 0 ? Z_BUF_ERROR : Z_OK;
    }
}
