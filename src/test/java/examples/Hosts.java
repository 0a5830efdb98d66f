package examples;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import filter.CheckItemAdapter;
import model.FilterItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the start command's -Dapp.host methods share: the plain activity that holds a part whose
 * opening screen is not in the first commit, the data file's replies, and the print of what a part
 * hands back to its caller. A host method is {@code public static void name(AppCompatActivity host)}.
 */
public final class Hosts {
    /** The id of the empty container that {@link Host} shows. */
    public static final int CONTAINER = 0x0b0a0001;
    private static String data = "{}";

    private Hosts() {
    }

    /** The plain activity that holds the part, themed as the app's screens are. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    /** The data file that the start command (or a test) serves. */
    public static void use(String dataJson) {
        data = dataJson;
    }

    /** The data of the data file's reply to the method. */
    public static JsonElement reply(String method) {
        return JsonParser.parseString(data).getAsJsonObject().getAsJsonObject(method).get("data");
    }

    public static <T> T reply(String method, Class<T> type) {
        return new Gson().fromJson(reply(method), type);
    }

    public static <T> List<T> replyList(String method, Class<T> type) {
        return new Gson().fromJson(reply(method), TypeToken.getParameterized(List.class, type).getType());
    }

    /** Prints what the part hands back to its caller. */
    public static void handBack(String what, Object... args) {
        System.out.println("  handed back: " + what + " " + Arrays.deepToString(args));
    }

    /**
     * The vehicle check list that filter dialogs show (filter.CheckItemAdapter in a RecyclerView),
     * filled from the data file's reply to getVehicleList; each tick hands the selected ids back.
     */
    public static void checkList(AppCompatActivity host) {
        CheckItemAdapter adapter = new CheckItemAdapter(host);
        adapter.setItemMapper(FilterItem::getName);
        adapter.setItems(new ArrayList<>(replyList("getVehicleList", FilterItem.class)));
        adapter.setListener(() -> handBack("onCheckItemChanged", adapter.getSelectedIds()));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        ((FrameLayout) host.findViewById(CONTAINER)).addView(list);
    }
}
