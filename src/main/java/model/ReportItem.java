package model;

/** A row of a report whose screen takes any report item (the send command summary's). */
public interface ReportItem {
}
