package mvp;

import io.reactivex.disposables.Disposable;

/** What a screen offers the calls it starts: loader, errors and the subscriptions to dispose. */
public interface BaseView {
    void onNullResponse();

    void showServerError(String message);

    void hideLoader();

    void addDisposable(Disposable disposable);
}
