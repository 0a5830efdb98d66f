/*
 * Binds a sheet whose LinearLayout root holds a title TextView and a RecyclerView of cards. bind
 * finds both children and passes them with the root to the private constructor. There is no
 * inflate method, so the sheet must already exist as a view.
 */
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
 * Binding for R.layout.layout_tpms_sheet, the tyre sheet (its root): its title row and its cards.
 */
public final class LayoutTpmsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSheetTitle;

  @NonNull
  public final RecyclerView rvTpmsCards;

  private LayoutTpmsSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSheetTitle, @NonNull RecyclerView rvTpmsCards) {
    this.rootView = rootView;
    this.tvSheetTitle = tvSheetTitle;
    this.rvTpmsCards = rvTpmsCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpmsSheetBinding bind(@NonNull View rootView) {
    // Both lookups run before the root is cast, so a root that is not a LinearLayout is still
    // searched and only fails at the cast below.
    TextView tvSheetTitle = rootView.findViewById(R.id.tv_sheet_title);
    RecyclerView rvTpmsCards = rootView.findViewById(R.id.rv_tpms_cards);
    // The constructor only stores the three references; a child id missing from the layout leaves
    // that field null.
    return new LayoutTpmsSheetBinding((LinearLayout) rootView, tvSheetTitle, rvTpmsCards);
  }
}
