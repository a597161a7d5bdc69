/*
 * Turns Serializable objects into text and back. serialize writes a Java object stream and passes
 * its bytes to encodeBytes; deserialize runs decodeBytes and then reads the object stream. Both
 * public entry points catch every exception, print it and return null.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializes objects to strings of letters 'a'..'p' (one per nibble) and back.
 */
public class ObjectSerializer {

    /**
     * Null input gives an empty string, which deserialize turns back into null.
     */
    public static String serialize(Serializable serializable) throws IOException {
        try {
            if (serializable == null) {
                return "";
            } else {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(serializable);
                objectOutputStream.close();

                return encodeBytes(byteArrayOutputStream.toByteArray());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object deserialize(String string) throws IOException {
        try {
            if (string == null || string.length() == 0) {
                return null;
            } else {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decodeBytes(string));
                ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);

                return (objectInputStream.readObject());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Each byte becomes two letters, high nibble first; masking with 0xF drops the sign extension
     * from the shift. Example: 0x3C gives d then m, and -1 (0xFF) gives p then p.
     */
    public static String encodeBytes(byte[] bytes) {
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            strBuf.append((char) ((bytes[i] >> 4 & 0xF) + ((int) 'a')));
            strBuf.append((char) ((bytes[i] & 0xF) + ((int) 'a')));
        }
        return strBuf.toString();
    }

    /**
     * Reverses encodeBytes and expects an even number of letters between a and p. An odd length
     * reads past the end and throws StringIndexOutOfBoundsException. Example: p then p gives 15
     * shifted to 240, which is cast to -16, and adding 15 gives -1.
     */
    public static byte[] decodeBytes(String str) {
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            char c = str.charAt(i);
            bytes[i / 2] = (byte) ((c - 'a') << 4);
            c = str.charAt(i + 1);
            bytes[i / 2] += (c - 'a');
        }
        return bytes;
    }
}
