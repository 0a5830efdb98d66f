package welratec.trakzee.models;

/** The camera server's channel status; server is the server that answered. */
public class ChannelStatusXML {
    private String server;

    public String getServer() {
        return server;
    }
}
