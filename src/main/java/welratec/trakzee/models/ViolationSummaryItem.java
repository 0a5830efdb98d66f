/*
 * One vehicle's row of violation counts by kind, with getters only; each count is a String, not a
 * number, so it must be parsed before adding or comparing, and an unfilled one reads as null.
 */
package welratec.trakzee.models;

/**
 * Not Serializable, unlike ViolationDetailItem, so it cannot go into an Intent as a Serializable
 * extra.
 */
public class ViolationSummaryItem {
    private String vehicleName;
    private String tamper;
    private String steelPipeCut;
    private String unlockAttempts;
    private String wrongPassword;
    private String unauthorizedPassword;
    private String openBackCapAttempts;

    public String getVehicleName() {
        return vehicleName;
    }

    public String getTamper() {
        return tamper;
    }

    public String getSteelPipeCut() {
        return steelPipeCut;
    }

    public String getUnlockAttempts() {
        return unlockAttempts;
    }

    public String getWrongPassword() {
        return wrongPassword;
    }

    public String getUnauthorizedPassword() {
        return unauthorizedPassword;
    }

    public String getOpenBackCapAttempts() {
        return openBackCapAttempts;
    }
}
