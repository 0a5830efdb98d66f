/*
 * Builds each filter adapter from NAMES, with ids given by position: first the item mapper, then
 * the setter used for that list. Host then lays an adapter out and reads it back. A test calls a
 * builder, wraps the adapter in Host, and uses tap and search, which settle the main looper and
 * force a layout. It then reads rows through titles and checks, which show the state of the last
 * layout. Each Host builds its own Robolectric activity, so hosts share no views.
 */
package filter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiFunction;

import app.fleet.ui.FilterAdapter;
import model.FilterItem;
import testsupport.AppDriver;
import vehicle.NamedFilterItem;
import welratec.trakzee.models.AdasEventFilterModel;
import welratec.trakzee.models.AlertTypeBean;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.DeviceTypeItem;
import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.POITypeBean;

/** Does the host's part for the filter lists: fills them as their dialogs do and shows them. */
final class FilterLists {
    /** The names every list is given, in this order, with ids 1, 2, 3. */
    static final String[] NAMES = {"bus", "Van", "car"};
    /**
     * The orders expected for NAMES, each under the "All" row. CASE_SENSITIVE orders by character
     * code, so uppercase "Van" comes before "bus"; IGNORING_CASE orders alphabetically.
     */
    static final List<String> GIVEN = List.of("All", "bus", "Van", "car");
    static final List<String> CASE_SENSITIVE = List.of("All", "Van", "bus", "car");
    static final List<String> IGNORING_CASE = List.of("All", "bus", "car", "Van");

    private FilterLists() {
    }

    /**
     * The Robolectric application context, so the builders need no activity.
     */
    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Ids follow NAMES order starting at 1: "bus" is 1, "Van" 2 and "car" 3. A name not in NAMES
     * gets 0, because indexOf returns -1.
     */
    static int idOf(String name) {
        return List.of(NAMES).indexOf(name) + 1;
    }

    /**
     * Makes one model per name, in the order given, with the id from idOf. An empty names array
     * gives an empty list.
     */
    static <T> ArrayList<T> items(BiFunction<Integer, String, T> make, String... names) {
        ArrayList<T> list = new ArrayList<>();
        for (String name : names) {
            list.add(make.apply(idOf(name), name));
        }
        return list;
    }

    static AdasEventAdapter adas(String... names) {
        AdasEventAdapter adapter = new AdasEventAdapter(context());
        // The mapper picks the model field holding the name, which is the text the tests expect in
        // each row.
        adapter.setItemMapper(AdasEventFilterModel::getAdasEvent);
        adapter.setItems(items((id, name) -> {
            AdasEventFilterModel model = new AdasEventFilterModel();
            model.setAdasEventId(id);
            model.setAdasEvent(name);
            return model;
        }, names));
        return adapter;
    }

    static CheckItemAdapter checkItems(String... names) {
        CheckItemAdapter adapter = new CheckItemAdapter(context());
        adapter.setItemMapper(FilterItem::getName);
        // FilterItem takes the name, then the id, then an unchecked flag.
        adapter.setItems(items((id, name) -> new FilterItem(name, id, false), names));
        return adapter;
    }

    static AlertTypeFilterAdapter alertTypes(String... names) {
        AlertTypeFilterAdapter adapter = new AlertTypeFilterAdapter(context());
        adapter.setItemMapper(AlertTypeBean::getTypeName);
        // AlertTypeBean::new fits the BiFunction, so its constructor takes the id and then the
        // name.
        adapter.submitFilter(items(AlertTypeBean::new, names));
        return adapter;
    }

    static DeviceTypeFilterAdapter deviceTypes(String... names) {
        DeviceTypeFilterAdapter adapter = new DeviceTypeFilterAdapter(context());
        adapter.setItemMapper(DeviceTypeItem::getDeviceModel);
        // DeviceTypeItem takes the id, then the model name, then an unchecked flag.
        adapter.setFilterItems(items((id, name) -> new DeviceTypeItem(id, name, false), names));
        return adapter;
    }

    static DriverFilterAdapter drivers(String... names) {
        DriverFilterAdapter adapter = new DriverFilterAdapter(context());
        adapter.setItemMapper(DriverItem.Driver::getDriverName);
        adapter.setFilterItems(items((id, name) -> {
            DriverItem.Driver driver = new DriverItem.Driver();
            driver.setDriverId(id);
            driver.setDriverName(name);
            return driver;
        }, names));
        return adapter;
    }

