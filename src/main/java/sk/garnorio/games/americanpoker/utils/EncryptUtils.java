/*
 * Static helpers that turn strings, booleans, longs and ints into encrypted text per storage key
 * and back. These values use a BasicEncryptor, and the IAP strings use a jasypt
 * BasicTextEncryptor. Encryption failures are swallowed and give an empty string. Decryption
 * failures are logged and give a default: false, 0, or null for IAP. Values are stored in their
 * toString or String.valueOf form, so decryption must parse that same form with the same key.
 */
package sk.garnorio.games.americanpoker.utils;

import java.util.Date;
import java.util.Random;

import org.jasypt.exceptions.EncryptionOperationNotPossibleException;
import org.jasypt.util.text.BasicTextEncryptor;

import sk.garnorio.games.americanpoker.Log;

public class EncryptUtils {

        private static BasicEncryptor encryptor = new BasicEncryptor("ENCRYPTOR_SECRET_PLACEHOLDER");
        /**
         * encryptor2 gets its password in the static block below, and jasypt needs a password
         * before its first encrypt or decrypt.
         */
        private static BasicTextEncryptor encryptor2 = new BasicTextEncryptor();
        static {
            encryptor2.setPassword("IAP_PASSWORD_PLACEHOLDER");
        }



        public static String encryptString(String s, String forKey) {
            // The empty string set here is what the method returns if encryption throws. A null
            // input gives null.
            String result = "";
            try {
                if (s != null)
                    result = encryptor.encrypt(s,forKey);
                else
                    result = null;
            } catch (EncryptDecryptException e) {
            }
            return result;
        }


        public static String encryptBoolean(Boolean b, String forKey) {
            String s = "";
            try {
                // A null Boolean is stored as "false", which matches what decryptBoolean returns
                // for a missing value.
                if (b == null)
                    s = encryptor.encrypt(Boolean.FALSE.toString(), forKey);
                else
                    s = encryptor.encrypt(b.toString(), forKey);
            } catch (EncryptDecryptException e) {
            }
            return s;
        }

        public static String encryptLong(long l, String forKey) {
            String s = "";
            try {
                // Every long encryption is timed, and its duration is logged through TestUtils.
                long nanos = System.nanoTime();
                s = encryptor.encrypt(String.valueOf(l), forKey);
                TestUtils.printElapsedTime(nanos, "Encryption time");
            } catch (EncryptDecryptException e) {
            }
            return s;
        }

        public static String encryptInteger(int i, String forKey) {
            String s = "";
            try {
                s = encryptor.encrypt(String.valueOf(i), forKey);
            } catch (EncryptDecryptException e) {
            }
            return s;
        }


        public static boolean decryptBoolean(String s, String forKey) {
            boolean z = false;
            if (s == null) {
                Log.trace("Value for key " + forKey + " is null, return false");
            } else {
                try {
                    String decrypted = EncryptUtils.encryptor.decrypt(s, forKey);
                    // parseBoolean gives true only for "true" in any letter case. Any other
                    // decrypted text gives false.
                    z = Boolean.parseBoolean(decrypted);
                } catch (EncryptDecryptException e) {
                    Log.error("EncryptDecryptException for key " + forKey);
                }
            }
            return z;
        }

        public static long decryptLong(String s, String forKey) {
            long l = 0;
            if (s == null) {
                Log.trace("Value for key " + forKey + " is null, return 0");
            } else {
                try {
                    String decrypted = EncryptUtils.encryptor.decrypt(s, forKey);
                    // Decrypted text that is not a valid long is logged and leaves the result at
                    // 0.
                    l = Long.parseLong(decrypted);
                } catch (EncryptDecryptException e) {
                    Log.error("EncryptDecryptException for key " + forKey);
                } catch (NumberFormatException e) {
                    Log.error("NumberFormatException " + e.getMessage());
                }
            }
            return l;
        }

        public static int decryptInteger(String s, String forKey) {
            int i = 0;
            if (s == null) {
                Log.trace("Value for key " + forKey + " is null, return 0");
            } else {
                try {
                    String decrypted = EncryptUtils.encryptor.decrypt(s, forKey);
                    i = Integer.parseInt(decrypted);
                } catch (EncryptDecryptException e) {
                    Log.error("EncryptDecryptException for key " + forKey);
                } catch (NumberFormatException e) {
                    Log.error("NumberFormatException " + e.getMessage());
                }
            }
            return i;
        }



        public static String encryptIAP(String s) {
            // Output here depends only on the jasypt password, not on any per-value key.
            return encryptor2.encrypt(s);
        }

        public static String decryptIAP(String s) {
            try {
                // A value jasypt cannot decrypt gives null instead of an exception, so callers
                // must handle null.
                return encryptor2.decrypt(s);
            } catch (EncryptionOperationNotPossibleException e) {
                Log.error("EncryptionOperationNotPossibleException while decrypting IAP key");
                return null;
            }
        }


        /**
         * Round-trips random longs through encryptLong and decryptLong until one comes back
         * different, logging progress every 10000 successes. There is no other way out of the
         * loop.
         */
        public static void megaTest() {
            long counter = 0;
            String key = "KSq1cx7ldl6QU5N6hZoG";
            Random random = new Random(new Date().getTime());

            boolean error = false;
            long l;
            String e;
            while (!error) {
                l = random.nextLong();
                e = encryptLong(l, key);
                long l2 = decryptLong(e, key);

                if (l2 != l) {

                    error = true;
                    Log.info("Error: " + l + " != " + l2);
                }

                counter++;
                if (counter % 10000 == 0) {
                    Log.info("Successful count: " + counter);
                    Log.info("Example: " + l + " = " + e);
                }
            }
        }

}
