/*
 * Static file helpers that read a text file into one string, Base64-encode a file's bytes, decode
 * Base64 data into a zip file under a directory, write bytes to a given stream and buffer an input
 * stream in memory. The methods share only the static logger. The reading helpers log failures and
 * return null, while saveFile wraps failures in SDKException.
 */
package com.ralrinia.sdk.utils;

import com.ralrinia.sdk.exception.SDKException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtils {

    /**
     * Public and not final, so any caller can replace the logger used by every method here.
     */
    public static Logger log = LoggerFactory.getLogger(FileUtils.class);

    /**
     * 读取.txt文件内容
     *
     * @param filePath 文件路径
     * @return 文件内容
     */
    public static String readTxtFile(String filePath) {
        // Stays null until the first line is read, so an empty file, a missing file and a read
        // error all return null.
        String AllTxt = null;
        InputStreamReader read = null;
        BufferedReader bufferedReader = null;
        try {
            // Decoding is fixed to GBK rather than the platform default, so non-ASCII text saved
            // in another encoding will not come back as written.
            String encoding = "GBK";
            File file = new File(filePath);
            if (file.isFile() && file.exists()) { // 判断文件是否存在
                read = new InputStreamReader(new FileInputStream(file), encoding);// 考虑到编码格式
                bufferedReader = new BufferedReader(read);
                String lineTxt = "";
                while ((lineTxt = bufferedReader.readLine()) != null) {
                    // readLine strips line terminators and lines are joined with no separator, so
                    // the lines "ab" and "cd" yield "abcd".
                    AllTxt = AllTxt == null ? lineTxt : AllTxt + lineTxt;
                }
            } else {
                log.error("找不到指定的文件");
            }
        } catch (Exception e) {
            log.error("读取文件内容出错", e);
        } finally {
            try {
                // Closing the BufferedReader also closes the wrapped reader, and the second close
                // then has no effect.
                if(null != bufferedReader){
                bufferedReader.close();
                }
                if(null != read){
                read.close();
                }
            } catch (IOException e) {
                log.error("文件输入流关闭失败",e);
            }
        }
        return AllTxt;
    }

    /**
     * Reads the whole file into memory and returns its raw bytes Base64-encoded, whatever the file
     * type. Returns an empty string if the path does not exist and null if an IOException occurs.
     */
    public static String PDFToBase64(String path) {
        File file = new File(path);
        if(!file.exists()) {
            return "";
        }
            FileInputStream fin = null;
            BufferedInputStream bin = null;
            ByteArrayOutputStream baos = null;
            BufferedOutputStream bout = null;
            try {
                fin = new FileInputStream(file);
                bin = new BufferedInputStream(fin);
                baos = new ByteArrayOutputStream();
                bout = new BufferedOutputStream(baos);
                // Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the
                // loop.
                byte[] buffer = new byte[1024];
                int len = bin.read(buffer);
                while(len != -1) {
                    bout.write(buffer, 0, len);
                    len = bin.read(buffer);
                }
                //刷新此输出流并强制写出所有缓冲的输出字节
                bout.flush();
                byte[] bytes = baos.toByteArray();
                // Returning here still runs the finally block, so all four streams are closed
                // after encoding.
                return Base64Utils.encryptByBASE64(bytes);
            } catch (FileNotFoundException e) {
                log.error("找不到指定的文件==",e);
            } catch (IOException e) {
                log.error("文件读写错误==",e);
            } finally {
                // Each stream is closed in its own try, so one failed close still lets the
                // remaining streams be closed.
                try {
                    if(null != bout){
                    bout.close();
                    }
                } catch (IOException e) {
                    log.error("输入输出流关闭异常", e);
                }
                try {
                    if(null != baos){
                    baos.close();
                    }
                } catch (IOException e) {
                    log.error("输入输出流关闭异常", e);
                }
                try {
                    if(null != bin){
                    bin.close();
                    }
                } catch (IOException e) {
                    log.error("输入输出流关闭异常", e);
                }
                try {
                    if(null != fin){
                    fin.close();
                    }
                } catch (IOException e) {
                    log.error("输入输出流关闭异常", e);
                }
            }
            // Reached only after an IOException was caught and logged. Callers must tell this null
            // (failure) apart from "" (missing file).
            return null;
    }

    /**
     * Decodes Base64 data and writes it to path/<date without hyphens>Statement.zip, creating the
     * directory and file if absent. Any existing content is overwritten; for example, a date value
     * "AB-CD" gives the file ABCDStatement.zip.
     */
    public static void saveFile(String path, String data, String date) throws SDKException {
        File directory = new File(path);
        if (!directory.exists()){
            // The mkdirs result is ignored. If the directory cannot be made, the later file
            // creation fails and surfaces as SDKException.
            directory.mkdirs();
        }
        // A null date throws NullPointerException here, before the try, so it is not wrapped in
        // SDKException.
        String fileName = date.replace("-", "") + "Statement.zip";
        FileOutputStream fop = null;
        ByteArrayInputStream inputStream = null;
        try {
            File file = new File(path + File.separator + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            fop = new FileOutputStream(file);
            // The whole decoded payload is held in memory before writing. Any exception from the
            // decoder that is not an IOException lands in the generic catch and is wrapped as
            // well.
            inputStream = new ByteArrayInputStream(Base64Utils.decryptByBASE64(data));
            byte[] bs = new byte[1024];
            int len;
            while ((len = inputStream.read(bs)) != -1) {
                fop.write(bs, 0, len);
            }
            fop.flush();
        } catch (IOException e) {
            throw new SDKException("文件存储失败", e);
        } catch (Exception e) {
            throw new SDKException("未知异常", e);
        }finally {
            // Only fop is closed. Closing a ByteArrayInputStream has no effect, so inputStream
            // needs no close.
            try {
                if (null != fop) {
                    fop.close();
                }
            } catch (IOException e) {
                log.warn("流关闭异常：", e);
            }
        }
    }

    /**
     * 写入文件
     *
     * @param src 待写入的字节
     * @param fos 目标文件输出流
     */
    public static void saveToFile(byte[] src, FileOutputStream fos) {
        // A write failure is only logged, so the caller gets no signal. The stream is neither
        // flushed nor closed here and remains the caller's to close.
        try {
            fos.write(src);
        } catch (IOException e) {
            log.warn("文件写入异常：", e);
        }
    }

    /**
     * Copies the stream to its end into a new in-memory buffer and closes the input stream when
     * the copy succeeds. If a read throws, the exception propagates and fis is left open.
     */
    public static ByteArrayOutputStream convertByteArrayStream(InputStream fis) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = fis.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        baos.flush();
        fis.close();
        return baos;
    }
}
