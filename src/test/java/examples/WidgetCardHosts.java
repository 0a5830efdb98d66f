package examples;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.fleet.ui.WidgetCardView;
import welratec.trakzee.models.WidgetBean;

/** Hosts for the fleet UI's widget cards (on stubs/data/fleetui2.json). */
public final class WidgetCardHosts {

    private WidgetCardHosts() {
    }

    /**
     * Two dashboard cards as the dashboard lays them out (WidgetCardView), bound to the data
     * file's max load and zone over-speed widgets; the second's loading failed once before, so
     * its retry is set and its error view is shown until it binds.
     */
    public static void widgetCards(AppCompatActivity host) {
        LinearLayout column = new LinearLayout(host);
        column.setOrientation(LinearLayout.VERTICAL);
        host.<android.widget.FrameLayout>findViewById(Hosts.CONTAINER).addView(column);
        for (String method : new String[] {"getMaxLoadObjectWidgetData", "getZoneOverSpeedWidgetData"}) {
            WidgetCardView card = new WidgetCardView(host);
            card.setOnRetryClick(() -> {
                Hosts.handBack("onRetryClick", method);
                return kotlin.Unit.INSTANCE;
            });
            column.addView(card);
            card.showErrorView();
            card.bindWidget(Hosts.reply(method, WidgetBean.class));
        }
    }
}
