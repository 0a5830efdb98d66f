/*
 * Groups a company's jobs under its id for the job filter; each Job pairs an id with a name. The
 * job list starts empty, and getJob returns the list itself.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

/** A company's jobs, as the job filter lists them (getTrakzeeJobList). */
public class JobFilterItem {
    private int companyId;
    private ArrayList<Job> job = new ArrayList<>();

    public int getCompanyId() {
        return companyId;
    }

    public ArrayList<Job> getJob() {
        return job;
    }

    public static class Job {
        private int jobId;
        private String jobName;

        public int getJobId() {
            return jobId;
        }

        public String getJobName() {
            return jobName;
        }
    }
}
