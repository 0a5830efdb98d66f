/*
 * Holds one alert's delivery record: its type and time, a text sms-sent value, and two flags for
 * whether it went out by email and by SMS. Both flags default to false.
 */
package welratec.trakzee.models;

public class SMSEmailDetailModel {
    private String alertType;
    private String alertTime;
    private String smsSend;
    private boolean email;
    private boolean sms;

    public String getAlertType() {
        return alertType;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public String getSmsSend() {
        return smsSend;
    }

    public boolean getEmail() {
        return email;
    }

    public boolean getSms() {
        return sms;
    }
}
