/*
 * Maps the integer build flags 1 and 2 to the Debug and Release settings, and returns null for any
 * other value.
 */
package kr.co.teltetor.hce.constants;

public enum BuildSettings {

    Debug(1), Release(2);
    int value;

    BuildSettings(int aValue) {
        value = aValue;
    }

    public static BuildSettings findByValue(int value) {
        switch (value) {
            case 1:
                return Debug;
            case 2:
                return Release;
            default:
                return null;
        }
    }
}
