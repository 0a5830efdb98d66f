package welratec.trakzee.models;

public class TPMSItem {
}
