package welratec.trakzee.models;

/** A vehicle's path for a time window (an encoded polyline) with where it started and ended. */
public class PathDataModel {
    private String pathData;
    private PointInfo startInfo;
    private PointInfo endInfo;

    public String getPathData() {
        return pathData;
    }

    public PointInfo getStartInfo() {
        return startInfo;
    }

    public PointInfo getEndInfo() {
        return endInfo;
    }

    public static class PointInfo {
        private String departTime;
        private String reachedTime;
        private String location;

        public String getDepartTime() {
            return departTime;
        }

        public String getReachedTime() {
            return reachedTime;
        }

        public String getLocation() {
            return location;
        }
    }
}
