package adapter;

import android.content.Context;

/**
 * The header row a report can show above its table. The report screens of this build name no
 * header columns, so it holds only the screen it belongs to.
 */
public class HeaderAdapter {
    private final Context context;

    public HeaderAdapter(Context context) {
        this.context = context;
    }
}
