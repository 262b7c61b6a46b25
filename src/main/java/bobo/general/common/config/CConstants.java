/*
 * Holds constants shared by the framework; at present there is only one.
 */
package bobo.general.common.config;

public class CConstants {
    /**
     * Length in seconds of the verification-code countdown.
     */
    public static final int SECOND = 60;
}
