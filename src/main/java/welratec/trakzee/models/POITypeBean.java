package welratec.trakzee.models;

public class POITypeBean {
}
