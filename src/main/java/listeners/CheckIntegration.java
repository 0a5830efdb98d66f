package listeners;

/** What a check list dialog hands its caller on Apply: the ids applied, comma-joined, and their display text. */
public interface CheckIntegration {
    void onCheckApplied(String checkId, String checkName);
}
