package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an included R.layout.layout_no_data panel: its root, panelView, is the panel that
 * says there is nothing to show.
 */
public final class NoDataPanelBinding implements ViewBinding {
  @NonNull
  public final View panelView;

  /** The same panel, as the filter dialogs name it. */
  @NonNull
  public final View emptyView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final View tvNoData;

  @NonNull
  public final View noDataContainer;

  @NonNull
  public final View noDataView;

  @NonNull
  public final View layoutNoData;

  @NonNull
  public final View viewNoData;

  @NonNull
  public final View emptyText;

  private NoDataPanelBinding(@NonNull View panelView) {
    this.panelView = panelView;
    this.emptyView = panelView;
    this.loadingView = panelView;
    this.tvNoData = panelView;
    this.noDataContainer = panelView;
    this.noDataView = panelView;
    this.layoutNoData = panelView;
    this.viewNoData = panelView;
    this.emptyText = panelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return panelView;
  }

  @NonNull
  public static NoDataPanelBinding bind(@NonNull View rootView) {
    return new NoDataPanelBinding(rootView);
  }
}
