/*
 * A level counts as on only when it equals buildLevel exactly; a higher or lower level reads as
 * off.
 */
package config;

/**
 * Compares log levels: true when the level set for the build is the given one.
 */
public final class LogLevelChecker {
    public static boolean isEnabled(int level, int buildLevel) {
        return level == buildLevel;
    }
}
