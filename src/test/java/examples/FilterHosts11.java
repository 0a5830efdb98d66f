package examples;

import androidx.appcompat.app.AppCompatActivity;

import app.filter.SelectionDialog;

/** Host methods of the filter dialogs of issue 11: each opens its dialog as its caller builds it. */
public final class FilterHosts11 {
    private FilterHosts11() {
    }

    /** The A/C misuse summary's filter (ZallaVioSummaryFragment): report 1361, one object. */
    public static void selection(AppCompatActivity host) {
        new SelectionDialog(host, (companyIds, branchIds, objectIds) ->
                Hosts.handBack("onSelected", companyIds, branchIds, objectIds), 1361, false, 0).show();
    }
}