    /** The driver dialog puts the "All" row on top itself, and only when there are drivers. */
    static DriverFilterAdapter2 drivers2(String... names) {
        DriverFilterAdapter2 adapter = new DriverFilterAdapter2(context());
        adapter.setItemMapper(FilterItem::getName);
        // The "All" row gets id 0, below every real id. It is added only when there are names,
        // which is why this case shows no rows for an empty input.
        ArrayList<FilterItem> list = items((id, name) -> new FilterItem(name, id, false), names);
        if (!list.isEmpty()) {
            list.add(0, new FilterItem("All", 0, false));
        }
        adapter.setItems(list);
        return adapter;
    }

    static NamedFilterAdapter named(String... names) {
        NamedFilterAdapter adapter = new NamedFilterAdapter(context());
        adapter.setItemMapper(NamedFilterItem::getName);
        // NamedFilterItem takes the id first, unlike FilterItem.
        adapter.setSortedItems(items((id, name) -> new NamedFilterItem(id, name, false), names));
        return adapter;
    }

    static PoiTypeFilterAdapter poiTypes(String... names) {
        PoiTypeFilterAdapter adapter = new PoiTypeFilterAdapter(context());
        adapter.setItemMapper(POITypeBean::getPoiType);
        adapter.setItemsWithAll(items(POITypeBean::new, names));
        return adapter;
    }

    static filter.FilterAdapter geofences(boolean single, String... names) {
        filter.FilterAdapter adapter = new filter.FilterAdapter(context());
        // The check list tests pass false, so this list is compared with the other multi-select
        // lists.
        adapter.setSingleSelect(single);
        adapter.setItemMapper(FilterItem::getName);
        adapter.submitFilter(items((id, name) -> new FilterItem(name, id, false), names));
        return adapter;
    }

    static DefaultItemAdapter defaultItems(String... names) {
        DefaultItemAdapter adapter = new DefaultItemAdapter(context());
        adapter.setItemMapper(DefaultItem::getName);
        // DefaultItem::new takes the id and then the name.
        adapter.setItems(items(DefaultItem::new, names));
        return adapter;
    }

    static DefaultItemFilterAdapter defaultFilterItems(String... names) {
        DefaultItemFilterAdapter adapter = new DefaultItemFilterAdapter(context());
        adapter.setItemMapper(DefaultItem::getName);
        adapter.submitFilter(items(DefaultItem::new, names));
        return adapter;
    }

    /** A RecyclerView holding the adapter in a plain activity. */
    static final class Host {
        final FilterAdapter<?, ?> adapter;
        final RecyclerView list;

        Host(FilterAdapter<?, ?> adapter) {
            this.adapter = adapter;
            // Setup takes the activity through create, start and resume, so its views can be
            // measured and laid out.
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapter);
            activity.setContentView(list);
            settle();
        }

        void settle() {
            // Idling runs pending main-looper work such as posted adapter updates. The fixed 1080
            // by 1920 exact measure and layout then make the RecyclerView bind view holders, since
            // before a layout pass findViewHolderForAdapterPosition finds none.
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }

        View row(int position) {
            // Only bound positions have a holder; a position that is not laid out makes this
            // throw.
            return list.findViewHolderForAdapterPosition(position).itemView;
        }

        List<String> titles() {
            List<String> out = new ArrayList<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Reads each row's titleText in adapter order, so the result reflects the last
                // settle.
                out.add(((TextView) row(i).findViewById(R.id.titleText)).getText().toString());
            }
            return out;
        }

        /** The check box or radio button of each row. */
        List<Boolean> checks() {
            List<Boolean> out = new ArrayList<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Check lists carry a checkBox and radio lists a radioButton; a row with neither
                // makes isChecked throw.
                View button = row(i).findViewById(R.id.checkBox);
                if (button == null) {
                    button = row(i).findViewById(R.id.radioButton);
                }
                out.add(((CompoundButton) button).isChecked());
            }
            return out;
        }

        void tap(int position) {
            // Clicks the whole row rather than its button. Settling afterwards rebinds the rows so
            // checks sees the new states.
            row(position).performClick();
            settle();
        }

        /** Types the search text as the dialogs pass it on, and waits for the rows. */
        List<String> search(String text) {
            AtomicBoolean done = new AtomicBoolean();
            // Filtering is asynchronous, so the listener's flag marks when the result has been
            // delivered. Settling then lays out the new rows before titles reads them.
            adapter.getFilter().filter(text, count -> done.set(true));
            AppDriver.waitUntil(done::get);
            settle();
            return titles();
        }
    }
}
