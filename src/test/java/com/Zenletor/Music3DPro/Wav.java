/*
 * Builds a RIFF WAVE file in memory and then writes it to folder/file. The WAVE body holds a
 * 16-byte PCM fmt chunk, a LIST chunk of INFO tags and a data chunk of 8-bit samples, and it is
 * wrapped in one RIFF chunk. tag and chunk lay out every piece as an id, a little-endian length
 * and the data, plus a pad byte when the length is odd.
 */
package com.Zenletor.Music3DPro;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** Writes small WAV files (8 kHz, 8-bit mono, a tone) with INFO tags, as test music. */
public final class Wav {

    public static File write(File folder, String file, String title, String artist, String album, String genre,
                             int seconds) throws IOException {
        folder.mkdirs();
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        info.write("INFO".getBytes(StandardCharsets.US_ASCII));
        tag(info, "INAM", title);
        tag(info, "IART", artist);
        tag(info, "IPRD", album);
        tag(info, "IGNR", genre);
        // 440 Hz at 8000 samples per second, centred on 128 as unsigned 8-bit PCM needs and
        // swinging ±100, so values stay within 28..228.
        byte[] samples = new byte[8000 * seconds];
        for (int i = 0; i < samples.length; i++) samples[i] = (byte) (128 + 100 * Math.sin(i * 2 * Math.PI * 440 / 8000));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write("WAVE".getBytes(StandardCharsets.US_ASCII));
        // Format 1 (PCM), 1 channel, 8000 Hz, 8000 bytes per second (rate × 1 byte), block align
        // 1, 8 bits per sample.
        chunk(body, "fmt ", ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).array());
        chunk(body, "LIST", info.toByteArray());
        chunk(body, "data", samples);
        File wav = new File(folder, file);
        try (FileOutputStream out = new FileOutputStream(wav)) {
            ByteArrayOutputStream riff = new ByteArrayOutputStream();
            chunk(riff, "RIFF", body.toByteArray());
            riff.writeTo(out);
        }
        return wav;
    }

    private static void tag(ByteArrayOutputStream out, String id, String text) throws IOException {
        // Each text ends in a NUL: Rock plus its NUL is 5 bytes, so chunk appends one pad byte.
        byte[] bytes = (text + "\0").getBytes(StandardCharsets.UTF_8);
        chunk(out, id, bytes);
    }

    private static void chunk(ByteArrayOutputStream out, String id, byte[] data) throws IOException {
        out.write(id.getBytes(StandardCharsets.US_ASCII));
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(data.length).array());
        out.write(data);
        // The size field keeps the unpadded length, and the pad keeps the next chunk at an even
        // offset, as RIFF requires.
        if ((data.length & 1) == 1) out.write(0);
    }
}
