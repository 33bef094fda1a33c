/*
 * Compares two dotted version strings numerically, part by part, padding the shorter with zeros.
 */
package app.util;

public class VersionUtils {
    public VersionUtils() {
    }

    // Compares dot-separated versions; missing parts count as 0, and acceptEqual makes equal versions count as newer
    public static boolean isVersionNewer(boolean acceptEqual, String currentVersion, String newVersion) {
        // Null or empty text on either side returns false.
        if (newVersion != null && newVersion.length() != 0 && currentVersion != null && currentVersion.length() != 0) {
            String[] currentParts = currentVersion.split("\\.");
            String[] newParts = newVersion.split("\\.");
            int currentLength = currentParts.length;
            int newLength = newParts.length;
            int maxLength = Math.max(newLength, currentLength);

            // The first differing part decides: 1.10 is newer than 1.2 because 10 > 2. When every
            // part matches, only acceptEqual reaches the final-index return, so 1.0 against 1 is
            // true only with acceptEqual.
            for(int i = 0; i < maxLength; ++i) {
                try {
                    int currentNumber;
                    if (currentLength > i) {
                        currentNumber = Integer.parseInt(currentParts[i]);
                    } else {
                        currentNumber = 0;
                    }

                    int newNumber;
                    if (newLength > i) {
                        newNumber = Integer.parseInt(newParts[i]);
                    } else {
                        newNumber = 0;
                    }

                    if (newNumber > currentNumber) {
                        return true;
                    }

                    if (newNumber < currentNumber) {
                        return false;
                    }

                    if (acceptEqual && i == maxLength - 1) {
                        return true;
                    }
                } catch (NumberFormatException e) {
                    // A non-numeric part, including the empty one from 1..2, makes the whole
                    // comparison false.
                    e.printStackTrace();
                    return false;
                }
            }
        }

        return false;
    }
}
