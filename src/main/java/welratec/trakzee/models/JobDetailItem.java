/*
 * Maps one job reply into a detail block, its checkpoints and its path, with Gson filling fields
 * by name or by the snake_case key each @SerializedName gives. Job fields come in pairs of a
 * display label and a value, such as checkpointsLabel and checkpoints, so a screen can show
 * server-given captions beside numbers. Getters return the stored objects and lists themselves.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** One job as getSWMLiveTrackingJobData gives it: its detail, its checkpoints and its path. */
public class JobDetailItem {
    /**
     * Without this annotation Gson would look for a jobDetail key; the reply names it job_detail.
     * If the key is absent the field stays null, unlike the two lists below.
     */
    @SerializedName("job_detail")
    private JobDetail jobDetail;
    /**
     * The lists start empty, so a reply without checkpoints or path keys leaves empty lists rather
     * than null.
     */
    private ArrayList<Checkpoint> checkpoints = new ArrayList<>();
    private ArrayList<Path> path = new ArrayList<>();

    public JobDetail getJobDetail() { return jobDetail; }
    public ArrayList<Checkpoint> getCheckpoints() { return checkpoints; }
    public ArrayList<Path> getPath() { return path; }

    /** The job's name, status (0 failed, 1 completed, 2 in progress, else upcoming), times and counts. */
    public static class JobDetail {
        /**
         * String fields default to empty text, so an absent key shows as blank rather than null;
         * numeric fields left out read as zero, which for status means failed.
         */
        private String name = "";
        private int status;
        @SerializedName("status_label")
        private String statusLabel = "";
        /**
         * The percentage arrives as text, so it is shown as given and not computed from visited
         * and checkpoints.
         */
        @SerializedName("checkpoint_visited_percentage")
        private String checkpointVisitedPercentage = "";
        @SerializedName("start_time")
        private long startTime;
        @SerializedName("end_time")
        private long endTime;
        @SerializedName("checkpoints_label")
        private String checkpointsLabel = "";
        private int checkpoints;
        @SerializedName("visited_label")
        private String visitedLabel = "";
        private int visited;
        @SerializedName("upcoming_label")
        private String upcomingLabel = "";
        private int upcoming;
        @SerializedName("missed_label")
        private String missedLabel = "";
        private int missed;
        @SerializedName("zone_label")
        private String zoneLabel = "";
        private String zone = "";
        @SerializedName("ward_label")
        private String wardLabel = "";
        private String ward = "";

        public String getName() { return name; }
        public int getStatus() { return status; }
        public String getStatusLabel() { return statusLabel; }
        public String getCheckpointVisitedPercentage() { return checkpointVisitedPercentage; }
        public long getStartTime() { return startTime; }
        public long getEndTime() { return endTime; }
        public String getCheckpointsLabel() { return checkpointsLabel; }
        public int getCheckpoints() { return checkpoints; }
        public String getVisitedLabel() { return visitedLabel; }
        public int getVisited() { return visited; }
        public String getUpcomingLabel() { return upcomingLabel; }
        public int getUpcoming() { return upcoming; }
        public String getMissedLabel() { return missedLabel; }
        public int getMissed() { return missed; }
        public String getZoneLabel() { return zoneLabel; }
        public String getZone() { return zone; }
        public String getWardLabel() { return wardLabel; }
        public String getWard() { return ward; }
    }

    /** A checkpoint of the job, with its status (0 missed, 1 visited, 2 upcoming). */
    public static class Checkpoint {
        private String name = "";
        private double lat;
        private double lon;
        private int status;
        @SerializedName("status_label")
        private String statusLabel = "";

        public String getName() { return name; }
        public double getLat() { return lat; }
        public double getLon() { return lon; }
        public int getStatus() { return status; }
        public String getStatusLabel() { return statusLabel; }
    }

    /** A point of the job's path. */
    public static class Path {
        /**
         * The path's longitude key is lng, while Checkpoint reads lon; each must match its own
         * reply key.
         */
        private double lat;
        private double lng;

        public double getLat() { return lat; }
        public double getLng() { return lng; }
    }
}
