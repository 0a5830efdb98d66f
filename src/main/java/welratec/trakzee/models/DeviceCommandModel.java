package welratec.trakzee.models;

import java.util.ArrayList;

/** The commands a device type takes, by channel: each with its id (value), name and message template. */
public class DeviceCommandModel {
    private ArrayList<Command> gprs = new ArrayList<>();
    private ArrayList<Command> sms = new ArrayList<>();

    public ArrayList<Command> getGprs() {
        return gprs;
    }

    public ArrayList<Command> getSms() {
        return sms;
    }

    public static class Command {
        private String value = "";
        private String name = "";
        private String message = "";

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public String getMessage() {
            return message;
        }
    }
}
