package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eagleeye.gps.R;

/**
 * Binding for R.layout.layout_tpms_sheet, the tyre sheet: its title row (b), the sheet itself (d) and its cards (e).
 */
public final class LayoutTpmsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final RecyclerView e;

  private LayoutTpmsSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull LinearLayout d, @NonNull RecyclerView e) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpmsSheetBinding bind(@NonNull View rootView) {
    TextView b = rootView.findViewById(R.id.tv_sheet_title);
    LinearLayout d = (LinearLayout) rootView;
    RecyclerView e = rootView.findViewById(R.id.rv_tpms_cards);
    return new LayoutTpmsSheetBinding((LinearLayout) rootView, b, d, e);
  }
}
