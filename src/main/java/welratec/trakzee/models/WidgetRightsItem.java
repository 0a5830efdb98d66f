package welratec.trakzee.models;

import java.util.ArrayList;

/** The dashboard widgets that the signed-in user may see, by widget id. */
public class WidgetRightsItem {
    private ArrayList<Integer> widgets = new ArrayList<>();

    public ArrayList<Integer> getWidgets() {
        return widgets;
    }
}
