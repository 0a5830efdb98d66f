package welratec.trakzee.models;

public class ChannelStatusXML {
}
