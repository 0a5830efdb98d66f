package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The typing box of a form's field. */
public class ValueEditText extends AppCompatEditText {
    public ValueEditText(Context context) {
        super(context);
    }

    public ValueEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a filter after those the box already has. */
    public void addInputFilter(android.text.InputFilter filter) {
        android.text.InputFilter[] filters = java.util.Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = filter;
        setFilters(filters);
    }
}
