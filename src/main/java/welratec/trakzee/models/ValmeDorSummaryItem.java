package welratec.trakzee.models;

public class ValmeDorSummaryItem {

    /** A row of the eco rating filter: the title shown, the value reported, and its check. */
    public static class ValmeDorSummary {
        private String filterTitle;
        private String filterValue;
        private boolean isCheck;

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
    }
}
