package app.report.adapter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;

import app.fleet.ui.FilterAdapter;

/**
 * Does the report screens' part for a report adapter (those screens are not in the first commit):
 * makes it with the screen as its context and listener, and gives it the rows of a reply.
 */
public final class ReportRows {
    private ReportRows() {
    }

    /** The data of the reply to the method in a data file of stubs/data. */
    public static JsonElement reply(String file, String method) {
        try {
            return JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject().getAsJsonObject(method).get("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The adapter (a class of app.report.adapter, by its simple name) made as its screen makes it;
     * a listener it takes hands each call on to the given consumer (call name, arguments).
     */
    @SuppressWarnings("unchecked")
    public static FilterAdapter<Object, ?> adapter(String name, Context screen, BiConsumer<String, Object[]> listener)
            throws ReflectiveOperationException {
        Constructor<?> constructor = Class.forName("app.report.adapter." + name).getConstructors()[0];
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Class<?> type = types[i];
            args[i] = type.isInstance(screen) ? screen : Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    (proxy, method, margs) -> {
                        listener.accept(method.getName(), margs);
                        return null;
                    });
        }
        return (FilterAdapter<Object, ?>) constructor.newInstance(args);
    }

    /**
     * The items of the reply's data read as the adapter's rows. Where the rows are a nested class
     * (events of a port, costs of a vehicle), the reply holds the outer items and each one's list of
     * rows is taken, as the screen does.
     */
    public static ArrayList<Object> rows(FilterAdapter<Object, ?> adapter, JsonElement data) throws ReflectiveOperationException {
        Class<?> row = (Class<?>) ((ParameterizedType) adapter.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Class<?> outer = row.getEnclosingClass() != null ? row.getEnclosingClass() : row;
        List<?> items = new Gson().fromJson(data, TypeToken.getParameterized(ArrayList.class, outer).getType());
        if (outer == row) {
            return new ArrayList<>(items);
        }
        Method list = Arrays.stream(outer.getMethods()).filter(m -> m.getReturnType() == ArrayList.class
                && m.getGenericReturnType().getTypeName().contains(row.getSimpleName())).findFirst().orElseThrow();
        ArrayList<Object> rows = new ArrayList<>();
        for (Object item : items) {
            rows.addAll((List<?>) list.invoke(item));
        }
        return rows;
    }
}
