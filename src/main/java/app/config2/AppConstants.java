/*
 * Mutable static integers shared across the program; several start with preset values and the rest
 * stay zero until assigned elsewhere.
 */
package app.config2;

public class AppConstants {
    public static int highLimit = 180;
    public static int spacing = 3;
    public static int activeIndex;
    public static int defaultMode = 4;
    public static int channelCount = 8;
    public static int cursor;
    public static int lowLimit = 170;
    public static int activeMode = 1;
    public static int pendingFlag;
    public static int eqCount;
    public static int counter;
}
