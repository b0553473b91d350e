/*
 * Maps a choice of 1, 2 or 3 to itself; any other value, such as 5 or -1, becomes 0.
 */
package app.codes;

public class ChoiceValidator {

    public static int normalizeChoice(int choice) {
        switch (choice) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 0;
        }
    }
}
