/*
 * Exercises the statement file helpers: saving a Base64 zip under a dated name, reading a PDF back
 * as Base64, reading GBK text, and copying a stream into a byte array.
 */
package com.ralrinia.sdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.Test;

public class FileUtilsTest {

    @Test
    public void fileHelpers() throws Exception {
        Path dir = Files.createTempDirectory("statements");
        byte[] zip = {'P', 'K', 3, 4, 0, 1, 2};
        // The saved name comes from the date with its dashes dropped, so "2020-01-05" gives
        // 20200105Statement.zip inside the "new" folder.
        FileUtils.saveFile(dir.resolve("new").toString(), Base64.getEncoder().encodeToString(zip), "2020-01-05");
        assertArrayEquals(zip, Files.readAllBytes(dir.resolve("new").resolve("20200105Statement.zip")));

        Path pdf = Files.write(dir.resolve("a.pdf"), new byte[3000]);
        assertEquals(Base64.getEncoder().encodeToString(new byte[3000]), FileUtils.PDFToBase64(pdf.toString()));
        // A missing file gives the empty string instead of an exception.
        assertEquals("", FileUtils.PDFToBase64(dir.resolve("missing.pdf").toString()));

        Path txt = Files.write(dir.resolve("gbk.txt"), "对账\n文件".getBytes("GBK"));
        // The line break is dropped, so the two GBK lines read back joined as one string.
        assertEquals("对账文件", FileUtils.readTxtFile(txt.toString()));

        assertArrayEquals(zip, FileUtils.convertByteArrayStream(new ByteArrayInputStream(zip)).toByteArray());
    }
}
