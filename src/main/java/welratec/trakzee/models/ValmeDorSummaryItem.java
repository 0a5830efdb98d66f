package welratec.trakzee.models;

import android.content.Context;

import com.eagleeye.gps.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import column.ColumnItem;

/** The eco-driving summary the server sends: a row per driver. */
public class ValmeDorSummaryItem {
    /**
     * Has no initializer, so getSummary returns null until the list is set.
     */
    private ArrayList<ValmeDorSummary> summary;

    public ArrayList<ValmeDorSummary> getSummary() {
        return summary;
    }

    /**
     * A driver's row of the eco-driving summary (its detail is asked for by pid), and a row of the
     * eco rating filter: the title shown, the value reported, and its check.
     */
    public static class ValmeDorSummary implements Serializable {
        /**
         * The filter fields are the only ones here with setters, so a filter row can be built and
         * toggled in code. The driver fields are read-only.
         */
        private String filterTitle;
        private String filterValue;
        /**
         * Because the field is named isCheck, its accessors are isCheck and setCheck.
         */
        private boolean isCheck;
        private String pid;
        private String driverName;
        private String rating;
        private String score;
        private String distance;
        private int violations;

        public String getFilterTitle() {
            return filterTitle;
        }

        public void setFilterTitle(String filterTitle) {
            this.filterTitle = filterTitle;
        }

        public String getFilterValue() {
            return filterValue;
        }

        public void setFilterValue(String filterValue) {
            this.filterValue = filterValue;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getPid() {
            return pid;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getRating() {
            return rating;
        }

        public String getScore() {
            return score;
        }

        public String getDistance() {
            return distance;
        }

        public int getViolations() {
            return violations;
        }

        /**
         * The only Companion instance, because its constructor is private. Callers reach the
         * column builder through ValmeDorSummary.Companion.
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            private Companion() {
            }

            /** The summary's columns, then one for each header the server names. */
            public ArrayList<ColumnItem> getTitleItems(Context context, List<Header> headers) {
                ArrayList<ColumnItem> titles = new ArrayList<>();
                // The first five column keys are this class's field names: driverName, rating,
                // score, distance and violations.
                titles.add(new ColumnItem("driverName", context.getString(R.string.driver)));
                titles.add(new ColumnItem("rating", context.getString(R.string.rating)));
                titles.add(new ColumnItem("score", context.getString(R.string.score)));
                titles.add(new ColumnItem("distance", context.getString(R.string.distance)));
                titles.add(new ColumnItem("violations", context.getString(R.string.violations)));
                // Header columns follow in list order. With two headers the result has seven
                // columns, the fixed five at indexes 0 to 4. An empty list yields just the five,
                // and a null list throws NullPointerException.
                for (Header header : headers) {
                    // The key and title are used as given, with no duplicate check. A header keyed
                    // "score" adds a second column with that key.
                    titles.add(new ColumnItem(header.getKey(), header.getTitle()));
                }
                return titles;
            }
        }
    }
}
