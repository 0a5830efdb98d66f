package welratec.trakzee.models;

/** The broker of the live feed, as the MQTT setting holds it. */
public class MqttInfo {
    private String serverIp;
    private String serverPort;
    private String username;
    private String password;

    public String getServerIp() { return serverIp; }
    public String getServerPort() { return serverPort; }
    public String getUsername() { return username; }
    public String getPassword() { return password; }
}
