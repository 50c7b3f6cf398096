/*
 * Reversibly scrambles short strings for storage. encrypt places the value's bytes among random
 * padding characters in a 32-byte block, XORs the block with both the constructor secret and a
 * per-call key, and hex-encodes the result. decrypt reverses those steps: it decodes the hex,
 * applies the same XOR (which undoes itself) and then drops every padding character. The same
 * forKey must be passed to both calls. Any exception inside either call is turned into
 * EncryptDecryptException.
 */
package sk.garnorio.games.americanpoker.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import sk.garnorio.games.americanpoker.Log;

public class BasicEncryptor {
    private final byte[] secret;
    /**
     * Time-seeded generator that picks both the padding characters and their positions, so
     * repeated encryptions of one value can differ.
     */
    private Random random = new Random(new Date().getTime());
    protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();


    /**
     * Padding alphabet. It contains no digits, no '-' and none of the letters of "true" or
     * "false", so numbers and booleans written as text come back intact after removeWaste.
     */
    private String waste = "qdghjkzxcvyiobpwnmQDGHJKZXCVYIOBPWNM";

    public BasicEncryptor(String secret) {
        this.secret = secret.getBytes();
    }

    private String bytesToHexString(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF turns a negative byte into 0 to 255, so the byte -1 becomes "FF"
            // and not a negative array index.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    private byte[] hexStringToBytes(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of hex digits becomes one byte, high digit first: "4A" gives 4*16+10=74.
            // The method expects an even number of digits.
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                                  + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }



    public String encrypt(String value, String forKey) throws EncryptDecryptException {
        try {
            String xor = new String(addWasteAndDoXor(value.getBytes(), forKey.getBytes()));
            return bytesToHexString(xor.getBytes());
        } catch (Exception e) {
            throw new EncryptDecryptException();
        }
    }

    public String decrypt(String value, String forKey) throws EncryptDecryptException {
        try {
            byte[] bytes = hexStringToBytes(value);
            return new String(doXorAndRemoveWaste(bytes, forKey.getBytes()));
        } catch (Exception e) {
            throw new EncryptDecryptException();
        }
    }

    private byte[] doXorAndRemoveWaste(byte[] value, byte[] key) {
        byte[] result = xor(value, key);
        return removeWaste(result);
    }

    private byte[] addWasteAndDoXor(byte[] value, byte[] key) {
        byte[] input = addWaste(value);
        return xor(input, key);
    }


    public byte[] xor(byte[] value, byte[] key) {
        Log.trace("Doing XOR for value: " + new String(value));
        Log.trace("Doing XOR for secret2: " + new String(key));

        final byte[] output = new byte[value.length];
        int secretPos = 0;
        int keyPos = 0;

        for (int pos = 0; pos < value.length; pos++) {
            // The secret index and the key index wrap independently. With a 3-byte secret and a
            // 2-byte key, byte 4 uses secret[1] and key[0].
            output[pos] = (byte) (value[pos] ^ secret[secretPos] ^ key[keyPos]);
            secretPos++;
            keyPos++;
            if (secretPos >= secret.length) {
                secretPos = 0;
            }
            if (keyPos >= key.length) {
                keyPos = 0;
            }
        }

        Log.trace("Doing XOR result: " + new String(output));
        return output;
    }

    private byte[] removeWaste(byte[] input) {
        List<Byte> list = new ArrayList<Byte>();

        for (byte b : input) {
            // Each byte is tested as a one-character string against the padding alphabet.
            if (!waste.contains(new String(new byte[]{b}))) {
                list.add(b);
            }
        }

        byte[] result = new byte[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }

        Log.trace("Removed waste: "+new String(result));

        return result;
    }



    // pads the input to 32 bytes with random waste characters, keeping the input order
    private byte[] addWaste(byte[] input) {
        byte[] output = new byte[32];

        for (int i = 0; i < output.length; i++) {
            // Every slot is first filled with a random padding character.
            output[i] = waste.getBytes()[random.nextInt(waste.getBytes().length)];
        }


        Set<Integer> indexes = new HashSet<Integer>();
        // Distinct positions are collected in a set until there is one per input byte. The loop
        // can only finish when the input has at most 32 bytes.
        while (indexes.size() < input.length) {
            indexes.add(random.nextInt(output.length));
        }

        List<Integer> sorted = new ArrayList<Integer>(indexes);
        // Sorting keeps the input bytes in their order. For example, input "42" with picks {17,3}
        // puts '4' at index 3 and '2' at index 17, so removeWaste reads back "42".
        Collections.sort(sorted);

        for (int i = 0; i < input.length; i++) {
            output[sorted.get(i)] = input[i];
        }

        Log.trace("---------------------------------------");
        Log.trace("Adding waste");
        Log.trace("Before: " + new String(input));
        Log.trace("After:  "+new String(output));

        return output;
    }

}
