/*
 * Checked exception without a message that BasicEncryptor throws when encryption or decryption
 * fails.
 */
package sk.garnorio.games.americanpoker.utils;

public class EncryptDecryptException extends Exception {
}
