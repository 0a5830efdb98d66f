package listeners;

/** CheckIntegration under the name the map settings give it: onSelected gets what Apply hands back. */
public interface IntegrationListener extends CheckIntegration {
    void onSelected(String checkId, String checkName);

    @Override
    default void onCheckApplied(String checkId, String checkName) {
        onSelected(checkId, checkName);
    }
}
