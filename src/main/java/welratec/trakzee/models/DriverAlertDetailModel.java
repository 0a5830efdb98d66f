/*
 * Carries one driver alert: its text, place, time and object number, plus the two flags that
 * getEmail and getSms return.
 */
package welratec.trakzee.models;

public class DriverAlertDetailModel {
    private String alertInfo;
    private String location;
    private String alertTime;
    private String objectNumber;
    private boolean email;
    private boolean sms;

    public String getAlertInfo() {
        return alertInfo;
    }

    public String getLocation() {
        return location;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public String getObjectNumber() {
        return objectNumber;
    }

    public boolean getEmail() {
        return email;
    }

    public boolean getSms() {
        return sms;
    }
}
