package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pellafen.susanin.offline_maps.ozf.androzic.OzfDecoder;

import java.util.zip.Deflater;

import org.junit.Test;

/** An OZF tile: zlib data, its head XOR-encrypted, decrypted by OzfDecoder and inflated by its zlib stream. */
public class OzfTileTest {
    static byte[] tile() {
        byte[] pixels = new byte[4096];
        for (int i = 0; i < pixels.length; i++) pixels[i] = (byte) ((i / 64 + i % 64) % 16);
        return pixels;
    }

    static byte[] encryptedTile(byte[] pixels, int depth, byte blockCount) {
        Deflater deflater = new Deflater();
        deflater.setInput(pixels);
        deflater.finish();
        byte[] buf = new byte[8192];
        int n = deflater.deflate(buf);
        byte[] data = java.util.Arrays.copyOf(buf, n);
        OzfDecoder.decrypt(data, depth, blockCount);
        return data;
    }

    static int inflate(byte[] data, byte[] out) {
        ZlibStream stream = OzfDecoder.stream;
        synchronized (stream) {
            stream.nextIn = data;
            stream.availIn = data.length;
            stream.nextInIndex = 0;
            stream.nextOut = out;
            stream.availOut = out.length;
            stream.nextOutIndex = 0;
            stream.inflateInit();
            return stream.inflate();
        }
    }

    @Test
    public void decryptedTileInflatesToItsPixels() {
        byte[] pixels = tile();
        byte[] data = encryptedTile(pixels, 16, (byte) 5);

        OzfDecoder.decrypt(data, 16, (byte) 5);
        byte[] out = new byte[4096];
        int res = inflate(data, out);

        assertTrue("result " + res, res == 0 || res == 1);
        assertArrayEquals(pixels, out);
    }

    @Test
    public void stillEncryptedTileIsADataError() {
        byte[] data = encryptedTile(tile(), 16, (byte) 5);

        int res = inflate(data, new byte[4096]);

        assertEquals(-3, res);
        assertTrue(OzfDecoder.stream.message != null);
    }
}
