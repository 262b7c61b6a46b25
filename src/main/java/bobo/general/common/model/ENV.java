/*
 * Names the two environments, production and development, as enum constants.
 */
package bobo.general.common.model;

public enum ENV {
    PROD, DEV
}
