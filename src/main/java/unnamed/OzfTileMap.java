package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.pellafen.susanin.offline_maps.ozf.androzic.OzfDecoder;
import com.pellafen.susanin.offline_maps.ozf.androzic.OzfFile;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class OzfTileMap {
    public OzfFile ozfFile;
    public double zoom;
    public double factor;
    public int sourceIndex;

    public OzfTileMap(File file) throws IOException {
        Log.d("OZF", "opening "+file.getName());
        RandomAccessFile reader = new RandomAccessFile(file, "r");
        int magic = OzfDecoder.readShortLe(reader);
        Log.d("OZF",String.format("magic: %#x",magic));
        // 0 - raw stream, 1 - encrypted stream, -1 - unsupported
        int type;
        switch (magic) {
            case 0x7778:
                type=0;
                break;
            case 0x7780:
                type=1;
                break;
            default:
                type=-1;
        }
        ozfFile = new OzfFile(file, reader, type);
        Log.d("OZF","file size: "+ozfFile.fileLength+" bytes");
        long tmp;
        switch (ozfFile.type){
            case 0:
                Log.d("OZF",file.getName()+" is an raw stream");
                Log.d("OZF","processing raw stream");
                reader.seek(0);
                // magic and reserved fields are read and skipped
                OzfDecoder.readShortLe(reader);
                OzfDecoder.readIntLe(reader);
                OzfDecoder.readIntLe(reader);
                OzfDecoder.readIntLe(reader);
                OzfDecoder.readIntLe(reader);
                ozfFile.header.width = OzfDecoder.readIntLe(reader);
                ozfFile.header.height = OzfDecoder.readIntLe(reader);
                ozfFile.header.depth = OzfDecoder.readShortLe(reader);
                ozfFile.header.bpp = OzfDecoder.readShortLe(reader);
                OzfDecoder.readIntLe(reader);
                OzfDecoder.readIntLe(reader);
                OzfDecoder.readIntLe(reader);
                OzfDecoder.readIntLe(reader);
                OzfDecoder.readIntLe(reader);
                OzfDecoder.readIntLe(reader);
                Log.d("OZF","decoded ozf2 header:");
                Log.d("OZF","\twidth:\t"+ozfFile.header.width);
                Log.d("OZF","\theight:\t"+ozfFile.header.height);
                Log.d("OZF","\tdepth:\t"+ozfFile.header.depth);
                Log.d("OZF","\tbpp:\t"+ozfFile.header.bpp);
                tmp=ozfFile.fileLength-4;
                Log.d("OZF","Offset:"+tmp);
                reader.seek(tmp);
                int scalesOffset = OzfDecoder.readIntLe(reader);
                Log.d("OZF","scales table starts at: " + scalesOffset);
                if (scalesOffset < 0 || scalesOffset > ozfFile.fileLength - 4) {
                    throw new IOException("Invalid scales table offset");
                }
                ozfFile.dataSize = (int) ((ozfFile.fileLength - scalesOffset -4) / 4);
                Log.d("OZF","scales total: " + ozfFile.dataSize);
                ozfFile.offsets = new int[ozfFile.dataSize];
                ozfFile.blocks = new OzfFile.Block[ozfFile.dataSize];
                for (int i = 0; i < ozfFile.dataSize; i++)
                    ozfFile.blocks[i] = new OzfFile.Block();
                reader.seek(scalesOffset);
                for (int i = 0; i < ozfFile.dataSize; i++)
                    ozfFile.offsets[i] = OzfDecoder.readIntLe(reader); // absolute pos
                for (int i = 0; i < ozfFile.dataSize; i++) {
                    Log.d("OZF","scale "+i+" header starts at: " + ozfFile.offsets[i]);
                    reader.seek(ozfFile.offsets[i]);
                    ozfFile.blocks[i].width = OzfDecoder.readIntLe(reader);
                    ozfFile.blocks[i].height = OzfDecoder.readIntLe(reader);
                    ozfFile.blocks[i].tilesX = OzfDecoder.readShortLe(reader);
                    ozfFile.blocks[i].tilesY = OzfDecoder.readShortLe(reader);
                    Log.d("OZF", "\twidth:\t" + ozfFile.blocks[i].width);
                    Log.d("OZF", "\theight:\t" + ozfFile.blocks[i].height);
                    Log.d("OZF", "\ttiles per x:\t" + ozfFile.blocks[i].tilesX);
                    Log.d("OZF", "\ttiles per y:\t" + ozfFile.blocks[i].tilesY);
                    ozfFile.blocks[i].palette = new byte[1024];
                    reader.read(ozfFile.blocks[i].palette);
                }
                break;
            case 1:
                Log.d("OZF",file.getName()+" is an encrypted stream");
                byte[] keyBlock = new byte[4];
                reader.seek(14);
                int infoBlockSize = reader.readByte() & 0xff;
                reader.seek(162);
                int key = reader.readByte() & 0xff;
                reader.seek(infoBlockSize + 165 - 150);
                reader.read(keyBlock);
                OzfDecoder.decrypt(keyBlock, 4, (byte) key);
                Log.d("OZF","key block: "+String.format("%#x", keyBlock[0] & 0xff));
                // the first decrypted byte of the key block selects the offset added to the key
                switch (keyBlock[0] & 0xff) {
                    case 0x18:
                        key += 0xA0;
                        break;
                    case 0x38:
                        key += 0xC1;
                        break;
                    case 0x43:
                        key += 0x6A;
                        break;
                    case 0x54:
                        key += 0xA0;
                        break;
                    case 0x56:
                        key += 0xB9;
                        break;
                    case 0x76:
                        throw new IOException("Couldn't decode OZFX3 file");
                    case 0x83:
                        key += 0xA4;
                        break;
                    case 0xC5:
                        key += 0x7E;
                        break;
                    case 0xF1:
                        key += 0x8A;
                        break;
                    default:
                        break;
                }
                ozfFile.blockCount = key;
                Log.d("OZF","stream key = "+String.format("%#x",ozfFile.blockCount));

                Log.d("OZF","processing encrypted stream\n");
                reader.seek(14);
                int blockLength = reader.readByte() & 0xff;
                Log.d("OZF","bytes per info block: "+blockLength);

                tmp=165 - 150 + blockLength + 4;
                reader.seek(tmp);

                // Read global header
                byte[] headerBytes = new byte[16];
                reader.read(headerBytes);
                OzfDecoder.decrypt(headerBytes, 16, (byte) ozfFile.blockCount);
                ozfFile.extendedHeader.size = OzfDecoder.readIntFromBytes(0, headerBytes);
                ozfFile.extendedHeader.width = OzfDecoder.readIntFromBytes(4, headerBytes);
                ozfFile.extendedHeader.height = OzfDecoder.readIntFromBytes(8, headerBytes);
                ozfFile.extendedHeader.depth = OzfDecoder.readShortFromBytes(12, headerBytes);
                ozfFile.extendedHeader.bpp = OzfDecoder.readShortFromBytes(14, headerBytes);
                Log.d("OZF","decoded ozf3 header:");
                Log.d("OZF","\tsize:\t"+ozfFile.extendedHeader.size);
                Log.d("OZF","\twidth:\t"+ozfFile.extendedHeader.width);
                Log.d("OZF","\theight:\t"+ozfFile.extendedHeader.height);
                Log.d("OZF","\tdepth:\t"+ozfFile.extendedHeader.depth);
                Log.d("OZF","\tbpp:\t"+ozfFile.extendedHeader.bpp);

                tmp = ozfFile.fileLength - 4;
                reader.seek((int) tmp);
                byte[] scalesTableStart = new byte[4];
                reader.read(scalesTableStart);
                OzfDecoder.decrypt(scalesTableStart, 4, (byte) ozfFile.blockCount);
                scalesOffset = OzfDecoder.readIntFromBytes(0, scalesTableStart);
                Log.d("OZF","scales table starts at: " + scalesOffset);
                if (scalesOffset < 0 || scalesOffset > ozfFile.fileLength - 4) {
                    throw new IOException("Couldn't decode OZFX3 file");
                }

                ozfFile.dataSize = (int) ((ozfFile.fileLength - scalesOffset - 4) / 4);
                Log.d("OZF","scales total: " + ozfFile.dataSize);

                // Validation
                if (ozfFile.extendedHeader.size < 0 ||
                        ozfFile.extendedHeader.width < 0 ||
                        ozfFile.extendedHeader.height < 0 ||
                        ozfFile.extendedHeader.bpp < 0 ||
                        ozfFile.extendedHeader.depth < 0) {
                    throw new IOException("Couldn't decode OZFX3 file");
                }

                ozfFile.offsets = new int[ozfFile.dataSize];
                ozfFile.blocks = new OzfFile.Block[ozfFile.dataSize];
                for (int i = 0; i < ozfFile.dataSize; i++)
                    ozfFile.blocks[i] = new OzfFile.Block();

                reader.seek(scalesOffset);
                for (int i = 0; i < ozfFile.dataSize; i++) {
                    // decrypt ozfFile.offset too
                    byte[] data = new byte[4];
                    reader.read(data);
                    OzfDecoder.decrypt(data, 4, (byte) ozfFile.blockCount);
                    ozfFile.offsets[i]= OzfDecoder.readIntFromBytes(0, data); // absolute pos
                }

                for (int i = 0; i < ozfFile.dataSize; i++) {
                    Log.d("OZF", "scale " + i + " header starts at: " + ozfFile.offsets[i]);
                    reader.seek(ozfFile.offsets[i]);

                    byte[] data = new byte[4];
                    reader.read(data);
                    OzfDecoder.decrypt(data, 4, (byte) ozfFile.blockCount);
                    ozfFile.blocks[i].width = OzfDecoder.readIntFromBytes(0, data);
                    reader.read(data);
                    OzfDecoder.decrypt(data, 4, (byte) ozfFile.blockCount);
                    ozfFile.blocks[i].height = OzfDecoder.readIntFromBytes(0, data);

                    byte[] data2 = new byte[2];
                    reader.read(data2);
                    OzfDecoder.decrypt(data2, 2, (byte) ozfFile.blockCount);
                    ozfFile.blocks[i].tilesX = OzfDecoder.readShortFromBytes(0, data2) & 0xffff; // sign dropped here

                    reader.read(data2);
                    OzfDecoder.decrypt(data2, 2, (byte) ozfFile.blockCount);
                    ozfFile.blocks[i].tilesY = OzfDecoder.readShortFromBytes(0, data2) & 0xffff; // sign dropped here

                    Log.d("OZF", "\twidth:\t" + ozfFile.blocks[i].width);
                    Log.d("OZF", "\theight:\t" + ozfFile.blocks[i].height);
                    Log.d("OZF", "\ttiles per x:\t" + ozfFile.blocks[i].tilesX);
                    Log.d("OZF", "\ttiles per y:\t" + ozfFile.blocks[i].tilesY);

                    int[] index_k = new int[2];
                    ozfFile.blocks[i].palette = new byte[1024];
                    reader.read(ozfFile.blocks[i].palette);
                    OzfDecoder.decrypt(ozfFile.blocks[i].palette, 1024, (byte) ozfFile.blockCount);
                    byte[] tkbuf = new byte[4];
                    for (int k = 0; k < 2; k++) {
                        reader.read(tkbuf);
                        OzfDecoder.decrypt(tkbuf, 4, (byte) ozfFile.blockCount);
                        index_k[k] = OzfDecoder.readIntFromBytes(0, tkbuf);
                    }

                    // first tile of the scale, used to find how many bytes are encrypted
                    if (index_k[0] < 0 || index_k[1] < index_k[0] || index_k[1] > ozfFile.fileLength) {
                        throw new IOException("Couldn't decode OZFX3 file");
                    }
                    byte[] buf = new byte[index_k[1] - index_k[0]];
                    reader.seek(index_k[0]);
                    reader.read(buf);

                    ozfFile.blocks[i].encryptionDepth = -1;

                    byte[] decryptbuf = new byte[buf.length];
                    byte[] uncmpbuf = new byte[4096];
                    for (int n = 4; n <= buf.length; n++) {
                        System.arraycopy(buf, 0, decryptbuf, 0, buf.length);
                        OzfDecoder.decrypt(decryptbuf, n, (byte) ozfFile.blockCount);
                        ZlibStream stream = OzfDecoder.stream;
                        stream.nextIn = decryptbuf;
                        stream.availIn = buf.length;
                        stream.nextInIndex = 0;
                        stream.nextOut = uncmpbuf;
                        stream.availOut = 4096;
                        stream.nextOutIndex = 0;
                        stream.inflateInit();
                        int res=stream.inflate();
                        // the first depth that inflates without error is taken
                        if (res==0 || res==1){
                            InflateState state = stream.inflateState;
                            if (state != null) {
                                InflateBlocks infBlocks = state.blocks;
                                if (infBlocks != null) {
                                    infBlocks.reset();
                                    infBlocks.window = null;
                                    infBlocks.tables = null;
                                }
                            }
                            // a depth equal to the whole tile means the whole tile is decrypted
                            if (n != buf.length) {
                                ozfFile.blocks[i].encryptionDepth = n;
                            }
                            break;
                        }
                    }
                    Log.d("OZF","\tencryption depth:\t"+ozfFile.blocks[i].encryptionDepth);
                }
                break;
            default:
                throw new IllegalArgumentException("Unsupported map image format");
        }
        setZoom(1.0);
    }
    public final void setZoom(double zoom) {
        this.zoom = zoom;
        int imageHeight=ozfFile.header!=null?ozfFile.header.height:(ozfFile.extendedHeader!=null?ozfFile.extendedHeader.height:0);
        int index = 0;
        double requested = imageHeight;
        double tileHeight = 1.0;
        double distance = Double.MAX_VALUE;
        for (int i = 0; i < ozfFile.dataSize; i++) {
            double sh=ozfFile.blocks[i].height;
            double curtileheight = sh/requested;
            double roundTileSize = (double) Math.round(curtileheight * 1000d) / 1000d;
            if (zoom < 1.0d) {
                // Shrink: scales below the requested zoom are skipped
                if (zoom > roundTileSize) {
                    continue;
                }
                double curDistance = Math.abs(roundTileSize-zoom);
                if (curDistance < distance) {
                    distance = curDistance;
                    index = i;
                    tileHeight = roundTileSize;
                }
            } else {
                // Extend
                double curDistance = Math.abs(roundTileSize-zoom);
                if (curDistance < distance) {
                    distance = curDistance;
                    index = i;
                    tileHeight = roundTileSize;
                }
            }
        }
        sourceIndex = index;
        factor = zoom / tileHeight;

        Log.d("OZF",String.format("zoom: %f, selected source scale: %f (%d), factor: %f",zoom,tileHeight,sourceIndex,factor));
    }

    public final int getTileWidth(int x) {
        if (x > getTilesX() - 1 || getTilesY() - 1 < 0) return 0;
        double width = 64;
        if (x == getTilesX() - 1) {
            width = ozfFile.blocks[sourceIndex].width % 64;
            if (width == 0) width = 64;
        }
        return (int) (width * factor);
    }
    public final int getTileHeight(int y) {
        if (getTilesX() - 1 < 0 || y > getTilesY() - 1) return 0;
        double height = 64;
        if (y == getTilesY() - 1) {
            height = ozfFile.blocks[sourceIndex].height % 64;
            if (height == 0) height = 64;
        }
        return (int) (height * factor);
    }
    public final Bitmap getTile(int x, int y) {
        if (x < 0 || x > getTilesX() - 1 || y < 0 || y > getTilesY() - 1) return null;

        final int width = 64;
        final int height = 64;

        int[] pixels = null;
        int tileNumber = y * ozfFile.blocks[sourceIndex].tilesX + x;
        int start, end;
        // absolute position of start index table
        int indexTableOffs = ozfFile.offsets[sourceIndex];
        try {
            ozfFile.reader.seek(indexTableOffs);
            // skip the scale header and the palette
            ozfFile.reader.skipBytes(1024 + 12);
            // go to proper offset of start index
            ozfFile.reader.skipBytes(tileNumber * 4);
            if (ozfFile.type == 1) {
                byte[] data = new byte[4];
                ozfFile.reader.read(data);
                OzfDecoder.decrypt(data, 4, (byte) ozfFile.blockCount);
                start = OzfDecoder.readIntFromBytes(0, data);
                ozfFile.reader.read(data);
                OzfDecoder.decrypt(data, 4, (byte) ozfFile.blockCount);
                end = OzfDecoder.readIntFromBytes(0, data);
            } else {
                start = OzfDecoder.readIntLe(ozfFile.reader);
                end = OzfDecoder.readIntLe(ozfFile.reader);
            }
            if (start < 0 || end < start || end > ozfFile.fileLength) {
                throw new IOException("Invalid tile offsets");
            }
            byte[] buf = new byte[end - start];
            ozfFile.reader.seek(start);
            ozfFile.reader.read(buf);
            if (ozfFile.type == 1) {
                int depth = ozfFile.blocks[sourceIndex].encryptionDepth;
                if (depth == -1)
                    OzfDecoder.decrypt(buf, buf.length, (byte) ozfFile.blockCount);
                else
                    OzfDecoder.decrypt(buf, depth, (byte) ozfFile.blockCount);
            }
            if (buf.length > 1 && buf[0] == 0x78 && (buf[1] & 0xff) == 0xDA) {
                int[] clut = new int[256];
                for (int i = 0; i < clut.length; i++) {
                    clut[i] =   0xff000000 |
                            (ozfFile.blocks[sourceIndex].palette[i * 4 + 2] & 0xff) << 16 | // red
                            (ozfFile.blocks[sourceIndex].palette[i * 4 + 1] & 0xff) << 8 |  // green
                            (ozfFile.blocks[sourceIndex].palette[i * 4] & 0xff); // blue
                }
                byte[] uncmpbuf = new byte[4096];
                ZlibStream stream = OzfDecoder.stream;
                synchronized (stream) {
                    stream.nextIn = buf;
                    stream.availIn = buf.length;
                    stream.nextInIndex = 0;
                    stream.nextOut = uncmpbuf;
                    stream.availOut = 4096;
                    stream.nextOutIndex = 0;
                    stream.inflateInit();
                    int res = stream.inflate();
                    if (res != 0 && stream.message != null) {
                        Log.e("OZF", stream.message + " " + res);
                    }
                    InflateState state = stream.inflateState;
                    if (state != null) {
                        InflateBlocks infBlocks = state.blocks;
                        if (infBlocks != null) {
                            infBlocks.reset();
                            infBlocks.window = null;
                            infBlocks.tables = null;
                        }
                    }
                }
                pixels = new int[4096];
                int x_offs = 0;
                for (int pos = 0; pos < pixels.length; pos++) {
                    int color = uncmpbuf[pos] & 0xff;
                    pixels[(height-1 - pos/width)*width+x_offs] = clut[color];
                    x_offs++;
                    if (x_offs == width) {
                        x_offs = 0;
                    }
                }
            } else {
                Log.w("OZF", "zlib signature verification failed");
            }
        } catch (IOException e) {
            Log.e("OZF","Tile read io error");
            e.printStackTrace();
        }

        Bitmap bitmap = null;
        if (pixels != null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        if (bitmap == null) return null;
        if (factor > 1.0 || factor < 1.0) {
            int factor_width = (int) (factor * width);
            int factor_height = (int) (factor * height);
            return Bitmap.createScaledBitmap(bitmap, factor_width, factor_height, false);
        }
        return bitmap;
    }

    public final int getTilesX() {
        return ozfFile.blocks[sourceIndex].tilesX;
    }
    public final int getTilesY() {
        return ozfFile.blocks[sourceIndex].tilesY;
    }
}
