package welratec.trakzee.models;

/** A point-of-interest type of the POI type filter list; poiTypeId 0 is the "All" entry. */
public class POITypeBean {
    private int poiTypeId;
    private String poiType;
    private boolean isCheck;

    public POITypeBean(int poiTypeId, String poiType) {
        this.poiTypeId = poiTypeId;
        this.poiType = poiType;
    }

    public int getPoiTypeId() {
        return poiTypeId;
    }

    public String getPoiType() {
        return poiType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
